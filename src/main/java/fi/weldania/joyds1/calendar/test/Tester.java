/*
 * Runs the shared TestCalendar checks on EgyptianCalendar: a 3652500-day walk, 10000 years of date
 * combinations, and a per-day round trip over the same span.
 */
package fi.weldania.joyds1.calendar.test;

import fi.weldania.joyds1.calendar.Calendar;
import fi.weldania.joyds1.calendar.EgyptianCalendar;

class Tester {
	
	public static void main(String [] args) {
		
		System.out.println("EgyptianCalendar");
		
		int J0 = EgyptianCalendar.FIRST_JULIAN_DAY;
		
		Calendar c1 = new EgyptianCalendar(J0);
		Calendar c2 = new EgyptianCalendar(J0);
		
		// Read while c1 still sits on J0, before test1 receives it.
		int FIRST_YEAR = c1.getYear();

		System.out.println("test1");
		TestCalendar.test1(c1, c2, 3652500);

		System.out.println("test2");
		TestCalendar.test2(c1, c2, 10000, FIRST_YEAR);

		System.out.println("test3");	
		int L0 = J0 + 3652500;
		for (int i=J0; i<L0; i++)
		{
			c1 = new EgyptianCalendar(i);
			c2 = new EgyptianCalendar(i);				
			TestCalendar.test3(c1, c2);
		}
	}
	
}
