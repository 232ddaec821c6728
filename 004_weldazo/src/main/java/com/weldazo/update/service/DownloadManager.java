/*
 * Downloads a software file from an update web service in fixed-size chunks, resuming from any
 * partial file on disk, and turns the service's XML status reply into a ResponseTO.
 * downloadSoftware reads the chunk size from a properties file, opens a ConnectionUtil for the
 * server, then runs the chunk loop on a separate thread and blocks until it ends, posting progress
 * to an optional Swing progress bar. downloadStatus sends a RequestBO as XML after an HTTP
 * availability check and hands the reply to deriveResponseFromXML, which walks it with a StAX
 * reader and passes each upgrade and StaticInfo element to prepareUpgradeImage or
 * prepareStaticInfo. Download state lives in instance fields shared by the calling thread and the
 * worker thread, so each download resets them before starting.
 */
package com.weldazo.update.service;

import com.weldazo.exception.FileNotFoundErrorException;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.HTTPConnectionFailureException;
import com.weldazo.exception.ProcessExecutionFailureException;
import com.weldazo.exception.PropertyFileValueMissingException;
import com.weldazo.exception.RemoteServiceFailureException;
import com.weldazo.exception.ServerURLException;
import com.weldazo.exception.WrongArgumentException;
import com.weldazo.exception.XMLReadException;
import com.weldazo.log.service.LogController;
import com.weldazo.update.bo.CompUpgrade;
import com.weldazo.update.bo.RequestBO;
import com.weldazo.update.bo.ResponseTO;
import com.weldazo.update.bo.StaticInfoBO;
import com.weldazo.update.bo.UpgradeImage;
import com.weldazo.update.ui.ProgressBar;
import com.weldazo.update.ui.VersionsAndAvailabilityUI;

import java.awt.EventQueue;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import javax.swing.JPanel;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.ws.WebServiceException;

/**
 * In This class implemented downloadSoftware,
 * downloadStatus and deriveResponseFromXMl.
 */
public class DownloadManager {
	
	/** Response TO */
	private ResponseTO m_objResponseTO = null;
		
	/** ConnectionUtil Object */
	private ConnectionUtil m_objConnectionUtil = null;
	
	/** UpdateUtils Object */
	private UpdateUtils	m_objUpdateUtils = null;
		
	/** CompUpgrade Object */
	private CompUpgrade	m_objCompUpgrade = null;

	ExecutorService executor = Executors.newFixedThreadPool(1);
	
	/** XML String */
	private String m_strResponseXML;
	
	/**
	 * Last software-type text seen while parsing; it is kept across components and across calls
	 * and is passed to each CompUpgrade and UpgradeImage built after it.
	 */
	String strSoftwareType = null;
	
	/**
	 * Chunk size in bytes; being static it is shared by all instances, it is shrunk in place to
	 * fit the file or the final chunk, and it is reloaded from the properties file at the start of
	 * each download.
	 */
	private static long m_lNoOfBytesToRead;
	
	//Attributes
	private List m_lstCompUpgradeList = null;
	/**
	 * UpgradeImage objects collected for the component being parsed; replaced by a new list each
	 * time a component ends.
	 */
	private List upgradeList = null;
	
	
	/**
	 * Output stream for the file being downloaded; opened in append mode by the worker task and
	 * closed in its finally block.
	 */
	private static FileOutputStream oFileOStream;
	
	/**
	 * Whole-number percentage for the progress bar, written by the worker thread and read by the
	 * Runnable queued on the event thread.
	 */
	int progress=0; 
	float iPer = 0;
	long nlength = 0;
	/**
	 * lStartPos is the next byte offset to request, which equals the bytes already in the file;
	 * lFileSize is the expected total size.
	 */
	long lStartPos = 0, lFileSize=0, lFiletest=0;
	File file;
	byte[] arrRetVal = null;
	/**
	 * Result of downloadSoftware: set true after each written chunk and on completion, false on
	 * any failure.
	 */
	boolean bDownload = false;
	ProgressBar m_progressBar = null;
	String fileURL;
	JPanel panel;
	
	private static LogController logController= null;
	
	FutureTask<Boolean> future;
	
	
/**
 * Fetches the shared logger and creates the UpdateUtils used for config reading, file names and
 * timestamps; if getLogController throws, the stack trace is printed and logController stays null
 * on a first construction.
 */
public DownloadManager() {
		
		try {
			logController = LogController.getLogController();
		} catch (IOException e) {
			e.printStackTrace();
		}
    	m_objUpdateUtils = new UpdateUtils();
    }
    
   
    /**
     * This method is direct file download
     * @param ServerURL, LaunchPad UpdateInfo, Progress Bar objects
     * @return boolean status
     * @throws RemoteServiceFailureException, FileNotFoundErrorException
     */
     public boolean downloadSoftware(String ServerURL, String downloadlink, long lFileSize, JPanel panel) throws 
    		 		FileReadErrorException, RemoteServiceFailureException, FileNotFoundErrorException, PropertyFileValueMissingException {
    	 
    	// Returns bDownload. If the file on disk already has lFileSize bytes the chunk loop does
    	// not run and the completion check below returns true.
    	logController.addLogMsg("event", "info", "******** Download Software ********* : "+m_objUpdateUtils.getCurrtime());
    	logController.addLogMsg("event", "info", "File Size : "+lFileSize);
    	logController.addLogMsg("event", "info", "File URL : "+downloadlink);
    	
    	// Instance fields keep values from any earlier call, so the counters are reset first.
    	progress=0; 
	    iPer = 0;
	    nlength = 0;
	    lStartPos = 0;
	    
	    try {
	    	
	    	
	    	 // Re-read on every call because an earlier download may have shrunk the static chunk
	    	 // size.
	    	 m_lNoOfBytesToRead = Integer.parseInt(m_objUpdateUtils.readPropertyFile("com/weldazo/update/resource/config/updateConfig.properties").getProperty("NoOfBytesToRead"));
	 	
	    	// Assign input params to global variables.
	    	
	 	    this.lFileSize =lFileSize;	
	 	    file = null;
	 	   
	 	    bDownload = false;
	 	    m_progressBar = null;
		    fileURL = downloadlink;
		    this.panel = panel;
	    
	    	String fileName = "";

		    
		    //A single chunk is never larger than the whole file.
		     if(this.lFileSize<m_lNoOfBytesToRead ){
		    	 // Example: NoOfBytesToRead 65536 and a 1000-byte file give a chunk size of 1000.
		    	 m_lNoOfBytesToRead = this.lFileSize;
		    }
	    	
		    
		    
		    logController.addLogMsg("event", "info", "NoOfBytesToRead"+m_lNoOfBytesToRead);
		    
		    String s ="C:/InmarsatData/Inmarsat/Software/";
		    		    
		     
		    // A progress bar is added only when a panel is given, sized to fill the whole panel.
		    if( this.panel!=null ){
		    		
		    	m_progressBar = new ProgressBar();
		    	m_progressBar.setBounds(0, 0 ,this.panel.getWidth(),this.panel.getHeight());
		    	m_progressBar.setVisible(true);
		    	panel.add(m_progressBar);
		    }
		    
	    	try
		    {
	    		// Creating the service proxy can throw WebServiceException, which the catch below
	    		// turns into RemoteServiceFailureException.
	    		m_objConnectionUtil = new ConnectionUtil(ServerURL);		    			    		
		    	arrRetVal = null;
		    		    	
		    	
		    	if(!new File(s).exists()){
    			   boolean i=new File(s).mkdirs();
    		   	   System.out.println("Software dir ("+ s +") creation status = " + i);
    			}
		    	
		    	// Local file is the download folder plus the name UpdateUtils.getFileName derives
		    	// from the URL.
		    	file = new File(s+m_objUpdateUtils.getFileName(fileURL));	
		    	
		    	// A name that resolves outside the folder, for example through "..", ends the
		    	// method with false before any request or write.
		    	if(!isInsideFolder(new File(s), file)){
		    		logController.addLogMsg("event", "info", "File name outside download folder : "+fileURL);
		    		bDownload = false;
		    		return bDownload;
		    	}
		    	 
		    	
		    	// Resume from the end of an already partly downloaded file
		    	if(file.exists()){
		    		// Example: 3000 bytes already on disk of a 10000-byte file make the first
		    		// request start at offset 3000.
		    		lStartPos= file.length();
		    	}
		    		
		    	
		    	// Worker task: appends chunks until lStartPos reaches lFileSize and returns false
		    	// on any exception; it reads and writes fields of this instance, so the caller
		    	// waits on future.get before reading them.
		    	future = new FutureTask<Boolean>(new Callable<Boolean>(){
		    		
		        	boolean res = true;
		        	public Boolean call(){		        		
		        		  		
		        		try{
		        		    		
		        			// Append mode keeps the bytes of a partial download so the file length
		        			// stays equal to lStartPos.
		        			oFileOStream = new FileOutputStream(file, true);
		        			// Cleared while bytes are arriving; set true again on completion or
		        			// failure.
		        			VersionsAndAvailabilityUI.bProgressStatus = false;
		        			
			        		while(lStartPos < lFileSize)
			    		    {
			    		    	  
			    		    	  // Bytes still missing. Example: size 10000, chunk 4096, offset
			    		    	  // 8192 gives 1808, so the last request asks for 1808 bytes; the
			    		    	  // shrunk chunk size remains until the next call reloads it.
			    		    	  nlength = lFileSize - lStartPos;
			    		    		  		    	
			    		    	  //New chunk of data to be read
			    		    	if(nlength<m_lNoOfBytesToRead ){
			    		    		   			    		    		 
			    		    		m_lNoOfBytesToRead = nlength;
			    		    	}
			    		    	  
			    		    	  
			    		    	// The server returns bytes starting at the given offset; the
			    		    	// offset is advanced by the length actually received, so a short
			    		    	// reply is followed by a request from the right place.
			    		    	arrRetVal =m_objConnectionUtil.download(fileURL, (int)lStartPos,(int)m_lNoOfBytesToRead);
			    		    	  
			    		    	// An empty reply would never advance lStartPos, so it ends the
			    		    	// loop through the exception handler with false.
			    		    	if (arrRetVal.length == 0) {
			    		    		throw new IOException("No data received at " + lStartPos);
			    		    	}
			    		    	lStartPos += arrRetVal.length;
			    		    	  
			    		    	//Writing chunk of data to file
			    		    	oFileOStream.write(arrRetVal);					    		    	  
			    		    	bDownload = true;
	    		    	 
			    		    	// Example: 3000 of 10000 bytes gives 30.0, shown as 30.
			    		    	iPer = ( ((float)lStartPos)/DownloadManager.this.lFileSize )*100;
			    		    	progress = (int)iPer;
			    		    	 
			    		    	if(DownloadManager.this.panel!=null){
			    		    				    		    		
				    		    		 	// Swing components are changed only on the event
				    		    		 	// dispatch thread; progress is read when the Runnable
				    		    		 	// runs, so it may show a later value.
				    		    		 	EventQueue.invokeLater(new Runnable() {
						                        public void run() {

						                        	// Show the downloaded percentage
						                        	m_progressBar.setValue(progress);
						                        }
						                    });
			    		    	}
			    		    }
		        		    		    	  
		        		   }catch(Exception e){
		        		   e.printStackTrace();
			    		   // Any failure, including an exception from the remote download call,
			    		   // makes the task return false and the method report no download.
			    		   res = false;
		    		    	VersionsAndAvailabilityUI.bProgressStatus = true;
			    		   bDownload = false;
			    		   	
		        		 }finally{
		        			   
		        		   
		        			try {
								oFileOStream.close();
							} catch (IOException e) {
								   e.printStackTrace();
							}
		        		}					    	
					    	 
					    		 return res;
		        	}
	    	 });
		    	 // A fresh thread runs the task, and future.get blocks the caller until it
		    	 // finishes, so downloadSoftware still returns only after the loop ends.
		    	 ThreadPerTaskExecutor exec = new ThreadPerTaskExecutor();
		    	 exec.execute(future); 	
		    	 future.get();
		    	 
		    	 // Success is judged by the byte count reaching the expected size, not by the
		    	 // task's return value.
		    	 if(lStartPos == this.lFileSize){
		    		 bDownload = true;
		    		 VersionsAndAvailabilityUI.bProgressStatus = true;
		    		 logController.addLogMsg("event", "info", "Downloading completed :: "+m_objUpdateUtils.getCurrtime());
		    	 }
		    		   		   	   
	    } catch (WebServiceException wce) {
	    	bDownload = false;
	    	throw new RemoteServiceFailureException(
				"RemoteServiceFailureException");
	    }catch (InterruptedException e) {
			// Interruption and task failures are only printed; the method then falls through to
			// the size check below.
			e.printStackTrace();
	    } catch (ExecutionException e) {
			e.printStackTrace();
	    }
	    
	    // Also covers the case where the file was already complete and no chunk was requested.
	    if(lStartPos == this.lFileSize){
			bDownload = true;
			VersionsAndAvailabilityUI.bProgressStatus = true;
		}
	    
	    } catch (RemoteServiceFailureException e) {
	    	bDownload = false;
	    	// Rethrown with a fixed message, so the original detail is not carried along.
	    	throw new RemoteServiceFailureException(
				"RemoteServiceFailureException");
	    } 
	    
	    return bDownload;
	  }
    
    
    /**
     * This method is getStatus from DownloadManager 
     * @param Request BO object which will represent the request to DownloadManager server
     * @return Response BO which is a response from DownloadManager server
     * @throws HTTPConnectionFailureException,ServerURLException,WrongArgumentException
     */
    public ResponseTO downloadStatus(RequestBO objRequestBO, String serverURL, JPanel panel) throws
    		HTTPConnectionFailureException,ServerURLException,WrongArgumentException, RemoteServiceFailureException, XMLReadException, ProcessExecutionFailureException{
	    		
    	try
    	{
    		// The request is sent only if isHTTPAvailable returns true for the full server URL;
    		// otherwise HTTPConnectionFailureException is thrown.
    		m_objConnectionUtil = new ConnectionUtil(serverURL);
    		
    		if(m_objConnectionUtil.isHTTPAvailable()) {
    		
    			m_strResponseXML= m_objConnectionUtil.sendRequest(objRequestBO.toXML());
    			logController.addLogMsg("event", "info", "DownloadManager.downloadStatus() >> request xml  : "+objRequestBO.toXML());
    			logController.addLogMsg("event", "info", "DownloadManager.downloadStatus() >> response xml  : "+m_strResponseXML);
    			System.out.println("m_strResponseXML"+m_strResponseXML);
    		  
    			// The parsed reply is kept in m_objResponseTO and also returned.
    			m_objResponseTO = deriveResponseFromXML(m_strResponseXML);
    		} else {
    			throw new HTTPConnectionFailureException("HTTPConnectionFailureException");
    		}
    	}
    	catch (HTTPConnectionFailureException e) {
			// Each caught exception is replaced by a new one of the same type with a fixed
			// message.
			throw new HTTPConnectionFailureException("HTTPConnectionFailureException");
    	} catch (ServerURLException e) {
    		throw new ServerURLException("ServerURLException");
    	} catch (WrongArgumentException e) {
    		throw new WrongArgumentException("WrongArgumentException");
    	} catch (WebServiceException wce) {
    		System.out.println("DownloadManager.downloadStatus() >>>>>>>>123>>>>>>>>>>>>>>>>>>>>>>>>>>>>> ");
	    	// A WebServiceException from creating the service or from getUpdates is reported as
	    	// RemoteServiceFailureException.
	    	throw new RemoteServiceFailureException(
				"RemoteServiceFailureException");
	    }
    	return m_objResponseTO;
    }
    
    /**
	 * This method is derive xml to response object 
	 * @param xml
	 * @return ResponseTO
	 */
    private ResponseTO deriveResponseFromXML(String strResponseXML) throws XMLReadException { 
    	
    	//	Local declaration
    	UpgradeImage	objUpgradeImage = null;
    	StaticInfoBO objStaticInfoBO = null;
		String value = null;
		String sname = null;
		String sval = null;
		int requestmode = 0;
    	
		StringReader strXML = new StringReader(strResponseXML);
		XMLInputFactory factory = XMLInputFactory.newInstance();
		// Entity references are replaced, external entities are not loaded, and coalescing
		// delivers each text node as one event.
		factory.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES,Boolean.TRUE);
		factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		factory.setProperty(XMLInputFactory.IS_COALESCING, Boolean.TRUE);
		List lstStaticInfoBO = new ArrayList();
		
	
		// New lists per call, so results of an earlier parse are not mixed in.
		upgradeList = new ArrayList();
		m_lstCompUpgradeList = new ArrayList();
		
		try {
			XMLStreamReader reader = factory.createXMLStreamReader(strXML);
			
			while (reader.hasNext()) 
			{
				reader.next();	
				
				//End of a component: store the upgrades collected for it
				if (reader.isEndElement() && reader.getName().toString().equals("component"))
				{					
					// On each </component> a CompUpgrade is built from the current software type
					// and the upgrades seen since the previous component.
					m_objCompUpgrade = new CompUpgrade(strSoftwareType, upgradeList);
					m_lstCompUpgradeList.add(m_objCompUpgrade);					
					upgradeList = new ArrayList();
				}
			//Store values for corresponding tags into its class variables
				if(reader.isStartElement()){
					value = reader.getName().toString();				
				
					// requestMode is read when met and defaults to 0, so it only controls elements
					// that come after it in the document.
					if(value.equals("requestMode"))
					{
						requestmode = Integer.parseInt(reader.getElementText().toString());
					}
				
					if(requestmode == 0)
					{				
							if(value.equals("software-type"))
							{
								strSoftwareType = reader.getElementText();
							}
							else if(value.equals("upgrade"))
							{
								// prepareUpgradeImage consumes events up to </upgrade>, so this
								// loop resumes after the whole upgrade element.
								objUpgradeImage = prepareUpgradeImage(reader);						
								upgradeList.add(objUpgradeImage);					
							}
					}				
				// Example with the sample in main: requestMode 1 means the upgrade elements are
				// skipped, the component end adds a CompUpgrade with an empty list, and one
				// StaticInfoBO is collected.
				if(requestmode == 1)
				{
					if(value.equals("StaticInfo"))
					{
						objStaticInfoBO = prepareStaticInfo(reader);						
						lstStaticInfoBO.add(objStaticInfoBO);					
					}
				}		
			}
		} 
	}
	catch (XMLStreamException e) {
		// Any StAX parse error becomes XMLReadException, dropping partial results.
		throw new XMLReadException("XMLReadException");
	}	
		
	//Assigning values to response TO
	m_objResponseTO = new ResponseTO(m_lstCompUpgradeList,requestmode,lstStaticInfoBO);
		
	return m_objResponseTO;
    }
    
    /**
	 * This method is prepareUpgradeImage from objXMLStreamReader
	 * @param response XMLStreamReader 
	 * @return UpgradeImage
	 * @throws XMLReadException
	 */
    private UpgradeImage prepareUpgradeImage(XMLStreamReader objXMLStreamReader) throws XMLReadException{
		
		String value = null;
		String sname = null;
		String sval = null;
		String s_version_number = null;
		int i_install_type = 0;
		String s_install_type = null;
		String s_prerequisite_version = null;
		long s_release_size = 0;
		String s_release_desc = null;
		String s_checksum = null;
		String s_URI = null;
		String strfileSize = null;
		
		
		try
		{	
			System.out.println("----------------------------------------");
			
			// Reads child elements until </upgrade>, keeping the text of each known tag and
			// ignoring the rest.
			while (true) 
			{
			objXMLStreamReader.next();		
			
			if (objXMLStreamReader.isEndElement() && objXMLStreamReader.getName().toString().equals("upgrade"))
			{					
				// The text "null" means no value: install type 0 and release size 0. Example:
				// install-type "0" gives 0, release-size "41420800" gives 41420800.
				if(!s_install_type.equals("null")){
					i_install_type = Integer.parseInt(s_install_type);
				}else{
					i_install_type =0; 
				}
				if(!strfileSize.equals("null")){
				   s_release_size = Long.parseLong(strfileSize.trim());
				   } else{
					   s_release_size = 0; 
				   }
				// The two trailing flags always start false.
				return new UpgradeImage(strSoftwareType,s_version_number, i_install_type, s_prerequisite_version, 
						 s_release_size, s_release_desc, s_URI, s_checksum, false, false);
			}
		
		
		if (objXMLStreamReader.isStartElement())
		{
		      value = objXMLStreamReader.getName().toString();
		      if(value.equals("version-number")){
		    	  s_version_number = objXMLStreamReader.getElementText();
		      }
		      else if(value.equals("install-type")){
		    	  s_install_type = objXMLStreamReader.getElementText();
		      }
		      else if(value.equals("prerequisite-version")){
		    	  s_prerequisite_version = objXMLStreamReader.getElementText();
		      }
		      else if(value.equals("release-size")){
		    	  strfileSize = objXMLStreamReader.getElementText();
		      }
		      else if(value.equals("release-desc")){
		    	  s_release_desc = objXMLStreamReader.getElementText();
		      }
		      else if(value.equals("checksum")){
		    	  s_checksum = objXMLStreamReader.getElementText();
		      }
		      else if(value.equals("URI")){
		    	  s_URI = objXMLStreamReader.getElementText();
		      }
		}
		}
		} catch (XMLStreamException e) {
			throw new XMLReadException("XMLReadException");
		}
	}
    
   /**
   	 * This method is prepareStaticInfo from objXMLStreamReader
   	 * @param response XMLStreamReader 
   	 * @return StaticInfoBO
   	 * @throws XMLReadException
   	 */
    public StaticInfoBO prepareStaticInfo(XMLStreamReader objXMLStreamReader) throws XMLReadException{
    	String value = null;
		String sname = null;
		String sval = null;
		String s_RequestCode = null;
    	String s_desc = null;
    	String s_URL = null;
    	long	l_fileSize = 0;
    	String s_fileTimeStamp = null;
    	String s_checksum = null;
    	String s_Vendor = null;
    	String strfileSize = null;
    	
    	try
		{
    		while (true) 
    		{
    			// Same pattern as prepareUpgradeImage, ending at </StaticInfo>; tags not present
    			// leave their fields null.
    			objXMLStreamReader.next();	
    			
    			//End of the StaticInfo element: build the result
				if (objXMLStreamReader.isEndElement() && objXMLStreamReader.getName().toString().equals("StaticInfo"))
				{					
					// A fileSize of "null" leaves the size at 0.
					if(!strfileSize.equals("null"))
					{
						 l_fileSize = Long.parseLong(strfileSize);	
					}
					return new StaticInfoBO(s_RequestCode,s_desc,s_URL,l_fileSize,s_fileTimeStamp,s_checksum,s_Vendor);
				}
				
				if (objXMLStreamReader.isStartElement())
				{
					value = objXMLStreamReader.getName().toString();
					if(value.equals("RequestCode"))
					{
						s_RequestCode = objXMLStreamReader.getElementText();
					}
					else if(value.equals("desc"))
					{
						s_desc = objXMLStreamReader.getElementText();
					}
					else if(value.equals("URI"))
					{
						// The URI tag's text is stored as the URL of the StaticInfoBO.
						s_URL = objXMLStreamReader.getElementText();
					}
					else if(value.equals("fileSize"))
					{
						strfileSize = objXMLStreamReader.getElementText();
					}
					else if(value.equals("fileTimeStamp"))
					{
						s_fileTimeStamp = objXMLStreamReader.getElementText();
					}
					else if(value.equals("checksum"))
					{
						s_checksum = objXMLStreamReader.getElementText();
					}
					else if(value.equals("Vendor"))
					{
						s_Vendor = objXMLStreamReader.getElementText();
					}
				}
			}
		} catch (XMLStreamException e) {
			throw new XMLReadException("XMLReadException");
		}
    }
    
    
    /**
     * Checks that the target file lies inside the base folder
     * @param base folder
     * @param target file
     * @return boolean status
     */
    private static boolean isInsideFolder(File base, File target) {
    	try {
    		// Canonical paths resolve "." , ".." and links before comparing.
    		String basePath = base.getCanonicalPath();
    		String targetPath = target.getCanonicalPath();
    		// The trailing separator stops a sibling such as ".../SoftwareX/f" from matching the
    		// folder ".../Software".
    		if (!basePath.endsWith(File.separator)) {
    			basePath = basePath + File.separator;
    		}
    		return targetPath.startsWith(basePath);
    	} catch (IOException e) {
    		// A path that cannot be resolved counts as outside.
    		return false;
    	}
    }
    
    /** class ThreadPerTaskExecutor */
    
    class ThreadPerTaskExecutor implements Executor {
        /**
         * Each call starts a new thread; no pool or queue is used.
         */
        public void execute(Runnable r) {
        	  new Thread(r).start();
        }
    }
    
    public static void main(String arg[]) throws XMLReadException{
    	
    	
    	UpgradeImage upgradeImage = null;

    	String s ="C:/InmarsatData/Inmarsat/Software/";
    	   	
    	String mytestxml = "<response><requestMode>1</requestMode><components><component><software-type>LaunchPad</software-type>" +
		"<upgrade><version-number>3.9.0</version-number><install-type>null</install-type>" +
		"<prerequisite-version>0</prerequisite-version><release-size>41420800</release-size>" +
		"<release-desc>MMI Test</release-desc><checksum>5fbc4b6581fadfe801203c451016628c</checksum>" +
		"<URI>aunchPadInstaller_391T6.exe</URI></upgrade><upgrade><version-number>3.9.1</version-number>" +
		"<install-type>0</install-type><prerequisite-version>0</prerequisite-version>" +
		"<release-size>null</release-size><release-desc>2nd upgrade</release-desc>" +
		"<checksum>5fbc4b6581f</checksum><URI>aaa.exe</URI></upgrade></component>" +
		"</components><StaticInfo><RequestCode>null</RequestCode><desc>null</desc>" +
		"<fileSize>null</fileSize><fileTimeStamp>null</fileTimeStamp><checksum>null</checksum>" +
		"<URI>null</URI></StaticInfo></response>";
    	
    	 DownloadManager od = new DownloadManager();
 		// Parses the sample reply; the result is not used further.
 		ResponseTO m_objResponseTO = od.deriveResponseFromXML(mytestxml);
 		
}
}
