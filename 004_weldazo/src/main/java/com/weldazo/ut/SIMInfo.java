package com.weldazo.ut;

/**
 * Provider and subscriber details; every field is a String and stays null until populated, since
 * the class has no setters.
 */
public final class SIMInfo {

    private String providerName = null;
    private String providerLogoName = null;
    private String contactDb = null;
    private String APN = null;
    private String telephoneSupport= null;
    private String email = null;
    private String msISDN = null;
    private String billURL = null;
    private String supportLogoName = null;
    private String supportURL = null;
    private String dpName = null;
    private String serviceURL = null;
    private static SIMInfo info = null;
    
    private SIMInfo() {

    }

    /**
     * Returns sim info object
     * @return {@link SIMInfo}
     */
    public static SIMInfo getSIMInfo() {
    	// May return null: the static instance is never assigned in this class. UTDetails keeps
    	// its own SIMInfo reference through setSimInfo, which need not be this one.
    	return info;
    }

    /**
     * Returns access point name
     * @return {@link String}
     */
	public String getAPN() {
		return APN;
	}

    /**
     * Returns Billing url
     * @return {@link String}
     */
	public String getBillURL() {
		return billURL;
	}

    /**
     * Returns contact db
     * @return {@link String}
     */
	public String getContactDb() {
		return contactDb;
	}

    /**
     * Returns Provider's Email address
     * @return {@link String}
     */
	public String getEmail() {
		return email;
	}

    /**
     * Returns mobile subscriber number
     * @return {@link String}
     */
	public String getMsISDN() {
		return msISDN;
	}

    /**
     * Returns Provider logo name
     * @return {@link String}
     */
	public String getProviderLogoName() {
		return providerLogoName;
	}

    /**
     * Returns Provider Name
     * @return {@link String}
     */
	public String getProviderName() {
		return providerName;
	}

    /**
     * Returns Support logo name
     * @return {@link String}
     */
	public String getSupportLogoName() {
		return supportLogoName;
	}

    /**
     * Returns Support URL
     * @return {@link String}
     */
	public String getSupportURL() {
		return supportURL;
	}

    /**
     * Returns Telephone Support Number
     * @return {@link String}
     */
	public String getTelephoneSupport() {
		return telephoneSupport;
	}
	
	/**
	 * Returns data profile name
	 * @return {@link String}
	 */
	public String getDpName(){
		return dpName;
	}
	
	/**
	 * Returns service URL
	 * @return {@link String}
	 */
	public String getServiceURL(){
		return serviceURL;
	}	
	
}
