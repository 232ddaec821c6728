/*
 * Blocks the installer while DetectLaunchPadRunning reports a running instance and asks the user
 * to close it. Returns true once no instance is detected, and false if the user picks anything
 * other than OK.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_8 extends Script {
    private boolean eval(InstallerContext context,  InstallAction action) throws Exception {
    	
    	String buttonString[] = { "OK" , "Cancel" };
    	int reply=0;
    	
    	DetectLaunchPadRunning lpProgram= new DetectLaunchPadRunning();
        boolean check = lpProgram.evaluateRule();
        
        // The check is repeated after every OK, so the loop ends once no instance is found; if
        // none is running at the start, reply stays 0 and the result is true.
        while (check) {
       		
        	reply=Util.showOptionDialog("Setup has detected that Inmarsat LaunchPad is currently running.\n" +
		   		  "Please close all instances of it now, then click OK to continue, or Cancel to exit", buttonString , 2);
       		check = lpProgram.evaluateRule();
       		
       		if (reply!=0) break;
       	}
       
        if (reply!=0) return false;
        else  return true;
    }
      
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval(((InstallerContext)args[0]) , ((InstallAction)args[1]) ));
    }
}
