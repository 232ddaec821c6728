package com.weldazo.bootstrap;

import com.weldazo.model.CommandActionBO;
import com.weldazo.model.Sequence;

import java.util.ArrayList;
import java.util.List;

/**
 * The default implementaion of  Command Sequence.
 */
class SequenceImpl implements Sequence
{

/**
 * The literal represents the Sequence Name(Reference)
 */
private String m_strSequenceRef = null;

/**
 * List containing commands and it's Action listener 
 */
private List<CommandActionBO> m_arlCommandBOList = null;


/**
 * The constructor without any argument
 */
private SequenceImpl()
{
    super();
    // Starts with capacity 1 and grows as commands are added.
    m_arlCommandBOList = new ArrayList<CommandActionBO>(1);
}

/**
* This method returns the List containing commands and it's action listener 
* @return List<CommandActionBO>
*/
public List<CommandActionBO> getCommandActionBOList()
{
    // Returns the live list, so changes made by the caller show in this sequence.
    return m_arlCommandBOList;
}


/**
 * Method to clear the Command Action list in Sequence
 */
void clearCommandBOList()
{
    // Sets the list to null rather than emptying it. Afterwards this getter returns null, and
    // addCommandAction and toString throw NullPointerException.
    m_arlCommandBOList = null;
}

/**
 * Method to add commandActionBOList 
 *
 * @param aCommandActionBO the CommandActionBO to add
 */
void addCommandAction(CommandActionBO aCommandActionBO)
{
    m_arlCommandBOList.add(aCommandActionBO);
}

/**
 *Method to get Sequence Name(Ref)
 *
 * @return the sequence reference
 */
public String getSequenceRef()
{
    return m_strSequenceRef;
}

/**
 * Override the toString method to give the details of the Sequence
 */
@Override
public String toString()
{
    StringBuffer aStringBuffer = new StringBuffer();
    aStringBuffer.append("\nSequence ref is : "+m_strSequenceRef);
    aStringBuffer.append("\nAction commands in the sequence are : " + m_arlCommandBOList.toString());

    return aStringBuffer.toString();
}

}
