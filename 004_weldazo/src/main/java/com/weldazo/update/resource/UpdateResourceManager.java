/*
 * Reads and writes an XML file that describes components, plus two sets of boolean options kept in
 * property files. Each component has a software type, OS, UT, language, copy mode and three
 * install blocks: current, previous and next. Reading walks the XML with StAX:
 * prepareComponentList and ReadMMIVersionInfoXML step through the events and pass each install
 * block to prepareInstallInfo, which consumes events up to that block's end tag and returns an
 * InstallInfo. Writing either rebuilds the whole file from ComponentBO objects in
 * writeMMIVersionInfo, or edits a parsed DOM in place and serializes it back in updateVersionAt.
 * The DOM path shares twelve element fields: updateInstallInfo must fill them just before the
 * caller writes text into them.
 */
package com.weldazo.update.resource;

import com.weldazo.exception.FileNotFoundErrorException;
import com.weldazo.exception.FileReadErrorException;
import com.weldazo.exception.NullCodeException;
import com.weldazo.exception.PropertyFileValueMissingException;
import com.weldazo.exception.ServerURLException;
import com.weldazo.exception.XMLReadException;
import com.weldazo.update.bo.CompInfoOptBO;
import com.weldazo.update.bo.ComponentBO;
import com.weldazo.update.bo.InstallInfo;
import com.weldazo.update.bo.MMIVersionInfo;
import com.weldazo.update.bo.PatchInfo;
import com.weldazo.update.bo.StaticInfoOptBO;
import com.weldazo.update.service.UpdateManager;
import com.weldazo.update.service.UpdateUtils;
import com.weldazo.update.ui.UpdateConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;

/**
 * Instances keep state between calls: the open input stream, the twelve install-block element
 * fields and the last option objects built. Calls on one instance are therefore not independent,
 * and overlapping calls on the same instance would share that state.
 */
public class UpdateResourceManager 
{

	/**
	 * Property-file helper used by the four option methods to read and write the files; created
	 * once in the constructor.
	 */
	private UpdateUtils m_objUpdateUtils = null;
	/**
	 * Holds the CompInfoOptBO built by the most recent getCompOptedInfo call, which is also that
	 * call's return value.
	 */
	private CompInfoOptBO m_objCompInfoOptBO = null;
	/**
	 * Holds the StaticInfoOptBO built by the most recent getStaticOptedInfo call, which is also
	 * that call's return value.
	 */
	private StaticInfoOptBO m_objStaticInfoOptBO = null;
	/**
	 * Replaced by a new factory on every readMMIVersionInfo call; kept as a field but never reused
	 * from one call to the next.
	 */
	private XMLInputFactory xmlIF = null;	
	/**
	 * Stream opened by readMMIVersionInfo and closed in readVersionDetail's finally block.
	 * XMLStreamReader.close does not close the underlying source, so this stream has to be closed
	 * separately.
	 */
	private InputStream m_xmlIStream = null;
	/**
	 * Newline and tab are written as character data between elements to indent
	 * writeMMIVersionInfo's output by hand, because XMLStreamWriter adds no formatting of its own.
	 */
	private static final String NEW_LINE = "\n";	
	private static final String TAB_LINE = "\t";
	/**
	 * These twelve fields point at the child elements of one install block. updateInstallInfo
	 * clears and refills all of them, and updateVersionAt(ComponentBO, String) then writes into
	 * them, so they only ever refer to the most recently looked-up block.
	 */
	private Element installTypeElement = null;
	private Element installpathElement = null;
	private Element verNoElement = null;
	private Element isInstallElement = null;
	private Element isDownloadedElement = null;
	private Element relSizeElement = null;
	private Element preReqVerElement = null;
	private Element reqRebootElement = null;
	private Element fileNameElement = null;
	private Element ftpStatusElement = null;
	private Element relDescElement = null;
	private Element relDateElement = null;

	public UpdateResourceManager()
	{
		// The only dependency built up front; XML readers, writers and documents are created per
		// call.
		m_objUpdateUtils = new UpdateUtils();
	}

	/**
	 * Reads the classpath resource fileName and returns a list of ComponentBO, one per component
	 * element. OS, UT and language come from the running session rather than from the file. The
	 * finally block closes the reader and then the raw stream, and clears m_xmlIStream so a later
	 * call starts clean.
	 */
	public List readVersionDetail(String fileName)
	throws XMLReadException
	{
		XMLStreamReader xmlSR = null;
		try
		{
			xmlSR = readMMIVersionInfo(fileName);
			return prepareComponentList(xmlSR);
		}
		finally
		{
			if (xmlSR != null) {
				// Close failures are ignored so they cannot replace the returned list or an
				// exception already propagating.
				try { xmlSR.close(); } catch (XMLStreamException e) {}
			}
			if (m_xmlIStream != null) {
				try { m_xmlIStream.close(); } catch (IOException e) {}
				// Cleared so a later call never sees or closes a stream from an earlier read.
				m_xmlIStream = null;
			}
		}
	}

	/**
	 * Opens fileName through the class loader, so the name is a classpath resource path, not a
	 * file-system path. Returns a reader positioned before the first event. The caller owns both
	 * the reader and the stream saved in m_xmlIStream and must close both.
	 */
	private XMLStreamReader readMMIVersionInfo(String fileName)
	throws XMLReadException
	{
		XMLStreamReader xmlSR							= null;
		InputStream xmlIStream							= null;

		xmlIStream = getClass().getClassLoader().getResourceAsStream(fileName);
		// Saved so readVersionDetail can close the stream itself, since closing the reader leaves
		// it open.
		m_xmlIStream = xmlIStream;

		xmlIF = XMLInputFactory.newInstance();
		// Entity references are expanded into text, external entities are not loaded, and adjacent
		// character data is coalesced so each element's text arrives as one event.
		xmlIF.setProperty(XMLInputFactory.IS_REPLACING_ENTITY_REFERENCES, Boolean.TRUE);
		xmlIF.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		xmlIF.setProperty(XMLInputFactory.IS_COALESCING, Boolean.TRUE);
		try 
		{
			xmlSR = xmlIF.createXMLStreamReader(xmlIStream);
		} catch (XMLStreamException e) {
			// The StAX cause is dropped; callers see only the fixed message.
			throw new XMLReadException("XMLReadException");
		}
		return xmlSR;
	}

	/**
	 * Rewrites updatedFile from objListBO through writeMMIVersionInfo. Returns true on success.
	 * Every failure is thrown again as a new exception of the same type with a fixed message, so
	 * false is never returned.
	 */
	public boolean updateVersionDetail(List objListBO, String updatedFile)
	throws FileNotFoundErrorException,XMLReadException
	{
		try
		{
			writeMMIVersionInfo(objListBO, updatedFile);
		}catch(FileNotFoundErrorException objFileNotFoundErrorException){
			throw new FileNotFoundErrorException("FileNotFoundErrorException");
		} catch (XMLReadException e) {
			throw new XMLReadException("XMLReadException");
		}
		return true;
	}

	/**
	 * The installer's read of MMIVersions.xml at a file path: every component as it stands in the
	 * file (unlike readVersionDetail, which puts the session's OS, UT and language in). A block of
	 * install type 1 gets back its patch (see InstallInfo.setobjPatchInfo). An unreadable file
	 * gives an empty list.
	 */
	public List ReadMMIVersionInfoXML(String filePath)
	{
		// Components are collected in document order, one MMIVersionInfo per component end tag.
		List<MMIVersionInfo> list = new ArrayList<MMIVersionInfo>();
		// values holds the five component-level texts indexed as in valueTags; for example, the
		// text of ut lands in values[2] and copy-mode in values[4]. values[0], the software type,
		// is also passed into each install block.
		String[] values = new String[5];
		// blocks holds the three install blocks indexed as in blockTags: 0 current, 1 previous, 2
		// next. This matches the order of the MMIVersionInfo constructor arguments.
		InstallInfo[] blocks = new InstallInfo[3];
		List<String> valueTags = java.util.Arrays.asList("software-type", "os", "ut", "language-id", "copy-mode");
		List<String> blockTags = java.util.Arrays.asList("current-install", "previous-install", "next-install");
		// try-with-resources closes the file stream on every path, including parse errors caught
		// below.
		try (InputStream in = new FileInputStream(filePath))
		{
			XMLStreamReader xmlSR = XMLInputFactory.newInstance().createXMLStreamReader(in);
			while (xmlSR.hasNext())
			{
				xmlSR.next();
				// getTextData leaves the reader on the element's end tag, so the text is not met
				// again as a separate event.
				if (xmlSR.isStartElement() && valueTags.contains(xmlSR.getLocalName())) {
					values[valueTags.indexOf(xmlSR.getLocalName())] = getTextData(xmlSR);
				} else if (xmlSR.isStartElement() && blockTags.contains(xmlSR.getLocalName())) {
					int block = blockTags.indexOf(xmlSR.getLocalName());
					// Consumes events through the block's end tag. Returns null when a field fails
					// to parse, for example the empty install-type that writeMMIVersionInfo writes
					// for a missing block.
					InstallInfo info = prepareInstallInfo(xmlSR, values[0]);
					// For install type 1, a PatchInfo is rebuilt from the block's own fields. With
					// version 2.4 its name is Patch-2.4, and the software type fills both the
					// second and the last arguments.
					if (info != null && info.getInstallType() == 1) {
						String v = info.getVersionNumber();
						info.setobjPatchInfo(new PatchInfo("Patch-" + v, values[0], v, "", "", "", "", info.getReleaseDesc(),
								info.getFileName(), String.valueOf(info.getReleaseSize()), info.getPreRequisiteVer(),
								String.valueOf(info.requiresReboot()), "", String.valueOf(info.isInstalled()),
								String.valueOf(info.isDownloaded()), values[0]));
					}
					// Written by index, so a second block with the same tag inside one component
					// replaces the first.
					blocks[block] = info;
				} else if (xmlSR.isEndElement() && xmlSR.getLocalName().equals("component")) {
					// A component is emitted at its end tag. values[4] must hold an integer:
					// Integer.parseInt on a missing or non-numeric copy-mode throws, and the catch
					// below then returns only the components read before this one.
					list.add(new MMIVersionInfo(values[0], values[1], values[2], values[3], Integer.parseInt(values[4]),
							blocks[0], blocks[1], blocks[2]));
					// Blocks are reset for each component, so a component without a block gets
					// null for it. values is not reset, so a missing value tag keeps the previous
					// component's text.
					blocks = new InstallInfo[3];
				}
			}
		} catch (Exception e) {
			// Any failure, from opening the file to a bad number, is printed to standard output,
			// and the components finished before it are still returned.
			System.out.println("Unable to read " + filePath + " : " + e);
		}
		return list;
	}

	/**
	 * The installer's write of MMIVersions.xml: replaces the file at filePath with these
	 * MMIVersionInfo, in the program's form.
	 */
	public void WriteMMIVersionInfoXML(List list, String filePath)
	{
		try {
			writeMMIVersionInfo(list, filePath);
		} catch (Exception e) {
			System.out.println("Unable to write " + filePath + " : " + e);
		}
	}

	/**
	 * Walks the whole stream and builds ComponentBO objects. Only software-type and copy-mode are
	 * read from the file. The os, ut and language-id start tags only trigger the session values;
	 * their text is skipped as ordinary character events. Returns null if no components start tag
	 * is seen.
	 */
	private List prepareComponentList(XMLStreamReader xmlSR) 
	throws XMLReadException
	{
		String sTagName								= null;
		List<ComponentBO> arrObjComponents			= null;
		InstallInfo objCurrentInstallBO				= null;
		InstallInfo objPreviousInstallBO			= null;
		InstallInfo objNextInstallBO				= null;
		ComponentBO objComponentBO					= null;
		
		String	sSoftwareType			= null;
		String  sOsName					= null;
		String  sUtName					= null;
		String  sLanguage				= null;
		// These locals are not reset between components, so a component that lacks a value or a
		// block keeps the one from the component before it.
		int    iInstallMode				= 0;

		// Session values are read once per call and applied to every component in the file.
		String sCurrentLanguage=	com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode();//Get The Current Language
		String sUTName =	com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName() ;
		String sBrandName =	com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getBrandName() ;
		/* Explorer 100/110 brands and the TT terminal all use the full UT name */	
		if(sBrandName.equalsIgnoreCase ( "Explorer 100" ) || sBrandName.equalsIgnoreCase ( "Explorer 110" ))
		{
			// The brand test comes first, so a matching brand overrides whatever UT name the
			// session holds. Both tests ignore letter case, and any other UT name is used
			// unchanged.
			sUTName	= "Thrane & Thrane";
		} 
		else if( sUTName.equalsIgnoreCase ( "TT" ))
		{
			sUTName	= "Thrane & Thrane";
		}
		try 
		{	
			/**
			 * Purpose : It prepare the object model for details parsed from xml file
			 */
			while(xmlSR.hasNext())
			{
				xmlSR.next();
				
				if (xmlSR.isStartElement()) 
				{
					// QName.toString gives the bare local name only when there is no namespace. A
					// namespaced tag would read as {uri}name and match none of these literals.
					sTagName = xmlSR.getName().toString();
//					Parsing of components start element
					if (sTagName.equals("components")) 
					{
						arrObjComponents = new ArrayList<ComponentBO>();
						
					} 
//					Parsing of component start element
					else if (sTagName.equals("component")) 
					{
						
					}
//					Parsing of software-type start element
					else if (sTagName.equals("software-type")) 
					{
						// getTextData leaves the reader on the end tag, so the next loop step
						// moves past this element.
						sSoftwareType = getTextData(xmlSR);
						
					} 
//					Parsing of os start element
					else if (sTagName.equals("os")) 
					{
						// The file's os text is ignored; the JVM's os.name property is stored
						// instead.
						sOsName			= System.getProperty("os.name");
					} 
//					Parsing of ut start element
					else if (sTagName.equals("ut")) 
					{
						// Uses the session UT name as adjusted above, not the file's ut text.
						sUtName			= sUTName;
					} 
//					Parsing of language-id start element
					else if (sTagName.equals("language-id")) 
					{
						// The session language code is mapped through UpdateManager.getLanguage;
						// the file's language-id text is ignored.
						sLanguage	= UpdateManager.getLanguage(sCurrentLanguage);
					} 
//					Parsing of copy-mode start element
					else if (sTagName.equals("copy-mode")) 
					{
						// A non-integer copy-mode throws NumberFormatException out of this method
						// unwrapped, because only XMLStreamException is caught below.
						iInstallMode	= Integer.valueOf(getTextData(xmlSR));
					} 
//					Parsing of current-install start element
					else if (sTagName.equals("current-install")) 
					{
						// prepareInstallInfo consumes events through the block's end tag, so this
						// loop resumes after the block. The software type must come before the
						// blocks to be passed in.
						objCurrentInstallBO	= prepareInstallInfo(xmlSR, sSoftwareType);
					} 
//					Parsing of previous-install start element
					else if (sTagName.equals("previous-install")) 
					{
						objPreviousInstallBO	= prepareInstallInfo(xmlSR, sSoftwareType);
					} 
//					Parsing of next-install start element
					else if (sTagName.equals("next-install")) 
					{
						objNextInstallBO	= prepareInstallInfo(xmlSR, sSoftwareType);
					}
				} 
				else if (xmlSR.isEndElement()) 
				{
					sTagName = xmlSR.getName().toString();
					// Parsing of component end element
					if (sTagName.equals("component")) {

						// Built at the component end tag from whatever the locals hold at that
						// moment.
						objComponentBO = new ComponentBO(sSoftwareType, sOsName, sUtName, sLanguage,
								iInstallMode, objCurrentInstallBO, objPreviousInstallBO,
								objNextInstallBO);

						// The list exists only after a components start tag, since that tag is
						// what creates it.
						arrObjComponents.add(objComponentBO);
					}
					// Parsing of components end element
					else if (sTagName.equals("components")) {

					}
				}
			}
		} catch (XMLStreamException e) {
			// The StAX cause is dropped and replaced by a fixed message.
			throw new XMLReadException("XMLReadException");
		}
		return arrObjComponents;
	}

	/**
	 * Reads one install block. The reader must be just past the block's start tag, and the
	 * InstallInfo is returned when the end tag of a current-install, previous-install or
	 * next-install arrives. Fields absent from the block keep their defaults: 0, false or null. If
	 * a value fails to parse, null is returned with the reader still inside the block; the
	 * caller's loop then passes over the remaining child tags, since none of them match its names.
	 */
	private InstallInfo prepareInstallInfo(XMLStreamReader xmlSR,
			String softwareType) 
	throws XMLReadException {
		String sTagName						= null;
		InstallInfo objInstallBO			= null;
		
		int installType						= 0;
		String installPath					= null;
		String versionNumber				= null;
		boolean isInstalled					= false;
		boolean isDownloaded				= false;
		long releaseSize					= 0;
		String preRequisiteVer				= null;
		boolean requiresReboot  			= false;
		String fileName						= null;
		boolean mustExposedToUT				= false;
		String releaseDesc					= null;
		Date releaseDate					= null;
		Locale objLocale					=	new Locale("en");
		// English locale, so the month abbreviation in dd-MMM-yyyy parses the same whatever the
		// default locale is; writeMMIVersionInfo formats dates with the same pattern.
		SimpleDateFormat newFormat 	= new SimpleDateFormat("dd-MMM-yyyy",objLocale);

		try {
			/**
			 * Purpose : It prepares the Install info BO
			 */
			while (xmlSR.hasNext()) 
			{
				xmlSR.next();
				if (xmlSR.isEndElement()) {
					sTagName = xmlSR.getName().toString();
					// Parsing of current/previous/next-install end element
					if (sTagName.equals("current-install")
							|| sTagName.equals("previous-install")
							|| sTagName.equals("next-install")) {

						// Built only at the block's own end tag. A stream that ends before that
						// tag leaves null to be returned.
						objInstallBO = new InstallInfo(softwareType, versionNumber,
								 releaseDate, releaseDesc, releaseSize,
								preRequisiteVer, isInstalled, isDownloaded,
								requiresReboot, installType, installPath,
								fileName, mustExposedToUT);

						// Stops here so the caller's loop continues with the event after the
						// block.
						break;
					}

				} else if (xmlSR.isStartElement()) {
					sTagName = xmlSR.getName().toString();

					// Parsing of install-type start element
					if (sTagName.equals("install-type")) {
						// An empty install-type, as written for a missing block, fails
						// Integer.valueOf, and the catch below turns that into a null result.
						installType = Integer.valueOf(getTextData(xmlSR));

					}
					// Parsing of installer-path start element
					else if (sTagName.equals("installer-path")) {
						installPath = getTextData(xmlSR);

					}
					// Parsing of version-number start element
					else if (sTagName.equals("version-number")) {

						// getVersion keeps the text before the first T, so 1.4.2T0 becomes 1.4.2.
						versionNumber = getVersion(getTextData(xmlSR));

					}
					// Parsing of is-installed start element
					else if (sTagName.equals("is-installed")) {
						isInstalled = Boolean.valueOf(getTextData(xmlSR));

					}
					// Parsing of is-downloaded start element
					else if (sTagName.equals("is-downloaded")) {
						isDownloaded = Boolean.valueOf(getTextData(xmlSR));

					}
					// Parsing of release-size start element
					else if (sTagName.equals("release-size")) {
						// Needs a whole number; an empty or fractional value throws, and the
						// method returns null.
						releaseSize = Long.valueOf(getTextData(xmlSR));
					}
					// Parsing of prerequisite-version start element
					else if (sTagName.equals("prerequisite-version")) {
						preRequisiteVer = getTextData(xmlSR);
					}
					// Parsing of require-reboot start element
					else if (sTagName.equals("require-reboot")) {
						requiresReboot = Boolean.valueOf(getTextData(xmlSR));
					}
					// Parsing of file-name start element
					else if (sTagName.equals("file-name")) {
						fileName = getTextData(xmlSR);
					}
					// Parsing of ftp-status start element
					else if (sTagName.equals("ftp-status")) {
						// The ftp-status text becomes the mustExposedToUT argument; the writer
						// produces this element from shouldCopyToUT.
						mustExposedToUT = Boolean.valueOf(getTextData(xmlSR));
					}
					// Parsing of release-desc start element
					else if (sTagName.equals("release-desc")) {
						releaseDesc = getTextData(xmlSR);
					}
					
					// Parsing of release-date start element
					else if (sTagName.equals("release-date")) {
						// Parsed with the English dd-MMM-yyyy pattern and then turned into a
						// java.sql.Date through its millisecond value.
						releaseDate = new  Date(newFormat.parse(getTextData(xmlSR)).getTime());
					}
				}
			}
		}catch(XMLStreamException objXMLStreamException) {
			// StAX errors become XMLReadException. Any other exception, mostly number,
			// boolean-free or date parse failures of field values, falls through to return null.
			throw new XMLReadException("XMLReadException");
		}catch(Exception e){}
		
		return objInstallBO;
	}

	/**
	 * Reads the text of the element whose start tag the reader is on, and leaves the reader on
	 * that element's end tag. getElementText throws if the element contains child elements, and
	 * that becomes XMLReadException.
	 */
	private String getTextData(XMLStreamReader xmlSR) 
	throws XMLReadException
	{
		String sTextData	= "";
		try 
		{
			sTextData	= xmlSR.getElementText();
		} 
		catch (XMLStreamException objXMLStreamException) 
		{
			throw new XMLReadException("XMLReadException");
		}
		return sTextData;
	}

	/**
	 * Writes fileName from scratch: an XML declaration, the components root, and for each
	 * ComponentBO its five values and all three install blocks in current, previous, next order. A
	 * null block is still written with every field empty, so the file always has the same shape.
	 * When read back, that empty install-type fails Integer.valueOf and prepareInstallInfo returns
	 * null, so a null block survives a round trip as null.
	 */
	private void writeMMIVersionInfo(List compList,String fileName) 
	throws FileNotFoundErrorException,XMLReadException
	{
		Locale objLocale					=	new Locale("en");
		FileOutputStream fileOut			= null;
		// Same English dd-MMM-yyyy pattern the reader parses, so written dates read back.
		SimpleDateFormat formatter 	= new SimpleDateFormat("dd-MMM-yyyy",objLocale);

		try 
		{
			XMLOutputFactory out	= XMLOutputFactory.newInstance();
			// Opening the stream truncates an existing file before anything new is written.
			fileOut					= new FileOutputStream(fileName);
			XMLStreamWriter writer	= out.createXMLStreamWriter( fileOut );

			writer.writeStartDocument();
			// Two newlines separate the declaration from the root element.
			writer.writeCharacters(NEW_LINE);
			writer.writeCharacters(NEW_LINE);
			
			writer.writeStartElement( "components" );
			writer.writeCharacters(NEW_LINE);
			
			Iterator iterator = compList.iterator();
			while(iterator.hasNext())
			{
				// The cast requires every list element to be a ComponentBO. Any other type throws
				// ClassCastException, which neither catch below handles.
				ComponentBO objComponentBO	= (ComponentBO)iterator.next();
				
				// One tab per nesting level: component at one tab, its values at two, install
				// fields at three.
				writer.writeCharacters(TAB_LINE);
				writer.writeStartElement( "component" );
				writer.writeCharacters(NEW_LINE);

				writer.writeCharacters(TAB_LINE);
				writer.writeCharacters(TAB_LINE);
				writer.writeStartElement( "software-type" );
				writer.writeCharacters(objComponentBO.getSoftwareType());
				writer.writeEndElement();
				writer.writeCharacters(NEW_LINE);

				writer.writeCharacters(TAB_LINE);
				writer.writeCharacters(TAB_LINE);
				writer.writeStartElement( "os" );
				writer.writeCharacters(objComponentBO.getOSName());
				writer.writeEndElement();
				writer.writeCharacters(NEW_LINE);

				writer.writeCharacters(TAB_LINE);
				writer.writeCharacters(TAB_LINE);
				writer.writeStartElement( "ut" );
				writer.writeCharacters(objComponentBO.getUTName());
				writer.writeEndElement();
				writer.writeCharacters(NEW_LINE);

				writer.writeCharacters(TAB_LINE);
				writer.writeCharacters(TAB_LINE);
				writer.writeStartElement( "language-id" );
				writer.writeCharacters(objComponentBO.getLanguage());
				writer.writeEndElement();
				writer.writeCharacters(NEW_LINE);

				writer.writeCharacters(TAB_LINE);
				writer.writeCharacters(TAB_LINE);
				writer.writeStartElement( "copy-mode" );
				// copy-mode is written as a plain integer, the form prepareComponentList parses
				// back.
				writer.writeCharacters(Integer.toString(objComponentBO.getInstallMode()));
				writer.writeEndElement();
				writer.writeCharacters(NEW_LINE);

				// A present block writes its real values. The release date goes through formatter,
				// which cannot format a null date.
				InstallInfo objInstallInfo	= objComponentBO.getCurrentInstallInfo();
				if(objInstallInfo!=null)
				{
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "current-install" );
					writer.writeCharacters(NEW_LINE);
					
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "install-type" );
					writer.writeCharacters(Integer.toString(objInstallInfo.getInstallType()));
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "installer-path" );
					writer.writeCharacters(objInstallInfo.getInstallPath());
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);
					
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "version-number" );
					// version-number is written as stored. A value without a T reads back
					// unchanged through getVersion.
					writer.writeCharacters(objInstallInfo.getVersionNumber());
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "is-installed" );
					writer.writeCharacters(Boolean.toString(objInstallInfo.isInstalled()));
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "is-downloaded" );
					writer.writeCharacters(Boolean.toString(objInstallInfo.isDownloaded()));
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "release-size" );
					writer.writeCharacters(Long.toString(objInstallInfo.getReleaseSize()));
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "prerequisite-version" );
					writer.writeCharacters(objInstallInfo.getPreRequisiteVer());
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "require-reboot" );
					writer.writeCharacters(Boolean.toString(objInstallInfo.requiresReboot()));
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "file-name" );
					writer.writeCharacters(objInstallInfo.getFileName());
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "ftp-status" );
					writer.writeCharacters(Boolean.toString(objInstallInfo.shouldCopyToUT()));
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "release-desc" );
					writer.writeCharacters(objInstallInfo.getReleaseDesc());
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "release-date" );
					// Same pattern prepareInstallInfo parses, so the date reads back to the same
					// day.
					writer.writeCharacters(formatter.format(objInstallInfo.getReleaseDate()));
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);
					// Two tabs before the block end tag line it up with its start tag.
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);					
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);
				}else if(objInstallInfo==null){
					// Placeholder block with every field empty. It keeps the element layout fixed,
					// which updateVersionAt relies on when it looks the elements up by name.
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "current-install" );
					writer.writeCharacters(NEW_LINE);
					
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "install-type" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "installer-path" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);
					
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "version-number" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "is-installed" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "is-downloaded" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "release-size" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "prerequisite-version" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "require-reboot" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "file-name" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "ftp-status" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "release-desc" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "release-date" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);					
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);
				}

				// The previous block follows the same present-or-placeholder rule as the current
				// block.
				InstallInfo objInstallInfo1	= objComponentBO.getPreviousInstallInfo();
				if(objInstallInfo1!=null)
				{
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "previous-install" );
					writer.writeCharacters(NEW_LINE);
					
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "install-type" );
					writer.writeCharacters(Integer.toString(objInstallInfo1.getInstallType()));
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "installer-path" );
					writer.writeCharacters(objInstallInfo1.getInstallPath());
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);
					
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "version-number" );
					writer.writeCharacters(objInstallInfo1.getVersionNumber());
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "is-installed" );
					writer.writeCharacters(Boolean.toString(objInstallInfo1.isInstalled()));
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "is-downloaded" );
					writer.writeCharacters(Boolean.toString(objInstallInfo1.isDownloaded()));
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "release-size" );
					writer.writeCharacters(Long.toString(objInstallInfo1.getReleaseSize()));
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "prerequisite-version" );
					writer.writeCharacters(objInstallInfo1.getPreRequisiteVer());
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "require-reboot" );
					writer.writeCharacters(Boolean.toString(objInstallInfo1.requiresReboot()));
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "file-name" );
					writer.writeCharacters(objInstallInfo1.getFileName());
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "ftp-status" );
					writer.writeCharacters(Boolean.toString(objInstallInfo1.shouldCopyToUT()));
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "release-desc" );
					writer.writeCharacters(objInstallInfo1.getReleaseDesc());
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "release-date" );
					writer.writeCharacters(formatter.format(objInstallInfo1.getReleaseDate()));
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);					
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);
				}else if(objInstallInfo1==null){
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "previous-install" );
					writer.writeCharacters(NEW_LINE);
					
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "install-type" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "installer-path" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);
					
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "version-number" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "is-installed" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "is-downloaded" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "release-size" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "prerequisite-version" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "require-reboot" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "file-name" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "ftp-status" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "release-desc" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "release-date" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);					
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);
			
				}
				
				// The next block comes last, so the blocks always appear in the order the readers
				// index them.
				InstallInfo objInstallInfo2	= objComponentBO.getNextInstallInfo();
				if(objInstallInfo2!=null)
				{
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "next-install" );
					writer.writeCharacters(NEW_LINE);
					
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "install-type" );
					writer.writeCharacters(Integer.toString(objInstallInfo2.getInstallType()));
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "installer-path" );
					writer.writeCharacters(objInstallInfo2.getInstallPath());
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);
					
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "version-number" );
					writer.writeCharacters(objInstallInfo2.getVersionNumber());
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "is-installed" );
					writer.writeCharacters(Boolean.toString(objInstallInfo2.isInstalled()));
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "is-downloaded" );
					writer.writeCharacters(Boolean.toString(objInstallInfo2.isDownloaded()));
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "release-size" );
					writer.writeCharacters(Long.toString(objInstallInfo2.getReleaseSize()));
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "prerequisite-version" );
					writer.writeCharacters(objInstallInfo2.getPreRequisiteVer());
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "require-reboot" );
					writer.writeCharacters(Boolean.toString(objInstallInfo2.requiresReboot()));
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "file-name" );
					writer.writeCharacters(objInstallInfo2.getFileName());
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "ftp-status" );
					writer.writeCharacters(Boolean.toString(objInstallInfo2.shouldCopyToUT()));
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "release-desc" );
					writer.writeCharacters(objInstallInfo2.getReleaseDesc());
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "release-date" );
					writer.writeCharacters(formatter.format(objInstallInfo2.getReleaseDate()));
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);					
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);
				}else if(objInstallInfo2==null){
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "next-install" );
					writer.writeCharacters(NEW_LINE);
					
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "install-type" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "installer-path" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);
					
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "version-number" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "is-installed" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "is-downloaded" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "release-size" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "prerequisite-version" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "require-reboot" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "file-name" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "ftp-status" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "release-desc" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);

					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeStartElement( "release-date" );
					writer.writeCharacters("");
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);
					writer.writeCharacters(TAB_LINE);
					writer.writeCharacters(TAB_LINE);					
					writer.writeEndElement();
					writer.writeCharacters(NEW_LINE);
				}
				// One tab before the component end tag lines it up with its start tag.
				writer.writeCharacters(TAB_LINE);				
				writer.writeEndElement();
				writer.writeCharacters(NEW_LINE);

			}

			// Closes the components root. writer.close does not close the file stream; the finally
			// block does that.
			writer.writeEndElement();
			writer.writeEndDocument();
			writer.close();
		}catch(FileNotFoundException e){		
			// Raised when the path cannot be opened for writing, for example a missing directory.
			throw new FileNotFoundErrorException("FileNotFoundErrorException");
		} catch (XMLStreamException e) {
			// Any writer error becomes XMLReadException, even though this is a write.
			throw new XMLReadException("XMLReadException");
		} finally {
			// Runs on success and failure alike; a close error is ignored.
			if (fileOut != null) {
				try { fileOut.close(); } catch (IOException e) {}
			}
		}
	}

	/**
	 * Sets the text of one element in the first component whose software-type text equals
	 * sSoftwareType, then rewrites the file. With sTagHierarchy set to component, the tag is
	 * searched anywhere under the component, so a name that also appears in the install blocks
	 * finds whichever comes first in document order. Otherwise the tag is searched inside the
	 * first sTagHierarchy element, for example version-number under next-install. If no component
	 * matches, the file is still rewritten, unchanged.
	 */
	public void updateVersionAt(String sSoftwareType, String sTagHierarchy,
			String sTagName, String sTagValue, String filePath)
	throws FileReadErrorException,XMLReadException 
	{
		Document doc							= null;
		File fXmlFile							= null;
		Node node								= null;
		Element element							= null;
		Element fileElement						= null;
		NodeList componentList					= null;
		DocumentBuilderFactory dbFactory		= null;
		DocumentBuilder dBuilder				= null;

		fXmlFile					= new File(filePath);
		dbFactory 					= DocumentBuilderFactory.newInstance();
		// No validation and whitespace kept, so the tab and newline text nodes survive the
		// rewrite.
		dbFactory.setValidating(false);
		dbFactory.setIgnoringElementContentWhitespace(false);
		
		try {
			// Never resolve external entities or DTDs
			dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			dBuilder		= dbFactory.newDocumentBuilder();
			doc				= dBuilder.parse(new FileInputStream(fXmlFile));
			componentList	= doc.getDocumentElement().getElementsByTagName("component");
	
			for (int i = 0; i < componentList.getLength(); i++) 
			{
				node			= componentList.item(i);
				element			= (Element) node;

				fileElement				= (Element) element.getElementsByTagName("software-type").item(0);
				// The software-type element must have text as its first child.
				String sXmlSoftwareType	= ((Text) fileElement.getFirstChild()).getNodeValue();
	
				if (sXmlSoftwareType.equals(sSoftwareType)) 
				{
					if (sTagHierarchy.equals("component")) 
					{
						// getElementsByTagName searches all descendants, not only direct children.
						fileElement	= (Element) element.getElementsByTagName(sTagName).item(0);
					} 
					else 
					{
						fileElement = (Element)((Element) element.getElementsByTagName(sTagHierarchy).item(0)).getElementsByTagName(sTagName).item(0);
					}
					// setTextContent replaces all children of the element with a single text node.
					fileElement.setTextContent(sTagValue);
					// Only the first matching component is changed.
					break;
				}
			}
			// Written only after parsing has finished, because opening the file truncates it.
			// Output is UTF-8, as the XML declaration says.
			serialize(doc, filePath);
		} catch (ParserConfigurationException e) {
			// Parser setup errors and parse errors become XMLReadException; I/O errors, including
			// those from serialize, become FileReadErrorException.
			throw new XMLReadException("XMLReadException");
		} catch (IOException objIOException) {
			throw new FileReadErrorException("FileReadErrorException");
		} catch (SAXException objSAXException) {
			throw new XMLReadException("XMLReadException");
		}
		
	}

	/**
	 * Overwrites every component whose software-type equals the BO's with all of the BO's values.
	 * There is no break, so duplicate entries for one software type all receive the same data.
	 * Each install block goes through two steps: updateInstallInfo points the twelve element
	 * fields at the block's children, and the code then fills them from the matching InstallInfo
	 * or blanks them when it is null.
	 */
	public void updateVersionAt(ComponentBO objComponentBO, String filePath) 
	throws XMLReadException,FileReadErrorException,ServerURLException 
	{
		Document doc						= null;
		File fXmlFile						= null;
		Node node							= null;
		Element element						= null;
		Element fileElement					= null;
		NodeList componentList				= null;
		DocumentBuilderFactory dbFactory	= null;
		DocumentBuilder dBuilder			= null;
		
		Locale objLocale					=	new Locale("en");
		SimpleDateFormat formatter		= new SimpleDateFormat("dd-MMM-yyyy",objLocale);

		fXmlFile		= new File(filePath);
		dbFactory 		= DocumentBuilderFactory.newInstance();
		dbFactory.setValidating(false);
		dbFactory.setIgnoringElementContentWhitespace(false);
		
		try {
			// Never resolve external entities or DTDs
			dbFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			dBuilder		= dbFactory.newDocumentBuilder();
			doc				= dBuilder.parse(new FileInputStream(fXmlFile));
			componentList	= doc.getDocumentElement().getElementsByTagName("component");
	
			for (int i = 0; i < componentList.getLength(); i++) 
			{
				node			= componentList.item(i);
				element			= (Element) node;
	
				fileElement = (Element) element.getElementsByTagName("software-type").item(0);
				String sXmlSoftwareType	= ((Text) fileElement.getFirstChild()).getNodeValue();
	
				if (sXmlSoftwareType.equals(objComponentBO.getSoftwareType())) 
				{
					//Setting For Software Type
					fileElement	= (Element) element.getElementsByTagName("software-type").item(0);
					// Writes back the value just matched, so every component field is set from the
					// BO.
					fileElement.setTextContent(objComponentBO.getSoftwareType());
					
					//Setting For OSName
					fileElement	= (Element) element.getElementsByTagName("os").item(0);
					fileElement.setTextContent(objComponentBO.getOSName());

					//Setting For UT
					fileElement	= (Element) element.getElementsByTagName("ut").item(0);
					fileElement.setTextContent(objComponentBO.getUTName());
					
					//Setting For Language
					fileElement	= (Element) element.getElementsByTagName("language-id").item(0);
					fileElement.setTextContent(objComponentBO.getLanguage());
					
					//Setting For Mode
					fileElement	= (Element) element.getElementsByTagName("copy-mode").item(0);
					// Stored as a plain integer, the form the StAX readers parse.
					fileElement.setTextContent(Integer.toString(objComponentBO.getInstallMode()));
					
					//For Current Install
					Node nodeInstalltag	= (Element) element.getElementsByTagName("current-install").item(0);

					// Must run right before the writes below, because they use the fields it sets.
					// A missing current-install element leaves all twelve fields null.
					updateInstallInfo((Element)nodeInstalltag,objComponentBO);
					try
					{
						// Empty text for a null block matches the placeholder writeMMIVersionInfo
						// produces, so readers get null back.
						if(objComponentBO.getCurrentInstallInfo() == null)
						{
							installTypeElement.setTextContent("");
							installpathElement.setTextContent("");
							verNoElement.setTextContent("");
							isInstallElement.setTextContent("");
							isDownloadedElement.setTextContent("");
							relSizeElement.setTextContent("");
							preReqVerElement.setTextContent("");
							reqRebootElement.setTextContent("");
							fileNameElement.setTextContent("");
							ftpStatusElement.setTextContent("");
							relDescElement.setTextContent("");
							relDateElement.setTextContent("");
						}else{
							// Any exception in this block, such as a missing child element, stops
							// the writes at that field. Fields already set keep their new text,
							// and the next block is still processed.
							installTypeElement.setTextContent(Integer.toString(objComponentBO.getCurrentInstallInfo().getInstallType()));
							installpathElement.setTextContent(objComponentBO.getCurrentInstallInfo().getInstallPath());
							verNoElement.setTextContent(objComponentBO.getCurrentInstallInfo().getVersionNumber());
							isInstallElement.setTextContent(Boolean.toString(objComponentBO.getCurrentInstallInfo().isInstalled()));
							isDownloadedElement.setTextContent(Boolean.toString(objComponentBO.getCurrentInstallInfo().isDownloaded()));
							relSizeElement.setTextContent(Long.toString(objComponentBO.getCurrentInstallInfo().getReleaseSize()));
							preReqVerElement.setTextContent(objComponentBO.getCurrentInstallInfo().getPreRequisiteVer());
							reqRebootElement.setTextContent(Boolean.toString(objComponentBO.getCurrentInstallInfo().requiresReboot()));
							fileNameElement.setTextContent(objComponentBO.getCurrentInstallInfo().getFileName());
							ftpStatusElement.setTextContent(Boolean.toString(objComponentBO.getCurrentInstallInfo().shouldCopyToUT()));
							relDescElement.setTextContent(objComponentBO.getCurrentInstallInfo().getReleaseDesc());
							relDateElement.setTextContent(formatter.format(objComponentBO.getCurrentInstallInfo().getReleaseDate()));
						}
						
					}catch (Exception e) {}
					
					//For Previous Install
					Node nodePreviousInstalltag	= (Element) element.getElementsByTagName("previous-install").item(0);
					// Same two-step pattern for the previous block. The fields now point into
					// previous-install and no longer into current-install.
					updateInstallInfo((Element)nodePreviousInstalltag,objComponentBO);
					try
					{
						if(objComponentBO.getPreviousInstallInfo() == null){
							installTypeElement.setTextContent("");
							installpathElement.setTextContent("");
							verNoElement.setTextContent("");
							isInstallElement.setTextContent("");
							isDownloadedElement.setTextContent("");
							relSizeElement.setTextContent("");
							preReqVerElement.setTextContent("");
							reqRebootElement.setTextContent("");
							fileNameElement.setTextContent("");
							ftpStatusElement.setTextContent("");
							relDescElement.setTextContent("");
							relDateElement.setTextContent("");
						}else{
							installTypeElement.setTextContent(Integer.toString(objComponentBO.getPreviousInstallInfo().getInstallType()));
							installpathElement.setTextContent(objComponentBO.getPreviousInstallInfo().getInstallPath());
							verNoElement.setTextContent(objComponentBO.getPreviousInstallInfo().getVersionNumber());
							isInstallElement.setTextContent(Boolean.toString(objComponentBO.getPreviousInstallInfo().isInstalled()));
							isDownloadedElement.setTextContent(Boolean.toString(objComponentBO.getPreviousInstallInfo().isDownloaded()));
							relSizeElement.setTextContent(Long.toString(objComponentBO.getPreviousInstallInfo().getReleaseSize()));
							preReqVerElement.setTextContent(objComponentBO.getPreviousInstallInfo().getPreRequisiteVer());
							reqRebootElement.setTextContent(Boolean.toString(objComponentBO.getPreviousInstallInfo().requiresReboot()));
							fileNameElement.setTextContent(objComponentBO.getPreviousInstallInfo().getFileName());
							ftpStatusElement.setTextContent(Boolean.toString(objComponentBO.getPreviousInstallInfo().shouldCopyToUT()));
							relDescElement.setTextContent(objComponentBO.getPreviousInstallInfo().getReleaseDesc());
							relDateElement.setTextContent(formatter.format(objComponentBO.getPreviousInstallInfo().getReleaseDate()));
						}
					}catch (Exception e) {}
					
					//For Next Install
					Node nodeNextInstalltag	= (Element) element.getElementsByTagName("next-install").item(0);
					// Same two-step pattern for the next block.
					updateInstallInfo((Element)nodeNextInstalltag,objComponentBO);
					try
					{
						if(objComponentBO.getNextInstallInfo() == null) 
						{
							installTypeElement.setTextContent("");
							installpathElement.setTextContent("");
							verNoElement.setTextContent("");
							isInstallElement.setTextContent("");
							isDownloadedElement.setTextContent("");
							relSizeElement.setTextContent("");
							preReqVerElement.setTextContent("");
							reqRebootElement.setTextContent("");
							fileNameElement.setTextContent("");
							ftpStatusElement.setTextContent("");
							relDescElement.setTextContent("");
							relDateElement.setTextContent("");
						}else{
							installTypeElement.setTextContent(Integer.toString(objComponentBO.getNextInstallInfo().getInstallType()));
							installpathElement.setTextContent(objComponentBO.getNextInstallInfo().getInstallPath());
							verNoElement.setTextContent(objComponentBO.getNextInstallInfo().getVersionNumber());
							isInstallElement.setTextContent(Boolean.toString(objComponentBO.getNextInstallInfo().isInstalled()));
							isDownloadedElement.setTextContent(Boolean.toString(objComponentBO.getNextInstallInfo().isDownloaded()));
							relSizeElement.setTextContent(Long.toString(objComponentBO.getNextInstallInfo().getReleaseSize()));
							preReqVerElement.setTextContent(objComponentBO.getNextInstallInfo().getPreRequisiteVer());
							reqRebootElement.setTextContent(Boolean.toString(objComponentBO.getNextInstallInfo().requiresReboot()));
							fileNameElement.setTextContent(objComponentBO.getNextInstallInfo().getFileName());
							ftpStatusElement.setTextContent(Boolean.toString(objComponentBO.getNextInstallInfo().shouldCopyToUT()));
							relDescElement.setTextContent(objComponentBO.getNextInstallInfo().getReleaseDesc());
							relDateElement.setTextContent(formatter.format(objComponentBO.getNextInstallInfo().getReleaseDate()));
						}
					}catch (Exception e) {}
				}
			}
			// Written back even when no component matched.
			serialize(doc, filePath);
		} catch (ParserConfigurationException objParserConfigurationException) {
			throw new XMLReadException("XMLReadException");
		}catch (MalformedURLException e) {
			// MalformedURLException is a subclass of IOException, so this catch must stay before
			// the IOException one to be reached.
			throw new ServerURLException("ServerURLException");
		}catch (SAXException objSAXException) {
			throw new XMLReadException("XMLReadException");
		} catch (IOException objIOException) {
			throw new FileReadErrorException("FileReadErrorException");
		}
	}
	/** Writes the document to the file (working-directory relative path). */
	private static void serialize(Document doc, String filePath) throws IOException {
		// try-with-resources closes the file even when the transform fails.
		try (FileOutputStream out = new FileOutputStream(filePath)) {
			javax.xml.transform.TransformerFactory.newInstance().newTransformer().transform(
					new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(out));
		} catch (javax.xml.transform.TransformerException e) {
			// Transform errors are wrapped as IOException, so callers report them as
			// FileReadErrorException.
			throw new IOException(e);
		}
	}

	/**
	 * Nulls all twelve element fields, then sets each one to the first descendant of that name
	 * under nodeInstalltag. If an exception occurs, such as a null nodeInstalltag, that field and
	 * every field after it stay null.
	 */
	private void updateInstallInfo(Element nodeInstalltag,ComponentBO objComponentBO)
	{
		// Clearing first means a failed lookup cannot leave a field pointing into the previously
		// handled block.
		installTypeElement		= null;
		installpathElement		= null;
		verNoElement			= null;
		isInstallElement		= null;
		isDownloadedElement		= null;
		relSizeElement			= null;
		preReqVerElement		= null;
		reqRebootElement		= null;
		fileNameElement			= null;
		ftpStatusElement		= null;
		relDescElement			= null;
		relDateElement			= null;
		
		try
		{
			// item(0) is null when the tag is absent; the cast keeps the null.
			installTypeElement	= (Element) nodeInstalltag.getElementsByTagName("install-type").item(0);
			installpathElement	= (Element) nodeInstalltag.getElementsByTagName("installer-path").item(0);
			verNoElement		= (Element) nodeInstalltag.getElementsByTagName("version-number").item(0);
			isInstallElement	= (Element) nodeInstalltag.getElementsByTagName("is-installed").item(0);
			isDownloadedElement	= (Element) nodeInstalltag.getElementsByTagName("is-downloaded").item(0);
			relSizeElement		= (Element) nodeInstalltag.getElementsByTagName("release-size").item(0);
			preReqVerElement	= (Element) nodeInstalltag.getElementsByTagName("prerequisite-version").item(0);
			reqRebootElement	= (Element) nodeInstalltag.getElementsByTagName("require-reboot").item(0);
			fileNameElement		= (Element) nodeInstalltag.getElementsByTagName("file-name").item(0);
			ftpStatusElement	= (Element) nodeInstalltag.getElementsByTagName("ftp-status").item(0);
			relDescElement		= (Element) nodeInstalltag.getElementsByTagName("release-desc").item(0);
			relDateElement		= (Element) nodeInstalltag.getElementsByTagName("release-date").item(0);
		}catch (Exception e){}

	}
	/***** For COMPONENT OPTED INFO ******/
	public CompInfoOptBO getCompOptedInfo(String propertyFile) 
	throws FileReadErrorException,PropertyFileValueMissingException,NullCodeException 
	{
		// Reads five boolean options from propertyFile and also stores the result in
		// m_objCompInfoOptBO. Boolean.parseBoolean gives true only for the word true in any letter
		// case; anything else is false. A missing key makes get return null and toString throw,
		// and that NullPointerException becomes NullCodeException.
		Properties FirmwareInfoProperties	= null;
		try 
		{
			FirmwareInfoProperties = m_objUpdateUtils.readPropertyFile(propertyFile);
			
			boolean bFirmware 			= Boolean.parseBoolean( FirmwareInfoProperties.get("CheckFirmware").toString() );
			boolean bBgan				= Boolean.parseBoolean( FirmwareInfoProperties.get("CheckBGAN").toString() );
			boolean bTcpAccelarator		= Boolean.parseBoolean( FirmwareInfoProperties.get("CheckTCPAccelerator").toString() );
			boolean b3rdParty			= Boolean.parseBoolean( FirmwareInfoProperties.get("Check3rdPartySw").toString() );
			boolean bHelpFile			= Boolean.parseBoolean( FirmwareInfoProperties.get("CheckLaunchPadHelp").toString() );
			
			m_objCompInfoOptBO = new CompInfoOptBO(bFirmware,bBgan,bTcpAccelarator,b3rdParty,bHelpFile);
		}catch(NullPointerException e){
			throw new NullCodeException("NullCodeException");
		}
		return m_objCompInfoOptBO;
	}

	/**
	 * Reads the current properties, overwrites the five option keys with the BO's values as true
	 * or false, and writes the whole set back, so other keys in the file are kept.
	 */
	public void updateCompOptedInfo(CompInfoOptBO objCompInfoOptBO, String proertyFile) 
	throws FileReadErrorException,FileNotFoundErrorException,PropertyFileValueMissingException 
	{
		String sFirmware 			= Boolean.toString( objCompInfoOptBO.isFirmwareChecked());
		String sBgan				= Boolean.toString( objCompInfoOptBO.isBGANChecked());
		String sTcpAccelarator		= Boolean.toString( objCompInfoOptBO.isTCPAcceleratorChecked());
		String s3rdParty			= Boolean.toString( objCompInfoOptBO.is3rdPartySwChecked());
		String sHelpFile			= Boolean.toString( objCompInfoOptBO.isHelpFileChecked());
		
		Properties FirmwareInfoProperties = new Properties();
		// The file is read back first so keys not set below survive the write.
		FirmwareInfoProperties			= m_objUpdateUtils.readPropertyFile(proertyFile);
		FirmwareInfoProperties.setProperty("CheckFirmware",sFirmware);
		FirmwareInfoProperties.setProperty("CheckBGAN",sBgan);
		FirmwareInfoProperties.setProperty("CheckTCPAccelerator",sTcpAccelarator);
		FirmwareInfoProperties.setProperty("Check3rdPartySw",s3rdParty);
		FirmwareInfoProperties.setProperty("CheckLaunchPadHelp",sHelpFile);
		
		m_objUpdateUtils.updatePropertyFile(FirmwareInfoProperties,proertyFile);
	}

	/***** For Static INFORMTION INFO ******/
	public StaticInfoOptBO getStaticOptedInfo(String propertyFile) 
	throws FileReadErrorException,PropertyFileValueMissingException,NullCodeException 
	{
		// A missing key here reads as false, because parseBoolean returns false for null instead
		// of throwing. NullCodeException comes only from a NullPointerException raised elsewhere
		// in the read.
		Properties staticInfoProperties	= null;
		try 
		{
			staticInfoProperties = m_objUpdateUtils.readPropertyFile(propertyFile);
			
			// The cast requires String values; a value of another type would throw
			// ClassCastException.
			boolean bProfile 			= Boolean.parseBoolean( (String)staticInfoProperties.get("UTProfileRequired"));
			boolean bImage				= Boolean.parseBoolean( (String)staticInfoProperties.get("SIMImageRequired"));
			boolean bDriver				= Boolean.parseBoolean( (String)staticInfoProperties.get("DeviceDriverRequired"));
			
			m_objStaticInfoOptBO = new StaticInfoOptBO(bProfile,bImage,bDriver);
		}catch(NullPointerException e){
			throw new NullCodeException("NullCodeException");
		}
		return m_objStaticInfoOptBO;
	}

	/**
	 * Reads the current properties, overwrites the three static option keys with true or false,
	 * and writes the set back, keeping every other key.
	 */
	public void updateStaticOptedInfo(StaticInfoOptBO objStaticInfoOptBO, String proertyFile) 
	throws FileReadErrorException,FileNotFoundErrorException,PropertyFileValueMissingException 
	{
		String bProfile 			= Boolean.toString( objStaticInfoOptBO.isProfileOpted());
		String bImage				= Boolean.toString( objStaticInfoOptBO.isImageOpted());
		String bDriver				= Boolean.toString( objStaticInfoOptBO.isDevDrvOpted());
		
		Properties staticInfoProperties = new Properties();
		staticInfoProperties			= m_objUpdateUtils.readPropertyFile(proertyFile);
		staticInfoProperties.setProperty("UTProfileRequired",bProfile);
		staticInfoProperties.setProperty("SIMImageRequired",bImage);
		staticInfoProperties.setProperty("DeviceDriverRequired",bDriver);
		
		m_objUpdateUtils.updatePropertyFile(staticInfoProperties,proertyFile);
	}

	/**
	 * Manual run: builds three sample InstallInfo objects and three components, then updates the
	 * file named by UpdateConstants.MMI_VERSIONS_XML from the third component only.
	 */
	public static void main(String[] args) 
	throws ParseException,XMLReadException,FileReadErrorException,FileNotFoundErrorException 
	{
		UpdateResourceManager objResourceManager		= new UpdateResourceManager();
		InstallInfo objCurrentInstallBO					= null;
		InstallInfo objPreviousInstallBO				= null;
		InstallInfo objNextInstallBO					= null;
		
		 // All three samples use install type 0, so none of them gets a PatchInfo when the file is
		 // read by ReadMMIVersionInfoXML.
		 objCurrentInstallBO=new InstallInfo( "LaunchPad", "1.0.0", new java.util.Date(), "new xml", 1024, "0.0.0", true,true, true, 0, "C:\test", "XML.xml", true);
		objPreviousInstallBO=new InstallInfo( "LaunchPad", "2.0.0", new java.util.Date(), "new xml", 1024, "0.0.1", false, false, false, 0, "test/test", "XML1.xml", true);
		objNextInstallBO    =new InstallInfo( "LaunchPad", "3.0.0", new java.util.Date(), "new xml", 1024, "0.0.2", false, true, true, 0, "C:/test", "XML2.xml", true);
		
		ComponentBO objComponentBO		= new ComponentBO("LaunchPad", "Linux", "TTR", "Eng", 1, objCurrentInstallBO,
				objPreviousInstallBO, objNextInstallBO);
		
		ComponentBO objComponentBO1		= new ComponentBO("TerminalSoftware", "Linux", "TTR", "Eng", 1, objCurrentInstallBO,
				objPreviousInstallBO, objNextInstallBO);
		
		// Null current and next blocks, so in any component with this software type those two
		// blocks are blanked in the file.
		ComponentBO objComponentBO2		= new ComponentBO("TCP-PEP", "Windows-XP", "TTR", "Arabic", 1, null,
				objPreviousInstallBO, null);
		

		List<ComponentBO> arr			= new ArrayList<ComponentBO>();

		arr.add(objComponentBO);
		arr.add(objComponentBO1);
		arr.add(objComponentBO2);
 
		try {
			// Only ServerURLException is handled here; the other declared exceptions propagate out
			// of main.
			objResourceManager.updateVersionAt(objComponentBO2,UpdateConstants.MMI_VERSIONS_XML);
		} catch (ServerURLException e) {
			e.printStackTrace();
		}

		
	}
	
	/**
	 * Cuts the text at the first 'T', keeping only the part before it.
	 */
	private static String getVersion(String versionDate) {
		String  versionNumber	= null;
		StringBuffer versionBuffer	= new StringBuffer(versionDate);
		
		// Scans left to right. For 2.0.1T5 the T is at index 5, delete(5, 7) removes the rest, and
		// 2.0.1 is left. Text without a T is returned unchanged.
		for(int index=0;index < versionBuffer.length();index++){
			
			if(versionBuffer.charAt(index) == 'T'){
				versionBuffer.delete(index, versionBuffer.length());
				
				break;
			}
		}
		
		
		versionNumber	= versionBuffer.toString();
	
		return versionNumber;

	}
}
