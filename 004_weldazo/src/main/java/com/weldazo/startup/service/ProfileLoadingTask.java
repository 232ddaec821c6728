/*
 * A Callable that loads a UT profile: the profile of the connected UT when StartupManager reports
 * a connection, otherwise the neutral profile. It returns false only on
 * MatchingProfileNotFoundException; any other exception propagates out of call.
 */
package com.weldazo.startup.service;

import com.weldazo.ut.UTProfileManager;
import com.weldazo.ut.exception.MatchingProfileNotFoundException;

import java.util.concurrent.Callable;

public class ProfileLoadingTask implements Callable {

    public ProfileLoadingTask() {
        super();
    }

    public Boolean call() throws Exception {
        try {
            if (StartupManager.getStartupManager().isConnectedToUT()) {
                UTProfileManager.getProfileManager().loadUTProfile();
            } else {
                UTProfileManager.getProfileManager()
                               .loadNeutralUTProfile();
            }
        } catch (MatchingProfileNotFoundException mpnfe) {
            return false;
        }
        return true;
    }
}
