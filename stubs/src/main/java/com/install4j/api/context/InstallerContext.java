// Stand-in for the install4j API, not served by any registry.
package com.install4j.api.context;

import java.io.File;

/** What a script reads and sets: installer variables, the installation directory, the language. */
public interface InstallerContext {
    Object getVariable(String name);
    void setVariable(String name, Object value);
    boolean getBooleanVariable(String name);
    String getCompilerVariable(String name);
    String getLanguageId();
    File getInstallationDirectory();
    void setInstallationDirectory(File dir);
}
