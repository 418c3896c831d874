/*
 * Drives a JCalendarPanel only through its Swing components. The helpers walk the component tree
 * to find buttons, the spinner and labels, and the tests click or set these and then check the
 * panel's calendar. Every panel gets a listener that appends each event to the shared log. The
 * expected log strings therefore fix both which day, month, year and calendar changes are reported
 * and the order they come in.
 */
package fi.weldania.joyds1.calendar.jcalendar;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fi.weldania.joyds1.calendar.BritishCalendar;
import fi.weldania.joyds1.calendar.Calendar;
import fi.weldania.joyds1.calendar.ChineseCalendar;
import fi.weldania.joyds1.calendar.GregorianCalendar;
import fi.weldania.joyds1.calendar.HebrewCalendar;
import fi.weldania.joyds1.calendar.HinduLunarCalendar;
import fi.weldania.joyds1.calendar.IslamicCalendar;
import fi.weldania.joyds1.calendar.format.DateFormatSymbols;
import fi.weldania.joyds1.calendar.jcalendar.listener.AbstractJCalendarPanelListener;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JSpinner;
import javax.swing.JToggleButton;

import org.junit.jupiter.api.Test;

class JCalendarPanelTest {
	/**
	 * JUnit makes a new test instance for each test, so each test starts with an empty log.
	 */
	private final StringBuilder log = new StringBuilder();

	/**
	 * English symbols make the month titles match the expected English names. Day, month and year
	 * events are logged as "kind old>new " with a trailing space, and calendarChanged logs the two
	 * calendars' toString as "old>new" with no space.
	 */
	private JCalendarPanel panel(Calendar c, int spinner) {
		final JCalendarPanel p = new JCalendarPanel(c, new DateFormatSymbols(c, Locale.ENGLISH), spinner);
		p.addJCalendarPanelListener(new AbstractJCalendarPanelListener() {
			@Override
			public void dayChanged(int o, int n) { log.append("day " + o + ">" + n + " "); }
			@Override
			public void monthChanged(int o, int n) { log.append("month " + o + ">" + n + " "); }
			@Override
			public void yearChanged(int o, int n) { log.append("year " + o + ">" + n + " "); }
			@Override
			public void calendarChanged(Calendar o, Calendar n) { log.append(o + ">" + n); }
			});
		return p;
		}
	/**
	 * Depth-first, so nested components are found too, in container order. The one list is filled
	 * along the way and returned.
	 */
	private static <T> List<T> find(Container c, Class<T> type, List<T> found) {
		for (Component x : c.getComponents()) {
			if (type.isInstance(x))
				found.add(type.cast(x));
			if (x instanceof Container)
				find((Container) x, type, found);
			}
		return found;
		}
	/**
	 * Takes the first button with exactly this text. get throws if there is none, which fails the
	 * test.
	 */
	private static AbstractButton button(JCalendarPanel p, String text) {
		return find(p, AbstractButton.class, new ArrayList<>()).stream().filter(b -> text.equals(b.getText())).findFirst().get();
		}
	private static JSpinner spinner(JCalendarPanel p) {
		return find(p, JSpinner.class, new ArrayList<>()).get(0);
		}
	/**
	 * Gives the first label (the month title), the count of toggle buttons (one per day shown) and
	 * the calendar's toString.
	 */
	private static String month(JCalendarPanel p) {
		return find(p, JLabel.class, new ArrayList<>()).get(0).getText() + ", " + find(p, JToggleButton.class, new ArrayList<>()).size()
			+ " days, " + p.getCalendar();
		}
	/**
	 * Lists the day buttons in order and marks the selected one with "*".
	 */
	private static String days(JCalendarPanel p) {
		return find(p, JToggleButton.class, new ArrayList<>()).stream()
			.map(b -> b.getText() + (b.isSelected() ? "*" : "")).collect(Collectors.joining(" "));
		}

	@Test
	void dayClicksAndMonthStepsChangeTheCalendarAndTellTheListener() {
		// The first '>' from 31 Dec 2004 logs year 2004>2005 before month 12>1. The second '>'
		// logs month 1>2 and then day 31>28, because February 2005 has 28 days. Going '<' back to
		// January keeps day 28, so only month 2>1 is logged.
		final JCalendarPanel p = panel(new GregorianCalendar(2004, 12, 31), 0);
		button(p, "2").doClick();
		assertEquals("2004-12-2", p.getCalendar().toString());
		button(p, "31").doClick();
		button(p, ">").doClick();
		button(p, ">").doClick();
		assertEquals("2005-2-28", p.getCalendar().toString());
		button(p, "<").doClick();
		assertEquals("day 31>2 day 2>31 year 2004>2005 month 12>1 month 1>2 day 31>28 month 2>1 ", log.toString());
		}

	@Test
	void yearSpinnerKeepsMonthAndDayWherePossibleAndSetCalendarTells() {
		// Setting the year to 2005 from 29 Feb 2004 logs the year first and then the day clamped
		// to 28. setCalendar logs one calendarChanged, moves the spinner to 5765, and logs no year
		// or month event.
		final JCalendarPanel p = panel(new GregorianCalendar(2004, 2, 29), 1);
		spinner(p).setValue(2005);
		assertEquals("2005-2-28", p.getCalendar().toString());
		p.setCalendar(new HebrewCalendar(5765, 7, 1));
		assertEquals(5765, spinner(p).getValue());
		assertEquals("Tishri 5765, 30 days, 5765-7-1", month(p));
		assertEquals("year 2004>2005 day 29>28 2005-2-28>5765-7-1", log.toString());
		}

	@Test
	void changeoverMonthShowsOnlyItsDatesInTheirWeekdayColumns() {
		// The '>' from 31 August gives September 1752, whose days 3 to 13 are absent, so 19
		// buttons show. The last day, 30, is selected because September has no 31st.
		final JCalendarPanel p = panel(new BritishCalendar(1752, 8, 31), 2);
		button(p, ">").doClick();
		assertEquals("1 2 14 15 16 17 18 19 20 21 22 23 24 25 26 27 28 29 30*", days(p));
		final AbstractButton first = button(p, "1");
		// seven headings and Monday empty: Tuesday 1 September 1752
		assertEquals(8, first.getParent().getComponentZOrder(first));
		}

	@Test
	void leapMonthsAreMonthsOfTheirOwn() {
		// Gregorian 21 March 2004 falls in leap month 2 of year 22 in cycle 78, and the leap flag
		// ends the toString. '<' goes to the ordinary month 2 and so logs "month 2>2". Two '>'
		// steps pass through the leap month again and then reach month 3.
		final JCalendarPanel p = panel(new ChineseCalendar(new GregorianCalendar(2004, 3, 21)), 0);
		assertEquals("Leap month 2 22, 29 days, 78-22-2-1-true", month(p));
		button(p, "<").doClick();
		assertEquals("2 22, 30 days, 78-22-2-1-false", month(p));
		button(p, ">").doClick();
		button(p, ">").doClick();
		assertEquals("3 22, 30 days, 78-22-3-1-false", month(p));
		assertEquals("month 2>2 month 2>2 month 2>3 ", log.toString());
		// Year 61 is past the cycle's 60 years, so it becomes year 1 of cycle 79, and month 5 and
		// day 29 are kept.
		p.setCalendar(new ChineseCalendar(78, 60, 5, 29, false));
		spinner(p).setValue(61);
		assertEquals("79-1-5-29-false", p.getCalendar().toString());
		// The leap Bhadrapada comes before the ordinary one, and both have month number 6.
		p.setCalendar(new HinduLunarCalendar(new GregorianCalendar(2004, 8, 16)));
		assertEquals("Leap month Bhadrapada 5105, 29 days, 5105-6-1", month(p));
		button(p, ">").doClick();
		assertEquals("Bhadrapada 5105, 30 days, 5105-6-1", month(p));
		}

	@Test
	void aChangeBeforeTheFirstDayIsUndone() {
		// Year 0 and a '<' from the first month of year 1 would go before the calendar's first
		// date. The panel stays on Muharram 1, puts the spinner back to 1 and logs nothing.
		final JCalendarPanel p = panel(new IslamicCalendar(1, 1, 5), 0);
		spinner(p).setValue(0);
		button(p, "<").doClick();
		assertEquals("Muharram 1, 30 days, 1-1-5", month(p));
		assertEquals(1, spinner(p).getValue());
		assertEquals("", log.toString());
		}
  }
