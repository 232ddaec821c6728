// Stand-in for com.ice.jni.registry.RegistryKey (a Windows registry key): holds no values.
package com.ice.jni.registry;

public class RegistryKey {

	public String getDefaultValue() throws NoSuchValueException, RegistryException {
		throw new NoSuchValueException("no default value");
	}
}
