/*
 * Sends the update server's two operations as hand-built SOAP 1.1 payloads. The constructor reads
 * the endpoint once from a classpath properties file. Each call to
 * getLPUpgradeServiceSOAP11PortHttp builds a fresh Service and Dispatch on that endpoint, without
 * fetching a WSDL, and wraps them in Port. Port turns each operation into a request element of
 * name/value children, sends it through the Dispatch and returns the text of the first "return"
 * element in the reply.
 */
package client;

import java.io.InputStream;
import java.util.Base64;
import java.util.Map;
import java.util.Properties;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Source;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.ws.Binding;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Dispatch;
import javax.xml.ws.EndpointReference;
import javax.xml.ws.Service;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.soap.SOAPBinding;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Client of the update server's LPUpgradeService (SOAP 1.1 over HTTP, document/literal, namespace
 * http://client.upgrade.com/xsd) on the JAX-WS Dispatch API. The endpoint is UpdateServerURL of
 * com/weldazo/config/ServerURL.properties without its query ("?wsdl").
 * Request payloads: getUpdates(xml) and download(uri, start, size); each reply element holds one "return" child
 * (download: base64 bytes).
 */
public class LPUpgradeService
{
	public static final String NAMESPACE = "http://client.upgrade.com/xsd";

	public static final QName SERVICE = new QName(NAMESPACE, "LPUpgradeService");

	public static final QName PORT = new QName(NAMESPACE, "LPUpgradeServiceSOAP11port_http");

	private String m_strEndpoint;

	public LPUpgradeService()
	{
		Properties prop = new Properties();
		// The file must be found by the system class loader; a missing resource or an unreadable
		// stream makes the constructor throw a WebServiceException.
		try (InputStream in = ClassLoader.getSystemClassLoader().getResourceAsStream("com/weldazo/config/ServerURL.properties"))
		{
			prop.load(in);
		}
		catch (Exception e)
		{
			throw new WebServiceException("ServerURL.properties not readable", e);
		}
		// Only the part before the first "?" is kept, so a value "X?wsdl" gives the endpoint "X";
		// a missing key gives an empty endpoint.
		m_strEndpoint = prop.getProperty("UpdateServerURL", "").split("\\?")[0];
	}

	public LPUpgradeServicePortType getLPUpgradeServiceSOAP11PortHttp()
	{
		Service service = Service.create(SERVICE);
		service.addPort(PORT, SOAPBinding.SOAP11HTTP_BINDING, m_strEndpoint);
		// In PAYLOAD mode the Dispatch adds the SOAP envelope itself, so the request Source holds
		// only the body element.
		return new Port(service.createDispatch(PORT, Source.class, Service.Mode.PAYLOAD));
	}

	/** The port: each operation is one request/reply payload; the endpoint can be changed via BindingProvider. */
	private static class Port implements LPUpgradeServicePortType, BindingProvider
	{
		private Dispatch<Source> m_dispatch;

		Port(Dispatch<Source> dispatch)
		{
			m_dispatch = dispatch;
		}

		public String getUpdates(String xml)
		{
			return call("getUpdates", "xml", xml);
		}

		public byte[] download(String uri, int start, int size)
		{
			// The MIME decoder skips line breaks and other characters outside the base64 alphabet
			// in the reply text.
			return Base64.getMimeDecoder().decode(call("download", "uri", uri, "start", "" + start, "size", "" + size));
		}

		/** Sends &lt;op&gt;&lt;name&gt;value&lt;/name&gt;...&lt;/op&gt; and returns the text of the reply's "return" child. */
		private String call(String op, String... namesAndValues)
		{
			try
			{
				Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
				Element req = doc.createElementNS(NAMESPACE, "ns:" + op);
				// namesAndValues alternates name, then value; download("f", 0, 10) adds the
				// children uri=f, start=0 and size=10 to ns:download.
				for (int i = 0; i < namesAndValues.length; i += 2)
				{
					req.appendChild(doc.createElementNS(NAMESPACE, "ns:" + namesAndValues[i])).setTextContent(namesAndValues[i + 1]);
				}
				DOMResult res = new DOMResult();
				TransformerFactory.newInstance().newTransformer().transform(m_dispatch.invoke(new DOMSource(req)), res);
				// A DOMResult created without a node receives a new Document, so its root element
				// is taken; otherwise the node itself is used as the element.
				Element reply = res.getNode() instanceof Document ? ((Document) res.getNode()).getDocumentElement() : (Element) res.getNode();
				// Any namespace matches, and the first "return" wins; a reply without one throws a
				// NullPointerException, which the handler below turns into a WebServiceException.
				return reply.getElementsByTagNameNS("*", "return").item(0).getTextContent();
			}
			catch (WebServiceException e)
			{
				// Rethrown unchanged, so failures from the Dispatch keep their own type and
				// message and are not wrapped a second time.
				throw e;
			}
			catch (Exception e)
			{
				throw new WebServiceException(op + " failed", e);
			}
		}

		public Map<String, Object> getRequestContext()
		{
			// This is the Dispatch's own request context, so setting the standard endpoint address
			// property here redirects later calls.
			return m_dispatch.getRequestContext();
		}

		public Map<String, Object> getResponseContext()
		{
			return m_dispatch.getResponseContext();
		}

		public Binding getBinding()
		{
			return m_dispatch.getBinding();
		}

		public EndpointReference getEndpointReference()
		{
			return m_dispatch.getEndpointReference();
		}

		public <T extends EndpointReference> T getEndpointReference(Class<T> clazz)
		{
			return m_dispatch.getEndpointReference(clazz);
		}
	}
}
