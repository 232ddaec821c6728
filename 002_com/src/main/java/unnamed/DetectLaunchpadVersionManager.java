/*
 * Chooses an OS-specific uninstall handler at run time by reflection. It builds a class name from
 * `CustomUtils.getOSTag` of the lowercased `os.name` plus "UninstallLaunchpadVersion", then
 * instantiates that class from the `unnamed` package.
 */
package unnamed;

public class DetectLaunchpadVersionManager
{

	 public UninstallLaunchpadVersion getUninstallLaunchpadHandler()
	 {
	 	UninstallLaunchpadVersion m_launchpadVersion = null;
    	System.out.println("---In DetectLaunchpadVersionManager getLaunchpadVersion() method----");
    	
    	String strOSName = System.getProperty("os.name").toLowerCase().trim();
        
        strOSName = strOSName.toLowerCase().trim();
        System.out.println(" OS Name = "+strOSName);
        String strOSTag=CustomUtils.getOSTag(strOSName);

        try{
        //Construct the name of the class       
	        String m_strClassName = strOSTag + "UninstallLaunchpadVersion";       
	        
	        System.out.println("Uninstall Launchpad Version  created :"+m_strClassName);
	       
	        // The class needs a public no-argument constructor. Any failure, such as a missing
	        // class or a failed cast, is printed and null is returned.
	        m_launchpadVersion= (UninstallLaunchpadVersion)
	        		Class.forName("unnamed." + m_strClassName).newInstance();
        }
        catch(Exception ex)
        {
        	ex.printStackTrace();
        }
    	return m_launchpadVersion;
	 }
}
