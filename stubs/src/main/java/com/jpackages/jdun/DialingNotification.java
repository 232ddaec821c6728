// Stand-in for the JDUN dial-up library (package com.jpackages.jdun), a Windows dial-up networking (RAS) wrapper: receives the dialing state of an entry (28 connected, 29 disconnected).
package com.jpackages.jdun;

public interface DialingNotification {
	void notifyDialingState(String entryName, int state, int extraInfo);
}
