package fi.weldania.joyds1.calendar.format;

import fi.weldania.joyds1.calendar.ChineseCalendar;
import fi.weldania.joyds1.calendar.FinnishCalendar;
import fi.weldania.joyds1.calendar.GregorianCalendar;
import fi.weldania.joyds1.calendar.IslamicCalendar;
import fi.weldania.joyds1.calendar.MayanCalendar;
import org.junit.jupiter.api.Test;

import java.util.Locale;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

class DateFormatTest {
	@Test
	void patternLettersFormatTheCalendarsOwnFields() {
		assertEquals("1712-02-30 061 09 5 2346425 o'clock '",
			new SimpleDateFormat("yyyy-MM-dd DDD ww e J 'o''clock' ''").format(new FinnishCalendar(1712, 2, 30)));
		assertEquals("0+0+0+0+0 G9 8 Cumku(18) 4 Ahau(20)",
			new SimpleDateFormat("B+K+T+U+N A h HHH(HH) z ZZZ(ZZ)").format(new MayanCalendar(0, 0, 0, 0, 0)));
		assertEquals("78-22-11-20-no", new SimpleDateFormat("C-y-M-d-L").format(new ChineseCalendar(2453371)));
		assertThrows(IllegalArgumentException.class, () -> new SimpleDateFormat("yyyy-qq"));
		}
	@Test
	void isoWeekBelongsToTheYearOfItsThursday() {
		final SimpleDateFormat f = new SimpleDateFormat("YYYY-'W'ww-e J");
		assertEquals("2004-W53-5 2453371", f.format(new GregorianCalendar(2004, 12, 31)));
		assertEquals("2004-W53-6 2453372", f.format(new GregorianCalendar(2005, 1, 1)));
		assertEquals("2009-W01-1 2454830", f.format(new GregorianCalendar(2008, 12, 29)));
		}
	@Test
	void stylesTakeTheCalendarsOwnPatternOrTheGeneralOne() {
		assertEquals("Friday 31 December 2004",
			DateFormat.getInstance(0, Locale.ENGLISH).format(new GregorianCalendar(2004, 12, 31)));
		assertEquals("19 Dhu al-Qada 1425",
			DateFormat.getInstance(1, new IslamicCalendar(2453371), Locale.ENGLISH).format(new IslamicCalendar(2453371)));
		final MayanCalendar m = new MayanCalendar(2453371);
		assertEquals("12.19.11.16.8 4 Lamat 11 Kankin G4", DateFormat.getInstance(1, m).format(m));
		assertEquals("12.19.11.16.8", DateFormat.getInstance(3, m).format(m));
		}
	@Test
	void parseSetsTheGivenCalendarOrNamesTheBadText() {
		final FinnishCalendar f = new FinnishCalendar(1, 1, 1);
		assertSame(f, new SimpleDateFormat("d.O.y").parse("6.12.1917", f));
		assertEquals(2421569, f.getJulianDayNumber());
		final GregorianCalendar own = new GregorianCalendar(1, 1, 1);
		final DateFormat iso = new SimpleDateFormat("yyyy-MM-dd", own);
		assertEquals(2453371, iso.parse("2004-12-31", own).getJulianDayNumber());
		for (String bad : new String[] { "2004-13-45", "2004-12-x", "2004-12-31x", "2004/12/31" })
			assertEquals(bad + " is not a date.",
				assertThrows(IllegalArgumentException.class, () -> iso.parse(bad, f)).getMessage());
		assertEquals(2421569, f.getJulianDayNumber());
		assertEquals(2453371, own.getJulianDayNumber());
		}
  }
