package com.weldazo.util.ui;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.resourcemgt.ResourceManager;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

/**
 * Class Description : This class is to delete  GPS location(s) 
 * from the  Custom GPS Location property file
 *
 * 
 */
public class CustomGPSDelete
{
    /**
     * Empty constructor
     */
    public CustomGPSDelete()
    {
        
    }

    /**
     * This method initialized the operation of deleting selected tag(s)
     * from the property file and re-populate the JList
     * @param p_manageGPSUI Reference to ManageCustomTagUI
     * @param p_sOperation Operation to be performed
     */
    public void initialize(ManageCustomTagUI p_manageGPSUI, String p_sOperation)
    {
        // decision stays 0 unless "Delete" shows the dialog. Since OK_OPTION is also 0, any other
        // operation, such as "Edit", deletes the selection without asking.
        int decision = 0;
        //if true show the warning using optiondialog class
        if(p_sOperation.equalsIgnoreCase("Delete"))
	{
	    
	    decision = JOptionDialog.showConfirmDialog(p_manageGPSUI, (String) p_manageGPSUI.m_hmScreenLabels
		    .get("delConfirmation"), (String) p_manageGPSUI.m_hmScreenLabels
		    .get("deltitle"), JOptionPane.YES_NO_OPTION,
		    JOptionPane.INFORMATION_MESSAGE, new ImageIcon( ResourceManager.getResourceManager().
			    	getResourceURL("com/weldazo/startup/resource/images/Info.gif")));
	}
       
        // The Yes button also returns 0, so Yes passes this check.
        if (decision == JOptionPane.OK_OPTION)
        { 
	    //store selected values
	    Object[] sTag = p_manageGPSUI.m_serviceJList.getSelectedValues();
	    
	    //remove selected values from property file and re-populate list
	    for (int iCount = 0; iCount < sTag.length; iCount++)
	    {
		 System.out.println(sTag[iCount]);
                 // Each selected value is removed from the list model first, then from the
                 // property file, using its toString() as the key.
                 p_manageGPSUI.getDataModel().removeElement(sTag[iCount]);
                 
	        
	        ManageCustomTag.removeFromProperty(sTag[iCount].toString());
	        
	    }
	}
    }
}
