package fi.weldania.joyds1.calendar.format;

import static org.junit.jupiter.api.Assertions.*;

import fi.weldania.joyds1.calendar.Calendar;
import fi.weldania.joyds1.calendar.GregorianCalendar;
import fi.weldania.joyds1.calendar.MayanCalendar;
import fi.weldania.joyds1.calendar.format.DateParser.What;

import java.util.Locale;
import java.util.Scanner;

import org.junit.jupiter.api.Test;

class DateParserTest {
	private static DateParser uk(String text, What what) {
		return DateParser.createEuropeanDateParser(new GregorianCalendar(), new Scanner(text), Locale.UK, what);
		}
	private static DateParser parser(Calendar c, String text, int form, What what) {
		return new DateParser(c, new Scanner(text), form, what);
		}
	private static String all(DateParser p) throws DateParserException {
		final StringBuilder b = new StringBuilder();
		for (Calendar c; (c = p.parse()) != null; )
			b.append(c).append(' ');
		return b.toString().trim();
		}
	private static DateParserException fail(DateParser p) {
		return assertThrows(DateParserException.class, p::parse);
		}

	@Test
	void readsEveryForm() throws Exception {
		assertEquals("2004-12-31 2004-1-1",
			all(DateParser.createFinnishDateParser(new Scanner("31. joulukuuta 2004   1. TAMMIKUUTA 2004"))));
		assertEquals("2004-10-31", all(DateParser.createUSDateParser(new GregorianCalendar(), new Scanner("october 31, 2004"), Locale.US)));
		assertEquals("2004-1-22", all(uk("2004 22 January", What.YDM)));
		assertEquals("2004-1-31 2004-2-29", all(parser(new GregorianCalendar(), "2004-01-31 2004-02-29,", DateParser.ISO, What.YMD)));
		assertEquals("2004-1-31", all(parser(new GregorianCalendar(), "20040131", DateParser.ISO_SHORT, What.YMD)));
		assertEquals("2004-12-31 2004-12-1", all(parser(new GregorianCalendar(), "12.2004.31 12.2004.1.", DateParser.DOT, What.MYD)));
		assertEquals("1.2.3.4.5", all(parser(new MayanCalendar(), "1.2.3.4.5", DateParser.MAYAN, What.YMD)));
		}

	@Test
	void reportsThePartsReadBeforeTheBadOne() {
		assertArrayEquals(new String[] {"1", "January"}, fail(uk("1 January 200x", What.DMY)).getParsed());
		final DateParserException e = fail(uk("1 joulukuuta 2004", What.DMY));
		assertArrayEquals(new String[] {"1"}, e.getParsed());
		assertTrue(e.getMessage().contains("joulukuuta"));
		assertEquals(0, fail(uk("x January 2004", What.DMY)).size());
		}

	@Test
	void rejectsPartsThatMakeNoDate() {
		assertArrayEquals(new String[] {"31", "February", "2004"}, fail(uk("31 February 2004", What.DMY)).getParsed());
		assertEquals(2, fail(uk("1 January", What.DMY)).size());
		assertEquals(1, fail(parser(new GregorianCalendar(), "2004", DateParser.ISO_SHORT, What.YMD)).size());
		}
  }
