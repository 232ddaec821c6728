/*
 * Static helpers that resolve classpath resources through the class loader that loaded Util,
 * giving null when a resource is absent.
 */
package com.weldazo.commonlib;

import java.io.InputStream;
import java.net.URL;

public class Util {
	private Util() {}
	
	public static InputStream getResourceAsStream( String resource){
		InputStream is = null;
		is = Util.class.getClassLoader().getResourceAsStream(resource);
			return is;
	}
	
	public static URL getResource( String resource){
		URL url = null;
		url = Util.class.getClassLoader().getResource(resource);
			return url;
	}
}
