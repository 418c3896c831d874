/*
 * Runs Today for 31 Dec 2004 and checks that it prints 19 lines, including the listed calendar
 * dates. It also checks that an impossible date throws IllegalArgumentException.
 */
package fi.weldania.joyds1.calendar.util;

import static org.junit.jupiter.api.Assertions.*;

import fi.weldania.joyds1.calendar.Output;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class TodayTest {
	@Test
	void todayPrintsTheDayInEveryCalendar() {
		final List<String> lines = Arrays.asList(Output.of(() -> Today.main(new String[] { "2004-12-31" })).split("\\R"));
		assertEquals(19, lines.size());
		// containsAll checks the listed lines in any order and leaves the rest unchecked. The
		// message gives the whole output if a line is missing.
		assertTrue(lines.containsAll(Arrays.asList("Gregorian 2004-12-31", "Julian 2004-12-18", "Julian day number 2453371",
			"ISO week 2004-W53-5", "Islamic 19 Dhu al-Qada 1425", "Hebrew 19 Tevet 5765", "Mayan 12.19.11.16.8",
			"Nepali 16 Poush 2061", "World 2004-12-31")), lines.toString());
		// Month 13 and day 45 make no date.
		assertThrows(IllegalArgumentException.class, () -> Today.main(new String[] { "2004-13-45" }));
		}
  }
