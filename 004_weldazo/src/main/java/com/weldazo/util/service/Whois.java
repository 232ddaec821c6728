/*
 * Runs "ping -r 1" against a given address, reads the process output line by line, and saves the
 * first token that follows a "Route:" token as the IPAddress property in a properties file.
 * pingIPAddress starts the process and hands its standard output to readResult, which calls
 * writeIPAddress once the route token is found. The ping process is destroyed only after
 * readResult returns.
 */
package com.weldazo.util.service;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;
import java.util.StringTokenizer;

public class Whois extends Thread {

	private String traceCmdUnix = null;
	private String route = null;
	private boolean breakLoop = false;
	private String IPAddress = null;

	
	public Whois() {
		traceCmdUnix = "ping -r 1 ";
		route = "Route:";
		breakLoop = false;
	}

	public void pingIPAddress(String ipName) {
		IPAddress = ipName;

		String command = this.traceCmdUnix + ipName;

		try {
			// start ping process
			Process process = null;

				// get process object
				process = Runtime.getRuntime().exec(command);

			// read process i/p stream
			this.readResult(process.getInputStream());

			// destroy ping process
			process.destroy();
		} catch (Exception ex) {
			ex.printStackTrace();
		} // catch ex
	}

	private void readResult(InputStream is) {

		
		String val = null;
	
		boolean routeName=false;
		
		
		
		
		
		BufferedReader br = new BufferedReader(new InputStreamReader(is));

		try {
			// Reading stops at end of stream (readLine returns null), when this Whois thread
			// object is interrupted, or at the return after the first route token.
			while(!this.isInterrupted()) {
				
				if((val = br.readLine()) != null) {
					
						System.out.println(val);
						StringTokenizer tokenInline= new StringTokenizer(val, " "); 
						while(tokenInline.hasMoreTokens()){
							String token=tokenInline.nextToken().trim();
							System.out.println("val =" + token);
							
							// the token after the route marker is the IP address
							if(routeName){
								System.out.println("IP =" + token);
								writeIPAddress(token);
								return;
							}
							
							if(token.equalsIgnoreCase(route)){
								System.out.println("Whois.readResult()"+"~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
								routeName=true;
							}

						}
						
						
					
				
					
				
				} else {
					break;
				}
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		} finally {
			try {
				br.close();
			} catch (IOException ioEx) {
			}

		} //finally

		if (this.isInterrupted() == true) {
			System.out.println("*** Cancelled ***");
		}
	}
	public static void main(String[] args) throws Exception {
		Whois whois = new Whois();
		whois.pingIPAddress("192.168.5.45");
	}
	
	private void writeIPAddress(String IPAddress2) {
		Properties property = new Properties();

		// The relative path is resolved against the working directory, and a missing file is
		// created empty so the load step succeeds.
		String configStr = "com/weldazo/config/NatSettings.properties";

		File configFile = new File(configStr);
		FileInputStream fis = null;
		
		
		
		try {
			if (!configFile.exists())
				configFile.createNewFile();
			fis = new FileInputStream(configFile);

			System.out
					.println("NAT SETTING FILE PATH :: --------- " + configStr);

			if (fis != null) {
				try {
					// Existing properties are loaded first, so storing keeps the other keys and
					// only replaces IPAddress.
					property.load(fis);

					property.setProperty("IPAddress", IPAddress2);
					
					FileOutputStream fos = new FileOutputStream(configStr);
					try {
						property.store(fos, null);
					} finally {
						fos.close();
					}
					
			
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					try {
						fis.close();
					} catch (IOException ioEx) {
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	

} // class
