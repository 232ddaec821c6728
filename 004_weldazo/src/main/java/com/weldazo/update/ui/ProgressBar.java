/*
 * A Swing progress bar that also carries the MMIVersionInfo given to its package-private
 * constructor and returns it from getUpdateInfo; the public constructor leaves it null.
 */
package com.weldazo.update.ui;

import com.weldazo.update.bo.MMIVersionInfo;

import javax.swing.JProgressBar;

public class ProgressBar extends JProgressBar {
	MMIVersionInfo m_objUpdInfo = null;
	
	public ProgressBar() {
	}

	ProgressBar(MMIVersionInfo objInfo) {
		m_objUpdInfo = objInfo;
	}
	public MMIVersionInfo getUpdateInfo() {
		return m_objUpdInfo;
	}
}
