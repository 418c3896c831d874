/*
 * Exercises HinduLunarCalendar by converting dates along several routes and checking that the
 * results agree. The shared compare helper checks two calendars' year, month, day, day of year,
 * Julian day number and leap-month flag, and throws at the first mismatch after printing both
 * dates through the static format f. test1 walks day by day, test2 walks every valid year, month,
 * leap and day combination, and test3 checks a single date. Each of them rebuilds c2 from c1
 * through the month fields, the day of year, the Julian day number or a GregorianCalendar copy.
 * main starts with the month-boundary scan of testMonthCalculations and then calls System.exit(0).
 */
package fi.weldania.joyds1.calendar.test;

import fi.weldania.joyds1.calendar.Calendar;
import fi.weldania.joyds1.calendar.GregorianCalendar;
import fi.weldania.joyds1.calendar.HinduLunarCalendar;
import fi.weldania.joyds1.calendar.format.DateFormat;
import fi.weldania.joyds1.calendar.format.SimpleDateFormat;

public class TestHinduLunarCalendar {
	
    public static void main(String[] args) 
    {
		try 
		{
			// Scans month boundaries for years 0 to 1,000,000 and prints only the irregular
			// months.
			testMonthCalculations();
			System.exit(0);

		    int N = 100;						// test range in years 
			Calendar c1 = new HinduLunarCalendar(HinduLunarCalendar.FIRST_JULIAN_DAY);
			Calendar c2 = new HinduLunarCalendar(HinduLunarCalendar.FIRST_JULIAN_DAY);     	

			System.out.println("test1");
			// 36525 days is 100 years of 365.25 days, which matches N.
			test1(c1, c2, 36525);

			// Fresh instances are needed because test1 left c1 36525 days past its start.
			c1 = new HinduLunarCalendar(HinduLunarCalendar.FIRST_JULIAN_DAY);
			c2 = new HinduLunarCalendar(HinduLunarCalendar.FIRST_JULIAN_DAY);     	
			System.out.println("test2");
			test2(c1, c2, N, 0);
			
			int J0 = HinduLunarCalendar.FIRST_JULIAN_DAY;
			int L0 = J0 + 36525;
			
			System.out.println("test3");
			// Checks each day of the same 36525-day span with a freshly built pair, so no state
			// carries over from the earlier walks.
			for (int i=J0; i<L0; i++)
			{
				c1 = new HinduLunarCalendar(i);
				c2 = new HinduLunarCalendar(i);				
				test3(c1, c2);
			}
		}
		catch (Throwable t)
		{
			t.printStackTrace();
			// Any failure, including the IllegalArgumentException thrown by compare, ends the run
			// with status 1.
			System.exit(1);
		}
   }
	
    /**
     * Building an instance runs the full Julian-day round trip in testJdn.
     */
    private TestHinduLunarCalendar() 
    {
        testJdn();
    }
    
    /**
     * Walks n consecutive days from c1's current date. For each day c2 is rebuilt three ways and
     * compared, and then c1 advances one day, so c1 ends n days past where it started.
     */
    private static void test1(Calendar c1, Calendar c2, int n)
    {
		try
		{
			// add days to c1 and make corresponding adjustments in c2

			for (int i=0; i<n; i++) {
				c2.set(c1.getYear(), c1.getDayOfYear());	
				compare(c1, c2);
				c2.set(c1.getJulianDayNumber());
				compare(c1, c2);
				c2.set(new GregorianCalendar(c1));
				compare(c1, c2);
				c1.addDays(1);
			}
		}
		catch (Throwable t)
		{
			t.printStackTrace();
			System.exit(1);
		}
    }

    /**
     * Covers years first_year through first_year + y inclusive, which is y + 1 years; y = 100 with
     * first_year = 0 gives years 0 to 100. Days run up to 30 for both leap settings, and isDate
     * filters out combinations that do not exist, so only valid dates reach set.
     */
    private static void test2(Calendar c1, Calendar c2, int y, int first_year) 
    {
		try
		{
	// go through all valid year month day - triplets in the range, convert back and forth
		// and compare

			int END = first_year+y;

			// year
			for (int year=first_year; year<=END; year++)  {   	

				// month
				for (int month=1; month<=12; month++) {
	    
					// leap month
					for (int leap = 0; leap <= 1; leap++) {

						boolean leapMonth = (leap == 1);

						// day
						for (int day = 1; day <= 30; day++) {

							if (c1.isDate(year, month, day, leapMonth)) {
								c1.set(year, month, day, leapMonth);
								// This first check rebuilds c2 from the month fields, so a leap
								// month has to round-trip through its flag.
								c2.set(c1.getYear(),c1.getMonth(),c1.getDay(),c1.isLeapMonth());
								compare(c1, c2);
								c2.set(c1.getYear(), c1.getDayOfYear());								
								compare(c1, c2);
								c2.set(c1.getJulianDayNumber());
								compare(c1, c2);
								c2.set(new GregorianCalendar(c1));								
								compare(c1, c2);
							}
						}
					}
				}
			}
		}
		catch (Throwable t)
		{
			t.printStackTrace();
			System.exit(1);
		}
    }
	
	/**
	 * Runs the same checks as one step of test1 but without the Julian-day route; main builds both
	 * calendars from that day number.
	 */
	private static void test3(Calendar c1, Calendar c2) 
    {
		try 
		{
			c2.set(c1.getYear(),c1.getMonth(),c1.getDay(),c1.isLeapMonth());
			compare(c1, c2);
		   c2.set(c1.getYear(), c1.getDayOfYear());								
		   compare(c1, c2);
		   c2.set(new GregorianCalendar(c1));								
		   compare(c1, c2);

		}
		catch (Throwable t)
		{
			t.printStackTrace();
			System.exit(1);
		}
	}
    
    /**
     * Prints the default calendar's own string, then the length of each year from 0 to 20000.
     */
    private void testLengthOfYear()
    {
        HinduLunarCalendar c = new HinduLunarCalendar();
        System.out.println(c.toString());
        for (int year=0; year<=20000; year++) 
            System.out.println(year + " " + c.getLengthOfYear(year));
    }
    
    /**
     * For each month the leap setting is tried first (1, then 0). A month is printed only when its
     * first day exceeds 2, its last day is below 29 or its length is below 29. Any
     * IllegalArgumentException from the three lookups is swallowed, so combinations the calendar
     * rejects are skipped with no output.
     */
    private static void testMonthCalculations()
    {
        HinduLunarCalendar c = new HinduLunarCalendar();
        for (int year=0; year<=1000000; year++) {
			// Progress marker every 5000 years.
			if (year % 5000 == 0) System.out.println(year);
            for (int month=1; month<=12; month++) {
                for (int leap=1; leap>=0; leap--) {
                    boolean leapMonth = (leap == 1);
                    try {
                        int first = c.getFirstDayOfMonth(year, month, leapMonth);
                        int last = c.getLastDayOfMonth(year, month, leapMonth);
                        int length = c.getLengthOfMonth(year, month, leapMonth);
                        if ((first > 2) || (last < 29) || (length < 29))
                            System.out.println("year=" + year + " month=" + month + " leap=" + leapMonth + " " +
                                               first + " " + last + " " + length);
                    }
                    catch (IllegalArgumentException e) { }
                }
            }
        }    
    }
    
    /**
     * Prints every valid year, month, day and leap combination for years 0 to 100.
     */
    private void testIsDate()
    {
        Calendar c = new HinduLunarCalendar();
        
        for (int year=0; year<=100; year++) {
            for (int month=1; month<=12; month++) {
                for (int leap=1; leap>=0; leap--) {
                    boolean leapMonth = (leap == 1);
                    for (int day=1; day<=30; day++) {
                        if (c.isDate(year, month, day, leapMonth)) {
                            System.out.println(year + "-" + month + "-" + day + " " + leapMonth);
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Round-trips each day of year for years 0 to 10 through the (year, day of year) constructor.
     */
    private void testDoy()
    {
        Calendar c = new HinduLunarCalendar();
        
        for (int year=0; year<=10; year++) {
            System.out.println(year);
            for (int doy=1; doy<=c.getLengthOfYear(year); doy++) {
                Calendar c1 = new HinduLunarCalendar(year,doy);
                Calendar c2 = new HinduLunarCalendar(c1.getYear(),c1.getDayOfYear());
                compare(c1,c2);
            }
        }
    }
    
    /**
     * Covers 3652500 + 1 Julian days, about 10000 years of 365.25 days, and rebuilds each date
     * from its year, month, day and leap flag. Progress is printed at multiples of 10000.
     */
    private void testJdn()
    {
		int M = HinduLunarCalendar.FIRST_JULIAN_DAY;
	  	int N = M + 3652500;
		
		for (int jdn=M; jdn<=N; jdn++) {
			if (jdn % 10000 == 0) System.out.println(jdn);
				
	        Calendar c1 = new HinduLunarCalendar(jdn);
            Calendar c2 = new HinduLunarCalendar(c1.getYear(),c1.getMonth(),c1.getDay(),c1.isLeapMonth());
            compare(c1,c2);
		}


	}
    
    /**
     * Prints about 1000 years of Hindu dates beside their Gregorian equivalents; g.set(c) moves
     * the Gregorian calendar onto the same day after each step.
     */
    private void test()
    {
        Calendar c = new HinduLunarCalendar(HinduLunarCalendar.FIRST_JULIAN_DAY);
        Calendar g = new GregorianCalendar(c);
        for (int i=0; i<=1000*366; i++) {
            System.out.println(c.toString() + " " + g.toString());
            c.addDays(1);
            g.set(c);
        }
    }

    /**
     * Prints both dates and then throws an IllegalArgumentException with no message, so the
     * callers' catch blocks see the failure.
     */
    private static void compare(Calendar c1, Calendar c2) {
        if ((c1.getYear() != c2.getYear()) ||
            (c1.getMonth() != c2.getMonth()) ||
            (c1.getDay() != c2.getDay()) ||
            (c1.getDayOfYear() != c2.getDayOfYear()) ||
            (c1.getJulianDayNumber() != c2.getJulianDayNumber()) ||
            (c1.isLeapMonth() != c2.isLeapMonth())) {
            System.out.println("Hups " + f.format(c1) + " " + c1.isLeapMonth() + " " + f.format(c2)
            + " " + c2.isLeapMonth());
            throw new IllegalArgumentException();
        }
    }
    
    /**
     * Pattern used only for the mismatch report in compare.
     */
    private final static DateFormat f = new SimpleDateFormat("yyyy-MM-dd DDD J L");
}
