/*
 * Brings the installed application to the front at the end of install by running a short
 * AppleScript through the macOS osascript command. install first shows the script in a modal alert
 * and then starts osascript without waiting for it. main instead launches the bundle's executable
 * from a fixed path.
 */
package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.io.IOException;

public class StartLaunchPad extends CustomCodeAction
{

   @Override
   public void install(InstallerProxy ip) throws InstallException
   {

      {    
         
         String script = "tell application \"BGAN LaunchPad\"\n" +
         "activate\n" +
         "end tell";
         
         // Passing the script as a single "-e" array element keeps its spaces, quotes and newlines
         // intact, with no shell parsing.
         String scriptArgs[] = { "osascript", "-e", script  };
         
         Sys.alert(null, "Script : " + script );
         
         try{
            
            // The returned Process is dropped, so only a failure to start osascript is reported,
            // not the script's own result.
            Runtime.getRuntime().exec(scriptArgs);
         }catch (IOException e)
         {
            System.out.println("FATAL ERROR : Failed to start LaunchPad");
            e.printStackTrace();
            Sys.alert(null, "FATAL ERROR : Failed to start LaunchPad");
         }

      }
     
   }
   
   public void uninstall( UninstallerProxy uninstallerProxy ) throws InstallException
   {
   }

   public String getInstallStatusMessage()
   {
      return "My Action";
   }

   public String getUninstallStatusMessage()
   {
      return "My Action";
   }
   
   
   public static void main(String []args)
   {
      
      try{
         
         Runtime.getRuntime().exec( new String[] { "/Applications/Inmarsat/Launchpad/BGAN LaunchPad.app/Contents/MacOS/BGAN LaunchPad" } );
      } catch (IOException e)
      {
         System.out.println("FATAL ERROR : Failed to start LaunchPad");
         e.printStackTrace();
         Sys.alert(null, "FATAL ERROR : Failed to start LaunchPad");
      }
   }
}
