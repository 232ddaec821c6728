/*
 * Wraps WOW64 file system redirection for one scope. b() disables it when the three checks hold
 * and keeps the returned state, and a() on that same instance reverts it under the same checks.
 */
package unnamed;

import com.zerog.util.nativelib.win32.Win32Exception;
import com.zerog.util.nativelib.win32.WindowsFileServicesWrapper;

public class ZeroGhq
{
	private int redirectionState;

	public static ZeroGhq b()
	{
		// Stays -1 when the checks fail or disabling throws.
		int res = -1;

		if ((ZeroGd.au) && (!ZeroGd.e())
						&& (com.zerog.ia.platform.Sys.isRunningWow64())) {
			try {
				res = WindowsFileServicesWrapper.disableWow64FsRedirection();
			}
			catch (Win32Exception e) {
				e.printStackTrace();
			}
		}

		return new ZeroGhq(res);
	}

	public void a()
	{
		if ((ZeroGd.au) && (!ZeroGd.e())
						&& (com.zerog.ia.platform.Sys.isRunningWow64())) {
			try {
				WindowsFileServicesWrapper.revertWow64FsRedirection(this.redirectionState);
			}
			catch (Win32Exception e) {
				e.printStackTrace();
			}
		}
	}

	private ZeroGhq(int state)
	{
		this.redirectionState = state;
	}
}
