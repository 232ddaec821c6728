package com.weldazo.bootstrap;

import com.weldazo.commonlib.StaxSequenceReader;
import com.weldazo.model.Sequence;
import com.weldazo.resourcemgt.ResourceManager;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * This class acts like a nagivator for the system to load the sequences. It reads the
 * command sequence configuration files and adds the loaded sequences to the
 * SequenceDataHolder class.
 */
class SequenceLoader {
    /**
     * private constructor
     */
    private SequenceLoader(){
        //empty block
    }

    /**
     * closes the given stream if present, ignoring close errors
     */
    private static void closeStream(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                // nothing more can be done here
            }
        }
    }
    
    /**
     * This method loads the different action sequences to the system. This method does not 
     * return any reference. It adds the loaded sequences to the SequenceDataHolder class.
     */
    static void loadActionSequences_utbrandname (String utBrandName) throws FileNotFoundException{
    	// A null name silently loads nothing, while a missing file throws below.
    	if(utBrandName == null){
    		return;
    	}
        // reference to the SequenceDataHolder object
        SequenceDataHolder l_objSequenceDataHolder = SequenceDataHolder.getSequenceDataHolder();
        
        // reference to the ResourceManager class
        ResourceManager l_obResourceManager = ResourceManager.getResourceManager();
        
        // reference to the input stream needed to read the file
        InputStream l_obInputStream = null;
        
        // path of the sequence configuration file
        String l_strCmdSeqFilePath = "com/weldazo/config/<UT_NAME>-command-sequences.xml";
        
       	// The replacement string is not literal text: "$" or "\" in the brand name are treated
       	// specially. "Acme" gives com/weldazo/config/Acme-command-sequences.xml.
       	l_strCmdSeqFilePath = l_strCmdSeqFilePath.replaceAll("<UT_NAME>",utBrandName);
        // reading the file through stream
        l_obInputStream = l_obResourceManager.getResourceStream(l_strCmdSeqFilePath);

        // if the input stream does not have the refenrence then throw
        // file not found exception
        if(l_obInputStream == null) {
            // The caller learns of a missing file only through this message-less exception.
            throw new FileNotFoundException();
        }
        
        // collection object that has sequnces which are just loaded
        Map<String,Sequence> l_mpSequenceMap = null; 
        
        // read the xml file using the StaxSequenceReader
        try {
            l_mpSequenceMap = StaxSequenceReader.parseCmdSequenceXML(l_obInputStream);
        } finally {
            closeStream(l_obInputStream);
        }
        // Sequence names must be unique across every file merged into the shared holder.
        l_objSequenceDataHolder.addSequenceMap(l_mpSequenceMap);
    }
    
    /**
     * Same lookup as loadActionSequences_utbrandname, but a missing file falls back to the Neutral
     * file instead of throwing.
     */
    static void loadActionSequences_utname (String utName) {
    	if(utName == null){
    		return;
    	}
        // reference to the SequenceDataHolder object
        SequenceDataHolder l_objSequenceDataHolder = SequenceDataHolder.getSequenceDataHolder();
        
        // reference to the ResourceManager class
        ResourceManager l_obResourceManager = ResourceManager.getResourceManager();
        
        // reference to the input stream needed to read the file
        InputStream l_obInputStream = null;
        

        String l_strCmdSeqFilePath = "com/weldazo/config/<UT_NAME>-command-sequences.xml";
        
       	l_strCmdSeqFilePath = l_strCmdSeqFilePath.replaceAll("<UT_NAME>",utName);
        // reading the file through stream
        l_obInputStream = l_obResourceManager.getResourceStream(l_strCmdSeqFilePath);

        // fall back to the neutral sequence file
        if(l_obInputStream == null) {
        	l_strCmdSeqFilePath = "com/weldazo/config/<UT_NAME>-command-sequences.xml";
            // Only this one fallback is tried. If Neutral is also absent, the null stream goes
            // straight to the parser.
            l_strCmdSeqFilePath = l_strCmdSeqFilePath.replaceAll("<UT_NAME>","Neutral");
            l_obInputStream = l_obResourceManager.getResourceStream(l_strCmdSeqFilePath);
        }
        
        // collection object that has sequnces which are just loaded
        Map<String,Sequence> l_mpSequenceMap = null; 
        
        // read the xml file using the StaxSequenceReader
        try {
            l_mpSequenceMap = StaxSequenceReader.parseCmdSequenceXML(l_obInputStream);
        } finally {
            closeStream(l_obInputStream);
        }
        l_objSequenceDataHolder.addSequenceMap(l_mpSequenceMap);
    }
    
    /**
     * Fixed file name with no null check on the stream; called once from LaunchPadMain before
     * startup.
     */
    static void loadUTDiscoveryCommandSequence () {
        // reference to the SequenceDataHolder object
        SequenceDataHolder l_objSequenceDataHolder = SequenceDataHolder.getSequenceDataHolder();
        
        // reference to the ResourceManager class
        ResourceManager l_obResourceManager = ResourceManager.getResourceManager();
        
        // reference to the input stream needed to read the file
        InputStream l_obInputStream = null;
        
        String l_strCmdSeqFilePath = "com/weldazo/config/UTDiscovery-command-sequence.xml";
        

        l_obInputStream = l_obResourceManager.getResourceStream(l_strCmdSeqFilePath);

        // collection object that has sequnces which are just loaded
        Map<String,Sequence> l_mpSequenceMap = null; 
        
        // read the xml file using the StaxSequenceReader
        try {
            l_mpSequenceMap = StaxSequenceReader.parseCmdSequenceXML(l_obInputStream);
        } finally {
            closeStream(l_obInputStream);
        }
        l_objSequenceDataHolder.addSequenceMap(l_mpSequenceMap);
    }
}
