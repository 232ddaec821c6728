// Stand-in for the JDUN dial-up library (package com.jpackages.jdun), a Windows dial-up networking (RAS) wrapper: the settings of one phone-book entry (number, device, IP and DNS options).
package com.jpackages.jdun;

public class DialUpEntryProperties {
	final String number;
	final DialUpDevice device;
	String ipAddress, dns, secondaryDns;
	boolean specificIP, specificNameServers, defaultGateway, headerCompression, encryptedPassword,
			msEncryptedPassword, dataEncryption;

	public DialUpEntryProperties(String number, DialUpDevice device) {
		this.number = number;
		this.device = device;
	}

	public void setIPAddress(String s) { ipAddress = s; }
	public void setIPAddressForDNS(String s) { dns = s; }
	public void setIPAddressForSecondaryDNS(String s) { secondaryDns = s; }
	public void setUseSpecificIPAddress(boolean b) { specificIP = b; }
	public void setUseSpecificNameServers(boolean b) { specificNameServers = b; }
	public void setUseDefaultGatewayOnRemoteNetwork(boolean b) { defaultGateway = b; }
	public void setUseIPHeaderCompression(boolean b) { headerCompression = b; }
	public void setRequireEncryptedPassword(boolean b) { encryptedPassword = b; }
	public void setRequireMicrosoftEncryptedPassword(boolean b) { msEncryptedPassword = b; }
	public void setRequireDataEncryption(boolean b) { dataEncryption = b; }
}
