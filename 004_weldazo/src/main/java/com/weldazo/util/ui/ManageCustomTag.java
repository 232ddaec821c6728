/*
 * Opens the custom-city management screen, and edits the custom-city properties file.
 * actionPerformed loads the city list through MapResourceHelper and hands it to ManageCustomTagUI.
 * removeFromProperty is static and deletes one entry from that file.
 */
package com.weldazo.util.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.Util;
import com.weldazo.gps.resource.MapResourceHelper;
import com.weldazo.resourcemgt.ResourceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.swing.AbstractAction;

public class ManageCustomTag extends AbstractAction implements ActionListener {

	/**
	 * Any exception from loading the cities or building and starting the UI is only printed, so
	 * the screen simply does not appear.
	 */
	public void actionPerformed(ActionEvent e) {
		System.out.println("ManageCustomTagUI.actionPerformed()");
		ManageCustomTagUI manageCustomTabUI=null;
		
		MapResourceHelper mapResourceHelper;		
		List customCities=null;		
		try {
			mapResourceHelper=new MapResourceHelper();
			customCities=mapResourceHelper.getCustomCities();	
			manageCustomTabUI=new ManageCustomTagUI(customCities);
			manageCustomTabUI.start();
		}catch (NullPointerException exception) {
			exception.printStackTrace();
		}catch (FileNotFoundException exception) {
			exception.printStackTrace();
		}catch(Exception exception) {
			exception.printStackTrace();
		}
	}
	
	/**
	 * Reads the properties through Util.getResourceAsStream and removes the given key. It then
	 * writes the whole set back through ResourceManager.writePropFile. An absent key leaves the
	 * contents unchanged, but the file is still rewritten. If load throws an IOException, nothing
	 * is written.
	 */
	public static void removeFromProperty(String locationTobeCreated){
		
		
		
		String strBuffer = "";
		String key="";
	    FileOutputStream fos = null;
		
	    Properties prop = new Properties();
		Vector vector = new Vector();
		String lang = "en";
		String filePath=ConstantClass.CustomCityInfoPath+".properties";
		InputStream inputStream=Util.getResourceAsStream(filePath);
		
		try {
			prop.load(inputStream);
			prop.remove(locationTobeCreated);
			inputStream.close();
			ResourceManager.getResourceManager().writePropFile(filePath, prop);
			
		} catch (IOException exception) {
			exception.printStackTrace();
		}
		
    }
    
}
