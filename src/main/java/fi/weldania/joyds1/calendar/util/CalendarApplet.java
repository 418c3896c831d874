/*
 * Applet that shows a JCalendarPanel configured from page parameters. init reads locale, calendar,
 * date and spinner in that order. The date is parsed into the calendar already chosen, and the
 * format symbols depend on both the calendar and the locale. The panel is built last and placed in
 * the centre of the content pane.
 */
package fi.weldania.joyds1.calendar.util;

import fi.weldania.joyds1.calendar.Calendar;
import fi.weldania.joyds1.calendar.GregorianCalendar;
import fi.weldania.joyds1.calendar.format.DateFormat;
import fi.weldania.joyds1.calendar.format.DateFormatSymbols;
import fi.weldania.joyds1.calendar.format.SimpleDateFormat;
import fi.weldania.joyds1.calendar.jcalendar.JCalendarPanel;

import java.awt.BorderLayout;
import java.util.Locale;
import java.util.StringTokenizer;

import javax.swing.JApplet;

public class CalendarApplet extends JApplet {
    
    private JCalendarPanel panel;
    
    private Calendar calendar;
    private DateFormatSymbols format;
    private Locale locale;
    private int spinner;

    public void init()
    {
        // A value such as fi_FI splits on underscores into at most three parts, and two tokens
        // give new Locale("fi", "FI"). With no tokens, locale stays null and the calendar's
        // default symbols are used.
        String s = getParameter("locale");
        if (s != null) {
            String v[] = new String[3];
            StringTokenizer st = new StringTokenizer(s, "_");
            int i = 0;
            for (; st.hasMoreTokens() && i < 3; i++)
                v[i] = st.nextToken();
            switch (i) {
                case 1: locale = new Locale(v[0]); break;
                case 2: locale = new Locale(v[0], v[1]); break;
                case 3: locale = new Locale(v[0], v[1], v[2]); break;
                default: break;
            }              
        }       
        
        s = getParameter("calendar");        
        try {
            // The class name is appended to the package prefix and instantiated reflectively. A
            // missing parameter concatenates as a name ending in null, so it fails like any other
            // bad name and falls back to GregorianCalendar.
            calendar = (Calendar)Class.forName(PACKAGE + s).newInstance();
        }
        catch (Exception e)
        {
            calendar = new GregorianCalendar();
        }
        
        if ((s = getParameter("date")) != null) {
            DateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            // The parsed result replaces the calendar chosen above.
            calendar = f.parse(s, calendar);
        }
        
        format =  (locale == null) ? 
            new DateFormatSymbols(calendar) : new DateFormatSymbols(calendar, locale);
        
        // spinner position: 0 = right, 1 = left, 2 = none
        s = getParameter("spinner");
        // A missing parameter makes compareTo throw NullPointerException, which is caught, so
        // spinner keeps its default 0. Unknown values also give 0.
        try {
            if (s.compareTo("RIGHT_SPINNER") == 0) spinner = 0;
            else if (s.compareTo("LEFT_SPINNER") == 0) spinner = 1;
            else if (s.compareTo("NO_SPINNER") == 0) spinner = 2;
            else spinner = 0;
        }
        catch (Exception e) { }
        
        panel = new JCalendarPanel(calendar, format, spinner);        
        panel.setVisible(true);
        getContentPane().add(panel, BorderLayout.CENTER);
    }
    
    public JCalendarPanel getJCalendarPanel() { return panel; }

    public String[][] getParameterInfo()
    {
        final String [][] info =
        {
            { "calendar", "string", "Calendar class. Default is GregorianCalendar" },
            { "date", "string", "Date in ISO format, e.g. 2004-12-31. Default is current date." },
            { "fromat", "string", "Date format symbols class. Default depends on calendar." },
            { "spinner", "string", "One of RIGHT_SPINNER, LEFT_SPINNER or NO_SPINNER. Default is RIGHT_SPINNER." }
        };
        return info;
    }
    
    /**
     * Instance field initialisers run at construction, so the prefix is set before the applet host
     * calls init.
     */
    private final String PACKAGE = "fi.weldania.joyds1.calendar.";
}
