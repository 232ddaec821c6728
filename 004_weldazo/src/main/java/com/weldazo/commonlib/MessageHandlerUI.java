/*
 * Builds and shows a modal error dialog. A constructor stores the icon and code and calls createUI
 * to lay out the icon, message text and Help and Close buttons. refresh then fills in the message
 * lines, and one variant also sets the icon. start sizes the dialog, centres it and shows it,
 * blocking until it is closed. Some labels and the last built dialog are held in static fields, so
 * all instances share them and the newest one wins; while a dialog exists, pressing space anywhere
 * closes it through its Close button.
 */
package com.weldazo.commonlib;

import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.Dimension;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/*
 * User interface for the warning message dialog box.
 */

public class MessageHandlerUI extends JDialog
{
    private JPanel m_errorInfoPanel;

    private JButton m_emailJButton, m_closeJButton, m_helpJButton;

    private JPanel m_iconPanel;

    private JTextArea m_emptyLabel2;

    private JLabel m_errorCodeJLabel, m_suggestedActionJLabel, m_emptyLabel3, m_emptyLabel4, m_IconLabel;

    /**
     * Static, yet replaced by a new label in each createUI call, so refresh on any instance writes
     * to the label of the most recently built dialog.
     */
    public static JLabel m_emptyLabel = new JLabel();
    
    /**
     * Receives the raw first message line in both refresh variants; it is not placed in any
     * container in this class.
     */
    public static JLabel errorHelpLabel = new JLabel();
    
    /**
     * Stays true until the help button first gains or loses focus; the focus listener uses it to
     * hand focus to Close only once per dialog.
     */
    boolean bFlag = true;

    /**
     * These start as null here; MessageListener reads their text when building an e-mail report,
     * so they must be assigned before the Email action runs.
     */
    public static JTextArea s_errorCode = null, s_errorMessage = null, s_suggestedAction = null;

    private String m_strErrorIcon;

    private String m_strErrorCode;

    JLabel m_errorCodeText;

    JLabel m_errorIconLabel;

    private JTextArea displayArea;

    /**
     * Holds the most recently built dialog, set at the end of createUI; it is null until one has
     * been created.
     */
    private static JDialog jdialog = null;

    /**
     * Changes the look and feel for the whole application, not only this dialog; if setting it
     * fails, the current one is kept.
     */
    public void setLookFeel()
    {
        // Use the system look and feel
        try
        {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception e)
        {
            String errorMsg = "Windows Look and Feel not supported";
        }
    }

    public MessageHandlerUI(String pstrErrorIcon, String pstrErrorCode) throws FileNotFoundException
    {
        super();
        m_errorInfoPanel = new JPanel();
        setLookFeel();
        m_strErrorIcon = pstrErrorIcon;
        m_strErrorCode = pstrErrorCode;
        createUI();
    }

    public MessageHandlerUI(JDialog pParentDialog, String pstrErrorIcon, String pstrErrorCode) throws FileNotFoundException
    {
        // Passing true makes the dialog modal to its parent from the start; the constructor
        // without a parent makes it modal only in start.
        super(pParentDialog, true);
        m_errorInfoPanel = new JPanel();
        setLookFeel();
        m_strErrorIcon = pstrErrorIcon;
        m_strErrorCode = pstrErrorCode;
        createUI();
    }

    public MessageHandlerUI(JFrame pParentFrame, String pstrErrorIcon, String pstrErrorCode) throws FileNotFoundException
    {
        super(pParentFrame, true);
        m_errorInfoPanel = new JPanel();
        setLookFeel();
        m_strErrorIcon = pstrErrorIcon;
        m_strErrorCode = pstrErrorCode;
        createUI();
    }

    /**
     * Must run only once per instance, since each call registers another space-key dispatcher and
     * adds the panels to the content pane again.
     */
    public void createUI() throws FileNotFoundException
    {
        // The listener keeps a reference to this dialog and handles the Help button's action.
        MessageListener messageListener = new MessageListener(this);

        //Getting screen elements from the Resource Manager
        Map elements = ScreenResourceManager.getScreenElements("MessageHandler");

        JPanel middlePanel = new JPanel();
        middlePanel.setLayout(new BoxLayout(middlePanel, BoxLayout.Y_AXIS));
        middlePanel.setPreferredSize(new Dimension(380, 90));
        middlePanel.setMaximumSize(new Dimension(450, 150));
        middlePanel.setMinimumSize(new Dimension(300, 90));

        m_iconPanel = new JPanel();
        m_iconPanel.setLayout(new BoxLayout(m_iconPanel, BoxLayout.Y_AXIS));
        m_iconPanel.setPreferredSize(new Dimension(60, 90));
        m_iconPanel.setMaximumSize(new Dimension(60, 150));
        m_iconPanel.setMinimumSize(new Dimension(60, 90));

        m_IconLabel = new JLabel();
        m_iconPanel.add(m_IconLabel);

        m_emptyLabel = new JLabel();

        m_emptyLabel.setVerticalAlignment(SwingConstants.BOTTOM);
        m_emptyLabel.setBounds(95, 130, 250, 25);
        m_emptyLabel.setFont(ConstantClass.T3FONT);
        getContentPane().add(m_emptyLabel);

        m_emptyLabel2 = new JTextArea();

        m_emptyLabel2.setFont(ConstantClass.T3FONT);
        m_emptyLabel2.setBackground(SystemColor.control);
        // Line and word wrapping let the second message text break across lines inside the middle
        // panel, which is 300 to 450 pixels wide.
        m_emptyLabel2.setLineWrap(true);
        m_emptyLabel2.setWrapStyleWord(true);
        m_emptyLabel2.setEditable(false);
        middlePanel.add(m_emptyLabel2);

        JPanel bottomPanel = new JPanel();
        bottomPanel.setPreferredSize(new Dimension(410, 40));
        bottomPanel.setMaximumSize(new Dimension(410, 40));
        bottomPanel.setMinimumSize(new Dimension(410, 40));
        bottomPanel.setLayout(new BoxLayout(bottomPanel, BoxLayout.X_AXIS));

        m_helpJButton = new JButton((String) elements.get("buttonHelp"));
        m_helpJButton.setMnemonic(KeyEvent.VK_H);
        m_helpJButton.setFont(ConstantClass.T3FONT);
        m_helpJButton.setActionCommand(MessageListener.s_strHelp);
        m_helpJButton.addActionListener(messageListener);

        bottomPanel.add(Box.createHorizontalStrut(0));
        bottomPanel.add(m_helpJButton);

        // The first focus change on the help button moves the focus to the close button
        m_helpJButton.addFocusListener(new FocusAdapter()
        {
            public void focusLost(FocusEvent e)
            {
                if (bFlag)
                {
                    // Close is created further down, but this code only runs once the dialog is on
                    // screen, by which time the field is set.
                    m_closeJButton.grabFocus();
                    bFlag = false;
                }
            }
            public void focusGained(FocusEvent e)
            {
                if (bFlag)
                {
                    m_closeJButton.grabFocus();
                    bFlag = false;
                }
            }
        });
        
        bottomPanel.add(Box.createHorizontalGlue());

        m_closeJButton = new JButton((String) elements.get("buttonClose"));
        m_closeJButton.setFont(ConstantClass.T3FONT);
        m_closeJButton.setMnemonic(KeyEvent.VK_C);
        m_closeJButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                MessageHandlerUI.this.dispose();
            }
        });

        JLabel spaceLabel = new JLabel((String) elements.get("pressSpace"));
        spaceLabel.setFont(ConstantClass.T3FONT);
        bottomPanel.add(spaceLabel);
        bottomPanel.add(Box.createHorizontalStrut(10));

        bottomPanel.add(m_closeJButton);
        bottomPanel.add(Box.createHorizontalStrut(12));

        JPanel messageJpanel = new JPanel();
        messageJpanel.setLayout(new BoxLayout(messageJpanel, BoxLayout.X_AXIS));
        messageJpanel.setPreferredSize(new Dimension(410, 90));
        messageJpanel.setMaximumSize(new Dimension(410, 150));
        messageJpanel.setMinimumSize(new Dimension(410, 90));

        messageJpanel.add(Box.createHorizontalStrut(10));
        messageJpanel.add(m_iconPanel);

        messageJpanel.add(Box.createHorizontalStrut(10));

        messageJpanel.add(middlePanel);

        JPanel contentPanel = new JPanel();
        contentPanel.setLayout(new BoxLayout(contentPanel, BoxLayout.Y_AXIS));
        contentPanel.setPreferredSize(new Dimension(410, 140));
        contentPanel.setMaximumSize(new Dimension(410, 140));
        contentPanel.setMinimumSize(new Dimension(410, 140));

        //Add the message panel and the button panel to the dialog
        contentPanel.add(Box.createVerticalStrut(10));
        contentPanel.add(messageJpanel);
        contentPanel.add(bottomPanel);
        
		// The dispatcher is registered on the application-wide focus manager. It sees space
		// presses from every window, not only this dialog; it is removed when the dialog closes.
		final KeyboardFocusManager kmgr = KeyboardFocusManager
				.getCurrentKeyboardFocusManager();
		
		// Pressing space closes the dialog
		final KeyEventDispatcher spaceDispatcher = new KeyEventDispatcher() {
			public boolean dispatchKeyEvent(KeyEvent ke) {
				if(ke.getID()==KeyEvent.KEY_PRESSED)
				{
					if(ke.getKeyCode()==KeyEvent.VK_SPACE)
					{
						// Clicking Close disposes the dialog, which fires windowClosed and
						// unregisters this dispatcher.
						m_closeJButton.doClick();
					} 
				}
				// Returning false lets the key event carry on to its normal target as well.
				return false;
			}
		  };
		kmgr.addKeyEventDispatcher(spaceDispatcher);
		addWindowListener(new WindowAdapter()
		{
			public void windowClosed(WindowEvent e)
			{
				kmgr.removeKeyEventDispatcher(spaceDispatcher);
			}
		});

        getContentPane().add(contentPanel);

        // Enter can then also activate Close while focus is in this dialog.
        this.getRootPane().setDefaultButton(m_closeJButton);
        jdialog = this;
    }

    /**
     * Joins line2, string and line3 in that order, separated by single spaces and skipping blank
     * ones; for example "Check cable", "" and "Retry" give "Check cable Retry". line2, string and
     * line3 must be non-null, since each is trimmed.
     */
    public void refresh(String errmsgLine1, String line2, String line3, String string)
    {
        String lineTwo = "";
        if (!line2.trim().equalsIgnoreCase(""))
        {
            lineTwo = lineTwo + line2 + " ";
        }
        if (!string.trim().equalsIgnoreCase(""))
        {
            lineTwo = lineTwo + string + " ";
        }

        if (!line3.trim().equalsIgnoreCase(""))
        {
            lineTwo = lineTwo + line3;
        }

        // The first line is wrapped in html tags so the label renders it as HTML.
        m_emptyLabel.setText("<html>"
                + errmsgLine1
                + "</html><br></html>");

        errorHelpLabel.setText(errmsgLine1);
        
        // Only the joined result is trimmed, which drops the trailing space left when line3 is
        // blank.
        m_emptyLabel2.setText(lineTwo.trim());

    }

    /**
     * Joins the parts like the other refresh, but trims each part and not the result, so line2 "A"
     * with the others blank yields "A "; it also sets the icon from a resource path.
     */
    public void refresh(String icon, String errmsgLine1, String line2, String line3, String string)
    {
        String lineTwo = "";
        if (!line2.trim().equalsIgnoreCase(""))
        {
            lineTwo = lineTwo + line2.trim() + " ";
        }
        if (!string.trim().equalsIgnoreCase(""))
        {
            lineTwo = lineTwo + string.trim() + " ";
        }

        if (!line3.trim().equalsIgnoreCase(""))
        {
            lineTwo = lineTwo + line3.trim();
        }

        m_emptyLabel.setText("<html>"

                + errmsgLine1

                + "</html><br></html>");

        errorHelpLabel.setText(errmsgLine1);		
        m_emptyLabel2.setText(lineTwo);

        // ResourceManager resolves the icon path to a URL, and the image is loaded into the label
        // in the left icon panel.
        m_IconLabel.setIcon(new ImageIcon(ResourceManager.getResourceManager().getResourceURL(icon)));

    }

    public void start() throws FileNotFoundException
    {
        // The size must be set before setLocation, because centring uses the dialog's current
        // width and height.
        setSize(new Dimension(450, 200));

        //Create  a dialog type popup
        setTitle("LaunchPad");
        setLocation(this);
        setResizable(false);
        // Refreshes the UI delegate of every component so they all follow the current look and
        // feel.
        SwingUtilities.updateComponentTreeUI(this);
        //Show the Dialog

        this.setModal(true);
        this.setVisible(true);
    }

    // Centers the dialog on the screen
    public void setLocation(JDialog dialog)
    {
        int x = 0;
        int y = 0;
        Dimension d1 = null, d2 = null;
        d1 = Toolkit.getDefaultToolkit().getScreenSize();
        int maxHt = (int) d1.getHeight();
        int maxWt = (int) d1.getWidth();
        int currHt = dialog.getHeight();
        // For a 1920 by 1080 screen and the 450 by 200 size from start, x = (1920 - 450) / 2 = 735
        // and y = (1080 - 200) / 2 = 440; a dialog larger than the screen gets negative
        // coordinates.
        x = (maxWt - dialog.getWidth()) / 2;
        y = (maxHt - currHt) / 2;
        dialog.setLocation(x, y);
    }

    public static JDialog getMessageHandlerUI()
    {
        // Returns the last dialog built by any constructor, or null if none has been built; that
        // dialog may already be disposed.
        return MessageHandlerUI.jdialog;
    }

}
