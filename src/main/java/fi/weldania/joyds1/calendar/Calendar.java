/*
 * Base for every calendar here: the held day is the Julian day number jdn, which subclasses turn
 * into their own fields through jdn2date and back through date2jdn. Conversion between calendars
 * goes through jdn with set(Calendar), and the static Gregorian and Julian formulas give the
 * numbers for known dates. The members most calendars lack throw UnsupportedOperationException,
 * named after the concrete class.
 */
package fi.weldania.joyds1.calendar;

import java.util.Locale;

/**
 * A day in some calendar system, held as its Julian day number (noon-based, day 0 a Monday). The
 * members that only some calendars have throw UnsupportedOperationException here.
 */
public abstract class Calendar implements Comparable<Calendar> {
	public int getJulianDayNumber() { return jdn; }
	/**
	 * jdn2date runs first, so a day it rejects throws before jdn changes.
	 */
	public void set(int jd) { jdn2date(jd); jdn = jd; }
	public void set(Calendar c) { set(c.getJulianDayNumber()); }
	public void set(java.util.GregorianCalendar c) {
		set((int) (c.toZonedDateTime().toLocalDate().toEpochDay() + JDN_1970_01_01));
		}
	public void addDays(int days) { set(jdn + days); }
	@Override
	public int compareTo(Calendar c) { return Integer.compare(jdn, c.jdn); }
	/**
	 * 1 = Monday .. 7 = Sunday.
	 */
	public int getDayOfWeek() { return Math.floorMod(jdn, 7) + 1; }
	protected abstract void jdn2date(int jd);
	/**
	 * The no-argument form reads the subclass's own fields.
	 */
	protected abstract int date2jdn();
	public abstract int getFirstJulianDay();
	/**
	 * Returns true or throws, never returns false; the message includes the fields held.
	 */
	protected boolean ok(String message) {
		if (isDate(getYear(), getMonth(), getDay()))
			return true;
		else
			throw new IllegalArgumentException(message + ": year=" + getYear() + " month=" + getMonth() + " day=" + getDay());
		}
	@Override
	public String toString() { return getYear() + "-" + getMonth() + "-" + getDay(); }

	public int     getYear()      { throw unsupported(); }
	public int     getMonth()     { throw unsupported(); }
	public int     getDay()       { throw unsupported(); }
	public int     getDayOfYear() { throw unsupported(); }
	public void    set(int year, int month, int day) { throw unsupported(); }
	public void    set(int year, int doy) { throw unsupported(); }
	public boolean isDate(int year, int month, int day) { throw unsupported(); }
	public boolean isDate(int year, int doy) { throw unsupported(); }
	public int     getLengthOfMonth(int year, int month) { throw unsupported(); }
	public int     getLengthOfYear(int year) { throw unsupported(); }
	public boolean isLeapYear(int year) { throw unsupported(); }
	public int     getFirstMonthOfYear(int year) { return 1; }
	public int     getLastMonthOfYear(int year) { return 12; }

	public int     getCycle()    { throw unsupported(); }
	public boolean isLeapMonth() { throw unsupported(); }
	public int     getBaktun()   { throw unsupported(); }
	public int     getKatun()    { throw unsupported(); }
	public int     getTun()      { throw unsupported(); }
	public int     getUinal()    { throw unsupported(); }
	public int     getKin()      { throw unsupported(); }
	public void    set(int year, int month, int day, boolean leapMonth) { throw unsupported(); }
	public void    set(int cycle, int year, int month, int day, boolean leapMonth) { throw unsupported(); }
	public void    set(int baktun, int katun, int tun, int uinal, int kin) { throw unsupported(); }
	public boolean isDate(int year, int month, int day, boolean leapMonth) { throw unsupported(); }
	public boolean isDate(int cycle, int year, int month, int day, boolean leapMonth) { throw unsupported(); }
	public int     getLengthOfMonth(int year, int month, boolean leapMonth) { throw unsupported(); }
	public int     getLengthOfMonth(int cycle, int year, int month, boolean leapMonth) { throw unsupported(); }
	public int     getFirstDayOfMonth(int year, int month, boolean leapMonth) { throw unsupported(); }
	public int     getLastDayOfMonth(int year, int month, boolean leapMonth) { throw unsupported(); }
	public int     getFirstDayOfMonth(int cycle, int year, int month, boolean leapMonth) { throw unsupported(); }
	public int     getLastDayOfMonth(int cycle, int year, int month, boolean leapMonth) { throw unsupported(); }
	public int     getLengthOfYear(int cycle, int year) { throw unsupported(); }
	public int     getFirstMonthOfYear(int cycle, int year) { throw unsupported(); }
	public int     getLastMonthOfYear(int cycle, int year) { throw unsupported(); }

	/**
	 * Today in the default time zone.
	 */
	public static GregorianCalendar getToday() { return new GregorianCalendar(); }
	/**
	 * Today in the default time zone, wrapped as this package's GregorianCalendar; the locale only
	 * shapes the java.util calendar that is read.
	 */
	public static Calendar getInstance(Locale locale) { return new GregorianCalendar(new java.util.GregorianCalendar(locale)); }
	/**
	 * a modulo b in 1..b instead of 0..b-1.
	 */
	public static int amod(int a, int b) { return Math.floorMod(a - 1, b) + 1; }
	/**
	 * Proleptic Gregorian; year 0 is 1 BCE.
	 */
	public static int date2jdn_gregorian(int year, int month, int day) {
		// a is 1 for January and February, so the counted year runs from March and the leap day
		// falls last; 1970-01-01 gives a = 1, y = 6769, m = 10.
		final int a = (14 - month) / 12;
		final int y = year + 4800 - a;
		final int m = month + 12 * a - 3;
		// (153 m + 2) / 5 counts the days before month m of a March-based year, 306 for January;
		// for 1970-01-01 the sum is 1 + 306 + 2470685 + 1692 - 67 + 16 - 32045 = 2440588.
		return day + (153 * m + 2) / 5 + 365 * y + Math.floorDiv(y, 4) - Math.floorDiv(y, 100) + Math.floorDiv(y, 400) - 32045;
		}
	/**
	 * Proleptic Julian; year 0 is 1 BCE.
	 */
	public static int date2jdn_julian(int year, int month, int day) {
		final int a = (14 - month) / 12;
		final int y = year + 4800 - a;
		final int m = month + 12 * a - 3;
		// The same March-based count, with only the four-year leap rule and its own constant.
		return day + (153 * m + 2) / 5 + 365 * y + Math.floorDiv(y, 4) - 32083;
		}

	private UnsupportedOperationException unsupported() {
		// The message is the concrete class's simple name, showing which calendar lacks the
		// member.
		return new UnsupportedOperationException(getClass().getSimpleName());
		}
	/**
	 * Equals date2jdn_gregorian(1970, 1, 1); it is added to LocalDate epoch days.
	 */
	protected static final int JDN_1970_01_01 = 2440588;
	/**
	 * Kept in step with the subclass fields: set(int) stores it only after jdn2date succeeds.
	 */
	protected int jdn;
	}
