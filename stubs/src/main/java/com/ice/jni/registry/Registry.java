// Stand-in for com.ice.jni.registry.Registry (Windows registry through JNI): there is no registry
// here, so no key is ever found.
package com.ice.jni.registry;

public class Registry {

	public static final RegistryKey HKEY_LOCAL_MACHINE = new RegistryKey();

	/** Returns null: no subkey exists. */
	public static RegistryKey openSubkey(RegistryKey topKey, String keyName, int access) {
		return null;
	}
}
