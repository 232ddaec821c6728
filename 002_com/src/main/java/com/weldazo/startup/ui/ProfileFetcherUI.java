/*
 * Shows a modal dialog with the manufacturer, model, connection and profile name of a UT, and lets
 * the user choose a profile XML file. One lazily created instance is reused, and each
 * showProfileFetcherUI call rebuilds its panel from the "ProfileFetcher" screen labels and blocks
 * until the dialog is hidden. The profile button runs a loop: it opens a file chooser, parses the
 * profile resource named after the chosen file, updates the UT mapping and the brand-name property
 * list from the UT details, then asks the StartupManager to search for the UT. An invalid choice
 * raises error STT_0010, calls deleteFile on that choice's ProfileSave and reopens the chooser;
 * cancelling reports a UT disconnection to the launch pad, and either exit hides the dialog.
 */
package com.weldazo.startup.ui;

import com.weldazo.commonlib.StaxUTProfileReader;
import com.weldazo.exception.ErrorMessageHolder;
import com.weldazo.exception.ErrorMessageNotifier;
import com.weldazo.exception.ErrorObject;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.ProfileSave;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.service.UTMappingUpdater;
import com.weldazo.ut.UTDetails;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 *
 * The purpose of this class is to know profile of a particular UT.
 *
 */


public class ProfileFetcherUI
extends javax.swing.JDialog {
    private static final long serialVersionUID = -1580429305503178588L;


    /***************************************************************************************
     * Member Data Declaration Section
     **************************************************************************************/
    private JPanel m_mainJPanel = new JPanel();
    private JLabel m_pdpJLabel;
    private JLabel msgSearchProfile;
    private JLabel msgSearchProfileAddl;
    private JLabel deviceDetails;
    private JLabel profileName;
    private JLabel manufacturerName;
    private JLabel modelName;
    private JLabel connectionDetails;
    /**
     * These four value labels are created once and reused on every display; only their text, font
     * and bounds are reset in showProfileFetcherUI.
     */
    private JLabel manufacturerNameFromUT = new JLabel("");
    private JLabel modelNameFromUT = new JLabel("");
    private JLabel connectionDetailsFromUT = new JLabel("");
    private JLabel profileForTheUT = new JLabel("");
    private JButton m_profileFileJButton;
    private JButton m_helpJButton;
    /**
     * Set to true each time the profile button is pressed.
     */
    boolean statusFlag=false;
    //for help key
    private String m_smyAliasName = "ProfileFetcherUI";

    ScreenResourceManager m_srm ;
    HashMap m_hmScreenLabels ;
    /**
     * Created on the first getProfileFetcherUI call; later calls return the same dialog, and
     * showProfileFetcherUI rebuilds its contents.
     */
    private static ProfileFetcherUI fetcherUI = null;
    /******************************************************************************************
     *
     * Method Name :  constructor  ProfileFetcherUI()
     *
     ******************************************************************************************/

    private ProfileFetcherUI() {
        // The launch pad's main frame becomes the owner, so LaunchPadUI must be able to supply it
        // before the first getProfileFetcherUI call.
        super(LaunchPadUI.getLaunchPadUI().getMainFrame()) ;
    }



    /**
     *
     * this Method returns the single ProfileFetcherUI object
     *
     * @return ProfileFetcherUI
     **/

    public static ProfileFetcherUI getProfileFetcherUI() {
        if (fetcherUI == null) {
            fetcherUI = new ProfileFetcherUI();
        }
        return fetcherUI;
    }



    /******************************************************************************************
     *
     * Method Name :  showProfileFetcherUI
     *
     ******************************************************************************************/
    public void showProfileFetcherUI(String utProfileName, String port, String modelNumber) {
        Font fontPlain = new Font("Normal", Font.PLAIN, 12);
        Font fontBold = new Font("Normal", Font.BOLD, 12);
        m_mainJPanel.setLayout(null);
        // Removes the components from any earlier call, so rebuilding does not stack duplicate
        // labels and buttons on the reused panel.
        m_mainJPanel.removeAll();
        // Cleared and then reloaded by getScreenMap, so each display reads the screen labels
        // afresh.
        m_hmScreenLabels = null;
        getScreenMap();
        setTitle(((String)m_hmScreenLabels.get("title")));

        m_pdpJLabel = new JLabel(((String)m_hmScreenLabels.get("label1")));
        m_pdpJLabel.setFont(fontPlain);
        m_pdpJLabel.setBounds(20, 20, 480, 20);
        m_mainJPanel.add(m_pdpJLabel);

        deviceDetails =new JLabel((String)m_hmScreenLabels.get("deviceDetails"));
        deviceDetails.setFont(fontPlain);
        deviceDetails.setBounds(20, 40, 280, 20);
        m_mainJPanel.add(deviceDetails);

        manufacturerName = new JLabel((String)m_hmScreenLabels.get("manufacturerName") );
        manufacturerName.setFont(fontPlain);
        manufacturerName.setBounds(40, 60, 150, 20);
        m_mainJPanel.add(manufacturerName);
        String utName = utProfileName;
        // Example: a profile name of "tt1" (case is ignored) is shown as a fixed manufacturer
        // name, while any other name is shown as given; the profile-name row below always shows
        // the original argument.
        if (utName.equalsIgnoreCase("TT") || utName.equalsIgnoreCase("TT1"))
            utName = "Thrane & Thrane";
        manufacturerNameFromUT.setText(utName);
        manufacturerNameFromUT.setFont(fontBold);
        manufacturerNameFromUT.setBounds(155,60, 280, 20);
        m_mainJPanel.add(manufacturerNameFromUT);

        modelName = new JLabel((String)m_hmScreenLabels.get("modelName"));
        modelName.setFont(fontPlain);
        modelName.setBounds(40, 80, 280, 20);
        m_mainJPanel.add(modelName);
        modelNameFromUT.setText(modelNumber);
        modelNameFromUT.setFont(fontBold);
        modelNameFromUT.setBounds(115,80, 350, 20);
        m_mainJPanel.add(modelNameFromUT);

        connectionDetails = new JLabel((String)m_hmScreenLabels.get("connectionDetails") );
        connectionDetails.setFont(fontPlain);
        connectionDetails.setBounds(40, 100, 280, 20);
        m_mainJPanel.add(connectionDetails);
        connectionDetailsFromUT.setText(port);
        connectionDetailsFromUT.setFont(fontBold);
        connectionDetailsFromUT.setBounds(125,100, 280, 20);
        m_mainJPanel.add(connectionDetailsFromUT);

        profileName = new JLabel((String)m_hmScreenLabels.get("profileName") );
        profileName.setFont(fontPlain);
        profileName.setBounds(40, 120, 280, 20);
        m_mainJPanel.add(profileName);
        profileForTheUT.setText(utProfileName);
        profileForTheUT.setFont(fontBold);
        profileForTheUT.setBounds(248,120, 280, 20);
        m_mainJPanel.add(profileForTheUT);

        msgSearchProfile = new JLabel((String)m_hmScreenLabels.get("label5"));
        msgSearchProfile.setFont(fontPlain);
        msgSearchProfile.setBounds(20, 160, 450, 20);
        m_mainJPanel.add(msgSearchProfile);

        msgSearchProfileAddl =  new JLabel(((String)m_hmScreenLabels.get("label6")));
        msgSearchProfileAddl.setFont(fontPlain);
        msgSearchProfileAddl.setBounds(20, 180, 450, 20);
        m_mainJPanel.add(msgSearchProfileAddl);


        m_helpJButton		= new JButton((String)m_hmScreenLabels.get("buttonHelp"));
        m_helpJButton.setBounds(20, 235, 80, 25);
        m_mainJPanel.add(m_helpJButton);

        // New buttons are created on every call, so each button carries exactly one listener for
        // the current display.
        m_helpJButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                //just to display help
                IMDHelpBroker helpBroker = IMDHelpBroker.getIMDHelpBroker();
                helpBroker.displayHelpInMainWindow(m_smyAliasName);
            }
        });

        // One chooser per display, shared by the profile listener and its selectProfile helper so
        // the file selected in the helper can be read back in the loop.
        final JFileChooser m_chooser = new JFileChooser();

        m_profileFileJButton		= new JButton((String)m_hmScreenLabels.get("buttonProfile"));
        m_profileFileJButton.setBounds(320, 235, 150, 25);
        m_mainJPanel.add(m_profileFileJButton);

        m_profileFileJButton.addActionListener(new ActionListener()
                                               {
            public void actionPerformed(ActionEvent ae)
            {
                statusFlag=true;
                boolean profileFound = false;
                // Repeats until a chosen profile parses; the only early exit is the break taken
                // when the chooser is not approved.
                while( !profileFound )
                {
                    int profileSeleted = selectProfile();
                    if(profileSeleted != 1)
                    {
                        // Leaving the chooser without approving makes the launch pad update for a
                        // UT disconnection, and the dialog is then hidden below.
                        LaunchPadUI.getLaunchPadUI().updateForUTDisconnection();
                        break;
                    }
                    String profileName = m_chooser.getSelectedFile().getName();
                    String profilePath =m_chooser.getSelectedFile().getAbsolutePath();

                    // Built before any check so that both failure branches can call deleteFile on
                    // it.
                    ProfileSave ps = new ProfileSave(profilePath,profileName);
                    // Accepts any name containing ".xml". Example: "brandA .xml" gives the base
                    // name "brandA" after the substring and trim.
                    if (profileName.indexOf(".xml")!=-1)
                    {
                        int index = profileName.indexOf(".xml");
                        profileName = profileName.substring(0,index).trim();


                        // The stream is looked up by base name under com/weldazo/utprofiles, not read
                        // from the chosen path.
                        InputStream inputStream = ResourceManager.getResourceManager().getResourceStream("com/weldazo/utprofiles/" + profileName+".xml");

                        try
                        {
                            // Any exception from parsing is reported and sends the loop back to
                            // the chooser, skipping the mapping update and the search.
                            StaxUTProfileReader.parseUTProfileXML(inputStream);
                        }
                        catch( Exception e )
                        {
                            ErrorObject errorObject = new ErrorObject();
                            errorObject.setErrorMessage("Please select a valid profile file");
                            errorObject.setErrorCode("STT_0010");
                            // The error is published through the shared holder and notifier rather
                            // than shown directly by this dialog.
                            ErrorMessageHolder.getHolder().addErrorObject(errorObject);
                            ErrorMessageNotifier.getNotifier().notifyActors();
                            //remove the error after it has been notified
                            ErrorMessageHolder.getHolder().removeErrorObject(errorObject);
                            ps.deleteFile();
                            profileFound = false;
                            continue;
                        }
                        System.err.println("profile file parsed");

                        // Read only after a successful parse; the brand name is passed as both the
                        // second and fourth mapping argument and also becomes the ProfileSave file
                        // name.
                        UTDetails details = UTDetails.getDetails();
                        UTMappingUpdater utMapUpdater  = new UTMappingUpdater();

                        utMapUpdater.updateUTMapping( details.getUtIdentification().getManufactureName(),
                                details.getBrandName(), details.getUtIdentification().getSerialNumber(), details.getBrandName() );
                        ps.setFileName(details.getBrandName() );
                        Properties properties = new Properties();
                        try
                        {
                            InputStream brandStream = ResourceManager.getResourceManager().getResourceStream("com/weldazo/config/UTBrandNameList.properties");
                            try { properties.load(brandStream); }
                            finally { if( brandStream != null ) brandStream.close(); }
                            // Every key in the property file must parse as an integer; otherwise
                            // Integer.valueOf throws NumberFormatException, which the IOException
                            // handler does not catch.
                            Enumeration enu = properties.keys();
                            //find maximum id
                            int maxId = 0;
                            while( enu.hasMoreElements() )
                            {
                                String key = (String) enu.nextElement();
                                if( Integer.valueOf(key).intValue() > maxId )
                                {
                                    maxId = Integer.valueOf(key);
                                }
                            }
                            // Example: with keys 1 to 4, maxId is 4, so key "4" now holds the new
                            // brand name and key "5" holds "Select UT brand name", which keeps
                            // that entry last.
                            properties.remove("Select UT brand name");
                            properties.put(""+maxId,details.getBrandName());
                            System.err.println("brandname " + details.getBrandName());
                            properties.put(""+(maxId+1),"Select UT brand name");
                            // The updated list is written back under the same resource path it was
                            // read from.
                            ResourceManager.getResourceManager().writePropFile("com/weldazo/config/UTBrandNameList.properties",properties);
                        }
                        catch( IOException e )
                        {
                            // A read or write failure is only printed; the profile still counts as
                            // found, and the search below still runs.
                            e.printStackTrace();
                        }
                        profileFound = true;
                    }
                    else
                    {
                        ErrorObject errorObject = new ErrorObject();
                        errorObject.setErrorMessage("Please select a valid profile file");
                        errorObject.setErrorCode("STT_0010");
                        ErrorMessageHolder.getHolder().addErrorObject(errorObject);
                        ErrorMessageNotifier.getNotifier().notifyActors();
                        //remove the error after it has been notified
                        ErrorMessageHolder.getHolder().removeErrorObject(errorObject);
                        // Like a parse failure, this branch skips searchUT and reopens the
                        // chooser.
                        ps.deleteFile();
                        profileFound = false;
                        continue;
                    }

                    // Reached only after a successful parse, since both failure branches continue
                    // and a cancelled chooser breaks out first.
                    StartupManager.getStartupManager().searchUT( UTDetails.getDetails().getBrandName(),
                                                                UTDetails.getDetails().getConnectionDetail().getConnectionName());
                }
                // Hiding the modal dialog returns control to the caller of showProfileFetcherUI.
                setVisible(false) ;
            }

            // returns 1 when a file was chosen, 0 otherwise
            private int selectProfile()
            {
                int status = 1 ;
                // The window's close button hides the dialog instead of disposing it, so the
                // single instance can be shown again.
                setDefaultCloseOperation(WindowConstants.HIDE_ON_CLOSE);

                // Resets the selection so that an earlier pick is not preselected when the chooser
                // opens again.
                m_chooser.setSelectedFile(new File("."));
                int m_nOption = m_chooser.showOpenDialog(ProfileFetcherUI.this);

                // Cancelling and a chooser error both leave the status at 0.
                if(m_nOption == JFileChooser.APPROVE_OPTION)
                {
                    File file =m_chooser.getSelectedFile();
                    if(file!= null )
                    {
                        System.out.println("The selected file is: "+file.getName());
                    }
                    else
                        System.out.println("The selected file is null");

                    String fileSep=m_chooser.getSelectedFile().getAbsolutePath();
                    String fileName=m_chooser.getSelectedFile().getName();
                }
                else
                {
                    status = 0 ;
                }
                return status ;
            }
        });


        m_mainJPanel.setSize(480,300);
        setSize(500,300);
        getContentPane().add(m_mainJPanel);
        // Called after setSize, because the centring uses the dialog's current width and height.
        setLocation(this);
        // Applies the current look and feel to the freshly built components.
        SwingUtilities.updateComponentTreeUI(this);
        setResizable(false);
        setModal(true);
        // Blocks here until the profile loop hides the dialog or the user closes it.
        setVisible(true);
    }
    /**
     *
     * this Method centres the given dialog on the screen
     *
     * @param  dialog
     *@return_type void
     **/
    private void setLocation(JDialog dialog) {
        Toolkit toolkit =null;
        Dimension dimension = null;
        toolkit = Toolkit.getDefaultToolkit();
        dimension = toolkit.getScreenSize();
        int nScreenHeight = (int) dimension.getHeight();
        int nScreenWidth = (int) dimension.getWidth();
        int nFrameHeight = dialog.getHeight();
        int nFrameWidth = dialog.getWidth();
        // Example: a 1920x1080 screen and a 500x300 dialog give a top-left corner at (710, 390).
        dialog.setLocation((nScreenWidth - nFrameWidth) / 2,
                (nScreenHeight - nFrameHeight) / 2);
    }


    /**
     *
     * this Method retrieves the text to be shown on the screen.
     * @return_type void
     **/
    private void getScreenMap()
    {
        // Any failure is printed and the map stays null.
        try
        {
            // The cast requires the returned map to be a HashMap; any other type ends in the catch
            // below.
            m_hmScreenLabels = (HashMap)ScreenResourceManager.getScreenElements("ProfileFetcher");
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

}
