package com.weldazo.update.service;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.bo.UpdateCheckInfo;
import com.weldazo.update.resource.UpdateResourceManager;
import com.weldazo.update.ui.MessageConstants;
import com.weldazo.update.ui.UpdateCheckScreen;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Properties;
import java.util.TimeZone;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * The <Code>UpdateTimer</code> class contains Timer Thread for checking Update
 * according to next update date and time events.
 */
public class UpdateTimer {
    /**
     * Threads sleep Time = 300 milliseconds
     */
    private final int THREAD_SLEEP_TIME = 300;

    /**
     * UpdateCheckInfo Information
     */
    private UpdateCheckInfo m_objUpdChkInfo;

    /**
     * UpdateManager Object
     */
    private UpdateManager m_objUpdManager;

    /**
     * Flag of Update Checking
     */
    boolean m_bUpdateChecked;

    /**
     * Flag of Update check status
     */
    private static boolean m_bTimerStarted;

    /**
     * Last date of Update check
     */
    private final String LASTDATE = "LastDate";

    /**
     * Next-date of Update check
     */
    private final String NEXTDATE = "NextDate";

    /**
     * Update Server URL
     */
    private final String UPD_SERVER_URL = "UpdateServerURL";

    /**
     * Polling Frequency
     */
    private final String POLLING_FREQ = "PollingFrequncy";

    /**
     * Scheduled Date and Time
     */
    private final String SCHEDULE = "Schedule";

    /**
     * LaunchPad Update
     */
    private final String CHK_LAUNCHPAD = "CheckLaunchPadUpdate";

    /**
     * BGAN Update
     */
    private final String CHK_BGAN = "CheckBGANUpdate";

    /**
     * TCP Accelerator Update
     */
    private final String CHK_TCPACCEL = "CheckTCPAcceleratorUpdate";

    /**
     * 3rd Party Update
     */
    private final String CHK_3RDPARTY = "Check3rdPartyUpdate";

    /**
     * Terrestrial Connection Update
     */
    private final String CHK_TERRCON = "TerrestrialConnection";

    /**
     * Satellite Connection Update
     */
    private final String CHK_SATCON = "SatelliteConnection";
    
    /**
     * Message texts are looked up through the shared MessageConstants instance.
     */
    MessageConstants messageConstants=MessageConstants.getInstance();

    /**
     * Constructor
     * 
     * @param objUpdManager
     *            Reference to UpdateManager object which can be used for
     *            updating
     */
    public UpdateTimer(UpdateManager objUpdManager) {
        m_objUpdManager = objUpdManager;
        m_objUpdChkInfo = m_objUpdManager.getUpdateCheckInfo();

        m_bUpdateChecked = false;
        // m_bTimerStarted is static, so constructing another timer resets the flag for all
        // instances, even while an earlier thread keeps running.
        m_bTimerStarted = false;
    }

    /**
     * Timer Thread Start. It continuously checks for Update checking date and
     * time and calls UpdateManager for Update functionality.
     */
    public void start() {

        // The polling loop never ends. It checks every 300 ms for as long as the thread lives.
        Thread objThread = new Thread(new Runnable() {
            public void run() {

                while (true) {
                    // isTimeToCheckUpdate runs first on every pass, because it also clears
                    // m_bUpdateChecked while the scheduled time is not yet reached.
                    if (isTimeToCheckUpdate() && !m_bUpdateChecked) {
                        // The system look and feel is applied only while the confirm dialog is
                        // shown, then the previous one is restored.
                        final int[] nResultHolder = { JOptionPane.CLOSED_OPTION };
                        try {
                            SwingUtilities.invokeAndWait(new Runnable() {
                                public void run() {
                        LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
                        setNativeLookAndFeel();						
						ImageIcon infoicon = new ImageIcon(ResourceManager
								.getResourceManager().getResourceURL(
										"com/weldazo/startup/resource/images/Info.gif"));
						
                        nResultHolder[0]=JOptionDialog.showConfirmDialog(LaunchPadUI.getLaunchPadUI()
                                .getMainFrame(), messageConstants.getMapValue("msgTimer"),
                                messageConstants.getMapValue("msgUpdates"),
								JOptionPane.YES_NO_OPTION,
								JOptionPane.INFORMATION_MESSAGE,
								infoicon);
						
                        setLookAndFeel(oldLookAndFeel);
                                }
                            });
                        }
                        catch (Exception e) {
                        }
                        int nResult = nResultHolder[0];
                        // Any answer sets m_bUpdateChecked, so the prompt comes once for a
                        // scheduled time, until a poll sees a later scheduled time.
                        m_bUpdateChecked = true;
                        if (nResult==JOptionPane.YES_OPTION) {
                            // Settings are reloaded from UpdateConfig.properties just before
                            // updating, so the latest saved choices are used.
                            setObject();

                            m_objUpdManager.updateNow(m_objUpdChkInfo);

                        }

                    }

                    try {
                        Thread.sleep(THREAD_SLEEP_TIME);
                    }
                    catch (InterruptedException e) {
                    }
                }
            }
        });
        objThread.start();
        m_bTimerStarted = true;

    }

    private void setNativeLookAndFeel() {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception e) {
        }
    }

    private void setLookAndFeel(LookAndFeel lookAndFeel) {
        try {
            UIManager.setLookAndFeel(lookAndFeel);
        }
        catch (Exception e) {
        }
    }

    /**
     * Every check key must be present in the properties. A missing key, or a load that fails,
     * makes getProperty return null and the equals call throw. Only the exact lowercase "true"
     * turns a flag on.
     */
    private void setObject() {

        Properties objProp = new Properties();
        try {
			InputStream objFile = ResourceManager
			 		.getResourceManager().getLocalizedResourceAsStream(
								"com/weldazo/config/UpdateConfig.properties");
		
            objProp.load(objFile);
			objFile.close();
        }
        catch (java.io.FileNotFoundException objExp) {  
            MessageHandler.getMessageHandler().displayMessage(
                    								objExp.getMessage());
        }
        catch (java.io.IOException objExp) {

            objExp.printStackTrace();
        }

        m_objUpdChkInfo.set3rdPartyUpdate(objProp.getProperty(CHK_3RDPARTY)
                .equals("true") ? true : false);
        m_objUpdChkInfo.setBGANUpdate(objProp.getProperty(CHK_BGAN).equals(
                "true") ? true : false);
        m_objUpdChkInfo.setLastDateTime(objProp.getProperty(LASTDATE));
        m_objUpdChkInfo.setLaunchPadUpdate(objProp.getProperty(CHK_LAUNCHPAD)
                .equals("true") ? true : false);
        m_objUpdChkInfo.setNextDateTime(objProp.getProperty(NEXTDATE));
        m_objUpdChkInfo.setSatelliteConnection(objProp
                .getProperty(CHK_SATCON).equals("true") ? true : false);
        m_objUpdChkInfo.setSchedule(objProp.getProperty(SCHEDULE));
        m_objUpdChkInfo.setTCPAcceleratorUpdate(objProp.getProperty(
                CHK_TCPACCEL).equals("true") ? true : false);
        m_objUpdChkInfo.setTerrestrialConnection(objProp.getProperty(
                CHK_TERRCON).equals("true") ? true : false);
    }

    /**
     * It calculates system date and time and check it with next scheduled date
     * and time.
     * 
     * @return true - If it is time to check otherwise false
     */
    public boolean isTimeToCheckUpdate() {
        // Now is formatted as yy/MM/dd HH:mm:ss in the default time zone. NextDate must use the
        // same pattern to ever match.
        TimeZone objTimeZone = TimeZone.getDefault();
        GregorianCalendar objGregorianCalendar = new GregorianCalendar(
                objTimeZone);
        SimpleDateFormat objSimpleDate = new SimpleDateFormat(
                "yy/MM/dd HH:mm:ss");

        String strNow = objSimpleDate.format(objGregorianCalendar.getTime());

        Properties objProp = new Properties();
        try {
			// This path is relative to the working directory, unlike setObject, which reads the
			// localized resource.
			FileInputStream objFile = new FileInputStream(new File("com/weldazo/config/UpdateConfig.properties"));
            objProp.load(objFile);
			objFile.close();
        }
        catch (java.io.FileNotFoundException objExp) {         
        	MessageHandler.getMessageHandler().displayMessage(
       						objExp.getMessage());
            objExp.printStackTrace();
        }
        catch (java.io.IOException objExp) {

            objExp.printStackTrace();
        }

        String strNextDate = objProp.getProperty(NEXTDATE);

        // It is time at or after the scheduled second, so a second missed while the machine was
        // asleep, off or busy still counts. Both use the same pattern, so they compare as text.
        if (strNextDate != null && strNow.compareTo(strNextDate) >= 0) {
            return true;
        }
        else {
            m_bUpdateChecked = false;
            return false;
        }

    }

    /**
     * check the current status of Timer Thread
     * 
     * @return true- If Timer active otherwise false
     */
    public static boolean isTimerON() {
        return m_bTimerStarted;
    }

    public static void main(String args[]) {

        UpdateResourceManager objUpdResMan = new UpdateResourceManager();
        UpdateCheckInfo objUpdCheckInfo = objUpdResMan.getUpdateCheckInfo();
        UpdateCheckScreen objUpdCheckScreen = new UpdateCheckScreen(
                objUpdCheckInfo, true);
        UpdateManager objUpdManager = new UpdateManager(true);
    }
}
