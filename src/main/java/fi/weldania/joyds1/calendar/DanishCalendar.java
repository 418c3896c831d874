/*
 * Gregorian-style calendar built by the generator with the switch dates. Each constructor passes
 * the last old-style date and the first new-style date, then sets the date from fields, a day of
 * year, a day number or another calendar. The no-argument constructor delegates with getToday().
 */
package fi.weldania.joyds1.calendar;

// Denmark adopted the Gregorian calendar in 1700: February 18 was followed by March 1.
public class DanishCalendar extends GregorianCalendarGenerator {
	public DanishCalendar()   { 
			this(getToday());
			}
	public DanishCalendar(int year, int month, int day) { 
			super(1700, 2, 18, 
							1700, 3, 1); set(year, month, day); 
			}
	public DanishCalendar(int year, int doy) { 
			super(1700, 2, 18, 
							1700, 3, 1); set(year, doy); 
			}
	public DanishCalendar(int jd)   { 
			super(1700, 2, 18, 
							1700, 3, 1); set(jd);   
			}
	public DanishCalendar(Calendar c) { 
			super(1700, 2, 18, 
							1700, 3, 1); set(c); 
			}
  public DanishCalendar(java.util.GregorianCalendar c) {
			super(1700, 2, 18, 
							1700, 3, 1); set(c); 
			}
  }
