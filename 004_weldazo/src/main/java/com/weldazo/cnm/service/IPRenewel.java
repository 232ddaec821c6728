/*
 * Reads a key-to-value properties resource once, when the class is first used, into a static map,
 * then answers whether the value stored for a unit name equals the text of a given boolean.
 * Lookups only read the map after loading.
 */
package com.weldazo.cnm.service;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class IPRenewel {

	private static Properties properties = null;

	private static HashMap map = new HashMap();
	static {

		System.err.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
		InputStream screenResource = null;
		try {

			screenResource = ClassLoader.getSystemClassLoader()
			        .getResourceAsStream(
			                "com/weldazo/cnm/resource/IPRenewelValues.properties");
			properties = new Properties();
			// A missing resource is not an error: the map stays empty and every lookup returns
			// false.
			if (screenResource != null) {
				properties.load(screenResource);
			}

			/**
			 * Copying properties from the load to a local Hashmap
			 */
			Iterator itr = properties.entrySet().iterator();
			while (itr.hasNext()) {

				Map.Entry entry = (Map.Entry) itr.next();

				map.put(entry.getKey(), entry.getValue());
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (screenResource != null) {
				try {
					screenResource.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static boolean getIPRenewelValue(String UTName, boolean Mode) {

		System.out
		        .println("IPRenewel.getIPRenewelValue()---------------"
		                + UTName + "------------------" + Mode
		                + "----------------");

		// Only the first space is removed, so "UT A 1" is looked up as "UTA 1".
		int position = UTName.indexOf(" ");
		if (position > -1) {

			UTName = UTName.substring(0, position)
			        + UTName.substring(position + 1);
		}

		Object object = map.get(UTName);

		if (object != null) {
			// The stored text must equal "true" or "false" exactly; "TRUE" never matches.
			if (String.valueOf(Mode).equals(object)) {
				return true;
			} else
				return false;
		}
		return false;

	}

}
