/*
 * Turns the session's GPS readings into a GIF classpath path for the pointing screen and loads it.
 * getSequenceImage reads four numeric entries from the session GPS list and keeps the pair with
 * the larger value at index 4 or 6. It then asks a UT-specific ImageParserInterface class, found
 * by reflection from "com.weldazo.gps.ui." + UT name + "ImageParser", for an antenna or compass
 * file suffix. getPointingImage asks the same kind of class for a fixed pointing image and returns
 * only the path string. m_strExtension and m_strFilePath are static, so every instance shares
 * them.
 */
package com.weldazo.gps.ui;

import com.weldazo.cnm.service.utility.StringUtilities;
import com.weldazo.security.bo.SessionInfo;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

/**
 * Builds classpath resource paths for pointing images under com/weldazo/gps/resource/image/<brand>/.
 * The session, UT name and brand name are read once, when the object is constructed.
 */
public class ImageParser
{
	private ClassLoader classLoader = this.getClass().getClassLoader();
	private boolean checkImageSequence = false;
	String imagePath = "";
	private ImageIcon sequenceImage;

	String m_strAntennaAngle = "";
	String m_strCompassReading = "";
	String m_strAzimuth = "";
	String m_strAzimuth1 = "";
	String m_strElevation = "";
	String m_strElevation1 = "";
	private static String m_strExtension = "";
	private static String m_strFilePath = "";

	int m_nAntennaAngle = 0;
	int m_nCompassAngle = 0;
	int m_nAzimuth = 0;
	int m_nAzimuth1 = 0;
	int m_nElevation = 0;
	int m_nElevation1 = 0;

	/**
	 * getSequenceImage takes a fresh GPS list from this captured session object on each call.
	 */
	SessionInfo session = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
	com.weldazo.security.service.SecurityManager secManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
	String m_strUTName = secManager.getSessionInfo().getUTName();
	String m_strBrandName = secManager.getSessionInfo().getBrandName();
	List gpsList = new ArrayList();

	public ImageIcon getSequenceImage(boolean checkSequence)
	{
		// Spaces, tabs and line breaks are stripped so the brand name can serve as a directory
		// segment. The result is stored back in the field, so calling this again changes nothing.
		m_strBrandName = removeAllWhitespaces(m_strBrandName);
		checkImageSequence = checkSequence;
		gpsList = session.getGPSInfoList();
		// The list must hold at least seven entries, and indices 3 to 6 must be integer strings,
		// or parsing fails. Indices 3 and 4 form one pair and 5 and 6 the other.
		m_strAzimuth = (String) gpsList.get(3);
		m_nAzimuth = Integer.parseInt(m_strAzimuth);
		m_strAzimuth1 = (String) gpsList.get(5);
		m_nAzimuth1 = Integer.parseInt(m_strAzimuth1);
		m_strElevation = (String) gpsList.get(4);
		m_nElevation = Integer.parseInt(m_strElevation);
		m_strElevation1 = (String) gpsList.get(6);
		m_nElevation1 = Integer.parseInt(m_strElevation1);
		// Ties go to the second pair. With entries 4 and 6 at 40 and 25, the antenna angle is 40
		// and the compass angle comes from index 3. With 30 and 30, both values come from indices
		// 5 and 6.
		if(m_nElevation > m_nElevation1)
		{
			m_nAntennaAngle = m_nElevation;
			m_nCompassAngle = m_nAzimuth;
		}
		else
		{
			m_nAntennaAngle = m_nElevation1;
			m_nCompassAngle = m_nAzimuth1;
		}

		// true builds the antenna image path from the angle, and false builds the compass image
		// path from the reading.
		if(checkImageSequence)
		{
			String fileName = getImageFileAntenna(m_strUTName, m_nAntennaAngle);
			imagePath = "com/weldazo/gps/resource/image/" + m_strBrandName + "/" + fileName + ".gif";
		}
		else
		{
			// The angle becomes a string here and is parsed back to an int in getImageFileCompass,
			// so that parse cannot fail.
			m_strCompassReading = String.valueOf(m_nCompassAngle);
			String fileName = getImageFileCompass(m_strUTName, m_strCompassReading);
			imagePath = "com/weldazo/gps/resource/image/" + m_strBrandName + "/" + fileName + ".gif";
		}

		// getResource returns null when no GIF exists at this path, so the file must be present
		// under the brand directory.
		sequenceImage = new ImageIcon(classLoader.getResource(imagePath));
		return sequenceImage;
	}

	/**
	 * Returns the antenna image file name for the given antenna angle.
	 */
	private String getImageFileAntenna(String utName, int antennaAngle)
	{
		// Resolves the class named "com.weldazo.gps.ui." + UT name + "ImageParser" by reflection. It
		// must implement ImageParserInterface and have an accessible no-argument constructor. A
		// new instance is made on every call.
		String m_strClassName = "com.weldazo.gps.ui." + m_strUTName + "ImageParser";
		try
		{
			//Load class for utName specific image parsing
      ImageParserInterface  m_imageParser = (ImageParserInterface)(Class.forName(m_strClassName).newInstance());
      // The returned suffix is appended to the UT name. For UT "A" and suffix "_30" the file name
      // is "A_30", and getSequenceImage then adds the brand directory and ".gif".
      m_strExtension = m_imageParser.getAntennaImagePath(antennaAngle);
      System.out.println("ImageParser.getImageFileCompass() Antenna image path is ="+m_strExtension);
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException e1)
		{
			// When reflection fails, the suffix is empty and the file name is just the UT name.
			m_strExtension = "";
			e1.printStackTrace();
		}

		m_strFilePath = utName + m_strExtension;
		return m_strFilePath;
	}

	/**
	 * Returns the compass image file name for the given compass reading.
	 */
	private String getImageFileCompass(String utName, String compassReading)
	{
		// The class is loaded by the same naming rule as the antenna lookup, but this calls
		// getDirectionImagePath with the parsed int.
		int intCompassReading = Integer.parseInt(compassReading);
		String m_strClassName = "com.weldazo.gps.ui." + m_strUTName + "ImageParser";
		try
		{
		  //Load class for utName specific image parsing
      ImageParserInterface  m_imageParser = (ImageParserInterface)(Class.forName(m_strClassName).newInstance());
      m_strExtension = m_imageParser.getDirectionImagePath(intCompassReading);
      System.out.println("ImageParser.getImageFileCompass() Compass image path is ="+m_strExtension);
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException e1)
		{
			m_strExtension = "";
			e1.printStackTrace();
		}
 
		// On failure this falls back to the bare UT name, just like the antenna lookup.
		m_strFilePath = utName + m_strExtension;
		return m_strFilePath;
	}

	/**
	 * This method to get Pointing Image
	 */
	public String getPointingImage()
	{
		// Unlike getSequenceImage, this returns the full path string rather than an ImageIcon, and
		// it does not read the GPS list.
		String m_strClassName = "com.weldazo.gps.ui." + m_strUTName + "ImageParser";
		m_strBrandName = removeAllWhitespaces(m_strBrandName);
		try
		{
		  //Load class for utName specific image parsing
      ImageParserInterface  m_imageParser = (ImageParserInterface)(Class.forName(m_strClassName).newInstance());
      m_strExtension = m_imageParser.getPointingImage();
      // The suffix is wrapped into the complete path under the brand directory, with ".gif"
      // appended.
      m_strExtension = "com/weldazo/gps/resource/image/" + m_strBrandName + "/" + m_strExtension + ".gif";
      System.out.println("ImageParser.getPointingImage() Pointing image is ="+m_strExtension);
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException e1)
		{
			// On failure the result is an empty string, not a path.
			m_strExtension = "";
			e1.printStackTrace();
		}

		return m_strExtension;
	}

	/**
	 * This method getCompassReading used to get compass Reading 
	 */
	public static String getCompassReading(String comReading)
	{
		String compassReading = comReading;
		String compassDir = "";
		int compassValue = 0;

		try
		{
			// A reading that cannot be parsed as an int returns "" at once.
			compassValue = Integer.parseInt(compassReading);
		}
		catch (Exception e)
		{
			System.out.println("CompassValue not initialized : ");
			return "";
		}

		// Values below 11, including negatives, and values from 349 to 360 give N. Each later
		// branch covers one 16-point sector with no gaps; for example 34 gives NNE, 35 gives NE
		// and 200 gives SSW. Values above 360 match no branch and return "".
		if (compassValue == 0 || compassValue < 11 || (compassValue >= 349 && compassValue <= 360))
		{
			compassDir = "N";
		}
		else if (compassValue >= 11 && compassValue <= 34)
		{
			compassDir = "NNE";
		}
		else if (compassValue >= 35 && compassValue < 56)
		{
			compassDir = "NE";
		}
		else if (compassValue >= 56 && compassValue <= 79)
		{
			compassDir = "ENE";
		}
		else if (compassValue >= 80 && compassValue < 101)
		{
			compassDir = "E";
		}
		else if (compassValue >= 101 && compassValue <= 124)
		{
			compassDir = "ESE";
		}
		else if (compassValue >= 125 && compassValue < 146)
		{
			compassDir = "SE";
		}
		else if (compassValue >= 146 && compassValue <= 169)
		{
			compassDir = "SSE";
		}
		else if (compassValue >= 170 && compassValue < 191)
		{
			compassDir = "S";
		}
		else if (compassValue >= 191 && compassValue < 214)
		{
			compassDir = "SSW";
		}
		else if (compassValue >= 214 && compassValue < 236)
		{
			compassDir = "SW";
		}
		else if (compassValue >= 236 && compassValue <= 259)
		{
			compassDir = "WSW";
		}
		else if (compassValue >= 260 && compassValue < 281)
		{
			compassDir = "W";
		}
		else if (compassValue >= 281 && compassValue <= 304)
		{
			compassDir = "WNW";
		}
		else if (compassValue >= 305 && compassValue < 326)
		{
			compassDir = "NW";
		}
		else if (compassValue >= 326 && compassValue < 349)
		{
			compassDir = "NNW";
		}
		return compassDir;
	}
	
	/**
	 * This method removeAllWhitespaces used to remove any whitespace characters. 
	 */
	private String removeAllWhitespaces(String strInput)
	{
		// The four replacements together remove carriage returns, newlines, tabs and spaces
		// anywhere in the string.
		strInput = StringUtilities.oldReplace(strInput, "\r", "");
		strInput = StringUtilities.oldReplace(strInput, "\n", "");
		strInput = StringUtilities.oldReplace(strInput, "\t", "");		
		strInput = StringUtilities.oldReplace(strInput, " ", "");
		return strInput;
	}
}
