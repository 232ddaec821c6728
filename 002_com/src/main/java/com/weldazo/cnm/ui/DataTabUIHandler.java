/*
 * Drives the toolbar's data button and the launch tab panel shown in the launch pad's control
 * panel. One eagerly built instance attaches a single mouse listener to the data button. A click
 * in the button's 30x30 top-right corner flips the static showUI flag, which swaps the button's
 * icon set and either places the launch tab panel in the control panel or empties it. Other single
 * clicks close the primary data connection if any PDP context is open, otherwise start a standard
 * connection, and leave the panel collapsed. The notify methods pass connection and VPN events to
 * m_launchTab, so they need a prior click or showMiddlePanel call to have set it.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.ComponentUIHandler;
import com.weldazo.exception.ErrorMessageHolder;
import com.weldazo.exception.ErrorMessageNotifier;
import com.weldazo.exception.ErrorObject;
import com.weldazo.startup.event.ControlButtonsListener;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.toolbar.ui.ToolbarButton;
import com.weldazo.toolbar.ui.ToolbarZoneUI;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;

public class DataTabUIHandler implements ComponentUIHandler
{
	/**
	 * Set from LaunchTab.getLaunchTab() by the expand paths of the click handler and by
	 * showMiddlePanel, and null until one of them runs.
	 */
	private LaunchTab m_launchTab;

	/**
	 * Filled by setUTRestarted or from the adapter's bUTConnected; while true, the next expand
	 * refreshes the launch tab icons a second time and then clears it.
	 */
	private boolean m_bUTRestarted = false;

	private static CNMServiceManager m_CNMServiceManager;
	/**
	 * Whether the launch tab panel is expanded; static, so every reader of isMiddlePanelRequired
	 * sees the value the click handler last wrote.
	 */
	private static boolean showUI = false;

	/**
	 * Built once when the class loads; the private constructor leaves getDataTabUIHandler as the
	 * only way to reach it.
	 */
	private static DataTabUIHandler m_DataUIHandler = new DataTabUIHandler();

	private static boolean bolActive = false;

	private DataTabUIHandler()
	{
		System.out.println("DataTabUIHandler.DataTabUIHandler()");
	}

	public static DataTabUIHandler getDataTabUIHandler()
	{
		System.out
			.println("DataTabUIHandler.getDataTabUIHandler() robin inside the DataUiHandler Function ");
		return m_DataUIHandler;
	}

    /**
     * Attaches the mouse listener to the data button, unless one is already attached.
     */
	public void createCompUI(JPanel controlPanel, boolean bUTConnected)
	{
        // Listeners are matched by class name, so a second call adds nothing. Two adapters would
        // each flip showUI on one corner click, e.g. false to true and back to false, and the
        // panel would never stay open.
        boolean bListenerAlreadyAdded = false;
        MouseListener currentMouseListeners[] = ToolbarZoneUI.
            getToolbarZoneUI().getDataButton().getMouseListeners();

        for(int count = 0; count < currentMouseListeners.length; count++)
        {
            if(currentMouseListeners[count].getClass().getName().equals(
                                                MyMouseAdapter.class.getName()))
            {
                System.out.println("DataTabUIHandler.createCompUI()" +
                                   ">>>>>>>>>>>>>>>>>>>>>>>> Listener already attached....");
                bListenerAlreadyAdded = true;
                break;
            }
        }

        if(!bListenerAlreadyAdded)
        {
            // The adapter keeps the controlPanel and bUTConnected of the first call; values passed
            // in later calls are dropped with the duplicate check above.
            ToolbarZoneUI.getToolbarZoneUI().getDataButton().addMouseListener(
                                            new MyMouseAdapter(controlPanel, bUTConnected));
        }
	}

    /**
     * Shared count of clicks, incremented only by the log line in mouseClicked.
     */
    static int i = 0;
	/**
	 * Inner, not static, so its clicks write the outer m_launchTab and m_bUTRestarted fields.
	 */
	class MyMouseAdapter extends MouseAdapter
	{
        JPanel controlPanel = null;
        boolean bUTConnected = false;

        MyMouseAdapter(JPanel controlPanel, boolean bUTConnected)
        {
            this.controlPanel = controlPanel;
            this.bUTConnected = bUTConnected;
        }
        public void mouseClicked(MouseEvent evt)
        {
            System.out.println("MyMouseAdapter.mouseClicked():::::Alex:::::" +
                               "CLick Count" + evt.getClickCount());

            System.out.println("MyMouseAdapter.mouseClicked() Called " + i++);

            Point point = evt.getPoint();
            // Assumes the listener sits on a ToolbarButton; any other event source makes this cast
            // throw ClassCastException.
            ToolbarButton source = (ToolbarButton)evt.getSource();
            // While the button text reads "Register", ignoring case, a click changes nothing.
            if(!source.getText().equalsIgnoreCase("Register"))
			{
				Rectangle rect = source.getBounds();
				System.out.println(".mouseClicked() button.getBounds() x1=" + rect.getMinX() +
								   ", y1=" + rect.getMinY() + ", x2=" + rect.getMaxX() +
								   ", y2=" + rect.getMaxY());
				System.out.println(".mouseClicked() Point clicked x=" + point.x +
								   ", y=" + point.y);

				// the 30x30 area at the top right of the button toggles the expanded panel
				Rectangle boundingRect = new Rectangle((int)rect.getMaxX() - 30, (int)rect.getMinY(),
                                                       30, 30);

                // The panel is emptied on every click that gets this far; each branch below
                // decides what, if anything, goes back in.
                controlPanel.removeAll();
				// With button bounds of maxX 180 and minY 10, the corner rectangle is
				// Rectangle(150, 10, 30, 30).
				if(boundingRect.contains(point))
				{
					System.out.println(
						"ToolbarZoneUI.showConnectDataButton() You clicked on more button");
					// Each corner click flips the flag, e.g. false becomes true and expands the
					// panel; the next corner click collapses it.
					showUI = !showUI;
					System.out.println(".createCompUI()");
					System.out.println(".createCompUI()");
					System.out.println(".createCompUI()");
					System.out.println(".createCompUI()");

					if(showUI)
					{
                        ToolbarZoneUI.getToolbarZoneUI().getDataButton().setIconsPath(
                                "com/weldazo/startup/resource/images/Data_expanded_unsel.gif",
                                "com/weldazo/startup/resource/images/Data_expanded_roll.gif",
                                "com/weldazo/startup/resource/images/Data_expanded_active.gif",
                                "com/weldazo/startup/resource/images/Data_expanded_active_roll.gif",
                                "com/weldazo/startup/resource/images/Data_expanded_unavail.gif");

						m_launchTab = LaunchTab.getLaunchTab();
						JPanel m_PanelMain = m_launchTab.getLaunchTabPanel();
						System.out.println("In DataTabUIHandler, createCompUI, reg status");
                            // Takes the connection state the adapter captured when it was
                            // attached, so the block below repeats the refresh when that state was
                            // true.
                            m_bUTRestarted = bUTConnected;
							m_launchTab.refreshIcons();
							m_launchTab.updatem_viewConnButton(true, new Color(237, 237, 237));

						if(m_bUTRestarted)
						{
							m_launchTab.refreshIcons();
							m_launchTab.updatem_viewConnButton(true, new Color(237, 237, 237));
							m_bUTRestarted = false;
						}

						controlPanel.removeAll();
						controlPanel.add(m_PanelMain);

						// The panel is handed to the launch pad before updateUI, which then
						// redraws with the new content.
						LaunchPadUI.setControlPanel(controlPanel);
                        LaunchPadUI.updateUI();
					}
                    else
                    {
                        // Collapsing leaves the panel empty and puts back the plain data icon set.
                        controlPanel.removeAll();
						LaunchPadUI.setControlPanel(controlPanel);
                        LaunchPadUI.updateUI();

                        ToolbarZoneUI.getToolbarZoneUI().getDataButton().setIconsPath(
                                "com/weldazo/startup/resource/images/Data_unsel.gif",
                                "com/weldazo/startup/resource/images/Data_roll.gif",
                                "com/weldazo/startup/resource/images/Data_active.gif",
                                "com/weldazo/startup/resource/images/Data_active_roll.gif",
                                "com/weldazo/startup/resource/images/Data_unavail.gif");
                    }
				}
				else if(evt.getClickCount() == 1)
				{
					// A single click outside the corner collapses the panel and switches the data
					// connection on or off.
					System.out.println("MyMouseAdapter.mouseClicked() Jjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjjj");
                    showUI = false;

                    controlPanel.removeAll();

                    System.out.println("MyMouseAdapter.mouseClicked() State==============>>>>>>>>" +
                                       ToolbarZoneUI.getToolbarZoneUI().getDataButton().
                                       getIconState());
                    ToolbarZoneUI.getToolbarZoneUI().getDataButton();

                                // A non-empty open PDP context map means a data connection is up,
                                // so this click closes it; an empty map starts a new one.
                                if(!CNMServiceManager.getCNMServiceManagerInstance().
                                    getMyOpenPDPContextMap().isEmpty())
                                {
                                    System.out.println(".mouseClicked()--------------->>>>");
                                    CNMServiceManager.getCNMServiceManagerInstance().
                                    closePrimaryDataConnection();
                                }
                                else
                                {
                                    System.out.println("MyMouseAdapter.mouseClicked()");
                                    // The standard connection is started on its own thread, so
                                    // mouseClicked returns to the Swing event thread without
                                    // waiting for it.
                                    Thread t = new Thread()
                                    {
                                        public void run()
                                        {
                                            ConnectionManager.newInstance().
                                                startStandardConnection();
                                        }
                                    };

                                    t.start();
                                }

                                if(showUI)
                                {
                                    controlPanel.removeAll();
                                    m_launchTab = LaunchTab.getLaunchTab();
                                    JPanel m_PanelMain =
                                        m_launchTab.
                                        getLaunchTabPanel();
                                    controlPanel.add(m_PanelMain);
                                    LaunchPadUI.setControlPanel(controlPanel);
                                    LaunchPadUI.updateUI();
                                }
                                else
                                {
                                    // An empty JPanel goes in as a placeholder, and the button
                                    // gets its plain icons back.
                                    controlPanel.removeAll();

                                    controlPanel.add(new JPanel());
                                    LaunchPadUI.setControlPanel(controlPanel);
                                    LaunchPadUI.updateUI();

                                    ToolbarZoneUI.getToolbarZoneUI().
                                                                  getDataButton().setIconsPath(
                                        "com/weldazo/startup/resource/images/Data_unsel.gif",
                                        "com/weldazo/startup/resource/images/Data_roll.gif",
                                "com/weldazo/startup/resource/images/Data_active.gif",
                                "com/weldazo/startup/resource/images/Data_active_roll.gif",
                                "com/weldazo/startup/resource/images/Data_unavail.gif");
                                }
                    showUI = false;
				}
                else
                {
                    // For a multi-click outside the corner with a context open, error MMI_9025 is
                    // added, actors are notified, and the error is removed again, so the holder
                    // does not keep it after notification.
                    if(!CNMServiceManager.getCNMServiceManagerInstance().
                       getMyOpenPDPContextMap().isEmpty()) {
                        System.out.println(
                            "MyMouseAdapter.mouseClicked():::::::In Else Loop of DATA TAB UI HANDLER");
						ErrorObject errObj = new ErrorObject();
						String msg = "Request processor is busy processing a request\r\n" +
								"Only one request can be processed at a time.\r\n";
						errObj.setErrorMessage(msg);
						errObj.setErrorCode("MMI_9025");
						ErrorMessageHolder.getHolder().addErrorObject(errObj);
						ErrorMessageNotifier.getNotifier().notifyActors();
						ErrorMessageHolder.getHolder().removeErrorObject(errObj);
					}
                }
			}
        }
    }

	/**
	 * Expands the launch tab panel without any click. It sets showUI to true and restores the
	 * default cursor, but unlike the corner click it leaves the button's icon set unchanged.
	 */
	public void showMiddlePanel(JPanel controlPanel, boolean bUTConnected)
	{
		controlPanel.removeAll();
		LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(Cursor
															  .
															  getDefaultCursor());

		System.out.println("ToolbarZoneUI.showConnectDataButton() You clicked on more button");
		showUI = true;
		System.out.println(".createCompUI()");
		System.out.println(".createCompUI()");
		System.out.println(".createCompUI()");
		System.out.println(".createCompUI()");

		m_launchTab = LaunchTab.getLaunchTab();
		JPanel m_PanelMain = m_launchTab.getLaunchTabPanel();
		System.out.println("In DataTabUIHandler, createCompUI, reg status");
		m_launchTab.refreshIcons();
		m_launchTab.updatem_viewConnButton(true, new Color(237, 237, 237));

		// The flag set by setUTRestarted is consumed here: one extra refresh, then it is cleared.
		if(m_bUTRestarted)
		{
			m_launchTab.refreshIcons();
			m_launchTab.updatem_viewConnButton(true, new Color(237, 237, 237));
			m_bUTRestarted = false;
		}
		controlPanel.add(m_PanelMain);

		LaunchPadUI.setControlPanel(controlPanel);
		LaunchPadUI.updateUI();
	}

	/**
	 * Needs m_launchTab to be set first; until an expand has run it is null and this call throws
	 * NullPointerException.
	 */
	public void notifyUTConnect()
	{
		m_launchTab.refreshIcons();
		m_launchTab.refreshIcons();
		m_launchTab.updatem_viewConnButton(true, new Color(237, 237, 237));
	}

	public void notifyUTDisconnect()
	{
		// Every connection is reported closed before the launch tab is told the UT detached.
		ConnectionManager.newInstance().notifyAllConnectionsClosed();

		m_launchTab.notifyUTDetached();
	}

	public void setUTRestarted(boolean restarted)
	{
		m_bUTRestarted = restarted;
	}

	public void notifyVPNActivated()
	{
		// The service manager's VPN status is updated before the launch tab is notified. The view
		// button turns white here, while every other path uses grey 237.
		CNMServiceManager.getCNMServiceManagerInstance().setVPNStatus(true);
		{
			m_launchTab.notifyVPNActivated();
			System.out.println("in vpn notify vpn activated         6 &&&&&&&&&&&&&");
			m_launchTab.updatem_viewConnButton(true, Color.white);
		}
	}

	public void notifyVPNDeactivated()
	{
		{
			CNMServiceManager.getCNMServiceManagerInstance().setVPNStatus(false);

			m_launchTab.notifyVPNDeactivated();

			m_launchTab.refreshIcons();

			m_launchTab.updatem_viewConnButton(true, new Color(237, 237, 237));
		}
	}

	/**
	 * The launch pad reads this to decide whether to show the middle panel; it is the shared
	 * showUI flag.
	 */
	public boolean isMiddlePanelRequired()
	{
		return showUI;
	}

	public void setShowUI(boolean bolFlag)
	{
		showUI = bolFlag;
        // The selected control button is reset only when collapsing with no data connection open;
        // updateUI runs in every case.
        if(!showUI && !CNMServiceManager.getCNMServiceManagerInstance().isDataConnectionOpened())
        {
            ControlButtonsListener.resetSelectedButton();
        }
        LaunchPadUI.updateUI();
	}

	/**
	 * The action command that identifies this handler.
	 */
	public String getActionCommand()
	{
		return "data";
	}
}
