/*
 * Drives the NumbersGUI window on the Swing event thread. It collects the window's components,
 * picks the two text fields, the pattern box and the table by their order, then types numbers and
 * checks the computed text and the neighbour table. Expected title and message come from the gui
 * resource bundle.
 */
package net.norrilor.checkdigit.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

public class NumbersGUITest {

    private final List<Component> components = new ArrayList<>();

    private void collect(Container parent) {
        for (Component c : parent.getComponents()) {
            components.add(c);
            // Children of a combo box are not collected, so its inner parts cannot shift the
            // indexes that find returns.
            if (c instanceof Container && !(c instanceof JComboBox)) {
                collect((Container) c);
            }
        }
    }

    /**
     * Keeps the depth-first order of collect, so get(0) is the first matching component in the
     * layout.
     */
    private <T> List<T> find(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : components) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
        }
        return found;
    }

    private static void assertTableEmpty(JTable table) {
        for (int i = 0; i < table.getRowCount(); i++) {
            assertEquals("", table.getValueAt(i, 0));
        }
        assertEquals(-1, table.getSelectedRow());
    }

    @Test
    public void showsTheNumberWithItsCheckDigitAndNeighbours() throws Exception {
        // Components are built and used on the event dispatch thread, and a failed assertion there
        // comes back out of invokeAndWait and fails the test.
        SwingUtilities.invokeAndWait(() -> {
            ResourceBundle bundle = ResourceBundle.getBundle("gui");
            String wrong = bundle.getString("wrong.number.of.digits");
            NumbersGUI gui = new NumbersGUI();
            try {
                collect(gui.getContentPane());
                JTextField number = find(JTextField.class).get(0);
                JTextField computed = find(JTextField.class).get(1);
                JComboBox<?> patterns = find(JComboBox.class).get(0);
                JTable table = find(JTable.class).get(0);

                assertEquals(bundle.getString("check.digit.title"), gui.getTitle());
                assertEquals("", number.getText());
                assertEquals("## ## ### # ###-#", patterns.getSelectedItem().toString());
                assertEquals(wrong, computed.getText());
                assertTableEmpty(table);

                number.setText("12345678901");
                // This is checked right after setText, so the window must recompute while the text
                // changes.
                assertEquals("12 34 567 8 901-5", computed.getText());
                assertEquals(11, table.getRowCount());
                for (int i = 0; i < 11; i++) {
                    // Row i holds the neighbour 896 + i with its own check digit, and row 5 is
                    // 901, the typed number itself.
                    assertEquals("12 34 567 8 " + (896 + i) + "-" + "75317531964".charAt(i), table.getValueAt(i, 0));
                }
                assertEquals(5, table.getSelectedRow());

                patterns.setSelectedIndex(2);
                // The pattern at index 2 takes six digits, so the eleven typed digits no longer
                // fit and the table is cleared.
                assertEquals(wrong, computed.getText());
                assertTableEmpty(table);

                number.setText("123456");
                assertEquals("123.456-6", computed.getText());
            } finally {
                // The window is released even when an assertion fails.
                gui.dispose();
            }
        });
    }
}
