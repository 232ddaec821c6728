/*
 * Offers a modal dialog for enabling or disabling the antenna audio. It is both a Swing action and
 * a lazily created single instance: actionPerformed always hands off to that instance's init. init
 * switches to the system look and feel while createGUI builds the components, then restores the
 * earlier one. createGUI asks CIFManager for the IHINIT details, preselects a radio button from
 * the "APA" entry, and wires Help, OK and Cancel to separate AntennaAudioScreenListener objects.
 * Because the dialog is modal, setVisible blocks until it closes, and the selection getters and
 * disposeDialog are what code acting on the open dialog uses.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.AntennaAudioScreenListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class ConfigureAntennaAudioScreen extends AbstractAction
{
    private static final long serialVersionUID = -3283128776879024065L;
    /**
     * The main Dialog
     */
    private JDialog s_JDialog;
    /**
     * Holds enable radio button
     */
    private JRadioButton s_EnableRadioButton;
    /**
     * Holds disable radio button
     */
    private JRadioButton s_DisableRadioButton;
    /**
     * Holds audio label component
     */
    private JLabel m_AudioLabel;
    /**
     * Help button
     */
    private JButton m_HelpButton;
    /**
     * Ok button
     */
    private JButton m_OkButton;
    /**
     * Holds this screen instance
     */
    private static ConfigureAntennaAudioScreen screen = null;

    /**
     * Returns the single instance of this screen
     * @return ConfigureAntennaAudioScreen
     */
    public static ConfigureAntennaAudioScreen getConfigureAntennaAudioScreen()
    {
        // The instance is created on the first call, and the same one is returned on every later
        // call.
        if(screen == null)
        {
            screen = new ConfigureAntennaAudioScreen();
        }
        return screen;
    }

    /**
     * Overridden action performed method of abstract action
     */
    public void actionPerformed(ActionEvent arg0)
    {
        // Even when this action object is not the shared instance, the dialog and its fields are
        // built on the shared one, so the getters and disposeDialog find them there.
        ConfigureAntennaAudioScreen.getConfigureAntennaAudioScreen().init();
    }

    /**
     * Initializes the dialog
     *
     */
    public void init()
    {
        // The current look and feel is saved so it can be put back once the dialog is done.
        LookAndFeel laf = UIManager.getLookAndFeel();
        // Components pick their UI delegates when created, so the dialog keeps the system look
        // even after the old look and feel is restored.
        setNativeLookAndFeel();
        try
		{
			createGUI();
		} catch (FileNotFoundException e1)
		{
			// A missing resource file is printed and reported to the user in a message dialog.
			System.out.println(e1.toString());
			MessageHandler.displayMessage("MMI_9001");
		}
        // Because the dialog is modal, this runs only after it has closed, and it also runs after
        // a missing resource file was reported.
        setLookAndFeel(laf);
    }

    /**
     * Sets the look andfeel
     *
     */
    private void setLookAndFeel(LookAndFeel laf)
    {
        // Failures are ignored, which leaves whichever look and feel is currently active.
        try
        {
            UIManager.setLookAndFeel(laf);
        }
        catch(Exception e){}
    }

    /**
     * Sets the native look andfeel
     *
     */
    private void setNativeLookAndFeel()
    {
        try
        {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch(Exception e){}
    }

    /**
     * Creates all the components of the dialog
     * @throws FileNotFoundException
     *
     */
    public void createGUI() throws FileNotFoundException
    {
        JPanel audioPanel = null;
    	Map configureAntennaAudioMap = ScreenResourceManager.getScreenElements("ConfigureAntennaAudioScreen");
        // An empty map is only logged and building continues, so every lookup below returns null.
        if (configureAntennaAudioMap.isEmpty() ) {
			System.out.println("No map entries found");
		}
        s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
        s_JDialog.setTitle((String)configureAntennaAudioMap.get("title"));
        // Being modal, setVisible at the end of this method blocks the caller until the dialog is
        // disposed or closed.
        s_JDialog.setModal(true);
        s_JDialog.setResizable(false);
        s_JDialog.setSize(new Dimension(380,159));
        // Centring is done after setSize so that it uses the 380x159 size.
        setLocation(s_JDialog);
        JPanel main=new JPanel();
        // With null layouts, children appear only where setBounds or setLocation put them; the
        // struts added to audioPanel1 get no bounds and take no space.
        main.setLayout(null);
        main.setBorder(new EmptyBorder(10, 10, 10, 10));

        JPanel audioPanel1 = new JPanel();
        audioPanel1.setLayout(null);
        audioPanel1.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        audioPanel1.add(Box.createHorizontalStrut(10));
        // Wrapping the text in HTML lets the label wrap a long message inside its 364-pixel width.
        m_AudioLabel = new JLabel("<HTML>"+(String)configureAntennaAudioMap.get("label1")+"</HTML>");
        m_AudioLabel.setFont(ConstantClass.T3FONT);
        m_AudioLabel.setHorizontalAlignment(SwingConstants.CENTER);
        m_AudioLabel.setPreferredSize(new Dimension(180,40));
        m_AudioLabel.setBounds(2, 11,364, 30);
        audioPanel1.add( m_AudioLabel );
        audioPanel1.add(Box.createHorizontalStrut(20));

        s_EnableRadioButton = new JRadioButton((String)configureAntennaAudioMap.get("label2"));
        s_EnableRadioButton.setFont(ConstantClass.T3FONT);
        // A null layout ignores the preferred size, so setSize and setLocation decide placement:
        // Enable at x 2 and Disable at x 196, each 168 wide, on row y 51.
        s_EnableRadioButton.setPreferredSize(new Dimension(41,22));
        s_EnableRadioButton.setSize(new Dimension(168,20));
        s_EnableRadioButton.setLocation(new Point(2,51));
        s_EnableRadioButton.setHorizontalAlignment(SwingConstants.TRAILING);
        audioPanel1.add( s_EnableRadioButton );
        audioPanel1.add(Box.createHorizontalStrut(10));

        s_DisableRadioButton = new JRadioButton((String)configureAntennaAudioMap.get("label3"));
        s_DisableRadioButton.setFont(ConstantClass.T3FONT);
        s_DisableRadioButton.setLocation(new Point(196,51));
        s_DisableRadioButton.setSize(new Dimension(168,20));
        audioPanel1.add( s_DisableRadioButton );
        // The group keeps the two choices exclusive, and updateUIWithDataFromUT then selects
        // exactly one.
        ButtonGroup audioGroup = new ButtonGroup();
        audioGroup.add(s_EnableRadioButton);
        audioGroup.add(s_DisableRadioButton);

        //Retrieve Audio Data
        retrieveDataFromUT();

        //Update UI with data from UT
        updateUIWithDataFromUT();

        // The bottom bar puts Help on the West side and OK and Cancel on the East side of a
        // BorderLayout.
        JPanel bottom = new JPanel();
        bottom.setLayout(new BorderLayout());
        bottom.setBorder(new EtchedBorder());
        JPanel bottomRight = new JPanel();
        bottomRight.setLayout(new FlowLayout(FlowLayout.LEFT, 1, 6));
        JPanel bottomLeft = new JPanel();
        bottomLeft.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 6));
        m_HelpButton = new JButton((String)configureAntennaAudioMap.get("label4"));
        m_HelpButton.setFont(ConstantClass.T3FONT);
        bottomLeft.add(m_HelpButton);
        bottom.add(bottomLeft, "West");
        m_HelpButton.setActionCommand("Help");
        // Each button gets its own listener, which tells the buttons apart by the action commands
        // "Help", "OK" and "Cancel".
        m_HelpButton.addActionListener(new AntennaAudioScreenListener());
        m_OkButton = new JButton((String)configureAntennaAudioMap.get("label5"));
        m_OkButton.setFont(ConstantClass.T3FONT);
        m_OkButton.setActionCommand("OK");
        m_OkButton.addActionListener(new AntennaAudioScreenListener());
        bottomRight.add(m_OkButton);
        JButton button3=new JButton((String)configureAntennaAudioMap.get("label6"));
        button3.setFont(ConstantClass.T3FONT);
        button3.setActionCommand("Cancel");
        button3.addActionListener(new AntennaAudioScreenListener());
        bottomRight.add(button3);
        bottom.add(bottomRight, "East");
        // The option panel covers y 3 to 83 and the button bar y 85 to 125, both 369 wide inside
        // the 380-wide dialog.
        audioPanel1.setBounds(3, 3, 369, 80);
        bottom.setBounds(3, 85, 369, 40);
        main.add(audioPanel1);
        main.add(bottom);

        s_JDialog.getContentPane().add(main);
        // Execution stays here until the modal dialog is disposed.
        s_JDialog.setVisible(true);

    }

    /**
     * Retrieves the data from UT
     *
     */
    private void retrieveDataFromUT()
    {
        // createGUI calls this immediately before updateUIWithDataFromUT, which reads the IHINIT
        // status map.
        CIFManager.getCIFManager().readIHINITDetails();
    }

    /**
     * Updates the UI with the data from UT
     *
     */
    private void updateUIWithDataFromUT()
    {
        Map ihInit = CIFManager.getCIFManager().getIHINITStatus();
        // An absent "APA" entry is treated as "0" and so selects Disable.
        String audioFrmUOLog = (String)ihInit.get("APA");

        if(audioFrmUOLog == null)
            audioFrmUOLog = "0";

        // Only the exact string "0" selects Disable; any other value, such as "1" or " 0", selects
        // Enable.
        if(audioFrmUOLog.equals("0"))
        {
            s_DisableRadioButton.setSelected(true);
        }
        else
            s_EnableRadioButton.setSelected(true);
    }

    /**
     * @return true if enable radio button is selected, false otherwise
     *
     */
    public boolean isEnableRadioButtonSelected()
    {
        // Reports the user's current choice in the dialog, not the value read from the UT.
        return s_EnableRadioButton.isSelected();
    }

    /**
     * @return true if disable radio button is selected. false otherwise
     *
     */
    public boolean isDisableRadioButtonSelected()
    {
        return s_DisableRadioButton.isSelected();
    }

    /**
     * Disposes the main dialog
     *
     */
    public void disposeDialog()
    {
        // Disposing the modal dialog lets the blocked setVisible call return, so init goes on to
        // restore the look and feel.
        s_JDialog.dispose();
    }

    /**
     * Centres with integer division: on a 1920x1080 screen a 380x159 dialog goes to left
     * (1920-380)/2 = 770 and top (1080-159)/2 = 460.
     */
    public void setLocation(JDialog jdialog)
    {
        Dimension dim = null;
        Dimension dialogsize = null;
        dim = Toolkit.getDefaultToolkit().getScreenSize();
        int screenheight = (int)dim.getHeight();
        int screenwidth = (int)dim.getWidth();
        int dialogheight = jdialog.getHeight();
        int left = (screenwidth-jdialog.getWidth())/2;
        int top = (screenheight-dialogheight)/2;
        jdialog.setLocation(left,top);
    }
}
