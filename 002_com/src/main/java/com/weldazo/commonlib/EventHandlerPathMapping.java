package com.weldazo.commonlib;

import com.weldazo.resourcemgt.ResourceManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

 /*
 * This class gives the path of the Event Handler, which will Handle the unsolicited response.
 * */
public class EventHandlerPathMapping
{
	private String value;
	/**
	 * Loaded on the first read and shared by all instances.
	 */
	private static Properties s_objUnsolicEventMapper = null;

	/**
	 * Contructor    
	 */
	public  EventHandlerPathMapping(){}

	/**
	 * Method for reading the property file
	 * @param key String The key whose value has to be retrieved from the property file
	 */	
	public String read(String key)throws FileNotFoundException, IOException
	{
		if(s_objUnsolicEventMapper==null)
		{
			String strpath="/";	
			String filename="com"+strpath+"mmi"+strpath+"commonlib"+strpath+"HandlerMap.ini";
			System.out.println("EventHandlerPathMapping.read() "+filename);
			try
			{
				// The map is assigned only after a successful load, so a failed load is tried again
				// on the next read.
				Properties objMapper = new Properties();
				InputStream is=ResourceManager.getResourceManager().getResourceStream(filename);
				System.out.println("EventHandlerPathMapping.read() "+is);
				try
				{
					objMapper.load(is);
				}
				finally
				{
					if(is!=null)
					{
						is.close();
					}
				}
				s_objUnsolicEventMapper = objMapper;
			}
			catch(FileNotFoundException ffe)
			{	
				// The cause is replaced by a message-code string, so the original detail is lost.
				throw new FileNotFoundException("MMI_9001");
			}
			catch(IOException io)
			{
				throw new IOException("MMI_9005");
			}
		}
		// Null when the key is absent.
		value = s_objUnsolicEventMapper.getProperty(key);
		return value;
	}
}
