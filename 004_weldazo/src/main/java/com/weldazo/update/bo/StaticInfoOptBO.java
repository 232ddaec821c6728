/*
 * Records which of three static-info kinds is chosen: UT profile, SIM image or device driver.
 */
package com.weldazo.update.bo;

public class StaticInfoOptBO 
{
	private boolean  m_bUTProfileReq;
	private boolean  m_bSIMImagReq;
	private boolean  m_bDevDrvReq;

	public StaticInfoOptBO(boolean p_bUTProfileReq, boolean p_bSIMImagReq, boolean p_bDevDrvReq)
	{		
		m_bUTProfileReq = p_bUTProfileReq;
		m_bSIMImagReq	= p_bSIMImagReq;
		m_bDevDrvReq    = p_bDevDrvReq;
	}
	
	public boolean isProfileOpted()
	{
	    return m_bUTProfileReq;
	}
	
	public boolean isImageOpted()
	{
	    return m_bSIMImagReq;
	}
	
	public boolean isDevDrvOpted()
	{
	    return m_bDevDrvReq;
	}
	
	/**
	 * Each update method clears the other two flags whatever flag is, so at most one is set after
	 * any update, and passing false leaves all three false. The constructor does not enforce this
	 * and may set several at once.
	 */
	public void updateProfileStat(boolean flag)
	{
	    m_bUTProfileReq = flag;
	    m_bSIMImagReq = false;
	    m_bDevDrvReq = false;
	}
	
	public void updateImageStat(boolean flag)
	{
	    m_bSIMImagReq = flag;
	    m_bUTProfileReq = false;
	    m_bDevDrvReq = false;
	}
	
	public void updateDevDrvStat(boolean flag)
	{
	    m_bDevDrvReq = flag;
	    m_bUTProfileReq = false;
	    m_bSIMImagReq = false;
	}
	
	public boolean isAnythingChecked()
	{
	    return (isProfileOpted() || isImageOpted() || isDevDrvOpted())? true : false;
	}
}
