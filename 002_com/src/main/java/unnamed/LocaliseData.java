package unnamed;

import java.io.FileNotFoundException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Loads the resource bundle "customcode_<locale>" into a Map keyed by bundle key.
 */
public class LocaliseData { 

	/**
	 * Locale of the resource bundle file.
	 */
	private static String m_locale;

	//The following methods gets the locale and load the respective resource bundle
	//and fill the contents in the Map, which is returned to the caller


	public static Map getScreenElements(String slocale)throws FileNotFoundException{

		// Static, so the last locale requested is shared by all callers.
		m_locale = slocale;


		Map map = new HashMap();
		String strCustomcode = "customcode";

		try{


			System.getProperty("file.separator");
			//Append the locale extension to the file name
			String resourceName = strCustomcode + "_" +m_locale;

			//Get a resource bundle object to refer the resource file.
			ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceName);

			Enumeration enumeration =  resourceBundle.getKeys();
			
			// The first key is read before the loop, so a bundle with no keys throws
			// NoSuchElementException instead of returning an empty map.
			String item = (enumeration.nextElement()).toString();
			map.put(item, resourceBundle.getString(item));
			
			while(enumeration.hasMoreElements()){

				String key = (enumeration.nextElement()).toString();
				map.put(key, resourceBundle.getString(key));
			}

			return map;
		}

		catch(MissingResourceException me){
			// A missing bundle is reported as FileNotFoundException with message "MMI_9001".
			throw new FileNotFoundException("MMI_9001");
		}


	}//	end of getScreenElements
}
