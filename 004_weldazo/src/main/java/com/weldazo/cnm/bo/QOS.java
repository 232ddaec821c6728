/*
 * Holds one quality-of-service parameter set as plain strings. Values enter only through one of
 * four constructors, and each constructor fills a different subset of fields. The getters then
 * return whatever was stored, with null for any field that the chosen constructor skipped. The
 * class has no setters, so an object never changes after construction. Callers therefore have to
 * pick the constructor whose field set matches the data they hold.
 */
package com.weldazo.cnm.bo;

public class QOS {
     /**
      * No field is parsed, range-checked or defaulted here, so any text, empty text or null is
      * kept exactly as passed.
      */
     private String m_strTrafficClass;
     private String m_strMaxBitRateDL;
     private String m_strMaxBitRateUL;
     private String m_strMinBitRateUL;
     private String m_strMinBitRateDL;
     private String m_strGuranteedBitRateUL;
     private String m_strGuranteedBitRateDL;
     private String m_strReqDeliveryOrder;
     private String m_strMinDeliveryOrder;
     private String m_strMaxSDUSize;
     private String m_strSDUErrorRatio;
     private String m_strResidualBitErrorRatio;
     private String m_strReqDeliveryOfErrorneousSDUs;
     private String m_strMinDeliveryOfErrorneousSDUs;
     private String m_strTransferDelay;
     private String m_strTHP;
     private String m_strHeaderCompression;
     private String m_strHCNotRequired;
     private String m_strDataCompression;
     private String m_strTransferDelayRequired;
     private String m_strTransferDelayNotRequired;
     /**
      * These two ratios are kept apart from the plain SDU error and residual bit error ratios.
      * Only the 20-, 16- and 15-argument constructors set them.
      */
     private String m_strCGEQMINSDUErrorRatio;
     private String m_strCGEQMINResidualBitErrorRatio;
     
     /**
      * This form keeps the traffic class, delivery order, SDU, THP, compression and transfer-delay
      * values. The four bit rates, both CGEQMIN ratios and the header-compression-not-required
      * value stay null.
      */
     public QOS(String strTrafficClass,
             String strReqDeliveryOrder,
             String strMinDeliveryOrder,
             String strMaxSDUSize,
             String strSDUErrorRatio,
             String strResidualBitErrorRatio,
             String strReqDeliveryOfErrorneousSDUs,
             String strMinDeliveryOfErrorneousSDUs,
             String strTHP,
             String strHeaderCompression,
             String strDataCompression,
             String strTransferDelayRequired,
             String strTransferDelayNotRequired)
     {
         m_strTrafficClass =strTrafficClass;
         m_strReqDeliveryOrder = strReqDeliveryOrder;
         m_strMinDeliveryOrder = strMinDeliveryOrder;
         m_strMaxSDUSize = strMaxSDUSize;
         m_strSDUErrorRatio = strSDUErrorRatio;
         m_strResidualBitErrorRatio = strResidualBitErrorRatio;
         m_strReqDeliveryOfErrorneousSDUs = strReqDeliveryOfErrorneousSDUs;
         m_strMinDeliveryOfErrorneousSDUs = strMinDeliveryOfErrorneousSDUs;
         m_strTHP = strTHP;
         m_strHeaderCompression = strHeaderCompression;
         m_strDataCompression = strDataCompression;
         m_strTransferDelayRequired = strTransferDelayRequired;
         m_strTransferDelayNotRequired = strTransferDelayNotRequired;
         
     }
     
     /**
      * This is the widest form, and the 15-argument constructor delegates here. The bit-rate
      * parameters come UL before DL for both max and min. All of them are Strings, so a caller who
      * passes DL first swaps the two directions without any compile or runtime error.
      */
     public QOS(String strTrafficClass,
                String strReqDeliveryOrder,
                String strMinDeliveryOrder,
                String strMaxSDUSize,
                String strSDUErrorRatio,
                String strResidualBitErrorRatio,
                String strCGEQMINSDUErrorRatio,
                String strCGEQMINResidualBitErrorRatio,
                String strReqDeliveryOfErrorneousSDUs,
                String strMinDeliveryOfErrorneousSDUs,
                String strTHP,
                String strMaxBitRateUL,
                String strMaxBitRateDL,
                String strMinBitRateUL,
                String strMinBitRateDL,
                String strHeaderCompression,
                String strHCNotrequired,
                String strDataCompression,
                String strTransferDelayRequired,
                String strTransferDelayNotRequired)
        {
            m_strTrafficClass =strTrafficClass;
            m_strReqDeliveryOrder = strReqDeliveryOrder;
            m_strMinDeliveryOrder = strMinDeliveryOrder;
            m_strMaxSDUSize = strMaxSDUSize;
            m_strSDUErrorRatio = strSDUErrorRatio;
            m_strResidualBitErrorRatio = strResidualBitErrorRatio;
            m_strCGEQMINSDUErrorRatio = strCGEQMINSDUErrorRatio;
            m_strCGEQMINResidualBitErrorRatio = strCGEQMINResidualBitErrorRatio;
            m_strReqDeliveryOfErrorneousSDUs = strReqDeliveryOfErrorneousSDUs;
            m_strMinDeliveryOfErrorneousSDUs = strMinDeliveryOfErrorneousSDUs;
            m_strTHP = strTHP;
            // The DL field is assigned before the UL field, the reverse of the parameter order.
            // Each parameter still lands in its same-named field.
            m_strMaxBitRateDL =strMaxBitRateDL;
            m_strMaxBitRateUL =strMaxBitRateUL;
            m_strMinBitRateUL = strMinBitRateUL;
            m_strMinBitRateDL = strMinBitRateDL;
            m_strHeaderCompression = strHeaderCompression;
            m_strHCNotRequired = strHCNotrequired;
            m_strDataCompression = strDataCompression;
            m_strTransferDelayRequired = strTransferDelayRequired;
            m_strTransferDelayNotRequired = strTransferDelayNotRequired;
        }
     
     /**
      * Differs from the 13-argument constructor by the two CGEQMIN ratios and by strHCNotrequired after
      * strHeaderCompression. The argument count alone decides which overload Java picks, so
      * dropping or adding one argument shifts every later value into the wrong field. The bit
      * rates stay null here.
      */
     public QOS(String strTrafficClass,
             String strReqDeliveryOrder,
             String strMinDeliveryOrder,
             String strMaxSDUSize,
             String strSDUErrorRatio,
             String strResidualBitErrorRatio,
             String strCGEQMINSDUErrorRatio,
             String strCGEQMINResidualBitErrorRatio,
             String strReqDeliveryOfErrorneousSDUs,
             String strMinDeliveryOfErrorneousSDUs,
             String strTHP,
             String strHeaderCompression,
             String strHCNotrequired,
             String strDataCompression,
             String strTransferDelayRequired,
             String strTransferDelayNotRequired)
     {

		 m_strTrafficClass =strTrafficClass;
		 m_strReqDeliveryOrder = strReqDeliveryOrder;
		 m_strMinDeliveryOrder = strMinDeliveryOrder;
		 m_strMaxSDUSize = strMaxSDUSize;
		 m_strSDUErrorRatio = strSDUErrorRatio;
		 m_strResidualBitErrorRatio = strResidualBitErrorRatio;
		 m_strCGEQMINSDUErrorRatio = strCGEQMINSDUErrorRatio;
		 m_strCGEQMINResidualBitErrorRatio = strCGEQMINResidualBitErrorRatio;
		 m_strReqDeliveryOfErrorneousSDUs = strReqDeliveryOfErrorneousSDUs;
		 m_strMinDeliveryOfErrorneousSDUs = strMinDeliveryOfErrorneousSDUs;
		 m_strTHP = strTHP;
		 // Header compression comes before the HC-not-required value here, matching the parameter
		 // order of the 20-argument form.
		 m_strHeaderCompression = strHeaderCompression;
		 m_strHCNotRequired = strHCNotrequired;
		 m_strDataCompression = strDataCompression;
		 m_strTransferDelayRequired = strTransferDelayRequired;
		 m_strTransferDelayNotRequired = strTransferDelayNotRequired;
     }

     /**
      * Used by QOSHelper.readRequiredQoS: the bit rates without the compression and delay values.
      */
     public QOS(String strTrafficClass, String strReqDeliveryOrder, String strMinDeliveryOrder,
             String strMaxSDUSize, String strSDUErrorRatio, String strResidualBitErrorRatio,
             String strCGEQMINSDUErrorRatio, String strCGEQMINResidualBitErrorRatio,
             String strReqDeliveryOfErrorneousSDUs, String strMinDeliveryOfErrorneousSDUs, String strTHP,
             String strMaxBitRateUL, String strMaxBitRateDL, String strMinBitRateUL, String strMinBitRateDL)
     {
         // The five trailing nulls fill header compression, HC-not-required, data compression and
         // both transfer-delay values. With 20 arguments this call can resolve only to the
         // 20-argument constructor, never to the 16-argument one.
         this(strTrafficClass, strReqDeliveryOrder, strMinDeliveryOrder, strMaxSDUSize, strSDUErrorRatio,
                 strResidualBitErrorRatio, strCGEQMINSDUErrorRatio, strCGEQMINResidualBitErrorRatio,
                 strReqDeliveryOfErrorneousSDUs, strMinDeliveryOfErrorneousSDUs, strTHP, strMaxBitRateUL,
                 strMaxBitRateDL, strMinBitRateUL, strMinBitRateDL, null, null, null, null, null);
     }

    /**
     * Every constructor sets this value. The same holds for both delivery orders, max SDU size,
     * both plain error ratios, both erroneous-SDU values and THP, so these getters are non-null
     * whenever the caller passed non-null.
     */
    public String getTrafficClass() {
        return m_strTrafficClass;
    }

    /**
     * Null unless the object came from the 20- or 15-argument constructor; the other three bit-rate
     * getters follow the same rule.
     */
    public String getMaxBitRateDL() {
        return m_strMaxBitRateDL;
    }

    public String getMaxBitRateUL() {
        return m_strMaxBitRateUL;
    }

    public String getMinBitRateUL() {
        return m_strMinBitRateUL;
    }

    public String getMinBitRateDL() {
        return m_strMinBitRateDL;
    }

    public String getGuranteedBitRateUL() {
        return m_strGuranteedBitRateUL;
    }

    public String getGuranteedBitRateDL() {
        return m_strGuranteedBitRateDL;
    }

    public String getReqDeliveryOrder() {
        return m_strReqDeliveryOrder;
    }

    public String getMinDeliveryOrder() {
        return m_strMinDeliveryOrder;
    }

    public String getMaxSDUSize() {
        return m_strMaxSDUSize;
    }

    public String getSDUErrorRatio() {
        return m_strSDUErrorRatio;
    }

    public String getResidualBitErrorRatio() {
        return m_strResidualBitErrorRatio;
    }

    /**
     * Returns null for an object built with the 13-argument constructor. The residual-ratio
     * counterpart below follows the same rule.
     */
    public String getCGEQMINSDUErrorRatio() {
        return m_strCGEQMINSDUErrorRatio;
    }

    public String getCGEQMINResidualBitErrorRatio() {
        return m_strCGEQMINResidualBitErrorRatio;
    }

    public String getReqDeliveryOfErrorneousSDUs() {
        return m_strReqDeliveryOfErrorneousSDUs;
    }

    public String getMinDeliveryOfErrorneousSDUs() {
        return m_strMinDeliveryOfErrorneousSDUs;
    }

    public String getTransferDelay() {
        return m_strTransferDelay;
    }

    public String getTHP() {
        return m_strTHP;
    }

    /**
     * Returns null for an object built with the 15-argument constructor, because that form passes
     * null into this slot.
     */
    public String getHeaderCompression() {
        return m_strHeaderCompression;
    }

    /**
     * Null when the 13-argument constructor was used; the 16- and 20-argument forms set it.
     */
    public String getHCNotRequired() {
        return m_strHCNotRequired;
    }

    /**
     * Like header compression, this is null when the 15-argument constructor was used.
     */
    public String getDataCompression() {
        return m_strDataCompression;
    }

    /**
     * Null when built through the 15-argument form. The not-required counterpart below behaves the
     * same way.
     */
    public String getTransferDelayRequired() {
        return m_strTransferDelayRequired;
    }

    public String getTransferDelayNotRequired() {
        return m_strTransferDelayNotRequired;
    }
}
