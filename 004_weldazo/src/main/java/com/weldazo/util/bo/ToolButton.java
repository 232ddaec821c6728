/*
 * A round icon button that, when clicked, loads a tool class by name and runs it. Before running,
 * it checks that the tool is installed, that a UT is connected when the tool needs one, and that a
 * connection is available or can be opened. The constructor stores the tool settings, sets the
 * icon and size, registers the button as its own mouse listener for hover effects, and then calls
 * addListener. addListener loads the Service screen texts into m_screenMap, which the click
 * handler uses for every dialog, and attaches that handler. openConnection is the handler's path
 * for opening a data connection once the user agrees.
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
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.util.event.ToolsListener;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class ToolButton  extends RoundButton implements MouseListener{
	String m_strName;
	String m_strClassName;
	/**
	 * This icon is a separate ImageIcon object from the one passed to setIcon, so setImageIcon
	 * changes only this field and not the icon the button displays.
	 */
	ImageIcon imageIcon;
	boolean m_bUTSpecific;
	boolean m_bConnRequired;
	/**
	 * This value is stored and handed out by getRestrictionLevel and getM_strRestriction; nothing
	 * else in this class reads it.
	 */
	String m_strRestriction;
	/**
	 * Filled by addListener and read by the click handler for every dialog text. It stays null if
	 * the Service resource file is not found.
	 */
	private Map m_screenMap = null;
	/**
	 * Creates a new ToolButton Object.
	 */
	public ToolButton() {
	}

	/**
	 * Creates a new ToolButton Object.
	 */
	public ToolButton(String p_strName, String p_strIcon, String p_strClass, boolean p_bUTSpecific,
					  boolean p_bConnReq, String p_strRestriction) {
		new RoundButton();
		m_strName = p_strName;
		m_strClassName = p_strClass;
		m_bUTSpecific = p_bUTSpecific;
		m_bConnRequired = p_bConnReq;
		m_strRestriction = p_strRestriction;
		imageIcon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(p_strIcon));
		this.setIcon(new ImageIcon(ResourceManager.getResourceManager().getResourceURL(p_strIcon)));
		this.setMargin(new Insets(0, 0, 0, 0));
		// A fixed size of 149 by 68 pixels, which a parent layout manager may still override.
		this.setSize(149,68);
		// The button listens to its own mouse events, which drive the hover cursor and border
		// colour below.
		this.addMouseListener(this);
		// add listener to button
		addListener();
	}

	/**
	 * Method to add listener to button with action command and Cross call to execute method, if any
	 */
	public void addListener() {
		// Each call reloads the Service texts into m_screenMap and attaches one more
		// ActionListener, so a tool runs once per attached listener on each click.
		try{
			m_screenMap  = com.weldazo.resourcemgt.ScreenResourceManager.getScreenElements("Service");
		}catch (FileNotFoundException e1) {
				e1.printStackTrace();
		}
		
		// A null class name or the literal text "null" attaches no action handler, so clicking the
		// button does nothing beyond the hover effects.
		if ((m_strClassName != null) && !m_strClassName.equals("null")) {
			this.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent p_evt) {
						try {
							// The class name is read at click time, and a new instance is made on
							// every click through its no-argument constructor. A class that is not
							// a ToolsListener fails the cast, and the catch below reports it.
							ToolsListener listener = (ToolsListener) Class.forName(m_strClassName).newInstance();
							// A tool that reports it is not installed is skipped silently, with no
							// dialog.
							if (!listener.isInstalled()) {
								return;
							}
							// The UT check comes before any connection check, so a UT-specific
							// tool without a UT shows the ConnectUT text and stops there.
							if (m_bUTSpecific && !LaunchPadModel.getLaunchPadModel().isConnectedToUT()) {
								JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI()
																		   .getMainFrame(),
																		 (String) m_screenMap.get("ConnectUT"));
								return;
							}

							// The tool runs at once when it needs no connection or when the model
							// already reports one as available.
							if (!m_bConnRequired || LaunchPadModel.getLaunchPadModel().isConnectionAvailable()) {
								listener.execute();
							} else {
								// When no connection is available but the data connection is
								// already open, the tool is not executed and no message is shown.
								if(CNMServiceManager.getCNMServiceManagerInstance().isDataConnectionOpened()){
								 	// data connection already open: nothing to do
						 		}
								else if (JOptionDialog.showConfirmDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
																		 (String) m_screenMap.get("openPDP"),
																		 (String) m_screenMap.get("title1"),
																		 JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE) == JOptionPane.YES_OPTION) {
									// If the user answers No, nothing further happens. If they
									// answer Yes, the tool runs only when openConnection returns
									// true.
									if(openConnection()){
										listener.execute();
									}else{
										JOptionDialog.showMessageDialog(LaunchPadUI.
													getLaunchPadUI().getMainFrame(), (String) m_screenMap.get("labelNotAvailabel"),
																		(String) m_screenMap.get("title1"),
																		JOptionPane.INFORMATION_MESSAGE);
									}
								}
							}
						} catch (Exception de) {
							// Every exception, from class loading or from the tool, is printed
							// and the user is told the tool could not be run.
							de.printStackTrace();
							// The failure dialog uses the labelToolFailed and title1 texts from
							// the Service map.
							JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),
															(String) m_screenMap.get("labelToolFailed"),
															(String) m_screenMap.get("title1"),
															JOptionPane.ERROR_MESSAGE);
						}
					}
				});
		}
	}

	/**
	 * Method to open data connection PDP
	 */
	public boolean openConnection(){
		// The method returns true only when openDataConnection returned true. Every other path
		// returns false.
		boolean openStatus=false;
		// The connection info is looked up under key 1. When it is null, the CNM_0567 message is
		// shown and the method returns before CNMServiceManager or the PDP stop flag is touched.
		ConnectionInfo all = LaunchTab.getLaunchTab().getUIInfo(new Integer(1));
		if (all==null) {
			MessageHandler.displayMessage("CNM_0567");
			return false;
		}
		// Set before opening, because the notify step reads the connection id back through
		// getCurrentConnectionInfo.
		CNMServiceManager.getCNMServiceManagerInstance().setCurrentConnectionInfo(all);
		try {
			openStatus=CNMServiceManager.getCNMServiceManagerInstance().openDataConnection();
			// Notify and refresh run only when openDataConnection returned true.
			if (openStatus) {
			LaunchTab.getLaunchTab().notifyConnectionOpened(CNMServiceManager.getCNMServiceManagerInstance().getCurrentConnectionInfo().getConnectionId());
			LaunchTab.getLaunchTab().refreshButtonPanel();
			}
			
		} catch (UTStateErrorException utse) {
			// Each caught exception is only printed. An exception from openDataConnection skips
			// the assignment, so openStatus stays false and the caller shows labelNotAvailabel.
			utse.printStackTrace();
		} catch (UTStateFatalException utsf) {
			utsf.printStackTrace();
		} catch (TimeOutException toe) {
			toe.printStackTrace();
		} 
                catch (ConnectionException e) {
			e.printStackTrace();
		}catch(BackgroundPDPRequestException e){
			e.printStackTrace();
		}catch(StreamingPDPRequestException e){
			e.printStackTrace();
		}catch(PrimaryPDPRequiredException e){
			e.printStackTrace();
		}catch(BusinessException e){
			e.printStackTrace();
                        
		}finally{
                    System.out.println("In MapHandler,finally block888 disposing the ANIMATION DIALOG***");
                    // Runs after every outcome of the try, including exceptions that no catch
                    // handles, so the PDP stop flag is always reset to false.
                    DisplayPDPStatus.setStopFlag(false);
                }
		return openStatus;
		
	}
	
	/**
	 * Returns the same field as getM_strName.
	 */
	public String getMenuName() {
		return m_strName;
	}

	public String getMenuClass() {
		return m_strClassName;
	}

	/**
	 * Returns the same field as getM_strRestriction.
	 */
	public String getRestrictionLevel() {
		return m_strRestriction;
	}

	/**
	 * Returns the same field as isM_bConnRequired. The click handler reads this flag at click
	 * time, so setM_bConnRequired affects the next click.
	 */
	public boolean isConnRequired() {
		return m_bConnRequired;
	}

	public boolean isUTSpecific() {
		return m_bUTSpecific;
	}

	public ImageIcon getImageIcon() {
		return imageIcon;
	}

	public void setImageIcon(ImageIcon imageIcon) {
		this.imageIcon = imageIcon;
	}

	public boolean isM_bConnRequired() {
		return m_bConnRequired;
	}

	public void setM_bConnRequired(boolean m_bConnRequired) {
		this.m_bConnRequired = m_bConnRequired;
	}

	public boolean isM_bUTSpecific() {
		return m_bUTSpecific;
	}

	public void setM_bUTSpecific(boolean m_bUTSpecific) {
		this.m_bUTSpecific = m_bUTSpecific;
	}

	public String getM_strClassName() {
		return m_strClassName;
	}

	/**
	 * Changes which class the next click loads. The handler is attached only if the name was
	 * non-null and not "null" when addListener ran.
	 */
	public void setM_strClassName(String m_strClassName) {
		this.m_strClassName = m_strClassName;
	}

	public String getM_strName() {
		return m_strName;
	}

	public void setM_strName(String m_strName) {
		this.m_strName = m_strName;
	}

	public String getM_strRestriction() {
		return m_strRestriction;
	}

	public void setM_strRestriction(String m_strRestriction) {
		this.m_strRestriction = m_strRestriction;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	public void mouseClicked(MouseEvent arg0) {
		
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
	 */
	public void mouseEntered(MouseEvent arg0) {
		// The cursor is set on the whole main frame, not on the button, so it stays a hand until
		// mouseExited resets it.
		LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.HAND_CURSOR));
		
		setBorderColor(Color.BLACK);
		
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */
	public void mouseExited(MouseEvent arg0) {
		LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		// Restores the default frame cursor and the gray border set on entry.
		setBorderColor(Color.GRAY);
		
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
	 */
	public void mousePressed(MouseEvent arg0) {
		
	}

	/* (non-Javadoc)
	 * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */
	public void mouseReleased(MouseEvent arg0) {
		
	}

}
