/*
 * Stores a long-count date as five fields plus its Julian day number. jdn2date splits the days
 * since the correlation day into units of 144000, 7200, 360 and 20 days, and date2jdn sums them
 * back. The haab, tzolkin and lord-of-the-night values come from the same day count. The
 * correlation defaults to FIRST_JULIAN_DAY, and only the six-argument constructor changes it.
 */
package fi.weldania.joyds1.calendar;

/**
 * The Mayan long count baktun.katun.tun.uinal.kin, with the haab, the tzolkin and the lords of the
 * night. The correlation is the day number of 0.0.0.0.0; the cycles count from that day, so they
 * do not depend on it.
 */
public class MayanCalendar extends Calendar {
	public MayanCalendar()   { this(getToday()); }
	public MayanCalendar(int jd)   { set(jd);   }
	public MayanCalendar(Calendar c) { set(c); }
  public MayanCalendar(java.util.GregorianCalendar c) { set(c); }
	public MayanCalendar(int baktun, int katun, int tun, int uinal, int kin) { set(baktun, katun, tun, uinal, kin); }
	public MayanCalendar(int baktun, int katun, int tun, int uinal, int kin, int correlation) {
		// This must come before set, because date2jdn adds the correlation to the day count.
		this.correlation = correlation;
		set(baktun, katun, tun, uinal, kin);
		}
	@Override
	protected void jdn2date(int n) {
		// For example, d = 1872000 splits into 13, 0, 0, 0, 0, which is 13.0.0.0.0. Baktun is not
		// reduced modulo anything, so it can exceed 19.
		final int d = n - correlation;
		if (d < 0) throw new IllegalArgumentException("MayanCalendar jdn2date n=" + n);
		baktun = d / 144000;
		katun = d / 7200 % 20;
		tun = d / 360 % 20;
		uinal = d / 20 % 18;
		kin = d % 20;
		}
	@Override
	protected int date2jdn() { return correlation + baktun * 144000 + katun * 7200 + tun * 360 + uinal * 20 + kin; }
	@Override
	public void set(int baktun, int katun, int tun, int uinal, int kin) {
		// Katun, tun and kin must be 0..19 and uinal 0..17. Baktun only has to be non-negative.
		if ((baktun < 0) || (katun < 0) || (katun > 19) || (tun < 0) || (tun > 19) || (uinal < 0) || (uinal > 17) || (kin < 0) || (kin > 19))
			throw new IllegalArgumentException("MayanCalendar set " + baktun + "." + katun + "." + tun + "." + uinal + "." + kin);
		this.baktun = baktun;
		this.katun = katun;
		this.tun = tun;
		this.uinal = uinal;
		this.kin = kin;
		jdn = date2jdn();
		}
	@Override
	public int getBaktun() { return baktun; }
	@Override
	public int getKatun()  { return katun; }
	@Override
	public int getTun()    { return tun; }
	@Override
	public int getUinal()  { return uinal; }
	@Override
	public int getKin()    { return kin; }
	/**
	 * 0..19 in the haab month.
	 */
	public int getHaabDay()   { return (days() + 348) % 365 % 20; }
	/**
	 * 1 = Pop .. 19 = Uayeb.
	 */
	public int getHaabMonth() { return (days() + 348) % 365 / 20 + 1; }
	public int getTzolkinNumber() { return amod(days() + 4, 13); }
	/**
	 * 1 = Imix .. 20 = Ahau.
	 */
	public int getTzolkinDay()    { return amod(days() + 20, 20); }
	public int getLordOfTheNight() { return amod(days(), 9); }
	/**
	 * The haab, tzolkin and lord-of-the-night getters all start from this count. At day 0 the haab
	 * getters see 348, which gives month 348 / 20 + 1 = 18 and day 348 % 20 = 8.
	 */
	private int days() { return jdn - correlation; }
	@Override
	public String toString() { return baktun + "." + katun + "." + tun + "." + uinal + "." + kin; }
	public static final int FIRST_JULIAN_DAY = 584283;
	@Override
	public int getFirstJulianDay() { return correlation; }
	private int correlation = FIRST_JULIAN_DAY;
	private int baktun, katun, tun, uinal, kin;
  }
