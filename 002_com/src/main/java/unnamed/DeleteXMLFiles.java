package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;

/**
 * Install-time action that deletes every file with an xml extension directly inside
 * com/weldazo/cnm/resource/xml under $USER_INSTALL_DIR$. Subfolders are not entered.
 */
public class DeleteXMLFiles extends CustomCodeAction
{

    private static final String FILE_SEPARATOR = System.getProperty("file.separator");
    private static final String XML_DIR_PATH = "com"+FILE_SEPARATOR+"weldazo"+FILE_SEPARATOR+"cnm"+FILE_SEPARATOR+"resource"+FILE_SEPARATOR+"xml";


    //Called during the install of an installation
    public void install(InstallerProxy ip) throws InstallException {

    	System.out.println("----Inside DeleteXMLFiles-------");

        String strUserInstallDir = (String)ip.substitute("$USER_INSTALL_DIR$");
        System.out.println("strUserInstallDir:"+strUserInstallDir);
        String strPath = strUserInstallDir + FILE_SEPARATOR + XML_DIR_PATH;


        File fileDir = new File(strPath);
        File[] fileList = fileDir.listFiles();

        // listFiles gives null when the folder is missing or unreadable, so install then ends
        // without deleting anything.
        if( fileList==null)
        	return;

        File file = null;
        String strFileName = "";
        for( int i=0;i<fileList.length;i++)
        {
        	file = fileList[i];
           	if( file.isFile())
           {
        		strFileName = file.getName();
        		if( isXMLFile(strFileName) )
        			file.delete();
        	}
        }

    }



    //Called during the uninstall of an installation
    public void uninstall(UninstallerProxy arg0) throws InstallException {
    }

    //Called during the install of an installation to get any status message to show in the install progress dialog
    public String getInstallStatusMessage() {
        return "";
    }

    //Called during the uninstall of an installation to get any status message to show in the uninstall progress dialog
    public String getUninstallStatusMessage() {
        return "";
    }



    private boolean isXMLFile( String fileName )
    {
    	// Compares everything after the last dot, ignoring case: "Data.XML" matches. With no dot,
    	// lastIndexOf gives -1 and substring(0) compares the whole name.
    	int indexOfDot = fileName.lastIndexOf(".");
    	boolean status = false;
    	String fileExtension = fileName.substring(indexOfDot+1);
		if( fileExtension.equalsIgnoreCase("xml") )
			status = true;
		else
			status = false;

    	return status;
    }


}
