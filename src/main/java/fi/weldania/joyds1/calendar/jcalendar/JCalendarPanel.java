package fi.weldania.joyds1.calendar.jcalendar;

import fi.weldania.joyds1.calendar.Calendar;
import fi.weldania.joyds1.calendar.format.DateFormatSymbols;
import fi.weldania.joyds1.calendar.jcalendar.listener.JCalendarPanelListener;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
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
 * previous and next month and a year spinner (spinner 0 right, 1 left, 2 none). Only the days that
 * are dates are shown; the month is found by walking day numbers, so any month numbering works.
 */
public class JCalendarPanel extends JPanel {
	public JCalendarPanel(Calendar calendar, DateFormatSymbols symbols, int spinner) {
		super(new BorderLayout());
		this.calendar = calendar;
		months = symbols.getMonths();
		weekdays = symbols.getShortWeekdays();
		grid = new JPanel(new GridLayout(0, weekdays.length - 1));
		year.setEditor(new JSpinner.NumberEditor(year, "#"));
		year.addChangeListener(e -> spin());
		final JButton previous = new JButton("<");
		final JButton next = new JButton(">");
		previous.addActionListener(e -> change(() -> step(first - 1)));
		next.addActionListener(e -> change(() -> step(last + 1)));
		final JPanel top = new JPanel();
		if (spinner == 1)
			top.add(year);
		top.add(previous);
		top.add(title);
		top.add(next);
		if (spinner == 0)
			top.add(year);
		add(top, BorderLayout.NORTH);
		add(grid, BorderLayout.CENTER);
		update();
		}
	public Calendar getCalendar() { return calendar; }
	public void setCalendar(Calendar calendar) {
		final Calendar old = this.calendar;
		this.calendar = calendar;
		update();
		for (JCalendarPanelListener l : listeners)
			l.calendarChanged(old, calendar);
		}
	public void addJCalendarPanelListener(JCalendarPanelListener l) { listeners.add(l); }
	public void removeJCalendarPanelListener(JCalendarPanelListener l) { listeners.remove(l); }

	/**
	 * Runs a user's change, which leaves the calendar as it was if it fails, shows the result and
	 * tells the listeners each field that changed.
	 */
	private void change(Runnable action) {
		final int jd = calendar.getJulianDayNumber();
		final int y = calendar.getYear(), m = calendar.getMonth(), d = calendar.getDay();
		try {
			action.run();
			}
		catch (RuntimeException e) {
			calendar.set(jd);
			}
		update();
		for (JCalendarPanelListener l : listeners) {
			if (y != calendar.getYear())
				l.yearChanged(y, calendar.getYear());
			if (m != calendar.getMonth())
				l.monthChanged(m, calendar.getMonth());
			if (d != calendar.getDay())
				l.dayChanged(d, calendar.getDay());
			}
		}
	/**
	 * To the month of day jd, keeping the day where it exists.
	 */
	private void step(int jd) {
		final int d = calendar.getDay();
		calendar.set(jd);
		setNear(calendar.getYear(), calendar.getMonth(), d);
		}
	/**
	 * The spinner's year with the same month and day, or the nearest earlier day or month.
	 */
	private void spin() {
		final int y = (Integer) year.getValue(), m = calendar.getMonth(), d = calendar.getDay();
		if (y != calendar.getYear())
			change(() -> {
				if (!setNear(y, m, d))
					setNear(y, m - 1, d);
				});
		}
	private boolean setNear(int y, int m, int d) {
		for (; d > 0; d--)
			if (calendar.isDate(y, m, d)) {
				calendar.set(y, m, d);
				return true;
				}
		return false;
		}
	private boolean inMonth(int jd, int y, int m) {
		try {
			calendar.set(jd);
			}
		catch (RuntimeException e) {
			return false;
			}
		return (calendar.getYear() == y) && (calendar.getMonth() == m);
		}
	private void update() {
		final int jd = calendar.getJulianDayNumber(), y = calendar.getYear(), m = calendar.getMonth();
		for (first = jd; inMonth(first - 1, y, m); first--)
			;
		grid.removeAll();
		for (int i = 1; i < weekdays.length; i++)
			grid.add(new JLabel(weekdays[i], SwingConstants.CENTER));
		calendar.set(first);
		for (int i = calendar.getDayOfWeek(); i > 1; i--)
			grid.add(new JLabel());
		for (last = first; inMonth(last, y, m); last++) {
			final int day = last;
			final JToggleButton button = new JToggleButton(Integer.toString(calendar.getDay()), day == jd);
			button.addActionListener(e -> change(() -> calendar.set(day)));
			grid.add(button);
			}
		last--;
		calendar.set(jd);
		title.setText(months[m] + " " + y);
		year.setValue(y);
		revalidate();
		repaint();
		}
	private Calendar calendar;
	private int first;
	private int last;
	private final String[] months;
	private final String[] weekdays;
	private final JPanel grid;
	private final JLabel title = new JLabel();
	private final JSpinner year = new JSpinner(new SpinnerNumberModel(Integer.valueOf(0), null, null, 1));
	private final List<JCalendarPanelListener> listeners = new ArrayList<>();
  }
