package com.weldazo.startup.event;

import com.weldazo.commonlib.ComponentUIHandler;
import com.weldazo.gps.ui.SignalStrengthUIHandler;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.ui.ControlHandlers;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.startup.ui.LineChartComponent;
import com.weldazo.startup.ui.StatusZoneUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * The class provides the common UI for Signal_Strength Menu.
 * Provides the reference for SignalStrengthUIHandler.
 * Enable and Disable the Signal Strength View Menu. 
 */
public class ShowSignalStrengthGraphAction extends AbstractAction {

    private static final long serialVersionUID = 4860572245863597969L;

    /**
	 * Action call to create the instance for Signal Strength graph Action.
	 */
    private static ShowSignalStrengthGraphAction signalStrengthGraphAction = new ShowSignalStrengthGraphAction();

    /**
     * Box used to align the Graph panel components horizentally
     */
    private static Box box2 = null;

    /**
     * Panel holding the graph box. 
     */
    private static JPanel boxPanel = null;

    /**
     * The chartComponent to be added to the view.
     */
    private static LineChartComponent chartComponent = LaunchPadUI.getSignalGraph();

    /**Contains Reference to previous component displayed on control zone of launchpad UI.*/
    private static JPanel prevComponentPanel = null;

    /** The panel added to the control zone of launchpad UI.*/
    private static JPanel panel;

    /**
     * This is static state shared by the single instance. showUI is true while the graph is in the
     * control zone, and prevComponentPanel and prevUIHandler hold the view it replaced so toggling
     * off can restore it.
     */
    private static boolean showUI = false;

    private static ControlHandlers controlHandlers = null;

    private static ComponentUIHandler compUIHandler = null;

    /** The resource manager for getting properties.*/
    private ResourceManager manager = ResourceManager.getResourceManager();

    private static ComponentUIHandler prevUIHandler = null;

    private Thread thread;

    private boolean bool = true;

    /**
     * Private constructor to create the instance for Signal strength View Action 
     * which starts disabled.
     */
    private ShowSignalStrengthGraphAction() {
        setEnabled(false);
    }

    private JFrame frame = null;

    public void actionPerformed(ActionEvent e) {

        if (!showUI) {
            // Opening from the hidden state starts with no remembered panel, and createUI then
            // captures the current one.
            prevComponentPanel = null;
        }
        createUI();
    }

    /**
     * Method to set the Details UI location to the center of the screen.   
     */
    private void setLocation() {
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();
        int width = (int) d.getWidth();
        int height = (int) d.getHeight();
        int x = (width - (int) frame.getSize().getWidth()) / 2;
        int y = (height - (int) frame.getSize().getHeight()) / 2;

        frame.setLocation(x, y);
    }

    private void createUI() {

        // A new panel is built on every call. The shared chart is moved into the new box, because
        // a Swing component can have only one parent.
        panel = new JPanel();
        panel.setBackground(Color.WHITE);
        boxPanel = new JPanel();
        boxPanel.setName("signal");
        boxPanel.setLayout(new BoxLayout(boxPanel, BoxLayout.X_AXIS));
        boxPanel.setBackground(Color.WHITE);
        box2 = Box.createHorizontalBox();
        chartComponent.setSize(593, 250);
        box2.add(chartComponent);
        box2.add(Box.createHorizontalGlue());
        boxPanel.add(box2);
        panel.removeAll();
        controlHandlers = ControlHandlers.getControlHandlers();
        compUIHandler = controlHandlers.getSignalStrengthUIHandler();
        // When hidden, remember what the control zone shows now and its handler, then show the
        // graph.
        if (!showUI) {
            if (LaunchPadUI.getControlPanel().getComponentCount() != 0) {
                prevComponentPanel = (JPanel) LaunchPadUI.getControlPanel().getComponent(0);
                prevUIHandler = controlHandlers.getActiveComponentUIHandler();
            }
            showUI = true;
        } else if ((LaunchPadUI.getControlPanel().getComponentCount() != 0) & (prevComponentPanel == null)
                & (controlHandlers.getActiveComponentUIHandler() != compUIHandler)) {
            // Another view replaced the graph while it was marked as shown. Remember that view and
            // show the graph again.
            prevComponentPanel = (JPanel) LaunchPadUI.getControlPanel().getComponent(0);
            prevUIHandler = controlHandlers.getActiveComponentUIHandler();
            panel = new JPanel();
            showUI = true;
        } else if ((LaunchPadUI.getControlPanel().getComponentCount() != 0) & (prevComponentPanel != null)) {
            // When a different handler is active, the graph is brought back over that view.
            // Otherwise the graph itself is showing and this call toggles it off.
            if (controlHandlers.getActiveComponentUIHandler() != compUIHandler) {
                prevComponentPanel = (JPanel) LaunchPadUI.getControlPanel().getComponent(0);
                prevUIHandler = controlHandlers.getActiveComponentUIHandler();
                panel = new JPanel();
                showUI = true;
            } else {
                // Toggling off puts the remembered panel back and resets the More button icon.
                panel = prevComponentPanel;
                prevComponentPanel = null;
                prevUIHandler = null;
                showUI = false;
                StatusZoneUI.m_moreButton.setIcon(new ImageIcon(manager
                        .getResourceURL("com/weldazo/startup/resource/images/More_info.gif")));
            }
        } else {
            // This is reached when the control zone is empty, or when it holds a component but no
            // panel was remembered and the graph handler is active.
            checkControlZone();
        }
        // The zone is cleared first, so it holds at most one panel after this call.
        LaunchPadUI.getControlPanel().removeAll();
        if (showUI) {
            controlHandlers.setActiveComponentUIHandler(compUIHandler);
            ((SignalStrengthUIHandler) compUIHandler).setShowUI(true);
            StatusZoneUI.m_moreButton.setIcon(new ImageIcon(manager
                    .getResourceURL("com/weldazo/startup/resource/images/More_info_min.gif")));

            panel.add(boxPanel);
        }
        // panel is null when toggling off with no remembered view. The zone then stays empty and
        // the handler is told the graph is hidden.
        if (panel != null) {
            LaunchPadUI.getControlPanel().add(panel);
        } else {
            ((SignalStrengthUIHandler) compUIHandler).setShowUI(false);
        }
        LaunchPadUI.updateUI();
    }

    /**
	 * To check the status of control Zone.
	 */
    public void checkControlZone() {
        // With an empty zone and another handler active, the graph is shown. Otherwise it is
        // hidden and the remembered panel, possibly null, is restored.
        if ((LaunchPadUI.getControlPanel().getComponentCount() == 0)
                && (controlHandlers.getActiveComponentUIHandler() != compUIHandler)) {
            ((SignalStrengthUIHandler) compUIHandler).setShowUI(true);
            panel.add(boxPanel);
            showUI = true;
            prevComponentPanel = null;
            prevUIHandler = null;
        } else {
            panel = prevComponentPanel;
            prevComponentPanel = null;
            prevUIHandler = null;
            showUI = false;
            StatusZoneUI.m_moreButton.setIcon(new ImageIcon(manager
                    .getResourceURL("com/weldazo/startup/resource/images/More_info.gif")));
        }
    }

    /**
     * To check if SignalfStrengthFrame is Open.
     * @return true if the frame exists.
     */
    public boolean checkIfSignalStrengthFrameOpen() {
        if (frame == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
	 * This function is used to get signalStrengthGraphAction
	 * @return signalStrengthGraphAction
	 */
    public static ShowSignalStrengthGraphAction getSignalStrengthGraphAction() {
        return signalStrengthGraphAction;
    }

    /**
     * @return Returns the showUI.
     */
    public boolean getShowUI() {
        return showUI;
    }
}
