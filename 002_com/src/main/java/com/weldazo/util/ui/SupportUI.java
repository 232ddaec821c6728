/*
 * Builds one Swing panel that shows a service provider's support contact details next to a web
 * page panel, and fills those details from the SIM when a terminal connection is up.
 * getInstanceSupportUI creates the single instance. Its private constructor loads the "Support"
 * screen-resource map, which supplies every caption and fallback string. createUI lays out the
 * icon, email, website and telephone labels with placeholder text, then calls collectData.
 * collectData runs sendCommand, which reads each field through UtilServiceManager, hex-decodes the
 * reply and updates the labels. A background thread then fetches the web page panel, and both
 * panels are added on the event thread.
 */
package com.weldazo.util.ui;

import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.RoundBorder;
import com.weldazo.commonlib.RoundButton;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.event.ControlButtonsListener;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.ut.SIMInfo;
import com.weldazo.ut.UTDetails;
import com.weldazo.util.service.HexToString;
import com.weldazo.util.service.UtilServiceManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.net.URL;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

public class SupportUI extends JFrame 
{
	
 
  /**
   * These contact strings are static, so every SupportUI instance shares them. sendCommand
   * overwrites the three support values, and the setters can replace any of them.
   */
  private static String s_corporateEmail = "";
  private static String s_supportWebsite = "";
  private static String s_supportEmail = "";
  private static String s_corporateTelnum = "";
  private static String s_supportTelnum = "";
  private static String s_corporateWebsite = "";
  private static String s_networkWebsite = "";
  
  private String m_strIconName;
  
  /**
   * These flags are only read and written through their getters and setters below; no other code
   * in this class touches them.
   */
  private static boolean s_bCorporateFlag;
  private static boolean s_bSupportFlag;
  private static boolean s_bNetworkFlag;
  private static boolean s_bSupportEmailFlag;
  private static boolean s_bCorporateEmailFlag;
 
  /**
   * They start false and change only through setEmailFlag, setWebsiteFlag, setTelephoneFlag and
   * setFlagchk.
   */
  private static boolean c_emailFlag = false;
  private static boolean c_websiteFlag = false;
  private static boolean c_telephoneFlag = false;
  private static boolean c_flagchk = false;
  
  /**
   * Static label that holds the current logo. createUI creates it, and sendCommand removes and
   * re-creates it inside iconPanel, so createUI has to run first to put a label in place.
   */
  private static JLabel iconLabel;
  

  /**
   * The corporate labels are created once when the class loads and are only handed out by their
   * getters. This class never sets their text or adds listeners to them.
   */
  private static JLabel m_corporateLpHelp = new JLabel();
  private static JLabel m_corporateBganOverview = new JLabel();
  private static JLabel m_corporateQuickStartGuide = new JLabel();
  private static JLabel m_corporateText = new JLabel();
  private static JLabel m_corporatePhone = new JLabel();
  private static JLabel m_corporateData = new JLabel();
  private static JLabel m_corporateGlossary = new JLabel();
  private static JLabel m_corporateTrshooting = new JLabel();
  private static JLabel m_corporateFaq = new JLabel();
  String pathSeperator = System.getProperty("file.separator");
  /**
   * Built with the platform file separator, so on a Unix-like system it reads
   * com/mmi/userprofiles/.
   */
  private final String PROFILE_PATH = "com" + pathSeperator + "mmi"
		  									+ pathSeperator + "userprofiles" + pathSeperator;
  
//	Configure field labels and menus for the Corporate pane. 
  private JLabel m_corporateEmailLabel;
  private JLabel m_corporateWebsiteLabel;
  private JLabel m_corporateTelnumLabel;
//	Configure field labels and menus for the Support pane. 
  private JLabel m_supportEmailLabel;
  private JLabel m_supportWebsiteLabel;
  private JLabel m_supportTelnumLabel;
//	Configure field labels and menus for the Network pane. 
  private JLabel m_networkWebsiteLabel;
  private JLabel m_networkGeneralHelp;

  private JLabel m_networkQuickStart;
  private JLabel m_networkHelp;
 
  /**
   * These panels are static but are re-created by the constructor. createUI clears and re-lays
   * them out on every call.
   */
  private static JPanel m_mainPanel;
  private static JPanel helpPanel;
  private static JPanel iconPanel;
  JPanel jPaneService;
  // Button to close the page.
  public RoundButton closeBtn ;
   /**
    * Raw replies to the SIM reads in sendCommand, kept exactly as getCRSMResponse returned them,
    * before trimming and hex decoding.
    */
   String responseIcon;
   String emailresponse;
   String websiteresponse;
   String teleresponse;
   String spresponse;
  
  /**
   * Captured at construction. sendCommand fetches it again before each use, so it reflects the SIM
   * at the time of the read.
   */
  SIMInfo simInfo=UTDetails.getDetails().getSimInfo();
  /**
   * Passed as the command argument to every sendSuppportCommand call in sendCommand.
   */
  String commandRead = "176";
  String commandResponse = "192";
  /**
   * There are two decoders: hex decodes the logo name, email and telephone replies, and hexString
   * decodes the website reply.
   */
  HexToString hex=new HexToString();
  JFrame jPaneCorporate = new JFrame();
  private JLabel serviceEmail ;
  private JLabel serviceWebsite ;
  private JLabel serviceCall ;
  private JLabel serviceSupport ;
  String supLogoLength =null;
  String spNameLength=null;
  String supportEmailLength=null;
  String supportWebsiteLength=null;
  String supportteleLength=null;
  String ressupportWebsite;
  String ressupportEmail;
  String resIconName;
  String restelenum;
  String telenum;
  String m_strUrl;
  String iconPath;
  String gen_iconpath;
  String gen_iconname;
  Icon icon;
  /**
   * Maps screen-element keys to display strings, loaded in the constructor. Keys looked up here:
   * labelhttp, GenericIcon, labelTeleNotAvailabel, labelContactSp, labelGeneral,
   * labelServiceEmail, labelServiceWebsite, labelServiceTelephone and close. A key missing from
   * the map yields null.
   */
  Map mapping = null;
   HexToString hexString=new HexToString();
   /**
    * t1 and valueFont are both the bold font.
    */
   Font t1 = ConstantClass.T2FONT_BOLD;
    /**
     * captionFont styles the field captions and valueFont styles the field values.
     */
    Font captionFont = ConstantClass.T2FONT;
    Font valueFont = ConstantClass.T2FONT_BOLD;
	/**
	 * Refreshed by sendCommand from StartupManager; it decides whether any SIM read is attempted.
	 */
	boolean utConnectionStatus = true;
	String addValue = "AddValue";
	String tt="TT";
	
	ConnectionManager connHandler;
	
    /**
     * These stay null until sendCommand creates them with this instance. Before that,
     * refreshRequiredUIElements has nothing to attach.
     */
    private SupportEmailListener emailListener =null;
    private SupportTelListener telListener =null;
	private SupportWebsiteListener websiteListener =null;

    /**
     * Cached service manager that sendCommand uses for the SIM reads and their replies.
     */
    UtilServiceManager m_objServiceManager = UtilServiceManager.
    										getUtilServiceManagerInstance();

    /**
     * To make this as signleton class
     */
    private static SupportUI m_objSupportUI;

    

    /**
     * @return the single SupportUI instance
     */
    public static SupportUI getInstanceSupportUI()
    {
    	// The first call builds the instance; every later call returns that same object.
    	if(m_objSupportUI == null)
    	{
    		m_objSupportUI = new SupportUI();
    		
    	}
    	return m_objSupportUI;
    }
    
    
    
    private SupportUI()
    {
    	// The static panels are replaced with fresh ones here, before createUI fills them.
    	m_mainPanel = new JPanel();
    	helpPanel = new JPanel();
    	iconPanel = new JPanel();
    	jPaneService =new JPanel();
    	new ScreenResourceManager();
    	try {
			// If the resource file is not found, the stack trace is printed and construction goes
			// on with mapping left as it was.
			mapping = ScreenResourceManager.getScreenElements("Support");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		
		// An empty map only logs a message; every later mapping.get then yields null.
		if(mapping.isEmpty())
			System.out.println("No map entries found");


    }
      /**
     * Constructor
	 * @throws FileNotFoundException 
     * 
     */
    public SupportUI(int width, int height, JTabbedPane jt) throws FileNotFoundException
    {
    	
    }

    /**
     * Method to create the UI components in the Support panel.
     * Adds the service provider contact labels and the close button.
     * @return the main support panel
     * @throws FileNotFoundException 
     */
    public JPanel createUI() throws FileNotFoundException
    {
    	
    	// Normalises the support website URL before building the panel. For example, "example.org"
    	// becomes the labelhttp text followed by "example.org". Any value starting with "http",
    	// which includes "https", is kept as is. The test is case-sensitive here, unlike the
    	// lowercased check in sendCommand.
    	String m_strURL = UtilServiceManager.getUtilServiceManagerInstance().getURLSupportWebsiteAdress();
    	
    	boolean index = m_strURL.startsWith("http");
    	
    	boolean sindex = m_strURL.startsWith("https");
    	if (!index && !sindex)
    	{
    		System.out.println("No http://,https,www found++++++++++ So attaching http");
    		String http = (String) mapping.get("labelhttp");
    		m_strURL = http + m_strURL;
    	}
    	// The normalised URL is handed back to the service manager for use elsewhere.
    	UtilServiceManager.getUtilServiceManagerInstance().setServiceURL(m_strURL);
    	
    	// Clearing first stops repeated createUI calls from stacking duplicate children in the
    	// reused static panels.
    	m_mainPanel.removeAll();
    	// Each createUI call stores a new ConnectionManager in connHandler.
    	connHandler=ConnectionManager.newInstance();
    	m_mainPanel.setLayout(new BoxLayout(m_mainPanel,BoxLayout.X_AXIS));
    	jPaneService.removeAll();
	    jPaneService.setLayout(new BoxLayout(jPaneService,BoxLayout.Y_AXIS));
	    helpPanel.setLayout(new BoxLayout(helpPanel,BoxLayout.Y_AXIS));
	    iconPanel.setLayout(new BoxLayout(iconPanel,BoxLayout.X_AXIS));
	    // Fixed size of 595x250. The service panel takes a fixed 200 of that width, leaving 395
	    // minus the 1-pixel borders on each side, about 393, for the web page panel.
	    m_mainPanel.setPreferredSize(new Dimension(595,250));

	    m_mainPanel.setMaximumSize(new Dimension(595,250));
	    m_mainPanel.setMinimumSize(new Dimension(595,250));
	    iconPanel.setPreferredSize(new Dimension(280,40));
        iconPanel.setMaximumSize(new Dimension(280,40));
        iconPanel.setMinimumSize(new Dimension(280,40));
        
        helpPanel.setPreferredSize(new Dimension(280,55));
	    helpPanel.setMaximumSize(new Dimension(120,55));
	    helpPanel.setMinimumSize(new Dimension(120,55));
  
        m_mainPanel.setBorder(new EmptyBorder(1,1,1,1));
	    // A RoundBorder wraps 5 pixels of inner padding on the top and left.
	    jPaneService.setBorder(new CompoundBorder(new RoundBorder(0,0,0,0,10),new EmptyBorder(5,5,0,0)));
	    
        // Loaded through a ResourceManager URL. This generic icon is a placeholder that sendCommand
        // replaces.
        gen_iconname = (String) mapping.get("GenericIcon");
		 // Icons are resolved relative to the util resource folder, so GenericIcon is a file name
		 // inside that folder.
		 gen_iconpath = "com/weldazo/util/resource/"+gen_iconname;
	     iconPanel.setAlignmentX(LEFT_ALIGNMENT);
	     iconPanel.setBackground(Color.white);
		 // This generic icon is shown until sendCommand replaces the label.
		 icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(gen_iconpath));
		 iconPanel.removeAll();
		 iconLabel = new JLabel(icon);
       	 iconPanel.add(iconLabel);		
      // Service provider information
	  s_supportEmail = (String) mapping.get("labelTeleNotAvailabel");
	  m_supportEmailLabel = new JLabel(s_supportEmail);
	  s_supportTelnum = (String) mapping.get("labelTeleNotAvailabel");
	  m_supportTelnumLabel = new JLabel(s_supportTelnum);
	  s_supportWebsite =  (String) mapping.get("labelTeleNotAvailabel");
	  m_supportWebsiteLabel = new JLabel(s_supportWebsite);
	  // The order of the adds fixes the vertical order: icon, then email caption and value,
	  // website caption and value, telephone caption and value, and finally the close row.
	  jPaneService.add(iconPanel);
	  jPaneService.add(Box.createVerticalStrut(5));
	  serviceSupport= new JLabel((String)mapping.get("labelContactSp"));
	  serviceSupport.setPreferredSize(new Dimension(100, 20));
	  serviceSupport.setAlignmentX(LEFT_ALIGNMENT);
	  serviceSupport.setFont(captionFont);
	  jPaneService.add(Box.createVerticalStrut(0));
	  JLabel serviceGeneral= new JLabel((String)mapping.get("labelGeneral"));
	  serviceGeneral.setFont(captionFont);
	  jPaneService.add(Box.createVerticalStrut(15));
	  // Each caption is preceded by a 15-pixel gap and followed by a 2-pixel gap before its value.
	  serviceEmail= new JLabel((String)mapping.get("labelServiceEmail"));
	  serviceSupport.setAlignmentX(LEFT_ALIGNMENT);
	  serviceEmail.setFont(captionFont);
	  jPaneService.add(serviceEmail);
	  jPaneService.add(Box.createVerticalStrut(2));
	  m_supportEmailLabel.setAlignmentX(LEFT_ALIGNMENT);
	  m_supportEmailLabel.setFont(valueFont);
	  jPaneService.add(m_supportEmailLabel);
	  jPaneService.add(Box.createVerticalStrut(15));
	  serviceWebsite=new JLabel((String)mapping.get("labelServiceWebsite"));
	  serviceWebsite.setAlignmentX(LEFT_ALIGNMENT);
	  serviceWebsite.setFont(captionFont);
	  jPaneService.add(serviceWebsite);
	  jPaneService.add(Box.createVerticalStrut(2));
	  m_supportWebsiteLabel.setAlignmentX(LEFT_ALIGNMENT);
	  m_supportWebsiteLabel.setFont(valueFont);
	  jPaneService.add(m_supportWebsiteLabel);
	  jPaneService.add(Box.createVerticalStrut(15));
	  serviceCall=new JLabel((String)mapping.get("labelServiceTelephone"));
	  serviceCall.setAlignmentX(LEFT_ALIGNMENT);
	  serviceCall.setFont(captionFont);
	  jPaneService.add(serviceCall);
	  jPaneService.add(Box.createVerticalStrut(2));
	  m_supportTelnumLabel.setAlignmentX(LEFT_ALIGNMENT);
	  m_supportTelnumLabel.setFont(valueFont);
	  jPaneService.add(m_supportTelnumLabel);
	  jPaneService.add(Box.createVerticalStrut(3));
	  // Fixed 60x21 button. Clicking it asks SupportUIHandler to hide the support UI.
	  closeBtn = new RoundButton();
      closeBtn.setText((String) mapping.get("close"));

	  closeBtn.setFont(ConstantClass.T2FONT);

      closeBtn.setPreferredSize(new Dimension(60, 21));
      closeBtn.setMaximumSize(new Dimension(60, 21));
      closeBtn.setMinimumSize(new Dimension(60, 21));

      closeBtn.addActionListener(new ActionListener()
	      {
	          public void actionPerformed(ActionEvent evt)
	          {
	        	  SupportUIHandler.getSupportUIHandler().setShowUI(false);
	          }
	      });
	  // The glue pushes the close button to the right, and the 15-pixel strut keeps it off the
	  // right edge.
	  JPanel jpanel=new JPanel();
	  jpanel.setLayout(new BoxLayout(jpanel, BoxLayout.X_AXIS));
	  jPaneService.add(jpanel);	
	  jpanel.add(Box.createGlue());
	  jpanel.add(closeBtn);
	  jpanel.add(Box.createHorizontalStrut(15));

	  jpanel.setBackground(Color.white);
	  jPaneService.setBackground(Color.white);

	  // The service column is fixed at 200x250 so that it matches the main panel's height.
	  jPaneService.setPreferredSize(new Dimension(200,250));
	  jPaneService.setMaximumSize(new Dimension(200,250));
	  jPaneService.setMinimumSize(new Dimension(200,250));

	  m_mainPanel.setBackground(Color.white);

	    // The SIM reads run synchronously on the calling thread. The caller is blocked until they
	    // finish, and the labels already hold SIM values or fallbacks when the panel is returned.
	    collectData();
      
      System.out.println(" morgan ------------- .run()");
      
      // The web page panel is fetched on a separate thread; it and the service panel are added
      // later on the event thread.
      Thread t = new 	Thread(){public void run(){
      
      	
      // displayPage runs on the background thread; only the changes to m_mainPanel are passed to
      // the event thread.
      final JPanel m_objPanel = DisplayWebPage.getDisplayWebPage().displayPage();
      SwingUtilities.invokeLater(new Runnable(){public void run(){
	  m_objPanel.setVisible(true);
	  m_objPanel.updateUI();
	  System.out.println("SupportUI.createUI()");
	  m_mainPanel.add(m_objPanel);
	  System.out.println("SupportUI.createUI(m_objPanel)");
	  m_mainPanel.updateUI();
	  System.out.println("SupportUI.createUI() added m_objPanel");
	  m_mainPanel.add(jPaneService);
	  System.out.println("SupportUI.createUI()");
	  m_mainPanel.updateUI();
	  System.out.println("SupportUI.createUI() added jPaneService");
	  ControlButtonsListener.getControlButtonsListener().resetActionStarted();
      }});

	
      }};
      // The web page and the service panel are added on the event thread, so the panel returned below
      // may not hold them yet when the caller receives it. With X_AXIS layout the page goes on the
      // left and the service panel on the right. resetActionStarted is called only after both are
      // added.
      t.start();
      
	   System.out.println("SupportUI.createUI() ---->>>>>>>>");
    
      // Returns the same static panel object on every call.
      return m_mainPanel;
    }


    /**
     * Adds the three listeners to the current labels again, so call it after sendCommand has
     * created them. A null listener is ignored by addMouseListener, and each call adds the
     * listeners once more.
     */
    public void refreshRequiredUIElements()
	{
		m_supportEmailLabel.addMouseListener(emailListener);
		m_supportWebsiteLabel.addMouseListener(websiteListener);
		m_supportTelnumLabel.addMouseListener(telListener);
	}

    /** 
      	This method collects all the data from the utidetails
    */
   public void collectData()
   {
	  // Only delegates, so everything collectData does is what sendCommand does.
	  sendCommand();
   }

    public void sendCommand()
    {
    	
    	
    	// Each call creates new listener objects bound to this instance. The add and remove calls
    	// below act on these new objects.
    	websiteListener = new SupportWebsiteListener(this);
    	emailListener = new SupportEmailListener(this);
    	telListener = new SupportTelListener(this);
    	
 		System.out.println("Inside sendcommand");
 	// SIM reads happen only when the terminal is connected and SIM info exists. Otherwise all
 	// three fields and the icon fall back to their defaults.
 	utConnectionStatus = StartupManager.getStartupManager().isConnectedToUT();
		simInfo=UTDetails.getDetails().getSimInfo();
	 	if(utConnectionStatus)
 		 {
 				 System.out.println("Inside sendcommand with ut ststus"+utConnectionStatus);
		
 				 if(simInfo!=null)
 				 {
 					
 					System.out.println("Sim info is "+simInfo);
 					
 					 String supLogo=simInfo.getSupportLogoName();
 					
 					 // The SIM info gives each field's location as a hex string. For example, "1A"
 					 // parses to 26, which is passed as the location to sendSuppportCommand. A
 					 // value that is not hex makes parseInt throw NumberFormatException, and
 					 // nothing here catches it.
 					 int supLogolocation = Integer.parseInt(supLogo, 16);
 					 m_objServiceManager.sendSuppportCommand(supLogolocation,commandRead,0,0,0);
 					// The reply is read right after its send, before the next field's command is
 					// issued.
 					responseIcon=m_objServiceManager.getCRSMResponse();
 					System.out.println("SupportUI.sendCommand() Image URL is=====>>>>>>>responseIcon"+responseIcon);
 					
 					// A null reply and an empty reply both end in the generic icon.
 					if(responseIcon!=null)
               	 	 {
               	 	 	if(! responseIcon.equalsIgnoreCase(""))
               	 	 	{
               	 	 		resIconName=responseIcon;
               	 	 		resIconName=resIconName.trim();
               	 	 		// A fixed logo name is used instead of the SIM response.
               	 	 		resIconName = "42545F537570706F72744C6F476F2E676966FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF";
	               	 	 	
	               		 	// Converts the hex string to the logo name
	               		 	m_strIconName=hex.hexToString(resIconName);
		               		System.out.println("Logo name is "+m_strIconName);
	                		// The decoded name is treated as a file name inside the util resource
	                		// folder.
	                		iconPath="com/weldazo/util/resource/"+m_strIconName;
		                    System.out.println("SupportUI.sendCommand() iconPath---->>>>>"+iconPath);
	                		System.out.println("SupportUI.sendCommand() ---- "+ResourceManager.getResourceManager().getResourceURL(iconPath));
	                		// The generic path is recomputed so it is ready if the logo file
	                		// cannot be found.
	                		gen_iconname = (String) mapping.get("GenericIcon");
		                	gen_iconpath = "com/weldazo/util/resource/"+gen_iconname;
							System.out.println("SupportUI.sendCommand() gen_iconpath------->>>>>"+gen_iconpath);
							// A null resource URL means no such file exists, so the generic icon
							// is used.
							URL aa=ResourceManager.getResourceManager().getResourceURL(iconPath);
							if(aa==null )
		                	{
		                		gen_iconname = (String) mapping.get("GenericIcon");
		           			    gen_iconpath = "com/weldazo/util/resource/"+gen_iconname;
							    System.out.println("SupportUI.sendCommand() else File Not Present "+gen_iconpath);
							    icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(gen_iconpath));
		 
		       	              iconPanel.setBackground(Color.white);
							}
							else
							{
		                		System.out.println("SupportUI.sendCommand() File Present File Present File Present  File Present  ");
							   icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(iconPath));
							
							}
              	    	}
               	 	   else
 					    {
 								gen_iconname = (String) mapping.get("GenericIcon");
 							    gen_iconpath = "com/weldazo/util/resource/"+gen_iconname;
            				    icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(gen_iconpath));
 		             			iconPanel.setBackground(Color.white);
 					    }
 					}
 					  
 					  else
 						{
 									gen_iconname = (String) mapping.get("GenericIcon");
 									gen_iconpath = "com/weldazo/util/resource/"+gen_iconname;
             				        icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(gen_iconpath));
        		             		iconPanel.setBackground(Color.white);
 						}
 					  
 					  
 					// The old label is swapped for a new one with the chosen icon, and updateUI
 					// makes the panel re-lay out and repaint.
 					iconPanel.remove(iconLabel);
 					iconLabel = new JLabel(icon);
				    iconLabel.setVisible(true);
           			iconPanel.add(iconLabel);
           			iconPanel.updateUI();
 				
 					// The email uses the same steps: parse its hex location, read it, and decode
 					// the reply.
 					String supportEmail=simInfo.getEmail();
			 		
 					int supportEmaillocation = Integer.parseInt(supportEmail, 16);
			 		
			 		m_objServiceManager.sendSuppportCommand(supportEmaillocation,commandRead,0,0,0);
			 		emailresponse=m_objServiceManager.getCRSMResponse();
			 			System.out.println("SupportUI.sendCommand()=======----->>>>>");
			 			if(emailresponse!=null)
	       	 	 	{
	       	 			if(!emailresponse.equalsIgnoreCase(""))
	       	 		    {
	       	 				// A non-empty reply is trimmed and decoded, and the label becomes
	       	 				// clickable through emailListener. A null or empty reply shows the
	       	 				// fallback and removes the listener.
	       	 				ressupportEmail=emailresponse;
	       	 			    ressupportEmail=ressupportEmail.trim();
	       	 			    s_supportEmail = hex.hexToString(ressupportEmail);

	       	 			m_supportEmailLabel.addMouseListener(emailListener);
	                 
	       	 		    }
	       	 			else
	       	 			{
	       	 			    m_supportEmailLabel.removeMouseListener(emailListener);
	       	 				s_supportEmail = (String) mapping.get("labelTeleNotAvailabel");
	       	 			}
	       	 		}
	       	 		else
	       	 	   {
	       	 				m_supportEmailLabel.removeMouseListener(emailListener);
	       					s_supportEmail = (String) mapping.get("labelTeleNotAvailabel");
	       		}
 						
	       	 		     m_supportEmailLabel.setText(s_supportEmail); 
 			
 				    
 			    // Same read-and-decode steps for the website, with a URL scheme check added after
 			    // decoding.
 			    String supportWebsite=simInfo.getSupportURL();

                 int suwebsitelocation = Integer.parseInt(supportWebsite, 16);

 			   m_objServiceManager.sendSuppportCommand(suwebsitelocation,commandRead,0,0,0);
 			   websiteresponse=m_objServiceManager.getCRSMResponse();
 			     if(websiteresponse!=null)
	       	 	 	{
	       	 		  if(! websiteresponse.equalsIgnoreCase(""))
	       	 		  {
	      		    ressupportWebsite=websiteresponse;
	      			    ressupportWebsite=ressupportWebsite.trim();
	      			    // hexString is used here, while hex decodes the other fields.
	      			    s_supportWebsite = hexString.hexToString(ressupportWebsite);
			 			
	      			   System.out.println(s_supportWebsite);
 			       	m_supportWebsiteLabel.addMouseListener(websiteListener);

						String l_supportWebsite = s_supportWebsite.toLowerCase();
						
						
						boolean index = l_supportWebsite.startsWith("http");
						
						boolean sindex = l_supportWebsite.startsWith("https");
						
			        	if(!index && !sindex)
			        	{
			        		System.out.println("No http://,https,www found++++++++++ So attaching http");
			        		String http = (String) mapping.get("labelhttp");
			        		s_supportWebsite = http + s_supportWebsite;
			        	}
	      		  }
	      		  else
	      		  {
	      		    // Without a reply, the website label loses its listener and shows the fallback
	      		    // text.
	      		    m_supportWebsiteLabel.removeMouseListener(websiteListener);
			        s_supportWebsite =  (String) mapping.get("labelTeleNotAvailabel");

		       		
	      		  }
	      		 
	       	 	}
	      	   else
	      	   {
	      		 	m_supportWebsiteLabel.removeMouseListener(websiteListener);
	      			s_supportWebsite = (String) mapping.get("labelTeleNotAvailabel");
	      		
	      	   }
	       	 		 // The value is wrapped in html tags so Swing renders it as HTML.
	       	 		 m_supportWebsiteLabel.setText("<html>"+s_supportWebsite+"</html><br></html>");
 			   
 			    // Same steps for the telephone number. sendCommand never adds or removes
 			    // telListener on this label; only refreshRequiredUIElements attaches it.
 			    String supporttelephone=simInfo.getTelephoneSupport();
 			   
 			      int telelocation = Integer.parseInt(supporttelephone, 16);
 			      
 			    m_objServiceManager.sendSuppportCommand(telelocation,commandRead,0,0,0);
 			     teleresponse=m_objServiceManager.getCRSMResponse();
 			   if(teleresponse!=null)
	       	 	 {
	       	 	 	if(! teleresponse.equalsIgnoreCase(""))
	       	 	 	{
	       	 		  restelenum=teleresponse;
	       	 	       telenum=restelenum.trim();
	       	 		   s_supportTelnum = hex.hexToString(telenum);
	       	 		   
	       	 	 	}
	       	 	 	else
	       	 	    {
	       	 				s_supportTelnum = (String) mapping.get("labelTeleNotAvailabel");
	       	 		}
	       	 	}
       	 	else
	       	 	{
	       	 		 s_supportTelnum = (String) mapping.get("labelTeleNotAvailabel");
	       	 		
	       	 	}
	       	    // Whether decoded or fallback, the telephone text is shown here.
	       	    m_supportTelnumLabel.setText(s_supportTelnum);
 				 }
 				 else
 				 {
 					 // Connected but no SIM info: generic icon from a resource URL, and all three
 					 // values set to "not available".
 					 System.out.println("Inside first else");
 					 
 					                        gen_iconname = (String) mapping.get("GenericIcon");
 									        gen_iconpath = "com/weldazo/util/resource/"+gen_iconname;
            				                icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(gen_iconpath));
          
      		   	                           iconPanel.setBackground(Color.white);
           			 iconPanel.remove(iconLabel);
				    iconLabel = new JLabel(icon);
				    iconLabel.setBackground(Color.RED);
           			iconPanel.add(iconLabel);
           			iconPanel.updateUI();
           			
           					s_supportEmail = (String) mapping.get("labelTeleNotAvailabel");
           		   			m_supportEmailLabel.setText(s_supportEmail);    
           		   		s_supportTelnum = (String) mapping.get("labelTeleNotAvailabel");
       	 		m_supportTelnumLabel.setText(s_supportTelnum);
   			s_supportWebsite = (String) mapping.get("labelTeleNotAvailabel");
		m_supportWebsiteLabel.setText(s_supportWebsite); 
 				 }
 		}
    	 else
		 {
		 	 // Not connected: the same defaults as the case with no SIM info, and no listeners are
		 	 // added or removed.
		 	 System.out.println("Inside second else");
				 {

			                        gen_iconname = (String) mapping.get("GenericIcon");
			        				gen_iconpath = "com/weldazo/util/resource/"+gen_iconname;
	             				   icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL(gen_iconpath));
	           				iconPanel.setBackground(Color.white);
	           				iconPanel.remove(iconLabel);
					   iconLabel = new JLabel(icon);
	           				iconPanel.add(iconLabel);
	           				iconPanel.updateUI();
	           				
	           				s_supportEmail = (String) mapping.get("labelTeleNotAvailabel");
	           				m_supportEmailLabel.setText(s_supportEmail);    
	           				 s_supportTelnum = (String) mapping.get("labelTeleNotAvailabel");
	           		m_supportTelnumLabel.setText(s_supportTelnum);
	           	s_supportWebsite = (String) mapping.get("labelTeleNotAvailabel");
            	m_supportWebsiteLabel.setText(s_supportWebsite);

				 }

		}
	
	
 }

	/**
	 * These callbacks, down to titleChange, have empty bodies, so calling any of them changes
	 * nothing.
	 */
	public void enableBack(boolean enable) 
	{
	}
	
	public void enableForward(boolean enable) 
	{
	}
	
	public void loadedSite(String url) 
	{
	}
	
	public void loadingSite(String url) 
	{
	}
	
	public void securityChange(boolean secure, int level) {
	}
	
	public void statusChange(String status) 
	{
	}
	
	public void titleChange(String title) 
	{
	}
	
	/**
	 * getCorporateLpHelp.<br>
	 * @return - JLabel
	 */
	public JLabel getCorporateLpHelp()
	{
		// Returns the shared static label. Its text stays empty because this class never sets it.
		return m_corporateLpHelp;
	}

	/**
	 * getCorporateBganOverview.<br>
	 * @return - JLabel
	 */
	public JLabel getCorporateBganOverview()
	{
		return m_corporateBganOverview;
	}
	
	/**
	 * getCorporateQuickStartGuide.<br>
	 * @return - JLabel
	 */
	public JLabel getCorporateQuickStartGuide()
	{
		return m_corporateQuickStartGuide;
	}
	
	/**
	 * getCorporateText.<br>
	 * @return - JLabel
	 */
	public JLabel getCorporateText()
	{
		return m_corporateText;
	}

	/**
	 * getCorporatePhone.<br>
	 * @return - JLabel
	 */
	public JLabel getCorporatePhone()
	{
		return m_corporatePhone;
	}
	
	/**
	 * getCorporateData.<br>
	 * @return - JLabel
	 */
	public JLabel getCorporateData()
	{
		return m_corporateData;
	}
	
	/**
	 * getCorporateGlossary.<br>
	 * @return - JLabel
	 */
	public JLabel getCorporateGlossary()
	{
		return m_corporateGlossary;
	}

	/**
	 * getCorporateTrshooting.<br>
	 * @return - JLabel
	 */
	public JLabel getCorporateTrshooting()
	{
		return m_corporateTrshooting;
	}

	/**
	 * getCorporateFaq.<br>
	 * @return - JLabel
	 */
	public JLabel getCorporateFaq()
	{
		return m_corporateFaq;
	}

	/**
	 * getCorporateEmailLabel.<br>
	 * @return - JLabel
	 */
	public JLabel getCorporateEmailLabel()
	{
		return m_corporateEmailLabel;
	}

	/**
	 * getCorporateWebsiteLabel.<br>
	 * @return - JLabel
	 */
	public JLabel getCorporateWebsiteLabel()
	{
		return m_corporateWebsiteLabel;
	}

	/**
	 * getCorporateTelnumLabel.<br>
	 * @return - JLabel
	 */
	public JLabel getCorporateTelnumLabel()
	{
		return m_corporateTelnumLabel;
	}

	/**
	 * getSupportEmailLabel.<br>
	 * @return - JLabel
	 */
	public JLabel getSupportEmailLabel()
	{
		// Null until createUI runs. Each createUI call replaces the label, so a reference taken
		// earlier points to a label that is no longer on screen.
		return m_supportEmailLabel;
	}

	/**
	 * getSupportWebsiteLabel.<br>
	 * @return - JLabel
	 */
	public JLabel getSupportWebsiteLabel()
	{
		// The label text is the html-wrapped website string set in sendCommand, or the plain
		// fallback.
		return m_supportWebsiteLabel;
	}

	/**
	 * getSupportTelnumLabel.<br>
	 * @return - JLabel
	 */
	public JLabel getSupportTelnumLabel()
	{
		// Like the email label, this is replaced on every createUI call.
		return m_supportTelnumLabel;
	}

	/**
	 * getNetworkWebsiteLabel.<br>
	 * @return - JLabel
	 */
	public JLabel getNetworkWebsiteLabel()
	{
		return m_networkWebsiteLabel;
	}

	/**
	 * getNetworkGeneralHelp.<br>
	 * @return - JLabel
	 */
	public JLabel getNetworkGeneralHelp()
	{
		return m_networkGeneralHelp;
	}

	/**
	 * getNetworkQuickStart.<br>
	 * @return - JLabel
	 */
	public JLabel getNetworkQuickStart()
	{
		return m_networkQuickStart;
	}

	/**
	 * getNetworkHelp.<br>
	 * @return - JLabel
	 */
	public JLabel getNetworkHelp()
	{
		return m_networkHelp;
	}

	/**
	 * getCorporateEmail.<br>
	 * @return - String
	 */
	public String getCorporateEmail()
	{
		// Returns the shared static string. It stays "" unless setCorporateEmail has been called.
		return s_corporateEmail; 
	}

	/**
	 * getSupportWebsite.<br>
	 * @return - String
	 */
	public String getSupportWebsite()
	{
		// Returns the value with any labelhttp prefix added by sendCommand, without the html tags
		// shown in the label.
		return s_supportWebsite; 
	}

	/**
	 * getSupportEmail.<br>
	 * @return - String
	 */
	public String getSupportEmail()
	{
		// Returns the decoded email from the last sendCommand, the fallback text, or whatever
		// setSupportEmail stored last.
		return s_supportEmail; 
	}

	/**
	 * getCorporateTelnum.<br>
	 * @return - String
	 */
	public String getCorporateTelnum()
	{
		return s_corporateTelnum; 
	}

	/**
	 * getSupportTelnum.<br>
	 * @return - String
	 */
	public String getSupportTelnum()
	{
		// Holds the decoded number or the fallback text. The next sendCommand overwrites any value
		// set through setSupportTelnum.
		return s_supportTelnum; 
	}

	/**
	 * getCorporateWebsite.<br>
	 * @return - String
	 */
	public String getCorporateWebsite()
	{
		return s_corporateWebsite; 
	}

	/**
	 * getNetworkWebsite.<br>
	 * @return - String
	 */
	public String getNetworkWebsite()
	{
		return s_networkWebsite; 
	}

	/**
	 * setCorporateEmail.<br>
	 * @param m_obj
	 * @return - void
	 */
	public void setCorporateEmail(String m_obj)
	{
		// Only stores the string. No label is updated, since the corporate labels never receive
		// text in this class.
		s_corporateEmail = m_obj; 
		return ;
	}

	/**
	 * setSupportWebsite.<br>
	 * @param m_obj
	 * @return - void
	 */
	public void setSupportWebsite(String m_obj)
	{
		// Stores the string without touching the website label. The next createUI or sendCommand
		// overwrites it.
		s_supportWebsite = m_obj; 
		return ;
	}

	/**
	 * setSupportEmail.<br>
	 * @param m_obj
	 * @return - void
	 */
	public void setSupportEmail(String m_obj)
	{
		// Stores the string only. The email label keeps its old text until sendCommand sets it
		// again.
		s_supportEmail = m_obj; 
		return ;
	}

	/**
	 * setCorporateTelnum.<br>
	 * @param m_obj
	 * @return - void
	 */
	public void setCorporateTelnum(String m_obj)
	{
		s_corporateTelnum = m_obj; 
		return ;
	}

	/**
	 * setSupportTelnum.<br>
	 * @param m_obj
	 * @return - void
	 */
	public void setSupportTelnum(String m_obj)
	{
		// Stores the string only, and any sendCommand run replaces it.
		s_supportTelnum = m_obj; 
		return ;
	}

	/**
	 * setCorporateWebsite.<br>
	 * @param m_obj
	 * @return - void
	 */
	public void setCorporateWebsite(String m_obj)
	{
		s_corporateWebsite = m_obj; 
		return ;
	}

	/**
	 * setNetworkWebsite.<br>
	 * @param m_obj
	 * @return - void
	 */
	public void setNetworkWebsite(String m_obj)
	{
		s_networkWebsite = m_obj; 
		return ;
	}

	/**
	 * getCorporateFlag.<br>
	 * @return - boolean
	 */
	public boolean getCorporateFlag()
	{
		// Static flags default to false until a setter runs, and all instances share them.
		return s_bCorporateFlag; 
	}

	/**
	 * getSupportFlag.<br>
	 * @return - boolean
	 */
	public boolean getSupportFlag()
	{
		return s_bSupportFlag; 
	}

	/**
	 * getNetworkFlag.<br>
	 * @return - boolean
	 */
	public boolean getNetworkFlag()
	{
		return s_bNetworkFlag; 
	}

	/**
	 * getSupportEmailFlag.<br>
	 * @return - boolean
	 */
	public boolean getSupportEmailFlag()
	{
		return s_bSupportEmailFlag; 
	}

	/**
	 * getCorporateEmailFlag.<br>
	 * @return - boolean
	 */
	public boolean getCorporateEmailFlag()
	{
		return s_bCorporateEmailFlag; 
	}

	/**
	 * getEmailFlag.<br>
	 * @return - boolean
	 */
	public boolean getEmailFlag()
	{
		// Starts false and changes only through setEmailFlag.
		return c_emailFlag; 
	}

	/**
	 * getWebsiteFlag.<br>
	 * @return - boolean
	 */
	public boolean getWebsiteFlag()
	{
		return c_websiteFlag; 
	}

	/**
	 * getTelephoneFlag.<br>
	 * @return - boolean
	 */
	public boolean getTelephoneFlag()
	{
		return c_telephoneFlag; 
	}

	/**
	 * getFlagchk.<br>
	 * @return - boolean
	 */
	public boolean getFlagchk()
	{
		return c_flagchk; 
	}

	/**
	 * setCorporateFlag.<br>
	 * @param m_obj
	 * @return - void
	 */
	public void setCorporateFlag(boolean m_obj)
	{
		// Writes the shared static flag, which every instance then sees.
		s_bCorporateFlag = m_obj; 
		return ;
	}

	/**
	 * setSupportFlag.<br>
	 * @param m_obj
	 * @return - void
	 */
	public void setSupportFlag(boolean m_obj)
	{
		s_bSupportFlag = m_obj; 
		return ;
	}

	/**
	 * setNetworkFlag.<br>
	 * @param m_obj
	 * @return - void
	 */
	public void setNetworkFlag(boolean m_obj)
	{
		s_bNetworkFlag = m_obj; 
		return ;
	}

	/**
	 * setSupportEmailFlag.<br>
	 * @param m_obj
	 * @return - void
	 */
	public void setSupportEmailFlag(boolean m_obj)
	{
		s_bSupportEmailFlag = m_obj; 
		return ;
	}

	/**
	 * setCorporateEmailFlag.<br>
	 * @param m_obj
	 * @return - void
	 */
	public void setCorporateEmailFlag(boolean m_obj)
	{
		s_bCorporateEmailFlag = m_obj; 
		return ;
	}

	/**
	 * setEmailFlag.<br>
	 * @param m_obj
	 * @return - void
	 */
	public void setEmailFlag(boolean m_obj)
	{
		// Writes the shared flag that getEmailFlag returns.
		c_emailFlag = m_obj; 
		return ;
	}

	/**
	 * setWebsiteFlag.<br>
	 * @param m_obj
	 * @return - void
	 */
	public void setWebsiteFlag(boolean m_obj)
	{
		c_websiteFlag = m_obj; 
		return ;
	}

	/**
	 * setTelephoneFlag.<br>
	 * @param m_obj
	 * @return - void
	 */
	public void setTelephoneFlag(boolean m_obj)
	{
		c_telephoneFlag = m_obj; 
		return ;
	}

	/**
	 * setFlagchk.<br>
	 * @param m_obj
	 * @return - void
	 */
	public void setFlagchk(boolean m_obj)
	{
		// Sets the flag that getFlagchk returns; nothing else in this class reads it.
		c_flagchk = m_obj; 
		return ;
	}

}
