package com.weldazo.cnm.service;

/**
 * One QoS profile as the terminal reports it (+CGEQREQ / +CGEQMIN: cid, traffic class, max UL, max DL,
 * guaranteed UL, guaranteed DL, delivery order, max SDU size, SDU error ratio, residual BER,
 * delivery of erroneous SDUs, transfer delay, traffic handling priority).
 */
public class QOSConfig {
	private String m_strPrimaryPDPContextID;
	private String m_strTrafficClass;
	private String m_strMaxBitRateUL;
	private String m_strMaxBitRateDL;
	private String m_strGuaranteedBitRateUL;
	private String m_strGuaranteedBitRateDL;
	private String m_strDeliveryOrder;
	private String m_strMaxSDUSize;
	private String m_strSDUErrorRatio;
	private String m_strResidualBitErrorRatio;
	private String m_strDeliveryOfErroneousSDUs;
	private String m_strTransferDelay;
	private String m_strTHP;

	public QOSConfig(String cid, String trafficClass, String maxBitRateUL, String maxBitRateDL,
			String guaranteedBitRateUL, String guaranteedBitRateDL, String deliveryOrder, String maxSDUSize,
			String sduErrorRatio, String residualBitErrorRatio, String deliveryOfErroneousSDUs,
			String transferDelay, String thp) {
		m_strPrimaryPDPContextID = cid;
		m_strTrafficClass = trafficClass;
		m_strMaxBitRateUL = maxBitRateUL;
		m_strMaxBitRateDL = maxBitRateDL;
		m_strGuaranteedBitRateUL = guaranteedBitRateUL;
		m_strGuaranteedBitRateDL = guaranteedBitRateDL;
		m_strDeliveryOrder = deliveryOrder;
		m_strMaxSDUSize = maxSDUSize;
		m_strSDUErrorRatio = sduErrorRatio;
		m_strResidualBitErrorRatio = residualBitErrorRatio;
		m_strDeliveryOfErroneousSDUs = deliveryOfErroneousSDUs;
		m_strTransferDelay = transferDelay;
		m_strTHP = thp;
	}

	public String getPrimaryPDPContextID() {
		return m_strPrimaryPDPContextID;
	}

	public String getTrafficClass() {
		return m_strTrafficClass;
	}

	public String getMaxBitRateUL() {
		return m_strMaxBitRateUL;
	}

	public String getMaxBitRateDL() {
		return m_strMaxBitRateDL;
	}

	public String getGuaranteedBitRateUL() {
		return m_strGuaranteedBitRateUL;
	}

	public String getGuaranteedBitRateDL() {
		return m_strGuaranteedBitRateDL;
	}
}
