/*
 * Coptic calendar: every constructor hands the COPTIC epoch to the shared Coptic/Ethiopic
 * arithmetic before any set call, so conversions see the right J_FIRST.
 */
package fi.weldania.joyds1.calendar;

public class CopticCalendar extends CopticEthiopicCalendar {
	public CopticCalendar()   { 
		super(COPTIC); 
		set(getToday()); 
		}
	public CopticCalendar(int year, int month, int day) {
		super(COPTIC); 
		set(year, month, day); 
		}
	public CopticCalendar(int year, int doy) {
		super(COPTIC); 
		set(year, doy); 
		}
	public CopticCalendar(int jd)   { 
		super(COPTIC); 
		set(jd);   
		}
	public CopticCalendar(Calendar c) {
		super(COPTIC); 
		set(c); 
		}
  public CopticCalendar(java.util.GregorianCalendar c) {
		super(COPTIC); 
		set(c); 
		}
	/**
	 * jdn2date rejects days before this epoch.
	 */
	public static final int FIRST_JULIAN_DAY = COPTIC;
  @Override
  public int getFirstJulianDay() { return FIRST_JULIAN_DAY; }
  }
