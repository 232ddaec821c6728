/*
 * Handles every action from BGANLogDialog's controls, telling sources apart by comparing each with
 * the dialog's getters and then handing the work to BGANLogHandler, LogUIController or the help
 * broker. Display and print fetch the log on new threads, so the event thread stays free while the
 * file is read, while clear, save and email run on the event thread. getSelectedFile turns the
 * combo selection, the all-lines checkbox and the line count into a file, using -1 for all lines.
 * Any source not matched, such as cancel, closes the dialog.
 */
package com.weldazo.log.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.log.service.BGANLogHandler;
import com.weldazo.log.service.LogMessageDisplay;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JTextField;

public class BGANLogListener implements ActionListener
{
    private BGANLogDialog m_bganLogDialog = null;
    private String m_smyAliasName = "BGANLogListener";

    public BGANLogListener(BGANLogDialog bganLogDialog)
    {
        m_bganLogDialog = bganLogDialog;
    }

    public void actionPerformed(final ActionEvent event)
    {
        final Object source = event.getSource();
        // A new handler is made for each event, so nothing is kept between clicks.
        final BGANLogHandler bganLogHandler = new BGANLogHandler();

        if(source.equals(m_bganLogDialog.getDisplayButton()))
        {
            // The wait cursor is set on the event thread and cleared by the worker on both its
            // early-return and normal paths.
            m_bganLogDialog.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            new Thread()
            {
                @Override
                public void run()
                {
                    LogUIController bganLogUIController = new LogUIController();
                    File logFile = getSelectedFile(bganLogHandler);
                    if(logFile == null)
                    {
                        m_bganLogDialog.setCursor(null);
                        return;
                    }
                    bganLogUIController.displayLog(m_bganLogDialog, logFile);
                    m_bganLogDialog.setCursor(null);
                }
            }.start();
        }
        else if(source.equals(m_bganLogDialog.getClearButton()))
        {
            // Clearing acts at once on the selected name, with no confirmation, and does nothing
            // when no file is selected.
            String logFileName = m_bganLogDialog.getSelectLogFileName();
            if(logFileName == null)
            {
                return;
            }
            bganLogHandler.clear(logFileName);
        }
        else if(source.equals(m_bganLogDialog.getSaveButton()))
        {
            // Save fetches the whole file through the one-argument lookup, ignoring the line-count
            // controls; a null result means no chooser is shown.
            File logFile = bganLogHandler.getLogFile(m_bganLogDialog.getSelectLogFileName());
            if(logFile == null)
            {
                return;
            }
            JFileChooser bganLogFileChooser = new JFileChooser();
            // The handler saves only when the user approves a target file; cancelling the chooser
            // does nothing.
            int retVal = bganLogFileChooser.showSaveDialog(m_bganLogDialog);
            if(retVal == JFileChooser.APPROVE_OPTION)
            {
                bganLogHandler.save(logFile, bganLogFileChooser.getSelectedFile());
            }
        }
        else if(source.equals(m_bganLogDialog.getPrintButton()))
        {
                // The message display starts before the worker; on the print path its stop flag is
                // always set, either inside getSelectedFile once the file is fetched or just below
                // when no file is returned.
                new LogMessageDisplay().start();
                Thread thread = new Thread(new Runnable()
                {
                    public void run()
                    {
                        String logFileName = m_bganLogDialog.getSelectLogFileName();
                        File logFile = getSelectedFile(bganLogHandler);
                        if(logFile == null)
                        {
                            LogMessageDisplay.setStopFlag(true);
                            return;
                        }
                        
                        LogUIController bganLogUIController = new LogUIController();
                        bganLogUIController.printLog(m_bganLogDialog, logFile);
                    }
                });
                thread.start();
        }
        else if(source.equals(m_bganLogDialog.getEmailButton()))
        {
            File logFile = bganLogHandler.getLogFile(m_bganLogDialog.getSelectLogFileName());
            if(logFile == null)
            {
                return;
            }
            bganLogHandler.email(logFile);
        }
        else if(source.equals(m_bganLogDialog.getAllLineCheckBox()))
        {
            // Keeps the line-count field enabled only while "all lines" is unticked, matching its
            // initial state in the dialog.
            boolean allLinedSelected = m_bganLogDialog.getAllLineCheckBox().isSelected();
            if(allLinedSelected)
            {
                m_bganLogDialog.getAllLineTextField().setEnabled(false);
            }
            else
            {
                m_bganLogDialog.getAllLineTextField().setEnabled(true);
            }
        }
        else if(source.equals(m_bganLogDialog.getOKButton()))
        {
           
           m_bganLogDialog.dispose();
        }
        else if (event.getActionCommand().equalsIgnoreCase("?"))
        {
            IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow("EVENT_LOG", true);
        }
        else
        {
            // Reached by cancel, which has no getter of its own.
            m_bganLogDialog.dispose();
        }
    }

    /**
     * For example, with the box unticked and the text " 200 ", it asks the handler for 200 lines;
     * with "-5" or "abc" it shows message LOG_0107 and returns null; with the box ticked the text
     * is ignored and -1 is passed.
     */
    private File getSelectedFile(BGANLogHandler bganLogHandler)
    {
        String logFileName = m_bganLogDialog.getSelectLogFileName();
        if(logFileName == null)
        {
            return null;
        }
        // Stays -1 when all lines are wanted; this is the value the handler receives in that case.
        int numberOfLines = -1;
        boolean allLinesSelected = m_bganLogDialog.getAllLineCheckBox().isSelected();
        JTextField linesNumberTextField = m_bganLogDialog.getAllLineTextField();
        if(!allLinesSelected)
        {
            try
            {
                numberOfLines = Integer.parseInt(linesNumberTextField.getText().trim());
                if(numberOfLines < 0)
                {
                    MessageHandler messageHandler = MessageHandler.getMessageHandler();
                    messageHandler.displayMessage("LOG_0107");
                    return null;
                }
            }
            catch(NumberFormatException nfe)
            {
                MessageHandler messageHandler = MessageHandler.getMessageHandler();
                messageHandler.displayMessage("LOG_0107");
                return null;
            }
        }
        File logFile = bganLogHandler.getLogFile(logFileName, allLinesSelected, numberOfLines);
        // Runs only after a file request was made, so early returns for a missing name or bad
        // count leave the flag to the caller.
        LogMessageDisplay.setStopFlag(true);
        return logFile;
    }
}
