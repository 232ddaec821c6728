/*
 * Swing action kept as one eagerly created shared instance; firing it from any control passes to
 * the shutdown manager's shutDown, which asks for confirmation and may end the JVM.
 */
package com.weldazo.sht.event;

import com.weldazo.sht.service.ShutdownManager;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ShutdownAction extends AbstractAction {

	private static final long serialVersionUID = -779818629190986842L;
	private static ShutdownAction shutdownAction = new ShutdownAction();

	private ShutdownAction() {

	}

	public static ShutdownAction getShutdownAction() {
		return shutdownAction;
	}

	public void actionPerformed(ActionEvent event) {
		ShutdownManager.getShutdownManager().shutDown();
	}

}
