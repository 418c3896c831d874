/*
 * Handles proleptic Julian dates through the Gregorian helpers with the Gregorian flag set to
 * false. A day number becomes a year, month and day triple through
 * GregorianCalendarGenerator.jdn2date. A date goes back to a day number through date2jdn_julian,
 * and month totals are differences of those day numbers.
 */
package fi.weldania.joyds1.calendar;

/**
 * The proleptic Julian calendar: every fourth year is a leap year. Year 0 is 1 BCE.
 */
public class JulianCalendar extends OldWorldCalendar {
	public JulianCalendar()   { this(getToday()); }
	public JulianCalendar(int year, int month, int day) { set(year, month, day); }
	public JulianCalendar(int year, int doy) { set(year, doy); }
	public JulianCalendar(int jd)   { set(jd);   }
	public JulianCalendar(Calendar c) { set(c); }
  public JulianCalendar(java.util.GregorianCalendar c) { set(c); }
	@Override
	protected void jdn2date(int n) {
		if (n < FIRST_JULIAN_DAY) throw new IllegalArgumentException("JulianCalendar jdn2date n=" + n);
		// The array holds the year, month and day, in that order.
		final int[] date = GregorianCalendarGenerator.jdn2date(n, false);
		year = date[0];
		month = date[1];
		day = date[2];
		}
	@Override
	protected int date2jdn(int year, int month, int day) { return date2jdn_julian(year, month, day); }
	/**
	 * Month 13 of a year is month 1 of the next in date2jdn_julian.
	 */
	@Override
	protected int getCumulativeDays(int year, int month) { return date2jdn_julian(year, month + 1, 1) - date2jdn_julian(year, 1, 1); }
	@Override
	public boolean isLeapYear(int year) { return GregorianCalendarGenerator.isLeapYear(year, false); }
	@Override
	public int getLengthOfMonth(int year, int month) { return GregorianCalendarGenerator.lengthOfMonth(year, month, false); }
	/**
	 * Day 0 is the lowest day number accepted, so jdn2date rejects only negative numbers.
	 */
	public static final int FIRST_JULIAN_DAY = 0;
	@Override
	public int getFirstJulianDay() { return FIRST_JULIAN_DAY; }
  }
