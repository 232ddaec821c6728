/*
 * Rebuilds the four WEP key panels of the shared Wi-Fi configuration screen for a key type
 * ("ASCII" or "HEX") and a length ("64" or "128"). First, each panel keeps its component at index
 * 0, and every later component is blanked and removed. Then either the screen's ASCII fields are
 * added with a character limit, or a run of its hex fields is added. Each block switches the Swing
 * look and feel to the system one while it changes components and restores the previous one
 * afterwards. Any other type or length leaves the panels without key fields.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.ui.ConfigureWiFiScreen;

import java.awt.Component;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class WEPKeyFormatter {
	
	public static void formatKeyField(String Type,String len)
	{	
		JPanel panel[]= new JPanel[4];
		JTextField[] wepKeyAsciiTextFields =  ConfigureWiFiScreen.getScreen().getAsciiTextField();	
	
		panel[0]= ConfigureWiFiScreen.getScreen().getPanel1();
		panel[1]= ConfigureWiFiScreen.getScreen().getPanel2();
		panel[2]= ConfigureWiFiScreen.getScreen().getPanel3();
		panel[3]= ConfigureWiFiScreen.getScreen().getPanel4();
		
		for(int j=0;j<panel.length;j++)
		{
			//	Get all the components of each panel and remove the key fields
			Component[] component= panel[j].getComponents();
			
			try
			{
				LookAndFeel lnf = UIManager.getLookAndFeel();
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
			
				// k starts at 1, so the first component stays. Each later component is cast to
				// JTextField; a component of another type throws, and the empty catch ends that
				// panel's cleanup at that point.
				for(int k=1; k <component.length ;k++)
				{
					JTextField removeFeild = (JTextField)component[k];
					removeFeild.setText("");
					panel[j].remove(component[k]);
					panel[j].repaint();
				}
				UIManager.setLookAndFeel(lnf);
			}
			catch(Exception execption)
			{
			}
		}
			
		// ASCII field i goes into panel i, so there must be no more ASCII fields than the four
		// panels. The limit is 5 characters per field for "64" and 13 for "128".
		if(Type.equals("ASCII") && len.equals("64"))
		{
				LookAndFeel lnf = null;
				try
				{
					lnf = UIManager.getLookAndFeel();
					UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
					 for(int i=0;i<wepKeyAsciiTextFields.length;i++)
					 {
						 wepKeyAsciiTextFields[i].setDocument(new LimitedLengthDocument(5));
						 panel[i].add(wepKeyAsciiTextFields[i]);
						 panel[i].repaint();
					 }
					 UIManager.setLookAndFeel(lnf);
				}
				catch(Exception e)
				{
				}
		}
		
		if(Type.equals("ASCII") && len.equals("128"))
		{
				LookAndFeel lnf = null;
				try
				{
					lnf = UIManager.getLookAndFeel();
					UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
					 for(int i=0;i<wepKeyAsciiTextFields.length;i++)
					 {
						wepKeyAsciiTextFields[i].setDocument(new LimitedLengthDocument(13));
					 	panel[i].add(wepKeyAsciiTextFields[i]);
						panel[i].repaint();
					 }
					UIManager.setLookAndFeel(lnf);
				}
				catch(Exception e)
				{
				}
		}
		
		JTextField[] wepKeyHexTextFields =  ConfigureWiFiScreen.getScreen().getHexFields();
		if(Type.equals("HEX") && len.equals("64") )
		{
			// use the first 5 of every 13 hex fields
			int z=-9;
			LookAndFeel lnf = null;
			try
			{
				lnf = UIManager.getLookAndFeel();
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
				 for(int i=0;i<4;i++)
				 {	z=z+9;
					 for(int j=1;j<=5;j++)
					 {
						 panel[i].add(wepKeyHexTextFields[z]);
						 if(j!=5)
							 z++;
					 }
					 panel[i].repaint();
				 }
				 UIManager.setLookAndFeel(lnf);
			}
			catch(Exception e)
			{
			}
		}
		
		if(Type.equals("HEX") && len.equals("128") )
		{
			// z is incremented before each use, so the panels take fields 0–12, 13–25, 26–38 and
			// 39–51; at least 52 hex fields are needed.
			int z=-1;
			LookAndFeel lnf = null;
			try
			{
				lnf = UIManager.getLookAndFeel();
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
				 for(int i=0;i<4;i++)
				 {	
					 for(int j=1;j<=13;j++)
					 {
						 z++;
						 panel[i].add(wepKeyHexTextFields[z]);
						 
					 }
					 panel[i].repaint();
				 }
				 UIManager.setLookAndFeel(lnf);
			}
			catch(Exception e)
			{
			}
		}
		
	}

}
