/*
 * Converts between Julian day numbers and arithmetic Islamic dates. jdn2date estimates the year
 * from the days since the epoch, then passes the day of the year to the inherited doy2date, which
 * walks getCumulativeDays. date2jdn adds the days of the elapsed years, the leap days from (11 *
 * year + 3) / 30 and the month totals.
 */
package fi.weldania.joyds1.calendar;

/**
 * The arithmetic (civil) Islamic calendar: months of 30 and 29 days by turns, and in 11 years of
 * each 30 a 30th day in month 12.
 */
public class IslamicCalendar extends OldWorldCalendar {
	public IslamicCalendar()   { this(getToday()); }
	public IslamicCalendar(int year, int month, int day) { set(year, month, day); }
	public IslamicCalendar(int year, int doy) { set(year, doy); }
	public IslamicCalendar(int jd)   { set(jd);   }
	public IslamicCalendar(Calendar c) { set(c); }
  public IslamicCalendar(java.util.GregorianCalendar c) { set(c); }
	@Override
	protected void jdn2date(int n) {
		if (n < FIRST_JULIAN_DAY) throw new IllegalArgumentException("IslamicCalendar jdn2date n=" + n);
		// Thirty years hold 10631 days. At the epoch, d = 0 gives 10646 / 10631 = 1, which is year
		// 1.
		final int year = (30 * (n - FIRST_JULIAN_DAY) + 10646) / 10631;
		doy2date(year, n - date2jdn(year, 1, 1) + 1);
		}
	@Override
	protected int date2jdn(int year, int month, int day) {
		return FIRST_JULIAN_DAY + 354 * (year - 1) + (11 * year + 3) / 30 + getCumulativeDays(year, month - 1) + day - 1;
		}
	@Override
	protected int getCumulativeDays(int year, int month) {
		// Months alternate between 30 and 29 days. Month 2 gives 58 + 1 = 59, and month 12 gives
		// 348 + 6 = 354, or 355 in a leap year. Month 0 gives 0.
		return 29 * month + (month + 1) / 2 + ((month == 12) && isLeapYear(year) ? 1 : 0);
		}
	@Override
	public boolean isLeapYear(int year) { return (11 * year + 14) % 30 < 11; }
	@Override
	public int getLengthOfMonth(int year, int month) { return getCumulativeDays(year, month) - getCumulativeDays(year, month - 1); }
	public static final int FIRST_JULIAN_DAY = 1948440;
	@Override
	public int getFirstJulianDay() { return FIRST_JULIAN_DAY; }
  }
