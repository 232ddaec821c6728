/*
 * Builds and shows a modal dialog for turning indicator lights on or off. While the dialog is
 * built, the system look and feel is swapped in temporarily. The two radio buttons are preset from
 * the "OBL" value in CIFManager's IHINIT status. Help, OK and Cancel each get their own
 * IndicatorLightsScreenListener and are told apart by the action commands "Help", "OK" and
 * "Cancel". The dialog and radio buttons are public static fields that each build overwrites, and
 * the query and dispose methods read them.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.IndicatorLightsScreenListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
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

public class ConfigureIndicatorLightsScreen extends AbstractAction {


    private static final long serialVersionUID = 1L;
    /**
     * Static and rebuilt on every createGUI call, so these always refer to the most recently built
     * dialog, whichever instance built it.
     */
    public static JDialog s_JDialog;
    public static JRadioButton s_EnableRadioButton;
    public static JRadioButton s_DisableRadioButton;

    private JLabel m_LightLabel;
    private JButton m_HelpButton;
    private JButton m_OkButton;
    private static ConfigureIndicatorLightsScreen screen = null;

    /**
     * Lazily creates the shared instance. The class declares no constructor, so other instances
     * can still be created, and all of them share the static fields.
     */
    public static ConfigureIndicatorLightsScreen getScreenObject(){

        if (screen==null){
            screen = new ConfigureIndicatorLightsScreen();
        }

        return screen;
    }
    public void actionPerformed(ActionEvent e){

        getScreenObject().init();
    }



    /**
     * The old look and feel is restored only after createGUI returns. Because createGUI ends by
     * showing a modal dialog, that means after the dialog closes, so the whole dialog is built and
     * shown under the system look.
     */
    public void init(){
        LookAndFeel old =  UIManager.getLookAndFeel();
        setNativeLookAndFeel();
        try{
           createGUI();
        }
        catch(FileNotFoundException e){
           System.out.println(e.toString());
        }
        setLookAndFeel(old);
    }
    /**
     * Failures are swallowed, so if the restore fails the system look and feel stays in effect for
     * later windows.
     */
    private void setLookAndFeel(LookAndFeel  old){


        try{
            UIManager.setLookAndFeel(old);
        }
        catch (Exception e) {}

    }

    private void setNativeLookAndFeel(){
        try{
           UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        }
        catch (Exception e) {}

    }
    /**
     * Unlike the ISDN screen, this method also reads the data and shows the dialog itself, so one
     * call does the whole job.
     */
    public void createGUI() throws FileNotFoundException{

        Map screenElements = null;



        screenElements = ScreenResourceManager.getScreenElements("ConfigureIndicatorLightsScreen");

        if ( screenElements.isEmpty() )

        {

            System.out.println("No map entries found");

        }

        s_JDialog          = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame() );

        s_JDialog.setTitle((String)screenElements.get("title"));

        s_JDialog.setModal(true);

        s_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        s_JDialog.setResizable(false);

        s_JDialog.setSize(new Dimension(380, 159));

        setLocation(s_JDialog);


        //**************** To create Root Panel on JDialog **********************//

         	JPanel rootPanel = new JPanel();



        	rootPanel.setLayout(null);

        	rootPanel.setBorder(new EmptyBorder(10, 10, 10, 10));



        JPanel lightPanel = new JPanel();



        lightPanel.setLayout(null);



        EtchedBorder etchedBorder0  =  new EtchedBorder(EtchedBorder.LOWERED);

        lightPanel.setBorder(etchedBorder0);

        // Wrapping the text in HTML lets a long label break across lines inside its 370x40 bounds,
        // where plain label text would stay on one line.
        m_LightLabel = new JLabel("<html>"+(String)screenElements.get("label1")+"</html>");
        m_LightLabel.setFont(ConstantClass.T3FONT);

        m_LightLabel.setBounds(0, 10, 370, 40);

        m_LightLabel.setHorizontalAlignment(SwingConstants.CENTER);

        lightPanel.add(m_LightLabel);


        s_EnableRadioButton = new JRadioButton((String)screenElements.get("label2"));
        s_EnableRadioButton.setFont(ConstantClass.T3FONT);
        s_EnableRadioButton.setBounds(100,51,80, 20);
        lightPanel.add(s_EnableRadioButton);

        s_DisableRadioButton = new JRadioButton((String)screenElements.get("label3"));
        s_DisableRadioButton.setFont(ConstantClass.T3FONT);
        s_DisableRadioButton.setBounds(210,51,90, 20);
        lightPanel.add(s_DisableRadioButton);
//      Grouping the above two radio buttons so that only one should be selected at a time

        ButtonGroup buttonGroup = new ButtonGroup();
        buttonGroup.add(s_EnableRadioButton);
        buttonGroup.add(s_DisableRadioButton);

        // Runs only after both buttons are grouped, so selecting one here leaves the other
        // unselected.
        retrieveDataFromUT();
        updateUIWithDataFromUT();

        JPanel buttonsPanel = new JPanel();

        buttonsPanel.setMaximumSize(new Dimension(320, 40));

        buttonsPanel.setMinimumSize(new Dimension(320, 40));

        buttonsPanel.setBorder(BorderFactory.createEmptyBorder());

        buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));

        m_HelpButton = new JButton((String)screenElements.get("label4"));

        m_HelpButton.setFont(ConstantClass.T3FONT);

        buttonsPanel.add(Box.createHorizontalStrut(1));

        buttonsPanel.add(m_HelpButton);

        buttonsPanel.add(Box.createHorizontalGlue());

        m_HelpButton.setActionCommand("Help");

        // The listener tells the buttons apart by the action command set just above, so that
        // string must match what the listener expects.
        m_HelpButton.addActionListener(new IndicatorLightsScreenListener());

        

        m_OkButton = new JButton((String)screenElements.get("label5"));

        m_OkButton.setFont(ConstantClass.T3FONT);

        m_OkButton.setActionCommand("OK");

        m_OkButton.addActionListener(new IndicatorLightsScreenListener());

        buttonsPanel.add(m_OkButton);

        buttonsPanel.add(Box.createHorizontalStrut(1));

       JButton cancelButton = new JButton((String)screenElements.get("label6"));

        cancelButton.setFont(ConstantClass.T3FONT);

        cancelButton.setActionCommand("Cancel");

        cancelButton.addActionListener(new IndicatorLightsScreenListener());

        

        buttonsPanel.add(cancelButton);

        buttonsPanel.add(Box.createHorizontalStrut(1));



         lightPanel.setBounds(3, 3, 369, 80);
         buttonsPanel.setBounds(3, 85, 369, 40);



        rootPanel.add(lightPanel);
        rootPanel.add(buttonsPanel);

        
        // Replaces the empty border set when the panel was configured.
        buttonsPanel.setBorder(new EtchedBorder());

        s_JDialog.getContentPane().add(rootPanel);

        // Modal, so this blocks until the dialog is disposed; the data has already been loaded
        // into the buttons by then.
        s_JDialog.setVisible(true);
    }

    // Retrieve data from UT through CIFManager

    private void retrieveDataFromUT(){
     CIFManager.getCIFManager().readIHINITDetails();
    }
    // Update the UI with the data that was retrieved from UT

    private void updateUIWithDataFromUT(){

        // A missing "OBL" entry counts as "0", which selects Disable. Any other value, including
        // unexpected text, selects Enable.
        String sTemp = CIFManager.getCIFManager().getIHINITStatus().get("OBL");

        if(sTemp == null)

            sTemp = "0";



        if(sTemp.equals("0")){

            s_DisableRadioButton.setSelected(true);

        }

        else{

            s_EnableRadioButton.setSelected(true);

        }

    }

    /**
     * Same centring as the ISDN screen: a 1920x1080 screen and a 380x159 dialog give (770, 460),
     * with the half pixel dropped.
     */
    public void setLocation(JDialog dialog) {

        Dimension screenSize        = Toolkit.getDefaultToolkit().getScreenSize();
        int ScreenHeight            = (int) screenSize.getHeight();
        int ScreenWidth             = (int) screenSize.getWidth();
        int dialogHeight            = dialog.getHeight();
        dialog.setLocation( ( ScreenWidth - dialog.getWidth() )/2,
                            ( ScreenHeight - dialogHeight    )/2);

    }

    /**
     * Reads the static button, so the answer comes from the most recently built dialog.
     */
    public boolean isEnableRadioButtonSelected(){

        return s_EnableRadioButton.isSelected();
    }

    public boolean isDisableRadioButtonSelected(){

        return s_DisableRadioButton.isSelected();
    }

    public void disposeDialog(){
        s_JDialog.dispose();
    }

}
