/*
 * Dates follow the Julian rules through 1582-10-04 and the Gregorian rules from 1582-10-15, as set
 * up in GregorianCalendarGenerator; each constructor passes that switch, then sets the day.
 */
package fi.weldania.joyds1.calendar;

// The Gregorian calendar as Rome adopted it: 1582-10-04 was followed by 1582-10-15.
public class GregorianCalendar extends GregorianCalendarGenerator {
	public GregorianCalendar()   { 
			// Does not use getToday(), because getToday() itself calls this constructor.
			this(new java.util.GregorianCalendar());
			}
	public GregorianCalendar(int year, int month, int day) { 
			super(1582, 10, 4, 
							1582, 10, 15); set(year, month, day); 
			}
	public GregorianCalendar(int year, int doy) { 
			super(1582, 10, 4, 
							1582, 10, 15); set(year, doy); 
			}
	public GregorianCalendar(int jd)   { 
			super(1582, 10, 4, 
							1582, 10, 15); set(jd);   
			}
	public GregorianCalendar(Calendar c) { 
			super(1582, 10, 4, 
							1582, 10, 15); set(c); 
			}
  public GregorianCalendar(java.util.GregorianCalendar c) {
			super(1582, 10, 4, 
							1582, 10, 15); set(c); 
			}
  }
