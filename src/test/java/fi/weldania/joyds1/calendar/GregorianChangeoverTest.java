/*
 * Checks calendars that change from Julian to Gregorian reckoning at different dates: the
 * changeover program's output, the day skipped to at each change, shortened months and years, and
 * round trips of every day in a wide range.
 */
package fi.weldania.joyds1.calendar;

import static org.junit.jupiter.api.Assertions.*;

import fi.weldania.joyds1.calendar.test.TestGregorianChangeover;

import org.junit.jupiter.api.Test;

class GregorianChangeoverTest {
	@Test
	void changeoverProgramWalksEveryCountry() {
		final String out = Output.of(() -> TestGregorianChangeover.main(new String[0]));
		String expected = "";
		// Each name is followed by an empty line; line breaks are made \n before comparing, so the
		// output must be exactly these lines.
		for (String c : new String[] { "British", "Bulgarian", "Danish", "Gregorian", "Hungarian", "Prussian", "SwissProtestant" })
			expected += "fi.weldania.joyds1.calendar." + c + "Calendar\n\n";
		assertEquals(expected, out.replaceAll("\\R", "\n"));
		}
	@Test
	void nationalChangeoversSkipTheirGaps() {
		// Each calendar starts on its last Julian-reckoned day; one day later must be the first
		// Gregorian date, and the day before that, the last gap day, must not be a date.
		final Calendar[] lastJulian = { new GregorianCalendar(1582, 10, 4), new BritishCalendar(1752, 9, 2),
			new BulgarianCalendar(1916, 3, 31), new HungarianCalendar(1587, 10, 21), new PrussianCalendar(1610, 8, 22) };
		final String[] firstGregorian = { "1582-10-15", "1752-9-14", "1916-4-14", "1587-11-1", "1610-9-2" };
		final int[][] lastGapDay = { { 1582, 10, 14 }, { 1752, 9, 13 }, { 1916, 4, 13 }, { 1587, 10, 31 }, { 1610, 9, 1 } };
		for (int i = 0; i < lastJulian.length; i++) {
			lastJulian[i].addDays(1);
			assertEquals(firstGregorian[i], lastJulian[i].toString());
			assertFalse(lastJulian[i].isDate(lastGapDay[i][0], lastGapDay[i][1], lastGapDay[i][2]));
			}
		}
	@Test
	void gapDaysAreNotDates() {
		assertEquals(30, new BritishCalendar(1752, 9, 2).getLengthOfMonth(1752, 9));
		assertEquals(355, new BritishCalendar(1752, 9, 2).getLengthOfYear(1752));
		assertEquals(1, new SwissProtestantCalendar(1701, 1, 12).getDayOfYear());
		assertEquals("1701-1-12", new SwissProtestantCalendar(1701, 1).toString());
		assertThrows(IllegalArgumentException.class, () -> new SwissProtestantCalendar(1701, 1, 11));
		assertEquals(18, new DanishCalendar(1700, 1).getLengthOfMonth(1700, 2));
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
		assertEquals(2346425, new JulianCalendar(1712, 2, 29).getJulianDayNumber());
		assertEquals(367, new FinnishCalendar(1712, 1).getLengthOfYear(1712));
		// February 29, 1700 is refused: the Finnish March 1 follows the Julian February 28
		// directly.
		assertThrows(IllegalArgumentException.class, () -> new FinnishCalendar(1700, 2, 29));
		assertEquals(new JulianCalendar(1700, 2, 28).getJulianDayNumber() + 1, new FinnishCalendar(1700, 3, 1).getJulianDayNumber());
		assertEquals("1712-3-1", new JulianCalendar(new FinnishCalendar(1712, 3, 1)).toString());
		final Calendar change = new FinnishCalendar(1753, 2, 17);
		// One day after February 17, 1753 is March 1, so the eleven days from 18 to 28 are
		// skipped.
		change.addDays(1);
		assertEquals("1753-3-1", change.toString());
		}
  }
