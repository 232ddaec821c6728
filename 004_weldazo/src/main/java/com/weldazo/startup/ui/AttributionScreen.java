package com.weldazo.startup.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * <p>
 * This class shows the attribution html screen based on the event "Show".
 * </p>
 */
class AttributionScreen extends JDialog {
    // storage of JEditorPane type;holds attribution.html
    JEditorPane htmlPane = null;
    // storage of Map type;used to store screen elements of attribution screen
    Map mapping = null;

    /**
     * Constructor : the html page attributions.html will be displayed with
     * labels depending on the language set
     *
     * @param parent
     *            The parent window with which the attribution window is
     *            displayed
     */

    AttributionScreen(JDialog parent) {
        // The parent dialog owns this window.
        super(parent);
        new ScreenResourceManager();
        try {
            // Reuses the AboutScreen resources; the title comes from their "title2" entry.
            mapping = ScreenResourceManager
                    .getScreenElements("AboutScreen");
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }

        if (mapping.isEmpty() == true) {
            try {
                LogController
                        .getLogController()
                        .addLogMsg(
                                "debug",
                                "info",
                                this.getClass().getName() + ":"
                        + "No map entries found");
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }

        setTitle((String) mapping.get("title2"));
        String xLanguage = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo()
        .getLanguageCode();

        // The page name is built from the session language, e.g. "en" gives
        // com/weldazo/help/Attributions_en.html.
        String htmlFile = "com/weldazo/help/Attributions_" + xLanguage + ".html";
        ClassLoader cl = ClassLoader.getSystemClassLoader();
        URL url = cl.getResource(htmlFile);

        try {
            // JEditorPane loads the page from the URL here. On any failure the URL is printed and
            // the dialog is shown without content.
            htmlPane = new JEditorPane(url);

            getContentPane().add(new JScrollPane(htmlPane));
            htmlPane.addHyperlinkListener(new HyperlinkListener() {

                public void hyperlinkUpdate(HyperlinkEvent e) {
                    // Only clicks are handled; hover events are ignored.
                    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                        try {
                            // Where Desktop is not supported, a click does nothing.
                            if (Desktop.isDesktopSupported()) {
                                java.net.URI uri = e.getURL().toURI();
                                Desktop.getDesktop().browse(uri);
                            }
                        } catch (Exception j) {
                            j.printStackTrace();
                        }
                    }
                }
            });
            htmlPane.setFont(ConstantClass.T3FONT);
            htmlPane.setEditable(false);
        } catch (Exception e) {
            System.err.println("Error displaying " + url);
        }
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // Fixed starting size, though the user may resize afterwards.
        setSize(600, 500);
        setResizable(true);
    }

    /**
     * Method used to set the location of the dialog.The dialog is to be shown
     * at the center
     */
    public void setLocation() {
        Dimension windowSize = Toolkit.getDefaultToolkit()
                .getScreenSize();
        int maxScreenSizeX = (int) windowSize.getWidth();
        int maxScreenSizeY = (int) windowSize.getHeight();

        // Uses the current size, so it centers correctly only after the 600x500 set in the
        // constructor, e.g. a 1024x768 screen gives (212, 134).
        maxScreenSizeX = (maxScreenSizeX - (int) getSize().getWidth()) / 2;
        maxScreenSizeY = (maxScreenSizeY - (int) getSize().getHeight()) / 2;

        setLocation(maxScreenSizeX, maxScreenSizeY);

    }
}
