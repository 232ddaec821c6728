/*
 * Action that asks the user to confirm a terminal restart. actionPerformed loads the
 * "RestartTerminalScreen" texts into mapping. For an "AddValue" session it first requires all
 * connections to be closed and shows the "connectionCheck" message otherwise. It then calls
 * createGUI, which builds a modal, centred dialog with a label and OK and Cancel buttons wired to
 * their listeners. createGUI reads mapping, so it must run after mapping has been loaded.
 */
package com.weldazo.startup.ui;

import com.weldazo.cnm.service.ConnectionManager;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.event.RestartTerminalCancelListener;
import com.weldazo.startup.event.RestartTerminalOKListener;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * 
 * Restart terminal options 
 *
 */
public class RestartTerminalUI extends AbstractAction {
	private static final long serialVersionUID = 3709158506662587613L;
	/**
	 * Static, so the most recently created dialog can be reached through getRestartDialog, and
	 * each createGUI call replaces it.
	 */
	private static JDialog s_JDialog;
	private Map mapping = null;
	
	public static JDialog getRestartDialog(){
		return s_JDialog;
	}
	
	/**
     *Create GUI components
     * 
     * @exception FileNotFoundException
     */
	public void createGUI() throws FileNotFoundException {
		
		// The dialog is owned by the launch pad main frame.
		s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());

		//Set title
		s_JDialog.setTitle((String) mapping.get("title"));
		s_JDialog.setResizable(false);
		s_JDialog.setModal(true);
		s_JDialog.setSize(new Dimension(350, 130));
		// Centring reads the dialog's own width and height, so it has to come after setSize.
		setLocation(s_JDialog);

		JPanel mainPanel = new JPanel();
		// A null layout means every child is placed by the absolute setBounds values below, and
		// those coordinates are sized to the 350x130 dialog.
		mainPanel.setLayout(null);

		//Create generalpanel for restart terminal options
		JPanel generalPanel = new JPanel();
		generalPanel.setLayout(null);
		EmptyBorder emptyBorder = new EmptyBorder(10, 10, 10, 10);
		EtchedBorder etchedBorder = new EtchedBorder(EtchedBorder.LOWERED);
		CompoundBorder compoundBorder = new CompoundBorder(emptyBorder,
				etchedBorder);
		generalPanel.setBorder(compoundBorder);

		JLabel confirmLabel = new JLabel((String) mapping.get("label1"));
		confirmLabel.setBounds(20, 20, 330, 20);
		generalPanel.add(confirmLabel);

		//Create buttonPanel for restart terminal options
		JPanel okPanel = new JPanel();
		okPanel.setLayout(null);
		JButton okButton = new JButton((String) mapping.get("label2"));
		okButton.setBounds(180, 0, 60, 25);
		okButton.addActionListener(new RestartTerminalOKListener());
		okPanel.add(okButton);
		JButton cancelButton = new JButton((String) mapping.get("label3"));
		cancelButton.setBounds(250, 0, 80, 25);
		cancelButton.addActionListener(new RestartTerminalCancelListener());
		okPanel.add(cancelButton);
		generalPanel.setBounds(0, 0, 340, 70);
		okPanel.setBounds(0, 70, 340, 60);
		mainPanel.add(generalPanel);
		mainPanel.add(okPanel);
		s_JDialog.getContentPane().add(mainPanel);
		// Because the dialog is modal, this call blocks until the dialog is closed.
		s_JDialog.setVisible(true);
	}
	
	/**
	 * Centres the dialog on the screen, for example a 1024x768 screen and a 350x130 dialog give
	 * (337, 319).
	 */
	private void setLocation(JDialog dialog) {
		Toolkit toolkit = null;
		Dimension dimension = null;
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();
		int nScreenHeight = (int) dimension.getHeight();
		int nScreenWidth = (int) dimension.getWidth();
		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();
		dialog.setLocation((nScreenWidth - nFrameWidth) / 2,
				(nScreenHeight - nFrameHeight) / 2);
	}

	/**
     *Performs the action when restart terminal option is clicked
     * 
     * @param  ActionEvent e
     */
	public void actionPerformed(ActionEvent e) {

		try {
			// On a load failure mapping keeps its previous value; if there is none, the action does nothing.
			mapping = ScreenResourceManager.getScreenElements("RestartTerminalScreen");
		} catch (Exception e1){
			System.out.println(e1.toString());
			if (mapping == null) {
				return;
			}
		}
		
		// An empty map is only reported, so the method still goes on and the dialog texts come out
		// null.
		if(mapping.isEmpty()){
			System.out.println("No map entries found");
		}

		String utName = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo()
				.getUTName();

		// The comparison ignores case, and only this session type has to have every connection
		// closed before the dialog appears.
		if (utName.equalsIgnoreCase("AddValue")) {

			boolean connStatus = ConnectionManager.newInstance()
					.isAllConnectionsClosed();
			if (!connStatus) {
				JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI()
						.getMainFrame(), (String) mapping.get("connectionCheck"));
				return;
			}
		}

		try {
			createGUI();
		} catch (FileNotFoundException fnfe) {
			System.out.println(fnfe.toString());
		}

	}
}
