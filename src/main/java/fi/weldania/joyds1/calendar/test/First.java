/*
 * Prints one line per calendar class with its name and first Julian day, so the values can be
 * compared side by side. Six lines (Coptic, Ethiopic, French revolutionary, Hebrew, Islamic and
 * Persian) read the value from that class's public FIRST_JULIAN_DAY constant. The other lines
 * print a fixed number written into the string, so they will not follow any change made in those
 * calendar classes.
 */
package fi.weldania.joyds1.calendar.test;

import fi.weldania.joyds1.calendar.CopticCalendar;
import fi.weldania.joyds1.calendar.EthiopicCalendar;
import fi.weldania.joyds1.calendar.FrenchRevolutionaryCalendar;
import fi.weldania.joyds1.calendar.HebrewCalendar;
import fi.weldania.joyds1.calendar.IslamicCalendar;
import fi.weldania.joyds1.calendar.PersianCalendar;

public class First {

    public static void main(final String[] args) {

        System.out.println("BohemianMoravianCalendar 0");
        System.out.println("BritishCalendar 0");
        System.out.println("BulgarianCalendar 0");
        System.out.println("CopticCalendar " + CopticCalendar.FIRST_JULIAN_DAY);
        System.out.println("DanishCalendar 0");
        System.out.println("EthiopicCalendar " + EthiopicCalendar.FIRST_JULIAN_DAY);
        System.out.println("FinnishCalendar 0");
        System.out.println("FrenchRevolutionaryCalendar " + FrenchRevolutionaryCalendar.FIRST_JULIAN_DAY);
        System.out.println("GregorianCalendar 0");
        System.out.println("HebrewCalendar " + HebrewCalendar.FIRST_JULIAN_DAY);
        System.out.println("HungarianCalendar 0");
        System.out.println("IslamicCalendar " + IslamicCalendar.FIRST_JULIAN_DAY);
        System.out.println("JulianCalendar 0");
        System.out.println("LuxemburgianCalendar 0");
        // Unlike the six constant-backed lines, the Mayan value is a literal in the string and is
        // not read from MayanCalendar.
        System.out.println("MayanCalendar 584283");
        System.out.println("PersianCalendar " + PersianCalendar.FIRST_JULIAN_DAY);
        System.out.println("PrussianCalendar 0");
        System.out.println("RomanianCalendar 0");
        System.out.println("RussianCalendar 0");
        System.out.println("SwissProtestantCalendar 0");
    }


}
