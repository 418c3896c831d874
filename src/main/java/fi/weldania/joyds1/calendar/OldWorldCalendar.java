package fi.weldania.joyds1.calendar;

/**
 * Arithmetic calendars whose years are made of months of known length: the subclass gives the
 * month lengths, their running totals and the conversions of a date and of a day of the year.
 */
public abstract class OldWorldCalendar extends YMD {
	protected abstract int date2jdn(int year, int month, int day);
	/**
	 * Finds the month from the running totals of the month lengths.
	 */
	protected void doy2date(int year, int doy) {
		if (!isDate(year, doy))
			throw new IllegalArgumentException(getClass().getSimpleName() + " doy2date year=" + year + " doy=" + doy);
		int month = 1;
		while (getCumulativeDays(year, month) < doy)
			month++;
		this.year = year;
		this.month = month;
		this.day = doy - getCumulativeDays(year, month - 1);
		}
	/**
	 * Days in months 1..month of the year; 0 for month 0.
	 */
	protected abstract int getCumulativeDays(int year, int month);
	@Override
	public abstract boolean isLeapYear(int year);
	@Override
	public abstract int getLengthOfMonth(int year, int month);
	@Override
	protected int date2jdn() { return date2jdn(year, month, day); }
	@Override
	public void set(int year, int doy) {
		doy2date(year, doy);
		jdn = date2jdn();
		}
	@Override
	public int getLengthOfYear(int year) { return getCumulativeDays(year, getLastMonthOfYear(year)); }
	@Override
	public int getDayOfYear() { return getCumulativeDays(year, month - 1) + day; }
  }
