package com.weldazo.cif.service.connection;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cif.service.PortNumber;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.event.CancelSearchAction;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.ut.ConnectionDetails;
import com.weldazo.ut.EthernetConnectionDetails;
import com.weldazo.ut.SerialConnectionDetails;
import com.weldazo.ut.UTDetails;

import java.awt.Cursor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * Static entry points that pick an interface, open the link through ConnectionFactory, and record
 * the result in the session and the launch pad model.
 */
public class ConnectionHandler 
{
	static com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
    static SessionInfo sessionInfo = securityManager.getSessionInfo();
	private static LaunchPadModel launchPadModel = LaunchPadModel.getLaunchPadModel();
	
	private static final String allInterfaces="";
	private static String s_sInterfaceType=null;
	private static List portList = new ArrayList();
	private static boolean bMACConnManually = false;
	
	public static LogController m_LogController=null;
	
	/** 
	 * This method is used to check for a connection with the UT. 
	 * 
	 * @param sBrand The name of the brand that the UT belongs to.
	 * 
	 * @param sInterface The interface that needs to be checked for a 
	 * connection with the UT.
	 * 
	 */
	
	public static boolean searchUT(String sBrand, String sInterface)
	{
		System.out.println("ConnectionHandler.searchUT()");
		System.out.println("Brand = "+sBrand);
		System.out.println("Interface = "+sInterface);
		boolean connectionEstablished =false;
		List lUTInterFaces = null;
		// A null or empty brand or interface skips the search and returns false without touching
		// the UT details.
		if(sBrand == null|| "".equals(sBrand) || sInterface == null|| "".equals(sInterface))
		{
		}
		else
		{
			UTDetails.getDetails();
			lUTInterFaces= UTDetails.getDetails().getUTInterfaceList();
			Iterator iterator = lUTInterFaces.iterator();
			System.out.println("ConnectionHandler.searchUT()===lUTInterFaces=="+lUTInterFaces.size());
			// Every matching interface is tried in turn until one connects, and that result is
			// returned.
			while(!connectionEstablished && iterator.hasNext())
			{
				ConnectionDetails connectionDetail = (ConnectionDetails)iterator.next();
				System.out.println("InterFace Name = "+connectionDetail.getConnectionName());
				if(connectOnEthernet(sInterface,connectionDetail))
				{
					sessionInfo.setConnectionName(sInterface);
					EthernetConnectionDetails ethernetConnectionDetails = (EthernetConnectionDetails)connectionDetail;
					String conn = ethernetConnectionDetails.getConnectionName();
					String ipAddress = ethernetConnectionDetails.getIpAddress();
					String portNo = ethernetConnectionDetails.getPortNumber();
					UTDetails.getDetails().setConnectionDetail(ethernetConnectionDetails);
					connectionEstablished = connectToUT(conn,ipAddress,portNo);
				}
				else
				{
					System.out.println("getConnectionName ="+connectionDetail.getConnectionName()+",selectedInterface = "+sInterface);
					// USB and Serial entries are interchangeable: either selection matches either
					// entry. "All Interfaces" never reaches this serial branch.
					if(connectionDetail.getConnectionName().equalsIgnoreCase("USB")||connectionDetail.getConnectionName().equalsIgnoreCase("Serial"))
					{
						if(sInterface.equalsIgnoreCase("Serial")|| sInterface.equalsIgnoreCase("USB"))
						{
							sessionInfo.setConnectionName(sInterface);
							SerialConnectionDetails usbConnectionDetails = (SerialConnectionDetails)connectionDetail;
							String conn = usbConnectionDetails.getConnectionName();
							// Serial entries supply the DUN name as the port, and connectToUT maps
							// it to a physical COM port.
							String port = usbConnectionDetails.getDUNName();
							UTDetails.getDetails().setConnectionDetail(usbConnectionDetails);
							connectionEstablished = connectToUT(conn,null,port);
						}
					}
				}
			}
		}
		return connectionEstablished;
	}
	
	private static boolean connectOnEthernet(String selectedInterface, ConnectionDetails connectionDetail){
		
		// Ethernet entries match when either "Ethernet" or "All Interfaces" is selected. Names
		// compare without regard to case.
		return (connectionDetail.getConnectionName().equalsIgnoreCase("Ethernet") && (selectedInterface.equalsIgnoreCase("All Interfaces") || selectedInterface.equalsIgnoreCase("Ethernet")));
		
	}
	
	/** 
	 * This method is used to create a connection with the UT. 
	 * 
	 * @param connName The connection name of the UT.
	 * 
	 * @param ipAddress The IP address of the UT to be connected to.
	 * 
	 * @param portNo The port no. of the UT that needs to be connected to.
	 * 
	 */
	public static boolean connectToUT(String connName, String ipAddress, String portNo)  
	{
	
	    try
        {
            m_LogController = LogController.getLogController();
        }
        catch(IOException ioe)
        {
            ioe.printStackTrace();
        }
		
		System.out.println("ConnectionHandler.connectToUT()");
		
		List componets = null;
		// Clears the actors from the previous link first. The factory registers fresh ones once
		// the new link initializes.
		DisconnectManager.getDisconnectManager().resetActors();
		
		if(launchPadModel.isConnectedToUT()){
			ConnectionFactory.closeConnection();
			System.out.println("ConnectionHandler.connectToUT() Connection closed is false");
		}
		
		ConnectionFactory connectionFactory = new ConnectionFactory();
		UTConnection connection;
		boolean success = true;
		System.out.println("CONN  = "+connName);
		System.out.println("ipAddress  = "+ipAddress);
		System.out.println("portNo  = "+portNo);
		
		try{
			// Bluetooth is handled as serial. Any other name takes the Ethernet path and uses
			// ipAddress.
			if(connName.equalsIgnoreCase("Serial")||connName.equalsIgnoreCase("USB")||connName.equalsIgnoreCase("Bluetooth"))
			{
				s_sInterfaceType="Serial";
				System.out.println("ConnectionHandler.connectToUT()==Serial ->Port ="+portNo);
				String logicPort = portNo;
				// portNo is a logical name here and is mapped to a physical COM port before
				// opening.
				String phyPort=PortNumber.getPortNumberObject().getComPortNumber(logicPort);
				System.out.println("ConnectionHandler.connectToUT()==Serial ->Phy Port ="+phyPort);
				connection = connectionFactory.getConnection(phyPort);
			}
			else
			{
				s_sInterfaceType="Ethernet";
				 connection = connectionFactory.getConnection(ipAddress,portNo);
			}
			
			// A null connection means initialize or the handshake failed. The registered actors
			// are told of the disconnect and then cleared.
			if(connection == null){
				System.err.println("ConnectionHandler.connectToUT()");
				DisconnectManager.getDisconnectManager().notifyAllActors();
				return false;
			}
			else
			{
				System.out.println("ConnectionHandler.connectToUT() connection.isClosed()--->" +connection.isClosed());
				// Cancellation is checked on both sides of the handshake action. A cancel seen at
				// either point closes the link and returns false.
				if(CancelSearchAction.getCancelSearchAction().isUTSearchCancelled()){
					
					ConnectionFactory.closeConnection();
					LaunchPadUI.getLaunchPadUI().updateForUTDisconnection();
					return false;
				}
				System.out.println("ConnectionHandler.connectToUT() Before sending CMD_SEQ_DISCOVER_UT commands");
				ActionManager.getActionManager().performAction("handshake");
				System.out.println("ConnectionHandler.connectToUT() After sending CMD_SEQ_DISCOVER_UT commands");
				
				if(CancelSearchAction.getCancelSearchAction().isUTSearchCancelled()){
					ConnectionFactory.closeConnection();
					LaunchPadUI.getLaunchPadUI().updateForUTDisconnection();
					return false;
				}
			}
			System.out.println("ConnectionHandler.connectToUT() launchPadModel.getBrandName()--->"+launchPadModel.getBrandName());
			System.out.println("ConnectionHandler.connectToUT() launchPadModel.getUtManufactureName()--->"+launchPadModel.getUtManufactureName());
			
			// If the manufacturer or model is null, nothing is saved, the model is not marked
			// connected, and the method returns false.
			if(launchPadModel.getUtManufactureName() != null
					&& launchPadModel.getUtModelName() !=null)
			{
				System.out.println("ConnectionHandler.connectToUT() getUtModelName"+launchPadModel.getUtModelName());
				
                com.weldazo.security.service.SecurityManager securityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
                SessionInfo sessionInfo = securityManager.getSessionInfo();
                System.out.println("connectionName  =  "+connName);
                
                if(connName.equalsIgnoreCase("USB")||connName.equalsIgnoreCase("Serial"))
                {
                	// The session stores the physical port, not the logical name.
                	String phyPort=PortNumber.getPortNumberObject().getComPortNumber(portNo);
                	System.out.println("Logical Name = "+portNo+" ;Physical Port ="+phyPort);
                    sessionInfo.setLastSerialPort(phyPort);
                }
                else
                {
                   
                    sessionInfo.setLastIP(ipAddress);
                    sessionInfo.setLastIPPort(portNo);
                }
                
                // This AddValue model is recorded as Ethernet whatever interface was actually
                // used.
                if(isAVEthernet()){
                	sessionInfo.setInterfaceType("Ethernet");
                }
                else{
                	sessionInfo.setInterfaceType(s_sInterfaceType);
                }
                System.out.println("Int type = "+s_sInterfaceType );
                System.out.println("Port = "+portNo);
                // Persist the session details in the background
                new Thread(){
                	public void run(){
                		try {
        					securityManager.saveSessionInfo();
        				} catch (IOException e) {
        					e.printStackTrace();
        				}
                		
                	}
                }.start();
                // Set only after the session details are stored, so the connected flag implies
                // manufacturer and model were known.
                launchPadModel.setConnectedToUT(true);
                
			} else
			{
				System.out.println("NULL");
				success = false;
			}
		}
		catch(ConnectionException connEx)
		{
			System.out.println("ConnectionHandler.connectToUT() == "+connEx.toString());
			MessageHandler.getMessageHandler();
			MessageHandler.displayMessage(connEx.getMessage());
			launchPadModel.setConnectedToUT(false);
			connEx.printStackTrace();
			success = false;
		}
		return success;
	}
	

	
	/** 
	 * This method is used to create a manual connection with the UT  
	 * when the ip address and port No are known.
	 * 
	 * @param ipAddress The IP address of the UT.
	 * 
	 * @param portNo The port no. of the UT to be connected to.
	 * 
	 */
	public static void connectManually(String ipAddress, String portNo){
		System.out.println("ConnectionHandler.connectManually()");
		
	    if(connectToUT("Ethernet",ipAddress,portNo))
		{
	    	StartupManager.getStartupManager().loadMatchingProfile();
		}
	    else
	    {
		displayUTNotFoundMessage();
		LaunchPadUI.getLaunchPadUI().updateForUTDisconnection();
		LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
	    }
	}
	

	/** 
	 * This method is used to connect manually to the UT 
	 * when the MAC address of the UT is known.
	 * 
	 * @param macAddress The MAC address of the UT that needs to be 
	 * connected to.
	 * 
	 */
	public static void connectManually(String macAddress){
		System.out.println("ConnectionHandler.connectManually() === portID"+macAddress);
		String port = macAddress;
		// The MAC address is used as the logical port name and mapped to a COM port here.
		// connectToUT then maps the result once more.
		port=PortNumber.getPortNumberObject().getComPortNumber(macAddress);
		bMACConnManually = true;
		
		  if(connectToUT("Serial",null,port))
			{
				StartupManager.getStartupManager().loadMatchingProfile();
			}
		    else
		    {
			displayUTNotFoundMessage();
			LaunchPadUI.getLaunchPadUI().updateForUTDisconnection();
			LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		    }
		
	}

	/** 
	 * This method is used to transparently connect to the UT 
	 * over the serial interface.
	 * 
	 * @param port The port to which the UT needs to be transparently connected.
	 * 
	 */
	
	public static void connectTransparently(String port){
		// Closes any current link, then connects over serial without loading a profile or showing
		// an error on failure.
		ConnectionFactory.closeConnection();
		connectToUT("Serial",null,port);
	}
	
	
	public static String getConnectionInterface(){
		
		return s_sInterfaceType;
	}
	
	/** 
	 * This method is used to check if the connected UT is the 
	 * AddValue "Sabre 1" model. 
	 * 
	 * @return Boolean flag for the AddValue Ethernet status.
	 * 
	 */
  public static boolean isAVEthernet(){
    	
	  System.out.println("ConnectionHandler.isAVEthernet()");
	  System.out.println("==="+LaunchPadModel.getLaunchPadModel().getUtManufactureName()+"===");
	  System.out.println("***"+LaunchPadModel.getLaunchPadModel().getUtModelName()+"***");
	boolean flag = false;
	// Requires the manufacturer and model to be set; a null name throws here.
	if(LaunchPadModel.getLaunchPadModel().getUtManufactureName().equalsIgnoreCase("AddValue") &&   LaunchPadModel.getLaunchPadModel().getUtModelName().equalsIgnoreCase("Sabre 1"))
	{
		flag = true;
	}
	
	return flag;
   }
   
   private static void displayUTNotFoundMessage(){
		
		String utnotFoundMessage = "";
		String searchUTLabel = "";
		try{
		Map map = ScreenResourceManager.getScreenElements("ConnectionConfigScreen");
		utnotFoundMessage = (String)map.get("label1");
		searchUTLabel = (String)map.get("message4");
		}catch(FileNotFoundException fileEx){
		}
		JOptionPane.showMessageDialog (
				   LaunchPadUI.getLaunchPadUI().getMainFrame(),
				   utnotFoundMessage,searchUTLabel,JOptionPane.ERROR_MESSAGE,new ImageIcon(        
				    "com/weldazo/startup/resource/images/Error.gif"));
				LaunchPadUI.getLaunchPadUI().notifyDisconnect();

	}
   

}
