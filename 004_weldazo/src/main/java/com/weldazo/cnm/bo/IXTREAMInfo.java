package com.weldazo.cnm.bo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IXTREAMInfo
{
    private Integer                     m_nUplinkDataRate           = 0;
    private Integer                     m_nDownlinkDataRate         = 0;
    private HashMap<String, Integer>    m_DataRateMap               = new HashMap<String, Integer>();
    /**
     * Following variables are created to set the IXSTREAM Parameters dynamically.
     * Required for IXStream Read Command.
     */
    private String                      m_strStatus                 = "";
    private String                      m_strInterval               = "";
    private String                      m_strMode                   = "";
    private List<String>    			m_lstIXSTREAMReadCommandParam  = new ArrayList<String>();

    public HashMap<String, Integer> getDataRateMap()
    {
        return this.m_DataRateMap;
    }

    /**
     * 
     * @param dataRateMap
     *            map holding the downlink and uplink rates
     */
    public void setDataRateMap(HashMap<String, Integer> dataRateMap)
    {
        // The map is kept by reference and both rate fields are copied from it once. A null map
        // throws NullPointerException, and a missing key leaves that rate null.
        this.m_DataRateMap = dataRateMap;
        this.m_nDownlinkDataRate = m_DataRateMap.get("DownlinkRate");
        this.m_nUplinkDataRate = m_DataRateMap.get("UplinkRate");
    }

    /**
     * Resets the downlink and uplink rates in the map to 0
     */
    public void clearDataRateMap()
    {
        // Only the map entries are reset; the two rate fields keep their values. A map passed to
        // setDataRateMap is changed in place.
        m_DataRateMap.put("DownlinkRate", 0);
        m_DataRateMap.put("UplinkRate", 0);
    }

    /*
     * Constructor
     */
    public IXTREAMInfo()
    {
        m_nUplinkDataRate = 0;
        m_nDownlinkDataRate = 0;
        m_DataRateMap.put("DownlinkRate", 0);
        m_DataRateMap.put("UplinkRate", 0);
    }

    /**
     * Constructor
     * 
     * @param UplinkRate
     *            Uplinkrate
     * @param DownlinkRate
     *            Downlinkrate
     */
    public IXTREAMInfo(Integer UplinkRate, Integer DownlinkRate)
    {
        // With this constructor the map stays empty; only the no-argument constructor seeds it
        // with zero rates.
        m_nUplinkDataRate = UplinkRate;
        m_nDownlinkDataRate = DownlinkRate;
    }

    /**
     * Constructor
     * 
     * @param stat
     *            IXSTREAM Status Value
     * @param intvl
     *            IXSTREAM Interval Value
     */
    public IXTREAMInfo(String stat, String intvl)
    {
        m_strStatus = stat;
        m_strInterval = intvl;
    }

    /**
     * Constructor
     * 
     * @param mode
     *            IXSTREAM rate value
     */
    public IXTREAMInfo(String mode)
    {
        m_strMode = mode;
    }

    /**
     * 
     * @param UplinkRate
     *            update uplink data rate
     */
    public void setUplinkDataRate(Integer UplinkRate)
    {
        m_nUplinkDataRate = UplinkRate;
    }

    /**
     * 
     * @param downlinkRate
     *            Update downlink data rate
     */
    public void setDownlinkDataRate(Integer downlinkRate)
    {
        m_nDownlinkDataRate = downlinkRate;
    }

    /**
     * 
     * @return uplink data rate value
     */
    public Integer getUplinkDataRate()
    {
        return m_nUplinkDataRate;
    }

    /**
     * 
     * @return downlink data rate value
     */
    public Integer getDownlinkDataRate()
    {
        return m_nDownlinkDataRate;
    }

    /**
     * Returns the data transfer rate.
     * @return IXSTREAM Mode Value
     */
    public String getMode()
    {
        return m_strMode;
    }

    /**
     * Set the data transfer rate
     */
    public void setMode(String strMode)
    {
        this.m_strMode = strMode;
    }

    /**
     * Returns the IXSTREAM Status Value
     * @return IXSTREAM Status Value
     */
    public String getStatus()
    {
        // Reads entry 0 of the list passed to setIXTREAMReadCommandParam; with an empty list it
        // returns m_strStatus.
        return m_lstIXSTREAMReadCommandParam.isEmpty() ? m_strStatus : m_lstIXSTREAMReadCommandParam.get(0);
    }

    /**
     * Returns the IXSTREAM Interval Value
     * @return IXSTREAM Interval Value
     */
    public String getInterval()
    {
    	// Reads entry 1 of the read-command list; with fewer than two entries it returns
    	// m_strInterval.
        return m_lstIXSTREAMReadCommandParam.size() > 1 ? m_lstIXSTREAMReadCommandParam.get(1) : m_strInterval;
    }

    /**
     * Set the IXSTREAM Status Value
     */
    public void setStatus(String strStatus)
    {
        // Changes m_strStatus only; getStatus reads it only while the read-command list is empty.
        this.m_strStatus = strStatus;
    }

    /**
     * Set the IXSTREAM Interval Value
     */
    public void setInterval(String strInterval)
    {
    	this.m_strInterval =strInterval;
    }
    
    
    public void setIXTREAMReadCommandParam(List<String> m_lstIXSTREAMReadCommandParam) {
		// The list is kept by reference; index 0 must hold the status and index 1 the interval.
		this.m_lstIXSTREAMReadCommandParam = m_lstIXSTREAMReadCommandParam;
	}
}
