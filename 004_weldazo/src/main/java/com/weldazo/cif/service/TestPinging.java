package com.weldazo.cif.service;

import com.weldazo.log.service.LogController;

import java.io.IOException;

/**
 * This class is use to check the connection wrt to a system, ip or ipserial specified.
 */
public class TestPinging {
	String[] ping;
	/**
	 * Static so stopProcess can destroy a ping started by any instance. It holds only the most
	 * recently started process.
	 */
	static Process pingProcess = null;
	
	/**
	 * This method stops the running ping process.
	 */
	public static void stopProcess()
    {
        if(pingProcess != null)
        {
            // Destroying the process makes a pending waitFor in pingTest return early.
            pingProcess.destroy();
            try {
				LogController.getLogController().addLogMsg("debug","info",TestPinging.class.getName()+":"+"process stopped explicitly");
			} catch (IOException exception) {
				exception.printStackTrace();
			}
        }
        pingProcess = null;
    }

	/**
	 * Application to test the validity of the network connectivity with respect to the connecting
	 * system: it is tested if the windows, mac or other system is used.
	 * 
	 * 
	 * @param ipAddress
	 * @return exit value of the ping process, or 1 on failure
	 */
	public int pingTest(String ipAddress)
    {
        int i = 0;
        Process started = null;
        String s = System.getProperty("os.name").toLowerCase();
        System.out.println("OOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOOS Name "+s);
       if(s.indexOf("windows") != -1)
        {
            ping = new String[6];
            ping[0] = "ping";
            ping[1] = "-w";
            ping[2] = "1000";
            ping[3] = "-n";
            ping[4] = "2";
            ping[5] = ipAddress;
        } else
        if(s.indexOf("mac")!= -1)
        {
            ping = new String[6];
            ping[0] = "ping";
            ping[1] = "-c";
            ping[2] = "1";
            ping[3] = "-t";
            ping[4] = "1";
            ping[5] = ipAddress;
        } else
        {
            ping = new String[4];
            ping[0] = "ping";
            ping[1] = "-c";
            ping[2] = "2";
            ping[3] = ipAddress;
        }
        try
        {
            started = Runtime.getRuntime().exec(ping);
            pingProcess = started;
            // On Windows 2000 there is no wait, so the result stays 0 whatever ping reports.
            if(s.indexOf("windows 2000") == -1) {
                i = pingProcess.waitFor();
            }
			try {
				LogController.getLogController().addLogMsg("debug","info",getClass().getName()+":"+"i: "+i);
			} catch (IOException e) {
				e.printStackTrace();
			}
        }
        catch(Exception exception)
        {
            pingProcess = null;
            i = 1;
        }
        finally
        {
            // Cleared on every path, so stopProcess has nothing to destroy once pingTest has
            // returned.
            pingProcess = null;
            if(started != null) {
                closeStreams(started);
            }
        }
        return i;
    }

    private static void closeStreams(Process process)
    {
        try { process.getOutputStream().close(); } catch (IOException e) { e.printStackTrace(); }
        try { process.getInputStream().close(); } catch (IOException e) { e.printStackTrace(); }
        try { process.getErrorStream().close(); } catch (IOException e) { e.printStackTrace(); }
    }

}
