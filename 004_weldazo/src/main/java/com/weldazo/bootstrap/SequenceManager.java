package com.weldazo.bootstrap;

import com.weldazo.log.service.LogController;
import com.weldazo.model.Sequence;

/**
 * This manages the sequence loading. This is the public class which this
 * project package asks for Command Sequences.
 *
 */
public class SequenceManager
{

    /**
     * Instance of the SequenceManager
     */
    private static SequenceManager m_objSequenceManager = new SequenceManager();
    
    /**
     * The Log Manger - to log the messages
     */
    private static LogController logController =null;


    /**
     * Private constructor
     */
    private SequenceManager()
    {
        //To prevent creating this class
    }

    /**
     * This method provides the Command Sequence. These sequences are loaded from
     * the resource
     *
     * @param aSeqRef Reference of the sequence provided in the Command Sequence XML
     * @return Sequence corresponding to the reference
     */
    public Sequence getSequence(String aSeqRef)
    {

        // Returns null until a load method has added the sequence.
        SequenceDataHolder aSequenceDataHolder = SequenceDataHolder.getSequenceDataHolder();
        return aSequenceDataHolder.getSequence(aSeqRef);
    }

    /**
     * This method initiates the sequence loading in SequenceLoader
     *
     */
    public void loadSequences()
    {
        /*get the brand name */
        String brand_name = com.weldazo.security.service.SecurityManager.getSecurityManager().getUTDetails().getBrandName();
        
        // Both names are read before the try so the manufacturer name is available to the
        // fallback.
        String strManufactureName=com.weldazo.security.service.SecurityManager.getSecurityManager().getUTDetails().getUtIdentification().getManufactureName() ;
        try
        {   
            /* get the logcontroller*/
             logController = LogController.getLogController();
             logController.addLogMsg ("event","info", "SequenceManager.loadSequences()==loading command sequence with a filename containing "+brand_name);
            if (brand_name == null || brand_name.trim().length() == 0)
            {
                SequenceLoader.loadActionSequences_utname(strManufactureName);
            }
            else
            {
                SequenceLoader.loadActionSequences_utbrandname(brand_name);
            }
            
        }
        catch(Exception p_objExcn)
        {
            logController.addLogMsg ("event","error", "SequenceManager.loadSequences()==Exception.File not found");
            System.err.println("SequenceManager.loadSequences()==Exception.File not found");
            logController.addLogMsg ("event","info", "SequenceManager.loadSequences()==loading command sequence with a filename containing "+strManufactureName);
            SequenceLoader.loadActionSequences_utname(strManufactureName);
            System.out.println("SequenceManager.loadSequences()==Profile Loaded Successfully");
        }        

        
    }

    /**
     * This method initiates the sequence loading in SequenceLoader
     *
     */
    public void loadSequence(String strUTSequenceRef)
    {
        // Uses the loader that falls back to "Neutral" instead of throwing when the file is
        // missing.
        SequenceLoader.loadActionSequences_utname(strUTSequenceRef);
    }

   /**
    *  This method calls the UT DISCOVERY Command Sequence
    */
    void loadUTDiscoveryCommandSequence()
    {
       SequenceLoader.loadUTDiscoveryCommandSequence();
    }
    
   
    /**
     * Method to get the Sequence Manager instance
     *
     * @return Sequence Manager instance
     */
    public static SequenceManager getSequenceManager()
    {

        // The instance is created when the class is initialised and shared by every caller.
        return m_objSequenceManager;
    }


}
