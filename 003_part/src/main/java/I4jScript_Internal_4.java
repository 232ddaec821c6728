/*
 * Screen script that sets the desktopicon variable to true; the checkbox handler in
 * I4jScript_Internal_6 may change it, and I4jScript_Internal_12 reads it.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_4 extends Script {
 private static final long serialVersionUID = 1L;

 private void eval(InstallerContext context, InstallerScreen screen) throws Exception {
	
	context.setVariable("desktopicon", true);
}
protected Object evaluate(Object[] args) throws Exception {
eval((InstallerContext) args[0], (InstallerScreen) args[1]);
return null;
}
}
