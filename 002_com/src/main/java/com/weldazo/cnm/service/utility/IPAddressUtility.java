package com.weldazo.cnm.service.utility;

import com.weldazo.log.service.LogController;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * This class is basically a utility class.  to get the IP address of the machine 
 * this IP address can be used to identify whether the given IP address belogs to 
 * the given primary context or not.
 * 
 */
public class IPAddressUtility {

	/** This is the handle of log controller instance. */
	private LogController m_logController ;

	/**
	 * The default constructor. Creates instance of LogController.
	 */
	public IPAddressUtility(){
		// On IOException the logger field stays null.
		try{
			m_logController = LogController.getLogController() ;
		}catch (IOException ex){
			//We are ignoring the Exception...
		}
	}
	
	/**
	 * Collects every non-loopback address of every interface, both IPv4 and IPv6. Returns an empty
	 * array if the interfaces cannot be listed.
	 */
	private static InetAddress[] getLocalAddresses()
	{
	    Enumeration ifaces;
	    try
	    {      
	    	ifaces = NetworkInterface.getNetworkInterfaces();
	    } catch(SocketException e)
	    {
	    	/**
	    	 *  It means, Unable to retrieve network interfaces. It means 
	    	 *  no network installed or running. Hence, return empty array 
	    	 * */
	    	return new InetAddress[0];
	    }
	    List list = new ArrayList();
	    
	    while(ifaces.hasMoreElements()){
	    	NetworkInterface iface = (NetworkInterface) ifaces.nextElement();
	    	Enumeration addresses = iface.getInetAddresses();
	    	while(addresses.hasMoreElements()){
	    		InetAddress iAddr =  (InetAddress)addresses.nextElement();
	    		if(!iAddr.isLoopbackAddress()){
	    			list.add(iAddr);
	    		}
	    	}
	    }
	    return (InetAddress[])list.toArray( new InetAddress[list.size()] );
	}
	
	/**
	 * This <code> isMyPDPContext </code> method checks whether the given IP address
	 * is assigned to the same machine or not.
	 * 
	 * @param IP IP address of PDP Id
	 * @return True is return if the IP address belongs to the same machine.
	 */
	public boolean isMyPDPContext(String IP){
		String ipAddress ="";
		boolean flag = false;
		try{
			InetAddress[] inetAddress = getLocalAddresses();
			for (int i = 0;i<inetAddress.length; i++){
				InetAddress addr =  inetAddress[i];
				ipAddress = addr.getHostAddress(); 
				if (ipAddress.trim().equals(IP.trim()) ){
					flag =true;
					System.out.println("The IPAddress of PDPContext id is  and  Local machine ip is same ");
					if (m_logController != null) {
						m_logController.addLogMsg("event","info","The IP address of the PDP Id is "+IP);
						m_logController.addLogMsg("event","info","The IP address of the Machine is "+ipAddress);
					}
					break;
				}
				// Each non-matching address is logged here. The matching one is logged just before
				// the break.
				if (m_logController != null)
					m_logController.addLogMsg("event","info","The IP address of the Machine is "+ipAddress);
			}
		}catch( Exception e){			
			System.out.println("Failed to get Local machine IP address");
			if (m_logController != null)
				m_logController.addLogMsg("event","info","Failed to get Local machine IP address");
		}
		
		// False when nothing matches or when any exception was caught.
		return flag;
		
	}
	
	public static void main(String[] args) {
		IPAddressUtility obj = new IPAddressUtility();
		// The argument is only compared as text and is never parsed.
		obj.isMyPDPContext("111.222.333.444");
	}
	
	/**
	 * This <code> getIPAddress </code>method gives you the IP address of the
	 * local machine.
	 * 
	 * @return String This method will return the string type of IP address of the local
	 * machine
	 */
	public String getIPAddress(){
		String ipAddress ="";
		try {
			// Unlike getLocalAddresses, the address resolved from the host name may be a loopback
			// address.
			InetAddress addr =  InetAddress.getLocalHost();
			
	        // Get IP Address
	        byte[] ipAddr = addr.getAddress();
	     
	        //Convert to dot representation
	        for (int i=0; i<ipAddr.length; i++) {
	            // An IPv6 host gives sixteen dot-separated numbers here.
	            if (i > 0) {
	            	ipAddress +=".";
	            }
	            // Masking turns the signed byte into 0-255, so byte -64 becomes 192.
	            ipAddress += ipAddr[i]&0xFF;
	        }
	       return ipAddress;
		}catch( UnknownHostException e){			
			System.out.println("Failed to get Local machine IP address");
		}
		
		// Returns an empty string when the host name cannot be resolved.
		return ipAddress;
		
	}
	
	
	
}
