package com.weldazo.gps.ui;

import com.weldazo.cnm.service.utility.StringUtilities;
import com.weldazo.security.bo.SessionInfo;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

/**
 * Description: The ImageParser class is used to provide the images for the satellite pointing..
 *
 */
public class ImageParser
{
	private ClassLoader classLoader = getClass().getClassLoader();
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
	SessionInfo session = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
	com.weldazo.security.service.SecurityManager secManager =com.weldazo.security.service.SecurityManager.getSecurityManager();
	String m_strUTName = secManager.getSessionInfo().getUTName();
	String m_strBrandName = secManager.getSessionInfo().getBrandName();
	List gpsList = new ArrayList();

	/**
	 * @Description	: This method is used to get the sequence image.
	 * @param arg_bIcon	:	image sequence
	 * @return	: image to be displayed
	 */
	public ImageIcon getSequenceImage(boolean arg_bIcon) 
	{
		// Whitespace is stripped because the brand name is used as a folder in the resource path.
		m_strBrandName = removeAllWhitespaces(m_strBrandName);
		this.checkImageSequence = arg_bIcon;
		gpsList = session.getGPSInfoList();
		// Indices 3 and 4 hold one azimuth and elevation pair, and indices 5 and 6 hold another.
		// The list needs at least seven numeric strings, or parsing throws.
		m_strAzimuth = (String) gpsList.get(3);
		m_nAzimuth = Integer.parseInt(m_strAzimuth);
		m_strAzimuth1 = (String) gpsList.get(5);
		m_nAzimuth1 = Integer.parseInt(m_strAzimuth1);
		m_strElevation = (String) gpsList.get(4);
		m_nElevation = Integer.parseInt(m_strElevation);
		m_strElevation1 = (String) gpsList.get(6);
		m_nElevation1 =Integer.parseInt(m_strElevation1) ;
		// The pair with the higher elevation wins, and a tie goes to the second pair. For example,
		// elevations 30 and 45 give an angle of 45 with the azimuth from index 5.
		if( m_nElevation > m_nElevation1)
		{
			m_nAntennaAngle = m_nElevation;
			m_nCompassAngle = m_nAzimuth;
		}
		else
		{
			m_nAntennaAngle = m_nElevation1;
			m_nCompassAngle = m_nAzimuth1; 
		}
		if (checkImageSequence)
		{
			m_strFilePath = this.getImageFileAntenna(m_strUTName, m_nAntennaAngle);
			// The path is com/weldazo/gps/resource/image/, then the brand with whitespace removed,
			// then the UT name plus the returned extension, then .gif.
			imagePath = "com/weldazo/gps/resource/image/" + m_strBrandName + "/"+ m_strFilePath+".gif";
		}
		else
		{
		  m_strCompassReading = String.valueOf(m_nCompassAngle);
		  m_strFilePath = this.getImageFileCompass(m_strUTName,m_strCompassReading);
		  imagePath ="com/weldazo/gps/resource/image/"+m_strBrandName+"/"+ m_strFilePath+".gif";
		}
		sequenceImage = new ImageIcon(classLoader.getResource(imagePath));
		return sequenceImage;
	}// End of getSequenceImage method.

	/**
	 * @Description: 	This method according to UT considers the angle of the UT and retrun the name of the file tp be displayed.
	 * @param m_strUTName	: Type of UT
	 * @param m_nAntennaAngle : Antenna Angle 
	 * @return	:	file name
	 */
	private String getImageFileAntenna(String m_strUTName, int m_nAntennaAngle) 
	{
		// The helper class name comes from the field, not from the parameter. The class must
		// implement ImageParserInterface and have a public no-argument constructor.
		String m_strUtClassNAme = "com.weldazo.gps.ui." + this.m_strUTName + "ImageParser";
		try
		{
			Class UtMethoclass = Class.forName(m_strUtClassNAme);
			ImageParserInterface parsetInterface = (ImageParserInterface)UtMethoclass.newInstance();
			m_strExtension = parsetInterface.getAntennaImagePath(m_nAntennaAngle);
			System.out.println("ImageParser.getImageFileCompass() Antenna image path is ="+m_strExtension);
		}
		catch(ClassNotFoundException cnfe)
		{
			
		}
		catch(InstantiationException ie)
		{
			
		}
		catch(IllegalAccessException iae)
		{
			
		}
		// m_strExtension is static and shared by all instances, so if reflection fails the name
		// reuses the last extension stored by any call.
		m_strFilePath = m_strUTName+m_strExtension;
		return m_strFilePath;
	}// End of getImageFileAntenna method.

	/**
	 * @Description: 	This method according to UT considers the angle of the UT and retrun the name of the file tp be displayed.
	 * @param m_strUTName	: Type of UT
	 * @param m_strCompassReading : Compas Angle 
	 * @return	:	file name
	 */

	private String getImageFileCompass(String m_strUTName,String m_strCompassReading) 
	{
		int m_nCompassAngle = Integer.parseInt(m_strCompassReading);
		String m_strUtClassNAme = "com.weldazo.gps.ui." + this.m_strUTName + "ImageParser";
		try
		{
			Class UtMethoclass = Class.forName(m_strUtClassNAme);
			ImageParserInterface parsetInterface = (ImageParserInterface)UtMethoclass.newInstance();
			m_strExtension = parsetInterface.getDirectionImagePath(m_nCompassAngle);
			System.out.println("ImageParser.getImageFileCompass() Compass image path is ="+m_strExtension);
		}
		catch(ClassNotFoundException cnfe)
		{
			
		}
		catch(InstantiationException ie)
		{
			
		}
		catch(IllegalAccessException iae)
		{
			
		}
		m_strFilePath = m_strUTName+m_strExtension;
		return m_strFilePath;
	}// End of getImageFileCompass method.
	
	/**
	 * @Description: 	This method according to UT returns the path of the pointing image to be displayed.
	 * @return	:	return filepath.
	 */

	public String getPointingImage() 
	{
		String m_strUtClassNAme = "com.weldazo.gps.ui." + m_strUTName + "ImageParser";
		m_strBrandName = removeAllWhitespaces(m_strBrandName);
		try
		{
			Class UtMethoclass = Class.forName(m_strUtClassNAme);
			ImageParserInterface parsetInterface = (ImageParserInterface)UtMethoclass.newInstance();
			m_strExtension = parsetInterface.getPointingImage();
			m_strExtension = "com/weldazo/gps/resource/image/"+m_strBrandName+"/"+m_strExtension+".gif";
			System.out.println("ImageParser.getPointingImage() Pointing image is ="+m_strExtension);
		}
		catch(ClassNotFoundException cnfe)
		{
			
		}
		catch(InstantiationException ie)
		{
			
		}
		catch(IllegalAccessException iae)
		{
			
		}
		// If reflection fails, this returns whatever the shared static field last held.
		return m_strExtension;
	}// End of getPointingImage method.
	
	/**
	 * Description	: This method is used to return the Satellite Pointing direction based upon the
	 * 				  received GPS info from the satellite.
	 * @param m_strCompassR	: compass angle
	 * @return		: Direction String.
	 */
	public static String getCompassReading(String m_strCompassR)
	{
		String m_strCompassValue = m_strCompassR;
		String m_strDirection ="";
		int nCompass = 0;
		try
		{
			nCompass = Integer.parseInt(m_strCompassValue);
		}
		catch(Exception e)
		{
			System.out.println("CompassValue not initialized : ");
			// A null or non-numeric reading returns "" instead of a direction.
			return "";
		}

		// There are sixteen 22.5-degree sectors with rounded bounds. Any value below 11, negatives
		// included, counts as N, and values above 360 match no branch and give "". For example, 45
		// gives NE, 190 gives S and 191 gives SSW.
		if(nCompass == 0 || nCompass < 11 || (nCompass>=349 && nCompass<=360)) 
			m_strDirection = "N";
		else
			if(nCompass>=11 && nCompass <=34)
				m_strDirection = "NNE";
			else
				if(nCompass>=35 && nCompass <56)
					m_strDirection = "NE";
				else
					if(nCompass>=56 && nCompass<=79)
						m_strDirection = "ENE";
					else
						if(nCompass>=80 && nCompass<101)
							m_strDirection = "E";
						else
							if(nCompass>=101 && nCompass<=124)
								m_strDirection = "ESE";
							else
								if(nCompass>=125 && nCompass<146)
									m_strDirection = "SE";
								else
									if(nCompass>=146 && nCompass<=169)
										m_strDirection = "SSE";
									else
										if(nCompass>=170 && nCompass<191)
											m_strDirection = "S";
										else
											if(nCompass>=191 && nCompass<214)
												m_strDirection = "SSW";
											else
												if(nCompass>=214 && nCompass<236)
													m_strDirection = "SW";
												else
													if(nCompass>=236 && nCompass<=259)
														m_strDirection = "WSW";
													else
														if(nCompass>=260 && nCompass<281)
															m_strDirection = "W";
														else
															if(nCompass>=281 && nCompass<=304)
																m_strDirection = "WNW";
															else
																if(nCompass>=305 && nCompass<326)
																	m_strDirection = "NW";
																else
																	if(nCompass>=326 && nCompass<349)
																		m_strDirection = "NNW";

		return m_strDirection;
	}// End of getCompassReading method.
	
	/**
	 * Description	: This method is used to remove all the white spaces when we get any string.
	 * @param arg_strPrdctName :  product name
	 * @return : product name without white spaces
	 */
	private String removeAllWhitespaces(String arg_strPrdctName)
	{
		// Only CR, LF, tab and space are removed, so "A B\n" becomes "AB".
		arg_strPrdctName = StringUtilities.oldReplace(arg_strPrdctName,"\r","");
		arg_strPrdctName = StringUtilities.oldReplace(arg_strPrdctName,"\n","");
		arg_strPrdctName = StringUtilities.oldReplace(arg_strPrdctName,"\t","");
		arg_strPrdctName = StringUtilities.oldReplace(arg_strPrdctName," ","");
		return arg_strPrdctName; 
	}

}// End of class ImageParser.
