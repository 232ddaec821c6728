package com.weldazo.cnm.service.utility;

import com.weldazo.cnm.bo.APNDisplayInfo;
import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.bo.OpenPDPContextInfo;
import com.weldazo.cnm.service.APNManager;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.PDPConfig;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Decides whether a PDP context from an AT response belongs to this machine by comparing its IP
 * address with the local interface addresses and, in the overload taking three fields, with the
 * configured APNs.
 */
public class IPAddressUtility {

	private LogController m_logController;

	private CNMServiceManager m_CNMServiceManager = CNMServiceManager
			.getCNMServiceManagerInstance();

	public IPAddressUtility() {

		try {
			m_logController = LogController.getLogController();
		} catch (IOException e) {
		}
	}

	/**
	 * Ping target set by setPingTargetIP and shared by all instances; in NAT mode, when the
	 * NatSettings address equals it, the interface address is compared instead.
	 */
	private static String ipAddr = null;

	/**
	 * Collects every non-loopback address, IPv4 and IPv6, of every interface; if interfaces cannot
	 * be listed the array is empty and callers find no match.
	 */
	private static InetAddress[] getLocalAddresses() {
		Enumeration<NetworkInterface> enu;
		try {
			enu = NetworkInterface.getNetworkInterfaces();
		} catch (SocketException e) {
			return new InetAddress[] {};
		}
		List<InetAddress> ips = new ArrayList<InetAddress>();
		while (enu.hasMoreElements()) {
			Enumeration<InetAddress> rover = enu.nextElement()
					.getInetAddresses();
			while (rover.hasMoreElements()) {
				InetAddress addr = rover.nextElement();
				if (!addr.isLoopbackAddress()) {
					ips.add(addr);
				}
			}
		}
		return ips.toArray(new InetAddress[ips.size()]);
	}

	/** Returns true when PDP context exist in machine */
	public boolean isMyPDPContext(String ipAddressOfPDPContext) {

		int i = 0;
		InetAddress ip;
		String machineIpAddress = "";
		InputStream resourceStream = null;
		try {
			System.out.println(" IP <AT Command> " + ipAddressOfPDPContext);
			InetAddress[] addr = getLocalAddresses();

			// Returns true at the first local address that matches; in NAT mode the properties
			// file is read again for each address.
			for (i = 0; i < addr.length; i++) {

				ip = addr[i];
				// With NAT the address to compare comes from NatSettings.properties rather than
				// from the interface.
				if (ConstantClass.isNatSupported) {

					Properties configFile = new Properties();

					resourceStream = ResourceManager.getResourceManager()
							.getResourceStream(
									"com/weldazo/config/NatSettings.properties");
					if (resourceStream != null) {

						try {
						configFile.load(resourceStream);
						// A missing "IPAddress" key makes toString() throw, which the catch below
						// turns into false.
						machineIpAddress = configFile.get("IPAddress")
								.toString();
						System.out.println("The IP address of the Machine FILE is "
								+ machineIpAddress);
						if (machineIpAddress.equalsIgnoreCase(ipAddr)) {
							machineIpAddress = ip.getHostAddress();
						}
						} finally {
							resourceStream.close();
						}
					}
				} else {
					machineIpAddress = ip.getHostAddress();

				}
				// Both sides are trimmed, so spaces around the address in the AT response do not
				// prevent a match.
				if (machineIpAddress.trim()
						.equals(ipAddressOfPDPContext.trim())) {

					System.out
							.println("The IPAddress of PDPContext id  and  Local machine ip is same ");
					m_logController.addLogMsg("event", "info",
							"The IP address of the PDP Id is "
									+ ipAddressOfPDPContext);
					m_logController.addLogMsg("event", "info",
							"The IP address of the Machine is "
									+ machineIpAddress);
					return true;
				} else {
					m_logController.addLogMsg("event", "info",
							"The IP address of the Machine is "
									+ machineIpAddress);
					System.out.println("The IP address of the Machine is "
							+ machineIpAddress);
				}
			}
		} catch (Exception e) {
			System.out.println("Failed to get Local machine IP address");
			m_logController.addLogMsg("event", "info",
					"Failed to get Local machine IP address");

		}

		return false;

	}

	/**
	 * Verifies the existence of the PDP context described by the given info
	 */
	public boolean isMyPDPContext(OpenPDPContextInfo pdpcontextAPNInfo) {
		String ipAddressOfPDPContext = pdpcontextAPNInfo.getIPAddress();
		String apnNamePDPContext = pdpcontextAPNInfo.getAPNName();
		String apnUserNamePDPContext = pdpcontextAPNInfo.getAPNUserName();
		System.out.println("--------------------OpenPDPContextInfo Passed to method --------------------------------------------------");

		// All three fields must be set, since the check calls methods on each of them.
		return checkMyPDPContext(ipAddressOfPDPContext, apnNamePDPContext,
				apnUserNamePDPContext);
	}

	private boolean isMyPDPContext(PDPConfig pdpConfig) {
		String ipAddressOfPDPContext = "";
		APNInfo defaultAPN = null;
		APNInfo configuredAPN = null;
		// Get the data
		ipAddressOfPDPContext = pdpConfig.getPD3();
		String apnNamePDPContext = pdpConfig.getApnName();
		String apnUserNamePDPContext = pdpConfig.getPD();

		System.out.println("-------------------- PDPConfig Passed to method --------------------------------------------------");

		return checkMyPDPContext(ipAddressOfPDPContext, apnNamePDPContext,
				apnUserNamePDPContext);
	}

	/**
	 * Checks the existance of the PDP Context which matches the
	 * IPAddressOfPDPContext subject to the following parameters.<br>
	 * <br>
	 * The PDP context existance is proved when the following conditions are
	 * met.<br>
	 * <li>The IP address of the local machine equals the
	 * IPAddressOfPDPContext<br>
	 * <li>The name of a configured APN equals the APN Name of PDP Context
	 * (ignoring case)<br>
	 * <li>If both the APN User Name of PDP Context (after removal of double
	 * quotes) and the user name of that APN are not empty, they are equal
	 * (ignoring case)
	 * 
	 * @param ipAddressOfPDPContext
	 *            The IP address of PDP Context
	 * @param apnNamePDPContext
	 *            APN Name of PDP Context
	 * @param apnUserNamePDPContext
	 *            APN User Name of PDP Context
	 * @return true if a matching PDP context exists
	 */

	private boolean checkMyPDPContext(String ipAddressOfPDPContext,
			String apnNamePDPContext, String apnUserNamePDPContext) {
		int cnt = 0;
		// Compare the IP address and the APN that we found in the AT response
		// with each configured APN
		String tempName = "";
		InetAddress ip = null;
		try {
			System.out.println("IPAddress of PDP Context ID\t: \t"
					+ ipAddressOfPDPContext);
			System.out.println("APN from PDP Context\t\t: \t"
					+ apnNamePDPContext);

			// Quotes from the AT response are removed before comparing with the user name held in
			// an APN display name.
			String apnUSerName = com.weldazo.cif.service.StringUtilities
					.removeDoubleQuotes(apnUserNamePDPContext);
			System.out.println("APN UserName\t\t\t: \t" + apnUSerName);
			System.out
					.println("--------------------------------------------------------------------------------------------");
			InetAddress[] addr = getLocalAddresses();

			// After this loop tempName holds the matching local address or, with no match, the
			// last address examined ("" when there are none), which then fails the IP check for
			// every APN below.
			for (int i = 0; i < addr.length; i++) {

				ip = addr[i];
				if (ConstantClass.isNatSupported) {

					Properties configFile = new Properties();

					InputStream resourceStream = ResourceManager
							.getResourceManager().getResourceStream(
									"com/weldazo/config/NatSettings.properties");
					if (resourceStream != null) {

						try {
						configFile.load(resourceStream);
						tempName = configFile.get("IPAddress").toString();
						System.out
								.println("The IP address in the NATSettings.properties is : "
										+ tempName);
						if (tempName.equalsIgnoreCase(ipAddr)) {
							tempName = ip.getHostAddress();
						}
						} finally {
							resourceStream.close();
						}
					}
				} else {
					tempName = ip.getHostAddress();

				}
				if (tempName.trim().equals(ipAddressOfPDPContext.trim())) {

					System.out.println("IPAddress of PDP Context ID \t: "
							+ ipAddressOfPDPContext);
					System.out.println("The IP address of Local Machine : "
							+ tempName);
					System.out
							.println("The IPAddress of PDPContext id and Local machine ip is same ");
					break;
				}
			}

			System.out.println("The IP address of Local Machine :  " + tempName);

			String configuredAPNName = "";

			/* Get the default APN name */
			APNInfo defaultAPNName = com.weldazo.security.service.SecurityManager
					.getSecurityManager().getSessionInfo().getM_defaultAPN();
			// If the session has no default APN this throws and the method returns false.
			configuredAPNName = defaultAPNName.getApnName();

			/* Get All APN Name */
			APNManager m_APNManager = new APNManager();
			List list = m_APNManager.getAPNInfoDispNameObjectList();

			String DisplayNames[] = {};
			String APNUserNames[] = {};
			int j = 0;
			APNDisplayInfo apnInfo = null;
			for (j = 0; j < list.size(); j++) {
				apnInfo = (APNDisplayInfo) list.get(j);
				String displayName = "";
				String internlUsrName = "";

				displayName = apnInfo.getDisplayName();

				// The APN user name is given in brackets in the display name
				if ((displayName.indexOf("(")) != -1 && displayName.indexOf(")") > displayName.indexOf("(")) {
					internlUsrName = displayName.substring(
							displayName.indexOf("(") + 1,
							displayName.indexOf(")"));
				}

				System.out
						.println("--------------------PDP Response ----------------------------------------------------------");
				System.out.println("IPAddress of Local Machine\t: \t"
						+ tempName);
				System.out.println("Default APN\t\t\t: \t"
						+ defaultAPNName.getApnName());
				System.out.println("APN\t\t\t\t: \t"
						+ apnInfo.getApnName());
				System.out.println("APN UserName\t\t\t: \t"
						+ internlUsrName);
				System.out
						.println("-------------------------------------------------------------------------------------------");

				/* Check the IP address of the Local Machine and the APN */
				if (tempName.trim().equals(ipAddressOfPDPContext.trim())
						&& (apnInfo.getApnName())
								.equalsIgnoreCase(apnNamePDPContext)) {

					// User names are compared only when both are non-empty; a mismatch moves on to
					// the next APN rather than ending the search.
					if (!(apnUSerName.equals(""))
							&& (!(internlUsrName.equals("")))) {

						apnUserNamePDPContext = apnUSerName;

						/*
						 * Compare the APN user name of the PDP context (without
						 * double quotes) with the user name of the matching
						 * APN
						 */

						if (apnUserNamePDPContext
								.equalsIgnoreCase(internlUsrName)) {
							System.out
									.println("The IPAddress of PDPContext id  and  Local machine ip is same.");
							System.out
									.println("The APN from the PDP Context and the APN User name is also same.");
							m_logController
									.addLogMsg(
											"event",
											"info",
											"The IP address of the PDP Id is "
													+ ipAddressOfPDPContext);
							m_logController
									.addLogMsg(
											"event",
											"info",
											"The IP address of the Machine is "
													+ tempName);
							return true;
						}

					} else {
						System.out
								.println("The IP address of the Machine \""
										+ tempName
										+ "\" and the APN \""
										+ apnInfo.getApnName()
										+ "\" is same.");
						return true;
					}
				} else {
					m_logController.addLogMsg("event", "info",
							"The IP address of the Machine is " + tempName);
					System.out.println("The IP address of the Machine is "
							+ tempName);
				}
			}
		} catch (Exception e) {
			System.out.println("Failed to get Local machine IP address");
			m_logController.addLogMsg("event", "info",
					"Failed to get Local machine IP address");

		}
		return false;

	}

	public static void main(String args[]) {
		IPAddressUtility ipAddrUtility = new IPAddressUtility();
		ipAddrUtility.isMyPDPContext("111.222.333.444");
	}

	/**
	 * Builds a dotted decimal string from the raw bytes of the local host address, so an IPv6 host
	 * gives 16 groups; returns "" if the local host cannot be resolved.
	 */
	public String getIPAddress() {
		String myIpAddress = "";
		try {
			InetAddress inetAddress = null;
			inetAddress = InetAddress.getLocalHost();
			byte[] rawAddr = inetAddress.getAddress();
			for (int i = 0; i < rawAddr.length; i++) {
				if (i > 0)
					myIpAddress += ".";
				// The mask maps signed bytes to 0..255, e.g. byte -64 becomes 192.
				myIpAddress += rawAddr[i] & 0xFF; // To stop byte from becoming
													// negative

			}
		} catch (UnknownHostException ue) {
			System.out.println("Failed to get Local machine IP address");
		}
		return myIpAddress;
	}

	/*
	 * Checks to see if the sip address is in valid IP Address format This
	 * doesn't check that the sip address is reachable.
	 */
	public static boolean validateIPAddress(String SipAddress) {

		boolean isIpAddValid = false;
		String strTokens = null;

		StringTokenizer stringTokens = new StringTokenizer(SipAddress, ".");
		if (stringTokens.countTokens() != 4) {
			return false;
		}
		// Each octet must be 0 to 255 with at most three digits, leading zeros allowed: "255" and
		// "007" pass, "256" fails.
		String octate = "(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)";

		Pattern pattern = Pattern.compile(octate);

		while (stringTokens.hasMoreTokens()) {
			strTokens = stringTokens.nextToken();
			Matcher matcher = pattern.matcher(strTokens);

			if (!matcher.matches()) {
				isIpAddValid = false;
				break;
			} else {
				isIpAddValid = true;
			}
		}
		return isIpAddValid;
	}

	/**
	 * Stored statically, so the value affects the NAT comparison in every instance.
	 */
	public static void setPingTargetIP(String IPAddr) {
		ipAddr = IPAddr;

	}

}
