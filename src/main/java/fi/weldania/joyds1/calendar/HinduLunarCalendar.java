package fi.weldania.joyds1.calendar;

/**
 * The old Hindu lunisolar calendar: months of 1577917500/53433336 days from new moon to new moon,
 * each of 30 lunar days; a day takes the lunar day in progress at its sunrise, a quarter day after
 * its midnight, so some lunar days are skipped. A month that begins and ends in one solar month is
 * a leap month and precedes the ordinary month of its number.
 */
public class HinduLunarCalendar extends YMD {
	public HinduLunarCalendar()   { this(getToday()); }
	public HinduLunarCalendar(int year, int doy) { set(year, doy); }
	public HinduLunarCalendar(int year, int month, int day, boolean leapMonth) { set(year, month, day, leapMonth); }
	public HinduLunarCalendar(int jd)   { set(jd);   }
	public HinduLunarCalendar(Calendar c) { set(c); }
	public HinduLunarCalendar(java.util.GregorianCalendar c) { set(c); }
	@Override
	protected void jdn2date(int n) {
		if (n < FIRST_JULIAN_DAY) throw new IllegalArgumentException("HinduLunarCalendar jdn2date n=" + n);
		final long t = tithi(n);
		final long x = name(Math.floorDiv(t, 30));
		year = (int) Math.floorDiv(x, 24);
		month = (int) Math.floorMod(x, 24) / 2 + 1;
		leapMonth = x % 2 == 0;
		day = (int) Math.floorMod(t, 30) + 1;
		}
	@Override
	protected int date2jdn() { return start(30 * lunation(year, month, leapMonth) + day - 1); }
	@Override
	public void set(int year, int month, int day, boolean leapMonth) {
		if (!isDate(year, month, day, leapMonth))
			throw new IllegalArgumentException("HinduLunarCalendar set year=" + year + " month=" + month + " day=" + day + " leapMonth=" + leapMonth);
		this.year = year;
		this.month = month;
		this.day = day;
		this.leapMonth = leapMonth;
		jdn = date2jdn();
		}
	@Override
	public void set(int year, int doy) {
		if (!isDate(year, doy))
			throw new IllegalArgumentException("HinduLunarCalendar set year=" + year + " doy=" + doy);
		set(newYear(year) + doy - 1);
		}
	@Override
	public boolean isDate(int year, int month, int day, boolean leapMonth) {
		final long t = 30 * lunation(year, month, leapMonth) + day - 1;
		return t >= 0 && day >= 1 && day <= 30 && tithi(start(t)) == t;
		}
	@Override
	public int getDayOfYear() { return jdn - newYear(year) + 1; }
	@Override
	public int getLengthOfYear(int year) { return newYear(year + 1) - newYear(year); }
	@Override
	public int getLengthOfMonth(int year, int month, boolean leapMonth) {
		final long k = existing(year, month, leapMonth);
		return start(30 * k + 30) - start(30 * k);
		}
	@Override
	public int getFirstDayOfMonth(int year, int month, boolean leapMonth) { return dayOfMonth(year, month, leapMonth, 0); }
	@Override
	public int getLastDayOfMonth(int year, int month, boolean leapMonth) { return dayOfMonth(year, month, leapMonth, 1); }
	@Override
	public boolean isLeapMonth() { return leapMonth; }
	/**
	 * The lunar day of the first (end 0) or last (end 1) day of the month.
	 */
	private static int dayOfMonth(int year, int month, boolean leapMonth, int end) {
		final long k = existing(year, month, leapMonth);
		return (int) (tithi(start(30 * (k + end)) - end) - 30 * k + 1);
		}
	private static long existing(int year, int month, boolean leapMonth) {
		final long k = lunation(year, month, leapMonth);
		if (k < 0)
			throw new IllegalArgumentException("HinduLunarCalendar year=" + year + " month=" + month + " leapMonth=" + leapMonth);
		return k;
		}
	/**
	 * 24 year + 2 (month - 1), + 1 unless a leap month, of lunar month k from the epoch.
	 */
	private static long name(long k) {
		final long j = -Math.floorDiv(-k * P, Q);
		return 2 * j + (j * Q - k * P < P ? 1 : 0);
		}
	/**
	 * The number k of the month from the epoch on, or -1.
	 */
	private static long lunation(int year, int month, boolean leapMonth) {
		final long x = 24L * year + 2 * month - (leapMonth ? 2 : 1);
		long k = firstMonth(year) + month - 1;
		if (name(k) != x)
			k++;
		return (month >= 1) && (month <= 12) && (name(k) == x) ? k : -1;
		}
	private static long firstMonth(int year) { return Math.max(0, Math.floorDiv((12L * year - 1) * Q, P) + 1); }
	private static int newYear(int year) { return start(30 * firstMonth(year)); }
	/**
	 * Lunar days from the epoch: those begun by day n, and the first day in lunar day t or later.
	 */
	private static long tithi(int n) { return HinduSolarCalendar.count(n - FIRST_JULIAN_DAY, A, B); }
	private static int start(long t) { return FIRST_JULIAN_DAY + (int) HinduSolarCalendar.first(t, A, B); }
	private static final long A = 6679167, B = 26298625, P = 2160000, Q = 2226389;
	private boolean leapMonth;
	public static final int FIRST_JULIAN_DAY = HinduSolarCalendar.FIRST_JULIAN_DAY;
	@Override
	public int getFirstJulianDay() { return FIRST_JULIAN_DAY; }
  }
