package com.weldazo.log.ui;

import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.IOException;

public class PrintLogManager
{
    public PrintLogManager()
    {
    }
    
    /**
     * Prints on the given job, the one whose print dialog the user confirmed, so its printer and
     * settings apply. Exceptions from building the panel or from printing reach the caller.
     */
    public void printLog(File logFile, PrinterJob printJob)throws IOException, PrinterException
    {
        PrintLogPanel printPanel = new PrintLogPanel( logFile); 	
        printJob.setPrintable(printPanel);
        printJob.print(); 
        
    }
}
