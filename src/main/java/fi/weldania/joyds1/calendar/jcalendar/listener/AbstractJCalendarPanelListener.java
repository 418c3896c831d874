package fi.weldania.joyds1.calendar.jcalendar.listener;

import fi.weldania.joyds1.calendar.Calendar;

/**
 * An abstract implementation class for the
 * <code>JCalendarPanelListener</code> interface, so that developers needing
 * to use it can subclass this class and only override the methods of interest.
 *
 * @see JCalendarPanelListener
 */

public abstract class AbstractJCalendarPanelListener implements JCalendarPanelListener {

    /**
     * Empty method. Implementation without code.
     * @param oldCalendar the old <code>Calendar</code>
     * @param newCalendar the new <code>Calendar</code>
     */
    @Override
    public void calendarChanged(Calendar oldCalendar, Calendar newCalendar) {
        // EMPTY
    }

    /**
     * Empty method. Implementation without code.
     * @param oldDay the old day
     * @param newDay the new day
     */
    @Override
    public void dayChanged(int oldDay, int newDay) {
        // EMPTY
    }

    /**
     * Empty method. Implementation without code.
     * @param oldMonth the old month
     * @param newMonth the new month
     */
    @Override
    public void monthChanged(int oldMonth, int newMonth) {
        // EMPTY
    }

    /**
     * Empty method. Implementation without code.
     * @param oldYear the old year
     * @param newYear the new year
     */
    @Override
    public void yearChanged(int oldYear, int newYear) {
        // EMPTY
    }

}
