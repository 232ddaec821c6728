package com.weldazo.update.ui;

import javax.swing.JProgressBar;

public class ProgressBar extends JProgressBar {
	public ProgressBar() {
	}
}
