/*
 * Closes the connection message dialog on a background thread after thirty seconds, but only if
 * the dialog's static time stamp still equals the one given to this thread.
 */
package com.weldazo.cnm.service;

import com.weldazo.cnm.ui.DisplayMessageDialog;
import com.weldazo.log.service.LogController;

public class DisplayConectionMessage extends Thread {

    private long time = 0;

    public DisplayConectionMessage(long time) {
        this.time = time;
        // Each new instance starts its countdown at once, so callers must not call start again.
        this.start();
    }

    public void run() {
        try {
            Thread.sleep(30000);
            // A different stamp means another message has reset the dialog, so this thread leaves
            // it open.
            if (DisplayMessageDialog.time != time) {
                return;
            } else if (DisplayMessageDialog.m_jDialog != null) {
                DisplayMessageDialog.m_jDialog.dispose();
            }
        } catch (Exception e) {
            try {
                LogController.getLogController().addLogMsg("debug", "info",
                        new StringBuilder().append(this.getClass().getName()).append(":").
                        append("In the DisplayMessageDialog").toString());
            } catch (java.io.IOException e1) {
                e1.printStackTrace();
            }
        }

    }
}
