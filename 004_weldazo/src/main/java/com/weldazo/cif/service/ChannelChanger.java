/*
 * Rebuilds the WiFi screen's channel list for a region. setChannel maps the locale region name to
 * an English country name through RegionSelectionHelper, then looks that name up, ignoring case,
 * among the keys of channels.properties. It splits the matching value on commas, installs the
 * result as the screen's channel model, and keeps the earlier selection if it is still listed,
 * otherwise selecting "11". A load failure shows a message and leaves the screen unchanged.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.bo.RegionNames;
import com.weldazo.cif.ui.ConfigureWiFiScreen;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ResourceManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

public class ChannelChanger
{
    
    public static void setChannel(String strRegion)
    {
            InputStream objInputStream = null;
            Enumeration enumKeys = null;
            Properties objProp = null;
            Vector vectChannels = null;
            String strCountry = "";
            String strCountryKey = "";
            String strChannels = "";
            String strSelectedChannel = "";
            boolean blnDefault = false;
        try
        {
            // Read before the model is replaced so that the earlier choice can be restored below.
            strSelectedChannel = ConfigureWiFiScreen.getScreen().getSelectedChannel();
            RegionSelectionHelper regionSelectionHelper = new RegionSelectionHelper();
            Vector vectData = regionSelectionHelper.getRegions();
            // The country name stays "" for an empty region list and becomes "Default" when no
            // locale name matches. For regions A and B where B matches, it is first set to
            // "Default", then to B's English name.
            for(int intCount = 0; intCount < vectData.size(); intCount++)
            {
                RegionNames objRegion = (RegionNames)vectData.get(intCount);
                if(objRegion.getLocaleName().equalsIgnoreCase(strRegion))
                {
                    strCountry = objRegion.getEnglishName();
                    break;
                }   
                else
                {
                    strCountry = "Default";
                }    
            }
             objInputStream = ResourceManager.getResourceManager().getResourceStream("com/weldazo/cif/resource/channels.properties");
             objProp = new Properties();
             try
             {
                 objProp.load(objInputStream);
             }
             finally
             {
                 objInputStream.close();
             }
			 // Property name order is unspecified, so if two keys differ only in case, either may
			 // be taken.
			 enumKeys = objProp.propertyNames();
             while(enumKeys.hasMoreElements())
             {
                 strCountryKey = (String)enumKeys.nextElement();
                 if(strCountryKey.equalsIgnoreCase(strCountry))
                 {
                     strChannels = objProp.getProperty(strCountryKey);
                     // Set only when the country has its own key, which skips the fallback below.
                     blnDefault = true;
                     break;
                 }
             }
             // countries without their own entry use the "Rest" channel list
             if(blnDefault)
             {
                vectChannels = getAllChannels(strChannels);
             }
             else
             {    
                    vectChannels = getAllChannels(objProp.getProperty("Rest"));
             }
             ConfigureWiFiScreen.getScreen().setChannelModel(vectChannels);
             // Vector.contains uses equals, so "06" and "6" do not match; a former "13" missing
             // from the new list gives "11".
             if(vectChannels.contains(strSelectedChannel))
             {
                 ConfigureWiFiScreen.getScreen().setSelectedChannel(strSelectedChannel);
             }
             else
             {
                 ConfigureWiFiScreen.getScreen().setSelectedChannel("11");
             }    
        }
         catch (FileNotFoundException e)
        {
            MessageHandler.getMessageHandler().displayMessage("MMI_9001","channels.properties");
        }
        catch (IOException e)
        {
           MessageHandler.getMessageHandler().displayMessage("MMI_9005","channels.properties");
        }
        
    }
    
    private static Vector<String> getAllChannels(String strChannels)
    {
      String  strDelimiter = "";
      Vector<String> vectReturnChannels = new Vector<String>();
      // StringTokenizer skips empty fields but keeps spaces, so "1,,2" gives [1, 2] and "1, 2"
      // gives [1, " 2"].
      StringTokenizer objTokenizer = new StringTokenizer(strChannels, ",");
      while(objTokenizer.hasMoreTokens())
      {
          vectReturnChannels.add(objTokenizer.nextToken());
      }  
        
        return vectReturnChannels;
    }
    
    
}
