package fi.weldania.joyds1.calendar.jcalendar;

import fi.weldania.joyds1.calendar.Calendar;
import fi.weldania.joyds1.calendar.Resources;
import fi.weldania.joyds1.calendar.format.DateFormatSymbols;
import fi.weldania.joyds1.calendar.jcalendar.listener.JCalendarPanelListener;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JToggleButton;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

/**
 * The month of a year-month-day calendar as day buttons under weekday headings, with steps to the
 * previous and next month and a year spinner (spinner 0 right, 1 left, 2 none). A month is its
 * year, its month number and, where the calendar has leap months, its leap flag. Only the days
 * that are dates are shown; months are found by walking day numbers, so any month numbering works.
 */
public class JCalendarPanel extends JPanel {

    /**
     * Shows the month of the calendar's day with that day selected.
     * @param calendar the <code>Calendar</code> that the panel shows and changes
     * @param symbols the month and weekday names; a calendar set later gets its own in their locale
     * @param spinner where the year spinner stands: 0 right, 1 left, 2 none
     */
    public JCalendarPanel(Calendar calendar, DateFormatSymbols symbols, int spinner) {
        super(new BorderLayout());
        this.calendar = calendar;
        this.symbols = symbols;
        year.setEditor(new JSpinner.NumberEditor(year, "#"));
        year.addChangeListener(e -> spin());
        final JButton previous = new JButton("<");
        final JButton next = new JButton(">");
        previous.addActionListener(e -> change(() -> step(-1)));
        next.addActionListener(e -> change(() -> step(1)));
        final JPanel top = new JPanel();
        if (spinner == 1) {
            top.add(year);
        }
        top.add(previous);
        top.add(title);
        top.add(next);
        if (spinner == 0) {
            top.add(year);
        }
        add(top, BorderLayout.NORTH);
        add(grid, BorderLayout.CENTER);
        update();
    }

    /**
     * Returns the calendar that the panel shows.
     * @return the <code>Calendar</code> of the panel
     */
    public Calendar getCalendar() {
        return calendar;
    }

    /**
     * Shows another calendar, with its own month names, and tells the listeners.
     * @param calendar the new <code>Calendar</code>
     */
    public void setCalendar(Calendar calendar) {
        final Calendar old = this.calendar;
        this.calendar = calendar;
        symbols = new DateFormatSymbols(calendar, symbols.getLocale());
        update();
        for (JCalendarPanelListener l : listeners) {
            l.calendarChanged(old, calendar);
        }
    }

    /**
     * Adds a listener that is told of each change.
     * @param l the <code>JCalendarPanelListener</code> to add
     */
    public void addJCalendarPanelListener(JCalendarPanelListener l) {
        listeners.add(l);
    }

    /**
     * Removes a listener.
     * @param l the <code>JCalendarPanelListener</code> to remove
     */
    public void removeJCalendarPanelListener(JCalendarPanelListener l) {
        listeners.remove(l);
    }

    /**
     * Runs a user's change, which leaves the calendar as it was if it fails, shows the result and
     * tells the listeners each field that changed.
     */
    private void change(Runnable action) {
        final int jd = calendar.getJulianDayNumber();
        final int y = calendar.getYear(), m = calendar.getMonth(), d = calendar.getDay();
        final boolean leap = isLeapMonth();
        try {
            action.run();
        } catch (RuntimeException e) {
            calendar.set(jd);
        }
        update();
        for (JCalendarPanelListener l : listeners) {
            if (y != calendar.getYear()) {
                l.yearChanged(y, calendar.getYear());
            }
            if ((m != calendar.getMonth()) || (leap != isLeapMonth())) {
                l.monthChanged(m, calendar.getMonth());
            }
            if (d != calendar.getDay()) {
                l.dayChanged(d, calendar.getDay());
            }
        }
    }

    /**
     * To the previous (-1) or the next (1) month, keeping the day number where that month has it.
     */
    private void step(int direction) {
        final int d = calendar.getDay();
        calendar.set(near((direction < 0) ? firstDay(first - 1) : last + 1, d));
    }

    /**
     * As many years on or back as the spinner moved, to the same month and day or the nearest
     * earlier ones: a leap month to its ordinary namesake, a missing month to the one before. Years
     * that run in a cycle go on into the next or the previous cycle.
     */
    private void spin() {
        final int y = calendar.getYear(), target = (Integer) year.getValue();
        if (target == y) {
            return;
        }
        change(() -> {
            final int start = calendar.getJulianDayNumber(), direction = Integer.signum(target - y);
            final int m = calendar.getMonth(), d = calendar.getDay();
            final List<String> wanted = Arrays.asList(m + " " + isLeapMonth(), m + " false",
                    (m - 1) + " false");
            int jd = start;
            for (int years = Math.abs(target - y); years > 0; ) {
                final int was = calendar.getYear();
                calendar.set(jd += direction);
                if (calendar.getYear() != was) {
                    years--;
                }
            }
            final int chosen = calendar.getYear();
            int best = start, rank = wanted.size();
            for (; at(jd) && (calendar.getYear() == chosen); jd += direction) {
                final int r = wanted.indexOf(calendar.getMonth() + " " + isLeapMonth());
                if ((r >= 0) && (r < rank)) {
                    rank = r;
                    best = jd;
                }
            }
            calendar.set(near(firstDay(best), d));
        });
    }

    /**
     * Sets the calendar to day jd and tells whether that is one of its days.
     */
    private boolean at(int jd) {
        try {
            calendar.set(jd);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * The calendar's year, month and leap flag.
     */
    private String month() {
        return calendar.getYear() + " " + calendar.getMonth() + " " + isLeapMonth();
    }

    private boolean isLeapMonth() {
        try {
            return calendar.isLeapMonth();
        } catch (UnsupportedOperationException e) {
            return false;
        }
    }

    /**
     * The first day of the month of day jd.
     */
    private int firstDay(int jd) {
        calendar.set(jd);
        final String month = month();
        while (at(jd - 1) && month().equals(month)) {
            jd--;
        }
        return jd;
    }

    /**
     * The day numbered d of the month that begins on day jd, else its nearest earlier day, else its
     * first day.
     */
    private int near(int jd, int d) {
        calendar.set(jd);
        final String month = month();
        while (at(jd + 1) && month().equals(month) && (calendar.getDay() <= d)) {
            jd++;
        }
        return jd;
    }

    private void update() {
        final int jd = calendar.getJulianDayNumber(), y = calendar.getYear(), m = calendar.getMonth();
        final String month = month();
        final String[] weekdays = symbols.getShortWeekdays();
        first = firstDay(jd);
        grid.removeAll();
        grid.setLayout(new GridLayout(0, weekdays.length - 1));
        for (int i = 1; i < weekdays.length; i++) {
            grid.add(new JLabel(weekdays[i], SwingConstants.CENTER));
        }
        calendar.set(first);
        for (int i = calendar.getDayOfWeek(); i > 1; i--) {
            grid.add(new JLabel());
        }
        for (last = first; at(last) && month().equals(month); last++) {
            final int day = last;
            final JToggleButton button = new JToggleButton(Integer.toString(calendar.getDay()), day == jd);
            button.addActionListener(e -> change(() -> calendar.set(day)));
            grid.add(button);
        }
        last--;
        calendar.set(jd);
        title.setText((isLeapMonth() ? Resources.getString("LeapMonth") + " " : "")
                + symbols.getMonths()[m] + " " + y);
        year.setValue(y);
        revalidate();
        repaint();
    }

    private Calendar calendar;
    private DateFormatSymbols symbols;
    private int first;
    private int last;
    private final JPanel grid = new JPanel();
    private final JLabel title = new JLabel();
    private final JSpinner year = new JSpinner(new SpinnerNumberModel(Integer.valueOf(0), null, null, 1));
    private final List<JCalendarPanelListener> listeners = new ArrayList<>();
}
