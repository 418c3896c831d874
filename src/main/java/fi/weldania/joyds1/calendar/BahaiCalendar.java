/*
 * Bahai dates are anchored to the Gregorian March 21 that starts each year: date2jdn adds the day
 * of the year to that day's Julian number. jdn2date finds the year from the Gregorian year, and
 * doy2date splits the day of the year into month and day. Month 0 comes between months 18 and 19
 * in day order, so dayOfYear, getCumulativeDays and isDate each handle it separately.
 */
package fi.weldania.joyds1.calendar;

/**
 * Bahai calendar: the year starts on Gregorian March 21 (year 1 in 1844); 19 months of 19 days,
 * and Ayyam-i-Ha, month 0, between months 18 and 19: 4 days, 5 when the next February has 29.
 */
public class BahaiCalendar extends OldWorldCalendar {
	public BahaiCalendar()   { this(getToday()); }
	public BahaiCalendar(int year, int month, int day) { set(year, month, day); }
	public BahaiCalendar(int year, int doy) { set(year, doy); }
	public BahaiCalendar(int jd)   { set(jd);   }
	public BahaiCalendar(Calendar c) { set(c); }
  public BahaiCalendar(java.util.GregorianCalendar c) { set(c); }
	@Override
	protected void jdn2date(int n) {
		if (n < FIRST_JULIAN_DAY) throw new IllegalArgumentException("BahaiCalendar jdn2date n=" + n);
		// Gregorian year minus 1843 is right from March 21 on; before that day the year is one
		// less, so 2005-01-15 first gives 162 and is corrected to 161.
		int year = GregorianCalendarGenerator.jdn2date(n, true)[0] - 1843;
		if (n < date2jdn(year, 1, 1))
			year--;
		doy2date(year, n - date2jdn(year, 1, 1) + 1);
		}
	@Override
	protected int date2jdn(int year, int month, int day) {
		return date2jdn_gregorian(year + 1843, 3, 21) + dayOfYear(year, month, day) - 1;
		}
	@Override
	protected void doy2date(int year, int doy) {
		if (!isDate(year, doy))
			throw new IllegalArgumentException("BahaiCalendar doy2date year=" + year + " doy=" + doy);
		this.year = year;
		// Months 1 to 18 fill days 1 to 342. With 4 days of Ayyam-i-Ha, day 345 is month 0 day 3,
		// and day 350 is month 19 day 4, since month 19 starts after day 346.
		this.month = (doy <= 342) ? (doy - 1) / 19 + 1 : (doy <= 342 + getLengthOfMonth(year, 0)) ? 0 : 19;
		this.day = doy - dayOfYear(year, month, 0);
		}
	/**
	 * Ayyam-i-Ha is counted in month 19's total.
	 */
	@Override
	protected int getCumulativeDays(int year, int month) { return 19 * month + ((month == 19) ? getLengthOfMonth(year, 0) : 0); }
	@Override
	public int getDayOfYear() { return dayOfYear(year, month, day); }
	private int dayOfYear(int year, int month, int day) {
		return ((month == 0) ? 342 : getCumulativeDays(year, month) - 19) + day;
		}
	@Override
	public boolean isDate(int year, int month, int day) {
		return super.isDate(year, month, day) || ((month == 0) && (day >= 1) && (day <= getLengthOfMonth(year, 0)));
		}
	@Override
	public boolean isLeapYear(int year) { return GregorianCalendarGenerator.isLeapYear(year + 1844, true); }
	@Override
	public int getLengthOfMonth(int year, int month) { return (month > 0) ? 19 : isLeapYear(year) ? 5 : 4; }
	@Override
	public int getLastMonthOfYear(int year) { return 19; }
	public static final int FIRST_JULIAN_DAY = 2394647;
	@Override
	public int getFirstJulianDay() { return FIRST_JULIAN_DAY; }
  }
