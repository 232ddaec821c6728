package com.weldazo.util.bo;

public class UtilBO
{
    private int m_nLocation;
    private String m_strCommand;
    /**
     * With the two-argument constructor, P1 and P2 stay -1 and P3 stays 0. An unset P3 therefore
     * cannot be told apart from a passed 0.
     */
    private int m_nP1=-1;
    private int m_nP2=-1;
    private int m_nP3;

    public UtilBO(int p_nLocation, String p_strCommand)
    {
    	m_nLocation = p_nLocation;
    	m_strCommand = p_strCommand;
    }

   public UtilBO(int p_nLocation, String p_strCommand, int p_nP1, int p_nP2, int p_nP3)
   {
   	m_nLocation = p_nLocation;
   	m_strCommand = p_strCommand;
	m_nP1 = p_nP1;
	m_nP2 = p_nP2;
	m_nP3 = p_nP3;
   }

/** 
 * This method is used to get the Location.
 * @return int
 */
public int getLocation()
{
	return m_nLocation;
}


/**
 * This method is used to get the Command.
 * @return String
 */
public String getCommand()
{
	return m_strCommand;
	
}

/**
 * This method is used to get the Parameter1.
 * @return int
 */
public int getP1()
{
	return m_nP1;
}

/**
 * This method is used to get the Parameter2.
 * @return int
 */
public int getP2()
{
	return m_nP2;
}

/**
 * This method is used to get the Parameter3.
 * @return int
 */
public int getP3()
{
	return m_nP3;
}

}
