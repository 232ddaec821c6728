/*
 * Builds and shows the About dialog, owned by the launch pad's main frame. Each action loads the
 * "AboutScreen" screen text map for the title and labels, sizes the dialog from a background GIF,
 * centres it, and paints the image with five text lines, the first followed by the security
 * manager's version. A button opens the attribution page for the session language in
 * BrowserDisplay. The content pane is cleared and rebuilt on every call, and the fields keep the
 * values from the latest call.
 */
package com.weldazo.startup.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.service.StartupManager;
import com.weldazo.util.ui.BrowserDisplay;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * <p>
 * This class shows the about dialog in which IMD software version details and
 * other details are presented in a proper format.
 * </p>
 */
public class AboutScreenUI extends AbstractAction {

    /**
     * Resolves the GIF resources by their full package path from the classpath root.
     */
    private ClassLoader classLoader = this.getClass().getClassLoader();
    /**
     * Created once in the constructor and reused; actionPerformed replaces its contents each time.
     */
    private JDialog m_objDialog = null;
    private String versionNumber = "";
    private com.weldazo.security.service.SecurityManager secManager = null;
    private boolean utConnectionStatus = false;
    private JButton showAttributionButton = null;
    private JButton hideAttributionButton = null;
    /**
     * m_strCopyright2 to m_strCopyright6 hold the texts of label2 to label6; the painting panel
     * reads them, so they are set before the dialog is shown.
     */
    private String m_strCopyright2 = "";
    private String m_strCopyright3 = "";
    private String m_strCopyright4 = "";
    private String m_strCopyright5 = "";
    private String m_strCopyright6 = "";
    /**
     * Screen element keys (title1, label1 to label6) mapped to their display text.
     */
    private Map mapping = null;
    private ImageIcon utIcon = null;

    /**
     * Constructor which initializes and creates object for Dialog.
     */
    private AboutScreenUI() {
        // Uses the launch pad's main frame as owner, so the dialog belongs to that window.
        m_objDialog = new JDialog(LaunchPadUI.getLaunchPadUI()
                .getMainFrame());
        secManager = com.weldazo.security.service.SecurityManager.getSecurityManager();
    }

    /*
     * Builds the content pane of the About dialog and shows it.
     */
    public void actionPerformed(final ActionEvent e) {
        Container con = m_objDialog.getContentPane();
        try {
            // On FileNotFoundException only the stack trace is printed, and mapping keeps whatever
            // value it held before.
            mapping = ScreenResourceManager
                    .getScreenElements("AboutScreen");
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }

        // An empty map is only logged at debug level; building goes on, and lookups of absent keys
        // give null.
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

        utConnectionStatus = StartupManager.getStartupManager()
                .isConnectedToUT();
        // The background image's size drives the dialog size and the painting area.
        ImageIcon icon = new ImageIcon(classLoader.getResource("com/weldazo/startup/resource/images/About_visual.gif"));

        // The extra 60 pixels of height leave room for the title bar and the button row, e.g. a
        // 400x200 image gives a 400x260 dialog.
        m_objDialog.setSize(icon.getIconWidth(), icon.getIconHeight() + 60);
        m_objDialog.setTitle((String) mapping.get("title1"));
        /* This feature is set for Fixing the size of the Dialog */
        m_objDialog.setResizable(false);
        // setLocation centres using the dialog's current size, so it must come after setSize.
        setLocation();
        JPanel contentPanel = new JPanel();
        contentPanel.setLayout(new BorderLayout());
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout());
        utIcon = getUTManufactureIcon();
        versionNumber = getVersionNumber();
        showAttributionButton = new JButton((String) mapping.get("label1"));
        showAttributionButton.setFont(ConstantClass.T3FONT);
        showAttributionButton.setBounds(icon.getIconWidth(), icon
                .getIconHeight(), 20, 15);
        // Adding ActionListener referece for the show button.
        showAttributionButton.addActionListener(new ActionListener() {

			/*
			 * Shows the attribution html screen based on the event "Show".
			 */
            public void actionPerformed(final ActionEvent ev) {
                try {
                    // The language is read when the button is clicked, so it follows the session
                    // at that time, not when the dialog was built.
                    String xLanguage = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo()
                    .getLanguageCode();

                    // The name is built from the session language, e.g. "en" gives
                    // com/weldazo/help/Attributions_en.html.
                    String htmlFile = "com/weldazo/help/Attributions_"
                            + xLanguage + ".html";
                    // Looks the page up through the system class loader, not the classLoader
                    // field.
                    ClassLoader cl = ClassLoader.getSystemClassLoader();
                    URL url = cl.getResource(htmlFile);

                    new BrowserDisplay(url.toString());
                } catch (NomailerFoundException e1) {
                    // A NomailerFoundException from BrowserDisplay is shown to the user as a
                    // message instead of being thrown on.
                    MessageHandler.displayMessage(e1.getMessage());
                }
            }
        });
        buttonPanel.add(showAttributionButton);
        // toString needs each of label2 to label6 to be present in the map, unlike the cast
        // lookups above.
        m_strCopyright2 = mapping.get("label2").toString();
        m_strCopyright3 = mapping.get("label3").toString();
        m_strCopyright4 = mapping.get("label4").toString();
        m_strCopyright5 = mapping.get("label5").toString();
        m_strCopyright6 = mapping.get("label6").toString();
        JPanel JImageComponent = new JPanel() {

            // Draws the image at the origin, then five lines at x 282 on baselines 13 pixels
            // apart, from 110 to 162.
            public void paint(Graphics g) {
                g.getFont();
                g.drawImage(icon.getImage(), 0, 0, null);
                g.setColor(Color.black);
                g.setFont(ConstantClass.T4FONT);
                g.drawString(m_strCopyright2 + " " + versionNumber, 282,
                        110);
                g.drawString(m_strCopyright3, 282, 123);
                g.drawString(m_strCopyright4, 282, 136);
                g.drawString(m_strCopyright5, 282, 149);
                g.drawString(m_strCopyright6, 282, 162);

                // Because the panel is set non-opaque, paintComponent does not fill a background
                // over the image and text drawn above.
                super.paintComponent(g);
                g.setFont(ConstantClass.T4FONT);
            }
        };

        JImageComponent.setSize(new Dimension(icon.getIconWidth(), icon
                .getIconHeight() + 25));
        JImageComponent.setOpaque(false);
        contentPanel.add(JImageComponent, BorderLayout.CENTER);
        contentPanel.add(buttonPanel, BorderLayout.SOUTH);

        // Clearing first stops repeated invocations from stacking one content panel on another.
        con.removeAll();
        con.add(contentPanel);
        // As a modal dialog, setVisible blocks the calling thread until the dialog is closed.
        m_objDialog.setModal(true);
        m_objDialog.setVisible(true);
    }

    /**
     * The method <code>getUTManufactureIcon</code> gets the UT manufacturer
     * icon, on the basis of UT.
     *
     * @return <code>Icon</code> Icon corresponding to the UT manufacturer
     *         company.
     */
    public ImageIcon getUTManufactureIcon() {
        // Compares the UT name case-insensitively: "Nera" shares the Thrane image with "Thrane &
        // Thrane" and "TT1", and any other name leaves the result null.
        String utName = secManager.getSessionInfo().getUTName();
        ImageIcon manufactureIcon = null;
        if (utName.equalsIgnoreCase("HNS")) {
            manufactureIcon = new ImageIcon(classLoader.getResource("com/weldazo/startup/resource/images/Hughes.gif"));
        } else if (utName.equalsIgnoreCase("Thrane & Thrane")
                || utName.equalsIgnoreCase("TT1")) {
            manufactureIcon = new ImageIcon(classLoader.getResource("com/weldazo/startup/resource/images/Thrane.gif"));
        } else if (utName.equalsIgnoreCase("Nera")) {
            manufactureIcon = new ImageIcon(classLoader.getResource("com/weldazo/startup/resource/images/Thrane.gif"));
        } else if (utName.equalsIgnoreCase("AddValue")) {
            manufactureIcon = new ImageIcon(classLoader.getResource("com/weldazo/startup/resource/images/Addvalue.gif"));
        } else if (utName.equalsIgnoreCase("JRC")) {
            manufactureIcon = new ImageIcon(classLoader.getResource("com/weldazo/startup/resource/images/JRC.gif"));
        }
        return manufactureIcon;
    }

    /**
     * Method used to set the location of the dialog.The dialog is to be shown
     * at the center
     */
    private void setLocation() {
        // Centres the dialog on the screen, e.g. a 1280x1024 screen and a 400x260 dialog give
        // (1280-400)/2 = 440 and (1024-260)/2 = 382.
        Dimension windowSize = Toolkit.getDefaultToolkit()
                .getScreenSize();
        int maxScreenSizeX = (int) windowSize.getWidth();
        int maxScreenSizeY = (int) windowSize.getHeight();

        maxScreenSizeX = (maxScreenSizeX - (int) m_objDialog.getSize()
                .getWidth()) / 2;
        maxScreenSizeY = (maxScreenSizeY - (int) m_objDialog.getSize()
                .getHeight()) / 2;

        m_objDialog.setLocation(maxScreenSizeX, maxScreenSizeY);

    }

    /**
     * Method used to get the Version Number.
     *
     * @return <code>String</code> The version number of the release
     */
    public String getVersionNumber() {
        // The version comes from the security manager rather than from the screen text map.
        return secManager.getVersion();

    }
}
