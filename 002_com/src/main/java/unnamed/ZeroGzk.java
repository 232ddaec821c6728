/*
 * Implements PlatformServices by forwarding each call unchanged: command execution to ZeroGd.a,
 * process start to Sys.startProcess, and the temporary directory to ZeroGc.a() as a string.
 */
package unnamed;

import com.zerog.ia.platform.PlatformServices;

public class ZeroGzk implements PlatformServices
{
	public boolean execCommandLine(String[] commandLine, boolean flag1, String path,
					boolean flag2, boolean flag3)
	{
		return ZeroGd.a(commandLine, flag1, path, flag2, flag3);
	}

	public void startProcess(ZeroGe handler, String[] commandLine, String path, boolean flag)
	{
		com.zerog.ia.platform.Sys.startProcess(handler, commandLine, path, flag);
	}

	public String getTemporaryDirectoryPath()
	{
		return ZeroGc.a().toString();
	}
}
