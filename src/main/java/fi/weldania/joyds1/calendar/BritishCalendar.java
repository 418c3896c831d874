package fi.weldania.joyds1.calendar;

// Great Britain and its colonies adopted the Gregorian calendar in 1752: September 2 was followed by September 14.
public class BritishCalendar extends GregorianCalendarGenerator {
	public BritishCalendar()   { 
			this(getToday());
			}
	public BritishCalendar(int year, int month, int day) { 
			super(1752, 9, 2, 
							1752, 9, 14); set(year, month, day); 
			}
	public BritishCalendar(int year, int doy) { 
			super(1752, 9, 2, 
							1752, 9, 14); set(year, doy); 
			}
	public BritishCalendar(int jd)   { 
			super(1752, 9, 2, 
							1752, 9, 14); set(jd);   
			}
	public BritishCalendar(Calendar c) { 
			super(1752, 9, 2, 
							1752, 9, 14); set(c); 
			}
  public BritishCalendar(java.util.GregorianCalendar c) {
			super(1752, 9, 2, 
							1752, 9, 14); set(c); 
			}
  }
