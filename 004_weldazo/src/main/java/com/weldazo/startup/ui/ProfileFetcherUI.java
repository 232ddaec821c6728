/*
 * Shows one shared modal dialog that lists a device's manufacturer, model and connection and lets
 * the user pick a profile XML file for it. When the profile button is pressed, a loop keeps
 * opening a file chooser until an accepted profile has been parsed or the chooser is dismissed.
 * For an accepted profile, the UT mapping is updated, the brand name is added to
 * UTBrandNameList.properties, and the startup manager searches for the device. Each call to
 * showProfileFetcherUI rebuilds the panel contents, because the singleton dialog is reused.
 */
package com.weldazo.startup.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.StaxUTProfileReader;
import com.weldazo.exception.ErrorMessageHolder;
import com.weldazo.exception.ErrorMessageNotifier;
import com.weldazo.exception.ErrorObject;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.ProfileSave;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.startup.service.UTMappingUpdater;
import com.weldazo.ut.UTDetails;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;

/**
 * This class holds the profile information of UT and enables the user to
 * channge the existing UT with new profile name and details
 */
public class ProfileFetcherUI extends JDialog {
	private static final long serialVersionUID = -1580429305503178588L;
	// components of UI
	private JPanel m_mainJPanel = new JPanel();
	/**
	 * The four *FromUT labels are created once, when the fields are initialised, and are reused on
	 * every call; only their text, size and font are reset. The caption labels are recreated on
	 * each call.
	 */
	private JLabel m_pdpJLabel, msgSearchProfile, deviceDetails, profileName,
			manufacturerName, modelName, connectionDetails,
			manufacturerNameFromUT = new JLabel(""),
			modelNameFromUT = new JLabel(""),
			connectionDetailsFromUT = new JLabel(""),
			profileForTheUT = new JLabel("");
	private JButton m_profileFileJButton;
	private JButton m_helpJButton;

	private JPanel m_pnlManufacturer = null, m_pnlModel = null,
			m_pnlConnDetails = null, m_pnlProfileDetails = null,
			m_pnlButtonPanel = null;
	/**
	 * Set to true whenever the profile button is pressed. It is not reset anywhere in this class.
	 */
	boolean statusFlag = false;
	/**
	 * Help identifier passed to the help broker when Help is pressed.
	 */
	private String m_smyAliasName = "ProfileFetcherUI";

	ScreenResourceManager m_srm;

	HashMap m_hmScreenLabels;
	/**
	 * Lazily created single instance, returned by getProfileFetcherUI.
	 */
	private static ProfileFetcherUI fetcherUI = null;


	/**
	 * Default implementation
	 */
	private ProfileFetcherUI() {
		super(LaunchPadUI.getLaunchPadUI().getMainFrame());

	}

	/**
     * It returns reference to the singleton ProfileFetcherUI object
     * @return ProfileFetcherUI type reference
     */
    public static ProfileFetcherUI getProfileFetcherUI() {
        // The first call creates the dialog, and every later call returns the same object.
        if (fetcherUI == null)
            fetcherUI = new ProfileFetcherUI();
        return fetcherUI;
    }
    
	/**
	 * This method allows the user to display a Graphical User Interface which
	 * comprises the information of both UT and profile attached to UT
	 * 
	 * @param p_strManufacturer
	 *            manufacturer name as string object
	 * @param p_strConnectionName
	 *            connection name as string object
	 * @param p_strModel
	 *            model details as string object
	 * @return void
	 * @throws None
	 */
	public void showProfileFetcherUI(String p_strManufacturer,
			String p_strConnectionName, String p_strModel) {
		Font l_font = ConstantClass.T3FONT;
		Font l_fontBold = ConstantClass.T3FONT_BOLD;

		m_mainJPanel.setLayout(null);
		// Removes the components added by the previous call so they do not pile up. With a null
		// layout, every component is placed by its setBounds call.
		m_mainJPanel.removeAll();
		// Cleared first because getScreenMap only prints failures. A failed lookup then leaves null
		// rather than the previous labels.
		m_hmScreenLabels = null;
		getScreenMap();
		setTitle((String) m_hmScreenLabels.get("title"));

		m_pdpJLabel = new JLabel(
				(String) m_hmScreenLabels.get("label1"));
		m_pdpJLabel.setFont(l_font);
		m_pdpJLabel.setBounds(20, 20, 462, 20);
		m_mainJPanel.add(m_pdpJLabel);

		deviceDetails = new JLabel(
				(String) m_hmScreenLabels.get("deviceDetails"));
		deviceDetails.setFont(l_fontBold);
		deviceDetails.setBounds(20, 45, 462, 20);
		m_mainJPanel.add(deviceDetails);

		// Manufacturer Panel
		m_pnlManufacturer = new JPanel();
		m_pnlManufacturer.setLayout(new BoxLayout(m_pnlManufacturer,
				BoxLayout.X_AXIS));
		m_pnlManufacturer.setBounds(20, 70, 462, 30);

		manufacturerName = new JLabel(
				(String) m_hmScreenLabels.get("manufacturerName"));
		manufacturerName.setPreferredSize(new Dimension(198, 35));
		manufacturerName.setFont(l_font);
		m_pnlManufacturer.add(manufacturerName);

		m_pnlManufacturer.add(Box.createHorizontalGlue());

		String l_strManufacturerName = p_strManufacturer;
		// p_strManufacturer must be non-null. The two codes are matched ignoring case, so "tt1" is
		// also replaced by the fixed display name.
		if (l_strManufacturerName.equalsIgnoreCase("TT")
				|| l_strManufacturerName.equalsIgnoreCase("TT1")) {
			l_strManufacturerName = "Thrane & Thrane";
		}

		manufacturerNameFromUT.setText(l_strManufacturerName);
		manufacturerNameFromUT.setPreferredSize(new Dimension(280, 35));

		manufacturerNameFromUT.setFont(l_fontBold);
		m_pnlManufacturer.add(manufacturerNameFromUT);
		m_mainJPanel.add(m_pnlManufacturer);

		// Ut Model details panel
		m_pnlModel = new JPanel();
		m_pnlModel.setLayout(new BoxLayout(m_pnlModel, BoxLayout.X_AXIS));

		m_pnlModel.setBounds(20, 93, 464, 30);
		modelName = new JLabel((String) m_hmScreenLabels.get("modelName"));
		modelName.setFont(l_font);
		modelName.setPreferredSize(new Dimension(198, 35));
		m_pnlModel.add(modelName);
		m_pnlModel.add(Box.createHorizontalGlue());

		// Wrapping the text in html lets a long model string wrap inside the 280-pixel label
		// instead of being cut short.
		modelNameFromUT.setText("<html>" + p_strModel + "</html>");
		modelNameFromUT.setPreferredSize(new Dimension(280, 35));
		modelNameFromUT.setFont(l_fontBold);
		m_pnlModel.add(modelNameFromUT);
		m_mainJPanel.add(m_pnlModel);

		// Connection details panel
		m_pnlConnDetails = new JPanel();
		m_pnlConnDetails
				.setLayout(new BoxLayout(m_pnlConnDetails, BoxLayout.X_AXIS));
		m_pnlConnDetails.setBounds(20, 120, 462, 30);

		connectionDetails = new JLabel(
				(String) m_hmScreenLabels.get("connectionDetails"));
		connectionDetails.setFont(l_font);
		connectionDetails.setPreferredSize(new Dimension(198, 35));
		m_pnlConnDetails.add(connectionDetails);
		m_pnlConnDetails.add(Box.createHorizontalGlue());

		connectionDetailsFromUT.setText(p_strConnectionName);
		connectionDetailsFromUT.setPreferredSize(new Dimension(280, 35));
		connectionDetailsFromUT.setFont(l_fontBold);
		m_pnlConnDetails.add(connectionDetailsFromUT);

		m_mainJPanel.add(m_pnlConnDetails);

		// Profile details panel
		m_pnlProfileDetails = new JPanel();
		m_pnlProfileDetails.setLayout(new BoxLayout(m_pnlProfileDetails,
				BoxLayout.X_AXIS));
		m_pnlProfileDetails.setBounds(20, 145, 463, 30);

		String ml_strLabel = "<html>"
				+ (String) m_hmScreenLabels.get("profileName") + "</html>";
		profileName = new JLabel(ml_strLabel);
		profileName.setFont(l_font);
		profileName.setPreferredSize(new Dimension(198, 35));
		m_pnlProfileDetails.add(profileName);

		m_pnlProfileDetails.add(Box.createHorizontalGlue());

		// The profile label also shows p_strModel, so it always matches the model row.
		profileForTheUT.setText("<html>" + p_strModel + "</html>");
		profileForTheUT.setPreferredSize(new Dimension(280, 35));
		profileForTheUT.setFont(l_fontBold);
		m_pnlProfileDetails.add(profileForTheUT);

		m_mainJPanel.add(m_pnlProfileDetails);

		// label5 and label6 are joined with a single space into one wrapped message.
		String ml_strProfileSelectionMessage = "<html>"
				+ (String) m_hmScreenLabels.get("label5") + " "
				+ (String) m_hmScreenLabels.get("label6") + "</html>";
		msgSearchProfile = new JLabel(ml_strProfileSelectionMessage);

		msgSearchProfile.setFont(l_font);
		msgSearchProfile.setBounds(20, 189, 462, 40);
		m_mainJPanel.add(msgSearchProfile);

		// Button Panel
		m_pnlButtonPanel = new JPanel();
		m_pnlButtonPanel
				.setLayout(new BoxLayout(m_pnlButtonPanel, BoxLayout.X_AXIS));

		m_helpJButton = new JButton(
				(String) m_hmScreenLabels.get("buttonHelp"));

		// Layout order is strut, Help, glue, profile button, strut. This pushes Help to the left
		// edge and the profile button to the right, each inset by 15 pixels.
		m_pnlButtonPanel.add(Box.createHorizontalStrut(15));
		m_pnlButtonPanel.setBounds(0, 230, 495, 40);
		m_pnlButtonPanel.setBorder(new EtchedBorder());
		m_pnlButtonPanel.add(m_helpJButton);
		m_pnlButtonPanel.add(Box.createHorizontalGlue());

		m_helpJButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent p_actionEvent) {
				IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(
						m_smyAliasName);
			}
		});
		// A new chooser is created on each call and captured by the listener. selectProfile and
		// the loop both use it, so the file read after approval is the one the user just chose.
		final JFileChooser m_chooser = new JFileChooser();

		m_profileFileJButton = new JButton(
				(String) m_hmScreenLabels.get("buttonProfile"));
		m_pnlButtonPanel.add(m_profileFileJButton);
		m_pnlButtonPanel.add(Box.createHorizontalStrut(15));
		m_mainJPanel.add(m_pnlButtonPanel);
				
		m_profileFileJButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent p_actionEvent) {
				statusFlag = true;
				boolean l_bStatus = false;
				int l_nValue;
				String l_strSelectedFileName = "";
				String l_strSelectedFilePath = "";
				File l_chooser_file = null;
				ProfileSave l_ProfileSave = null;
				// repeat until a valid profile is chosen or the chooser is cancelled
				do {
					l_nValue = selectProfile();
					// selectProfile returns 1 only when the user approves a file. Any other result
					// triggers the disconnection update, leaves the loop, and hides the dialog
					// below.
					if (l_nValue != 1) {
						LaunchPadUI.getLaunchPadUI().updateForUTDisconnection();
						break;
					} else {
						l_strSelectedFileName = m_chooser.getSelectedFile()
								.getName();
						l_strSelectedFilePath = m_chooser.getSelectedFile()
								.getAbsolutePath();
						// The ProfileSave is built before the name is checked, so every rejection
						// path calls deleteFile on it.
						l_ProfileSave = new ProfileSave(
								l_strSelectedFilePath, l_strSelectedFileName);
						// Only a name containing ".xml" is accepted. The text before the first
						// ".xml" is trimmed and looked up under com/weldazo/utprofiles, not at the
						// chosen path. For example, "abc .xml" gives com/weldazo/utprofiles/abc.xml.
						if (l_strSelectedFileName.indexOf(".xml") != -1) {
							l_strSelectedFileName = l_strSelectedFileName
									.substring(
											0,
											l_strSelectedFileName
													.indexOf(".xml")).trim();

							InputStream l_resourceStream = ResourceManager
									.getResourceManager().getResourceStream(
											"com/weldazo/utprofiles/"
													+ l_strSelectedFileName
													+ ".xml");
							// On a parse failure the error is reported and the file is deleted.
							// Inside a do-while, continue jumps to the loop condition; l_bStatus
							// is false there, so the chooser opens again.
							try {
								StaxUTProfileReader
										.parseUTProfileXML(l_resourceStream);
							} catch (Exception e) {

								// The error object stays in the holder only while the actors are
								// notified, and is then removed so it is not reported again.
								ErrorObject errorObject = new ErrorObject();
								errorObject
										.setErrorMessage("Please select a valid profile file");
								errorObject.setErrorCode("STT_0010");
								ErrorMessageHolder.getHolder().addErrorObject(
										errorObject);
								ErrorMessageNotifier.getNotifier()
										.notifyActors();
								ErrorMessageHolder.getHolder().removeErrorObject(
										errorObject);
								l_ProfileSave.deleteFile();
								l_bStatus = false;
								continue;
							}
							System.err.println("profile file parsed");
							// UTDetails is read after parsing, and its identification and brand
							// name feed the mapping update, the file name and the brand list.
							UTDetails utDetails = UTDetails.getDetails();
							// UT Mapping
							new UTMappingUpdater().updateUTMapping(utDetails
									.getUtIdentification().getManufactureName(),
									utDetails.getUtIdentification().getModel(),
									utDetails.getUtIdentification().getVersion(),
									utDetails.getBrandName());
							l_ProfileSave.setFileName(utDetails.getBrandName());

							Properties l_objUTBrandNames = new Properties();

							try {
								InputStream l_brandStream = ResourceManager
										.getResourceManager().getResourceStream(
												"com/weldazo/config/UTBrandNameList.properties");
								try {
									l_objUTBrandNames.load(l_brandStream);
								} finally {
									if (l_brandStream != null)
										l_brandStream.close();
								}
								// Finds the largest key by integer value. Every key in the file
								// must parse as an integer.
								Enumeration l_iterator = l_objUTBrandNames
										.keys();
								int l_iMaxValue = 0;
								while (l_iterator.hasMoreElements()) {
									String key = ((String) l_iterator
											.nextElement());
									if (Integer.valueOf(key) > l_iMaxValue) {
										l_iMaxValue = Integer.valueOf(key);
									}
								}
								l_objUTBrandNames
										.remove("Select UT brand name");
								// The brand name replaces whatever is stored at the largest key,
								// and the placeholder moves to the next key. For example, if the
								// largest key is 4, the brand is stored at "4" and "Select UT
								// brand name" at "5".
								l_objUTBrandNames.put(l_iMaxValue + "",
										utDetails.getBrandName());
								System.err.println("brandname "
										+ utDetails.getBrandName());

								l_objUTBrandNames.put(l_iMaxValue + 1 + "",
										"Select UT brand name");

								// Writes the whole property set back to the same resource path it
								// was read from.
								ResourceManager
										.getResourceManager()
										.writePropFile(
												"com/weldazo/config/UTBrandNameList.properties",
												l_objUTBrandNames);
							} catch (IOException e) {
								// An I/O failure is only printed. l_bStatus is still set to true
								// just after, so the loop ends and searchUT runs anyway.
								e.printStackTrace();
							}
							l_bStatus = true;
						} else {
							// A name without ".xml" is rejected, and the loop asks again without
							// reaching searchUT below.
							ErrorObject errorObject = new ErrorObject();
							errorObject
									.setErrorMessage("Please select a valid profile file");
							errorObject.setErrorCode("STT_0010");
							ErrorMessageHolder.getHolder().addErrorObject(
									errorObject);
							ErrorMessageNotifier.getNotifier().notifyActors();
							ErrorMessageHolder.getHolder().removeErrorObject(
									errorObject);
							l_ProfileSave.deleteFile();
							l_bStatus = false;
							continue;
						}

					}

					// Reached only on the success path, because every other path breaks or
					// continues first. The search uses the brand name and connection name held by
					// UTDetails.
					StartupManager.getStartupManager().searchUT(
							UTDetails.getDetails().getBrandName(),
							UTDetails.getDetails().getConnectionDetail()
									.getConnectionName());
				} while (l_bStatus == false);
				// Hiding the modal dialog makes the setVisible(true) call in showProfileFetcherUI
				// return.
				setVisible(false);
			}

			private int selectProfile() {
				int l_nFlag = 1;
				// Closing the dialog now hides it instead of disposing it, so the singleton can be
				// shown again later.
				setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
				// Resets the chooser's selection before every opening, so an earlier choice is not
				// preselected.
				m_chooser.setSelectedFile(new File("."));

				// Cancel, closing the chooser and a chooser error all give 0.
				if (m_chooser.showOpenDialog(ProfileFetcherUI.this) == JFileChooser.APPROVE_OPTION) {
					File f1 = m_chooser.getSelectedFile();
					if (f1 != null)
						System.out.println("The selected file is: "
								+ f1.getName());
					else
						System.out.println("The selected file is null");

					String l_strSelectedFilePath = m_chooser.getSelectedFile()
							.getAbsolutePath();
					String l_strSelectedFileName = m_chooser.getSelectedFile()
							.getName();

				} else {
					l_nFlag = 0;
				}
				return l_nFlag;
			}
		});
		m_mainJPanel.setSize(480, 300);

		setSize(500, 300);
		this.getContentPane().add(m_mainJPanel);

		// Must follow setSize, because centering reads the dialog's current size.
		setLocation(this);
		// Refreshes the look-and-feel delegates of the freshly rebuilt component tree.
		SwingUtilities.updateComponentTreeUI(this);
		setResizable(false);
		// Modality is set before the dialog is shown, so setVisible(true) blocks this call until
		// the dialog is hidden.
		setModal(true);
		setVisible(true);
	}

	
	/**
	 * This method sets the X and Y axis of this dialog,so that the dialog is
	 * always displayed in the center of the screen
	 * 
	 * @param p_j_Dialog
	 * @throws none
	 */
	private void setLocation(JDialog p_j_Dialog) {
		// Centers the dialog using integer division. For example, on a 1920x1080 screen a 500x300
		// dialog is placed at (710, 390).
		Dimension l_dimSize = null, l_dimScreenSize;
		l_dimScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
		int l_nScreenMaxHeight = (int) l_dimScreenSize.getHeight();
		int l_nScreenMaxWidth = (int) l_dimScreenSize.getWidth();
		l_dimSize = p_j_Dialog.getSize();
		int l_nDialogMaxHeight = (int) l_dimSize.getHeight();
		int l_nDialogMaxWidth = p_j_Dialog.getWidth();
		p_j_Dialog.setLocation((l_nScreenMaxWidth - l_nDialogMaxWidth) / 2,
				(l_nScreenMaxHeight - l_nDialogMaxHeight) / 2);
	}

	/**
	 * This method holds the language screen labels which are to be displayed in
	 * different languages and gets set according to the language selected by
	 * the user
	 */
	private void getScreenMap() {
		// Any failure is printed and leaves m_hmScreenLabels unchanged.
		try {
			// A result that is not a HashMap throws ClassCastException here, which the catch
			// prints like any other failure.
			m_hmScreenLabels = (HashMap) ScreenResourceManager
					.getScreenElements("ProfileFetcher");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
