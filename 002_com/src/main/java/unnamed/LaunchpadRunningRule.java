package unnamed;

import com.zerog.ia.api.pub.CustomCodeRule;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.ServerSocket;
import java.util.Properties;

/**
 * Installer rule that is true when Launchpad appears to be running.
 */
public class LaunchpadRunningRule extends CustomCodeRule {

	/*
	 * Port held by the running program when its Startup.properties sets no StartupPort. If a
	 * server socket cannot be opened on it, the program is considered to be running.
	 */
	private final int DUMMY_PORT = 21942;
	
	/* (non-Javadoc)
	 * @see com.zerog.ia.api.pub.Rule#evaluateRule()
	 */
	public boolean evaluateRule() {
		System.out.println("Inside LaunchpadRunning CustomCoderule");
		return islaunchpadRunning();	
	}

	private boolean islaunchpadRunning() {
		boolean bRetVal = false;
		int nPort = DUMMY_PORT;
		// The program takes its port from StartupPort in the installation's Startup.properties
		// (LaunchPadMain), so the check does the same.
		try (InputStream in = new FileInputStream(DetectLaunchpadVersionAction.installDirectory
				+ "/com/weldazo/startup/resource/Startup.properties")) {
			Properties p = new Properties();
			p.load(in);
			nPort = Integer.parseInt(p.getProperty("StartupPort"));
		} catch (Exception e) {
		}

		ServerSocket s;
		try {
			// Any IOException counts as "running", not only a busy port. A backlog of 0 means the
			// default.
			s = new ServerSocket(nPort, 0);
			s.close();
			System.out.println("Launchpad is not running");
		} catch (BindException e) {
			System.out.println("Launchpad is running");
			bRetVal = true;

		} catch (IOException e) {
			System.out.println("Launchpad is running");
			bRetVal = true;
		}
		return bRetVal;
	}

}
