/*
 * Loads the HandlerMap.ini resource under com/weldazo/commonlib into one Properties table shared
 * by all instances, and looks keys up in it. loadHandlerMap must run before read, since read uses
 * the table without a null check.
 */
package com.weldazo.commonlib;

import com.weldazo.resourcemgt.ResourceManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class EventHandlerPathMapping {
	
	private String value;
	private static Properties s_objUnsolicEventMapper=null;
	public void loadHandlerMap() throws FileNotFoundException,IOException{
		if(s_objUnsolicEventMapper==null){
			String path="com";
			String fileSeperator=ConstantClass.fileSeperator;
			path+=fileSeperator+"weldazo"+fileSeperator+"commonlib"+fileSeperator+"HandlerMap.ini";
			try {
				s_objUnsolicEventMapper=new Properties();
				InputStream resourceStream=ResourceManager.getResourceManager().getResourceStream(path);
				try {
					s_objUnsolicEventMapper.load(resourceStream);
				} finally {
					if(resourceStream!=null)
						resourceStream.close();
				}
			} catch (FileNotFoundException e) {
				// Load failures are rethrown carrying only a message code, MMI_9001 or MMI_9005,
				// and the original exception is not attached.
				throw new FileNotFoundException("MMI_9001");
			}catch (IOException e) {
				throw new IOException("MMI_9005");
			}
		}
	}
	public String read(String key){
		value = s_objUnsolicEventMapper.getProperty(key);
		return value;
	}
}
