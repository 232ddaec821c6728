/*
 * Builds a round launch-pad button that, when clicked, loads a tool class by name and runs it
 * through the ToolsListener interface. The constructor stores the tool's settings, sets the icon
 * from a resource path and registers the click handler. Each click creates a fresh listener
 * instance and skips uninstalled tools. It then checks the UT and data-connection flags before
 * calling execute. When a data connection is needed and the user agrees, openConnection opens one
 * through CNMServiceManager and refreshes the launch tab first.
 */
package com.weldazo.util.bo;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.exception.BackgroundPDPRequestException;
import com.weldazo.cnm.exception.PrimaryPDPRequiredException;
import com.weldazo.cnm.exception.StreamingPDPRequestException;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.DisplayPDPStatus;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.RoundButton;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.util.event.ToolsListener;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;

public class ToolButton extends RoundButton{

	String m_strName;
	/**
	 * Fully qualified name of the ToolsListener class instantiated on each click; null or the text
	 * "null" means the button gets no click handler.
	 */
	String m_strClassName;
	ImageIcon imageIcon;
	/**
	 * When true, a click is refused with a message unless the launch pad model reports a UT
	 * connection.
	 */
	boolean m_bUTSpecific;
	/**
	 * When true, a click needs an available data connection and may offer to open one.
	 */
	boolean m_bConnRequired;
	String m_strRestriction;
	
	public ToolButton(String name, String image, String className, boolean specific, boolean connRequired, String restriction){
		new RoundButton();
		m_strName = name;
		m_strClassName = className;
		m_bUTSpecific = specific;
		m_bConnRequired = connRequired;
		m_strRestriction = restriction;
		
		imageIcon = new ImageIcon((ResourceManager.getResourceManager().
				getResourceURL(image)));
		setIcon(new ImageIcon((ResourceManager.getResourceManager().
				getResourceURL(image))));
		
		setMargin(new Insets(0,0,0,0));	
		setSize(149, 68);
		// Called last, after m_strClassName is set, because addListener reads it to decide whether
		// to register anything.
		addListener();
	}
	
	
	/**
	 * Registers one ActionListener per call. The constructor already calls it, so a further call
	 * adds a second handler and one click would then run the tool twice.
	 */
	public void addListener(){
		//if a class is specified, add a listener
		if(null != m_strClassName && !m_strClassName.equals("null")){		
			ActionListener btnListener = new ActionListener(){
	        	public void actionPerformed(ActionEvent e){
	        		
	        		try {
	        			// The class is loaded and a new instance made on every click, so it must
	        			// have a public no-argument constructor and implement ToolsListener;
	        			// otherwise the exception falls to the catch below.
	        			Class c = Class.forName(m_strClassName);
	        			ToolsListener listener = (ToolsListener)c.newInstance();
	        			// An uninstalled tool ends the click silently, before any connection check
	        			// or dialog.
	        			if(!listener.isInstalled())
	        				return;
	        			
	        			if(m_bUTSpecific && (
	        					!LaunchPadModel.getLaunchPadModel().isConnectedToUT()
	        			)){
	        				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
	        					"Please open a data connection to use this service");	
	        				return;
	        			}
	        			
	        			if(m_bConnRequired && !LaunchPadModel.getLaunchPadModel().isConnectionAvailable()){
		            		// If CNM already reports an open data connection while the model says
		            		// none is available, the click ends with no message.
		            		if(CNMServiceManager.getCNMServiceManagerInstance().isDataConnectionOpened())
		            			return;

	        				int cnfIntrnDialog = JOptionDialog.showConfirmDialog(LaunchPadUI.getLaunchPadUI().getMainFrame()," No data connection open, do you want to open one?","PDPStatus",JOptionDialog.YES_NO_OPTION,JOptionDialog.INFORMATION_MESSAGE);
	        			// Only Yes goes on to open a connection; any other answer ends
	        			// the click.
	        			if(cnfIntrnDialog == JOptionDialog.YES_OPTION){        			    
		        				boolean m_bolret = openConnection();
		        				if(!m_bolret) {
		        					JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame()," Launchpad was unable to open a data connection","PDPStatus",JOptionDialog.INFORMATION_MESSAGE);
		        					return;
		        				}
		        				else {
		        					// The tool runs here only after openConnection reports
		        					// success.
		        					listener.execute();
		        					return;
		        				}
		        				
		        			}
		        			else
		        				return;
			        		}
	        			
	        			listener.execute();
	        			
	        		} catch (Exception ex){
	        			// Every failure, including one thrown by execute, is printed and the
	        			// user is told the tool could not be run.
	        			ex.printStackTrace();
	        			JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), "The tool could not be run.");
	        		}       		
	        		

	        	}
	        };
	        addActionListener(btnListener);
		}	
	}
	
	
	
	/**
	 * Opens a data connection using the connection info the launch tab holds under key 1 and
	 * returns whether it opened. Missing info shows message CNM_0567 and returns false before the
	 * try, so the stop flag is not reset in that case. Each listed exception thrown by
	 * openDataConnection is printed and leaves the result false.
	 */
	public boolean openConnection(){
		boolean connSuccess = false;
		
		LaunchTab.getLaunchTab();
		ConnectionInfo uiInfo = (ConnectionInfo) LaunchTab.getUIInfo(new Integer(1));
		if (uiInfo == null) {
			MessageHandler.getMessageHandler().displayMessage("CNM_0567");

			return false;
		}
		
		// Must be set before openDataConnection, which opens the manager's current connection.
		CNMServiceManager.getCNMServiceManagerInstance().setCurrentConnectionInfo( (ConnectionInfo)uiInfo);
		
		try {
			connSuccess = CNMServiceManager.getCNMServiceManagerInstance()
					.openDataConnection();
			
			// Runs only when openDataConnection returns true without throwing.
			if (connSuccess) {
			LaunchTab.getLaunchTab().notifyConnectionOpened(CNMServiceManager.getCNMServiceManagerInstance()
	                .getCurrentConnectionInfo().getConnectionId());
			
			LaunchTab.getLaunchTab().refreshButtonPanel();
			}
		} catch (UTStateErrorException e) {
			e.printStackTrace();
		} catch (UTStateFatalException e) {
			e.printStackTrace();
		} catch (TimeOutException e) {
			e.printStackTrace();
		} catch (ConnectionException e) {
			e.printStackTrace();
		} catch (BackgroundPDPRequestException b) {
			b.printStackTrace();
		} catch (StreamingPDPRequestException b) {
			b.printStackTrace();
		} catch (PrimaryPDPRequiredException b) {
			b.printStackTrace();
		} catch (BusinessException b) {
			b.printStackTrace();
		} finally {
			// The finally block runs on success and after every caught exception, so the status
			// stop flag is cleared after each attempt.
			System.out.println("In MapHandler,finally block888 disposing the ANIMATION DIALOG***");
			// Reset the flag
			DisplayPDPStatus.setStopFlag(false);
		}
		
     
		
		return connSuccess;
	}
	
	public String getMenuName(){
		return m_strName;
	}
	
	public String getMenuClass(){
		return m_strClassName;
	}
	
	public String getRestrictionLevel(){
		return m_strRestriction;
	}
	
	public boolean isConnRequired(){
		return m_bConnRequired;
	}
	
	public boolean isUTSpecific(){
		return m_bUTSpecific;
	}
}
