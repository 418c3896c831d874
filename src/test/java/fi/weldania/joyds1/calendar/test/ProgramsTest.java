package fi.weldania.joyds1.calendar.test;

import static org.junit.jupiter.api.Assertions.*;

import fi.weldania.joyds1.calendar.Output;

import java.util.Locale;

import org.junit.jupiter.api.Test;

class ProgramsTest {
	@Test
	void formatProgramsPrintTheirDates() {
		final Locale locale = Locale.getDefault();
		try {
			assertEquals(String.join(System.lineSeparator(), "30.helmik..1712", "1712-02-30", "30.2.1712", "1712-061",
				"1712-02-30 061 9 5 2346425", "0+0+0+0+0 G9 8 18 4 20", ""), Output.of(() -> TestDateFormat.main(null)));
			final String[] dates = Output.of(() -> TestDateFormat2.main(null)).split("\\R");
			assertEquals(5, dates.length);
			assertTrue(dates[4].matches("78-\\d+-\\d+-\\d+-(yes|no) \\(\\d+\\)"), dates[4]);
			assertEquals("", Output.of(() -> TestDateParsing.main(null)));
			}
		finally {
			Locale.setDefault(locale);
			}
		assertEquals(4, Output.of(() -> TestMayanCalendar.main(null)).split("\\R").length);
		}
	@Test
	void parserProgramsPrintDatesAndErrors() {
		final String[] dates = Output.of(() -> TestDateParser.main(null)).split("\\R");
		assertEquals(19, dates.length);
		assertEquals("Test MAYAN 1.2.3.4.5", dates[5]);
		assertEquals("Test2 2004-12-1", dates[18]);
		final String errors = Output.of(() -> TestDateParserException.main(null));
		assertEquals(3, errors.split("Error in date parsing").length - 1);
		assertFalse(errors.contains("never"));
		assertTrue(errors.endsWith("2004-1-1" + System.lineSeparator() + "2004-1-31" + System.lineSeparator()));
		}
  }
