// Stand-in for the InstallAnywhere custom code API (com.zerog.ia.api.pub), not served by any registry.
package com.zerog.ia.api.pub;

import java.util.Map;

/** The install-time proxy: variables can also be set, and the installation can be aborted. */
public class InstallerProxy extends UninstallerProxy {
    /** The exit code passed to abortInstallation, or null while the installation goes on. */
    public Integer aborted;

    public InstallerProxy(Map<String, Object> variables) {
        super(variables);
    }

    public void abortInstallation(int code) {
        aborted = code;
    }
}
