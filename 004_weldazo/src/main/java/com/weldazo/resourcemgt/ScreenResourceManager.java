/*
 * Loads a screen's localized text bundle, chosen by screen name and the session's language code,
 * and copies every key and value into a new map.
 */
package com.weldazo.resourcemgt;

import java.io.FileNotFoundException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class ScreenResourceManager {

	public static Map<String, String> getScreenElements(String screenName)
			throws FileNotFoundException {

		String langCode = com.weldazo.security.service.SecurityManager.getSecurityManager()
				.getSessionInfo().getLanguageCode();
		Map<String, String> map = new HashMap<String, String>();
		ResourceBundle rb;
		try {
			// The base name embeds the language code as well, e.g. screen "login" with code "en"
			// gives ".../screen/login_en".
			rb = ResourceBundle.getBundle("com/weldazo/resourcemgt/screen/"
					+ screenName + "_" + langCode, new Locale(langCode));
			String key = null;
			String value = null;

			Enumeration enu = rb.getKeys();
			while (enu.hasMoreElements()) {
				key = (String) enu.nextElement();
				value = rb.getString(key);
				map.put(key, value);
			}
		} catch (MissingResourceException e) {

			// A missing bundle surfaces to callers as a checked FileNotFoundException instead of
			// the unchecked MissingResourceException.
			throw new FileNotFoundException("MMI_9001");
		}

		return map;
	}
}
