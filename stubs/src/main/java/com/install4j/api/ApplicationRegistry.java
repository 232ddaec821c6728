// Stand-in for the install4j API, not served by any registry.
package com.install4j.api;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The installer's record of installed applications. Here an installation directory counts as
 * installed when it holds .install4j/version (written by register), whose text is the version.
 */
public class ApplicationRegistry {

    public static class ApplicationInfo {
        private final File dir;
        private final String version;

        ApplicationInfo(File dir, String version) {
            this.dir = dir;
            this.version = version;
        }

        public File getInstallationDirectory() { return dir; }

        public String getVersion() { return version; }
    }

    public static ApplicationInfo getApplicationInfoByDir(File dir) {
        File f = new File(dir, ".install4j/version");
        try {
            return f.isFile() ? new ApplicationInfo(dir, new String(Files.readAllBytes(f.toPath())).trim()) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** What the installer does once it has installed the files: record the version. */
    public static void register(File dir, String version) throws IOException {
        new File(dir, ".install4j").mkdirs();
        Files.write(new File(dir, ".install4j/version").toPath(), version.getBytes());
    }
}
