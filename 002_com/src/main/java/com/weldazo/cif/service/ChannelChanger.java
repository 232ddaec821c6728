/*
 * Rebuilds the Wi-Fi channel choices for a region and keeps the user's channel where it can. It
 * first maps the given locale region name to its English name, then finds that name's
 * comma-separated channel list in channels.properties. If there is no entry for the name, it uses
 * the "Rest" list instead. The list goes to the Wi-Fi screen, which keeps the old selection if
 * that channel is still offered and otherwise selects "11". A missing file or a read error is
 * reported through MessageHandler rather than thrown.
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

public class ChannelChanger {

	public static void setChannel(String place) {
		RegionNames regionNames = null;
		Enumeration enum1 = null;
		Properties properties = null;
		String engName = "";
		String localeName = "";
		String key = "";
		String value = "";
		String oldChannel = "";
		boolean entryFound = false;
		Vector<String> allChannels = null;
		try {
			// Read before setChannelModel replaces the list, so the old choice can be restored
			// afterward.
			oldChannel = ConfigureWiFiScreen.getScreen().getSelectedChannel();
			RegionSelectionHelper regSelHelper = new RegionSelectionHelper();
			Vector regions = regSelHelper.getRegions();
			// The first region whose locale name matches, ignoring case, gives the English name.
			for (int i = 0; i < regions.size(); i++) {
				regionNames = (RegionNames) regions.get(i);
				localeName = regionNames.getLocaleName();
				if (localeName.equalsIgnoreCase(place)) {
					engName = regionNames.getEnglishName();
					break;
				}
			}
			String fileName = "com/weldazo/cif/resource/channels.properties";
			InputStream inputStream = ResourceManager.getResourceManager().getResourceStream(fileName);
			properties = new Properties();
			try {
				// The finally block closes the stream whether or not load succeeds.
				properties.load(inputStream);
			} finally {
				if (inputStream != null) {
					inputStream.close();
				}
			}
			enum1 = properties.propertyNames();
			// A scan instead of getProperty lets the key match regardless of case: the key
			// "germany" matches the English name "Germany".
			while (enum1.hasMoreElements()) {
				key = (String) enum1.nextElement();
				if (key.equalsIgnoreCase(engName)) {
					value = properties.getProperty(key);
					entryFound = true;
					break;
				}
			}
			if(entryFound) {
				allChannels = getAllChannels(value);
			}
			else {
				// regions without their own entry use the "Rest" channel list
				value = properties.getProperty("Rest");
				allChannels = getAllChannels(value);
			}
			ConfigureWiFiScreen.getScreen().setChannelModel(allChannels);
			// Example: old channel "13" with the list "1,6,11" is not contained, so "11" is
			// selected.
			if(allChannels.contains(oldChannel)){
				ConfigureWiFiScreen.getScreen().setSelectedChannel(oldChannel);
			}
			else{
				ConfigureWiFiScreen.getScreen().setSelectedChannel("11");
			}
		} catch (FileNotFoundException fnfe) {
			MessageHandler.getMessageHandler().displayMessage("MMI_9001", "channels.properties");
		}
		catch (IOException ioe) {
			MessageHandler.getMessageHandler().displayMessage("MMI_9005", "channels.properties");
			
		}
	}
	
	/**
	 * Splits on commas without trimming, so "1, 6" yields "1" and " 6". StringTokenizer skips
	 * empty tokens, so "1,,6" yields just "1" and "6".
	 */
	private static Vector<String> getAllChannels(String value) {
		String chnl = "";
		Vector<String> channels = new Vector<String>();
		StringTokenizer stringTokenizer= new StringTokenizer(value,",");
		while(stringTokenizer.hasMoreTokens()) {
			chnl = stringTokenizer.nextToken();
			channels.add(chnl);
		}
		return channels;
	}
	
}
