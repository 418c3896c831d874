package fi.weldania.joyds1.calendar.test;

import fi.weldania.joyds1.calendar.Calendar;
import fi.weldania.joyds1.calendar.FinnishCalendar;
import fi.weldania.joyds1.calendar.format.DateFormat;
import fi.weldania.joyds1.calendar.format.SimpleDateFormat;

import java.util.Locale;

/**
 * Parses "6.12.1917" with the pattern "d.O.y" under the Finnish default locale. Nothing is
 * printed, so a failure shows up only as the stack trace from the catch.
 */
class TestDateParsing {

    public static void main(final String[] args) {
        try {
            Locale.setDefault(new Locale("fi", "FI"));
            Calendar f = null;
            final String s = "6.12.1917";
            final DateFormat f9 = new SimpleDateFormat("d.O.y");
            // parse receives this calendar, and its return value is assigned back to f.
            f = new FinnishCalendar(1,1,1);
            f = f9.parse(s, f);
        } catch(final Throwable t) {
            t.printStackTrace();
        }
    }


}
