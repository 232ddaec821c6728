/*
 * Screen or form script with an empty body: evaluate only casts its three arguments to the
 * installer context, screen and form environment, does nothing with them and returns null.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_2 extends Script {
 private static final long serialVersionUID = 1L;

 private void eval(InstallerContext context, InstallerScreen screen, FormEnvironment formEnvironment) throws Exception {
    
}
protected Object evaluate(Object[] args) throws Exception {
eval((InstallerContext) args[0], (InstallerScreen) args[1], (FormEnvironment) args[2]);
return null;
}
}
