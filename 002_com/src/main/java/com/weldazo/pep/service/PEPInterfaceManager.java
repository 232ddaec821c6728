/*
 * Singleton between the UI and the native TCPPEP object obtained from the NativeResourceFactory.
 * Request methods forward to the native side, and the update methods, which receive results, pass
 * them on to one PEPResponseUpdate. Requests other than spoofing and the version queries go out
 * only while TCPPEPConfig is enabled. initialize restores the spoofing state saved in SessionInfo
 * when the unit reports TCP PEP support, and starts alarm polling. Polling runs on its own thread,
 * asking for alarms every ten seconds but only once updateAlarms has answered the previous
 * request.
 */
package com.weldazo.pep.service;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.nativeresource.NativeResourceFactory;
import com.weldazo.nativeresource.NativeResourceManager;
import com.weldazo.nativeresource.TCPPEP;
import com.weldazo.nativeresource.win.PEPIOWrapper;
import com.weldazo.pep.bo.TCPPEPConfig;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.ut.UTDetails;

import javax.swing.ImageIcon;

public class PEPInterfaceManager implements Runnable {

    /**
     * Milliseconds between polling passes, so 10000 is ten seconds.
     */
    private final long ALARM_QUERY_INTERVAL = 10000;
    private static PEPInterfaceManager m_instance = null;
    /**
     * Last spoofing result recorded by updateSpoofing; it stays 0 until the first result, and
     * while it is -1 initialize skips its restore step.
     */
    public static int initResult;
    private TCPPEP m_PEPIO_instance = null;
    private PEPResponseUpdate m_PEPResponseUpdate = null;
    private Thread m_thr = null;
    /**
     * Volatile because run reads these flags on the polling thread while other threads write them.
     */
    private volatile boolean m_getAlarms = false;
    /**
     * Starts true so the first polling pass sends a request without waiting for an answer.
     */
    private volatile boolean m_AlarmReceived = true;
    private boolean isUTConnected = false;
    public boolean m_TCPPEPAccess = true;
    /**
     * Static, though read and written through instance methods; the constructor sets it when the
     * factory returns no native object.
     */
    private static boolean isError = false;
    public static boolean PEPActive = false;
    private static CNMServiceManager m_CNMServiceManager;

    /**
     * Private so getInstance is the only way to obtain the manager; without a native object the
     * error flag is set and spoofing becomes a no-op.
     */
    private PEPInterfaceManager() {
        m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
        isUTConnected = true;
        NativeResourceFactory m_nativeResourceFactory
                = NativeResourceManager.getNativeResourceFactory();
        m_PEPIO_instance = m_nativeResourceFactory.initializePEP();

        if (m_PEPIO_instance == null) {
            setError(true);
        }
        m_PEPResponseUpdate = new PEPResponseUpdate();
    }

    public void setError(boolean err) {
        isError = err;
    }

    public boolean hasError() {
        return isError;
    }

    /**
     * Synchronized so concurrent first calls cannot create two managers.
     */
    public static synchronized PEPInterfaceManager getInstance() {
        if (m_instance == null) {
            m_instance = new PEPInterfaceManager();
            return m_instance;
        }

        return m_instance;
    }

    /**
     * With support reported, spoofing is first switched off, then set to the saved session state,
     * so the driver starts from a known point. Without a unit, with the native layer's status flag
     * set, or without support, TCP PEP access is marked unavailable.
     */
    public void initialize() {

        boolean m_objBOl = false;
        ConnectionManager.newInstance();
        ImageIcon objIcon = new ImageIcon("com/weldazo/startup/resource/images/Alert.gif");

        boolean tcppepSupport;
        if (UTDetails.getDetails() != null) {
            tcppepSupport = UTDetails.getDetails().isTCPPEPSupport();
        } else {
            tcppepSupport = false;

        }

        boolean isUTConnected = true;
        System.out.println("obj is" + UTDetails.getDetails());

        if ((UTDetails.getDetails() != null) && (PEPIOWrapper.dllstatusflag == false) && (tcppepSupport == true)) {
            // reset spoofing to off before applying the saved state
            spoofing(0);

        }

        // initResult is written only by updateSpoofing; while it is -1 nothing below runs.
        if ((initResult != -1)) {
            System.out.println("Driver status in InterfaceManager " + initResult);
            m_objBOl = false;
            if ((UTDetails.getDetails() != null) && (PEPIOWrapper.dllstatusflag == false)) {
                if (!m_objBOl) {
                    TCPPEPConfig PEPConfig = TCPPEPConfig.getInstance();
                    if (tcppepSupport == true) {

                        SessionInfo sessionInfo
                                = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
                        System.out.println("Session info retrived is " + sessionInfo.isTcpPepStatus());
                        // The config is set before spoofing(1) and before getAlarms, since
                        // getAlarms starts polling only while the config is enabled.
                        if (sessionInfo.isTcpPepStatus() == true) {
                            System.out.println("From intialize method of interfacemaneger  enable got called");

                            PEPConfig.setEnabled(true);
                            spoofing(1);

                            System.out.println("Driver status in InterfaceManager AFTER SPOOFING" + initResult);

                        } else {
                            PEPConfig.setEnabled(false);


                            spoofing(0);

                        }
                        PEPActive = true;
                        getAlarms();
                    } else {
                        m_TCPPEPAccess = false;
                        PEPActive = false;
                        PEPConfig.setEnabled(false);

                        spoofing(0);

                    }
                }

            } else {
                m_TCPPEPAccess = false;
                if (isUTConnected) {
                    PEPActive = false;
                }
            }
        }
    }

    public void spoofing(int state) {
        if (m_PEPIO_instance == null) {
            return;
        }
        m_PEPIO_instance.spoofing(state);
    }

    /**
     * The result is recorded first so that a later initialize can test it.
     */
    public void updateSpoofing(int result) {
        initResult = result;
        m_PEPResponseUpdate.updateSpoofing(result);
    }

    public void configureMemory(int memory) {
        if (TCPPEPConfig.getInstance().getEnabled()) {
            m_PEPIO_instance.configureMemory(memory);
        }
    }

    public void updateConfigureMemory(int result) {
        m_PEPResponseUpdate.updateConfigureMemory(result);
    }

    public void configureQoS(byte cid, byte trafficClass, short upLinkMaxRate, short downLinkMaxRate) {
        if (TCPPEPConfig.getInstance().getEnabled()) {
            m_PEPIO_instance.configureQoS(cid, trafficClass, upLinkMaxRate, downLinkMaxRate);
        }
    }

    public void updateConfigureQoS(int result) {
        m_PEPResponseUpdate.updateConfigureQoS(result);
    }

    /**
     * Each call with the config enabled starts a new thread on the singleton. m_thr keeps only the
     * latest, but every thread shares m_getAlarms, so stopGettingAlarms ends each of them at its
     * next wake-up.
     */
    public void getAlarms() {
        if (TCPPEPConfig.getInstance().getEnabled()) {
            m_getAlarms = true;
            m_thr = new Thread(m_instance);
            m_thr.start();
        }
    }

    /**
     * Takes effect only when a polling thread wakes, so up to ten seconds later.
     */
    public void stopGettingAlarms() {
        m_getAlarms = false;
    }

    public void getActiveConnections() {
        if (TCPPEPConfig.getInstance().getEnabled()) {
            m_PEPIO_instance.getActiveConnections();
        }
    }

    public void getMajorVersion() {
        System.out.println("I am inside interface manager for version thing");
        m_PEPIO_instance.getMajorVersion();
    }

    public void getMinorVersion() {
        System.out.println("I am inside interface manager for minor version thing");
        m_PEPIO_instance.getMinorVersion();
    }

    public void getTimeActive() {
        if (TCPPEPConfig.getInstance().getEnabled()) {
            m_PEPIO_instance.getTimeActive();
        }
    }

    /**
     * Sends a native alarm request only when the previous one has been answered through
     * updateAlarms, otherwise it just sleeps again; an interrupt ends the thread at once.
     */
    public void run() {
        while (m_getAlarms) {
            if (m_AlarmReceived) {
                m_AlarmReceived = false;
                m_PEPIO_instance.getAlarms();
            }
            try {
                Thread.sleep(ALARM_QUERY_INTERVAL);
            } catch (InterruptedException ex) {
                return;
            }
        }
    }

    public void updateActiveConnections(int connectionCount) {
        m_PEPResponseUpdate.updateActiveConnections(connectionCount);
    }

    public void updateTimeActive(long timeActive) {
        m_PEPResponseUpdate.updateTimeActive(timeActive);
    }

    /**
     * Clearing the wait lets the next polling pass ask again.
     */
    public void updateAlarms(long alarmId) {
        System.out.println("AlramID in pepinterfacemaneger" + alarmId);
        m_PEPResponseUpdate.updateAlarms(alarmId);
        m_AlarmReceived = true;
    }

    public void updateMajorVersion(int version) {
        m_PEPResponseUpdate.updateMajorVersion(version);
    }

    public void updateMinorVersion(int version) {
        m_PEPResponseUpdate.updateMinorVersion(version);
    }

    /**
     * Only constructs a manager outside getInstance; no request is sent.
     */
    public static void main(String[] args) {
        new PEPInterfaceManager();
    }
}
