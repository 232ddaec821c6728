package com.weldazo.update;

import static org.junit.Assert.assertTrue;

import com.weldazo.bootstrap.StandInProgram;
import com.weldazo.cif.service.connection.ConnectionHandler;
import com.weldazo.gps.service.SatelliteConfigurationDownloader;
import com.weldazo.security.service.SecurityManager;

import java.io.FileInputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

import org.junit.Test;

import standin.terminal.TerminalStandIn;
import standin.update.UpdateServerStandIn;

/** V5: the satellite configuration is downloaded from the update server over the local file. */
public class SatelliteConfigurationDownloadTest {

	@Test
	public void newerConfigurationReplacesTheLocalOne() throws Exception {
		TerminalStandIn terminal = StandInProgram.start(false);
		StandInProgram.restoreShipped("com/weldazo/config/MMIVersions.xml");
		SecurityManager.getSecurityManager().initSessionInfo();
		assertTrue(ConnectionHandler.connectToUT("Ethernet", "127.0.0.1", String.valueOf(terminal.getPort())));
		Path folder = Files.createTempDirectory("updates");
		Files.createDirectories(folder.resolve("static/RLK"));
		byte[] served = "FirstTime=false\nNumberofTabs=2\nDownloadButton=true\n".getBytes();
		Files.write(folder.resolve("static/RLK/SatelliteConfiguration_en.properties"), served);
		Properties urls = new Properties();
		urls.load(new FileInputStream("com/weldazo/config/ServerURL.properties"));
		UpdateServerStandIn server = new UpdateServerStandIn(folder.toFile());
		server.start(new URL(urls.getProperty("UpdateServerURL")).getPort());
		Path local = Paths.get("com/weldazo/config/SatelliteConfiguration_en.properties");
		byte[] shipped = Files.readAllBytes(local);
		try {
			// The program restarts once the user closes the "downloaded" message; the test stops before.
			new SatelliteConfigurationDownloader();
			assertTrue(StandInProgram.waitFor(() -> java.util.Arrays.equals(served, Files.readAllBytes(local)), 30000));
		} finally {
			Files.write(local, shipped);
			server.stop();
			terminal.stop();
		}
	}
}
