/*
 * Turns results reported back through PEPInterfaceManager into log entries, message dialogs,
 * status-zone changes and static fields that other classes read. The constructor loads the text
 * map for ConfigureTCPPEPScreen, and the handlers look up their messages by key in it. Spoofing
 * results also drive follow-up requests: a success while enabled asks for time active, active
 * connections and alarms, a success while disabled stops alarm polling, and a failure forces
 * TCPPEPConfig off. A result of 1 means success and -1 a driver problem; updateSpoofing treats
 * every other value as failure, while the QoS and memory handlers act only on 0.
 */
package com.weldazo.pep.service;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.pep.Debug;
import com.weldazo.pep.bo.TCPPEPConfig;
import com.weldazo.pep.ui.TCPPEPScreen;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.StatusZoneUI;
import com.weldazo.util.ui.SetOSLookandFeel;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;

public class PEPResponseUpdate {

    private String[] m_PEPAlarmDesc
            = {"MEM THRESH LOW", "MEM THRESH HIGH", "MEM FAIL", "SATELLITE MODE"};
    ImageIcon icon = new ImageIcon("com/weldazo/startup/resource/images/Alert.gif");
    /**
     * Stays null when the resource file is missing; every handler that logs or shows text reads
     * from it.
     */
    public Map a_mapping = null;
    /**
     * Static so TCPPEPListener can read it; it becomes true only once a success has been logged,
     * false after a failure, and is left unchanged on -1.
     */
    public static boolean spoofingflag = false;

    /**
     * True after a logged memory success and false after a logged failure; -1 leaves it unchanged.
     */
    public static boolean memoryflag = false;
    /**
     * 1 after a spoofing success, -1 after a driver problem, 0 after a failure.
     */
    public static int PEPInstalled = 0;
    SetOSLookandFeel lookandfeel = new SetOSLookandFeel();

    PepLookAndFeel lookAndFeel = new PepLookAndFeel();
    /**
     * Filled only by updateMajorVersion and updateMinorVersion; 0 until an answer arrives.
     */
    public static int majorversion = 0;
    public static int minorversion = 0;

    LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();

    /**
     * A missing resource file is reported through MessageHandler instead of being thrown, so
     * construction still succeeds.
     */
    public PEPResponseUpdate() {
        String screenName = "ConfigureTCPPEPScreen";
        ScreenResourceManager s_mapping = new ScreenResourceManager();
        try {
            // Load the resources
            a_mapping = s_mapping.getScreenElements(screenName);
        } catch (FileNotFoundException ex) {
            String s_errorCode = "PEP_0001";
            MessageHandler.getMessageHandler()
                    .displayMessage(s_errorCode);
        }

    }

    /**
     * The result is also printed when Debug.DEBUG is set.
     */
    public void updateSpoofing(int result) {


        TCPPEPConfig PEPConfig = TCPPEPConfig.getInstance();
        if (Debug.DEBUG) {
            System.out.println("Spoofing result: " + result);
        }
            // 1 is success, -1 a driver problem, and any other value falls to the failure branch.
            if (result == 1) {

                String spoofingStr;
                // Reads the config, not the driver, which reflects the state the callers set
                // before requesting the change.
                if (PEPConfig.getEnabled()) {
                    spoofingStr = "set to ON";
                } else {
                    spoofingStr = "set to OFF";
                }
                try {
                    LogController.getLogController()
                            .addLogMsg("network", "info",
                            (String) a_mapping.get("spoofing") + " " + spoofingStr);
                    // Only reached when the log write succeeds, so a failing log leaves the flag
                    // as it was.
                    spoofingflag = true;

                } catch (IOException ex) {
                    MessageHandler.getMessageHandler()
                            .displayMessage("MMI_9005");
                }
                // Follow-up queries run only when spoofing is on, since PEPInterfaceManager sends
                // them only while the config is enabled.
                if (PEPConfig.getEnabled()) {
                    PEPInterfaceManager.getInstance().
                            getTimeActive();
                    PEPInterfaceManager.getInstance().
                            getActiveConnections();
                    PEPInterfaceManager.getInstance().
                            getAlarms();
                    // The fixed QoS request is sent only when Debug.TESTING is set.
                    if (Debug.TESTING) {
                        PEPInterfaceManager.getInstance().
                                configureQoS((byte) 1, (byte) 1, (short) 64, (short) 64);
                    }

                } else {
                    PEPInterfaceManager.getInstance().
                            stopGettingAlarms();
                }

                PEPInstalled = 1;
            } else if (result == -1) {
                try {
                    LogController.getLogController()
                            .addLogMsg("network", "info",
                            (String) a_mapping.get("PEPDriver"));
                } catch (IOException ex) {
                    MessageHandler.getMessageHandler()
                            .displayMessage("MMI_9005");
                }

                PEPInstalled = -1;
            } else {
                // The word is taken from the config before it is forced off below, so it names the
                // change that was attempted.
                String spoofingStr;
                if (PEPConfig.getEnabled()) {
                    spoofingStr = "Enabling";
                } else {
                    spoofingStr = "Disabling";
                }
                // With the config off, the gated requests in PEPInterfaceManager stop being sent
                // after a failed enable.
                PEPConfig.setEnabled(false);
                spoofingflag = false;

                if (!Debug.TESTING) {
                    try {
                        LogController.getLogController()
                                .addLogMsg("network", "error",
                                (String) a_mapping.get("spoofingstate") + " " + spoofingStr + " " + (String) a_mapping.get("failed"));

                    } catch (IOException ex) {
                        MessageHandler.getMessageHandler()
                                .displayMessage("MMI_9005");
                    }


                    MessageHandler.getMessageHandler().displayMessage("PEP_0003" + spoofingStr + "PEP_0007");

                    String strState = (String) a_mapping.get("spoofingstate") + spoofingStr + (String) a_mapping.get("failed");
                    if (StatusZoneUI.getStatusZoneUI() != null) {
                        StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Alert.gif", strState);
                    }
                    PEPInstalled = 0;
                } else {
                    try {
                        LogController.getLogController()
                                .addLogMsg("network", "error",
                                spoofingStr + (String) a_mapping.get("spooffail"));

                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                    PEPInstalled = 0;
                }

            }


    }

    /**
     * A success is logged only under Debug.TESTING; values other than 1, 0 and -1 are ignored.
     */
    public void updateConfigureQoS(int result) {
        if (result == 1) {
            if (Debug.TESTING) {
                try {
                    LogController.getLogController()
                            .addLogMsg("network", "info",
                            (String) a_mapping.get("QoSmessage"));
                } catch (IOException ex) {
                    MessageHandler.getMessageHandler()
                            .displayMessage("MMI_9005");
                }
            }
        } else if (result == 0) {
            try {
                LogController.getLogController()
                        .addLogMsg("network", "info",
                        (String) a_mapping.get("QoSfailmessage"));
            } catch (IOException ex) {
                MessageHandler.getMessageHandler()
                        .displayMessage("MMI_9005");
            }

        } else if (result == -1) {
            try {
                LogController.getLogController()
                        .addLogMsg("network", "info",
                        (String) a_mapping.get("PEPDriver"));
            } catch (IOException ex) {
                MessageHandler.getMessageHandler()
                        .displayMessage("MMI_9005");
            }
        }

    }

    /**
     * The config fetched here is not used by this handler; only the result decides what is logged.
     */
    public void updateConfigureMemory(int result) {
        TCPPEPConfig PEPConfig = TCPPEPConfig.getInstance();


        if (Debug.DEBUG) {
            System.out.println("Configure memory result: " + result);
        }
        if (result == 1) {
            try {
                LogController.getLogController()
                        .addLogMsg("network", "info", (String) a_mapping.get("MemconfigSuccess"));
                // The flag is set only when the log write succeeds; a failed write leaves it as it
                // was.
                memoryflag = true;


            } catch (IOException ex) {
                MessageHandler.getMessageHandler()
                        .displayMessage("MMI_9005");
            }
        } else if (result == 0) {
            try {
                LogController.getLogController()
                        .addLogMsg("network", "info", (String) a_mapping.get("MemconfigFail"));
                memoryflag = false;
            } catch (IOException ex) {
                MessageHandler.getMessageHandler()
                        .displayMessage("MMI_9005");
            }

        } else if (result == -1) {
            try {
                LogController.getLogController()
                        .addLogMsg("network", "info", (String) a_mapping.get("PEPDriver"));
            } catch (IOException ex) {
                MessageHandler.getMessageHandler()
                        .displayMessage("MMI_9005");
            }
        }
    }

    /**
     * Stores the count as text in a TCPPEPScreen static for the screen to read; nothing here
     * repaints it.
     */
    public void updateActiveConnections(int connectionCount) {
        if (Debug.DEBUG) {
            System.out.println("Connection count update: " + connectionCount);
        }
        TCPPEPScreen.s_LabelText = String.valueOf(connectionCount);
    }

    /**
     * Same approach as the connection count: the value is stored as text for the screen to pick
     * up.
     */
    public void updateTimeActive(long timeActive) {
        if (Debug.DEBUG) {
            System.out.println("Time active update: " + timeActive);
        }
        TCPPEPScreen.s_Period1Text
                = String.valueOf(timeActive).trim();
    }

    public void updateMajorVersion(int version) {
        majorversion = version;
    }

    public void updateMinorVersion(int version) {
        minorversion = version;
    }

    /**
     * Builds a key from the id, and only ids 1 and 5 are acted on; others are only printed while
     * debugging. Example: alarmId 5 gives PEP_5, whose mapped text goes to the status zone and the
     * log.
     */
    public void updateAlarms(long alarmId) {

        if (Debug.DEBUG) {
            System.out.println("Alarm update: " + alarmId);
        }

        String alarms = Long.toString(alarmId);

        String alarmStatus = "PEP_";
        String alarmMess = alarmStatus + alarms;

        if ("PEP_1".equals(alarmMess) || "PEP_5".equals(alarmMess)) {
            String status = (String) a_mapping.get(alarmMess);
            if (StatusZoneUI.getStatusZoneUI() != null) {
                StatusZoneUI.getStatusZoneUI().updateUIForStatusChange("com/weldazo/startup/resource/images/Alert.gif", status);
            }

            ImageIcon icon = new ImageIcon("com/weldazo/pep/resource/" + alarmMess + ".gif");
            try {
                LogController.getLogController()
                        .addLogMsg("network", "info",
                        (String) a_mapping.get(alarmMess));
            } catch (IOException ex) {
                // If logging fails, the alarm text itself is passed to MessageHandler.
                MessageHandler.getMessageHandler().displayMessage((String) a_mapping.get(alarmMess));
            }



        }
    }

    /**
     * Only builds an instance, which loads the resource map and nothing more.
     */
    public static void main(String[] args) {
        new PEPResponseUpdate();
    }
}
