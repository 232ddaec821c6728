package com.weldazo.startup.ui;

import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.service.StartupManager;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JWindow;

/**
 * Gets the startup screen and sets it in the specified position of the
 * destination screen.
 * 
 *  
 */
public class StartupScreen extends JWindow {

    private static final long serialVersionUID = 4812045810511318558L;

    private String m_strCopyright1 = "Copyright(c) 2005 Examplecorp";

    private String m_strCopyright2 = "Holdings plc and its licensors.";

    private String m_strCopyright3 = "All rights reserved, Examplecorp";

    private String m_strCopyright4 = "and the Examplecorp logo are";

    private String m_strCopyright5 = "trademarks or registered";

    private String m_strCopyright6 = "trademarks of Examplecorp (IP)";

    private String m_strCopyright7 = "Holdings plc or IMSO in";

    private String m_strCopyright8 = "the United Kingdom and/or";

    private String m_strCopyright9 = "other countries.";

    /**
     * Constructor
     */
    public StartupScreen() {
        createGUI();
        // The window is shown as soon as it is built.
        setVisible(true);
    }

    /**
     * Create the startup screen
     */
    private void createGUI() {

        //Create the Panel for startup screen
        Container oCP = getContentPane();

        //Start up gif file.
        final ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager()
                .getResourceURL("com/weldazo/startup/resource/images/Start up screen.gif"));
        // The window takes the image's size, which must be set before setLocation centres it.
        setSize(icon.getIconWidth(), icon.getIconHeight());

        setLocation();
        final ImageIcon utIcon = StartupManager.getStartupManager().getUTManufactureIcon();

        JPanel aPanel = new JPanel() {
			private static final long serialVersionUID = -7956418293054405554L;

			/**
             * Paint the startup screen
             * 
             * @see javax.swing.JComponent#paint(java.awt.Graphics)
             */
            public void paint(Graphics g) {
                Font oldFont = g.getFont();
                // The background image is drawn first so the text and the icon land on top of it.
                g.drawImage(icon.getImage(), 0, 0, null);

                g.setColor(Color.black);
                g.setFont(new Font("Dialog", Font.PLAIN, 9));

                // The lines are 12 pixels apart, from y 188 to 284 at x 296, spaced for the 9
                // point font.
                g.drawString(m_strCopyright1, 296, 188);

                g.drawString(m_strCopyright2, 296, 200);

                g.drawString(m_strCopyright3, 296, 212);

                g.drawString(m_strCopyright4, 296, 224);

                g.drawString(m_strCopyright5, 296, 236);

                g.drawString(m_strCopyright6, 296, 248);

                g.drawString(m_strCopyright7, 296, 260);

                g.drawString(m_strCopyright8, 296, 272);

                g.drawString(m_strCopyright9, 296, 284);

                // Without an icon only the image and text are drawn.
                if (utIcon != null) {
                    g.drawImage(utIcon.getImage(), 10, 310, null);
                }

                super.paintComponent(g);
                // The font is restored because the Graphics object is passed on to later painting.
                g.setFont(oldFont);
            }
        };

        // A non-opaque panel tells Swing it does not paint every pixel of its bounds.
        aPanel.setOpaque(false);
        oCP.add(aPanel);
    }

    /**
     * Set the location of the startup screen in the center
     */
    private void setLocation() {
        //Set the position to the center.
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        int screenWidth = (int) screen.getWidth();
        int screenHeight = (int) screen.getHeight();
        // Integer division centres the window; on a 1024 wide screen a 400 wide window gets x 312.
        // A window larger than the screen gets a negative position.
        int x = (screenWidth - (int) getSize().getWidth()) / 2;
        int y = (screenHeight - (int) getSize().getHeight()) / 2;
        setLocation(x, y);
    }

    /**
     * Main method to test startup screen
     * 
     * @param argv
     */
    public static void main(String argv[]) {
        StartupScreen oStartup = new StartupScreen();
        oStartup.setVisible(true);
    }
}
