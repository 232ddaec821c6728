/*
 * Change handler for a boolean form component. It copies the new checked state into the
 * desktopicon variable as a Boolean, replacing the default true set by I4jScript_Internal_4, and
 * I4jScript_Internal_12 later reads it back as its condition.
 */
import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_6 extends Script {
 private static final long serialVersionUID = 1L;

 private void eval(InstallerContext context, FormComponent formComponent, FormEnvironment formEnvironment, boolean newValue) throws Exception {
 	if(newValue)
		 context.setVariable("desktopicon", Boolean.TRUE);
	 else
		 context.setVariable("desktopicon", Boolean.FALSE);	 
}
protected Object evaluate(Object[] args) throws Exception {
eval((InstallerContext) args[0], (FormComponent) args[1], (FormEnvironment) args[2], (Boolean) args[3]);
return null;
}
}
