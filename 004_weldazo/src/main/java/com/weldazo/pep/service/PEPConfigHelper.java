package com.weldazo.pep.service;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 *  This class is used to read the PEP configuration from the external file
 *  PEP.properties, using a Properties object.
 *  @see java.util.Properties
 */
public class PEPConfigHelper
{


	private File m_File;
	private Properties m_Properties;
	private FileInputStream m_FileInputStream;

	private boolean m_bSupported;
	private String m_strUTType,m_strResponse;




	/**
	 * Constructor that loads the properties object from
	 * the resource <CODE>PEP.properties</CODE>.
	 * @exception IOException if the resource file cannot be read.
	 */
	public PEPConfigHelper() throws IOException
	{

		try
		{
			// A relative path, resolved against the working directory rather than the classpath.
			m_File = new File("com/weldazo/pep/resources/properties/PEP.properties");
			m_Properties = new Properties();
			m_FileInputStream = new FileInputStream(m_File);
			m_Properties.load(m_FileInputStream);
			
		}
		catch (IOException a_Exception)
		{
			// Any read error, not only a missing file, is reported with this message. The original
			// cause is not kept.
			throw new IOException("Cannot find resource file");
		}
		finally
		{
			if (m_FileInputStream != null)
			{
				try
				{
					m_FileInputStream.close();
				}
				catch (IOException a_CloseException)
				{
				}
			}
		}
	}



	/**
	 * Returns the property value.
	 * @param a_str key name which is fetched from the
	 * property file PEP.properties.
	 * @return property value
	 */
	public String getPEPConfig(String a_str)
	throws IOException
	{

		// Returns null for a key that is absent. The value is also kept in m_strResponse, and each
		// call overwrites it.
		m_strResponse = m_Properties.getProperty(a_str);




		return m_strResponse;
	}



	public static void main(String args[])
	{
		 
	}


}
