package com.weldazo.update.service;

import com.weldazo.log.service.LogController;
import com.weldazo.update.ui.DownloadListener;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HttpPost class will implement the logic to upload the given file to HTTP END
 * point.
 * 
 */
public class HttpPost  {

	/**
	 * Initializes a new instance of the <see cref="HttpPost"/> class.
	 */
	private HttpPost() {
	}

	/**
	 * Gets the single instance of HttpPost.
	 * 
	 * @return single instance of HttpPost
	 */
	public static HttpPost getHttpPost() {
		return s_post;
	}

	/**
	 * Sets the Name of the file to be posted.
	 * 
	 * @param filePath
	 *            the new file
	 */
	public void setFile(String filePath) {
		m_postFileName = filePath;
	}

	/**
	 * Upload the file to the server using the HTTP post
	 * 
	 * @param args
	 *            Name of file to post
	 * @return true, if successful
	 */
	public boolean upload(String args) {

		m_postFileName = args;
		boolean uploadSuccessfull = false;
		File file = new File(m_postFileName);
		if (file.exists() && file.isFile()) {

			try {

				//Setting the Progress bar
				DownloadListener.m_TTProgressBar.setValue(50);
				DownloadListener.m_TTProgressBar.setStringPainted(true);
				
				uploadSuccessfull = uploadFile();
				
				//Setting the Progress bar
				DownloadListener.m_TTProgressBar.setValue(70);
				DownloadListener.m_TTProgressBar.setStringPainted(true);
				
			} catch (Exception ae) {
				return false;
			}

		} else {// failed file doesn't exist

			return false;
		}
		return uploadSuccessfull;
	}

	/**
	 * Upload.
	 * 
	 * @return true, if successful
	 */
	public boolean upload() {
		boolean uploadSuccessfull = false;
		File file = new File(m_postFileName);
		if (file.exists() && file.isFile()) {

			try {
				uploadSuccessfull = uploadFile();
			} catch (Exception ae) {
				return false;
			}

		} else {// failed file doesn't exist

			return false;
		}
		return uploadSuccessfull;
	}

	/**
	 * Posts the terminal software to the terminal.
	 * 
	 * @exception MalformedURLException
	 * @exception IOException
	 * @exception FileNotFoundException
	 * 
	 * @return true if the terminal software was posted to the terminal
	 *         successfully.
	 */
	private boolean uploadFile() throws Exception {

		LogController.getLogController().addLogMsg("debug", "info",
				new StringBuilder(
						String.valueOf(this.getClass().getName())).append(":")
						.append("Http post method").toString());

		FileInputStream fileInputStream = new FileInputStream(new File(
				m_postFileName));
		try {

		URL url = new URL(m_urlString);

		m_conn = (HttpURLConnection) url.openConnection();

		m_conn.setDoInput(true);

		m_conn.setDoOutput(true);
		m_conn.setUseCaches(false); // Do not use a cached copy
		m_conn.setRequestMethod("POST");
		m_conn.setRequestProperty(
						"Accept",
						"image/gif, image/x-xbitmap, image/jpeg, image/pjpeg, application/vnd.ms-powerpoint, application/vnd.ms-excel, application/msword, application/x-shockwave-flash, */*");
		m_conn.setRequestProperty("Referer",
				"http://192.168.0.1/index.lua?pageID=Upload&langID=english");
		m_conn.setRequestProperty("Accept-Language", "en-us");
		m_conn.setRequestProperty("Content-Type",
				new StringBuilder("multipart/form-data; boundary=").append(
						m_boundary).toString());
		m_conn.setRequestProperty("Accept-Encoding", "gzip, deflate");
		m_conn.setRequestProperty("Connection", "Keep-Alive");

		int bytesAvailable = fileInputStream.available();

		m_dos = new DataOutputStream(m_conn.getOutputStream());

		m_dos.writeBytes(new StringBuilder(String.valueOf(m_twoHyphens)).append(
				m_boundary).append(m_lineEnd).toString());

		m_dos
				.writeBytes(new StringBuilder(
						"Content-Disposition: form-data; name=\"file\"; filename=\"")
						.append(m_postFileName).append("\"").append(m_lineEnd)
						.toString());

		m_dos.writeBytes("Content-Type: application/octet-stream\r\n");

		m_dos.writeBytes(m_lineEnd);

		int bufferSize = Math.min(bytesAvailable, m_maxBufferSize);

		byte[] buffer = new byte[bufferSize];

		int bytesRead = fileInputStream.read(buffer, 0, bufferSize);

		// read file and write it into form...
		while (bytesRead > 0) {
			m_dos.write(buffer, 0, bytesRead);
			bytesAvailable = fileInputStream.available();
			bufferSize = Math.min(bytesAvailable, m_maxBufferSize);
			bytesRead = fileInputStream.read(buffer, 0, bufferSize);
		}

		m_dos.writeBytes(m_lineEnd);
		m_dos.writeBytes(new StringBuilder(String.valueOf(m_twoHyphens)).append(
				m_boundary).append(m_twoHyphens).append(m_lineEnd).toString());

		// close streams
		m_dos.flush();
		} finally {
			fileInputStream.close();
		}
		m_dos.close();

		m_inStream = new DataInputStream(m_conn.getInputStream());
		String str;

		if ((str = m_inStream.readLine()) != null) {
			LogController.getLogController().addLogMsg("debug", "info",
					new StringBuilder(
							String.valueOf(this.getClass().getName())).append(
							":").append("Server response is: ").append(str)
							.toString());

			LogController.getLogController().addLogMsg("debug", "info",
					new StringBuilder(
							String.valueOf(this.getClass().getName())).append(
							":").toString());

			m_inStream.close();
			if (str.indexOf("Rebooting") >= 0) {
				LogController.getLogController().addLogMsg("debug", "info",
						new StringBuilder(
								String.valueOf(this.getClass().getName()))
								.append(":").append("Rebooting now").toString());

				m_inStream.close();
				return true;
			} else {
				m_inStream.close();
				return false;
			}

		}

		m_conn.disconnect(); // disconnect

		return true;
	}

	/** The URL the file is posted to. */
	private String m_urlString = "http://192.168.0.1/upload_image";

	/** The m_post file name/path. */
	private String m_postFileName = "";

	/** The m_ conn. */
	private HttpURLConnection m_conn = null;

	/** The m_br. */
	private BufferedReader m_br = null;

	/** The m_dos. */
	private DataOutputStream m_dos = null;

	/** The m_in stream. */
	private DataInputStream m_inStream = null;

	/** The m_is. */
	private InputStream m_is = null;

	/** The m_os. */
	private OutputStream m_os = null;

	/** Max Buffer used during the file upload. */
	private int m_maxBufferSize = 1 * 1024 * 1024;

	/** The m_line end. */
	private String m_lineEnd = "\r\n";

	/** The m_two hyphens. */
	private String m_twoHyphens = "--";

	/** The m_boundary. */
	private String m_boundary = "*****";

	/** The single instance. */
	private static HttpPost s_post = new HttpPost();

}
