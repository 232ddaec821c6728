package com.weldazo.util.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.Util;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * Class Description : This class is listener to adding the custom GPS locations to property file
 *
 * 
 */
public class CustomGPSListener implements ActionListener
{
    /**
     * Reference to CustomizeLocationUI
     */
    private CustomizeLocationUI m_customGPSUI = null;
    /**
     * Reference to ManageCustomTagUI
     */    
    private ManageCustomTagUI m_manageGPSUI = null;
    /**
     * Alias name for the class
     */
    private String m_smyAliasName = "CustomGPSListener";
    
    /**
     * Hash map containing screens labels
     */   
    private HashMap m_hashMap =null;
    /**
     * Constructor
     * @param p_customGPSUI Reference to CustomizeLocationUI
     * @param p_manageGPSUI Reference to ManageCustomTagUI
     */
    public CustomGPSListener(CustomizeLocationUI p_customGPSUI, ManageCustomTagUI p_manageGPSUI)
    {
        m_customGPSUI = p_customGPSUI;
        m_manageGPSUI = p_manageGPSUI;        
    }
    public static void main(String[] args){
    	
    }
    /**
     * This method performs logical operations on Help/Edit/Add/Cancel buttons click
     * @param p_event ActionEvent
     */
    public void actionPerformed(ActionEvent p_event)
    {
        // Commands are matched case-insensitively: Help, Edit, Add and Cancel. Any other command
        // does nothing.
        System.out.println("CustomGPSListener.actionPerformed() ::: "+p_event.getActionCommand());
        //if add is clicked first check for empty fields, then duplicate tag and then write to property file
       
        String strTemp = "";
        String strNewTag = "";
        String  strLatitiude = "";
        String  strLongitude = "";
        
        //*** Retrieving screenlabels *****//
        m_hashMap = m_customGPSUI.getScreenMap();
        /**
         * Shows the GPS location help
         */
        if(p_event.getActionCommand().equalsIgnoreCase("Help")){

            IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("GPS_LOCATION", true);
        }
        /**
         * Edits an existing tag
         */
        else if(p_event.getActionCommand().equalsIgnoreCase("Edit"))
        {
            // This is the key of the entry being edited. It is read before validation, while the
            // dialog still holds it.
            String strEditKey = m_customGPSUI.getKey();
            System.out.println("Edit value of key :: "+strEditKey);            
            strNewTag = m_customGPSUI.getNewTag();
    	    strLatitiude = m_customGPSUI.getGPSLatitude();
    	    strLongitude = m_customGPSUI.getGPSLongitude();
    	    
    	    // validation() shows its own message. When it returns false, the dialog stays open and
    	    // the file is left as it was.
    	    boolean bStatus = validation();
    	    System.out.println("CustomGPSListener.actionPerformed()----> strNewTag"+strNewTag);
    	    System.out.println("CustomGPSListener.actionPerformed()----> strLatitiude"+strLatitiude);
    	    System.out.println("CustomGPSListener.actionPerformed()----> strLongitude"+strLongitude);
    	    
    	    if (bStatus)
    	    {
    		Properties prop = new Properties();
    		// The same relative name is both read through Util.getResourceAsStream and written
    		// with FileOutputStream.
    		strTemp = ConstantClass.CustomCityInfoPath + ".properties";
    		InputStream streamProp = Util.getResourceAsStream(strTemp);

    		// If the resource is not found, nothing is written and the dialog stays open.
    		if (streamProp != null)
    		{    			
    			try
    			{
    				prop.load(streamProp);
    				// The value is stored as "latitude,longitude", for example "28.61" and "77.20"
    				// give "28.61,77.20".
    				String strvalue = strLatitiude+","+strLongitude;
    				
    				// a rename onto another tag already in the file is refused and the dialog stays open
    				if (!strNewTag.equals(strEditKey) && prop.containsKey(strNewTag)) {
    				    JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), 
    				            (String)m_hashMap.get("duplicateTagNameMsg"),
    				            (String)m_hashMap.get("duplicateTag"),
    				            JOptionPane.ERROR_MESSAGE);
    				    streamProp.close();
    				    return;
    				}
    				
    				// remove existing entry
    				if (prop.containsKey(strEditKey)) {
    				    // The old entry is changed only when its key is in the file. The selected
    				    // list entries are then removed through CustomGPSDelete in "Edit" mode,
    				    // which asks no confirmation. The store below still writes the copy loaded
    				    // above.
    				    prop.remove(strEditKey);
    				    int nSelectedIndex = m_manageGPSUI.m_serviceJList.getSelectedIndex();
    				    System.out.println("nSelectedIndex ::: "+nSelectedIndex);
    				    // -1 means nothing is selected. In that case the list keeps the old tag
    				    // and only the file entry changes.
    				    if(nSelectedIndex != -1){
    				        System.out.println("in if loop to delete");
    				        CustomGPSDelete cgD = new CustomGPSDelete();
    				        cgD.initialize(m_manageGPSUI, "Edit");
    				    }    				    
    				}
    				
    				// adding entry to JList and property file
    				m_manageGPSUI.getDataModel().addElement(strNewTag);
				// A rename onto another tag already in the file was refused above.
				prop.setProperty(strNewTag, strvalue);
				// The dialog is closed before the file is written.
				m_customGPSUI.dispose();
    			}
    			catch (Exception ez)
    			{
    			    ez.printStackTrace();
    			    try { streamProp.close(); } catch (IOException e) { e.printStackTrace(); }
    			    return;
    			}
    			// This runs only when the block above completed, and writes what prop holds at
    			// that point.
    			FileOutputStream out = null;
    			try
    			{
    			    out = new FileOutputStream(strTemp);		   
    			    prop.store(out, null);
    			    out.close();
    			    streamProp.close();

    			}
    			catch (FileNotFoundException e)
    			{
    			    e.printStackTrace();
    			}
    			catch (IOException e)
    			{
    			    e.printStackTrace();
    			}
    		}
        }
        }
        
        
        
        
        
        
        
        
        
        else if (p_event.getActionCommand().equalsIgnoreCase("ADD"))
	{
    	int ncount=1;
    	System.out.println("CustomGPSListener.actionPerformed()------> Add :: "+p_event.getActionCommand());
	    strNewTag = m_customGPSUI.getNewTag();
	    strLatitiude = m_customGPSUI.getGPSLatitude();
	    strLongitude = m_customGPSUI.getGPSLongitude();

	    boolean bStatus = validation();
	    System.out.println("CustomGPSListener.actionPerformed()----> strNewTag"+strNewTag);
	    System.out.println("CustomGPSListener.actionPerformed()----> strLatitiude"+strLatitiude);
	    System.out.println("CustomGPSListener.actionPerformed()----> strLongitude"+strLongitude);
	    // The language code selects the built-in city file that new tags are checked against.
	    String strlngCode = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo()
	    		.getLanguageCode();
	    if (bStatus)
	    {
	    	//Load file 
	    	Properties prop = loadProperties(ConstantClass.CustomCityInfoPath);
	    	strTemp = ConstantClass.CustomCityInfoPath + ".properties";

	    	//Loading the language specific city file.
	    	Properties langProp = loadProperties("com/weldazo/resourcemgt/screen/CityInfo_"+strlngCode);
	    	// loadProperties returns an empty set for a missing file, so the duplicate check then
	    	// covers only the other file.
	    	try
	    	{
	    		String strvalue = strLatitiude+","+strLongitude;
	    		// A name counts as a duplicate if it is a key in either the custom file or the
	    		// language city file; the key match is case-sensitive.
	    		if(prop.containsKey(strNewTag)  || langProp.containsKey(strNewTag))
	    		{	
	    			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), 
	    					(String)m_hashMap.get("duplicateTagNameMsg"),
	    					(String)m_hashMap.get("duplicateTag"),
	    					JOptionPane.ERROR_MESSAGE);
	    		}
	    		else{
	    			m_manageGPSUI.getDataModel().addElement(strNewTag);
	    			prop.setProperty(strNewTag, strvalue);
	    			}
	    			// This runs for duplicates too, rewriting the file with its loaded contents.
	    			FileOutputStream out = null;
	    			out=new FileOutputStream(strTemp);
	    			prop.store(out, null);
	    			out.close();
	    		}
	    			catch(IOException ex){
	    				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), 
	    		    			(String)m_hashMap.get("error"),(String)m_hashMap.get("error"),
	    		    			JOptionPane.ERROR_MESSAGE,	    					
	    				new ImageIcon(ResourceManager.getResourceManager()	    					
	    						.getResourceURL("com/weldazo/startup/resource/images/Error.gif")));
	    				ex.printStackTrace();
	    			};
					// After valid input, the dialog is closed whether the tag was saved, rejected
					// as a duplicate, or the write failed.
					m_customGPSUI.dispose();
	    }
	}
        //if cancel button is clicked, dispose the current dialog 
	else if (p_event.getActionCommand().equalsIgnoreCase("CANCEL"))
	{
	    m_customGPSUI.dispose();
	}
    }
    
    /**
     * Method to validate the input fields
     * @return true if all input fields are valid
     */
    private boolean validation()
    {
	// The checks run in order, and only the first failing one shows a message.
	boolean bRetVal = true;	
	String strNewTag = m_customGPSUI.getNewTag();
	String strLatitiude = m_customGPSUI.getGPSLatitude();
	String strLongitude = m_customGPSUI.getGPSLongitude();
	
	if (strNewTag.trim().equalsIgnoreCase(""))
	{
		JOptionDialog.showMessageDialog(
		        m_customGPSUI,
		        (String)m_hashMap.get("enterTagNameMsg"));
		bRetVal = false;

	}
	else if (m_customGPSUI.getCbCityName().isEnabled() && m_customGPSUI.getCbCityName().getSelectedItem().equals((String)m_hashMap.get("label1")))
	{
		// The placeholder item label1 counts as no city chosen. It is only checked while the combo
		// is enabled.
		JOptionDialog.showMessageDialog(
		        m_customGPSUI,
		        (String)m_hashMap.get("selectCityMsg"));
		bRetVal = false;

	}
	else if (strLatitiude.trim().equals("") || strLongitude.trim().equals(""))
	{
		JOptionDialog.showMessageDialog(
		        m_customGPSUI,
		        (String)m_hashMap.get("enterLatLongMsg"));
		bRetVal = false;

	}
	else
	{
	    //checking if values of latitude and longitude are numeric or not
	    try
	    {
		// Only the numeric form is checked, not the range. For example "95" passes as a latitude,
		// and so do "1e2" and "NaN".
		Float.parseFloat(strLatitiude);
		Float.parseFloat(strLongitude);
	    }
	    
	    catch (NumberFormatException ex)
	    {
	    	JOptionDialog.showMessageDialog(
			        m_customGPSUI,
			        (String)m_hashMap.get("onlyDigitMsg"));
		bRetVal = false;
	    }
	}
	
	return bRetVal;
    }
     /**
     * Method to load the given properties file and return the Properties object
     * @param p_sFileName file name to load, without the ".properties" extension
     */
    private Properties loadProperties(String p_sFileName)
    {
        // This never returns null: a missing file or a failed load gives an empty or partly filled
        // Properties.
        Properties prop = new Properties();
        String strTemp = p_sFileName + ".properties";
        InputStream streamProp = Util.getResourceAsStream(strTemp);

        if (streamProp != null)
        {
            try
            {
                prop.load(streamProp);

            }
            catch (Exception ez)
            {
                ez.printStackTrace();
            }
            finally
            {
                try { streamProp.close(); } catch (IOException e) { e.printStackTrace(); }
            }
        }
        return prop;
    }
}
