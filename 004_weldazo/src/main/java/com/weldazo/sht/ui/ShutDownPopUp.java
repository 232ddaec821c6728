/*
 * Modal dialog asking how to treat open data connections before exit: leave them (selected by
 * default) or close them all (enabled only in single-user mode). getInstance builds a fresh dialog
 * and loads its texts into the static closeConnMap; init then builds the panels, which read those
 * texts, and shows the dialog, blocking because it is modal. One ShutDownOKListner per dialog
 * serves both buttons and, like closing the window, reports the choice to ShutdownManager through
 * cancelShutDown before the dialog is disposed.
 */
package com.weldazo.sht.ui;

import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.sht.service.ShutdownManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.EtchedBorder;

public class ShutDownPopUp extends JDialog {


	private static final long serialVersionUID = 1L;

	/**
	 * Public and static, so it refers to the OK button of the most recently built dialog.
	 */
	public static JButton m_okJButton;

	/**
	 * Created in the field initializer with this dialog before the constructor body runs; the
	 * listener only stores the reference at that point.
	 */
	private ShutDownOKListner m_objShutDownOKListner = new ShutDownOKListner(this);

	private JRadioButton m_radioLeaveandExit;


	private JRadioButton m_closeallOpenandleave;


	private ButtonGroup buttongroup;




	private JButton m_cancelJButton;
	
	/**
	 * the font for the components of screen
	 */
	private final Font m_t3Font = ConstantClass.T3FONT;
	
	/**
	 * the JPanel object for the content of content pane
	 */
	private JPanel jContentPane = null;

	/**
	 * the JPanel upperPanel object
	 */
	private JPanel upperPanel = null;

	/**
	 * the JPanel bottomPanel object
	 */
	private JPanel bottomPanel = null;
	/**
	 * Texts of the "BGanConnectionsPanel" screen, keyed by "title", "Exit_leave" and "close_all";
	 * shared by all dialogs and replaced on each getInstance call.
	 */
	private static Map<String,String> closeConnMap = new HashMap<String,String>();
	private static ShutDownPopUp m_objShutDownPopUp;
	
	/**
	 * Creates a new dialog on every call instead of reusing one, then reloads the texts; they must
	 * be loaded before init, because the title and radio labels read closeConnMap only then. If
	 * the resource file is not found, the previous map is kept.
	 */
	public static ShutDownPopUp getInstance(){
		
		m_objShutDownPopUp = new ShutDownPopUp();
		try {
			closeConnMap = ScreenResourceManager.getScreenElements("BGanConnectionsPanel");
		} catch (FileNotFoundException e) {
			
			e.printStackTrace();
		}
		
		
		
		return m_objShutDownPopUp;
	}

	/**
	 * to set the JPanel over frame
	 * @return jContentPane the JPanel object for the content of content pane
	 */
	private JPanel getJContentPane() {

		// Builds new content panels on each call, but the upper panel and its radio buttons are
		// cached per dialog.
		jContentPane = new JPanel();

	
		jContentPane.setLayout(new BorderLayout());

		jContentPane.add(getUpperPanel(), BorderLayout.CENTER);
		jContentPane.add(getBottomPanel(), BorderLayout.SOUTH);



		return jContentPane;
	}
	/**
	 * set the JPanel upperPanel object
	 * @return upperPanel the JPanel upperPanel object
	 */
	private JPanel getUpperPanel() {
		if(upperPanel==null) {
			
			upperPanel = new JPanel();
			
			// upperPanel is already assigned, so this nested call returns it at once; BoxLayout
			// must be given the same container it lays out.
			upperPanel.setLayout(new BoxLayout(getUpperPanel(), BoxLayout.Y_AXIS));
			upperPanel.setBackground(Color.WHITE);
			
			upperPanel.add(Box.createVerticalStrut(10));
			upperPanel.add(Box.createHorizontalStrut(5));

			upperPanel.add(getM_radioLeaveandExit(),null);
		
			upperPanel.add(Box.createVerticalGlue());
			upperPanel.add(getM_closeallOpenandleave(),null);
			upperPanel.add(Box.createVerticalStrut(10));
			upperPanel.add(Box.createHorizontalStrut(5));


			// Grouping makes the two choices exclusive, so selecting one clears the other.
			buttongroup = new ButtonGroup();
			buttongroup.add(getM_radioLeaveandExit());
			buttongroup.add(getM_closeallOpenandleave());
		}
		return upperPanel;
	}

	/**
	 * set the JPanel bottomPanel object
	 * @return bottomPanel the JPanel bottomPanel object
	 */
	private JPanel getBottomPanel() {
		

		bottomPanel= new JPanel();

		bottomPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 5));
		bottomPanel.setBackground(Color.WHITE);
		bottomPanel.add(getM_okJButton(),null);
		bottomPanel.add(getM_cancelJButton(),null);


		return bottomPanel;
	}



	private JRadioButton getM_radioLeaveandExit() {
		if(m_radioLeaveandExit==null) {
			// The HTML wrapper lets a long label wrap inside the 160 by 45 preferred size.
			m_radioLeaveandExit = new JRadioButton("<HTML>"+closeConnMap.get("Exit_leave")+"</HTML>");

			m_radioLeaveandExit.setPreferredSize(new Dimension(160, 45));    
			m_radioLeaveandExit.setBorder(new EtchedBorder());
			m_radioLeaveandExit.setFont(m_t3Font);

			m_radioLeaveandExit.setBackground(Color.WHITE);
			m_radioLeaveandExit.setSelected(true);
		

		}
		return m_radioLeaveandExit;
	}

	private JRadioButton getM_closeallOpenandleave() {
		if(m_closeallOpenandleave==null) {
			m_closeallOpenandleave= new JRadioButton("<HTML>"+closeConnMap.get("close_all")+"</HTML>");

			m_closeallOpenandleave.setBorder(new EtchedBorder());
			m_closeallOpenandleave.setPreferredSize(new Dimension(160, 45));   
			m_closeallOpenandleave.setFont(m_t3Font);
			m_closeallOpenandleave.setBackground(Color.WHITE);

			// In any other mode the close-all choice cannot be picked, leaving only
			// leave-and-exit.
			if(ConstantClass.singleUser){
				m_closeallOpenandleave.setEnabled(true);
			}
			else{
				m_closeallOpenandleave.setEnabled(false);
			}
			
		}
		return m_closeallOpenandleave;
	}

	
	/**
	 * set the JButton m_okJButton object
	 * @return m_okJButton the JButton object
	 */
	private JButton getM_okJButton(){
		
		
			// Recreated on each call, replacing the static reference.
			m_okJButton= new JButton(LaunchPadMain.commonValuesMap.get("ok"));
			m_okJButton.setFont(m_t3Font);
			m_okJButton.setBackground(new Color(237,237,237));
			m_okJButton.setActionCommand("ok");
			m_okJButton.setFont(m_t3Font);
			m_okJButton.addActionListener(m_objShutDownOKListner);

		
		return m_okJButton;
	}

	
	/**
	 * set the JButton m_cancelJButton object
	 * @return m_cancelJButton the JButton object
	 */
	private JButton getM_cancelJButton() {
			
			m_cancelJButton= new JButton(LaunchPadMain.commonValuesMap.get("cancel"));
			m_cancelJButton.setFont(m_t3Font);
			m_cancelJButton.setBackground(new Color(237,237,237));
			m_cancelJButton.setActionCommand("cancel");
			m_cancelJButton.addActionListener(m_objShutDownOKListner);
		return m_cancelJButton;
	}

		/**
		 * Constructor 
		 */
	private ShutDownPopUp() {
		
		super(LaunchPadUI.getLaunchPadUI().getMainFrame());
		
		
	}

	/**
	 * This method initializes and shows the dialog
	 * 
	 */
	public void init() {
		
		// Closing the window counts as Cancel.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// Disposes the dialog and then sets the cancel flag; shutDown reads the flag only after
		// setVisible returns, which happens once this handler has finished.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e)
			{ 
				System.out.println(".windowClosing() ------------>>>>>>>>>");
				dispose();
				ShutdownManager.getShutdownManager().cancelShutDown(true);
			}
		});
		setTitle(closeConnMap.get("title"));
		setSize(325, 200);
		setModal(true);
		setResizable(false);
		
		Dimension dimension=Toolkit.getDefaultToolkit().getScreenSize();
		// Centers the 325 by 200 dialog; on a 1280 by 1024 screen it lands at (477, 412).
		setLocation((dimension.width-this.getSize().width)/2,(dimension.height-this.getSize().height)/2);
		this.setContentPane(getJContentPane());
		this.validate();
		// Because the dialog is modal, this call blocks its caller, ShutdownManager.shutDown,
		// until the dialog is disposed.
		this.setVisible(true);
	}

	/**
	 * Returns null until init has built the panels.
	 */
	public JRadioButton getcloseallOpenandleave() {
		return m_closeallOpenandleave;
	}
	public JRadioButton getradioLeaveandExit() {
		return m_radioLeaveandExit;
	}
	/**
	 * Shows the dialog without getInstance, so closeConnMap holds only what an earlier call
	 * loaded; the dialog still needs the launch pad's main frame as its owner.
	 */
	public static void main(String[] args) {

		ShutDownPopUp objShutDownPopUp = new ShutDownPopUp();
		objShutDownPopUp.init();


	}
}
