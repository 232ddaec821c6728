/*
 * Builds, dials and removes one dial-up entry through the JDUN DialUpManager for the terminal's
 * modem. The modem name is cached in ModemHolder: when it is empty, activateDUN or initializeDUN
 * asks ModemFinder to pick one from the device list using the terminal serial number, and later
 * calls reuse the stored name. Both methods create a DialUpManager and store it, with the entry
 * name, in static fields that closeJDUN, hangJDUN and delete_JDUN read later. Those three skip
 * their work while dialUpManager is still null. activateDUN holds
 * ConstantClass.HeartBeat_Check_for_JDUN true while it runs and sets it back to false on both of
 * its normal return paths.
 */
package com.weldazo.cnm.service;

import com.jpackages.jdun.DialUpDevice;
import com.jpackages.jdun.DialUpEntryProperties;
import com.jpackages.jdun.DialUpManager;
import com.jpackages.jdun.LibraryLoadFailedException;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.ut.UTDetails;

import java.io.IOException;
import java.util.Vector;

// Referenced classes of package com.weldazo.cnm.service:
//            DUNDialingState, ModemFinder, ModemHolder

public class JDUNTrial
{
	
	/**
	 * Result of this instance's last dial; true only when dialEntrySynchronous returned 0.
	 */
	private boolean dunActivated;
	/**
	 * Name of the entry set by the last activateDUN or initializeDUN call; closeJDUN relies on it,
	 * so one of those must run first.
	 */
	public static String entryName;
	/**
	 * Replaced by every activateDUN or initializeDUN call, so closeJDUN and delete_JDUN act
	 * through the most recent manager.
	 */
	public static DialUpManager dialUpManager;
	static
	{
	    // Runs once at class load, before this class builds any DialUpManager.
	    DialUpManager.setRegistrationKey("YOUR-JDUN-REGISTRATION-KEY");
	    entryName = "";
	    dialUpManager = null;
	}
	public JDUNTrial()
	{
		dunActivated = false;
	}

	/**
	 * s is only printed; s1 and s2 are the dial credentials; s3, s4 and s5 are optional IP,
	 * primary DNS and secondary DNS addresses, where null or "" means unset. Returns true only
	 * when the dial returns 0, and false when no modem is found or the library fails to load.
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
			// If the logger lookup fails, logController stays null; every log call below checks
			// for null, so activation goes on without logging.
			logController = LogController.getLogController();
		}
		catch (IOException ioexception)
		{
			ioexception.printStackTrace();
		}
		int i = 0;

		// Only the password s2 is masked in this trace.
		System.out.println((new StringBuilder()).append("apnName=").append(s).append(";username=").append(s1).append("PWD = ").append("****").append(";IP=").append(s3).append("primaryDNS =").append(s4).append("secondaryDNS = ").append(s5).append("PrimayPDPId=").append(PrimaryPDP).toString());
		String s9 = "Inmarsat LaunchPad Connection";
		entryName = s9;
		// The serial number is read from LaunchPadModel here, while initializeDUN reads it from
		// UTDetails.
		String cgsnID = LaunchPadModel.getLaunchPadModel().getUtSerialNumber();
		System.out.println((new StringBuilder()).append("cgsnID =").append(cgsnID).toString());
		ModemFinder modemfinder = new ModemFinder();
		String modemCheck = ModemHolder.getModemName();

		// A search runs only when no name is cached; getDialDevices filters candidates by
		// manufacturer first. An empty result is cached as well, so the next call searches again.
		if (modemCheck.equals(""))
		{
			modemCheck = modemfinder.searchModem(getDialDevices(), cgsnID);
			ModemHolder.setModemName(modemCheck);
		}
		if (modemCheck.equals(""))
		{
			// A name that is still empty means no modem: JDUN_0001 is shown and the heartbeat flag
			// is cleared before returning.
			MessageHandler.displayMessage("JDUN_0001");
			ConstantClass.HeartBeat_Check_for_JDUN=false;
			return false;
		}


		try
		{
			System.out.println("JDUNTrial.activateDUN()--------> Set DUN");
			DialUpDevice dialupdevice = null;
			DialUpEntryProperties dialupentryproperties = null;
			DUNDialingState dundialingstate = new DUNDialingState();
			// A fresh manager with a DUNDialingState listener replaces any earlier static one.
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

			// With PrimaryPDP "1", the dial string is "*98*1#".
			dialupentryproperties = new DialUpEntryProperties(formatedPdp, dialupdevice);

			// Each non-empty address turns on its matching flag; the two DNS checks are separate,
			// so either server alone turns on specific name servers.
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
			// If any of IP, primary DNS or secondary DNS is null or empty, the fallback clears
			// the specific IP flag and overrides the IP setting above; DNS servers set above are
			// kept. For example, an empty IP with both DNS servers given dials with those DNS
			// servers.
			if (s3 == null || s4 == null || s5 == null)
			{
				dialupentryproperties.setUseDefaultGatewayOnRemoteNetwork(true);
				dialupentryproperties.setUseIPHeaderCompression(true);
				dialupentryproperties.setUseSpecificIPAddress(false);
				// The null test short-circuits before equals, so a null DNS value cannot throw
				// here.
				dialupentryproperties.setUseSpecificNameServers((s4 != null && !s4.equals("")) || (s5 != null && !s5.equals("")));
			}
			else if (s3.equals("") || s4.equals("") || s5.equals(""))
			{
				// This branch is reached only when all three values are non-null, so equals is
				// called on them directly.
				dialupentryproperties.setUseDefaultGatewayOnRemoteNetwork(true);
				dialupentryproperties.setUseIPHeaderCompression(true);
				dialupentryproperties.setUseSpecificIPAddress(false);
				dialupentryproperties.setUseSpecificNameServers(!s4.equals("") || !s5.equals(""));
			}
			// The three encryption requirements are turned off whichever branch ran.
			dialupentryproperties.setRequireEncryptedPassword(false);
			dialupentryproperties.setRequireMicrosoftEncryptedPassword(false);
			dialupentryproperties.setRequireDataEncryption(false);
			// The properties are set under the entry name, then the entry is created with the same
			// name and properties.
			dialUpManager.setDialUpEntryProperties(s9, dialupentryproperties);
			dialUpManager.createEntry(s9, dialupentryproperties);
			if (logController != null)
			{
				logController.addLogMsg("event", "info", (new StringBuilder()).append("The DUN name to activated is: ").append(s9).toString());
			}
			System.out.println("dialEntrySynchronous");
			// Blocks until the dial ends; the code below treats 0 as success and passes any other
			// value to getErrorMessageForCode for text.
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

			if (i != 0)
			{
				// Builds a message key from the code; for example, code 5 gives "JDUN_05".
				s6 = (new StringBuilder()).append("JDUN_0").append(i).toString();
			}
			if (logController != null)
			{
				logController.addLogMsg("event", "info", (new StringBuilder()).append("The activation status of DUN client is: ").append(dialUpManager.getErrorMessageForCode(i)).toString());
				if (i != 0)
				{
					s6 = (new StringBuilder()).append("JDUN_0").append(i).toString();
				}
			}
		}
		catch (LibraryLoadFailedException libraryloadfailedexception)
		{
			// Only a library load failure is caught here; the method then returns false.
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
	 * Hangs up the entry if it is connected, then deletes it, using the name and manager left by
	 * the last setup call.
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
	 * Returns device names that compareModemPorts accepts for the terminal's manufacturer. It uses
	 * a separate manager with no listener, which is not stored. If the library fails to load, the
	 * Vector returned is empty or partial.
	 */
	public static Vector getDialDevices()
	{
		Vector vector = new Vector();
		System.out.println("JDUNTrial.getDialDevices()");
		try
		{
			com.jpackages.jdun.DialUpDevice adialupdevice[] = (new DialUpManager()).getDialUpDevices();
			for (int i = 0; i < adialupdevice.length; i++)
			{
				if(compareModemPorts(adialupdevice[i].getName()))
				{
					vector.add(adialupdevice[i].getName());
				}
			}

		}
		catch (com.jpackages.jdun.LibraryLoadFailedException libraryloadfailedexception)
		{
			libraryloadfailedexception.printStackTrace();
		}
		System.out.println((new StringBuilder()).append("# of device = ").append(vector.size()).toString());
		return vector;
	}
	
	
	/**
	 * Lists every device without filtering by manufacturer, printing each name as it is added.
	 */
	public static Vector getAllDialDevices()
	{
		Vector vector = new Vector();
		System.out.println("JDUNTrial.getAllDialDevices()");
		try
		{
			com.jpackages.jdun.DialUpDevice adialupdevice[] = (new DialUpManager()).getDialUpDevices();
			for (int i = 0; i < adialupdevice.length; i++)
			{
				System.out.println( adialupdevice[i].getName() );
					vector.add(adialupdevice[i].getName());
			}

		}
		catch (com.jpackages.jdun.LibraryLoadFailedException libraryloadfailedexception)
		{
			libraryloadfailedexception.printStackTrace();
		}
		return vector;
	}

	/**
	 * True when s equals one of the three fixed port names, ignoring case.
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
	 * Prepares the entry without dialling: finds the modem, creates the entry with dynamic
	 * addressing, then hangs it up if it is connected. Returns the result of createEntry, or false
	 * when no modem is found or the library fails to load.
	 */
	public boolean initializeDUN(String apnName, String primaryPDPId)
	{
		System.out.println("Entering initialize DUN");
		String msgCode = "";
		DialUpDevice dundevice = null;
		DialUpEntryProperties dup2 = null;
		boolean status = false;
		// This local shadows the static field, so the next line copies the value into the field
		// for closeJDUN and delete_JDUN.
		String entryName = "Inmarsat LaunchPad Connection";
		JDUNTrial.entryName=entryName;
		String cgsnId = UTDetails.getDetails().getUtIdentification().getSerialNumber();
		ModemFinder modemFinder = new ModemFinder();
		String modemCheck = ModemHolder.getModemName();
		if (modemCheck.equals(""))
		{
			System.out.println("modem name and cgsnId = " + modemCheck + " "+ cgsnId);
			// Unlike activateDUN, this search covers the full device list with no manufacturer
			// filter.
			modemCheck = modemFinder.searchModem(getAllDialDevices(), cgsnId );
			System.out.println("modem name and cgsnId = " + modemCheck + " " + cgsnId);
			ModemHolder.setModemName(modemCheck);
		}
		if (modemCheck.equals(""))
		{
			System.out.println("JDUNTrial.initializeDUN()==returning no modem available");
			return false;
		}
		try
		{		 
			DUNDialingState dundialingstate = new DUNDialingState();
			dialUpManager = new DialUpManager(dundialingstate);
			DialUpDevice[] dialUpDevices = null;
			System.out.println("JDUNTrial.initializeDUN()-- delete DUN");


			dialUpDevices = dialUpManager.getDialUpDevices();
			for (int i = 0; i < dialUpDevices.length; i++)
			{
				String modemName = dialUpDevices[i].getName();
				boolean b = modemName.equalsIgnoreCase(modemCheck);
				if (b)
				{
					dundevice = dialUpDevices[i];
					break;
				}
			}

			String mobileNumber = "*98*" + primaryPDPId + "#";
			dup2 = new DialUpEntryProperties(mobileNumber, dundevice);
			
			// The server assigns the IP address and name servers; no caller-supplied addresses are
			// used.
			dup2.setUseSpecificIPAddress(false);
			dup2.setUseDefaultGatewayOnRemoteNetwork(true);
			dup2.setUseIPHeaderCompression(true);
			dup2.setUseSpecificIPAddress(false);
			dup2.setUseSpecificNameServers(false);
			dup2.setRequireEncryptedPassword(false);
			dup2.setRequireMicrosoftEncryptedPassword(false);
			dup2.setRequireDataEncryption(false);
			dialUpManager.setDialUpEntryProperties(entryName, dup2);
			boolean dunCreated = dialUpManager.createEntry(entryName, dup2);
			System.out.println("Create Entry = " + dunCreated);
			status = dunCreated;
			// The entry is left in place but disconnected; closeJDUN or delete_JDUN removes it.
			hangJDUN(entryName);
		}

		catch (com.jpackages.jdun.LibraryLoadFailedException libraryloadfailedexception)
		{
			status = false;
		}
		return status;
	}
	
	/**
	 * Hangs up only; the entry itself is kept.
	 */
	private static void hangJDUN(String entryName)
	{
		if (dialUpManager != null)
		{
			if (dialUpManager.isEntryConnected(entryName))
			{
				dialUpManager.hangUpEntry(entryName);
			}
		}
	}
	
	/**
	 * Like closeJDUN, but takes the entry name as an argument and prints a notice when no manager
	 * exists.
	 */
	public static void delete_JDUN(String entryName)
	{
		if (dialUpManager != null)
		{
			if (dialUpManager.isEntryConnected(entryName))
			{
				dialUpManager.hangUpEntry(entryName);
			}
			
			dialUpManager.deleteEntry(entryName);
		}
		else
		{
			System.out.println("Dialup Manager null");
		}
	}
	/**
	 * Runs initializeDUN by hand with PDP id "1", giving the dial string "*98*1#".
	 */
	public static void main(String args[])
	{
		JDUNTrial jdun = new JDUNTrial();
		jdun.initializeDUN("Inmarsat LaunchPad Connection","1");
	}
	
	/**
	 * Picks a substring test by the manufacturer name in LaunchPadModel and applies it to the
	 * device name. The three names compared are distinct, so at most one test runs; any other
	 * manufacturer gives false.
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
	 * Follows the compareModemPorts pattern with longer port-name substrings; the second
	 * manufacturer is matched against "TT" here instead of its full name.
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
}
