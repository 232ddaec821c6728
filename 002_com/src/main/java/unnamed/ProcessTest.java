/*
 * Runs a fixed script path as a separate process and prints any failure.
 */
package unnamed;

public class ProcessTest 
{

public static void main(String[] args)
{ 
	try {
		
		Runtime.getRuntime().exec("/home/devuser/ShortcutScript");
		}catch(Exception ex) { 
	ex.printStackTrace(); } 
   		} 
}
