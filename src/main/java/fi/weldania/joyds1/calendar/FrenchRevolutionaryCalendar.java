/*
 * French Republican dates counted from FIRST_JULIAN_DAY: date2jdn adds 365 per past year, the leap
 * years before, the months before and the day. jdn2date estimates the year from the mean year
 * length, corrects it against date2jdn, then passes the day of the year to doy2date.
 */
package fi.weldania.joyds1.calendar;

/**
 * French Republican calendar from 1792-09-22: twelve 30-day months and 5 or 6 complementary days.
 * Leap years 3, 7, 11 and 15, then from year 20 on the Gregorian rule, with no leap year in years
 * divisible by 4000.
 */
public class FrenchRevolutionaryCalendar extends CopticEthiopicCalendar {
	public FrenchRevolutionaryCalendar()   { this(getToday()); }
	public FrenchRevolutionaryCalendar(int year, int month, int day) {
		super(FIRST_JULIAN_DAY);
		set(year, month, day);
		}
	public FrenchRevolutionaryCalendar(int year, int doy) {
		super(FIRST_JULIAN_DAY);
		set(year, doy);
		}
	public FrenchRevolutionaryCalendar(int jd)   {
		super(FIRST_JULIAN_DAY);
		set(jd);
		}
	public FrenchRevolutionaryCalendar(Calendar c) {
		super(FIRST_JULIAN_DAY);
		set(c);
		}
  public FrenchRevolutionaryCalendar(java.util.GregorianCalendar c) {
		super(FIRST_JULIAN_DAY);
		set(c);
		}
	@Override
	protected void jdn2date(int n) {
		if (n < FIRST_JULIAN_DAY) throw new IllegalArgumentException("FrenchRevolutionaryCalendar jdn2date n=" + n);
		// 1460969 days in 4000 years
		int y = (int) ((n - FIRST_JULIAN_DAY) * 4000L / 1460969) + 1;
		while (date2jdn(y, 1, 1) > n)
			y--;
		while (date2jdn(y + 1, 1, 1) <= n)
			y++;
		doy2date(y, n - date2jdn(y, 1, 1) + 1);
		}
	@Override
	protected int date2jdn(int year, int month, int day) {
		return FIRST_JULIAN_DAY + 365 * (year - 1) + leapYearsBefore(year) + getCumulativeDays(year, month - 1) + day - 1;
		}
	@Override
	public boolean isLeapYear(int year) { return leapYearsBefore(year + 1) > leapYearsBefore(year); }
	private static int leapYearsBefore(int year) {
		final int y = year - 1;
		// The two rules agree at year 20, with 4 leap years before it; isLeapYear finds year 3
		// leap (1 before year 4) and year 20 leap (5 before year 21).
		return (year < 20) ? year / 4 : y / 4 - y / 100 + y / 400 - y / 4000;
		}
	public static final int FIRST_JULIAN_DAY = 2375840;
	@Override
	public int getFirstJulianDay() { return FIRST_JULIAN_DAY; }
  }
