/*
 * Builds and drives the antenna pointing window. The left side holds an instruction panel with the
 * register and download buttons. The right side holds a city combo box, one map per configured
 * tab, and two alignment rows for the recommended and alternative satellite. Nearly all state is
 * static: the static initializer loads the satellite properties and screen labels, then the first
 * constructor runs initializeComponents (reads the session GPS list) and createGUI (lays out and
 * shows the frame), and later constructions only show that frame again. After that, static entry
 * points keep the shared labels current: setComboBoxDetailOnMap when a city is picked,
 * updateForIGPSUnsolic when a GPS fix arrives, and setUTConnected when the terminal link changes,
 * each moving the pointer through setPointerImage.
 */
package com.weldazo.gps.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.gps.bo.GPSInfo;
import com.weldazo.gps.bo.LatLonInfo;
import com.weldazo.gps.bo.XYCoordinates;
import com.weldazo.gps.event.MapListener;
import com.weldazo.gps.model.GPSDataModel;
import com.weldazo.gps.resource.MapResourceHelper;
import com.weldazo.gps.service.DegreeFormatter;
import com.weldazo.gps.service.GPSManager;
import com.weldazo.gps.service.GPSSaveList;
import com.weldazo.gps.service.LatLongCalculation;
import com.weldazo.gps.service.MapHandler;
import com.weldazo.gps.service.MapManager;
import com.weldazo.gps.service.XandYCoordinates;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.service.SatelliteConfigurationDownloader;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

public class PointingMainUI extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * createGUI assigns a fresh PTabbedPane before adding the map panels, so the tabs end up on
	 * that later instance rather than on this initial one.
	 */
	private static PTabbedPane tabbedPane = new PTabbedPane();

	/**
	 * static reference to the map coordinates of the pointer position
	 * 
	 */
	private static int m_nXCoord = -1000;
	/**
	 * Both coordinates start at -1000; initializeComponents treats that exact pair as no position
	 * yet and only then derives one from the session latitude and longitude.
	 */
	private static int m_nYCoord = -1000;
	
	/**
	 * JLayeredPanes for the corresponding tab components. One pane for each map
	 */
	private static JLayeredPane[] m_MapLayeredPanes;

	/**
	 * JPanels for storing map information corresponding to maps of each tab
	 */
	private static JPanel[] m_MapPanel;

	/**
	 * The main JFrame- launch point of the application
	 */
    public static JFrame m_MainFrame = null;

	/**
	 * The image of the location pointer, if GPS data is present, then this shows the
	 * animating pointer, otherwise a black ball
	 */
	private static ImageIcon m_PointerAfterRegistration;
	private static ImageIcon m_Pointer;

	/**
	 * The map image
	 */
	private static ImageIcon m_MapImage;

    /**
     * Filled from the session in initializeComponents. Positions as read there: 0 latitude, 1
     * longitude, 2 nearest city, 3 and 4 first azimuth and elevation, 5 and 6 second azimuth and
     * elevation, 7 and 8 the two satellite names.
     */
    private List gpsList=new ArrayList();
	/*
	 * Labels to be displayed on various panels.
	 */
	private JLabel m_PositionLabel;
	private JLabel m_LocationLabel;
	private JLabel m_CurrentLabel;
	private JLabel m_ClickHereLabel;
	private JLabel m_SpecifyLabel;
	private JLabel m_RecommendedPointingLabel;
	private JLabel m_LocationOnMapLabel;
	/**
	 * setAlignmentDetails returns at once while this is still null, so it also marks whether
	 * initializeComponents has run.
	 */
	private static JLabel m_RecommendedLabel;
	private static JLabel m_AlternativeLabel;
	private JLabel m_AntennaAngleLabel1;
	private JLabel m_CompassDirectionLabel1;
	private static JLabel m_ClickLabel;
	private static JLabel m_AntennaAngleLabel;
	private static JLabel m_AntennaAngleValue;
	private static JLabel m_CompassDirectionLabel;
	private static JLabel m_AntennaAngleInstructionLabel;
	private static JLabel m_CompassDirectionInstructionLabel;

	/**
	 * The map image labels for each tab (maps as per the image)
	 */
	private static JLabel[] m_MapImageLabel;

	/**
	 * Labels used for the pointers of maps corresponding to each tab of the application
	 */
	public static JLabel [] m_PointerLabel;

	/**
	 * Labels for the nearest city on both the alignment panels
	 */
	private static JLabel m_NearestLabel;
	private static JLabel m_NearestCity;

	/**
	 * Labels for the elevation angle on both the alignment panels
	 */
	private static JLabel  m_AntennaAngleValue1;

	/**
	 * Labels for the - compass direction on both the alignment panels
	 */
	private static JLabel m_CompassDirectionValue;
	private static JLabel m_CompassDirectionValue1;

	private static JLabel m_NearestCityLabel;
	private static JLabel m_CityCountryLabel;
	private static JLabel m_CityCountryAddlLabel;
	private static JLabel m_date;

	/**
	 * The pointing help button, hidden at the moment
	 */
	public static JButton m_NeedInstructionButton;

	/**
	 * The register network button text
	 */
	private static String m_strRegisterNetworkButtonLabel = "";

	/**
	 * The register network button. Click of this button will request GPS information
	 */
    
	public static JButton m_RegisterNetworkButton = new JButton(m_strRegisterNetworkButtonLabel);
	public JButton initialDownloadPanel;
	
	/**
	 * Loaded in createGUI from MapResourceHelper, with the select-city placeholder inserted at
	 * index 0 to match the combo listener's index check.
	 */
	private Vector m_cityNameList=null;
    
    static DefaultComboBoxModel defaultComboBoxModel=null;

	/**
	 * JPanel for the Instruction and information panel along with the buttons
	 * on the left side of the main UI
	 */
    private JPanel m_ButtonPanel;
    private static JPanel m_MainPointingPanel;
    private static JPanel m_InstructionPanel;
    private static JPanel m_IntermediatePanel;
    private static JPanel m_InstructionLabelPanel;
    public static JPanel m_InstructionTextPanel;
    
	/*
	 * The right panel with the combo box and the map tabs
	 */
    private static JPanel m_RightPanel;
    private static RoundPanel m_AlignmentPanel;
    private static RoundPanel m_AlignmentPanel1;
    
    public static JComboBox m_ComboBox;
    
	/**
	 * The NEED INSTRUCTION button text
	 */
    private String m_strNeedInstructionButtonLabel = "";
    
	/**
	 * String for click here label
	 */
    private String m_strClickHere = " ";
    
	/*
	 * Latitude and longitude from the session GPS info
	 */
    private String m_strLatitude = "";
    private String m_strLongitude = "";

	/*
	 * Azimuth values from the session GPS info
	 */
    private String m_strAzimuth = "";
    private String m_strAzimuth1 = "";
    
    
	/*
	 * Elevation values from the session GPS info
	 */
    private String m_strElevation = "";
    private String m_strElevation1 = "";
    
	/*
	 * Nearest city values from the session GPS info
	 */
    private static String m_strNearestCityLabel = "";
    private static String m_strNearestCityName = "";
	/*
	 * Country name of the nearest city
	 */

    private static String m_strNearestCountryName = "";
	/*
	 * Recommended satellite name
	 */

    private static String m_strSat1 = "";
	/*
	 * Alternative satellite name
	 */

    private static String m_strSat2 = "";
    
    /**
     * Integer forms of the two session elevations; initializeComponents compares them to decide
     * which satellite's values fill the first alignment row.
     */
    private int m_nElevation = 0;
    private int m_nElevation1 = 0;
    
    /**
     * The font representation of the location bold
     */
    Font fontLocationBold = new Font("Tahoma", Font.BOLD, 12);

    /**
     * One listener instance is registered on every tab's map panel, and its static coordinates are
     * kept in step with the pointer position.
     */
    static MapListener mapListener = new MapListener();

	/**
	 * Selected tab
	 */
    public static int selectedTab = 0;

	/**
	 * Map dimensions
	 */
    public static int m_nMapWidth = 386;
    /**
     * These defaults are overwritten with the BaseMap image size in initializeComponents and again
     * in createGUI.
     */
    public static int m_nMapHeight = 203;
    
    /**
     * Captured once when the class loads; initializeComponents reads its GPS list and
     * setComboBoxDetailOnMap reads its UT name.
     */
    static SessionInfo session = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
    com.weldazo.security.service.SecurityManager secManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
    static MapManager mapManager = new MapManager();
    static XandYCoordinates xandyCoordinates = new XandYCoordinates();
    static XYCoordinates xyCoordinates = null;
    /**
     * Used in createGUI as a vertical offset: each map image label is placed at y = -10, lifting
     * the image 10 pixels inside its layered pane.
     */
    public static int m_nDeltaX = 10;
    
    /**
     * Temporary variable for storing the currently selected city
     */
    protected static String cityName;
    /**
     * Number of map tabs
     */
    public static int m_nNumberofTabs;
    /**
     * The boolean value which indicates whether a VALID GPS string response is received.
     */
    public static boolean gotGPSResponse = false; 
   
	/**
	 * 
	 * HashMap to hold the mapping of various UI elements.
	 */
    public static HashMap m_hmScreenLabels;
    private static MapHandler mapHandler = new MapHandler();
    /**
     * Set from the FirstTime property; createGUI keeps the initial download layout only when this
     * is true and otherwise rebuilds the instruction panel.
     */
    private static boolean m_bFirstTime = false;
    private static JButton secondDownloadPanel;
    private static JPanel downloadPanel;
	/**
	 * The satellite configuration properties
	 */
    public static Properties satelliteConfiguration = null;
    
	/**
	 * Default constructor for the GPS Pointing UI
	 */
    public PointingMainUI() {
 
    	/*
    	 * Get the properties file for satellite configuration
    	 */
      	if(m_MainFrame==null)
		{
    		// Runs only while no frame exists yet. The properties are read again through the
    		// system class loader; a missing resource gives a null stream, and the resulting
    		// exception from load is only printed.
    		String resourceName = "com/weldazo/config/SatelliteConfiguration.properties";
    		try{
    	                InputStream screenResource = ClassLoader.getSystemClassLoader().getResourceAsStream(resourceName);
    		        satelliteConfiguration = new Properties ();
    	                satelliteConfiguration.load(screenResource);
    	                screenResource.close();
                    }
    		catch (Exception e){
    		        e.printStackTrace();
    		}

    		/*
        	 * Get the properties file for screen labels
        	 */
    		getScreenMap();
			/*
	    	 * Set the look and feel
	    	 */
            setNativeLookAndFeel();
            // The combo box and register button were created during static initialization, before
            // the look and feel was changed, so updateUI makes them take the new UI delegates.
            m_ComboBox.updateUI();
            m_RegisterNetworkButton.updateUI();
            
            // Must be set before initializeComponents, which loads every pointer, map and
            // satellite image through this loader.
            classLoader = this.getClass().getClassLoader();


            /*
             * Initialize components
             */
            m_MainPointingPanel = new JPanel();
            initializeComponents();

            /*
             * Create GUI
             */
            createGUI();
        }
        
    	else
    	{
    		// The frame hides rather than disposes on close, so a later construction just shows
    		// the already built window again.
    		m_MainFrame.setVisible(true);
    	}
    }
   
    /**
     * One-shot flag set by showCityinComboBox: the next combo action event sees it, skips the map
     * update and clears it.
     */
    public static boolean fromOutside = false;
    public static boolean responseFromUT = false;

	private static ClassLoader classLoader;

	/**
	 * Runs once when the class loads, before any constructor, building the shared combo box and
	 * loading the properties and screen map that initializeComponents depends on.
	 */
	static
	{    
    	 m_ComboBox = new JComboBox();

    	 // The combo has no items yet, so -1 leaves it without a selection until createGUI
    	 // installs the city model.
    	 m_ComboBox.setSelectedIndex(-1);
         m_ComboBox.setMaximumRowCount(4);
         m_ComboBox.addActionListener(new ActionListener() {

             // Only indexes above 0 act: index 0 holds the select-city placeholder and -1 means no
             // selection, so neither moves the map.
             public void actionPerformed(ActionEvent evt) {

                 /*
                  * On selection of a city from the combo box, change the map to show the zoomed selection
                  */
                 if(m_ComboBox.getSelectedIndex()>0){
	                 cityName =(String) m_ComboBox.getSelectedItem();
	                 
	                 // A selection made by showCityinComboBox already reflects a position shown on
	                 // the map, so it only resets the flag instead of recomputing the pointer.
	                 if(!fromOutside){
	                	 setComboBoxDetailOnMap();
	                 }
	                 else{
	                	 fromOutside = !fromOutside;
	                 }
                 }               
                }
            });
         // Provisional bounds; createGUI later narrows the combo box to 120 pixels wide once it
         // sits on the right panel.
         m_ComboBox.setBounds(0,1,125,20);
    	

     	
     	 /*
    	 * Get the properties file for satellite configuration
    	 */
		String resourceName = "com/weldazo/config/SatelliteConfiguration.properties";
		try
		{
			InputStream screenResource = ClassLoader.getSystemClassLoader().getResourceAsStream(resourceName);
			satelliteConfiguration = new Properties ();
			satelliteConfiguration.load(screenResource);
			screenResource.close();
		}
		catch (Exception e){
				e.printStackTrace();
		}
		
		getScreenMap();	
    }
    /**
	 * This method initialize the components 
	 */
    public void initializeComponents()
    {
    	
    	// The FirstTime key must exist in the loaded properties; only the exact string true
    	// selects the first-time layout.
    	if(satelliteConfiguration.get("FirstTime").equals("true")){
    		m_bFirstTime = true;
    		System.err.println("Firsttime is true");
    	}
    	else{
    		System.err.println("Firsttime is false");
    		m_bFirstTime = false;
    	}
    	
        /*
         * Get the number of tabs and initialize images.
         */
        m_nNumberofTabs =new Integer(satelliteConfiguration.get("NumberofTabs").toString()).intValue();
        // The plain ball is used before a GPS response and the animated ball after one; the base
        // map image also sets the map dimensions used for every tab.
        m_Pointer = new ImageIcon(classLoader.getResource("com/weldazo/gps/resource/image/Black_ball.gif"));
        m_PointerAfterRegistration = new ImageIcon(classLoader.getResource("com/weldazo/gps/resource/image/Black_ball_animated.gif"));
        m_MapImage = new ImageIcon(classLoader.getResource("com/weldazo/gps/resource/image/BaseMap.png"));
        // Each index i is one tab: its layered pane, the panel that hosts it, its map image label
        // and its pointer label, so all four arrays share length m_nNumberofTabs.
        m_MapLayeredPanes = new JLayeredPane[m_nNumberofTabs];
        m_MapPanel = new JPanel[m_nNumberofTabs];
        m_MapImageLabel = new JLabel[m_nNumberofTabs];
        m_PointerLabel = new JLabel[m_nNumberofTabs];

      /*
       * Instantiate JLayeredPanes and image labels
       */
	      for(int i=0; i<m_nNumberofTabs; i++)
	      {
	         m_MapLayeredPanes[i] = new JLayeredPane();
	         m_MapPanel[i] = new JPanel();
	         m_MapImageLabel[i] = new JLabel(m_MapImage);
	
	         // The icon chosen here reflects gotGPSResponse at build time; setPointerImage,
	         // setUTConnected and updateForIGPSUnsolic swap it later.
	         if(gotGPSResponse)
	         {
	         	m_PointerLabel[i] = new JLabel(m_PointerAfterRegistration);
	         }
	         else
	         {
	         	m_PointerLabel[i] = new JLabel(m_Pointer);
	         }
	
	         m_MapPanel[i].addMouseListener(mapListener);
	      }
      
        m_IntermediatePanel = new JPanel();
        m_InstructionPanel = new JPanel ();
        m_InstructionLabelPanel = new JPanel ();
        m_InstructionTextPanel = new JPanel ();
        m_RightPanel = new JPanel();
        m_ButtonPanel = new JPanel();
        m_AlignmentPanel = new RoundPanel(Color.white);
        m_AlignmentPanel1 = new RoundPanel(Color.white);

        /*
         * Instantiate labels for UI elements
         */
        m_nMapHeight = m_MapImage.getIconHeight();
        m_nMapWidth = m_MapImage.getIconWidth();
        // Every key read from m_hmScreenLabels must be present, since toString is called on the
        // lookup result.
        m_LocationLabel = new JLabel(m_hmScreenLabels.get("mainPointingLocationLabel").toString());
        m_PositionLabel = new JLabel(m_hmScreenLabels.get("mainPointingPositionLabel").toString());
        m_CurrentLabel = new JLabel(m_hmScreenLabels.get("mainPointingCurrentLabel").toString());
        m_ClickHereLabel=new JLabel(m_hmScreenLabels.get("mainPointingClickHere").toString());
        m_strClickHere=m_hmScreenLabels.get("mainPointingClickLabel").toString();
        // The click label text is wrapped in HTML so Swing renders it underlined.
        m_strClickHere="<html><u>"+m_strClickHere+"</u></html>";
        m_ClickLabel=new JLabel(m_strClickHere);
        m_SpecifyLabel=new JLabel(m_hmScreenLabels.get("mainPointingSpecifyLabel").toString());
        m_NearestLabel=new JLabel(m_hmScreenLabels.get("mainPointingNearestLabel").toString());
        m_RecommendedPointingLabel = new JLabel(m_hmScreenLabels.get("mainPointingRecommendedPointingLabel").toString());
        m_LocationOnMapLabel=new JLabel(m_hmScreenLabels.get("mainPointingLocationOnMapLabel").toString());
        m_RecommendedLabel = new JLabel();
        m_AlternativeLabel=new JLabel();
        /*
         *Alignment panel labels 
        */
        m_AntennaAngleLabel = new JLabel(m_hmScreenLabels.get("mainPointingAntennaAngleLabel").toString());
        m_CompassDirectionLabel = new JLabel(m_hmScreenLabels.get("mainPointingCompassDirectionLabel").toString());
        // The second alignment row and the instruction labels reuse the same screen text keys as
        // the first row.
        m_AntennaAngleLabel1 = new JLabel(m_hmScreenLabels.get("mainPointingAntennaAngleLabel").toString());
        m_CompassDirectionLabel1 =new JLabel(m_hmScreenLabels.get("mainPointingCompassDirectionLabel").toString());
        m_AntennaAngleInstructionLabel = new JLabel(m_hmScreenLabels.get("mainPointingAntennaAngleLabel").toString());
        m_CompassDirectionInstructionLabel = new JLabel(m_hmScreenLabels.get("mainPointingCompassDirectionLabel").toString());
        
        /*
         * Get the button labels
         */
        m_strNeedInstructionButtonLabel = m_hmScreenLabels.get("mainPointingstrNeedInstructionButtonLabel").toString();
        m_strRegisterNetworkButtonLabel = m_hmScreenLabels.get("mainPointingstrRegisterNetworkButtonLabel").toString();
        
        /*
         * Fetch data list from session.It is the list stored at the time of login 
         */
         gpsList = session.getGPSInfoList();
 
         /*
          * Extract the data from session
          */ 

         if(gpsList.size()>0)
  	      m_strLatitude = (String)gpsList.get(0);
       
         // Each guard reads an index only when the list is long enough. A five-entry list, for
         // example, fills latitude, longitude, city, first azimuth and first elevation, leaves the
         // second pair empty with m_nElevation1 at 0, and gives sat1 the out-of-coverage text.
         if(gpsList.size()>1)
  	      m_strLongitude = (String)gpsList.get(1);
     
         if(gpsList.size()>3)
  	      m_strAzimuth = (String)gpsList.get(3);
         
         if(gpsList.size()>5)
  	      m_strAzimuth1 = (String)gpsList.get(5);
         
         if(gpsList.size()>4){
  	      m_strElevation = (String)gpsList.get(4);
  	      // parseInt throws NumberFormatException if the session holds a non-numeric elevation.
  	      m_nElevation = Integer.parseInt(m_strElevation);
         }
         
         if(gpsList.size()>6){
  	      m_strElevation1 = (String)gpsList.get(6);
  	      m_nElevation1 = Integer.parseInt(m_strElevation1);
         }

         
         // Fewer than eight entries means no satellite names were supplied, so the first row shows
         // the out-of-coverage message; createGUI later hides the second row when it sees this
         // text.
         if(gpsList.size()>7){
        //In case of Out of coverage, no message returned w.r.t. SAT-1 & SAT-2  
        //Hence need to check the size
         m_strSat1 =gpsList.get(7).toString();
        } 
         else
        	{
        	 m_strSat1 =(String)m_hmScreenLabels.get("OutofCoverageMsg");
        	}
         m_RecommendedLabel.setText(m_strSat1);
         
         if(gpsList.size()>8){
        //In case of Out of coverage, no message returned w.r.t. SAT-1 & SAT-2  
        //Hence need to check the size
         m_strSat2 =gpsList.get(8).toString();
         }
         // m_strSat2 stays empty unless a ninth entry was supplied.
         m_AlternativeLabel.setText(m_strSat2);
         
        if(gpsList.size()>2){
        m_strNearestCityName = gpsList.get(2).toString();
        }
		System.out.println(m_strNearestCityName);
        /*
         * Store the values in LatLonInfo bean, so that we can access it outside this class 
         */
         
        LatLonInfo latLonInfo = new LatLonInfo(m_strLatitude,m_strLongitude,
      		  m_strAzimuth,m_strAzimuth1,m_strElevation,m_strElevation1,m_strNearestCityName);

        String compassReading ="";
        String compassReading1 ="";

        // Compass readings are taken from the raw azimuth strings before those strings are
        // decorated below.
        compassReading = ImageParser.getCompassReading(m_strAzimuth);

        compassReading1 = ImageParser.getCompassReading(m_strAzimuth1);

        // The satellite with the higher elevation fills the first row. With elevations 35 and 20
        // this branch runs and the first row gets 35 with the index-3 azimuth; with equal
        // elevations the else branch runs and the second pair comes first.
        if(m_nElevation >m_nElevation1)
    	{
        /*
         * Initialize, set the values on the labels and also change the colors of the angle 
         * and the direction labels
         */
    		String angle =" ";

    		String compass = " ";
            m_AntennaAngleValue = new JLabel(m_strElevation);
            m_AntennaAngleValue.setBounds(197,-1,80,19);
            // Blue (65,120,160) marks values from the first session pair and green (69,141,80)
            // those from the second, so a swapped row keeps the colour of its source.
            m_AntennaAngleValue.setForeground(new Color(65,120,160));
            angle = m_AntennaAngleValue.getText();

            // DegreeFormatter.convert writes back into the label, so the label text is read again
            // and wrapped in HTML afterwards.
            DegreeFormatter.convert(m_AntennaAngleValue,angle,false);
            m_AntennaAngleValue.setText("<html><FONT FACE=\"TAHOMA\" SIZE=2></FONT>"+m_AntennaAngleValue.getText()+"</html>");
            
            m_AntennaAngleValue1 = new JLabel(m_strElevation1);
            m_AntennaAngleValue1.setForeground(new Color(69,141,80));
            
            angle = m_AntennaAngleValue1.getText();
            DegreeFormatter.convert(m_AntennaAngleValue1,angle,false);
            m_AntennaAngleValue1.setText("<html><FONT FACE=\"TAHOMA\" SIZE=2></FONT>"+m_AntennaAngleValue1.getText()+"</html>");
            
            if(compassReading !="")
             {
             // The azimuth becomes the compass reading followed by the number in brackets, e.g.
             // reading R with azimuth 150 gives R (150).
             m_strAzimuth = compassReading+" ("+m_strAzimuth+")";
             }
             m_CompassDirectionValue = new JLabel(m_strAzimuth);
             // Only first-row values get explicit bounds here; the second-row value labels are
             // positioned in createGUI.
             m_CompassDirectionValue.setBounds(323,-1,100,18);
             m_CompassDirectionValue.setForeground(new Color(65,120,160));
            
             compass = m_CompassDirectionValue.getText();
	         DegreeFormatter.convert(m_CompassDirectionValue,compass,true);
	         m_CompassDirectionValue.setText("<html><FONT FACE=\"TAHOMA\" SIZE=2></FONT>"+m_CompassDirectionValue.getText()+"</html>");
	         
            if(compassReading1 !="")
             {
             m_strAzimuth1 = compassReading1+" ("+m_strAzimuth1+")";
             }
             m_CompassDirectionValue1 = new JLabel(m_strAzimuth1);
             m_CompassDirectionValue1.setForeground(new Color(69,141,80));
            
             compass = m_CompassDirectionValue1.getText();
	         DegreeFormatter.convert(m_CompassDirectionValue1,compass,true); 
	         m_CompassDirectionValue1.setText("<html><FONT FACE=\"TAHOMA\" SIZE=2></FONT>"+m_CompassDirectionValue1.getText()+"</html>"); 
            
    	 }
        else{
            /*
             * initialize, set the values, change the color of the angle and the direction labels
             */
        	String angle = " ";
	   		String compass = " ";
	        // The second pair has the higher or equal elevation, so its elevation and azimuth move
	        // into the first-row labels, keeping their green colour, and the first pair moves to
	        // the second row in blue.
	        m_AntennaAngleValue = new JLabel(m_strElevation1);
	        m_AntennaAngleValue.setBounds(197,-1,80,19);
	        m_AntennaAngleValue.setForeground(new Color(69,141,80));
	        
	        angle = m_AntennaAngleValue.getText();
	        // Empty strings are passed over the formatter and only wrapped in HTML.
	        if(angle !="")
	        {
	        DegreeFormatter.convert(m_AntennaAngleValue,angle,false);

	        }
	        m_AntennaAngleValue.setText("<html><FONT FACE=\"TAHOMA\" SIZE=2></FONT>"+m_AntennaAngleValue.getText()+"</html>");
	        
	        m_AntennaAngleValue1 = new JLabel(m_strElevation);
	        m_AntennaAngleValue1.setForeground(new Color(65,120,160));
	        
	        angle = m_AntennaAngleValue1.getText();
	        if(angle !="")
	        {
            DegreeFormatter.convert(m_AntennaAngleValue1,angle,false);

	        }
	        m_AntennaAngleValue1.setText("<html><FONT FACE=\"TAHOMA\" SIZE=2></FONT>"+m_AntennaAngleValue1.getText()+"</html>");
	       
	       if(compassReading1 !="")
	        {
	        m_strAzimuth1 = compassReading1+" ("+m_strAzimuth1+")";
	        }
	        m_CompassDirectionValue = new JLabel(m_strAzimuth1);
	        m_CompassDirectionValue.setForeground(new Color(69,141,80));
	        m_CompassDirectionValue.setBounds(323,-1,100,18);
	        
	        compass = m_CompassDirectionValue.getText();
	        if(!"".equals(compass))
	        {
	        DegreeFormatter.convert(m_CompassDirectionValue,compass,true);

	        }
	        m_CompassDirectionValue.setText("<html><FONT FACE=\"TAHOMA\" SIZE=2></FONT>"+m_CompassDirectionValue.getText()+"</html>");
	        
	        if(compassReading !="")
	        {
	        m_strAzimuth = compassReading+" ("+m_strAzimuth+")";
	        }
	        m_CompassDirectionValue1 = new JLabel(m_strAzimuth);
	        m_CompassDirectionValue1.setForeground(new Color(65,120,160));
	        
	        compass = m_CompassDirectionValue1.getText();
	        if(!"".equals(compass))
	        {
	        DegreeFormatter.convert(m_CompassDirectionValue1,compass,true);
	        }
	        m_CompassDirectionValue1.setText("<html><FONT FACE=\"TAHOMA\" SIZE=2></FONT>"+m_CompassDirectionValue1.getText()+"</html>");
	   
        }

       
    	/**
    	 * Case when azimuth and elevation = -20 indicates out of range condition
         */
        
        if((m_strElevation).equals("-20") && (m_strElevation1).equals("-20"))
        {
        	// Both elevations equal to -20 replace the first-row values with None and the
        	// out-of-coverage message; an empty elevation string does not match, so a short list
        	// skips this branch.
        	setOutOfRangeAlignmentDetails();
        }

	      // The session position is converted only while the sentinel is still in place, so
	      // coordinates already set by updateForIGPSUnsolic are kept.
	      if(m_nXCoord == -1000 && m_nYCoord == -1000)

	      {
	    	    xyCoordinates = xandyCoordinates.getXYCoordinates(m_strLatitude,m_strLongitude);
	    	    
			    m_nXCoord = xyCoordinates.getXCord();
			    
	            m_nYCoord = xyCoordinates.getYCord();
	       }

		/**
           * Reset the static mouse listener coordinates
           *
           */
	    MapListener.setYCoord(m_nYCoord);
        // The map listener's coordinates are set to the same point as the pointer so later clicks
        // start from the shown position.
        MapListener.setXCoord(m_nXCoord);
    }

    
    
    
     
    /**
     * Lays out and shows the window from the values prepared by initializeComponents, which must
     * have run first: left instruction panel, per-tab maps with pointer and satellite markers,
     * alignment rows, tab selection by date, city combo model, then the frame.
     */
    public void createGUI()
    {
     //Initialize JLayeredPane        
     m_nMapWidth = m_MapImage.getIconWidth();
     m_nMapHeight = m_MapImage.getIconHeight();

     for(int i=0; i<m_nNumberofTabs; i++)
     {
         m_MapImageLabel[i].setMaximumSize(new Dimension(m_nMapWidth,m_nMapHeight));
         m_MapImageLabel[i].setMinimumSize(new Dimension(m_nMapWidth,m_nMapHeight));
         m_MapImageLabel[i].setSize(new Dimension(m_nMapWidth,m_nMapHeight));
         // The map panel is 22 pixels shorter than the image and the image is lifted by m_nDeltaX,
         // so part of the image is cut off at the bottom of each tab.
         m_MapImageLabel[i].setLocation(0,-m_nDeltaX);
         m_MapPanel[i].setLayout(new BoxLayout(m_MapPanel[i],BoxLayout.X_AXIS));
         m_MapPanel[i].setPreferredSize(new Dimension(m_nMapWidth, m_nMapHeight-22));
         m_MapPanel[i].setMaximumSize(new Dimension(m_nMapWidth, m_nMapHeight-22));
         m_MapPanel[i].setMinimumSize(new Dimension(m_nMapWidth, m_nMapHeight-22));
     }

     m_MainPointingPanel.setLayout(new BoxLayout(m_MainPointingPanel,BoxLayout.X_AXIS));
     m_MainPointingPanel.setBackground(Color.white);
     // Fixed 620 by 257 size; the instruction panel (207) plus strut (9) plus right panel (392)
     // fills the width along the horizontal box layout, with 12 pixels to spare.
     m_MainPointingPanel.setSize(new Dimension(620,257));
     m_MainPointingPanel.setPreferredSize(new Dimension(620,257));
     m_MainPointingPanel.setMinimumSize(new Dimension(620,257));
     m_MainPointingPanel.setMaximumSize(new Dimension(620,257));
     
     // Panels with a null layout show a child only where its setBounds places it, which is why
     // every label below gets explicit bounds.
     m_InstructionPanel.setLayout(null);
     m_InstructionPanel.setBackground(Color.white);
     m_InstructionPanel.setPreferredSize(new Dimension(207,257));
     m_InstructionPanel.setMaximumSize(new Dimension(207,257));

     EmptyBorder emptyBorder = new EmptyBorder(4,8,3,8);
     CompoundBorder cmpBorder = new CompoundBorder(new com.weldazo.commonlib.RoundBorder(0,0,0,0,10), emptyBorder);
     m_InstructionPanel.setBorder(cmpBorder);

     m_IntermediatePanel.setLayout(null);
     m_IntermediatePanel.setBackground(Color.white);
     m_IntermediatePanel.setPreferredSize(new Dimension(207,257));
     m_IntermediatePanel.setMaximumSize(new Dimension(207,257));
     
     Font fontLocationBold = new Font("Tahoma", Font.BOLD, 12);
     m_LocationLabel.setFont(fontLocationBold);
     m_PositionLabel.setFont(fontLocationBold);
   
     m_InstructionLabelPanel.setLayout(new BoxLayout(m_InstructionLabelPanel,BoxLayout.Y_AXIS));
     m_InstructionLabelPanel.setBackground(Color.white);
     m_InstructionLabelPanel.setPreferredSize(new Dimension(207,30));
     m_InstructionLabelPanel.setMaximumSize(new Dimension(207,30));
      
     m_LocationLabel.setBounds(10, 20, 207, 20);
     m_InstructionLabelPanel.add(m_LocationLabel);
     m_InstructionPanel.setBounds(10, 10, 20, 20);
     
     //aded one more lable for change of position color
     m_PositionLabel.setVisible(false);
     // Added hidden, so the location label is the only one visible in the label panel.
     m_InstructionLabelPanel.add(m_PositionLabel);
     
     m_InstructionTextPanel.setLayout(null);
     m_InstructionTextPanel.setBackground(Color.white);
     emptyBorder = new EmptyBorder(2,4,4,4);
     cmpBorder = new CompoundBorder(new com.weldazo.commonlib.RoundBorder(0,0,0,0,10), emptyBorder);
     m_InstructionTextPanel.setBorder(emptyBorder);
     
     Font fontPlain = new Font("Tahoma", Font.PLAIN, 12);
 
     m_CurrentLabel.setFont(fontPlain);
     m_CurrentLabel.setBounds(0, 0, 200, 20);
     m_RecommendedPointingLabel.setFont(fontPlain);
     m_RecommendedPointingLabel.setBounds(0, 0, 200, 20);
     // These hidden labels still receive text from setAlignmentDetails, which writes the
     // instruction antenna and compass labels on every update.
     m_RecommendedPointingLabel.setVisible(false);
     m_ClickLabel.setFont(fontPlain);
     m_ClickLabel.setBounds(0, 15, 150, 20);
     m_ClickHereLabel.setFont(fontPlain);
     m_ClickHereLabel.setBounds(70, 15, 110, 20);
     m_LocationOnMapLabel.setFont(fontPlain);
     m_LocationOnMapLabel.setBounds(0,15,200,20);
     m_LocationOnMapLabel.setVisible(false);
     m_SpecifyLabel.setFont(fontPlain);
     m_SpecifyLabel.setBounds(0, 30, 200, 20);
     m_NearestLabel.setFont(fontPlain);
     m_AntennaAngleInstructionLabel.setFont(fontPlain);
     m_AntennaAngleInstructionLabel.setBounds(0, 40, 200, 20);
     m_CompassDirectionInstructionLabel.setFont(fontPlain);
     m_CompassDirectionInstructionLabel.setBounds(0, 60, 200, 20);
     
     m_InstructionTextPanel.add(m_CurrentLabel);
     m_InstructionTextPanel.add(m_RecommendedPointingLabel);
     m_InstructionTextPanel.add(m_ClickLabel);
     m_InstructionTextPanel.add(m_ClickHereLabel);
     m_InstructionTextPanel.add(m_LocationOnMapLabel);
     m_InstructionTextPanel.add(m_SpecifyLabel);
     m_InstructionTextPanel.add(m_AntennaAngleInstructionLabel);
     m_AntennaAngleInstructionLabel.setVisible(false);
     m_InstructionTextPanel.add(m_CompassDirectionInstructionLabel);
     m_CompassDirectionInstructionLabel.setVisible(false);
     // The nearest-city caption is the screen text with a colon appended.
     m_NearestCityLabel = new JLabel(m_NearestLabel.getText()+":");
     m_NearestCityLabel.setFont(fontPlain);
     m_NearestCityLabel.setBounds(0, 60, 200, 26);
     m_InstructionTextPanel.add(m_NearestCityLabel);

     // A blank city shows N/A; otherwise a trailing comma and space is added, e.g. Paris becomes
     // Paris, ahead of the country label placed beneath it.
     if("".equals(m_strNearestCityName.trim())){

     m_strNearestCityLabel = "N/A";
     }
     else{

     m_strNearestCityLabel = m_strNearestCityName+", ";
     }

     String cityNameLabel = m_strNearestCityLabel;

     String cityNameAddl = m_strNearestCountryName;

     m_CityCountryLabel = new JLabel(cityNameLabel);
     m_CityCountryAddlLabel = new JLabel(cityNameAddl);
     m_CityCountryAddlLabel.setFont(fontLocationBold);
     // Country label sits 15 pixels below the city label, both starting at x 75.
     m_CityCountryAddlLabel.setBounds(75, 75, 200, 26);
     
     m_InstructionTextPanel.add(m_CityCountryAddlLabel);
     m_CityCountryLabel.setFont(fontLocationBold);
     m_CityCountryLabel.setBounds(75, 60, 200, 26);
     
     m_InstructionTextPanel.add(m_CityCountryLabel);
     m_date = new JLabel(" ");
     m_date.setFont(fontPlain);


     m_ButtonPanel.setLayout(null);
     m_ButtonPanel.setBackground(Color.white);
     m_ButtonPanel.setSize(207,40);
     emptyBorder = new EmptyBorder(0,0,0,0);
     cmpBorder = new CompoundBorder(new com.weldazo.commonlib.RoundBorder(0,0,0,0,10), emptyBorder);
     m_ButtonPanel.setBorder(emptyBorder);
           

     // Built and positioned but set invisible.
     m_NeedInstructionButton = new RightDeltaButton(m_strNeedInstructionButtonLabel,28);
     m_NeedInstructionButton.setBounds(8, 40, 171, 19);
     m_NeedInstructionButton.setVisible(false);
     // These bounds are replaced at the end of the download panel setup, where the button moves to
     // y 35.
     m_RegisterNetworkButton.setBounds(8, 65, 180,23);
     m_RegisterNetworkButton.setText(m_strRegisterNetworkButtonLabel);
     m_RegisterNetworkButton.setFont(ConstantClass.T2FONT);
    
     // A mouse listener fires even when the button is disabled, so the handler checks isEnabled
     // itself; setUTConnected toggles that state.
     m_RegisterNetworkButton.addMouseListener(new MouseAdapter()
     {
     	public void mouseClicked(MouseEvent e)
     	{
     		//Check if the button is disabled ...if it is then just return
     		JButton source=(JButton)e.getSource();
     		
     		if(!source.isEnabled())
     			return;
     		
     		// Asks GPSManager for GPS information, then recomputes the shared xyCoordinates from
     		// the current GPSDataModel values; the pointer itself is moved by
     		// updateForIGPSUnsolic.
     		GPSManager.getManager().getGPSInformation();

     		xyCoordinates = xandyCoordinates.getXYCoordinates(GPSDataModel.getGPSDataModel().getLatitude(),
     				GPSDataModel.getGPSDataModel().getLongitude());
     	}
     });
 
      downloadPanel = new JPanel();
      downloadPanel = new RoundPanel(Color.WHITE);
      
       downloadPanel.setLayout(null);
       downloadPanel.setBounds(10,62,180,120);
       
       // numberofLabels screen texts keyed middleLabel0 upward are stacked 15 pixels apart: label
       // i sits at y = 2 + 15i, so the third label (i = 2) is at 32.
       int numberofLabels=new Integer(m_hmScreenLabels.get("numberofLabels").toString()).intValue();
       
       
       JLabel[] labels = new JLabel[numberofLabels];
       
       for(int i=0;i<numberofLabels;i++){
    	   labels[i] = new JLabel(m_hmScreenLabels.get("middleLabel"+i).toString());
    	   labels[i].setBounds(5,2+(i*15),170,20);
    	   labels[i].setFont(ConstantClass.T2FONT);
    	   labels[i].setHorizontalAlignment(SwingConstants.CENTER);
    	   downloadPanel.add(labels[i]);
       }
     
       
       // A JButton with a null layout acts as a clickable panel carrying three centred text
       // labels.
       initialDownloadPanel = new JButton();
       initialDownloadPanel.setLayout(null);
       initialDownloadPanel.setBounds(10,65,180,60);
       
       

		// One adapter serves both download buttons, so both trigger the same download.
		MouseAdapter downloadAdapter=new MouseAdapter()
		{
			int myCursor=Cursor.HAND_CURSOR;
			
			public void mouseClicked(MouseEvent e)
			{
				// The wait cursor is applied to the clicked component and the launch pad frame,
				// then both return to the default after the downloader's constructor has returned.
				myCursor=Cursor.WAIT_CURSOR;
				e.getComponent().setCursor(new Cursor(myCursor));
				
				//only changing cursor on LaunchPadUI
				LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(myCursor);
			
				new SatelliteConfigurationDownloader();
				
				//changing the cursor back
				myCursor=Cursor.HAND_CURSOR;
				LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(Cursor.DEFAULT_CURSOR);
				e.getComponent().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
			
		};
		initialDownloadPanel.addMouseListener(downloadAdapter);
       
       // Shows the same initialLabel3 text as the third line inside initialDownloadPanel.
       secondDownloadPanel= new JButton(m_hmScreenLabels.get("initialLabel3").toString());
       secondDownloadPanel.setBounds(10, 190, 180,23);
       secondDownloadPanel.addMouseListener(downloadAdapter);

       secondDownloadPanel.setFont(ConstantClass.T2FONT);
       secondDownloadPanel.setMargin(new Insets(0,0,0,0));
       
       
      JLabel changeOfcoverage=new JLabel (m_hmScreenLabels.get("initialLabel1").toString());
      
      JLabel importantInformation=new JLabel(m_hmScreenLabels.get("initialLabel2").toString());
      
      JLabel downloadDates=new JLabel(m_hmScreenLabels.get("initialLabel3").toString());
      
       changeOfcoverage.setBounds(5,2,170,20);
       importantInformation.setBounds(5,17,170,20);
       downloadDates.setBounds(5,32,170,20);
       
       changeOfcoverage.setFont(ConstantClass.T2FONT);
       importantInformation.setFont(ConstantClass.T2FONT);
       downloadDates.setFont(ConstantClass.T2FONT);
       
       changeOfcoverage.setHorizontalAlignment(SwingConstants.CENTER);
       importantInformation.setHorizontalAlignment(SwingConstants.CENTER);
       downloadDates.setHorizontalAlignment(SwingConstants.CENTER);
       
       initialDownloadPanel.add(changeOfcoverage);
       initialDownloadPanel.add(importantInformation);
       initialDownloadPanel.add(downloadDates);
       
       // Final positions for the first-time layout; the register button is placed above the
       // download panel.
       m_InstructionLabelPanel.setBounds(5, 10, 180, 20);
       m_RegisterNetworkButton.setBounds(10, 35, 180,23);
       m_InstructionPanel.add(m_RegisterNetworkButton);
       
       m_InstructionPanel.add(m_InstructionLabelPanel);
       // This content is used when FirstTime is true; otherwise it is removed near the end of this
       // method and replaced with the second download layout.
       m_InstructionPanel.add(initialDownloadPanel);

     for(int i=0; i<m_nNumberofTabs; i++)
     {
         // Layer numbers order painting: map at 0, coverage areas at 1, satellite icons at 2 + j,
         // pointer at 6, so the pointer is drawn over satellite icons whose layer is below 6.
         m_MapLayeredPanes[i].add(m_MapImageLabel[i], new Integer(0));
         if(gotGPSResponse)
         {
	         // After a GPS response the animated pointer is centred on the point: a 20-pixel icon
	         // at x 100 starts at x 90. Before one, the plain ball starts at the point itself, one
	         // pixel up.
	         m_PointerLabel[i].setBounds(m_nXCoord - m_PointerAfterRegistration.getIconWidth()/2,
	         								m_nYCoord - m_PointerAfterRegistration.getIconHeight()/2, 
	         								m_PointerAfterRegistration.getIconWidth(), 
	         								m_PointerAfterRegistration.getIconHeight());
	         m_PointerLabel[i].setIcon(m_PointerAfterRegistration);
         }
         
         else
         {
			m_PointerLabel[i].setBounds(m_nXCoord,m_nYCoord-1,m_Pointer.getIconWidth(),m_Pointer.getIconHeight());
	        m_PointerLabel[i].setIcon(m_Pointer); 
         }
         m_MapLayeredPanes[i].add(m_PointerLabel[i], new Integer(6));
         m_MapPanel[i].add(m_MapLayeredPanes[i]);
     }
      
     //Alignment Panels
     m_AlignmentPanel.setLayout(null);
     // Each alignment row spans the map width and is 19 pixels high, matching the gaps left below
     // the tabbed pane.
     m_AlignmentPanel.setMaximumSize(new Dimension(m_nMapWidth,19));
     m_AlignmentPanel.setMinimumSize(new Dimension(m_nMapWidth,19));
     m_AlignmentPanel.setPreferredSize(new Dimension(m_nMapWidth,19));
     m_AlignmentPanel.setBackground(Color.white);
     // Despite its name this font is plain, 11 point.
     Font fontBold = new Font("Tahoma", Font.PLAIN, 11);
     m_RecommendedLabel.setBounds(10, 0, 120, 19);
     m_RecommendedLabel.setFont(fontBold);
     m_AlignmentPanel.add(m_RecommendedLabel);
     m_AntennaAngleLabel.setFont(fontBold);
     m_AntennaAngleLabel.setBounds(120,0,80,19);
     m_AlignmentPanel.add(m_AntennaAngleLabel);
     m_AntennaAngleValue.setFont(fontBold);
     m_AntennaAngleValue.setVisible(true);
     m_AlignmentPanel.add(m_AntennaAngleValue);
     m_CompassDirectionLabel.setFont(fontBold);
     m_CompassDirectionLabel.setBounds(230,0,100,19);
     m_AlignmentPanel.add(m_CompassDirectionLabel);
     m_CompassDirectionValue.setFont(fontBold);
     m_AlignmentPanel.add(m_CompassDirectionValue);

     m_AlignmentPanel1.setLayout(null);
     m_AlignmentPanel1.setMaximumSize(new Dimension(m_nMapWidth,19));
     m_AlignmentPanel1.setMinimumSize(new Dimension(m_nMapWidth,19));
     m_AlignmentPanel1.setPreferredSize(new Dimension(m_nMapWidth,19));
     m_AlignmentPanel1.setBackground(Color.white);
     
     m_AlternativeLabel.setFont(fontBold);
     m_AlternativeLabel.setBounds(10, 0, 80, 19);
     m_AlignmentPanel1.add(m_AlternativeLabel);
     m_AntennaAngleLabel1.setFont(fontBold);
     m_AntennaAngleLabel1.setBounds(120,0,80,19);
     m_AlignmentPanel1.add(m_AntennaAngleLabel1);
     m_AntennaAngleValue1.setFont(fontBold);
     m_AntennaAngleValue1.setBounds(197,-1,80,19);
     m_AntennaAngleValue1.setEnabled(true);
     m_AlignmentPanel1.add(m_AntennaAngleValue1);
     m_CompassDirectionLabel1.setFont(fontBold);
     m_CompassDirectionLabel1.setBounds(230,0,100,19);
     m_AlignmentPanel1.add(m_CompassDirectionLabel1);
     m_CompassDirectionValue1.setFont(fontBold);
     m_CompassDirectionValue1.setBounds(323,-1,100,18);
     m_AlignmentPanel1.add(m_CompassDirectionValue1);
     m_RightPanel.setLayout(null);
     m_RightPanel.setPreferredSize(new Dimension(392,256));
     m_RightPanel.setMinimumSize(new Dimension(392,256));
     m_RightPanel.setMaximumSize(new Dimension(392,256));
     m_RightPanel.setBackground(Color.white);

     tabbedPane = new PTabbedPane();
     tabbedPane.setFont(ConstantClass.T3FONT);

     for(int i=0; i<m_nNumberofTabs; i++)
     {
    	 // Tab titles come from properties Tab0Title onward, one per map panel.
    	 tabbedPane.add(satelliteConfiguration.get("Tab"+i+"Title").toString(), m_MapPanel[i]);
     }

     GregorianCalendar gregorianCalendar = new GregorianCalendar();

     int number_of_Tabs = new Integer(satelliteConfiguration.get("NumberofTabs").toString()).intValue();

     // Selects the newest tab whose date has arrived. With three tabs, if tab 1's date is past and
     // tab 2's is still ahead, i = 1 sets selectedTab to 1 and i = 2 breaks; if all dates are past
     // the last tab wins, and tab 0 has no date and is kept when tab 1's date is ahead.
     for(int i=1; i<number_of_Tabs; i++)
     {
        String date = satelliteConfiguration.get("Tab"+i+"Date").toString();
        StringTokenizer stringTokenizer = new StringTokenizer(date,".");

        // Each date is split on dots into year, month and day tokens; GregorianCalendar reads its
        // month argument as zero-based.
        GregorianCalendar calendar = new GregorianCalendar(
        				new Integer(stringTokenizer.nextToken()).intValue(),
        				new Integer(stringTokenizer.nextToken()).intValue(),
        				new Integer(stringTokenizer.nextToken()).intValue());


        if((gregorianCalendar.compareTo(calendar))<0)
        {
           break;
        }
        else if((gregorianCalendar.compareTo(calendar))==0)
        {
           selectedTab = i;
           break;
        }

        selectedTab = i;
     }
            
     try
     {
     	// getAllCities must return a Vector, since the result is cast and then mutated by
     	// inserting the placeholder.
     	m_cityNameList = (Vector)new MapResourceHelper().getAllCities();
     }
     catch(Exception fnfe)
     {
     	fnfe.printStackTrace();
     }

     // The placeholder at index 0 is what the combo listener's greater-than-zero check leaves
     // inert.
     m_cityNameList.add(0,m_hmScreenLabels.get("comboSelectCityName"));
     defaultComboBoxModel = new DefaultComboBoxModel(m_cityNameList);
     m_ComboBox.setModel(defaultComboBoxModel);

     tabbedPane.setSelectedIndex(selectedTab);
     tabbedPane.setOpaque(false);
     
     m_RightPanel.add(m_ComboBox);
     m_RightPanel.add(tabbedPane);
     // The combo box was added to the null-layout panel before the tabbed pane, so Swing paints it
     // on top of the tab area at the upper left.
     tabbedPane.setBounds(0,0,m_nMapWidth,210);
     m_ComboBox.setBounds(0,1,120,20);
     // The two rows sit at y 211 and 237, each 19 high, so the second ends at 256, the right
     // panel's height.
     m_AlignmentPanel.setBounds(0, 211, m_nMapWidth, 19);
     m_AlignmentPanel1.setBounds(0, 237, m_nMapWidth, 19);
     m_RightPanel.add(Box.createVerticalStrut(3));
     m_RightPanel.add(m_AlignmentPanel);
     m_RightPanel.add(Box.createVerticalStrut(3));
     m_RightPanel.add(m_AlignmentPanel1);
     
     // When the first row shows the out-of-coverage message, the alternative row is hidden.
     if(m_RecommendedLabel.getText().equals((String)m_hmScreenLabels.get("OutofCoverageMsg")))
    {
    	// The out-of-coverage text in the first row means no valid alternative exists, so the
    	// second row is hidden.
    	m_AlignmentPanel1.setVisible(false);
    }
     
     // When MapHandler reports the exit-pointing flag, the instruction and right panels are not
     // added, and the first tab's pointer is enlarged by 20 pixels and shifted 7 up and left
     // instead.
     boolean isExitPointingStatusFlag = MapHandler.getIsExitPointingFlag();

         	if (!isExitPointingStatusFlag) 
     { 
     m_MainPointingPanel.add(m_InstructionPanel);
     m_MainPointingPanel.add(Box.createHorizontalStrut(9));
     m_MainPointingPanel.add(m_RightPanel);
     
     }
     else
     {         m_PointerLabel[0].setBounds(m_nXCoord - 7,
        							m_nYCoord - 7,
        							m_Pointer.getIconWidth()+20,
        							m_Pointer.getIconHeight()+20);
     }


     /*
      * Create a temporary JLabel for displaying the satellite labels
      */
     int numberofTabs = 0;
     int numberofSatellites = 0;
     // For each tab, Tab{i}Satellites gives the satellite count, Tab{i}Satellite{j} a longitude,
     // and coverage{j} the coverage image resource for satellite j.
     numberofTabs =new Integer(satelliteConfiguration.get("NumberofTabs").toString()).intValue();
     Font satelliteFontbold = new Font("Arial Narrow", Font.BOLD, 8);

     for(int i=0; i<numberofTabs; i++){

        numberofSatellites =new Integer(satelliteConfiguration.get("Tab"+i+"Satellites").toString()).intValue();
        for(int j=0; j<numberofSatellites; j++){

	        XYCoordinates xymapCoordinates;
	              
	        String satelliteLongitude = satelliteConfiguration.get("Tab"+i+"Satellite"+j).toString();
	       
	        // Satellites are placed at latitude 0, so every marker lies on the map row that
	        // XandYCoordinates gives for that latitude.
	        xymapCoordinates = new XandYCoordinates().getXYCoordinates("0",satelliteLongitude);
	       
	        JLabel oLabel = new JLabel();
	        JLabel subLabel = new JLabel();
	      
	        ImageIcon tempImage = new ImageIcon(classLoader.getResource("com/weldazo/gps/resource/image/sat.gif"));
	      
	        ImageIcon subImage=new ImageIcon(classLoader.getResource(
	        satelliteConfiguration.get("coverage"+j).toString()));
	      
	        oLabel.setIcon(tempImage);
	        subLabel.setIcon(subImage);
	       
	 //for coverage area 
	        if(!(m_nMapWidth < (xymapCoordinates.getXCord() + subImage.getIconWidth()/2)) && 
	        !((xymapCoordinates.getXCord()-subImage.getIconWidth()/2)<0))
	        {
	        	
	        }
	        //Right Side
	        else if(m_nMapWidth < (xymapCoordinates.getXCord()+ subImage.getIconWidth()/2))
	        {
	        	// When the coverage image fits between x 0 and the map width nothing extra is
	        	// drawn. Here it crosses the right edge, so a copy is added at the left edge to
	        	// show the wrapped part.
	        	JLabel tempOvallabel = new JLabel();
	        	ImageIcon tempOvalImage=new ImageIcon(classLoader.getResource(satelliteConfiguration.get("coverage"+j).toString()));
		       
		        tempOvallabel.setIcon(tempOvalImage);
		  
		        // The copy's left edge works out to x - w/2 - mapWidth: with a 386-pixel map, x
		        // 380 and a 40-pixel image it is -(40 - 14) = -26, so its right 14 pixels show at
		        // the left edge.
		        tempOvallabel.setBounds((-(tempOvalImage.getIconWidth()-(xymapCoordinates.getXCord()+
		        		tempOvalImage.getIconWidth()/2-m_nMapWidth))),
		        		(xymapCoordinates.getYCord()-tempOvalImage.getIconHeight()/2),
		                tempOvalImage.getIconWidth(), tempOvalImage.getIconHeight());
		        m_MapLayeredPanes[i].add(tempOvallabel, new Integer(1));
	        }
	        //Left Side
	        else if((xymapCoordinates.getXCord()-subImage.getIconWidth()/2)<0){
	        	// The image crosses the left edge, so a copy is placed one map width to the right.
	        	JLabel tempOvallabel = new JLabel();
	        	ImageIcon tempOvalImage=new ImageIcon(classLoader.getResource(satelliteConfiguration.get("coverage"+j).toString()));
		       
		        tempOvallabel.setIcon(tempOvalImage);
		  
		        // With a 386-pixel map, x 10 and a 40-pixel image the copy starts at 386 + 10 - 20
		        // = 376.
		        tempOvallabel.setBounds((m_nMapWidth+xymapCoordinates.getXCord()-subImage.getIconWidth()/2),
		        		(xymapCoordinates.getYCord()-tempOvalImage.getIconHeight()/2),
		                tempOvalImage.getIconWidth(), tempOvalImage.getIconHeight());
		        m_MapLayeredPanes[i].add(tempOvallabel, new Integer(1));
	        
	        }
	        
	        //for satellite
	        
	        if(!(m_nMapWidth < (xymapCoordinates.getXCord() + tempImage.getIconWidth()/2)) && 
	        !((xymapCoordinates.getXCord()-tempImage.getIconWidth()/2)<0))
	        {
	        	
	        }
	        //Right Side
	        else if(m_nMapWidth < (xymapCoordinates.getXCord()+ tempImage.getIconWidth()/2))
	        {
	        	JLabel tempOvallabel = new JLabel();
	        	ImageIcon tempOvalImage=new ImageIcon(classLoader.getResource("com/weldazo/gps/resource/image/sat.gif"));
		       
		        tempOvallabel.setIcon(tempOvalImage);
		  
		        // Same wrapping for the satellite icon itself: the copy is shifted one map width
		        // left so the overflow appears at the left edge.
		        tempOvallabel.setBounds(xymapCoordinates.getXCord()-tempImage.getIconWidth()/2-m_nMapWidth,
		        			 			(xymapCoordinates.getYCord()-tempImage.getIconHeight()/2),
		                				tempImage.getIconWidth(), tempImage.getIconHeight());
		        m_MapLayeredPanes[i].add(tempOvallabel, new Integer(1));
	        }
	        //Left Side
	        else if((xymapCoordinates.getXCord()-tempImage.getIconWidth()/2)<0){
	        	JLabel tempOvallabel = new JLabel();
	        	ImageIcon tempOvalImage=new ImageIcon(classLoader.getResource("com/weldazo/gps/resource/image/sat.gif"));
		        tempOvallabel.setIcon(tempOvalImage);
		        // Icon overflowing the left edge gets a copy one map width to the right.
		        tempOvallabel.setBounds((m_nMapWidth+xymapCoordinates.getXCord()-tempImage.getIconWidth()/2),
								  		(xymapCoordinates.getYCord()-tempImage.getIconHeight()/2),
								        tempImage.getIconWidth(), tempImage.getIconHeight());
		        m_MapLayeredPanes[i].add(tempOvallabel, new Integer(1));
	        
	        }
	       
	        // The coverage image is centred on the satellite point; the icon is centred too but
	        // nudged one pixel right.
	        subLabel.setBounds(xymapCoordinates.getXCord()-subImage.getIconWidth()/2,
	     		   xymapCoordinates.getYCord()-subImage.getIconHeight()/2,
	              			   subImage.getIconWidth(), subImage.getIconHeight());
	     
	        oLabel.setBounds(xymapCoordinates.getXCord()-tempImage.getIconWidth()/2+1,
	     		            xymapCoordinates.getYCord()-tempImage.getIconHeight()/2,
	                tempImage.getIconWidth(), tempImage.getIconHeight());
	          
	        // Each satellite gets its own layer above the coverage areas, so later satellites
	        // paint over earlier ones.
	        m_MapLayeredPanes[i].add(oLabel, new Integer(2+j));
	        
	        m_MapLayeredPanes[i].add(subLabel, new Integer(1));
	        
	        m_MapLayeredPanes[i].validate();
	        m_MapLayeredPanes[i].repaint();
        }
    }
     
     // The register button starts enabled only while the launch pad model reports a connection;
     // setUTConnected changes it afterwards.
     m_RegisterNetworkButton.setEnabled(LaunchPadModel.getLaunchPadModel().isConnectedToUT());
     
     //Checking to introduce the boolean switch which will work as a condition of the interface when the gui
     //is loaded while the App. is loaded for the first time
     
   	if(!m_bFirstTime){
		// Not the first run: the initial download button is dropped and the instruction panel is
		// rebuilt with the second download button, label panel, register button and the labelled
		// download panel.
		m_InstructionPanel.removeAll();
	  	m_InstructionPanel.add(secondDownloadPanel);
	  	m_InstructionPanel.add(m_InstructionLabelPanel);
	    m_InstructionPanel.add(m_RegisterNetworkButton);
	    m_InstructionPanel.add(downloadPanel);
	         }
     
     // The frame is created only when absent, so the same static frame is reused if this method
     // runs again.
     if (m_MainFrame == null) {
         	m_MainFrame = new JFrame();
         }
     
  	ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/SYSTRAY.gif"));
  	m_MainFrame.setIconImage(icon.getImage());
  	// Frame, background panel and main panel use fixed sizes, and the frame is made non-resizable
  	// so the null-layout positions stay valid.
  	m_MainFrame.setSize(632,303);
  	
  	m_MainFrame.setLayout(null);
  	
  	JPanel panel=new JPanel();
  	panel.setBackground(Color.WHITE);
  	panel.setSize(632,303);
  	panel.setLocation(0,0);
  	
  	panel.add(m_MainPointingPanel);
  	m_MainPointingPanel.setBounds(5,-15,625,300);
  	m_MainFrame.setTitle(m_hmScreenLabels.get("title").toString());
  	m_MainFrame.add(panel);
  	m_MainFrame.setResizable(false);
  	
  	/**
	 * Set the frame location
	*/ 
     setLocation(m_MainFrame);
     
     // Hiding on close keeps every static component alive; a later constructor call just shows the
     // frame again.
     m_MainFrame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
     // The map listener refreshes once the frame is built; updateForIGPSUnsolic does the same only
     // when a frame exists.
     mapListener.refresh();
     
     m_MainFrame.addWindowFocusListener(new WindowAdapter(){
    	 // Focus goes to the instruction label panel whenever the window regains focus.
    	 public void windowGainedFocus(WindowEvent e){
    		 m_InstructionLabelPanel.requestFocus();
    	 }
     });
     m_MainFrame.setVisible(true);
    }

    
    /**
     * Updates the alignment panels with the recommended and alternative pointing details
     * 
     * @param azimuthRecomd
     * @param elevationRecomnd
     * @param azimuthAltr
     * @param elevationAltr
     * @param cityName
     */
    public static void setAlignmentDetails
				(String azimuthRecomd,
				 String elevationRecomnd,
				 String azimuthAltr,
				 String elevationAltr,
				 String cityName,
			    String sat1,
			    String sat2)
    {
       // Called before initializeComponents has built the labels, the update is skipped entirely.
       if(m_RecommendedLabel == null)
         return;

      // Both elevations must be numeric strings; parseInt throws NumberFormatException otherwise.
      int elevationRcd =Integer.parseInt(elevationRecomnd);

      int elevationAtr =Integer.parseInt(elevationAltr);

      
		/**
		 * Case when azimuth and elevation = -20 indicates out of range condition
		 */
      if(elevationRcd == -20 && elevationAtr == -20)
     {
     	// Both elevations at -20 mean out of coverage: the first row shows None and the message,
     	// and the second row is hidden.
     	setOutOfRangeAlignmentDetails();
     	m_AlignmentPanel1.setVisible(false);
     	
     	return;
     }


     String instructionAntenna = " ";
     String instructionCompassAltr = " ";
     String instructionCompassRecomd = " ";
     
     // Compass readings are computed from the raw azimuths before those arguments are decorated
     // below.
     instructionCompassRecomd = ImageParser.getCompassReading(azimuthRecomd);
     instructionCompassAltr = ImageParser.getCompassReading(azimuthAltr);

      // Higher recommended elevation keeps the recommended satellite first; a tie or a higher
      // alternative swaps the rows. With 30 and 25 the first row shows sat1, elevation 30 and the
      // recommended azimuth.
      if(elevationRcd >elevationAtr)
    {
      // An empty name leaves the label's previous text in place rather than blanking it.
      if(!sat1.equals("")){

      m_RecommendedLabel.setText(sat1);
      }
      if(!sat2.equals("")){

      m_AlternativeLabel.setText(sat2);
      }
      /*
       * Set the values on the labels and also change the colors of the angle 
       * and the direction labels
       */
    
    String angle = " ";
	 
    m_AntennaAngleValue.setText(elevationRecomnd);
    
    angle = m_AntennaAngleValue.getText();
    
    DegreeFormatter.convert(m_AntennaAngleValue,angle,false);
    m_AntennaAngleValue.setText("<html><FONT FACE=\"TAHOMA\" SIZE=2></FONT>"+m_AntennaAngleValue.getText()+"</html>");
    
    m_AntennaAngleValue.setForeground(new Color(65,120,160));
    // Decorated as reading (azimuth), and this decorated text also feeds the compass instruction
    // label below.
    azimuthRecomd = instructionCompassRecomd+" ("+azimuthRecomd+")";
    DegreeFormatter.convert(m_CompassDirectionValue,azimuthRecomd,true);
    m_CompassDirectionValue.setText("<html><FONT FACE=\"TAHOMA\" SIZE=2></FONT>"+m_CompassDirectionValue.getText()+"</html>");
    
    m_CompassDirectionValue.setForeground(new Color(65,120,160));
    m_AntennaAngleValue1.setText(elevationAltr);
    
    angle = m_AntennaAngleValue1.getText();
    DegreeFormatter.convert(m_AntennaAngleValue1,angle,false);
    m_AntennaAngleValue1.setText("<html><FONT FACE=\"TAHOMA\" SIZE=2></FONT>"+m_AntennaAngleValue1.getText()+"</html>");
    
    m_AntennaAngleValue1.setForeground(new Color(69,141,80));
    azimuthAltr = instructionCompassAltr+" ("+azimuthAltr+")";
    DegreeFormatter.convert(m_CompassDirectionValue1,azimuthAltr,true);
    m_CompassDirectionValue1.setText("<html><FONT FACE=\"TAHOMA\" SIZE=2></FONT>"+m_CompassDirectionValue1.getText()+"</html>");
    
    m_CompassDirectionValue1.setForeground(new Color(69,141,80));
    // The instruction labels are filled on every update even though createGUI added them hidden.
    instructionAntenna =(m_AntennaAngleLabel.getText())+" "+elevationRecomnd;
   
    DegreeFormatter.convert(m_AntennaAngleInstructionLabel,instructionAntenna,false);
    m_AntennaAngleInstructionLabel.setText("<html><FONT FACE=\"TAHOMA\" SIZE=2></FONT>"+m_AntennaAngleInstructionLabel.getText()+"</html>");
    
    instructionCompassRecomd =(m_CompassDirectionLabel.getText())+" "+ azimuthRecomd;
   
    DegreeFormatter.convert(m_CompassDirectionInstructionLabel,instructionCompassRecomd,true);
    
    m_CompassDirectionInstructionLabel.setText("<html><FONT FACE=\"TAHOMA\" SIZE=2></FONT>"+m_CompassDirectionInstructionLabel.getText()+"</html>");

    /* 
     *If both the elevations are greater than -5
     *set the panel2 visible else invisible
     */
    if(elevationRcd > -5 && elevationAtr > -5)
    {
      // The second row appears only when both elevations exceed -5: 30 and -5 hide it, 30 and -4
      // show it.
      m_AlignmentPanel1.setVisible(true);
    }

    else
      m_AlignmentPanel1.setVisible(false);
    }
    else
    {
         	 
      // Swapped case: sat2 names the first row and sat1 the second, with the alternative values
      // and green colour moved up.
      if(!sat2.equals("")){

      m_RecommendedLabel.setText(sat2);
      }
      if(!sat1.equals("")){

      m_AlternativeLabel.setText(sat1);
      }
   
    
    String angle = " ";
	  
    m_AntennaAngleValue.setText(elevationAltr);
    
    angle = m_AntennaAngleValue.getText();
    
    DegreeFormatter.convert(m_AntennaAngleValue,angle,false);
    m_AntennaAngleValue.setText("<html><FONT FACE=\"TAHOMA\" SIZE=2></FONT>"+m_AntennaAngleValue.getText()+"</html>");
    
    m_AntennaAngleValue.setForeground(new Color(69,141,80));
    azimuthAltr = instructionCompassAltr+" ("+azimuthAltr+")";
    DegreeFormatter.convert(m_CompassDirectionValue,azimuthAltr,true);
    m_CompassDirectionValue.setText("<html><FONT FACE=\"TAHOMA\" SIZE=2></FONT>"+m_CompassDirectionValue.getText()+"</html>");
    
    m_CompassDirectionValue.setForeground(new Color(69,141,80));
    m_AntennaAngleValue1.setText(elevationRecomnd);
    
    angle = m_AntennaAngleValue1.getText();
    DegreeFormatter.convert(m_AntennaAngleValue1,angle,false);
    m_AntennaAngleValue1.setText("<html><FONT FACE=\"TAHOMA\" SIZE=2></FONT>"+m_AntennaAngleValue1.getText()+"</html>");
    
    m_AntennaAngleValue1.setForeground(new Color(65,120,160));
    azimuthRecomd = instructionCompassRecomd+" ("+azimuthRecomd+")";
    
    DegreeFormatter.convert(m_CompassDirectionValue1,azimuthRecomd,true);
    
    m_CompassDirectionValue1.setText("<html><FONT FACE=\"TAHOMA\" SIZE=2></FONT>"+m_CompassDirectionValue1.getText()+"</html>");
    
    m_CompassDirectionValue1.setForeground(new Color(65,120,160));
    instructionAntenna =(m_AntennaAngleLabel.getText())+" "+ elevationAltr;
  
    DegreeFormatter.convert(m_AntennaAngleInstructionLabel,instructionAntenna,false);
    m_AntennaAngleInstructionLabel.setText("<html><FONT FACE=\"TAHOMA\" SIZE=2></FONT>"+m_AntennaAngleInstructionLabel.getText()+"</html>");
    
    instructionCompassAltr =(m_CompassDirectionLabel.getText())+" "+azimuthAltr;

    DegreeFormatter.convert(m_CompassDirectionInstructionLabel,instructionCompassAltr,true);
    
    m_CompassDirectionInstructionLabel.setText("<html><FONT FACE=\"TAHOMA\" SIZE=2></FONT>"+m_CompassDirectionInstructionLabel.getText()+"</html>");
    
    if(elevationRcd > -5 && elevationAtr > -5)
    {
        m_AlignmentPanel1.setVisible(true);
    }

    else
        m_AlignmentPanel1.setVisible(false);

    }

     // Same city formatting as createGUI: blank gives N/A, otherwise the name followed by a comma
     // and space.
     if("".equals(cityName.trim())){

     m_strNearestCityLabel = "N/A";
     }
     else{

     m_strNearestCityLabel = cityName+", ";
     }

     String cityNameLabel = m_strNearestCityLabel;
     String cityNameAddl = m_strNearestCountryName;
     m_CityCountryLabel.setText(cityNameLabel);
     
     // The country label is normally created in createGUI; if it is still null a new one is built
     // here with the same font and bounds and added to the instruction text panel.
     if(m_CityCountryAddlLabel !=null){
     m_CityCountryAddlLabel.setText(cityNameAddl);
     }
     else{
    	 Font fontLocationBold = new Font("Tahoma", Font.BOLD, 12);
    	 m_CityCountryAddlLabel = new JLabel(cityNameAddl);
    	 m_CityCountryAddlLabel.setBounds(75, 75, 200, 26);
    	 m_CityCountryAddlLabel.setFont(fontLocationBold);
    	 m_InstructionTextPanel.add(m_CityCountryAddlLabel);
     }

     // Repaint and revalidate so the changed label texts and widths show at once.
     m_InstructionTextPanel.repaint();

     m_InstructionTextPanel.revalidate();

     m_RegisterNetworkButton.repaint();

    }

    /**
     * This method sets the pointer image on the location of the pointer on the map
     * 
     * @param nXCoord
     * @param nYCoord
     */
    public static void setPointerImage(int nXCoord,int nYCoord)
    {
      // Moves the pointer on every tab to the same point; whether the icon is centred or placed by
      // its corner depends on gotGPSResponse at call time.
      for(int i=0; i<m_nNumberofTabs; i++)
      {
		 if(gotGPSResponse)
         {
				m_PointerLabel[i].setBounds(nXCoord - m_PointerAfterRegistration.getIconWidth()/2,
		        								nYCoord - m_PointerAfterRegistration.getIconHeight()/2,
												m_PointerAfterRegistration.getIconWidth(),
		        								m_PointerAfterRegistration.getIconHeight());
		         m_PointerLabel[i].setIcon(m_PointerAfterRegistration);
         }
        
        else
        {
        	m_PointerLabel[i].setBounds(nXCoord,nYCoord-1,m_Pointer.getIconWidth(),m_Pointer.getIconHeight());
             m_PointerLabel[i].setIcon(m_Pointer);
        }
      }
    }
    /**
     * This method sets the Out of Range message
     *  
     *
     */
    public static void setOutOfRangeAlignmentDetails()
    {
    	// Only the first row and the instruction labels are changed; callers hide the second row,
    	// directly or through createGUI's check on the message text.
    	m_AntennaAngleValue.setText("None");
    	m_CompassDirectionValue.setText("None");
    	m_AntennaAngleInstructionLabel.setText(m_AntennaAngleLabel.getText()+" "+"None");
    	m_CompassDirectionInstructionLabel.setText(m_CompassDirectionLabel.getText()+" "+"None");
    	m_RecommendedLabel.setText((String)m_hmScreenLabels.get("OutofCoverageMsg"));
    	m_AlignmentPanel.repaint();
    	m_AlignmentPanel.revalidate();
    }
    /**
     * Screen labels are read under the MainPointingScreen key; on failure the exception is printed
     * and any previously loaded map is kept.
     */
    private static void getScreenMap(){
    	try{
    	m_hmScreenLabels = (HashMap)ScreenResourceManager.getScreenElements("MainPointingScreen");
    	}
    	catch(Exception e){
    		e.printStackTrace();
    	}
    }   
    public static void removeMouseListeners(){
    }
    /**
     * Called from the combo listener with the selected name already stored in cityName; it looks
     * up that city's pointing data, moves the pointer and refreshes both alignment rows.
     */
    public static void setComboBoxDetailOnMap()
    {
      /*
       * Fetch the coordinates from the coordinates. These are now selected coordinates from 
       * the combo box for the location of the men on the map
       */
       String latitude = " ";
       String longitude = " ";
       String azimuth1 = " ";
       String azimuth2 = " ";
       String elevation1 = " ";
       String elevation2 = " ";
       String sat1 = "";
       String sat2 = "";
       int xCoord = 0;
       int yCoord = 0;
       int nelevation1 = 0;
       int nelevation2 = 0;
       
       // The pointing details for the selected city also go to LatLongCalculation before anything
       // is shown.
       GPSInfo gpsInfo = mapManager.getPointingDetails(cityName);
       
       LatLongCalculation.setGPSInfo(gpsInfo);
       
       latitude = gpsInfo.getLatitude();

       
       longitude = gpsInfo.getLongitude();
       
       System.out.println("Latitude : " +latitude+"\nLongitude : "+longitude);
       
       azimuth1 = gpsInfo.getAzimuth1();
      
       azimuth2 = gpsInfo.getAzimuth2();
       
       elevation1 = gpsInfo.getElevation1();
       
       // Both elevations from the city data must parse as integers.
       nelevation1 =Integer.parseInt(elevation1);
       
       elevation2 = gpsInfo.getElevation2();
       
       nelevation2 =Integer.parseInt(elevation2);
       
       sat1 = gpsInfo.getSat1();
       
       sat2 = gpsInfo.getSat2();

       String strActiveUTName = session.getUTName();

       GPSSaveList saveList = null;
       
      
       
       //Call for the save pointer data only whe user is clicked on the point which is other than the out of coverage area  
       
       if((nelevation1 >= -5 || nelevation2 >= -5))
       {
     	  // Saved only when at least one elevation is -5 or above: -5 and 10 are saved, while -6
     	  // and -20 are not. setAlignmentDetails shows the second row only above -5, so -5 saves
     	  // but hides that row.
     	  saveList = new GPSSaveList(gpsInfo);
       }

       XYCoordinates xyCoordinates;

       // The city's latitude and longitude give the map point shared by the listener and the
       // pointer.
       xyCoordinates = new XandYCoordinates().getXYCoordinates(latitude,longitude);
       
       xCoord = xyCoordinates.getXCord();
       
       yCoord = xyCoordinates.getYCord();
       
       /**
        * Set the MapListeners 
        */
       MapListener.setXCoord(xCoord);
       MapListener.setYCoord(yCoord);
       
       // The pointer moves before the alignment rows update; both read the same city data.
       setPointerImage(xCoord, yCoord);
       setAlignmentDetails(azimuth1,elevation1,azimuth2,elevation2,cityName,sat1,sat2);
    }
    /**
     * The system look and feel is applied only when the OS name contains win; failures are ignored
     * and the default look and feel stays.
     */
    private static void setNativeLookAndFeel()
    {
        if (System.getProperty("os.name").toLowerCase().indexOf("win") != -1)
        {
            try
            {
                UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            }
            catch (Exception e)
            {
            }
        }
    }

	/**
	 * Centres the frame on screen: a 632 by 303 frame on a 1024 by 768 screen goes to (196, 232),
	 * integer division dropping the half pixel.
	 */
	public void setLocation(JFrame frame)
	{
	     Toolkit toolkit = null;
	     Dimension dimension = null;
	     toolkit = Toolkit.getDefaultToolkit();
	     
	     dimension = toolkit.getScreenSize();
	     int nScreenHeight=(int)dimension.getHeight();
	     int nScreenWidth=(int)dimension.getWidth();

	     int nFrameHeight=frame.getHeight();
	     int nFrameWidth=frame.getWidth();
	     frame.setLocation((nScreenWidth-nFrameWidth)/2,(nScreenHeight-nFrameHeight)/2);
	}
	
	
	/**
	 * Linear search by equals through the combo items, including the placeholder at index 0.
	 */
	public static void showCityinComboBox(String city)
	{
		boolean found=false;
		int i=0;
		
		for(;i<m_ComboBox.getItemCount();i++)
		{
			if(m_ComboBox.getItemAt(i).equals(city))
			{
				found=true;
				break;
			}
		}
		
		if(found)
		{
			//Do not represent the place on this combobox on map again
			fromOutside = true;
			m_ComboBox.setSelectedIndex(i);
			m_ComboBox.validate();
			m_ComboBox.repaint();
		}
		else
		{
			// An unknown city selects the placeholder, which the combo listener ignores.
			m_ComboBox.setSelectedIndex(0);
		}
	}
	
	/**
	 * Enables or disables the register button to match the terminal connection; losing the
	 * connection also drops the GPS state.
	 */
	public static void setUTConnected(boolean connected)
	{
		if(connected)
		{
			m_RegisterNetworkButton.setEnabled(true);
			m_RegisterNetworkButton.repaint();
		}
		else
		{
			m_RegisterNetworkButton.setEnabled(false);
			m_RegisterNetworkButton.repaint();
			
			//Set the pointer coordinates now to back to no position
			if(m_PointerLabel!=null)
			{
				// setPointerImage runs while gotGPSResponse may still be true, so the last known
				// point is placed with centred bounds before every icon is switched back to the
				// plain ball.
				setPointerImage(m_nXCoord,m_nYCoord);
				
				for(int i=0; i<m_nNumberofTabs; i++)
				{
					m_PointerLabel[i].setIcon(m_Pointer);
					m_PointerLabel[i].repaint();
				}
			}
			
			//Allow selection of the City.
			m_ComboBox.setEnabled(true);
			
			// Cleared last, after the icons are reset, so later pointer moves place the plain ball
			// by its corner.
			PointingMainUI.gotGPSResponse = false;
			
		}
	}
	/**
	 * Handles an incoming GPS fix; the flag is set first so setPointerImage below centres the
	 * animated pointer.
	 */
	public static void updateForIGPSUnsolic()
	{
		PointingMainUI.gotGPSResponse = true;
		
		System.out.println(GPSDataModel.getGPSDataModel().getLatitude());
		System.out.println(GPSDataModel.getGPSDataModel().getLongitude());
		xyCoordinates = xandyCoordinates.getXYCoordinates(GPSDataModel.getGPSDataModel().getLatitude(),
				GPSDataModel.getGPSDataModel().getLongitude());
	    // Stored in the static coordinates so setUTConnected and a later initializeComponents
	    // reuse this point instead of the session position.
	    m_nXCoord = xyCoordinates.getXCord();
        m_nYCoord = xyCoordinates.getYCord();
        	
	    /**
	     * Reset the static mouse listener coordinates
	     *
	     */
	      MapListener.setXCoord(m_nXCoord);
	      MapListener.setYCoord(m_nYCoord);
	      
	   
	      
	      // LatLongCalculation receives the new map point as constructor arguments.
	      new LatLongCalculation(m_nXCoord,m_nYCoord);
	        /**
	         * Reset the pointer coordinates.
	         *
	         */
	        if(m_PointerLabel!=null)
			{
				setPointerImage(m_nXCoord,m_nYCoord);
				
				for(int i=0; i<m_nNumberofTabs; i++)
				{
					
					m_PointerLabel[i].setIcon(m_PointerAfterRegistration);
					m_MapPanel[i].repaint();
					m_PointerLabel[i].repaint();
				}
			}
	        
	        // Manual city selection is blocked while a GPS fix is shown; setUTConnected(false)
	        // enables it again.
	        m_ComboBox.setEnabled(false);
	    
	  	if(m_MainFrame!=null)
			mapListener.refresh();
			
	    
	}


}
