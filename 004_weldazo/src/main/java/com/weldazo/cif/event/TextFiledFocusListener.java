/*
 * Validates integer entry in text fields against a configured range, checking both when a field
 * loses focus and on every key release. Text that is not an integer is cleared. A number outside
 * the range is also cleared and, if the message mapping loaded, an information dialog naming the
 * range is shown under the system look and feel, which is restored afterwards. On key release, a
 * linked text field is also kept in step with the checked field.
 */
package com.weldazo.cif.event;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class TextFiledFocusListener extends KeyAdapter implements
		FocusListener {

	/**
	 * Bounds are kept as strings and parsed on each check; if either fails to parse, both fall
	 * back to 0 and 255.
	 */
	private String m_strRange1 = "0";

	private String m_strRange2 = "255";

	private Icon icon;

	private String iconPath;
	
	/**
	 * Stays null when the ConfigureDHCPScreen resources are missing, which suppresses the
	 * out-of-range dialog but not the clearing of the field.
	 */
	private Map mapping = null;

	private JTextField nextTextField = null;

	public TextFiledFocusListener(String p_startRange, String p_endRange,
			JTextField texField) {

		UIManager.getLookAndFeel();
		try {
			mapping = ScreenResourceManager
					.getScreenElements("ConfigureDHCPScreen");
		} catch (FileNotFoundException e) {
			MessageHandler.getMessageHandler();
			// Only a message is shown here; construction continues, and the range and linked field
			// are still stored.
			MessageHandler.displayMessage("MMI_9001");
		}

		m_strRange1 = p_startRange;
		m_strRange2 = p_endRange;
		nextTextField = texField;
	}

	/**
	 * This method sets look and feel.
	 * 
	 * @param system --
	 *            passing the look and feel for application.
	 * 
	 */
	private void setLookAndFeel(LookAndFeel system) {
		try {
			UIManager.setLookAndFeel(system);
		} catch (Exception e) {

		}
	}

	/**
	 * This method sets native Look and feel
	 */
	private void setNativeLookAndFeel() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {

		}
	}

	public void focusGained(FocusEvent e) {
	}

	public void focusLost(FocusEvent e) {

		iconPath = "com/weldazo/startup/resource/images/Error.gif";
		// The error icon is loaded again, through the system class loader, on every focus loss.
		icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(iconPath));

		JTextField field = (JTextField) e.getSource();

		String valueToCompare = "";
		LookAndFeel currentLookAndFeel = UIManager.getLookAndFeel();
		int value = 0;
		int range1 = 0;
		int range2 = 0;
		valueToCompare = field.getText().trim();
		m_strRange1 = m_strRange1.trim();
		m_strRange2 = m_strRange2.trim();

		// Text is trimmed before parsing, so " 12 " counts as 12, while an empty field throws and
		// is simply cleared again.
		try {
			value = Integer.parseInt(valueToCompare);
		} catch (NumberFormatException ne) {
			field.setText("");
			return;
		}

		try {
			range1 = Integer.parseInt(m_strRange1);
			range2 = Integer.parseInt(m_strRange2);
		} catch (NumberFormatException ne) {
			range1 = 0;
			range2 = 255;
		}

		// Both bounds are inclusive: with 0 and 255, 255 passes, while 256 is cleared and reported
		// as outside the range 0 to 255.
		if (value < range1 || value > range2) {
			String str = "";

			field.setText("");

			// set the Swing look and feel to native L&F of the installed OS
			setNativeLookAndFeel();

			// show the out-of-range message
			if (this.mapping != null) {
				JOptionPane.showMessageDialog(e.getComponent().getParent(),
						(String)(this.mapping.get("rangemessage")) + " " + range1 + " " + (String)(this.mapping.get("tofield")) + " " + range2,
						(String)(this.mapping.get("message")), JOptionPane.INFORMATION_MESSAGE, icon);
			}

			// reset the L&F to the application's default L&F
			setLookAndFeel(currentLookAndFeel);
		}
	}

	/**** Key Release ****/
	public void keyReleased(KeyEvent e) {
		iconPath = "com/weldazo/startup/resource/images/Error.gif";
		icon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(iconPath));

		JTextField field = (JTextField) e.getSource();
		String fldName = field.getName();

		String valueToCompare = "";
		LookAndFeel currentLookAndFeel = UIManager.getLookAndFeel();
		int value = 0;
		int range1 = 0;
		int range2 = 0;
		valueToCompare = field.getText().trim();
		m_strRange1 = m_strRange1.trim();
		m_strRange2 = m_strRange2.trim();

		try {
			value = Integer.parseInt(valueToCompare);
		} catch (NumberFormatException ne) {
			field.setText("");
			if (this.nextTextField != null) {
				this.nextTextField.setText(valueToCompare);
			}
			e.consume();
			return;
		}

		try {
			range1 = Integer.parseInt(m_strRange1);
			range2 = Integer.parseInt(m_strRange2);
		} catch (NumberFormatException ne) {
			range1 = 0;
			range2 = 255;
		}

		if (value < range1 || value > range2) {
			String str = "";

			field.setText("");
			// An out-of-range value clears the linked field as well.
			if (this.nextTextField != null) {
				this.nextTextField.setText(str);
			}

			// set the Swing look and feel to native L&F of the installed OS
			setNativeLookAndFeel();

			// show the out-of-range message
			if (this.mapping != null) {
				JOptionPane.showMessageDialog(e.getComponent().getParent(),
						(String)(this.mapping.get("rangemessage")) + " " + range1 + " " + (String)(this.mapping.get("tofield")) + " " + range2,
						(String)(this.mapping.get("message")), JOptionPane.INFORMATION_MESSAGE, icon);
			}

			// reset the L&F to the application's default L&F
			setLookAndFeel(currentLookAndFeel);
		} else {
			// A value within range is copied, after trimming, into the linked field.
			if (this.nextTextField != null) {
				this.nextTextField.setText(valueToCompare);
			}
		}
	}

	public static void main(String arg[]) {
	}
}
