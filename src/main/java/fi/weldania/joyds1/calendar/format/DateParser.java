/*
 * Turns scanner tokens into dates. parse uses read to split one date into parts according to the
 * form, converts each part with value, and checks the part count. It then calls the calendar's
 * five-argument or three-argument set, placing year, month and day by the letters of the What
 * name. Each failure throws DateParserException holding the parts read so far. Every call sets and
 * returns the same calendar object, so a caller keeps what it needs before parsing again.
 */
package fi.weldania.joyds1.calendar.format;

import fi.weldania.joyds1.calendar.Calendar;
import fi.weldania.joyds1.calendar.GregorianCalendar;

import java.util.Arrays;
import java.util.Locale;
import java.util.Scanner;

/**
 * Reads dates from a Scanner into a calendar. A trailing '.' or ',' on a token is ignored. The
 * What orders the three parts of every form but MAYAN.
 */
public class DateParser {
	/**
	 * Each name spells the order of year, month and day among the three parts, and parse looks up
	 * each letter's index in it.
	 */
	public enum What { YMD, YDM, MYD, MDY, DYM, DMY }
	/** 2004-01-31 */
	public static final int ISO = 0;
	/** 20040131 */
	public static final int ISO_SHORT = 1;
	/** 31.12.2004 */
	public static final int DOT = 2;
	/** baktun.katun.tun.uinal.kin */
	public static final int MAYAN = 3;
	/** Three tokens, the month by name. */
	private static final int NAMES = 4;

	public DateParser(Calendar calendar, Scanner scanner, int form, What what) {
		this(calendar, scanner, form, what, null);
		}
	/**
	 * months is non-null only for the NAMES form, and value then reads the part at the M position
	 * as a month name.
	 */
	private DateParser(Calendar calendar, Scanner scanner, int form, What what, String[] months) {
		this.calendar = calendar;
		this.scanner = scanner;
		this.form = form;
		this.what = what;
		this.months = months;
		}
	/**
	 * Day, month name, year.
	 */
	public static DateParser createEuropeanDateParser(Calendar calendar, Scanner scanner, Locale locale) {
		return createEuropeanDateParser(calendar, scanner, locale, What.DMY);
		}
	public static DateParser createEuropeanDateParser(Calendar calendar, Scanner scanner, Locale locale, What what) {
		return new DateParser(calendar, scanner, NAMES, what, new DateFormatSymbols(calendar, locale).getMonths());
		}
	/**
	 * October 31, 2004
	 */
	public static DateParser createUSDateParser(Calendar calendar, Scanner scanner, Locale locale) {
		return createEuropeanDateParser(calendar, scanner, locale, What.MDY);
		}
	/**
	 * 31. joulukuuta 2004
	 */
	public static DateParser createFinnishDateParser(Scanner scanner) {
		return createEuropeanDateParser(new GregorianCalendar(), scanner, Locale.forLanguageTag("fi-FI"));
		}
	/**
	 * Sets the calendar to the next date and returns it, or null when the text is used up.
	 */
	public Calendar parse() throws DateParserException {
		if (!scanner.hasNext())
			return null;
		final String[] parts = read();
		final int[] n = new int[parts.length];
		for (int i = 0; i < n.length; i++)
			n[i] = value(parts, i);
		// The count is checked only after every part has been converted, so a bad part is reported
		// before a wrong count.
		if (n.length != ((form == MAYAN) ? 5 : 3))
			throw new DateParserException("Wrong number of parts: " + String.join(" ", parts), parts);
		try {
			if (form == MAYAN)
				calendar.set(n[0], n[1], n[2], n[3], n[4]);
			else {
				final String order = what.name();
				// For example, DMY puts D at 0, M at 1 and Y at 2, so the parts 31, 12, 2004
				// become set(2004, 12, 31).
				calendar.set(n[order.indexOf('Y')], n[order.indexOf('M')], n[order.indexOf('D')]);
				}
			}
		catch (IllegalArgumentException e) {
			// set reports a non-date as IllegalArgumentException, and it is rethrown as the
			// checked DateParserException.
			throw new DateParserException("Not a date: " + e.getMessage(), parts);
			}
		return calendar;
		}

	private String[] read() {
		final String t = next();
		final int n = t.length();
		switch (form) {
		case ISO:
			return t.split("-");
		case ISO_SHORT:
			// The last four characters are the month and day, and the rest is the year: 20040131
			// gives 2004, 01, 31. A token of four characters or fewer stays whole and fails the
			// count check.
			return (n > 4) ? new String[] {t.substring(0, n - 4), t.substring(n - 4, n - 2), t.substring(n - 2)} : new String[] {t};
		case NAMES:
			final String[] parts = {t, null, null};
			int i = 1;
			// Reads up to two more tokens. If the text runs out early, the copy keeps only the
			// tokens read, so the count check reports it.
			while ((i < 3) && scanner.hasNext())
				parts[i++] = next();
			return Arrays.copyOf(parts, i);
		default:
			// DOT and MAYAN both split on dots; parse then expects three or five parts
			// respectively.
			return t.split("\\.");
			}
		}
	/**
	 * Drops one trailing period or comma, as in "31." or "October 31,".
	 */
	private String next() { return scanner.next().replaceFirst("[.,]$", ""); }
	private int value(String[] parts, int i) throws DateParserException {
		final String part = parts[i];
		if ((months != null) && (what.name().charAt(i) == 'M')) {
			// Matching ignores case and starts at index 1, because index 0 of the symbol arrays
			// holds no month.
			for (int m = 1; m < months.length; m++)
				if (months[m].equalsIgnoreCase(part))
					return m;
			// Only the parts before the failing one go into the exception.
			throw new DateParserException("Not a month name: " + part, Arrays.copyOf(parts, i));
			}
		try {
			return Integer.parseInt(part);
			}
		catch (NumberFormatException e) {
			throw new DateParserException("Not a number: " + part, Arrays.copyOf(parts, i));
			}
		}
	private final Calendar calendar;
	private final Scanner scanner;
	private final int form;
	private final What what;
	private final String[] months;
  }
