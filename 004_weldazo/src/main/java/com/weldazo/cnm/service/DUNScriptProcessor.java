/*
 * Reads a script's output stream on its own thread and writes each newline-terminated line to the
 * debug log as it arrives. processResponse stores the stream and starts the thread. getResponse
 * then rethrows, as a plain Exception carrying the same message, any exception that run caught.
 */
package com.weldazo.cnm.service;

import com.weldazo.log.service.LogController;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * This class is used for processing the response of external script.
 * 
 */
public class DUNScriptProcessor extends Thread {

    String m_strResponse = "";
    String m_strErrorMsg = "";
    boolean m_bErrorStatus = false;
    InputStream stream;

    /**
     * This method is used for fetching the response of external script.
     * 
     * @return Response of external script
     * @throws Exception
     */
    public String getResponse() throws Exception {
        if (m_bErrorStatus)
            throw new Exception(m_strErrorMsg);
        System.out.println("DUNScriptProcessor.getResponse()---> response : " + m_strResponse);
        return m_strResponse;
    }

    /**
     * This method is used for processing the response.
     * 
     * @param stream
     */
    public void processResponse(InputStream stream) {
        // Can be called only once per instance, since Thread.start throws
        // IllegalThreadStateException on a second start.
        this.stream = stream;
        this.start();
    }

    public void run() {
        try {
            System.out.println("DUNScriptProcessor.run()");
            InputStreamReader readIn = new InputStreamReader(stream);
            BufferedReader buffRead = new BufferedReader(readIn);
            int data = 0;
            char c;
            String tempStr = "";
            StringBuffer strBuffer = new StringBuffer();
            String str = "";
            while ((data = buffRead.read()) != -1) {
                c = (char) data;
                strBuffer.append(c);
                // A fresh copy of the line read so far, so at a line feed it holds the whole line
                // including that line feed.
                tempStr = new String(strBuffer);
                if (data == 0x0A) {
                    System.out.println("DUNScriptProcessor.run() ---> tempStr :: " + tempStr);
                    LogController.getLogController().addLogMsg("debug", "info",
                            getClass().getName() + ":" + tempStr);
                    str = "";
                    // Clearing here makes the next line start empty; characters after the last
                    // line feed are never logged.
                    strBuffer.setLength(0);
                }
            }
        } catch (Exception e) {
            // Stops reading at the first failure; getResponse then throws with this message.
            m_bErrorStatus = true;
            m_strErrorMsg = e.getMessage();
            return;
        }
    }
}
