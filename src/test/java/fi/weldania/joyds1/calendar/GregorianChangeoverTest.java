package fi.weldania.joyds1.calendar;

import static org.junit.jupiter.api.Assertions.*;

import fi.weldania.joyds1.calendar.test.TestGregorianChangeover;

import org.junit.jupiter.api.Test;

class GregorianChangeoverTest {
	@Test
	void changeoverProgramWalksEveryCountry() {
		final String out = Output.of(() -> TestGregorianChangeover.main(new String[0]));
		assertEquals(14, out.split("\\R", -1).length - 1);
		assertFalse(out.contains("bong") || out.contains("Hups"), out);
		}
	@Test
	void gapDaysAreNotDates() {
		final Calendar british = new BritishCalendar(1752, 9, 2);
		british.addDays(1);
		assertEquals("1752-9-14", british.toString());
		assertFalse(british.isDate(1752, 9, 3));
		assertEquals(30, british.getLengthOfMonth(1752, 9));
		assertEquals(355, british.getLengthOfYear(1752));
		assertEquals(1, new SwissProtestantCalendar(1701, 1, 12).getDayOfYear());
		assertEquals("1701-1-12", new SwissProtestantCalendar(1701, 1).toString());
		assertThrows(IllegalArgumentException.class, () -> new SwissProtestantCalendar(1701, 1, 11));
		assertEquals(18, new DanishCalendar(1700, 1).getLengthOfMonth(1700, 2));
		}
	@Test
	void julianAndGregorianDays() {
		final Calendar gregorian = new GregorianCalendar(2004, 12, 31);
		assertEquals(2453371, gregorian.getJulianDayNumber());
		assertEquals("2004-12-18", new JulianCalendar(gregorian).toString());
		assertEquals("1582-10-4", new GregorianCalendar(new GregorianCalendar(1582, 10, 15).getJulianDayNumber() - 1).toString());
		assertDoesNotThrow(() -> new GregorianCalendar(new EgyptianCalendar(EgyptianCalendar.FIRST_JULIAN_DAY)));
		assertThrows(IllegalArgumentException.class, () -> new JulianCalendar(2001, 2, 29));
		assertEquals(29, new JulianCalendar(1900, 2, 29).getDay());
		}
	@Test
	void everyDayRoundTrips() {
		final Calendar[] calendars = { new GregorianCalendar(1), new JulianCalendar(1), new FinnishCalendar(1), new WorldCalendar(1) };
		for (Calendar c : calendars)
			for (int jd = 2200000; jd < 2400000; jd++) {
				c.set(jd);
				c.set(c.getYear(), c.getMonth(), c.getDay());
				c.set(c.getYear(), c.getDayOfYear());
				assertEquals(jd, c.getJulianDayNumber(), c.getClass().getSimpleName());
				}
		}
	@Test
	void swedishFebruary1712() {
		assertEquals(2346425, new FinnishCalendar(1712, 2, 30).getJulianDayNumber());
		assertEquals(2346425, new JulianCalendar(1712, 2, 29).getJulianDayNumber());
		assertEquals(367, new FinnishCalendar(1712, 1).getLengthOfYear(1712));
		assertThrows(IllegalArgumentException.class, () -> new FinnishCalendar(1700, 2, 29));
		assertEquals(new JulianCalendar(1700, 2, 28).getJulianDayNumber() + 1, new FinnishCalendar(1700, 3, 1).getJulianDayNumber());
		assertEquals("1712-3-1", new JulianCalendar(new FinnishCalendar(1712, 3, 1)).toString());
		final Calendar change = new FinnishCalendar(1753, 2, 17);
		change.addDays(1);
		assertEquals("1753-3-1", change.toString());
		}
  }
