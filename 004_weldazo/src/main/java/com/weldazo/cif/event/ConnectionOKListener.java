/*
 * Handles the buttons of the manual connection dialog. With LAN selected, OK checks the four IP
 * octets and then the port, stopping at the first bad field to show an error and clear that field.
 * When all fields pass, it closes the dialog and connects through a SwingWorker using the joined
 * address. With serial selected, it only checks that a port name was given. Cancel closes the
 * dialog and Help opens the manual connect help.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.connection.ConnectionHandler;
import com.weldazo.cif.ui.ConnectionConfigScreen;
import com.weldazo.cnm.service.utility.SwingWorker;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.startup.ui.SelectUTScreen;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

/**
 *<b>Description</b><br><br>
 * This Class is working as a Listener for OK Button.<br>
 */
public class ConnectionOKListener implements ActionListener
{
    
    private  String	 				m_smyAliasName			= "ConnectionConfigHelpListener";
    ConnectionConfigScreen     objConfigScreen 	= null;
    String				       errorIcon = "com/weldazo/startup/resource/images/Error.gif";
    String text1 = "";
    String text2 = "";
    String text3 = "";
    String text4 = "";
    javax.swing.JTextField objTextField = null;
    /**
     * Public and static, so the result of the last check is visible outside this class; true means
     * every field checked so far passed.
     */
    public static boolean statusChk=true;
    String errMessage = "";
    String message2 = "";
    Map mapp = null;


    @Override
    public void actionPerformed(ActionEvent ae) {
    	System.out.println("ConnectionOKListener.actionPerformed()");
           objConfigScreen         = new ConnectionConfigScreen();

    	    Object srcObject 	= ae.getSource();

//   Action Performed for OK Button
       if (srcObject.equals(ConnectionConfigScreen.s_OKButton)){
    	 System.out.println("ConnectionOKListener.actionPerformed()== user clicked on OK button ");
    	 // Records that the dialog was not cancelled before the checks start.
    	 ConnectionConfigScreen.m_bIsCancelClicked     = false; 
    	 String PortID          	="";
    	 String IPAddress        = null;
    	 
    	    // The error texts come from the screen resources; if that file is missing, built-in
    	    // English texts are used instead.
    	    try {
	  	   	   mapp = ScreenResourceManager.getScreenElements("ConnectionConfigScreen");
		   	   errMessage = (String)mapp.get("errMessage");
		   	   message2 = (String)mapp.get("message4");
	  	   	}
			catch (FileNotFoundException e) {
					errMessage = "IP or port address is Invalid";
					message2 = "Error";
			}
//			If LAN radio button is selected....
       		
       	   if (ConnectionConfigScreen.s_LANRadioButton.isSelected()){
    	       System.out.println("ConnectionOKListener.actionPerformed()== LANRadioButton is Selected");
    		   text1 = ConnectionConfigScreen.getScreen().getFirstIPOctet();
       		   // objTextField follows the field being checked, so on failure the error path clears
       		   // and focuses exactly that field.
       		   objTextField = ConnectionConfigScreen.s_PortTextField1;
       	       // Each later check runs only if all earlier ones passed. For example, octets 10,
       	       // 300, 5, 1 stop at the second octet, which is then cleared.
       	       statusChk = validate(text1);
       	       if(statusChk)
       	       {
				   text2= ConnectionConfigScreen.getScreen().getSecondIPOctet();
				   objTextField = ConnectionConfigScreen.s_PortTextField2;
				   statusChk = validate(text2);
               }
               
               if(statusChk)
               {
				   text3= ConnectionConfigScreen.getScreen().getThirdIPOctet();
				   objTextField = ConnectionConfigScreen.s_PortTextField3;
				   statusChk = validate(text3);
               }
               
               if(statusChk)
               {
				   text4= ConnectionConfigScreen.getScreen().getFourthIPOctet();
				   objTextField = ConnectionConfigScreen.s_PortTextField4;
				   statusChk = validate(text4);
               }
               
               if(statusChk)
               {
				   PortID = ConnectionConfigScreen.getScreen().getPortNumber();
				   objTextField = ConnectionConfigScreen.s_PortAddTextField;
				   statusChk = validatePortNumber(PortID);
               }
              
              if(statusChk){
              IPAddress = text1+"."+text2+"."+text3+"."+text4;
              PortID = ConnectionConfigScreen.getScreen().getPortNumber();
              System.out.println(IPAddress);
              }
     		  
     		   if(!statusChk){
			   		JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
							errMessage,
							message2,
            			JOptionPane.INFORMATION_MESSAGE,
            			new ImageIcon(ResourceManager.getResourceManager().getResourceURL(errorIcon))); 
					objTextField.setText("");
					objTextField.grabFocus();
					return;
		   	   } else { 
			   System.out.println("dispose both the dialogs ");
	           	   ConnectionConfigScreen.getScreen().disposeDialog(); 
	           	   // Copied into final locals so that the anonymous SwingWorker can read them.
	           	   final String IPAddress1 = IPAddress;
	           	   final String PortID1 = PortID;
		       	   (new SwingWorker() { 
		           	   // Sets the wait cursor, closes any open UT selection dialog, switches the
		           	   // launch pad to searching and then connects manually.
		           	   protected Object construct() throws Exception {
		           	        LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
    	           	   	    System.out.println("SwingWorker.construct()");
		   		   			if(SelectUTScreen.getJDialog() != null) {
			   	   		   		SelectUTScreen.dispose();	
		                	}
                			LaunchPadUI.getLaunchPadUI().updateForUTSearching();
                   			ConnectionHandler.connectManually(IPAddress1,PortID1); 
	             		return null;
		             	} }).start();
       	   } // END IF IPAddress Validation
       	   } // END IF LAN Radio Button
//  Serial Radio Button.
        else{
       	 	
            System.out.println("ConnectionOKListener.actionPerformed()== Serial RadioButton is Selected");
			final String sSerialPort = ConnectionConfigScreen.getScreen().getSerialPort();
            // A blank or all-space port name shows the error and keeps the dialog open.
            if(sSerialPort.trim().equalsIgnoreCase("")){
                JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
							errMessage,
							message2,
              				JOptionPane.INFORMATION_MESSAGE,
              				new ImageIcon(ResourceManager.getResourceManager().getResourceURL(errorIcon)));                                                                                                                                   
              return;            
            }
            else{
            // Runs the same steps as the LAN path, but closes the UT selection dialog before
            // setting the wait cursor.
            ConnectionConfigScreen.getScreen().disposeDialog(); 
            (new SwingWorker() { 
              protected Object construct() throws Exception {
            		if(SelectUTScreen.getJDialog() != null) {
                	SelectUTScreen.dispose();	
                	}	
	                LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
			 	   	LaunchPadUI.getLaunchPadUI().updateForUTSearching();
					ConnectionHandler.connectManually(sSerialPort);
              	  return null;
              } }).start();
            }
       }
    }else{
      // Sources other than the OK button are compared with the singleton screen's Cancel and Help
      // buttons; any other source is ignored.
      if ((ae.getSource()).equals((ConnectionConfigScreen.getScreen()).cancelButton)){
      	ConnectionConfigScreen.getScreen().disposeDialog();
      }else if ((ae.getSource()).equals((ConnectionConfigScreen.getScreen()).helpButton))
                IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("CONNECT_MANUALLY", true);	
       }
   }
	 
    /**
     * Accepts a non-empty string of digits whose value is 0 to 255; for example, 255 passes while
     * 256 and 1a fail. A digit string too long for an int makes parseInt throw
     * NumberFormatException instead of returning false.
     */
    private boolean validate(String text){
		    boolean status = true;
		    int size = text.length();
		    if(text.equals(""))
		       return false;
			  if(status){
				int count = 0;
		    	    for ( count = 0; count < size; count++){
			    	    if(!Character.isDigit(text.charAt(count)))
							{
								return false;
							}							
			    	    }
			    }
			    if(Integer.parseInt(text) > 255 || Integer.parseInt(text) < 0)
			    {
			      status = false;			    
			    }
			    return status;
	}
	
	
	/**
	 * Uses the same digit check as validate, with an upper limit of 65535 and no lower limit, so 0
	 * passes. For example, 8080 passes and 70000 fails; digit strings too long for an int also
	 * make parseInt throw.
	 */
	private boolean validatePortNumber(String text){
		    boolean status = true;
		    int size = text.length();
		    if(text.equals(""))
		       return false;
		    if(status){
				int count = 0;
		    	    for ( count = 0; count < size; count++){
			    	    if(!Character.isDigit(text.charAt(count)))
							{
								return false;
							}							
			    	    }
			    }
			    if(Integer.parseInt(text) > 65535)
			    {
			      status = false;			    
			    }
			    return status;
	}
 }
