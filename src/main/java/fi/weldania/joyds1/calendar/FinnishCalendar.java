package fi.weldania.joyds1.calendar;

/**
 * Finland kept the calendar of Sweden. Sweden dropped February 29 from 1700 and was then one day
 * ahead of the Julian calendar, went back to it by giving 1712 a February 30, and adopted the
 * Gregorian calendar in 1753: February 17 was followed by March 1.
 */
public class FinnishCalendar extends GregorianCalendarGenerator {
	public FinnishCalendar()   { 
			this(getToday());
			}
	public FinnishCalendar(int year, int month, int day) { 
			super(1753, 2, 17, 
							1753, 3, 1); set(year, month, day); 
			}
	public FinnishCalendar(int year, int doy) { 
			super(1753, 2, 17, 
							1753, 3, 1); set(year, doy); 
			}
	public FinnishCalendar(int jd)   { 
			super(1753, 2, 17, 
							1753, 3, 1); set(jd);   
			}
	public FinnishCalendar(Calendar c) { 
			super(1753, 2, 17, 
							1753, 3, 1); set(c); 
			}
  public FinnishCalendar(java.util.GregorianCalendar c) {
			super(1753, 2, 17, 
							1753, 3, 1); set(c); 
			}
	@Override
	protected void jdn2date(int n) {
		if ((n < SWEDISH_FIRST_DAY) || (n > SWEDISH_LAST_DAY))
			super.jdn2date(n);
		else if (n == SWEDISH_LAST_DAY) {
			year = 1712;
			month = 2;
			day = 30;
			}
		else
			super.jdn2date(n + 1); // the Julian date of the next day
		}
	@Override
	protected int date2jdn(int year, int month, int day) {
		final long date = key(year, month, day);
		if ((date >= key(1700, 3, 1)) && (date <= key(1712, 2, 30)))
			return date2jdn_julian(year, month, day) - 1;
		return super.date2jdn(year, month, day);
		}
	@Override
	public int getLengthOfMonth(int year, int month) {
		if ((year == 1700) && (month == 2)) return 28;
		if ((year == 1712) && (month == 2)) return 30;
		return super.getLengthOfMonth(year, month);
		}
	@Override
	public boolean isLeapYear(int year) { return getLengthOfMonth(year, 2) > 28; }
	/**
	 * Swedish 1700-03-01, the day after Julian 1700-02-28, and Swedish 1712-02-30, which is Julian
	 * 1712-02-29.
	 */
	private static final int SWEDISH_FIRST_DAY = date2jdn_julian(1700, 2, 28) + 1;
	private static final int SWEDISH_LAST_DAY = date2jdn_julian(1712, 2, 29);
  }
