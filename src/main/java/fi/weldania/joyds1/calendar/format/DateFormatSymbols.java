package fi.weldania.joyds1.calendar.format;

import fi.weldania.joyds1.calendar.Calendar;
import fi.weldania.joyds1.calendar.EgyptianCalendar;
import fi.weldania.joyds1.calendar.GregorianCalendarGenerator;
import fi.weldania.joyds1.calendar.JulianCalendar;
import fi.weldania.joyds1.calendar.Resources;
import fi.weldania.joyds1.calendar.WorldCalendar;

import java.util.Locale;
import java.util.MissingResourceException;

/**
 * Month and weekday names of a calendar. The Julian and Gregorian calendars and the World
 * calendar take them from the locale, the others their month names from Resources; where neither
 * has names, the numbers stand in. Arrays are indexed by month number and by getDayOfWeek().
 */
public class DateFormatSymbols {
	public DateFormatSymbols(Calendar calendar) { this(calendar, Locale.getDefault()); }
	public DateFormatSymbols(Calendar calendar, Locale locale) {
		this.locale = locale;
		final java.text.DateFormatSymbols symbols = java.text.DateFormatSymbols.getInstance(locale);
		final String name = calendar.getClass().getSimpleName();
		if ((calendar instanceof GregorianCalendarGenerator) || (calendar instanceof JulianCalendar) ||
		    (calendar instanceof WorldCalendar)) {
			months = fromOne(symbols.getMonths());
			shortMonths = fromOne(symbols.getShortMonths());
			}
		else
			months = shortMonths = names(name + ".months", 20);
		if (calendar instanceof EgyptianCalendar)
			weekdays = shortWeekdays = numbers(10);
		else {
			weekdays = mondayFirst(symbols.getWeekdays());
			shortWeekdays = mondayFirst(symbols.getShortWeekdays());
			}
		haabMonths = names("MayanCalendar.haab", 19);
		tzolkinDays = names("MayanCalendar.tzolkin", 20);
		}
	public Locale getLocale()          { return locale; }
	/**
	 * Indexed by month number.
	 */
	public String[] getMonths()        { return months.clone(); }
	public String[] getShortMonths()   { return shortMonths.clone(); }
	/**
	 * Indexed by getDayOfWeek(): 1 = Monday .. 7 = Sunday, and the ten days of an Egyptian decade.
	 */
	public String[] getWeekdays()      { return weekdays.clone(); }
	public String[] getShortWeekdays() { return shortWeekdays.clone(); }
	/**
	 * Mayan haab months 1..19 and tzolkin days 1..20.
	 */
	public String[] getHaabMonths()    { return haabMonths.clone(); }
	public String[] getTzolkinDays()   { return tzolkinDays.clone(); }

	/**
	 * The comma-separated list under key from index 1 on, or the numbers 0..last.
	 */
	private static String[] names(String key, int last) {
		try {
			return (" ," + Resources.getString(key)).split(",");
			}
		catch (MissingResourceException e) {
			return numbers(last);
			}
		}
	private static String[] numbers(int last) {
		final String[] numbers = new String[last + 1];
		for (int i = 0; i <= last; i++)
			numbers[i] = Integer.toString(i);
		return numbers;
		}
	private static String[] fromOne(String[] names) {
		final String[] shifted = new String[13];
		shifted[0] = "";
		System.arraycopy(names, 0, shifted, 1, 12);
		return shifted;
		}
	/**
	 * java.text counts Sunday = 1 .. Saturday = 7.
	 */
	private static String[] mondayFirst(String[] names) {
		final String[] days = new String[8];
		days[0] = "";
		for (int i = 1; i <= 7; i++)
			days[i] = names[i % 7 + 1];
		return days;
		}
	private final Locale locale;
	private final String[] months;
	private final String[] shortMonths;
	private final String[] weekdays;
	private final String[] shortWeekdays;
	private final String[] haabMonths;
	private final String[] tzolkinDays;
  }
