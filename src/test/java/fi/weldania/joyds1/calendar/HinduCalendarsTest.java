/*
 * Walks 1,100,000 days from the first day of the Hindu solar and lunar calendars, checking each
 * day against the one before it: round trips through its fields, day and day-of-year counting,
 * month and year lengths, and skipped lunar day numbers.
 */
package fi.weldania.joyds1.calendar;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class HinduCalendarsTest {
	private static final int F = HinduLunarCalendar.FIRST_JULIAN_DAY, N = F + 1100000;
	private static final Class<IllegalArgumentException> IAE = IllegalArgumentException.class;

	@Test
	void solarDaysRoundTripAndFillTheMonthsAndYears() {
		assertEquals("0-1-1", new HinduSolarCalendar(F).toString());
		assertEquals("5105-9-17", new HinduSolarCalendar(2453371).toString());
		assertEquals("5018-8-23", new HinduSolarCalendar(2421569).toString());
		assertThrows(IAE, () -> new HinduSolarCalendar(F - 1));
		HinduSolarCalendar p = new HinduSolarCalendar(F);
		// p is the previous day: on a change of month or year its day or day of year must equal
		// that length, and the new one starts at 1; otherwise both rise by one.
		for (int jd = F + 1; jd < N; jd++) {
			final HinduSolarCalendar c = new HinduSolarCalendar(jd);
			final int y = c.getYear(), m = c.getMonth();
			assertEquals(jd, new HinduSolarCalendar(y, m, c.getDay()).getJulianDayNumber());
			assertEquals(jd, new HinduSolarCalendar(y, c.getDayOfYear()).getJulianDayNumber());
			if (m != p.getMonth())
				assertEquals(p.getLengthOfMonth(p.getYear(), p.getMonth()), p.getDay());
			assertEquals(m != p.getMonth() ? 1 : p.getDay() + 1, c.getDay());
			if (y != p.getYear())
				assertEquals(p.getLengthOfYear(p.getYear()), p.getDayOfYear());
			assertEquals(y != p.getYear() ? 1 : p.getDayOfYear() + 1, c.getDayOfYear());
			p = c;
			}
		}

	@Test
	void lunarDaysRoundTripAndSkippedDaysAreNoDates() {
		final HinduLunarCalendar r = new HinduLunarCalendar(2421569);
		assertEquals("5018-9-23", r.toString());
		// Day 2421569 falls in a leap month and 2453371 does not, so asking for 2453371's fields
		// with the leap flag set is refused.
		assertTrue(r.isLeapMonth());
		assertEquals("5105-9-20", new HinduLunarCalendar(2453371).toString());
		assertFalse(new HinduLunarCalendar(2453371).isLeapMonth());
		assertThrows(IAE, () -> new HinduLunarCalendar(5105, 9, 20, true));
		assertThrows(IAE, () -> new HinduLunarCalendar(F - 1));
		HinduLunarCalendar p = new HinduLunarCalendar(F);
		assertEquals("0-1-1", p.toString());
		assertEquals(1, p.getDayOfYear());
		int skipped = 0;
		for (int jd = F + 1; jd < N; jd++) {
			final HinduLunarCalendar c = new HinduLunarCalendar(jd);
			final int y = c.getYear(), m = c.getMonth(), d = c.getDay();
			final boolean leap = c.isLeapMonth();
			assertEquals(jd, new HinduLunarCalendar(y, m, d, leap).getJulianDayNumber());
			assertEquals(jd, new HinduLunarCalendar(y, c.getDayOfYear()).getJulianDayNumber());
			// Within one month and leap state a day number may jump by two, never more; the number
			// jumped over must be refused, and over 10000 such skips are expected.
			if (m == p.getMonth() && leap == p.isLeapMonth() && d != p.getDay() + 1) {
				assertEquals(p.getDay() + 2, d);
				assertFalse(c.isDate(y, m, d - 1, leap));
				skipped++;
				}
			if (y != p.getYear())
				assertEquals(p.getLengthOfYear(p.getYear()), p.getDayOfYear());
			assertEquals(y != p.getYear() ? 1 : p.getDayOfYear() + 1, c.getDayOfYear());
			p = c;
			}
		assertTrue(skipped > 10000);
		}

	@Test
	void lunarMonthBoundsMatchTheDays() {
		final HinduLunarCalendar z = new HinduLunarCalendar(F);
		// Leap month 1 of year 0, leap month 9 of 5105, and months 0 and 13 are all refused.
		assertThrows(IAE, () -> z.getFirstDayOfMonth(0, 1, true));
		assertThrows(IAE, () -> z.getLastDayOfMonth(5105, 9, true));
		assertThrows(IAE, () -> z.getLengthOfMonth(5105, 13, false));
		assertThrows(IAE, () -> z.getLengthOfMonth(5105, 0, false));
		HinduLunarCalendar p = z;
		int length = 1;
		for (int jd = F + 1; jd < N; jd++) {
			final HinduLunarCalendar c = new HinduLunarCalendar(jd);
			final int y = p.getYear(), m = p.getMonth();
			final boolean leap = p.isLeapMonth();
			// length counts the days of p's month; at a change, c's day must be its month's first,
			// p's day the old month's last, length its length, and one more day no date.
			if (c.getMonth() == m && c.isLeapMonth() == leap)
				length++;
			else {
				assertEquals(c.getDay(), c.getFirstDayOfMonth(c.getYear(), c.getMonth(), c.isLeapMonth()));
				assertEquals(p.getDay(), c.getLastDayOfMonth(y, m, leap));
				assertEquals(length, c.getLengthOfMonth(y, m, leap));
				assertFalse(c.isDate(y, m, p.getDay() + 1, leap));
				length = 1;
				}
			p = c;
			}
		}
  }
