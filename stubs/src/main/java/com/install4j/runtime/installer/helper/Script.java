// Stand-in for the install4j API, not served by any registry.
package com.install4j.runtime.installer.helper;

/** The compiled form of a script typed into the installer project. */
public abstract class Script {
    protected abstract Object evaluate(Object[] args) throws Exception;

    /** How the installer (here standin.i4j.RunScript) calls the script. */
    public Object run(Object[] args) throws Exception {
        return evaluate(args);
    }
}
