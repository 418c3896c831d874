/*
 * Backs a Swing table with one row per calendar system, all showing the same moment held in a
 * shared Gregorian calendar. The constructor sorts the localized names, resolves each one to a
 * calendar object and fills the rows from the shared date through setCalendars. When the user
 * edits a cell, setValueAt parses the text, and update writes the row into that row's calendar,
 * copies the result into the shared date and refreshes every row. After that, every editable cell
 * is re-announced to the table. Cells that a calendar cannot compute hold the "?" marker.
 */
package fi.weldania.joyds1.calendar.util;

import fi.weldania.joyds1.calendar.Calendar;
import fi.weldania.joyds1.calendar.CalendarFromString;
import fi.weldania.joyds1.calendar.GregorianCalendar;
import fi.weldania.joyds1.calendar.Resources;

import java.util.Arrays;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

/**
 * Help class that shows information about the various calendars in a
 * table.
 */

class MyTableModel extends AbstractTableModel {

    /** Initializes <code>calendar</code>, <code>data</code>, and <code>c</code>. */

    MyTableModel() {
	// Field initializers have already run here, so calendar, data and the shared date exist. Only
	// the count of calendarName is used; the displayed text comes from the localized list.
	String[] s = new String[calendarName.length];

	for (int i = 0; i < calendarName.length; i++)
	    s[i] = unsortedLocalizedCalendarName[i];

	// sort calendar names according to the locale

	Arrays.sort(s);

	// initialize calendar[] and data[][]

	for (int i = 0; i < calendarName.length; i++) {
	    // Row order follows the sorted localized names, so calendar[i] and data[i] stay aligned by
	    // looking each name back up. A name that resolves to no calendar stops construction.
	    calendar[i] = CalendarFromString.getCalendarFromLocalizedName(s[i]);

	    if (calendar[i] == null)
		throw new IllegalArgumentException(s[i]);

	    data[i][0] = s[i];

	    // Blank strings fill columns 1 to 5 until setCalendars replaces them with values.
	    for (int j = 1; j < getColumnCount(); j++)
		data[i][j] = "";
	}

	setCalendars(c);
    }

    /** Calendar systems */

    @Override
    public int getRowCount() { return calendarName.length; }

    /** Cycle (if possible), year, month, day, leap month (if possible) */

    @Override
    public int getColumnCount() { return 6; }

    @Override
    public Object getValueAt(int row, int col) {
	return data[row][col];
    }

    // Note: ERRs are marked with the string "?" to make output more legible

    @Override
    public void setValueAt(Object value, int row, int col) {

	// Kept so the cell can be put back if the new value does not make a valid date.
	Object savedValue = getValueAt(row, col);

	// For the Mayan row, column 5 is a numeric field (kin), not the leap flag, so it goes to the
	// integer branch. Both branches cast value to String.
	if (col == 5 && !isMayanCalendar(row)) {

	    // convert string to boolean

	    try {
		data[row][col] = getLeapString(getBoolean(value));
	    } catch (IllegalArgumentException e) {
		// On a parse failure the cell keeps its old value, and update still runs with the row as
		// it was.
		JOptionPane.showMessageDialog
		    (null, Resources.getString("NotLeapMonth",
					       (String) value,
					       IS_LEAP_MONTH, IS_NOT_LEAP_MONTH));
	    }

	}

	else {

	    // convert string to integer

	    try {
		data[row][col] = new Integer((String) value);
	    } catch (NumberFormatException e) {
		JOptionPane.showMessageDialog
		    (null, Resources.getString("NotInteger", (String) value));
	    }
	}

	// On success, update recomputes every row. On failure no other row is touched, and only the
	// edited cell is restored.
	if (!update(row)) {
	    JOptionPane.showMessageDialog(null,
					  Resources.getString("NotDate", toString(row)));

	    data[row][col] = savedValue;
	}

	// set the values of the other objects too

	for (int i = 0; i < calendarName.length; i++) {
	    if (RowHasERRs(i))
		System.out.println("boo " + i);

	    // All rows may have changed, so each editable cell of each row is announced, not just the
	    // edited one.
	    for (int j = 1; j < getColumnCount(); j++)
		if (isCellEditable(i, j))
		    fireTableCellUpdated(i, j);
	}
    }

    @Override
    public boolean isCellEditable(int row, int col) {
	switch (col) {
	case 0: return false;
	// Column 1 is the cycle for the Chinese row and the baktun for the Mayan row; other calendars
	// have none to edit.
	case 1: if (isChineseCalendar(row) || isMayanCalendar(row)) return true; else return false;
	case 2:
	case 3:
	case 4: return true;
	// Column 5 is the leap flag for the Chinese and Hindu lunar rows and the kin for the Mayan
	// row.
	case 5: if (hasLeapMonth(row) || isMayanCalendar(row)) return true; else return false;
	default: return false;
	}
    }

    /** Table header */

    @Override
    public String getColumnName(int col) { return columnNames[col]; }

    /** String representation of a (non-static) row in the table. */

    private final String toString(int row) {
	// Builds the text for the invalid-date message. For example, a Chinese row with cycle 78, year
	// 40, month 5 and day 3 gives "78-40-5-3-" plus the leap string. A Mayan row gives only
	// columns 1 to 4, because hasLeapMonth is false for it.
	String s = getValueAt(row, 2) + "-" + getValueAt(row, 3) + "-" + getValueAt(row, 4);

	if (isChineseCalendar(row) || isMayanCalendar(row))
	    s = getValueAt(row, 1) + "-" + s;

	if (hasLeapMonth(row))
	    s += "-" + getValueAt(row, 5);

	return s;
    }

    private final boolean hasLeapMonth(int row) {
	return isChineseCalendar(row) || isHinduLunarCalendar(row) ? true : false;
    }

    private final boolean isChineseCalendar(int row) {
	// Rows are identified by comparing the localized name in column 0 with the resource text, so
	// these checks rely on the same resources as the names.
	return getCalendarName(row).compareTo(Resources.getString("ChineseCalendar")) == 0 ? true : false;
    }

    private final boolean isHinduLunarCalendar(int row) {
	return getCalendarName(row).compareTo(Resources.getString("HinduLunarCalendar")) == 0 ? true : false;
    }

    private final boolean isMayanCalendar(int row) {
	return getCalendarName(row).compareTo(Resources.getString("MayanCalendar")) == 0 ? true : false;
    }

    private final String getCalendarName(int row) {
	return (String) data[row][0];
    }

    /** Updates the <code>String</code> array <code>data[][]</code>. */

    private final void setCalendars(Calendar c) {
	// Each row's calendar is set from c, then its fields are copied into data. A field the
	// calendar does not support (UnsupportedOperationException) shows as blank.
	for (int i = 0; i < calendarName.length; i++) {
	    Throwable t = null;

	    try {
		calendar[i].set(c);

		if (isMayanCalendar(i)) {
		    // The Mayan long count fills all five value columns, baktun through kin.
		    data[i][1] = calendar[i].getBaktun();
		    data[i][2] = calendar[i].getKatun();
		    data[i][3] = calendar[i].getTun();
		    data[i][4] = calendar[i].getUinal();
		    data[i][5] = calendar[i].getKin();
		}

		else {
		    try {
			data[i][1] = calendar[i].getCycle();
		    } catch (UnsupportedOperationException e) {
			data[i][1] = "";
		    }

		    try {
			data[i][2] = calendar[i].getYear();
		    } catch (UnsupportedOperationException e) {
			data[i][2] = "";
		    }

		    try {
			data[i][3] = calendar[i].getMonth();
		    } catch (UnsupportedOperationException e) {
			data[i][3] = "";
		    }

		    try {
			data[i][4] = calendar[i].getDay();
		    } catch (UnsupportedOperationException e) {
			data[i][4] = "";
		    }

		    try {
			data[i][5] = getLeapString(calendar[i].isLeapMonth());
		    } catch (UnsupportedOperationException e) {
			data[i][5] = "";
		    }
		} // else

	    }  catch (Throwable t2) {
		t = t2;
	    }

	    // Any other failure marks the row with ERR. Columns 2 to 4 are always marked, but columns
	    // 1 and 5 only where editable, so a blank non-editable cell stays blank.
	    if (t != null) {
		// combine the old values with ERRs

		if (isCellEditable(i, 1))
		    data[i][1] = ERR;

		data[i][2] = ERR;
		data[i][3] = ERR;
		data[i][4] = ERR;

		if (isCellEditable(i, 5))
		    data[i][5] = ERR;
	    }
	} // for
    }

    private final boolean update(int row) {

	// suppress RuntimeException messages on illegal values

	try {
	    // While a cell that the row needs still holds ERR, the edit is kept and nothing is set.
	    if (RowHasERRs(row))
		return true;

	    // Branches are tried in order. The Chinese row needs cycle plus leap flag, the Hindu lunar
	    // row reaches the hasLeapMonth branch, and other rows take year, month and day. The casts
	    // require Integer cells, so a blank string cell raises ClassCastException, which is caught
	    // below as a failure.
	    if (isMayanCalendar(row) && valueOK(row, 1, 5)) {
		calendar[row].set(((Integer) getValueAt(row, 1)).intValue(),
				  ((Integer) getValueAt(row, 2)).intValue(),
				  ((Integer) getValueAt(row, 3)).intValue(),
				  ((Integer) getValueAt(row, 4)).intValue(),
				  ((Integer) getValueAt(row, 5)).intValue());
	    }
	    else if (isChineseCalendar(row) && valueOK(row, 1, 5)) {
		calendar[row].set(((Integer) getValueAt(row, 1)).intValue(),
				  ((Integer) getValueAt(row, 2)).intValue(),
				  ((Integer) getValueAt(row, 3)).intValue(),
				  ((Integer) getValueAt(row, 4)).intValue(),
				  getBoolean(getValueAt(row, 5)));
	    }
	    else if (hasLeapMonth(row) && valueOK(row, 2, 5)) {
		calendar[row].set(((Integer) getValueAt(row, 2)).intValue(),
				  ((Integer) getValueAt(row, 3)).intValue(),
				  ((Integer) getValueAt(row, 4)).intValue(),
				  getBoolean(getValueAt(row, 5)));
	    }
	    else if (valueOK(row, 2, 4)) {
		calendar[row].set(((Integer) getValueAt(row, 2)).intValue(),
				  ((Integer) getValueAt(row, 3)).intValue(),
				  ((Integer) getValueAt(row, 4)).intValue());
	    }

	    // The edited row becomes the new shared date, and all rows, this one included, are
	    // recomputed from it.
	    c.set(calendar[row]);
	    setCalendars(c);
	    return true;
	} catch (RuntimeException e) {
	    // NepaliCalendar throws ArrayIndexOutOfBoundsException for a year outside its table.
	    return false;
	}
    }

    private final boolean valueOK(int row, int first, int last) {
	// The range is inclusive; any cell in it equal to ERR blocks the row's set call.
	for (int i = first; i <= last; i++)
	    if (getValueAt(row, i) instanceof String &&
		((String) getValueAt(row, i)).compareTo(ERR) == 0)
		return false;

	return true;
    }

    private static final String getLeapString(boolean b) {
	return b ? IS_LEAP_MONTH : IS_NOT_LEAP_MONTH;
    }

    private static final boolean getBoolean(Object o) {
	// Only the two localized leap strings are accepted. Anything else throws
	// IllegalArgumentException, which setValueAt turns into a message.
	String s = (String) o;

	if (s.compareTo(IS_LEAP_MONTH) == 0)
	    return true;
	else if (s.compareTo(IS_NOT_LEAP_MONTH) == 0)
	    return false;
	else
	    throw new IllegalArgumentException(s);
    }

    /** Tells whether an editable cell in the row holds the error marker. */

    private final boolean RowHasERRs(int row) {
	// Column 0 and non-editable cells are skipped. A Mayan row is checked in all five value
	// columns, but a Gregorian row only in columns 2 to 4.
	for (int i = 1; i < getColumnCount(); i++) {
	    if (isCellEditable(row, i) &&
		data[row][i] instanceof String &&
		((String) data[row][i]).compareTo(ERR) == 0) {
		System.out.println("huu " + data[row][0] + " [" + data[row][i] + "]");
		return true;
	    }
	}

	return false;
    }

    /**
     * Shared date that every row mirrors; update replaces it and setCalendars reads it.
     */
    private final Calendar c = new GregorianCalendar();
    /**
     * Indexed [row][column]. Column 0 holds the localized name; columns 1 to 5 hold values read
     * from the calendar, parsed integers, leap strings, blanks or ERR.
     */
    private Object[][] data = new Object[calendarName.length][getColumnCount()];
    private static final String[] calendarName = CalendarFromString.getCalendarNames();
    private static final String[] unsortedLocalizedCalendarName = CalendarFromString.getLocalizedCalendarNames();

    private static final String[] columnNames = { Resources.getString("Calendar"),
						  Resources.getString("Cycle"),
						  Resources.getString("Year"),
						  Resources.getString("Month"),
						  Resources.getString("Day"),
						  Resources.getString("LeapMonth") };

    private static final String ERR = "?";

    /**
     * Parallel to data: calendar[i] converts the shared date for row i.
     */
    private final Calendar[] calendar = new Calendar[calendarName.length];

    private static final String IS_LEAP_MONTH = Resources.getString("IsLeapMonth");
    private static final String IS_NOT_LEAP_MONTH = Resources.getString("IsNotLeapMonth");
}
