package com.weldazo.cnm.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.commonlib.RoundPanelUI;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows a modal dialog with an image and a connecting message built from the connection's QOS and
 * type. The dialog lives in a static field so that disposeDialog can close it from elsewhere.
 */
public class ConnectingAnimation {
	private RoundPanelUI m_mainPanel;
	private ImageIcon    m_imageIcon;
	private JLabel       m_label;
	private Map          m_hmScreenLabels;
	private JPanel       m_imagePanel;
	private JLabel       m_registerLabel;
	
	private Font                m_t3Font         = ConstantClass.T3FONT;
	
	private ConnectionInfo      m_connectionInfo = null;
	
	/**
	 * Each new instance replaces this reference, so disposeDialog and getDialog always act on the
	 * most recently created dialog.
	 */
	public static JDialog 	    m_dialog = null;

	/**
	 * The modal dialog is shown from createUI, so this constructor does not return until the
	 * dialog is hidden, for example by disposeDialog.
	 */
	public ConnectingAnimation(ConnectionInfo uiInfo ) {
		m_connectionInfo = uiInfo;
		
		// initialize user interface components
		initializeComponents();
		// create user interface
		this.createUI();
	}
	
	
	/**
	 * This method creates the components of the dialog.
	 */
	private void initializeComponents() {
		
		m_hmScreenLabels = null;
		// The labels must be loaded before createUI, which reads the title and message text from
		// them.
		this.getScreenMap();
		// Create an instance of JDialog
		m_dialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		// Create the roundpanelUI
		m_mainPanel = new RoundPanelUI(0);
		// Create the BachgroundPanel
		m_imagePanel = new JPanel();
		// Create the ImageIcon
		m_imageIcon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/gps/resource/image/Registering-popup.gif"));
		// Create the JLabel using the Imageicon
		m_label = new JLabel( m_imageIcon );
		m_registerLabel = new JLabel();		
	}
	
	/**
	 * This method lays out the dialog and shows it modally.
	 */
	public void createUI() {
		
		// Disable the resize operation
		m_dialog.setResizable(false);
		
		// Set the size of the dialog
		m_dialog.setSize(new Dimension(400, 120));
		
		// Set the Title of the dialog
		m_dialog.setTitle((String) m_hmScreenLabels.get("label1"));
		
		// Sets the Font of Heading
		m_dialog.setFont( m_t3Font );
		
		// Set The Layout
		m_mainPanel.setLayout( null );
		// With null layouts, children are placed only by setBounds. The image takes x 7 to 85 and
		// the message starts at x 91 to its right.
		m_imagePanel.setLayout( null );
		
		// Set the background
		m_imagePanel.setBackground( Color.white );
	
	    // Set the bounds of panel
		m_imagePanel.setBounds( 2, 2, 400, 120 );
		
		// Set the bounds of label
		m_label.setBounds( 7, 3, 78, 78 );
		
		// Set the Font of label
		m_label.setFont( m_t3Font );
		
	    // Add label into panel
		m_imagePanel.add( m_label );
		
		this.setTextRegisterLabel();
		
		// Set the Font of Label
		m_registerLabel.setFont( m_t3Font );
		
		// Set the Bounds of RegisterLabel
		m_registerLabel.setBounds( 91, 3, 300, 80 );
				
		// Add RegisterLabel into panel
		m_imagePanel.add( m_registerLabel );
		
		// Add imagepanel into mainpanel
		m_mainPanel.add( m_imagePanel );
		
		// Add mainpanel into content pane
		m_dialog.getContentPane().add( m_mainPanel );
		
		//set the location of the panel
		setLocation( m_dialog );
		
		//Set the defult close operation
		m_dialog.setDefaultCloseOperation( JDialog.DO_NOTHING_ON_CLOSE );
		
		// Set modality to true
		m_dialog.setModal( true );
		
		//Set visible true of dialog
		m_dialog.setVisible( true );
		
	}
	
	/**
	 * This method sets the location of the dialog
	 * to center.
	 * 
	 * @param dlg
	 */
	private void setLocation(JDialog dlg) {
		// This must run after setSize, because it centres the dialog using its current size. For
		// example, a 1280x1024 screen and a 400x120 dialog give location (440, 452).
		Dimension screenSize = null;
		Dimension dlgSize    = null;

		screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		
		int screenHeight = (int) screenSize.getHeight();
		int screenWidth  = (int) screenSize.getWidth();
		
		dlgSize          = dlg.getSize();
		int dlgHeight    = (int) dlgSize.getHeight();
		
		dlg.setLocation(( screenWidth  - dlg.getWidth()  )/2,
						( screenHeight - dlgHeight )/2);		
	}
	
	/**
	 * This method get all the labels of the screen
	 */
	private void getScreenMap(){
		
    	try{
    		// On any exception an error message is shown and the map keeps the null set before the
    		// call.
    		m_hmScreenLabels = ScreenResourceManager.getScreenElements("RegistrationAnimation");
    		
	    } catch (Exception e) {
	    	
	    	//displays error message in Message dialog
	    	MessageHandler.displayMessage("MMI_9001");
	    }
	}	
	
	/**
	 * This method set text to RegisterLabel
	 */
	private void setTextRegisterLabel() {
		
		// A key missing from the map is concatenated as the text "null".
		String requestingText=(String)m_hmScreenLabels.get("Requestinga");
		String streamingText=(String)m_hmScreenLabels.get("streaming");
		String dummyText=(String)m_hmScreenLabels.get("dummylabel"); 
		
		// A "Standard" QOS, in any case, takes precedence over the connection type. Otherwise the
		// type chooses between X-Stream, HDR and a rate-based message.
		if( m_connectionInfo.getConnectionQOS().equalsIgnoreCase("Standard") ) {		
			String standardText = (String)m_hmScreenLabels.get("standard");
			String ipDataText = (String)m_hmScreenLabels.get("ipdata");
			m_registerLabel.setText("<HTML>"+requestingText+" "+standardText+" "+ipDataText+"</HTML>"); 
		} else {
			String desiredRate=m_connectionInfo.getDesiredRate();
			if( m_connectionInfo.getConnectionType().equalsIgnoreCase( "X-Stream" ) ){
				// The trademark label is drawn bold, superscript and in a smaller font between the
				// product name and the data label.
				m_registerLabel.setText("<html><font face=Tahoma, Size=-1.1>"+requestingText+" "+(String)m_hmScreenLabels.get("bgan_x_stream")+"<font face=Tahoma, Size=-3>"+"<b>"+"<sup>"+(String)m_hmScreenLabels.get("trademark")+"</sup>"+"</b>"+"</font>"+" "+(String)m_hmScreenLabels.get("ipdata")+"</font></html>");
			} else if( m_connectionInfo.getConnectionType().equalsIgnoreCase( "HDR" ) ){
				m_registerLabel.setText("<html>"+requestingText+" "+m_connectionInfo.getTFTName()+" "+(String)m_hmScreenLabels.get("hdr") +" "+(String)m_hmScreenLabels.get("ipdata")+"</html>");
			}
			else {
				// The desired rate is inserted as returned, followed by the "kb" label.
				m_registerLabel.setText("<HTML>"+requestingText+" "+dummyText+" "+desiredRate+" "+(String)m_hmScreenLabels.get("kb")+" "+streamingText+" "+(String)m_hmScreenLabels.get("ipdata")+"</HTML>");
			}
		}
	}

	/**
	 * This is to dispose the dialog
	 */
	public static void disposeDialog(){
		// This requires that a ConnectingAnimation has been created, since m_dialog is null until
		// then.
		m_dialog.dispose();
	}
	
	/**
	 * This method returns m_dialog
	 */
	public static Object getDialog(){
		return m_dialog;
	}				
}
