// Stand-in for the JDUN dial-up library (package JDUN), a Windows dial-up networking (RAS) wrapper: thrown when the native library cannot be loaded.
package JDUN;

public class LibraryLoadFailedException extends Exception {
}
