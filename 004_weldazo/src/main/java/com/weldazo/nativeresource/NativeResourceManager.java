package com.weldazo.nativeresource;

import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This singleton class is to check the User's Operating System and return the
 * appropriate factory class.
 *
 */

public class NativeResourceManager {

    private static NativeResourceFactory m_NativeResourceFactory = null;

    /**
     * This method to find out the OS and based on that to choose the
     * corresponding Factory.
     *
     * @return NativeResourceFactory object.
     */

    public static NativeResourceFactory getNativeResourceFactory() {
        String osTag;
        // The factory is built once and cached. If loading fails, the field stays null, so this
        // method returns null and the next call retries the lookup.
        if (m_NativeResourceFactory == null) {
            // The name is lower-cased and trimmed, so osconfig values must hold the same
            // lower-case form to match.
            String osName = System.getProperty("os.name").toLowerCase().trim();
            System.out.println(" OS Name = " + osName);
            osTag = getOSTag(osName);
            try {
                // The class name is built from the tag. For example, tag "MacX" loads
                // com.weldazo.nativeresource.MacXNativeResourceFactory, so every tag in osconfig must
                // match a class prefix exactly, including case.
                Class c = Class.forName("com.weldazo.nativeresource."
                        + osTag + "NativeResourceFactory");
                m_NativeResourceFactory = (NativeResourceFactory) c.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return m_NativeResourceFactory;
    }

    /**
     * Returns the OS Tag of supported OS's to be added to the NativeResourceFactory.
     *
     * @param osName name of the platform.
     * @return the tag name for the OS.
     */
    private static String getOSTag(final String osName) {
        // -1 is what indexOf returns when the name is not found.
        final int lastIndex = -1;
        ResourceBundle resourceBundle;
        String key = null, value = null;
        String osTag = "Win";
        String configFileName = "com/weldazo/nativeresource/osconfig";
        try {
            resourceBundle = ResourceBundle.getBundle(configFileName);
            Enumeration keyEnumeration = resourceBundle.getKeys();
            while (keyEnumeration.hasMoreElements()) {
                key = (String) keyEnumeration.nextElement();
                value = resourceBundle.getString(key);
                // A key matches when its value contains the whole OS name as a substring. If
                // several keys match, the last one enumerated wins. With no match or no bundle,
                // the tag stays "Win".
                if (value.indexOf(osName) != lastIndex) {
                    osTag = key;
                }
            }

        } catch (MissingResourceException missingRE) {
            missingRE.printStackTrace();
        }
        return osTag;
    }

    public static void main(String args[]) {
        getNativeResourceFactory();
    }

}
