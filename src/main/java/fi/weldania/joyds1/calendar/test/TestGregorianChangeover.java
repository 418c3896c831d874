/*
 * For each of several country calendars, steps through 60 consecutive days from a given start
 * date. At each day it checks that the current year, month and day form a valid date. It then
 * checks that setting the calendar from its own year and day of year leaves the formatted text
 * unchanged. Any failure prints the dates and ends the JVM with status 1, so later calendars are
 * not tested.
 */
package fi.weldania.joyds1.calendar.test;

import fi.weldania.joyds1.calendar.BritishCalendar;
import fi.weldania.joyds1.calendar.BulgarianCalendar;
import fi.weldania.joyds1.calendar.Calendar;
import fi.weldania.joyds1.calendar.DanishCalendar;
import fi.weldania.joyds1.calendar.GregorianCalendar;
import fi.weldania.joyds1.calendar.HungarianCalendar;
import fi.weldania.joyds1.calendar.PrussianCalendar;
import fi.weldania.joyds1.calendar.SwissProtestantCalendar;
import fi.weldania.joyds1.calendar.format.DateFormat;
import fi.weldania.joyds1.calendar.format.SimpleDateFormat;

public class TestGregorianChangeover {

    public static void main(final String[] args) {

        // Country by country, year by year
        test(new BritishCalendar(1752, 9, 1));
        test(new BulgarianCalendar(1916, 3, 20));
        test(new DanishCalendar(1700,2,1));
        test(new GregorianCalendar(1582,10,1));
        test(new HungarianCalendar(1587,10,1));
        test(new PrussianCalendar(1610,8,1));
        test(new SwissProtestantCalendar(1700,12,1));

    }

    /**
     * Results are compared as whole strings, so the year-month-day part and the J field must both
     * match.
     */
    private static final DateFormat f = new SimpleDateFormat("yyyy-MM-dd J");

    /**
     * Changes the calendar it is given, leaving it 60 days after its starting date.
     */
    private static void test(final Calendar c) {
        System.out.println(c.getClass().getName());
        for (int i = 0; i < 60; i++) {
            final String s1 = f.format(c);
            if (!c.isDate(c.getYear(), c.getMonth(), c.getDay())) {
                System.out.println("bong " + s1);
                System.exit(1);
            }
            final int doy = c.getDayOfYear();
            // Overwrites c with the result of the day-of-year setter, so addDays below continues
            // from that value and any drift would carry forward.
            c.set(c.getYear(), doy);
            final String s2 = f.format(c);
            if (s1.compareTo(s2) != 0) {
                System.out.println("Hups " + s1 + " " + s2 + " " + doy);
                System.exit(1);
            }
            c.addDays(1);
        }
        System.out.println("");
    }

}
