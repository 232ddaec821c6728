/*
 * Loads every key and value of the screen resource bundle for a UI name and the security manager's
 * current locale into a new map, so callers can look up screen text by key. A missing bundle is
 * reported as a FileNotFoundException carrying the code "MMI_9001".
 */
package com.weldazo.resourcemgt;

import java.io.FileNotFoundException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ScreenResourceManager
{
  public static Map<String, String> getScreenElements(String uiName) throws FileNotFoundException
  {
    com.weldazo.security.service.SecurityManager m_security = com.weldazo.security.service.SecurityManager.getSecurityManager();
    String locale = m_security.getLocale();
    
    Map<String, String> screenElements = new HashMap<String, String>();
    try
    {      
      String path = "com/weldazo/resourcemgt/screen/";
      // Example: "Login" with "en_US" gives com/weldazo/resourcemgt/screen/Login_en_US.
      String resourceName = path + uiName + "_" + locale;
      
      ResourceBundle resourceBundle = ResourceBundle.getBundle(resourceName);
            

      // getKeys also returns keys inherited from parent bundles, so the map includes fallback
      // entries.
      Enumeration enumKeys = resourceBundle.getKeys();
      String key = null;
      while (enumKeys.hasMoreElements())
      {
         key = enumKeys.nextElement().toString();
         screenElements.put(key, resourceBundle.getString(key));
      }
    }
    catch(MissingResourceException mre)
    {
      // The MissingResourceException is not chained; only the code reaches the caller.
      throw new FileNotFoundException("MMI_9001");
    }
    return screenElements;
  }
}
