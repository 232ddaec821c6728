package com.weldazo.sms.service;

import com.weldazo.sms.bo.SCA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * This class is responsible to add, update and delete the SCA objects in the
 * list file
 * 
 * 
 */
public class SCAList {

	/**
	 * Shared by every SCAList instance. getInstance replaces it with the file contents on each
	 * call.
	 */
	private static ArrayList m_arlSCA; // ArrayList to hold the SCA objects

	private static SCAList m_stInstance; // SCAList to hold the object refrence

	/**
	 * add() sets this only when the list is empty, so the first number added becomes the default.
	 * It is not saved to the file.
	 */
	private String m_strDefaultSCA; // To hold the defaultSCA

	/**
	 * To avoid instantiation(making the constructor protected)
	 */
	protected SCAList() {
		m_arlSCA = new ArrayList();
		m_stInstance = null;
		m_strDefaultSCA = "";
	}

	/**
	 * 
	 * For getting reference of this class
	 * 
	 * @return instance of this class
	 */	
	 public static SCAList getInstance() {
		 // If the object is not created yet
		if (m_stInstance == null) {
			// Create new object
			m_stInstance = new SCAList();
		}
		// Runs on every call, not just the first. Entries added in memory but not yet written are
		// replaced by the file contents. If the read fails, the previous list stays.
		try {
			// Make a call to readFromFile() method 
			m_arlSCA = (ArrayList) new SCAListHelper().readFromFile();
		} catch (Exception e) {

		}
		return m_stInstance;
	 }

	/**
	 * 
	 * Returns the defaultSCA
	 * 
	 * @return defaultSCA
	 */
	public String getDefaultSCA() {
		return m_strDefaultSCA;
	}

	/**
	 * 
	 * Adds SCA to the SCA list
	 * 
	 * @param sca
	 *            SCA
	 */
	public void add(SCA sca) {
		// If the arraylist size is zero 
		if (m_arlSCA.size() == 0) {
			// Set the sca number as default sca
			m_strDefaultSCA = sca.getNumber();
		}
		// Add the sca into array list
		m_arlSCA.add(sca);
		// To sort list 
		sort();
	}

	/**
	 * 
	 * Deletes the SCA from list
	 * 
	 * @param sca
	 *            SCA
	 */
	public void delete(SCA sca) {
		SCA listSCA = null;
		try {
			// Only the first entry whose trimmed number matches is removed. The file is rewritten
			// only when a match is found, and any exception ends the call silently.
			for (int iCounter = 0; iCounter < m_arlSCA.size(); iCounter++) {
				// To retrieve the SCA at specified postion in this list
				listSCA = (SCA) m_arlSCA.get(iCounter);
				// Compare both SCA numbers after removing leading & extra space
				if (listSCA.getNumber().trim().equals(sca.getNumber().trim())) {
					// To remove the SCA at specified postion in this list
					m_arlSCA.remove(iCounter);
					new SCAListHelper().writeToFile(m_arlSCA);
					break;
				}
			}
		} catch (Exception e) {

		}
	}

	/**
	 * 
	 * This method is responsible to update SCA
	 * 
	 * @param The
	 *            existing SCA.
	 * @param The
	 *            new SCA.
	 * @return void
	 */
	
	public void update(SCA oldSCA, SCA newSCA) {
		SCA listSCA = null;
		try {
			// The replacement goes to the end of the list, not into the old position, and the list
			// is then sorted.
			for (int iCounter = 0; iCounter < m_arlSCA.size(); iCounter++) {
				listSCA = (SCA) m_arlSCA.get(iCounter);
				// Compare both SCA numbers after removing leading & extra space
				if (listSCA.getNumber().trim().equals(oldSCA.getNumber().trim())) {
					// To remove the SCA at specified postion in this list
					m_arlSCA.remove(iCounter);
					// To add the SCA to this list
					m_arlSCA.add(newSCA);
					sort();
					new SCAListHelper().writeToFile(m_arlSCA);
					break;
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * This method retrieve sca for specified number.
	 * 
	 * @return SCA instance.
	 */
	public SCA getSCA(String sca) {
		SCA listSCA = null;
		// The comparison is exact, without trim. When nothing matches, null is returned.
		for (int iCounter = 0; iCounter < m_arlSCA.size(); iCounter++) {
			listSCA = (SCA) m_arlSCA.get(iCounter);
			if (listSCA.getNumber().equals(sca))
				return listSCA;
		}
		return null;

	};

	/**
	 * To return array list object
	 * 
	 * @return arraylist of sca entries.
	 */
	public ArrayList getList() {
		// Returns the shared list itself, so changes made by callers, such as clear(), act on this
		// list.
		return m_arlSCA;
	}

	/**
	 * To sort the ArrayList
	 */
	private void sort() {
		// Collection class object is used to call sort
		Collections.sort(m_arlSCA, new SCAComparator());
	}

	/**
	 * To set the defaultSCA No
	 * 
	 */
	public void setDefaultSCA(String strDefaultSCA) {
		// defaultSCA is sca selected for enabling the message
		this.m_strDefaultSCA = strDefaultSCA;
	}

	/**
	 * 
	 * Compare SCA objects of SCA list
	 *  
	 * 
	 */
	class SCAComparator implements Comparator {

		/**
		 * This method compares the SCA's in SCA list
		 * 
		 * @param obj1 Object
		 * @param obj2 Object
		 * @return result of comparison of two objects(SCA)
		 */
		
		public int compare(Object obj1, Object obj2) {
			// compare two objects of SCA, only SCA numbers are compared
			SCA sca1 = (SCA) obj1;
			SCA sca2 = (SCA) obj2;
			
			// Plain String order, so "+1" sorts before "0", because '+' is below every digit. A
			// null number throws NullPointerException.
			return sca1.getNumber().compareTo(sca2.getNumber());
		}
	}

}
