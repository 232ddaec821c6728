/*
 * Swaps the widgets on the security panel of the shared ConfigureNewWiFiScreen between the WEP key
 * layout and the WPA panels. The four-argument path removes both WPA panels and adds the key
 * label, the format radio buttons, four WEP key panels and four default panels. It then strips
 * each WEP panel down to its first component and refills it with the screen's ASCII fields or hex
 * fields for the chosen format and key length. The one-argument path removes all of those WEP
 * widgets and shows the WPA-TKIP or WPA2-AES panel instead.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.ui.ConfigureNewWiFiScreen;

import java.awt.Component;
import java.awt.SystemColor;

import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class NewWEPKeyFormatter 
	{

	/**
	 * Only the first of the four keys is left editable; keys one to three are disabled, greyed
	 * with SystemColor.control, and their default radio buttons are disabled. A null argument
	 * throws on the first equals check.
	 */
	public static void formatKeyField(String strBitFormat, String strSecurityKeyDropdownItem )
		{

		ConfigureNewWiFiScreen screen = ConfigureNewWiFiScreen.getScreen();
		JPanel panel = screen.getSecurityPanel();
		String HEX64Array[] = screen.getHEX64Array();
		String HEX128Array[]= screen.getHEX128Array();
		String str64BitStringFormat = screen.getAscii64WepKey();
		String str128BitStringFormat = screen.getAscii128WepKey();
		
		
		panel.remove(screen.getWPATKIPPanel());
		panel.remove(screen.getWPA2AESPanel());
		
		panel.repaint();
		// Container.add takes a component out of its current parent first, so repeated calls move
		// these widgets to the end rather than adding them twice.
		panel.add(screen.getKeyEnterLabel());
		panel.add(screen.getHexRadioButton());
		panel.add(screen.getASCIIRadioButton());
		
		JPanel[] WEPArray = new JPanel[4];
		WEPArray[0] = screen.getWEPPanel1();
		WEPArray[1] = screen.getWEPPanel2();
		WEPArray[2] = screen.getWEPPanel3();
		WEPArray[3] = screen.getWEPPanel4();
		panel.add(WEPArray[0]);
		panel.add(WEPArray[1]);
		panel.add(WEPArray[2]);
		panel.add(WEPArray[3]);
		
		
		JPanel[] defaultArray = new JPanel[4];
		defaultArray[0] = screen.getDefaultPanel1();
		defaultArray[1] = screen.getDefaultPanel2();
		defaultArray[2] = screen.getDefaultPanel3();
		defaultArray[3] = screen.getDefaultPanel4();
		panel.add(defaultArray[0]);
		panel.add(defaultArray[1]);
		panel.add(defaultArray[2]);
		panel.add(defaultArray[3]);
		
			// Indices into the shared hex field array, which holds 13 fields per key. The HEX
			// WEP-128 branch pre-increments from -1, so key p uses slots 13p to 13p+12. The HEX
			// WEP-64 branch adds 9 before each key and 4 inside it, giving 0-4, 13-17, 26-30 and
			// 39-43: the first five slots of each 13-slot block.
			int nTot_fields64 =-9;
			int nTot_fields128 =-1;
			JTextField[] myTextField = screen.getAsciiTextField();
			JTextField[] myTextField128 = screen.getHexFields();
			JRadioButton[] radio = screen.getDefaultButtons();
			JPanel[] WEP = new JPanel[4];
			WEP[0] = screen.getWEPPanel1();
			WEP[1] = screen.getWEPPanel2();
			WEP[2] = screen.getWEPPanel3();
			WEP[3] = screen.getWEPPanel4();

			// remove the existing key text fields from GUI
			for (int k = 0; k < WEP.length; k++) {
				// This clearing runs before any branch, so if the format and key length match none
				// of the four pairs handled below, the WEP panels end up holding only their first
				// component.
				Component[] myComp1 = WEP[k].getComponents();
				
				try {
					// The system look and feel is set while the panels change and the previous one
					// is restored afterwards; each branch below repeats this pattern.
					LookAndFeel previousLF = UIManager.getLookAndFeel();
					UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

					// Starts at 1 so the first component of each WEP panel stays; every later one
					// is cast to JTextField and removed.
					for (int l = 1; l < myComp1.length; l++) {
						JTextField myTextField2 = (JTextField) myComp1[l];
						WEP[k].remove(myTextField2);
						WEP[k].repaint();
					}
					UIManager.setLookAndFeel(previousLF);
				} catch (Exception exc) {
					exc.printStackTrace();
				}
			}

			// add the key text fields for the selected format and key length

			if (strBitFormat.equals("ASCII") == true
					&& strSecurityKeyDropdownItem.equals("WEP-64") == true) 
				{
				try 
					{
					LookAndFeel previousLF = UIManager.getLookAndFeel();
					UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

					for (int r = 0; r < myTextField.length; r++) 
						{
						Component[] myComp1 = WEP[r].getComponents();
						// Each ASCII field gets a LimitedLengthDocument of 5 here and of 13 in the
						// WEP-128 branch.
						myTextField[r].setDocument(new LimitedLengthDocument(5));
						if (r != 0) 
							{
							myTextField[r].setEditable(false);
							myTextField[r].setEnabled(false);
							radio[r].setEnabled(false);
							radio[0].setSelected(true);
							myTextField[r].setBackground(SystemColor.control);
							} 
						else 
							{
							// Only key 0 gets text, the screen's stored 64-bit ASCII key; the new
							// empty document leaves the other fields blank.
							myTextField[r].setText(str64BitStringFormat);
							}
						WEP[r].add(myTextField[r]);
						WEP[r].repaint();
						}
					UIManager.setLookAndFeel(previousLF);
					} 
				catch (Exception exc) 
					{
					exc.printStackTrace();
					}
				} 
			else if ((strBitFormat.equals("ASCII"))
					&& strSecurityKeyDropdownItem .equals("WEP-128") == true) 
				{
				try 
					{
					LookAndFeel previousLF = UIManager.getLookAndFeel();
					UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

					for (int b = 0; b < myTextField.length; b++) 
						{
						Component[] myComp1 = WEP[b].getComponents();
						myTextField[b].setDocument(new LimitedLengthDocument(13));
						if (b != 0) 
							{
							myTextField[b].setEnabled(false);
							myTextField[b].setEditable(false);
							radio[b].setEnabled(false);
							radio[0].setSelected(true);
							myTextField[b].setBackground(SystemColor.control);
							} 
						else 
							{
							myTextField[b].setText(str128BitStringFormat);
							}
						WEP[b].add(myTextField[b]);
						WEP[b].repaint();
						}
					UIManager.setLookAndFeel(previousLF);
					} catch (Exception exc) 
					{
					exc.printStackTrace();
					}
				} 
			else if ((strBitFormat.equals("HEX"))
					&& strSecurityKeyDropdownItem.equals("WEP-64") == true) 
				{
				try 
					{
					LookAndFeel previousLF = UIManager.getLookAndFeel();
					UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

					for (int a = 0; a < 4; a++)// 4 key entries
						{
						// Enables the first component, the one the clearing loop kept, for every
						// key, including the disabled ones.
						WEP[a].getComponents()[0].setEnabled(true);
						nTot_fields64 = nTot_fields64 + 9;
						for (int i = 1; i <= 5; i++) 
							{
							if (a != 0) 
								{
								myTextField128[nTot_fields64].setDocument(new LimitedLengthDocument(2));
								myTextField128[nTot_fields64].setEditable(false);
								myTextField128[nTot_fields64].setEnabled(false);
								myTextField128[nTot_fields64].setBackground(SystemColor.control);
								WEP[a].add(myTextField128[nTot_fields64]);
								// The index is not advanced after the fifth field, because the
								// next key's += 9 step counts from the last slot used.
								if (i != 5) 
									{
									nTot_fields64++;
									}
								radio[a].setEnabled(false);
								} 
							else 
								{
								myTextField128[nTot_fields64].setDocument(new LimitedLengthDocument(2));
								// HEX64Array[i-1] fills field i of key 0, so the array needs at
								// least five entries.
								myTextField128[nTot_fields64].setText(HEX64Array[i-1]);
								myTextField128[nTot_fields64].setEditable(true);
								myTextField128[nTot_fields64].setEnabled(true);
								myTextField128[nTot_fields64].setBackground(SystemColor.white);
								WEP[a].add(myTextField128[nTot_fields64]);
								if (i != 5) 
									{
									nTot_fields64++;
									}
								// Unlike the other branches, this one never calls setSelected, so
								// the current default key choice stays as it is.
								radio[a].setEnabled(true);
								}

							}
						WEP[a].repaint();
						}

					UIManager.setLookAndFeel(previousLF);
					}
				catch (Exception exc) 
					{
					exc.printStackTrace();
					}

				} 
			else if ((strBitFormat.equals("HEX"))
					&& strSecurityKeyDropdownItem.equals("WEP-128") == true) 
				{
				try {
					LookAndFeel previousLF = UIManager.getLookAndFeel();
					UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

					for (int p = 0; p < 4; p++)// 4 key entries
						{
						Component[] myComp1 = WEP[p].getComponents();
						for (int i = 1; i <= 13; i++)// number of fields in one
							// key
							{
							nTot_fields128++;
							myTextField128[nTot_fields128].setDocument(new LimitedLengthDocument(2));
							if (p == 0)// enable only first key
								{
								// HEX128Array needs at least 13 entries, one for each field of key
								// 0.
								myTextField128[nTot_fields128].setText(HEX128Array[i-1]);
								} 
							else 
								{
								myTextField128[nTot_fields128].setEditable(false);
								myTextField128[nTot_fields128].setEnabled(false);
								myTextField128[nTot_fields128].setBackground(SystemColor.control);
								radio[p].setEnabled(false);
								radio[0].setSelected(true);
								}
							WEP[p].add(myTextField128[nTot_fields128]);
							}

						WEP[p].repaint();
						}

					UIManager.setLookAndFeel(previousLF);
					} 
				catch (Exception exc) 
					{
					exc.printStackTrace();
					}

				}
			}

	/**
	 * Reverse of the four-argument method: it removes every WEP widget and shows one WPA panel.
	 * Any value other than WPA-TKIP or WPA2-AES removes the WEP widgets and leaves any WPA panel
	 * already shown untouched.
	 */
	public static void formatKeyField(String wpaAlgorithm) 
		{
		ConfigureNewWiFiScreen screen = ConfigureNewWiFiScreen.getScreen();
		JPanel panel = ConfigureNewWiFiScreen.getScreen().getSecurityPanel();
		JPanel[] WEPArray = new JPanel[4];
		WEPArray[0] = screen.getWEPPanel1();
		WEPArray[1] = screen.getWEPPanel2();
		WEPArray[2] = screen.getWEPPanel3();
		WEPArray[3] = screen.getWEPPanel4();

		JPanel[] defaultArray = new JPanel[4];
		defaultArray[0] = screen.getDefaultPanel1();
		defaultArray[1] = screen.getDefaultPanel2();
		defaultArray[2] = screen.getDefaultPanel3();
		defaultArray[3] = screen.getDefaultPanel4();
		panel.remove(screen.getKeyEnterLabel());
		panel.remove(screen.getHexRadioButton());
		panel.remove(screen.getASCIIRadioButton());
		panel.remove(WEPArray[0]);
		panel.remove(WEPArray[1]);
		panel.remove(WEPArray[2]);
		panel.remove(WEPArray[3]);
		panel.remove(defaultArray[0]);
		panel.remove(defaultArray[1]);
		panel.remove(defaultArray[2]);
		panel.remove(defaultArray[3]);
		panel.repaint();
		if(wpaAlgorithm.equals("WPA-TKIP") == true)
			{
			panel.remove(screen.getWPA2AESPanel());
			panel.add(screen.getWPATKIPPanel());		
			}
		else if(wpaAlgorithm.equals("WPA2-AES") == true)
			{
			panel.remove(screen.getWPATKIPPanel());
			panel.add(screen.getWPA2AESPanel());
			}
		panel.repaint();
		}

	}
