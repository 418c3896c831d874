package fi.weldania.joyds1.calendar.test;

import fi.weldania.joyds1.calendar.Calendar;
import fi.weldania.joyds1.calendar.FinnishCalendar;
import fi.weldania.joyds1.calendar.MayanCalendar;
import fi.weldania.joyds1.calendar.format.DateFormat;
import fi.weldania.joyds1.calendar.format.SimpleDateFormat;

import java.util.Locale;

/**
 * Formats one FinnishCalendar date with five patterns and then a MayanCalendar with a sixth,
 * printing each result. The Finnish default locale is set before any formatter is built, so
 * formatters that read the default locale see Finnish. If any step throws, the catch prints the
 * stack trace and the remaining lines are skipped.
 */
class TestDateFormat {

    public static void main(final String[] args) {
        try {
            Locale.setDefault(new Locale("fi", "FI"));
            final Calendar g = new FinnishCalendar(1712, 2, 30);
            DateFormat f0 = new SimpleDateFormat("dd.MMM.yyyy");
            System.out.println(f0.format(g));
            final DateFormat f1 = new SimpleDateFormat("yyyy-MM-dd");
            System.out.println(f1.format(g));
            final DateFormat f2 = new SimpleDateFormat("d.M.y");
            System.out.println(f2.format(g));
            final DateFormat f3 = new SimpleDateFormat("yyyy-DDD");
            System.out.println(f3.format(g));
            final DateFormat f4 = new SimpleDateFormat("yyyy-MM-dd DDD w e J");
            System.out.println(f4.format(g));
            final DateFormat f5 = new SimpleDateFormat("B+K+T+U+N A h H z Z");
            // All five constructor fields are zero; the pattern on the previous line is applied to
            // this calendar, not to the Finnish one.
            final Calendar m = new MayanCalendar(0, 0, 0, 0, 0);
            System.out.println(f5.format(m));
        } catch(final Throwable t) {
            t.printStackTrace();
        }
    }


}
