/*
 * Reads and writes APN entries and their credentials. The public methods pass work to
 * ProfileResourceManager or UserProfile, while getAPNfromProperties and the private helpers work
 * directly on two properties files under a relative path. getAPNfromProperties reads both files
 * into one map and then empties them, so a later call gets empty maps unless something has written
 * them again. getAPNInfoList turns the profile's APN map into APNInfo objects by splitting each
 * value into a name and a state flag. encryptPassword and decryptPassword form a reversible pair
 * between a password and a '!'-prefixed base-62 string, and encryptPassword keeps its working
 * values in instance fields.
 */
package com.weldazo.cnm.resource;

import com.weldazo.cnm.bo.APNDetails;
import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.log.service.LogController;
import com.weldazo.userprofiles.bo.UserProfile;
import com.weldazo.userprofiles.service.ProfileResourceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class APNResourceManager {
    private String m_fileSeprator = System.getProperty("file.separator");
    /**
     * Built with the platform separator and not anchored anywhere, so both files are resolved
     * against the process's working directory rather than the classpath.
     */
    private String m_path = "com" + m_fileSeprator + "weldazo" + m_fileSeprator +
        "cnm" + m_fileSeprator + "resource" + m_fileSeprator + "text" +
        m_fileSeprator;
    /**
     * The APN info file is read and rewritten by removeAPNList and getAPNfromProperties, and the
     * credential file by addCredDetails and getAPNfromProperties.
     */
    private String m_apnInfoFilename = "APNInfo.properties";
    private String m_apnCredInfoFilename = "APNCredInfo.properties";


    /**
     * Working values for encryptPassword, overwritten on each call; decryptPassword declares its
     * own locals with some of these names instead.
     */
    private String inputText, outputText, tempText, concatText;
    private int counter;
    private int count;
    private int tempValue;
    private long tempLong;

    /**
     * Always returns true, so the result says nothing about what the profile manager did.
     */
    public boolean addAPNInfo(List<APNDetails> listAPN) throws FileNotFoundException,
        IOException {
        ProfileResourceManager.getManager().addAPNInfo(listAPN);
        return true;
    }

    /**
     * Merges credInfoMap into the credential file without replacing stored keys. A key that is
     * already present keeps its old value and makes the method return false, new keys are added,
     * and the file is rewritten either way. Keys and values are stored through toString, so a null
     * key or value throws NullPointerException.
     */
    private boolean addCredDetails(Map credInfoMap) throws FileNotFoundException,
        IOException {
        Iterator it = credInfoMap.entrySet().iterator();
        Properties prop = new Properties();
        String key, name_value;
        boolean flag = true;
        String fileName = m_path + m_apnCredInfoFilename;

        FileInputStream fis = new FileInputStream(fileName);
        prop.load(fis);
        FileOutputStream fos = null;
        // Opening a FileOutputStream truncates the file, so the load above must come first;
        // reversing the two steps would lose every existing entry.
        fos = new FileOutputStream(fileName);

        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry)it.next();
            key = entry.getKey().toString();
            name_value = entry.getValue().toString();
            // Example: with user1 already stored, the map {user1=x, user2=y} adds only user2 and
            // the method returns false.
            if (!prop.containsKey(key)) {
                prop.setProperty(key, name_value);
            } else {
                flag = false;
            }
        }
        // store writes every property, old and new, after a comment line and a timestamp line.
        prop.store(fos, "stored");
        fis.close();
        fos.close();

        return flag;
    }

    /**
     * Deletes every key whose name, with any text from the first '(' dropped, equals apnName
     * ignoring case. Example: apnName "internet" removes both "Internet" and "INTERNET(2)". It
     * returns true even when nothing matched.
     */
    private boolean removeAPNList(String apnName) throws FileNotFoundException,
        IOException {
        Properties prop = new Properties();
        boolean flag = true;
        String fileName = m_path + m_apnInfoFilename;
        FileInputStream fis = new FileInputStream(fileName);
        prop.load(fis);
        Enumeration propNames = prop.propertyNames();
        String searchKey = null;

        while (propNames.hasMoreElements()) {
            String cname =
                (String)propNames.nextElement();
            // The full key is kept because the property must be removed under its stored name, not
            // the trimmed one.
            searchKey = cname;

            if ((cname != null)
                && (cname.indexOf("(") != -1)) {

                cname =
                        cname.substring(0, cname.indexOf("("));
            }

            if (cname.equalsIgnoreCase(apnName)) {
                prop.remove(searchKey);
            }
        }

        // Opened only after the load and the removals, because opening it truncates the file;
        // store then writes back the entries that remain.
        FileOutputStream fos = new FileOutputStream(fileName);

        prop.store(fos, "stored");

        fis.close();
        fos.close();
        return flag;
    }

    /**
     * Passes the name and default flag to the profile manager's updateAPNInfo and always returns
     * true.
     */
    public boolean updateCredInfo(String apnName, boolean isDefault){
        ProfileResourceManager.getManager().updateAPNInfo(apnName,
                isDefault);
        return true;
    }

    /**
     * Passes userName to the profile manager's deleteAPNInfo and always returns true.
     */
    public boolean removeCredInfo(String userName){

        ProfileResourceManager.getManager().deleteAPNInfo(userName);

        return true;
    }

    /**
     * Builds one APNInfo for each entry from readAPNInfo, which reloads the profile first. The key
     * becomes the credential identifier, and the value holds the APN name, optionally followed by
     * a comma and a state. isDefault is always true here.
     */
    public List getAPNInfoList() throws FileNotFoundException, IOException {
        //read all the apn names and set it into
        // the list
        List apnInfo = new ArrayList();
        for (Iterator it = readAPNInfo().entrySet().iterator();
             it.hasNext(); ) {
            Map.Entry entry = (Map.Entry)it.next();
            String credIdentifier = (String)entry.getKey();
            String st = (String)entry.getValue();
            String apnName = null;
            boolean isDefault = true;
            boolean status = true;
            String strState = "";

            if ((st != null)
                && (st.indexOf(",") != -1)) {
                // Splits at the first comma only: "corp,n" gives name "corp" and state "n", while
                // "corp,n,x" gives state "n,x".
                strState = st.substring(st.indexOf(",") + 1);
                st = st.substring(0, st.indexOf(","));
            }

            // Only the exact state "n" marks the APN inactive; no comma, "y", "N" or any other
            // text leaves status true.
            if ((strState != null)
                && (strState.equals("n"))) {
                status = false;
            }

            apnName = st;

            APNInfo apnInfoobj =
                new APNInfo(apnName, credIdentifier, status, isDefault);
            apnInfo.add(apnInfoobj);
        }
        return apnInfo;
    }

    public Map readCredDetails() throws FileNotFoundException, IOException {
        Map credInfoMap = new HashMap();
        // Unlike readAPNInfo, this does not reload the profile, so the map comes from whatever
        // load happened last.
        return UserProfile.getUserProfile().getAPNCredInfoMap();
    }

    public Map readAPNInfo() throws FileNotFoundException, IOException {
        Map apnInfoMap = new HashMap();
        // Reloads the user profile before reading its APN map, so each call sees a fresh load
        // rather than an earlier copy.
        UserProfile.loadUserProfile();
        return UserProfile.getUserProfile().getAPNInfoMap();
    }

    /**
     * Returns a map with the keys "APNInfo" and "APNCredInfo", each holding every entry of one
     * file, then empties both files so the entries are handed over once. Neither file is cleared
     * if either read fails.
     */
    public Map<String, Map<String, String>> getAPNfromProperties() {
        Map<String, String> mapAPNInfo = null;
        Map<String, String> mapAPNCredInfo = null;
        Map<String, Map<String, String>> mapUser_APNInfo = null;
        mapAPNInfo = new HashMap<String, String>();
        mapAPNCredInfo = new HashMap<String, String>();
        mapUser_APNInfo = new HashMap<String, Map<String, String>>();

        String autoconnectfile = m_path + m_apnInfoFilename;
        String autoconnectCredfile = m_path + m_apnCredInfoFilename;
        File file = null;
        File CredFile = null;
        FileInputStream fis = null;
        FileInputStream autoFis = null;
        FileOutputStream fos = null;
        try {
            //Reading APNInfo file.
            file = new File(autoconnectfile);
            autoFis = new FileInputStream(file);
            Properties prop = new Properties();
            Enumeration en = null;
            prop.load(autoFis);
            en = prop.propertyNames();

            String keyvalue = null;
            while (en.hasMoreElements()) {
                keyvalue = (String)en.nextElement();

                mapAPNInfo.put(keyvalue, prop.getProperty(keyvalue));
            }
            autoFis.close();
            mapUser_APNInfo.put("APNInfo", mapAPNInfo);

            //Reading APNCredInfo file.
            CredFile = new File(autoconnectCredfile);
            fis = new FileInputStream(CredFile);

            Enumeration enCred = null;
            Properties propCred = new Properties();
            propCred.load(fis);
            enCred = propCred.propertyNames();

            keyvalue = null;
            while (enCred.hasMoreElements()) {
                keyvalue = (String)enCred.nextElement();

                mapAPNCredInfo.put(keyvalue, propCred.getProperty(keyvalue));
            }
            fis.close();
            mapUser_APNInfo.put("APNCredInfo", mapAPNCredInfo);

            // Clear the APNInfo file only once the APNCredInfo file has been read too.
            fos = new FileOutputStream(file);
            prop.clear();
            // Storing an empty Properties leaves only comment lines, so the file still loads as an
            // empty set on the next call.
            prop.store(fos, "Cleared the file");
            fos.close();

            // Clear the APNCredInfo file once it has been read.
            fos = new FileOutputStream(CredFile);
            propCred.clear();
            propCred.store(fos, "Cleared the file");
            fos.close();
        } catch (IOException e) {
            try {
                // Both entries are replaced, discarding the APNInfo map even when that file was
                // read before the failure.
                mapUser_APNInfo.put("APNInfo", new HashMap<String, String>());
                mapUser_APNInfo.put("APNCredInfo", new HashMap<String, String>());
                //add error to event and error logs
                LogController.getLogController().addLogMsg("event","error",this.getClass().getName() + " : APNInfo and APNCredInfo property files are not present");
            } catch (IOException e1) {
                // Only the logging call can throw here, and the method still returns the map with
                // both empty entries.
                e1.printStackTrace();
            }
        }
        return mapUser_APNInfo;
    }

    /**
     * Obfuscates a password into a base-62 string prefixed with '!'.
     */
    public String encryptPassword(String inputStr) {
        // The output length follows from the input length: n characters plus two random ones,
        // padded to m (a multiple of 3), give 2m digits and then 4m/3 base-62 characters after the
        // '!'. For example, "abc" gives 6, then 12, then 8 characters plus '!'.
        String encPass = "";

        //Step-1:Append a random character (ASCII 64-89) to the front and end of the input string.

        inputText = inputStr;

        // Runs exactly once; decryptPassword strips exactly one character from each end, so the
        // two counts must match.
        for (int cu = 0; cu < 1; cu++) {

            // Math.round of a value in 0..25, plus 64, gives codes 64 to 89, which map to 33 to 58
            // in step 3.
            long listHead = Math.round(Math.random() * (90 - 65)) + 64;
            char t1 = (char)listHead;

            inputText = "" + t1 + inputText;

            listHead = Math.round(Math.random() * (90 - 65)) + 64;
            char t2 = (char)listHead;

            inputText = inputText + t2;

        }

        //Step-2:Pad with spaces to a multiple of 3 characters.
        count = inputText.length();
        // Adds 1 to 3 spaces, never 0: a length already divisible by 3 gets three more. For "abc",
        // 5 % 3 = 2, so one space brings the length to 6.
        count = (3 - (count % 3));
        concatText = "";
        for (int cu = 0; cu < count; cu++) {
            concatText = concatText + " ";
        }
        inputText = inputText + concatText;

        /*Step-3: Convert each character to a 2 digit number by subtracting 31
    from its ascii value, preceded with 0 if less than 10.
    Example: 'A' is mapped to 65 and 65-31=34.
    The first digits are prepended (so they end up in reverse order) and the
    second digits are appended.
     */
        count = inputText.length();
        outputText = "";
        tempText = "";
        for (counter = 0; counter < count; counter++) {
            // Only characters with codes 31 to 130 map to the two digits 00 to 99 that step 4 and
            // decryptPassword rely on.
            tempValue = (
                    inputText.charAt(counter) -
                    31);
            if (tempValue < 10) {
                tempText = "0" + tempValue;
            } else {
                tempText = String.valueOf(tempValue);
            }

            // Example: 'A' (34) then 'B' (35) give "34", then "3" + "34" + "5" = "3345". The tens
            // digits read backwards from the middle, and the ones digits read forwards.
            outputText = tempText.substring(0, 1) + outputText;
            outputText = outputText + tempText.substring(1, 2);
        }

        inputText = outputText;
        /*Step-4: Encode each group of 6 digits in base 62 (0-9, A-Z, a-z) and
    prepend '$' characters so that every group is 4 characters long.
  */

        outputText = "";
        int r;
        count = inputText.length();
        // A group starts at k = 1, 7, 13 and so on. The padded length is a multiple of 3, so the
        // digit count is a multiple of 6 and substring(k - 1, k + 5) is always a full group.
        for (int k = 1; k <= count; k++) {
            if ((k % 6 == 1) ||
                (k == 1)) {
                tempLong = new Integer(inputText.substring(k - 1, k + 5)).intValue();
                r = 0;
                tempText = "";
                // Repeated division by 62 emits digits least significant first, and each is
                // prepended. Values 0-9 become '0'-'9', 10-35 become 'A'-'Z' and 36-61 become
                // 'a'-'z'. Example: 999999 = 4*62^3 + 12*62^2 + 9*62 + 1 gives "4C91".
                for (; ; ) {
                    r = (
                            (int)tempLong %
                            62);
                    tempLong = tempLong -
                            r;
                    if ((r >= 0) &&
                        (r <= 9)) {
                        r = r +
                                48;
                    } else if ((r >= 10) &&
                               (r <= 35)) {
                        r = r + 65 - 10;
                    } else if ((r >= 36) &&
                               (r <=
                                62)) {
                        r = r + 97 - 36;
                    }
                    tempText = "" + (char)r +
                            tempText;
                    // A group of 000000 stops after one pass with "0", which is padded to "$$$0".
                    if (tempLong ==
                        0) {
                        break;
                    }

                    tempLong =
                            (long)(tempLong /
                                   62);
                }
                concatText = "";
                // Six digits are at most 999999, which is below 62^4, so tempText has at most four
                // characters and gets 0 to 3 '$'.
                for (int i = 0; i < 4 - tempText.length(); i++) {
                    concatText = concatText + "$";
                }
                outputText = outputText + concatText +
                        tempText;
            }
        }
        // decryptPassword checks for this marker to tell encoded text from plain text.
        outputText = "!" + outputText;

        encPass = outputText;
        return encPass;
    }

    /**
     * Reverses encryptPassword; input without the '!' prefix is returned unchanged.
     */
    public String decryptPassword(String inpPass) {
        String decPass = "";

        String inputCiper = inpPass;
        String encryptPresent = null;
        long tempLong = 0;
        // An empty inpPass makes substring(0, 1) throw StringIndexOutOfBoundsException, and a null
        // one throws NullPointerException.
        if (inputCiper.substring(0,
                                 1).equals("!")) {
            encryptPresent = "true";
        }
        if (encryptPresent == "true") {
            inputCiper = inputCiper.substring(1);
            String standatdCipher = inputCiper;
        		String finalString = "";
        		/*Step-1: Decode each group of 4 base-62 characters, skipping the '$'
        padding, into a 6 digit number.
         */

          int count1 = standatdCipher.length();
          finalString = "";
          // counter counts every character, padding included. '$' only pads the front of a group,
          // so the last character of each group is never '$', and the counter % 4 check still
          // fires at every group end.
          for (int counter = 1; counter <= count1; counter++) {
        			int code =(int)standatdCipher.charAt(counter - 1);

                  long listHead = code;
        			  if (code == '$') {
        			    	continue;
        			  } else {
        				    if ((code >= '0') && (code <= '9')) {
                				listHead = code - '0';
                    	} else if ((code >= 'A') && (code <= 'Z')) {
                    	    listHead = code + 10 - 'A';
                    	} else if ((code >= 'a') && (code <= 'z')) {
                    	    listHead = code + 36 - 'a';
                    	}
                    	// Example: "4C91" accumulates 4, then 4*62+12 = 260, then 260*62+9 =
                    	// 16129, then 16129*62+1 = 999999.
                    	tempLong = tempLong * 62 + listHead;
                    	if (counter % 4 == 0) {
                        	String resultedTempStr = new Long(tempLong).toString();
                        	String str = "";
                            // Restores the leading zeros lost when the group was treated as a
                            // number, e.g. 3433 becomes "003433"; padding spaces map to 01 and so
                            // give tens digits of 0.
                            for (int i = 0; i < 6 - resultedTempStr.length(); i++) {
                                str = str + "0";
                            }
                        	finalString = finalString + str + tempLong;
                        	tempLong = 0;
                    	}
        			 }
          }

            /*Step-2: Rebuild each 2 digit number from its digit pair and add 31
       to get the equivalent ascii value.
       */
        String reading = finalString;
        // The first half holds the tens digits in reverse and the second half holds the ones
        // digits in order, so pair m takes positions len2 - m and len2 + m - 1. Example: "3345"
        // gives len2 = 2, the pairs "34" and "35", and hence "AB".
        int len2 = reading.length() / 2;
        String outputText = "";
        String secondTemp = "";
        for (int m = 1; m <= len2; m++) {
            secondTemp = new Character(reading.charAt(len2 - m)).toString() +
                    new Character(reading.
                                  charAt(len2 + m - 1)).toString();
            int intSecondTemp = (new Integer(secondTemp)).intValue();
            intSecondTemp += 31;
            char listHead = (char)intSecondTemp;
            outputText = outputText + listHead;
        }

        // Removes the trailing spaces from padding; the random end characters are codes 64 to 89,
        // not whitespace, so trim stops at them.
        outputText = outputText.trim();

        // Drops the one random character that encryptPassword added at each end.
        outputText = outputText.substring(1);
        outputText = outputText.substring(0, outputText.length() - 1);
        decPass = outputText;

        } else {
            decPass = inputCiper;

        }

        return decPass;

    }

}
