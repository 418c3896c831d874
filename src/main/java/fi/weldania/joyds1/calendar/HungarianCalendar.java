/*
 * Sets up a Gregorian-switch calendar for Hungary. Each constructor that takes a date passes the
 * last Julian day, 1587-10-21, and the first Gregorian day, 1587-11-01, to the superclass before
 * setting that date.
 */
package fi.weldania.joyds1.calendar;

// Hungary adopted the Gregorian calendar in 1587: October 21 was followed by November 1.
public class HungarianCalendar extends GregorianCalendarGenerator {
	/**
	 * Delegates to the constructor that matches getToday()'s type, so the switch dates are set
	 * there as well.
	 */
	public HungarianCalendar()   { 
			this(getToday());
			}
	public HungarianCalendar(int year, int month, int day) { 
			super(1587, 10, 21, 
							1587, 11, 1); set(year, month, day); 
			}
	public HungarianCalendar(int year, int doy) { 
			super(1587, 10, 21, 
							1587, 11, 1); set(year, doy); 
			}
	public HungarianCalendar(int jd)   { 
			super(1587, 10, 21, 
							1587, 11, 1); set(jd);   
			}
	public HungarianCalendar(Calendar c) { 
			super(1587, 10, 21, 
							1587, 11, 1); set(c); 
			}
  public HungarianCalendar(java.util.GregorianCalendar c) {
			super(1587, 10, 21, 
							1587, 11, 1); set(c); 
			}
  }
