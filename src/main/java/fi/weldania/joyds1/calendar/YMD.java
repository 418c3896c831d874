package fi.weldania.joyds1.calendar;

/**
 * A calendar of years, months and days.
 */
public abstract class YMD extends Calendar {
	@Override
	public int getYear()  { return year; }
	@Override
	public int getMonth() { return month; }
	@Override
	public int getDay()   { return day; }
	/**
	 * Steps back a month at a time to the first day of the year and returns to this day.
	 * Calendars with a formula override it.
	 */
	@Override
	public int getDayOfYear() {
		final int saved = jdn;
		final int thisYear = year;
		int first = saved - day + 1;
		try {
			set(first - 1);
			while (year == thisYear) {
				first = jdn - day + 1;
				set(first - 1);
				}
			}
		finally {
			set(saved);
			}
		return saved - first + 1;
		}
	/**
	 * A non-date leaves the calendar as it was.
	 */
	@Override
	public void set(int year, int month, int day) {
		final int oldYear = this.year, oldMonth = this.month, oldDay = this.day;
		this.year = year;
		this.month = month;
		this.day = day;
		try {
			ok("set");
			}
		catch (IllegalArgumentException e) {
			this.year = oldYear;
			this.month = oldMonth;
			this.day = oldDay;
			throw e;
			}
		jdn = date2jdn();
		}
	/**
	 * Months run from getFirstMonthOfYear to getLastMonthOfYear; a calendar whose year wraps
	 * around its month numbers overrides this.
	 */
	@Override
	public boolean isDate(int year, int month, int day) {
		return (month >= getFirstMonthOfYear(year)) && (month <= getLastMonthOfYear(year)) &&
			(day >= 1) && (day <= getLengthOfMonth(year, month));
		}
	@Override
	public boolean isDate(int year, int doy) { return (doy >= 1) && (doy <= getLengthOfYear(year)); }
	protected int year;
	protected int month;
	protected int day;
  }
