package fi.weldania.joyds1.calendar;

/**
 * The fixed arithmetic Hebrew calendar. Months are numbered from Nisan = 1 to Adar = 12, Adar II =
 * 13 in leap years; the year starts on 1 Tishri, month 7.
 */
public class HebrewCalendar extends OldWorldCalendar {
	public HebrewCalendar()   { this(getToday()); }
	public HebrewCalendar(int year, int month, int day) { set(year, month, day); }
	public HebrewCalendar(int year, int doy) { set(year, doy); }
	public HebrewCalendar(int jd)   { set(jd);   }
	public HebrewCalendar(Calendar c) { set(c); }
  public HebrewCalendar(java.util.GregorianCalendar c) { set(c); }
	@Override
	protected void jdn2date(int n) {
		if (n < FIRST_JULIAN_DAY) throw new IllegalArgumentException("HebrewCalendar jdn2date n=" + n);
		// 35975351 days in 98496 years
		int y = (int) ((n - FIRST_JULIAN_DAY) * 98496L / 35975351) + 1;
		while (newYear(y) > n)
			y--;
		while (newYear(y + 1) <= n)
			y++;
		doy2date(y, n - newYear(y) + 1);
		}
	@Override
	protected int date2jdn(int year, int month, int day) { return newYear(year) + dayOfYear(year, month, day) - 1; }
	@Override
	protected void doy2date(int year, int doy) {
		if (!isDate(year, doy))
			throw new IllegalArgumentException("HebrewCalendar doy2date year=" + year + " doy=" + doy);
		int p = 1;
		while (doy > getLengthOfMonth(year, monthAt(year, p)))
			doy -= getLengthOfMonth(year, monthAt(year, p++));
		this.year = year;
		this.month = monthAt(year, p);
		this.day = doy;
		}
	/**
	 * Days from 1 Tishri to the end of the month.
	 */
	@Override
	protected int getCumulativeDays(int year, int month) {
		int days = 0;
		for (int p = 1, m = 0; (m != month) && (p <= 13); p++)
			days += getLengthOfMonth(year, m = monthAt(year, p));
		return days;
		}
	/**
	 * The p-th month of the year, 1 = Tishri.
	 */
	private int monthAt(int year, int p) {
		return (p <= 6) ? p + 6 : isLeapYear(year) ? ((p == 7) ? 13 : p - 7) : p - 6;
		}
	@Override
	public int getDayOfYear() { return dayOfYear(year, month, day); }
	private int dayOfYear(int year, int month, int day) {
		return getCumulativeDays(year, month) - getLengthOfMonth(year, month) + day;
		}
	@Override
	public boolean isDate(int year, int month, int day) {
		return (month >= 1) && (month <= (isLeapYear(year) ? 13 : 12)) && (day >= 1) && (day <= getLengthOfMonth(year, month));
		}
	@Override
	public boolean isLeapYear(int year) { return Math.floorMod(7 * year + 1, 19) < 7; }
	@Override
	public int getLengthOfYear(int year) { return newYear(year + 1) - newYear(year); }
	/**
	 * Heshvan has 30 days in a long year (355 or 385 days), Kislev 29 in a short one (353 or 383).
	 */
	@Override
	public int getLengthOfMonth(int year, int month) {
		switch (month) {
		case 8:  return (getLengthOfYear(year) % 10 == 5) ? 30 : 29;
		case 9:  return (getLengthOfYear(year) % 10 == 3) ? 29 : 30;
		case 12: return isLeapYear(year) ? 30 : 29;
		case 13: return 29;
		default: return 29 + month % 2;
		}
		}
	@Override
	public int getFirstMonthOfYear(int year) { return 7; }
	@Override
	public int getLastMonthOfYear(int year) { return 6; }
	/**
	 * Days from the epoch to the molad of Tishri, put off a day when it falls on Sunday, Wednesday
	 * or Friday.
	 */
	private static long elapsedDays(int year) {
		final long months = Math.floorDiv(235L * year - 234, 19);
		final long day = 29 * months + Math.floorDiv(12084 + 13753 * months, 25920);
		return (Math.floorMod(3 * (day + 1), 7) < 3) ? day + 1 : day;
		}
	/**
	 * 1 Tishri: a year may not have 356 days, nor a year after a leap year 382.
	 */
	private static int newYear(int year) {
		final long e = elapsedDays(year);
		final long delay = (elapsedDays(year + 1) - e == 356) ? 2 : (e - elapsedDays(year - 1) == 382) ? 1 : 0;
		return (int) (FIRST_JULIAN_DAY + e + delay);
		}
	public static final int FIRST_JULIAN_DAY = 347998;
	@Override
	public int getFirstJulianDay() { return FIRST_JULIAN_DAY; }
  }
