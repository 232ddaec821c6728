package com.weldazo.ut;

/**
 * Represents single UT model
 */
public class UTModel {

    /**
     * One entry of UTMapping: manufacturer, model, version and serial number paired with a profile
     * file name.
     */
    private String manufactureName = null;

    private String model = null;

    private String version = null;

    private String utProfileFileName = null;

    private String serialNumber = null;

    /**
     * Fields stay null after this constructor and the class has no setters, so every getter may
     * return null.
     */
    private UTModel() {
    }

    /**
     * Returns UT manufacture name
     * 
     * @return {@link String}
     */
    public String getManufactureName() {
        return manufactureName;
    }

    /**
     * Returns UT model
     * 
     * @return {@link String}
     */
    public String getModel() {
        return model;
    }

    /**
     * Returns UT xml profile name
     * 
     * @return {@link String}
     */
    public String getUtProfileFileName() {
        return utProfileFileName;
    }

    /**
     * Returns UT version
     * @return {@link String}
     */
    public String getVersion() {
        return version;
    }

    /**
     * Returns serial number
     * @return {@link String}
     */
    public String getSerialNumber() {
        return serialNumber;
    }

}
