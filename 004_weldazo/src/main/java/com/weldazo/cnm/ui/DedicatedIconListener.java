package com.weldazo.cnm.ui;

import com.weldazo.resourcemgt.ResourceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;

/**
 * Lazily created singleton shared by dedicated connection screens. setDedicatedConnectionTab must
 * be called before any click, because every action dereferences the tab.
 */
public class DedicatedIconListener implements ActionListener {

	private ConnIconButton lastAccessedBtn;
	private DedicatedConnectionTab m_dedicatedConnectionTab;
	private static DedicatedIconListener m_objDedicatedIconListener;

	/**
	 * This method is used to return the instance of the Class. SingleTon
	 * Implementation
	 * 
	 * @return DedicatedIconListener
	 */
	public static DedicatedIconListener getInstanceDedicatedIconListener() {
		if (m_objDedicatedIconListener == null)
			m_objDedicatedIconListener = new DedicatedIconListener();

		return m_objDedicatedIconListener;
	}

	/**
	 * Default constructor
	 */
	private DedicatedIconListener() {
		System.out.println("DedicatedIconListener.DedicatedIconListener()"
				+ "");
	}
	
	/**
	 *  This method is used to set the DedicatedConnectionTab object.
	 * @param m_dedicatedConnectionTab
	 */
	public void setDedicatedConnectionTab(DedicatedConnectionTab m_dedicatedConnectionTab) {
		this.m_dedicatedConnectionTab = m_dedicatedConnectionTab;
	}

	/**
	 * Clears the icon label text field.
	 */
	public void clearGUI() {
		m_dedicatedConnectionTab.getIconLabelTextField().setText("");

	}

	/**
	 * Action performed on clicking any ConnIconButton
	 * 
	 * @param e
	 *            ActionEvent
	 */
	public void actionPerformed(ActionEvent e) {
		// perform the action on click event
		{

			System.out
					.println("DedicatedIconListener.actionPerformed() 1111111111111111 "
							+ "");
			clearGUI();
			System.out
					.println("DedicatedIconListener.actionPerformed() 2222222222222 "
							+ "");
			m_dedicatedConnectionTab.getIconLabel().setEnabled(true);
			m_dedicatedConnectionTab.getIconLabelTextField().setEnabled(true);
			
			// remove the highlight from the previously selected button
			ConnIconButton previousBtn = (ConnIconButton) m_dedicatedConnectionTab.getLastAccessedBtn();
			System.out.println("DedicatedIconListener.actionPerformed()" + previousBtn);
			if (previousBtn!=null) {
				previousBtn.setBorder(null);
			}
			this.lastAccessedBtn = (ConnIconButton) e.getSource();
			m_dedicatedConnectionTab.getIconLabelTextField().setText(this.lastAccessedBtn.getText());
			this.lastAccessedBtn.setBorder(new RoundedBorder());
			String m_sIconPath = this.lastAccessedBtn.getIconPath();
			System.out.println("DedicatedIconListener.actionPerformed()" + m_sIconPath);
			m_dedicatedConnectionTab.getImageLabel().setIcon(new ImageIcon(ResourceManager.getResourceManager()
											.getResourceURL(m_sIconPath)));

			// Apply and OK are enabled only when the chosen button has a label.
			if (!this.lastAccessedBtn.getText().equals("")) {
				m_dedicatedConnectionTab.getApplyButton().setEnabled(true);
				m_dedicatedConnectionTab.getOkButton().setEnabled(true);
			} else {
				m_dedicatedConnectionTab.getApplyButton().setEnabled(false);
				m_dedicatedConnectionTab.getOkButton().setEnabled(false);
			}
			
			// Stored so the next click can remove this button's border.
			m_dedicatedConnectionTab.setLastAccessedBtn(this.lastAccessedBtn);		
		}
	}
}
