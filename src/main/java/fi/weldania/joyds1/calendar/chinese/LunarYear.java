package fi.weldania.joyds1.calendar.chinese;

import com.ibm.icu.util.TimeZone;
import com.ibm.icu.util.ULocale;

import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The Chinese months of one Gregorian year, from ICU4J's Chinese calendar. Day numbers are
 * Julian day numbers, as ICU's JULIAN_DAY field counts them in the GMT zone.
 */
public class LunarYear {
	/**
	 * Day numbers of the month starts from January 1 to December 31.
	 */
	public Vector<Double> vmoons;
	/**
	 * The month numbers of vmoons; a leap month is its number + 0.5.
	 */
	public Vector<Double> vmonth;
	/**
	 * The month in progress on January 1, and the day number of its start.
	 */
	public double lastmon, lastnew;

	/**
	 * Loads the months of the Gregorian year and returns the value of its leap month, or 0.
	 */
	public double lunarYear(int gregorianYear) {
		final LunarYear year = years.computeIfAbsent(gregorianYear, LunarYear::compute);
		vmoons = year.vmoons;
		vmonth = year.vmonth;
		lastmon = year.lastmon;
		lastnew = year.lastnew;
		for (Double month : vmonth)
			if (month != Math.floor(month))
				return month;
		return 0;
		}

	private static LunarYear compute(int gregorianYear) {
		final com.ibm.icu.util.ChineseCalendar chinese = new com.ibm.icu.util.ChineseCalendar(TimeZone.GMT_ZONE, ULocale.ROOT);
		final int first = fi.weldania.joyds1.calendar.Calendar.date2jdn_gregorian(gregorianYear, 1, 1);
		final int last = fi.weldania.joyds1.calendar.Calendar.date2jdn_gregorian(gregorianYear, 12, 31);
		final LunarYear year = new LunarYear();
		year.vmoons = new Vector<Double>();
		year.vmonth = new Vector<Double>();
		year.lastnew = first - dayOfMonth(chinese, first) + 1;
		year.lastmon = month(chinese, first);
		// A month has 29 or 30 days.
		for (int start = (int) year.lastnew + 29; start <= last; start += 29) {
			if (dayOfMonth(chinese, start) != 1)
				start++;
			if (start >= first) {
				year.vmoons.add((double) start);
				year.vmonth.add(month(chinese, start));
				}
			}
		if (year.lastnew == first) {
			year.vmoons.add(0, (double) first);
			year.vmonth.add(0, year.lastmon);
			}
		return year;
		}
	private static int dayOfMonth(com.ibm.icu.util.ChineseCalendar chinese, int jd) {
		chinese.set(com.ibm.icu.util.Calendar.JULIAN_DAY, jd);
		return chinese.get(com.ibm.icu.util.Calendar.DAY_OF_MONTH);
		}
	private static double month(com.ibm.icu.util.ChineseCalendar chinese, int jd) {
		chinese.set(com.ibm.icu.util.Calendar.JULIAN_DAY, jd);
		return chinese.get(com.ibm.icu.util.Calendar.MONTH) + 1 + 0.5 * chinese.get(com.ibm.icu.util.Calendar.IS_LEAP_MONTH);
		}
	private static final Map<Integer, LunarYear> years = new ConcurrentHashMap<Integer, LunarYear>();
  }
