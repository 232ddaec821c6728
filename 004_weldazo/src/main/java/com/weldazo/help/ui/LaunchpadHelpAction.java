package com.weldazo.help.ui;

import com.weldazo.help.service.IMDHelpBroker;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class LaunchpadHelpAction extends AbstractAction {

	private static final long serialVersionUID = 527812703011589245L;

	public String m_smyAliasName;

	public LaunchpadHelpAction() {
		// Key looked up in the brand's help id mapping file.
		m_smyAliasName = "LaunchpadHelpListener";
		// Starts disabled; the help cannot be triggered until setEnabled(true) is called.
		super.setEnabled(false);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// get the Help Broker, to check whether Help File exists or not
		IMDHelpBroker helpBroker = IMDHelpBroker.getIMDHelpBroker();
		helpBroker.displayHelpInMainWindow(m_smyAliasName);
	}

}
