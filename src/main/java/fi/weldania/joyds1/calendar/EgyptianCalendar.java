/*
 * Egyptian civil calendar of 365-day years with no leap days: twelve 30-day months and a
 * thirteenth month of five days. The epoch J_FIRST is fixed per instance and defaults to
 * CENSORINUS_3. The constructors that take an epoch accept only the six listed constants. Day
 * numbers convert to a year and day of year, and doy2date then splits that into month and day.
 */
package fi.weldania.joyds1.calendar;

public class EgyptianCalendar extends OldWorldCalendar {
	public EgyptianCalendar()   { this(getToday()); }
	public EgyptianCalendar(int year, int month, int day) { 
		this(year, month, day, CENSORINUS_3); 
		}
	public EgyptianCalendar(int year, int doy) { 
		// The year/day-of-year and day-number constructors fix the default epoch without calling
		// checkEpoch.
		J_FIRST = CENSORINUS_3; 
		set(year, doy); 
		}
	public EgyptianCalendar(int jd)   { 
		J_FIRST = CENSORINUS_3;
		set(jd);   
		}
	public EgyptianCalendar(Calendar        c) { this(c, CENSORINUS_3); }
	public EgyptianCalendar(java.util.GregorianCalendar c) { this(c, CENSORINUS_3); }
	public EgyptianCalendar(int year, int month, int day, int epoch) {
		J_FIRST = epoch;
		checkEpoch(epoch);
		set(year, month, day);
		}
	public EgyptianCalendar(Calendar c, int epoch) {
		J_FIRST = epoch;
		checkEpoch(epoch);
		set(c);
		}
	public EgyptianCalendar(java.util.GregorianCalendar c, int epoch) {
		J_FIRST = epoch;
		checkEpoch(epoch);
		set(c);
		}
	@Override
	protected void jdn2date(int n) {
		if (n < J_FIRST) throw new IllegalArgumentException("EgyptianCalendar jdn2date (int n)");
		// Example: n = J_FIRST + 400 gives y = 1 and day of year 36, which is year 2, month 2, day
		// 6.
		final int d = n - J_FIRST;
		final int y = d / 365;
		doy2date(y+1, d - 365 * y + 1);
		}
  @Override
  protected int date2jdn(int year, int month, int day) {
    // Inverse of jdn2date: year 2, month 2, day 6 gives J_FIRST - 1 + 365 + 30 + 6 = J_FIRST +
    // 400.
    return J_FIRST - 1 + 365 * (year-1) + getCumulativeDays(year, month-1) + day; 
		}
	@Override
	protected void doy2date(int year, int doy) {
		// The day of year is checked before splitting, and the resulting date is checked again
		// afterwards.
		if (!isDate(year, doy))
			throw new IllegalArgumentException("doy2date year=" + year + " doy=" + doy);
		this.year = year;
    this.month = (doy - 1) / 30 +1;
    this.day = doy - getCumulativeDays(year, month - 1);
		if (!isDate(this.year, this.month, this.day))
			throw new IllegalArgumentException("EgyptianCalendar doy2date this.year=" + this.year + " this.month=" + month + " this.day=" + day + " doy=" + doy);
		}
  @Override
  protected int getCumulativeDays(int year, int month) { return month < 13 ? (30 * month) : 365; }
  @Override
  public boolean isLeapYear(int year) { return false;                         }
	@Override
	public int     getLengthOfMonth(int year, int month) { return (month < 13) ? 30 : 5; }
  @Override
  public int     getLastMonthOfYear(int year) { return 13; }
  @Override
  public int     getDayOfWeek() { return amod(getDay(), 10); }
	private final void checkEpoch(int epoch) {
		if ( 
				(epoch != PSAMETIK) &&
				(epoch != NABONASSAR) &&
				(epoch != CENSORINUS) &&
				(epoch != CENSORINUS_1) &&
				(epoch != CENSORINUS_2) &&
				(epoch != CENSORINUS_3)
		   )
			throw new IllegalArgumentException("checkEpoch epoch=" + epoch);
		}
	public static final int PSAMETIK   = date2jdn_julian(-663, 2, 5);
	public static final int NABONASSAR = date2jdn_julian(-746, 2, 26);
	public static final int CENSORINUS = date2jdn_julian(139, 7, 20);
	/**
	 * 533265 is 1461 years of 365 days; the next two constants step back two and three such spans.
	 */
	public static final int CENSORINUS_1 = CENSORINUS - 533265;
	public static final int CENSORINUS_2 = CENSORINUS - 1066530;
	public static final int CENSORINUS_3 = CENSORINUS - 1599795;
	private final int J_FIRST;
  /**
   * Reported regardless of which epoch an instance uses.
   */
  public static final int FIRST_JULIAN_DAY = CENSORINUS_3;
  @Override
  public int getFirstJulianDay() { return FIRST_JULIAN_DAY; }
  }
