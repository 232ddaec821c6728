package com.weldazo.cif.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.ConfigureNATScreen;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Vector;

import javax.swing.JDialog;

/**
 * Listener to be attached to OK button of NAT Screen
 */
public class NATOKListener implements ActionListener {


    /**To store the instance of NATScreen UI class*/
    public JDialog natScreenUIObject = null;

    /**
     * 
     * @param natScreenObj the NAT screen dialog
     */
    public NATOKListener(JDialog natScreenObj) {
        this.natScreenUIObject = natScreenObj;
    }

    /**
     * to perform action in this class
     */
    public void actionPerformed(ActionEvent ae) {

        // To store the status of NAT of Fixed Ethernet Configuration 
        // either Yes or no
        String ethStatus                    = "";
        // To store the name of Ethernet Interface
        String ethInterfaceName             = "";
        // To store the list of input data to be sent to the server
        Vector<String> inputdata            = new Vector<String>();

        String message1 = "";
        String message2 = "";
			
        // "eth" is the only interface name this listener sends NAT data for.
        ethInterfaceName = "eth";
        Map mapping = null;
        try{	
            mapping = ScreenResourceManager.getScreenElements("NATokScreen");
            message1 = (String)mapping.get("message1");
            message2 = (String)mapping.get("message2");			
        }catch(FileNotFoundException fnfe){
            message1 = "This change will take effect after next reboot. \n"
                +"Do you want to reboot now?";
            message2 = "Restart terminal";					
        }
			
        // If NAT for Ethernet - YES RadioButton is selected
        if(ConfigureNATScreen.s_EthNATRadioButton.isSelected()){

            // Set Yes in status for NAT of Fixed Ethernet Configuration
            ethStatus = "1";

            // The Yes path sends once here, and the unconditional send below sends again. If
            // neither radio button is selected, ethStatus stays "" and only that final send runs.
            ArrayList<String> list = new ArrayList<String>(1);
            list.add(ethInterfaceName);
            list.add(ethStatus);

            // Setting the Ethernet NAT data to the server
            CIFManager.getCIFManager().setNATInputData(list);
            
            // Sending the Ethernet NAT data to the server
            CIFManager.getCIFManager().sendITNATDetails();

        }
        // If NAT for Ethernet - NO RadioButton is selected
        if(ConfigureNATScreen.s_EthModemRadioButton.isSelected()){

            // Set NO in status for NAT of Fixed Ethernet Configuration
            ethStatus = "0";

            // The No path passes the name and status through setInputData instead of the list form
            // used above.
            CIFManager.getCIFManager().setInputData(ethInterfaceName, ethStatus);

            // Sending the Ethernet NAT data to the server
            CIFManager.getCIFManager().sendITNATDetails();

        }

        // Setting the Ethernet NAT data to the server
        CIFManager.getCIFManager().setInputData(ethInterfaceName, ethStatus);

        // Sending the Ethernet NAT data to the server
        CIFManager.getCIFManager().sendITNATDetails();

        //to dispose dialog 
        ConfigureNATScreen.s_JDialog.dispose();
    }
}
