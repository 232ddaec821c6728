/*
 * Finds which COM port a named modem uses, and lists the serial ports and modem ports, by running
 * the Windows registry command chosen by regValue through query and scanning its text output line
 * by line. Both modem lookups first find the device class key whose Class value mentions Modem and
 * collect the subkeys listed after it. They then read each subkey's values and take the text from
 * "COM" onward on its AttachedTo line as the port name. getAllControlPorts combines the other two
 * lists. Errors raised while querying are caught, so callers get an empty string or a partial list
 * rather than an exception.
 */
package com.weldazo.cif.service;

import com.weldazo.log.service.LogController;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Vector;

	//The exec() method is used to get the command given as param into its InputStream.
	//Then buffered reader is used to read from the stream in a structured fashion.
	//To match the modem name, the registry values FriendlyName, Model, DriverDesc and
	//ResponsesKeyName are tried in that order.
	//Looks up the COM port a modem is attached to, and lists the serial and modem ports present.
	public class PortNumber
	{
		/**
		 * Shared instance returned by getPortNumberObject; the class keeps no other state, so
		 * every call runs its registry scans afresh.
		 */
		private static PortNumber portNumber= new PortNumber();
		public String getComPortNumber(String modemName)
		{
			try{LogController.getLogController().addLogMsg("event","info","getComPortNumber called Modem name="+modemName);}catch(Exception e){}
			// A name that already starts with "com" in any case, such as "COM4", is taken to be a
			// port and returned untouched, before any trimming; a null name throws here.
			if(modemName.toLowerCase().indexOf("com")==0)
				return modemName;
			// Lowercased once so each later match can look for it as a substring of a lowercased
			// registry line; a name that is empty after trimming matches any line.
			modemName = modemName.trim().toLowerCase();
			try
			{
				// Lists the device class subkeys; only lines that begin with the full key path are
				// kept, which drops values and blank lines from the output.
				InputStream is = query(regValue() +" query HKLM\\SYSTEM\\CurrentControlSet\\Control\\Class");
				BufferedReader ir = new BufferedReader(new InputStreamReader(is));
				String line;
				Vector keyVector = new Vector();
				while ((line = ir.readLine()) != null)
				{
					if(line.indexOf("HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Control\\Class\\")==0)  
						keyVector.addElement(line);
				}
				String key;
				Vector filterValueVector = new Vector();
				boolean foundModem = false;
				// Class keys are scanned in order, and the scan stops after the first one whose
				// output has a line containing both "Class" and "Modem". Within that output, each
				// later line containing the key path is a modem subkey and is collected; the
				// marking line itself is not, because the check at the top runs before the flag is
				// set.
				for(int i=0;i<keyVector.size()&&!foundModem;i++)
				{
					key = (String)keyVector.get(i);
					is = query(regValue()+" query "+key);
					ir = new BufferedReader(new InputStreamReader(is));
					while ((line = ir.readLine()) != null)
					{
						if(foundModem&&line.indexOf(key)>=0)
						{
							filterValueVector.addElement(line);
						}
						if(line.indexOf("Class")>=0&&line.indexOf("Modem")>=0)
						{
							foundModem=true;
						}
					}
				}
				// Each of the four passes below runs only when every earlier pass matched nothing,
				// so the first registry value that names the modem decides the candidates. Within
				// a pass, only the first line mentioning the value name is compared, and then the
				// loop breaks.
				Vector foundKeysForSpecifiedModem = new Vector();
				for(int i = 0; i<filterValueVector.size();i++)
				{
					key = (String)filterValueVector.get(i);
					is = query(regValue()+" query "+key+" /v FriendlyName");
					ir = new BufferedReader(new InputStreamReader(is));
					while ((line = ir.readLine()) != null)
					{
						if(line.indexOf("FriendlyName")>=0)
						{
								// For modemName "usb modem", a line "    FriendlyName    REG_SZ
								// USB Modem #2", once lowercased, contains it, so the key is kept.
								if(line.toLowerCase().indexOf(modemName)>=0)
								{
									foundKeysForSpecifiedModem.addElement(key);
								}
								break;
						}
					}
				}
				if(foundKeysForSpecifiedModem.size()==0)
				{
					for(int i = 0; i<filterValueVector.size();i++)
					{
						key = (String)filterValueVector.get(i);
						is = query(regValue()+" query "+key+" /v Model");
						ir = new BufferedReader(new InputStreamReader(is));
						while ((line = ir.readLine()) != null)
						{
							if(line.indexOf("Model")>=0)
							{
									if(line.toLowerCase().indexOf(modemName)>=0)
									{
										foundKeysForSpecifiedModem.addElement(key);										
									}
									break;
							}
						}
					}				
				}
				if(foundKeysForSpecifiedModem.size()==0)
				{
					for(int i = 0; i<filterValueVector.size();i++)
					{
						key = (String)filterValueVector.get(i);
						is = query(regValue()+" query "+key+" /v DriverDesc");
						ir = new BufferedReader(new InputStreamReader(is));
						while ((line = ir.readLine()) != null)
						{
							if(line.indexOf("DriverDesc")>=0)
							{
									if(line.toLowerCase().indexOf(modemName)>=0)
									{
										foundKeysForSpecifiedModem.addElement(key);
									}
									break;
							}
						}
					}				
				}
				if(foundKeysForSpecifiedModem.size()==0)
				{
					for(int i = 0; i<filterValueVector.size();i++)
					{
						key = (String)filterValueVector.get(i);
						is = query(regValue()+" query "+key+" /v ResponsesKeyName");
						ir = new BufferedReader(new InputStreamReader(is));
						while ((line = ir.readLine()) != null)
						{
							if(line.indexOf("ResponsesKeyName")>=0)
							{
									if(line.toLowerCase().indexOf(modemName)>=0)
									{
										foundKeysForSpecifiedModem.addElement(key);
									}
									break;
							}
						}
					}				
				}
				// Candidates are tried in the order found, and the first whose AttachedTo line
				// holds "COM" wins. Both tests use > 0, so a match at the very start of the line
				// is not counted. Value lines are indented, e.g. "    AttachedTo    REG_SZ
				// COM3", which yields "COM3".
				int i=0;
				for(i = 0; i<foundKeysForSpecifiedModem.size();i++)
				{
					key = (String)foundKeysForSpecifiedModem.get(i);
					is = query(regValue()+" query "+key+" /v AttachedTo");
					ir = new BufferedReader(new InputStreamReader(is));
					while ((line = ir.readLine()) != null)
					{
						if(line.indexOf("AttachedTo")>0)
						{
							if(line.indexOf("COM")>0)
							{
								String portName = line.substring(line.indexOf("COM"));
								portName=portName.trim();
								try{LogController.getLogController().addLogMsg("event","info","Corresponding port number for modem device is="+portName);}catch(Exception e){}
		
								return portName;
							}
						}
					}
				}
			}
			catch(Exception e)
			{
				// A failure while running or reading a query gives the same empty result as
				// finding no port, so callers cannot tell the two apart.
				return "";
			}
			return "";
		}
		/**
		 * Reads every value under the SERIALCOMM device map, whose data is a port name, and
		 * returns those names in output order; if a query fails, the ports gathered so far are
		 * returned.
		 */
		public Vector getAllPortsPresent()
		{
			try{
			LogController.getLogController().addLogMsg("event","info","Devan: Getting all ports present");
			}catch (Exception e) {
			}
			Vector allComPorts= new Vector();
			try
			{
				InputStream	is = query(regValue() +" query HKLM\\HARDWARE\\DEVICEMAP\\SERIALCOMM\\ /s");
				BufferedReader	br	= new BufferedReader (new InputStreamReader(is));
				String line;
				while ((line = br.readLine()) != null)
				{
					// Skips the key header line and any line without "COM"; for a kept line such
					// as "    \Device\Serial0    REG_SZ    COM1", the trimmed text from the first
					// "COM" onward is "COM1".
					if((line.indexOf("HKEY_LOCAL_MACHINE\\HARDWARE\\DEVICEMAP\\SERIALCOMM\\")>=0)||(!(line.indexOf("COM")>=0)))continue;
					try{LogController.getLogController().addLogMsg("event","info",line.substring(line.indexOf("COM")).trim());}catch(Exception e){}

					// Unlike the call above, this log call has no try of its own, so if it throws,
					// the outer catch ends the scan and the port on this line is not added.
					LogController.getLogController().addLogMsg("debug","info",getClass().getName()+":"+line.substring(line.indexOf("COM")).trim());
					allComPorts.addElement(line.substring(line.indexOf("COM")).trim());
				}
			}
			catch(Exception e)
			{
			}
			return allComPorts;
		}
		/**
		 * Finds the modem class the same way as getComPortNumber, but keeps every modem subkey
		 * that has a Model value instead of matching a name, then adds the COM port of each key
		 * that has one; if a query fails, the ports found so far are returned.
		 */
		public Vector getAllModemPortsPresent()
		{
			try{LogController.getLogController().addLogMsg("event","info","Devan: Get all modem ports present");}catch(Exception e){}
			Vector allModemPorts= new Vector();
			try
			{
				InputStream is = query(regValue() +" query HKLM\\SYSTEM\\CurrentControlSet\\Control\\Class");
				BufferedReader ir = new BufferedReader(new InputStreamReader(is));
				String line;
				Vector keyVector = new Vector();
				while ((line = ir.readLine()) != null)
				{
					if(line.indexOf("HKEY_LOCAL_MACHINE\\SYSTEM\\CurrentControlSet\\Control\\Class\\")==0)  
						keyVector.addElement(line);
				}
				String key;
				Vector filterValueVector = new Vector();
				boolean foundModem = false;
				for(int i=0;i<keyVector.size()&&!foundModem;i++)
				{
					key = (String)keyVector.get(i);
					is = query(regValue()+" query "+key);
					ir = new BufferedReader(new InputStreamReader(is));
					while ((line = ir.readLine()) != null)
					{
						if(foundModem&&line.indexOf(key)>=0)
							filterValueVector.addElement(line);
						if(line.indexOf("Class")>=0&&line.indexOf("Modem")>=0)
						{
							foundModem=true;
						}
					}
				}
				Vector foundKeysForSpecifiedModem = new Vector();
										
				for(int i = 0; i<filterValueVector.size();i++)
				{
					key = (String)filterValueVector.get(i);
					is = query(regValue()+" query "+key+" /v Model");
					ir = new BufferedReader(new InputStreamReader(is));
					while ((line = ir.readLine()) != null)
					{
						// The first line naming Model is enough; its data is not compared with
						// anything.
						if(line.indexOf("Model")>0)
						{
							foundKeysForSpecifiedModem.addElement(key);
							break;
						}
					}
				}								
				for(int i=0;i<foundKeysForSpecifiedModem.size();i++)
				{
					key = (String)foundKeysForSpecifiedModem.get(i);
					is = query(regValue()+" query "+key+" /v AttachedTo");
					ir = new BufferedReader(new InputStreamReader(is));
					while ((line = ir.readLine()) != null)
					{
						if(line.indexOf("AttachedTo")>0)
						{
							if(line.indexOf("COM")>0)
							{
								String portName = line.substring(line.indexOf("COM"));
								portName=portName.trim();
								try{LogController.getLogController().addLogMsg("event","info",portName);}catch(Exception e){}
								LogController.getLogController().addLogMsg("debug","info",getClass().getName()+":"+portName);
								allModemPorts.addElement(portName);
								// The break takes at most one port per modem key, so two modems
								// attached to the same port add that name twice.
								break;
							}
						}
					}						
				}
			}
			catch(Exception e)
			{
			}
			return allModemPorts;
		}
		/**
		 * Returns the serial ports that are not modem ports: all [COM1, COM3] minus modems [COM3]
		 * gives [COM1]. The result is the same Vector that getAllPortsPresent built.
		 */
		public List getAllControlPorts()
		{
			Vector allPorts = getAllPortsPresent();
			Vector controlPorts = getAllModemPortsPresent();

			for(int i=0;i<controlPorts.size();i++)
				allPorts.remove(controlPorts.get(i));
			for (int i=0;i<allPorts.size();i++)
			{
			}
			return allPorts;
		}
		
		public static PortNumber getPortNumberObject()
		{
			return portNumber;
		}	
		public static void main(String[] args)
		{
		}
		/**
		 * Runs the command, reads all its output into memory, then closes its streams and ends it.
		 */
		private InputStream query(String command) throws IOException
		{
			Process p = Runtime.getRuntime().exec(command);
			try
			{
				// Copying the output into a ByteArrayInputStream is what lets callers keep reading
				// after the finally block closes the pipes and destroys the process.
				return new ByteArrayInputStream(p.getInputStream().readAllBytes());
			}
			finally
			{
				try{p.getInputStream().close();}catch(Exception e){}
				try{p.getOutputStream().close();}catch(Exception e){}
				try{p.getErrorStream().close();}catch(Exception e){}
				p.destroy();
			}
		}
		/**
		 * Chooses the registry tool by OS name: "reg" when os.name contains "Vista" or "Windows
		 * 7", otherwise "readreg". Every query in this class starts its command with this result.
		 */
		public String regValue(){
			String  osName = System.getProperty("os.name");

			if(osName.contains("Vista") || osName.contains("Windows 7")){
				return "reg";}
				return "readreg";
		}
	}
