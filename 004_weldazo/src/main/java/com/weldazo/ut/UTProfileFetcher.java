/*
 * Turns a profile name into a resource path under com/weldazo/utprofiles, opens it through the
 * resource manager, and passes the stream to the StAX profile reader. A single shared instance is
 * created on the first request and reused after that.
 */
package com.weldazo.ut;

import com.weldazo.cif.exception.ProfileNotFoundException;
import com.weldazo.commonlib.StaxUTProfileReader;
import com.weldazo.resourcemgt.ResourceManager;

import java.io.InputStream;

class UTProfileFetcher {

    private static UTProfileFetcher profileFetcher = null;

    private UTProfileFetcher() {
    }

    public static UTProfileFetcher getProfileFetcher() {
        if (profileFetcher == null) {
            profileFetcher = new UTProfileFetcher();
        }
        return profileFetcher;
    }

    /**
     * Loads profile for {@link UTDetails}
     * 
     * @param profileName
     * @throws ProfileNotFoundException
     */
    public void loadProfile(String profileName) throws ProfileNotFoundException {
  
        // Make the complete profile name
        String prof = "com/weldazo/utprofiles/" + profileName + ".xml";
        System.out.println(prof);
        
        System.err.println("UTProfileFetcher.loadProfile()------------------------->"+prof);
        System.out.flush();

        // For example "Neutral" resolves to "com/weldazo/utprofiles/Neutral.xml"; a null name becomes
        // "com/weldazo/utprofiles/null.xml".
        InputStream inputStream = ResourceManager.getResourceManager().getResourceStream(prof);
        // A null stream means no resource exists at that path, so parsing is skipped and the
        // caller gets the profile name in the exception.
        if (inputStream == null) {
            throw new ProfileNotFoundException(profileName);
        }
        StaxUTProfileReader.parseUTProfileXML(inputStream);
    }
}
