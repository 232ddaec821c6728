/*
 * Loads a UT profile in one of two ways: by matching the launch pad model's manufacturer, model,
 * revision and serial number, or by an explicit profile name that goes straight to the fetcher. A
 * fixed name gives the neutral profile. The single instance is created eagerly when the class
 * loads.
 */
package com.weldazo.ut;

import com.weldazo.cif.exception.ProfileNotFoundException;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.ut.exception.MatchingProfileNotFoundException;

/**
 * This manager class helps to load UT profiles to the launch pad.
 */
public class UTProfileManager {

	private static UTProfileManager profileManager = new UTProfileManager();

	private UTProfileManager() {
	}

	public static UTProfileManager getProfileManager() {
		return profileManager;
	}

	/**
	 * Loads the UT profile matching the UT details held by the launch pad model.
	 * @throws MatchingProfileNotFoundException 
	 */
	public void loadUTProfile() throws MatchingProfileNotFoundException {
		// The four identity values are read once here and passed as they are to the matcher; none
		// is checked for null first.
		LaunchPadModel launchPadModel =LaunchPadModel.getLaunchPadModel();
		String manufactureName = launchPadModel.getUtManufactureName();
		String modelName =launchPadModel.getUtModelName();
		String revisionNumber =launchPadModel.getUtRevisionNumber();
		
		String serialNumber =launchPadModel.getUtSerialNumber();
		
		try {
			UTProfileMatcher.getUTProfileMatcher().loadMatchingProfile(manufactureName, modelName,
					revisionNumber,serialNumber);
			System.out.println("UTProfileManager.loadUTProfile() "+UTDetails.getDetails().getBrandName());
			// This line needs a UTIdentification already set on the shared UTDetails, otherwise
			// the dereference fails. Reading the manufacturer name through it also overwrites a
			// stored "Satlink" with "AddValue".
			System.err.println("Manufacture NAme from UTIdentification------------>>>>>>>"+UTDetails.getDetails().getUtIdentification().getManufactureName());
			System.err.println("UTMOdel from UTIdentification------------>>>>>>>"+UTDetails.getDetails().getUtIdentification().getModel());
			System.err.println("Brandname from UTdetails------------>>>>>>>"+UTDetails.getDetails().getBrandName());
			System.err.println("UTMOdel from LaunchModel------------>>>>>>>"+launchPadModel.getUtModelName());
		} catch (MatchingProfileNotFoundException e) {
			throw e;
		}
	}

	
    public void loadUTProfile(String profile) throws ProfileNotFoundException {
        // Load the UT profile
        try {
            UTProfileFetcher.getProfileFetcher().loadProfile(profile);
                        System.out.println("UTProfileManager.loadUTProfile() "+UTDetails.getDetails().getBrandName());
        } catch (ProfileNotFoundException e) {
                        e.printStackTrace();
            // The stack trace is printed and the same exception is rethrown, so callers still have
            // to handle it.
            throw e;
        }
    }

	public void loadNeutralUTProfile() throws ProfileNotFoundException {
		// Resolves to "com/weldazo/utprofiles/Neutral.xml" through UTProfileFetcher.
		loadUTProfile("Neutral");
	}	
}
