package fi.weldania.joyds1.calendar;

/**
 * Easter by the Gregorian computus, as a GregorianCalendar date. Before the Gregorian reform the
 * day is that of the proleptic Gregorian computus, which GregorianCalendar shows as a Julian date.
 */
public class GregorianEaster implements Easter {
	@Override
	public Calendar get(int year) {
		final int a = year % 19;
		final int b = year / 100;
		final int c = year % 100;
		final int f = (b + 8) / 25;
		final int g = (b - f + 1) / 3;
		final int h = (19 * a + b - b / 4 - g + 15) % 30;
		final int l = (32 + 2 * (b % 4) + 2 * (c / 4) - h - c % 4) % 7;
		final int m = (a + 11 * h + 22 * l) / 451;
		final int n = h + l - 7 * m + 114;
		return new GregorianCalendar(Calendar.date2jdn_gregorian(year, n / 31, n % 31 + 1));
		}
  }
