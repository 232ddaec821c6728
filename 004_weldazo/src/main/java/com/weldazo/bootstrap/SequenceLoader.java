package com.weldazo.bootstrap;

import com.weldazo.commonlib.StaxSequenceReader;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * This Class is responsible for loading the Command Sequence configuration xml
 * and create the Command Sequence Objects. 
 *
 */
class SequenceLoader
{
    /**
     * The Log Manger - to log the messages
     */
    private static LogController logController =null;
    
    /**
     * Default Constructor
     */
    private SequenceLoader()
    {
        //Default Constructor
    }

    /**
     * Closes the given stream if present, ignoring close errors
     */
    private static void closeStream(InputStream aStream)
    {
        if(aStream != null)
        {
            try
            {
                aStream.close();
            }
            catch(IOException p_objExcn)
            {
                // nothing more can be done here
            }
        }
    }

    /**
     * Method to load the Action Sequences from the resources.
     * 
     * @param aUTToLoadSequence the brand name of the connected UT
     * @throws FileNotFoundException if the command sequence file is not found
     */
    static void loadActionSequences_utbrandname(String aUTToLoadSequence) throws FileNotFoundException
    {
        // A null name loads nothing and throws nothing; SequenceManager.loadSequences checks for
        // it first and loads by manufacturer name instead.
        if(aUTToLoadSequence == null)
        {
            return;
        }
        SequenceDataHolder aSeqDataHolder = SequenceDataHolder.getSequenceDataHolder();

        ResourceManager aResManager = ResourceManager.getResourceManager();
        String aResConfigPath = "com/weldazo/commands/resource/<UT_NAME>-command-sequences.xml";

        /* get the logcontroller*/
        try
        {
            logController = LogController.getLogController();
        }
        catch(Exception p_objExcn)
        {
            p_objExcn.printStackTrace();
        }

        // replaceAll treats '$' and '\' in the name as replacement syntax, so a name containing
        // them does not map literally onto the file name.
        aResConfigPath = aResConfigPath.replaceAll("<UT_NAME>", aUTToLoadSequence);

        InputStream aConfigStream = aResManager.getResourceStream(aResConfigPath);
        System.out.println("SequenceLoader.loadActionSequences_utbrandname()===filepath:"+aResConfigPath);
        logController.addLogMsg ("event","info", "SequenceLoader.loadActionSequences_utbrandname()==command sequence filepath "+aResConfigPath);
        // Thrown so SequenceManager.loadSequences falls back to the manufacturer file.
        if(aConfigStream == null)
        {
        	throw new FileNotFoundException();
        }
        
            //Parse and load the sequences
            try
            {
                aSeqDataHolder.addSequenceMap(StaxSequenceReader.parseCmdSequenceXML(aConfigStream));
            }
            finally
            {
                closeStream(aConfigStream);
            }
            logController.addLogMsg ("event","info", "SequenceLoader.loadActionSequences_utbrandname()==Success loading profile "+aResConfigPath);

        
    }

    /**
     * Method to load the Action Sequences from the resources.
     * 
     * @param aUTToLoadSequence the name of the connected UT
     */
    static void loadActionSequences_utname(String aUTToLoadSequence)
    {        

        // A null name loads nothing, and the "Neutral" fallback is not tried either.
        if(aUTToLoadSequence == null)
        {
            return;
        }

       /* get the logcontroller*/
        try
        {
            logController = LogController.getLogController();
        }
        catch(Exception p_objExcn)
        {
            p_objExcn.printStackTrace();
        }
        SequenceDataHolder aSeqDataHolder = SequenceDataHolder.getSequenceDataHolder();

        ResourceManager aResManager = ResourceManager.getResourceManager();
        String aResConfigPath = "com/weldazo/commands/resource/<UT_NAME>-command-sequences.xml";


        aResConfigPath = aResConfigPath.replaceAll("<UT_NAME>", aUTToLoadSequence);
        System.err.println("SequenceLoader.loadActionSequences_utname()==command sequence filepath :" +aResConfigPath);
        logController.addLogMsg ("event","info", "SequenceLoader.loadActionSequences_utname()==command sequence filepath :" +aResConfigPath);
        InputStream aConfigStream = aResManager.getResourceStream(aResConfigPath);

        // A missing file falls back to the "Neutral" sequences. That stream is not checked before
        // parsing.
        if(aConfigStream == null)
        {
        	logController.addLogMsg ("event","error", "SequenceLoader.loadActionSequences_utname()==File not found :"+aResConfigPath);
            System.err.println("SequenceLoader.loadActionSequences_utname()===file not found :" +aResConfigPath);
            aResConfigPath = "com/weldazo/commands/resource/<UT_NAME>-command-sequences.xml".replaceAll("<UT_NAME>", "Neutral");
            aConfigStream = aResManager.getResourceStream(aResConfigPath);
            System.err.println("SequenceLoader.loadActionSequences_utname()===loaded file :" +aResConfigPath);
            logController.addLogMsg ("event","info", "SequenceLoader.loadActionSequences_utname()==loaded file :"+aResConfigPath);
        }
        //Parse and load the sequences
        try
        {
            aSeqDataHolder.addSequenceMap(StaxSequenceReader.parseCmdSequenceXML(aConfigStream));
        }
        finally
        {
            closeStream(aConfigStream);
        }
    }
    
    /**
     * This method loads the UT DISCOVERY Command Sequence
     */
    static void loadUTDiscoveryCommandSequence()
    {
    	 // Loads the commands used before any UT is known; the path is fixed, not built from a UT
    	 // name.
    	 SequenceDataHolder aSeqDataHolder = SequenceDataHolder.getSequenceDataHolder();

         ResourceManager aResManager = ResourceManager.getResourceManager();
         String aResConfigPath = "com/weldazo/commands/resource/UTDiscovery-command-sequence.xml";

         InputStream aConfigStream = aResManager.getResourceStream(aResConfigPath);
         //Parse and load the sequences
         try
         {
             aSeqDataHolder.addSequenceMap(StaxSequenceReader.parseCmdSequenceXML(aConfigStream));
         }
         finally
         {
             closeStream(aConfigStream);
         }
    }
    
}
