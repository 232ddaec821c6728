/*
 * Builds and shows a modal dialog with one button for each predefined PDP context returned by
 * PredefinedPDPContextManager. The constructor loads the screen strings, recreates the two static
 * maps and calls createGUI. createGUI lays out the panels and the ok, edit and help buttons, calls
 * refresh to fill the connection panel, and then shows the dialog; because the dialog is modal,
 * that call blocks until it closes. refresh stores a ConnectionInfo and its ConnectionButton under
 * the same primary PDP context id, in m_preDefinedPDPCtxInfoMap and m_buttonMap.
 * getPreDefinedPDPCtxInfo reads the first map, and updatePreDefinedPDPInfo replaces an entry and
 * redraws the matching button. getInstance caches one instance lazily, but constructing the class
 * directly does not set that cache.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.bo.PreDefinedPDPContextInfo;
import com.weldazo.cnm.service.PredefinedPDPContextManager;
import com.weldazo.cnm.service.QOSConfig;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.RoundPanelUI;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This class sets the Layout for the Predefined PDP Context Connection. It
 * populates all the predefined pdp context existing for the mobile.
 *  
 */

public class PreDefinedContextsScreen
{

	JDialog m_connDialog;
	/**
	 * The panels, labels, buttons and maps declared static are shared across instances, and each
	 * construction replaces them.
	 */
	private static JPanel m_parentPanel;
	private static JPanel m_mainPanel;
	private static JPanel m_labelPanel;
	JPanel m_connPanel;
	private static JPanel m_bottomPanel;
	private static JLabel m_preDefinedLabel;
	private static JButton m_okButton;
	private static JButton m_helpButton;
	private static JButton m_editButton;
	/**
	 * Font for the three bottom buttons; the title label uses the bold variant instead.
	 */
	private final Font m_t3Font = ConstantClass.T3FONT;
	private static Map m_preDefinedLabelMap;
	PreDefinedContextsScreenListener m_preDefinedContextsScreenListener;
	private static PreDefinedContextsScreen s_PreDefinedContextsScreen;
	/**
	 * Both maps are keyed by the Integer primary PDP context id parsed in refresh, so an info
	 * entry and its button share a key.
	 */
	public static HashMap m_preDefinedPDPCtxInfoMap;
	public static HashMap m_buttonMap;
	public ConnectionButton m_lastSelectedButton;
	/**
	 * Static and reassigned for each Standard context, so after refresh it holds the last Standard
	 * button created.
	 */
	private static ConnectionButton btn;
	/**
	 * Resource paths are classpath names resolved by ClassLoader.getResource, which always uses
	 * "/" whatever the platform.
	 */
	String fileseparator = "/";

	/**
	 * Creates the instance on the first call only; later calls return the cached one.
	 */
	public static PreDefinedContextsScreen getInstance()
	{
		if (s_PreDefinedContextsScreen == null)
			s_PreDefinedContextsScreen = new PreDefinedContextsScreen();

		return s_PreDefinedContextsScreen;
	}

	/**
	 * This constructor populates the PreDefinedpdpcontext Label details to the
	 * PreDefined pdp context screen.
	 * 
	 *  
	 */
	public PreDefinedContextsScreen()
	{

		// A missing resource file is only printed and construction continues, so the static label
		// map keeps its earlier value.
		try
		{
			new ScreenResourceManager();
			m_preDefinedLabelMap = ScreenResourceManager.getScreenElements("PreDefinedContextsScreen");
		}
		catch (FileNotFoundException fnfe)
		{
			fnfe.printStackTrace();
		}
		// Recreated on every construction, which drops the entries of any earlier screen.
		m_preDefinedPDPCtxInfoMap = new HashMap(1);
		m_buttonMap = new HashMap(1);
		
		createGUI();
	}

	/**
	 * This method helps to set the Layout of the PreDefined pdp context screen.
	 * 
	 *  
	 */
	public void createGUI()
	{
		// One listener serves the ok, edit and help buttons; it tells them apart by their action
		// commands.
		m_preDefinedContextsScreenListener = new PreDefinedContextsScreenListener(this);

		m_connDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());

		Container contentPane = m_connDialog.getContentPane();
		m_parentPanel = new RoundPanelUI(Color.black);
		m_parentPanel.setPreferredSize(new Dimension(385, 300));
		m_parentPanel.setMaximumSize(new Dimension(385, 300));
		m_parentPanel.setMinimumSize(new Dimension(385, 300));
		m_parentPanel.setLayout(new BoxLayout(m_parentPanel, BoxLayout.Y_AXIS));
		m_parentPanel.setBackground(Color.white);
		contentPane.add(m_parentPanel);

		m_parentPanel.add(Box.createVerticalStrut(5));

		m_mainPanel = new RoundPanelUI(Color.black);
		m_mainPanel.setPreferredSize(new Dimension(390, 280));
		m_mainPanel.setMaximumSize(new Dimension(390, 280));
		m_mainPanel.setMinimumSize(new Dimension(390, 280));
		m_mainPanel.setLayout(new BoxLayout(m_mainPanel, BoxLayout.Y_AXIS));
		m_mainPanel.setBackground(Color.white);
		m_parentPanel.add(m_mainPanel);

		m_labelPanel = new JPanel();
		m_labelPanel.setPreferredSize(new Dimension(380, 35));
		m_labelPanel.setMaximumSize(new Dimension(380, 35));
		m_labelPanel.setMinimumSize(new Dimension(380, 35));
		m_labelPanel.setBackground(Color.white);
		m_mainPanel.add(m_labelPanel);

		m_preDefinedLabel = new JLabel((String) m_preDefinedLabelMap.get("Pre_label"));
		m_preDefinedLabel.setPreferredSize(new Dimension(350, 20));
		m_preDefinedLabel.setMaximumSize(new Dimension(350, 20));
		m_preDefinedLabel.setMinimumSize(new Dimension(350, 20));
		m_preDefinedLabel.setFont(ConstantClass.T3FONT_BOLD);
		m_labelPanel.add(m_preDefinedLabel);

		m_connPanel = new JPanel();
		m_connPanel.setPreferredSize(new Dimension(380, 200));
		m_connPanel.setMaximumSize(new Dimension(380, 200));
		m_connPanel.setMinimumSize(new Dimension(380, 200));
		m_connPanel.setLayout(new BoxLayout(m_connPanel, BoxLayout.X_AXIS));
		m_connPanel.setBackground(Color.white);
		m_mainPanel.add(m_connPanel);

		m_bottomPanel = new JPanel();
		m_bottomPanel.setPreferredSize(new Dimension(380, 35));
		m_bottomPanel.setMaximumSize(new Dimension(380, 35));
		m_bottomPanel.setMinimumSize(new Dimension(380, 35));
		m_bottomPanel.setLayout(new BoxLayout(m_bottomPanel, BoxLayout.X_AXIS));
		m_bottomPanel.setBackground(Color.white);
		m_mainPanel.add(m_bottomPanel);

		// Adding the Buttons
		m_bottomPanel.add(Box.createHorizontalGlue());

		m_okButton = new JButton((String) m_preDefinedLabelMap.get("ok"));
		m_okButton.setBackground(new Color(237, 237, 237));
		m_bottomPanel.add(m_okButton);
		m_okButton.setActionCommand("ok");
		m_okButton.setFont(m_t3Font);
		m_bottomPanel.add(Box.createHorizontalGlue());
		m_okButton.addActionListener(m_preDefinedContextsScreenListener);

		m_editButton = new JButton((String) m_preDefinedLabelMap.get("Edit"));
		m_editButton.setBackground(new Color(237, 237, 237));
		m_bottomPanel.add(m_editButton);
		m_editButton.setActionCommand("edit");
		m_editButton.setFont(m_t3Font);
		m_bottomPanel.add(Box.createHorizontalGlue());
		m_editButton.addActionListener(m_preDefinedContextsScreenListener);
		
		m_helpButton = new JButton((String) m_preDefinedLabelMap.get("help"));
		m_helpButton.setBackground(new Color(237, 237, 237));
		m_helpButton.setFont(m_t3Font);
		m_helpButton.setActionCommand("help");
		m_bottomPanel.add(m_helpButton);
		m_bottomPanel.add(Box.createHorizontalGlue());
		m_helpButton.addActionListener(m_preDefinedContextsScreenListener);

		// Must run before the dialog is shown, because a modal setVisible does not return until
		// the dialog closes.
		refresh();

		/* Displaying the connection Dialog Frame */

		m_connDialog.setSize(410, 325);
		m_connDialog.setResizable(false);
		m_connDialog.setModal(true);
		m_connDialog.setTitle((String) m_preDefinedLabelMap.get("title"));

		// Called after setSize because it centres using the dialog's size; a 1280x1024 screen with
		// a 410x325 dialog gives (435, 349), since integer division drops the half.
		setLocation(m_connDialog);
		m_connDialog.setVisible(true);
	}

	
	/**
	 * This method helps to set the predefined pdp context screen in the center
	 * of the panel.
	 * 
	 * @param cdm
	 *            JDialog
	 *  
	 */

	public void setLocation(JDialog cdm)
	{

		// Centres the given dialog on the whole screen from the screen size and the dialog's
		// current width and height.
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		int screenHeight = (int) screenSize.getHeight();
		int screenWidth = (int) screenSize.getWidth();
		int cdmHeight = cdm.getHeight();

		cdm.setLocation((screenWidth - cdm.getWidth()) / 2, (screenHeight - cdmHeight) / 2);
	}

	/**
	 * This method helps to set the predefined label details to the respective
	 * labels.
	 * 
	 *  
	 */
	public void refresh()
	{
		// A new icon listener is made on each refresh and shared by every button added in that
		// pass.
		PreDefinedPDPIconListener m_preDefinedPDPIconListener = new PreDefinedPDPIconListener(this);

		PredefinedPDPContextManager PredefPDPMgr = null;
		try
		{
			PredefPDPMgr = new PredefinedPDPContextManager();
			// Traffic class "3" becomes a Standard button with fixed icons, and "1" becomes a
			// Streaming button whose icons are named by the desired uplink rate; any other class
			// adds nothing.
			List< PreDefinedPDPContextInfo> v = PredefPDPMgr.getPredefinedPDPInfo();
			Iterator aItr = v.iterator();
			// Index of the context in the list, advanced for every item including skipped ones;
			// classes [3, 2, 1] give the two buttons indices 0 and 2.
			int count = 0;
			String dynamicDL = "dynamic";
			String dynamicUL = "dynamic";
			// Declared outside the loop, but each Standard iteration assigns it before it is used.
			String minRate = null;
			String fileseparator = "/";
			while (aItr.hasNext())
			{
			
		
				PreDefinedPDPContextInfo y = (PreDefinedPDPContextInfo) aItr.next();

				QOSConfig desQOS = y.getM_DesQOSConfig();
				QOSConfig minQOS = y.getM_MinQOSConfig();
				
				if (desQOS.getTrafficClass().equals("3"))
				{
					String onClickIcon = "com" + fileseparator + "weldazo" + fileseparator +
										 "cnm" + fileseparator + "resource" + fileseparator +
										 "dedicatedIconImages" + fileseparator + "Stand_avail.gif";
					String offClickIcon = "com" + fileseparator + "weldazo" + fileseparator +
										  "cnm" + fileseparator + "resource" + fileseparator +
										  "dedicatedIconImages" + fileseparator + "Stand_unavail.gif";
					
				   
					

					// A non-numeric id throws NumberFormatException, which none of the catch
					// clauses below handle, so it leaves refresh.
					int connectionId = (Integer.parseInt(desQOS.getPrimaryPDPContextID()));

                   
					
					 String tip = (String) m_preDefinedLabelMap.get("standard");
					 // Arguments are the tip, id, unavailable icon and available icon; the button
					 // then shows the available icon.
					 btn = new ConnectionButton(tip, connectionId, offClickIcon, onClickIcon);
					btn.setConnectionId(connectionId);
					 ClassLoader cl = getClass().getClassLoader();
					btn.setIcon(new ImageIcon(cl
							.getResource(onClickIcon)));

                      
					btn.setPreText((String) m_preDefinedLabelMap.get("connect"));
					// 20-pixel struts on both sides of each button keep the buttons apart in the
					// 380-wide horizontal panel.
					m_connPanel.add(Box.createHorizontalStrut(20));
					m_connPanel.add(btn);
					m_connPanel.add(Box.createHorizontalStrut(20));
					btn.addActionListener(m_preDefinedPDPIconListener);
				  
				    
					String Aapn = y.getAPNName();

					// Minimum rate falls back to the desired rate when no minimum QOS is set
					String maxRate = "";
					maxRate = desQOS.getMaxBitRateUL();
					if (minQOS != null)
					{
						minRate = minQOS.getMaxBitRateUL();
					}
					else
					{
						
						minRate = maxRate;
					}

					System.out.println("DESrate..................." +maxRate+"MINrate........................"+minRate);
					
					// QOS "Standard" is the value updatePreDefinedPDPInfo checks, ignoring case,
					// when it chooses the fixed Stand icons.
					ConnectionInfo uiinfo = new ConnectionInfo("Connection",
															   "Standard",
															   connectionId,
															   count,
															   onClickIcon,
															   tip, maxRate,minRate,
															   false,
															   dynamicUL,
															   dynamicDL,
															   "",
															   "",
															   "",
															   true);
					uiinfo.updateAPN(Aapn, Aapn, false); 
					
					// A repeated id overwrites the earlier entry in both maps, but the earlier
					// button stays on the panel.
					m_preDefinedPDPCtxInfoMap.put(new Integer(connectionId), uiinfo);
					m_buttonMap.put(new Integer(connectionId), btn);

				}
				else if (desQOS.getTrafficClass().equals("1"))
				{

					// The rate is the minimum QOS uplink maximum, or the desired one when no
					// minimum QOS is set.
					String maxRate = desQOS.getMaxBitRateUL();
					String rate = "";
					if (minQOS != null)
					{
						rate = minQOS.getMaxBitRateUL();
					}
					else
					{
					
						rate = maxRate;
					}

							
					// A desired uplink rate of "64" gives .../dedicatedIconImages/64_avail.gif
					// here and the tip key "64_str" below.
					String onClickIcon = "com" + fileseparator + "weldazo" +
										 fileseparator + "cnm" + fileseparator +
										 "resource" + fileseparator +
										 "dedicatedIconImages" + fileseparator +
										 maxRate + "_avail.gif";
					String offClickIcon = "com" + fileseparator + "weldazo" + fileseparator +
										  "cnm" + fileseparator + "resource" + fileseparator +
										  "dedicatedIconImages" + fileseparator +
										  maxRate + "_unavail.gif";
					
				
					int connectionId = (Integer.parseInt(desQOS.getPrimaryPDPContextID()));

					// A rate with no matching _str key gives a null tip.
					String tip =(String)m_preDefinedLabelMap.get(maxRate+"_str");
					
                    ConnectionButton button = new ConnectionButton(tip, connectionId,
												offClickIcon, onClickIcon);
					button.setConnectionId(connectionId);
					try{
					LogController.getLogController()
		            .addLogMsg("debug", "info",
		                    this.getClass().getName()
		                            + ":"
		                            + "The value of connection id in 32 " + "streaming is first......"
		                            + connectionId);
					}catch(IOException io){io.printStackTrace();}

					 ClassLoader cl = getClass().getClassLoader();
					button.setIcon(new ImageIcon(cl
					.getResource(onClickIcon)));
					
					button.setPreText((String) m_preDefinedLabelMap.get("connect"));

					button.addActionListener(m_preDefinedPDPIconListener);
					m_connPanel.add(Box.createHorizontalStrut(20));
					m_connPanel.add(button);
					m_connPanel.add(Box.createHorizontalStrut(20));
				   
					String Aapn = y.getAPNName();

					 int c = count;
					System.out.println("DESrate................"+maxRate+"MINrate.................."+rate);
					// Desired maximum and guaranteed rates go in as they are, followed by the
					// desired rate twice and the minimum rate twice.
					ConnectionInfo uiinfo = new ConnectionInfo("Connection",
															   "Streaming",
															   connectionId,
															   c,
															   onClickIcon, tip,
															   desQOS.getMaxBitRateUL(), desQOS.getMaxBitRateDL(),
															   desQOS.getGuaranteedBitRateUL(), desQOS.getGuaranteedBitRateDL(),
															   maxRate, maxRate, rate, rate,
															   false,
															   dynamicUL,
															   dynamicDL,
															   "",
															   "",
															   "",
															   true, true, null);
					uiinfo.updateAPN(Aapn, Aapn, false);
					
					m_preDefinedPDPCtxInfoMap.put(new Integer(connectionId), uiinfo);
					m_buttonMap.put(new Integer(connectionId), button);
				}
				
				count++;

			}

		}
		catch (UTStateFatalException pe)
		{
			MessageHandler.displayMessage(pe.getMessage());
		
		}
		catch (TimeOutException te)
		{
		    MessageHandler.displayMessage(te.getMessage());
		
		}
		catch (ConnectionException ce)
		{
		    MessageHandler.displayMessage(ce.getMessage());
		
		}
		catch (BusinessException be)
		{
		    MessageHandler.displayMessage(be.getMessage());
		
		}
	}


	
	/**
	 * Returns null for an id that refresh did not store.
	 */
	public ConnectionInfo getPreDefinedPDPCtxInfo(int id)
	{
		return (ConnectionInfo) m_preDefinedPDPCtxInfoMap.get(new Integer(id));
	}

	/**
	 * The id must already have a button from refresh, because the button is looked up in
	 * m_buttonMap and updated without a check.
	 */
	public void updatePreDefinedPDPInfo(Integer ID, ConnectionInfo uiinfo)
	{
		
		String onClickIcon, offClickIcon, tip = null;
	    ConnectionButton btn2 = null;
		
	    try{
	    	LogController.getLogController()
	            .addLogMsg("debug", "info",
	                    this.getClass().getName()
	                            + ":"
	                            + "Updated the ConnectionInfo in PreDefinedScreeen " +ID);
			}catch(IOException io){io.printStackTrace();}
	    
		// The new info is stored before the icon is chosen, so later lookups see it even if the
		// button update fails.
		m_preDefinedPDPCtxInfoMap.put(ID, uiinfo);
		
        // Non-Standard entries take their icon and tip from getDesiredRate, the same naming rule
        // refresh uses for streaming buttons.
        if(uiinfo.getConnectionQOS().equalsIgnoreCase("Standard"))
        {
            onClickIcon = "com"+ fileseparator + "weldazo"+ fileseparator + "cnm"+ fileseparator + "resource"+ fileseparator +
								"dedicatedIconImages"+ fileseparator + "Stand_avail.gif";
                        
            offClickIcon = "com"+ fileseparator + "weldazo"+ fileseparator + "cnm"+ fileseparator +
	               					"resource"+ fileseparator + "dedicatedIconImages"+ fileseparator + "Stand_unavail.gif";
            tip = (String) m_preDefinedLabelMap.get("standard") ;                   
        }
        else
        {
            onClickIcon = "com" + fileseparator + "weldazo"+ fileseparator + "cnm"+ fileseparator + "resource"+ fileseparator +
								"dedicatedIconImages"+ fileseparator + uiinfo.getDesiredRate() + "_avail.gif";
            offClickIcon = "com" + fileseparator + "weldazo"+ fileseparator + "cnm"+ fileseparator +
								"resource"+ fileseparator + "dedicatedIconImages"+ fileseparator + uiinfo.getDesiredRate() + "_unavail.gif";
            tip = (String) m_preDefinedLabelMap.get(uiinfo.getDesiredRate() + "_str");
        }    
        btn2 = (ConnectionButton)m_buttonMap.get(ID);
        ClassLoader cl = getClass().getClassLoader();
        // Only the available icon and the text are applied to the button.
        btn2.setIcon(new ImageIcon(cl.getResource(onClickIcon)));
        btn2.setText(tip);
	 
	}

	
}
