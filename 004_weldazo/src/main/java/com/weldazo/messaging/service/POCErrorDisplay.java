/*
 * Builds and shows a modal Swing dialog for picking a message file and a message code, then
 * displaying that message. Each action event runs createUI, which fills the file combo from the
 * values of ErrorFileName.properties. Choosing a file loads that file's keys for the session
 * language into the code combo. OK then shows the message through MessageController for
 * MMIMessages, or through MessageHandler for any other file. The static fields s_JDialog, key,
 * fileName and formPOC hold the latest dialog and selection, shared by all instances.
 */
package com.weldazo.messaging.service;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

public class POCErrorDisplay extends AbstractAction{
	
	/**
	 * Replaced on each createUI call, so Cancel disposes whichever dialog was created last.
	 */
	public static JDialog s_JDialog = null;
	public DefaultComboBoxModel dcm = null;
	public JComboBox m_ErrorCode =null;
	public JComboBox m_ErrorFile = null;
	Properties property1 = new Properties();
	Properties errorFileNames= new Properties();
	/**
	 * Set to true by the OK handler once both a file and a code are chosen, and never reset in
	 * this class.
	 */
	public static boolean formPOC = false;
	public static String key;
	public static String fileName;
	ImageIcon iconError = new ImageIcon(ClassLoader.getSystemClassLoader().getResource("com/weldazo/startup/resource/images/Error.gif"));
	Map m_MapPOCERROR = new HashMap();
	ScreenResourceManager src = null;
	JButton cancelButton = null;
	JButton okButton = null;
	JPanel mainPanel = null;
	JPanel upperPanel = null;
	JPanel buttonPanel = null;
	
	    /**
	     * To create UI
	     * 
	     */
	
		public void createUI() {
			Vector vector = new Vector();
			s_JDialog = new JDialog();
			try {
				src = new ScreenResourceManager();
				// Supplies the OK and Cancel labels. If loading fails, the map keeps its earlier
				// contents and the button text can come out null.
				m_MapPOCERROR = ScreenResourceManager.getScreenElements("CommonValues");
			} catch (FileNotFoundException e) {
				
				e.printStackTrace();
			}
			s_JDialog.setTitle("Select error code");
			s_JDialog.setResizable(false);
			// Being modal, the setVisible(true) call at the end of createUI blocks until the
			// dialog is disposed.
			s_JDialog.setModal(true);
			s_JDialog.setSize(new Dimension(400,121));
			setLocation(s_JDialog);
			
			mainPanel = new JPanel();
			// With a null layout, the panels appear only where their setBounds calls place them.
			mainPanel.setLayout(null);
			
			upperPanel = new JPanel();
			FlowLayout flowLayout = new FlowLayout(FlowLayout.CENTER);
			upperPanel.setLayout(flowLayout);
			flowLayout.setVgap(10);
			upperPanel.setBounds(1, 2, 391, 43);
			upperPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			
			List valueList = getValueList();
			// Sorting the raw list uses the natural String order of the file names.
			Collections.sort(valueList);
			Iterator it=valueList.iterator();
			
			// Placeholder at index 0; both the file listener and the OK handler test for it by its
			// text, ignoring case.
			vector.add("Select file");
			while(it.hasNext()){
				vector.add((String)it.next());
				}	
			dcm = new DefaultComboBoxModel(vector);
			m_ErrorFile = new JComboBox(dcm);
			m_ErrorFile.setFont(ConstantClass.T3FONT);
			m_ErrorFile.setPreferredSize(new Dimension(200,20));
			m_ErrorFile.setBackground(Color.white);
			// Registered before m_ErrorCode is created further down. It fires only on a user
			// selection after the dialog is shown, when m_ErrorCode already exists. The model's
			// initial selection happens before the listener is attached.
			m_ErrorFile.addItemListener(new ItemListener() {

				public void itemStateChanged(ItemEvent itemevent) {
					if(itemevent.getStateChange() == ItemEvent.SELECTED)
					{
						fileName = (String) m_ErrorFile.getSelectedItem();
						
						// Choosing the placeholder empties the code combo and disables it, so no
						// stale codes stay selectable.
						if(fileName.equalsIgnoreCase("Select file")){
							m_ErrorCode.removeAllItems();
							m_ErrorCode.setEnabled(false);
						}else{
							// Keys are sorted here, and populateErrorCode then puts its own
							// placeholder in front of them.
							List errorList = getKeyList(fileName);
							Collections.sort(errorList);
							populateErrorCode(errorList);
							
						}
						
					}	
				}
			});
			upperPanel.add(m_ErrorFile);
			
			m_ErrorCode=new JComboBox();
			m_ErrorCode.setFont(ConstantClass.T3FONT);
			m_ErrorCode.setMaximumSize(new Dimension (200,20));
			m_ErrorCode.setBackground(Color.white);
			m_ErrorCode.setEnabled(false);
			
			buttonPanel = new JPanel();
			buttonPanel.setLayout(new BoxLayout(buttonPanel,BoxLayout.X_AXIS));
			buttonPanel.setBounds(1, 48, 391, 40);
			buttonPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
			buttonPanel.add(Box.createHorizontalStrut(2));
			buttonPanel.add(m_ErrorCode);
			
			okButton = new JButton((String)m_MapPOCERROR.get("ok"));
			okButton.setFont(ConstantClass.T3FONT);
			buttonPanel.add(Box.createHorizontalStrut(71));
			buttonPanel.add(okButton);
						
			/*
			 * OK Button action
			 */
			okButton.addActionListener(new ActionListener() {
								
				public void actionPerformed(ActionEvent arg0) {
					// Both selections are read again on each click, so OK uses the combos' current
					// state and not any earlier value.
					key = (String) m_ErrorCode.getSelectedItem();
					String fileErr = (String) m_ErrorFile.getSelectedItem(); 
					
					
					if(fileErr.equalsIgnoreCase("Select file")){
					JOptionPane.showMessageDialog(s_JDialog,"Please select file from the Drop Down");
					}else{
						// The code placeholder is checked only after a real file is chosen,
						// because only then does the code combo hold items.
						if(key.equalsIgnoreCase("Select error code")){
							JOptionPane.showMessageDialog(s_JDialog,"Please select Error Code from the Drop Down");
						}else{
							formPOC = true;
							// Relies on the static fileName set by the file listener, which
							// matches the file selection just checked.
							if(fileName.equalsIgnoreCase("MMIMessages"))
							{
								try {
									// Any exception from the lookup, such as a missing bundle or
									// key, is only printed, and no dialog is shown.
									JOptionPane.showMessageDialog(null,MessageController.getMessage("MMIMessages", key), "Error",JOptionPane.ERROR_MESSAGE,iconError);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}else{
								MessageHandler.displayMessage(key);
							}
							
						}
					}
				}
			});
			
			
			cancelButton = new JButton((String)m_MapPOCERROR.get("cancel"));
			cancelButton.setFont(ConstantClass.T3FONT);
			
			buttonPanel.add(Box.createHorizontalStrut(1));
			buttonPanel.add(cancelButton);
			buttonPanel.add(Box.createHorizontalStrut(1));
			
			/*
			 * Cancel Button Action
			 */
			cancelButton.addActionListener(new ActionListener() {
				
				public void actionPerformed(ActionEvent arg0) {
					s_JDialog.dispose();
				}
			});
			
			mainPanel.add(upperPanel);
			mainPanel.add(buttonPanel);
			
			s_JDialog.getContentPane().add(mainPanel);
			s_JDialog.setVisible(true);
		}
		
		/**
		 * For centre allignment of the frame
		 * @param s_JDialog2
		 */
		private void setLocation(JDialog s_JDialog2) {
			Toolkit toolkit = null;
			Dimension dimension = null;

			toolkit = Toolkit. getDefaultToolkit ();
			dimension = toolkit. getScreenSize();
			int h = (int) dimension. getHeight();
			int w = (int) dimension. getWidth();

			// For example, a 1920x1080 screen and a 400x121 dialog give
			// the location (760, 479) after integer division.
			s_JDialog2.setLocation((w - s_JDialog2.getWidth()) / 2, (h - s_JDialog2.getHeight()) / 2);
		}
		
		/**
		 * To get all the properties key from the MSG File 
		 *  
		 */
		
		public List getKeyList(String fileName) 
		{
			// A missing resource leaves the Properties empty, so the list is empty. An IOException
			// keeps whatever keys were loaded before it.
			Properties messageProperties = new Properties();
						InputStream is ;
						try {
							// Uses the same path scheme as MessageResourceManager. For example,
							// MMIMessages with "en" gives
							// com/weldazo/messaging/resource/MMIMessages_en.properties.
							String propFileName = "com/weldazo/messaging/resource/"+
							fileName
							+"_"
							+com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode()
							+ ".properties";
							is = ClassLoader.getSystemClassLoader().getResourceAsStream(propFileName);
							if (is != null) {
								messageProperties.load(is);
								is.close();
							}
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						 // Keys come back as Objects and are cast to String later, in
						 // populateErrorCode.
						 return new ArrayList(Arrays.asList(messageProperties.keySet().toArray()));
		}
		
		/**
		 * To get all the properties value from the ErrorFile properties file
		 */
		
		public List getValueList(){
			InputStream is ;
			try {
				is = ClassLoader.getSystemClassLoader().getResourceAsStream("com/weldazo/messaging/resource/ErrorFileName.properties");
				// errorFileNames is a field, so repeated calls load into the same Properties and keep
				// earlier entries.
				errorFileNames.load(is);
				is.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			 // Returns the values, not the keys, so the combo shows file base names that
			 // getKeyList then turns into resource paths.
			 return new ArrayList(Arrays.asList(errorFileNames.values().toArray()));
		}
		
		/**
		 * To add the properties keys to the error code combo box
		 * @param listKeys
		 */
		
		public void populateErrorCode(List listKeys) {
			// Works on a copy, so the caller's sorted list is not changed.
			ArrayList arrlistOfKeys = new ArrayList(listKeys);
			  String strKey = null;
			  // Clearing first stops codes from one file from piling up when another file is
			  // chosen.
			  m_ErrorCode.removeAllItems();
				m_ErrorCode.addItem("Select error code");
			  if(arrlistOfKeys != null && !arrlistOfKeys.isEmpty()){
				  for(Iterator inte = arrlistOfKeys.iterator(); inte.hasNext();){
					  strKey = (String)inte.next();
					  m_ErrorCode.addItem(strKey);
				  }
				  
			  }
			  // The combo is enabled even when only the placeholder is present, for example when
			  // the chosen file has no properties for the session language.
			  m_ErrorCode.setEnabled(true);
		}
		
		/**
		 * Each action builds a brand-new dialog and new components instead of reusing the earlier
		 * ones.
		 */
		public void actionPerformed(ActionEvent arg0) {
			createUI();
		}

}
