package com.weldazo.ut;

import java.util.ArrayList;
import java.util.List;

/**
 * The PDP context lists are static, so every instance reads and writes the same two lists.
 */
public final class SupportedPDPInfo {

	private static List m_SupportedPDPContextList = null;
	private static boolean m_bSupportedPDPContext;
	private static List m_DisplayPDPContextsList = null;

	private static SupportedPDPInfo supportedPDPInfo = null;

	/**
	 * Each construction replaces both static lists with empty ones, discarding contexts set
	 * earlier.
	 */
	private SupportedPDPInfo() {
		m_SupportedPDPContextList = new ArrayList();
		m_DisplayPDPContextsList= new ArrayList();
	}

	/**
	 * Returns list of supported PDP contexts
	 * 
	 * @return Will return a {@link List} of supported PDP contexts. Else it will
	 *         return null
	 */
	public static List getSupportedPDPContextList() {
		// Null until an instance is constructed or the setter runs. The returned list is live; a
		// later set call swaps in a new list, so a reference held from before keeps the old
		// contents.
		return m_SupportedPDPContextList;
	}

	/**
	 * Returns true if UT does support context creation, false otherwise
	 * 
	 * @return True if UT does support context creation, false otherwise
	 */
	public static boolean isSupportedPDPContext() {
		return m_bSupportedPDPContext;
	}
	
	/**
	 * Returns list of PDP contexts to be displayed
	 * 
	 * @return Will return a {@link List} of PDP contexts to be displayed. Else it will
	 *         return null
	 */
	public static List getDisplayPDPContextsList(){
		return  m_DisplayPDPContextsList;
		
	}

	/**
	 * This method is used to set the list of supported PDP contexts.
	 * 
	 * @param pdpContext
	 */
	public void setSupportedPDPContextList(String pdpContext) {
		// Break the list into PDP contexts
		String[] pdpContexts = pdpContext.split(",");
		// Splits on bare commas with no trimming: "ip, ppp" gives "ip" and " ppp", "a,,b" keeps an
		// empty middle entry, trailing empty entries are dropped, and a null argument throws
		// NullPointerException.
		int len = pdpContexts.length;
		// update the list
		m_SupportedPDPContextList = new ArrayList(len);

		for (String newContext : pdpContexts) {
			m_SupportedPDPContextList.add(newContext);
		}
	}
	
	/**
	 * This method is used to set the list of PDP contexts to be displayed
	 * 
	 * @param pdpContext
	 */
	public void setDisplayPDPContextsList(String pdpContext){
		// Split the list into PDP contexts
		String[] pdpContexts = pdpContext.split(",");
		// Same splitting rules as setSupportedPDPContextList; the display list is replaced, not
		// cleared, so earlier references keep their contents.
		int len = pdpContexts.length;
		// update the list
		m_DisplayPDPContextsList = new ArrayList(len);

		for (String newContext : pdpContexts) {
			m_DisplayPDPContextsList.add(newContext);
		}
		
	}

}
