/*
 * Merges key/value pairs into the SysConfig.conf properties file under an install directory. Each
 * key is stored in the form returned by getMessageDigest and each value in the form returned by
 * encrypt. updateSysConfigFile reads the existing file, puts every converted pair and writes the
 * whole set back, so stored keys not in the map are kept. IOExceptions are printed, not rethrown.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import com.weldazo.security.service.PasswordEncryptor;

public  class SecurityResourceManager
{
	
	private static final String FILE_SEPARATOR = System.getProperty( "file.separator" );
  private static final String SYS_CONFIG_FILE_PATH  = "com"+FILE_SEPARATOR+"weldazo"+FILE_SEPARATOR+"config"+FILE_SEPARATOR+"SysConfig.conf";
  
  public static  String [] m_arrStrKeys = { "Edition","Version","LanguageOpted","SystemTrayStatus","UpdateVersion" };
  
  
  
 
  public  void updateSysConfigFile(String userInstallDir, Map map)
  {

    try{

    	// The file must already exist; otherwise readPropFile throws FileNotFoundException and
    	// nothing is written.
    	String strFile = userInstallDir + FILE_SEPARATOR + SYS_CONFIG_FILE_PATH;
            System.out.println("File path in security resource manager*****************"+strFile);
            Properties properties = readPropFile(strFile);
          
      	    Set keySet = map.keySet();
      	    Iterator iterator = keySet.iterator();
      	    while (iterator.hasNext()) {
				   String strKey = iterator.next().toString();
			       // Values are cast to String, so a non-String value throws ClassCastException,
			       // which the IOException handler does not catch.
			       String strValue = (String) map.get(strKey);
			       System.out.println("strKey "+ strKey + " strValue " + strValue);
			       strKey = getMessageDigest(strKey);
			       strValue = encrypt(strValue);
			       // A converted key that is already present has its old value replaced.
			       properties.put(strKey, strValue);
					 System.out.println("strKey "+ strKey + " strValue " + strValue);
      	        }

      	    writePropFile(strFile, properties);
            System.out.println(properties);
    }
    catch (IOException ioEx)
    {
        ioEx.printStackTrace();
    }
}

  public Properties readPropFile( String file  ) throws IOException
  {
      FileInputStream fileInputStream = new FileInputStream(file);
      Properties properties=new Properties();
      try {
          properties.load(fileInputStream);
      } finally {
          fileInputStream.close();
      }

      return properties;
  }


  public  void writePropFile( String file, Properties properties ) throws IOException 
  {
      FileOutputStream fileOutputStream = new FileOutputStream( file );
      try {
          // Properties.store escapes special characters and writes a timestamp comment line; the
          // null argument adds no further comment.
          properties.store(fileOutputStream,null);
      } finally {
          fileOutputStream.close();
      }
  }

  public   String getMessageDigest(String str)
  {
		PasswordEncryptor passwordEncryptor = new PasswordEncryptor();
		char[] arrEncrypted = passwordEncryptor.encrypt( str.toCharArray() );
		return new String(arrEncrypted);
  }	


  public   String encrypt(String str)
  {
  	return Encrypt.encryptPass(str);

  }


  public static void main(String[] args) {
	
}

}
