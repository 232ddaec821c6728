package com.weldazo.ut;

import com.weldazo.cif.exception.ProfileNotFoundException;
import com.weldazo.commonlib.StaxUTProfileReader;
import com.weldazo.resourcemgt.ResourceManager;

import java.io.InputStream;

class UTProfileFetcher {

    private static UTProfileFetcher profileFetcher;

    static {
        profileFetcher = null;
    }

    private UTProfileFetcher() {
    }

    public static UTProfileFetcher getProfileFetcher() {
        if (profileFetcher == null) {
            profileFetcher = new UTProfileFetcher();
        }
        return profileFetcher;
    }

    /**
     * Loads and parses the UT profile XML resource with the given file name.
     * 
     * @param profileFileName   profile file name without the ".xml" extension.
     * @throws ProfileNotFoundException if the profile resource cannot be found.
     */
    public void loadProfile(String profileFileName) throws ProfileNotFoundException {
        
        // The name is used as given. For example, "Neutral" becomes
        // "com/weldazo/utprofiles/Neutral.xml", and a null name becomes "com/weldazo/utprofiles/null.xml".
        String  utProfileFilePath = "com/weldazo/utprofiles/" +profileFileName +".xml";
        System.out.println(utProfileFilePath);
        System.out.flush();
        InputStream utProfileFileStream =  ResourceManager.getResourceManager().getResourceStream(utProfileFilePath);

        // A missing resource is reported with the bare profile name, not the full path.
        if (utProfileFileStream == null) {
            throw new ProfileNotFoundException(profileFileName);
        }
        else {
            // Parsing fills the shared profile objects. The stream is passed on and is not closed
            // in this method.
            StaxUTProfileReader.parseUTProfileXML(utProfileFileStream);
        }
    }
}
