/*
 * Runs on an installer screen and forces the installation directory to end in a folder named LP,
 * then publishes it as INST_DIR. It also derives EDITION from the Integer in sys.version: 0 gives
 * Personal and any other value gives Corporate.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_6 
extends Script {
    private boolean eval(InstallerContext context, final InstallerScreen screen) throws Exception {
 
    	String instDir = context.getInstallationDirectory().toString();
    	String folderName = instDir.substring(instDir.lastIndexOf(File.separator)+1);
    	
    	// LP is appended unless the path contains "LP" and its last segment equals LP ignoring
    	// case: /opt/app becomes /opt/app/LP, /opt/LP stays as it is, and /opt/lp becomes
    	// /opt/lp/LP because contains is case-sensitive.
    	if ( (!instDir.contains("LP")) || (!folderName.equalsIgnoreCase("LP")) ) { 
    		context.setInstallationDirectory(new File(context.getInstallationDirectory().toString()+  File.separator + "LP"));
        }
    	
    	context.setVariable("INST_DIR" , context.getInstallationDirectory().toString());
    	
    	int installType = ((Integer)context.getVariable("${installer:sys.version}")).intValue(); 
    	if ( installType == 0) context.setVariable("EDITION" , "Personal");
    	else context.setVariable("EDITION" , "Corporate");

        return true;
    }
    
    protected Object evaluate(Object[] args) throws Exception {
        return PrimitiveWrapper.wrap(eval(((InstallerContext)args[0]) ,(InstallerScreen)args[1]));
    }
}
