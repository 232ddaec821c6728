/*
 * Holds one software component's identity as strings: name, installed version, and OS, language
 * and brand indexes. It also holds base and patch details: version, size, description and URI.
 * toXMLString writes only the identity part, as the <component> element that RequestBO places in
 * an outgoing request. ResponseBO.loadFromXML fills the base and patch fields from a server
 * answer, and toXMLString never writes them back. No setter validates its input, and every field
 * starts out null.
 */
package com.weldazo.update.bo;

public class ComponentBO{

	/**
	 * An unset field is concatenated as the literal text "null" in toString and toXMLString, so
	 * <name>null</name> is sent rather than an omitted element.
	 */
	private String componentName=null; 
	private String clientVersion=null; 
	private String osIndex=null; 
	private String languageIndex=null; 
	private String utBrandIndex=null;
	/**
	 * The fields from here down are filled only by ResponseBO.loadFromXML, from latest_base, size,
	 * description, base_URI, patches, patchessize, patchesdescription and patches_URI
	 * respectively.
	 */
	private String baseVersion = null;
	private String patches = null;
	private String baseSize = null;
	private String baseDescription = null;
	private String patchesSize = null;
	private String patchesDescription = null;
	private String baseURI = null;
	private String patchesURI = null;
    
	public String getLanguageIndex() {
		return languageIndex;
	}
	public void setLanguageIndex(String languageIndex) {
		this.languageIndex = languageIndex;
	}
	public String getOsIndex() {
		return osIndex;
	}
	public void setOsIndex(String osIndex) {
		this.osIndex = osIndex;
	}
	public String getUtBrandIndex() {
		return utBrandIndex;
	}
	public void setUtBrandIndex(String utBrandIndex) {
		// Every call prints the new brand index to standard output before storing it.
		System.out.println("ComponentBO.setUtBrandIndex() "+utBrandIndex);
		this.utBrandIndex = utBrandIndex;
	}
	public String getComponentName() {
		return componentName;
	}
	/**
	 * The parameter is named componentId, but it sets componentName, which is emitted as <name>
	 * and matched against the response's <name>.
	 */
	public void setComponentName(String componentId) {
		this.componentName = componentId;
	}

    public String toString()
    {
    	StringBuffer sbBuffer=new StringBuffer();    	
        // Only the four identity indexes are shown here; clientVersion and the base and patch
        // fields are left out.
        sbBuffer.append("\nComponent id is "+ componentName);
        sbBuffer.append("\nOS id is "+ osIndex);
        sbBuffer.append("\nUT Brand id is "+ utBrandIndex);
        sbBuffer.append("\nLanguage id is "+ languageIndex);
        return sbBuffer.toString();
    }
    
    /**
     * Values are inserted as they are. The only escaping later applied is RequestBO.toXMLString's
     * & replacement, so a name "a&b" leaves here as a&b and reaches the request as a&amp;b.
     */
    public String toXMLString(){
		StringBuffer sbBuffer=new StringBuffer();
		sbBuffer.append("<component>");
		sbBuffer.append("<name>"+componentName+"</name>");
		// clientVersion is sent as installed_version, and ResponseBO reads the same tag back into
		// clientVersion.
		sbBuffer.append("<installed_version>"+clientVersion+"</installed_version>");
		sbBuffer.append("<language_id>"+languageIndex+"</language_id>");
		sbBuffer.append("<os_id>"+osIndex+"</os_id>");
		sbBuffer.append("<brand_id>"+utBrandIndex+"</brand_id>");
		sbBuffer.append("</component>");
		return sbBuffer.toString();
	}
	public String getClientVersion() {
		return clientVersion;
	}
	public void setClientVersion(String installedVersion) {
		this.clientVersion = installedVersion;
	}
	/**
	 * @return the baseVersion
	 */
	public String getBaseVersion() {
		return baseVersion;
	}
	/**
	 * @param baseVersion the baseVersion to set
	 */
	public void setBaseVersion(String baseVersion) {
		this.baseVersion = baseVersion;
	}
	/**
	 * @return the patches
	 */
	public String getPatches() {
		return patches;
	}
	/**
	 * @param patches the patches to set
	 */
	public void setPatches(String patches) {
		this.patches = patches;
	}
	/**
	 * @return the baseDescription
	 */
	public String getBaseDescription() {
		return baseDescription;
	}
	/**
	 * @param baseDescription the baseDescription to set
	 */
	public void setBaseDescription(String baseDescription) {
		this.baseDescription = baseDescription;
	}
	/**
	 * @return the baseSize
	 */
	public String getBaseSize() {
		return baseSize;
	}
	/**
	 * @param baseSize the baseSize to set
	 */
	public void setBaseSize(String baseSize) {
		this.baseSize = baseSize;
	}
	/**
	 * @return the patchesDescription
	 */
	public String getPatchesDescription() {
		return patchesDescription;
	}
	/**
	 * @param patchesDescription the patchesDescription to set
	 */
	public void setPatchesDescription(String patchesDescription) {
		this.patchesDescription = patchesDescription;
	}
	/**
	 * @return the patchesSize
	 */
	public String getPatchesSize() {
		return patchesSize;
	}
	/**
	 * @param patchesSize the patchesSize to set
	 */
	public void setPatchesSize(String patchesSize) {
		this.patchesSize = patchesSize;
	}
	/**
	 * @return the baseURI
	 */
	public String getBaseURI() {
		return baseURI;
	}
	/**
	 * @param baseURI the baseURI to set
	 */
	public void setBaseURI(String baseURI) {
		this.baseURI = baseURI;
	}
	/**
	 * @return the patchesURI
	 */
	public String getPatchesURI() {
		return patchesURI;
	}
	/**
	 * @param patchesURI the patchesURI to set
	 */
	public void setPatchesURI(String patchesURI) {
		this.patchesURI = patchesURI;
	}    
	
}
