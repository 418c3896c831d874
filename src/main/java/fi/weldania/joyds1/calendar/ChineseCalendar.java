/*
 * Converts between day numbers and Chinese dates made of a cycle, a year within a 60-year cycle, a
 * month, a leap-month flag and a day. Going from a day number to a date uses a Gregorian converter
 * and a LunarYear table of new moons and month numbers, which each instance caches per Gregorian
 * year. Going from a date to a day number has no direct formula. It estimates a day number with a
 * linear fit, then binary-searches a 36-day window, building a fresh ChineseCalendar for each
 * probe and comparing its fields. Validity checks, month lengths and year lengths all rest on that
 * search, which throws when a date does not exist.
 */
package fi.weldania.joyds1.calendar;

import fi.weldania.joyds1.calendar.chinese.LunarYear;

import java.util.Vector;

public class ChineseCalendar extends YMD {
	public ChineseCalendar() { this(getToday()); }
	public ChineseCalendar(int cycle, int year, int month, int day, boolean leapMonth) { set(cycle, year, month, day, leapMonth); }
	public ChineseCalendar(int jd)   { set(jd);   }
	public ChineseCalendar(Calendar c) { set(c); }
	public ChineseCalendar(java.util.GregorianCalendar c) { set(c); }
	@Override
	protected void jdn2date(int n) {
		// Days before FIRST_JULIAN_DAY are rejected, so date2jdn also clamps its search window at
		// that day.
		if (n < FIRST_JULIAN_DAY) throw new IllegalArgumentException("ChineseCalendar jdn2date (int n)");
    // Recompute the lunar year only when the Gregorian year changes.
		gregorian.set(n);
		if (gregorian.getYear() != savedYear) {
			leapMonthNumber = lunarYear.lunarYear(gregorian.getYear()); // also sets vmoons, vmonth
			savedYear = gregorian.getYear();
		}
    // The cycle comes from the Gregorian year alone: for 2001 it is ceil((2001 + 2637) / 60.0) =
    // ceil(77.3) = 78.
    cycle = getCycle(gregorian.getYear());
		// Before the new year, the year is the Gregorian year's position counted from 1984. For
		// example, 2001 gives (2001 - 1984) % 60 + 1 = 18, which becomes 19 once n reaches the
		// month-1 new moon.
		year = getYearWithinCycle(gregorian.getYear()); // calculate Chinese year.
		if (n >= findStartOfChineseYear(lunarYear)) { // on or after the Chinese New Year, add 1.
			year++;
			// Stepping past year 60 starts year 1 of the next cycle.
			if (year > 60) { // 60 cycle
				year = 1;
				cycle++;
				}
			}
		// Month values are doubles: the integer part is the month number, and a value with a
		// fraction marks a leap month, which the int cast and the comparison detect. Days before
		// the first listed new moon belong to the month that started at lastnew.
		if (n < lunarYear.vmoons.get(0).doubleValue()) { // before the first listed new moon
			month = (int) lunarYear.lastmon;
			leapMonth = month != lunarYear.lastmon;
			day = n - (int) lunarYear.lastnew + 1;
			}
		else {
			// Here n is at or after vmoons[0], so find cannot return -1. The new moon itself
			// counts as day 1.
			int i = find(lunarYear.vmoons, n); // Find the new moon just before.
			month = lunarYear.vmonth.get(i).intValue();
			leapMonth = month != lunarYear.vmonth.get(i).doubleValue();
			day = n - lunarYear.vmoons.get(i).intValue() + 1;
			}
		}		
	private int date2jdn(int cycle, int year, int month, int day, boolean leapMonth) { // slow, uses binary search
		final int ESTIMATE_ERROR = 17; // searches with initial estimate -17 days
		// The window starts 17 days before the estimate, never before FIRST_JULIAN_DAY, and spans
		// 36 days; a date whose day lies outside it is reported as invalid.
		final int JDN1 = Math.max(FIRST_JULIAN_DAY, estimateJdn(cycle, year, month, day) - ESTIMATE_ERROR);
		final int JDN2 = JDN1 + 2 * ESTIMATE_ERROR + 1;
		int low = JDN1;
		int hi = JDN2;
		int mid = JDN1;
		int d;
		while (low <= hi) {
			mid = (low + hi) >> 1; // average
			// Each probe tests mid + 1 against the target. A greater probe moves hi down, and a
			// smaller one moves low (and mid) up. Because compare builds a new calendar, every
			// step reloads a lunar year.
			d = compare(mid + 1, cycle, year, month, day, leapMonth);
			if      (d == 0) return mid + 1;
			else if (d  > 0) hi = mid - 1;
			else             low = ++mid;
			}
		// If the loop ends without a hit, mid itself is the last candidate left to check.
		// Otherwise the date is taken as nonexistent, and the message shows the date reached.
		if (compare(mid, cycle, year, month, day, leapMonth) == 0) return mid;
		Calendar c = new ChineseCalendar(mid);
		throw new IllegalArgumentException("\ndate2jdn(" + cycle + "," + year + "," + month + "," + day + "," +
                                       leapMonth + ")" + "\n" + c.toString() + " " + c.getJulianDayNumber() +
                                       " mid=" + mid);
		}
	@Override
	protected int date2jdn() { return date2jdn(cycle, year, month, day, leapMonth); }
	@Override
	public void set(int jd) { jdn2date(jd); jdn = jd; }
	@Override
	public void set(int cycle, int year, int month, int day, boolean leapMonth) {
		// The fields are assigned before the search. So when date2jdn throws for a nonexistent
		// date, they already hold the rejected values while jdn keeps its previous value.
		this.cycle = cycle;
		this.year = year;
		this.month = month;
		this.day = day;
		this.leapMonth = leapMonth;
		this.jdn = date2jdn(cycle, year, month, day, leapMonth);
		}
	
	@Override
	protected boolean ok(String message) {
		// Returns true or throws; it never returns false.
		if (isDate(getCycle(), getYear(), getMonth(), getDay(), isLeapMonth()))
			return true;
		else
			throw new IllegalArgumentException(message + ":\n" + " cycle=" + getCycle() + " year=" + getYear() + " month=" +
																				 getMonth() + " day=" + getDay() + " jdn=" + getJulianDayNumber() + " leapMonth=" +
																				 isLeapMonth());
	}
	@Override
	public boolean isDate(int cycle, int year, int month, int day, boolean leapMonth) {
		// A date is valid exactly when constructing it succeeds, that is, when the date2jdn search
		// finds a day with these fields; any IllegalArgumentException counts as invalid.
		try {
			new ChineseCalendar(cycle, year, month, day, leapMonth);
			return true;
			}
		catch (IllegalArgumentException iae) {
			return false;
			}
		}
	@Override
	public String toString() {
		// Fields are joined by hyphens, e.g. 78-18-4-15-false.
		return getCycle() + "-" + getYear() + "-" + getMonth() + "-" + getDay() + "-" + isLeapMonth();
		}

	@Override
	public int getLengthOfYear(int cycle, int year) {
		// Counts days inclusively from the first day of the first month to the last day of the
		// last month, taking whichever leap or ordinary variant lies outermost.
		final Calendar first = getFirstDateOfMonth(cycle, year, getFirstMonthOfYear(year));
		final Calendar last  =  getLastDateOfMonth(cycle, year,  getLastMonthOfYear(year));
		return last.getJulianDayNumber() - first.getJulianDayNumber() + 1;
		}
	@Override
	public int getLengthOfMonth(int cycle, int year, int month, boolean leapMonth) { return getLastDayOfMonth(cycle, year, month, leapMonth); }
	@Override
	public int getFirstDayOfMonth(int cycle, int year, int month, boolean leapMonth) {
		if (isDate(cycle, year, month, 1, leapMonth))
			return 1;
		else
			throw new IllegalArgumentException("int getFirstDayOfMonth (int cycle, int year, int month, boolean leapMonth)");
		}
	@Override
	public int getLastDayOfMonth(int cycle, int year, int month, boolean leapMonth) {
		// Month length is found by probing day 30 and then day 29, and each probe runs a full
		// search.
		if (isDate(cycle, year, month, 30, leapMonth))
			return 30;
		if (isDate(cycle, year, month, 29, leapMonth))
			return 29;
		else
			throw new IllegalArgumentException("int getFirstDayOfMonth (int cycle, int year, int month, boolean leapMonth)");
		}
	@Override
	public int getFirstMonthOfYear(int cycle, int year) { return 1; }
	@Override
	public int    getLastMonthOfYear(int cycle, int year) { return 12; }
	@Override
	public int     getCycle() { return cycle; }
	@Override
	public boolean     isLeapMonth() { return leapMonth; }

	public static final int FIRST_JULIAN_DAY = date2jdn_gregorian(1646, 2, 16); 
	@Override
	public int getFirstJulianDay() { return FIRST_JULIAN_DAY; }

	/**
	 * The new year is the new moon whose month value is exactly 1.0, i.e. ordinary month 1; a
	 * table without one throws.
	 */
	private static final int findStartOfChineseYear(LunarYear lunarYear) {
		for (int i = 0; i < lunarYear.vmonth.size(); i++)
			if (lunarYear.vmonth.get(i).doubleValue() == 1.0)
				return lunarYear.vmoons.get(i).intValue();
		throw new IllegalArgumentException("Not.first.year");
		}
	/**
	 * The cycle number changes where GregorianYear + 2637 passes a multiple of 60: 1983 gives 77
	 * and 1984 gives 78, the same year that getYearWithinCycle counts as year 1.
	 */
	private static final int getCycle(int GregorianYear) { return (int) Math.ceil((GregorianYear + 2637) / 60.0); }
	private static final int getYearWithinCycle(int GregorianYear) { // 2001 - Cycle 78
		final int eyear = 1984;  // calculate years within 60 year cycle
		// Java's % keeps the sign of the dividend, so years before 1984 need the +60 to land in
		// 0..59.
		int cyear = (GregorianYear - eyear) % 60;
		if (cyear < 0)
			cyear += 60;
		return cyear + 1; 
		}	
	private static final int find(Vector<Double> v, double key) { // index of the last element not greater than key
		// Expects v to be non-empty and ascending; a key below v[0] yields -1.
		if (key >= v.get(v.size() - 1).doubleValue())
			return v.size() - 1;
		for (int i = 0; i < v.size(); i++)
			if (key < v.get(i).doubleValue())
				return i - 1;
		return -1;
		}
	private static final int estimateJdn(int cycle, int year, int month, int day) {
		// The linear fit from date fields to a day number only seeds the search in date2jdn, which
		// fails if the true day lies outside its window.
		final double c0 = 735641.557486;
		final double c1 =  21914.529254;
		final double c2 =      365.238216;
		final double c3 =       30.641213;
		final double c4 =        0.998199;
		return (int) Math.rint(c0 + c1 * cycle + c2 * year + c3 * month + c4 * day);
		}
	/**
	 * Returns 0 on an exact match, 1 when the date at jdn is at or after the target, and -1 when
	 * it is before. Fields are ordered by cycle, year and month, then a leap month after the
	 * ordinary month of the same number, then day.
	 */
	private static final int compare(int jdn, int cycle, int year, int month, int day, boolean leapMonth) {
		Calendar c = new ChineseCalendar(jdn);
		if ( (c.getCycle() == cycle) && (c.getYear() == year) && (c.getMonth() == month) && (c.getDay() == day) &&
         (c.isLeapMonth() == leapMonth)
       )
			return 0;
		if ( (c.getCycle () >= cycle) &&
         ( (c.getCycle () != cycle) ||
           ( (c.getYear  () >= year ) &&
             ( (c.getYear () != year) ||
               ( (c.getMonth() >= month) &&
                 ( (c.getMonth() != month) ||
                   ( (c.isLeapMonth() || !leapMonth) &&
                     ( (c.isLeapMonth() != leapMonth) ||
                       (c.getDay() >= day)
                     )
                   )
                 )
               )
             )
           )
         )
       )
			return 1;
		else
			return -1;
		}

	/**
	 * Either variant of the month may not exist, so each probe's exception is swallowed, and -1
	 * marks the variant that is missing.
	 */
	private final Calendar getFirstDateOfMonth(int cycle, int year, int month) {
		int first1 = -1;
		int first2 = -1;
		try {
			first1 = getFirstDayOfMonth(cycle, year, month, true);
			}
		catch (IllegalArgumentException ie) {
			};
		try {
			first2 = getFirstDayOfMonth(cycle, year, month, false);
			}
		catch (IllegalArgumentException ie) {
			};
		return getDate(cycle, year, month, first1, first2, true);
		}
	private final Calendar getLastDateOfMonth(int cycle, int year, int month) {
		int last1 = -1;
		int last2 = -1;
		try {
			last1 = getLastDayOfMonth(cycle, year, month, true);
			}
		catch (IllegalArgumentException ie) {
			};
		try {
			last2 = getLastDayOfMonth(cycle, year, month, false);
			}
		catch (IllegalArgumentException ie) {
			};
		return getDate(cycle, year, month, last1, last2, false);
		}
	/**
	 * If only one variant is present, that date is returned. If both are present, first picks the
	 * earlier date and otherwise the later one; two missing or equal variants throw.
	 */
	private static final Calendar getDate(int cycle, int year, int month, int day1, int day2, boolean first) {
		if ( (day1 < 0) && (day2 < 0))
			throw new IllegalArgumentException("getDate: (day1 < 0) && (day2 < 0) year=" + year + " month=" + month);
		if ( (day1 > 0) && (day2 < 0))
			return new ChineseCalendar(cycle, year, month, day1, true);
		if ( (day1 < 0) && (day2 > 0))
			return new ChineseCalendar(cycle, year, month, day2, false);
		Calendar c1 = new ChineseCalendar(cycle, year, month, day1, true);
		Calendar c2 = new ChineseCalendar(cycle, year, month, day2, false);
		int compare = first ? c1.compareTo(c2) : c2.compareTo(c1);
		if (compare < 0)
			return c1;
		if (compare > 0)
			return c2;
		throw new IllegalArgumentException("getDate");
		}

	/**
	 * MIN_VALUE matches no real year, so the first jdn2date call always loads the lunar table.
	 */
	private int savedYear = Integer.MIN_VALUE;
	private double leapMonthNumber = 0;
	/**
	 * The converter and the lunar-year cache belong to this instance, so every calendar built by
	 * compare starts without a cached year.
	 */
	private final Calendar gregorian = new GregorianCalendar();
	private final LunarYear lunarYear = new LunarYear();
	/**
	 * The cycle and leap flag sit alongside the inherited year, month and day fields.
	 */
	private int cycle;
	private boolean leapMonth;
  }
