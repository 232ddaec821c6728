package com.weldazo.util.bo;

public class UtilBO
{
    private int m_strLocation;
    private String m_strCommand;
    /**
     * With the two-argument constructor, P1 and P2 stay -1 and P3 stays 0. An unset P3 therefore
     * cannot be told apart from a passed 0.
     */
    private int m_strP1=-1;
    private int m_strP2=-1;
    private int m_strP3;

    public UtilBO(int p_strLocation, String p_strCommand)
    {
    	m_strLocation = p_strLocation;
    	m_strCommand = p_strCommand;
    }

   public UtilBO(int p_strLocation, String p_strCommand, int p_strP1, int p_strP2, int p_strP3)
   {
   	m_strLocation = p_strLocation;
   	m_strCommand = p_strCommand;
	m_strP1 = p_strP1;
	m_strP2 = p_strP2;
	m_strP3 = p_strP3;
   }

/** 
 * This method is used to get the Location.
 * @return int
 */
public int getLocation()
{
	return m_strLocation;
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
	return m_strP1;
}

/**
 * This method is used to get the Parameter2.
 * @return int
 */
public int getP2()
{
	return m_strP2;
}

/**
 * This method is used to get the Parameter3.
 * @return int
 */
public int getP3()
{
	return m_strP3;
}

}
