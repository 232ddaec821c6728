/*
 * Acts as a Swing action that, when fired, loads a report screen implementation by class name,
 * registers it with DiagnosticReportHolder and initializes it. One shared instance comes from
 * getScreen, and the loaded implementation is kept in a static field that
 * getDiagnosticReportInterface returns.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.service.DiagnosticReportHolder;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;

import javax.swing.AbstractAction;
import javax.swing.JDialog;

public class DiagnosticReportScreen extends AbstractAction
{
	private static DiagnosticReportScreen screen = null;
	
	private static DiagnosticReportInterface diagnosticReportInterface = null;
	
	public static DiagnosticReportScreen getScreen()
	{
		if(screen == null)
		{
			screen = new DiagnosticReportScreen();
		}
		return screen;
	}
	
	private DiagnosticReportScreen()
	{}
	
	/**
	 * Always works through the shared instance, so firing the action from any reference behaves
	 * the same.
	 */
	public void actionPerformed(ActionEvent ae)
	{
		getScreen().init();		
	}
	
	public void init()
	{
		try 
		{
			createGUI();
		}
		catch(FileNotFoundException fnfe)
		{
			System.out.println(fnfe.toString());
		}
	}
	
	private void createGUI() throws FileNotFoundException
	{
		// The report screen implementation is loaded by class name.
		try 	
		{ 
			String path = "com.weldazo.cif.ui.hns.DiagnosticReportScreen";
			Class uiClass = Class.forName(path); 
			// newInstance needs an accessible no-argument constructor, and the cast fails unless
			// the class implements DiagnosticReportInterface; if either step fails, the static
			// field keeps its previous value.
			diagnosticReportInterface = (DiagnosticReportInterface)uiClass.newInstance();
			// Registered before init runs, so the holder already points at the new screen even if
			// init throws.
			DiagnosticReportHolder.setCurrentReportScreen(diagnosticReportInterface);
			diagnosticReportInterface.init();
		} 
		catch(Exception e) 
		{
			// Every exception, including one thrown by init, ends up here and is only printed.
			e.printStackTrace();
		} 			
	}

    public void setLocation(JDialog dialog)
    {
        Toolkit toolkit = null;
        Dimension dimension = null;

        toolkit = Toolkit.getDefaultToolkit ();
        dimension = toolkit.getScreenSize();

        int nScreenHeight = (int)dimension.getHeight();
        int nScreenWidth = (int)dimension.getWidth();

        int nFrameHeight = dialog.getHeight();
        int nFrameWidth = dialog.getWidth();

        dialog.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);
    }
	/**
	 * @return Returns the diagnosticReportInterface.
	 */
	public static DiagnosticReportInterface getDiagnosticReportInterface() {
		return diagnosticReportInterface;
	}

}
