/*
 * Bulgarian dates follow the Julian rules through 1916-03-31 and the Gregorian rules from
 * 1916-04-14, passed to GregorianCalendarGenerator as the switch; each constructor then sets the
 * day from its arguments.
 */
package fi.weldania.joyds1.calendar;

// Bulgaria adopted the Gregorian calendar in 1916: March 31 was followed by April 14.
public class BulgarianCalendar extends GregorianCalendarGenerator {
	/**
	 * Today from the Rome-switch GregorianCalendar, taken over through its Julian day number.
	 */
	public BulgarianCalendar()   { 
			this(getToday());
			}
	public BulgarianCalendar(int year, int month, int day) { 
			super(1916, 3, 31, 
							1916, 4, 14); set(year, month, day); 
			}
	public BulgarianCalendar(int year, int doy) { 
			super(1916, 3, 31, 
							1916, 4, 14); set(year, doy); 
			}
	public BulgarianCalendar(int jd)   { 
			super(1916, 3, 31, 
							1916, 4, 14); set(jd);   
			}
	public BulgarianCalendar(Calendar c) { 
			super(1916, 3, 31, 
							1916, 4, 14); set(c); 
			}
  public BulgarianCalendar(java.util.GregorianCalendar c) {
			super(1916, 3, 31, 
							1916, 4, 14); set(c); 
			}
  }
