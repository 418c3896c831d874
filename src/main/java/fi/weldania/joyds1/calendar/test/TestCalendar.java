/*
 * Round-trip checks between two calendars. c1 supplies the date, and c2 is set from it through
 * each setter in turn: year-month-day, year plus day of year, Julian day number, or a
 * GregorianCalendar built from c1. After each setter, compare requires that year, month, day, day
 * of year and Julian day number all agree. The first mismatch prints both dates and throws, and
 * the catch in each test method turns that into a stack trace, so a run ends at the first failing
 * date.
 */
package fi.weldania.joyds1.calendar.test;

import fi.weldania.joyds1.calendar.Calendar;
import fi.weldania.joyds1.calendar.GregorianCalendar;
import fi.weldania.joyds1.calendar.format.DateFormat;
import fi.weldania.joyds1.calendar.format.SimpleDateFormat;

public class TestCalendar {

    private TestCalendar() {
    }

    /**
     * Checks n consecutive days starting at c1's current date and leaves c1 n days later. The
     * year-month-day setter is not used here.
     */
    public static void test1(final Calendar c1, final Calendar c2, final int n) {
        try {
            for (int i = 0; i < n; i++) {
                c2.set(c1.getYear(), c1.getDayOfYear());
                compare(c1, c2);
                c2.set(c1.getJulianDayNumber());
                compare(c1, c2);
                c2.set(new GregorianCalendar(c1));
                compare(c1, c2);
                c1.addDays(1);
            }
        }
        catch(final Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Visits every day of every month from first_year through first_year + y inclusive, so y = 0
     * still tests one whole year. Month counts and month lengths come from c1's rules. isDate
     * skips any year, month and day numbers that do not form a date in c1's calendar.
     */
    public static void test2(final Calendar c1, final Calendar c2, final int y, final int first_year) {
        try {
            final int END = first_year + y;
            for (int i = first_year; i <= END; i++) {
                for (int j = 1; j <= c1.getLastMonthOfYear(i); j++) {
                    for (int k = 1; k <= c1.getLengthOfMonth(i,j); k++) {
                        if (c1.isDate(i,j,k)) {
                            c1.set(i,j,k);
                            c2.set(c1.getYear(), c1.getMonth(), c1.getDay());
                            compare(c1, c2);
                            c2.set(c1.getYear(), c1.getDayOfYear());
                            compare(c1, c2);
                            c2.set(c1.getJulianDayNumber());
                            compare(c1, c2);
                            c2.set(new GregorianCalendar(c1));
                            compare(c1, c2);
                        }
                    }
                }
            }
        } catch(final Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Checks only c1's current date and leaves c1 unchanged. Unlike the other two tests, it does
     * not set c2 from the Julian day number.
     */
    public static void test3(final Calendar c1, final Calendar c2) {
        try {
            c2.set(c1.getYear(), c1.getMonth(), c1.getDay());
            compare(c1, c2);
            c2.set(c1.getYear(), c1.getDayOfYear());
            compare(c1, c2);
            c2.set(new GregorianCalendar(c1));
            compare(c1, c2);
        } catch(final Throwable t) {
            t.printStackTrace();
        }
    }

    private static void compare(final Calendar c1, final Calendar c2) {
        if ((c1.getYear() == c2.getYear()) &&
            (c1.getMonth() == c2.getMonth()) &&
            (c1.getDay() == c2.getDay()) &&
            (c1.getDayOfYear() == c2.getDayOfYear()) &&
            (c1.getJulianDayNumber() == c2.getJulianDayNumber())) {
            return;
        } else {
            System.out.println("Hups " + f.format(c1) + " " + f.format(c2));
            throw new IllegalArgumentException();
        }
    }

    /**
     * Used only to print the two dates in a mismatch message. As a static field it is initialised
     * when the class loads, before compare can run.
     */
    private static final DateFormat f = new SimpleDateFormat("yyyy-MM-dd DDD J");

}
