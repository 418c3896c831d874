package fi.weldania.joyds1.calendar.test;

import fi.weldania.joyds1.calendar.Calendar;
import fi.weldania.joyds1.calendar.Easter;
import fi.weldania.joyds1.calendar.GregorianEaster;
import fi.weldania.joyds1.calendar.JulianEaster;
import fi.weldania.joyds1.calendar.format.DateFormat;
import fi.weldania.joyds1.calendar.format.SimpleDateFormat;

/**
 * For each year from 326 through 2005, prints the year followed by the Easter dates from
 * JulianEaster and from GregorianEaster. Both dates use the same yyyy-MM-dd pattern. The two
 * Easter objects and the formatter are built once and reused for every year, and get returns a
 * Calendar for the year it is given.
 */
public class TestEaster {

    public static void main(final String[] args) {
        final DateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        final Easter j = new JulianEaster();
        final Easter g = new GregorianEaster();
        for (int year = 326; year <= 2005; year++ ) {
            final Calendar jc = j.get(year);
            final Calendar gc = g.get(year);
            System.out.println(year + " " + f.format(jc) + " " + f.format(gc));
        }
    }


}
