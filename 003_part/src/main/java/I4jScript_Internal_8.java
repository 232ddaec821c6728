/*
 * Screen check that shows a warning and returns false when CustomUtil reports a screen resolution
 * below the minimum, and returns true otherwise.
 */
import com.install4j.api.Util;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_8 extends Script {
 private static final long serialVersionUID = 1L;

 private boolean eval(InstallerContext context, InstallerScreen screen) throws Exception {
	
	 if(CustomUtil.verifyScreenResolution() == false)  
	 {
		 
		 Util.showWarningMessage("Screen Resolution is less than 800 x 600");
		 return false;
	 }
	 
	 return true;
	 	 
}
protected Object evaluate(Object[] args) throws Exception {
return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallerScreen) args[1]));
}
}
