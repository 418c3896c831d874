package fi.weldania.joyds1.calendar;

import java.lang.reflect.InvocationTargetException;

/**
 * Finds the calendar classes by their names and their localized names.
 */
public class CalendarFromString {
	private CalendarFromString() { }
	/**
	 * Simple class names of every concrete calendar class.
	 */
	public static String[] getCalendarNames() { return calendarNames.clone(); }
	/**
	 * The display names of getCalendarNames, in the same order.
	 */
	public static String[] getLocalizedCalendarNames() {
		final String[] names = new String[calendarNames.length];
		for (int i = 0; i < names.length; i++)
			names[i] = Resources.getString(calendarNames[i]);
		return names;
		}
	/**
	 * A new instance, set to today, of the calendar with this display name, or null. A calendar
	 * that cannot hold today (Nepali outside its table years) is set to its first day.
	 */
	public static Calendar getCalendarFromLocalizedName(String name) {
		for (int i = 0; i < calendarNames.length; i++)
			if (Resources.getString(calendarNames[i]).equals(name)) {
				try {
					final Class<?> c = Class.forName(PACKAGE + calendarNames[i]);
					try {
						return (Calendar) c.getDeclaredConstructor().newInstance();
						}
					catch (InvocationTargetException e) {
						return (Calendar) c.getDeclaredConstructor(int.class).newInstance(c.getField("FIRST_JULIAN_DAY").getInt(null));
						}
					}
				catch (ReflectiveOperationException e) {
					return null;
					}
				}
		return null;
		}
	private static final String PACKAGE = "fi.weldania.joyds1.calendar.";
	private static final String[] calendarNames = {
		"ArmenianCalendar", "BahaiCalendar", "BritishCalendar", "BulgarianCalendar", "ChineseCalendar",
		"CopticCalendar", "DanishCalendar", "EgyptianCalendar", "EthiopicCalendar", "FinnishCalendar",
		"FrenchRevolutionaryCalendar", "GregorianCalendar", "HebrewCalendar", "HinduLunarCalendar",
		"HinduSolarCalendar", "HungarianCalendar", "IslamicCalendar", "JulianCalendar", "MayanCalendar",
		"NepaliCalendar", "PersianCalendar", "PrussianCalendar", "SwissProtestantCalendar", "WorldCalendar" };
  }
