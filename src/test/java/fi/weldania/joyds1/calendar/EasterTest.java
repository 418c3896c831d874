package fi.weldania.joyds1.calendar;

import static org.junit.jupiter.api.Assertions.*;

import fi.weldania.joyds1.calendar.test.TestEaster;

import org.junit.jupiter.api.Test;

class EasterTest {
	@Test
	void easterProgramPrintsBothComputi() {
		final String[] lines = Output.of(() -> TestEaster.main(new String[0])).split("\\R");
		assertEquals(1680, lines.length);
		assertEquals("326 0326-04-03 0326-04-10", lines[0]);
		assertEquals("2005 2005-04-18 2005-03-27", lines[1679]);
		}
	@Test
	void easterIsASundayBetweenMarch22AndApril25() {
		assertEquals("2004-4-11", new GregorianEaster().get(2004).toString());
		for (int year = 1583; year < 3000; year++)
			for (Easter easter : new Easter[] { new GregorianEaster(), new JulianEaster() }) {
				final Calendar c = easter.get(year);
				assertEquals(7, c.getDayOfWeek());
				final int monthDay = 100 * c.getMonth() + c.getDay();
				assertTrue(monthDay >= 322 && monthDay <= 425, c.toString());
				}
		}
  }
