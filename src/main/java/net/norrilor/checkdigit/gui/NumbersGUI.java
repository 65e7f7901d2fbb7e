/*
 * Shows a window where the digits typed into a field are checked against the chosen pattern and
 * shown with their check digit, along with a table of the nearby numbers. Pressing Enter, moving
 * the caret or picking another pattern each call recompute. recompute fills the result field and
 * the table, or, when the digit count does not match, blanks them through clearComputed. The table
 * and the result field are the state both methods write, so the table must exist before
 * clearComputed first runs at the end of initComponents.
 */
package net.norrilor.checkdigit.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.table.TableModel;

import net.norrilor.checkdigit.computation.NumberCD;
import net.norrilor.checkdigit.computation.NumberCDFormatter;

public class NumbersGUI extends JFrame {

    private JTextField number;
    private JTextField computedNumber;
    private JPanel leftSide;
    private JPanel rightSide;
    private JSplitPane content;
    private JTable table;
    private JComboBox patterns;

    public NumbersGUI() {
        this.initComponents();
    }

    public void initComponents() {
        this.number = new JTextField();
        this.computedNumber = new JTextField();
        this.leftSide = new JPanel();
        this.rightSide = new JPanel();
        this.content = new JSplitPane();
        // Each pattern's '#' count minus one is the digit count recompute requires, so these take
        // 11, 11, 6 and 6 digits.
        Object[] items = new Object[] {new NumberCDFormatter("## ## ### # ###-#"), new NumberCDFormatter("############"),
            new NumberCDFormatter("###.###-#"), new NumberCDFormatter("#######") };
        this.patterns = new JComboBox<>(items);
        number.setColumns(20);
        computedNumber.setEditable(false);
        JPanel buttons = new JPanel();
        buttons.setLayout(new BorderLayout());
        buttons.add(leftSide, BorderLayout.NORTH);
        BoxLayout layout = new BoxLayout(leftSide, BoxLayout.Y_AXIS);
        leftSide.setLayout(layout);
        number.setAlignmentX(Component.LEFT_ALIGNMENT);
        patterns.setAlignmentX(Component.LEFT_ALIGNMENT);
        computedNumber.setAlignmentX(Component.LEFT_ALIGNMENT);
        leftSide.add(number);
        leftSide.add(Box.createVerticalStrut(20));
        leftSide.add(patterns);
        leftSide.add(Box.createVerticalStrut(20));
        leftSide.add(computedNumber);
        // Eleven rows let recompute list five numbers on each side of the entered one.
        table = new JTable(11, 1);
        Dimension d = table.getPreferredSize();
        d.setSize(200, d.getHeight());
        table.setPreferredSize(d);
        table.setSelectionBackground(Color.RED);
        content.setLeftComponent(buttons);
        content.setRightComponent(rightSide);
        rightSide.add(table);

        Action computeAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                recompute();
            }
        };
        Action changePatternAction = new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                recompute();
            }
        };
        // Caret updates fire on every typed or deleted character, so the result follows the input
        // while typing.
        CaretListener listener = new CaretListener() {
            @Override
            public void caretUpdate(CaretEvent e) {
                recompute();
            }
        };
        this.patterns.addActionListener(changePatternAction);
        this.number.addActionListener(computeAction);
        this.number.addCaretListener(listener);
        
        this.setContentPane(content);
        // The "gui" bundle must hold this key and "wrong.number.of.digits", or getBundle or
        // getString throws MissingResourceException.
        this.setTitle(ResourceBundle.getBundle("gui").getString("check.digit.title"));
        this.pack();
        this.setDefaultCloseOperation(EXIT_ON_CLOSE);
        this.setLocationByPlatform(true);
        this.setResizable(false);
        this.clearComputed();
    }

    private void recompute() {
        NumberCD entered = new NumberCD(number.getText());
        NumberCDFormatter formatter = (NumberCDFormatter)patterns.getSelectedItem();
        // Non-digit characters were already dropped, so "123.456" passes the 6-digit patterns; any
        // other count blanks the outputs.
        if (entered.getNumber().length() != formatter.getLength()) {
            clearComputed();
            return;
        }
        TableModel model = table.getModel();
        int rows = model.getRowCount();
        // With 11 rows start is -5, so row i shows the entered number plus i-5, and row 5, the
        // entered number itself, is selected in red; below zero it wraps, so "000002" puts
        // "999997" with its check digit in row 0.
        int start = -(rows / 2);
        for (int i = 0; i < rows; i++) {
            model.setValueAt(formatter.format(entered.getIncreased(start + i).getNumberWithControlDigit()), i, 0);
            if (start + i == 0)
                table.setRowSelectionInterval(i, i);
        }
        computedNumber.setText(formatter.format(entered.getNumberWithControlDigit()));
    }
    
    private void clearComputed() {
        TableModel model = table.getModel();
        for (int i = 0; i < model.getRowCount(); i++) {
            model.setValueAt("", i, 0);
        }
        table.getSelectionModel().clearSelection();
        computedNumber.setText(ResourceBundle.getBundle("gui").getString("wrong.number.of.digits"));
    }
    
    /**
     * Uses the platform look and feel when it can be set; if that fails the stack trace is printed
     * and the default look stays.
     */
    public static void init() {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        NumbersGUI gui = new NumbersGUI();
        gui.setVisible(true);
    }

    public static void main(String[] args) {
        NumbersGUI.init();
    }
}
