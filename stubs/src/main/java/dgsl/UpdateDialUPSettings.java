// Stand-in for dgsl.UpdateDialUPSettings, a Windows helper that checks the program's dial-up (DUN) entry
// and sets its idle time. This stand-in keeps the state in memory: no entry at first; changing the
// settings creates it with an idle time of 300 seconds.
package dgsl;

public class UpdateDialUPSettings {
	private static boolean s_entry = false;

	public boolean checkDUN() {
		return s_entry;
	}

	public void changeDialUpSettings() {
		s_entry = true;
	}

	public int getDialUpIdleTime() {
		return s_entry ? 300 : 0;
	}
}
