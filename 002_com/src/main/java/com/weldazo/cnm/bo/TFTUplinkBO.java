/*
 * Holds the ten string fields of one uplink packet filter plus a secondary PDP id. All eleven
 * fields start as empty strings, and the public constructor replaces the ten filter fields. Each
 * filter getter turns the text "null", in any letter case, into an empty string and writes that
 * back, so later reads see "". getTFTUplinkBO hands out one lazily created shared instance whose
 * fields all keep their empty starting values.
 */
package com.weldazo.cnm.bo;

/**
 * This class is for TFT Uplink filters data object.
 * 
 */

public class TFTUplinkBO {

   /* TFT Name */
   private String m_strTFTName = "";

   /* Packet Filter Identifier */
   private String m_strPacketFilterIdentifier = "";

   /* Evaluation Precedence Index */
   private String m_strEvaluationPrecedenceIndex = "";

   /* Protocol Number */
   private String m_strProtocolNumber = "";

   /* Destination Port Range */
   private String m_strDestinationPortRange = "";

   /* Source Port Range */
   private String m_strSourcePortRange = "";

   /* Ipsec Security Param Index */
   private String m_strIpsecSecurityParameterIndex = "";

   /* TOS And Mask */
   private String m_strTOSAndMask = "";

   /* Destination Add And Subnet Mask */
   private String m_strDestinationAddAndSubnetMask = "";

   /* Flow Level */
   private String m_strFlowLevel = "";

   /* Secondary PDP Id */
   private String m_secondaryPDPId = "";

   /*StaticInstance of TFTUplinkBO   */
   private static TFTUplinkBO tftUpLinkBO = null;

   /**
    * The first call creates the instance and every later call returns that same object, so a
    * secondary PDP id set on it is seen by every caller.
    */
   public static TFTUplinkBO getTFTUplinkBO() {
      if (tftUpLinkBO == null)
         tftUpLinkBO = new TFTUplinkBO();
      return tftUpLinkBO;
   }

   /**
    * Leaves every field at its empty-string initial value, including the secondary PDP id.
    */
   private TFTUplinkBO() {
   }

   /**
    * The fourth argument is the destination address and subnet mask and the fifth the protocol
    * number, which differs from the order of the assignments below. The secondary PDP id keeps its
    * initial "".
    */
   public TFTUplinkBO(String strTFTName, String strPacketFilterIdentifier, String strEvaluationPrecedenceIndex,
      String strDestinationAddAndSubnetMask, String strProtocolNumber, String strDestinationPortRange,
      String strSourcePortRange, String strIpsecSecurityParameterIndex, String strTOSAndMask, String strFlowLevel) {
      m_strTFTName = strTFTName;
      m_strPacketFilterIdentifier = strPacketFilterIdentifier;
      m_strEvaluationPrecedenceIndex = strEvaluationPrecedenceIndex;
      m_strProtocolNumber = strProtocolNumber;
      m_strDestinationPortRange = strDestinationPortRange;
      m_strSourcePortRange = strSourcePortRange;
      m_strIpsecSecurityParameterIndex = strIpsecSecurityParameterIndex;
      m_strTOSAndMask = strTOSAndMask;
      m_strDestinationAddAndSubnetMask = strDestinationAddAndSubnetMask;
      m_strFlowLevel = strFlowLevel;
   }

   /**
    * The filter getters call equalsIgnoreCase on the field itself, so they need it non-null. For
    * example, a stored "Null" becomes "" and is written back, so this and every later call return
    * "".
    */
   public String getTFTName() {
      if (m_strTFTName.equalsIgnoreCase("null")) {
         m_strTFTName = "";
      }
      return m_strTFTName;
   }

   public String getPacketFilterIdentifier() {
      if (m_strPacketFilterIdentifier.equalsIgnoreCase("null")) {
         m_strPacketFilterIdentifier = "";
      }
      return m_strPacketFilterIdentifier;
   }

   public String getEvaluationPrecedenceIndex() {
      if (m_strEvaluationPrecedenceIndex.equalsIgnoreCase("null")) {
         m_strEvaluationPrecedenceIndex = "";
      }
      return m_strEvaluationPrecedenceIndex;
   }

   public String getProtocolNumber() {
      if (m_strProtocolNumber.equalsIgnoreCase("null")) {
         m_strProtocolNumber = "";
      }
      return m_strProtocolNumber;
   }

   public String getSourcePortRange() {
      if (m_strSourcePortRange.equalsIgnoreCase("null")) {
         m_strSourcePortRange = "";
      }
      return m_strSourcePortRange;
   }

   public String getDestinationPortRange() {
      // The constant is compared first, so a null field is returned as null instead of failing;
      // "NULL" still becomes "".
      if ("null".equalsIgnoreCase(m_strDestinationPortRange)) {
         m_strDestinationPortRange = "";
      }
      return m_strDestinationPortRange;
   }

   public String getIpsecSecurityParameterIndex() {
      if (m_strIpsecSecurityParameterIndex.equalsIgnoreCase("null")) {
         m_strIpsecSecurityParameterIndex = "";
      }
      return m_strIpsecSecurityParameterIndex;
   }

   public String getTOSAndMask() {
      if (m_strTOSAndMask.equalsIgnoreCase("null")) {
         m_strTOSAndMask = "";
      }
      return m_strTOSAndMask;
   }

   public String getDestinationAddAndSubnetMask() {
      if (m_strDestinationAddAndSubnetMask.equalsIgnoreCase("null")) {
         m_strDestinationAddAndSubnetMask = "";
      }
      return m_strDestinationAddAndSubnetMask;
   }

   public String getFlowLevel() {
      if (m_strFlowLevel.equalsIgnoreCase("null")) {
         m_strFlowLevel = "";
      }
      return m_strFlowLevel;
   }

   /**
    * No "null" text handling here; returns "" unless setSecondaryPDPId stored something else,
    * including null.
    */
   public String getSecondaryPDPId() {
      return m_secondaryPDPId;
   }

   public void setSecondaryPDPId(String pdpId) {
      m_secondaryPDPId = pdpId;
   }
}
