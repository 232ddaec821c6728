package com.weldazo.util.model;

import com.weldazo.util.bo.UsageBO;
import com.weldazo.util.bo.UtilBO;

import java.util.List;

/**
 * 
 *This class manages the different other values  
 */

public class UtilDataModel 
{
	/**
	 * The single shared instance, created on the first call to getUTIlDataModelInstance and
	 * returned to every later caller.
	 */
	private static UtilDataModel m_UTILDataModel;
	private UsageBO m_objUsageBO;
	private UtilBO m_objUtilBO;
	private String m_objCRSMResponse;
	private List m_objImeterResponse;
	private String m_strImeterResponse;
	private long progressDataValue;
	private long progressCallValue;
	
	/**
	 * This method is used to get the instance of UTILDataModel
	 */
	public static UtilDataModel getUTIlDataModelInstance()
	{
		// The instance is created lazily, and the private constructor keeps other classes from
		// making a second one.
		if (m_UTILDataModel == null)
		{
			m_UTILDataModel = new UtilDataModel();
		}
		return m_UTILDataModel;
	}
	
	/**
	 * This is a private constructor
	 */
	private UtilDataModel()
	{
		
	}
	
	
	/**
	 * The progress values are stored as given, with no range check, and read as 0 until first set.
	 */
	public long getProgressDataValue() {
		return progressDataValue;
	}

	public long getProgressCallValue() {
		return progressCallValue;
	}

	public void setProgressDataValue(long progressDataValue) {
		this.progressDataValue = progressDataValue;
	}

	public void setProgressCallValue(long progressCallValue) {
		this.progressCallValue = progressCallValue;
	}
	/**
	 * This method is used for getting imeter response
	 */
	public String getImeterResponse() {
		return m_strImeterResponse;
	}
	/**
	 * This method is used for setting imeter response
	 * @param imeterResponse
	 */
	public void setImeterResponse(String imeterResponse) {
		this.m_strImeterResponse = imeterResponse;
	}
	
	/**
	 * Each getter returns whatever was last set, or null if nothing has been set yet.
	 */
	public UsageBO getUsageInfo()
	{
		return this.m_objUsageBO;
	}
	
	public void setUsageInfo(UsageBO m_objUsageBO) {
		this.m_objUsageBO = m_objUsageBO;
	}

	public UtilBO getUtilInfo() {
		return m_objUtilBO;
	}

	public void setUtilInfo(UtilBO objUtilBO) {
		this.m_objUtilBO = objUtilBO;
	}
	
	public void setCRSMResponse(String strCRSMResponse) {
		this.m_objCRSMResponse = strCRSMResponse;
	}

	public String getCRSMResponse() {
		return m_objCRSMResponse;
	}
}
