/*
 * Installs the TCP/PEP software from the zip file named by the component's next install info, then
 * records the new version. upgrade first checks that the next install info, its file name and the
 * file on disk all exist. If they do, it unzips the archive into a folder beside it, runs the
 * first entry listed in that folder as a process, and deletes the folder. After a successful run
 * it writes the version data to the MMI versions XML and deletes the zip. The status is kept in
 * the field m_bChkFlag: upgrade resets it at the start of each call and sets it to false before
 * rethrowing any caught exception. main builds sample install data and runs one upgrade.
 */
package com.weldazo.update.service;

import com.weldazo.exception.DirectoryDeletionFailException;
import com.weldazo.exception.FileNotFoundErrorException;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.NullCodeException;
import com.weldazo.exception.ProcessInterruptedException;
import com.weldazo.exception.ResponseParseException;
import com.weldazo.exception.ServerURLException;
import com.weldazo.exception.XMLReadException;
import com.weldazo.update.bo.ComponentBO;
import com.weldazo.update.bo.InstallInfo;
import com.weldazo.update.resource.UpdateResourceManager;
import com.weldazo.update.ui.UpdateConstants;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This class is responsible for updating the TCP/PEP Software.
 *
 */

public class TCPPEPSoftwareUpgrade implements SoftwareUpgrade
{
	/**
	 * Status of the latest upgrade call, shared between its steps; it is overwritten at the start
	 * of every call, so the value from an earlier call is not carried over.
	 */
	private boolean m_bChkFlag = false;
	
	private UpdateUtils m_objUpdateUtils = null;
	
	private UpdateResourceManager m_objUpdateResourceManager = null;
	       
	public TCPPEPSoftwareUpgrade()
	{	
		m_objUpdateUtils = new UpdateUtils();
		
		m_objUpdateResourceManager = new UpdateResourceManager();     
	}
	
	/**
	 * This method installs the TCP/PEP software from the zip file of the next install
	 * and records the new version.
	 * @param objComponentBO object contains the install details of the component.
	 * @return boolean this method will return success as true and failure as false.
	 * @throws ProcessInterruptedException
	 * @throws XMLReadException
	 * @throws NullCodeException
	 * @throws ResponseParseException
	 * @throws FileReadErrorException
	 * @throws FileNotFoundErrorException
	 * @throws ServerURLException
	 * @throws DirectoryDeletionFailException
	 */
	@Override
	public boolean upgrade(ComponentBO objComponentBO)throws FileNotFoundErrorException, FileReadErrorException, ResponseParseException, NullCodeException, 
	XMLReadException, ProcessInterruptedException,ServerURLException,DirectoryDeletionFailException
	{
		
		InstallInfo objCurrentInstallInfo = null;
		InstallInfo objNextInstallInfo 	  = null;
		
		objCurrentInstallInfo  		= objComponentBO.getCurrentInstallInfo();
		objNextInstallInfo     		= objComponentBO.getNextInstallInfo();
		objComponentBO.getPreviousInstallInfo();
		
		String sZipFileName    		= null ;			
		String sCabPath		   		= null ;	 
	
		File objFile = null;
		
		// Assume success, then clear the flag at the first missing precondition; each later step
		// checks the flag, so one failed check stops the unzip, the install and the version
		// update.
		m_bChkFlag = true ;
			
		if(objNextInstallInfo == null)
		{
			m_bChkFlag = false ;
		}
			
		if(m_bChkFlag)
		{
			sZipFileName = objNextInstallInfo.getFileName();			    
		}
						
		if(sZipFileName == null)
		{	
			m_bChkFlag = false ;
		}	
		else
		{
			objFile = new File(sZipFileName);
			
			if(!objFile.exists())
			{
				m_bChkFlag = false ;
			}
		}
		
		try
		{		
			/**
			 * Unzipping the folder in the Update Folder.
			 */
			if(m_bChkFlag)
			{
				sCabPath = sZipFileName.substring(0,sZipFileName.indexOf(".zip"));								
		     	boolean bUnzipped = m_objUpdateUtils.unzip(sZipFileName,sCabPath+ File.separator);	
		     	
		     	
		     	File objSubFolder = new File(sCabPath+ File.separator);
			     if(bUnzipped && objSubFolder.exists())
			     {		 
			     	String[] sChildFile = objSubFolder.list();
			                
		            // The flag now takes the result of running the unpacked entry, replacing the
		            // true set by the earlier checks.
		            m_bChkFlag = m_objUpdateUtils.executeProcess(sCabPath+File.separator+sChildFile[0]); 
			     	// The unpacked folder is removed even when the process reports failure; only
			     	// the zip file is kept in that case.
			     	m_objUpdateUtils.deleteDir(objSubFolder);
			     }
			     
			     System.out.println("TCP/PEP Software upgrade status" + m_bChkFlag);
				
				/**
				 * Update of the versions file and deletion of Zip File. 
				 */
				if(m_bChkFlag)
				{
					// Copies the component's identity fields but passes the next and current
					// install info, in that order, with null as the last argument, for the first
					// versions-file update.
					ComponentBO objComponent = new ComponentBO(objComponentBO.getSoftwareType(), 
						objComponentBO.getOSName(),
						objComponentBO.getUTName(),
						objComponentBO.getLanguage(),
						objComponentBO.getInstallMode(),
						objNextInstallInfo,objCurrentInstallInfo,null);
					
					/**
					 * Update the previous version
					 */	
					m_objUpdateResourceManager.updateVersionAt(objComponent,UpdateConstants.MMI_VERSIONS_XML); 
						
					// This block runs only while the flag is true, so the is-installed value
					// written is always "true".
					String sStatus = new Boolean(m_bChkFlag).toString();
						
					/**
					 * Update the current version and is installed flag.
					 */		
					m_objUpdateResourceManager.updateVersionAt(objComponentBO.getSoftwareType(),
						"current-install","is-installed",sStatus,
						UpdateConstants.MMI_VERSIONS_XML); 
				
					// The zip is deleted only after both versions-file updates return without
					// throwing, so a failed write leaves the archive for another attempt.
					objFile.delete();	
				}
			}
		}catch(FileNotFoundErrorException objFNFEE)
		{
			// Each handler marks the upgrade as failed before rethrowing, so the field never
			// reports success after an exception.
			m_bChkFlag = false ;
			throw objFNFEE;
		}catch(FileReadErrorException objFREE)
		{
			m_bChkFlag = false ;
			throw objFREE;
		}catch(ResponseParseException objRPE)
		{
			m_bChkFlag = false ;
			throw objRPE;
		}catch(NullCodeException objNCE)
		{
			m_bChkFlag = false ;
			throw objNCE;
		}
		catch(XMLReadException objXMLE)
		{
			m_bChkFlag = false ;
			throw objXMLE;
		}
		catch(ProcessInterruptedException objPIE)
		{
			m_bChkFlag = false ;
			throw objPIE;
		}		
		catch(DirectoryDeletionFailException objDDFE)
		{
			m_bChkFlag = false ;
			throw objDDFE;
		}		
		// False when the next install info, its file name or the file is missing; otherwise the
		// result of the launched process, unless an exception was thrown.
		return m_bChkFlag;
	}
	
	@Override
	public void rollbackSoftware(ComponentBO objFile){}	
	
	  /**
	   * Builds a sample component with base and current install info dated from a fixed date
	   * string and runs one upgrade with it.
	   */
	  public static void main(String args[]) throws ParseException, FileNotFoundErrorException, FileReadErrorException, ResponseParseException, NullCodeException, XMLReadException, ProcessInterruptedException, DirectoryDeletionFailException, ServerURLException 
	  {
		  TCPPEPSoftwareUpgrade objTCPPEPUpgrade = new TCPPEPSoftwareUpgrade();
		  
		  String dateString = null;		  
		  Date releaseDate = null;
			
		  dateString 	= "2009/02/05";
		  releaseDate 	= new SimpleDateFormat("yyyy/MM/dd").parse(dateString.toString());
		  
		  InstallInfo objBaseInfo = new InstallInfo("MMI", "1.1.1",releaseDate, "Fullbase",10000L, 
				  	"1.0.0",false,true,false,123, "D:\\Work\\","jhjhj",false);
			
		  InstallInfo objCurrentInfo = new InstallInfo("TCP-PEP", "3.9.0",releaseDate, "Fullbase",10000L, 
		 	 "1.0.0",false,true,false,123, "D:\\Work\\","com/software/vnc-4.0-x86_win32.exe",false);
		  String objMMIVersions = "com\\weldazo\\configfiles\\MMIVersions.xml"; 
		  
		  ComponentBO objComponentBO = new ComponentBO("TCP-PEP","XP Professional","Thrane & Thrane ",
						"English",0,objBaseInfo,objBaseInfo,objCurrentInfo);
			
          objTCPPEPUpgrade.upgrade(objComponentBO);	
	  }
}
