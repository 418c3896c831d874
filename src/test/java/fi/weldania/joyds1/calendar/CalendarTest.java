/*
 * Checks calendars against fixed days: the First program's printed epochs, one Julian day read by
 * three calendars and rebuilt from its fields, dates that construction refuses, and the local date
 * taken from a java.util.GregorianCalendar.
 */
package fi.weldania.joyds1.calendar;

import static org.junit.jupiter.api.Assertions.*;

import fi.weldania.joyds1.calendar.test.First;

import java.util.Arrays;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class CalendarTest {
	@Test
	void firstPrintsTwentyEpochs() {
		// Splitting on \R counts lines the same whatever line separator the platform prints.
		final String[] lines = Output.of(() -> First.main(new String[0])).split("\\R");
		assertEquals(20, lines.length);
		// containsAll checks only these six lines, in any order; the other fourteen may hold
		// anything.
		assertTrue(Arrays.asList(lines).containsAll(Arrays.asList("CopticCalendar 1825030", "EthiopicCalendar 1724221",
			"FrenchRevolutionaryCalendar 2375840", "HebrewCalendar 347998", "IslamicCalendar 1948440", "PersianCalendar 1948321")));
		}
	@Test
	void oldWorldCalendarsReadTheSameDay() {
		final Calendar[] calendars = { new CopticCalendar(2453371), new EthiopicCalendar(2453371),
			new EgyptianCalendar(2453371) };
		assertEquals("[1721-4-22, 1997-4-22, 6250-9-14]", Arrays.toString(calendars));
		for (Calendar c : calendars) {
			c.set(c.getYear(), c.getDayOfYear());
			assertEquals(2453371, c.getJulianDayNumber());
			c.set(c.getYear(), c.getMonth(), c.getDay());
			assertEquals(2453371, c.getJulianDayNumber());
			}
		}
	@Test
	void nonDatesAreRejected() {
		// Month 13 day 6 is refused in 1720 but accepted in 1719, so that month's length depends
		// on the year.
		assertThrows(IllegalArgumentException.class, () -> new CopticCalendar(1721, 13, 7));
		assertThrows(IllegalArgumentException.class, () -> new CopticCalendar(1720, 13, 6));
		assertEquals(6, new CopticCalendar(1719, 13, 6).getDay());
		assertThrows(IllegalArgumentException.class, () -> new CopticCalendar(1720, 366));
		assertThrows(IllegalArgumentException.class, () -> new CopticCalendar(CopticCalendar.FIRST_JULIAN_DAY - 1));
		}
	@Test
	void setFromJavaCalendarTakesItsLocalDate() {
		// java.util months count from 0, so 11 is December; at half past midnight here the UTC
		// date is still the day before, so the expected day is the zone's local date.
		final java.util.GregorianCalendar late = new java.util.GregorianCalendar(TimeZone.getTimeZone("Pacific/Kiritimati"));
		late.clear();
		late.set(2004, 11, 31, 0, 30);
		assertEquals(2453371, new GregorianCalendar(late).getJulianDayNumber());
		final java.util.GregorianCalendar old = new java.util.GregorianCalendar(1000, 0, 1);
		assertEquals("1000-1-1", new JulianCalendar(old).toString());
		}
  }
