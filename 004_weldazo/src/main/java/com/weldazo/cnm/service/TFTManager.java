package com.weldazo.cnm.service;

import com.weldazo.cnm.resource.TFTResourceManager;

import java.io.IOException;
import java.util.List;

public class TFTManager {
    /**
     * One resource manager serves all calls on this instance.
     */
    TFTResourceManager tftrm = new TFTResourceManager();
    /**
     * to get all tft file name as well as path
     *
     *@return vector of tft name
     *@throws IOException
     */
    public List getAllTFTS() throws IOException {
		return tftrm.getAllTFT();
    }
    
    /**
     * to get particular tft uplink content
     *
     *@param fileName
     *@return Vector list of uplink item tft
     *@throws IOException
     */
    public List getTFTUp(String fileName) throws IOException {
        // readFile runs first so that the uplink items come from this file.
        tftrm.readFile(fileName);
        return tftrm.getUplinkTFT();
    }
    
    /**
     * to get particular tft downlink content
     *
     *@param fileName
     *@return Vector list of downlink item tft
     *@throws IOException
     */
    public List getTFTDn(String fileName) throws IOException {
        // readFile runs first so that the downlink items come from this file.
        tftrm.readFile(fileName);
        return tftrm.getDownlinkTFT();
    }
   
}
