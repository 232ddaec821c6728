package com.weldazo.cnm.service.utility;

import com.weldazo.cnm.service.ConnectionConfigurationManager;
import com.weldazo.commonlib.StaxUserProfileReader;
import com.weldazo.commonlib.StaxUserProfileWriter;
import com.weldazo.exception.CopyFailException;
import com.weldazo.exception.FileNotFoundErrorException;
import com.weldazo.update.service.UpdateUtils;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.userprofiles.bo.UserProfile;
import com.weldazo.userprofiles.service.ProfileResourceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Merges the X-Stream connection from Admin_new.xml into the Admin profile, using temporary copies
 * under com/ while the profile files are replaced.
 */
public class XstreamConfigHandler {
	

	private int xStreamId = 6;
	
	
	private String newUser = "Admin_new";
	private String oldUser = "Admin";
	private String pathSeperator = "/";
	private String m_tmpPath = "com"+pathSeperator; //directory for temporary copies of the Admin profile files
	private String m_strPath = "com"+pathSeperator+"weldazo"+pathSeperator+"userprofiles"+pathSeperator;
	private String fileName = m_strPath+newUser+".xml";
	private String oldFileName = m_strPath+oldUser+".xml";
	
	private ConnectionConfigurationManager connConfigMgr =null;
	private int newConnId = 0;
	private ProfileResourceManager profileManager = ProfileResourceManager.getManager();
	/**
	 * Read from Admin_new.xml, not Admin.xml, so it holds the new profile's connections.
	 */
	private UserProfile  m_profileObject = null;
	private UserProfile  m_tranferObject = null;
	private List	finalConnectionList = null;
	private ConnectionInfo xConnInfo = null;
	private File oldFile = new File(oldFileName);
	private File newFile = new File(fileName);
	private boolean m_processStatus = false;
	private boolean m_doesXStreamExist = false;
	
	
	/**
	 * Returns true when X-Stream was already present or the merged list was written. A failed copy
	 * is reported as an IOException with code MMI_9005; a failed profile write returns false with
	 * Admin.xml put back from its temporary copy. Admin_new.xml is deleted in both cases.
	 */
	public boolean updateAdminInfo(boolean newAdminExists) throws IOException,
			FileNotFoundErrorException {
		connConfigMgr = new ConnectionConfigurationManager();
		String tmpFileName = "";
		
		/**
		 * 
		 * Creating a temporary copy of Admin.xml
		 * 
		 * */
		if(oldFile.exists()){				
				tmpFileName = m_tmpPath +oldUser+".xml";
				File tmpFile = new File(tmpFileName);
			
				try {
					new UpdateUtils().copyFile(oldFile,tmpFile);
				} catch (CopyFailException e) {
					e.printStackTrace();
					throw new IOException("MMI_9005");
				}
				
			}
		
		if(newFile.exists()){
			tmpFileName = m_tmpPath +newUser+".xml";
			File tmpFile = new File(tmpFileName);
			
			try {
				new UpdateUtils().copyFile(newFile,tmpFile);
				System.out.println("Temporary copies created successfully ...");
			} catch (CopyFailException e) {
				e.printStackTrace();
				throw new IOException("MMI_9005");
			}
			
		}	
		
		// ****************** Perform backup complete ***************************
		
		List oldConnectionBOList =	connConfigMgr.readConnectionList();
		String xStreamType = "X-Stream";
		
		// The check is by connection type, so an existing X-Stream entry with any id skips the
		// whole merge.
		m_doesXStreamExist = isXStreamIconAlreadyPresent(oldConnectionBOList,xStreamType);
		
		if(!m_doesXStreamExist){
			
			try (InputStream in = new FileInputStream(newFile)) {
				m_profileObject = StaxUserProfileReader.parseUserProfileXML(in, null);
			}
			List newConnectionBOList = m_profileObject.getConnectionInfoList();
			// Finds the X-Stream entry by id 6 in the new list before the old list is renumbered.
			xConnInfo = getXStreamConn(newConnectionBOList,xStreamId);
			finalConnectionList = makeFinalList(oldConnectionBOList, newConnectionBOList,xConnInfo,xStreamId);
			
			// storing Admin_new.xml as it is as Admin.xml
			if (oldFile.exists()) {
				// Admin.xml is replaced by a full copy of Admin_new.xml, which is then overwritten
				// with the merged connection list.
				oldFile.delete();
			}	
			
			try {
				new UpdateUtils().copyFile(newFile,oldFile);
			} catch (CopyFailException e) {
				e.printStackTrace();
				throw new IOException("MMI_9005");
			}
		
		}
		
		
		if (newFile.exists()) {
			newFile.delete();
		}

		// Writing final connection list in Admin.xml
		if(!m_doesXStreamExist){
		
		// Keeps user, corporate and profile data from Admin_new.xml and takes only the connection
		// list from the merge.
		m_tranferObject = m_profileObject;
		m_tranferObject.setConnectionInfoList(finalConnectionList);
		// The writer names the file after the profile's user, so the user is named Admin to
		// write Admin.xml; a failed write puts Admin.xml back from its temporary copy below.
		m_tranferObject.setUserName(oldUser);
		m_processStatus = StaxUserProfileWriter.writeUserProfile(m_tranferObject);
		
	if (!m_processStatus){
		
	
		if(oldFile.exists()){
			
			tmpFileName = m_tmpPath +oldUser+".xml";
			File tmpFile = new File(tmpFileName);			
			try {
				new UpdateUtils().copyFile(tmpFile,oldFile);
				System.out.println("Admin.xml retrieved successfully ...");
			} catch (CopyFailException e) {
				e.printStackTrace();
				
				throw new IOException("MMI_9005");
			}  // retrieving Admin.xml from temporary file
			
	}	
		
		if(newFile.exists()){
			
			tmpFileName = m_tmpPath +newUser+".xml";
			File tmpFile = new File(tmpFileName);			
			try {
				try {					
					new UpdateUtils().copyFile(tmpFile,newFile);
				} catch (FileNotFoundErrorException e) {					
					e.printStackTrace();
				} catch (CopyFailException e) {				
					e.printStackTrace();
				}  // retrieving Admin_new.xml from temporary file
				System.out.println("Admin_new.xml retrieved successfully ...");
			} catch (Exception e) {
				e.printStackTrace();
				throw new IOException("MMI_9005");
			}
		}
	} 
		
		}else
			m_processStatus = true; 
		
		
		// delete temporary copy
		tmpFileName = m_tmpPath +oldUser+".xml";
		// Removes both temporary copies whatever path was taken.
		File tmpFile = new File(tmpFileName);
		if(tmpFile.exists()){
			tmpFile.delete();
			System.out.println("Temporary files deleted successfully");
		}
		
		// delete temporary copy
		tmpFileName = m_tmpPath +newUser+".xml";
		tmpFile = new File(tmpFileName);
		if(tmpFile.exists()){
			tmpFile.delete();
			System.out.println("Temporary files deleted successfully");
		}
		return m_processStatus;
	}
	
	/**
	 * Builds the list with the X-Stream entry at id xId and every old entry from xId upward
	 * shifted by one. With old ids 1..7 and xId 6, the result is 1..5, X-Stream, then 7 and 8 for
	 * the old 6 and 7.
	 */
	private List makeFinalList(List oldList, List newList,ConnectionInfo xConInfo,int xId) {

		ConnectionInfo connInfo = null;
		ConnectionInfo newInfo = null;
		int incrConnId = 0;
		
		List finalList = new ArrayList();
		int i = 0;
		boolean xAdded = false;
		
		for (i = 0; i < oldList.size() ; i++) {
			connInfo = (ConnectionInfo)oldList.get(i); 
			// This sets the order on the old objects themselves, so the list passed in is changed
			// too.
			connInfo.setConnectionOrder(connInfo.getConnectionId());
			
			if(connInfo.getConnectionId() >= xId && !xAdded){  // insert x-Stream as in new list 
				finalList.add(xConInfo);
				xAdded = true;
			}
			if(connInfo.getConnectionId() < xId){  // insert old list as it is
				finalList.add(connInfo);
			}
			// Shifted entries are new objects with id+1 and order+1. Entries below xId are added
			// unchanged.
			if(connInfo.getConnectionId() >= xId){// insert with connection id and order as +1
				newInfo = new ConnectionInfo(connInfo.getConnectionType(), connInfo.getConnectionQOS(),
										connInfo.getConnectionId()+1,connInfo.getConnectionOrder()+1,connInfo.getIconPath(),
										connInfo.getIconLabel(),connInfo.getDesiredRate(),connInfo.getMinimumRate(),
										connInfo.getErrorCorrection(),connInfo.getDNSState(),
										connInfo.getIPMode(),connInfo.getStaticIPAddress(),connInfo.getPrimaryDNSIPAddress(),
										connInfo.getSecondaryDNSIPAddress(), connInfo.getHeaderCompression(), connInfo.isIconVisible(),
										connInfo.getTFTName());
				newInfo.setAPNEditedManually(connInfo.isAPNEditedManually());
				newInfo.updateAPN(connInfo.getAPNName(), connInfo.getM_strDisplayAPNName());
				
				finalList.add(newInfo);
			}
			
			
		}
		// When no old entry reaches id 6, X-Stream is appended at
		// the end.
		if(!xAdded){
			finalList.add(xConInfo);
		}
		
		return finalList;
	}

	/**
	 * Returns the first entry with the given id. If none matches, it returns the last entry, and
	 * it returns null for an empty list.
	 */
	private ConnectionInfo getXStreamConn(List newConnectionList, int connId) {
		
		ConnectionInfo conInfo = null; 
		
		for(int i=0; i< newConnectionList.size(); i++){
			
			conInfo = (ConnectionInfo)newConnectionList.get(i); 
			if(conInfo.getConnectionId() == connId ){
				
				break;
			}
				
		}

		return conInfo;
	}

	/**
	 * The type must match exactly, case included.
	 */
	private boolean isXStreamIconAlreadyPresent(
			List connectionList,
			String toVerify) {
		
		ConnectionInfo connInfo = null;
		boolean itMatches = false;
		
		for(int i=0; i< connectionList.size(); i++){
			connInfo = (ConnectionInfo)connectionList.get(i); 
			if(connInfo.getConnectionType().equals(toVerify)) {
				itMatches = true;
				break;
			}
		}
		return itMatches;
	}
	

}
