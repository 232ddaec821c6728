// Stand-in for the InstallAnywhere custom code API (com.zerog.ia.api.pub), not served by any registry.
package com.zerog.ia.api.pub;

public class InstallException extends Exception {
    public InstallException(String message) { super(message); }
}
