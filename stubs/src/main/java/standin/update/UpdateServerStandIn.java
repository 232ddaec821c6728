// Stand-in for the update server (LPUpgradeService: getUpdates, download) on the real JAX-WS runtime, serving files
// from a folder: <folder>/<software-type>/<version>/<file> are the upgrades (LaunchPad, TerminalSoftware, TCP-PEP,
// Others, FB), <folder>/static/<RequestCode>/<file> the static files (RLK, SIM, UTP, Driver).
// Usage: java -cp stubs/target/classes:<jaxws-rt classpath> standin.update.UpdateServerStandIn [folder=updates] [port=8088]
// Endpoint: http://127.0.0.1:<port>/UpgradeWeb/services/LPUpgradeService (the program's ServerURL.properties).
package standin.update;

import java.io.File;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Base64;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Source;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Provider;
import javax.xml.ws.Service;
import javax.xml.ws.ServiceMode;
import javax.xml.ws.WebServiceProvider;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

@WebServiceProvider(serviceName = "LPUpgradeService", portName = "LPUpgradeServiceSOAP11port_http",
		targetNamespace = UpdateServerStandIn.NS, wsdlLocation = "standin/update/LPUpgradeService.wsdl")
@ServiceMode(Service.Mode.PAYLOAD)
public class UpdateServerStandIn implements Provider<Source> {

	public static final String NS = "http://client.upgrade.com/xsd";
	public static final String PATH = "/UpgradeWeb/services/LPUpgradeService";

	private final File folder;
	private Endpoint endpoint;

	public UpdateServerStandIn(File folder) {
		this.folder = folder;
	}

	public static void main(String[] args) throws Exception {
		UpdateServerStandIn s = new UpdateServerStandIn(new File(args.length > 0 ? args[0] : "updates"));
		s.start(args.length > 1 ? Integer.parseInt(args[1]) : 8088);
		System.out.println("Update server on http://127.0.0.1:" + (args.length > 1 ? args[1] : "8088") + PATH);
	}

	public void start(int port) {
		endpoint = Endpoint.publish("http://127.0.0.1:" + port + PATH, this);
	}

	public void stop() {
		endpoint.stop();
	}

	/** One operation per request payload: getUpdates(xml) or download(uri, start, size). */
	public Source invoke(Source request) {
		try {
			DOMResult dom = new DOMResult();
			TransformerFactory.newInstance().newTransformer().transform(request, dom);
			Element op = dom.getNode() instanceof Document ? ((Document) dom.getNode()).getDocumentElement() : (Element) dom.getNode();
			String result;
			if (op.getLocalName().equals("download")) {
				result = Base64.getEncoder().encodeToString(download(text(op, "uri"), Integer.parseInt(text(op, "start")),
						Integer.parseInt(text(op, "size"))));
			} else {
				result = getUpdates(text(op, "xml"));
			}
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element reply = doc.createElementNS(NS, "ns:" + op.getLocalName() + "Response");
			reply.appendChild(doc.createElementNS(NS, "ns:return")).setTextContent(result);
			doc.appendChild(reply);
			return new javax.xml.transform.dom.DOMSource(doc);
		} catch (Exception e) {
			throw new RuntimeException(e.toString(), e);
		}
	}

	/** Lists the newer versions of each requested component, or the static files of each request code. */
	public String getUpdates(String xml) throws Exception {
		Document req = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new org.xml.sax.InputSource(new StringReader(xml)));
		String mode = text(req.getDocumentElement(), "RequestMode");
		StringBuilder b = new StringBuilder("<response><requestMode>" + mode + "</requestMode>");
		if ("1".equals(mode)) {
			NodeList codes = req.getElementsByTagName("RequestCode");
			for (int i = 0; i < codes.getLength(); i++) {
				String code = codes.item(i).getTextContent().trim();
				for (File f : files(new File(folder, "static/" + code))) {
					b.append("<StaticInfo><RequestCode>").append(code).append("</RequestCode><desc>").append(f.getName())
							.append("</desc><URI>static/").append(code).append('/').append(f.getName()).append("</URI><fileSize>")
							.append(f.length()).append("</fileSize><fileTimeStamp>").append(f.lastModified())
							.append("</fileTimeStamp><checksum>").append(md5(f)).append("</checksum><Vendor>stand-in</Vendor></StaticInfo>");
				}
			}
		} else {
			b.append("<components>");
			NodeList comps = req.getElementsByTagName("component");
			for (int i = 0; i < comps.getLength(); i++) {
				Element c = (Element) comps.item(i);
				String name = text(c, "name"), installed = text(c, "installed_version");
				b.append("<component><software-type>").append(name).append("</software-type>");
				for (File v : files(new File(folder, name))) {
					if (!v.isDirectory() || compare(v.getName(), installed) <= 0) {
						continue;
					}
					for (File f : files(v)) {
						b.append("<upgrade><version-number>").append(v.getName()).append("</version-number><install-type>0</install-type>")
								.append("<prerequisite-version>0.0.0</prerequisite-version><release-size>").append(f.length())
								.append("</release-size><release-desc>").append(f.getName()).append("</release-desc><checksum>")
								.append(md5(f)).append("</checksum><URI>").append(name).append('/').append(v.getName()).append('/')
								.append(f.getName()).append("</URI></upgrade>");
					}
				}
				b.append("</component>");
			}
			b.append("</components>");
		}
		return b.append("</response>").toString();
	}

	/** Returns size bytes of the file uri (relative to the folder) from byte start. */
	public byte[] download(String uri, int start, int size) throws Exception {
		File f = new File(folder, uri);
		if (!f.getCanonicalPath().startsWith(folder.getCanonicalPath() + File.separator)) {
			throw new IllegalArgumentException("outside the folder: " + uri);
		}
		try (RandomAccessFile in = new RandomAccessFile(f, "r")) {
			byte[] data = new byte[(int) Math.max(0, Math.min(size, in.length() - start))];
			in.seek(start);
			in.readFully(data);
			return data;
		}
	}

	private static File[] files(File dir) {
		File[] l = dir.listFiles();
		if (l == null) {
			return new File[0];
		}
		java.util.Arrays.sort(l);
		return l;
	}

	private static String text(Element e, String name) {
		NodeList l = e.getElementsByTagNameNS("*", name);
		if (l.getLength() == 0) {
			l = e.getElementsByTagName(name);
		}
		return l.getLength() == 0 ? "" : l.item(0).getTextContent().trim();
	}

	/** Compares dotted version numbers part by part ("" counts as 0). */
	static int compare(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Integer.compare(part(x, i), part(y, i));
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	private static int part(String[] p, int i) {
		try {
			return i < p.length ? Integer.parseInt(p[i].trim()) : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static String md5(File f) throws Exception {
		StringBuilder b = new StringBuilder();
		for (byte x : MessageDigest.getInstance("MD5").digest(Files.readAllBytes(f.toPath()))) {
			b.append(String.format("%02x", x));
		}
		return b.toString();
	}
}
