package fi.weldania.joyds1.calendar.format;

import fi.weldania.joyds1.calendar.Calendar;
import fi.weldania.joyds1.calendar.Resources;

import java.util.Locale;
import java.util.MissingResourceException;

/**
 * Formats a calendar's date as text and reads it back. Styles 0..3 are those of java.text.DateFormat,
 * FULL, LONG, MEDIUM and SHORT; their patterns come from Resources, under the calendar's class name
 * when it has its own, else under DateFormat.
 */
public abstract class DateFormat {
	public abstract String format(Calendar c);
	/**
	 * Sets c to the day that text names and returns c.
	 */
	public abstract Calendar parse(String text, Calendar c);

	public static DateFormat getInstance(int style, Calendar c) { return getInstance(style, c, Locale.getDefault()); }
	public static DateFormat getInstance(int style, Locale locale) { return getInstance(style, Calendar.getInstance(locale), locale); }
	public static DateFormat getInstance(int style, Calendar c, Locale locale) {
		String pattern;
		try {
			pattern = Resources.getString(c.getClass().getSimpleName() + "." + STYLES[style]);
			}
		catch (MissingResourceException e) {
			pattern = Resources.getString("DateFormat." + STYLES[style]);
			}
		return new SimpleDateFormat(pattern, c, locale);
		}
	private static final String[] STYLES = { "FULL", "LONG", "MEDIUM", "SHORT" };
  }
