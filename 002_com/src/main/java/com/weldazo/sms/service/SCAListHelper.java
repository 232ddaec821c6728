package com.weldazo.sms.service;

import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.bo.SCA;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.MissingResourceException;
import java.util.Properties;

/**
 * The SCAListHelper class reads/writes the data for SCA list to properties files.  
 */
public class SCAListHelper 
{
    /** File name to store SCAList */
    private String m_strFileName;

    /** File name to store Configuration information */
    private String m_strPropFileName;
    
    private String filepath;
    /**
     * Static, so each constructor call overwrites it and every instance sees the locale of the
     * most recent one.
     */
    private static String m_locale;

    /**
     * Shared by all instances: writeToFile(SCA) sets it to true when the number was added and
     * false when the number was already stored.
     */
    public static boolean duplicateCheck = true;

    /** HashMap containing error and information messages for the SCAListHelper. */
    private HashMap m_hmScreenLabels;

    /** Screen, whose elements are getting fetched */
    private String m_strScreenFile = "NewConfigureSMS";

    /**
     * Constructor that builds the store file name and config file name for the current locale.
     */
    public SCAListHelper() throws IOException
    {

        com.weldazo.security.service.SecurityManager m_security = com.weldazo.security.service.SecurityManager.getSecurityManager();
        m_locale = m_security.getLocale();
        m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile);

        try
        {
            String pathSeperator = "/";
            String path = "com" + pathSeperator + "mmi" + pathSeperator + "config" + pathSeperator;

            // The locale picks the file pair; for locale "en" this gives
            // com/weldazo/config/SCAList_en.properties and
            // com/weldazo/config/ConfigProperty_en.properties.
            m_strFileName = path + "SCAList" + "_" + m_locale + ".properties";
            m_strPropFileName = path + "ConfigProperty" + "_" + m_locale +".properties";
        }
        catch(MissingResourceException me)
        {
            throw new FileNotFoundException("MMI_9001");
        }
    }

    /**
     * This method reads the SCA list into an SCA Array List
     */
    public List readFromFile() throws IOException 
    { 
        // The SCA list is opened as a plain file path, while the config file is loaded through
        // ResourceManager; the two are found in different ways.
        BufferedReader br = new BufferedReader(new FileReader(m_strFileName));

        String[] strFields1 = null;
        String[] fields = null;	 
        List lstSCAList = new ArrayList();
        SCA data = null;
        int i = 0;
        int j = 0;
        String number = "";
        String name = "";

        try
        {
            String line;
            while ((line = br.readLine()) != null) 
            {
                // Lines use the format that writeToFile produces, for example "123:Home,".
                strFields1 = StringUtilities.split(line, ",");

                fields = new String[strFields1.length]; 
                int k=0;

                for(j=0; j< strFields1.length; j++)
                {
                    strFields1[j] = strFields1[j].trim();
                    fields[k] = new String(strFields1[j]); 
                    k++;
                }

                // Each field has the form number:name
                for(int l=0; l<fields.length; l++)
                {
                    String field = fields[l];
                    // Every field must contain a colon; a field without one makes substring throw
                    // StringIndexOutOfBoundsException. The name is everything after the first
                    // colon.
                    number = field.substring(0,field.indexOf(":"));
                    name = field.substring(field.indexOf(":")+1);
                    if (name.equals("") || name == null)
                        name = "";
                }
                if (lstSCAList == null)
                    break;
                i = 0;
                data = new SCA(number,name);
                lstSCAList.add(data);
            }
        }
        catch(IOException e)
        {
            throw new IOException("SMS_0040");
        }
        finally
        {
            br.close();
        }
        return lstSCAList;
    }

	
    /**
     * This method writes the given SCA Array List contents to the SCA List file.
     */
    public void writeToFile(List lstDataList) throws IOException
    {
        // Opened with append set to false, so the file is truncated first; an empty list leaves an
        // empty file.
        FileWriter fw = new FileWriter(m_strFileName ,false);
        StringBuffer sb = new StringBuffer();
        SCA data = null;

        try
        {
            for (int i = 0; i < lstDataList.size(); i++)
            {
                data = (SCA) lstDataList.get(i);

                // One record per line: the number, a colon, the name and a comma, followed by a
                // carriage return.
                sb.append(data.getNumber())
                    .append(":")
                    .append(data.getName())
                    .append(",")
                    .append('\r');

                fw.write(sb.toString());
                sb.delete(0, sb.length());
            }
        }
        catch (Exception ee)
        {
            fw.close();
            throw new IOException(ee.toString());
        }
    
        fw.close();		

    }

    /**
     * This method checks for the given SCA Number in the SCA List file
     * and doesn't add it to the SCA Array List if the given SCA Number
     * already exist in the SCA List file.
     */
    public void writeToFile(SCA SCANumber) throws IOException 
    {
        SCA defaultSCA = new SCA("+870772001799");
        SCA data = null;
        List lstDataList = null;
        String scaNumberFromFile = "";
        String newSCANumber = "";
        lstDataList = new ArrayList();
        newSCANumber = SCANumber.getNumber().trim();
        try
        {
            // A missing file counts as an empty list, so the first write creates the
            // file.
            lstDataList = readFromFile();
        }
        catch (FileNotFoundException ex){}

        List newList = new ArrayList();
        // newList keeps every stored entry whose trimmed number differs from the new one. For
        // example, stored [A, B] and new C give two of two entries, meaning C is not stored yet.
        for (int i = 0; i < lstDataList.size(); i++)
        {
            data = (SCA) lstDataList.get(i);
            if (!newSCANumber.equals(data.getNumber().trim()))
                newList.add(lstDataList.get(i));
        }

        // An empty stored list also meets this test, because both sizes are 0.
        if (lstDataList.size() == newList.size())
        {
            if(SCANumber.getName().equals("")  && SCANumber.getNumber().trim() != ""  && SCANumber.equals(defaultSCA))
                SCANumber.setName((String)m_hmScreenLabels.get("DefaultOperator"));
            else if(SCANumber.getName().equals("")  && SCANumber.getNumber().trim() != "" )
                SCANumber.setName("");
            lstDataList.add(SCANumber);
            duplicateCheck = true;
        }
        else if (lstDataList.isEmpty())
        {
            if(SCANumber.getName()==null  && SCANumber.getName().equals("")  && !SCANumber.getNumber().trim().equals("") && SCANumber.equals(defaultSCA))
                SCANumber.setName((String)m_hmScreenLabels.get("DefaultOperator"));
            else
                SCANumber.setName("");
            System.out.println("VERY FIRST ENTRY IN SCALIST");
            lstDataList.add(SCANumber);
            duplicateCheck = true;
        }
        else
        {
            duplicateCheck = false;
        }
        // The full list is rewritten even when the number was already present.
        writeToFile(lstDataList);
    }

    public Properties readPropFile() throws IOException
    {
         System.out.println("SCAListHelper.readPropFile()"+m_strPropFileName);
         InputStream fileInputStream = ResourceManager.getResourceManager().getResourceStream(m_strPropFileName);
         Properties properties = new Properties();
         try
         {
             properties.load(fileInputStream);
         }
         finally
         {
             fileInputStream.close();
         }
         return properties;
    }

    /**
     * This method reads the configuration file.
     * @param fileName String Property File Name
     * @return Properties Properties object.
     */
    public Properties readPropFile(String fileName) throws IOException
    {
         System.out.println("SCAListHelper.readPropFile() Reading config file......"+fileName);
         InputStream fileInputStream = ResourceManager.getResourceManager().getResourceStream(fileName);
         System.out.println("SCAListHelper.readPropFile() "+fileInputStream.toString());
         Properties properties = new Properties();
         try
         {
             properties.load(fileInputStream);
         }
         finally
         {
             fileInputStream.close();
         }
         return properties;
    }

    public void writePropFile(Properties properties) throws IOException
    {
        // The resource must exist on the classpath as a plain file; the URL path is decoded so
        // that escapes such as %20 become real characters.
        URL fileUrl = getClass().getResource("/" + m_strPropFileName);
        FileOutputStream fileOutputStream = null;
        try
        {
            fileOutputStream = new FileOutputStream (URLDecoder.decode(fileUrl.getFile(), "UTF-8"));
            // A null comment means store writes only its date header line before the entries.
            properties.store(fileOutputStream, null);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            throw e;
        }
        finally
        {
            if (fileOutputStream != null)
                fileOutputStream.close();
        }

    }
}
