/*
 * Checks how DateParserException reports failures from the UK European parser. test1 gets three
 * sources, each with one bad field, and prints the components parsed before the error, one per
 * index. test2 parses two valid dates separated by two spaces, looping until parse returns null.
 * Both methods catch their own exceptions, so every case runs even after one fails.
 */
package fi.weldania.joyds1.calendar.test;

import fi.weldania.joyds1.calendar.Calendar;
import fi.weldania.joyds1.calendar.GregorianCalendar;
import fi.weldania.joyds1.calendar.format.DateParser;
import fi.weldania.joyds1.calendar.format.DateParser.What;
import fi.weldania.joyds1.calendar.format.DateParserException;

import java.util.Locale;
import java.util.Scanner;

/**
 * Tests
 * <code>DateParser</code>. Tests that <code>DateParserException</code> is being
 * thrown correctly as it is supposed to be.
 */
public class TestDateParserException {

    /**
     * Program entry point. The argument string array is ignored.
     * @param args not used
     */
    public static void main(final String[] args) {
        try {
            System.out.println("Test 1. There should be three errors.");
            test1("1 January 200x", What.DMY); // Year not valid number
            test1("1 Januarx 2004", What.DMY); // Month not valid name
            test1("x January 2004", What.DMY); // Day not valid number
            System.out.println("Test 2. There should be no errors.");
            test2("1 January 2004  31 January 2004", What.DMY);
        } catch(final Throwable t) {
            t.printStackTrace();
        }
    }

    private static void test1(final String source, final What what) throws DateParserException {
        try {
            final Scanner s = new Scanner(source);
            final DateParser p = DateParser.createEuropeanDateParser(new GregorianCalendar(), s, Locale.UK, what);
            final Calendar c = p.parse();
            System.out.println(c.toString());
        } catch (final DateParserException e) {
            System.out.println("Error in date parsing. Parsed date components were:");
            for (int i = 0; i < e.size(); i++) {
                System.out.println("i=" + i + " " + e.getParsed()[i]);
            }
            System.out.println("");
        } catch (final Exception e) {
            System.out.println("You should never see this error message.");
        }
    }

    private static void test2(final String source, final What what) throws DateParserException {
        try {
            final Scanner s = new Scanner(source);
            final DateParser p = DateParser.createEuropeanDateParser(new GregorianCalendar(), s, Locale.UK, what);
            Calendar c = null;
            // Each call continues from where the scanner stopped. The loop ends when parse returns
            // null, so both dates and the double space between them are consumed by one parser.
            while ((c = p.parse()) != null) {
                System.out.println(c.toString());
            }
        } catch (final DateParserException e) {
            for (int i = 0; i < e.size(); i++) {
                System.out.println(e.getParsed()[i]);
            }
        }
    }

}
