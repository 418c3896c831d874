/*
 * Checks that DateParser reads Finnish month names written in capitals and an ISO date followed by
 * a comma. It also checks that parts which form no real date throw a DateParserException, and that
 * the exception reports what was read.
 */
package fi.weldania.joyds1.calendar.format;

import static org.junit.jupiter.api.Assertions.*;

import fi.weldania.joyds1.calendar.GregorianCalendar;
import fi.weldania.joyds1.calendar.format.DateParser.What;

import java.util.Locale;
import java.util.Scanner;

import org.junit.jupiter.api.Test;

class DateParserTest {
	/**
	 * Builds an ISO parser on a fresh GregorianCalendar that reads the text through a Scanner and
	 * expects year, month and day.
	 */
	private static DateParser iso(String text) {
		return new DateParser(new GregorianCalendar(), new Scanner(text), DateParser.ISO, What.YMD);
		}

	@Test
	void readsMonthNamesInAnyCaseAndATrailingComma() throws Exception {
		assertEquals("2004-1-1", DateParser.createFinnishDateParser(new Scanner("1. TAMMIKUUTA 2004")).parse().toString());
		assertEquals("2004-2-29", iso("2004-02-29,").parse().toString());
		}

	@Test
	void rejectsPartsThatMakeNoDate() {
		final DateParser uk = DateParser.createEuropeanDateParser(new GregorianCalendar(), new Scanner("31 February 2004"), Locale.UK);
		// The three words are all read before the parse fails, because February never has a 31st.
		assertArrayEquals(new String[] {"31", "February", "2004"}, assertThrows(DateParserException.class, uk::parse).getParsed());
		// The exception counts four parts here, the trailing 5 included.
		assertEquals(4, assertThrows(DateParserException.class, iso("2004-01-31-5")::parse).size());
		}
  }
