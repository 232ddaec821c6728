// Stand-in for the InstallAnywhere custom code API (com.zerog.ia.api.pub), not served by any registry.
package com.zerog.ia.api.pub;

/** A condition the installer evaluates to decide whether a step runs. */
public abstract class CustomCodeRule {
    public abstract boolean evaluateRule();
}
