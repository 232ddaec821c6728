/*
 * Handles the Ok and Cancel commands of the language selector dialog. On Ok it loads
 * LanguageConversion.properties and picks the table of language names:
 * AllLanguageDisplay.properties when conversionON is "true", otherwise the LanguageDisplay screen
 * resources. It then looks up the code whose display name equals the combo selection. When a code
 * is found, it is stored in ConstantClass.strlanguageCode, isShutDownReq is set and a shutdown is
 * requested. When none is found, the startup screen's label10 text is shown. Cancel logs the click
 * and closes the shared dialog.
 */
package com.weldazo.startup.event;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.sht.service.ShutdownManager;
import com.weldazo.startup.ui.LanguageSelector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class LanguageSelectionHandler implements ActionListener {

    com.weldazo.security.service.SecurityManager objSecMan = com.weldazo.security.service.SecurityManager.getSecurityManager();

    SessionInfo objSession = null;

    LanguageSelector languageSelector;

    LogController logController;

    public Map mapping = null;

    public Map mapping1 = null;

    public Map map_langConv = null;

    public static Properties getLanguageCodeProperty = null;

    private String strlanguageCode;

    private SessionInfo sessionInfo = null;

    /**
     * A static flag set to true just before the shutdown that follows a language choice. Nothing
     * in this class sets it back.
     */
    public static boolean isShutDownReq = false;

    public LanguageSelectionHandler(LanguageSelector languageSelector) {
        this.languageSelector = languageSelector;
    }

    public void actionPerformed(ActionEvent actionevent) {
        // Cleared on each action so an earlier choice never carries over into this one.
        strlanguageCode = null;
        System.out.println("Action Event :: " + actionevent.getSource().toString());
        if (actionevent.getActionCommand().equals("Ok")) {
            try {
                // LoadPropertiesFile throws rather than returning null. Any failure in this block
                // is caught, and the action ends there.
                map_langConv = LoadPropertiesFile("LanguageConversion");

                mapping = ScreenResourceManager.getScreenElements("StartupScreen");

                if (map_langConv == null) {
                    System.out.println("MAP NULL");
                } else {
                    System.out.println("MAP not NULL");
                }
                // String.valueOf turns a missing key into "null", so conversion is on only when
                // the value is "true", in any letter case.
                if ("true".equalsIgnoreCase(String.valueOf(map_langConv.get("conversionON")))) {
                    System.out.println("Conversion ON");
                    mapping1 = LoadPropertiesFile("AllLanguageDisplay");
                } else {
                    mapping1 = ScreenResourceManager.getScreenElements("LanguageDisplay");
                }
            } catch (FileNotFoundException e) {
                // A missing or unreadable properties file shows message MMI_9001 and ends the
                // action before any selection is read.
                MessageHandler.getMessageHandler().displayMessage("MMI_9001");
                return;
            } catch (Exception e) {
                System.out.println("Exception");
                e.printStackTrace();
                return;
            }

            ImageIcon imageIcon = new ImageIcon(ClassLoader.getSystemClassLoader().getResource(
                "com/weldazo/startup/resource/images/Alert.gif"));
            actionevent.getSource();

            System.out.println("SessionInfo ...LanguageCode:");
            objSession = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
            System.out.println(languageSelector.m_languageCombo.getSelectedObjects() + "");
            System.out.println(languageSelector.m_languageCombo.getSelectedItem());
            String selectedItem = (String) languageSelector.m_languageCombo.getSelectedItem();

            if (null != selectedItem) {

                // Both iterators walk the same map in the same order, so each step pairs a key
                // with its own value. For {"en"="English", "de"="Deutsch"} with "Deutsch"
                // selected, the result is "de". If two codes share a display name, the last one
                // visited wins, and every value must be a String.
                Iterator languageNames = mapping1.values().iterator();
                Iterator languageCodes = mapping1.keySet().iterator();
                for (int i = 0; i < mapping1.size(); i++) {
                    Object languageCode = languageCodes.next();
                    String languageName = (String) languageNames.next();
                    if (languageName.equals(selectedItem))
                        strlanguageCode = (String) languageCode;
                }
            }
            // Still null when nothing is selected or no display name matches the selection.
            if (strlanguageCode == null) {
                JOptionPane.showMessageDialog(LanguageSelector.s_JDialog, ((String) mapping.get("label10")));
            } else {
                isShutDownReq = true;
                // The code is stored before shutDown is called, so it is already in place while
                // the shutdown runs.
                ConstantClass.strlanguageCode = this.strlanguageCode;
                ShutdownManager.getShutdownManager().shutDown();
            }
        }

        // A separate if rather than else. Since "Ok" and "Cancel" are different strings, at most
        // one of the two branches runs.
        if (actionevent.getActionCommand().equals("Cancel")) {
            try {
                LogController.getLogController().addLogMsg("debug", "info",
                    getClass().getName() + ":" + "Cancel button");
            } catch (IOException e) {
                e.printStackTrace();
            }
            LanguageSelector.getS_JDialog().dispose();
        }
    }

    /**
     * LoadPropertiesFile is a static method that takes in a string argument
     * that identifies the properties file name and returns the properties
     * contained in the file as a Map.
     *
     * @param fileName String that identifies the properties file to be loaded.
     * @return Map objects that represent the properties derived from the file.
     * @throws FileNotFoundException.
     */
    public static Map LoadPropertiesFile(String fileName) throws FileNotFoundException {
        System.out.println("Entering LoadPropertiesFile");
        Map screenElements = new HashMap();
        String fileName1 = fileName + ".properties";
        // Loaded through the system class loader from the com/weldazo/resourcemgt/ package. Only the
        // base name is passed in, and .properties is appended to it.
        InputStream screenResource = ClassLoader.getSystemClassLoader().getResourceAsStream("com/weldazo/resourcemgt/" + fileName1);
        System.out.println("File name = " + fileName1);
        Properties screenProperties = new Properties();
        try {
            System.out.println("b4 load");
            if (screenResource == null) {
                System.out.println("screenResource NULL");
                throw new FileNotFoundException("MMI_9001");
            }
            screenProperties.load(screenResource);
            System.out.println("after load");
            Enumeration e = screenProperties.keys();
            // The first key is read before any hasMoreElements check. An empty properties file
            // therefore makes nextElement throw NoSuchElementException, which leaves this method
            // and ends actionPerformed through its general catch.
            String strKey = (e.nextElement()).toString();
            screenElements.put(strKey, screenProperties.get(strKey));
            while (e.hasMoreElements()) {
                strKey = (e.nextElement()).toString();
                System.out.println(strKey);
                screenElements.put(strKey, screenProperties.get(strKey));
            }
        } catch (IOException e) {
            System.out.println("IO Exception");
            throw new FileNotFoundException("MMI_9001");
        } finally {
            // Runs on every path, so a stream that was opened is always closed, including after a
            // thrown FileNotFoundException.
            if (screenResource != null) {
                try {
                    screenResource.close();
                } catch (IOException closeEx) {
                    System.out.println("IO Exception on close");
                }
            }
        }
        System.out.println("Returning Map");
        return screenElements;

    }
}
