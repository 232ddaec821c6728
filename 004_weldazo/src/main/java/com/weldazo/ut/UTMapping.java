package com.weldazo.ut;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds all UT "model specific" profiles information. It looks like mapping
 * between device "manufacture name + model name" to the "profile name"
 */
public class UTMapping {

    /**
     * Keeps insertion order and allows duplicates; getUTModelList returns this live list, so
     * callers can change it.
     */
    private List<UTModel> modelList = null;

    private UTMapping() {
        modelList = new ArrayList<UTModel>();
    }

    /**
     * Adds single UT model into {@link #modelList}
     * 
     * @param model
     *            {@link UTModel}
     */
    public void addUTModel(UTModel model) {
        modelList.add(model);
    }

    /**
     * Returns list of UT model objects
     * 
     * @return {@link List} of {@link UTModel}
     */
    public List<UTModel> getUTModelList() {
        return modelList;
    }

}
