/*
 * Exercises DateParser, printing each parsed Calendar with toString. It first parses a Finnish, a
 * UK and a US written date through the factory methods. Next it parses ISO, short ISO and dotted
 * Mayan numeric forms through the constructor. test1 and test2 then feed dates in each of the six
 * What field orders, first with month names and then as dot-separated numbers. An exception in
 * main or test1 stops the rest of the run and is printed by the catch in main.
 */
package fi.weldania.joyds1.calendar.test;

import fi.weldania.joyds1.calendar.Calendar;
import fi.weldania.joyds1.calendar.GregorianCalendar;
import fi.weldania.joyds1.calendar.MayanCalendar;
import fi.weldania.joyds1.calendar.format.DateParser;
import fi.weldania.joyds1.calendar.format.DateParser.What;
import fi.weldania.joyds1.calendar.format.DateParserException;

import java.util.Locale;
import java.util.Scanner;

/**
 * Tests <code>DateParser</code>
 */
public class TestDateParser {

    /**
     * Program entry point.
     * @param args not used
     */
    public static void main(final String[] args) {
        try {
            Scanner s;
            Calendar c;
            s = new Scanner("31. joulukuuta 2004");
            // Unlike the other factories, this one takes only the scanner, with no calendar or
            // locale.
            final DateParser p = DateParser.createFinnishDateParser(s);
            c = p.parse();
            System.out.println(c.toString());
            s = new Scanner("30 November 2004");
            final DateParser p1 = DateParser.createEuropeanDateParser(new GregorianCalendar(), s, Locale.UK);
            c = p1.parse();
            System.out.println(c.toString());
            s = new Scanner("October 31, 2004");
            final DateParser p2 = DateParser.createUSDateParser(new GregorianCalendar(), s, Locale.US);
            c = p2.parse();
            System.out.println(c.toString());
            s = new Scanner("2004-01-31");
            final DateParser p3 = new DateParser(new GregorianCalendar(), s, DateParser.ISO, What.YMD);
            c = p3.parse();
            System.out.println("Test ISO " + c.toString());
            s = new Scanner("20040131");
            final DateParser p4 = new DateParser(new GregorianCalendar(), s, DateParser.ISO_SHORT, What.YMD);
            c = p4.parse();
            System.out.println("Test ISO_SHORT " + c.toString());
            s = new Scanner("1.2.3.4.5");
            final DateParser p5 = new DateParser(new MayanCalendar(), s, DateParser.MAYAN, What.YMD);
            c = p5.parse();
            System.out.println("Test MAYAN " + c.toString());
            test1("2004 January 21", What.YMD);
            test1("2004 22 January", What.YDM);
            test1("January 2004 23", What.MYD);
            test1("January 24 2004", What.MDY);
            test1("25 2004 January", What.DYM);
            test1("26 January 2004", What.DMY);
            test2("2004.12.31", What.YMD);
            test2("2004.31.12", What.YDM);
            test2("12.2004.31", What.MYD);
            test2("12.31.2004", What.MDY);
            test2("31.2004.12", What.DYM);
            // Holds two dates in one source, so the loop in test2 calls parse more than once.
            test2("31.12.2004 1.12.2004", What.DMY);
        } catch(final Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Builds a new scanner and a UK European parser and calls parse once. Any exception propagates
     * to main and ends the run.
     */
    private static void test1(final String source, final What what) throws DateParserException, Exception {
        final Scanner s = new Scanner(source);
        final DateParser p = DateParser.createEuropeanDateParser(new GregorianCalendar(), s, Locale.UK, what);
        final Calendar c = p.parse();
        System.out.println("Test1 " + c.toString());
    }

    /**
     * Uses the numeric DOT format with the given field order. A DateParserException is handled
     * here, so main goes on to the next case.
     */
    private static void test2(final String source, final What what) throws DateParserException, Exception {
        final Scanner s = new Scanner(source);
        final DateParser p = new DateParser(new GregorianCalendar(), s, DateParser.DOT, what);
        Calendar c = null;
        try {
            // Keeps parsing from the same scanner until parse returns null, printing each date
            // found.
            while ((c = p.parse()) != null) {
                System.out.println("Test2 " + c.toString());
            }
        } catch (final DateParserException e) {
            // Prints the components the parser had read before the failure, one per index from 0
            // up to size().
            for (int i = 0; i < e.size(); i++) {
                System.out.println(e.getParsed()[i]);
            }
        }
    }

}
