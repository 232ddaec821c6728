package com.weldazo.nativeresource.macx;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * This class is used to provide a ASync way of processing the
 * result of the Execution of AppleScript in Multithreaded model.
 */
public class AppleScriptResponseProcessor {
    String m_strResponse = "";
    String m_strErrorMsg = "";
    boolean m_bErrorStatus = false;
    private volatile Thread m_readerThread;

    /**
     * Returns the response once the reader thread has finished, or throws
     * if reading the response failed.
     *
     * @throws Exception
     * @return String - result of execution.
     */
    public String getResponse()
    throws Exception {
        // This waits for the reader thread to finish, so the result is complete once the stream
        // has been fully read.
        Thread reader = m_readerThread;
        if (reader != null) {
            reader.join();
        }
        if (m_bErrorStatus) {
            throw new Exception(m_strErrorMsg);
        }
        return m_strResponse;
    }

    public void processResponse(final InputStream in) {
        // The stream is read on a separate thread so the caller is not blocked. The stream must
        // stay open until that thread reaches its end.
        m_readerThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStreamReader inputReader = new InputStreamReader(in);
                    BufferedReader bufferedReader = new BufferedReader(inputReader);
                    String text = "";
                    while ((text = bufferedReader.readLine()) != null) {
                        // readLine strips line terminators, so lines are joined with no separator.
                        // For example, "a\nb" becomes "ab".
                        m_strResponse = m_strResponse + text;
                    }
                } catch (Exception e) {
                    m_bErrorStatus = true;
                    m_strErrorMsg = e.getMessage();
                }
            }
        });
        m_readerThread.start();
    }
}
