package com.weldazo.ut;

import com.weldazo.cif.exception.ProfileNotFoundException;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.ut.exception.MatchingProfileNotFoundException;

/**
 * Single entry point for loading a terminal profile, either from the device data chosen in the
 * launch pad or from a brand name.
 */
public class UTProfileManager {

    private static UTProfileManager profileManager;

    private UTProfileManager() {
    }

    /**
     * Getter method for UTprofileManager instance.
     * 
     * @return  UTProfileManager instance.
     */
    public static UTProfileManager getProfileManager() {
        // The instance is built in the static block at the end of the class, which runs before any
        // static method can be called, so this never returns null.
        return profileManager;
    }

    /**
     * Method to load UT Profile by using UT information, selected in launch pad phone model.
     * 
     * @throws MatchingProfileNotFoundException exception 
     */
    public void loadUTProfile() throws MatchingProfileNotFoundException {
        LaunchPadModel  launchPadModel = LaunchPadModel.getLaunchPadModel();
        String utManufactureName = launchPadModel.getUtManufactureName();
        String utModelId = launchPadModel.getUtModelName();
        String utRevisionNo = launchPadModel.getUtRevisionNumber();
        String utSerailNumber = launchPadModel.getUtSerialNumber();
        try {
            // Matching works from the four values read above. A miss surfaces as
            // MatchingProfileNotFoundException.
            UTProfileMatcher.getUTProfileMatcher().loadMatchingProfile(utManufactureName, utModelId, utRevisionNo,
                    utSerailNumber);
            System.out.println("UTProfileManager.loadUTProfile() " + UTDetails.getDetails().getBrandName());

            // Reads the identification set by the matched profile. If the profile set none,
            // getUtIdentification() returns null and these lines are skipped.
            if (UTDetails.getDetails().getUtIdentification() != null) {
                System.err.println("Manufacture NAme from UTIdentification------------>>>>>>>" + UTDetails.getDetails().getUtIdentification().getManufactureName());
                System.err.println("UTMOdel from UTIdentification------------>>>>>>>" + UTDetails.getDetails().getUtIdentification().getModel());
            }
            System.err.println("Brandname from UTdetails------------>>>>>>>" + UTDetails.getDetails().getBrandName());
            System.err.println("UTMOdel from LaunchModel------------>>>>>>>" + launchPadModel.getUtModelName());
        }
        catch (MatchingProfileNotFoundException e) {
            // Rethrown unchanged, so callers see the same exception they would without the try.
            throw e;
        }
    }

    /**
     * Method to load UT Profile by using brand name.
     *
     * @param   utBrnadName     UT brand name.
     * 
     * @throws ProfileNotFoundException
     */
    public void loadUTProfile(String utBrnadName) throws ProfileNotFoundException {
        try {
            UTProfileFetcher.getProfileFetcher().loadProfile(utBrnadName);
            System.out.println("UTProfileManager.loadUTProfile() " + UTDetails.getDetails().getBrandName());
        }
        catch (ProfileNotFoundException e) {
            // Prints the trace, then rethrows, so the caller still has to handle the missing
            // profile.
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Method to load the neutral UT Profile.
     * 
     * @throws ProfileNotFoundException exception
     */
    public void loadNeutralUTProfile() throws ProfileNotFoundException { 
        // The neutral profile is the resource com/weldazo/utprofiles/Neutral.xml.
        loadUTProfile("Neutral");
    }

    static {
        profileManager = new UTProfileManager();
    }
}
