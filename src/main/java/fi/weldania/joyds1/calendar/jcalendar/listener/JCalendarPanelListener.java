package fi.weldania.joyds1.calendar.jcalendar.listener;

import fi.weldania.joyds1.calendar.Calendar;

/**
 * An interface which is informed when the user of a <code>JCalendarsPanel</code>
 * (or rather any <code>JCalendarPanel</code> or <code>JCalendarTable</code>) selects
 * a new date field. The listeners of the jcalendar components register the interface
 * if they want to listen to this event. When these components send the event,
 * the listener objects are passed the event as an argument.
 *
 * @see fi.weldania.joyds1.calendar.jcalendar.JCalendarsPanel
 * @see fi.weldania.joyds1.calendar.jcalendar.JCalendarPanel
 * @see fi.weldania.joyds1.calendar.jcalendar.JCalendarTable
 */

public interface JCalendarPanelListener {

    /**
     * Notifies the listener that the day has been changed by the user.
     * When this method is called, the listener object has to read the
     * new value of the day field.
     * @param oldDay the old day number
     * @param newDay the new day number
     */
    public void dayChanged(int oldDay, int newDay);

    /**
     * Notifies the listener that the month has been changed by the user.
     * When this method is called, the listener object has to read the
     * new value of the month field.
     * @param oldMonth the old month number
     * @param newMonth the new month number
     */
    public void monthChanged(int oldMonth, int newMonth);

    /**
     * Notifies the listener that the year has been changed by the user.
     * When this method is called, the listener object has to read the
     * new value of the year field.
     * @param oldYear the old year number
     * @param newYear the new year number
     */
    public void yearChanged(int oldYear, int newYear);

    /**
     * Notifies the listener that the calendar has been changed.
     * @param oldCalendar the old <code>Calendar</code>
     * @param newCalendar the new <code>Calendar</code>
     */
    public void calendarChanged(Calendar oldCalendar, Calendar newCalendar);

}
