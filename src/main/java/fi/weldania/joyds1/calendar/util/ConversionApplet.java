/*
 * Swing applet, also runnable as an application, that shows a table backed by MyTableModel below a
 * row of Print and Help buttons. Both entry points build the same content pane through
 * makeContentPane, which also stores the table that the Print action needs. Button clicks come
 * back to actionPerformed, which dispatches on the action command.
 */
package fi.weldania.joyds1.calendar.util;

import fi.weldania.joyds1.calendar.Resources;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

public class ConversionApplet extends JApplet implements ActionListener {
    
    private JTable table;
    
    public void init() {
        setContentPane(makeContentPane());
    }
    
    public void actionPerformed(ActionEvent e) {
        if (e.getActionCommand().equals("Print")) {
            // Any error from printing is shown in a dialog with its message instead of
            // propagating.
            try { table.print(); }
            catch (Throwable t) {
                JOptionPane.showMessageDialog(null, t.getMessage());
            }
        }
        else if (e.getActionCommand().equals("Help")) {
            JOptionPane.showMessageDialog(null, Resources.getString("HelpText"));
        }
    }
    
    private Container makeContentPane() {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        
        // buttons at top
        panel.add(makeButtons());
        
        // table
        table = new JTable(new MyTableModel());
        
        // The first column gets 200 pixels of preferred width and every other column gets 55.
        TableColumn column = null;
        for (int i = 0; i < table.getColumnCount(); i++) {
            column = table.getColumnModel().getColumn(i);
            if (i == 0) {
                column.setPreferredWidth(200);
            } else {
                column.setPreferredWidth(55);
            }
        }
        
        JScrollPane scrollPane = new JScrollPane(table);
        table.setPreferredScrollableViewportSize(new Dimension(550, 470));
        panel.add(scrollPane);
        
        return panel;
    }
    
    private Container makeButtons() {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        panel.add(makeButton("Print"));
        panel.add(makeButton("Help"));
        return panel;
    }
    
    private JButton makeButton(String s) {
        // The label is looked up through Resources, but the action command stays the untranslated
        // key, so actionPerformed matches Print and Help whatever the label text is.
        JButton b = new JButton(Resources.getString(s));
        b.setActionCommand(s);
        b.addActionListener(this);
        return b;
    }
    
    
    /**
     * Used by the applet host; init then fills the content pane.
     */
    public ConversionApplet() {}

    // For running as an application
    private ConversionApplet(JFrame frame) {
        frame.getContentPane().add(makeContentPane());
        frame.pack();
        frame.setVisible(true);
    }
    /**
     * Closing the window exits the JVM; the private constructor adds the pane, packs the frame and
     * shows it.
     */
    public static void main(String[] args) {
        JFrame frame = new JFrame("Calendar Conversions");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        new ConversionApplet(frame);
    }
}
