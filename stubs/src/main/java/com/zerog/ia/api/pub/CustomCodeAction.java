// Stand-in for the InstallAnywhere custom code API (com.zerog.ia.api.pub), not served by any registry.
package com.zerog.ia.api.pub;

/** An action the installer runs during install and again during uninstall. */
public abstract class CustomCodeAction {
    public abstract void install(InstallerProxy ip) throws InstallException;
    public abstract void uninstall(UninstallerProxy up) throws InstallException;
    public abstract String getInstallStatusMessage();
    public abstract String getUninstallStatusMessage();
}
