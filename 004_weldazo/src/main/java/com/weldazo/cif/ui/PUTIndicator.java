/*
 * Shows a modal dialog for setting the buzzer level and enabling or disabling the indoor and
 * outdoor indicators, with the controls first set from the device's CIND reply. actionPerformed
 * calls init, which switches to the system look and feel, runs createGUI, and then restores the
 * previous look and feel. createGUI loads the labels, builds a vertical slider from 0 to 3, two
 * radio-button pairs and the OK, Cancel, Apply and Help buttons, all wired to
 * PUTIndicatorListener. It then calls retrieveDataFromUT, which has CIFManager read the CIND
 * details and parses the first reply into the slider and radio states before the dialog appears.
 * The dialog, the slider and the radio buttons are static, so they always refer to the dialog
 * built last.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.bo.CIFDataModelBO;
import com.weldazo.cif.event.PUTIndicatorListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.RoundBorder;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.EtchedBorder;

public class PUTIndicator extends AbstractAction{
	   
	public static JDialog s_JDialog ;
    public JPanel m_mainPanel=null;
    public JPanel m_buzzerPanel=null;
    public JPanel m_indicatorpanel=null;
  
    public JPanel m_buttonPanel=null;
    public static JSlider m_volumeSlider=null;
    public JLabel m_volumelabel=null;
    
    public JLabel m_indoorlabel=null;
    public JLabel m_outdoorlabel=null;
     
    public static  JRadioButton m_indoorEnable=null;
    public static  JRadioButton m_outdoorEnable=null;
    public static  JRadioButton m_indoorDisable=null;
    public static  JRadioButton m_outdoorDisable=null;
    	       
    public JButton m_okButton=null;
    private JButton m_cancelButton=null;
    public JButton m_applyButton=null;
    private JButton m_helpButton=null;
    /**
     * Slider range; the positions of the tick labels in createGUI are worked out from m_maxValue.
     */
    public static int m_minValue=0;
    public static int m_maxValue=3;
  
    /**
     * Any exception is swallowed, so a failed switch leaves the current look and feel in place.
     */
    private void  setLookAndFeel(LookAndFeel laf) {

		try{
			UIManager.setLookAndFeel(laf);
		}
		catch(Exception e){
		}
	}
    
    /**
     * A failure is also swallowed here, and the dialog is then built in whatever look and feel is
     * active.
     */
    private void  setNativeLookAndFeel() {

		try{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch(Exception e){
		}
	}
    
    public void init(ActionEvent event){
 		           	    
 	    // The current look and feel is saved so that it can be restored after createGUI.
 	    LookAndFeel laf = UIManager.getLookAndFeel();
 	    setNativeLookAndFeel();
 	    try {
			createGUI();
		} catch (FileNotFoundException fe) {
			System.err.println("Exception occured.... : " + fe);
		}
 		// Since the dialog is modal, createGUI returns only after it closes, so the restore runs
 		// after the user is done; the components were created under the system look and feel.
 		setLookAndFeel(laf);
 		   
 	}

   //Create a GUI USING SWING for PUTIndicator
   public void createGUI() throws FileNotFoundException { 
	   	// One listener serves the four radio buttons and the four command buttons; the slider gets
	   	// its own listener below.
	   	PUTIndicatorListener listener = new PUTIndicatorListener(this);
	   	new ScreenResourceManager();
		Map mapping = null;				
	   	// A FileNotFoundException here ends createGUI before any dialog exists, and init prints
	   	// it.
	   	mapping = ScreenResourceManager.getScreenElements("PUTIndicatorScreen");	   
	   	s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
	    s_JDialog.setTitle((String)mapping.get("title"));
	    s_JDialog.setResizable(false);
	    s_JDialog.setModal(true);
	    s_JDialog.setSize(new Dimension(350,337));
	    // Closing the window disposes the dialog, and each trigger builds a new one.
	    s_JDialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	    // Centring after setSize uses the 350 by 337 size.
	    setLocation(s_JDialog);
	    
	    
	    //SWING CODE FOR BUZZER LEVEL ADJUSTMENT::::::::::::::::::::::::::BUZZER PANEL
	    m_buzzerPanel=new JPanel();
	    m_buzzerPanel.setMaximumSize(new Dimension(340,150)); 
	    m_buzzerPanel.setMinimumSize(new Dimension(340,150)); 
	    m_buzzerPanel.setPreferredSize(new Dimension(340,150)); 
	    m_buzzerPanel.setBorder(BorderFactory.createTitledBorder(new RoundBorder(0, 0, 0, 0, 10),(String)mapping.get("label1")));	
	    m_buzzerPanel.setLayout(new BoxLayout(m_buzzerPanel, BoxLayout.Y_AXIS));
		//Create the label panel for the slider
		JPanel sliderLabelPanel = new JPanel();
		sliderLabelPanel.setMaximumSize(new Dimension(300,50));
		sliderLabelPanel.setLayout(new BoxLayout(sliderLabelPanel, BoxLayout.X_AXIS));
		
	
		//Create the slider panel with grid layout
		JPanel sliderPanel = new JPanel();
		sliderPanel.setMaximumSize(new Dimension(300,100));
		sliderPanel.setLayout(new GridLayout(1, 1));
			
		//The slider does not display the tick labels, so provide the user with the
		//labels.
		Hashtable labelTable = new Hashtable();	
		// With m_maxValue 3, the keys are 0, 3/2 = 1 (integer division), 2 and 3, so every tick
		// gets a label. With a maximum of 4 they would be 0, 2, 3 and 4, and tick 1 would have no
		// label.
		labelTable.put(new Integer(0), new JLabel((String)mapping.get("label3")));
		labelTable.put(new Integer (m_maxValue/2), new JLabel((String)mapping.get("label4")));		
		labelTable.put(new Integer(m_maxValue/2+1), new JLabel((String)mapping.get("label5")));
			labelTable.put(new Integer(m_maxValue), new JLabel((String)mapping.get("label6")));
		//Make the slider
			m_volumeSlider = new JSlider(JSlider.VERTICAL, m_minValue, m_maxValue, 0);
			m_volumeSlider.setFont(ConstantClass.T3FONT);
			m_volumeSlider.setMaximumSize(new Dimension(50,50));
			m_volumeSlider.setMinimumSize(new Dimension(50,50));
			// A spacing of 1 draws a tick at every integer value, where the label table attaches
			// its labels.
			m_volumeSlider.setMajorTickSpacing(1);
			m_volumeSlider.setPaintTicks(true);
			m_volumeSlider.setLabelTable(labelTable);
			m_volumeSlider.setPaintLabels(true);
			PUTIndicatorListener m_listener = new PUTIndicatorListener(this);
	    	this.m_volumeSlider.addChangeListener(m_listener);
	    	//keep the slider from taking the keyboard focus
	    	this.m_volumeSlider.setFocusable(false);		
	    	sliderPanel.add(m_volumeSlider);		
		//Add components to the buzzer panel
	    m_buzzerPanel.add(sliderLabelPanel);
	    m_buzzerPanel.add(sliderPanel);	    	
	    m_buzzerPanel.add(Box.createVerticalStrut(10));
	    
	    //SWING CODE FOR INDICATOR ENABLE/DISABLE::::::::::::::::::::::::::::::::INDICATOR PANEL
	    m_indicatorpanel=new JPanel();
  		m_indicatorpanel.setMaximumSize(new Dimension(340,100)); 
  		m_indicatorpanel.setMinimumSize(new Dimension(340,100)); 
  		m_indicatorpanel.setPreferredSize(new Dimension(340,100));
  		m_indicatorpanel.setBorder(BorderFactory.createTitledBorder(new RoundBorder(0, 0, 0, 0, 10),(String)mapping.get("label7")));	    		  
  	    // To create a indoor/outdoor label panel that contains label and radiobutton for enable/disable
        m_indicatorpanel.setLayout(new GridLayout(2,3,5,5));

        //Create the labels for indoor and outdoor
        m_indoorlabel=new JLabel("<HTML>"+(String)mapping.get("label8")+"</HTML>");  
        m_indoorlabel.setFont(ConstantClass.T3FONT);
        m_outdoorlabel=new JLabel("<HTML>"+(String)mapping.get("label9")+"</HTML>");
        m_outdoorlabel.setFont(ConstantClass.T3FONT);
		//Create the radiobutton for indoor and outdoor
		m_indoorEnable=new JRadioButton((String)mapping.get("label10"));
		m_indoorEnable.setFont(ConstantClass.T3FONT);
		m_outdoorEnable=new JRadioButton((String)mapping.get("label10"));
		m_outdoorEnable.setFont(ConstantClass.T3FONT);
		m_indoorDisable=new JRadioButton((String)mapping.get("label11"));
		m_indoorDisable.setFont(ConstantClass.T3FONT);
		m_outdoorDisable=new JRadioButton((String)mapping.get("label11"));
		m_outdoorDisable.setFont(ConstantClass.T3FONT);	
		//Set the action command and add the listener
             
        m_indoorEnable.setActionCommand("IndoorOutdoor");	
        m_outdoorEnable.setActionCommand("IndoorOutdoor");
		m_indoorDisable.setActionCommand("IndoorOutdoor");
		m_outdoorDisable.setActionCommand("IndoorOutdoor");
		
		m_indoorEnable.addActionListener(listener);
		m_outdoorEnable.addActionListener(listener);
		m_indoorDisable.addActionListener(listener);
		m_outdoorDisable.addActionListener(listener);
		
		//Create groups for the four radiobutton
		ButtonGroup group=new ButtonGroup();
		group.add(m_indoorEnable);
		group.add(m_indoorDisable);				
		ButtonGroup group1=new ButtonGroup();
		group1.add(m_outdoorEnable);
		group1.add(m_outdoorDisable);
				
		//Add the indoor/outdoor components to the panel		
	    
		m_indicatorpanel.add(m_indoorlabel);
		m_indicatorpanel.add(m_indoorEnable);
		m_indicatorpanel.add(m_indoorDisable);
		m_indicatorpanel.add(m_outdoorlabel);
		m_indicatorpanel.add(m_outdoorEnable);
		m_indicatorpanel.add(m_outdoorDisable);	  		
  		
	   //SWING CODE FOR CREATING BUTTONS:::::::::::::::::::::::::::::::::::::::::::::BUTTON PANEL
    //create the buttons and assign listener to them
  	 m_buttonPanel=new JPanel();     		
  	 m_buttonPanel.setMaximumSize(new Dimension(340,40));
  	 m_buttonPanel.setMinimumSize(new Dimension(340,40)); 
  	 m_buttonPanel.setBorder(BorderFactory.createEmptyBorder());  	 
  	 m_buttonPanel.setLayout(new BoxLayout(m_buttonPanel, BoxLayout.X_AXIS));
  	 // This etched border replaces the empty border set a few lines above.
  	 m_buttonPanel.setBorder(new EtchedBorder());
     //Create the ok, cancel, apply and help buttons
  	 m_okButton=new JButton((String)mapping.get("label12"));
  	 m_okButton.setFont(ConstantClass.T3FONT);
  	 m_okButton.setActionCommand("OK");
  	 m_okButton.addActionListener(listener);
  	 m_cancelButton=new JButton((String)mapping.get("label13"));
  	 m_cancelButton.setFont(ConstantClass.T3FONT);
  	 m_cancelButton.setActionCommand("Cancel");
  	 m_cancelButton.addActionListener(listener);
  	 m_applyButton=new JButton((String)mapping.get("label14"));
  	 m_applyButton.setFont(ConstantClass.T3FONT);
  	 m_applyButton.setActionCommand("Apply");   	
     m_applyButton.addActionListener(listener);	 
  	 m_helpButton=new JButton((String)mapping.get("label15"));
  	 m_helpButton.setFont(ConstantClass.T3FONT);
  	 m_helpButton.setActionCommand("Help");
     m_helpButton.addActionListener(listener);	
    //Add the buttons to the button panel
  	 m_buttonPanel.add(m_helpButton);
  	 // Glue keeps Help at the left and pushes OK, Cancel and Apply to the right.
  	 m_buttonPanel.add(Box.createHorizontalGlue());
  	 m_buttonPanel.add(m_okButton);
  	 m_buttonPanel.add(Box.createHorizontalStrut(1));
  	 m_buttonPanel.add(m_cancelButton);
  	 m_buttonPanel.add(Box.createHorizontalStrut(1));
  	 m_buttonPanel.add(m_applyButton);
  	 m_buttonPanel.add(Box.createHorizontalStrut(1));
     
  	 
  	 //SWING CODE FOR MAIN PANEL::::::::::::::::::::::::::::::::::::::::::::::::::::MAIN PANEL
     //set the main panel and add other panels to it
  	 
  	 m_mainPanel=new JPanel();
  	 m_mainPanel.setMaximumSize(new Dimension(340,300));
  	 m_mainPanel.setMinimumSize(new Dimension(340,300));
     m_mainPanel.setLayout(new BoxLayout(m_mainPanel,BoxLayout.Y_AXIS));
     m_mainPanel.setBorder(BorderFactory.createEmptyBorder());
     m_mainPanel.add(Box.createVerticalStrut(4));
     m_mainPanel.add(m_buzzerPanel);
     m_mainPanel.add(Box.createVerticalStrut(2));
     m_mainPanel.add(m_indicatorpanel);
  	 m_mainPanel.add(Box.createVerticalStrut(8));
  	 m_mainPanel.add(m_buttonPanel);
     
	 //Add all the panels to the dialog and set the visibility of it to true
     s_JDialog.getContentPane().add(m_mainPanel,BorderLayout.CENTER);	 
     
     //Read the CIND details and set the slider and radio buttons from them
     
     retrieveDataFromUT();
     s_JDialog.setVisible(true);
     
     
} 


   
    /**
     * Parses the first CIND reply as buzzer,outdoor,indoor. For example, "2,1,0" splits at the
     * first comma into buzzer "2" and the rest "1,0", then into outdoor "1" and indoor "0". The
     * slider is set to 2, outdoor enable is selected and indoor disable is selected. A reply of OK
     * in any case leaves every control as it was built.
     */
    private void retrieveDataFromUT() {
	
     //This command is used to read CIND details
  	CIFManager.getCIFManager().readCINDDetails();
  	
  	
  	String strCINDResponse = "";
  	String strBuzzer = "";
  	int iBuzzerStatus = 0;
  	LogController objLogController = null;
    String strOutdoor = "";
    int iOutdoorstatus=0;
  	// Reads entry 0, so readCINDDetails is expected to have filled the response list.
  	strCINDResponse = CIFDataModelBO.getCIFDataModelBO().getCINDResponseList().get(0);
    try {
			// If getting the logger throws, the trace is printed and objLogController stays null.
			objLogController = LogController.getLogController();
		} catch (Exception e) {
			e.printStackTrace();
		}
	
  	strCINDResponse =strCINDResponse.trim();
  	if(!strCINDResponse.equalsIgnoreCase("OK")){
  		  		 		  		
  			int index = strCINDResponse.indexOf(",");
  			// With no comma, strBuzzer stays empty and parseInt fails below, and the whole reply
  			// is then treated as the remainder.
  			if(index != -1)
  			{
  				strBuzzer = strCINDResponse.substring(0,index).trim();
  				strCINDResponse = strCINDResponse.substring(index+1);
  			}
  			try
  			{
  				iBuzzerStatus = Integer.parseInt(strBuzzer);
  			}
  			catch (NumberFormatException ne)
  			{
  				// The fallback is the slider's current value, so the setValue below changes
  				// nothing.
  				iBuzzerStatus = m_volumeSlider.getValue();
  			}
  	  		// The slider model clamps values outside 0 to 3, so a reply of 5 ends at 3.
  	  		m_volumeSlider.setValue(iBuzzerStatus);  	 		
  	 
  			int index1 = strCINDResponse.indexOf(",");
  	  		if(index1 != -1){
  	  			strOutdoor = strCINDResponse.substring(0,index1).trim();
  	  			objLogController.addLogMsg("debug","info",this.getClass().getName()+":"+"Status of outdoor unit is"+strOutdoor);
  	  			strCINDResponse = strCINDResponse.substring(index1+1);
  	  			// Only "0" and "1" change the outdoor buttons; any other value leaves them as they
  	  			// are.
  	  			if(strOutdoor.equalsIgnoreCase("0")){
  	  				
					this.m_outdoorDisable.setSelected(true);
					objLogController.addLogMsg("debug","info",this.getClass().getName()+":"+"Inside the disable outdoor unit"+strOutdoor);
  	  			
  	  			}else if(strOutdoor.equalsIgnoreCase("1")){
  	  				
  	  				this.m_outdoorEnable.setSelected(true);
					
  	  			}
  	  		
  	  			
  	  		}else if (index1 == -1) {
  	  			
  	  		if (this.m_outdoorDisable.isSelected()) {
  	  			this.m_outdoorDisable.setSelected(true);
  	  			objLogController.addLogMsg("debug","info",this.getClass().getName()+":"+"Inside new code*********"+"Outdoor-Disable"+strBuzzer);
					
			} 
  	  		else{
  	  			
  	  		   this.m_outdoorEnable.setSelected(true);
  	  		  objLogController.addLogMsg("debug","info",this.getClass().getName()+":"+"Inside new code*********"+"Outdoor-Enable"+strBuzzer);

  	  		}
  	  		}
  	  		
  	  		
	  	// This is everything after the second comma, or the whole remainder if there was no second
	  	// comma.
	  	String strIndoor = strCINDResponse.trim();
	  	objLogController.addLogMsg("debug","info",this.getClass().getName()+":"+"aFTER TAKING THE STATUS FOR THE INDOOR UNIT"+strIndoor);
	  	if(!strIndoor.equals(""))
  		{
	  		if(strIndoor.equalsIgnoreCase("0")){
	  			this.m_indoorDisable.setSelected(true);
	  			objLogController.addLogMsg("debug","info",this.getClass().getName()+":"+"Inside &&&&&&&&&&&&&&&&&&&&"+strIndoor);
  	  			
  	  		}else if(strIndoor.equalsIgnoreCase("1")){
  	  			
  	  			this.m_indoorEnable.setSelected(true);
  	  		
  	  		objLogController.addLogMsg("debug","info",this.getClass().getName()+":"+"Inside &&&&&&&&&&&&&&&&&&&&"+"indoor enable"+strIndoor);
				
  	  		}
  	  		
	  		
  		}else if (strIndoor.equals("")) {
  			
  			if (this.m_indoorDisable.isSelected()) {
  				this.m_indoorDisable.setSelected(true);
  				objLogController.addLogMsg("debug","info",this.getClass().getName()+":"+"Inside new code@@@@@@@@@@@"+"indoor-Disable"+strIndoor);
  			}
  			else{
  				this.m_indoorEnable.setSelected(true);
  			objLogController.addLogMsg("debug","info",this.getClass().getName()+":"+"Inside new code@@@@@@@@@@@"+"indoor-Enable"+strIndoor);	
  			}
  			
  		}
  			
  	}

    }                          


    /**
     * Centres the dialog: on a 1920 by 1080 screen, 350 by 337 gives (785, 371) after integer
     * division.
     */
    private void setLocation(JDialog dialog)
    {
   
        Dimension dim = null;
        dim = ((Toolkit.getDefaultToolkit()).getScreenSize());
        int iscreenHeight = (int)dim.getHeight();
        int iscreenWidth = (int)dim.getWidth();
        int idialogHeight = dialog.getHeight();
        dialog.setLocation((iscreenWidth - dialog.getWidth())/2,
        		(iscreenHeight-idialogHeight)/2);
    }
  
      
    /**
     * Each trigger builds a fresh dialog and replaces the static dialog, slider and radio-button
     * references.
     */
    public void actionPerformed(ActionEvent e) {
  	init(e);
     }

}
