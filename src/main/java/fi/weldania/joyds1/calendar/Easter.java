package fi.weldania.joyds1.calendar;

/**
 * Computes the date of Easter Sunday.
 */
public interface Easter {
	/**
	 * Easter Sunday of the year.
	 */
	Calendar get(int year);
  }
