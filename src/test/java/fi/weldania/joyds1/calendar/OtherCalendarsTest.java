/*
 * Checks Armenian, Islamic, Persian, Hebrew, Bahai, French Revolutionary, Nepali, World and Mayan
 * readings of one day, day-by-day round trips from each calendar's first day, and special month
 * lengths and refused dates.
 */
package fi.weldania.joyds1.calendar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class OtherCalendarsTest {
	private static final int DAY = 2453371; // Gregorian 2004-12-31

	/**
	 * c is set to DAY and must read date; then every day from the calendar's first day, which
	 * must be first, must come back from (y, m, d) and (y, doy), with doy rising by one a day up
	 * to the length of the year.
	 */
	private static void check(Calendar c, String date, Calendar date2, String first, int days) {
		assertEquals(date, c.toString());
		// date2 is built from the expected fields, so DAY must be readable in both directions.
		assertEquals(DAY, date2.getJulianDayNumber());
		c.set(c.getFirstJulianDay());
		assertEquals(first, c.toString());
		int doy = c.getDayOfYear() - 1;
		for (int n = c.getJulianDayNumber(); n < c.getFirstJulianDay() + days; n++) {
			c.set(n);
			final int y = c.getYear(), m = c.getMonth(), d = c.getDay();
			// When a new year starts after at least one counted day, the count must equal the
			// previous year's length; doy > 0 skips this on the very first day.
			if ((c.getDayOfYear() == 1) && (doy > 0)) {
				assertEquals(c.getLengthOfYear(y - 1), doy, c.toString());
				doy = 0;
				}
			assertEquals(++doy, c.getDayOfYear(), c.toString());
			c.set(y, doy);
			assertEquals(n, c.getJulianDayNumber(), c.toString());
			c.set(y, m, d);
			assertEquals(n, c.getJulianDayNumber(), c.toString());
			}
		}

	@Test
	void armenian() {
		check(new ArmenianCalendar(DAY), "1454-6-9", new ArmenianCalendar(1454, 6, 9), "1-1-1", 1500);
		assertThrows(IllegalArgumentException.class, () -> new ArmenianCalendar(2, 13, 6));
		}

	@Test
	void islamic() {
		check(new IslamicCalendar(DAY), "1425-11-19", new IslamicCalendar(1425, 11, 19), "1-1-1", 10631);
		// Year 1426 has a 30th day in month 12, 1425 does not.
		assertEquals("1426-12-30", new IslamicCalendar(1426, 12, 30).toString());
		assertThrows(IllegalArgumentException.class, () -> new IslamicCalendar(1425, 12, 30));
		}

	@Test
	void persian() {
		check(new PersianCalendar(DAY), "1383-10-11", new PersianCalendar(1383, 10, 11), "1-1-1", 12053);
		// Persian 1383-12-30 is 79 days after DAY, while 1382 has no 30th day in month 12.
		assertEquals(DAY + 79, new PersianCalendar(1383, 12, 30).getJulianDayNumber());
		assertThrows(IllegalArgumentException.class, () -> new PersianCalendar(1382, 12, 30));
		}

	@Test
	void hebrew() {
		// Hebrew years begin with month 7: day 1 of 5766 is 5766-7-1, and day 383 - 176 = 207 of
		// the 383-day year 5765 is 5765-1-1.
		check(new HebrewCalendar(DAY), "5765-10-19", new HebrewCalendar(5765, 10, 19), "1-7-1", 7000);
		final HebrewCalendar c = new HebrewCalendar(5766, 1);
		assertEquals("5766-7-1", c.toString());
		assertEquals(354, c.getLengthOfYear(5766));
		assertEquals(383, c.getLengthOfYear(5765));
		assertEquals(29, c.getLengthOfMonth(5765, 9));
		assertEquals("5765-1-1", new HebrewCalendar(5765, 383 - 176).toString());
		assertThrows(IllegalArgumentException.class, () -> new HebrewCalendar(5766, 13, 1));
		}

	@Test
	void bahai() {
		check(new BahaiCalendar(DAY), "161-16-1", new BahaiCalendar(161, 16, 1), "1-1-1", 3000);
		// Month 0 starts on day 343 and in 160 ends on day 347, right before month 19; 159 has no
		// fifth day in it.
		assertEquals(343, new BahaiCalendar(160, 0, 1).getDayOfYear());
		assertEquals("160-0-5", new BahaiCalendar(160, 347).toString());
		assertEquals("160-19-1", new BahaiCalendar(160, 348).toString());
		assertThrows(IllegalArgumentException.class, () -> new BahaiCalendar(159, 0, 5));
		}

	@Test
	void frenchRevolutionary() {
		check(new FrenchRevolutionaryCalendar(DAY), "213-4-11", new FrenchRevolutionaryCalendar(213, 4, 11), "1-1-1", 9200);
		assertEquals("15-13-6", new FrenchRevolutionaryCalendar(15, 13, 6).toString());
		assertEquals("20-13-6", new FrenchRevolutionaryCalendar(20, 13, 6).toString());
		assertThrows(IllegalArgumentException.class, () -> new FrenchRevolutionaryCalendar(19, 13, 6));
		assertThrows(IllegalArgumentException.class, () -> new FrenchRevolutionaryCalendar(4000, 13, 6));
		}

	@Test
	void nepali() {
		// The span runs from the first Nepali day through last, which must read 2062-12-31;
		// 2063-1-1 cannot be built.
		final int last = new GregorianCalendar(2006, 4, 13).getJulianDayNumber();
		check(new NepaliCalendar(DAY), "2061-9-16", new NepaliCalendar(2061, 9, 16), "2053-1-1", last - NepaliCalendar.FIRST_JULIAN_DAY + 1);
		assertEquals(last, new NepaliCalendar(2062, 12, 31).getJulianDayNumber());
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> new NepaliCalendar(2063, 1, 1));
		}

	@Test
	void worldMonthLengths() {
		final WorldCalendar world = new WorldCalendar(DAY);
		String lengths = "";
		for (int month = 1; month <= 12; month++)
			lengths += world.getLengthOfMonth(2004, month) + " ";
		// Month 6 has 31 days in 2004 but 30 in 2005.
		assertEquals("31 30 30 31 30 31 31 30 30 31 30 31 ", lengths);
		assertEquals(30, world.getLengthOfMonth(2005, 6));
		}

	/**
	 * Joins the Long Count, tzolkin number and day, haab day and month, and G with the lord of the
	 * night.
	 */
	private static String round(MayanCalendar c) {
		return c + " " + c.getTzolkinNumber() + "/" + c.getTzolkinDay() + " " + c.getHaabDay() + "/" + c.getHaabMonth() + " G" + c.getLordOfTheNight();
		}

	@Test
	void mayan() {
		final MayanCalendar c = new MayanCalendar(0, 0, 0, 0, 0);
		// Long Count 0.0.0.0.0 is Julian day 584283; the day before it, 584282, is refused, and a
		// sixth constructor argument must leave the reading unchanged.
		assertEquals(584283, c.getJulianDayNumber());
		assertEquals("0.0.0.0.0 4/20 8/18 G9", round(c));
		assertEquals("0.0.0.0.0 4/20 8/18 G9", round(new MayanCalendar(0, 0, 0, 0, 0, 489384)));
		c.set(DAY);
		assertEquals("12.19.11.16.8 4/8 11/14 G4", round(c));
		c.set(13, 0, 0, 0, 0);
		assertEquals(2456283, c.getJulianDayNumber());
		assertEquals("13.0.0.0.0 4/20 3/14 G9", round(c));
		assertThrows(IllegalArgumentException.class, () -> new MayanCalendar(0, 0, 0, 0, 20));
		assertThrows(IllegalArgumentException.class, () -> new MayanCalendar(0, 0, 0, 18, 0));
		assertThrows(IllegalArgumentException.class, () -> new MayanCalendar(584282));
		}
  }
