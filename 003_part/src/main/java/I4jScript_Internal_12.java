/*
 * Condition that returns the desktopicon installer variable as a boolean. It is true by default
 * from I4jScript_Internal_4 and is changed by the checkbox handler in I4jScript_Internal_6.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_12 extends Script {
 private static final long serialVersionUID = 1L;

 private boolean eval(InstallerContext context, InstallAction action) throws Exception {
	
return context.getBooleanVariable("desktopicon");
	
}
protected Object evaluate(Object[] args) throws Exception {
return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
}
}
