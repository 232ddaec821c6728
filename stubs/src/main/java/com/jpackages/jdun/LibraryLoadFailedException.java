// Stand-in for the JDUN dial-up library (package com.jpackages.jdun), a Windows dial-up networking (RAS) wrapper: thrown when the native library cannot be loaded.
package com.jpackages.jdun;

public class LibraryLoadFailedException extends Exception {
}
