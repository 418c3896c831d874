/*
 * Checks that four MayanCalendar instances, each built from zero fields and a different last
 * constructor argument, format to identical text under one pattern, day after day for a million
 * days. The four starting strings are printed first. At the first difference all four strings are
 * printed and the program exits with status 1.
 */
package fi.weldania.joyds1.calendar.test;

import fi.weldania.joyds1.calendar.MayanCalendar;
import fi.weldania.joyds1.calendar.format.DateFormat;
import fi.weldania.joyds1.calendar.format.SimpleDateFormat;

class TestMayanCalendar {
    
    public static void main(String[] args)
    {
        DateFormat f = new SimpleDateFormat("A h HHH(HH) z ZZZ(ZZ)");

        MayanCalendar g_old = new MayanCalendar(0,0,0,0,0,584285);
        MayanCalendar s_old = new MayanCalendar(0,0,0,0,0,489384);
        MayanCalendar g_new = new MayanCalendar(0,0,0,0,0,584283);
        MayanCalendar h_new = new MayanCalendar(0,0,0,0,0,578585);

        System.out.println(f.format(g_old));
        System.out.println(f.format(s_old));
        System.out.println(f.format(g_new));
        System.out.println(f.format(h_new));

        for (int i=0; i<1000000; i++) {
            String s_g_old = f.format(g_old);
            String s_s_old = f.format(s_old);
            String s_g_new = f.format(g_new);
            String s_h_new = f.format(h_new);
            // compareTo returns nonzero exactly when two strings differ, so any of the three
            // disagreeing with g_old stops the run.
            if (s_g_old.compareTo(s_s_old) != 0 ||
                    s_g_old.compareTo(s_g_new) != 0 ||
                    s_g_old.compareTo(s_h_new) != 0) {
                System.out.println(s_g_old);
                System.out.println(s_s_old);
                System.out.println(s_g_new);
                System.out.println(s_h_new);
                System.exit(1);
            }
            // All four advance together so that they stay comparable.
            g_old.addDays(1);
            s_old.addDays(1);
            g_new.addDays(1);
            h_new.addDays(1);
        }
        
    }
}
