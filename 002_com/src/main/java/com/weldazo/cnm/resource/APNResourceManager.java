/*
 * Forwards each call to one APNHelper held per instance, so every call reads apn.ini again and the
 * update and remove calls rewrite it. The default lookup goes to the static APNHelper method and
 * does not use that instance.
 */
package com.weldazo.cnm.resource;

import com.weldazo.cnm.bo.APNInfo;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

public class APNResourceManager {

	APNHelper apnh = new APNHelper();

	public List getAllAPN() throws IOException ,FileNotFoundException{
		
		
		// The list holds one APNInfo per key in apn.ini, in the order Properties enumerates keys,
		// not the file's order.
		List apn = apnh.getAPNList();
		System.out.println("APNResourceManager.getAllAPN() marlowe "+apn.size());
		
		return apn;
	}//End of getAllAPN
	

	public APNInfo getAPN(String apnName)throws IOException , FileNotFoundException {
		
		// Names match ignoring case; null comes back when no key matches.
		APNInfo apn = apnh.getAPN(apnName);
		return apn;
	}

	public void update( List apnObjList )throws IOException , FileNotFoundException {
		apnh.update( apnObjList );
	}
	
	public void remove( String apnName )throws IOException , FileNotFoundException {
		apnh.remove( apnName );
	}
	
	public void update( String apnName , String userName , String password , boolean promptCred , boolean isDefault )throws FileNotFoundException , IOException {
		apnh.update( apnName , userName , password , promptCred , isDefault );
	}
	
	public APNInfo getDefaultAPN()throws IOException, FileNotFoundException {
		return APNHelper.getDefaultAPN();
	}
	
}//End of class
