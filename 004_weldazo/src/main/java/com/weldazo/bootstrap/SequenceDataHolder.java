package com.weldazo.bootstrap;

import com.weldazo.model.Sequence;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is contains data structure or collection which holds data. It stores the command sequences. 
 *
 */
class SequenceDataHolder
{
    /**
     * The literal containing Map to store the sequecnes with Sequence Name as key and Sequence as value
     */
    private Map<String,Sequence> m_hmpSequenceMap = null;

    /**
     * The literal holding reference of this class
     */
    private static SequenceDataHolder m_objSequenceDataHolder = null;

    /**
     * Constructor without any argument
     */
    private SequenceDataHolder()
    {
        // One map for all loaded sequences, keyed by sequence name.
        m_hmpSequenceMap = new HashMap<String, Sequence>();
    }

    /**
     * Method to add Sequence to Data holder
     *
     * @param aSequenceName Name of the given Sequence
     * @param aSquence Sequence to add to Data holder
     */
    void addSequence(final String aSequenceName, Sequence aSquence)
    {
        // Checked only when assertions are enabled (-ea); otherwise a duplicate name silently
        // replaces the earlier sequence.
        assert (m_hmpSequenceMap.get(aSequenceName) == null): "Unable to add Sequence named " + aSequenceName +
                " as Sequence with the same name exists. Please revisit the sequence configuration file.";

        m_hmpSequenceMap.put(aSequenceName, aSquence);
    }

    /**
     * Method to get a Sequence from DataHolder
     *
     * @param aSequenceRef Ref or Name of the Sequence
     * @return Sequence corresponding to the Sequence Ref
     */
    Sequence getSequence(String aSequenceRef)
    {
        // Returns null for a name not yet loaded.
        return m_hmpSequenceMap.get(aSequenceRef);
    }

    /**
     * Method to get SequenceDataHolder
     *
     * @return SequenceDataHolder instance which is holding reference of this class
     */
    static SequenceDataHolder getSequenceDataHolder()
    {
        // Created on first call and then shared by every caller.
        if(m_objSequenceDataHolder == null)
        {
            m_objSequenceDataHolder = new SequenceDataHolder();
        }

        return m_objSequenceDataHolder;
    }

    /**
     * Method to add sequences which are in a Map.
     *
     * @param p_hmpSeqMap Map containing sequences
     */
    void addSequenceMap(Map<String,Sequence> p_hmpSeqMap)
    {
        // Entries are added one by one, so the duplicate-name rule of addSequence applies to each
        // key.
        for (String aKey : p_hmpSeqMap.keySet())
        {
            addSequence(aKey, p_hmpSeqMap.get(aKey));
        }
    }
}
