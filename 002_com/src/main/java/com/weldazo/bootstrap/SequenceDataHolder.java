package com.weldazo.bootstrap;

import com.weldazo.model.Sequence;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * This class acts as the data holder for sequences that are loaded during system boot up. This
 * class maintains a Map collection to store sequences. It is a package level class. This class
 * maintains a singleton object of itself.
 */
class SequenceDataHolder {
    /**
     * A Map data structure that is used to store the sequences
     */
    private Map<String, Sequence> m_hmpSequenceMap = null;
    
    /**
     * singleton object of this class
     */
    private static SequenceDataHolder m_objSequenceDataHolder = null;
      
    
    /**
     * default constructor
     */
    private SequenceDataHolder() {
        m_hmpSequenceMap = new HashMap<String, Sequence>();
    }
    

    /**
     * This method adds the sequence object provided as argument to the local Map object.
     * @param p_strSequenceRef Name of the sequence
     * @param p_obSequence Reference to Sequence object which has to be added into Map.
     */
    void addSequence(String p_strSequenceRef, Sequence p_obSequence) {
        // This duplicate check only runs with assertions enabled (-ea). Otherwise put silently
        // replaces the earlier sequence of the same name.
        assert m_hmpSequenceMap.get(p_strSequenceRef) == null : 
            "Unable to add Sequence named "
                + p_strSequenceRef
                + " as Sequence with the same name exists. " 
                + "Please revisit the sequence configuration file.";
        m_hmpSequenceMap.put(p_strSequenceRef,p_obSequence);
    }
    
    
    /**
     * This method returns the sequence object whose ref is passed as an argument to it.
     * @param p_rstrSequenceRef name of the sequence
     * @return Sequence object 
     */
    Sequence getSequence(String p_rstrSequenceRef) {
        // Returns null for a name that was never added.
        return m_hmpSequenceMap.get(p_rstrSequenceRef);
    }
    
    
    /**
     * getter for the singleton object
     * @return singleton object
     */
    static SequenceDataHolder getSequenceDataHolder() {
        // Created on the first call with no locking. All loaders share this one instance for the
        // life of the class.
        if(m_objSequenceDataHolder == null) {
            m_objSequenceDataHolder = new SequenceDataHolder();
        }
        return m_objSequenceDataHolder;
    }
    
    /**
     * This method iterates the map passed and adds each sequence to the internal map.
     * @param p_rhmpSequenceMap A Map of sequences
     */
    void addSequenceMap (Map<String, Sequence> p_rhmpSequenceMap) {
        // Each entry goes through addSequence, so the duplicate check spans every file loaded. A
        // null map throws NullPointerException.
        Set objSequenceSet = p_rhmpSequenceMap.keySet();
        Iterator objKeySetIterator = objSequenceSet.iterator();

        while(objKeySetIterator.hasNext()) {
            String l_strKey = (String) objKeySetIterator.next();
            this.addSequence(l_strKey,p_rhmpSequenceMap.get(l_strKey));
        }
    }    
}
