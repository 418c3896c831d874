/*
 * Ethiopic calendar: every constructor hands the ETHIOPIC epoch to the shared Coptic/Ethiopic
 * arithmetic before any set call, so conversions see the right J_FIRST.
 */
package fi.weldania.joyds1.calendar;

public class EthiopicCalendar extends CopticEthiopicCalendar {
	public EthiopicCalendar() {
		super(ETHIOPIC); 
		set(getToday()); 
		}
	public EthiopicCalendar(int year, int month, int day) {
		super(ETHIOPIC); 
		set(year, month, day); 
		}
	public EthiopicCalendar(int year, int doy) { 
		super(ETHIOPIC); 
		set(year, doy); 
		}
	public EthiopicCalendar(int jd)  { 
		super(ETHIOPIC); 
		set(jd);   
		}
	public EthiopicCalendar(Calendar c) { 
		super(ETHIOPIC); 
		set(c); 
		}
  public EthiopicCalendar(java.util.GregorianCalendar c) { 
		super(ETHIOPIC); 
		set(c); 
		}
	/**
	 * jdn2date rejects days before this epoch.
	 */
	public static final int FIRST_JULIAN_DAY = ETHIOPIC;
  @Override
  public int getFirstJulianDay() { return FIRST_JULIAN_DAY; }
  }
