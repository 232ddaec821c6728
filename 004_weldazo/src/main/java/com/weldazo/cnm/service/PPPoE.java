/*
 * Wraps a native library named PPPoE that checks or creates a PPPoE connection from a user name
 * and password. main creates one connection, then runs the rasdial command and reports its exit
 * code.
 */
package com.weldazo.cnm.service;

import java.io.IOException;

public class PPPoE {
    /**
     * Loads the native library, so each instance must be built before its native methods can be
     * called.
     */
    public PPPoE() {
        System.loadLibrary("PPPoE");
    }

    private native boolean checkPPPoEConnection(String strName,
        String strPassword);

    private native boolean createPPPoEConnection(String strName,
        String strPassword);

    public boolean checkPPPoEConn(String strName, String strPassword) {
        int nIndex = 0;
        boolean bStatus = false;
        bStatus = checkPPPoEConnection(strName, strPassword);
        return bStatus;
    }

    public boolean createPPPoEConn(String strName, String strPassword) {
        int nIndex = 0;
        boolean bStatus = false;
        bStatus = createPPPoEConnection(strName, strPassword);
        return bStatus;
    }

    static Process objProcess = null;

    public static void main(String[] args) {
        boolean bStatus = new PPPoE().createPPPoEConn("ser", "phonebookentry");

        try {
            // waitFor blocks until the dial ends, so exitValue is read only after the process has
            // finished, and zero counts as success.
            objProcess = Runtime.getRuntime().exec("rasdial phonebookentry test test");
            objProcess.waitFor();
            System.out.println("objProcess.exitValue()" + objProcess.exitValue());

            if (objProcess.exitValue() == 0) {
                System.out.println("Dialed succesfullly...........");
            } else {
                System.out.println("Problem in dialing.....");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        System.out.println("PPPoE.main()" + bStatus);
    }
}
