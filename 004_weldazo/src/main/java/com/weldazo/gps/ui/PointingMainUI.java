package com.weldazo.gps.ui;

import com.weldazo.cif.service.DiagnosticReportHelper;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.gps.bo.AzimElevInfo;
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
import com.weldazo.gps.service.SatelliteConfigurationDownloader;
import com.weldazo.gps.service.XandYCoordinates;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.security.bo.SessionInfo;
import com.weldazo.startup.model.LaunchPadModel;
import com.weldazo.startup.ui.ControlHandlers;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Polygon;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/**
 * Its own paint override draws one line between points A and B over the panel. The screen content
 * is built in static panels, which createFrame places in a dialog and getMainPointingPanel hands
 * to other callers.
 */
public class PointingMainUI extends JPanel
{
	/**
	 * Single shared instance. The constructor sets it as its first step, so getPointingMainUI
	 * already returns it while a modal dialog opened by that same constructor is still showing.
	 */
	static PointingMainUI m_objPointingMainUI = null;
	/**
	 * Set by the constructor from this class and used for every image lookup; the static
	 * initializer reads its properties through the system class loader instead, because it runs
	 * before any constructor.
	 */
	private static ClassLoader classLoader;

	private static final long serialVersionUID = 1L;

	private static JDialog m_MainFrame = null;
	private static JPanel m_InstructionLabelPanel;
	public static JPanel m_InstructionTextPanel;
	private JPanel m_ButtonPanel;
	private static JPanel m_MainPointingPanel;
	private static JPanel m_InstructionPanel, m_IntermediatePanel, m_RightPanel;
	/**
	 * Each of these arrays has one slot per map tab and is sized from the NumberofTabs
	 * configuration value in initializeComponents.
	 */
	private static JPanel[] m_MapPanel;
	private static RoundPanel m_AlignmentPanel, m_AlignmentPanel1, m_AlignmentPanel2 ;
	private static JLayeredPane[] m_MapLayeredPanes;
	/**
	 * m_Pointer is the plain marker and m_PointerAfterRegistration the animated one; pointer code
	 * picks between them by registration state and by whether a map click is being handled.
	 */
	private static ImageIcon m_MapImage, m_Pointer, m_PointerAfterRegistration;
	


	// Instruction Panel Labels
	private List gpsList = new ArrayList();

	private JLabel m_PositionLabel, m_LocationLabel, m_CurrentLabel, m_ClickHereLabel, m_SpecifyLabel, m_RecommendedPointingLabel, m_LocationOnMapLabel;

	/**
	 * The three families of labels make up the recommended row, the alternative row and the
	 * second-alternative row; names ending in 1 belong to the second row and names ending in 2 to
	 * the third.
	 */
	private static JLabel m_RecommendedLabel, m_AlternativeLabel, m_SecondAlternativeLabel,
						  m_AntennaAngleLabel, m_AntennaAngleLabel1, m_AntennaAngleLabel2,
						  m_CompassDirectionLabel, m_CompassDirectionLabel1, m_CompassDirectionLabel2,
						  m_ClickLabel, m_AntennaAngleInstructionLabel, m_CompassDirectionInstructionLabel;

	private static JLabel[] m_MapImageLabel;
	public static JLabel[] m_PointerLabel;

	private static JLabel m_NearestLabel, m_NearestCity, 
						  m_AntennaAngleValue, m_AntennaAngleValue1, m_AntennaAngleValue2,
						  m_CompassDirectionValue, m_CompassDirectionValue1, m_CompassDirectionValue2,
						  m_MessageValue, m_MessageValue1, m_MessageValue2,
						  m_NearestCityLabel, m_CityCountryLabel, m_CityCountryAddlLabel, m_date;

	/**
	 * The button is created during class loading with this empty text, and createGUI later sets
	 * its real label from the screen labels.
	 */
	private static String 	m_strRegisterNetworkButtonLabel = "";
    public static JButton 	m_RegisterNetworkButton = new JButton(m_strRegisterNetworkButtonLabel);

	public JButton          initialDownloadPanel;
	private Vector 	        m_cityNameList = null; 
    public static DefaultComboBoxModel 	 defaultComboBoxModel = null;
    /**
     * Filled by createGUI with the city list. Index 0 always holds the prompt text, which the
     * selection listener ignores.
     */
    public static JComboBox m_ComboBox; //combo box for Select City Name

	public static JButton 	m_NeedInstructionButton;
	private String 			m_strNeedInstructionButtonLabel = "", m_strClickHere = " ";
	/**
	 * Filled from fixed positions of the session GPS list in initializeComponents; the elevations
	 * are also kept as parsed integers.
	 */
	private String          m_strLatitude = "", m_strLongitude = "";
	private String          m_strAzimuth = "", m_strAzimuth1 = "";
	private String          m_strElevation = "", m_strElevation1 = "";
	private static String	m_strNearestCityLabel = "";
	private static String   m_strNearestCityName = "";
	private static String   m_strNearestCountryName = "";
	private static String   m_strSat1 = "";
	private static String   m_strSat2 = "";
	private static String   m_strSat3 = "";

	private int     m_nElevation = 0;
	private int     m_nElevation1 = 0;

	//Coordinates
	private static int m_nXCoord = -1000, m_nYCoord = -1000;
	//Listener
	public static MapListener mapListener = new MapListener();
	/**
	 * createGUI replaces this instance with a new one before filling it, so getPTabbedPane only
	 * returns the visible pane after createGUI has run.
	 */
	private static PTabbedPane tabbedPane = new PTabbedPane();
	/**
	 * Index of the tab to show. It is still 0 while the class loads, so the polygon loader reads
	 * Tab0's satellite count; createGUI then advances it by tab date.
	 */
	public static int selectedTab = 0;
	
	//Map Size
	public static int m_nMapWidth = 386;
	public static int m_nMapHeight = 203;
	
	/**
	 * Captured once when the class loads, so later reads of the GPS list and UT name use this
	 * session object.
	 */
	static SessionInfo session = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo();
	com.weldazo.security.service.SecurityManager secManager = com.weldazo.security.service.SecurityManager.getSecurityManager();

	static MapManager mapManager = new MapManager();

	static XandYCoordinates xandyCoordinates = new XandYCoordinates();
	static XYCoordinates xyCoordinates = null;

	/**
	 * Vertical shift of 10 pixels: the map image label is placed this far up and every polygon
	 * point is moved up by the same amount, so overlays stay aligned with the image.
	 */
	public static int m_nDeltaX = 10;
	public static int m_nNumberofTabs;
	public static HashMap m_hmScreenLabels;

	private static MapHandler mapHandler = new MapHandler();
	Font fontLocationBold = ConstantClass.T3FONT_BOLD;
	/**
	 * Mirrors the FirstTime configuration value; when false, createGUI swaps the instruction panel
	 * content for the second download layout.
	 */
	private static boolean m_bFirstTime = false;
	private static JButton secondDownloadPanel;
	private static JPanel downloadPanel;
	/**
	 * City picked in the combo box; setComboBoxDetailOnMap looks up the pointing details by this
	 * name.
	 */
	protected static String cityName;
	/**
	 * Set true by updateForIGPSUnsolic and false by setUTConnected when the UT goes away.
	 */
	public static boolean gotGPSResponse = false;
	public static Properties satelliteConfiguration = null;
	private static Properties satellitePolygon = null;
	/**
	 * Coverage polygons in map pixel coordinates, keyed by the satellite polygon name read from
	 * the SatPolygon keys.
	 */
	public static HashMap<String,Polygon> mapCoveragePolygon = new HashMap<String,Polygon>();
	/**
	 * Set by showCityinComboBox just before it changes the selection, so the listener skips the
	 * map lookup for that one selection and then clears the flag.
	 */
	public static boolean fromOutside = false;
	public static boolean responseFromUT = false;
	/**
	 * Language code of the session, used to pick the configuration file and several
	 * locale-specific label positions.
	 */
	private static String strLocale = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode();
	/**
	 * True while a selection or click is being handled; setPointerImage reads it to choose the
	 * plain pointer and then clears it.
	 */
	private static boolean bMouseClicked = false;
	private static JLabel m_GPSLabel;
	private DiagnosticReportHelper diagnosticReportHelper = null;
	/**
	 * Results of the latitude and longitude checks made in the constructor; createGUI uses them to
	 * pick the GPS text and pointer setup.
	 */
	private boolean strLat = false;
	private boolean strLong = false;
	private static String strLatitude ="";
	private static String strLongitude="";
	/**
	 * End points of the line drawn by paint; all start at 0, which draws a zero-length line at the
	 * panel's origin until setPointA and setPointB are called.
	 */
	public int aX = 0;
	public int aY = 0;
	public int bX = 0;
	public int bY = 0;


	/**
	 * Runs once on class load, before any instance exists: it builds the shared combo box, then
	 * loads the configuration, the screen labels and the coverage polygons in that order.
	 */
	static
	{
		m_ComboBox = new JComboBox();
		m_ComboBox.setSelectedIndex(-1);
		m_ComboBox.setMaximumRowCount(4);
		m_ComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Index 0 is the prompt entry and -1 means no selection, so only a real city
				// triggers work.
				if(m_ComboBox.getSelectedIndex() > 0){
				    cityName = (String) m_ComboBox.getSelectedItem();
				    // A programmatic selection from showCityinComboBox arrives with fromOutside
				    // set; the flag is flipped back here so the next user selection runs the map
				    // lookup again.
				    if(!fromOutside){
				    	// Marking the map as clicked first makes setPointerImage use the plain
				    	// pointer for this selection.
				    	setMouseClickedonMap(true);
				    	setComboBoxDetailOnMap();
				    }
				    else
				    	fromOutside = !fromOutside;
				}   
			}
		});
		m_ComboBox.setBounds(0, 1, 149, 20);
		try
		{
			// The file name is built from the session language, so a session with code "ja" reads
			// SatelliteConfiguration_ja.properties.
			String strFileName = "com/weldazo/config/SatelliteConfiguration_" + strLocale + ".properties";
			ClassLoader cLoader = ClassLoader.getSystemClassLoader();
			InputStream inStream = cLoader.getResourceAsStream(strFileName);
			satelliteConfiguration = new Properties();
			satelliteConfiguration.load(inStream);
			inStream.close();
			// The screen labels must be loaded here because the constructor's code reads
			// m_hmScreenLabels without loading it.
			getScreenMap();
			loadAlphasatPolygon();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Loads the coverage polygon of each satellite of the selected tab and converts it to map coordinates.
	 * @return A list of the polygon points read from the polygon files
	 */
	
	private static List<String> loadAlphasatPolygon()
	{
		InputStream	inStream;
		
		List<String> vctAlphasatSatellitesPolygon=new ArrayList<String>();
		int nMapHeight, nMapWidth, nXOffset, nYOffset;
		double dblX=0.0, dblY=0.0;
		Object polygonPoint = null;
		String satelliteName = null;
		
		
		int nSatellites;
		String oiAppsFileName;
		String strFilePath;
		String points [];
		String satellitePolygonStr = "";
		
		// The number of polygons loaded is the satellite count of the tab selected at the time of
		// the call, while the polygon names come from SatPolygon0, SatPolygon1 and so on.
		nSatellites = new Integer(satelliteConfiguration.get("Tab" + selectedTab + "Satellites").toString()).intValue();
		for(int i=0;i<nSatellites;i++)
		{
			try
			{
				satelliteName = null;
				
				oiAppsFileName = "com/weldazo/gps/resource/<SatellitePolygonName>.properties";
				// A missing SatPolygon key, a missing resource (Properties.load throws
				// NullPointerException for a null stream) or a missing numbered point all end in
				// the NullPointerException handler, which prints a message and moves on to the
				// next satellite without storing a polygon.
				satelliteName = satelliteConfiguration.getProperty("SatPolygon" + i).toString();
				strFilePath = oiAppsFileName.replaceAll("<SatellitePolygonName>",	satelliteName);
				inStream = ClassLoader.getSystemClassLoader().getResourceAsStream(strFilePath);
				satellitePolygon = new Properties();
				satellitePolygon.load(inStream);
				inStream.close();
				System.out.println("PointingMainUI --- Polygon file loaded for satellite - " + satelliteName);

				dblX = 0 ;
				dblY = 0;
				nMapWidth = 386;
				nMapHeight = 203;
				nXOffset = 0;
				nYOffset = 0;
				Polygon polPolygon = new Polygon();
				// Points are read from keys "1" up to the number of entries in the file, so the
				// keys must run from 1 without gaps.
				for (int j = 1; j <= satellitePolygon.size(); j++)
				{
					polygonPoint = satellitePolygon.getProperty(j + "");
					points = polygonPoint.toString().split(",");
					dblX = new Double(points[0]).doubleValue();
					dblY = new Double(points[1]).doubleValue();
					// The first value is scaled over a 360-wide range and the second over a
					// 180-tall range that is flipped so larger values go up. For the point "0,0":
					// x = 180 × 386 / 360 = 193, and y = 90 × 203 / 180 = 101.5.
					dblX = (dblX + 180) * nMapWidth / 360 - nXOffset;
					dblY = (dblY - 90) * (-1);
					dblY = dblY * nMapHeight / 180 - nYOffset;
					// The y value is truncated before the shift, so for the point "0,0" the stored
					// point is (193, 101 − 10) = (193, 91).
					polPolygon.addPoint((int) dblX, (int) dblY - m_nDeltaX);
					dblX = 0;
					dblY = 0;
					satellitePolygonStr=polygonPoint.toString();
					vctAlphasatSatellitesPolygon.add(satellitePolygonStr);
				}

				// A second polygon with the same name replaces the first in the map.
				mapCoveragePolygon.put(satelliteName, polPolygon);
				polygonPoint = null;//clear the previous data
				satellitePolygon = null;
				
			}
			catch(java.lang.NullPointerException e)
			{
				System.err.println("PointingMainUI --- No such Polygon file exists for satellite - " +	satelliteName);
				continue;
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}
		return vctAlphasatSatellitesPolygon ;
	}

	/**
	 * Builds the single instance: it reads the current GPS position checks and formatted text,
	 * creates every widget and lays them out. When the active launch pad command is "services" it
	 * also opens the modal dialog, so in that case the constructor returns only after the dialog
	 * is hidden.
	 */
	public PointingMainUI()
	{
		m_objPointingMainUI = this;

		System.out.println("PointingMainUI.PointingMainUI()");
		
		ControlHandlers controlHandlers = ControlHandlers.getControlHandlers();
		GPSDataModel gpsModel = GPSDataModel.getGPSDataModel();
		diagnosticReportHelper = new DiagnosticReportHelper();
		
		// The two boolean checks on the model's latitude and longitude decide later which GPS text
		// and pointer setup createGUI uses.
		this.strLat = this.diagnosticReportHelper
		.checkLatitudeForZero(GPSDataModel.getGPSDataModel().getLatitude());

		this.strLong = this.diagnosticReportHelper
		.checkLongitudeForZero(GPSDataModel.getGPSDataModel().getLongitude());

		diagnosticReportHelper = new DiagnosticReportHelper();
		strLatitude = diagnosticReportHelper.FormatLatitude(gpsModel.getLatitude());
		strLongitude = diagnosticReportHelper.FormatLongitude(gpsModel.getLongitude());
		setNativeLookAndFeel();

		// The class loader must be set before initializeComponents, which loads all images through
		// it.
		classLoader = getClass().getClassLoader();
		m_MainPointingPanel = new JPanel();
		initializeComponents();
		createGUI();
		// Only the "services" command opens the dialog; other callers get the built panels and can
		// place getMainPointingPanel themselves.
		if (controlHandlers.getActiveComponentUIHandler().getActionCommand().equals("services"))
		{
			System.out.println("PointingMainUI.PointingMainUI()--> Create frame");
			createFrame();
		}
	}

	/**
	 * Creates the per-tab map widgets and every label from the screen label map, then reads the
	 * stored GPS list from the session to fill the initial pointing values and place the pointer.
	 * It needs the configuration and screen labels from class loading and must run before
	 * createGUI, which lays out what is created here.
	 */
	public void initializeComponents()
	{
		// The configured text is compared with "true" exactly; any other value selects the second
		// download layout later.
		if (satelliteConfiguration.get("FirstTime").equals("true"))
		{
			m_bFirstTime = true;
			System.err.println("Firsttime is true");
		}
		else
		{
			System.err.println("Firsttime is false");
			m_bFirstTime = false;
		}
	
		m_nNumberofTabs = new Integer(satelliteConfiguration.get("NumberofTabs").toString()).intValue();
		m_Pointer = new ImageIcon(classLoader.getResource("com/weldazo/gps/resource/image/Black_ball.gif"));
		m_PointerAfterRegistration = new ImageIcon(classLoader.getResource("com/weldazo/gps/resource/image/Black_ball_animated.gif"));
		m_MapImage = new ImageIcon(classLoader.getResource("com/weldazo/gps/resource/image/BaseMap.png"));
		m_MapLayeredPanes = new JLayeredPane[m_nNumberofTabs];
		m_MapPanel = new JPanel[m_nNumberofTabs];
		m_MapImageLabel = new JLabel[m_nNumberofTabs];
		m_PointerLabel = new JLabel[m_nNumberofTabs];
		
	    for(int i=0;i<m_nNumberofTabs;i++)
	    {
			m_MapLayeredPanes[i] = new JLayeredPane();
			m_MapPanel[i] = new JPanel();
			m_MapImageLabel[i] = new JLabel(m_MapImage);
			// The pointer icon starts as the animated one only when the GPS manager already
			// reports registration.
			if (GPSManager.getManager().isRegistered())
			     m_PointerLabel[i] = new JLabel(m_PointerAfterRegistration);
			else
				 m_PointerLabel[i] = new JLabel(m_Pointer);
			m_MapPanel[i].addMouseListener(mapListener);
		}

		m_IntermediatePanel = new JPanel();
		m_InstructionPanel = new JPanel();
		m_InstructionLabelPanel = new JPanel();
		m_InstructionTextPanel = new JPanel();
		m_RightPanel = new JPanel();
		m_ButtonPanel = new JPanel();
		m_AlignmentPanel = new RoundPanel(Color.white);
		m_AlignmentPanel1 = new RoundPanel(Color.white);
		m_AlignmentPanel2 = new RoundPanel(Color.white);

		//Map Details
		m_nMapHeight = m_MapImage.getIconHeight();
		// From here on the map size follows the base map image, replacing the defaults in the
		// field declarations.
		m_nMapWidth = m_MapImage.getIconWidth();

		m_LocationLabel = new JLabel(m_hmScreenLabels.get("mainPointingLocationLabel").toString());
		m_PositionLabel = new JLabel(m_hmScreenLabels.get("mainPointingPositionLabel").toString());

		m_CurrentLabel = new JLabel(m_hmScreenLabels.get("mainPointingCurrentLabel").toString());
		m_ClickHereLabel = new JLabel(m_hmScreenLabels.get("mainPointingClickHere").toString());
		m_strClickHere = m_hmScreenLabels.get("mainPointingClickLabel").toString();
		// The click text is wrapped in HTML so the label shows it underlined.
		m_strClickHere = "<html><u>" + m_strClickHere + "</u></html>";
		m_ClickLabel = new JLabel(m_strClickHere);

		m_SpecifyLabel = new JLabel(m_hmScreenLabels.get("mainPointingSpecifyLabel").toString());
		m_NearestLabel = new JLabel(m_hmScreenLabels.get("mainPointingNearestLabel").toString());
		m_RecommendedPointingLabel = new JLabel(m_hmScreenLabels.get("mainPointingRecommendedPointingLabel").toString());
		m_LocationOnMapLabel = new JLabel(m_hmScreenLabels.get("mainPointingLocationOnMapLabel").toString());
		m_RecommendedLabel = new JLabel();
		m_AlternativeLabel = new JLabel();
		m_SecondAlternativeLabel = new JLabel();
		

		m_AntennaAngleLabel = new JLabel(m_hmScreenLabels.get("mainPointingAntennaAngleLabel").toString());
		m_CompassDirectionLabel = new JLabel(m_hmScreenLabels.get("mainPointingCompassDirectionLabel").toString());

		m_AntennaAngleLabel1 = new JLabel(m_hmScreenLabels.get("mainPointingAntennaAngleLabel").toString());
		m_CompassDirectionLabel1 = new JLabel(m_hmScreenLabels.get("mainPointingCompassDirectionLabel").toString());

		m_AntennaAngleLabel2 = new JLabel(m_hmScreenLabels.get("mainPointingAntennaAngleLabel").toString());
		m_CompassDirectionLabel2 = new JLabel(m_hmScreenLabels.get("mainPointingCompassDirectionLabel").toString());

		m_AntennaAngleInstructionLabel = new JLabel(m_hmScreenLabels.get("mainPointingAntennaAngleLabel").toString());
		m_CompassDirectionInstructionLabel = new JLabel(m_hmScreenLabels.get("mainPointingCompassDirectionLabel").toString());

		m_strNeedInstructionButtonLabel = m_hmScreenLabels.get("mainPointingstrNeedInstructionButtonLabel").toString();
		m_strRegisterNetworkButtonLabel = m_hmScreenLabels.get("mainPointingstrRegisterNetworkButtonLabel").toString();

		// The stored list is read by position: 0 latitude, 1 longitude, 2 nearest city, 3 and 5
		// azimuths, 4 and 6 elevations, 9 to 11 satellite names. Each position is read only when
		// the list is long enough.
		gpsList = session.getGPSInfoList();

		if (gpsList.size() > 0)
			m_strLatitude = (String)gpsList.get(0);
		if (gpsList.size() > 1)
			m_strLongitude = (String)gpsList.get(1);

		if (gpsList.size() > 3)
			m_strAzimuth = (String)gpsList.get(3);
		if (gpsList.size() > 5)
			m_strAzimuth1 = (String)gpsList.get(5);

		if (gpsList.size() > 4)
		{
			m_strElevation = (String)gpsList.get(4);
			// The elevation must be an integer string, otherwise parseInt throws
			// NumberFormatException out of the constructor.
			m_nElevation = Integer.parseInt(m_strElevation);
		}
		if (gpsList.size() > 6)
		{
			m_strElevation1 = (String)gpsList.get(6);
			m_nElevation1 = Integer.parseInt(m_strElevation1);
		}

		// Each satellite name needs one more entry than its own position: index 9 is read only
		// when the list has at least 11 entries. A shorter list gives the row the out-of-coverage
		// text, which createGUI later uses to hide the second and third rows.
		if (gpsList.size() > 10)
			m_strSat1 = gpsList.get(9).toString();
		else
			m_strSat1 = (String)m_hmScreenLabels.get("OutofCoverageMsg");
		m_RecommendedLabel.setText(m_strSat1);
		if (gpsList.size() > 11)
			m_strSat2 = gpsList.get(10).toString();
		else
			m_strSat2 = (String)m_hmScreenLabels.get("OutofCoverageMsg");
		m_AlternativeLabel.setText(m_strSat2);
		if (gpsList.size() > 12)
			m_strSat3 = gpsList.get(11).toString();
		else
			m_strSat3 = (String)m_hmScreenLabels.get("OutofCoverageMsg");
		m_SecondAlternativeLabel.setText(m_strSat3);

		if(gpsList.size() > 2){
			m_strNearestCityName = gpsList.get(2).toString();
		}
		System.out.println(m_strNearestCityName);

		m_AntennaAngleValue = new JLabel();
		m_AntennaAngleValue1 = new JLabel();
		m_AntennaAngleValue2 = new JLabel();
		m_CompassDirectionValue = new JLabel();
		m_CompassDirectionValue1 = new JLabel();
		m_CompassDirectionValue2 = new JLabel();
		m_MessageValue = new JLabel("", JLabel.CENTER);
		m_MessageValue1 = new JLabel("", JLabel.CENTER);
		m_MessageValue2 = new JLabel("", JLabel.CENTER);

		// Locale-specific positions for the first row's values; createGUI sets the matching
		// positions for the other two rows.
		if (strLocale.equals("pt_BR"))
			m_AntennaAngleValue.setBounds(187,-1,80,19);
		else
			m_AntennaAngleValue.setBounds(197,-1,80,19);
		if(strLocale.equals("ja") || strLocale.equals("zh_CN"))
			m_CompassDirectionValue.setBounds(302,-1,100,18);
		else
			m_CompassDirectionValue.setBounds(327,-1,100,18);
		if(strLocale.equals("zh_CN"))
			m_MessageValue.setBounds(40,-2,340,19);
		else
			m_MessageValue.setBounds(40,0,340,19);

		// The stored latitude and longitude are turned into map pixels and shared with the map
		// listener before the pointer is placed.
		xyCoordinates = xandyCoordinates.getXYCoordinates(m_strLatitude, m_strLongitude);
		m_nXCoord = xyCoordinates.getXCord();
		m_nYCoord = xyCoordinates.getYCord();

		MapListener.setYCoord(m_nYCoord);
		MapListener.setXCoord(m_nXCoord);

		// At this point no map click is marked, so a registered unit gets the animated pointer
		// centred on the point and an unregistered one gets the plain pointer with its top-left
		// corner at the point.
		setPointerImage(m_nXCoord, m_nYCoord);
		
	}

	/**
	 * Lays out the instruction side and the map side, chooses the start tab by date, fills the
	 * city list, adds satellite and coverage overlays to each tab, and then swaps in the download
	 * layout when FirstTime is not true. If the UT is connected it ends by applying the current
	 * GPS data through updateForIGPSUnsolic.
	 */
	public void createGUI()
	{
		System.out.println("PointingMainUI.createGUI()");

		m_nMapWidth = m_MapImage.getIconWidth();
		m_nMapHeight = m_MapImage.getIconHeight();

		// Each map panel is set 22 pixels shorter than the image, and the image label is placed
		// m_nDeltaX pixels up, so the top of the image is cropped.
		for(int k=0;k<m_nNumberofTabs;k++)
		{
			m_MapImageLabel[k].setMaximumSize(new Dimension(m_nMapWidth, m_nMapHeight));
			m_MapImageLabel[k].setMinimumSize(new Dimension(m_nMapWidth, m_nMapHeight));
			m_MapImageLabel[k].setSize(new Dimension(m_nMapWidth, m_nMapHeight));
			m_MapImageLabel[k].setLocation(0, -m_nDeltaX);

			m_MapPanel[k].setLayout(new BoxLayout(m_MapPanel[k], BoxLayout.X_AXIS));
			m_MapPanel[k].setPreferredSize(new Dimension(m_nMapWidth, m_nMapHeight-22));
			m_MapPanel[k].setMaximumSize(new Dimension(m_nMapWidth, m_nMapHeight-22));
			m_MapPanel[k].setMinimumSize(new Dimension(m_nMapWidth, m_nMapHeight-22));
		}
		m_MainPointingPanel.setLayout(new BoxLayout(m_MainPointingPanel, BoxLayout.X_AXIS));
		m_MainPointingPanel.setBackground(Color.white);
		m_MainPointingPanel.setSize(new Dimension(605, 350));

		// With no layout manager, every child of this panel is shown only at the bounds set on it.
		m_InstructionPanel.setLayout(null);

		m_InstructionPanel.setBackground(Color.white);

		m_InstructionPanel.setPreferredSize(new Dimension(210, 260));

		EmptyBorder 	 emptyBorder 	 = new EmptyBorder(4,8,3,8);

		CompoundBorder  compoundBorder  = new CompoundBorder
	                                            (new com.weldazo.commonlib.RoundBorder(0,0,0,0,10),
	                                             emptyBorder
	                                            );
		m_InstructionPanel.setBorder(compoundBorder);

		m_IntermediatePanel.setLayout(null);
		m_IntermediatePanel.setBackground(Color.white);
		m_IntermediatePanel.setPreferredSize(new Dimension(200, 257));

		//Location Panel
		Font fontSimpleBold  = ConstantClass.T2FONT_BOLD;
		m_LocationLabel.setFont(ConstantClass.T3FONT_BOLD);
		m_LocationLabel.setHorizontalAlignment(JLabel.CENTER);

		m_PositionLabel.setFont(ConstantClass.T3FONT_BOLD);

		m_InstructionLabelPanel.setBackground(Color.white);
		m_InstructionLabelPanel.add(m_LocationLabel);
		m_PositionLabel.setVisible(false);
		m_InstructionLabelPanel.add(m_PositionLabel);
		m_InstructionTextPanel.setLayout(new BoxLayout(m_InstructionTextPanel, BoxLayout.X_AXIS));
		m_InstructionTextPanel.setBackground(Color.white);
		m_InstructionTextPanel.setBounds(10, 60, 190, 23);

		emptyBorder 	 = new EmptyBorder(2,4,4,4);
		compoundBorder  = new CompoundBorder
	                                            (new com.weldazo.commonlib.RoundBorder(0,0,0,0,10),
	                                             emptyBorder
	                                            );

		m_CurrentLabel.setFont(ConstantClass.T3FONT);
		m_CurrentLabel.setBounds(0, 0, 200, 20);
		m_RecommendedPointingLabel.setFont(ConstantClass.T3FONT);
		m_RecommendedPointingLabel.setBounds(0, 0, 200, 20);
		m_RecommendedPointingLabel.setVisible(false);

		m_ClickLabel.setFont(ConstantClass.T3FONT);
		m_ClickLabel.setBounds(0, 15, 150, 20);
		m_ClickHereLabel.setFont(ConstantClass.T3FONT);
		m_ClickHereLabel.setBounds(70, 15, 110, 20);

		m_LocationOnMapLabel.setFont(ConstantClass.T3FONT);
		m_LocationOnMapLabel.setBounds(0, 15, 200, 20);
		m_LocationOnMapLabel.setVisible(false);

		m_SpecifyLabel.setFont(ConstantClass.T3FONT);
		m_SpecifyLabel.setBounds(0, 30, 200, 20);

		m_NearestLabel.setFont(ConstantClass.T3FONT);

		m_AntennaAngleInstructionLabel.setFont(ConstantClass.T3FONT);
		m_AntennaAngleInstructionLabel.setBounds(0, 20, 200, 20);

		m_CompassDirectionInstructionLabel.setFont(ConstantClass.T3FONT);
		m_CompassDirectionInstructionLabel.setBounds(0, 40, 200, 20);
		
		System.out.println(m_CurrentLabel.getText());
		System.out.println(m_RecommendedPointingLabel.getText());
		System.out.println(m_ClickLabel.getText());
		System.out.println(m_ClickHereLabel.getText());
		System.out.println(m_LocationOnMapLabel.getText());
		System.out.println(m_SpecifyLabel.getText());
		System.out.println("Antenna;" + m_AntennaAngleInstructionLabel.getText());
	    System.out.println("Compass;" + m_CompassDirectionInstructionLabel.getText());
	        System.out.println("Nearest City:" + m_strNearestCityName);
	    	System.out.println("Nearest Country:" + m_strNearestCountryName);

	    	String strGPS = "";
	    	// When either check is true the label shows the formatted latitude and longitude; when
	    	// both are false it shows the not-available text and clears the map-click flag.
	    	if(strLat){
				if(strLong)
					strGPS = ConstantClass.GPS + strLatitude + ", " + strLongitude;
				else
					strGPS = ConstantClass.GPS + strLatitude + ", " + strLongitude;
			}else{
			    if(strLong)
			    	strGPS = ConstantClass.GPS + strLatitude + ", " + strLongitude;
				else{
					strGPS = "GPS: " + (String)m_hmScreenLabels.get("NotAvailable");
					setMouseClickedonMap(false);
					System.out.println("GPS :: " + strGPS);
				}
			}
	    	m_GPSLabel = new JLabel(strGPS);
	    	m_GPSLabel.setBounds(0, 0, 200, 26);
	    	m_GPSLabel.setFont(ConstantClass.T3FONT);
	    	m_GPSLabel.setHorizontalAlignment(JLabel.CENTER);

	    	m_InstructionTextPanel.add(Box.createHorizontalGlue());
			m_InstructionTextPanel.add(m_GPSLabel);
			m_InstructionTextPanel.add(Box.createHorizontalGlue());
			m_AntennaAngleInstructionLabel.setVisible(true);
			m_CompassDirectionInstructionLabel.setVisible(true);

			m_NearestCityLabel = new JLabel(m_NearestLabel.getText() + ":");
			m_NearestCityLabel.setFont(ConstantClass.T3FONT);
			m_NearestCityLabel.setBounds(0, 60, 200, 26);

			// A blank city name shows "N/A"; otherwise the name gets a trailing comma for the
			// country text shown beside it.
			if ( ("").equals(m_strNearestCityName.trim()) ) {
				m_strNearestCityLabel = "N/A";
			}else{
				m_strNearestCityLabel = m_strNearestCityName + ", ";
			}
			m_strNearestCountryName = PointingMainUI.m_strNearestCountryName;

			m_CityCountryLabel = new JLabel(m_strNearestCityLabel);
			m_CityCountryAddlLabel = new JLabel(m_strNearestCountryName);
			m_CityCountryAddlLabel.setFont(fontSimpleBold);
			m_CityCountryAddlLabel.setBounds(75, 75, 200, 26);
			m_CityCountryLabel.setFont(fontSimpleBold);
			m_CityCountryLabel.setBounds(75, 60, 200, 26);

			System.out.println(m_CityCountryLabel.getText());
			System.out.println(m_CityCountryLabel.getText());
			m_date = new JLabel(" ");
			m_date.setFont(ConstantClass.T3FONT);

			m_ButtonPanel.setLayout(null);
			m_ButtonPanel.setBackground(Color.white);
		    m_ButtonPanel.setSize(207, 40);

		    emptyBorder 	 = new EmptyBorder(0,0,0,0);
		    compoundBorder  = new CompoundBorder
	                                            (new com.weldazo.commonlib.RoundBorder(0,0,0,0,10),
	                                             emptyBorder
	                                            );
		    m_ButtonPanel.setBorder(emptyBorder);
			m_NeedInstructionButton = new RightDeltaButton(m_strNeedInstructionButtonLabel, 28);
			m_NeedInstructionButton.setBounds(8, 40, 171, 19);
			m_NeedInstructionButton.setVisible(false);

			m_RegisterNetworkButton.setBounds(8, 65, 171, 19);
			m_RegisterNetworkButton.setText(m_strRegisterNetworkButtonLabel);
			m_RegisterNetworkButton.setFont(ConstantClass.T3FONT);
			// A mouse listener is still notified when the button is disabled, so the enabled check
			// stops a disabled button from sending the request; a keyboard press of the button
			// does not reach this code.
			m_RegisterNetworkButton.addMouseListener(new MouseAdapter()
			{
				public void mousePressed(MouseEvent evt)
				{
					System.out.println("Regis btn .mouseClicked()");
					if (!((JButton) evt.getSource()).isEnabled())
						return;
					System.out.println("Regis btn .mouseClicked()---> Sending GPS");
					// The request is sent first, then the GPS information is fetched, the map
					// coordinates recomputed and the current GPSInfo saved, and finally the combo
					// box is enabled.
					ActionManager.getActionManager().performAction("get_gps_info");
					GPSManager.getManager().getGPSInformation();
					xyCoordinates = xandyCoordinates.getXYCoordinates(GPSDataModel.getGPSDataModel().getLatitude(), GPSDataModel.getGPSDataModel().getLongitude());
					new GPSSaveList(LatLongCalculation.getGPSInfo());
					m_ComboBox.setEnabled(true);
				}
			});

		m_IntermediatePanel.add(Box.createVerticalStrut(1));
		m_IntermediatePanel.add(m_InstructionLabelPanel);
		m_IntermediatePanel.add(Box.createVerticalStrut(1));

		downloadPanel = new JPanel();
		downloadPanel= new RoundPanel(Color.WHITE);
		downloadPanel.setLayout(null);
		downloadPanel.setBounds(5, 87, 200, 120);
		// The count of middle labels comes from the screen labels, and each label sits 15 pixels
		// below the previous one, so label 2 is placed at y = 2 + 30 = 32.
		int numberofLabels = new Integer(m_hmScreenLabels.get("numberofLabels").toString()).intValue();
		JLabel middleLabel[] = new JLabel[numberofLabels];
		for (int i =0;i<numberofLabels;i++)
		{
			middleLabel[i] = new JLabel(m_hmScreenLabels.get("middleLabel" +i).toString());
			middleLabel[i].setBounds(1, 2+15*i, 200, 20);
			middleLabel[i].setFont(ConstantClass.T3FONT);
			middleLabel[i].setHorizontalAlignment(JLabel.CENTER);
			downloadPanel.add(middleLabel[i]);
		}
		initialDownloadPanel = new JButton();
		initialDownloadPanel.setLayout(null);
		initialDownloadPanel.setBounds(10, 100, 190, 60);
		// Shows the wait cursor while the satellite configuration is downloaded
		MouseAdapter downloadAdapter = new MouseAdapter ()
												{
													// One adapter instance serves both download buttons,
													// so they share this cursor field.
													int myCursor = Cursor.HAND_CURSOR;
													public void mouseClicked (MouseEvent e)
													{
														// The wait cursor is set on the button and on the
														// launch pad frame before the downloader is built,
														// and both are reset to the default cursor right
														// after the constructor returns.
														myCursor = Cursor.WAIT_CURSOR;
														e.getComponent().setCursor (new Cursor (myCursor));
														LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(myCursor);
														new SatelliteConfigurationDownloader();
														myCursor = Cursor.HAND_CURSOR;
														LaunchPadUI.getLaunchPadUI().getMainFrame().setCursor(Cursor.DEFAULT_CURSOR);
														e.getComponent().setCursor (new Cursor (Cursor.DEFAULT_CURSOR));
													}
												};
		initialDownloadPanel.addMouseListener(downloadAdapter);
		secondDownloadPanel = new JButton(m_hmScreenLabels.get("initialLabel3").toString());
		secondDownloadPanel.setBounds(5, 245, 200, 23);
		secondDownloadPanel.addMouseListener(downloadAdapter);
		secondDownloadPanel.setFont(ConstantClass.T3FONT);
		secondDownloadPanel.setMargin(new Insets(0,0,0,0));
	    JLabel label1 = new JLabel(m_hmScreenLabels.get("initialLabel1").toString());
	    JLabel label2 = new JLabel(m_hmScreenLabels.get("initialLabel2").toString());
	    JLabel label3 = new JLabel(m_hmScreenLabels.get("initialLabel3").toString());
		label1.setBounds(1, 2, 190, 20);
		label2.setBounds(1, 17, 190, 20);
		label3.setBounds(1, 32, 190, 20);
		label1.setFont(ConstantClass.T3FONT);
		label2.setFont(ConstantClass.T3FONT);
		label3.setFont(ConstantClass.T3FONT);
		label1.setHorizontalAlignment(JLabel.CENTER);
		label2.setHorizontalAlignment(JLabel.CENTER);
		label3.setHorizontalAlignment(JLabel.CENTER);
		initialDownloadPanel.add(label1);
		initialDownloadPanel.add(label2);
		initialDownloadPanel.add(label3);
		m_InstructionLabelPanel.setBounds(5, 10, 200, 20);
		m_RegisterNetworkButton.setBounds(10, 35, 190, 20);
		// The first-time download button is added only when DownloadButton is "true"; the later
		// check on FirstTime may clear and rebuild this panel.
		if (satelliteConfiguration.get("DownloadButton").equals("true"))
			m_InstructionPanel.add(initialDownloadPanel);
		m_InstructionPanel.add(m_InstructionTextPanel);
		m_InstructionPanel.add(m_InstructionLabelPanel);
		m_InstructionPanel.add(m_RegisterNetworkButton);

		///////////////////////////////////////////////////////////////////////
		for (int k=0;k<m_nNumberofTabs;k++)
		{
			// The map image is on layer 0; coverage images go on layer 1, satellite icons on
			// layers 2 and up, and the pointer on layer 6, so the pointer stays above the
			// satellite icons of a tab with at most four satellites.
			m_MapLayeredPanes[k].add(m_MapImageLabel[k], new Integer(0));
			// This check uses getRegistrationStatus rather than isRegistered. When either
			// coordinate check is true, the pointer is centred on (m_nXCoord, m_nYCoord) using the
			// animated icon's size; it shows the animated icon if registered and the plain one
			// otherwise. When both checks are false, only the plain icon is set and the bounds
			// from initializeComponents remain.
			if(GPSManager.getManager().getRegistrationStatus())
			{
				if(strLat)
				{
					if(strLong)
					{

						m_PointerLabel[k].setBounds(
								m_nXCoord - m_PointerAfterRegistration.getIconWidth() / 2,
								m_nYCoord - m_PointerAfterRegistration.getIconHeight() / 2,
								m_PointerAfterRegistration.getIconWidth(),
								m_PointerAfterRegistration.getIconHeight());
						m_PointerLabel[k].setIcon(m_PointerAfterRegistration);
					}
					else
					{
						m_PointerLabel[k].setBounds(
								m_nXCoord - m_PointerAfterRegistration.getIconWidth() / 2,
								m_nYCoord - m_PointerAfterRegistration.getIconHeight() / 2,
								m_PointerAfterRegistration.getIconWidth(),
								m_PointerAfterRegistration.getIconHeight());
						m_PointerLabel[k].setIcon(m_PointerAfterRegistration);
					}
				}
				else
				{
				    if(strLong)
				    {
						m_PointerLabel[k].setBounds(
								m_nXCoord - m_PointerAfterRegistration.getIconWidth() / 2,
								m_nYCoord - m_PointerAfterRegistration.getIconHeight() / 2,
								m_PointerAfterRegistration.getIconWidth(),
								m_PointerAfterRegistration.getIconHeight());
						m_PointerLabel[k].setIcon(m_PointerAfterRegistration);
					}
					else
					{
						m_PointerLabel[k].setIcon(m_Pointer);
					}
				}

			}
			else
			{
				if(strLat)
				{
					if(strLong)
					{
						m_PointerLabel[k].setBounds(
								m_nXCoord	- m_PointerAfterRegistration.getIconWidth() / 2,
								m_nYCoord - m_PointerAfterRegistration.getIconHeight() / 2,
								m_PointerAfterRegistration.getIconWidth(),
								m_PointerAfterRegistration.getIconHeight());
						m_PointerLabel[k].setIcon(m_Pointer);
					}
					else
					{
						m_PointerLabel[k].setBounds(
								m_nXCoord	- m_PointerAfterRegistration.getIconWidth() / 2,
								m_nYCoord - m_PointerAfterRegistration.getIconHeight() / 2,
								m_PointerAfterRegistration.getIconWidth(),
								m_PointerAfterRegistration.getIconHeight());
						m_PointerLabel[k].setIcon(m_Pointer);
					}
				}
				else
				{
				    if(strLong)
				    {
						m_PointerLabel[k].setBounds(
								m_nXCoord	- m_PointerAfterRegistration.getIconWidth() / 2,
								m_nYCoord - m_PointerAfterRegistration.getIconHeight() / 2,
								m_PointerAfterRegistration.getIconWidth(),
								m_PointerAfterRegistration.getIconHeight());
						m_PointerLabel[k].setIcon(m_Pointer);
					}
					else
					{
						m_PointerLabel[k].setIcon(m_Pointer);
					}
				}
			}
			m_MapLayeredPanes[k].add(m_PointerLabel[k], new Integer(6));
			m_MapPanel[k].add(m_MapLayeredPanes[k]);
		}
		m_AlignmentPanel.setLayout(null);
		m_AlignmentPanel.setMaximumSize(new Dimension(m_nMapWidth, 19));
		m_AlignmentPanel.setMinimumSize(new Dimension(m_nMapWidth, 19));
	    m_AlignmentPanel.setPreferredSize(new Dimension(m_nMapWidth, 19));
	    m_AlignmentPanel.setBackground(Color.white);

	    Font fontSimple = ConstantClass.T3FONT;
	    // Locale-specific column positions keep the three rows aligned with each other for longer
	    // label texts.
	    if (strLocale.equals("pt_BR"))
	    {
		    m_RecommendedLabel.setBounds(2,0,130,19);
		    m_AntennaAngleLabel.setBounds(127,0,80,19);
		    m_CompassDirectionLabel.setBounds(230,0,100,19);
		   
		    m_AlternativeLabel.setBounds(2,0,130,19);
		    m_AntennaAngleLabel1.setBounds(127,0,80,19);
		    m_CompassDirectionLabel1.setBounds(230,0,100,19);
			m_AntennaAngleValue1.setBounds(187,-1,80,19);

		    m_SecondAlternativeLabel.setBounds(2,0,130,19);
		    m_AntennaAngleLabel2.setBounds(127,0,80,19);
		    m_CompassDirectionLabel2.setBounds(230,0,100,19);
			m_AntennaAngleValue2.setBounds(187,-1,80,19);
	    }
	    else
	    {
		    m_RecommendedLabel.setBounds(5,0,120,19);
		    m_AntennaAngleLabel.setBounds(120,0,80,19);
		    m_CompassDirectionLabel.setBounds(235,0,100,19);

		    m_AlternativeLabel.setBounds(5,0,120,19);
		    m_AntennaAngleLabel1.setBounds(120,0,80,19);
		    m_CompassDirectionLabel1.setBounds(235,0,100,19);
			m_AntennaAngleValue1.setBounds(197,-1,80,19);

		    m_SecondAlternativeLabel.setBounds(5,0,120,19);
		    m_AntennaAngleLabel2.setBounds(120,0,80,19);
		    m_CompassDirectionLabel2.setBounds(235,0,100,19);
			m_AntennaAngleValue2.setBounds(197,-1,80,19);
	    }

	    if(strLocale.equals("ja") || strLocale.equals("zh_CN"))
	    {
			m_CompassDirectionValue1.setBounds(302,-1,100,19);
	    	m_CompassDirectionValue2.setBounds(302,-1,100,19);
	    }
	    else
	    {
			m_CompassDirectionValue1.setBounds(327,-1,100,19);
			m_CompassDirectionValue2.setBounds(327,-1,100,19);
	    }
	    if(strLocale.equals("zh_CN"))
	    {
	    	m_MessageValue1.setBounds(40,-2,340,19);
	    	m_MessageValue2.setBounds(40,-2,340,19);
	    }
	    else
	    {
	    	m_MessageValue1.setBounds(40,0,340,19);
	    	m_MessageValue2.setBounds(40,0,340,19);
	    }
	    m_RecommendedLabel.setFont(fontSimple);
	    m_AlignmentPanel.add(m_RecommendedLabel);
	    m_AntennaAngleLabel.setFont(fontSimple);
	    m_AlignmentPanel.add(m_AntennaAngleLabel);
	    m_AntennaAngleValue.setFont(fontSimple);
	    m_AntennaAngleValue.setVisible(true);
	    m_AlignmentPanel.add(m_AntennaAngleValue);
	    m_CompassDirectionLabel.setFont(fontSimple);
	    m_AlignmentPanel.add(m_CompassDirectionLabel);
	    m_CompassDirectionValue.setFont(fontSimple);
	    m_AlignmentPanel.add(m_CompassDirectionValue);
	    m_MessageValue.setFont(fontSimple);
	    m_AlignmentPanel.add(m_MessageValue);

	    m_AlignmentPanel1.setLayout(null);
	    m_AlignmentPanel1.setMaximumSize(new Dimension(m_nMapWidth, 19));
	    m_AlignmentPanel1.setMinimumSize(new Dimension(m_nMapWidth, 19));
	    m_AlignmentPanel1.setPreferredSize(new Dimension(m_nMapWidth, 19));
	    m_AlignmentPanel1.setBackground(Color.white);
	    m_AlternativeLabel.setFont(fontSimple);
	    m_AlignmentPanel1.add(m_AlternativeLabel);
	    m_AntennaAngleLabel1.setFont(fontSimple);
	    m_AlignmentPanel1.add(m_AntennaAngleLabel1);
	    m_AntennaAngleValue1.setFont(fontSimple);
	    m_AntennaAngleValue1.setEnabled(true);
	    m_AlignmentPanel1.add(m_AntennaAngleValue1);
	    m_CompassDirectionLabel1.setFont(fontSimple);
	    m_AlignmentPanel1.add(m_CompassDirectionLabel1);
	    m_CompassDirectionValue1.setFont(fontSimple);
	    m_AlignmentPanel1.add(m_CompassDirectionValue1);
	    m_MessageValue1.setFont(fontSimple);
	    m_AlignmentPanel1.add(m_MessageValue1);

	    m_AlignmentPanel2.setLayout(null);
	    m_AlignmentPanel2.setMaximumSize(new Dimension(m_nMapWidth, 19));
	    m_AlignmentPanel2.setMinimumSize(new Dimension(m_nMapWidth, 19));
	    m_AlignmentPanel2.setPreferredSize(new Dimension(m_nMapWidth, 19));
	    m_AlignmentPanel2.setBackground(Color.white);
	    m_SecondAlternativeLabel.setFont(fontSimple);
	    m_AlignmentPanel2.add(m_SecondAlternativeLabel);
	    m_AntennaAngleLabel2.setFont(fontSimple);
	    m_AlignmentPanel2.add(m_AntennaAngleLabel2);
	    m_CompassDirectionLabel2.setFont(fontSimple);
	    m_AlignmentPanel2.add(m_CompassDirectionLabel2);
	    m_CompassDirectionValue2.setFont(fontSimple);
	    m_AlignmentPanel2.add(m_CompassDirectionValue2);
	    m_AntennaAngleValue2.setFont(fontSimple);
	    m_AntennaAngleValue2.setEnabled(true);
	    m_AlignmentPanel2.add(m_AntennaAngleValue2);
	    m_MessageValue2.setFont(fontSimple);
	    m_AlignmentPanel2.add(m_MessageValue2);

	    m_RightPanel.setLayout(null);
	    m_RightPanel.setPreferredSize(new Dimension(392, 283));
	    m_RightPanel.setMinimumSize(new Dimension(392, 283));
	    m_RightPanel.setMaximumSize(new Dimension(392, 283));
    	m_RightPanel.setBackground(Color.WHITE);

		//tab pane GUI - start
		tabbedPane = new PTabbedPane();
		tabbedPane.setFont(ConstantClass.T3FONT);
		tabbedPane.setPreferredSize(new Dimension(392, 210));
		for (int k=0;k<m_nNumberofTabs;k++)
	    	tabbedPane.add(satelliteConfiguration.get("Tab" + k + "Title").toString(),m_MapPanel[k]);
		// Select the last tab whose date is not after the current date
		GregorianCalendar curDate = new GregorianCalendar();
		GregorianCalendar tabDate;
		StringTokenizer strDateField;
		int nTabs = new Integer(satelliteConfiguration.get("NumberofTabs").toString()).intValue();
		String strTabDate;
		for (int k=1;k<nTabs;k++)
		{
			// The tab date is read as year, month and day separated by dots and passed to
			// GregorianCalendar as given, so the month value counts from 0.
			strTabDate = satelliteConfiguration.get("Tab" + k + "Date").toString();
			String strDate = ".";
			strDateField = new StringTokenizer(strTabDate, strDate);
			tabDate = new GregorianCalendar(new Integer(strDateField.nextToken()).intValue(), new Integer(strDateField.nextToken()).intValue(), new Integer(strDateField.nextToken()).intValue());
			System.out.println("SatConfig TabDate-> " + tabDate.get(GregorianCalendar.DATE) + "-" + tabDate.get(GregorianCalendar.MONTH) + "-" + tabDate.get(GregorianCalendar.YEAR));
			System.out.println("\n");
			System.out.println("System Date-> " + curDate.get(GregorianCalendar.DATE) + "-" + curDate.get(GregorianCalendar.MONTH) + "-" + curDate.get(GregorianCalendar.YEAR));
			// Tab 0 needs no date. Going up from tab 1, each tab whose date has passed becomes
			// selected, and the first tab dated in the future stops the search. If Tab1's date has
			// passed and Tab2's has not, tab 1 is shown.
			if(curDate.compareTo(tabDate) >= 0)
			{
				if(curDate.compareTo(tabDate) == 0)
				{
					selectedTab = k;
					break;
				}
				else
					selectedTab = k;

				continue;
			}
			else
				break;
		}
		try {
			// If the city list cannot be read, an empty list is used, so the combo box then holds
			// only the prompt.
			m_cityNameList = (Vector) new MapResourceHelper().getAllCities();
		} catch (Exception e) {
			e.printStackTrace();
			m_cityNameList = new Vector();
		}
		// The prompt goes in at index 0, which the selection listener and showCityinComboBox rely
		// on.
		m_cityNameList.add(0, m_hmScreenLabels.get("comboSelectCityName"));
		defaultComboBoxModel = new DefaultComboBoxModel(m_cityNameList);
		m_ComboBox.setModel(defaultComboBoxModel);

		tabbedPane.setSelectedIndex(selectedTab);
		tabbedPane.setOpaque(false);
	    // Added before the tab pane, the combo box has the lower z-order index, so it is painted
	    // over the top of the tab area it overlaps.
	    m_RightPanel.add(m_ComboBox);
		m_RightPanel.add(tabbedPane);
		tabbedPane.setBounds(0, 0, 390, 210);
		m_ComboBox.setBounds(0, 1, 149, 20);
		m_ComboBox.setFont(ConstantClass.T3FONT);
		// The three value rows are 19 pixels tall and placed 26 pixels apart below the tabs.
		m_AlignmentPanel.setBounds(0, 211, 390, 19);
	    m_AlignmentPanel1.setBounds(0, 237, 390, 19);
	    m_AlignmentPanel2.setBounds(0, 263, 390, 19);

		m_RightPanel.add(Box.createVerticalStrut(3));
	    m_RightPanel.add(m_AlignmentPanel);
		m_RightPanel.add(Box.createVerticalStrut(3));
		m_RightPanel.add(m_AlignmentPanel1);
		m_RightPanel.add(Box.createVerticalStrut(3));
		m_RightPanel.add(m_AlignmentPanel2);
		//tab pane GUI - end
		if (m_AlternativeLabel.getText().equals((String)m_hmScreenLabels.get("OutofCoverageMsg")))
			m_AlignmentPanel1.setVisible(false);
		if (m_SecondAlternativeLabel.getText().equals((String)m_hmScreenLabels.get("OutofCoverageMsg")))
			m_AlignmentPanel2.setVisible(false);

		// When the exit-pointing flag is set, the two halves are not added, and the first tab's
		// pointer gets bounds 7 pixels up and left of the point and 20 pixels larger than the
		// icon.
		if(!MapHandler.getIsExitPointingFlag()){
			System.out.println("!isExitPointingStatusFlag == TRUE");
		    m_MainPointingPanel.add(m_InstructionPanel);
		    m_MainPointingPanel.add(Box.createHorizontalStrut(9));
		    m_MainPointingPanel.add(m_RightPanel);
		}
		else
		    m_PointerLabel[0].setBounds(m_nXCoord-7, m_nYCoord-7, m_Pointer.getIconWidth()+20, m_Pointer.getIconHeight()+20);

	    //Satellite icon population
	    int nSatellite = 0;
	    int nTabs1 = new Integer(satelliteConfiguration.get("NumberofTabs").toString()).intValue();
	    Font fontArial = new Font("Arial Narrow", Font.BOLD, 8);
	    for (int k=0;k<nTabs1;k++)
		{
	    	nSatellite = new Integer(satelliteConfiguration.get("Tab" + k + "Satellites").toString()).intValue();
	    	for (int l = 0; l<nSatellite; l++)
			{
	    		String strSat = satelliteConfiguration.get("Tab" + k + "Satellite" + l).toString();
				// Each satellite is placed at latitude "0" with its configured value as longitude,
				// so every satellite sits on the same map row.
				XYCoordinates xyCoordinates = new XandYCoordinates().getXYCoordinates("0", strSat);
				JLabel satLabel = new JLabel();
				JLabel satName = new JLabel();
				ImageIcon satImage = new ImageIcon(classLoader.getResource("com/weldazo/gps/resource/image/sat.gif"));
				System.out.println("Tab" + k + "Coverage" + l);
				System.out.println(satelliteConfiguration.get("Tab" + k + "Coverage" + l).toString());
				ImageIcon satImageZoom = new ImageIcon(classLoader.getResource(satelliteConfiguration.get("Tab" + k + "Coverage" + l).toString()));
				satLabel.setIcon(satImage);
				satName.setIcon(satImageZoom);

				/********* Satellite Image ******************************/
				if (m_nMapWidth < xyCoordinates.getXCord()+satImageZoom.getIconWidth()/2)
				{
					// A coverage image that runs past the right edge gets a second copy at the
					// left edge showing the overflow. With a width of 386, x = 380 and an image 40
					// wide, the original spans 360 to 400, and the copy is placed at −(40 − 14) =
					// −26, so its last 14 pixels show.
					JLabel satImage1 = new JLabel();
					ImageIcon satImageZoom1 = new ImageIcon(classLoader.getResource(satelliteConfiguration.get("Tab" + k + "Coverage" + l).toString()));
					satImage1.setIcon(satImageZoom1);
					satImage1.setBounds(-(satImageZoom1.getIconWidth()-(xyCoordinates.getXCord()+satImageZoom.getIconWidth()/2 - m_nMapWidth)), xyCoordinates.getYCord() - satImageZoom.getIconHeight()/2, satImageZoom1.getIconWidth(), satImageZoom1.getIconHeight());
					System.err.println(satImage1.getBounds().x + "-" + satImage1.getBounds().y + "-" + satImage1.getBounds().width + "-" + satImage1.getBounds().height);
					m_MapLayeredPanes[k].add(satImage1, new Integer(1));
				}
				else if (xyCoordinates.getXCord()-satImageZoom.getIconWidth()/2 < 0)
				{
					// An image running past the left edge gets a copy shifted right by the map
					// width, so its cut-off part reappears at the right edge.
					JLabel satImage1 = new JLabel();
					ImageIcon satImageZoom1 = new ImageIcon(classLoader.getResource(satelliteConfiguration.get("Tab" + k + "Coverage" + l).toString()));
					satImage1.setIcon(satImageZoom1);
					satImage1.setBounds(m_nMapWidth + xyCoordinates.getXCord() - satImageZoom.getIconWidth()/2, xyCoordinates.getYCord() - satImageZoom1.getIconHeight()/2, satImageZoom1.getIconWidth(), satImageZoom1.getIconHeight());
					m_MapLayeredPanes[k].add(satImage1, new Integer(1));
				}
				// The satellite icon gets the same wrap treatment, with its own width, as the
				// coverage image above.
				if (m_nMapWidth < xyCoordinates.getXCord()+satImage.getIconWidth()/2)
				{
					JLabel satImage1 = new JLabel();
					ImageIcon satImageZoom1 = new ImageIcon(classLoader.getResource("com/weldazo/gps/resource/image/sat.gif"));
					satImage1.setIcon(satImageZoom1);
					satImage1.setBounds(xyCoordinates.getXCord() - satImage.getIconWidth()/2 - m_nMapWidth, xyCoordinates.getYCord() - satImage.getIconHeight()/2, satImage.getIconWidth(), satImage.getIconHeight());
					m_MapLayeredPanes[k].add(satImage1, new Integer(1));
				}
				else if (xyCoordinates.getXCord()-satImage.getIconWidth()/2 < 0)
				{
					JLabel satImage1 = new JLabel();
					ImageIcon satImageZoom1 = new ImageIcon(classLoader.getResource("com/weldazo/gps/resource/image/sat.gif"));
					satImage1.setIcon(satImageZoom1);
					satImage1.setBounds(m_nMapWidth + xyCoordinates.getXCord() - satImage.getIconWidth()/2, xyCoordinates.getYCord() - satImage.getIconHeight()/2, satImage.getIconWidth(), satImage.getIconHeight());
					m_MapLayeredPanes[k].add(satImage1, new Integer(1));
				}
				// The coverage image is centred on the satellite with a 2-pixel shift to the left;
				// the icon itself is centred exactly.
				satName.setBounds(xyCoordinates.getXCord() - satName.getIcon().getIconWidth()/2-2, xyCoordinates.getYCord() - satName.getIcon().getIconHeight()/2, satName.getIcon().getIconWidth(), satName.getIcon().getIconHeight());
				System.err.println(satName.getBounds().x + "-" + satName.getBounds().y + "-" + satName.getBounds().width + "-" + satName.getBounds().height);
				satLabel.setBounds(xyCoordinates.getXCord() - satLabel.getIcon().getIconWidth()/2, xyCoordinates.getYCord() - satLabel.getIcon().getIconHeight()/2, satLabel.getIcon().getIconWidth(), satLabel.getIcon().getIconHeight());
				// Each satellite of a tab gets its own layer, 2 plus its index, so later
				// satellites are drawn over earlier ones.
				m_MapLayeredPanes[k].add(satLabel, new Integer(2+l));
				m_MapLayeredPanes[k].add(satName, new Integer(1));
				m_MapLayeredPanes[k].validate();
				m_MapLayeredPanes[k].repaint();
			}
		}


		// The register button is enabled only while the launch pad reports a UT connection.
		m_RegisterNetworkButton.setEnabled(LaunchPadModel.getLaunchPadModel().isConnectedToUT());
		// When FirstTime is not "true", the instruction panel is cleared and rebuilt with the
		// middle labels panel and the second download button in place of the first-time button.
		if(!m_bFirstTime)
		{
			System.out.println("m_bFirstTime == false");
			m_InstructionPanel.removeAll();
			if (satelliteConfiguration.get("DownloadButton").equals("true"))
			{
				m_InstructionPanel.add(downloadPanel);
				m_InstructionPanel.add(secondDownloadPanel);
			}
	        m_InstructionPanel.add(m_InstructionTextPanel);
	        m_InstructionPanel.add(m_InstructionLabelPanel);
	        m_InstructionPanel.add(m_RegisterNetworkButton);
		}
		// With a connection already present, the current GPS data is applied at once instead of
		// waiting for the next response.
		if(LaunchPadModel.getLaunchPadModel().isConnectedToUT())
			updateForIGPSUnsolic();
	}

	/**
	 * Creates the instance on first use. Because the constructor may open a modal dialog, that
	 * first call can block until the dialog is hidden.
	 */
	public static PointingMainUI getPointingMainUI()
	{
		if(m_objPointingMainUI == null)
			m_objPointingMainUI = new PointingMainUI();
		return m_objPointingMainUI;
	}
	
	/**
	 * Rebuilds the combo model from the city resource with the prompt again at index 0; if reading
	 * fails, the previous list object is reused.
	 */
	public void refreshCityList() {
		try {
			m_cityNameList = (Vector) new MapResourceHelper().getAllCities();
		} catch (Exception e) {
			e.printStackTrace();
		}
		m_cityNameList.add(0, m_hmScreenLabels.get("comboSelectCityName"));
		defaultComboBoxModel = new DefaultComboBoxModel(m_cityNameList);
		m_ComboBox.setModel(defaultComboBoxModel);
	}

	/**
	 * Fills the three value rows from one GPSInfo and sets row visibility and the nearest-city
	 * text. It returns at once if initializeComponents has not run yet.
	 */
	public static void setAlignmentDetails(GPSInfo _nGPSInfo)
	{
		if (m_RecommendedLabel == null)
			return;

		// The elevations must be integer strings; a non-numeric value throws NumberFormatException
		// before any label changes.
		int nElevationSat1 = new Integer(_nGPSInfo.getElevation1()).intValue();
		int nElevationSat2 = new Integer(_nGPSInfo.getElevation2()).intValue();
		int nElevationSat3 = new Integer(_nGPSInfo.getElevation3()).intValue();

		// The satellites are keyed by AzimElevInfo and read back in reverse key order, so the
		// order AzimElevInfo defines decides which satellite fills the recommended row. Two keys
		// that compare equal keep only the later entry, leaving fewer rows to update.
		TreeMap tm = new TreeMap();

		tm.put(new AzimElevInfo(_nGPSInfo.getAzimuth1(), nElevationSat1),
			   new LatLonInfo(_nGPSInfo.getLatitude(), _nGPSInfo.getLongitude(),
						      _nGPSInfo.getAzimuth1(), _nGPSInfo.getElevation1(),
						      _nGPSInfo.getCityName(), _nGPSInfo.getSat1(), _nGPSInfo.getMessage1()));

		tm.put(new AzimElevInfo(_nGPSInfo.getAzimuth2(), nElevationSat2),
			   new LatLonInfo(_nGPSInfo.getLatitude(), _nGPSInfo.getLongitude(),
						      _nGPSInfo.getAzimuth2(), _nGPSInfo.getElevation2(),
						      _nGPSInfo.getCityName(), _nGPSInfo.getSat2(), _nGPSInfo.getMessage2()));

		tm.put(new AzimElevInfo(_nGPSInfo.getAzimuth3(), nElevationSat3),
			   new LatLonInfo(_nGPSInfo.getLatitude(), _nGPSInfo.getLongitude(),
						      _nGPSInfo.getAzimuth3(), _nGPSInfo.getElevation3(),
						      _nGPSInfo.getCityName(), _nGPSInfo.getSat3(), _nGPSInfo.getMessage3()));

		Set set1 = null;
		NavigableMap nm1 = null;

		// When all three elevations are exactly −20, the first row shows the out-of-range values
		// and the other two rows are hidden.
		if(nElevationSat1 == -20 && nElevationSat2 == -20 && nElevationSat3 == -20 ) {
			setOutOfRangeAlignmentDetails();
			m_AlignmentPanel1.setVisible(false);
			m_AlignmentPanel2.setVisible(false);
			return;
		}

		int nInt=0;
		String strSatName     =  " ";
		String strAzimut      =  " ";
		String strElevation   =  " ";
		String strCityName    =  " ";
		String strMessage     =  " ";

		Iterator iterator;

		nInt=1;
		nm1 = tm.descendingMap();
		set1 = nm1.entrySet();

		iterator = set1.iterator();
		while(iterator.hasNext())
		{
			Map.Entry me = (Map.Entry)iterator.next();
			AzimElevInfo aeInfo = (AzimElevInfo)me.getKey();
			LatLonInfo llInfo   =  (LatLonInfo)me.getValue();
			// The first entry fills the recommended row, the second the alternative row and the
			// third the second-alternative row; an empty satellite name leaves the row's previous
			// name in place.
			switch(nInt)
			{
				case 1:
					if(!llInfo.getSatelliteName().equals("") )
						m_RecommendedLabel.setText(llInfo.getSatelliteName());
					// A non-empty message replaces the row's values: only the message is shown.
					// Otherwise the message is hidden and the elevation and compass text are
					// shown.
					if(!llInfo.getMessage().equals("")){
						m_MessageValue.setVisible(true);
						m_AntennaAngleValue.setVisible(false);
						m_CompassDirectionValue.setVisible(false);
						m_AntennaAngleLabel.setVisible(false);
						m_CompassDirectionLabel.setVisible(false);
						m_MessageValue.setText("<html><FONT FACE=\"TAHOMA\" SIZE=2></FONT>" + llInfo.getMessage() +"</html>");
						m_MessageValue.setForeground(new Color(65, 120, 160));
					}else{
						m_MessageValue.setVisible(false);
						m_AntennaAngleValue.setVisible(true);
						m_CompassDirectionValue.setVisible(true);
						m_AntennaAngleLabel.setVisible(true);
						m_CompassDirectionLabel.setVisible(true);

					strCityName = " ";
					m_AntennaAngleValue.setText(llInfo.getElevation());
					String strElevationValue = m_AntennaAngleValue.getText();
					// The formatter writes into the label itself, which is why the text is read
					// back from the label and then wrapped in HTML.
					DegreeFormatter.convert(m_AntennaAngleValue, strElevationValue, false);
					m_AntennaAngleValue.setText("<html><FONT FACE=\"TAHOMA\" SIZE=2></FONT>" + m_AntennaAngleValue.getText() +"</html>");
					m_AntennaAngleValue.setForeground(new Color(65, 120, 160));
					// The compass text is built from the key's azimuth, and the raw azimuth from
					// the data follows in parentheses.
					String strAzimuthValue = ImageParser.getCompassReading(aeInfo.getAzimuth());
					DegreeFormatter.convert(m_CompassDirectionValue, strAzimuthValue + " (" + llInfo.getAzimuth() +")", true);
					m_CompassDirectionValue.setText("<html><FONT FACE=\"TAHOMA\" SIZE=2></FONT>" + m_CompassDirectionValue.getText() +"</html>");
					m_CompassDirectionValue.setForeground(new Color(65, 120, 160));
					}
					break;
					
				case 2:
					if(!llInfo.getSatelliteName().equals("") )
						m_AlternativeLabel.setText(llInfo.getSatelliteName());
					if(!llInfo.getMessage().equals("")){
						m_MessageValue1.setVisible(true);
						m_AntennaAngleValue1.setVisible(false);
						m_CompassDirectionValue1.setVisible(false);
						m_AntennaAngleLabel1.setVisible(false);
						m_CompassDirectionLabel1.setVisible(false);
						m_MessageValue1.setText("<html><FONT FACE=\"TAHOMA\" SIZE=2></FONT>" + llInfo.getMessage() +"</html>");
						m_MessageValue1.setForeground(new Color(69, 141, 80));
					}else{
						m_MessageValue1.setVisible(false);
						m_AntennaAngleValue1.setVisible(true);
						m_CompassDirectionValue1.setVisible(true);
						m_AntennaAngleLabel1.setVisible(true);
						m_CompassDirectionLabel1.setVisible(true);
					strCityName = " ";
					m_AntennaAngleValue1.setText(llInfo.getElevation());
					String strElevationValue = m_AntennaAngleValue1.getText();
					DegreeFormatter.convert(m_AntennaAngleValue1, strElevationValue, false);
					m_AntennaAngleValue1.setText("<html><FONT FACE=\"TAHOMA\" SIZE=2></FONT>" + m_AntennaAngleValue1.getText() +"</html>");
					m_AntennaAngleValue1.setForeground(new Color(69, 141, 80));
					String strAzimuthText = ImageParser.getCompassReading(aeInfo.getAzimuth());
					DegreeFormatter.convert(m_CompassDirectionValue1, strAzimuthText + " (" + llInfo.getAzimuth() +")", true);
					m_CompassDirectionValue1.setText("<html><FONT FACE=\"TAHOMA\" SIZE=2></FONT>" + m_CompassDirectionValue1.getText() +"</html>");
					m_CompassDirectionValue1.setForeground(new Color(69, 141, 80));
					}
					break;
				case 3:
					if(!llInfo.getSatelliteName().equals(""))
						m_SecondAlternativeLabel.setText(llInfo.getSatelliteName());
					if(!llInfo.getMessage().equals("")){
						m_MessageValue2.setVisible(true);
						m_AntennaAngleValue2.setVisible(false);
						m_CompassDirectionValue2.setVisible(false);
						m_AntennaAngleLabel2.setVisible(false);
						m_CompassDirectionLabel2.setVisible(false);
						m_MessageValue2.setText("<html><FONT FACE=\"TAHOMA\" SIZE=2></FONT>" + llInfo.getMessage() +"</html>");
						m_MessageValue2.setForeground(new Color(65, 120, 160));
					}else{
						m_MessageValue2.setVisible(false);
						m_AntennaAngleValue2.setVisible(true);
						m_CompassDirectionValue2.setVisible(true);
						m_AntennaAngleLabel2.setVisible(true);
						m_CompassDirectionLabel2.setVisible(true);
					strCityName = " ";
					m_AntennaAngleValue2.setText(llInfo.getElevation());
					String strElevationValue = m_AntennaAngleValue2.getText();
					DegreeFormatter.convert(m_AntennaAngleValue2, strElevationValue, false);
					m_AntennaAngleValue2.setText("<html><FONT FACE=\"TAHOMA\" SIZE=2></FONT>" + m_AntennaAngleValue2.getText() +"</html>");
					m_AntennaAngleValue2.setForeground(new Color(65, 120, 160));
					String strAzimuthText = ImageParser.getCompassReading(aeInfo.getAzimuth());
					DegreeFormatter.convert(m_CompassDirectionValue2, strAzimuthText + " (" + llInfo.getAzimuth() +")", true);
					m_CompassDirectionValue2.setText("<html><FONT FACE=\"TAHOMA\" SIZE=2></FONT>" + m_CompassDirectionValue2.getText() +"</html>");
					m_CompassDirectionValue2.setForeground(new Color(65, 120, 160));
					}
					break;
			}
			nInt++;
		}

		// The threshold is the configured OutofCoverage value made negative; with a value of 5,
		// elevations 12, 3 and −8 keep the alternative row and hide the second alternative. These
		// tests use the GPSInfo's own satellite order, not the sorted order, and any mix they do
		// not match, such as one elevation exactly at the threshold, leaves row visibility as it
		// was.
		int intValue = new Integer(satelliteConfiguration.get("OutofCoverage").toString()).intValue() * -1;
		if(nElevationSat1 > intValue && nElevationSat2 > intValue && nElevationSat3 > intValue)
		{
			m_AlignmentPanel1.setVisible(true);
			m_AlignmentPanel2.setVisible(true);
		}
		else if(nElevationSat1 > intValue && nElevationSat2 > intValue && nElevationSat3 < intValue)
		{
			m_AlignmentPanel1.setVisible(true);
			m_AlignmentPanel2.setVisible(false);
		}
		else if(nElevationSat1 > intValue && nElevationSat2 < intValue && nElevationSat3 < intValue)
		{
			m_AlignmentPanel1.setVisible(false);
			m_AlignmentPanel2.setVisible(false);
		}

		// A blank city name shows "N/A"; otherwise the name is followed by a comma.
		if ( ("").equals(_nGPSInfo.getCityName().trim()) ) {
			m_strNearestCityLabel = "N/A";
		}else{
			m_strNearestCityLabel = _nGPSInfo.getCityName() + ", ";
		}
		m_strNearestCountryName = PointingMainUI.m_strNearestCountryName;
		m_CityCountryLabel.setText(m_strNearestCityLabel);

		// The country label is created here only if createGUI has not made it, in which case it is
		// added to the GPS text panel.
		if(m_CityCountryAddlLabel != null){
			m_CityCountryAddlLabel.setText(m_strNearestCountryName);
		}else{
			Font fontSimpleBold  = ConstantClass.T2FONT_BOLD;
			m_CityCountryAddlLabel = new JLabel(m_strNearestCountryName);
			m_CityCountryAddlLabel.setBounds(75, 75, 200, 26);
			m_CityCountryAddlLabel.setFont(fontSimpleBold);
			m_InstructionTextPanel.add(m_CityCountryAddlLabel);
		}

		m_InstructionTextPanel.repaint();
		m_InstructionTextPanel.revalidate();
		m_RegisterNetworkButton.repaint();
	}

	/**
	 * Moves every tab's pointer to the given map pixel. When no map click is being handled and the
	 * unit is registered, the animated icon is centred on the point, so an icon 12 pixels wide at
	 * x = 193 starts at 187; otherwise the plain icon's top-left corner goes one pixel above the
	 * point.
	 */
	public static void setPointerImage(int _nXCoord, int _nYCoord)
	{
		for (int k=0;k<m_nNumberofTabs;k++)
		{
			if(!getMouseClickedonMap() && GPSManager.getManager().isRegistered())
			{
				System.out.println("PointingMainUI.setPointerImage()-- Registered");
				m_PointerLabel[k].setBounds(_nXCoord		- m_PointerAfterRegistration.getIconWidth() / 2,
											_nYCoord		- m_PointerAfterRegistration.getIconHeight() / 2,
											m_PointerAfterRegistration.getIconWidth(),
											m_PointerAfterRegistration.getIconHeight());
				m_PointerLabel[k].setIcon(m_PointerAfterRegistration);
			}
			else
			{
				m_PointerLabel[k].setBounds(_nXCoord, _nYCoord - 1, m_Pointer.getIconWidth(), m_Pointer.getIconHeight());
				m_PointerLabel[k].setIcon(m_Pointer);
			}
		}
		// Clearing the flag means a map click affects only the single pointer update that follows
		// it.
		setMouseClickedonMap(false);
	}

	/**
	 * The children are painted first, so the line is drawn over them.
	 */
	public void paint(Graphics g) {
		super.paint(g);

		Graphics2D g2 = (Graphics2D)g;
		g2.setColor(Color.BLACK);
		g2.drawLine(getPointAX(), getPointAY(), getPointBX(), getPointBY());
	}

	public void setPointA(int _aX, int _aY) {
		aX = _aX;
		aY = _aY;
	}
	public void setPointB(int _bX, int _bY) {
		bX = _bX;
		bY = _bY;
	}

	public int getPointAX() {
		return aX;
	}
	public int getPointAY() {
		return aY;
	}
	public int getPointBX() {
		return bX;
	}
	public int getPointBY() {
		return bY;
	}

	/**
	 * Puts the rows into the out-of-coverage state: the first row's values show the "none" text,
	 * every row shows values instead of messages, all messages are cleared and the recommended
	 * label shows the out-of-coverage text. The other two rows keep their earlier value text.
	 */
	public static void setOutOfRangeAlignmentDetails(){
		String strOutOfRange=(String)m_hmScreenLabels.get("none");
			m_AntennaAngleValue.setText(strOutOfRange);
			m_AntennaAngleValue.setForeground(new Color(65, 120, 160));
			m_CompassDirectionValue.setText(strOutOfRange);
			m_CompassDirectionValue.setForeground(new Color(65, 120, 160));
			m_MessageValue.setVisible(false);
			m_AntennaAngleValue.setVisible(true);
			m_CompassDirectionValue.setVisible(true);
			m_AntennaAngleLabel.setVisible(true);
			m_CompassDirectionLabel.setVisible(true);

			m_MessageValue1.setVisible(false);
			m_AntennaAngleValue1.setVisible(true);
			m_CompassDirectionValue1.setVisible(true);
			m_AntennaAngleLabel1.setVisible(true);
			m_CompassDirectionLabel1.setVisible(true);

			m_MessageValue2.setVisible(false);
			m_AntennaAngleValue2.setVisible(true);
			m_CompassDirectionValue2.setVisible(true);
			m_AntennaAngleLabel2.setVisible(true);
			m_CompassDirectionLabel2.setVisible(true);

			m_MessageValue.setText("");
			m_MessageValue1.setText("");
			m_MessageValue2.setText("");

    	m_RecommendedLabel.setText((String)m_hmScreenLabels.get("OutofCoverageMsg"));


		m_AlignmentPanel.repaint();
		m_AlignmentPanel.revalidate();
		m_AlignmentPanel1.repaint();
		m_AlignmentPanel1.revalidate();
		m_AlignmentPanel2.repaint();
		m_AlignmentPanel2.revalidate();
	}

	/**
	 * Loads the label map for the main pointing screen; it must run before the constructor, which
	 * reads labels from it throughout.
	 */
	private static void getScreenMap() throws FileNotFoundException
	{
		m_hmScreenLabels = (HashMap) ScreenResourceManager.getScreenElements("MainPointingScreen");
	}

	public static void removeMouseListeners()
	{
	}

	/**
	 * Called through the combo listener after a city is chosen. It fetches the city's pointing
	 * details, saves the GPSInfo for later use, moves the pointer and refills the value rows. With
	 * no details for the city it returns without changing the screen.
	 */
	public static void setComboBoxDetailOnMap()
	{
		System.out.println("PointingMainUI.setComboBoxDetailOnMap()--" + PointingMainUI.cityName);

		String strSatName1 = " ";
		String strSatName2 = " ";
		String strSatName3 = " ";
		String strUTName = " ";
		String strLatitude = " ";
		String strLongitude = " ";
		String strAzimuth1 = " ";
		String strAzimuth2 = " ";
		String strElevation1 = "";
		String strElevation2 = "";
		int nElevation1=0;
		int nElevation2=0;

		GPSInfo info;
		info = mapManager.getPointingDetails(PointingMainUI.cityName);
		if(info == null)
			return;
		// The details are stored before anything else, so other code reading LatLongCalculation's
		// GPSInfo sees the chosen city.
		LatLongCalculation.setGPSInfo(info);

		strLatitude = info.getLatitude();
		strLongitude   = info.getLongitude();
		System.out.println("Latitude : " + strLatitude + "\nLongitude : " + strLongitude);

		strAzimuth1 = info.getAzimuth1();
		strAzimuth2 = info.getAzimuth2();
		strElevation1 = info.getElevation1();
		// Both elevations must be integer strings; a non-numeric value throws
		// NumberFormatException before the pointer moves.
		nElevation1 = new Integer(strElevation1).intValue();
		strElevation2        = info.getElevation2();
		nElevation2 = new Integer(strElevation2).intValue();

		strSatName1  = info.getSat1();
		strSatName2  = info.getSat2();

		strUTName    = session.getUTName();

		// The list is saved only when either elevation is at least -5.
		if(nElevation1 >= -5 || nElevation2 >= -5)
		{
			// Elevations of −7 and −3 save the list; −7 and −6 do not.
			new GPSSaveList(info);
		}
		// The coordinates are computed into locals here, so the static pointer position used by
		// setUTConnected keeps its previous value.
		XYCoordinates xyCoordinates = new XandYCoordinates().getXYCoordinates(strLatitude, strLongitude);
		int m_nXCoord = xyCoordinates.getXCord();

		int m_nYCoord = xyCoordinates.getYCord();

		MapListener.setXCoord(m_nXCoord);
		MapListener.setYCoord(m_nYCoord);

		// The listener marked the map as clicked before calling this method, so the plain pointer
		// is placed at the point and the flag is then cleared.
		setPointerImage(m_nXCoord, m_nYCoord);
		setAlignmentDetails(info);
	}

	/**
	 * This applies only on Windows, and a failure is ignored. The combo box and register button
	 * are created during class loading, before this runs, so their UI delegates are renewed here.
	 */
	private static void setNativeLookAndFeel()
	{
		if (System.getProperty("os.name").toLowerCase().indexOf("win") != -1)
			try
			{
				UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
				m_ComboBox.updateUI();
				m_RegisterNetworkButton.updateUI();
			}
			catch (Exception e) {}

		return;
	}
	/**
	 * Centres the dialog on the primary screen.
	 */
	public void setLocation(JDialog _JDialog)
    {
    	Toolkit objToolkit = Toolkit.getDefaultToolkit();
    	Dimension dimension = objToolkit.getScreenSize();
    	int nScreenHeight = (int)dimension.getHeight();
    	int nScreenWidth = (int)dimension.getWidth();
    	int nDialogHeight  = _JDialog.getHeight();
    	//Centers the dialog on the screen
    	int nScrX = (nScreenWidth - _JDialog.getWidth())/2;
    	// On a 1280 × 1024 screen a 632 × 323 dialog goes to x = (1280 − 632) / 2 = 324 and y =
    	// (1024 − 323) / 2 = 350, the odd pixel dropped by integer division.
    	int nScrY = (nScreenHeight - nDialogHeight)/2;
    	_JDialog.setLocation(nScrX, nScrY);
    }
	/**
	 * Selects the given city in the combo box, or the first entry if the city is not listed.
	 * @param _strSelectedCityName
	 */
	public static void showCityinComboBox(String _strSelectedCityName)
	{
		if( m_ComboBox == null || m_ComboBox.getItemCount() == 0)
			return;
		boolean bFound = false;
		for(int k=0; k< m_ComboBox.getItemCount(); k++)
		{
			// Items are compared with equals against the given name, so a null name matches
			// nothing and the prompt at index 0 is selected.
			if( m_ComboBox.getItemAt(k).equals(_strSelectedCityName) )
			{
				// The flag is set before the selection fires the listener, so a programmatic
				// selection does not repeat the map lookup.
				fromOutside = true;
				m_ComboBox.setSelectedIndex(k);
				m_ComboBox.validate();
				m_ComboBox.repaint();
				bFound = true;
				break;
			}
		}
		if(!bFound)
			m_ComboBox.setSelectedIndex(0);
	}
	/**
	 * This method is used to enable or disable the button depend on the UT Status
	 * @param _bUTState If the state is true then it will enable other wise it will disable
	 */
	public static void setUTConnected(boolean _bUTState)
	{
		if(_bUTState)
		{
			m_RegisterNetworkButton.setEnabled(true);
			m_RegisterNetworkButton.repaint();
		}
		else
		{
			m_RegisterNetworkButton.setEnabled(false);
			/**When the UT is disconnected, reset the CREG status and set the pointer to the default icon */
			GPSManager.getManager().setCREGStatus(-1);
			m_RegisterNetworkButton.repaint();
			if( m_PointerLabel != null )
			{
				// The pointer is redrawn at the last stored position and then forced to the plain
				// icon on every tab, whatever the registration state.
				setPointerImage(m_nXCoord, m_nYCoord);
				for(int nTabIndex = 0; nTabIndex < m_nNumberofTabs; nTabIndex++ )
				{
					m_PointerLabel[nTabIndex].setIcon(m_Pointer);
					m_PointerLabel[nTabIndex].repaint();
				}
			}
			gotGPSResponse = false;
		}
	}
/**
 * This method is used to update the screen with the current GPS details
 */
	public static void updateForIGPSUnsolic()
	{
		System.out.println("PointingMainUI.updateForIGPSUnsolic()");
		// Marks that a response has arrived, then recomputes the map position from the GPS model
		// and shares it with the map listener and the pointer fields.
		gotGPSResponse = true;

		System.out.println(GPSDataModel.getGPSDataModel().getLatitude());
		System.out.println(GPSDataModel.getGPSDataModel().getLongitude());
		DiagnosticReportHelper diagnosticReportHelper = new DiagnosticReportHelper();
		boolean strLat = diagnosticReportHelper.checkLatitudeForZero(GPSDataModel.getGPSDataModel().getLatitude());
		boolean strLong =  diagnosticReportHelper.checkLongitudeForZero(GPSDataModel.getGPSDataModel().getLongitude());
		xyCoordinates = xandyCoordinates.getXYCoordinates(GPSDataModel.getGPSDataModel().getLatitude(), GPSDataModel.getGPSDataModel().getLongitude());
		m_nXCoord = xyCoordinates.getXCord();
		m_nYCoord = xyCoordinates.getYCord();
		MapListener.setXCoord(m_nXCoord);
		MapListener.setYCoord(m_nYCoord);
		// The GPSInfo for the new position is read from LatLongCalculation's static accessor after
		// it is built with these coordinates.
		LatLongCalculation  latLongCalculation = new LatLongCalculation(GPSDataModel.getGPSDataModel ().getLatitude(),GPSDataModel.getGPSDataModel ().getLongitude());

		GPSInfo  m_nGPSInfo = LatLongCalculation.getGPSInfo();

		if (m_PointerLabel != null)
		{
			setPointerImage(m_nXCoord, m_nYCoord);
			for(int nTabIndex = 0; nTabIndex < m_nNumberofTabs; nTabIndex++ )
			{
				// When either check is true the icon follows the registration state; when both are
				// false the icon is removed, so the pointer disappears.
				if(strLat || strLong)
				{
					if(GPSManager.getManager().isRegistered())
					{
						m_PointerLabel[nTabIndex].setIcon(m_PointerAfterRegistration);
					}
					else
					{
						m_PointerLabel[nTabIndex].setIcon(m_Pointer);
					}
				}
				else
					m_PointerLabel[nTabIndex].setIcon(null);

				m_MapPanel[nTabIndex].repaint();
				m_PointerLabel[nTabIndex].repaint();
			}
		}
		//select the current city in the combo box if it has elements
		if(m_ComboBox.getItemCount() > 0){
			// Selecting the matching city goes through showCityinComboBox, which keeps the
			// listener from repeating the lookup.
			showCityinComboBox(m_nGPSInfo.getCityName());
		}
		// The map listener is refreshed only after the dialog exists, since createFrame refreshes
		// it itself when it is built.
		if(m_MainFrame != null)
			mapListener.refresh();
		String strGPS = "";
		GPSDataModel gpsModel = GPSDataModel.getGPSDataModel();
		diagnosticReportHelper = new DiagnosticReportHelper();
		diagnosticReportHelper = new DiagnosticReportHelper();
		strLatitude = diagnosticReportHelper.FormatLatitude(gpsModel.getLatitude());
		strLongitude = diagnosticReportHelper.FormatLongitude(gpsModel.getLongitude());
		strGPS = ConstantClass.GPS + strLatitude + ", " + strLongitude;

		strLat = diagnosticReportHelper
		.checkLatitudeForZero(GPSDataModel.getGPSDataModel().getLatitude());

		strLong = diagnosticReportHelper
		.checkLongitudeForZero(GPSDataModel.getGPSDataModel().getLongitude());
		// The GPS text is updated only after createGUI has made the label; when both checks are
		// false it shows the not-available text.
		if(m_GPSLabel!=null)
		{
			if(strLat || strLong)
			{
				m_GPSLabel.setText(strGPS);
			}
			else
			{
				m_GPSLabel.setText(ConstantClass.GPS_NotAvailable);
			}
		}
	}
	/**
	 * Wraps the main pointing panel in a fixed-size modal dialog owned by the launch pad frame,
	 * centres it and shows it. Because the dialog is modal, setVisible blocks the caller until the
	 * dialog is hidden.
	 */
	private void createFrame()
	{
		System.out.println("PointingMainUI.createFrame()");
		System.out.println("PointingMainUI.createFrame()== main frame is NULL");

		m_MainFrame = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
		m_MainFrame.setModal(true);
		m_MainFrame.setSize(632, 323);
		ImageIcon imgIcon = new ImageIcon (ResourceManager.getResourceManager ().getResourceURL ("com/weldazo/startup/resource/images/SYSTRAY.gif"));
		m_MainFrame.setIconImage (imgIcon.getImage ());
		m_MainFrame.setLayout(null);

		JPanel mainPanel = new JPanel();
		mainPanel.setBackground(Color.WHITE);
		mainPanel.setLayout(new FlowLayout (FlowLayout.CENTER));
		mainPanel.setSize(632, 303);
		mainPanel.setLocation(0, 0);
		mainPanel.add(m_MainPointingPanel);
		m_MainPointingPanel.setBounds(5, -15, 525, 300);

		m_MainFrame.setTitle(m_hmScreenLabels.get("title").toString());

		m_MainFrame.add(mainPanel);
		m_MainFrame.setResizable(false);
		setLocation(m_MainFrame);
		// Closing only hides the dialog, so the same widgets can be shown again; dispose releases
		// it.
		m_MainFrame.setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
		mapListener.refresh();
		// Each time the dialog gains focus, focus moves to the instruction label panel.
		m_MainFrame.addWindowFocusListener(new WindowAdapter() {
			public void windowGainedFocus(WindowEvent e) {
				m_InstructionLabelPanel.requestFocus();
			}
		});
		if(GPSManager.getManager().isRegistered())
			System.out.println("PointingMainUI.createFrame()-- REG");

		m_MainFrame.setVisible (true);

	}
	public static JPanel getMainPointingPanel()
	{
		return m_MainPointingPanel;
	}

	/**
	 * Stores the flag read by setPointerImage, then calls updateUI on each menu item on the
	 * currently selected menu path.
	 */
	public static void setMouseClickedonMap(boolean bMouseClicked)
	{
		PointingMainUI.bMouseClicked = bMouseClicked;

		MenuElement elements[] = MenuSelectionManager.defaultManager().getSelectedPath();

		if (elements.length == 0)
		{
			System.out.println("No menus are opened or menu items selected");
		}

		for (int i = 0; i < elements.length; i++) {
			Component comp = elements[i].getComponent();
			if (comp instanceof JMenuItem) {
				JMenuItem mi = (JMenuItem)comp;
				String menuLabel = mi.getText();
				System.out.println("Curr Menu: "+menuLabel);
				mi.updateUI();
			}
		}
	}
	public static boolean getMouseClickedonMap()
	{
		return bMouseClicked;
	}

	/**
	 * Shows or hides all three value rows together, overriding the visibility chosen by
	 * setAlignmentDetails.
	 */
	public static void updateAlignmentPanel(boolean flag){

		m_AlignmentPanel.setVisible(flag);
		m_AlignmentPanel1.setVisible(flag);
		m_AlignmentPanel2.setVisible(flag);
	}
	
	/**
	 * Releases the dialog only if createFrame has built one; the static widgets stay in place.
	 */
	public void dispose() {
		if (m_MainFrame != null) {
			m_MainFrame.dispose();
			
		}
	}

	/**
	 * Returns the static tab pane, which is the visible one only after createGUI has replaced the
	 * instance created at class load.
	 */
	public PTabbedPane getPTabbedPane(){
		return tabbedPane;
	}
	
}
