package fi.weldania.joyds1.calendar;

/**
 * The arithmetic Persian calendar: six months of 31 days, five of 30 and the last of 29, or 30 in
 * a leap year; 8 leap years in every 33, but year 1 is common, which puts 1 Farvardin 1383 on
 * 2004-03-20.
 */
public class PersianCalendar extends OldWorldCalendar {
	public PersianCalendar()   { this(getToday()); }
	public PersianCalendar(int year, int month, int day) { set(year, month, day); }
	public PersianCalendar(int year, int doy) { set(year, doy); }
	public PersianCalendar(int jd)   { set(jd);   }
	public PersianCalendar(Calendar c) { set(c); }
  public PersianCalendar(java.util.GregorianCalendar c) { set(c); }
	@Override
	protected void jdn2date(int n) {
		if (n < FIRST_JULIAN_DAY) throw new IllegalArgumentException("PersianCalendar jdn2date n=" + n);
		final int year = (33 * (n - FIRST_JULIAN_DAY) + 12089) / 12053;
		doy2date(year, n - date2jdn(year, 1, 1) + 1);
		}
	@Override
	protected int date2jdn(int year, int month, int day) {
		return FIRST_JULIAN_DAY + 365 * (year - 1) + (8 * year - 12) / 33 + getCumulativeDays(year, month - 1) + day - 1;
		}
	@Override
	protected int getCumulativeDays(int year, int month) {
		return (month <= 6) ? 31 * month : 30 * month + 6 - ((month == 12) && !isLeapYear(year) ? 1 : 0);
		}
	@Override
	public boolean isLeapYear(int year) { return (year > 1) && ((25 * year + 11) % 33 < 8); }
	@Override
	public int getLengthOfMonth(int year, int month) { return getCumulativeDays(year, month) - getCumulativeDays(year, month - 1); }
	public static final int FIRST_JULIAN_DAY = 1948321;
	@Override
	public int getFirstJulianDay() { return FIRST_JULIAN_DAY; }
  }
