/*
 * Starts a contact import from a file when its action fires. If neither terminal nor SIM storage
 * is supported, it shows an error dialog. Otherwise it opens a file chooser and passes the
 * absolute path of a .csv or .txt file to the SelectAddressBook screen, which chooses the target
 * store. The alert icon and the screen labels are loaded once in the constructor. Every path,
 * including a cancelled chooser, ends by running the contacts screen's go action and rebuilding
 * the model of the selected tab.
 */
package com.weldazo.contacts.event;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.ui.screen.NewContactsUI;
import com.weldazo.contacts.ui.screen.SelectAddressBook;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class ImportListener implements ActionListener
{
	 NewContactsUI 			m_parent;
	 JFrame 				parentFrame	=	null;
	 String					iconPath	=	"";
	 ImageIcon				icon	    =	null;			
	 HashMap				labels		=	null;
	 /**
	  * Message key shown when the chosen file name ends in neither .csv nor .txt.
	  */
	 String CTM_0032	= "CTM_0032";
	 
	 public ImportListener(NewContactsUI parentUI)
	 { 
		  m_parent = parentUI;	
		  iconPath = "com/weldazo/startup/resource/images/" + "Alert.gif";
		  icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath));
		  // Labels are fetched once here, and actionPerformed reads its Storage and ErrorLable
		  // texts from this map.
		  labels = m_parent.getScreenLabels();   
	 }

	 public void actionPerformed(ActionEvent ae)
	 {
		System.out.println("ImportListener.actionPerformed()");
		parentFrame = LaunchPadUI.getLaunchPadUI().getMainFrame();
		// An import needs at least one target store, so no chooser opens when supportUT and
		// supportSIM are both false.
		if((!ConstantClass.supportUT) && (!ConstantClass.supportSIM))
		{
			JOptionDialog.showMessageDialog(m_parent, (String) labels.get("Storage"), (String) labels.get("ErrorLable"), JOptionPane.ERROR_MESSAGE);
		}
		else
		{
			JFileChooser chooser = new JFileChooser();
			chooser.setSize(300,200);
			// Starts the chooser at the process's working directory.
			chooser.setSelectedFile(new File("."));
			CSVFileFilter filter = new CSVFileFilter();
			filter.addExtension("csv");
			chooser.setFileFilter(filter);
			int state = chooser.showOpenDialog(m_parent);
			if(state == JFileChooser.APPROVE_OPTION)
			{
				File fileObj = chooser.getSelectedFile();
				String strName = fileObj.getName();
				// This name check is separate from the chooser filter and also accepts .txt. For
				// example, "list.txt" goes on to book selection, while "list.xls" shows CTM_0032.
				if(strName.endsWith(".csv") || strName.endsWith(".txt"))
				new  SelectAddressBook(null, fileObj.getAbsolutePath(), m_parent, true, parentFrame).showGUI();
				else
				MessageHandler.displayMessage(CTM_0032);
			}
		}
		// These steps run after the storage error, a cancelled chooser and a finished selection
		// alike, so the visible tab is rebuilt after every attempt.
		NewContactsUI.getContactUI().goClick();
		int nSelectedIndex=NewContactsUI.getContactUI().getTabbedPane().getSelectedIndex();
		NewContactsUI.getContactUI().setModel(nSelectedIndex);		
	 }
}
