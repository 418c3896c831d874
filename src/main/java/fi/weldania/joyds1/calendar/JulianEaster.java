package fi.weldania.joyds1.calendar;

/**
 * Easter by the Julian computus, as a JulianCalendar date.
 */
public class JulianEaster implements Easter {
	@Override
	public Calendar get(int year) {
		final int d = (19 * (year % 19) + 15) % 30;
		final int e = (2 * (year % 4) + 4 * (year % 7) - d + 34) % 7;
		final int n = d + e + 114;
		return new JulianCalendar(year, n / 31, n % 31 + 1);
		}
  }
