package com.weldazo.pep.bo;

/**
 * Single shared holder of the PEP on/off state and a memory value. The listeners read it and set
 * `enabled` through `getInstance`.
 */
public class TCPPEPConfig {

    /**
     * Starts false. Only a listener handling ok or apply changes it, based on the dialog's combo
     * box.
     */
    private boolean enabled = false;

    private short memory;

    private static TCPPEPConfig s_instanceRef = null;

    /**
     * Creates a new instance of TCPPEPConfig
     */
    private TCPPEPConfig() {
    }

    /**
     * Gets the singleton instance of TCPPEPConfig.
     */
    public static TCPPEPConfig getInstance() {
        // Created on the first call and returned on every later call, so all callers share one
        // `enabled` value.
        if (s_instanceRef != null) {
            return s_instanceRef;
        } else {
            s_instanceRef = new TCPPEPConfig();
            return s_instanceRef;
        }
    }

    /**
     * Sets Enabled variable
     * 
     * @param enabled
     *        contains Enabled variable updating value
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Sets memory variable
     * 
     * @param memory
     *        contains memory variable updating value
     */
    public void setMemory(short memory) {
        this.memory = memory;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public short getMemory() {
        return memory;
    }

    /**
     * @param args
     *        the command line arguments
     */
    public static void main(String[] args) {
    }
}
