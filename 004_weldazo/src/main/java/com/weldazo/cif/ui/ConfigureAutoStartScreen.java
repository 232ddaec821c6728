/*
 * Builds and shows a modal dialog with two checkboxes, a power option and an antenna option, and
 * fills them from the terminal's current settings. An action event reaches the shared instance's
 * init, which switches to the system look and feel, runs createGUI and then restores the previous
 * look and feel. createGUI lays out the dialog from screen resource strings and may disable the
 * power checkbox for brands listed in a resource file. It then calls retrieveDataFromUT, which
 * maps the terminal brand to one of two read paths; that choice sets the OK button's action
 * command and fills the checkboxes. The dialog and checkboxes are public static fields, so other
 * classes can read the user's choices.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.AutoStartScreenListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.service.StringUtilities;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.ut.UTDetails;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class ConfigureAutoStartScreen extends AbstractAction
{
    /**
     * Replaced by each createGUI call, so disposeDialog always closes the most recently built
     * dialog.
     */
    public static JDialog s_JDialog =  null;

    /**
     * Both checkboxes are recreated by every createGUI call and stay null until it first runs, so
     * the selection getters fail before then.
     */
    public static JCheckBox s_PowerCheckBox = null;

    public static JCheckBox s_AntennaCheckBox = null;

    private JButton m_OkButton = null;

    private JButton m_HelpButton = null;

    /**
     * Created on first request by getConfigureAutoStartScreen and reused after that.
     */
    private static ConfigureAutoStartScreen screen = null;

    private static com.weldazo.security.service.SecurityManager secManager =com.weldazo.security.service.SecurityManager.getSecurityManager();
    
    /**
     * Set by disableAutoPowerOption: false when a listed brand matches, true after a line that
     * does not match, and left as it was if the file has no lines.
     */
    public static boolean isPowerModeSupported = true;
    
   /**
    * This function returns the instance of <code>ConfigureAutoStartScreen</code>
    * @return  ConfigureAutoStartScreen object
    */
    
    public static ConfigureAutoStartScreen getConfigureAutoStartScreen()
    {
        if( screen == null )
        {
            screen = new ConfigureAutoStartScreen();
        }
        return screen;
    }

    /**
     * This overrides the actionPeformed which derives from AbstractAction.
     *
     */
    public void actionPerformed(final ActionEvent _evt)
    {
        // Delegates to the shared instance rather than to this action object, so every registered
        // action builds its dialog on that one instance.
        ConfigureAutoStartScreen.getConfigureAutoStartScreen().init();
    }

    /**
     * Sets the specified LookAndFeel.
     *
     * @param    _plaf Parameter contain the look and feel.
     * @return   void
     */
    private void setLookAndFeel(final LookAndFeel _plaf)
    {
        // A failure here is ignored, so the system look and feel can stay active.
        try
        {
            UIManager.setLookAndFeel(_plaf);
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Sets the system look and feel.
     *
     * @return       void
     */


    private void setNativeLookAndFeel()
    {
        try
        {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception e)
        {

        }
    }

    /**
     * This function is used to create the UI.
     *
     * @return       void
     */

    
    public void init()
    {
        // The current look and feel is saved before the switch so it can be restored once the
        // dialog is finished.
        final LookAndFeel plaf = UIManager.getLookAndFeel();
        setNativeLookAndFeel();
        try
        {
            // The dialog is modal, so createGUI returns only after the user closes it; the
            // previous look and feel is therefore restored after use, not while the dialog is
            // open.
            createGUI();
        }
        catch( FileNotFoundException fnfe )
        {
            System.out.println( fnfe.toString() );  
        }
        setLookAndFeel(plaf);
    }

    /**
     * This function is used to create the UI.
     *
     * @return       void
     * @throws FileNotFoundException   
     */
   
    public void createGUI() throws FileNotFoundException
    {
        Map aglpMap = null;

        // The keys read from this map are title1, title2, label1 and label3 through label6. An
        // empty map is only logged, and each missing key then gives a null title or label.
        aglpMap = ScreenResourceManager.getScreenElements("ConfigureAutoStartScreen");

        if(aglpMap.isEmpty())
        {
            System.out.println("No map entries found");
        }
        s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
        s_JDialog.setTitle((String)aglpMap.get("title1"));
        s_JDialog.setResizable(false);
        s_JDialog.setModal(true);
        // The fixed size must be set before setLocation, which centres the dialog using its
        // current size.
        s_JDialog.setSize(new Dimension(394, 204));
        s_JDialog.setFont(ConstantClass.T3FONT);
        // For example, on a 1920x1080 screen the dialog is placed at ((1920-394)/2, (1080-204)/2)
        // = (763, 438).
        setLocation(s_JDialog);

        final JPanel guiPanel = new JPanel();
        // With a null layout, every child is positioned only by its setBounds call.
        guiPanel.setLayout(null);

        //Panel to hold the Power Setting , Antenna Setting
        final JPanel settingsPanel = new JPanel();
        settingsPanel.setLayout(null);

        //Add the border to each panel

        final EtchedBorder etchedBorder2 = new EtchedBorder ( EtchedBorder.LOWERED );
        settingsPanel.setBorder ( new TitledBorder ( etchedBorder2, (String)aglpMap.get("title2"), TitledBorder.LEFT, TitledBorder.TOP ) );

        //checkbox for Power
        s_PowerCheckBox = new JCheckBox("<html>"+(String)aglpMap.get("label1") + "</html>");
        s_PowerCheckBox.setBounds(20,20,350,40);
        s_PowerCheckBox.setFont(ConstantClass.T3FONT);
        s_PowerCheckBox.setBorder ( new EtchedBorder (  ) ); 
        s_PowerCheckBox.setFocusable(false);
        // This call also updates isPowerModeSupported as a side effect, so that flag reflects the
        // most recent dialog build.
        if(disableAutoPowerOption("com/weldazo/cif/resource/autostartscreen.properties"))
        	s_PowerCheckBox.setEnabled(false);
        else
        	s_PowerCheckBox.setEnabled(true);
        settingsPanel.add(s_PowerCheckBox);

        //checkbox for Antenna

        s_AntennaCheckBox = new JCheckBox( "<html>"+(String)aglpMap.get("label3") + "</html>");
        s_AntennaCheckBox.setBounds(20,70,350,40);
        s_AntennaCheckBox.setFont(ConstantClass.T3FONT);
        s_AntennaCheckBox.setFocusable(false);
        s_AntennaCheckBox.setBorder ( new EtchedBorder (  ) ); 
        settingsPanel.add(s_AntennaCheckBox);

        // The OK button must exist before retrieveDataFromUT runs, because that method sets its
        // action command according to the brand's option.
        m_OkButton = new JButton((String)aglpMap.get("label5"));
        m_OkButton.setFont(ConstantClass.T3FONT);
        
        /*
         * Retrieve data from UT
         */

        retrieveDataFromUT();
        
        final JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
        final EtchedBorder etchedBorder3 = new EtchedBorder (  );
        buttonPanel.setBorder ( etchedBorder3);

       //Set the help button

        m_HelpButton = new JButton((String)aglpMap.get("label4"));
        m_HelpButton.setFont(ConstantClass.T3FONT);
        // Each button gets its own AutoStartScreenListener, and the action command is what
        // separates Help, Cancel and the two OK variants.
        m_HelpButton.setActionCommand("Help");

        buttonPanel.add(Box.createHorizontalStrut(1));

        m_HelpButton.addActionListener(new AutoStartScreenListener());
        buttonPanel.add(m_HelpButton);

        buttonPanel.add(Box.createHorizontalGlue());

        //Set the Ok button
        m_OkButton.addActionListener(new AutoStartScreenListener());
        buttonPanel.add(m_OkButton);

        //Set the cancel button
        buttonPanel.add(Box.createHorizontalStrut(1));
        final JButton cancelButton = new JButton((String)aglpMap.get("label6"));
        cancelButton.setFont(ConstantClass.T3FONT);
        cancelButton.setActionCommand("Cancel");
        
        cancelButton.addActionListener(new AutoStartScreenListener());
        buttonPanel.add(cancelButton);

        buttonPanel.add(Box.createHorizontalStrut(1));

        // The settings panel takes rows 1 to 127 and the button panel rows 130 to 170, which fits
        // within the 204-pixel dialog height including its title bar.
        settingsPanel.setBounds(1,1,386,126);
        buttonPanel.setBounds(2, 130, 384, 40);

        guiPanel.add(settingsPanel);
        guiPanel.add(buttonPanel);

        s_JDialog.getContentPane().add(guiPanel);

        // Because the dialog is modal, this call blocks until the dialog is closed.
        s_JDialog.setVisible(true);

    }

     /**
     * This function is used to set the location.
     *
     * @param        jdialog  Paraeter contain the JDialog.
     * @return       void
     */
   
    public void setLocation(final JDialog _jdialog )
    {
         // Centres the dialog on the screen; if the dialog is larger than the screen, the
         // coordinates become negative.
         final Dimension screenSize = Toolkit.getDefaultToolkit ().getScreenSize ();
         final int dislayheight        = (int) screenSize.getHeight ();
         final int displayWidth        = (int) screenSize.getWidth  ();;
         final int dialogHeight        = _jdialog.getHeight();
         final int dialogWidth         = _jdialog.getWidth();

        _jdialog.setLocation((displayWidth-dialogWidth)/2, ((dislayheight-dialogHeight)/2));
    }

    /**
     * This function is used to retrieve the data from UT.
     * @return       void
     */
   

    
    private void retrieveDataFromUT()
    {
        // If no key matches the brand, option stays empty, so the OK button gets no action command
        // and both checkboxes stay unselected.
        String option = "";
        final Properties sysEnv = new Properties();
        
        // The brand here comes from UTDetails, whereas disableAutoPowerOption takes it from the
        // session info.
        String brandname = UTDetails.getDetails().getBrandName();

        // If the resource is missing, the stream is null and Properties.load throws a
        // NullPointerException, which the catch below prints.
        final InputStream iStream = getClass().getClassLoader().getResourceAsStream("com/weldazo/commands/resource/autostartcmds.properties");
        try
        {
            sysEnv.load(iStream);
            final Enumeration e = sysEnv.keys();
            while(e.hasMoreElements())
            {
                 final String optionVal  = (String)e.nextElement();
                 // The brand has its spaces removed and is compared to each key ignoring case; for
                 // example, a brand "Ab Cd" becomes "AbCd" and matches a key "abcd". The first
                 // matching key, in the Properties iteration order, wins.
                 if((trimBrandName(brandname.trim())).equalsIgnoreCase(optionVal))
                 {
                     option = (String)sysEnv.get(optionVal);
                     break;
                 }
                 
            }
            // Only the values "Auto Start" and "Auto Pointing" (either case) trigger a read; the
            // read calls run before the matching update method, which reads the status back from
            // CIFManager.
            if(option.equalsIgnoreCase("Auto Start"))
            {
                m_OkButton.setActionCommand("OK_AutoStart");
                CIFManager.getCIFManager().readIHINITDetails();
                updateUIWithDataFromHNSUT();
            }
            else if(option.equalsIgnoreCase("Auto Pointing"))
            {
                m_OkButton.setActionCommand("OK_AutoPointing");
                CIFManager.getCIFManager().readINANTPDetails();
                CIFManager.getCIFManager().readINSETUPDetails();
                updateUIWithDataFromNeraUT();
            }
            
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            // The stream is closed whether loading succeeded or failed.
            if(iStream != null)
            {
                try
                {
                    iStream.close();
                }
                catch(IOException ioe)
                {
                }
            }
        }
    }

    /***
     * This function is used to remove all spaces from the brandname.
     * @param         brandName Parameter contain the String 
     * @return        the brandname without spaces
     */


    private String trimBrandName(final String _brandName)
    {
        // Removes one space per pass until none are left, for example "A B C" becomes "AB C" and
        // then "ABC". Only the space character is removed, not tabs.
        String tempBrandName = _brandName;
        int spaceIdx = 0;
        while(true)
        {
            spaceIdx = tempBrandName.indexOf(" ");
            if(spaceIdx == -1)
            {
                break;
            }
            tempBrandName =
            tempBrandName.substring(0, spaceIdx )+ tempBrandName.substring(spaceIdx + 1);
        }
        return tempBrandName;
    }

     /***
     * This function is used to update the UI with data from Nera UT.
     * @return        void
     */
   

    private void updateUIWithDataFromNeraUT()
    {

        int startIndex =0;
        
        String powerPrefixedLine = "Auto_Start_With_External_Power";
        
        String oputput = "";
        
        String operationValue = "go_operational";
        
        String chargeOnlyValue = "charge_only";
        
        final ArrayList out = CIFManager.getCIFManager().getINSETUPStatus();
        
        final ArrayList antennaOutput = CIFManager.getCIFManager().getINANTPStatus();
        
        // The first antenna status element "1" clears the antenna box and "2" sets it; any other
        // value leaves it as it is. An empty list throws, and the exception is caught in
        // retrieveDataFromUT.
        final String antPwrValue = (String)antennaOutput.get(0);
        
        if(antPwrValue.equals("1"))
        {
            s_AntennaCheckBox.setSelected(false);
        }
        else if(antPwrValue.equals("2"))
        {
            s_AntennaCheckBox.setSelected(true);
        }


        // The condition startIndex > 0 requires the key after position 0, so a line that begins
        // with the key is skipped.
        for(int i = 0;i< out.size();i++)
        {
            oputput = (String)out.get(i);
            startIndex = oputput.indexOf(powerPrefixedLine);
            if(startIndex > 0)
            {
                oputput = StringUtilities.oldReplace(oputput,"\r\n","");
                oputput = oputput.trim();
                //Actually retrieve the string we need.
                oputput = oputput.substring(9);
                oputput = oputput.trim();
                startIndex = oputput.indexOf(",");
                oputput = oputput.substring(startIndex+1);
                oputput = oputput.trim();
                startIndex = oputput.indexOf(operationValue);
                // When several lines match, the last one that decides the value wins.
                if(startIndex > 0)
                {
                    s_PowerCheckBox.setSelected(true);
                }
                else
                {
                    startIndex = oputput.indexOf(chargeOnlyValue);
                    if(startIndex > 0)
                    {
                        s_PowerCheckBox.setSelected(false);
                    }
                }
            }
        }

    }

    /**
     * This function is used to update the UI with data from HNS UT.
     * @return        void
     */
    

    private void updateUIWithDataFromHNSUT()
    {
        // BAP drives the antenna box and APO the power box. A value of "0" or a missing key clears
        // the box, and any other value sets it.
        final HashMap outPut = CIFManager.getCIFManager().getIHINITStatus();

        String antStatus = (String)outPut.get("BAP");

        if(antStatus != null)
        {
            if(antStatus.equals("0"))
            {
                s_AntennaCheckBox.setSelected(false);
            }
            else
            {
                s_AntennaCheckBox.setSelected(true);
            }
        }
        else
        {
            s_AntennaCheckBox.setSelected(false);
        }

        antStatus = (String)outPut.get("APO");

        if(antStatus != null)
        {
            if(antStatus.equals("0"))
            {
                s_PowerCheckBox.setSelected(false);
            }
            else
            {
                s_PowerCheckBox.setSelected(true);
            }
        }
        else
        {
            s_PowerCheckBox.setSelected(false);
        }
    }

      /**
       * 
       * This function is used check whether the Power Check box selected or not.
       * @return        public boolean
       */

    public boolean isPowerCheckBoxSelected()
    {
        // Reads the static checkbox, so the result reflects the dialog built most recently.
        return s_PowerCheckBox.isSelected();
    }

    /**
     * This function is used to check whether the Antenna Check box selected or not.
     * @return        public boolean
     */
    
    public boolean isAntennaCheckBoxSelected()
    {
        return s_AntennaCheckBox.isSelected();
    }

    /**
     * This function is used to dispose the dialog .
     * @return       void
     */
    

    public void disposeDialog()
    {
        s_JDialog.dispose();
    }


    /**
     * 
     * this is used to disable the automatic power option
     */

    
    public boolean disableAutoPowerOption(String fileName)
    {
    	// The name is read as a file path relative to the working directory, or through the class
    	// loader when no such file exists. This returns true when any line equals the session brand name ignoring case;
    	// spaces are not removed before comparing.
    	boolean status = false;    
    	final String filename = fileName;
    	 InputStream fisin =  null;
	     BufferedInputStream bisin = null;
	     
	     DataInputStream disin =null;
	     File file=null;
	     String line="";
	     file = new File(filename);
	   
	     try 
	     {
	    	 // A missing resource gives a null stream; the first available() call then throws an
	    	 // IOException, which is caught below, so the method returns false.
	    	 fisin = file.exists() ? new FileInputStream(file) : getClass().getClassLoader().getResourceAsStream(filename);
	    	 bisin = new BufferedInputStream(fisin);
             disin = new DataInputStream(bisin);
             // The loop ends once available() reports no bytes left to read.
             while(disin.available() != 0)
             {
            	 line = disin.readLine();
            	System.out.println("Line :"+line);
            	String brandName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getBrandName();
            	System.out.println("UTModel = "+brandName);
            	// Lines are compared without trimming, so leading or trailing spaces in the file
            	// prevent a match.
            	if(line.equalsIgnoreCase(brandName))
            	{
            		status = true;
            		isPowerModeSupported = false;
            		break;
            	}
            	else
            	{
            		isPowerModeSupported = true;
            	}
             }
        
             fisin.close();
             bisin.close();
             disin.close();
				
			} 
	     catch (FileNotFoundException e) 
	     {
				
				e.printStackTrace();
			} 
	     catch (IOException e) 
	     {
				
				e.printStackTrace();
			}
	     // The result stays false when no line matches or when reading fails.
	     return status;
    }
}
