/*
 * Carries Wi-Fi data in one of four shapes, each chosen by constructor: a list of current
 * settings, lists of allowed modes, channels and encryptions, a full set of single values, or a
 * country name. Only the fields of the chosen shape are filled; the rest stay null for lists and
 * empty for strings, so a getter outside that shape returns those defaults.
 */
package com.weldazo.cif.bo;

import java.util.List;

public class WIFISettings
{
	private List m_readWIFIInfo = null;
	private List m_modeList = null;
	private List m_channelList = null;
	private List m_encryptionList = null;
	
	private String m_strMode = "";
	private String m_strChannel = "";
	private String m_strSSID = "";
	private String m_strBroadcast = "";
	private String m_strEncryption = "";
	private String m_strKeyType = "";
	private String m_strKey = "";
	private String m_strCountryName = "";  
	
	/**
	 * A one-argument call picks this overload or the String one below by static type; a bare null
	 * matches both and does not compile, so cast it.
	 */
	public WIFISettings(List p_readWIFIInfo)
	{
		this.m_readWIFIInfo = p_readWIFIInfo;
	}
	
	public WIFISettings(List p_mode, List p_channel, List p_encryption)
	{
		this.m_modeList = p_mode;
		this.m_channelList = p_channel;
		this.m_encryptionList = p_encryption;
	}
	
	/**
	 * Parameter order is mode, channel, SSID, broadcast, encryption, key type, key, which differs
	 * from the order of assignments below; all are Strings, so swapped arguments compile silently.
	 */
	public WIFISettings(String p_mode, String p_channel, String p_ssid, String p_broadcast, String p_encryption, String p_keyType, String p_key)
	{
		this.m_strBroadcast = p_broadcast;
		this.m_strMode = p_mode;
		this.m_strSSID = p_ssid;
		this.m_strChannel = p_channel;
		this.m_strKey = p_key;
		this.m_strKeyType = p_keyType;
		this.m_strEncryption = p_encryption;
	}
	
	public WIFISettings(String strCountryName)
	{
		this.m_strCountryName = strCountryName;
	}
	
	public String getCountryName()
	{
		return this.m_strCountryName;
	}
	
	public List getCurrentWIFISettings()
	{
		return this.m_readWIFIInfo;
	}
	
	public List getModeList()
	{
		return this.m_modeList;
	}
	
	public List getChannelList()
	{
		return this.m_channelList;
	}
	
	public List getEncryptionList()
	{
		return this.m_encryptionList;
	}
	
	public String getMode()
	{
		return this.m_strMode;
	}
	
	public String getChannel()
	{
		return this.m_strChannel;
	}
	
	public String getSSID()
	{
		return this.m_strSSID;
	}
	
	public String getBroadcast()
	{
		return this.m_strBroadcast;
	}

	public String getKey()
	{
		return this.m_strKey;
	}
	
	public String getKeyType()
	{
		return this.m_strKeyType;
	}
	
	public String getEncryption()
	{
		return this.m_strEncryption;
	}
}
