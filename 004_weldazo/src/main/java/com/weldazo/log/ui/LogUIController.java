/*
 * Checks that a log file exists, then either opens a LogDisplayDialog for it or, after the user
 * confirms a print dialog, prints it through PrintLogManager. Failures are reported through
 * MessageHandler by message key, with the file name as the argument.
 */
package com.weldazo.log.ui;

import com.weldazo.commonlib.MessageHandler;

import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.IOException;

import javax.swing.JDialog;

public class LogUIController
{
    public LogUIController()
    {
    }

    /**
     * A missing file shows MMI_9001, and a read failure while building the display dialog shows
     * MMI_9007. The display dialog is modal, so this call returns only after it closes.
     */
    public void displayLog(JDialog jDialog, File logFile)
    {        
        String str_logFileName = logFile.getName();
        if(!logFile.exists())
        {

            MessageHandler.getMessageHandler().displayMessage("MMI_9001" , str_logFileName );
            return;   
        }
        else
        {   
            try
            {
                new LogDisplayDialog( jDialog , logFile);               
            }
            catch(IOException ioException)
            {
                MessageHandler.getMessageHandler().displayMessage("MMI_9007", str_logFileName );    
            }
             
        }
    }
    
    public void printLog(JDialog jDialog, File logFile)
    {                
        String str_logFileName = logFile.getName();
        if(!logFile.exists())
        {
            MessageHandler.getMessageHandler().displayMessage("MMI_9001" , str_logFileName );
            return;   
        }
        PrinterJob printJob = PrinterJob.getPrinterJob();
        // printDialog returns false when the user cancels, and nothing is printed.
        if(!printJob.printDialog())
        {
            return;
        }
        try
        {
            // The confirmed job is passed on so the chosen printer and settings apply. An
            // IOException maps to MMI_9007 and a PrinterException to LOG_0103.
            new PrintLogManager().printLog( logFile, printJob);             
        }
        catch(IOException ioException)
        {
            MessageHandler.getMessageHandler().displayMessage("MMI_9007", str_logFileName );    
        }
        catch(PrinterException printerException)
        {
            MessageHandler.getMessageHandler().displayMessage("LOG_0103", str_logFileName );     
        }      
    }
}
