/*
 * Chooses the QoS file for a traffic class and the terminal's manufacturer, then reads it through
 * QOSHelper. Read and load errors both surface as one configuration exception.
 */
package com.weldazo.cnm.resource;

import com.weldazo.cnm.bo.QOS;
import com.weldazo.cnm.exception.QoSConfigurationFileNotFoundException;
import com.weldazo.ut.UTDetails;

import java.io.FileNotFoundException;
import java.io.IOException;

public class QOSResourceManager {

	public QOS getQOS(String trafficClass)
			throws QoSConfigurationFileNotFoundException {

		QOS qos = null;
		// The prefix stays empty unless the manufacturer name matches. Then the name is, for
		// example, "com/weldazo/cnm/resource/Streaming.ini"; with a match it is
		// "com/weldazo/cnm/resource/TTStreaming.ini".
		String utName = "";
		System.err.println("UTName in QOS resourcemanager-----"
				+ UTDetails.getDetails().getUtIdentification()
						.getManufactureName());
		if (UTDetails.getDetails().getUtIdentification().getManufactureName()
				.equalsIgnoreCase("Thrane & Thrane")) {
			utName = "TT";
		}
		String fileName = "";
		System.err.println("auto status-------------"
				+ com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo()
						.getAutoConnectionStatus());
		// "dedicated" shares the streaming file: a "dedicated" request with no prefix reads
		// "com/weldazo/cnm/resource/Streaming.ini".
		if (trafficClass.equalsIgnoreCase("dedicated")) {
			trafficClass = "Streaming";
		}

		fileName = new StringBuilder().append("com/weldazo/cnm/resource/").append(
				utName).append(trafficClass).append(".ini").toString();

		System.out.println("In QOSResourceManager, the qos is "+trafficClass);

		QOSHelper qosh = new QOSHelper();
		
		try {
			// Only "standard", in any case, uses the background reader. Every other class,
			// "Streaming" included, uses the streaming reader. The file name keeps the case passed
			// in, so "Standard" reads "Standard.ini".
			if (trafficClass.equalsIgnoreCase("standard")) {
				qos = qosh.readBackgroundQoS(fileName);
			} else {
				qos = qosh.readStreamingQoS(fileName);
			}
		} catch (FileNotFoundException e) {
			// Both failures give the same code, so callers cannot tell a missing file from a read
			// error.
			throw new QoSConfigurationFileNotFoundException("CNM_0558");
		} catch (IOException e) {
			throw new QoSConfigurationFileNotFoundException("CNM_0558");
		}

		return qos;
	} // End of getQOS()

}
