/*
 * Screen script that forces the installation directory to end in a folder named LP and stores it
 * in INST_DIR without a trailing separator. It also sets EDITION from the installer's numeric
 * version variable: 0 gives Personal, any other value Corporate.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.File;

public class I4jScript_Internal_7 extends Script {
 private static final long serialVersionUID = 1L;

 private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {
	    String inputInstallDirectory = context.getInstallationDirectory().toString();
	    String strLPVersion = inputInstallDirectory.substring(inputInstallDirectory.lastIndexOf(File.separator)+1);
	    // The directory is kept only if its last name equals "LP" ignoring case and the full path
	    // contains "LP" exactly. So "/opt/LP" stays, while "/opt/lp" becomes "/opt/lp/LP".
	    if (!inputInstallDirectory.contains("LP") || !strLPVersion.equalsIgnoreCase("LP")) {
	    context.setInstallationDirectory(new File(context.getInstallationDirectory().toString()+File.separator+"LP"));
	    }
	    
	    context.setVariable("INST_DIR", context.getInstallationDirectory().toString());
	    
	    if(((Integer)(context.getVariable("${installer:sys.version}"))).intValue() == 0)
        context.setVariable("EDITION", "Personal");
	    else
	        context.setVariable("EDITION", "Corporate");
	    return true;	
}
protected Object evaluate(Object[] args) throws Exception {
return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallerScreen) args[1]));
}
}
