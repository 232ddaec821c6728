/*
 * Builds and shows a modal dialog that asks for a phone lock code, with help, OK and cancel
 * buttons whose listeners are separate classes. Label texts come from the screen resource map for
 * "ResetUTScreen". The look and feel is switched to the system one while the components are built,
 * then put back. The dialog and the password field are kept in instance fields, so disposeDialog
 * and getPhoneLockCode only work on an instance whose createGUI has run; actionPerformed always
 * builds on the shared instance from getScreen.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.ResetUTCancelListener;
import com.weldazo.cif.event.ResetUTOKListener;
import com.weldazo.cif.event.ResetUTScreenHelpListener;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class ResetUTScreen extends AbstractAction {
    
    private JDialog s_JDialog;
    private JPasswordField s_PhoneLockCodeField;
    private static ResetUTScreen screen = null;
    
    /**
     *  Returns the shared instance of this class, creating it on first use.
     */
    public static ResetUTScreen getScreen(){
        if(screen==null){
            screen=new ResetUTScreen();
        }
        return screen;
    }
    
    /**
     *  Opens the dialog when this action is performed.
     */
   
    public void actionPerformed(ActionEvent ae)
    {
        // Builds on the shared instance instead of this, so the dialog and field end up where
        // other callers of getScreen will find them.
        ResetUTScreen.getScreen().init();
    }

    /**
     *  Builds and shows the dialog using the native look and feel.
     */

    public void init()
    {
        // The current look and feel is saved before switching because Swing components take their
        // UI delegates when they are constructed, so everything made in createGUI gets the native
        // look.
        LookAndFeel lookAndFeel = UIManager.getLookAndFeel();
        
        setNativeLookAndFeel();
        
        try {
            // A FileNotFoundException can only come from loading the labels, before the dialog
            // exists, so on failure nothing is shown and the error is just printed.
            createGUI();
        } catch (FileNotFoundException ex) {
            // Need to handle the exception.
            System.out.println(ex.toString());
        }

        // The dialog is modal, so setVisible in createGUI blocks until it closes; this restore
        // runs only after the user dismisses it.
        setLookAndFeel(lookAndFeel);
    }
    /**
     * This method restores the previously stashed look and feel.
     */

    private void setLookAndFeel(LookAndFeel lookAndFeel)
    {
        // Any failure is swallowed and the current look and feel stays in place.
        try
        {
            UIManager.setLookAndFeel(lookAndFeel);
        }
        catch(Exception e){};
    }

    /**
     * This method sets the native look and feel.
     */

    private void setNativeLookAndFeel()
    {
        // Any failure is swallowed, so the dialog is then built with whatever look and feel was
        // already active.
        try
        {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch(Exception e){};
    }

    public void createGUI() throws FileNotFoundException
    {
        // An empty map is only logged and building carries on with whatever values get returns.
        Map<String,String>m_MapScreenLabels=ScreenResourceManager.getScreenElements("ResetUTScreen");
        
        if(m_MapScreenLabels.isEmpty()){
            System.out.println("No map entries found");
        }
        
        // The launch pad's main frame is the owner, so the modal dialog blocks input to that
        // frame.
        s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
        s_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        s_JDialog.setTitle(m_MapScreenLabels.get("title"));
        s_JDialog.setModal(true);
        s_JDialog.setResizable(false);
        s_JDialog.setSize(new Dimension(370,210));
        // Centring reads the dialog's current size, so this must come after setSize.
        setLocation(s_JDialog);

        JPanel contentPanel = new JPanel();
        contentPanel.setLayout(new BorderLayout());
        contentPanel.setBorder(new EmptyBorder(2, 2, 1, 1));

        JPanel inputFieldsPanel = new JPanel();
        // A null layout means every child is placed only by its setBounds coordinates.
        inputFieldsPanel.setLayout(null);
        inputFieldsPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));

        // Wrapping the text in HTML lets the joined label1 and label2 text wrap inside the 296 by
        // 50 bounds.
        JLabel infoLabel = new JLabel("<html>" + m_MapScreenLabels.get("label1") + " " + m_MapScreenLabels.get("label2")+ "</html>");
        infoLabel.setBounds(10, 10, 296, 50);
        infoLabel.setFont(ConstantClass.T3FONT);
        inputFieldsPanel.add(infoLabel);
        
        infoLabel = new JLabel(m_MapScreenLabels.get("label2"));
        infoLabel.setFont(ConstantClass.T3FONT);
        infoLabel.setBounds(10, 45, 300, 20);

        JLabel l1 = new JLabel(m_MapScreenLabels.get("label3"));
        l1.setBounds(10, 75, 130, 20);
        l1.setFont(ConstantClass.T3FONT);
        inputFieldsPanel.add(l1);

        s_PhoneLockCodeField = new JPasswordField();
        s_PhoneLockCodeField.setBounds(150, 75, 150, 20);
        inputFieldsPanel.add(s_PhoneLockCodeField);

        JPanel buttonsPanel = new JPanel();
        buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));

        // The leading flow pushes help to the left and the trailing one below pushes OK and cancel
        // to the right; the X-axis box places the two panels side by side.
        FlowLayout flowLayout = new FlowLayout(FlowLayout.LEADING);
        flowLayout.setHgap(0);
        flowLayout.setVgap(6);
        JPanel leftButtonsPanel = new JPanel();
        leftButtonsPanel.setLayout(flowLayout);

        flowLayout = new FlowLayout(FlowLayout.TRAILING);
        flowLayout.setHgap(0);
        flowLayout.setVgap(6);
        JPanel rightButtonsPanel = new JPanel();
        rightButtonsPanel.setLayout(flowLayout);

        JButton helpButton = new JButton(m_MapScreenLabels.get("label4"));
        helpButton.setFont(ConstantClass.T3FONT);
        leftButtonsPanel.add(helpButton);
        
        helpButton.addActionListener(new ResetUTScreenHelpListener());
        
        JButton okButton = new JButton(m_MapScreenLabels.get("label5"));
        okButton.setFont(ConstantClass.T3FONT);
        okButton.addActionListener(new ResetUTOKListener());
        rightButtonsPanel.add(okButton);
    
        JButton cancelButton = new JButton(m_MapScreenLabels.get("label6"));
        cancelButton.setFont(ConstantClass.T3FONT);
        cancelButton.addActionListener(new ResetUTCancelListener());
        rightButtonsPanel.add(cancelButton);
    
        buttonsPanel.add(leftButtonsPanel);
        buttonsPanel.add(rightButtonsPanel);
        buttonsPanel.setBorder(new EtchedBorder());

        contentPanel.add(inputFieldsPanel, BorderLayout.CENTER);
        contentPanel.add(buttonsPanel, BorderLayout.SOUTH);

        s_JDialog.getContentPane().add(contentPanel);
        s_JDialog.setVisible(true);
    }

    /**
     * Integer division centres the dialog on the screen: a 1920x1080 screen and a 370x210 dialog
     * give (775, 435).
     */
    public void setLocation(JDialog dialog)
    {
        Dimension screenSize=null;
        int nY=0,nX=0;

        screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        nY = (int)screenSize.getHeight();
        nX = (int)screenSize.getWidth();

        int nDialogHeight = dialog.getHeight();
        int nDialogWidth = dialog.getWidth();

        dialog.setLocation((nX-nDialogWidth)/2,(nY-nDialogHeight)/2);
    }

    public void disposeDialog()
    {
        s_JDialog.dispose();
    }

    public String getPhoneLockCode()
    {
        // Converts the char array from getPassword to a String; an empty field gives an empty
        // string.
        return String.valueOf(s_PhoneLockCodeField.getPassword());
    }
}
