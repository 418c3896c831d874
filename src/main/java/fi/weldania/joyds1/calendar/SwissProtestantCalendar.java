/*
 * Sets up a Gregorian-switch calendar for the Protestant Swiss cantons. Each constructor that
 * takes a date passes the last Julian day, 1700-12-31, and the first Gregorian day, 1701-01-12, to
 * the superclass before setting that date.
 */
package fi.weldania.joyds1.calendar;

// The Protestant Swiss cantons adopted the Gregorian calendar in 1701: 1700-12-31 was followed by 1701-01-12.
public class SwissProtestantCalendar extends GregorianCalendarGenerator {
	public SwissProtestantCalendar()   { 
			// Delegates to the constructor that matches getToday()'s type, so the switch dates are
			// set there too.
			this(getToday());
			}
	public SwissProtestantCalendar(int year, int month, int day) { 
			super(1700, 12, 31, 
							1701, 1, 12); set(year, month, day); 
			}
	public SwissProtestantCalendar(int year, int doy) { 
			super(1700, 12, 31, 
							1701, 1, 12); set(year, doy); 
			}
	public SwissProtestantCalendar(int jd)   { 
			super(1700, 12, 31, 
							1701, 1, 12); set(jd);   
			}
	public SwissProtestantCalendar(Calendar c) { 
			super(1700, 12, 31, 
							1701, 1, 12); set(c); 
			}
  public SwissProtestantCalendar(java.util.GregorianCalendar c) {
			super(1700, 12, 31, 
							1701, 1, 12); set(c); 
			}
  }
