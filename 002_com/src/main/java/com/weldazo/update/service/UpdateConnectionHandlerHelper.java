/*
 * Builds the request sent to the update server from the user's update selections. It resolves a
 * brand name and turns it into an index key from UTBrandNameList.properties. It then reads the
 * version entries from MMIVersions.xml and, for each one, maps its OS name to a key from
 * OSList.properties and adds a ComponentBO when the entry's parent id matches a checked update
 * type. Terminal details from SMSManager, LaunchPadModel and StartupManager are gathered into a
 * SystemInfo, which is packed with the component list into the RequestBO. Two private helpers
 * build JDOM component elements.
 */
package com.weldazo.update.service;

import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.service.SMSManager;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.update.bo.ComponentBO;
import com.weldazo.update.bo.InstallInfo;
import com.weldazo.update.bo.MMIVersionInfo;
import com.weldazo.update.bo.RequestBO;
import com.weldazo.update.bo.SystemInfo;
import com.weldazo.update.bo.UpdateCheckInfo;
import com.weldazo.update.resource.UpdateResourceManager;

import java.io.InputStream;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import org.jdom.Element;

/**
 * UpdateConnectionHandlerHelper builds the update request sent to the
 * update server.
 * 
 */
public class UpdateConnectionHandlerHelper {
	
	/**
	 * use to get the RequestBo.
	 * 
	 * @return Object of RequestBO, or null if no update type is checked
	 */
	public RequestBO getRequestBo( UpdateCheckInfo objUpdChkInfo)
	{
		// Gets one ComponentBO per version entry whose parent id matches a checked type. If no
		// entry matches, the list stays empty and a RequestBO is still returned with it.
		List m_listComponentBO = new Vector();
		ComponentBO m_componentBO = null;
		
		String strCompId = null;
		String strCompName = null;

		String m_osIndex = null;
		String m_languageIndex = null;
		String m_utBrandIndex = null;
		
		String versionNumber = null;
		String filename = null;
		String updateDateTime = null;
		String uploadedByUser = null;
		String uploadedByUserGroup = null;
		String description = null;
		String size = null;

		UpdateResourceManager objUpdateRM = new UpdateResourceManager();
		boolean bUpdLaunchpad = objUpdChkInfo.isLaunchPadChecked();
		boolean bUpdBGAN = objUpdChkInfo.isBGANChecked();
		boolean bUpdTCP = objUpdChkInfo.isTCPAcceleratorChecked();
		boolean bUpdOther= objUpdChkInfo.is3rdPartyChecked();
		com.weldazo.security.service.SecurityManager objSecurityManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
		// Each MMIVersionInfo entry supplies the parent id, component name, OS name and current
		// install info that the loop below reads.
		List arlVerInfoList = objUpdateRM.ReadMMIVersionInfoXML("com/weldazo/config/MMIVersions.xml");

		Iterator it = arlVerInfoList.iterator();
		MMIVersionInfo objVersionInfo;
		// When no update type is checked, the method returns null before any brand or properties
		// lookup is done, so callers must handle a null request.
		if(bUpdLaunchpad == false && bUpdBGAN == false && bUpdTCP == false && (bUpdOther == false))
		{
			return null;
		}
		
		// The startup brand is used unless it is null or Neutral, in which case the UpdateUtils
		// brand replaces it. When that brand is also null or Neutral, the session brand is used.
		String strBrandName = StartupManager.getStartupManager().getBrandName();
		if(strBrandName == null ||strBrandName.equalsIgnoreCase("Neutral")) {
			strBrandName = UpdateUtils.strbrandName;
		}
		
		if(strBrandName == null ||strBrandName.equalsIgnoreCase("Neutral")) { 
		strBrandName = objSecurityManager.getSessionInfo().getBrandName();
		}
		System.out.println("UpdateConnectionHandlerHelper.getRequestBo()strBrandName: Rowan" +strBrandName) ;
		// JRC and JUE-250 are both turned into "JUE-250", so the brand properties file must hold
		// that exact spelling. The match at the lookup below is case-sensitive equals.
		if(strBrandName.equalsIgnoreCase("JRC")||strBrandName.equalsIgnoreCase("JUE-250"))
		{
			strBrandName = "JUE-250";
		}
		
		try
		{
			Properties prop = new Properties();
			InputStream ip;
			String temp ;
			String key;
	
			// Reverse lookup: the properties file maps index keys to brand names, and the key
			// whose value equals the brand becomes m_utBrandIndex. If nothing matches or loading
			// fails, the index stays null and the exception is only printed.
			ip = ResourceManager.getResourceManager().getLocalizedResourceAsStream("com/weldazo/update/resource/config/UTBrandNameList.properties");
			prop.load(ip);
			// Properties key order is not defined, so if two keys share a brand value, which key
			// is chosen is not fixed.
			Iterator it1 = Collections.list(prop.keys()).iterator();
			//Iterate until, if found break the loop
			while(it1.hasNext())
			{
				key = (String)it1.next();
				temp = (String)prop.get(key);
				
				if(strBrandName.equals(temp))
				{
					m_utBrandIndex = key;
					break;
				}
			}
		}
		
		catch(Exception e)
		{
			e.printStackTrace();
		}		
		while(it.hasNext())
		{
			objVersionInfo = (MMIVersionInfo)it.next();
			
			strCompId = objVersionInfo.getParent();
			
			strCompName = objVersionInfo.getComponentName();

			//Get OS Name from MMIVersion.XML
			String StrOSName = objVersionInfo.getOSName();
			try
			{
				Properties prop = new Properties();
				InputStream ip;
				String temp ;
				String key;
				
				// The OS properties file is loaded again for every version entry and searched the
				// same way, by value against the entry's OS name.
				ip = ResourceManager.getResourceManager().getLocalizedResourceAsStream("com/weldazo/update/resource/config/OSList.properties");
				prop.load(ip);
				Iterator it1 = Collections.list(prop.keys()).iterator();
				//Iterate until, if found break the loop
				while(it1.hasNext())
				{
					key = (String)it1.next();
					temp = (String)prop.get(key);
					
					if(StrOSName.equals(temp))
					{
						m_osIndex = key;
						break;
					}
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}		
			
			// The language and base version come from the entry's current install info.
			// versionNumber is reset for every entry before the patch comparison.
			m_languageIndex = objVersionInfo.getCurrentInfo().getLanguageId();
			versionNumber = objVersionInfo.getCurrentInfo().getVersionNo();
		
			// When a patch exists, the patch and base versions are compared part by part as numbers
			// (UpdateUtils.compareVersions). For example, base "1.9.0" and patch "1.10.0" send
			// "1.10.0", and base "1.0.2" with patch "1.0.1" sends "1.0.2". A tie goes to the patch.
			if(objVersionInfo.getCurrentInfo().getobjPatchInfo() != null)
			{
				String patchVersion = objVersionInfo.getCurrentInfo().getobjPatchInfo().getVersionNumber();
				if(UpdateUtils.compareVersions(patchVersion, versionNumber) >= 0)
				{
					versionNumber = objVersionInfo.getCurrentInfo().getobjPatchInfo().getVersionNumber();
				}
			}
			
			InstallInfo objInfo = null;
			objInfo = objVersionInfo.getCurrentInfo();

			// The parent-id tests are on distinct values ("FBB" prefix, "Others",
			// "TerminalSoftware", "TCP-PEP"), so each entry adds at most one component. The "FBB"
			// prefix and "TCP-PEP" tests are case-sensitive, and the other two ignore case.
			if(bUpdLaunchpad==true&&strCompId.startsWith("FBB"))
			{
				System.out.println("RequestBo() LP Clicked");
				m_componentBO = new ComponentBO();
				m_componentBO.setComponentName(strCompName);
				m_componentBO.setLanguageIndex(m_languageIndex);
				m_componentBO.setOsIndex(m_osIndex);
				m_componentBO.setUtBrandIndex(m_utBrandIndex);
				m_componentBO.setClientVersion(versionNumber);
				m_listComponentBO.add(m_componentBO);
			}
			if(bUpdOther==true && strCompId.equalsIgnoreCase("Others"))
			{
				System.out.println("RequestBo() others Clicked");
				m_componentBO = new ComponentBO();
				m_componentBO.setComponentName(strCompName);
				m_componentBO.setLanguageIndex(m_languageIndex);
				m_componentBO.setOsIndex(m_osIndex);
				m_componentBO.setUtBrandIndex(m_utBrandIndex);
				m_componentBO.setClientVersion(versionNumber);
				m_listComponentBO.add(m_componentBO);
			}
			if( (bUpdBGAN == true) && (strCompId.equalsIgnoreCase("TerminalSoftware"))  )
			{
				System.out.println("RequestBo() TerminalSw Clicked");
				m_componentBO = new ComponentBO();
				// The terminal component is named by its parent id, not by the entry's component
				// name as the other types are.
				m_componentBO.setComponentName(strCompId);
				m_componentBO.setLanguageIndex(m_languageIndex);
				m_componentBO.setOsIndex(m_osIndex);
				m_componentBO.setUtBrandIndex(m_utBrandIndex);
				String versionNumber1 = null;
				
				// JRC / JUE-250 terminals report their version as the software number
				if(LaunchPadModel.getLaunchPadModel().getBrandName().equalsIgnoreCase("JUE-250")
						||	LaunchPadModel.getLaunchPadModel().getBrandName().equalsIgnoreCase("JRC")	) {
					versionNumber1 = LaunchPadModel.getLaunchPadModel().getUtSoftwareNumber();
				}else {
					versionNumber1 = LaunchPadModel.getLaunchPadModel().getUtRevisionNumber();
				}
				
				if(versionNumber1 == null)
				{
					m_componentBO.setClientVersion(versionNumber);
				}
				else
				{
				m_componentBO.setClientVersion(versionNumber1);
				}
				m_listComponentBO.add(m_componentBO);
				
			}
			if(bUpdTCP==true && strCompId.equals("TCP-PEP"))
			{
				System.out.println("RequestBo() TCP_PEP Clicked");
				m_componentBO = new ComponentBO();
				m_componentBO.setComponentName(strCompName);
                m_componentBO.setLanguageIndex(m_languageIndex);
                m_componentBO.setOsIndex(m_osIndex);
                m_componentBO.setUtBrandIndex(m_utBrandIndex);
                m_componentBO.setClientVersion(versionNumber);
				m_listComponentBO.add(m_componentBO);
			}
		} // end of while	
		
		// When no IMSI is available, the literal "IMSI" is sent in its place.
		String strIMSI = SMSManager.getObj().getIMSINumber();
		if(null == strIMSI)
		{
			strIMSI = "IMSI";
		}
		String strCGMIResponse = null;
		strCGMIResponse = LaunchPadModel.getLaunchPadModel().getUtManufactureName();
		// When the manufacturer is null or Neutral, it is replaced with
		// UpdateUtils.strCurrentUTName. The JRC/JUE-250 test below depends on this resolved value.
		if(strCGMIResponse == null || strCGMIResponse.equalsIgnoreCase("Neutral"))
		{
			strCGMIResponse = UpdateUtils.strCurrentUTName;
		}
		// The model response is the raw startup brand, not the brand resolved above, and becomes
		// an empty string when null.
		String strCGMMResponse = StartupManager.getStartupManager().getBrandName();
		if(strCGMMResponse == null)
		{
			strCGMMResponse = "";
		}
		String strCGMRResponse = null;
		
		// For a JRC or JUE-250 manufacturer the software number is sent as the revision, otherwise
		// the revision number. Either becomes an empty string when null.
		if(strCGMIResponse.equalsIgnoreCase("JRC")||strCGMIResponse.equalsIgnoreCase("JUE-250")) {
			strCGMRResponse = LaunchPadModel.getLaunchPadModel().getUtSoftwareNumber();
		}
		else {
			 strCGMRResponse = LaunchPadModel.getLaunchPadModel().getUtRevisionNumber();
		}
		
		if(strCGMRResponse == null)
		{
			
			strCGMRResponse = "";
			
		}		
		
		SystemInfo m_oSystemInfo = new SystemInfo();
		m_oSystemInfo.setImsiResponse(strIMSI);
		m_oSystemInfo.setCgmiResponse(strCGMIResponse);
		m_oSystemInfo.setCgmmResponse(strCGMMResponse);
		m_oSystemInfo.setCgmrResponse(strCGMRResponse);
		
		RequestBO reqBO = new RequestBO();
		reqBO.setComponentBOs(m_listComponentBO);
		reqBO.setSystemInfo(m_oSystemInfo);
		
		return reqBO;
	}
	
	/**
	 * Appends a child element with trimmed text to the parent. The text must not be null, because
	 * trim is called on it.
	 */
	private void addNode(String strNodeName, String strNodeText, Element eleParentNode) 
	{
		Element eleNode = new Element(strNodeName);
		eleNode.setText(strNodeText.trim());
		eleParentNode.addContent(eleNode);
	}
	
	/**
	 * Returns a component element only for "TCP-PEP" (ignoring case), which also gets a winname
	 * child from the os.name system property, or for "TerminalSoftware", which has no OS child.
	 * Any other name returns null.
	 */
	private Element createNode(String strCompName, String strParent,
			String strVersionNumber, String strReleaseId, InstallInfo objInfo) 
	{
		Element objCompElement = null;
		Element objCompName = null;
		Element objParent = null;
		Element objVersionNumber = null;	
		Element objClientOS = null;
		if(strCompName.equalsIgnoreCase("TCP-PEP")) 
		{
			objCompElement = new Element("component");
			
			objCompName = new Element("component-name");
			objCompName.setText(strCompName);
			objCompElement.addContent(objCompName);
	
			objParent = new Element("parent");
			objParent.setText(strParent);
			objCompElement.addContent(objParent);
			
			objVersionNumber = new Element("version-number");
			objVersionNumber.setText(strVersionNumber);
			objCompElement.addContent(objVersionNumber);
			
			objClientOS = new Element("winname");
			objClientOS.setText(System.getProperty("os.name"));
			objCompElement.addContent(objClientOS);		
			
		}
		else if(strCompName.equalsIgnoreCase("TerminalSoftware"))
		{
			objCompElement = new Element("component");
			
			objCompName = new Element("component-name");
			objCompName.setText(strCompName);
			objCompElement.addContent(objCompName);
	
			objParent = new Element("parent");
			objParent.setText(strParent);
			objCompElement.addContent(objParent);
			
			objVersionNumber = new Element("version-number");
			objVersionNumber.setText(strVersionNumber);
			objCompElement.addContent(objVersionNumber);
			
			return objCompElement;
			
		}// end of else if()
		
		return objCompElement;
	}
	
}
