/*
 * Builds World Calendar dates on Gregorian years. jdn2date takes only the Gregorian year of the
 * day and hands the day of the year to the inherited doy2date. date2jdn counts from that year's
 * Gregorian January 1 through summed month lengths, so every year starts on the same day in both
 * calendars.
 */
package fi.weldania.joyds1.calendar;

/**
 * The World Calendar: Gregorian years, leap rule and January 1; quarters of 31, 30 and 30 days.
 * Worldsday is December 31, and Leapyear Day June 31 in leap years.
 */
public class WorldCalendar extends OldWorldCalendar {
	public WorldCalendar()   { this(getToday()); }
	public WorldCalendar(int year, int month, int day) { set(year, month, day); }
	public WorldCalendar(int year, int doy) { set(year, doy); }
	public WorldCalendar(int jd)   { set(jd);   }
	public WorldCalendar(Calendar c) { set(c); }
  public WorldCalendar(java.util.GregorianCalendar c) { set(c); }
	@Override
	protected void jdn2date(int n) {
		if (n < FIRST_JULIAN_DAY) throw new IllegalArgumentException("WorldCalendar jdn2date n=" + n);
		final int year = GregorianCalendarGenerator.jdn2date(n, true)[0];
		doy2date(year, n - date2jdn_gregorian(year, 1, 1) + 1);
		}
	@Override
	protected int date2jdn(int year, int month, int day) {
		return date2jdn_gregorian(year, 1, 1) + getCumulativeDays(year, month - 1) + day - 1;
		}
	@Override
	protected int getCumulativeDays(int year, int month) {
		// This sums the month lengths one at a time, and month 0 gives 0. Through month 12 the
		// total is 4 × 91 + 1 = 365, or 366 in a leap year.
		int days = 0;
		for (int m = 1; m <= month; m++)
			days += getLengthOfMonth(year, m);
		return days;
		}
	@Override
	public boolean isLeapYear(int year) { return GregorianCalendarGenerator.isLeapYear(year, true); }
	@Override
	public int getLengthOfMonth(int year, int month) {
		// December and leap-year June carry the extra 31st day. Otherwise the first month of each
		// quarter has 31 days (month 4: 4 % 3 = 1), and the other two have 30.
		if ((month == 12) || ((month == 6) && isLeapYear(year)))
			return 31;
		return (month % 3 == 1) ? 31 : 30;
		}
	public static final int FIRST_JULIAN_DAY = 0;
	@Override
	public int getFirstJulianDay() { return FIRST_JULIAN_DAY; }
  }
