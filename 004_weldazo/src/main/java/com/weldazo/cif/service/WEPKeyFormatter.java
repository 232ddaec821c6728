/*
 * Rebuilds the four key panels of the ConfigureWiFiScreen for one WEP key type and size. It first
 * strips every component after the first from each panel. For ASCII or HEX with length 64 or 128,
 * it then adds back the screen's text fields with a LimitedLengthDocument, the screen's stored key
 * values and enabled states. With 128-bit keys only the first key stays editable and its radio
 * button is selected. Any other type and length leaves each panel with only its first component.
 * The global look and feel is switched to the system one around each batch of changes, then set
 * back.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.ui.ConfigureWiFiScreen;

import java.awt.Component;
import java.awt.SystemColor;

import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**This Class ,as of now, formats the WEP keys according to the WEP 
 * key size and WEP key type. This Class modifies the wep key field 
 * on the UI**/
public class WEPKeyFormatter {
	
	/**
	 * This method formats the WEP Key field according to the WEP key size and the WEP key type
	 * @param keyType
	 * @param keyLength
	 */
	public static void formatKeyField(String keyType,String keyLength){
		

			ConfigureWiFiScreen wifiScreen = ConfigureWiFiScreen.getScreen();
			String hex64[] = wifiScreen.getHEX64Array();
			String hex128[] = wifiScreen.getHEX128Array();
			String ascii64 = wifiScreen.getAscii64WepKey();
			String ascii128 = wifiScreen.getAscii128WepKey();
			int count =-9;
				JTextField compFields[]=null;
				JTextField asciiFields[]=ConfigureWiFiScreen.getScreen().getAsciiTextField();
				JTextField hexFields[]=ConfigureWiFiScreen.getScreen().getHexFields();
				JRadioButton radioButton[]=ConfigureWiFiScreen.getScreen().getDefaultButtons();
				JPanel panelArray[] = {ConfigureWiFiScreen.getScreen().getPanel1(),ConfigureWiFiScreen.getScreen().getPanel2(),ConfigureWiFiScreen.getScreen().getPanel3(),ConfigureWiFiScreen.getScreen().getPanel4()}; 
				
				/* Removing all key fields (every component after the first) from the panels*/
				for(int i=0;i<panelArray.length;i++){
						Component comp[]=panelArray[i].getComponents();
						try{
							LookAndFeel plaf = UIManager.getLookAndFeel();
							UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
						
							// Starts at 1 to keep the first component, which the branches below
							// enable; every later component is expected to be a JTextField.
							for(int j=1;j<comp.length;j++){
									JTextField field=(JTextField)comp[j];
									panelArray[i].remove(field);
									panelArray[i].repaint();
								
							}
							UIManager.setLookAndFeel(plaf);
						}
						catch(Exception e){
							e.printStackTrace();
						}
				}	
					
				
					if(keyType.equals("ASCII") && keyLength.equals("64")){
						try{
							LookAndFeel plaf = UIManager.getLookAndFeel();
							UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
						
							// Each ASCII field goes into the panel with the same index, so
							// asciiFields may hold at most four entries. All of them get the same
							// ascii64 text and a 5-character limit.
							for(int i=0;i<asciiFields.length;i++){
								Component comp[]=panelArray[i].getComponents();
								asciiFields[i].setDocument(new LimitedLengthDocument(5));
								comp[0].setEnabled(true);
								asciiFields[i].setEditable(true);
								asciiFields[i].setEnabled(true);
								panelArray[i].add(asciiFields[i]);
								radioButton[i].setEnabled(true);
								asciiFields[i].setBackground(SystemColor.white);
								asciiFields[i].setText(ascii64);
								panelArray[i].repaint();
							}
							UIManager.setLookAndFeel(plaf);
						}
						catch(Exception e){
							e.printStackTrace();
						}
					
					
					
						
					}
					else if(keyType.equals("ASCII") && keyLength.equals("128")){
						try{
							LookAndFeel plaf = UIManager.getLookAndFeel();
							UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
						
							for(int i=0;i<asciiFields.length;i++){
								Component comp[]=panelArray[i].getComponents();
								asciiFields[i].setDocument(new LimitedLengthDocument(13));
								// Fields after the first are disabled and greyed, and they keep
								// whatever text they had. Only key 1 is filled with ascii128,
								// under a 13-character limit.
								if(i!=0){
									asciiFields[i].setEnabled(false);
									asciiFields[i].setEditable(false);
									radioButton[i].setEnabled(false);
									radioButton[0].setSelected(true);
									asciiFields[i].setBackground(SystemColor.control);
								}
							
								else
									asciiFields[i].setText(ascii128);
							
								panelArray[i].add(asciiFields[i]);
								panelArray[i].repaint();
							}
							UIManager.setLookAndFeel(plaf);
						}
						catch(Exception e){
							e.printStackTrace();
						}
					
					}
					else if(keyType.equals("HEX") && keyLength.equals("64")){
								try{
									LookAndFeel plaf = UIManager.getLookAndFeel();
									UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
									
									for(int i=0;i<4;i++){
										Component comp[]=panelArray[i].getComponents();
										comp[0].setEnabled(true);
												// count starts at -9 so the first panel begins at 0.
												// It advances 4 inside the loop and 9 more per
												// panel, so panel i uses hexFields 13i to 13i+4,
												// e.g. 0-4, 13-17, 26-30, 39-43.
												count=count+9;
												for(int k=1;k<=5;k++){
													hexFields[count].setDocument(new LimitedLengthDocument(2));
													hexFields[count].setEditable(true);
													hexFields[count].setEnabled(true);
													// Every panel gets the same five two-digit values
													// from hex64.
													hexFields[count].setText(hex64[k-1]);
													hexFields[count].setBackground(SystemColor.white);
													panelArray[i].add(hexFields[count]);
													if(k!=5)
														count++;
												}
													radioButton[i].setEnabled(true);
													panelArray[i].repaint();
									}
									UIManager.setLookAndFeel(plaf);
								}								
								catch(Exception e){
									e.printStackTrace();
								}
						}
					else if(keyType.equals("HEX") && keyLength.equals("128")){
										count=-1;
										try{
											LookAndFeel plaf = UIManager.getLookAndFeel();
											UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
											
											for(int i=0;i<4;i++){
												Component comp[]=panelArray[i].getComponents();
														
														// count starts at -1 and is incremented before each
														// use, so panel i uses hexFields 13i to 13i+12.
														// hexFields needs at least 52 entries, and hex64 and
														// hex128 need at least 5 and 13.
														for(int k=1;k<=13;k++){
															count++;
															hexFields[count].setDocument(new LimitedLengthDocument(2));
															// Only the first panel is filled from hex128. The
															// other three are disabled, and radio button 0 is
															// selected.
															if(i!=0){
																hexFields[count].setEditable(false);
																hexFields[count].setEnabled(false);
																hexFields[count].setBackground(SystemColor.control);
																radioButton[i].setEnabled(false);
																radioButton[0].setSelected(true);
															}
															else
																hexFields[count].setText(hex128[k-1]);
														
															panelArray[i].add(hexFields[count]);
														}
														
														panelArray[i].repaint();
											}
											UIManager.setLookAndFeel(plaf);
										}
										catch(Exception e){
											e.printStackTrace();
										}
									}
					
					
	}
}
