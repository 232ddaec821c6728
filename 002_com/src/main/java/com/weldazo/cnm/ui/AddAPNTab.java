/*
 * Builds and shows one shared modal dialog for entering or editing an APN's name, user name,
 * password and credential-prompt choice. Callers get the instance through getInstanceAddAPNTab and
 * call init once, so createGUI loads the screen labels and builds the CreateAPN form, the button
 * bar and the dialog. They then show it with createBooleanAddAPNTabGUI for a new entry, or with
 * createAPNInfoAddAPNTabGUI to fill it from an existing APNInfo. Both show methods store the
 * configuration and edit flag, which the getters expose to other code, such as the AddAPNListener
 * that receives this instance. Because the instance is shared, these fields keep the values set by
 * the last show call.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class AddAPNTab
{
    private JPanel m_bottomPanel; 
    private String m_smyAliasName = "AddAPNTab";
 
    private JButton m_okButton;
    private JButton m_cancelButton;
    private JButton m_helpButton; 
    private JButton m_applyButton;
    
    private JDialog dialog;
    private CreateAPN m_createAPN;
    private boolean m_bEditflag;
	/*Whether the APN being edited is the default APN.*/
    private boolean m_bIsDefaultAPN;
    private String m_strOldAPNName; 
    
    /**
     * Screen label texts loaded in createGUI; the button captions and the dialog title are read
     * from it by the keys "help", "ok", "cancel", "apply" and "title".
     */
    private Map m_apnLabelMap;
    
    
    
    Font m_t2Font = ConstantClass.T2FONT;
    
    private APNConfiguration m_apnConfiguration; 
    private AddAPNListener m_addAPNListener;
    private APNInfo                     apnInfo;
    
    /**
     * Created on the first getInstanceAddAPNTab call and returned on every later call, so all
     * callers share one dialog and its state.
     */
    private static AddAPNTab m_objAddAPNTab=null;
    
    public static AddAPNTab getInstanceAddAPNTab()
    {
      if(m_objAddAPNTab==null)
      {
          m_objAddAPNTab=new AddAPNTab();

      }
      return m_objAddAPNTab;
      
    }
    /**
     * Private, so getInstanceAddAPNTab is the way to get the instance; it builds nothing, so init
     * must run before any show method uses dialog or m_createAPN.
     */
    private AddAPNTab() 
    {
    
        
    }
    public void init()
    {
    	createGUI();
    }
    public void setAPNConfiguration(APNConfiguration p_apnConfiguration)
    {
        m_apnConfiguration = p_apnConfiguration;
    }
    
    public void setApnInfo(APNInfo p_apnInfo)
    {
        apnInfo = p_apnInfo;
    }
    /**
     * Shows the dialog for a new entry; the fields keep whatever text they last held, since
     * nothing here clears them, and because the dialog is modal, setVisible blocks the caller
     * until the dialog is hidden.
     */
    public void createBooleanAddAPNTabGUI(APNConfiguration p_apnConfiguration,boolean p_editFlag)
    { 
    	
        m_apnConfiguration = p_apnConfiguration;
        m_bEditflag = p_editFlag;
        // Centring uses the dialog's current size, so createGUI must already have sized it.
        setLocation(dialog);
        
        //enable the APN name label and text field
        m_createAPN.getApnLabel().setEnabled(true);
        m_createAPN.getApnTextField().setEnabled(true);     
        
        dialog.setModal(true);
        dialog.setVisible(true);    	
    }
    
    //shows the dialog with its fields populated from the given APN.
    public void createAPNInfoAddAPNTabGUI(APNConfiguration p_apnConfiguration,boolean p_editFlag,APNInfo p_apnInfo)
    { 
    	
        m_apnConfiguration = p_apnConfiguration;
        m_bEditflag = p_editFlag;
        // p_apnInfo is dereferenced here and in refresh, so it must not be null.
        m_bIsDefaultAPN = p_apnInfo.isDefaultAPN();
        
        setLocation(dialog);
        
        //enable the APN name label and text field and the OK and Apply buttons.
        m_createAPN.getApnLabel().setEnabled(true);
		m_createAPN.getApnTextField().setEnabled(true);	
		m_applyButton.setEnabled(true);
		m_okButton.setEnabled(true);
		    
        //populate fields.					
		refresh(p_apnInfo);
			
        dialog.setModal(true);
        dialog.setVisible(true);    	
    }
    public void createGUI()
    {
           try
        {
            //Get the Map object for all elements of the screen.
        new ScreenResourceManager();
        // The name "APNScreen" selects this dialog's label set from the screen resources.
        m_apnLabelMap = ScreenResourceManager.getScreenElements("APNScreen");      
        }
        catch(FileNotFoundException fnfe)
        {
            fnfe.printStackTrace();
        }
        
        // The listener and the form both receive this instance, so they can reach its buttons,
        // fields and flags through the getters.
        m_addAPNListener = new AddAPNListener(this); //pass the reference to the listener.
        m_createAPN = new CreateAPN(this);
        // Create the dialog.
        dialog = new JDialog();
        
        m_bottomPanel = new JPanel();
        // With a null layout, each button sits only where its setBounds pixel coordinates put it
        // within the 360x25 panel.
        m_bottomPanel.setLayout(null);
        m_bottomPanel.setPreferredSize(new Dimension(360,25));        

        m_helpButton = new JButton((String)m_apnLabelMap.get("help"));
        m_helpButton.setBounds(55,0,70,20);
        m_bottomPanel.add(m_helpButton);
        m_helpButton.setFont(m_t2Font);
        m_helpButton.setEnabled(false);
        // Help starts disabled; once enabled, it opens help keyed by m_smyAliasName.
        m_helpButton.addActionListener(new ActionListener()
       {
            public void actionPerformed(ActionEvent ae)
            {
                IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
            }
        });
    
        
        m_okButton = new JButton((String)m_apnLabelMap.get("ok"));
        // OK and Apply start disabled; createAPNInfoAddAPNTabGUI enables them, while
        // createBooleanAddAPNTabGUI leaves them as they are.
        m_okButton.setEnabled(false);
        m_okButton.setBounds(100,0,70,20);
        // The commands "ok", "cancel" and "apply" let the one shared listener tell the three
        // buttons apart.
        m_okButton.setActionCommand("ok");
        m_okButton.setFont(m_t2Font);
        m_okButton.addActionListener(m_addAPNListener);        
        
        m_cancelButton = new JButton((String)m_apnLabelMap.get("cancel"));
        m_cancelButton.setBounds(145,0,80,20);
        m_cancelButton.setActionCommand("cancel");
        m_cancelButton.setFont(m_t2Font);
        m_bottomPanel.add(m_cancelButton);
        m_cancelButton.addActionListener(m_addAPNListener);
        
        m_applyButton = new JButton((String)m_apnLabelMap.get("apply"));
        m_applyButton.setBounds(245,0,80,20);
        m_applyButton.setActionCommand("apply");
        m_applyButton.setFont(m_t2Font);
        m_applyButton.setEnabled(false);
        m_bottomPanel.add(m_applyButton);
        m_applyButton.addActionListener(m_addAPNListener);  
        
        // Add the panels to the dialog.
        Container c = dialog.getContentPane();        
        c.add(m_createAPN,BorderLayout.CENTER);
        c.add(m_bottomPanel,BorderLayout.SOUTH);
        
        // Size and position the window.
        dialog.setSize(new Dimension(380,220));
        // This fixed position is replaced by setLocation each time a show method runs.
        dialog.setLocation(new Point(150,180)); 
        dialog.setResizable(false);
        
        //Set the Title Text
        dialog.setTitle((String)m_apnLabelMap.get("title"));
        dialog.setFont(m_t2Font);
    
    }
    
    public void getData()
    {
        // Each field is trimmed, so "  internet " becomes "internet".
        String apnName = m_createAPN.getApnTextField().getText().trim(); 
        String userName=m_createAPN.getUserNameTextField().getText().trim();
        String passWord=m_createAPN.getPassWordTextField().getText().trim();
        boolean promptcred=m_createAPN.getPromptCheckBox().isSelected();
	
        new APNInfo(apnName, userName, passWord,promptcred);
    }

    public void refresh(APNInfo newAPNInfo)
    {
        // Keeps the name as loaded, before the user can edit the field, so getOldAPNName can
        // report it later.
        m_strOldAPNName = newAPNInfo.getAPNName();

        m_createAPN.getApnTextField().setText(newAPNInfo.getAPNName());
        m_createAPN.getUserNameTextField().setText(newAPNInfo.getUserName());
        String encrypted=newAPNInfo.getPassWord();
        // getPassWord must not be null, since equals is called on it.
        if (newAPNInfo.getPassWord().equals(""))
            encrypted="";
        m_createAPN.getPassWordTextField().setText(encrypted);
         
        m_createAPN.getPromptCheckBox().setSelected(newAPNInfo.getPromptStatus());
    
    }
    public APNConfiguration getAPNConfiguration()
    {
        return m_apnConfiguration;
    }
    
    public String getOldAPNName()
    {
       String apnName=null;
        
       // Returns the remembered name only when the edit flag is false; with the flag set, it
       // returns null.
       if (!m_bEditflag)
          return m_strOldAPNName;
      
       return apnName;
       
            
    }
    
    
    
    public void  setLocation(JDialog p_dialog)
    {
        Toolkit toolkit=null;
        Dimension dimension=null;
       
        toolkit = Toolkit.getDefaultToolkit();
        dimension = toolkit.getScreenSize();
        int nScreenHeight = (int)dimension.getHeight();
        int nScreenWidth = (int)dimension.getWidth();
         
        int nFrameHeight = p_dialog.getHeight();
        int nFrameWidth = p_dialog.getWidth();
         
        // Centres the dialog on screen: a 380x220 dialog on a 1024x768 screen goes to (322, 274),
        // from (1024-380)/2 and (768-220)/2.
        p_dialog.setLocation((nScreenWidth-nFrameWidth)/2, (nScreenHeight-nFrameHeight)/2);        
        
    }
    
    public JButton getApplyButton()
    {
        return m_applyButton;
    }
    
    public JButton getOkButton()
    {
        return m_okButton;
    }    
    
    public JDialog getDialog()
    {
        return dialog;
    }
    
    public CreateAPN getCreateAPN()
    {
        return m_createAPN;
    }
    
    public boolean getEditFlag()
    {
        return m_bEditflag;
    }
    
      public boolean getIsDefaultAPN()
    {
        return m_bIsDefaultAPN;
    }
    public void setEditFlag(boolean p_editFlag)
    {
        m_bEditflag = p_editFlag;
    }
    
    public void setIsDefaultAPN(boolean p_bIsDefaultAPN)
    {
        m_bIsDefaultAPN = p_bIsDefaultAPN;
    }
}//End of Class
