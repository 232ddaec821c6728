package com.weldazo.cnm.bo;

import java.util.List;

public class CGEQREQInfo {
	private List m_trafficClassSupportedValuesList;
	private String m_strSupportedMaximumBitRateUL;
	private String m_strSupportedMaximumBitRateDL;
	private String m_strSupportedMinimumBitRateUL;
	private String m_strSupportedMinimumBitRateDL;
	private List m_deliveryOrderSupportedValuesList;
	private List m_maxSDUSizeSupportedValuesList;
	private List m_SDUErrorRatioSupportedValesList;
	private List m_residualBitErrorRatioSupportedValesList;
	private List m_deliveryOfErrSDUSupportedValuesList;
	private List m_transferDelaySupportedValuesList;
	
	/**
	 * Argument order matters. Most slots share a type, so swapping two lists or two rate strings
	 * compiles and silently mixes up the fields.
	 */
	public CGEQREQInfo(String nonConfidentialNegotiation, List m_trafficClassSupportedValuesList,
			String m_strSupportedMaximumBitRateUL, String m_strSupportedMaximumBitRateDL,
			String m_strSupportedMinimumBitRateUL, String m_strSupportedMinimumBitRateDL,
			List m_deliveryOrderSupportedValuesList, List m_maxSDUSizeSupportedValuesList,
			List m_SDUErrorRatioSupportedValesList, List m_residualBitErrorRatioSupportedValesList,
			List m_deliveryOfErrSDUSupportedValuesList, List otherSupportedValuesList,
			List m_transferDelaySupportedValuesList) {
		// The lists are raw and kept by reference, not copied, so later changes made by the caller
		// show through the getters. Element types are never checked.
		this.m_trafficClassSupportedValuesList = m_trafficClassSupportedValuesList;
		// Bit-rate limits stay as the strings taken from the reply; callers convert them if they
		// need numbers.
		this.m_strSupportedMaximumBitRateUL = m_strSupportedMaximumBitRateUL;
		this.m_strSupportedMaximumBitRateDL = m_strSupportedMaximumBitRateDL;
		this.m_strSupportedMinimumBitRateUL = m_strSupportedMinimumBitRateUL;
		this.m_strSupportedMinimumBitRateDL = m_strSupportedMinimumBitRateDL;
		this.m_deliveryOrderSupportedValuesList = m_deliveryOrderSupportedValuesList;
		this.m_maxSDUSizeSupportedValuesList = m_maxSDUSizeSupportedValuesList;
		this.m_SDUErrorRatioSupportedValesList = m_SDUErrorRatioSupportedValesList;
		this.m_residualBitErrorRatioSupportedValesList = m_residualBitErrorRatioSupportedValesList;
		this.m_deliveryOfErrSDUSupportedValuesList = m_deliveryOfErrSDUSupportedValuesList;
		this.m_transferDelaySupportedValuesList = m_transferDelaySupportedValuesList;
	}
	
	/**
	 * This function will return the list of supported traffic classes
	 */
	public List getSupportedTrafficClasses() {
		return m_trafficClassSupportedValuesList;
	}

	/**
	 * This function will return the Maximum Supported Bit rate for UpLink
	 */
	public String getSupportedMaximumBitRateUL() {
		return m_strSupportedMaximumBitRateUL;
	}

	/**
	 * This function will return the Maximum Supported Bit rate for DownLink
	 */
	public String getSupportedMaximumBitRateDL() {
		return m_strSupportedMaximumBitRateDL;
	}

	/**
	 * This function will return the Minimum Supported Bit rate for UpLink
	 */
	public String getSupportedMinimumBitRateUL() {
		return m_strSupportedMinimumBitRateUL;
	}

	/**
	 * This function will return the Minimum Supported Bit rate for DownLink
	 */
	public String getSupportedMinimumBitRateDL() {
		return m_strSupportedMinimumBitRateDL;
	}

	/**
	 * This function will return the list of supported delivery order values
	 */
	public List getDeliveryOrderSupportedValues() {
		return m_deliveryOrderSupportedValuesList;
	}
	
	/**
	 * This function will return the list of supported Maximum SDU Size values
	 */
	public List getMaxSDUSizeSupportedValuesList() {
		return m_maxSDUSizeSupportedValuesList;
	}
	
	/**
	 * This function will return the list of supported SDU Error Ratio values
	 */
	public List getSDUErrorRatioSupportedValesList() {
		return m_SDUErrorRatioSupportedValesList;
	}
	
	/**
	 * This function will return the list of supported Residual Bit Error Ratio values
	 */
	public List getResidualBitErrorRatioSupportedValesList() {
		return m_residualBitErrorRatioSupportedValesList;
	}
	
	/**
	 * This function will return the list of supported Delivery of Erroneous SDU values
	 */
	public List getDeliveryOfErrSDUSupportedValuesList() {
		return m_deliveryOfErrSDUSupportedValuesList;
	}
	
	/**
	 * This function will return the list of supported Transfer Delay values
	 */
	public List getTransferDelaySupportedValuesList() {
		return m_transferDelaySupportedValuesList;
	}
	
	
}
