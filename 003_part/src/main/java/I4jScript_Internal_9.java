/*
 * Installer action that keeps asking the user to close the running application, rechecking after
 * each answer. It returns true when the application is no longer running, and false as soon as the
 * user picks anything but OK.
 */
import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_9 extends Script {
 private static final long serialVersionUID = 1L;

 private boolean eval(InstallerContext context, InstallAction action) throws Exception {

int selection = 0;
final String[] options = { "OK", "Cancel" };

DetectLaunchPadRunning dlpr = new DetectLaunchPadRunning();

boolean running = dlpr.evaluateRule();

// If the application is not running at the start, selection stays 0 and the result is true without
// any dialog.
while(running == true)
{
selection = Util.showOptionDialog("Setup has detected that Inmarsat LaunchPad is currently running.\n" +
"Please close all instances of it now, then click OK to continue, or Cancel to exit",
options, 2);

running = dlpr.evaluateRule();

if(selection != 0)
break;
}

	 if(selection != 0)
	return false;
else
	return true;
	 	 
}
protected Object evaluate(Object[] args) throws Exception {
return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
}
}
