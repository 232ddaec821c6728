/*
 * Shows a modal language-selection dialog with a combo box and OK and Cancel buttons.
 * actionPerformed loads the "StartupScreen" labels, logs when none are found, then calls
 * createGUI. createGUI reads the LanguageConversion flag to choose the source of language names.
 * It lists them after a placeholder entry and wires both buttons to LanguageSelectionHandler. The
 * dialog is kept in a static field, exposed through getS_JDialog.
 */
package com.weldazo.startup.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.event.LanguageSelectionHandler;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

/**
 * @class LanguageSelector
 * 
 * This class provides the gui for selecting the language
 * 
 */
public class LanguageSelector extends AbstractAction {

	LanguageSelector languageSelector;

	/**
	 * Static and shared by all instances; each createGUI call replaces it with a new dialog.
	 */
	public static JDialog s_JDialog = null;
	Map mapping = null;
	SessionInfo objSession;
	ScreenResourceManager srm;
	/**
	 * Index 0 holds the placeholder prompt, not a language; the language names follow it.
	 */
	public JComboBox m_languageCombo = null;
	private JButton cancelButton;
	private JButton okButton;
	private JPanel mainPanel;
	private String m_selectLang;
	

	/**
	 * @method createGUI
	 * 
	 * This method is to create gui and display the language selection dialog to the user
	 * 
	 */

	public void createGUI() throws FileNotFoundException {
		srm = new ScreenResourceManager();
		// Any failure is swallowed, leaving mapping as it was before this call.
		try {
			mapping = ScreenResourceManager.getScreenElements("StartupScreen");
		} catch (Exception e) {

		}
		// Dialog and panel setup
		m_languageCombo = null;
		s_JDialog = new JDialog(
				LaunchPadUI.getLaunchPadUI().getMainFrame());
		
		s_JDialog.setTitle((String) mapping.get("title1"));
		s_JDialog.setResizable(false);
		s_JDialog.setModal(true);
		s_JDialog.setSize(new Dimension(388, 86));
		// Runs after setSize so that setLocation reads the 388x86 size rather than zero.
		setLocation(s_JDialog);
		
		mainPanel = new JPanel();
		mainPanel.setLayout(new BorderLayout());
		// getMapValue returns "" for a missing key, so the placeholder added to the combo is never
		// null.
		m_selectLang=getMapValue(mapping, "s_lang");
		
		Map map=null;
		new ScreenResourceManager();
		
		try {
			Map conversionFlagMap=LanguageSelectionHandler.LoadPropertiesFile("LanguageConversion");
			if(conversionFlagMap==null)
			{
				System.out.println("MAP NULL");
			
			}
			else
			{
				System.out.println("MAP not NULL");
			}
			System.out.println("Value = "+(conversionFlagMap==null ? null : conversionFlagMap.get("conversionON")));
			// String.valueOf turns a missing value into "null", which fails the test;
			// equalsIgnoreCase also accepts "TRUE".
			if(conversionFlagMap!=null && "true".equalsIgnoreCase(String.valueOf(conversionFlagMap.get("conversionON"))))
			{
				System.out.println("Conversion ON");
				map= LanguageSelectionHandler.LoadPropertiesFile("AllLanguageDisplay");
			}
			else
			{
				System.out.println("Conversion OFF");
				map= ScreenResourceManager.getScreenElements("LanguageDisplay");
			}
			
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			// Only FileNotFoundException is caught; the empty map leaves the combo with just the
			// placeholder.
			map = new HashMap();
		}
		if(map.isEmpty())
			System.out.println("Mapping is Empty");
		m_languageCombo = new JComboBox();

		m_languageCombo
				.setMaximumSize(new Dimension(200, 20));
		m_languageCombo
				.setPreferredSize(new Dimension(200, 20));
		m_languageCombo.setFont(ConstantClass.T3FONT);
		m_languageCombo.setBackground(Color.white);
		m_languageCombo.addItem(m_selectLang);
		
		Iterator it=map.values().iterator();
		
		
		// The loop runs size() times over one iterator, adding each value as a String in the map's
		// own iteration order; keys are ignored.
		for (int i=0;i<map.size();i++)
		{
			
			m_languageCombo.addItem(((String) it.next()));
		}
		
		
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		panel.setBounds(3, 3, 369, 50);
		panel.setBorder(new EtchedBorder());

		panel.add(Box.createHorizontalGlue());
		panel.add(m_languageCombo);
		panel.add(Box.createHorizontalStrut(5));
		
		okButton = new JButton((String) mapping.get("ok"));
		okButton.setFont(ConstantClass.T3FONT);
		okButton.setActionCommand("Ok");
		
		panel.add(okButton);
		panel.add(Box.createHorizontalStrut(5));
		// Each button gets its own handler bound to this selector; the handler sees "Ok" or
		// "Cancel" as the action command.
		okButton.addActionListener(new LanguageSelectionHandler(this));
		
		cancelButton = new JButton((String) mapping.get("cancel"));
		cancelButton.setFont(ConstantClass.T3FONT);
		cancelButton.setActionCommand("Cancel");
		
		panel.add(cancelButton);
		cancelButton.addActionListener(new LanguageSelectionHandler(this));
		panel.add(Box.createHorizontalGlue());
	
		
        mainPanel.add(panel);
		s_JDialog.getContentPane().add(mainPanel, BorderLayout.CENTER);
		// The dialog is modal, so this call blocks until it closes.
		s_JDialog.setVisible(true);

	}

	/**
	 * @method setLocation(JDialog d)
	 * 
	 * This method centers the dialog horizontally and places it slightly above the screen's vertical center
	 * 
	 */

	private void setLocation(JDialog d)
	{
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

		int screenHeight = (int) screenSize.getHeight();
		int screenWidth = (int) screenSize.getWidth();
		int dialogHeight = d.getHeight();
		
		// Integer arithmetic: on a 1920x1080 screen with the 388x86 dialog, x = (1920-388)/2 = 766
		// and y = (1080-86)/2 - 125 = 372. On a screen under 336 pixels tall, y goes negative.
		d.setLocation((screenWidth - d.getWidth()) / 2, (screenHeight - dialogHeight)/2 - 125);
	}
	
	
	
	private String getMapValue(Map mapping,String key)
	{
		// A missing key yields "" instead of null; found pairs are printed to the console.
		String str = (String)mapping.get(key);
		if(str != null)
		{
			System.out.println("Key :: "+key);
			System.out.println("Value :: "+str);
			return str;
		}
		else
		{
			return "";
		}
	}
	@Override
	public void actionPerformed(ActionEvent ae) {
	
		
		new ScreenResourceManager();
		
		try {
			mapping = ScreenResourceManager.getScreenElements("StartupScreen");
		} catch (Exception e) {
			// Only a null map is replaced, so the isEmpty check below cannot fail on null.
			if (mapping == null) mapping = new HashMap();

		}
		
		if (mapping.isEmpty()) {
			
			try {
				LogController.getLogController().addLogMsg("debug", "info",
						this.getClass().getName() + ":"
								+ "No map entries found");
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		try {
			// A FileNotFoundException from createGUI is logged rather than passed on.
			createGUI();
		} catch (FileNotFoundException e) {
			try {
				LogController.getLogController().addLogMsg("debug", "info",
						this.getClass().getName() + ":" + e.toString());
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 * @method getS_JDialog()
	 * 
	 * This method returns the dialog object of the language selector
	 * 
	 */

	public static JDialog getS_JDialog() {
		return s_JDialog;
	}

	


}
