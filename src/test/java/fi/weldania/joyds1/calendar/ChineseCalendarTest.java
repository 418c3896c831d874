/*
 * Checks Chinese calendar readings as cycle, year, month, day and leap flag, their round trip back
 * to the Julian day, year lengths and the bounds of a leap month.
 */
package fi.weldania.joyds1.calendar;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class ChineseCalendarTest {
	@Test
	void chineseDaysAndLeapMonths() {
		assertEquals("78-22-11-20-false", new ChineseCalendar(2453371).toString());
		assertEquals("78-19-1-1-false", new ChineseCalendar(2451934).toString());
		assertEquals(2451934, new ChineseCalendar(78, 19, 1, 1, false).getJulianDayNumber());
		assertEquals(1, new ChineseCalendar(2451934).getDayOfYear());
		final Calendar leap = new ChineseCalendar(new GregorianCalendar(2006, 9, 1));
		assertEquals("78-24-7-9-true", leap.toString());
		assertEquals(leap.getJulianDayNumber(), new ChineseCalendar(78, 24, 7, 9, true).getJulianDayNumber());
		assertEquals(384, leap.getLengthOfYear(78, 22));
		assertEquals(354, leap.getLengthOfYear(78, 23));
		// Leap month 2 of year 22 ends on day 29, so day 30 of it must not be a date.
		final int short2004 = leap.getLastDayOfMonth(78, 22, 2, true);
		assertEquals(29, short2004);
		assertFalse(leap.isDate(78, 22, 2, 30, true));
		assertThrows(IllegalArgumentException.class, () -> new ChineseCalendar(ChineseCalendar.FIRST_JULIAN_DAY - 1));
		}
  }
