/*
 * Install step that makes sure the chosen install directory ends up inside an Inmarsat/FB folder.
 * It records $PROGRAMS_DIR$ in the static m_programspath. It then splits $USER_INSTALL_DIR$ at the
 * path separator and looks, ignoring case, for a segment named Inmarsat (kept in stre) and one
 * named FB (kept in m_laun). Missing folders are appended and the variable is written back; the
 * uninstall step does nothing.
 */
package unnamed;

import com.zerog.ia.api.pub.CustomCodeAction;
import com.zerog.ia.api.pub.InstallException;
import com.zerog.ia.api.pub.InstallerProxy;
import com.zerog.ia.api.pub.UninstallerProxy;

import java.util.List;
import java.util.StringTokenizer;

public class LocationPath extends CustomCodeAction {

	public  static String  m_programspath;
	
	public static String pathSep = System.getProperty("file.separator"); 
	
	public static String stre;
	
	public static String m_laun;
	
	/* (non-Javadoc)
	 * @see com.zerog.ia.api.pub.CustomCodeAction#install(com.zerog.ia.api.pub.InstallerProxy)
	 */
	public void install(InstallerProxy ip) throws InstallException {
		
		// The statics are reset first so matches from an earlier run don't carry over; an empty
		// value means the segment was not found.
		stre  = "";
		m_laun = "";
		System.out.println("stre at the begning ---alex--"+stre);
		System.out.println("m_laun at the begning ---alex--"+m_laun);
		m_programspath =(ip.getVariable("$PROGRAMS_DIR$")).toString();
		System.out.println("in Locationpath --alex--"+m_programspath);
		
	   String path = (ip.getVariable("$USER_INSTALL_DIR$")).toString();
	   
	   System.out.println("LocationPath.enclosing_method()---alex---" +path);
	   String folder = "Inmarsat";
	   String m_launchpad = "FB";
	   List list = null;
		StringTokenizer tokenizer = new StringTokenizer(path, pathSep);
				while (tokenizer.hasMoreTokens()) {
			      String m_path = tokenizer.nextToken();
			      System.out.println("LocationPath.install(...........str..............)---alex--" +m_path);
			      if(m_path .equalsIgnoreCase(folder))
			      {stre= m_path ;
			     System.out.println("stre is ---alex--"+stre);
			      break;
			      }
			    
			    }

			StringTokenizer tokenizer1 = new StringTokenizer(path, pathSep);
			while (tokenizer1.hasMoreTokens()) {
		      String m_path = tokenizer1.nextToken();
		      System.out.println("LocationPath.install(..........str1...............)--alex--" +m_path);
		      if(m_path .equalsIgnoreCase(m_launchpad))
		      {m_laun = m_path ;
		     System.out.println("m_laun is --alex--"+m_laun);
		      break;
		      }
		    
		    }
			
			// Examples: /opt and /opt/Inmarsat both become /opt/Inmarsat/FB, and /opt/Inmarsat/FB
			// is left as is. Only whole segments match and their order isn't checked, so /opt/FB
			// gets Inmarsat/FB appended and /opt/FB/Inmarsat is kept.
			if(stre.equalsIgnoreCase("") )
			
				{
				
				 path = (ip.getVariable("$USER_INSTALL_DIR$")).toString()+pathSep+folder+pathSep+m_launchpad;
				
				 // setVariable already runs inside this print, so the next line sets the same
				 // value a second time.
				 System.out.println("LocationPath.install(////////////////////)" +ip.setVariable("$USER_INSTALL_DIR$" , path));
				 
				 ip.setVariable("$USER_INSTALL_DIR$" , path);
				 
				 System.out.println("LocationPath.install()" +(ip.getVariable("$USER_INSTALL_DIR$")).toString());
			}
			else if((!stre.equalsIgnoreCase("")) && m_laun.equalsIgnoreCase("")) 
			{
				 path = (ip.getVariable("$USER_INSTALL_DIR$")).toString()+pathSep+m_launchpad;
					
				 System.out.println("LocationPath.install(////////////////////)" +ip.setVariable("$USER_INSTALL_DIR$" , path));
				 
				 ip.setVariable("$USER_INSTALL_DIR$" , path);
				 
				 System.out.println("LocationPath.install()" +(ip.getVariable("$USER_INSTALL_DIR$")).toString());
			}
}
		
	
	/* (non-Javadoc)
	 * @see com.zerog.ia.api.pub.CustomCodeAction#uninstall(com.zerog.ia.api.pub.UninstallerProxy)
	 */
	public void uninstall(UninstallerProxy up) throws InstallException {
		

	}
	
	/* (non-Javadoc)
	 * @see com.zerog.ia.api.pub.CustomCodeAction#getInstallStatusMessage()
	 */
	public String getInstallStatusMessage() {

		return "My Action";
	}
	
	

	/* (non-Javadoc)
	 * @see com.zerog.ia.api.pub.CustomCodeAction#getUninstallStatusMessage()
	 */
	public String getUninstallStatusMessage() {

		return "My Action";
	}

		/**
		 * Only constructs the action; install is not invoked.
		 */
		public static void main(String[] args) 
		{
			new LocationPath();
			
		}

}
