/*
 * Builds and shows a modal dialog, owned by the launch pad's main frame, with one tab holding an
 * ISDN enable/disable checkbox and a row of Help, OK and Cancel buttons. Running the action calls
 * init, which switches to the system look and feel, has createGUI build and show the dialog, and
 * then restores the earlier look and feel. createGUI takes its title and labels from the screen
 * resource map and asks CIFManager for the current interface status, which sets the checkbox
 * before the dialog appears. The dialog and checkbox sit in static fields, so the most recently
 * built ones can be reached without holding this instance.
 */
package com.weldazo.cif.ui.nera;

import com.weldazo.cif.event.ISDNOKListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class ConfigureNeraISDNScreen  extends AbstractAction
{

	private static final long serialVersionUID = 1L;
/**
 * Replaced each time createGUI runs; Cancel disposes whichever dialog is stored here when it is
 * clicked.
 */
private static JDialog s_JDialog                 = null;
  private JButton        m_HelpButton;
  private JButton        m_OkButton;
  private JButton        m_CancelButton;
  /**
   * Shared by every instance and reassigned on each build, so it always refers to the checkbox of
   * the latest dialog.
   */
  public static JCheckBox s_EnDisCheckBox;
private static ConfigureNeraISDNScreen screen = null;
/**
 * Key handed to the help broker when Help is clicked.
 */
private String m_smyAliasName = "ConfigureNeraISDNScreen";
private JPanel helpPanel;
private JPanel okPanel;
   
  
  /**
   * Builds a new instance on every call and overwrites the static screen field, so no earlier
   * instance is reused.
   */
  public static ConfigureNeraISDNScreen getScreen(){
  	screen = new ConfigureNeraISDNScreen();
  	return screen;
  }

  private ConfigureNeraISDNScreen(){    
  }
       
    
  
    
  @Override
public void actionPerformed(ActionEvent ae)
  {
	  System.err.println("-------------");
      init();  
  } 

/**
 * Any failure to switch is ignored, leaving whatever look and feel is active.
 */
private void setLookAndFeel(LookAndFeel laf) {
	try {
		UIManager.setLookAndFeel(laf);
	} catch (Exception e) {
	}
}

private void setNativeLookAndFeel() {
	try {
		UIManager
		.setLookAndFeel(UIManager
				.getSystemLookAndFeelClassName());
					
	} catch (Exception e) {
		// No error handling here.
	}
    }
     
    
   
   /**
    * The dialog is modal, so setVisible inside createGUI blocks until it closes; the earlier look
    * and feel is therefore restored only after the user leaves the dialog. It is also restored
    * when createGUI throws FileNotFoundException, because that exception is caught before the
    * restore.
    */
   public void init()
    {
      System.out.println("ConfigureNeraISDNScreen.init()");
      
     LookAndFeel defaultLookAndFeel = UIManager.getLookAndFeel();
     setNativeLookAndFeel();
      
    try
    {
      createGUI();
    }
    catch(FileNotFoundException fne)
    {
    	System.out.println(fne.toString());
    	try {
			// Writing the log can itself fail with IOException, which is only printed.
			LogController.getLogController().addLogMsg("debug", "info", this.getClass().getName()+":"+fne.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
    
	setLookAndFeel(defaultLookAndFeel);
    } 
  
  
  

  public void createGUI() throws FileNotFoundException
  {
    
    // Values read from this map: title, title1, title3, label1, label6, label7 and label8. An
    // empty map is only logged; construction carries on.
    Map mapModeElements = ScreenResourceManager.getScreenElements("ConfigureISDNScreen");
      
    if (mapModeElements.isEmpty())
    {
    System.out.println("No map entries found");
    try {
		LogController.getLogController().addLogMsg("debug", "info", this.getClass().getName()+":"+"No map entries found");
	} catch (IOException e) {
		e.printStackTrace();
	}}

	s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
	s_JDialog.setTitle((String)mapModeElements.get("title"));
    s_JDialog.setModal(true);
    s_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    s_JDialog.setResizable(false);	
    // The size must be set before setLocation, because centering reads the dialog's current width
    // and height.
    s_JDialog.setSize( new Dimension( 400,207 ));
    setLocation(s_JDialog);
 
    JPanel mainPanel = new JPanel();   
    mainPanel.setLayout( new BorderLayout());
    mainPanel.setBorder(new EmptyBorder(8,10,8,8));
        
    JPanel tabbedPanel = new JPanel();
    tabbedPanel.setLayout( new BorderLayout(0,5));
    
    JTabbedPane jTabPane = new JTabbedPane();
        
    JPanel modeTabPanel = new JPanel();
    // With a null layout, modePanel is placed by its absolute bounds below.
    modeTabPanel.setLayout( null );
    modeTabPanel.setSize( new Dimension( 380,125 ));
    
    JPanel modePanel = new JPanel();
    EtchedBorder etchedBorder = new EtchedBorder( EtchedBorder.LOWERED );
    modePanel.setBorder( new TitledBorder( etchedBorder,(String)mapModeElements.get("title3")));
    modePanel.setBounds( 8,12,350,72 );
    modePanel.setLayout( new FlowLayout( FlowLayout.LEFT ));
    modeTabPanel.add( modePanel );
    
    s_EnDisCheckBox = new JCheckBox((String)mapModeElements.get("label1") );
    s_EnDisCheckBox.setFont(ConstantClass.T3FONT);
    modePanel.add( s_EnDisCheckBox );      
    
    jTabPane.addTab("    "+(String)mapModeElements.get("title1")+"   ",modeTabPanel);
    tabbedPanel.add( jTabPane, BorderLayout.CENTER );  
    
 
    JPanel buttonPanel = new JPanel();
    buttonPanel.setPreferredSize( new Dimension( 380,40 ));
    buttonPanel.setBorder( new EtchedBorder());
    buttonPanel.setLayout( new BoxLayout( buttonPanel,BoxLayout.X_AXIS ));

    m_HelpButton = new JButton((String)mapModeElements.get("label7") );
    m_HelpButton.setFont(ConstantClass.T3FONT);
    buttonPanel.add( Box.createHorizontalStrut( 1 ));
    buttonPanel.add( m_HelpButton );
    buttonPanel.add( Box.createHorizontalGlue());
    m_HelpButton.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent ae){
		IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
		}
	});

    m_OkButton = new JButton((String)mapModeElements.get("label6") );
    m_OkButton.setFont(ConstantClass.T3FONT);
    m_OkButton.addActionListener(new ISDNOKListener());
    buttonPanel.add( m_OkButton );
    buttonPanel.add( Box.createHorizontalStrut( 1 ));

    m_CancelButton = new JButton((String)mapModeElements.get("label8"));
    m_CancelButton.setFont(ConstantClass.T3FONT);
    m_CancelButton.addActionListener( new ActionListener(){        
        public void actionPerformed( ActionEvent actionEvent ){
          // Closes the dialog without reading the checkbox.
          s_JDialog.dispose();
         }
    });

    buttonPanel.add( m_CancelButton );
    buttonPanel.add( Box.createHorizontalStrut( 1));

    mainPanel.add( tabbedPanel, BorderLayout.CENTER );
    mainPanel.add( buttonPanel, BorderLayout.SOUTH );
      
    s_JDialog.getContentPane().add( mainPanel );
    
    /* Default value loading on the screen */
    retrieveDataFromUT();
    // The status read runs first so that the interface details map read in updateUIWithDataFromUT
    // comes after it.
    updateUIWithDataFromUT();

    s_JDialog.setVisible( true );
    
  }

  private void retrieveDataFromUT()
  {
    CIFManager.getCIFManager().readEthernetInterfaceStatus();
  }

  
  private void updateUIWithDataFromUT()
  {
    // Only "0" and "1" change the checkbox; any other value leaves it as created, unselected.
    String isdnStatus = CIFManager.getCIFManager().getInterfaceDetails().get("isdn");
    if(isdnStatus.equals("0"))
    	getEnDisCheckBox().setSelected(false);
    if(isdnStatus.equals("1"))
    	getEnDisCheckBox().setSelected(true);
  }
  
  public void setLocation(JDialog jDialog){
	    Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension d = toolkit.getScreenSize();
		double screenHeight = d.getHeight();
		double screenWidth  = d.getWidth();
		int dialogHeight;
		int dialogWidth;  
		dialogHeight = jDialog.getHeight();
		dialogWidth = jDialog.getWidth();
	    // Centers the dialog on screen. Example: on a 1920x1080 screen a 400x207 dialog gets x =
	    // (1920-400)/2 = 760 and y = (1080-207)/2 = 436, since integer division drops the .5.
	    int x = ((int)screenWidth - dialogWidth) / 2;
	    int y = ((int)screenHeight - dialogHeight) / 2;
	    jDialog.setLocation(x,y);
	}
  
  public JDialog getDialog()
  {
    return s_JDialog;
  }
  
  public JCheckBox getEnDisCheckBox()
  {
    return s_EnDisCheckBox;
  }
  
}
