// Stand-in for com.ice.jni.registry.NoSuchValueException (a missing registry value).
package com.ice.jni.registry;

public class NoSuchValueException extends RegistryException {

	public NoSuchValueException(String message) {
		super(message);
	}
}
