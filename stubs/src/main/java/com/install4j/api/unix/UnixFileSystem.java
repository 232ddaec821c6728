// Stand-in for the install4j API, not served by any registry.
package com.install4j.api.unix;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.util.EnumSet;
import java.util.Set;

public class UnixFileSystem {
    /** Sets the octal mode (e.g. "777") of the file; false when it does not exist or cannot be changed. */
    public static boolean setMode(String mode, File file) {
        int m = Integer.parseInt(mode, 8);
        Set<PosixFilePermission> set = EnumSet.noneOf(PosixFilePermission.class);
        PosixFilePermission[] all = PosixFilePermission.values(); // OWNER_READ .. OTHERS_EXECUTE
        for (int i = 0; i < 9; i++) if ((m & (1 << (8 - i))) != 0) set.add(all[i]);
        try {
            Files.setPosixFilePermissions(file.toPath(), set);
            return true;
        } catch (IOException | UnsupportedOperationException e) {
            return false;
        }
    }
}
