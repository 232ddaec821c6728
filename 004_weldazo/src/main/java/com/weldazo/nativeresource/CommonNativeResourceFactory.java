package com.weldazo.nativeresource;

/**
 * Base of the per-OS factories.
 */
public abstract class CommonNativeResourceFactory implements NativeResourceFactory {
}
