package com.weldazo.ut;

/**
 * Holds Xstream support information
 * 
 */
public final class XSTREAMInfo {

    /**
     * Static holder. Flags start false and the QoS value starts as an empty string rather than
     * null.
     */
    private static boolean xstreamSupport = false;
    private static String qosValue = "";

    private static boolean xstreamDisplay = false;
    private static boolean ixtreamCommandSupport = false;

    /**
     * Not instantiable; all state is static.
     */
    private XSTREAMInfo() {
    }

    /**
     * <pre>
     * Returns true if XSTREAM supported 
     * </pre>
     * 
     */
    public static boolean isXstreamSupport() {
        return xstreamSupport;
    }

    /**
     * <pre>
     * Returns the qos value
     * </pre>
     * 
     */
    public static String getQoSValue() {
        return qosValue;
    }

    public static boolean isXstreamDisplay() {
        return xstreamDisplay;
    }

    public static boolean isIxtreamCommandSupport() {
        return ixtreamCommandSupport;
    }

}
