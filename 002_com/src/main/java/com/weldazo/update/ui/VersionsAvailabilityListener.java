package com.weldazo.update.ui;

import com.weldazo.update.bo.MMIVersionInfo;
import com.weldazo.update.resource.UpdateResourceManager;
import com.weldazo.update.service.UpdateUtils;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.UIManager;

/**
 * Opens the version and availability screen each time the action fires.
 */
public class VersionsAvailabilityListener extends AbstractAction
{
	public static boolean s_bTelWindowStatusFlag = false;
	public static boolean s_bVersionAndAvailabilityListener = false;
	/**
	 * The file must fit in an int-sized array. read() may return fewer bytes than asked, so the
	 * loop runs until the array is full or the stream ends. A file that ends early throws.
	 */
	public byte[] getBytesFromFile(File file) throws IOException
	{
		InputStream is = new FileInputStream(file);
		try {
		// Get the size of the file
		long length = file.length();
		// Create the byte array to hold the data
		byte[] bytes = new byte[(int) length];
		// Read in the bytes
		int offset = 0;
		int numRead = 0;

		while (offset < bytes.length && (numRead = is.read(bytes, offset,
				bytes.length - offset)) >= 0)
		{
			offset += numRead;
		}
		// Ensure all the bytes have been read in
		if (offset < bytes.length) {
			throw new IOException("Could not completely read file "
					+ file.getName());
		}
		// Close the input stream and return bytes
		return bytes;
		} finally {
			is.close();
		}
	}


	
	/**
	 * Removes "upm" components from the given list in place and returns that same list.
	 */
	private List checkForUPM(List arlMMIVersionInfoList)
	{
		MMIVersionInfo objMMIVersionInfo = null;
		String strComponentName = "";
		for(int loopIndex = 0;loopIndex < arlMMIVersionInfoList.size();loopIndex++)
		{
			objMMIVersionInfo = (MMIVersionInfo)arlMMIVersionInfoList.get(loopIndex);
			strComponentName = objMMIVersionInfo.getComponentName();
			if(strComponentName.equalsIgnoreCase("upm"))
			{
				arlMMIVersionInfoList.remove(loopIndex);
				// stay on the same index after a removal
				loopIndex--;
			}
		}
		return arlMMIVersionInfoList;
	}
	

	/* The following method removes the "others" entries whose next version is "0.0", and the
	 * "neutral" entries, so that they are not seen in the version and availability screen.  */
	private List checkForOther(List arlMMIVersionInfoList)
	{
		MMIVersionInfo objMMIVersionInfo = null;
		String strComponentName = "";
		for(int loopIndex = 0;loopIndex < arlMMIVersionInfoList.size();loopIndex++)
		{
			objMMIVersionInfo = (MMIVersionInfo)arlMMIVersionInfoList.get(loopIndex);
			strComponentName = objMMIVersionInfo.getComponentName();
			String strParent = objMMIVersionInfo.getParent();
			// All three must hold: component and parent both "others" and a next version of
			// exactly "0.0".
			if((strComponentName.toLowerCase()).equalsIgnoreCase("others") && (strParent.toLowerCase()).equalsIgnoreCase("others") && (objMMIVersionInfo.getNextInfo().getVersionNo()).equals("0.0"))
			{
				arlMMIVersionInfoList.remove(loopIndex);
				loopIndex--;
			}
			else if(strComponentName.equalsIgnoreCase("neutral"))
			{
				arlMMIVersionInfoList.remove(loopIndex);
				loopIndex--;
			}
		}
		
		return arlMMIVersionInfoList;
	}
	public void init(ActionEvent objEvent)
	{
		// Set before the early return below, so it is set even when no screen opens.
		s_bVersionAndAvailabilityListener = true;
	
		UpdateUtils.setMMIVersionsFile();
		
		if(UpdateUtils.bisMMIAvailable)
		{
			// The flag is consumed here, so the next action goes on to the screen.
			UpdateUtils.bisMMIAvailable = false;
			return;
		}
		MessageConstants objMsgConst = MessageConstants.getInstance();
		UpdateCheckScreen.m_strDaily = objMsgConst.getMapValue("cbDaily");
		UpdateCheckScreen.m_strWeekly = objMsgConst.getMapValue("cbWeekly");
		UpdateCheckScreen.m_strMonthly = objMsgConst.getMapValue("cbMonthly");



		try 
		{
			//set look and feel
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception objExp)
		{
			objExp.printStackTrace();
		}
		UpdateResourceManager objUpdResMan = new UpdateResourceManager();
		List arlMMIVersionInfoList = objUpdResMan.ReadMMIVersionInfoXML("com/weldazo/config/MMIVersions.xml");
		//The following is done to remove UPM and components with no versions installed under the key "Others"
		
		if (!UpdateUtils.getUPMStatus())
		arlMMIVersionInfoList = checkForUPM(arlMMIVersionInfoList);
		
		// Always runs, so "neutral" entries never reach the screen.
		arlMMIVersionInfoList = checkForOther(arlMMIVersionInfoList);
		new UpdateSoftwareUI(arlMMIVersionInfoList, objUpdResMan.getUpdateCheckInfo());
	}
	public void actionPerformed(ActionEvent e)
	{
		init(e);
	}

}
