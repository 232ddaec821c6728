// Stand-in for jawin's DispatchPtr (Windows COM automation). There is no COM here; only the mail part of
// "Outlook.Application" is stood in for: CreateItem gives a mail item whose To/Subject/body/Attachments are
// kept, and Display writes the mail to Outbox/mail-<time>.txt in the working directory. Every other call fails.
package org.jawin;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DispatchPtr {

	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final List<Object> attachments = new ArrayList<Object>();
	private final String kind;

	public DispatchPtr(String progId) {
		if (!"Outlook.Application".equals(progId))
			throw new UnsupportedOperationException("COM is not available: " + progId);
		kind = progId;
	}

	private DispatchPtr(String kind, boolean item) {
		this.kind = kind;
	}

	public Object invoke(String name, Object... args) {
		if (kind.equals("Outlook.Application") && name.equals("CreateItem"))
			return new DispatchPtr("mail", true);
		if (kind.equals("attachments") && name.equalsIgnoreCase("add")) {
			attachments.add(args[0]);
			return null;
		}
		if (kind.equals("mail") && name.equals("Display")) {
			StringBuilder b = new StringBuilder();
			for (Map.Entry<String, Object> e : values.entrySet())
				if (!e.getKey().equals("Attachments")) b.append(e.getKey()).append(": ").append(e.getValue()).append('\n');
			if (values.get("Attachments") != null)
				for (Object a : ((DispatchPtr) values.get("Attachments")).attachments) b.append("Attachment: ").append(a).append('\n');
			try {
				new File("Outbox").mkdirs();
				Files.write(new File("Outbox", "mail-" + System.nanoTime() + ".txt").toPath(), b.toString().getBytes("UTF-8"));
			} catch (IOException e) {
				throw new UnsupportedOperationException(e);
			}
			return null;
		}
		throw new UnsupportedOperationException(name);
	}

	public int getUnknown() {
		throw new UnsupportedOperationException("getUnknown");
	}

	public Object get(String name) {
		if (kind.equals("mail") && name.equals("Attachments")) {
			values.putIfAbsent(name, new DispatchPtr("attachments", true));
			return values.get(name);
		}
		throw new UnsupportedOperationException(name);
	}

	public void put(String name, Object value) {
		if (!kind.equals("mail"))
			throw new UnsupportedOperationException(name);
		values.put(name, value);
	}
}
