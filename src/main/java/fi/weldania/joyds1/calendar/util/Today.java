/*
 * Prints one date in each supported calendar system: today, or the yyyy-MM-dd date given as the
 * only argument. main converts the date by constructing each calendar from it. The two show
 * helpers format it either with a pattern read from the resources or with a predefined style; the
 * style form prints the localized calendar name in front.
 */
package fi.weldania.joyds1.calendar.util;

import fi.weldania.joyds1.calendar.ArmenianCalendar;
import fi.weldania.joyds1.calendar.BahaiCalendar;
import fi.weldania.joyds1.calendar.Calendar;
import fi.weldania.joyds1.calendar.CopticCalendar;
import fi.weldania.joyds1.calendar.EthiopicCalendar;
import fi.weldania.joyds1.calendar.FrenchRevolutionaryCalendar;
import fi.weldania.joyds1.calendar.HebrewCalendar;
import fi.weldania.joyds1.calendar.HinduLunarCalendar;
import fi.weldania.joyds1.calendar.HinduSolarCalendar;
import fi.weldania.joyds1.calendar.IslamicCalendar;
import fi.weldania.joyds1.calendar.JulianCalendar;
import fi.weldania.joyds1.calendar.MayanCalendar;
import fi.weldania.joyds1.calendar.NepaliCalendar;
import fi.weldania.joyds1.calendar.PersianCalendar;
import fi.weldania.joyds1.calendar.Resources;
import fi.weldania.joyds1.calendar.WorldCalendar;
import fi.weldania.joyds1.calendar.format.DateFormat;
import fi.weldania.joyds1.calendar.format.SimpleDateFormat;

/**
 * This program shows today's date (or an arbitrarily chosen date)
 * using each calendar system.
 */

public class Today {

    public static void main(String[] args) {
	Calendar today = Calendar.getToday();

	// With any other number of arguments, today's date is used.
	if (args.length == 1) { // argument is date in yyyy-MM-dd format
	    DateFormat f = new SimpleDateFormat("yyyy-MM-dd");
	    today = f.parse(args[0], today);
	}

	System.out.println(Resources.getString("today"));

	show(today, "GregorianCalendar", 3);
	show(new JulianCalendar(today), "JulianCalendar", 3);

	// These two lines format the Gregorian date with resource patterns instead of a named calendar
	// style.
	show(today, "JulianDayNumber");
	show(today, "ISOweek");

	show(new IslamicCalendar(today), "IslamicCalendar", 1);
	show(new PersianCalendar(today), "PersianCalendar", 1);

	show(new HebrewCalendar(today), "HebrewCalendar", 1);
	show(new ArmenianCalendar(today), "ArmenianCalendar", 3);
	show(new CopticCalendar(today), "CopticCalendar", 1);
	show(new EthiopicCalendar(today), "EthiopicCalendar", 1);
	show(new HinduLunarCalendar(today), "HinduLunarCalendar", 1);
	show(new HinduSolarCalendar(today), "HinduSolarCalendar", 1);
	show(new BahaiCalendar(today), "BahaiCalendar", 3);
	show(new FrenchRevolutionaryCalendar(today), "FrenchRevolutionaryCalendar", 3);
	show(new MayanCalendar(today), "MayanCalendar", 3);
	// A blank line separates the last two calendars from the rest.
	System.out.println("");

	show(new NepaliCalendar(today), "NepaliCalendar", 1);
	show(new WorldCalendar(today), "WorldCalendar", 3);
    }

    private static void show(Calendar calendar, String key) {
	// The resource value for key is the format pattern itself, so no calendar name is printed.
	DateFormat f = new SimpleDateFormat(Resources.getString(key),
					    calendar);

	System.out.println(f.format(calendar));
    }

    private static void show(Calendar calendar, String calendarName, int style) {
	// The style number picks a predefined format; the callers here pass 1 or 3.
	DateFormat f = DateFormat.getInstance(style, calendar);

	System.out.println(Resources.getString(calendarName) + " " +
			   f.format(calendar));
    }
}
