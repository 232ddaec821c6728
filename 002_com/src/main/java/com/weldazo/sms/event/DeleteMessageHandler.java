/*
 * Deletes the messages selected in an SMS inbox, outbox or draft list after the user confirms.
 * actionPerformed picks the list from the action command, or keeps the one given to the
 * constructor. It shows an alert when nothing is selected, and on Yes passes the selected elements
 * to MessageServiceHandler.deleteMessages. Only the elements that call returns are removed from
 * the list model, and then the first remaining row is selected. Labels come from the InmarsatSMS
 * screen-label map, with fixed English text when that map is null.
 */
package com.weldazo.sms.event;

import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.service.MessageServiceHandler;
import com.weldazo.sms.service.ScreenLabelHandler;
import com.weldazo.sms.ui.FrameBean;
import com.weldazo.sms.ui.InmarsatSMSDraft;
import com.weldazo.sms.ui.InmarsatSMSInbox;
import com.weldazo.sms.ui.InmarsatSMSOutbox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JList;

public class DeleteMessageHandler implements ActionListener {
    
    /**
     * List whose selection gets deleted; replaced by the matching list on each Inbox, Outbox or
     * Draft command.
     */
    private JList m_msgList;

    /**
     * Labels for the InmarsatSMS screen; may be null, and is read again before each confirmation.
     */
    private HashMap m_hmScreenLabels;
    private String m_strScreenFile = "InmarsatSMS";
    
    String iconPath1 = "" ;
    ImageIcon iconInfo = null;
    
    String iconPath2 = "" ;
    ImageIcon iconError = null;   
    /**
     * The given list is the one used for any command other than Inbox, Outbox or Draft.
     */
    public DeleteMessageHandler(JList msgList) {
        
        m_msgList = msgList;
        //To get the error image
        iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
        iconError = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath2));	
        
        //To get the info  image
        iconPath1 = "com/weldazo/startup/resource/images/Info.gif";
        iconInfo = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath1));
        
        m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile);
    }
    
    public DeleteMessageHandler()
    {
        //To get the error image
        iconPath2 = "com/weldazo/startup/resource/images/Error.gif";
        iconError = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath2));
        
        //To get the info  image
        iconPath1 = "com/weldazo/startup/resource/images/Info.gif";
        iconInfo = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath1));
        
        m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile);    
    }
    
    public void actionPerformed(ActionEvent e) {
    	// To get the currently selected list
    	if(e.getActionCommand().equals("Inbox"))
    	{
    		System.out.println("DeleteMessageHandler.actionPerformed()::Inbox");
    		m_msgList = InmarsatSMSInbox.getJList();
            
    		
    	}
    	
    	if(e.getActionCommand().equals("Outbox"))
    	{
    		System.out.println("DeleteMessageHandler.actionPerformed():::Outbox");
    		m_msgList = InmarsatSMSOutbox.getJList();
    	}
    	
    	if(e.getActionCommand().equals("Draft"))
    	{
    		System.out.println("DeleteMessageHandler.actionPerformed():::Draft");
    		m_msgList = InmarsatSMSDraft.getJList();
    	}
        
    	final String SMS_0019 = "SMS_0019";
      String strDeleteMessage = "";
      String strDeleteTitle = "";
        
      // JList returns the selected indices in ascending order.
      int[] nSelectedIndices = m_msgList.getSelectedIndices();
        
      if (nSelectedIndices.length == 0) {
          
          new FrameBean();
          JOptionDialog.showMessageDialog(FrameBean.getFrame(), getMessage(SMS_0019),
                  m_hmScreenLabels == null ? "Alert" : (String)m_hmScreenLabels.get("Alert"),
                  JOptionDialog.ALERT_MESSAGE);
          
      } else {
          // Labels are read again here, so a null map falls back to the fixed confirmation text
          // and title.
          if ((m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile)) == null) {
              strDeleteMessage = "Do you really want to delete ?";
              strDeleteTitle = "Confirm Deletion";
          } else {
              strDeleteMessage = (String)m_hmScreenLabels.get("ConfirmDelete");
              strDeleteTitle = (String)m_hmScreenLabels.get("ConfirmDeleteTitle");
          }
          
          new FrameBean();
          int iResult = JOptionDialog.showConfirmDialog(FrameBean.getFrame(), strDeleteMessage,strDeleteTitle,
				                                        			JOptionDialog.YES_NO_OPTION, JOptionDialog.INFORMATION_MESSAGE,iconInfo);
          
          // Any other result than Yes leaves the list untouched.
          if (iResult == JOptionDialog.YES_OPTION) {
              

              DefaultListModel dlm = (DefaultListModel)m_msgList.getModel();
              
              // List that holds the objects to be deleted from Message Service
              List arlDeleteList = new ArrayList();
              
              // Elements are collected by value before anything is removed, because removing by
              // index would shift later rows: with rows 1 and 3 selected, deleting row 1 first
              // turns row 3 into row 2.
              for (int i = 0; i < nSelectedIndices.length; i++)
                  arlDeleteList.add(dlm.getElementAt(nSelectedIndices[i]));
              
              if(nSelectedIndices.length != 0)
              {
              	
              	arlDeleteList = 
              		(List)new MessageServiceHandler().deleteMessages(arlDeleteList);
	              
	              // A null result leaves the model untouched; otherwise each returned element is
	              // removed by equality, first match only.
	              if (arlDeleteList != null) {
	                  for (int i = 0; i < arlDeleteList.size(); i++) 
	                    dlm.removeElement(arlDeleteList.get(i));
	              }
	             
	              // Selecting row 0 when rows remain keeps a selection ready for the next delete.
	              if(m_msgList.getModel().getSize() != 0)
	              {
		              m_msgList.setSelectedIndex(0);	              
	              } 
              }
              else
              {
              	  new FrameBean();
                  JOptionDialog.showMessageDialog(FrameBean.getFrame(), getMessage(SMS_0019), (String)m_hmScreenLabels.get("Alert"),
                          JOptionDialog.ALERT_MESSAGE);
                  return;
              }
          }
      }

    }
    /**
     * Looks up the text for a message code; on any lookup failure it logs the error and returns an
     * empty string.
     */
    private String getMessage(String strMsgCode) {

        String strMsg = "";
        
        try {
            strMsg = MessageController.getMessage(strMsgCode);
        } catch (Exception ec) {
            try {
                LogController.getLogController().addLogMsg("event", "error", ec.getMessage());
            } catch (IOException ioe) {
                MessageHandler.getMessageHandler().displayMessage(ioe.getMessage());
            }
        }
        return strMsg;
    }
}
