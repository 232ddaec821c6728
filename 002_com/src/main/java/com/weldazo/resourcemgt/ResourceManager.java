package com.weldazo.resourcemgt;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

public class ResourceManager{
	private static ResourceManager resourceManager = null;
	
	private ResourceManager(){
		
	}
	
	public static ResourceManager getResourceManager(){
		if(resourceManager==null){
			resourceManager = new ResourceManager();
		}
		return resourceManager;
	}

	/**
	 * This method gets InputStram to access language specific Resources (xml, property, images)
	 * from The jar file.
	 * It is developer's responsibility to maintain naming convention
	 * i.e. /**resource_<LAN>.exetention e.g. product_<LAN>.properties
	 * Please note that pkgPath is independent of jar parent directory/folder structure 
	 * 
	 * @param pkgPath
	 * @return InputStream InpStream 
	 */
	public InputStream getLocalizedResourceAsStream(String pkgPath){
		String locale = com.weldazo.security.service.SecurityManager.getSecurityManager().getLocale();
		// Every "<LAN>" is replaced, e.g. MenuProfile_<LAN>.xml with "en_US" becomes
		// MenuProfile_en_US.xml. A '$' or '\' in the locale would be read as replacement syntax.
		pkgPath = pkgPath.replaceAll("<LAN>", locale);
		return Util.getResourceAsStream(pkgPath);
	}
	/**
	 * This method gets InputStram to access general purpose Resources (xml, property, images)
	 * from The jar file.
	 * It is developer's responsibility to maintain naming convention
	 * i.e. /**resource**.extension e.g. product_<LAN>.png, pref.acrg, Splash.gif
	 * Wherever the jar file resides InputStrean will always point to that prticular jar file
	 * and Resource.
	 * Please note that pkgPath is independent of jar parent directory/folder structure 
	 *  
	 * @param resourcePkgPath
	 * @return InputStream InpStream 
	 */
	public InputStream getResourceStream(String resourcePkgPath){
		return Util.getResourceAsStream(resourcePkgPath);
	}
	
	/**
	 * This method gets URL of General Purpose Resources (xml, property, images)
	 * from The jar file.
	 * Whenever the jar file resides anywhere in file system URL points to that resource.
	 * @param resourcePkgPath
	 * @return URL url 
	 */
	public URL getResourceURL(String resourcePkgPath){
		return Util.getResource(resourcePkgPath);		
	}

	public void writePropFile(String filePath, Properties prop) {
		

		File f = new File(filePath);
		System.out.println("ResourceManager.writePropFile() Session info file path=" + filePath);
		// When the path does not exist, the first "com" in it, even inside a longer word, becomes
		// "bin", two separators, then "com".
		if(!f.exists())
		{
			System.out.println("ResourceManager.writePropFile() " + ConstantClass.fileSeperator);
			String strNew = "bin" + ConstantClass.fileSeperator+
							ConstantClass.fileSeperator+
							"com";
			System.out.println("ResourceManager.writePropFile() " + strNew);
			// replaceFirst treats "com" as a regular expression and strNew as replacement syntax.
			filePath = filePath.replaceFirst("com", strNew);
			System.out.println("ResourceManager.writePropFile()" +
							"Modified file path=" + filePath);
		}
		
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(filePath);
			
			// Write errors are only printed, so the caller cannot tell whether the file was saved.
			prop.store(out, null);
			out.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
