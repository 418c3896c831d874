// A stand-in for the applet viewer: hands util.CalendarApplet the name=value parameters of the
// command line (locale, calendar, date, spinner) through an AppletStub, calls init() and shows it
// in a JFrame. For example:
// java -cp 'target/classes:target/lib/*' examples/CalendarAppletExample.java calendar=HebrewCalendar date=2004-12-31 spinner=LEFT_SPINNER

import fi.weldania.joyds1.calendar.util.CalendarApplet;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class CalendarAppletExample {
	public static void main(String[] args) {
		final Map<String, String> parameters = new HashMap<>();
		for (String arg : args) {
			final String[] p = arg.split("=", 2);
			parameters.put(p[0], (p.length > 1) ? p[1] : "");
			}
		SwingUtilities.invokeLater(() -> {
			final CalendarApplet applet = new CalendarApplet();
			applet.setStub(new AppletStub() {
				public boolean isActive() { return true; }
				public URL getDocumentBase() { return null; }
				public URL getCodeBase() { return null; }
				public String getParameter(String name) { return parameters.get(name); }
				public AppletContext getAppletContext() { return null; }
				public void appletResize(int width, int height) { }
				});
			applet.init();
			final JFrame frame = new JFrame("CalendarApplet");
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.add(applet);
			frame.pack();
			frame.setVisible(true);
			});
		}
	}
