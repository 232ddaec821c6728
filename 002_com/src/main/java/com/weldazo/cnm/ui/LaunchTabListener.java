/*
 * Runs each click on a launch-tab connection button as a background request that opens or closes a
 * data connection. The worker looks up the clicked connection's ConnectionInfo and makes it the
 * service manager's current connection and QoS. It then acts on the button state string: an
 * available button opens a connection, first closing any open primary or data connection, and an
 * active button closes it. The public guard flag is shared by the event thread and the worker, so
 * only one request runs at a time. Errors are shown through the message handler, or in a dialog
 * whose text comes from the CNMMessages elements loaded in the constructor.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.exception.BackgroundPDPRequestException;
import com.weldazo.cnm.exception.PrimaryPDPRequiredException;
import com.weldazo.cnm.exception.QoSConfigurationFileNotFoundException;
import com.weldazo.cnm.exception.StreamingPDPRequestException;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.cnm.service.DisplayPDPStatus;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.toolbar.ui.ToolbarZoneUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Map;

public class LaunchTabListener implements ActionListener {
	
	/**
	 * Set to true just before a worker thread is started. It is cleared in that thread's finally block.
	 * While it is true, further clicks only print a wait message.
	 */
	public boolean m_bDenyMultipleClicksOnConnIcon = false;	

    /**
     * Fetched again from LaunchTab.getLaunchTab() on every click, before the worker starts, and
     * read by the worker and by updateGUI.
     */
    LaunchTab m_launchTab;
    
    /**
     * Screen texts from CNMMessages; only the closeFail_toOpenNewOne entry is read, in the
     * background and streaming handlers. It is left unset when the constructor's load throws.
     */
    private Map m_launchPadMap;

    private LogController m_LogController;
    
    /**
     * The CNMServiceManager singleton assigned in the constructor; every click replaces its
     * current ConnectionInfo and QoS.
     */
    CNMServiceManager m_CNMServiceManager;
    

    /**
     * If loading the CNMMessages screen elements throws IOException, MMI_9005 is shown. The log
     * controller and service manager are assigned before that load.
     */
    public LaunchTabListener() {
    	 try {
         	m_LogController = LogController.getLogController();
         	m_CNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
    		 new ScreenResourceManager();
    		 m_launchPadMap = ScreenResourceManager.getScreenElements("CNMMessages");
		} catch (IOException ioex) {
			MessageHandler.getMessageHandler().displayMessage("MMI_9005");
		}
    }

    /**
     * Runs on the event thread. The worker is always built, but it is started only when the guard
     * is clear. The event source must be a ConnectionButton, or the cast throws.
     */
    public void actionPerformed(ActionEvent ae) {
    	m_launchTab = LaunchTab.getLaunchTab();
    	final ConnectionButton connButton = (ConnectionButton)ae.getSource();
        // The connection request is handled on its own thread
    	 Thread t = new Thread() {
             public void run() {
        		 int connId = connButton.getConnId();
        		 System.out.println(".run()"+connId);
        		 
        		 // Looked up by boxed connection id; everything below dereferences the result
        		 // without a null check.
        		 ConnectionInfo connectionInfo =  LaunchTab.getUIInfo(new Integer(connId));
        		 
        		 // This must come first: every later getCurrentConnectionInfo() call in the worker
        		 // returns this clicked connection, not the one already open.
        		 m_CNMServiceManager.setCurrentConnectionInfo(connectionInfo);
        		 // A missing QoS configuration file is printed and an open request stops, releasing
        		 // the click guard; a close goes on.
        		 try {
					System.out.println(".run() arvid !!!!!!!!!!!! "+connectionInfo.getConnectionQOS());
					m_CNMServiceManager.setCurrentQos(m_CNMServiceManager.getQOS(connectionInfo.getConnectionQOS()));						
				} catch (QoSConfigurationFileNotFoundException e1) {
					e1.printStackTrace();
					// startsWith("available") covers both "available" and "availableRole". This
					// return sits outside the try/finally below, so the cursor and the stop flag
					// are not reset here; only the guard is cleared.
					if (connectionInfo.getButtonState().startsWith("available")) {
						m_bDenyMultipleClicksOnConnIcon = false;
						return;
					}
				}
            	 try {
             		   	String m_strIconState = connectionInfo.getButtonState();
             		   	System.out.println("In LaunchTabListener, Icon state is " + m_strIconState);
         		    	// Exact matches only; a state that is neither available nor active skips
         		    	// both branches and only refreshes the panel.
         		    	if (m_strIconState.equals("availableRole") || m_strIconState.equals("available")) {
         		    		// The QoS tested below is the clicked connection's, because the
         		    		// current info was replaced at the start of the run. A QoS other than
         		    		// Streaming or Standard leaves the existing connections open.
         		    		if (m_CNMServiceManager.getPrimaryConnectionOpen() || m_CNMServiceManager.isDataConnectionOpened()) {
         		    			// Close the existing connections before the new one is opened
	                                    	if (m_CNMServiceManager.getCurrentConnectionInfo().getConnectionQOS().equalsIgnoreCase("Streaming")) {
	                                    		// StartStreamingClass is built here and its m_okFlag
	                                    		// is read at once; when the flag is false the whole
	                                    		// open request is dropped. That return passes
	                                    		// through the finally block.
	                                    		StartStreamingClass strClass = new StartStreamingClass();
	                                    		if (!strClass.m_okFlag) {
	                                    			
	                                    			if (m_CNMServiceManager.getMyOpenPDPContextMap().isEmpty()) {
		                            					// Reset the toolbar Data icon to its available state
		                					    	 	ToolbarZoneUI.getToolbarZoneUI().getDataButton().setIconsPath("com/weldazo/startup/resource/images/Data_unsel.gif",
		                			                            "com/weldazo/startup/resource/images/Data_roll.gif",
		                			                            "com/weldazo/startup/resource/images/Data_active.gif",
		                			                            "com/weldazo/startup/resource/images/Data_active_roll.gif",
		                			                            "com/weldazo/startup/resource/images/Data_unavail.gif");  
	                                    			}
	                                    			
	                                    			return;
	                                    		}
	                                    		// Close first, then report the primary id closed,
	                                    		// then report that all are closed, then redraw.
	                                    		m_CNMServiceManager.closeMMIConnections();
		                                    	m_launchTab.notifyConnectionClosed(m_CNMServiceManager.getPrimaryConnectionOpenID());
		                                    	m_launchTab.notifyAllConnectionsClosed();
		                                    	LaunchTab.getLaunchTab().refreshButtonPanel();
	                                    	}
	                                    	if (m_CNMServiceManager.getCurrentConnectionInfo().getConnectionQOS().equalsIgnoreCase("Standard")) {
	                                    		m_CNMServiceManager.closeMMIConnections();
		                                    	m_launchTab.notifyConnectionClosed(m_CNMServiceManager.getPrimaryConnectionOpenID());
		                                    	m_launchTab.notifyAllConnectionsClosed();
		                                    	LaunchTab.getLaunchTab().refreshButtonPanel();
	                                    	}
         		    			}
                             	System.out.println ("In LaunchTabListener, Icon state is Available, and clicked to open connection");
                             	// Nothing is opened unless the GPS manager reports registration;
                             	// otherwise the run falls through to the panel refresh.
                             	if (GPSManager.getManager().getRegistrationStatus()) {
                                    //sending OpendataConnecction to CNM
                             		boolean connSuccess = m_CNMServiceManager.openDataConnection();
                            
                             		if(!connSuccess) {
                             			// The toolbar Data button is reset only when
                             			// ConnectionManager reports no PDP contexts, so a failed
                             			// open does not hide a context that is still open.
                             			if (ConnectionManager.newInstance().getMyPDPContexts().isEmpty()) {
                                			// Reset the toolbar Data icon to its available state
                        			    	 ToolbarZoneUI.getToolbarZoneUI().getDataButton().setIconState("available");
                        			    	 ToolbarZoneUI.getToolbarZoneUI().getDataButton().setText("Connect");
                                		}
                                		return;
                             		}
									System.out.println(".run() after Calling the OpenDataConnection ");
									// Case-insensitive; the VPN notice is sent only after a
									// successful open.
									if (connectionInfo.getConnectionType().equalsIgnoreCase("VPN")) {
										LaunchTab.getLaunchTab().notifyVPNActivated();
	                                }
                             		// Update the UI for the opened connection
                             		boolean status = updateGUI(connSuccess);
                                    if(!status) {
                                    	return;
                                    }
                             	
                                 m_launchTab.notifyConnectionOpened(m_CNMServiceManager.getCurrentConnectionInfo().getConnectionId());
                                 // Marks the clicked ConnectionInfo as open; the close branch sets
                                 // it back to false.
                                 m_CNMServiceManager.getCurrentConnectionInfo().setState(true);
                                 LaunchTab.getLaunchTab().refreshButtonPanel();
                             	}
         		    	}
         		    	else if (m_strIconState.equals("activeRole") || m_strIconState.equals("active")) {
         		    		//If the selected icon is already open, then the close request will go
                        		System.out.println ("In LaunchTabListener, Icon is active and clicked to close connection CONN ID " + connId);
                        		
                        		// Reset to the default cursor in the finally block on every path
                        		// through the outer try.
                        		LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.WAIT_CURSOR));
                        		
                        		System.out.println(".run() Arvid ---->>>>>>Arvid Data Connection="+m_CNMServiceManager.isDataConnectionOpened());
  		    		    		System.out.println(".run() Arvid ----->>>>>Arvid Primary Connection="+m_CNMServiceManager.isPrimaryPDPContextOpen());
                        		
                        		boolean dataConnectionOpen = false;
  		    		    		// True when either a data connection or a primary PDP context is
  		    		    		// open.
  		    		    		if (m_CNMServiceManager.isDataConnectionOpened() || m_CNMServiceManager.isPrimaryPDPContextOpen()) {
  		    		    			dataConnectionOpen = true;
  		    		    		} else {
  		    		    			dataConnectionOpen = false;
  		    		    		}
  		    		    		
  		    		    		boolean connCloseSuccess; 
                           	 		
  		    		    		// A real close is sent when a PDP context exists or a connection
  		    		    		// is open. Otherwise only the tab and the stored info are marked
  		    		    		// closed, and a log entry is written.
  		    		    		if (m_CNMServiceManager.getPDPContext() != null || dataConnectionOpen) {
                           	 			CNMServiceManager.getCNMServiceManagerInstance().startDisconnectionAnimation();
                           	 	
                           	 			// On a false result nothing is updated, so the button
                           	 			// keeps its active state after the refresh.
                           	 			connCloseSuccess = m_CNMServiceManager.closeConnection("Action.set.CloseDataConnection");
                           	 			if (connCloseSuccess) {
                           	 				/*After closing the selected Connection set the current connection 
                                                       as closed state in ConnectionInfo Object*/
                           	 				m_launchTab.notifyConnectionClosed(connId);
                           	 				m_CNMServiceManager.setDataConnectionOpened(false);
                           	 				// This is the clicked connection's info, because it
                           	 				// became current at the start of the run.
                           	 				m_CNMServiceManager.getCurrentConnectionInfo().setState(false);
                           	 			}
                           	 		} else {
                           	 			//The corresponding PDP Context for this data connection icon is not available in LaunchPad active connections database
                           	 			m_LogController.addLogMsg("event", "info","The corresponding CID for this data connection icon is not available in LaunchPad active connections database ");
                           	 			m_launchTab.notifyConnectionClosed(connId);
                           	 			ConnectionInfo info = LaunchTab.getUIInfo(new Integer(connId));
                           	 			info.setState(false);
                           	 		}
         		    	}
         		    	// Runs after either branch and for an unmatched state, but not after the
         		    	// early returns above.
         		    	LaunchTab.getLaunchTab().refreshButtonPanel();
                } catch (UTStateFatalException utsf) {
                	System.out.println(" UTStateFatalException UTStateFatalException .run()");
                	MessageHandler.getMessageHandler().displayMessage(utsf.getMessage());
                	return;
                } catch (TimeOutException tei) {
                	System.out.println(" TimeOutException TimeOutException .run()");
                	MessageHandler.getMessageHandler().displayMessage(tei.getMessage());
                	return;
                } catch (ConnectionException ce) {
                	System.out.println("ConnectionException ConnectionException .run()");
                	MessageHandler.getMessageHandler().displayMessage(ce.getMessage());
					return;
                }
                catch (BackgroundPDPRequestException bpre){ 	
					try	{
						boolean closeSuccess = m_CNMServiceManager.closeMMIConnections();
						if (closeSuccess) {
							com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getUTName();
							try	{
								// 3000 ms pause; an interrupt is swallowed and only ends the wait
								// early.
								Thread.sleep(3000);
							} catch (InterruptedException ie) {
							}
						}
					} catch (UTStateFatalException utei) {
						MessageHandler.getMessageHandler().displayMessage(utei.getMessage());
                	} catch (TimeOutException tei) {
                		MessageHandler.getMessageHandler().displayMessage(tei.getMessage());
					} catch (ConnectionException ie) {
						MessageHandler.getMessageHandler().displayMessage(ie.getMessage());
                	} catch (BackgroundPDPRequestException eii) {
                		// The text is looked up in the CNMMessages map loaded by the constructor.
                		JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)m_launchPadMap.get("closeFail_toOpenNewOne"));
                	} catch (StreamingPDPRequestException ei) {
                		JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)m_launchPadMap.get("closeFail_toOpenNewOne"));
                	} catch (BusinessException be) {
                		MessageHandler.getMessageHandler().displayMessage(be.getMessage());
                	}
                } catch (StreamingPDPRequestException spre) {
					try {
						StartStreamingClass strClass = new StartStreamingClass();
						if (strClass.m_okFlag) {
							boolean closeSuccess = m_CNMServiceManager.closeConnection("asdasd");
							if (closeSuccess) {
								//Setting the information that the connection close has to be completed first and then the streaming connection has to be sent.
								m_CNMServiceManager.setPDPExistingStreamingRequestFlag(true);
								try {
									Thread.sleep(3000);
								} catch (InterruptedException ie) {                   	
								}
	
								// Unlike the main open path, no VPN notice, setState(true) or
								// panel refresh follows this reopen.
								boolean connSuccess = m_CNMServiceManager.openDataConnection();
								boolean status = updateGUI(connSuccess);
	                          	if(!status) {
	                          		return;
	                          	}		
							}
						}
					} catch (UTStateFatalException ute) {
						MessageHandler.getMessageHandler().displayMessage(ute.getMessage());
                	} catch (TimeOutException te) {
                		MessageHandler.getMessageHandler().displayMessage(te.getMessage());
                	} catch (ConnectionException ce) {
                		MessageHandler.getMessageHandler().displayMessage(ce.getMessage());
                	} catch (BackgroundPDPRequestException eii) {
                		JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)m_launchPadMap.get("closeFail_toOpenNewOne"));
                	} catch (StreamingPDPRequestException sei) {
                		JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), (String)m_launchPadMap.get("closeFail_toOpenNewOne"));
                	} catch (BusinessException be) {
                		MessageHandler.getMessageHandler().displayMessage(be.getMessage());
                	}
                }catch (PrimaryPDPRequiredException ppre){
                	System.out.println(" Arvid Check the DisplayMessage .run()");
                	MessageHandler.getMessageHandler().displayMessage("CNM_569");
                	return;
                }catch (BusinessException be) {
                	MessageHandler.getMessageHandler().displayMessage(be.getMessage());
                	return;
                } finally {
                	// Runs on every exit from the outer try, including its returns and handled
                	// exceptions.
                	System.out.println("In LaunchTabListener: changing m_bDenyMultipleClicksOnConnIcon flag to false");
                	// Clears the PDP status stop flag.
                	DisplayPDPStatus.setStopFlag(false);
                	LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    // Clearing the guard last lets the next click start a new worker.
                    m_bDenyMultipleClicksOnConnIcon = false;
            	}
             }
         };
     // Reads the guard before it is tested below.
     System.out.println("In LaunchTabListener: Context open status Flag is " + m_bDenyMultipleClicksOnConnIcon);
     // The guard is set before the thread starts, so later clicks are ignored until the worker's
     // finally block clears it.
     if (!m_bDenyMultipleClicksOnConnIcon) //A click on the icons has an effect only when the previous request has come to an end
 	{
 		// Set on the event thread before start(), so a second click arriving before the worker
 		// runs is still refused.
 		m_bDenyMultipleClicksOnConnIcon = true;
 		try {
 			// If start() throws, the guard is released so the next click can try again.
 			t.start();
 		} catch (Exception ex) {
 			ex.printStackTrace();
 			m_bDenyMultipleClicksOnConnIcon = false;
 		}
 	}
 	else
 	{
 		// While a request is in progress, a click only prints this message; nothing is queued.
 		System.out.println("#########################################Opening PDP connection, Please wait...............");
 	}
    }

    /**
     * Passes its argument through unchanged, so callers can return on false; on true it notifies
     * the tab with the current connection's id.
     */
    private boolean updateGUI(boolean bolOpVal)
          {
                System.out.println("LaunchTabListener.updateGUI() ------------------ "+ bolOpVal);
                
        	  if(bolOpVal)
              {
        		  int connId = m_CNMServiceManager.getCurrentConnectionInfo().getConnectionId();

        		  m_launchTab.notifyConnectionOpened(connId);
        	  }
        	  else
        	  {
        		  System.out.println("LaunchTabListener.updateGUI() elseeeeeeeeeeeeeeeeeeeee ");
        	  }
			
			return bolOpVal;
          }

}
