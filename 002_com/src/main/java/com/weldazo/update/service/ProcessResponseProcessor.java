package com.weldazo.update.service;

import com.weldazo.log.service.LogController;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * This class process the data from Response stream if No error or get
 * ErrorMessage if error else Throws the Exception to UI Framework to show a
 * User friendly message.
 *
 */
public class ProcessResponseProcessor
{
	/**
	 * Filled by the reader thread; getResponse waits for that thread, so it returns the whole
	 * stream.
	 */
	String m_strResponse = null;
	String m_strErrorMsg = null;
	boolean m_bErrorStatus = false;
	Thread m_objThread = null;

	/**
	 * Get the Response and Error message and throws Exception to UI.
	 *
	 * @return String the response read from the stream, else throws Exception.
	 * @throws Exception To UI with the Error message.
	 */
	public String getResponse() throws Exception
	{
		m_objThread.join();
		if (m_bErrorStatus)
		{
			throw new Exception(m_strErrorMsg);
		}
		return m_strResponse;
	}

	/**
	 * Process the Response. Reads the Response Stream on a separate thread.
	 * @param objErrStream object of InputStream.
	 */
	public void processResponse(final InputStream objErrStream)
	{
		// The stream is drained on its own thread, so this method returns before any line has been
		// read.
		m_objThread = new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":" + "---response------");
					InputStreamReader objErrStreamRead = new InputStreamReader(objErrStream);
					BufferedReader objBufErrStreamRead = new BufferedReader(objErrStreamRead);
					String strResponse = null;
					// Lines are appended with no separator between them.
					while ((strResponse = objBufErrStreamRead.readLine()) != null)
					{
						m_strResponse = (m_strResponse == null) ? strResponse : m_strResponse + strResponse;
						LogController.getLogController().addLogMsg("debug", "info", getClass().getName() + ":"
																					+ "---response------" + m_strResponse);
					}
					objBufErrStreamRead.close();
					objErrStreamRead.close();
				}
				catch (Exception objExp)
				{
					// A read failure is kept here so that getResponse throws it with the same
					// message.
					m_bErrorStatus = true;
					m_strErrorMsg = objExp.getMessage();
				}

			}
		});
		m_objThread.start();
	}
}
