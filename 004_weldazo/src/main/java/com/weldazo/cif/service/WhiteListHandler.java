/*
 * Reads and writes the white list through the CIFManager singleton. getCurrentSetting requests the
 * details and returns the parsed reply, and setNewSetting sends the entries as one comma-joined
 * string.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.bo.WhiteListSetting;

import java.util.List;

public class WhiteListHandler {
	public WhiteListSetting m_currentSettings;
	public String errorCode;

	public WhiteListSetting getCurrentSetting() {

		System.out.println("WhiteListHandler.getCurrentSetting()");
		WhiteListSetting setting = null;
		CIFManager.getCIFManager().readITWLANFDetails();
		setting = CIFManager.getCIFManager().readResponseITWLANFDetails();
		return setting;

	}

	public boolean setNewSetting(WhiteListSetting settings) {

		System.out.println("WhiteListHandler.setNewSetting()");

		String bindData = "";

		List list = settings.getWiteListSetting();
		int noOfDatas = list.size();
		for (int i = 0; i < noOfDatas; i++) {

			String data = (String) list.get(i);
			// The last entry gets no trailing comma, so ["a","b","c"] becomes "a,b,c" and an empty
			// list sends "".
			if (i == noOfDatas - 1) {
				bindData = bindData + data;
			} else {
				bindData = bindData + data + ",";
			}

		}

		// The result is always true; no outcome from CIFManager is checked.
		CIFManager.getCIFManager().setInputData(bindData);
		CIFManager.getCIFManager().setITWLANFDetails();

		return true;

	}

}
