/*
 * Offers during install to restore user data saved in a backup folder next to the vendor program
 * folder into the new install directory. install first loads localized screen text. It continues
 * only when the backup folder exists and DetectLaunchpadVersionAction recorded a previous version
 * that is neither "3.0.0" nor starts with "2". In that case it asks the user with a yes/no dialog.
 * On yes, three property files are merged through restoreUserDataFiles and three more are copied
 * over. Failures are only logged, and the install continues.
 */
package unnamed;

import com.weldazo.update.service.UpdateUtils;
import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import javax.swing.JOptionPane;

public class RestoreBackupData
    extends
        CustomCodeAction
{
	/**
	 * Set by install and read by conFirmRestore, so install must run before the dialog is shown.
	 */
	private String installlocale = null;
	Map mapping = null;
	
    public void install( InstallerProxy ip ) throws InstallException
    {
    	
    	String userInstallDir = ip.getVariable("$USER_INSTALL_DIR$").toString();
    	
    	String programFolder = ip.getVariable("$PROGRAMS_DIR$").toString();
    	
    	String pathSep = System.getProperty("file.separator");
    	programFolder += pathSep+"Inmarsat";
    	installlocale = ip.substitute("$INSTALLER_LOCALE$");
		  try
		  {
			  System.out.println("The locale from Installer is PPPPPPPPPPPPPPPPPPPPP"+installlocale);
			  // When loading fails the map falls back to empty, so the later lookup of the dialog
			  // text yields null.
			  mapping = LocaliseData.getScreenElements(installlocale);
		  }
		  catch(IOException fnfe)
		  {
			  System.out.println(fnfe.toString());
			  mapping = Collections.EMPTY_MAP;
		  }
		  if (mapping.isEmpty())
		  {
			  System.out.println("No map entries found");
		  }
    	File f = new File(programFolder+pathSep+"FBLaunchpadUserData");
    	if(f.exists())
    	{
        	String currentVersion = null;
    		currentVersion = (String)ip.getVariable("$MMI_VERSION$");
    		// When the static version held by DetectLaunchpadVersionAction is null, this whole
    		// branch is skipped with no log line and nothing is restored.
    		if(DetectLaunchpadVersionAction.strInstallerVersion != null)
    		{
    			System.out.println("Current MMIVersion is  : "+currentVersion);
    			System.out.println("previous MMI Version fron Registry..................."+DetectLaunchpadVersionAction.strInstallerVersion);
    			boolean b300flag = DetectLaunchpadVersionAction.strInstallerVersion.trim().equalsIgnoreCase("3.0.0");
    			boolean b2flag = DetectLaunchpadVersionAction.strInstallerVersion.trim().startsWith("2");
    			System.out.println("b300flag,b2flag"+b300flag+" "+b2flag);
    			
    			// Example: "2.5.1" sets b2flag and " 3.0.0 " sets b300flag after trimming, so both
    			// skip the restore; "3.1.0" or "4.0" lead to the dialog. "20.1" also starts with
    			// "2" and is skipped.
    			if((!b2flag) && (!b300flag))
    			{
    				System.out.println("Inside if loop of version check..................."+DetectLaunchpadVersionAction.strInstallerVersion);
    				boolean restore = conFirmRestore();
    				if(restore)
    				{		
    					// The installed file is passed first and the backup second, the opposite
    					// order from the copy calls below; restoreUserDataFiles hands them to
    					// modifyPropertyFile unchanged.
    					boolean status = restoreUserDataFiles( userInstallDir + pathSep + LaunchpadRegistryConstants.SRCAPNLISTINI, 
                               programFolder+pathSep+"FBLaunchpadUserData"+pathSep+"Apn.ini" );
    					
    					// Each status is only logged, so a failed merge does not stop the next
    					// one.
    					System.out.println("RESTORED : Apn.ini :"+status);
    					
    					status = restoreUserDataFiles( userInstallDir + pathSep + LaunchpadRegistryConstants.SRCCONFIGPROPERTYEN, 
                               programFolder+pathSep+"FBLaunchpadUserData"+pathSep+"ConfigProperty_en.properties" );
					
    					System.out.println("RESTORED : ConfigProperty_en.properties:"+status);
    					
    					status = restoreUserDataFiles( userInstallDir + pathSep + LaunchpadRegistryConstants.SRCUSESESSIONCONF, 
                               programFolder+pathSep+"FBLaunchpadUserData"+pathSep+"UserSession.conf" );
    					
    					System.out.println("RESTORED : UserSession.conf:"+status);
    					
    					try
    					{
    						// These files go through UpdateUtils.copy with the backup file first
    						// (the SCA list's lines are no properties). If one fails, the later
    						// ones are skipped as well.
    						UpdateUtils.copy(new File(programFolder+pathSep+"FBLaunchpadUserData"+pathSep+"Admin.xml"), new File(userInstallDir + pathSep + LaunchpadRegistryConstants.SRCADMINXML));	
    						
    						System.out.println("RESTORED : Admin.xml");
    						
    						UpdateUtils.copy(new File( programFolder + pathSep + "FBLaunchpadUserData" + pathSep + "StoredPasswords.properties"), 
    								       new File( userInstallDir + pathSep + LaunchpadRegistryConstants.STOREDPASSWORD ) ); 
    						
    						System.out.println("RESTORED : StoredPasswords.properties");
    						UpdateUtils.copy(new File(programFolder+pathSep+"FBLaunchpadUserData"+pathSep+"SCAList_en.properties"), new File(userInstallDir + pathSep + LaunchpadRegistryConstants.SRCSCALISTEN));

    					}catch (IOException e) {
    						// The two handlers differ only in their log text; neither stops the
    						// install.
    						System.out.println("FATAL ERROR : Unable to Restore UserData");
    					} catch (Exception e) {
    						System.out.println("FATAL ERROR 1: Unable to Restore UserData");
    					}
    				}
    			}
    			else
    			{
    				System.out.println("in V2 or 300 loop .......$$$$$$$$"+b2flag+" "+b300flag);
    			}
    		}
    		}
    	else
    	{
    		System.out.println("INFO : Launchpad User data not present ");
    	}
    	
		
		
    }
    
    
    /**
     * Any exception from modifyPropertyFile, runtime ones included, becomes a false return, so
     * callers can always continue to the next file.
     */
    private boolean restoreUserDataFiles( String strSrc, String strDest )
    {
        boolean bStatus = true;
        try
        {
        	UpdateUtils.modifyPropertyFile( strSrc, strDest );            
        }
        catch( Exception e1 )
        {
            bStatus = false;
            System.out.println("FATAL ERROR : Unable to Restore UserData");
        }
        return bStatus;
    }

    public void uninstall( UninstallerProxy uninstallerProxy )
            throws
                InstallException
    {
    }

    public String getInstallStatusMessage()
    {
        return "My Action";
    }

   
   /**
    * Returns true only for the Yes button; No or closing the dialog both give false.
    */
   private boolean conFirmRestore()
   {
	   
	   // The text comes from the localized map under "RetainUserData" and is null if that key is
	   // absent.
	   String message = (String)mapping.get("RetainUserData");
	   int i = JOptionPane.showConfirmDialog(null, message, "Alert",
               JOptionPane.YES_NO_OPTION);
	   System.out.println(i);
	   if( i == JOptionPane.YES_OPTION)
		   return true;
	   else
		   return false;
   }
   
	
	 public String getUninstallStatusMessage()
    {
        return "My Action";
    }

}
