/*
 * Edits MyTableModel cells the way a JTable would. An edit to one row's date is converted into
 * every other calendar's row, and invalid edits leave the cell unchanged. Rows are found by the
 * localized calendar name in column 0. Columns 2 to 4 hold year, month and day, and calendars with
 * five parts use columns 1 to 5.
 */
package fi.weldania.joyds1.calendar.util;

import static org.junit.jupiter.api.Assertions.*;

import fi.weldania.joyds1.calendar.Resources;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.Timer;

import org.junit.jupiter.api.Test;

class MyTableModelTest {
	@Test
	void editingTheGregorianDayMovesEveryRow() {
		final MyTableModel table = new MyTableModel();
		final int gregorian = row(table, "GregorianCalendar"), coptic = row(table, "CopticCalendar");
		table.setValueAt("2004", gregorian, 2);
		table.setValueAt("12", gregorian, 3);
		table.setValueAt("31", gregorian, 4);
		// Gregorian 31 Dec 2004 is 18 Dec in the Julian row.
		assertEquals("2004-12-18", cells(table, "JulianCalendar", 2, 4));
		assertEquals("2061-9-16", cells(table, "NepaliCalendar", 2, 4));
		assertEquals("12-19-11-16-8", cells(table, "MayanCalendar", 1, 5));
		assertEquals("78-22-11-20-" + Resources.getString("IsNotLeapMonth"), cells(table, "ChineseCalendar", 1, 5));
		// Calendars with three parts leave column 5 empty.
		assertEquals("", table.getValueAt(row(table, "JulianCalendar"), 5));
		// Editing the Coptic row to 1-1-1 moves every row too, and the Julian row reads 284-8-29.
		// The Nepali row shows "?" in every part because it cannot show this date.
		table.setValueAt("1", coptic, 2);
		table.setValueAt("1", coptic, 3);
		table.setValueAt("1", coptic, 4);
		assertEquals("284-8-29", cells(table, "JulianCalendar", 2, 4));
		assertEquals("?-?-?", cells(table, "NepaliCalendar", 2, 4));
		}
	@Test
	void aNonIntegerOrANonDateEditKeepsTheOldValue() {
		final MyTableModel table = new MyTableModel();
		final int gregorian = row(table, "GregorianCalendar");
		final Object month = table.getValueAt(gregorian, 3);
		// A bad edit may open a dialog. This timer disposes any showing JDialog every 50 ms so the
		// test is not left waiting on it.
		final Timer closer = new Timer(50, e -> {
			for (Window w : Window.getWindows())
				if ((w instanceof JDialog) && w.isShowing())
					w.dispose();
			});
		closer.start();
		try {
			table.setValueAt("x", gregorian, 3);
			assertEquals(month, table.getValueAt(gregorian, 3));
			// 13 is an integer but no month, so the old month stays.
			table.setValueAt("13", gregorian, 3);
			assertEquals(month, table.getValueAt(gregorian, 3));
			final int nepali = row(table, "NepaliCalendar");
			table.setValueAt("2004", gregorian, 2);
			final Object year = table.getValueAt(nepali, 2);
			// The Nepali year edit to 2070 is refused as well, and the cell keeps the year
			// converted from Gregorian 2004.
			table.setValueAt("2070", nepali, 2);
			assertEquals(year, table.getValueAt(nepali, 2));
			}
		finally {
			// Stopped here so it does not keep closing dialogs during later tests.
			closer.stop();
			}
		}
	/**
	 * There is no upper bound, so the calendar's name must appear in some row.
	 */
	private static int row(MyTableModel table, String calendar) {
		for (int row = 0; ; row++)
			if (Resources.getString(calendar).equals(table.getValueAt(row, 0)))
				return row;
		}
	/**
	 * Joins the cells with "-", for example columns 2 to 4 give "2004-12-18".
	 */
	private static String cells(MyTableModel table, String calendar, int first, int last) {
		String s = "" + table.getValueAt(row(table, calendar), first);
		for (int col = first + 1; col <= last; col++)
			s += "-" + table.getValueAt(row(table, calendar), col);
		return s;
		}
  }
