package com.weldazo.ut;

/**
 * Holds all identity related information corresponding to UT
 */
public class UTIdentification {

	private String manufactureName = null;

    private String version = null;

    private String description = null;

    private String model = null;

    private String serialNumber = null;

    private String imsiNumber = null;

    private String softwareVersion = null;
    
    private static UTIdentification identification = null;
    

    private UTIdentification() {
    }

    	/**
	 * Returns UT description
	 * @return {@link String}
	 */	
	public String getDescription() {
		return description;
	}

	  /**
	 * Returns UT IMSI Number
	 * @return {@link String} representing UT's IMSI number
	 */	
	public String getImsiNumber() {
		return imsiNumber;
	}

   	/**
	 * Returns UT Manufacture name
	 * @return {@link String} representing UT's manufacture
	 */	
	public String getManufactureName() {
		// A null name throws NullPointerException. "Satlink" in any case is rewritten to
		// "AddValue" and stored, so later calls and this field both report "AddValue" and the
		// original name is lost.
		if(manufactureName.equalsIgnoreCase("Satlink"))
		 manufactureName="AddValue";
		return manufactureName;
	}

    /**
	 * Returns UT model
	 * @return {@link String} representing UT model name
	 */
	public String getModel() {
		return model;
	}

     /**
	 * Returns UT serial number
	 * @return {@link String} representing UT serial number
	 */	
	public String getSerialNumber() {
		return serialNumber;
	}

     /**
	 * Returns Software Version Revision
	 * @return {@link String} representing UT software version
	 */	
	public String getSoftwareVersion() {
		return softwareVersion;
	}

         
    /**
	 * Returns UT version
	 * @return {@link String} representing UT version
	 */	
	 public String getVersion() {
		return version;
	}
	 
	 /**
	  * Null unless assigned; this class never sets it. UTDetails keeps its own reference via
	  * setUtIdentification.
	  */
	 public static UTIdentification getIdentification() {
         return identification;
     }
}
