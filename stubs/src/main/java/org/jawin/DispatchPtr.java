// Stand-in for jawin's DispatchPtr (Windows COM automation): no COM exists here, so every call fails.
package org.jawin;

public class DispatchPtr {

	public DispatchPtr(String progId) {
		throw new UnsupportedOperationException("COM is not available: " + progId);
	}

	public Object invoke(String name, Object... args) {
		throw new UnsupportedOperationException(name);
	}

	public int getUnknown() {
		throw new UnsupportedOperationException("getUnknown");
	}

	public Object get(String name) {
		throw new UnsupportedOperationException(name);
	}

	public void put(String name, Object value) {
		throw new UnsupportedOperationException(name);
	}
}
