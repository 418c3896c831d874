/*
 * Runs the demo programs' main methods and compares their standard output, as captured by
 * Output.of, with expected lines.
 */
package fi.weldania.joyds1.calendar.test;

import static org.junit.jupiter.api.Assertions.*;

import fi.weldania.joyds1.calendar.Output;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class ProgramsTest {
	/**
	 * Ends every line, the last included, with the platform separator, as println does.
	 */
	private static String lines(String... lines) {
		return String.join(System.lineSeparator(), lines) + System.lineSeparator();
		}
	@Test
	void formatProgramsPrintTheirDates() {
		// The format programs run between saving and restoring the default locale, so any change
		// they make to it does not reach later tests.
		final Locale locale = Locale.getDefault();
		try {
			assertEquals(lines("30.helmik..1712", "1712-02-30", "30.2.1712", "1712-061",
				"1712-02-30 061 9 5 2346425", "0+0+0+0+0 G9 8 18 4 20"), Output.of(() -> TestDateFormat.main(null)));
			// Only the shape of the fifth line is checked: cycle 78, three numbers, a yes or no
			// leap flag and a number in parentheses.
			final String[] dates = Output.of(() -> TestDateFormat2.main(null)).split("\\R");
			assertEquals(5, dates.length);
			assertTrue(dates[4].matches("78-\\d+-\\d+-\\d+-(yes|no) \\(\\d+\\)"), dates[4]);
			assertEquals("", Output.of(() -> TestDateParsing.main(null)));
			}
		finally {
			Locale.setDefault(locale);
			}
		final String mayan = lines("G9 8 Cumku(18) 4 Ahau(20)");
		// The same Mayan line is expected four times.
		assertEquals(mayan + mayan + mayan + mayan, Output.of(() -> TestMayanCalendar.main(null)));
		}
	@Test
	void parserProgramsPrintDatesAndErrors() {
		final String test2 = "Test2 2004-12-31";
		assertEquals(lines("2004-12-31", "2004-11-30", "2004-10-31", "Test ISO 2004-1-31", "Test ISO_SHORT 2004-1-31",
			"Test MAYAN 1.2.3.4.5", "Test1 2004-1-21", "Test1 2004-1-22", "Test1 2004-1-23", "Test1 2004-1-24",
			"Test1 2004-1-25", "Test1 2004-1-26", test2, test2, test2, test2, test2, test2, "Test2 2004-12-1"),
			Output.of(() -> TestDateParser.main(null)));
		final String error = "Error in date parsing. Parsed date components were:";
		// Each error is printed with the components parsed before it, one "i=" line each, followed
		// by a blank line.
		assertEquals(lines("Test 1. There should be three errors.", error, "i=0 1", "i=1 January", "", error, "i=0 1", "",
			error, "", "Test 2. There should be no errors.", "2004-1-1", "2004-1-31"), Output.of(() -> TestDateParserException.main(null)));
		}
	@Test
	void testerRoundTripsEgyptianDays() {
		assertEquals(lines("EgyptianCalendar", "test1", "test2", "test3"), Output.of(() -> Tester.main(null)));
		}
  }
