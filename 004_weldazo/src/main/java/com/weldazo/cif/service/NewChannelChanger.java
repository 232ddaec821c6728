package com.weldazo.cif.service;

import com.weldazo.cif.bo.RegionNames;
import com.weldazo.cif.ui.ConfigureNewWiFiScreen;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ResourceManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class is used for getting the provided region name through
 * UI and populate the relevant channels list properly to the
 * channel combo box
 */
public class NewChannelChanger 
	{
	/**
	 * This static method is used for getting the region(locale) name
	 * form UI and finds corresponding English name and lookups
	 * for the regions channels property file then returns back the relevant
	 * Channels to the channel combo box
	 * 
	 * @param strRegionName
	 *            String of Locale name selected from UI for changing its
	 *            channels accordingly
	 */
		public static void setChannel(String strRegionName){

			String strEnglishName = "";
			String strChannels = "";
			String strSelectedChannel = "";
			String strDefaultChannel = "11";
			String strEnglishNameToChannelMapping = "";
			Vector vChannels = null;
			boolean channelsFound = false;
			Properties prop = null;
			try {
				strSelectedChannel = ConfigureNewWiFiScreen.getScreen().getSelectedChannel();
				RegionSelectionHelper object = new RegionSelectionHelper();
				Vector regions = object.getRegions();
				// If no locale name matches, strEnglishName ends as "Default". With an empty
				// region list it stays "". Either value then goes through the key search below.
				for (int i = 0; i < regions.size(); i++) {
					RegionNames regionNames = (RegionNames) regions.get(i);
					if (regionNames.getLocaleName().equalsIgnoreCase(strRegionName)) {
						strEnglishName = regionNames.getEnglishName();
						break;
					} else {
						strEnglishName = "Default";
					}

				}

				// Load the region-to-channels mapping file

				InputStream strProp = ResourceManager.getResourceManager().getResourceStream(
						"com/weldazo/cif/resource/channels.properties");
				prop = new Properties();
				try {
					prop.load(strProp);
				} finally {
					strProp.close();
				}
				// Keys are matched ignoring case, so a plain getProperty lookup could miss them.
				// The first match wins.
				Enumeration en=prop.propertyNames();
				while(en.hasMoreElements()){
					strEnglishNameToChannelMapping = (String)en.nextElement();
					if(strEnglishNameToChannelMapping.equalsIgnoreCase(strEnglishName)){
						strChannels = prop.getProperty(strEnglishNameToChannelMapping);
						channelsFound =true;
						break;
					}

				}
				if(channelsFound){
					vChannels = getAllChannels(strChannels);
				}else{
					// When no key matched, the "Rest" entry is used, so channels.properties must
					// define it.
					strChannels = prop.getProperty("Rest");
					vChannels = getAllChannels(strChannels);
				}
				ConfigureNewWiFiScreen.getScreen().setChannelModel(vChannels);
				// Keeps the user's channel if the new region still offers it, else falls back to
				// "11". The comparison is by string, so " 6" does not match "6".
				if(vChannels.contains(strSelectedChannel))
				{
					ConfigureNewWiFiScreen.getScreen().setSelectedChannel(strSelectedChannel);
				}
				else
				{
					ConfigureNewWiFiScreen.getScreen().setSelectedChannel(strDefaultChannel);
				}

			} catch (FileNotFoundException e) {
				// If loading fails, the channel combo box keeps its previous model and selection.
				MessageHandler.getMessageHandler().displayMessage("MMI_9001","channels.properties");

			} catch (IOException e) {
				MessageHandler.getMessageHandler().displayMessage("MMI_9005","channels.properties");

			}

		}


	/**
	 * Splits a comma list: "1,6,11" gives ["1","6","11"]. Empty tokens are skipped, so "1,,6"
	 * gives ["1","6"]. Spaces are kept.
	 */
	private static Vector<String> getAllChannels( String channels )
	{
		StringTokenizer tokens = null;
		String currentRegion = "";
		Vector<String> allChannels = new Vector<String>();
		tokens = new StringTokenizer(channels, ",");
		while(tokens.hasMoreTokens())
		{
			currentRegion = tokens.nextToken();
			allChannels.add(currentRegion);
		}
		return allChannels;
	}  
	}
