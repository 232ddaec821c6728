/*
 * Takes the list from the table model that matches the selected tab, then asks for a file name.
 * The file chooser shows a CSV filter and suggests CallLog. The list is written through
 * FileHelper, and either a success or a failure message is shown.
 */
package com.weldazo.telephony.event;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.contacts.event.CSVFileFilter;
import com.weldazo.contacts.service.FileHelper;
import com.weldazo.telephony.ui.DialledCallsTableModel;
import com.weldazo.telephony.ui.MissedCallsTableModel;
import com.weldazo.telephony.ui.PhoneNumbersUI;
import com.weldazo.telephony.ui.ReceivedCallsTableModel;
import com.weldazo.telephony.ui.TelephonyTab;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.swing.JFileChooser;

/**
 * Exports the call list of the selected tab (missed, dialled, received) to a CSV file in the
 * contacts export format ("Name",number).
 */
public class exportListener implements ActionListener
{
	private TelephonyTab m_TelephonyTab;

	public exportListener(TelephonyTab telephonyTab)
	{
		m_TelephonyTab = telephonyTab;
	}

	public void actionPerformed(ActionEvent e)
	{
		PhoneNumbersUI phoneNumbersUI = m_TelephonyTab.getPhoneNumbersUI();
		List list;
		// Tab indices 0 to 2 map to missed, dialled and received calls. Any other index ends the
		// action before a dialog opens.
		switch (phoneNumbersUI.getSelectedIndex())
		{
		case 0:
			list = ((MissedCallsTableModel) phoneNumbersUI.getMissedCallsTable().getModel()).getMissedCallslist();
			break;
		case 1:
			list = ((DialledCallsTableModel) phoneNumbersUI.getDialledCallsTable().getModel()).getdialledcallsList();
			break;
		case 2:
			list = ((ReceivedCallsTableModel) phoneNumbersUI.getReceivedCallsTable().getModel()).getreceivedCallsList();
			break;
		default:
			return;
		}
		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setSelectedFile(new File("CallLog"));
		CSVFileFilter filter = new CSVFileFilter();
		filter.addExtension("csv");
		fileChooser.setFileFilter(filter);
		// A null list returns before the dialog is shown, because || short-circuits. Cancelling
		// the dialog also returns without writing.
		if (list == null || fileChooser.showSaveDialog(m_TelephonyTab) != JFileChooser.APPROVE_OPTION)
			return;
		String fileName = fileChooser.getSelectedFile().getAbsolutePath();
		// A name ending in .csv or .txt is kept, and anything else gets .csv appended, so CallLog
		// becomes CallLog.csv. The check is case-sensitive, so CallLog.CSV becomes
		// CallLog.CSV.csv.
		if (!fileName.endsWith(".csv") && !fileName.endsWith(".txt"))
			fileName = fileName + ".csv";
		try
		{
			// Only IOException is caught. CTM_0014 reports success and CTM_0015 a write failure.
			new FileHelper(fileName).writeToFile(list);
			MessageHandler.displayMessage("CTM_0014");
		}
		catch (IOException ioException)
		{
			MessageHandler.displayMessage("CTM_0015");
		}
	}
}
