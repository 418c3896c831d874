package fi.weldania.joyds1.calendar;

/**
 * The old Hindu solar calendar: years of 1577917500/4320000 days from the Kali Yuga (year 0),
 * twelve equal months; a day belongs to the month in progress at its sunrise, a quarter day after
 * its midnight.
 */
public class HinduSolarCalendar extends OldWorldCalendar {
	public HinduSolarCalendar()   { this(getToday()); }
	public HinduSolarCalendar(int year, int month, int day) { set(year, month, day); }
	public HinduSolarCalendar(int year, int doy) { set(year, doy); }
	public HinduSolarCalendar(int jd)   { set(jd);   }
	public HinduSolarCalendar(Calendar c) { set(c); }
	public HinduSolarCalendar(java.util.GregorianCalendar c) { set(c); }
	@Override
	protected void jdn2date(int n) {
		if (n < FIRST_JULIAN_DAY) throw new IllegalArgumentException("HinduSolarCalendar jdn2date n=" + n);
		final long m = count(n - FIRST_JULIAN_DAY, 1728, 210389);
		year = (int) Math.floorDiv(m, 12);
		month = (int) Math.floorMod(m, 12) + 1;
		day = n - start(m) + 1;
		}
	@Override
	protected int date2jdn(int year, int month, int day) { return start(12L * year + month - 1) + day - 1; }
	@Override
	protected int getCumulativeDays(int year, int month) { return start(12L * year + month) - start(12L * year); }
	@Override
	public boolean isLeapYear(int year) { return getLengthOfYear(year) > 365; }
	@Override
	public int getLengthOfMonth(int year, int month) { return getCumulativeDays(year, month) - getCumulativeDays(year, month - 1); }
	/**
	 * Whole units of b/(4a) days elapsed at day n after the epoch (n + 1/4 days).
	 */
	static long count(long n, long a, long b) { return Math.floorDiv((4 * n + 1) * a, b); }
	/**
	 * The first day after the epoch at which x units of b/(4a) days have elapsed.
	 */
	static long first(long x, long a, long b) { return -Math.floorDiv(a - x * b, 4 * a); }
	private static int start(long month) { return FIRST_JULIAN_DAY + (int) first(month, 1728, 210389); }
	public static final int FIRST_JULIAN_DAY = 588466;
	@Override
	public int getFirstJulianDay() { return FIRST_JULIAN_DAY; }
  }
