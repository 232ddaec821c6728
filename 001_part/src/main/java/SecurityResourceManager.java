/*
 * Reads a Java properties file, adds or replaces entries whose keys pass through PasswordEncryptor
 * and whose values pass through Encrypt.encryptPass, and writes the whole file back. A second
 * method sets languageCode in UserSession.conf under a given directory. Both public methods load
 * the existing file first, so entries they do not touch are kept. An IOException, including one
 * for a missing file, is printed and ends the call before anything is written.
 */
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import unnamed.Encrypt;
import com.weldazo.security.service.PasswordEncryptor;

public class SecurityResourceManager
{
    private static final String FILE_SEPARATOR = System.getProperty("file.separator");
    
    private static final String SYS_CONFIG_FILE_PATH = "com"+FILE_SEPARATOR+"weldazo"+FILE_SEPARATOR+"config"+FILE_SEPARATOR+"SysConfig.conf"; 
    
    private static final String User_Session_Path = "com"+FILE_SEPARATOR+"weldazo"+FILE_SEPARATOR+"config"+FILE_SEPARATOR+"UserSession.conf"; 

    /**
     * UpdateConfigInfo relies on this order: index 0 edition, 1 version, 2 language, 3 system tray
     * status, 4 update version.
     */
    public static String[] m_arrStrKeys =
        {
            "Edition", "Version", "LanguageOpted", "SystemTrayStatus", "UpdateVersion"
        };

/**
 * @param userInstallDir full path of the config file to update
 * @param mapValues keys and values to store, digested and encrypted
 */
public void updateSysConfigFile(String userInstallDir, Map mapValues){
    try{
        String strFile = userInstallDir;
        System.out.println("File path in security resource manager*****************"+strFile);
    
        // UpdateConfigInfo passes the installation path joined with the relative SysConfig.conf
        // path.
        Properties props = readPropFile(strFile);
        
        Set m_setKeys = mapValues.keySet();
        Iterator iterator = m_setKeys.iterator();
        while (iterator.hasNext())
        {            
            String strKey = iterator.next().toString();
            System.out.println("before encript Key is-------:" + strKey);   
            
            // Each value must be a String; any other type throws ClassCastException, which the
            // IOException handler does not catch.
            String strValue = (String)mapValues.get(strKey);
            System.out.println("before encript version no. is-------:" + strValue);
            // Keys are stored only in transformed form, so a rerun replaces an entry only if
            // PasswordEncryptor gives the same output for the same key.
            strKey = getMessageDigest(strKey);
            strValue = encrypt(strValue);
        
            props.put(strKey,strValue);
            System.out.println("strKey" + " " + strKey + " " + "strValue" + " " + strValue);
        }                 
             
        writePropFile(strFile,props);
        System.out.println(props);

        
    }catch (IOException ioEx){
        ioEx.printStackTrace();
    }
    
  }

	public void writeSessionInfo(String userInstallDir, String local){
		try{
			String strFile = userInstallDir + FILE_SEPARATOR + User_Session_Path;
			System.out.println("File path in security resource manager*****************"+strFile);
			String m_local = local;
			System.out.println("In writeSessionInfo ----local is"+m_local);
			
			Properties props = readPropFile(strFile);
	      
			props.put("languageCode",m_local);            
			  
			writePropFile(strFile,props);
			System.out.println(props);

	        
		}catch (IOException ioEx){
			ioEx.printStackTrace();
		}
    
  }
  
    
    public Properties readPropFile(String file) throws IOException
    {        
        FileInputStream fileInputStream = new FileInputStream(file);        
        Properties props = new Properties();        
        // The stream is closed in finally even when load fails, and the failure still reaches the
        // caller.
        try {
            props.load(fileInputStream);
        } finally {
            fileInputStream.close();
        }
        return props;
    }

    public void writePropFile(String file, Properties props) throws IOException{
    
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            // A null comment writes no comment line, but Properties.store still writes a date
            // line, and the file is truncated as soon as the stream opens.
            props.store( fileOutputStream, null);
        } finally {
            fileOutputStream.close();
        }
    }

    public String getMessageDigest(String strKey){

        PasswordEncryptor pwdEncryptor = new PasswordEncryptor();
        char[] arrEncrypted=pwdEncryptor.encrypt(strKey.toCharArray()); 
        strKey = new String(arrEncrypted);
        return strKey;
     }
    
    public String encrypt(String strVal){
    
       return Encrypt.encryptPass(strVal);
    }
   
    public static void main(String[] args){


    } 
}
