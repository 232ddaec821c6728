package com.weldazo.startup.event;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.startup.ui.ExportProfileDialog;

import java.awt.event.ActionEvent;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.swing.AbstractAction;

/**
 * This class is singleton class. It is an Action class for export profile in
 * support settings.
 */
public class ExportProfileAction extends AbstractAction
{

    // This is to supress the warning.
    private static final long serialVersionUID = 4559956807221354475L;

    /**
     * This field is for holding folder path of user profiles.
     */
    private final String PROFILE_PATH = "com/weldazo/userprofiles";

    /**
     * This field holds object reference of this class.
     */
    private static ExportProfileAction exportProfileAction = new ExportProfileAction();

    /**
     * This is the default constructor. It is private to make this class as
     * singleton.
     */
    private ExportProfileAction()
    {
    }

    /**
     * This method is static to get the object of this class. It is public.
     * 
     * @return
     */
    public static ExportProfileAction getExportProfileAction()
    {
        return exportProfileAction;
    }

    /**
     * This method shows the export profile dialog.
     */
    public void actionPerformed(ActionEvent e)
    {
        ExportProfileDialog exportProfileDialog = ExportProfileDialog.getExportProfileDialog();
        exportProfileDialog.setVisible(true);
    }

    /**
     * This method is used to export the user profile to specified location.
     * 
     * @param profileFile -
     *            user profile file
     * @param strNewFilePath -
     *            new path to save profile file
     * @return
     */
    public boolean exportProfile(String profileFile, String strNewFilePath)
    {
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        boolean bProfileSaved = false;
        int nIndex = profileFile.lastIndexOf("/");
        String strNewFile = strNewFilePath + "\\"
                + profileFile.substring(nIndex + 1) + ".xml";
        // A relative path, resolved against the process working directory.
        profileFile = PROFILE_PATH + "/" + profileFile + ".xml";

        try
        {
            fileInputStream = new FileInputStream(profileFile);
            fileOutputStream = new FileOutputStream(strNewFile);
            // Copies one byte per read and write call until read returns -1.
            int i = -1;
            while ((i = fileInputStream.read()) != -1)
            {
                fileOutputStream.write(i);
            }
            bProfileSaved = true;
        }
        catch (FileNotFoundException fnfEx)
        {
            // A missing source or an unopenable target both report the target path.
            MessageHandler.getMessageHandler().displayMessage("MMI_9001",
                    strNewFile);
        }
        catch (IOException ie)
        {
            MessageHandler.getMessageHandler().displayMessage("MMI_9006",
                    strNewFile);
        	
        } finally {
			// Runs whether or not the copy succeeded. A close failure shows a message but does not
			// change the returned value.
			try {
				if( fileInputStream != null ) fileInputStream.close();
				if( fileOutputStream != null ) fileOutputStream.close();
			} catch( IOException ioException ) {
				MessageHandler.getMessageHandler().displayMessage("MMI_9006",
                        strNewFile);

			}
		}
        // True only once the whole copy loop has finished.
        return bProfileSaved;
    }
}
