package com.weldazo.commonlib;

import com.weldazo.resourcemgt.ResourceManager;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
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
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Basic Class for error display UI 
 *
 */
public class MessageHandlerUI extends JDialog {
	
    
	/**
	 * Set to the newest instance at the end of createUI, so getMessageHandlerUI returns the most
	 * recently built dialog, or this plain dialog if none has been built yet.
	 */
	private static JDialog jdialog = new JDialog();
	
	private JPanel m_errorInfoPanel = new JPanel();
	private JButton m_emailJButton;
	private JLabel m_errorCodeJLabel;
	private JLabel m_suggestedActionJLabel;
	private JButton m_closeJButton;
	private JButton m_helpJButton;
    private JPanel m_iconPanel;
    private JLabel m_emptyLabel2;
    private JLabel m_emptyLabel3;
    private JLabel m_emptyLabel4;
    private JLabel m_IconLabel;
    /**
     * Static and replaced by every createUI call, so refresh always writes the error code into the
     * label of the latest dialog built.
     */
    public static JLabel m_emptyLabel = new JLabel();
    /**
     * refresh copies the bare error code here, without the HTML wrapping used for the visible
     * labels.
     */
    public static JLabel errorHelpLabel=new JLabel();
    /**
     * Stays true until the help button's focus listener has moved focus to Close once; after that,
     * focus is left alone.
     */
    boolean bFlag=true;
    public static JTextArea s_errorCode = null;
    public static JTextArea s_errorMessage = null;
    public static JTextArea s_suggestedAction = null;
    private String m_strErrorIcon;
    private String m_strErrorCode;
   
 
    JLabel m_errorCodeText;
    JLabel m_errorIconLabel;
    private JTextArea displayArea;
    
    /**
     * Changes the look and feel for the whole process, not just this dialog. If it fails, the
     * dialog is still built with the current look and feel.
     */
    public void setLookFeel() {
		try {

			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception ex) {
			String s = "Windows Look and Feel not supported";
		}

	}

    
    /**
	 * Constructor of MessageHandlerUI.
	 * 
	 * 
	 * @param strErrorIcon
	 *            Information about strErrorIcon
	 * @param strErrorCode
	 *            Information about strErrorCode
	 * 
	 * 
	 * @exception FileNotFoundException
	 *                Thrown to indicate that the file is not present
	 * 
	 * 
	 */
    public MessageHandlerUI(String strErrorIcon, String strErrorCode) throws FileNotFoundException{
    	// The look and feel is set before createUI so the components created there pick it up.
    	setLookFeel();
        m_strErrorIcon = strErrorIcon;
        m_strErrorCode = strErrorCode;
		createUI();
	}
    /**
	 * Constructor of MessageHandlerUI.
	 * 
	 * 
	 * @param dlgMessageUI
	 *            Information about JDialog
	 * @param strErrorIcon
	 *            Information about strErrorIcon
	 * @param strErrorCode
	 *            Information about strErrorCode
	 * 
	 * 
	 * @exception FileNotFoundException
	 *                Thrown to indicate that the file is not present
	 * 
	 * 
	 */


    public MessageHandlerUI(JDialog dlgMessageUI, String strErrorIcon, String strErrorCode)  throws FileNotFoundException  {
        // Modal and owned by the given dialog, so it stays in front of its owner.
        super(dlgMessageUI, true);
    	setLookFeel();
        m_strErrorIcon = strErrorIcon;
        m_strErrorCode = strErrorCode;
        createUI();
        
    }

    /**
	 * Constructor of MessageHandlerUI.
	 * 
	 * 
	 * @param frameMessageUI
	 *            Information about JFrame
	 * @param strErrorIcon
	 *            Information about strErrorIcon
	 * @param strErrorCode
	 *            Information about strErrorCode
	 * 
	 * 
	 * @exception FileNotFoundException
	 *                Thrown to indicate that the file is not present
	 * 
	 * 
	 */

    public MessageHandlerUI(JFrame frameMessageUI, String strErrorIcon, String strErrorCode)    throws FileNotFoundException {
        super(frameMessageUI, true);
        setLookFeel();
        m_strErrorIcon = strErrorIcon;
        m_strErrorCode = strErrorCode;
        createUI();
        
       
    }
    /**
	 * Function to create GUI for message Handler 
	 * 
	 * Description :
	 * This function used for create GUI for message Handler 
	 * 
	 * 
	 * @return none
	 * 
	 * @exception FileNotFoundException
	 *                Thrown to indicate that the file is not present
	 * 
	 * 
	 */

    public void createUI() throws FileNotFoundException{
        Map mapping = null;
		// Only the Help button is wired to this listener; Close uses its own handler below.
		MessageListener msgListener = new MessageListener(this);
		JPanel errCodePanel = new JPanel();
		
		errCodePanel.setLayout(new BoxLayout(errCodePanel, BoxLayout.Y_AXIS));
		errCodePanel.setPreferredSize(new Dimension(380, 90));
        errCodePanel.setMaximumSize(new Dimension(450, 150));
        errCodePanel.setMinimumSize(new Dimension(300, 90));
		
		m_iconPanel = new JPanel();
        m_iconPanel.setLayout(new BoxLayout(m_iconPanel, BoxLayout.Y_AXIS));
        m_iconPanel.setPreferredSize(new Dimension(60, 90));
        m_iconPanel.setMaximumSize(new Dimension(60, 150));
        m_iconPanel.setMinimumSize(new Dimension(60, 90));
		m_IconLabel = new JLabel();
		m_iconPanel.add(m_IconLabel);
		
        m_emptyLabel = new JLabel();
		m_emptyLabel2= new JLabel();
		// This label shows the combined message text from refresh. m_emptyLabel, next to the Help
		// button, shows the error code.
		errCodePanel.add(m_emptyLabel2);
		
		JPanel downPanel = new JPanel();		
		downPanel.setPreferredSize(new Dimension(410, 40));
		downPanel.setMaximumSize(new Dimension(410, 40));
		downPanel.setMinimumSize(new Dimension(410, 40));
		downPanel.setLayout(new BoxLayout(downPanel, BoxLayout.X_AXIS));
		
		
		m_helpJButton = new JButton("Help");
        m_helpJButton.setMnemonic('H');
        m_helpJButton.setActionCommand(MessageListener.s_strHelp);
        m_helpJButton.addActionListener(msgListener);
        downPanel.add(Box.createHorizontalStrut(12));
        downPanel.add(m_helpJButton);
        downPanel.add(Box.createHorizontalStrut(10));
        downPanel.add(m_emptyLabel);
        m_helpJButton.setEnabled(false);
        
        // The disabled help button passes the initial focus on to the close button once
        m_helpJButton.addFocusListener(new FocusAdapter(){
            public void focusLost(FocusEvent fe){
                // bFlag limits the redirect to the first focus event. Without it, focus could
                // never rest on the Help button again.
                if(bFlag){
                    m_closeJButton.grabFocus();
                    bFlag=false;
                }
            }
            public void focusGained(FocusEvent fe){
                if(bFlag){
                    m_closeJButton.grabFocus();
                    bFlag=false;
                }
            }
        });
		
        downPanel.add(Box.createHorizontalGlue());
        m_closeJButton = new JButton("Close");
		m_closeJButton.setMnemonic('C');
		// Close only disposes the dialog. It has no action command and never reaches
		// MessageListener.
		m_closeJButton.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent evt) {
		dispose();
		}
		});
		
		// Hint for keyboard users: Space activates the focused button, which the focus redirect
		// makes Close.
		downPanel.add(new JLabel("Press Space bar "));
		downPanel.add(Box.createHorizontalStrut(10));
        downPanel.add(m_closeJButton);
        downPanel.add(Box.createHorizontalStrut(12));
        
        JPanel CommonPanel = new JPanel();
        CommonPanel.setLayout(new BoxLayout(CommonPanel, BoxLayout.X_AXIS));
        CommonPanel.setPreferredSize(new Dimension(410, 90));
        CommonPanel.setMaximumSize(new Dimension(410, 150));
        CommonPanel.setMinimumSize(new Dimension(410, 90));
        CommonPanel.add(Box.createHorizontalStrut(10));
        CommonPanel.add(m_iconPanel);
        CommonPanel.add(Box.createHorizontalStrut(10));
        CommonPanel.add(errCodePanel);
        
    
        JPanel parentPanel = new JPanel();
        parentPanel.setLayout(new BoxLayout(parentPanel, BoxLayout.Y_AXIS));
        parentPanel.setPreferredSize(new Dimension(410, 140));
        parentPanel.setMaximumSize(new Dimension(410, 140));
        parentPanel.setMinimumSize(new Dimension(410, 140));
        parentPanel.add(Box.createVerticalStrut(10));
        parentPanel.add(CommonPanel);
        parentPanel.add(downPanel);
       
        getContentPane().add(parentPanel);
		// Enter also triggers Close, whichever component has focus.
		getRootPane().setDefaultButton(m_closeJButton);
		
		// Published last, so callers of getMessageHandlerUI never see a partly built dialog.
		jdialog = this;
    }
    /**
	 * Function to set error message into message Handler 
	 * 
	 * Description :
	 * This function used for set error message 
	 * 
	 * @param errorCode,errorMessage,sugesstedAction,diagnosticAction
	 * 
	 * @return none
	 * 
	 * 
	 */

    public void refresh(String errorCode,String errorMessage,String sugesstedAction,String diagnosticAction){
    	
    	// Example: "Disk full", "Check drive", "Retry" gives "Disk full Check drive Retry". A null
    	// part shows as the text "null".
    	String fullMessage = errorMessage + " " + diagnosticAction + " " + sugesstedAction;
    	// The leading "<html>" makes the label render its text as HTML and wrap it, so markup
    	// characters in the error code are interpreted rather than shown.
    	m_emptyLabel.setText("<html>"+errorCode+"</html><br></html>");
    	errorHelpLabel.setText(errorCode);
    	m_emptyLabel2.setText("<html>"+fullMessage+"</html><br></html>");
    	
    }
    /**
	 * Function to set error icon and message into message Handler 
	 * 
	 * Description :
	 * This function used for set error icon and message 
	 * 
	 * @param errorIcon,errorCode,errorMessage,sugesstedAction,diagnosticAction
	 * 
	 * @return none
	 * 
	 * 
	 */

    public void refresh(String errorIcon,String errorCode,String errorMessage,String sugesstedAction,String diagnosticAction){
        
    	String fullMessage = errorMessage + " " + diagnosticAction + " " + sugesstedAction;
    	m_emptyLabel.setText("<html>"+errorCode+"</html><br></html>");
    	errorHelpLabel.setText(errorCode);
    	m_emptyLabel2.setText("<html>"+fullMessage+"</html><br></html>");
        // errorIcon is a resource name resolved through ResourceManager, not a file path.
        m_IconLabel.setIcon(new ImageIcon(ResourceManager.getResourceManager().getResourceURL(errorIcon)));
    }
    /**
	 * Function to start message handler UI position into center of Screen
	 * 
	 * Description :
	 * This function used for start UI 
	 * @return none
	 * 
	 * @exception FileNotFoundException
	 *                Thrown to indicate that the file is not present
	 * 
	 * 
	 */

    public void start() throws FileNotFoundException{     
            
        // The size must be set before setLocation, because centering reads the current width and
        // height.
        setSize(new Dimension(450, 200));
        setTitle("LaunchPad");
        setLocation(this);
        setResizable(false);
        // Refreshes every child to the look and feel set in the constructor.
        SwingUtilities.updateComponentTreeUI(this);
        setModal(true);
        // The dialog is modal, so this call blocks the caller until the dialog is disposed.
        setVisible(true);
    }
    /**
	 * Function to set MessageHandler UI into center of the screen 
	 * 
	 * Description :
	 * This function used for set screen into center
	 * 
	 * @param dlgMessageUI
	 * 			Information about JDialog
	 * @return none
	 * 
	 * 
	 */

    public void setLocation(JDialog dlgMessageUI) {

        Toolkit toolkit = null;
        Dimension dimension = null;
        toolkit = Toolkit.getDefaultToolkit();
        dimension = toolkit.getScreenSize();
        int nScreenHeight = (int) dimension.getHeight();
        int nScreenWidth = (int) dimension.getWidth();

        int nFrameHeight = dlgMessageUI.getHeight();
        int nFrameWidth = dlgMessageUI.getWidth();

        // Example: a 1920x1080 screen and a 450x200 dialog give (735, 440). A dialog larger than
        // the screen gets negative coordinates.
        dlgMessageUI.setLocation((nScreenWidth - nFrameWidth) / 2,   (nScreenHeight - nFrameHeight) / 2);
    }
    
    /**
     *  Returns the Dialog instance
     * @return JDialog
     */
	
	public static JDialog getMessageHandlerUI(){
		return jdialog;
	}
}
