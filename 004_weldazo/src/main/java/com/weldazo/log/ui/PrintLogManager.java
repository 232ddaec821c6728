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
     * Prints without showing a print dialog. Exceptions from building the panel or from printing
     * reach the caller.
     */
    public void printLog(File logFile)throws IOException, PrinterException
    {
        PrintLogPanel printPanel = new PrintLogPanel( logFile); 	
        PrinterJob printJob = PrinterJob.getPrinterJob();
        printJob.setPrintable(printPanel);
        printJob.print(); 
        
    }
}
