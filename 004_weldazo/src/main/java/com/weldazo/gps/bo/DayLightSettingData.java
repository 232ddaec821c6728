package com.weldazo.gps.bo;

/**
 * Daylight-saving data of one location of Offset.ini. getCountry/getOffset give the values of the
 * last one built (MapResourceHelper reads them back after DaylightSetting.getParamters).
 */
public class DayLightSettingData {
	private static String s_strCountry = "";
	private static String s_strOffset = "";

	public DayLightSettingData(String country, String offset) {
		s_strCountry = country;
		s_strOffset = offset;
	}

	public DayLightSettingData(String country, String offset, String dstStartMonth, String dstStartDay,
			String dstStartTime, String dstEndMonth, String dstEndTime, String dstEndDay) {
		this(country, offset);
	}

	public static String getCountry() {
		return s_strCountry;
	}

	public static String getOffset() {
		return s_strOffset;
	}
}
