/*
 * Shared listener for a dedicated connection tab's icon buttons that marks the clicked icon as the
 * selection. setDedicatedConnectionTab must run before any click or clearGUI, or they throw
 * NullPointerException. A click moves the border from the tab's previous button to the clicked one
 * and shows that button's text and image. It turns ok and apply on only when the text is
 * non-empty, and stores the button back on the tab.
 */
package com.weldazo.cnm.ui;

import com.weldazo.resourcemgt.ResourceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;

public class DedicatedIconListener implements ActionListener
{
	private ConnIconButton lastAccessedBtn;
	private DedicatedConnectionTab m_dedicatedConnectionTab;
	private static DedicatedIconListener m_objDedicatedIconListener;

	/**
	 * Built on the first call and reused after that; every caller shares the same tab set by
	 * setDedicatedConnectionTab.
	 */
	public static DedicatedIconListener getInstanceDedicatedIconListener()
	{
		if(m_objDedicatedIconListener == null)
		{
			m_objDedicatedIconListener = new DedicatedIconListener();
		}
		return m_objDedicatedIconListener;
	}

	private DedicatedIconListener()
	{
		System.out.println("DedicatedIconListener.DedicatedIconListener()");
	}

	public void setDedicatedConnectionTab(DedicatedConnectionTab m_obj)
	{
		m_dedicatedConnectionTab = m_obj;
	}

	public void clearGUI()
	{
		m_dedicatedConnectionTab.getIconLabel().setText("");
		m_dedicatedConnectionTab.getIconLabelTextField().setText("");
	}

	public void actionPerformed(ActionEvent ae)
	{
		System.out.println("DedicatedIconListener.actionPerformed() 1111111111111111 ");
		clearGUI();

		System.out.println("DedicatedIconListener.actionPerformed() 2222222222222 ");
		m_dedicatedConnectionTab.getIconLabel().setEnabled(true);
		m_dedicatedConnectionTab.getIconLabelTextField().setEnabled(true);

		// The previous selection is read from the tab, not from this listener's field, so a
		// selection made elsewhere also loses its border.
		ConnIconButton connBtn = (ConnIconButton) m_dedicatedConnectionTab.getLastAccessedBtn();
		System.out.println("DedicatedIconListener.actionPerformed()" + connBtn);
		if(connBtn != null)
			connBtn.setBorder(null);

		lastAccessedBtn = (ConnIconButton) ae.getSource();
		m_dedicatedConnectionTab.getIconLabelTextField().setText(lastAccessedBtn.getText());
		lastAccessedBtn.setBorder(new RoundedBorder());
		
		String connIconPath = lastAccessedBtn.getIconPath();
		System.out.println("DedicatedIconListener.actionPerformed()" + connIconPath);
		m_dedicatedConnectionTab.getImageLabel().setIcon(new ImageIcon(ResourceManager.getResourceManager().getResourceURL(connIconPath)));
		// An icon button with empty text disables ok and apply, so nothing can be saved without a
		// label.
		if(!lastAccessedBtn.getText().equals(""))
		{
			m_dedicatedConnectionTab.getApplyButton().setEnabled(true);
			m_dedicatedConnectionTab.getOkButton().setEnabled(true);
		}
		else
		{
			m_dedicatedConnectionTab.getApplyButton().setEnabled(false);
			m_dedicatedConnectionTab.getOkButton().setEnabled(false);
		}
		m_dedicatedConnectionTab.setLastAccessedBtn(lastAccessedBtn);
	}
}
