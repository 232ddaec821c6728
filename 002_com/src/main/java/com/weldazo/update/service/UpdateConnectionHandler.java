/*
 * Fetches the list of available updates from the update server while a small modal progress dialog
 * is on screen. getUpdateInfo builds the request and then constructs UpdateDialog, whose
 * constructor blocks in setVisible. Once the dialog opens, its worker thread sends the request
 * through Connection, stores the reply in the responseBO field, steps the progress bar and
 * disposes the dialog. Control then returns to getUpdateInfo, which turns a missing reply into a
 * RemoteException and otherwise parses the reply into UpdateVersionInfo entries. The requestBO and
 * responseBO fields carry data between the calling thread and the worker, so each call overwrites
 * the values from the previous call.
 */
package com.weldazo.update.service;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.bo.RequestBO;
import com.weldazo.update.bo.ResponseBO;
import com.weldazo.update.bo.UpdateCheckInfo;
import com.weldazo.update.bo.UpdateVersionInfo;
import com.weldazo.update.service.connection.Connection;
import com.weldazo.update.ui.MessageConstants;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.WindowConstants;

public class UpdateConnectionHandler {

	UpdateDialog updateDialog;

	String updates = "";
	RequestBO requestBO;
	/**
	 * Written by the dialog's worker thread and read by getUpdateInfo only after the modal dialog
	 * has closed; null after a failed connection.
	 */
	ResponseBO responseBO;
	String strInputXMLString = "";
	LogController m_logController;
	
	/**
	 * Blocks the calling thread until the dialog closes, then returns the parsed UpdateVersionInfo
	 * objects or throws RemoteException if no reply was stored.
	 */
	public List getUpdateInfo(UpdateCheckInfo UpdChkInfo)
			throws RemoteException {
		
		MessageConstants.getInstance();
		try {
			m_logController = LogController.getLogController();
		} catch (Exception ex) {
		}
		 List updateInfoList = new ArrayList();
		// Built before the dialog, because run() reads requestBO as soon as the window opens.
		requestBO = new UpdateConnectionHandlerHelper()
				.getRequestBo(UpdChkInfo);
		
		m_logController.addLogMsg("event", "info",
				"Update Functinality ::xml client request  ::" + requestBO);
		// the modal dialog fetches responseBO while it is shown
		updateDialog = new UpdateDialog();
		ImageIcon errorIcon = new ImageIcon(ResourceManager
				.getResourceManager().getResourceURL(
						"com/weldazo/startup/resource/images/Error.gif"));
		
		System.out.println("UpdateConnectionHandler.getUpdateInfo()"+responseBO);
		// By this point the dialog has been disposed, so run() has finished. After a failed
		// connection, responseBO is null and the failure goes to the caller.
		if (responseBO == null) {
			throw new RemoteException("Failed to connect to the update server");
		}
		// Reached only with a non-null reply.
		updateInfoList = new ResponseParser()
				.parseResponse(responseBO);
		for (int i=0 ;i<updateInfoList.size();i++)
		{
			UpdateVersionInfo upifo = (UpdateVersionInfo)updateInfoList.get(i);
			System.out.println("UpdateConnectionHandler.getUpdateInfo()::::Response Parser" + upifo.getReleaseDesc());
		}
		return updateInfoList;
	}

	

	/**
	 * This piece of code calls client connection to send the request.
	 *
	 */
	class UpdateDialog extends JDialog implements Runnable {
		int m_Increment = 0;
		boolean mbFlag = false;
		Timer timer = null;
		JProgressBar progressbar;
		MessageConstants messageConstants = MessageConstants.getInstance();

		public UpdateDialog() {
			super(LaunchPadUI.getLaunchPadUI().getMainFrame(), true);
			setTitle(messageConstants.getMapValue("titleConnection"));

			// With no layout manager, the panel's own bounds of 230 by 70 pixels place it,
			// matching the dialog size set further down.
			getContentPane().setLayout(null);
			Toolkit toolkit = null;
			Dimension dimension = null;

			toolkit = Toolkit.getDefaultToolkit();
			dimension = toolkit.getScreenSize();
			int nScreenHeight = (int) dimension.getHeight();
			int nScreenWidth = (int) dimension.getWidth();
			int nFrameHeight = getHeight();
			int nFrameWidth = getWidth();
			// Uses the width and height the dialog has at this point, before setSize(230, 70)
			// below, and shifts the result 110 pixels left.
			setLocation((nScreenWidth - nFrameWidth) / 2 - 110,
					(nScreenHeight - nFrameHeight) / 2);

			setUndecorated(true);
			JPanel panel = new JPanel(new BorderLayout());
			panel.setBounds(0, 0, 230, 70);
			panel.setBorder(BorderFactory.createRaisedBevelBorder());

			// Starts at 50 of 100. After a reply, run() moves it to 80 and then to 100, pausing
			// one second at each step, so a successful fetch keeps the dialog up about two seconds
			// longer.
			progressbar = new JProgressBar(0, 100);
			progressbar.setValue(50);
			progressbar.setStringPainted(true);
			JPanel progressbarPanel = new JPanel(new FlowLayout());
			progressbarPanel.add(progressbar);
			panel.add(progressbarPanel, BorderLayout.SOUTH);

			JLabel label = new JLabel(messageConstants
					.getMapValue("lblConnection"), SwingConstants.CENTER);
			label.setFont(ConstantClass.T2FONT_BOLD);
			label.setForeground(Color.darkGray);
			panel.add(label, BorderLayout.CENTER);
			panel.setBorder(BorderFactory.createRaisedBevelBorder());
			panel.setVisible(true);
			getContentPane().add(panel);
			setSize(230, 70);
			setResizable(false);
			setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			// A modal setVisible blocks until run() calls dispose, so the worker starts once the
			// dialog is open: a dispose before the dialog shows would leave it open for good.
			final Thread t = new Thread(this);
			t.setPriority(Thread.MIN_PRIORITY);
			addWindowListener(new WindowAdapter() {
				public void windowOpened(WindowEvent e) {
					t.start();
				}
			});
			setVisible(true);
		}

		/**
		 * Every path through this method ends in dispose(), including the failure path.
		 */
		public void run() {
			try {
				LogController.getLogController().addLogMsg("debug","info",this.getClass().getName() + ":"
						+ " in the dialog request  ");
				responseBO = new Connection().getUpdates(requestBO);
				// A null reply throws NullPointerException here, which the catch below handles
				// like a failed connection.
				System.out.println("UpdateDialog.run()" + "Response BO::::::" + responseBO.getComponentList().size() );
				m_logController.addLogMsg("event", "info",
						"Update Functinality ::xml server response ::" + updates);
			} catch (Exception ex) {
				m_logController.addLogMsg("event", "info", "Update Functinality ::" + "Failed to connect to server.....");
				// Clearing the field lets getUpdateInfo report the failure even when a reply was
				// stored before a later step threw.
				responseBO = null;
				dispose();
				return;

			}
			Thread t = null;
			progressbar.setValue(80);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			progressbar.setValue(100);
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			dispose();
		}
	}
}
