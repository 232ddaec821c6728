package com.weldazo.cnm.bo;

/**
 * One negotiated QoS entry (+CGEQNEG: cid, traffic class, max UL, max DL, guaranteed UL, guaranteed DL,
 * delivery order, max SDU size, SDU error ratio, residual BER, delivery of erroneous SDUs,
 * transfer delay, traffic handling priority).
 */
public class CGEQNEGInfo {
	private String m_strCID;
	private int m_nQoS;
	private int m_nMaxBitRateUpLink;
	private int m_nMaxBitRateDownLink;
	private int m_nGuaranteedBitRateUpLink;
	private int m_nGuaranteedBitRateDownLink;

	public CGEQNEGInfo(String cid, int trafficClass, int maxBitRateUpLink, int maxBitRateDownLink,
			int guaranteedBitRateUpLink, int guaranteedBitRateDownLink, int deliveryOrder, int maxSDUSize,
			String sduErrorRatio, String residualBitErrorRatio, int deliveryOfErroneousSDUs,
			int transferDelay, int trafficHandlingPriority) {
		m_strCID = cid;
		m_nQoS = trafficClass;
		m_nMaxBitRateUpLink = maxBitRateUpLink;
		m_nMaxBitRateDownLink = maxBitRateDownLink;
		m_nGuaranteedBitRateUpLink = guaranteedBitRateUpLink;
		m_nGuaranteedBitRateDownLink = guaranteedBitRateDownLink;
	}

	public String getCID() {
		return m_strCID;
	}

	public int getQoS() {
		return m_nQoS;
	}

	public int getMaxBitRateUpLink() {
		return m_nMaxBitRateUpLink;
	}

	public int getMaxBitRateDownLink() {
		return m_nMaxBitRateDownLink;
	}

	public int getGuaranteedBitRateUpLink() {
		return m_nGuaranteedBitRateUpLink;
	}

	public int getGuaranteedBitRateDownLink() {
		return m_nGuaranteedBitRateDownLink;
	}
}
