/*
 * Handles the connection panel's action commands ("edit", "remove", "hide", "leftbutton",
 * "rightbutton") for the connection currently selected in a ConnectionPanel. One shared instance
 * is handed out by getConnectionTabListener. setConnectionPanel must be called before any event
 * arrives, because every branch reads the selected ID and order from that panel. When the ID is 0
 * each command shows an info dialog. Otherwise it edits, deletes, hides or reorders the connection
 * through CNMServiceManager and refreshes the icons. Edit opens one of three modal dialogs chosen
 * by the connection's type and QOS.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class ConnectionPanelListener implements ActionListener {

   private ConnectionPanel m_connPanel;

   /**
    * Info icon shared by every "nothing selected" or "cannot move" dialog; it is loaded once when
    * the listener is built.
    */
   ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager()
                            .getResourceURL("com/weldazo/startup/resource/images/Info.gif"));

   /**
    * Message texts looked up by keys such as "Select_delete" and "Do_delete", read from the
    * "connectionsTab" screen elements in the constructor; the field stays null if that read throws
    * IOException.
    */
   private Map m_connectionMap;
   private ConnectionOptionPopUp m_connOptionPopUp;
   private DedicatedConnectionTab m_objDedicatedConnectionTab;
   private PrimaryConnectionTab m_objPrimaryConnectionTab;
   private VPNConnectionTab m_objVPNConnectionTab;

   private CNMServiceManager m_objCNMServiceManager;
   /**
    * The single shared listener, created on the first call to getConnectionTabListener.
    */
   private static ConnectionPanelListener m_objConnectionPanelListener;
   /**
    * Message texts for the edit branch's "no selection" dialog, re-read from
    * "LaunchPadAutoConnectScreen" on every event.
    */
   private Map m_launchPadMap;

   public void setPrimaryConnectionTab(PrimaryConnectionTab m_obj) {
      m_objPrimaryConnectionTab = m_obj;
   }

   public void setConnectionOptionPopUp(ConnectionOptionPopUp m_obj){
      m_connOptionPopUp = m_obj;
   }

   public void setVPNConnectionTab(VPNConnectionTab m_obj) {
      m_objVPNConnectionTab = m_obj;
   }

   public void setDedicatedConnectionTab(DedicatedConnectionTab m_obj) {
      m_objDedicatedConnectionTab = m_obj;
   }

   /**
    * Creates the listener on first use, so the constructor's screen-resource loading runs only
    * once; later calls return the same object.
    */
   public static ConnectionPanelListener getConnectionTabListener() {
      if (m_objConnectionPanelListener == null) {
         m_objConnectionPanelListener = new ConnectionPanelListener();
      }
      return m_objConnectionPanelListener;
   }

   /**
    * Private so instances come only from getConnectionTabListener; a failed resource read is
    * reported as message "MMI_9005" instead of being thrown.
    */
   private ConnectionPanelListener() {
      try {
         new ScreenResourceManager();
         m_connectionMap = ScreenResourceManager.getScreenElements("connectionsTab");
      } catch (IOException e) {
         MessageHandler.getMessageHandler().displayMessage("MMI_9005");
      }

   }

   public void setConnectionPanel(ConnectionPanel connPan) {
      m_connPanel = connPan;
   }

   public void actionPerformed(ActionEvent ae){
      System.out.println("PopupListener.actionPerformed()");
      try
      {
      // Any exception here is printed and swallowed, so m_launchPadMap keeps its previous value
      // (null on the first event).
      new ScreenResourceManager();
      m_launchPadMap=ScreenResourceManager.getScreenElements("LaunchPadAutoConnectScreen");
      }catch (Exception e) {
    	  e.printStackTrace();
		}
      int connId = 0;
      m_objCNMServiceManager = CNMServiceManager.getCNMServiceManagerInstance();
      ConnectionInfo m_uiInfo = m_objCNMServiceManager.getActiveConnectionInfo();
      // An ID of 0 means no connection is selected, and each command branch checks for it before
      // doing anything.
      connId = m_connPanel.getSelectedConnectionID();
      System.out.println("In the Button Right when Clicked !!! " +connId);
   	if (ae.getActionCommand().equals("edit")) {
         System.out.println("PopupListener.actionPerformed()");
         System.out.println("PopupListener.actionPerformed()"+connId);
         if (connId == 0) {

            // Unlike the other branches, this dialog uses the launch pad texts and the main frame
            // as its parent, not the connection tab dialog.
            JOptionDialog.showMessageDialog(
            LaunchPadUI.getLaunchPadUI().getMainFrame(),
            (String)m_launchPadMap.get("Select_edit"),(String)m_launchPadMap.get("info"),
            JOptionPane.INFORMATION_MESSAGE,icon);
         } else {
            // The dialog is filled from the selected connection's info, looked up by connId. Type
            // and QOS are matched case-insensitively, and any other type opens no dialog.
            m_uiInfo = LaunchTab.getUIInfo(new Integer(connId));
            if (m_uiInfo.getConnectionType().equalsIgnoreCase(
                  "Connection")){
               // Any QOS other than "dedicated" falls through to the primary connection dialog.
               if(m_uiInfo.getConnectionQOS().
                     equalsIgnoreCase("dedicated")){

                  m_objDedicatedConnectionTab = DedicatedConnectionTab.
                  getInstanceDedicatedConnectionTab();
  		            // Only the dedicated dialog gets init() before its info is set; every dialog
  		            // is then filled, redrawn with updateGUI and shown.
  		            m_objDedicatedConnectionTab.init();
                  m_objDedicatedConnectionTab.setConnectionInfo(m_uiInfo);
                  m_objDedicatedConnectionTab.updateGUI();
                  m_objDedicatedConnectionTab.setVisible(true);
                  m_objDedicatedConnectionTab.setModal(true);

               }else{
                  m_objPrimaryConnectionTab = PrimaryConnectionTab.getInstancePrimaryConnectionTab();
                  m_objPrimaryConnectionTab.setConnectionInfo(m_uiInfo);
                  m_objPrimaryConnectionTab.updateGUI();
                  m_objPrimaryConnectionTab.setVisible(true);
                  m_objPrimaryConnectionTab.setModal(true);


               }
            }else if(m_uiInfo.getConnectionType().equalsIgnoreCase(
                  "vpn")){
               m_objVPNConnectionTab = VPNConnectionTab.getInstanceVPNConnectionTab();
               m_objVPNConnectionTab.setConnectionInfo(m_uiInfo);
               m_objVPNConnectionTab.updateGUI();
               m_objVPNConnectionTab.setVisible(true);
               m_objVPNConnectionTab.setModal(true);
            }
         }

      }else if (ae.getActionCommand().equals("remove")) {
         if (connId == 0) {
            JOptionDialog.showMessageDialog(m_connPanel.getConnectionTabDialog(),
            (String)m_connectionMap.get("Select_delete"),(String)m_connectionMap.get("info"),
            JOptionPane.INFORMATION_MESSAGE,icon);
         }else{

            int i = 0;
            ImageIcon icon3 = new ImageIcon(ResourceManager.getResourceManager()
                  .getResourceURL("com/weldazo/startup/resource/images/Alert.gif"));
            // Deletion happens only on YES; choosing NO or closing the dialog leaves the
            // connection untouched.
            i = JOptionDialog.showConfirmDialog(m_connPanel.getConnectionTabDialog(),
            (String)m_connectionMap.get("Do_delete"), (String)m_connectionMap.get("confo"),
            JOptionPane.YES_NO_OPTION,JOptionPane.INFORMATION_MESSAGE,icon3);

            if (i == JOptionPane.YES_OPTION) {
               m_objCNMServiceManager.delete(connId);
               m_connPanel.refreshIcons();
               // The selection is reset to 0 after the icons are rebuilt, so the next command asks
               // for a new choice; the border is cleared from the button the panel still reports
               // as selected.
               m_connPanel.setSelectedConnectionID(0);

                   m_connPanel.getSelectedButton().setBorder(null);

            }
         }
      }else if(ae.getActionCommand().equals("hide")){

         if (connId == 0) {
            JOptionDialog.showMessageDialog(m_connPanel.getConnectionTabDialog(),
                  (String)m_connectionMap.get("Select_Hide"),(String)m_connectionMap.get("info"),
                  JOptionPane.INFORMATION_MESSAGE,icon);
            // Un-presses the hide toggle so it does not stay on when no connection is selected.
            m_connPanel.getHideButton().setSelected(false);

         }else {
           ConnectionInfo connInfo = LaunchTab.getUIInfo(new Integer(connId));
            // The toggle's state after the click decides the action: pressed hides the connection
            // (icon "unavailable"), released shows it again (icon "available"). The change is
            // saved with update, then LaunchTab is refreshed so its icons and buttons show the new
            // visibility.
            if (m_connPanel.getHideButton().isSelected()) {
               ConnIconButton btn = ((ConnIconButton)m_connPanel.getSelectedButton());
               btn.setIcon("unavailable");
               connInfo.setVisible(false);
               m_objCNMServiceManager.update(connInfo);
            }else{
               ConnIconButton btn = ((ConnIconButton)m_connPanel.getSelectedButton());
               btn.setIcon("available");
               connInfo.setVisible(true);
               m_objCNMServiceManager.update(connInfo);
            }
            LaunchTab.getLaunchTab().refreshIcons();
            LaunchTab.getLaunchTab().refreshButtonPanel();
         }
      }

      else if(ae.getActionCommand().equals("leftbutton")){
         // Here order is treated as 1-based: order 1 gives order-1 = 0, which triggers the
         // "already first" message.
         int order = m_connPanel.getSelectedConnOrder();
         if (connId == 0) {
            JOptionDialog.showMessageDialog(m_connPanel.getConnectionTabDialog(),
                  (String)m_connectionMap.get("Select_icon"),(String)m_connectionMap.get("info"),
                  JOptionPane.INFORMATION_MESSAGE,icon);

         }else if(order - 1<= 0){
            JOptionDialog.showMessageDialog(m_connPanel.getConnectionTabDialog(),
                  (String)m_connectionMap.get("Sorry_first_displayed"),(String)m_connectionMap.get("info"),
                  JOptionPane.INFORMATION_MESSAGE,icon);

         }else{
            // Passes the pair (order-1, order-2), so order 3 calls swapConnectionIcons(2, 1).
            m_objCNMServiceManager.swapConnectionIcons(order-1,order-2);
            m_connPanel.refreshIcons();
            m_connPanel.setSelectedConnectionID(0);
                    m_connPanel.getSelectedButton().setBorder(null);
         }
      }
      else if(ae.getActionCommand().equals("rightbutton")){
         int order = m_connPanel.getSelectedConnOrder();
         System.out.println("Selected Icon Order ******* " +order+" *****8 ID ********** "+connId);
         // The upper bound for moving right comes from LaunchTab's icon count, not from this
         // panel.
         int noOfIcons = LaunchTab.getLaunchTab().getNoOfConnectionIcons();
         if (connId == 0) {
            JOptionDialog.showMessageDialog(m_connPanel.getConnectionTabDialog(),
                  (String)m_connectionMap.get("Select_icon"),(String)m_connectionMap.get("info"),
                  JOptionPane.INFORMATION_MESSAGE,icon);

         }else if(order+1<=noOfIcons){
				System.out.println("Inside the Else of Right Button "+(order+1)+" ------------- "+order);
            // Order 0 passes (0, 1); any other order passes (order-1, order). With 4 icons, order
            // 2 passes (1, 2), and order 4 fails the bound test and reaches the "last displayed"
            // message.
            if(order==0){
            m_objCNMServiceManager.swapConnectionIcons(order,order+1);
            }else{
            m_objCNMServiceManager.swapConnectionIcons(order-1,order);
            }
            m_connPanel.refreshIcons();
            m_connPanel.setSelectedConnectionID(0);
                    m_connPanel.getSelectedButton().setBorder(null);
         }else{

            // Reached when order+1 exceeds the icon count, so the selected icon cannot move
            // further right.
            JOptionDialog.showMessageDialog(m_connPanel.getConnectionTabDialog(),
               (String)m_connectionMap.get("Sorry_last_displayed"),(String)m_connectionMap.get("info"),
               JOptionPane.INFORMATION_MESSAGE,icon);
         }
      }

   }

}
