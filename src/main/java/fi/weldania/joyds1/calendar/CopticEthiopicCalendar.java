/*
 * Shared arithmetic for calendars of twelve 30-day months plus a thirteenth month of 5 or 6 days,
 * where every fourth year is a leap year; subclasses only choose the epoch day J_FIRST. jdn2date
 * splits a day number into 1461-day four-year groups, and date2jdn adds whole years, leap days and
 * month totals. Both paths validate the result through isDate.
 */
package fi.weldania.joyds1.calendar;

abstract class CopticEthiopicCalendar extends OldWorldCalendar {
	protected CopticEthiopicCalendar(int jf) { J_FIRST = jf; }
	@Override
	protected void jdn2date(int n) {
		if (n < J_FIRST) throw new IllegalArgumentException("CopticEthiopicCalendar jdn2date (int n)");
    // Counting from one year before the epoch puts the leap year last in each 1461-day group. For
    // example, n = J_FIRST gives offset 365, which is year 1, month 1, day 1.
    final int J0 = J_FIRST - 365; // one year before the epoch
		final int offset = n - J0;
		final int cycleIndex = (offset) / (365 * 4 + 1);
		final int dayInCycle = (offset) % (365 * 4 + 1);
		// The 366th day of a group's last year would give 4, so it is clamped to 3 and becomes
		// month 13, day 6.
		final int yearInCycle = Math.min(3, (dayInCycle) / 365);
		final int dayOfYear = dayInCycle - 365 * yearInCycle;
		year = cycleIndex * 4 + yearInCycle;
    month = dayOfYear / 30 + 1;
    day = dayOfYear % 30 + 1;
		if (!isDate(year, month, day))
			throw new IllegalArgumentException("CopticEthiopicCalendar jdn2date year=" + year + " month=" + month + " day=" + day + " n=" + n);
		}
	@Override
	protected int date2jdn(int year, int month, int day) {
		// year / 4 counts the leap years before this one, since the leap years are 3, 7, 11 and so
		// on; year 4 therefore starts 365 * 3 + 1 = 1096 days after the epoch.
		return J_FIRST +		
			365 * (year-1) + year/4 + // leap days
			getCumulativeDays(year, month-1) +
			day - 1; 
		}
	@Override
	protected void doy2date(int year, int doy) {
    this.year = year;
    this.month = (doy - 1) / 30 +1;
    this.day = doy - getCumulativeDays(year, month - 1);
		if (!isDate(year, month, day))
			throw new IllegalArgumentException("CopticEthiopicCalendar doy2date year=" + year + " month=" + month + " day=" + day + " doy=" + doy);
		}
	/**
	 * Index m holds the days in months 1..m, and index 13 is the year total.
	 */
	private static final int[] cumulative_days_in_ordinary_year = { 
																			0, //dummy 
																			30, 60, 90, 120, 150,
                 																							180, 210,
                 															240, 270, 300, 330, 360, 365 };
	private static final int[] cumulative_days_in_leap_year = {      
																			0, //dummy 
																			30, 60, 90, 120, 150,
                 																							180, 210,
                 															240, 270, 300, 330, 360, 366 };
	@Override
	protected int getCumulativeDays(int year, int month) {
		return isLeapYear(year) ? 
			cumulative_days_in_leap_year[month] :
			cumulative_days_in_ordinary_year[month];
		}
	@Override
	public boolean isLeapYear(int year) {
		// Years 3, 7, 11 and so on are leap years.
		if ((year + 1) % 4 == 0) 
			return true;
		else
			return false;                            
		}
	@Override
	public int getLengthOfMonth(int year, int month) {
		return month < 13 ? 30 :
									(isLeapYear(year) ? 6 : 5);
		}
	@Override
	public int getLastMonthOfYear(int year) {	return 13; }
	private final int J_FIRST;
  protected static final int COPTIC = date2jdn_julian(284, 8, 29); // 284CE
  protected static final int ETHIOPIC = date2jdn_julian(8, 8, 29); // 8CE
  }
