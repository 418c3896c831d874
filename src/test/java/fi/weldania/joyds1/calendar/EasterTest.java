/*
 * Runs the Easter program and the Gregorian and Julian computi on fixed years and compares them
 * with expected dates.
 */
package fi.weldania.joyds1.calendar;

import static org.junit.jupiter.api.Assertions.*;

import fi.weldania.joyds1.calendar.test.TestEaster;

import org.junit.jupiter.api.Test;

class EasterTest {
	@Test
	void easterProgramPrintsBothComputi() {
		final String[] lines = Output.of(() -> TestEaster.main(new String[0])).split("\\R");
		// One line per year from 326 to 2005, each holding the year and two dates.
		assertEquals(1680, lines.length);
		assertEquals("326 0326-04-03 0326-04-10", lines[0]);
		assertEquals("2005 2005-04-18 2005-03-27", lines[1679]);
		}
	@Test
	void computiGiveTheKnownDates() {
		String gregorian = "";
		for (int year : new int[] { 2000, 2008, 2011, 2038, 1818, 1761 })
			gregorian += new GregorianEaster().get(year) + " ";
		assertEquals("2000-4-23 2008-3-23 2011-4-24 2038-4-25 1818-3-22 1761-3-22 ", gregorian);
		assertEquals("2000-4-17", new JulianEaster().get(2000).toString());
		// The Julian result for 2005 is converted, so the expected text is a Gregorian date.
		assertEquals("2005-5-1", new GregorianCalendar(new JulianEaster().get(2005)).toString());
		}
  }
