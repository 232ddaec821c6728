package client;

/**
 * The update server's two operations. Failures arrive as javax.xml.ws.WebServiceException.
 */
public interface LPUpgradeServicePortType
{
	/** Sends the update request XML and returns the server's reply XML. */
	String getUpdates(String xml);

	/** Returns size bytes of the file uri, starting at byte start. */
	byte[] download(String uri, int start, int size);
}
