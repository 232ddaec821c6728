/*
 * A modal dialog shown when PIN entry is abandoned, asking the user to enter the PIN now (first
 * radio button, preselected) or to give up. Its text comes from the "CancelPINAuthentication"
 * screen resources. getPINCancelScreen stores the parent in a static field and builds the dialog,
 * and showPinCancelScreen blocks until it closes. Choosing the second option and pressing OK calls
 * setUTDisconnected(true) and disposes the authentication UI and the parent. Closing the window
 * with that option disposes only the parent.
 */
package com.weldazo.security.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

public class PINCancelScreen extends JDialog implements ActionListener 
{
	private String m_strPINType = null;
	private Map m_screenMap = null;
	private JRadioButton m_rb1;
	private JRadioButton m_rb2;
	/**
	 * Static, so one value is shared by every instance; getPINCancelScreen sets it before
	 * construction, and both the window listener and actionPerformed dispose it.
	 */
	private static JDialog m_parent = null;
	
	/**private constructor*/
	private PINCancelScreen(JDialog parent,String strPINType)
	{
		super(parent);
		// Modal, so setVisible in showPinCancelScreen does not return until this dialog is
		// disposed or hidden.
		setModal(true);
		setSize(350, 200);
		setLocationRelativeTo(parent);
		setResizable(false);
		m_strPINType = strPINType;
		try
		{
			m_screenMap = ScreenResourceManager.getScreenElements(
							"CancelPINAuthentication");
		} 
		catch(FileNotFoundException e)
		{
			MessageHandler.getMessageHandler().displayMessage(e.getMessage(),
								"CancelPINAuthentication_en.properties");
			// With the empty map every lookup returns null, and string concatenation prints it, so
			// a PIN type X gives the title "null X null".
			m_screenMap = new HashMap();
		}
		String strTitleA = (String)m_screenMap.get("title1");
		String strTitleB = (String)m_screenMap.get("title2");
		// The title is title1, the PIN type and title2, joined by single spaces.
		String strTitle = strTitleA + " " +m_strPINType + " "+strTitleB;
		setTitle(strTitle);
		// createGUI must run before the listener below can fire, since the listener reads m_rb1.
		createGUI();
		
		addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent windowEvent)
			{
				// Closing from the window frame with the second option selected disposes only the
				// parent. Unlike OK, it neither calls setUTDisconnected nor disposes
				// SimPinAuthenticationUI.
				if(!m_rb1.isSelected())
				{
					m_parent.dispose();
				}
			}
		});
	}
	/**this method creates GUI 
	 * @return void*/
	private void createGUI()
	{
		Container contentPane = getContentPane();
		Box verticalBox = Box.createVerticalBox();
		
		//--label1.label2
		String strLabelA = (String)m_screenMap.get("label1");
		String strLabelB = (String)m_screenMap.get("label2");
		String strLabel1 = strLabelA + " " + m_strPINType + " " +strLabelB;
		Box box1 = Box.createHorizontalBox();
		box1.add(Box.createHorizontalStrut(20));
		JLabel label1 = new JLabel(strLabel1);
		box1.add(label1);
		box1.add(Box.createHorizontalGlue());
		
		String strLabel2 = (String)m_screenMap.get("label3");
		Box box2 = Box.createHorizontalBox();
		box2.add(Box.createHorizontalStrut(20));
		JLabel label2 = new JLabel(strLabel2);
		box2.add(label2);
		box2.add(Box.createHorizontalGlue());
		
		//--rb1
		String strRB1 = (String)m_screenMap.get("rb1") + " " + m_strPINType +
						" " + (String)m_screenMap.get("now");
		Box box3 = Box.createHorizontalBox();
		box3.add(Box.createHorizontalStrut(30));
		m_rb1 = new JRadioButton(strRB1);
		box3.add(m_rb1);
		box3.add(Box.createHorizontalGlue());
		
		//--rb2
		String strRB2 = (String)m_screenMap.get("rb2");
		Box box4 = Box.createHorizontalBox();
		box4.add(Box.createHorizontalStrut(30));
		m_rb2 = new JRadioButton(strRB2);
		box4.add(m_rb2);
		box4.add(Box.createHorizontalGlue());
		
		//create a ButtonGroup instance and add radiobuttons
		ButtonGroup bg = new ButtonGroup();
		bg.add(m_rb1);
		bg.add(m_rb2);
		// Preselecting the first option means that OK or closing without a change leaves the
		// parent open.
		m_rb1.setSelected(true);
		
		//--button
		String strOk = (String)m_screenMap.get("btnok");
		Box box5 = Box.createHorizontalBox();
		JButton okButton = new JButton(strOk);
		okButton.setMnemonic('O');
		okButton.addActionListener(this);
		box5.add(Box.createHorizontalGlue());
		box5.add(okButton);
		box5.add(Box.createHorizontalStrut(20));

		verticalBox.add(Box.createVerticalStrut(10));
		verticalBox.add(box1);
		verticalBox.add(box2);
		verticalBox.add(Box.createVerticalStrut(10));
		verticalBox.add(box3);
		verticalBox.add(box4);
		verticalBox.add(Box.createVerticalGlue());
		verticalBox.add(box5);
		verticalBox.add(Box.createVerticalStrut(10));
		
		contentPane.add(verticalBox);
	}
	/**this method will perform the user action 
	 * @param ActionEvent
	 * @return void*/	
	public void actionPerformed(ActionEvent actionEvent)
	{
		if(!m_rb1.isSelected())
		{
			// The disconnect flag is set before the dialogs are torn down.
			StartupManager.getStartupManager().setUTDisconnected(true);
			SimPinAuthenticationUI.getAuthenticationUI().dispose();
			m_parent.dispose();
		}
		// This dialog always closes, whichever option is chosen, which returns control to the
		// caller of showPinCancelScreen.
		dispose();
	}
	/**
	 * getter for this class
	 * @param JDialog, String
	 * @return pinCancelScreen
	 */	
	public static PINCancelScreen getPINCancelScreen(JDialog dialog,String strPINType)
	{
		// This is set before construction so the new dialog's listener and OK handler dispose the
		// dialog passed here.
		m_parent = dialog;
		return new PINCancelScreen(dialog,strPINType);
	}
	/**shows this dialog
	 * @return void*/
	public void showPinCancelScreen()
	{
		setVisible(true);
	}
}
