/*
 * Parses the update server's XML answer into a list of ComponentBO and a list of
 * RelativeComponentBO. The constructor creates both lists empty, and loadFromXML only appends, so
 * a second call adds to the entries of the first. The expected shape is a root with a <components>
 * child holding <component> elements, plus <relative_component> elements directly under the root.
 * Parse errors are caught and printed, keeping whatever was added before the failure.
 */
package com.weldazo.update.bo;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;

/**
 * Response Bean. Keeps a list of Components which have to be updated.
 *  
 */
public class ResponseBO {

    private List componentList;
    
    /**
     * addRelativeComponent and addComponent need these lists to be non-null, which the constructor
     * guarantees until a setter replaces them.
     */
    private  ArrayList<RelativeComponentBO> relativeComponentBOs = null;
    
    public ArrayList<RelativeComponentBO> getRelativeComponentBOs() {
		return relativeComponentBOs;
	}
	public void setRelativeComponentBOs(ArrayList<RelativeComponentBO> relativeComponentBOs) {
		this.relativeComponentBOs = relativeComponentBOs;
	}
	public List getComponentList() {
        return componentList;
    }
    public void setComponentList(List componentList) {
        this.componentList = componentList;
    }
    public String toString()
    {
    	StringBuffer sbBuffer=new StringBuffer();    	
        // Only componentList is shown, and the relative components are not.
        sbBuffer.append("\nComponent List is "+ componentList.toString());
        return sbBuffer.toString();
    }
    
    public void loadFromXML(String responseStr)
	{
    	String strCompName = null;
		// The full response text is printed to standard output.
		System.out.println("IN load from XML : "+responseStr);
		try
		{
			SAXBuilder objBuilder=new SAXBuilder();
			// Do not resolve external entities or DTDs from the response
			objBuilder.setFeature("http://xml.org/sax/features/external-general-entities", false);
			objBuilder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			objBuilder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			// The declaration is prepended, so responseStr must not carry its own declaration. XML
			// allows one only at the very start, and a second makes the parse fail, leaving both
			// lists empty.
			responseStr="<?xml version=\"1.0\" encoding=\"UTF-8\"?> "+responseStr;
			Document objDoc=objBuilder.build(new StringReader(responseStr));
			Element objRoot=objDoc.getRootElement();
			// A response without <components> skips the component loop without an error.
			Element objElComponents=objRoot.getChild("components");
			if(objElComponents!=null)
			{
				List objComponents=objElComponents.getChildren("component");		
				Iterator i=objComponents.iterator();
				while(i.hasNext())
				{
					ComponentBO componentBO = new ComponentBO();
					Element objComponent=(Element)i.next();
					// Every child read below must exist. getChild returns null for a missing one,
					// and getText then throws NullPointerException. The catch below stops all
					// further parsing, keeping components added so far but dropping this one,
					// later ones and every relative_component.
					strCompName=objComponent.getChild("name").getText();
					componentBO.setComponentName(strCompName);				
					String strlatestbase=objComponent.getChild("latest_base").getText();
					componentBO.setBaseVersion(strlatestbase);
					String strbaseURI=objComponent.getChild("base_URI").getText();
					componentBO.setBaseURI(strbaseURI);
					String strclientversion=objComponent.getChild("installed_version").getText();
					componentBO.setClientVersion(strclientversion);
					// The response's size goes into baseSize, just as latest_base went into
					// baseVersion.
					String strbasesize=objComponent.getChild("size").getText();
					componentBO.setBaseSize(strbasesize);
					String strbasedescription=objComponent.getChild("description").getText();
					componentBO.setBaseDescription(strbasedescription);
					String strpatchversion=objComponent.getChild("patches").getText();
					componentBO.setPatches(strpatchversion);
					String strpatchURI=objComponent.getChild("patches_URI").getText();
					componentBO.setPatchesURI(strpatchURI);
					String strpatchessize=objComponent.getChild("patchessize").getText();
					componentBO.setPatchesSize(strpatchessize);
					String strpatchesdescription=objComponent.getChild("patchesdescription").getText();
					componentBO.setPatchesDescription(strpatchesdescription);
					addComponent(componentBO);
				}
			}

			// These are read directly under the root, not under <components>. Only name, base_URI
			// and base_size are taken, and currentInfo stays null.
			List objRelComponents=objRoot.getChildren("relative_component");
			if(objRelComponents!=null){
				Iterator i = objRelComponents.iterator();
				while(i.hasNext()){
					RelativeComponentBO componentBO = new RelativeComponentBO();
					Element objComponent=(Element)i.next();
					strCompName=objComponent.getChild("name").getText();
					componentBO.setName(strCompName);
					String strbaseURI=objComponent.getChild("base_URI").getText();
					componentBO.setBaseURI(strbaseURI);
					String strbasesize=objComponent.getChild("base_size").getText();
					componentBO.setBaseSize(strbasesize);
					addRelativeComponent(componentBO);
				}
			}
		}
		catch(Exception e)
		{
			// The method returns normally after a failure, so a caller sees the same outcome as an
			// empty answer, apart from the printed trace.
			e.printStackTrace();
			System.out.println("ResponseBO.loadFromXML()"+e.getMessage());
		}
	}

	private void addRelativeComponent(RelativeComponentBO componentBO) {
		relativeComponentBOs.add(componentBO);
	}

	/**
	 * @param currentComponentBO
	 */
	public void addComponent(ComponentBO currentComponentBO) {
		// This is public and unchecked, so any object can be appended to the raw list.
		componentList.add(currentComponentBO);
		
	}
    public ResponseBO()
    {
    	// Both lists start with capacity 1 and grow as entries are added.
    	componentList=new ArrayList(1);
    	relativeComponentBOs = new ArrayList<RelativeComponentBO>(1);
    }

}
