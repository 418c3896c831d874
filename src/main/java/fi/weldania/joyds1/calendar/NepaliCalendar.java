/*
 * Converts between Nepali dates and Julian day numbers for 2053 through 2062 using lookup tables
 * rather than arithmetic rules. Month lengths per year are turned into running month totals, and
 * Gregorian new-year dates into running year totals counted from the first supported day. date2jdn
 * adds year, month and day offsets to FIRST_JULIAN_DAY, while jdn2date and doy2date reverse this
 * with binary searches over the same totals. A year outside the tables makes the array lookups
 * throw.
 */
package fi.weldania.joyds1.calendar;

import java.util.Arrays;

/**
 * The Nepali (Vikram Samvat) calendar.
 * <p>
 * The lengths of the months are not computed by a rule but taken from a
 * table, so only the years covered by the table (2053 to 2062) are supported.
 * </p>
 */
public class NepaliCalendar extends OldWorldCalendar {

    public NepaliCalendar() {
        this(getToday());
    }

    public NepaliCalendar(int year, int month, int day) {
        set(year, month, day);
    }

    public NepaliCalendar(int year, int doy) {
        set(year, doy);
    }

    public NepaliCalendar(int jd) {
        set(jd);
    }

    public NepaliCalendar(Calendar calendar) {
        set(calendar);
    }

    public NepaliCalendar(java.util.GregorianCalendar gregorian) {
        set(gregorian);
    }

    @Override
    protected void jdn2date(int n) {
        if (n < FIRST_JULIAN_DAY || n > LAST_JULIAN_DAY) {
            throw new IllegalArgumentException("NepaliCalendar jdn2date (int n) "
                   + FIRST_JULIAN_DAY + " n=" + n + " " + LAST_JULIAN_DAY);
        }
        // d is a 1-based day count from the start of 2053, so FIRST_JULIAN_DAY gives d = 1.
        int d = n - FIRST_JULIAN_DAY + 1;
        // The field year briefly holds a table index here, and doy2date overwrites it. d = 1 lies
        // between entry 0 and entry 1, so the insertion point gives index 1. A d equal to entry k
        // is the last day of a year and matches k directly, so it also stays in index k.
        year = Arrays.binarySearch(cumulative_length_of_year, d);
        if (year < 0)
            year = -year - 1;
        // Index k maps to year 2052 + k, and the day of year subtracts the total before it, so d =
        // 1 gives doy2date(2053, 1).
        doy2date(year + FIRST_YEAR - 1, d - cumulative_length_of_year[year - 1]);
        if (!isDate(year, month, day)) {
            throw new IllegalArgumentException("NepaliCalendar jdn2date"
                    + " year=" + year + " month=" + month + " day=" + day
                    + " n=" + n);
        }
    }

    @Override
    protected int date2jdn(int year, int month, int day) {
        // Day 1 of month 1 of 2053 adds zero for both offsets and yields FIRST_JULIAN_DAY itself.
        return FIRST_JULIAN_DAY - 1 + cumulative_length_of_year[year - FIRST_YEAR] +
                getCumulativeDays(year, month - 1) + day;
    }

    @Override
    protected void doy2date(int year, int doy) {
        if (doy < 1 || doy > getLengthOfYear(year)) {
            throw new IllegalArgumentException("NepaliCalendar doy2date"
                    + " year=" + year + " doy=" + doy);
        }
        this.year = year;
        // Each row rises strictly from 0 to the year's length, so the search finds the first month
        // whose total reaches doy. With months of 31 and 32 days, doy 31 matches column 1 (month
        // 1), and doy 32 misses with insertion point 2 (month 2).
        month = Arrays.binarySearch(cumulativeDays[year - FIRST_YEAR], doy);
        if (month < 0)
            month = -month - 1;
        // Subtracts the days before the month, so doy 32 minus 31 gives day 1 of month 2.
        day = doy - getCumulativeDays(year, month - 1);
        if (!isDate(this.year, month, day))
            throw new IllegalArgumentException("NepaliCalendar doy2date"
                    + " this.year=" + this.year + " this.month=" + month
                    + " this.day=" + day + " doy=" + doy);
    }

    @Override
    protected int getCumulativeDays(int year, int month) {
        // Column month holds the days in months 1 through month, so month 0 gives 0.
        return cumulativeDays[year - FIRST_YEAR][month];
    }

    @Override
    public int getLengthOfYear(int year) {
        return cumulativeDays[year - FIRST_YEAR][12];
    }

    @Override
    public boolean isLeapYear(int year) {
        if (getLengthOfYear(year) == 366) return true;
        else return false;
    }

    @Override
    public int getLengthOfMonth(int year, int month) {
        // Column 0 is padding, so months index 1 to 12 directly.
        return monthLengths[year - FIRST_YEAR][month];
    }

    // Julian day numbers of the first days of the years 2053 to 2063
    private static final int[] newYearJdns = {
        date2jdn_gregorian(1996, 4, 13),
        date2jdn_gregorian(1997, 4, 13),
        date2jdn_gregorian(1998, 4, 14),
        date2jdn_gregorian(1999, 4, 14),
        date2jdn_gregorian(2000, 4, 13),
        date2jdn_gregorian(2001, 4, 14),
        date2jdn_gregorian(2002, 4, 14),
        date2jdn_gregorian(2003, 4, 14),
        date2jdn_gregorian(2004, 4, 13),
        date2jdn_gregorian(2005, 4, 14),
        date2jdn_gregorian(2006, 4, 14)
    };

    /**
     * Static fields initialise in textual order, so this must stay after newYearJdns, which it
     * reads.
     */
    private static final int[] cumulative_length_of_year = computeCumulativeLengths();
    private static final int[] computeCumulativeLengths() {
        int[] cumulative_length_of_year = new int[newYearJdns.length];
        // Entry k becomes the days from new year k-1 to new year k, and entry 0 stays 0. The next
        // loop makes these running totals, so entry k is the number of days before year 2053 + k.
        for (int year = 1; year < newYearJdns.length; year += 1) {
            cumulative_length_of_year[year] = newYearJdns[year] - newYearJdns[year - 1];
        }
        for (int year = 1; year < newYearJdns.length; year += 1) {
            cumulative_length_of_year[year] += cumulative_length_of_year[year - 1];
        }
        return cumulative_length_of_year;
    }

    /**
     * The day before the 2063 new year, which is the last day of 2062.
     */
    private static final int LAST_JULIAN_DAY = newYearJdns[newYearJdns.length - 1] - 1;

    private static final int FIRST_YEAR = 2053;

    private static final int[][] monthLengths = {
        { 0, 31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 30 },
        { 0, 31, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31 },
        { 0, 31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30 },
        { 0, 31, 31, 32, 31, 32, 30, 30, 29, 30, 29, 30, 30 },
        { 0, 31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31 },
        { 0, 30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31 },
        { 0, 31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30 },
        { 0, 31, 31, 32, 32, 31, 30, 30, 29, 30, 29, 30, 30 },
        { 0, 31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31 },
        { 0, 31, 31, 31, 32, 31, 31, 29, 30, 29, 30, 29, 31 }
    };

    private static final int[][] cumulativeDays = makeCumulativeDays();
    /**
     * The same ordering rule applies here because this reads monthLengths, which is declared
     * above.
     */
    private static final int[][] makeCumulativeDays() {
        int[][] cumulativeDays = new int[monthLengths.length][monthLengths[0].length];
        for (int row = 0; row < monthLengths.length; row += 1) {
            for (int column = 1; column < monthLengths[0].length; column += 1) {
                cumulativeDays[row][column] = cumulativeDays[row][column - 1] + monthLengths[row][column];
            }
        }
        return cumulativeDays;
    }

    public static final int FIRST_JULIAN_DAY = newYearJdns[0];

    @Override
    public int getFirstJulianDay() {
        return FIRST_JULIAN_DAY;
    }
}
