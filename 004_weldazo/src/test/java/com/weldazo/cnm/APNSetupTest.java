package com.weldazo.cnm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.weldazo.bootstrap.StandInProgram;
import com.weldazo.cif.service.connection.ConnectionHandler;
import com.weldazo.cnm.bo.APNCredInfo;
import com.weldazo.cnm.bo.APNDisplayInfo;
import com.weldazo.cnm.bo.APNInfo;
import com.weldazo.cnm.bo.APNUser;
import com.weldazo.cnm.model.APNUserTO;
import com.weldazo.cnm.service.APNFetcher;
import com.weldazo.cnm.service.APNManager;
import com.weldazo.cnm.service.HexToString;
import com.weldazo.cnm.ui.APNConfigurationListener;
import com.weldazo.cnm.ui.AddAPNTab;
import com.weldazo.cnm.ui.PrimaryConnectionListener;
import com.weldazo.cnm.ui.PrimaryConnectionTab;
import com.weldazo.security.service.SecurityManager;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.userprofiles.service.ProfileResourceManager;
import com.weldazo.util.service.UtilServiceManager;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Test;

import standin.terminal.TerminalStandIn;

/** The APN is fetched from the SIM; an APN with credentials is added, made default and deleted; a new profile keeps the default APN. */
public class APNSetupTest {

	private static TerminalStandIn terminal;

	@AfterClass
	public static void stop() {
		for (Window w : Window.getWindows())
			w.dispose();
		terminal.stop();
	}

	@Test
	public void apnIsFetchedFromSimAddedMadeDefaultAndDeleted() throws Exception {
		terminal = StandInProgram.start();
		SecurityManager.getSecurityManager().initSessionInfo();
		ProfileResourceManager.getManager().loadUserProfile("Admin", true);
		assertTrue(ConnectionHandler.connectToUT("Ethernet", "127.0.0.1", String.valueOf(terminal.getPort())));

		// "Fetch from SIM" reads the APN record the profile names and decodes it.
		APNConfigurationListener.getInstanceAPNConfigurationListener().actionPerformed(new ActionEvent(this, 0, "fetchFromSIM"));
		assertEquals("bgan.inmarsat.com", new HexToString().hexToString(UtilServiceManager.getUtilServiceManagerInstance().getCRSMResponse()));

		APNManager apns = new APNManager();
		apns.addAPNInfo("corp.example", Arrays.asList(new APNUserTO("bob", "s3cret")), true);
		assertTrue(apns.getAPNList().toString().contains("corp.example")); // the screen's list, read again after an add
		List creds = apns.getCredInfo("corp.example");
		assertEquals(1, creds.size());
		APNCredInfo bob = (APNCredInfo) creds.get(0);
		assertEquals("bob", bob.getApnUser().getUserName());
		assertEquals("s3cret", bob.getApnUser().getUserPass());
		assertTrue(bob.isCredFlag()); // prompt for credentials

		APNInfo before = SecurityManager.getSecurityManager().getSessionInfo().getM_defaultAPN();
		apns.changeDefaultAPN(new APNInfo("corp.example", "corp.example(bob)", true, true));
		assertEquals("corp.example", SecurityManager.getSecurityManager().getSessionInfo().getM_defaultAPN().getApnName());
		apns.changeDefaultAPN(before); // back, as the APN screen does before its default APN is deleted

		apns.deleteAPN("corp.example");
		assertTrue(!apns.getAPNList().toString().contains("corp.example"));

		// A new profile applied with the APN its combo shows (the session default) keeps that APN.
		PrimaryConnectionTab tab = PrimaryConnectionTab.getInstancePrimaryConnectionTab();
		tab.getConnectionQualityTab().getIconLabelTextField().setText("My primary");
		PrimaryConnectionListener.getInstancePrimaryConnectionListener().actionPerformed(new ActionEvent(tab, 0, "apply"));
		ConnectionInfo added = null;
		for (Object o : ProfileResourceManager.getManager().getUserProfile("Admin.xml").getConnectionInfoList())
			if (((ConnectionInfo) o).getIconLabel().equals("My primary")) added = (ConnectionInfo) o;
		StandInProgram.restoreShipped("com/weldazo/userprofiles/Admin.xml");
		assertEquals(before.getApnName(), added.getAPNName());
		assertTrue(apns.validateAPN(added));
	}

	/** An APN whose stored credentials start with one without a user name opens for editing with the named user listed. */
	@Test
	public void apnWithBlankAndNamedCredentialsOpensForEditing() throws Exception {
		if (terminal == null) terminal = StandInProgram.connect(true);
		List creds = Arrays.asList(new APNCredInfo("corp.example()", new APNUser("corp.example", "", ""), true),
				new APNCredInfo("corp.example(bob)", new APNUser("corp.example", "bob", "s3cret"), true));
		AddAPNTab tab = new AddAPNTab();
		tab.createAndShowGUIEdit(2, creds, null, "corp.example"); // shown until closed
		assertEquals(1, tab.getJTable().getRowCount());
		assertEquals("bob", tab.getJTable().getValueAt(0, 0));
	}

	/** The APN picked on the primary connection tab is in the connection the tab reads, as chosen by hand. */
	@Test
	public void primaryTabReadsThePickedApn() throws Exception {
		if (terminal == null) terminal = StandInProgram.connect(true);
		ProfileResourceManager.getManager().loadUserProfile("Admin", true);
		PrimaryConnectionTab tab = PrimaryConnectionTab.getInstancePrimaryConnectionTab();
		APNDisplayInfo picked = new APNDisplayInfo("corp.example", "corp.example(bob)", true, false);
		tab.getConnectionRoutingTab().getApnComboBox().addItem(picked);
		tab.getConnectionRoutingTab().getApnComboBox().setSelectedItem(picked);
		ConnectionInfo read = tab.getPrimaryInfo();
		assertEquals("corp.example", read.getAPNName());
		assertTrue(read.isAPNEditedManually());
	}

	/** With no APN list held in the session, the APN names are the names of the configured APNs. */
	@Test
	public void apnNamesAreTheConfiguredNames() throws Exception {
		if (terminal == null) terminal = StandInProgram.connect(true);
		List configured = new APNManager().getAPNInfoObjectList();
		List names = APNFetcher.getAPNNames();
		assertTrue(!configured.isEmpty());
		assertEquals(configured.size(), names.size());
		assertEquals(((APNInfo) configured.get(0)).getApnName(), names.get(0));
	}

	/** After a primary profile is applied, another primary profile saved with OK on the reopened tab is saved too. */
	@Test
	public void primaryProfileSavedWithOkAfterAnApply() throws Exception {
		if (terminal == null) terminal = StandInProgram.connect(true);
		ProfileResourceManager.getManager().loadUserProfile("Admin", true);
		PrimaryConnectionTab first = PrimaryConnectionTab.getInstancePrimaryConnectionTab();
		first.getConnectionQualityTab().getIconLabelTextField().setText("First");
		PrimaryConnectionListener.getInstancePrimaryConnectionListener().actionPerformed(new ActionEvent(first, 0, "apply"));
		PrimaryConnectionTab second = PrimaryConnectionTab.getInstancePrimaryConnectionTab();
		second.getConnectionQualityTab().getIconLabelTextField().setText("Second");
		PrimaryConnectionListener.getInstancePrimaryConnectionListener().actionPerformed(new ActionEvent(second, 0, "ok"));
		boolean saved = false;
		for (Object o : ProfileResourceManager.getManager().getUserProfile("Admin.xml").getConnectionInfoList())
			if (((ConnectionInfo) o).getIconLabel().equals("Second")) saved = true;
		StandInProgram.restoreShipped("com/weldazo/userprofiles/Admin.xml");
		assertTrue(saved);
	}
}
