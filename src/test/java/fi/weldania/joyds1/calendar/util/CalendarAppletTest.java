/*
 * Starts CalendarApplet without a browser by giving it a proxy AppletStub that answers calls from
 * a parameter map. It checks that the parameters pick the calendar type, the date and where the
 * spinner goes.
 */
package fi.weldania.joyds1.calendar.util;

import static org.junit.jupiter.api.Assertions.*;

import fi.weldania.joyds1.calendar.HebrewCalendar;
import fi.weldania.joyds1.calendar.jcalendar.JCalendarPanel;

import java.applet.AppletStub;
import java.awt.Container;
import java.lang.reflect.Proxy;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JSpinner;

import org.junit.jupiter.api.Test;

class CalendarAppletTest {
	private static JCalendarPanel init(Map<String, String> parameters) {
		final CalendarApplet applet = new CalendarApplet();
		// Every stub call returns parameters.get(args[0]), so a parameter missing from the map
		// reads as null, as in the second init with only "spinner".
		applet.setStub((AppletStub) Proxy.newProxyInstance(CalendarAppletTest.class.getClassLoader(),
			new Class<?>[] { AppletStub.class }, (proxy, method, args) -> parameters.get(args[0])));
		applet.init();
		return applet.getJCalendarPanel();
		}
	@Test
	void parametersChooseTheCalendarTheDateAndTheSpinner() {
		final JCalendarPanel panel = init(Map.of("calendar", "HebrewCalendar", "date", "2004-12-31", "spinner", "LEFT_SPINNER"));
		assertTrue(panel.getCalendar() instanceof HebrewCalendar);
		// The date 2004-12-31 is read as Gregorian and shown as Hebrew 19 Tevet 5765.
		assertEquals("5765-10-19", panel.getCalendar().toString());
		final Container top = (Container) panel.getComponent(0);
		// With LEFT_SPINNER the spinner comes first in the top row, before '<'.
		assertTrue(top.getComponent(0) instanceof JSpinner);
		assertEquals("<", ((JButton) top.getComponent(1)).getText());
		// '<', the title and '>'
		assertEquals(3, ((Container) init(Map.of("spinner", "NO_SPINNER")).getComponent(0)).getComponentCount());
		}
  }
