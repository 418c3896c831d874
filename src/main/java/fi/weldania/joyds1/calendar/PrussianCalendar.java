/*
 * Sets up a Gregorian-switch calendar for Prussia. Each constructor that takes a date passes the
 * last Julian day, 1610-08-22, and the first Gregorian day, 1610-09-02, to the superclass before
 * setting that date.
 */
package fi.weldania.joyds1.calendar;

// Prussia adopted the Gregorian calendar in 1610: August 22 was followed by September 2.
public class PrussianCalendar extends GregorianCalendarGenerator {
	public PrussianCalendar()   { 
			// Delegates to the constructor that matches getToday()'s type, so the switch dates are
			// set there too.
			this(getToday());
			}
	public PrussianCalendar(int year, int month, int day) { 
			super(1610, 8, 22, 
							1610, 9, 2); set(year, month, day); 
			}
	public PrussianCalendar(int year, int doy) { 
			super(1610, 8, 22, 
							1610, 9, 2); set(year, doy); 
			}
	public PrussianCalendar(int jd)   { 
			super(1610, 8, 22, 
							1610, 9, 2); set(jd);   
			}
	public PrussianCalendar(Calendar c) { 
			super(1610, 8, 22, 
							1610, 9, 2); set(c); 
			}
  public PrussianCalendar(java.util.GregorianCalendar c) {
			super(1610, 8, 22, 
							1610, 9, 2); set(c); 
			}
  }
