package com.weldazo.update.ui;

import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Modal dialog owned by the launch pad main frame. Callers share one instance through getInstance.
 */
public class LoadingProgressBar extends JDialog {

	private static final long serialVersionUID = 1L;
	private JPanel jContentPane = null;
	private JLabel lblLoadingIcon = null;
	private JLabel lblConnectingToSer = null;
	private int nScreenHeight;
	private int nScreenWidth;
	private int nFrameHeight;
	private int nFrameWidth;
	private JPanel jPanel = null;
	private Toolkit toolkit = null;
	private Dimension dimension = null;
	/**
	 * to maintain static instance
	 */
	static LoadingProgressBar objProgressBar = null;
	public static boolean flag = true;
	private MessageConstants messageConstants = null;

	/**
	 * This is the default constructor
	 */
	private LoadingProgressBar() {

		// The dialog is modal, so setVisible(true) in initialize blocks the calling thread until
		// the dialog is closed or disposed.
		super(LaunchPadUI.getLaunchPadUI().getMainFrame(), true);
		messageConstants = MessageConstants.getInstance();
	}

	/**
	 * Method to return the static instance
	 * @return static instance
	 * @category Get
	 */
	public static LoadingProgressBar getInstance() {
		//Check for singleton
		if (objProgressBar == null) {
			objProgressBar = new LoadingProgressBar();
		}
		//Return static instance
		return objProgressBar;
	}

	/**
	 * Method which will be used to initilaize UI components
	 */
	public void createUI() {

		initialize();

	}

	/**
	 * This method initializes this
	 * @return void
	 */
	public void initialize() {

		//Reference to toolkit
		 toolkit = Toolkit.getDefaultToolkit();
		//Set screen dimensions
		 dimension = toolkit.getScreenSize();
		 // Width and height are read before setSize below, so on the first call they are 0. On a
		 // 1920x1080 screen the first call places the dialog at (850, 540) and later calls at
		 // (720, 478).
		 nScreenHeight = (int) dimension.getHeight();
		 nScreenWidth = (int) dimension.getWidth();
		//set progress bar dimensions
		 nFrameHeight = this.getHeight();
		 nFrameWidth = this.getWidth();
		 
		flag = true;
		this.setSize(259, 124);
		this.setTitle(messageConstants
				.getMapValue("titleConnection"));

		// The content pane and its labels are built only once, so repeated createUI calls reuse
		// the same components.
		this.setContentPane(getJContentPane());
		
		//Dispose the dialog on close
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// Place progress bar in center
		this.setLocation((nScreenWidth - nFrameWidth) / 2 - 110,
				(nScreenHeight - nFrameHeight) / 2);
		this.setResizable(false);
		this.setVisible(true);
	}
	/**
	 * Method to return panel consisting of components
	 * @return jPanel
	 */
	private JPanel getJPanel() {

		if (jPanel == null) {
			GridBagConstraints iconConstraints = new GridBagConstraints();
			iconConstraints.gridx = 0;
			iconConstraints.fill = GridBagConstraints.NONE;
			iconConstraints.ipady = 1;
			iconConstraints.ipadx = 1;
			iconConstraints.insets = new Insets(20, 5, 0, 5);
			iconConstraints.gridy = 1;
			lblConnectingToSer = new JLabel();
			// These bounds are replaced by the GridBagLayout when the panel is laid out.
			lblConnectingToSer.setBounds(new Rectangle(51, 26, 157, 13));
			lblConnectingToSer
					.setText(messageConstants
							.getMapValue("lblConnection"));

			lblLoadingIcon = new JLabel();
			lblLoadingIcon.setText("");
			lblLoadingIcon.setBounds(new Rectangle(54, 48, 128, 15));

			lblLoadingIcon.setIcon(new ImageIcon(ClassLoader.getSystemClassLoader()
					.getResource(
							"com/weldazo/update/resource/loading_progressgbar.gif")));

			GridBagConstraints textConstraints = new GridBagConstraints();
			textConstraints.gridx = 0;
			textConstraints.fill = GridBagConstraints.HORIZONTAL;
			textConstraints.anchor = GridBagConstraints.WEST;
			textConstraints.insets = new Insets(0, 10, 0, 10);
			textConstraints.gridy = 0;
			jPanel = new JPanel();
			jPanel.setLayout(new GridBagLayout());
			jPanel.setBackground(Color.white);
			// The text goes in row 0 and the animated icon below it in row 1.
			jPanel.add(lblConnectingToSer, textConstraints);
			jPanel.add(lblLoadingIcon, iconConstraints);
		}
		return jPanel;
	}

	/**
	 * This method initializes jContentPane
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {

			jContentPane = new JPanel();
			jContentPane.setLayout(new BorderLayout());
			jContentPane.add(getJPanel(), BorderLayout.CENTER);
		}
		return jContentPane;
	}
	/**
	 * Main method
	 * @param args
	 */
	public static void main(String[] args) {

		// Each createUI blocks until the modal dialog is closed, so the loop only advances after
		// that.
		LoadingProgressBar objProgressBar = LoadingProgressBar.getInstance();

		for (int i = 0; i < 20; i++) {
			System.out.println("i : " + i);

			try {
				objProgressBar.createUI();
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (i == 10) {
				objProgressBar.dispose();
			}
		}
	}
}
