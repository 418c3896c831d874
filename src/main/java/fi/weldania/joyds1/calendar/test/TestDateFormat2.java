package fi.weldania.joyds1.calendar.test;

import fi.weldania.joyds1.calendar.ArmenianCalendar;
import fi.weldania.joyds1.calendar.Calendar;
import fi.weldania.joyds1.calendar.ChineseCalendar;
import fi.weldania.joyds1.calendar.MayanCalendar;
import fi.weldania.joyds1.calendar.format.DateFormat;
import fi.weldania.joyds1.calendar.format.SimpleDateFormat;

import java.util.Locale;

/**
 * Prints dates through DateFormat factories with the Finnish locale. It first formats the calendar
 * returned by Calendar.getInstance with styles 0 and 3. It then formats default-constructed
 * Armenian and Mayan calendars with style 2, and a Chinese calendar with an explicit pattern. Any
 * exception ends the run at that point.
 */
class TestDateFormat2 {

    public static void main(final String[] args) {
        try {
            final Locale locale = new Locale("fi", "FI");
            Calendar c = Calendar.getInstance(locale);
            DateFormat f = DateFormat.getInstance(0, locale);
            System.out.println(f.format(c));
            f = DateFormat.getInstance(3, locale);
            System.out.println(f.format(c));
            c = new ArmenianCalendar();
            // This overload also receives the calendar being formatted, unlike the two-argument
            // calls used for the first calendar.
            f = DateFormat.getInstance(2, c, locale);
            System.out.println(f.format(c));
            c = new MayanCalendar();
            f = DateFormat.getInstance(2, c, locale);
            System.out.println(f.format(c));
            c = new ChineseCalendar();
            // The pattern, the calendar and the locale are all passed explicitly rather than
            // chosen by a factory.
            f = new SimpleDateFormat("C-y-M-d-L (Y)", c, locale);
            System.out.println(f.format(c));
        } catch(final Throwable t) {
            t.printStackTrace();
        }
    }


}
