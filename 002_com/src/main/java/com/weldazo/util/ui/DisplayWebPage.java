/*
 * Builds a Swing panel that shows the support web page in an embedded browser, opening a data
 * connection first when none is open. displayPage checks the connection state, asks the user
 * whether to open one and calls openConnection, then reads the support address and schedules
 * loadStartingPage on the event thread to fill the panel. openConnection takes connection info
 * from the launch tab, makes it current, opens the data connection and, on success, notifies the
 * tab and refreshes its buttons. BrowserDisplay instead hands a URL to the native browser.
 */
package com.weldazo.util.ui;

import com.weldazo.cif.exception.ConnectionException;
import com.weldazo.cnm.exception.BackgroundPDPRequestException;
import com.weldazo.cnm.exception.PrimaryPDPRequiredException;
import com.weldazo.cnm.exception.StreamingPDPRequestException;
import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.cnm.service.DisplayPDPStatus;
import com.weldazo.cnm.ui.LaunchTab;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.BusinessException;
import com.weldazo.exception.NomailerFoundException;
import com.weldazo.exception.TimeOutException;
import com.weldazo.exception.UTStateErrorException;
import com.weldazo.exception.UTStateFatalException;
import com.weldazo.nativeresource.MMIBrowser;
import com.weldazo.nativeresource.NativeResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.userprofiles.bo.ConnectionInfo;
import com.weldazo.util.service.UtilServiceManager;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.jdesktop.jdic.browser.WebBrowser;

public class DisplayWebPage {
    private static DisplayWebPage m_objDisplayWebPage;

	/**
	 * Each call creates a new instance and overwrites the static field, so two calls return
	 * different objects, each with its own WebBrowser.
	 */
	public static DisplayWebPage getDisplayWebPage() {
		m_objDisplayWebPage =  new DisplayWebPage();
		return m_objDisplayWebPage;
	}

	
    /**
     * Created with the instance, so every loadStartingPage call on one instance changes the URL of
     * this same component and returns it.
     */
    private WebBrowser webBrowser= new WebBrowser();
    public  WebBrowser loadStartingPage(String m_strURL)   {
        
        System.out.println("DisplayWebPage.loadStartingPage() ------------ "+m_strURL);
        // Prefix a scheme when the address has none
        if (m_strURL.indexOf("http://") > -1 || m_strURL.indexOf("https://") > -1)
        	{
        }
        else
        	m_strURL = "http://" + m_strURL;

            System.out.println("DisplayWebPage.loadStartingPage() URL URL "+m_strURL);
        try{
        	webBrowser.setURL(new URL(m_strURL));
        }catch(MalformedURLException e) {
        	System.out.println(e.getMessage());
        }
        System.out.println("DisplayWebPage.loadStartingPage()");
        return webBrowser;    
    }
    
	/**
	 * Returns true only when openDataConnection returns true without throwing. When no info is
	 * found, message CNM_0567 is shown and false is returned before the try, so the finally block
	 * and its stop-flag reset do not run in that case.
	 */
	public boolean openConnection() {
        boolean connSuccess=false;
		LaunchTab launchtab = LaunchTab.getLaunchTab();
		ConnectionInfo uiInfo = launchtab.getUIInfo(new Integer(1));
		if (uiInfo == null) {
			MessageHandler.getMessageHandler().displayMessage("CNM_0567");
			return false;
		}
		// The notify call below reads the connection id back through getCurrentConnectionInfo, so
		// this info is set before the open is attempted.
		CNMServiceManager.getCNMServiceManagerInstance().setCurrentConnectionInfo(uiInfo);
        try {
        	 // Any of the caught exceptions is printed and leaves connSuccess false. The notify
        	 // and refresh calls run only when openDataConnection returns true without throwing.
        	 connSuccess=CNMServiceManager.getCNMServiceManagerInstance().openDataConnection();
        	 if (connSuccess) {
			 LaunchTab.getLaunchTab().notifyConnectionOpened(CNMServiceManager.getCNMServiceManagerInstance().getCurrentConnectionInfo().getConnectionId());
             LaunchTab.getLaunchTab().refreshButtonPanel();
        	 }
		} catch (UTStateErrorException e) {
			e.printStackTrace();
		} catch (UTStateFatalException e) {
			e.printStackTrace();
		} catch (TimeOutException e) {
			e.printStackTrace();
		} catch (ConnectionException e) {
			e.printStackTrace();
		} catch (BackgroundPDPRequestException e) {
			e.printStackTrace();
		} catch (StreamingPDPRequestException e) {
			e.printStackTrace();
		} catch (PrimaryPDPRequiredException e) {
			e.printStackTrace();
		} catch (BusinessException e) {
			e.printStackTrace();
		}
		finally
		{
		     System.out.println("In MapHandler,finally block888 disposing the ANIMATION DIALOG***");
		     // Runs after success and after every caught exception, so the stop flag is cleared
		     // whenever an open was attempted.
		     DisplayPDPStatus.setStopFlag(false);   
		}
            
        return connSuccess;
	}
	/**
	 * Returns a 400x245 panel at once. There are three early exits, each adding the " Connection
	 * not available" label: the user declines, openConnection returns false, or the configured
	 * address equals "dontProcess" ignoring case. Otherwise the scroll pane is added later.
	 */
	public JPanel displayPage() {
		final JPanel browserPanel = new JPanel();
		browserPanel.setSize(400,245);
		browserPanel.setVisible(true);
		
		System.out.println("DisplayWebPage.displayPage()"+CNMServiceManager.getCNMServiceManagerInstance().isDataConnectionOpened());
		if(!CNMServiceManager.getCNMServiceManagerInstance().isDataConnectionOpened())
		{
			int i = JOptionDialog.showConfirmDialog
							(LaunchPadUI.getLaunchPadUI().getMainFrame()," No data connection open, do you want to open one?", "PDPStatus",
										JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
			// Any answer other than YES, including closing the dialog, counts as a refusal.
			if ( i !=JOptionPane.YES_OPTION)
			{
				browserPanel.add(new JLabel(" Connection not available"));			
				return browserPanel;
			}
			boolean m_bolret = openConnection();
			if ( !m_bolret )
			{
				browserPanel.add(new JLabel(" Connection not available"));			
				return browserPanel;				
			}
		}
		// The address must not be null, since equalsIgnoreCase is called on it directly.
		final String m_strURL = UtilServiceManager.getUtilServiceManagerInstance().getURLSupportWebsiteAdress();
		System.out.println("DisplayWebPage.displayPage()  ----  >>> "+m_strURL);		
		if ( m_strURL.equalsIgnoreCase("dontProcess"))
		{
			browserPanel.add(new JLabel(" Connection not available"));
			return browserPanel;			
		}
		System.out.println("DisplayWebPage.displayPage() 1");	
        // The browser is built later on the event thread, so displayPage returns before the page is
        // loaded. updateUI refreshes the panel once the scroll pane has been added.
        Thread t=new Thread(){
            public void run(){
                System.out.println("Rohan ----------- .run()");
                WebBrowser m_objWebBrowser= loadStartingPage(m_strURL);
                JScrollPane scrollPane = new JScrollPane(m_objWebBrowser);
                scrollPane.setHorizontalScrollBarPolicy(
						JScrollPane.HORIZONTAL_SCROLLBAR_NEVER );
		        scrollPane.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_NEVER );
		        scrollPane.setPreferredSize(new Dimension(400,250));
		        scrollPane.setVisible( true );
		        browserPanel.add(scrollPane);
		        
		        browserPanel.updateUI();
		        browserPanel.setVisible(true);
            }
        };
        SwingUtilities.invokeLater(t);
        System.out.println("DisplayWebPage.displayPage()");
			System.out.println("DisplayWebPage.displayPage() 2");			
        return browserPanel;        
    }

    /**
     * Standalone demo that shows a WebBrowser in the center of a frame. setSize after pack makes
     * the frame 1024x768, and any exception is printed.
     */
    public static void main(String[] args) {

        try
        {
            JFrame frame = new JFrame("JDIC API Demo - SimpleBrowser");

            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

	        final WebBrowser webBrowser = new WebBrowser(new URL(
					"http://java.net"));

            JScrollPane scroll = new JScrollPane(webBrowser);
            JPanel panel = new JPanel();
            panel.setLayout(new BorderLayout());
            panel.add(scroll, BorderLayout.CENTER);
            
			Container contentPane = frame.getContentPane();
			contentPane.add(panel, BorderLayout.CENTER);
        	frame.pack();
			frame.setSize(1024, 768);
            frame.setVisible(true);
        }catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * Opens the URL with the native browser from NativeResourceManager rather than the embedded
     * WebBrowser, and declares NomailerFoundException to callers.
     */
    public void BrowserDisplay(String url)  throws NomailerFoundException{

		MMIBrowser browser = NativeResourceManager.getNativeResourceFactory().initializeBrowser();

		browser.openBrowser(url);

	}

}
