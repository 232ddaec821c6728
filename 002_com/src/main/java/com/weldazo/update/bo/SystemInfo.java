/*
 * Holds four device response strings and renders them as key/value properties. The keys are IMSI,
 * CGMI, CGMR and CGMM, and the result is the <system_info> block that RequestBO puts first in each
 * request.
 */
package com.weldazo.update.bo;

public class SystemInfo{
	
	/**
	 * All four start null and are then emitted as the text "null" by toString and toXMLString.
	 */
	private String imsiResponse = null;	
	private String cgmiResponse = null;
	private String cgmrResponse = null;
	private String cgmmResponse = null;
	
	public String getCgmiResponse() {
		return cgmiResponse;
	}
	public void setCgmiResponse(String cgmiResponse) {
		this.cgmiResponse = cgmiResponse;
	}
	public String getCgmmResponse() {
		return cgmmResponse;
	}
	public void setCgmmResponse(String cgmmResponse) {
		this.cgmmResponse = cgmmResponse;
	}
	public String getCgmrResponse() {
		return cgmrResponse;
	}
	public void setCgmrResponse(String cgmrResponse) {
		this.cgmrResponse = cgmrResponse;
	}
	public String getImsiResponse() {
		return imsiResponse;
	}
	public void setImsiResponse(String imsiResponse) {
		this.imsiResponse = imsiResponse;
	}
    public String toString()
    {
    	StringBuffer sbBuffer=new StringBuffer();    	
        // The debug order here is IMSI, CGMI, CGMM, CGMR, which differs from the XML order IMSI,
        // CGMI, CGMR, CGMM.
        sbBuffer.append("\nIMSI number is : "+ imsiResponse);
        sbBuffer.append("\nCGMI number is : "+ cgmiResponse);
        sbBuffer.append("\nCGMM number is : "+ cgmmResponse);
        sbBuffer.append("\nCGMR number is : "+ cgmrResponse);
        return sbBuffer.toString();
    }
    
    /**
     * The key names and order are fixed, and values are inserted unescaped apart from RequestBO's
     * later & replacement. For example, imsiResponse "123" yields
     * <property><key>IMSI</key><value>123</value></property>.
     */
    public String toXMLString(){
		StringBuffer sbBuffer=new StringBuffer();
		sbBuffer.append("<system_info>");
        sbBuffer.append("<properties>");
        sbBuffer.append("<property>");
        sbBuffer.append("<key>IMSI</key>");
    	sbBuffer.append("<value>"+imsiResponse+"</value>");
    	sbBuffer.append("</property>");
    	sbBuffer.append("<property>");
    	sbBuffer.append("<key>CGMI</key>");
    	sbBuffer.append("<value>"+cgmiResponse+"</value>");
    	sbBuffer.append("</property>");
    	sbBuffer.append("<property>");
    	sbBuffer.append("<key>CGMR</key>");
    	sbBuffer.append("<value>"+cgmrResponse+"</value>");
    	sbBuffer.append("</property>");
    	sbBuffer.append("<property>");
    	sbBuffer.append("<key>CGMM</key>");
    	sbBuffer.append("<value>"+cgmmResponse+"</value>");
    	sbBuffer.append("</property>");
    	sbBuffer.append("</properties>");
    	sbBuffer.append("</system_info>");
		return sbBuffer.toString();
	}
}
