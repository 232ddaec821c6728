/*
 * Handles the OK and cancel buttons of the export-type dialog. "cancel" only hides the dialog. Any
 * other command takes the dialog's selected contacts and, when the file box is ticked, asks for a
 * save path and writes them through FileHelper. When the address-book box is ticked, it opens
 * SelectAddressBook with the same data. Both exports can run from one click, and each is decided
 * by its own box.
 */
package com.weldazo.contacts.event;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.service.FileHelper;
import com.weldazo.contacts.ui.screen.ChooseExportType;
import com.weldazo.contacts.ui.screen.NewContactsUI;
import com.weldazo.contacts.ui.screen.SelectAddressBook;
import com.weldazo.resourcemgt.ResourceManager;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;

/** This handler will be called on click of the Export Contacts Dialog's cancel and OK button */
public class ExportContactsHandler extends AbstractAction
{
	private ChooseExportType m_exportDialog;
	private List m_lstExportData;
	public NewContactsUI m_parent;
	JFrame m_parentFrame=null;
	String iconPath="",iconPath2="";
	ImageIcon icon = null,icon2 = null;
	HashMap labels=null;
	/**
	 * Message key shown after a successful file write.
	 */
	String CTM_0014 = "CTM_0014";

	public ExportContactsHandler(ChooseExportType pDialog, NewContactsUI parent, JFrame _parentFrame)
	{
		this.m_exportDialog = pDialog;
		m_parent = parent;
		m_parentFrame = _parentFrame;
		iconPath = "com/weldazo/startup/resource/images/Alert.gif";
		icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath));
		iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
		icon2 = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath2));
		labels = m_parent.getScreenLabels();
	}
	
	public void actionPerformed(ActionEvent e)
	{				
		// The comparison is case-sensitive, so only "cancel" exactly hides the dialog.
		if(e.getActionCommand().equals("cancel") )
		{
			m_exportDialog.setVisible(false);
		}
		else
		{			
			m_lstExportData = m_exportDialog.getSelectedList();			
			if(m_exportDialog.m_fileJCheckBox.isSelected())
			{
				//Get File from the File Chooser and export to File.				
				JFileChooser fileChooser=new JFileChooser(); 			    
			    fileChooser.setSize(300, 200);			    
			    // The chooser proposes "Contacts", which becomes "Contacts.csv" through the suffix
			    // rule below.
			    fileChooser.setSelectedFile(new File("Contacts"));
			    
			    // The filter only limits which files the chooser lists. It does not add an
			    // extension to the chosen name.
			    CSVFileFilter filter = new CSVFileFilter();			    
				filter.addExtension("csv"); 
				
				fileChooser.setFileFilter(filter);
				
			    int result=fileChooser.showSaveDialog(m_parent);
			    
			    // If the user cancels the chooser, no file is written, but the address-book step
			    // below still runs if its box is ticked.
			    if(result==JFileChooser.APPROVE_OPTION)
			    {
			    	File selFile=fileChooser.getSelectedFile();			    	
			    	
			    	// if extension is .csv or .txt, no need to append. otherwise append .csv
			    	if(selFile.getName().endsWith(".csv") || selFile.getName().endsWith(".txt"))
			    	{
			    		// The dialog is disposed only on success. On failure it stays open and
			    		// exportToFile shows CTM_0009.
			    		if(exportToFile(m_lstExportData,selFile.getAbsolutePath()))
			    		{
			    			MessageHandler.displayMessage(CTM_0014);
			    			m_exportDialog.dispose();
			    		}
			    	}
			    	else
			    	{
			    		// Names not ending in ".csv" or ".txt" get ".csv" appended. The check is
			    		// case-sensitive, so "list.CSV" becomes "list.CSV.csv".
			    		String fileName = selFile.getAbsolutePath() + ".csv";	                    
		                File exportFile = new File(fileName);
		                if(this.exportToFile(m_lstExportData,exportFile.getAbsolutePath()))
			    		{
		                	MessageHandler.displayMessage(CTM_0014);
		                	m_exportDialog.dispose();
			    		}
			    	}			    	
			    }	
			}			
			// Checked after the file step whatever its outcome, even if the dialog was already
			// disposed.
			if(m_exportDialog.m_abJCheckBox.isSelected())
			{				
			   	//Address Book export
			   	new SelectAddressBook(m_lstExportData,null,m_parent,false,m_parentFrame).showGUI();
			}			
		}
	}
	
	/**
	 * Returns true unless writeToFile throws IOException, in which case CTM_0009 is shown and
	 * false is returned. Other exceptions pass to the caller.
	 */
	public boolean exportToFile(List pData, String pFile)
	{
		boolean isSuccess = true;
		FileHelper helper = new FileHelper(pFile);
		try
		{
			helper.writeToFile(pData);			
		}
		catch(IOException ioException)
		{								
			isSuccess = false;
			MessageHandler.displayMessage("CTM_0009");
		}
		return isSuccess;
	}
	
	public void setExportDialogVisible(boolean pVal)
	{
		m_exportDialog.setVisible(pVal);
	}
}
