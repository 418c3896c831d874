/*
 * Armenian dates counted from FIRST_JULIAN_DAY, the first day of year 1, with every year exactly
 * 365 days, so converting either way is plain multiplication and division. The month layout comes
 * from CopticEthiopicCalendar through the inherited getCumulativeDays.
 */
package fi.weldania.joyds1.calendar;

/**
 * Armenian calendar: Egyptian years of twelve 30-day months and 5 more days, no leap years.
 */
public class ArmenianCalendar extends CopticEthiopicCalendar {
	public ArmenianCalendar()   { this(getToday()); }
	public ArmenianCalendar(int year, int month, int day) {
		super(FIRST_JULIAN_DAY);
		set(year, month, day);
		}
	public ArmenianCalendar(int year, int doy) {
		super(FIRST_JULIAN_DAY);
		set(year, doy);
		}
	public ArmenianCalendar(int jd)   {
		super(FIRST_JULIAN_DAY);
		set(jd);
		}
	public ArmenianCalendar(Calendar c) {
		super(FIRST_JULIAN_DAY);
		set(c);
		}
  public ArmenianCalendar(java.util.GregorianCalendar c) {
		super(FIRST_JULIAN_DAY);
		set(c);
		}
	@Override
	protected void jdn2date(int n) {
		if (n < FIRST_JULIAN_DAY) throw new IllegalArgumentException("ArmenianCalendar jdn2date n=" + n);
		final int d = n - FIRST_JULIAN_DAY;
		// d % 365 + 1 is the day of the year: n = FIRST_JULIAN_DAY + 365 gives d = 365, which is
		// year 2, day 1.
		doy2date(d / 365 + 1, d % 365 + 1);
		}
	@Override
	protected int date2jdn(int year, int month, int day) {
		return FIRST_JULIAN_DAY + 365 * (year - 1) + getCumulativeDays(year, month - 1) + day - 1;
		}
	@Override
	public boolean isLeapYear(int year) { return false; }
	public static final int FIRST_JULIAN_DAY = 1922868;
	@Override
	public int getFirstJulianDay() { return FIRST_JULIAN_DAY; }
  }
