package com.weldazo.gps.ui;

/**
 * A terminal's pointing images. ImageParser loads com.weldazo.gps.ui.&lt;UT name&gt;ImageParser by name;
 * when no such class exists the images are left out.
 */
public interface ImageParserInterface {
	String getAntennaImagePath(int antennaAngle);

	String getDirectionImagePath(int compassAngle);

	String getPointingImage();
}
