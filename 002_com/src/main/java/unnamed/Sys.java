/*
 * Static helpers for modal dialogs and switchable console logging. The alert variants show a
 * one-button option dialog and return the pressed index: 0 for the button, or -1 (CLOSED_OPTION)
 * when the dialog is closed. confirm reduces a yes/no dialog to a boolean. The sop overloads print
 * only while the shared static flag is set, and it starts as true.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JOptionPane;

public final class Sys
{
	private static boolean s_bDisplayLog = true;

	public static void setLoggingFlag( boolean a_bLoggingFlag )
	{
		s_bDisplayLog = a_bLoggingFlag;
	}
	
	public static boolean getLoggingFlag()
	{
		return s_bDisplayLog;
	}
	
   public static int alert( Component parent, Object message, String title )
   {
      String buttons[] = { "OK" };
      return JOptionPane.showOptionDialog( parent , message, title ,  
            JOptionPane.DEFAULT_OPTION , JOptionPane.INFORMATION_MESSAGE , null , buttons , buttons[ 0 ] );
   }

   public static int alert( Component parent, Object message )
   {
      String buttons[] = { "OK" };
      return JOptionPane.showOptionDialog( parent , message, "Alert" ,  
            JOptionPane.DEFAULT_OPTION , JOptionPane.INFORMATION_MESSAGE , null, buttons , buttons[ 0 ] );
   }

   /**
    * The internal variant draws inside a desktop pane, so the parent should be a component placed
    * in a JDesktopPane.
    */
   public static int internalAlert( Component parent, Object message, String title )
   {
      String buttons[] = { "OK" };
      return JOptionPane.showInternalOptionDialog( parent , message, title ,  
            JOptionPane.DEFAULT_OPTION , JOptionPane.INFORMATION_MESSAGE , null , buttons , buttons[ 0 ] );
   }
   
   public static int exceptionAlert( Component parent, Object message)
   {
      String buttons[] = { "OK" };
      return JOptionPane.showOptionDialog( parent , "Caught Exception\n"+message , "Exception !! " ,
      	    JOptionPane.DEFAULT_OPTION , JOptionPane.ERROR_MESSAGE , null, buttons , buttons[ 0 ] );
   }
   
   public static int errorAlert(Component parent, Object message)
   {
      String buttons[] = { "OK" };
      return JOptionPane.showOptionDialog( parent , message , "Error !! " ,
      	    JOptionPane.DEFAULT_OPTION , JOptionPane.ERROR_MESSAGE , null, buttons , buttons[ 0 ] );
   }

   
	public static boolean confirm( Component parent, Object message )
	{
		int result = JOptionPane.showConfirmDialog(parent , message , "Confirmation !!" ,
				JOptionPane.YES_NO_OPTION);
		// No and closing the dialog both return false.
		if( result == JOptionPane.YES_OPTION )
			return true;
		return false;
	}
	
   /**
    * Works like the two-argument alert but takes the title and button label from the caller; the
    * return is still 0 or -1.
    */
   public static int alert( Component parent, Object message, String title , String strBtnOk )
   {
      String buttons[] = { strBtnOk};
      return JOptionPane.showOptionDialog( parent , message, title,  
            JOptionPane.DEFAULT_OPTION , JOptionPane.INFORMATION_MESSAGE , null , buttons , buttons[ 0 ] );
   }
   public static int errorAlert( Component parent, Object message, String title ,String option)
   {
      String buttons[] = { option };
      return JOptionPane.showOptionDialog( parent , message, title, 
            JOptionPane.DEFAULT_OPTION , JOptionPane.ERROR_MESSAGE , null , buttons , buttons[ 0 ] );
   }
   
   public static void sop( String string )
   {
	   
	   if( getLoggingFlag() )
	   {
		   System.out.println( string );
	   }
   }
   public static void sop( Object string )
   {
	   
	   if( getLoggingFlag() )
	   {
		   // With logging on, a null argument throws NullPointerException here, while the String
		   // overload would print "null".
		   System.out.println( string.toString() );
	   }
   }
   
   public static void sop( int string )
   {
	   
	   if( getLoggingFlag() )
	   {
		   System.out.println( string );
	   }
   }
   
   public static void sop( double string )
   {
	   
	   if( getLoggingFlag() )
	   {
		   System.out.println( string );
	   }
   }
}
