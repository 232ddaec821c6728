/*
 * Renders a contact table cell as a label showing the contact name and an icon chosen from its
 * storage type. The same label is reused for each cell: getTableCellRendererComponent stores the
 * selection flag, and paint then uses it to fill the background and pick the text colour.
 */
package com.weldazo.contacts.ui;

import com.weldazo.commonlib.ConstantClass;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class ContactsTableCellRenderer extends JLabel implements TableCellRenderer {

    private static final long serialVersionUID = 1L;
    boolean isSelected;
    boolean hasFocus;

    public Component getTableCellRendererComponent(JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column) {

        // The cell value must be a String array holding the name at 0 and the storage type at 1.
        String obj[] = (String[]) value;
        String contactName = obj[0];
        String storageType = obj[1];
        this.isSelected = isSelected;
        this.hasFocus = hasFocus;

        ClassLoader loader = this.getClass().getClassLoader();

        boolean isSimOnly = false;
        boolean isUTOnly = false;

        // Both flags stay false when SIM and UT are both supported or when neither is, and then
        // both icons can appear. With SIM only, SM rows get no icon but ME rows still get the UT
        // icon.
        if (ConstantClass.supportSIM && ConstantClass.supportUT) {
            System.out.println("supports both sim & ut");
        } else if (ConstantClass.supportSIM) {
            isSimOnly = true;
        } else if (ConstantClass.supportUT) {
            isUTOnly = true;
        }

        // Runs only for a non-null name.
        if (contactName instanceof String) {
            if (!isSimOnly && storageType.equalsIgnoreCase("SM"))
            {
                setIcon(new ImageIcon(loader
                        .getResource("com/weldazo/contacts/resource/SIM.gif")));
            } else if (!isUTOnly && storageType.equalsIgnoreCase("ME")) {
                setIcon(new ImageIcon(loader
                        .getResource("com/weldazo/contacts/resource/UT.gif")));
            } else {
                setIcon(null);
            }
            setText(contactName);
        }
        return this;
    }

    public void paint(Graphics g) {
        Color bColor = null;
        // Selected rows get a blue fill with white text, others white with black text. The fill is
        // drawn before super.paint so the label draws its icon and text over it.
        if (isSelected) {
            bColor = new Color(49, 106, 197);
            setForeground(Color.WHITE);
        } else {
            bColor = Color.WHITE;
            setForeground(Color.BLACK);
        }
        g.setColor(bColor);
        g.fillRect(0, 0, getWidth(), getHeight());
        super.paint(g);
    }
}
