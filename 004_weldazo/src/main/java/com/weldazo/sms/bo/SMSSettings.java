package com.weldazo.sms.bo;

/**
 * Sending options for short messages. Strings default to null, except the CNMI string, which
 * starts empty. Flags default to false and the validity period format to 0.
 */
public class SMSSettings {

	 /**
 * @serial SMS Service Centre Address
 */
private String m_strSCA;
	 /**
 * @serial Validity Period for the short message
 */
private String m_strVP;
	 /**
 * @serial Message Class
 */
private String m_strClass;
	 /**
 * @serial Whether to use same Service Center for the reply
 */
private boolean m_bUseSameCentreReply = false;
	 /**
 * @serial Whether to request Status Report for the delivery
 */
private boolean m_bRequestStatusReport = false;
	 /**
 * @serial Whether to send content in Unicode or not
 */
private boolean m_bSendUnicode = false;
        
        /**
  * @serial Whether to add user signature
  */
private boolean m_bAddSignature = false;
        
        /**
  * @serial Signature user want to place at end of sms
  */
private String m_strSignature;

        /**
         @serial  Used to set the format of validity period
        */
private  short m_shVPFormat;

private String m_strCNMI = "";

	public SMSSettings()
	{
	}

	/**
	 * A null argument leaves every field at its default.
	 */
	public SMSSettings(SMSSettings settings)
	{
		 if( null!=settings )
		 {
			m_strSCA = settings.m_strSCA;
			m_strVP = settings.m_strVP;
			m_strClass = settings.m_strClass;
			m_bUseSameCentreReply = settings.m_bUseSameCentreReply;
			m_bRequestStatusReport = settings.m_bRequestStatusReport;
			m_bSendUnicode = settings.m_bSendUnicode;
                        m_strSignature = settings.m_strSignature;
                        m_shVPFormat=settings.m_shVPFormat;
                        m_bAddSignature = settings.m_bAddSignature;
                        m_strCNMI = settings.m_strCNMI;
                 }
	}

	/**
	 * The VP format stays 0 until setVPFormat is called, and the CNMI string stays empty.
	 */
	public SMSSettings(String sca, String vp, String msgclass, boolean samereplycenter, boolean statusreport, boolean send_unicode, boolean addSignature, String signText)
	{
		 m_strSCA = sca;
		 m_strVP = vp;
		 m_strClass = msgclass;
		 m_bUseSameCentreReply = samereplycenter;
		 m_bRequestStatusReport = statusreport;
		 m_bSendUnicode = send_unicode;
		 m_bAddSignature = addSignature;
                 m_strSignature = signText;
	}

        /**
         * The format is held apart from the period string, so getVP still returns that string
         * unchanged.
         */
        public void setVPFormat(short format){
            m_shVPFormat=format;
        }
	public String getSCA()
	{
		  return m_strSCA;
	}

	public String getVP()
	{
		  return m_strVP;
	}

	public String getMsgClass()
	{
		  return m_strClass;
	}

	public boolean isUseSameCentreForReply()
	{
		  return m_bUseSameCentreReply;
	}

	public boolean isRequestStatusReport()
	{
		  return m_bRequestStatusReport;
	}

	public boolean isSendUnicodeMessage()
	{
		  return m_bSendUnicode;
	}

	public boolean isAddSignature()
	{
		  return m_bAddSignature;
	}

	public String getSignature()
	{
		  return m_strSignature;
	}

        public String getCNMI()
	{
		  return m_strCNMI;
	}



	public void setSCA( String sca)
	{
		  m_strSCA = sca;
	}

	public void setVP( String vp)
	{
		  m_strVP = vp;
	}

	public void setMsgClass( String msgclass )
	{
		  m_strClass = msgclass;
	}

	public void setUseSameCentreForReply(boolean samereplycenter)
	{
		  m_bUseSameCentreReply = samereplycenter;
	}

	public void setRequestStatusReport(boolean statusreport)
	{
		  m_bRequestStatusReport = statusreport;
	}

	public void setSendUnicodeMessage(boolean send_unicode)
	{
		  m_bSendUnicode = send_unicode;
	}

	public void setAddSignature(boolean addSignature)
	{
                  m_bAddSignature = addSignature;
	 }

        public void setSignature(String signature)
	{
		  m_strSignature = signature;
	 }

        /**
         * Stored as given, including null.
         */
        public void setCNMI(String cnmiString)
	{
	    	  m_strCNMI = cnmiString;
	 }


        public short getVPFormat(){
            return  m_shVPFormat;
        }

}
