// Stand-in for com.ice.jni.registry.RegistryException (a Windows registry error).
package com.ice.jni.registry;

public class RegistryException extends Exception {

	public RegistryException(String message) {
		super(message);
	}
}
