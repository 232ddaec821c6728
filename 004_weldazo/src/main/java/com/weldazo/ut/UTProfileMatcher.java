package com.weldazo.ut;

import com.weldazo.bootstrap.SequenceManager;
import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.exception.ProfileNotFoundException;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.commonlib.StaxUTMappingReader;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.ut.exception.MatchingProfileNotFoundException;

import java.util.List;
import java.util.Map;

/**
 * Loads matching UT profile from the UT mapping xml based on manufacturer name,model name,version and
 * serial number.
 * 
 */
class UTProfileMatcher {

    private static UTProfileMatcher matcher = null;

    private UTProfileMatcher() {
    }

    /**
     * Returns instance of UTProfileMatcher.
     */
    public static UTProfileMatcher getUTProfileMatcher() {
        // Created on the first call; every later call returns the same instance.
        if (matcher == null) {
            matcher = new UTProfileMatcher();
        }
        return matcher;
    }

    /**
     * Loads matching UT profile.
     * 
     * @param manufacturer
     *            Manufacturer Name
     * @param modelName
     *            UT Model name
     * @param version
     *            Version of the UT
     * @param serialNumber
     *            Serial Number of the UT
     * @throws MatchingProfileNotFoundException
     *             If no profile matches the manufacturer and model, or the matched profile
     *             cannot be loaded
     */
    public void loadMatchingProfile(String manufacturer, String modelName, String version,
            String serialNumber) throws MatchingProfileNotFoundException {
        // The mapping file is parsed anew on each call. Entries are scanned in file order, and the
        // first entry matching manufacturer and model plus either version or serial number wins.
        List<UTModel> utModelList = StaxUTMappingReader.parseUTMappingXML(
                ResourceManager.getResourceManager().getResourceStream("com/weldazo/utprofiles/mapping/UTMapping.xml"))
                .getUTModelList();
        UTModel utModel = null;
        int matchedIndex = -1;
        int manuIndex = -1;
        // Limits the status query to one run per call, even when several mapping entries share the
        // special-cased model.
        boolean IHQuestioned = false;
        for (int index = 0; index < utModelList.size(); index++) {
            utModel = utModelList.get(index);
            String manufactureName = utModel.getManufactureName();
            String modelNameInList = utModel.getModel();
            String utProfileFileName = utModel.getUtProfileFileName();
            if (manufactureName.equalsIgnoreCase(manufacturer)
                    && modelNameInList.equalsIgnoreCase(modelName)) {
                /*
                 * special handling for Hughes 9211 V1: the profile is chosen by the IHSTATUS class
                 */
                if (manufactureName.equals("HUGHES")
                        && modelNameInList.equals("BGAN USER TERMINAL, HUGHES 9211, Ver 1")) {
                    // execute ihstatus_read command only once regardless of number of entries in
                    // mapping file
                    if (!IHQuestioned) {
                        SequenceManager.getSequenceManager().loadSequence("HNS");
                        ActionManager.getActionManager().performAction("ihstatus_read");
                        IHQuestioned = true;
                    }
                    Map<String, String> ihstatusResultParamMap = CIFDataModelBO
                            .getCIFDataModelBO().getIHSTATUSDetailsMap();
                    // An empty status map leaves this entry to the ordinary version and serial
                    // number check below.
                    if (ihstatusResultParamMap.size() != 0) {
                        String classValue = ihstatusResultParamMap.get("CLASS");
                        // Class "10" selects the C10 profile, "11" the C11 profile, and any other
                        // class the plain profile. An entry whose file name does not suit the
                        // class falls through to the checks below.
                        if (classValue.equals("10")
                                && utProfileFileName.equals("Hughes 9211 C10")) {
                            matchedIndex = index;
                            break;
                        } else if (classValue.equals("11")
                                && utProfileFileName.equals("Hughes 9211 C11")) {
                            matchedIndex = index;
                            break;
                        } else if (!classValue.equals("10")
                                && !classValue.equals("11")
                                && utProfileFileName.equals("Hughes 9211")) {
                            matchedIndex = index;
                            break;
                        }
                    }
                }

                // Save match of manufacturer+model in case we need a fallback
                manuIndex = index;

                // try to find a model that matches version or serial number
                String versionNumber = utModel.getVersion();
                String serialNumberInList = utModel.getSerialNumber();
                // A null version or serial number in the mapping entry never matches. A null
                // argument never matches either, since equalsIgnoreCase returns false for null.
                if ((versionNumber != null && versionNumber.equalsIgnoreCase(version))
                        || (serialNumberInList != null && serialNumberInList
                                .equalsIgnoreCase(serialNumber))) {
                    matchedIndex = index;
                    break;
                }
            }
        }
        // Precedence is an exact match first, then the manufacturer and model fallback, otherwise
        // no profile can be chosen.
        if (matchedIndex != -1) {
            utModel = utModelList.get(matchedIndex);
        } else if (manuIndex != -1) {
        	// If we loaded a match based only on manufacturer/model, use it
            utModel = utModelList.get(manuIndex);
        } else {
        	// No entry matches the manufacturer and model
        	// Can't continue
            throw new MatchingProfileNotFoundException();
        }
        UTProfileFetcher profileFetcher = UTProfileFetcher.getProfileFetcher();
        try {
            profileFetcher.loadProfile(utModel.getUtProfileFileName());
        } catch (ProfileNotFoundException profileNotFoundEx) {
            throw new MatchingProfileNotFoundException();
        }
    }
}
