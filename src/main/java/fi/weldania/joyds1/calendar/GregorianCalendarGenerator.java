package fi.weldania.joyds1.calendar;

/**
 * A calendar that follows the Julian rules up to a last Julian date and the Gregorian rules from
 * the next day on. The dates skipped between the two are not dates, and the year of the change
 * starts on its first existing day.
 */
public abstract class GregorianCalendarGenerator extends YMD {
	/**
	 * The last Julian date and the first Gregorian date, which are consecutive days.
	 */
	protected GregorianCalendarGenerator(int julianYear, int julianMonth, int julianDay,
	                                     int gregorianYear, int gregorianMonth, int gregorianDay) {
		lastJulianDate = key(julianYear, julianMonth, julianDay);
		firstGregorianDate = key(gregorianYear, gregorianMonth, gregorianDay);
		lastJulianDay = date2jdn_julian(julianYear, julianMonth, julianDay);
		}
	@Override
	protected void jdn2date(int n) {
		if (n < FIRST_JULIAN_DAY) throw new IllegalArgumentException("GregorianCalendarGenerator jdn2date n=" + n);
		final int[] date = jdn2date(n, n > lastJulianDay);
		year = date[0];
		month = date[1];
		day = date[2];
		}
	@Override
	protected int date2jdn() { return date2jdn(year, month, day); }
	protected int date2jdn(int year, int month, int day) {
		return isJulian(year, month, day) ? date2jdn_julian(year, month, day) : date2jdn_gregorian(year, month, day);
		}
	@Override
	public boolean isDate(int year, int month, int day) {
		return super.isDate(year, month, day) &&
			(isJulian(year, month, day) || key(year, month, day) >= firstGregorianDate);
		}
	/**
	 * The number of the month's last day: the last Julian day in the month of the change.
	 */
	@Override
	public int getLengthOfMonth(int year, int month) {
		if (key(year, month, 0) >= firstGregorianDate / 100 * 100)
			return lengthOfMonth(year, month, true);
		if (key(year, month, 0) == lastJulianDate / 100 * 100)
			return (int) (lastJulianDate % 100);
		return lengthOfMonth(year, month, false);
		}
	@Override
	public boolean isLeapYear(int year) { return isLeapYear(year, year >= firstGregorianDate / 10000); }
	@Override
	public int getLengthOfYear(int year) { return getFirstDayOfYear(year + 1) - getFirstDayOfYear(year); }
	@Override
	public int getDayOfYear() { return jdn - getFirstDayOfYear(year) + 1; }
	@Override
	public void set(int year, int doy) {
		if (!isDate(year, doy))
			throw new IllegalArgumentException("GregorianCalendarGenerator set year=" + year + " doy=" + doy);
		set(getFirstDayOfYear(year) + doy - 1);
		}
	private int getFirstDayOfYear(int year) { return isDate(year, 1, 1) ? date2jdn(year, 1, 1) : lastJulianDay + 1; }
	private boolean isJulian(int year, int month, int day) { return key(year, month, day) <= lastJulianDate; }
	protected static long key(int year, int month, int day) { return year * 10000L + month * 100 + day; }

	static boolean isLeapYear(int year, boolean gregorian) {
		return (year % 4 == 0) && (!gregorian || (year % 100 != 0) || (year % 400 == 0));
		}
	static int lengthOfMonth(int year, int month, boolean gregorian) {
		return (month == 2) ? (isLeapYear(year, gregorian) ? 29 : 28) : DAYS_IN_MONTH[month];
		}
	/**
	 * Year, month and day of day n by the Gregorian or the Julian rules.
	 */
	static int[] jdn2date(int n, boolean gregorian) {
		int f = n + 1401;
		if (gregorian)
			f += (4 * n + 274277) / 146097 * 3 / 4 - 38;
		final int e = 4 * f + 3;
		final int h = (e % 1461) / 4 * 5 + 2;
		final int month = (h / 153 + 2) % 12 + 1;
		return new int[] { e / 1461 - 4716 + (14 - month) / 12, month, (h % 153) / 5 + 1 };
		}
	private static final int[] DAYS_IN_MONTH = { 0, 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
	private final long lastJulianDate;
	private final long firstGregorianDate;
	private final int lastJulianDay;
	public static final int FIRST_JULIAN_DAY = 0;
	@Override
	public int getFirstJulianDay() { return FIRST_JULIAN_DAY; }
  }
