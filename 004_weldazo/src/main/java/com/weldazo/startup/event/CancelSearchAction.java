package com.weldazo.startup.event;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * This class is use to cancel the search operation of UT
 *
 * @see javax.swing.AbstractAction
 *
 */
public class CancelSearchAction extends AbstractAction {
	
	/**
	 * For Serializable
	 */
	private static final long serialVersionUID = 1L;
	private boolean m_bUTSearchCancelled = false;
	/**
	 * Created eagerly. The constructor is private, so this is the only instance.
	 */
	private static CancelSearchAction m_objCancelSearchAction = new CancelSearchAction();

	
	/**
	 * Private constructor of the singleton.
	 */
	private CancelSearchAction ()
	{
		
	}
	
	/**
	 * This performs the action when UTSearchCancelled is Action enabled
	 */
	public void actionPerformed(ActionEvent e)
	{
		// The overridden setEnabled already sets the cancelled flag to true, so the assignment
		// below repeats it.
		setEnabled(false);
		System.out.println ("CancelSearchAction.actionPerformed() UT search cancelled.....");
		m_bUTSearchCancelled = true;
	}
	
	/**
	 * This method returns object of this class.
	 * @return CancelSearchAction Object of the class
	 */
	public static CancelSearchAction getCancelSearchAction()
	{
		return m_objCancelSearchAction;
	}
	
	/**
	 * Query current state of search operation.
	 * 
	 * @return <b>true</b> if search has been canceled, <b>false</b> otherwise.
	 */
	public boolean isUTSearchCancelled ()
	{		
		return m_bUTSearchCancelled;
	}
	
	/**
	 * Sets the seach cancelled flag.
	 * <p>
	 * If the flag is currently cleared, or the new value clears it, the
	 * action is enabled before the new value is stored.
	 * 
	 * @param bSearchCancelled <b>true<b> to indicate that search is
	 *  cancelled, <b>false</b> to clear cancelled indicator.
	 */
	public void setUTSearchCancelled (boolean bSearchCancelled)
	{
		// setEnabled(true) clears the flag as a side effect, and the given value is written
		// afterwards so it wins. If the flag is already set, the action is re-enabled only when clearing it.
		if (false == m_bUTSearchCancelled || false == bSearchCancelled)
			setEnabled(true);
		m_bUTSearchCancelled = bSearchCancelled;
	}
	
	/**
	 * Overrides <code>AbstractAction</code>'s method.
	 */
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		// Keeps the cancelled flag as the inverse of the enabled state: enabling clears it and
		// disabling sets it.
		m_bUTSearchCancelled = ! enabled;
	}
}
