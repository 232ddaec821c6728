package com.weldazo.commonlib;

import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.model.LaunchPadModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * TimeoutResourceManager class reads Timeout.properties file into a global
 * properties.
 * 
 * 1. For loading properties on launchpad startup.
 * 2. For getting timeout associated with a command.
 * 
 */
public final class TimeoutResourceManager {
    private static Properties properties = null;

    private TimeoutResourceManager() {
    }

    public static void loadTimeoutProperties(String brandName) {
        // For brand "X" this becomes "com/weldazo/config/X-Timeout.properties". replaceAll treats the
        // brand as a regex replacement string, so a "$" or "\" in it is interpreted rather than
        // copied.
        String timeoutPropertiesPath = "com/weldazo/config/<<BRAND_NAME>>-Timeout.properties";
        timeoutPropertiesPath = timeoutPropertiesPath.replaceAll(
                "<<BRAND_NAME>>", brandName);
        InputStream inputStream = ResourceManager.getResourceManager()
                .getResourceStream(timeoutPropertiesPath);

        // Fall back to the manufacturer's file, then to the neutral one
        if (inputStream == null) {
            timeoutPropertiesPath = "com/weldazo/config/<<BRAND_NAME>>-Timeout.properties";
            timeoutPropertiesPath = timeoutPropertiesPath.replaceAll(
                    "<<BRAND_NAME>>", LaunchPadModel
                            .getLaunchPadModel().getUtManufactureName());
            inputStream = ResourceManager.getResourceManager()
                    .getResourceStream(timeoutPropertiesPath);
        }

        if (inputStream == null) {
            timeoutPropertiesPath = "com/weldazo/config/<<BRAND_NAME>>-Timeout.properties";
            timeoutPropertiesPath = timeoutPropertiesPath.replaceAll(
                    "<<BRAND_NAME>>",
                    "Neutral");
            inputStream = ResourceManager.getResourceManager()
                    .getResourceStream(timeoutPropertiesPath);
        }

        try {
            // properties is replaced before loading, so once this runs getTimeout no longer takes
            // its null shortcut, even if the load failed.
            properties = new Properties();
            properties.load(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static int getTimeout(String commandName) {
        // This default is returned when nothing was loaded, the command has no entry, or its value
        // does not parse as an int.
        int timeout = 50000;

        if (properties == null) {
            return timeout;
        }

        String timeoutValue = (String) properties.get(commandName);

        try {
            if (timeoutValue != null) {
                timeout = Integer.parseInt(timeoutValue);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return timeout;
    }
}
