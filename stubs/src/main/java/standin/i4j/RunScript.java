// Stand-in for the install4j installer runtime that calls a project script; not served by any registry.
package standin.i4j;

import com.install4j.api.ApplicationRegistry;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
import com.install4j.runtime.installer.helper.Script;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

/**
 * Runs one install4j script the way the installer does:
 *   java standin.i4j.RunScript ScriptClass [VAR=value ...]
 * A value "int:N" is an Integer, "bool:B" a Boolean, anything else a String. sys.installationDir is
 * the installation directory and sys.languageId the language; the extra variable
 * "installed=VERSION" records the installation directory as installed with that version first.
 * A form component script gets the system property i4j.newValue (default true) as its new value;
 * questions are answered from the system property i4j.answers (see com.install4j.api.Util).
 * Prints the result and every variable afterwards; the exit code is 0 for a true or void result.
 */
public class RunScript implements InstallerContext, UninstallerContext {
    public final Map<String, Object> vars = new TreeMap<String, Object>();

    public static void main(String[] args) throws Exception {
        RunScript ctx = new RunScript();
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            ctx.setVariable(args[i].substring(0, eq), value(args[i].substring(eq + 1)));
        }
        Object result = ctx.run(args[0]);
        System.out.println("result: " + result);
        for (Map.Entry<String, Object> e : ctx.vars.entrySet()) System.out.println(e.getKey() + "=" + e.getValue());
        System.exit(Boolean.FALSE.equals(result) ? 1 : 0);
    }

    static Object value(String v) {
        if (v.startsWith("int:")) return Integer.valueOf(v.substring(4));
        if (v.startsWith("bool:")) return Boolean.valueOf(v.substring(5));
        return v;
    }

    /** Runs the script class on this context and returns its result. */
    public Object run(String scriptClass) throws Exception {
        Object installed = vars.remove("installed");
        if (installed != null) ApplicationRegistry.register(getInstallationDirectory(), installed.toString());
        Script script = (Script) Class.forName(scriptClass).getDeclaredConstructor().newInstance();
        return script.run(new Object[] {this, null, null, Boolean.valueOf(System.getProperty("i4j.newValue", "true"))});
    }

    public Object getVariable(String name) { return vars.get(name); }

    public void setVariable(String name, Object value) { vars.put(name, value); }

    public boolean getBooleanVariable(String name) { return Boolean.parseBoolean(String.valueOf(vars.get(name))); }

    public String getCompilerVariable(String name) { return (String) vars.get(name); }

    public String getLanguageId() { return vars.containsKey("sys.languageId") ? (String) vars.get("sys.languageId") : "en"; }

    public File getInstallationDirectory() { return new File((String) vars.get("sys.installationDir")); }

    public void setInstallationDirectory(File dir) { vars.put("sys.installationDir", dir.getPath()); }
}
