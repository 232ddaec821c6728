/*
 * Holds the ten string fields of one downlink packet filter, set once by the public constructor,
 * plus a secondary PDP id set separately. Each filter getter turns the text "null", in any letter
 * case, into an empty string, and all but one also store that empty string back into the field.
 * getTFTDownlinkBO hands out one lazily created shared instance whose filter fields start empty.
 */
package com.weldazo.cnm.bo;

/**
 * This class is for TFT downlink filters data object.
 * 
 */

public class TFTDownlinkBO {
   /* TFT Name */
   private String m_strTFTName = null;

   /* Packet Filter Identifier */
   private String m_strPacketFilterIdentifier = null;

   /* Evaluation Precedence Index */
   private String m_strEvaluationPrecedenceIndex = null;

   /* Protocol Number */
   private String m_strProtocolNumber = null;

   /* Destination Port Range */
   private String m_strDestinationPortRange = null;

   /* Source Port Range */
   private String m_strSourcePortRange = null;

   /* Ipsec Security Param Index */
   private String m_strIpsecSecurityParameterIndex = null;

   /* TOS And Mask */
   private String m_strTOSAndMask = null;

   /* Flow Label */
   private String m_strFlowLabel = null;

   /* Source Add And Subnet Mask */
   private String m_strSourceAddAndSubnetMask = null;

   /* Secondary PDP Id */
   private String m_secondaryPDPId;

   /**
    * Shared instance; it stays null until the first getTFTDownlinkBO call.
    */
   private static TFTDownlinkBO tftDownLinkBO = null;

   private TFTDownlinkBO() {
      // Ten empty strings, so every filter getter finds a non-null field; m_secondaryPDPId stays
      // null here.
      this("", "", "", "", "", "", "", "", "", "");
   }

   /**
    * The first call creates the instance and every later call returns that same object, so a
    * secondary PDP id set on it is seen by every caller.
    */
   public static TFTDownlinkBO getTFTDownlinkBO() {
      if (tftDownLinkBO == null)
         tftDownLinkBO = new TFTDownlinkBO();
      return tftDownLinkBO;
   }

   /**
    * The fourth argument is the source address and subnet mask and the fifth the protocol number,
    * which differs from the order of the assignments below. The secondary PDP id is not a
    * parameter and stays null until setSecondaryPDPId.
    */
   public TFTDownlinkBO(String strTFTName, String strPacketFilterIdentifier, String strEvaluationPrecedenceIndex,
      String strSourceAddAndSubnetMask, String strProtocolNumber, String strDestinationPortRange,
      String strSourcePortRange, String strIpsecSecurityParameterIndex, String strTOSAndMask, String strFlowLabel) {
      m_strTFTName = strTFTName;
      m_strPacketFilterIdentifier = strPacketFilterIdentifier;
      m_strEvaluationPrecedenceIndex = strEvaluationPrecedenceIndex;
      m_strProtocolNumber = strProtocolNumber;
      m_strDestinationPortRange = strDestinationPortRange;
      m_strSourcePortRange = strSourcePortRange;
      m_strIpsecSecurityParameterIndex = strIpsecSecurityParameterIndex;
      m_strTOSAndMask = strTOSAndMask;
      m_strSourceAddAndSubnetMask = strSourceAddAndSubnetMask;
      m_strFlowLabel = strFlowLabel;
   }

   /**
    * The filter getters call equalsIgnoreCase on the field itself, so they need it non-null. A
    * value of "NULL" becomes "" and is written back, so this and every later call return "".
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
      if (m_strDestinationPortRange.equalsIgnoreCase("null")) {
         m_strDestinationPortRange = "";
      }
      return m_strDestinationPortRange;
   }

   /**
    * Unlike the other getters, this one returns "" without changing the stored field.
    */
   public String getIpsecSecurityParameterIndex() {
      if (m_strIpsecSecurityParameterIndex.equalsIgnoreCase("null")) {
         return "";
      }
      return m_strIpsecSecurityParameterIndex;
   }

   public String getTOSAndMask() {
      if (m_strTOSAndMask.equalsIgnoreCase("null")) {
         m_strTOSAndMask = "";
      }
      return m_strTOSAndMask;
   }

   public String getSourceAddAndSubnetMask() {
      if (m_strSourceAddAndSubnetMask.equalsIgnoreCase("null")) {
         m_strSourceAddAndSubnetMask = "";
      }
      return m_strSourceAddAndSubnetMask;
   }

   public String getFlowLabel() {
      if (m_strFlowLabel.equalsIgnoreCase("null")) {
         m_strFlowLabel = "";
      }
      return m_strFlowLabel;
   }

   /**
    * No "null" text handling here; returns null if never set on this object.
    */
   public String getSecondaryPDPId() {
      return m_secondaryPDPId;
   }

   public void setSecondaryPDPId(String pdpId) {
      m_secondaryPDPId = pdpId;
   }
}
