// Stand-in for the InstallAnywhere custom code API (com.zerog.ia.api.pub), not served by any registry.
package com.zerog.ia.api.pub;

import java.util.Map;
import java.util.TreeMap;

/**
 * The installer's variables as custom code sees them. A name may be given with or without the
 * surrounding dollar signs; substitute replaces each $NAME$ by its value, or by "" when unset.
 */
public class UninstallerProxy {
    protected final Map<String, Object> variables;

    public UninstallerProxy() {
        this(new TreeMap<String, Object>());
    }

    /** The installer keeps its variables in this map. */
    public UninstallerProxy(Map<String, Object> variables) {
        this.variables = variables;
    }

    public Object getVariable(String name) {
        return variables.get(bare(name));
    }

    /** Returns the variable's previous value. */
    public Object setVariable(String name, Object value) {
        return variables.put(bare(name), value);
    }

    public String substitute(String text) {
        StringBuilder sb = new StringBuilder();
        int i = 0, a, b;
        while ((a = text.indexOf('$', i)) >= 0 && (b = text.indexOf('$', a + 1)) > a) {
            Object v = variables.get(text.substring(a + 1, b));
            sb.append(text, i, a).append(v == null ? "" : v.toString());
            i = b + 1;
        }
        return sb.append(text.substring(i)).toString();
    }

    protected static String bare(String name) {
        return name.replace("$", "");
    }
}
