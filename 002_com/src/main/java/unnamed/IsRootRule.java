package unnamed;

import com.zerog.ia.api.pub.CustomCodeRule;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;

/**
 * Rule to check if the user id of the process executing this code has userid of 0. 
 * 
 *
 */
public class IsRootRule extends CustomCodeRule
{
  public static final String FIND_UID_COMMAND = "id -u";
  
  /*
   * (non-Javadoc)
   * 
   * @see com.zerog.ia.api.pub.CustomCodeRule#evaluateRule()
   */
  @Override
  public boolean evaluateRule()
  {
    System.out.println("IsRootRule > Checking to see if we are root.");
    boolean check = false;
    String uid = grabOSUserID();
    
    // the root user always has a user id of 0
    check = "0".equals(uid);
    
    System.out.println("IsRootRule > We are root = " + check);
    return check;
  }

  /**
   * Grab the UserID that this process is running with. 
   * @return the UserID as a String
   */
  private String grabOSUserID()
  {
    Process p;
    String stdOut = null;
    String stdErr = null;
    try
    {
      // run a system command to get the User ID
      p = Runtime.getRuntime().exec(FIND_UID_COMMAND);            
      StringWriter errWriter = new StringWriter();
      StringWriter outWriter = new StringWriter();
      
      //check for any errors first
      InputStream err = p.getErrorStream();

      try
      {
        int c;
        while ((c = err.read()) >= 0)
        {
          errWriter.write(c);
        }
      }
      catch (IOException ioe)
      {
        ioe.printStackTrace();
      }
        
      // and read the output
      InputStream out = p.getInputStream();
      try
      {
        int d;
        while ((d = out.read()) >= 0)
        {
          outWriter.write(d);
        }
      }
      catch (IOException ioe2)
      {
        ioe2.printStackTrace();
      }

      // wait for execution of the command to end
      p.waitFor();
      
      // clean up the working vars
      stdErr = errWriter.toString().trim();
      stdOut = outWriter.toString().trim();
          
      // grab the exit code for the command                  
      String exitCode = (new Integer(p.exitValue())).toString();
      
      // log the results
      System.out.println("IsRootRule > exit code = "+exitCode);
      System.out.println("IsRootRule > UID is = "+stdOut);
      System.out.println("IsRootRule > error out is = "+stdErr);                                                              
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    
    return stdOut;
  }

  /**
   * Main method for this class, for testing what goes into this class. 
   * 
   * @param args
   */
  public static void main(String[] args)
  {
    IsRootRule cr = new IsRootRule();
    cr.evaluateRule();
  } 
}
