package fi.weldania.joyds1.calendar;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * The texts of the calendars and programs, from the bundle fi/weldania/joyds1/calendar/Resources.
 */
public class Resources {
	private Resources() { }
	public static String getString(String key) { return bundle.getString(key); }
	/**
	 * The text of key with {0}, {1}, ... replaced by args.
	 */
	public static String getString(String key, Object... args) { return MessageFormat.format(getString(key), args); }
	private static final ResourceBundle bundle = ResourceBundle.getBundle("fi.weldania.joyds1.calendar.Resources");
  }
