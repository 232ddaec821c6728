package com.weldazo.bootstrap;

import com.weldazo.model.CommandActionBO;
import com.weldazo.model.Sequence;

import java.util.ArrayList;
import java.util.List;

/**
 * SequenceImpl is class for which instances are created during the system start up and 
 * these are used during the action sequence execution. This is the implementation for the
 * Sequence interface.
 */
class SequenceImpl  implements Sequence{
    /**
     * Name of the sequence. This will be used as reference.
     */
    private String m_strSequenceRef = null;
    
    /**
     * A List collection of command objects. This list is used to collect all command objects comprising of a sequence
     */
    private List<CommandActionBO> m_arlCommandBOList = null;
    
    /**
     * default constructor
     */
    private SequenceImpl () { 
        // Starts with capacity 1 and grows as commands are added.
        m_arlCommandBOList = new ArrayList<CommandActionBO>(1);
    }
    
    /**
     * This method returns the list of commands which are part of the concerned sequence..
     * @return the List of CommandActionBO objects
     */
    public List<CommandActionBO> getCommandActionBOList() {
        // Returns the internal list itself, so callers' changes alter this sequence. After
        // clearCommandBOList this is null.
        return m_arlCommandBOList;
    }
    
    /**
     * This method clears the reference to the ArrayList CommandBOCollection
     * by setting the internal List data structure to null.
     */
    void clearCommandBOList() {
        // After this, addCommandAction and toString throw NullPointerException.
        m_arlCommandBOList = null;
    }
    
    /**
     * This method adds the CommandActionBO to the List
     * @param p_rCommandActionBO The reference to the CommandActionBO which will be added into ArrayList
     */
    void addCommandAction(CommandActionBO p_rCommandActionBO) {
        m_arlCommandBOList.add(p_rCommandActionBO);
    }
  
    /**
     * This method returns the name of the sequence
     * @return name of the sequence
     */
    public  String getSequenceRef() {
        return m_strSequenceRef;
    }
    
    @Override
    public String toString() {
        StringBuffer objStringBuffer = new StringBuffer();
        // Prints the list through its own toString, one entry per command.
        objStringBuffer.append("\nSequence ref is : " + m_strSequenceRef);
        objStringBuffer.append("\nAction commands in the sequence are : " + m_arlCommandBOList.toString());
        return objStringBuffer.toString();
    }
}
