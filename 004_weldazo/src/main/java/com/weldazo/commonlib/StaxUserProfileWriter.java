/*
 * Serializes a UserProfile into a UTF-8 XML file named after its user, using the StAX stream
 * writer. writeUserProfile picks the target file. A new or writable file at
 * com/weldazo/userprofiles/<user>.xml, relative to the working directory, is written in place. A
 * read-only one is replaced through a <user>_temp.xml file that is then swapped in. writeIntoFile
 * emits the document and reads the profile from the static field that writeUserProfile sets just
 * before, so it must only be reached through that method. The shared state lives in static fields,
 * so each call overwrites the values left by the previous one.
 */
package com.weldazo.commonlib;

import com.weldazo.cif.service.Utillity;
import com.weldazo.cnm.bo.APNDetails;
import com.weldazo.log.service.LogController;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.userprofiles.bo.UserProfile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class StaxUserProfileWriter {

    /**
     * Shared between the two methods: writeUserProfile fills the profile, file and path fields,
     * and writeIntoFile reads m_objUserProfile and m_objLogController and recreates xof and xtw on
     * every run.
     */
    private static UserProfile m_objUserProfile = null;
    private static LogController m_objLogController = null;
    private static XMLOutputFactory xof = null;
    private static XMLStreamWriter xtw = null;
    private static File m_objFile = null;
    private static File m_objTempFile = null;
    private static String m_strFilepath = null;
    private static String m_strTempFilepath = null;

    /**
     * @return false when the profile could not be written (nothing given, or a write error)
     */
    public static boolean writeUserProfile(UserProfile objUserProfilen) {
        try {
            // The logger is fetched before the null check so the null case can be logged. The
            // method returns true once any branch finishes without an XML or I/O exception. Only
            // those two exception types turn into false; others, such as a NullPointerException
            // from a profile without a user, propagate to the caller.
            m_objLogController = LogController.getLogController();
            if (objUserProfilen == null) {
                m_objLogController.addLogMsg("event", "error", "StaxUserProfileWriter.writeUserProfile()" + "---User Profile is null, nothing written");
                return false;
            }
            m_objUserProfile = objUserProfilen;
            // The path is relative, so it resolves against the process working directory; for user
            // name demo it becomes com/weldazo/userprofiles/demo.xml, with
            // com/weldazo/userprofiles/demo_temp.xml as the temporary sibling below.
            m_strFilepath = "com/weldazo/userprofiles/"
                    + m_objUserProfile.getUser().getUserName() + ".xml";
            m_objFile = new File(m_strFilepath);
            m_objLogController.addLogMsg("event", "info", "StaxUserProfileWriter.writeUserProfile()" + "---User Profile Filepath : " + m_strFilepath);
            if (m_objFile.exists()) {
                m_objLogController.addLogMsg("event", "info", "StaxUserProfileWriter.writeUserProfile()" + "---User Profile " + m_objFile.getName() + " Filepath exists");
                // An existing writable file is overwritten directly: FileOutputStream truncates it
                // on open, so after a write error the file holds only what was written before the
                // error.
                if (m_objFile.canWrite()) {
                    writeIntoFile(m_objFile);
                } else {
                    System.err.println("UserProfile could not be located as it might be read only or might have been deleted");
                    m_objLogController.addLogMsg("event", "error", "UserProfile could not be located as it might be read only or might have been deleted");
                    // A file that exists but is not writable is not written in place; the profile
                    // goes to the _temp.xml file first and is then moved over the original.
                    m_strTempFilepath = "com/weldazo/userprofiles/" + m_objUserProfile.getUser().getUserName() + "_temp.xml";
                    m_objTempFile = new File(m_strTempFilepath);

                    writeIntoFile(m_objTempFile);

                    // Opening and closing the temp file checks that it can be read back. If not,
                    // FileInputStream throws FileNotFoundException, an IOException, so the method
                    // returns false before the original is deleted.
                    FileInputStream fr = new FileInputStream(m_objTempFile);
                    fr.close();
                    // The original is deleted before the rename because File.renameTo can fail
                    // when the target exists; if renameTo still fails, the temp path and the final
                    // path are handed to Utillity.copy.
                    if (m_objFile.delete()) {
                        if (!m_objTempFile.renameTo(m_objFile)) {
                            new Utillity().copy(m_strTempFilepath, m_strFilepath);
                        }
                    } else {
                        // When the delete fails, the original stays as it was and the new content
                        // exists only in the temp file, yet the method still returns true.
                        System.err.println("UserProfile could not be replaced, updated profile remains in " + m_strTempFilepath);
                        m_objLogController.addLogMsg("event", "error", "UserProfile could not be replaced, updated profile remains in " + m_strTempFilepath);
                    }
                }
            } else {
                m_objLogController.addLogMsg("event", "info", "StaxUserProfileWriter.writeUserProfile()" + "---User Profile " + m_objFile.getName() + " Filepath does not exists");
                // A missing file is created by writeIntoFile. The parent directory is not created
                // here, so if it is absent FileOutputStream throws FileNotFoundException and the
                // method returns false.
                writeIntoFile(m_objFile);
            }

        } catch (XMLStreamException e) {
            System.err.println("Exception occurred while running XMLStreamWriter samples");
            m_objLogController.addLogMsg("Exception occurred while running XMLStreamWriter samples", e);
            return false;
        } catch (IOException ex) {
            System.err.println("Exception occurred while running writer samples");
            m_objLogController.addLogMsg("Exception occurred while running writer samples", ex);
            return false;
        }
        return true;
    }

    /**
     * Writes the whole document in one pass, in a fixed element order: USERPROFILE holds USER,
     * CONNECTIONS, SUPPORT-INFORMATION, RESTRICTION, ADMIN-PASSWORD and APN-LIST. Each
     * writeStartElement must be matched by a writeEndElement at the same nesting level, so adding
     * a field means adding both calls together. The caller must already have set m_objUserProfile
     * and m_objLogController.
     */
    private static void writeIntoFile(File m_objFile1) throws XMLStreamException, IOException {

        xof = XMLOutputFactory.newInstance();
        // The writer is opened before the try so the finally block always has a stream to close;
        // the explicit UTF-8 charset matches the encoding named in the XML declaration.
        Writer objWriter = new OutputStreamWriter(new FileOutputStream(m_objFile1), "UTF-8");
        try {
        xtw = xof.createXMLStreamWriter(objWriter);

        // The embedded quotes make the version argument carry an encoding attribute too, so the
        // written declaration states both version 1.0 and encoding UTF-8 rather than the version
        // alone.
        xtw.writeStartDocument("1.0\" encoding=\"UTF-8");

        xtw.writeStartElement("USERPROFILE");

        xtw.writeStartElement("USER");

        xtw.writeStartElement("USERNAME");
        xtw.writeCharacters(m_objUserProfile.getUser().getUserName());
        System.err.println("StaxUserProfileWriter.writeUserProfile()----------->" + m_objUserProfile.getUser().getUserName());
        m_objLogController.addLogMsg("event", "info", "Name of User in the UserProfile --------->" + m_objUserProfile.getUser().getUserName());
        xtw.writeEndElement();

        xtw.writeStartElement("PASSWORD");
        xtw.writeCharacters(m_objUserProfile.getUserPassword());
        xtw.writeEndElement();

        // Closes USER; the user name and the profile password are its only children.
        xtw.writeEndElement();

        xtw.writeStartElement("CONNECTIONS");
        //Adding the CONNECTION objects in User Profile
        System.err.println("StaxUserProfileWriter.writeUserProfile()"+ "------ConnectionInfoList---------->"+ m_objUserProfile.getConnectionInfoList().size());
        // The count is only logged. The loop below writes one CONNECTION element per list entry,
        // so an empty list yields an empty CONNECTIONS element.
        Integer profileListSize=m_objUserProfile.getConnectionInfoList().size();
        m_objLogController.addLogMsg("event", "info", "Size of the List of ConnectionInfo objects written into UserProfile --------->" + profileListSize.toString());
        for (ConnectionInfo objConnInfo : m_objUserProfile.getConnectionInfoList()) {

            xtw.writeStartElement("CONNECTION");

            xtw.writeStartElement("CONNECTION-TYPE");
            xtw.writeCharacters(objConnInfo.getConnectionType());
            xtw.writeEndElement();

            xtw.writeStartElement("CONNECTION-QOS");
            xtw.writeCharacters(objConnInfo.getConnectionQOS());
            xtw.writeEndElement();

            xtw.writeStartElement("ICON-PATH");
            xtw.writeCharacters(objConnInfo.getIconPath());
            xtw.writeEndElement();

            xtw.writeStartElement("ICON-LABEL");
            xtw.writeCharacters(objConnInfo.getIconLabel());
            xtw.writeEndElement();

            xtw.writeStartElement("CONN-ID");
            // Concatenating with an empty string makes sure writeCharacters receives a String; the
            // same idiom is used below for the error correction, header compression, connection
            // order and visibility values.
            xtw.writeCharacters(objConnInfo.getConnectionId() + "");
            xtw.writeEndElement();

            xtw.writeStartElement("DES-CONN-BIT-RATE");
            xtw.writeCharacters(objConnInfo.getDesiredRate());
            xtw.writeEndElement();


            xtw.writeStartElement("REQ-MAX-BIT-RATE-UPLOAD");
            xtw.writeCharacters(objConnInfo.getReqMaxBitRateUpload());
            xtw.writeEndElement();

            xtw.writeStartElement("REQ-MAX-BIT-RATE-DOWNLOAD");
            xtw.writeCharacters(objConnInfo.getReqMaxBitRateDownload());
            xtw.writeEndElement();

            xtw.writeStartElement("REQ-GUARANTEED-BIT-RATE-UPLOAD");
            xtw.writeCharacters(objConnInfo.getReqGuaranteedBitRateUpload());
            xtw.writeEndElement();

            xtw.writeStartElement("REQ-GUARANTEED-BIT-RATE-DOWNLOAD");
            xtw.writeCharacters(objConnInfo.getReqGuaranteedBitRateDownload());
            xtw.writeEndElement();

            xtw.writeStartElement("ERR-CORRECTION");
            xtw.writeCharacters(objConnInfo.getErrorCorrection() + "");
            xtw.writeEndElement();

            xtw.writeStartElement("MIN-CONN-BIT-RATE");
            xtw.writeCharacters(objConnInfo.getMinimumRate());
            xtw.writeEndElement();

            xtw.writeStartElement("MIN-MAX-BIT-RATE-UPLOAD");
            xtw.writeCharacters(objConnInfo.getMinMaxBitRateUpload());
            xtw.writeEndElement();

            xtw.writeStartElement("MIN-MAX-BIT-RATE-DOWNLOAD");
            xtw.writeCharacters(objConnInfo.getMinMaxBitRateDownload());
            xtw.writeEndElement();

            xtw.writeStartElement("MIN-GUARANTEED-BIT-RATE-UPLOAD");
            xtw.writeCharacters(objConnInfo.getMinGuaranteedBitRateUpload());
            xtw.writeEndElement();

            xtw.writeStartElement("MIN-GUARANTEED-BIT-RATE-DOWNLOAD");
            xtw.writeCharacters(objConnInfo.getMinGuaranteedBitRateDownload());
            xtw.writeEndElement();

            xtw.writeStartElement("TFT-NAME");
            xtw.writeCharacters(objConnInfo.getTFTName());
            xtw.writeEndElement();

            m_objLogController.addLogMsg("event", "info", "StaxUserProfileWriter.writeIntoFile()" + "---Default APN name : " + objConnInfo.getDefaultAPNName());
            xtw.writeStartElement("DEFAULT-APN-NAME");
            xtw.writeCharacters(objConnInfo.getDefaultAPNName());
            xtw.writeEndElement();

            m_objLogController.addLogMsg("event", "info", "StaxUserProfileWriter.writeIntoFile()" +
                    "---Manual APN name : " + objConnInfo.getManualAPNName());
            xtw.writeStartElement("MANUAL-APN-NAME");
            xtw.writeCharacters(objConnInfo.getManualAPNName());
            xtw.writeEndElement();

            m_objLogController.addLogMsg("event", "info", "StaxUserProfileWriter.writeIntoFile()" +
                    "---Display APN name : " + objConnInfo.getM_strDisplayAPNName());
            xtw.writeStartElement("APN-DISPLAY-NAME");
            xtw.writeCharacters(objConnInfo.getM_strDisplayAPNName());
            xtw.writeEndElement();

            xtw.writeStartElement("IP-MODE");
            xtw.writeCharacters(objConnInfo.getIPMode());
            xtw.writeEndElement();

            xtw.writeStartElement("IP-ADDRESS");
            xtw.writeEndElement();

            xtw.writeStartElement("DNS-STATE");
            xtw.writeCharacters(objConnInfo.getDNSState());
            xtw.writeEndElement();

            xtw.writeStartElement("PRIMARY-DNS");
            xtw.writeEndElement();

            xtw.writeStartElement("SECONDARY-DNS");
            xtw.writeEndElement();

            xtw.writeStartElement("HEADER-COMPRESSION");
            xtw.writeCharacters(objConnInfo.getHeaderCompression() + "");
            xtw.writeEndElement();

            xtw.writeStartElement("CONNECTION-ORDER");
            xtw.writeCharacters(objConnInfo.getConnectionOrder() + "");
            xtw.writeEndElement();

            xtw.writeStartElement("IS-VISIBLE");
            xtw.writeCharacters(objConnInfo.isIconVisible() + "");
            xtw.writeEndElement();

            // Closes CONNECTION; every entry gets the same fixed sequence of children from
            // CONNECTION-TYPE to IS-VISIBLE.
            xtw.writeEndElement();
        }

        // Closes CONNECTIONS; the support block that follows sits directly under the root.
        xtw.writeEndElement();

        //Adding the support information for User Profile
        xtw.writeStartElement("SUPPORT-INFORMATION");

        // The three SUPPORT entries always appear in the order email, telephone, website. Each
        // pairs a literal SUPPORT-TYPE with the matching value from getSupportInfo.
        xtw.writeStartElement("SUPPORT");

        xtw.writeStartElement("SUPPORT-TYPE");
        xtw.writeCharacters("email");
        xtw.writeEndElement();

        xtw.writeStartElement("SUPPORT-ID");
        xtw.writeCharacters(m_objUserProfile.getSupportInfo().getEmailID());
        xtw.writeEndElement();

        xtw.writeEndElement();

        xtw.writeStartElement("SUPPORT");
        xtw.writeStartElement("SUPPORT-TYPE");
        xtw.writeCharacters("telephone");
        xtw.writeEndElement();
        xtw.writeStartElement("SUPPORT-ID");
        xtw.writeCharacters(m_objUserProfile.getSupportInfo().getTelnum());
        xtw.writeEndElement();
        xtw.writeEndElement();

        xtw.writeStartElement("SUPPORT");
        xtw.writeStartElement("SUPPORT-TYPE");
        xtw.writeCharacters("website");
        xtw.writeEndElement();
        xtw.writeStartElement("SUPPORT-ID");
        xtw.writeCharacters(m_objUserProfile.getSupportInfo().getWebURL());
        xtw.writeEndElement();
        xtw.writeEndElement();

        xtw.writeEndElement();

        // GROUP-ACCESS is always written as the literal False; only RESTRICTION-LEVEL comes from
        // the profile.
        xtw.writeStartElement("RESTRICTION");
        xtw.writeStartElement("GROUP-ACCESS");
        xtw.writeCharacters("False");
        xtw.writeEndElement();

        xtw.writeStartElement("RESTRICTION-LEVEL");
        xtw.writeCharacters(m_objUserProfile.getRestrictionLevel());
        xtw.writeEndElement();
        xtw.writeEndElement();

        xtw.writeStartElement("ADMIN-PASSWORD");
        xtw.writeCharacters(m_objUserProfile.getAdminPassword());
        xtw.writeEndElement();

        System.err.println("StaxUserProfileWriter.writeUserProfile()"+ "------APNDetailsList---------->"+ m_objUserProfile.getAPNDetailsList().size());
        // The logged count is the raw list size. After duplicate display names are collapsed
        // below, fewer APN-INFO elements may be written.
        Integer arr_apndetailsize=m_objUserProfile.getAPNDetailsList().size();
        m_objLogController.addLogMsg("event", "info", "Size of the List of APNDetails objects written into UserProfile --------->" + arr_apndetailsize.toString());


        //Adding the APN information for Admin.xml
        xtw.writeStartElement("APN-LIST");

        List m_alUniqueAPNDetails = new ArrayList<APNDetails>(); // Initializing the Allowed APN List
        // The profile's own list is what gets read; it is only read by index below, so nothing
        // here changes it.
        m_alUniqueAPNDetails = m_objUserProfile.getAPNDetailsList();

        Hashtable m_htUniqueAPNs = new Hashtable();

        //Keeping one APN entry per display name
        for (int counter = 0; counter < m_alUniqueAPNDetails.size(); counter++) {
            APNDetails objapndtls = (APNDetails) m_alUniqueAPNDetails.get(counter);
            m_htUniqueAPNs.put(objapndtls.getDisplayName(), objapndtls);

        }

        // Hashtable enumeration order is unspecified, so the APN-INFO elements need not follow the
        // order of the source list.
        Enumeration enu = m_htUniqueAPNs.keys();
        while (enu.hasMoreElements()) {
            APNDetails objapndtls = (APNDetails) m_htUniqueAPNs.get((String) enu.nextElement());

            // Each APN-INFO carries the display name, APN name, credential prompt string, user
            // name and password of the entry kept for that display name.
            xtw.writeStartElement("APN-INFO");
            xtw.writeStartElement("DISPLAY-NAME");
            xtw.writeCharacters(objapndtls.getDisplayName());
            xtw.writeEndElement();
            xtw.writeStartElement("APN");
            xtw.writeCharacters(objapndtls.getApnName());
            xtw.writeEndElement();
            xtw.writeStartElement("PROMPT-CREDENTIAL");
            xtw.writeCharacters(objapndtls.getCredentialString());
            xtw.writeEndElement();
            xtw.writeStartElement("APN-USERNAME");
            xtw.writeCharacters(objapndtls.getUserName());
            xtw.writeEndElement();
            xtw.writeStartElement("APN-PASSWORD");
            xtw.writeCharacters(objapndtls.getUserPass());
            xtw.writeEndElement();
            m_objLogController.addLogMsg("event", "info", "StaxUserProfileWriter.writeIntoFile()" + " ---> Adding Apn to APN list in Admin.xml -->" + objapndtls.getApnName());

            xtw.writeEndElement();

        }

        // Closes APN-LIST, then the root USERPROFILE.
        xtw.writeEndElement();
        xtw.writeEndElement();

        // writeEndDocument closes any element still open. Flushing before close pushes buffered
        // output into objWriter, and the finally block closes objWriter even when a write throws.
        xtw.writeEndDocument();
        xtw.flush();
        xtw.close();
        } finally {
            objWriter.close();
        }

        // Reached only when every write succeeded, since any exception leaves through the finally
        // block first and skips this log line.
        m_objLogController.addLogMsg("event", "info", "StaxUserProfileWriter.writeIntoFile()" + " ---> Admin.xml is updated successfully");
    }

    /**
     * Calling with null runs only the guard: it logs the null profile and returns false without
     * touching any file.
     */
    public static void main(String args[]) {

        StaxUserProfileWriter.writeUserProfile(null);
    }
}
