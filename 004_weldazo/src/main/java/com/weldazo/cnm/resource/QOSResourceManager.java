/*
 * Maps a QoS name to a QOS object by building a resource file name from the terminal's
 * manufacturer name and the QoS name, then reading that file with QOSHelper. "standard" is read as
 * a background set and any other name as a streaming set; read failures become
 * QoSConfigurationFileNotFoundException.
 */
package com.weldazo.cnm.resource;

import com.weldazo.cnm.bo.QOS;
import com.weldazo.cnm.exception.QoSConfigurationFileNotFoundException;
import com.weldazo.ut.UTDetails;

import java.io.FileNotFoundException;
import java.io.IOException;

public class QOSResourceManager {
	
	public QOS getQOS(String qos) throws QoSConfigurationFileNotFoundException {
		String utName = UTDetails.getDetails().getUtIdentification()
		.getManufactureName();
		System.err.println("UTName in QOS resourcemanager-----"+UTDetails
				.getDetails().getUtIdentification().getManufactureName());
		
		// One manufacturer name is replaced by the short prefix TT used in the file names.
		if (utName.equalsIgnoreCase("Thrane & Thrane") ) {
			utName = "TT";
		}
		
		System.err.println("auto status-------------"+com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getAutoConnectionStatus());
		
		// "dedicated" shares the streaming file; with prefix TT it resolves to
		// com/weldazo/cnm/resource/TTStreaming.ini.
		if (qos.equalsIgnoreCase("dedicated")) {
			qos = "Streaming";
		}
		
		 String fileName = "com/weldazo/cnm/resource/"+utName+qos+".ini";
		System.out.println("In QOSResourceManager, the qos is "+qos);
		 QOSHelper qosHelper = new QOSHelper();
		QOS qosObj = null;

		try {
			// Matches "standard" in any case, but the file name keeps the caller's spelling, e.g.
			// TTstandard.ini.
			if (qos.equalsIgnoreCase("standard")) {
				qosObj  = qosHelper.readBackgroundQoS(fileName);
			}else {
				qosObj  = qosHelper.readStreamingQoS(fileName);
			}
		} catch (FileNotFoundException e) {
			
			// Both kinds of read failure map to the same error code.
			throw new QoSConfigurationFileNotFoundException("CNM_0558");
		} catch (IOException e1) {
			throw new QoSConfigurationFileNotFoundException("CNM_0558");
		}
		return qosObj ;
	}

}
