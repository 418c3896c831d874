/*
 * Checks SimpleDateFormat: quoted text with doubled quotes, refusal of unknown letters, ISO week
 * years, and parse setting the given calendar or naming the bad text.
 */
package fi.weldania.joyds1.calendar.format;

import fi.weldania.joyds1.calendar.FinnishCalendar;
import fi.weldania.joyds1.calendar.GregorianCalendar;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

class DateFormatTest {
	@Test
	void quotedTextStaysAndUnknownLettersAreRefused() {
		assertEquals("o'clock ' 1712", new SimpleDateFormat("'o''clock' '' yyyy").format(new FinnishCalendar(1712, 2, 30)));
		assertThrows(IllegalArgumentException.class, () -> new SimpleDateFormat("yyyy-qq"));
		}
	@Test
	void isoWeekBelongsToTheYearOfItsThursday() {
		final SimpleDateFormat f = new SimpleDateFormat("YYYY-'W'ww-e");
		// 2005-01-01 falls in week 53 of 2004, and 2008-12-29 in week 1 of 2009.
		assertEquals("2004-W53-6", f.format(new GregorianCalendar(2005, 1, 1)));
		assertEquals("2009-W01-1", f.format(new GregorianCalendar(2008, 12, 29)));
		}
	@Test
	void parseSetsTheGivenCalendarOrNamesTheBadText() {
		final FinnishCalendar f = new FinnishCalendar(1, 1, 1);
		assertSame(f, new SimpleDateFormat("d.O.y").parse("6.12.1917", f));
		assertEquals(2421569, f.getJulianDayNumber());
		final DateFormat iso = new SimpleDateFormat("yyyy-MM-dd");
		// Each bad text must give the message "<text> is not a date." and leave the calendar on
		// its earlier parsed day.
		for (String bad : new String[] { "2004-13-45", "2004-12-x", "2004-12-31x", "2004/12/31" })
			assertEquals(bad + " is not a date.",
				assertThrows(IllegalArgumentException.class, () -> iso.parse(bad, f)).getMessage());
		assertEquals(2421569, f.getJulianDayNumber());
		}
  }
