/*
 * Builds, dials and removes one dial-up entry through the JDUN package's DialUpManager, with a
 * DUNDialingStateXP listener. activateDUN reuses or searches for the modem name cached in
 * ModemHolder, creates the entry and dials it synchronously. It shares entryName and dialUpManager
 * through static fields that closeJDUN later uses to hang up and delete the entry. The heartbeat
 * flag in ConstantClass stays true during activation.
 */
package com.weldazo.cnm.service;

import JDUN.DialUpDevice;
import JDUN.DialUpEntryProperties;
import JDUN.DialUpManager;
import JDUN.LibraryLoadFailedException;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.startup.model.LaunchPadModel;

import java.io.IOException;
import java.util.Vector;

// Referenced classes of package com.weldazo.cnm.service:
//            DUNDialingStateXP, ModemFinder, ModemHolder

public class JDUNTrialXP
{
	
	/**
	 * True only after a dial by this instance returned 0.
	 */
	private boolean dunActivated;
	/**
	 * Set by activateDUN; closeJDUN needs it, so activateDUN must run first.
	 */
	public static String entryName;
	/**
	 * Replaced on each activateDUN call; closeJDUN does nothing while it is null.
	 */
	public static DialUpManager dialUpManager;
	static
	{
	    // Runs once when the class loads, before any manager is built here.
	    DialUpManager.setRegistrationKey("YOUR-JDUN-REGISTRATION-KEY");
	    entryName = "";
	    dialUpManager = null;
	}
	public JDUNTrialXP()
	{
		dunActivated = false;
	}

	/**
	 * s is only logged; s1 and s2 are the credentials; s3 to s5 are optional addresses, where null
	 * or "" means unset. Returns true only on dial code 0.
	 */
	public boolean activateDUN(String s, String s1, String s2, String s3, String s4, String s5, String PrimaryPDP)
	{
		ConstantClass.HeartBeat_Check_for_JDUN=true;
		LogController logController = null;
		String s6 = "";
		String s7 = null;
		String s8 = "";
		try
		{
			// If the logger lookup fails, logController stays null and each later log step is
			// skipped.
			logController = LogController.getLogController();
		}
		catch (IOException ioexception)
		{
			ioexception.printStackTrace();
		}
		int i = 0;

		System.out.println((new StringBuilder()).append("apnName=").append(s).append(";username=").append(s1).append("PWD = ").append("****").append(";IP=").append(s3).append("primaryDNS =").append(s4).append("secondaryDNS = ").append(s5).append("PrimayPDPId=").append(PrimaryPDP).toString());
		String s9 = "Inmarsat LaunchPad Connection";
		entryName = s9;
		String cgsnID = LaunchPadModel.getLaunchPadModel().getUtSerialNumber();
		System.out.println((new StringBuilder()).append("cgsnID =").append(cgsnID).toString());
		ModemFinder modemfinder = new ModemFinder();
		String modemCheck = ModemHolder.getModemName();

		// Searches only when no modem name is cached, and caches even an empty result so the next
		// call searches again.
		if (modemCheck.equals(""))
		{
			modemCheck = modemfinder.searchModem(getDialDevices(), cgsnID);
			ModemHolder.setModemName(modemCheck);
		}
		if (modemCheck.equals(""))
		{
			// No modem: JDUN_0001 is shown and the heartbeat flag is cleared before the early
			// return.
			MessageHandler.displayMessage("JDUN_0001");
			ConstantClass.HeartBeat_Check_for_JDUN=false;
			return false;
		}


		try
		{
			System.out.println("JDUNTrialXP.activateDUN()--------> Set DUN");
			DialUpDevice dialupdevice = null;
			DialUpEntryProperties dialupentryproperties = null;
			DUNDialingStateXP dundialingstate = new DUNDialingStateXP();
			// A new manager with a DUNDialingStateXP listener replaces any earlier static one.
			dialUpManager = new DialUpManager(dundialingstate);
			DialUpDevice adialupdevice[] = dialUpManager.getDialUpDevices();
			// Takes the first device whose name equals the cached modem name, ignoring case.
			for (int j = 0; j < adialupdevice.length; j++)
			{
				String deviceName = adialupdevice[j].getName();

				boolean b = deviceName.equalsIgnoreCase(modemCheck);
				if (b)
				{
					dialupdevice = adialupdevice[j];
					break;
				}
			}

			// Dial string selecting the primary PDP context
			String formatedPdp = "*98*" + PrimaryPDP + "#";

			// For example, PrimaryPDP "2" gives the dial string "*98*2#".
			dialupentryproperties = new DialUpEntryProperties(formatedPdp, dialupdevice);

			// Each non-empty address turns on its own flag; either DNS server alone turns on
			// specific name servers.
			if (s3 != null && !s3.equals(""))
			{
				dialupentryproperties.setIPAddress(s3);
				dialupentryproperties.setUseSpecificIPAddress(true);
			}
			else
			{
				dialupentryproperties.setUseSpecificIPAddress(false);
			}
			if (s4 != null && !s4.equals(""))
			{
				dialupentryproperties.setIPAddressForDNS(s4);
				dialupentryproperties.setUseSpecificNameServers(true);
			}
			if (s5 != null && !s5.equals(""))
			{
				dialupentryproperties.setIPAddressForSecondaryDNS(s5);
				dialupentryproperties.setUseSpecificNameServers(true);
			}
			// Any null or empty IP or DNS value drops the fixed IP address; DNS servers set just
			// above are kept.
			if (s3 == null || s4 == null || s5 == null)
			{
				dialupentryproperties.setUseDefaultGatewayOnRemoteNetwork(true);
				dialupentryproperties.setUseIPHeaderCompression(true);
				dialupentryproperties.setUseSpecificIPAddress(false);
				dialupentryproperties.setUseSpecificNameServers((s4 != null && !s4.equals("")) || (s5 != null && !s5.equals("")));
			}
			else if (s3.equals("") || s4.equals("") || s5.equals(""))
			{
				// Reached only when all three values are non-null, so equals cannot throw.
				dialupentryproperties.setUseDefaultGatewayOnRemoteNetwork(true);
				dialupentryproperties.setUseIPHeaderCompression(true);
				dialupentryproperties.setUseSpecificIPAddress(false);
				dialupentryproperties.setUseSpecificNameServers(!s4.equals("") || !s5.equals(""));
			}
			// All three encryption requirements are off on every path.
			dialupentryproperties.setRequireEncryptedPassword(false);
			dialupentryproperties.setRequireMicrosoftEncryptedPassword(false);
			dialupentryproperties.setRequireDataEncryption(false);
			dialUpManager.setDialUpEntryProperties(s9, dialupentryproperties);
			dialUpManager.createEntry(s9, dialupentryproperties);
			if (logController != null)
			{
				logController.addLogMsg("event", "info", (new StringBuilder()).append("The DUN name to activated is: ").append(s9).toString());
			}
			System.out.println("dialEntrySynchronous");
			// Blocks until the dial ends; the code below treats 0 as success.
			i = dialUpManager.dialEntrySynchronous(s9, s1, s2);
			String statusMessage=dialUpManager.getErrorMessageForCode(i);
			System.out.println((new StringBuilder()).append("JDUNTrialXP.activateDUN()---> status =").append(i).toString());
			if (i == 0)
			{
				dunActivated = true;
			}
			else
			{
				dunActivated = false;
			}


			// The failure dialog is shown only when a logger was obtained.
			if (logController != null)
			{
				System.out.println("JDUNTrialXP.activateDUN() -- failed");
				logController.addLogMsg("event", "info", (new StringBuilder()).append("The activation status of DUN client is: ").append(dialUpManager.getErrorMessageForCode(i)).toString());
				if (i != 0)
				{
					// For example, code 5 gives the key "JDUN_05", shown together with the
					// library's text for that code.
					s6 = (new StringBuilder()).append("JDUN_0").append(i).toString();
					MessageHandler.getMessageHandler().displayMessage(s6, dialUpManager.getErrorMessageForCode(i));
				}
			}
		}
		catch (LibraryLoadFailedException libraryloadfailedexception)
		{
			// Only a library load failure is caught; the result is then false.
			dunActivated = false;
			if (logController != null)
			{
				logController.addLogMsg("event", "error", "Cannot load JDUN library. Failed to activate DUN client");
			}
		}
		ConstantClass.HeartBeat_Check_for_JDUN=false;
		return dunActivated;
	}

	/**
	 * Hangs up the stored entry if it is connected, then deletes it.
	 */
	public static void closeJDUN()
	{
		if (dialUpManager != null)
		{
			if (dialUpManager.isEntryConnected(entryName))
			{
				dialUpManager.hangUpEntry(entryName);
			}
			dialUpManager.deleteEntry(entryName);
		}
	}

	/**
	 * Keeps the device names accepted by compareModemPorts, using an unstored manager with no
	 * listener. If the library fails to load, the list is empty or partial.
	 */
	public static Vector getDialDevices()
	{
		Vector vector = new Vector();
		System.out.println("JDUNTrialXP.getDialDevices()");
		try
		{
			DialUpDevice adialupdevice[] = (new DialUpManager()).getDialUpDevices();
			for (int i = 0; i < adialupdevice.length; i++)
			{
				if(compareModemPorts(adialupdevice[i].getName()))
				{
					vector.add(adialupdevice[i].getName());
				}
			}

		}
		catch (LibraryLoadFailedException libraryloadfailedexception)
		{
			libraryloadfailedexception.printStackTrace();
		}
		System.out.println((new StringBuilder()).append("# of device = ").append(vector.size()).toString());
		return vector;
	}
	
	
	/**
	 * Same listing with no manufacturer filter; each name is printed.
	 */
	public static Vector getAllDialDevices()
	{
		Vector vector = new Vector();
		System.out.println("JDUNTrialXP.getAllDialDevices()");
		try
		{
			DialUpDevice adialupdevice[] = (new DialUpManager()).getDialUpDevices();
			for (int i = 0; i < adialupdevice.length; i++)
			{
				System.out.println( adialupdevice[i].getName() );
					vector.add(adialupdevice[i].getName());
			}

		}
		catch (LibraryLoadFailedException libraryloadfailedexception)
		{
			libraryloadfailedexception.printStackTrace();
		}
		return vector;
	}

	/**
	 * Exact match against three fixed port names, ignoring case.
	 */
	private static boolean compare(String s)
	{
		String as[] = { "Nera dual port", "Thrane & Thrane EXPLORER port", "Explorer 500 Multiplex Modem" };
		boolean flag = false;
		for (int i = 0; i < as.length; i++)
		{
			if (s.equalsIgnoreCase(as[i]))
			{
				flag = true;
				break;
			}
		}

		return flag;
	}
	/**
	 * The manufacturer name from LaunchPadModel selects which substrings the port name must
	 * contain; any other manufacturer gives false.
	 */
	private static boolean compareModemPorts(String modemPort)
	{
		System.out.println("JDUNTrialXP.compareModemPorts()");
		System.out.println("modem ="+modemPort);
		System.out.println("***********"+LaunchPadModel.getLaunchPadModel().getUtManufactureName());
		boolean modem=false;
		
		
		if ( LaunchPadModel.getLaunchPadModel().getUtManufactureName().equalsIgnoreCase("AddValue") )
			modem= modemPort.contains("Wideye SABRE");
		
		if ( LaunchPadModel.getLaunchPadModel().getUtManufactureName().equalsIgnoreCase("Thrane & Thrane") )
			modem= (modemPort.contains("Thrane & Thrane") || modemPort.contains("Explorer 500"));
		
		
		if ( LaunchPadModel.getLaunchPadModel().getUtManufactureName().equalsIgnoreCase("Nera") )
			modem= (modemPort.contains("Nera dual port"));
		
		return modem;
	}
	/**
	 * Same pattern with longer substrings; the second manufacturer is matched against "TT" instead
	 * of its full name.
	 */
	private static boolean compareModem(String s)
	{
		boolean modem=false;
		
		
		if ( LaunchPadModel.getLaunchPadModel().getUtManufactureName().equalsIgnoreCase("AddValue") )
			modem= s.contains("Wideye SABRE Ethernet Modem port");
		
		if ( LaunchPadModel.getLaunchPadModel().getUtManufactureName().equalsIgnoreCase("TT") )
			modem= (s.contains("Thrane & Thrane EXPLORER port") || s.contains("Explorer 500 Multiplex Modem"));
		
		
		if ( LaunchPadModel.getLaunchPadModel().getUtManufactureName().equalsIgnoreCase("Nera") )
			modem= (s.contains("Nera dual port"));
		
		return modem;
	}
	/**
	 * Lists the filtered devices by hand; this requires LaunchPadModel to supply a manufacturer
	 * name.
	 */
	public static void main(String args[])
	{
		JDUNTrialXP.getDialDevices();
	}
}
