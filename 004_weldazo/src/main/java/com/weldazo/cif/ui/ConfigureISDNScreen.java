/*
 * Builds, fills and shows a modal dialog for ISDN settings. There is one shared instance, and each
 * time it is fired it rebuilds every component. init runs createGUI, readData and start in that
 * order, because readData writes into the controls that createGUI creates. readData takes its
 * values from three CIFManager read-then-get pairs: the interface status, the MSN list and the
 * IHINIT status. The OK button hands this instance to ISDNListener, the Cancel button disposes the
 * dialog, and the public getters plus disposeDialog let other code reach the dialog and its
 * controls.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.ISDNListener;
import com.weldazo.cif.service.CIFManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.help.service.IMDHelpBroker;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class ConfigureISDNScreen extends AbstractAction {

    private static final long serialVersionUID = 1L;

    /**
     * Replaced on every createGUI call, so getDialog, disposeDialog and Cancel always act on the
     * dialog built most recently.
     */
    private JDialog s_JDialog ;

    private JButton m_HelpButton;

    private JButton m_OkButton;

    private JButton m_CancelButton;



    private JLabel m_SpeechLabel;

    private JLabel m_AudioLabel;

    private JLabel m_UDILabel;

    private JLabel m_RDILabel;

    /**
     * Its selected state is set by readData from the "isdn" interface value, even though the box
     * is never placed in a panel.
     */
    public JCheckBox m_EnDisCheckBox;

    public JCheckBox m_PowCheckBox;

    public JTextField m_SpeechTextField;

    public JTextField m_AudioTextField;

    public JTextField m_UDITextField;

    public JTextField m_RDITextField;

    /**
     * Key passed to the help broker when Help is pressed.
     */
    private String m_smyAliasName = "ConfigureISDNScreen";

    /**
     * Created on the first getScreen call and reused on every later call.
     */
    private static ConfigureISDNScreen screen=null;



    /**
     * The constructor is private, so this lazy accessor is the only way to obtain an instance.
     */
    public static ConfigureISDNScreen getScreen(){



        if(screen==null){

            screen= new ConfigureISDNScreen();

        }

        return screen;

    }

    private ConfigureISDNScreen(){



    }

    /**
     * Delegates to the shared instance's init, which is this same object when the action was
     * obtained through getScreen.
     */
    public void actionPerformed(ActionEvent e){


       getScreen().init();



    }



    /**
     * If the resource lookup throws FileNotFoundException, the exception is only printed, and both
     * readData and start are skipped, so no dialog appears. start returns only after the modal
     * dialog closes.
     */
    public void init(){
       try{
        createGUI();
           readData();
           start();

       }
       catch(FileNotFoundException e){
           System.out.println(e.toString());
       }



    }




    /**
     * Reads display strings under the keys "title", "title1", "title3", "title4" and "label1" to
     * "label8". An empty map only prints a message, and the build goes on with whatever the map
     * yields.
     */
    public void createGUI() throws FileNotFoundException{

        Map screenElements = null;





        screenElements = ScreenResourceManager.getScreenElements("ConfigureISDNScreen");

        if ( screenElements.isEmpty() )

        {

            System.out.println("No map entries found");

        }



        // The launch pad's main frame is the owner, so the modal dialog blocks that frame while
        // open.
        s_JDialog          = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame() );

        s_JDialog.setTitle((String)screenElements.get("title"));

        s_JDialog.setModal(true);

        s_JDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        s_JDialog.setResizable(false);

        s_JDialog.setSize(new Dimension(400, 377));

        // Centring reads the dialog's size, so it must come after setSize; called earlier, it
        // would centre a zero-sized window.
        setLocation(s_JDialog);




        /****************  To create Root Panel on JDialog **********************/

         	JPanel rootPanel = new JPanel();



        		// With null layouts here and below, every child needs explicit bounds; a child
        		// added without setBounds stays zero-sized and invisible.
        		rootPanel.setLayout(null);

        		rootPanel.setBorder(new EmptyBorder(10, 10, 10, 10));



        JPanel panel = new JPanel();



        panel.setLayout(null);



       /******************** Main Panel***********************/

        JTabbedPane jTabbedPane = new JTabbedPane();



        /*******************  Components on 1st Panel **********************/

      	  	JPanel jPanel1= new JPanel();



      	  	jPanel1.setLayout(null);



      	  	jPanel1.setSize(new Dimension (380, 290));





      	  	JPanel panel_6 = new JPanel();

            EtchedBorder etchedBorder0  =  new EtchedBorder(EtchedBorder.LOWERED);


            panel_6.setBorder(new TitledBorder(etchedBorder0, (String)screenElements.get("title3")));

            panel_6.setBounds( 19, 10, 335, 70);



            FlowLayout f5=new FlowLayout(FlowLayout.LEADING);

            f5.setHgap(9);

            f5.setVgap(8);

            panel_6.setLayout(f5);

            jPanel1.add(panel_6);



            // The enable/disable check box is created but not shown on the panel
            m_EnDisCheckBox= new JCheckBox((String)screenElements.get("label1"));

            m_EnDisCheckBox.setFont(ConstantClass.T3FONT);



            // Starts selected, but readData always overwrites this from the IPS value before the
            // dialog is shown.
            m_PowCheckBox= new JCheckBox((String)screenElements.get("labelPower"));

            m_PowCheckBox.setSelected(true);

            m_PowCheckBox.setFont(ConstantClass.T3FONT);

            panel_6.add(m_PowCheckBox);



            /************************ Panel II - Contents of Panel II ***********************/

            JPanel panel_II= new JPanel();

            panel_II.setLayout(null);

            panel_II.setBorder(new TitledBorder(etchedBorder0, (String)screenElements.get("title4")));



            panel_II.setBounds( 19, 90, 335, 150);



      	  	jPanel1.add(panel_II);



      	  	/*****************Labels, and Text Fields in panel II ****************/

      	  	m_SpeechLabel= new JLabel ((String)screenElements.get("label2"));

            m_SpeechLabel.setBounds( 20, 25,180, 20);

            panel_II.add(m_SpeechLabel);

            m_SpeechLabel.setFont(ConstantClass.T3FONT);



            // Under the null layout the 10-column hint has no effect; the 40-pixel width from
            // setBounds decides the field's size.
            m_SpeechTextField = new JTextField(10);

            m_SpeechTextField.setBounds(200, 25, 40, 20);

            panel_II.add(m_SpeechTextField);



            /*****Second Label and TextField****/

       	 	m_AudioLabel= new JLabel ((String)screenElements.get("label3"));

            m_AudioLabel.setBounds( 20, 55,180, 20);

            panel_II.add(m_AudioLabel);

            m_AudioLabel.setFont(ConstantClass.T3FONT);

            m_AudioTextField = new JTextField(10);

            m_AudioTextField.setBounds(200, 55, 40, 20);

            panel_II.add(m_AudioTextField);



            /*****Third Label and TextField****/

            m_UDILabel= new JLabel ((String)screenElements.get("label4"));

            m_UDILabel.setBounds( 20, 85,150, 20);

            panel_II.add(m_UDILabel);

            m_UDILabel.setFont(ConstantClass.T3FONT);

            m_UDITextField = new JTextField(10);

            m_UDITextField.setBounds(200, 85, 40, 20);

            panel_II.add(m_UDITextField);



            /*****Fourth Label and TextField****/

            m_RDILabel= new JLabel ((String)screenElements.get("label5"));

            m_RDILabel.setBounds( 20, 115,150, 20);

            panel_II.add(m_RDILabel);

            m_RDILabel.setFont(ConstantClass.T3FONT);

            m_RDITextField = new JTextField(10);

            m_RDITextField.setBounds(200, 115, 40, 20);

            panel_II.add(m_RDITextField);





            // The surrounding spaces only widen the tab's title.
            String s= "    "+(String)screenElements.get("title1")+"   ";

			jTabbedPane.addTab(s,jPanel1);



            jTabbedPane.setBounds(0,0,376,285);



		panel.add(jTabbedPane);





		JPanel panel_7=new JPanel();

		panel_7.setLayout(new BoxLayout(panel_7,BoxLayout.X_AXIS));

    	EtchedBorder etchedBorder1  =  new EtchedBorder();


    	panel_7.setBorder(etchedBorder1);



        panel_7.setBounds( 10, 299, 376, 37);

    	FlowLayout f1=new FlowLayout(FlowLayout.LEADING);

    	JPanel panel_8= new JPanel(f1);


    	f1.setVgap(5);

    	f1.setHgap(1);

    	JPanel panel_9= new JPanel();

    	FlowLayout f2=new FlowLayout(FlowLayout.TRAILING);



    	panel_9.setLayout(f2);

    	f2.setVgap(5);



    	m_HelpButton= new JButton((String)screenElements.get("label7"));

    	panel_8.add(m_HelpButton);





      		m_HelpButton.addActionListener(new ActionListener(){



			public void actionPerformed(ActionEvent e) {

				IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);

			}



		});



      		m_OkButton= new JButton((String)screenElements.get("label6"));


      		// The listener receives this screen so it can reach the fields and the dialog through
      		// the getters.
      		m_OkButton.addActionListener(new ISDNListener(this));

    	panel_9.add(m_OkButton);

    	f2.setHgap(1);



    	m_CancelButton= new JButton((String)screenElements.get("label8"));

        m_CancelButton.addActionListener(new ActionListener(){

        	public void actionPerformed(ActionEvent e){

        		 // Closes without saving anything; closing the window does the same because of
        		 // DISPOSE_ON_CLOSE.
        		 s_JDialog.dispose();

        	}

        });



        panel_9.add(m_CancelButton);





		panel_7.add(panel_8);



		panel_7.add(panel_9);





			// The 285-high panel at y 8 ends at y 293, so the button strip placed at y 299 sits
			// just below it.
			panel.setBounds(10,8,390, 285);

      		rootPanel.add(panel);

           rootPanel.add(panel_7);

      		s_JDialog.getContentPane().add(rootPanel);

    }

    /**
     * Each CIFManager read call comes right before the matching getter, so the map fetched next
     * reflects that read.
     */
    private void readData(){

        /*************** Reserved for Enable/Disable Check Field **********************/
        CIFManager.getCIFManager().readEthernetInterfaceStatus();
        String tempSTr = CIFManager.getCIFManager().getInterfaceDetails().get("isdn");
        // A missing "isdn" entry counts as "0". Any value other than "0" or "1" leaves the new
        // checkbox in its default unselected state.
        if(tempSTr==null)
            tempSTr = "0";
        if(tempSTr.equals("0"))
            m_EnDisCheckBox.setSelected(false);
        if(tempSTr.equals("1"))
            m_EnDisCheckBox.setSelected(true);

        /********************* Reading MSN Details from User Terminal *********************/
        CIFManager.getCIFManager().readMsnList();


            // Any missing MSN key shows as an empty text field, not the text "null".
            HashMap hMap= CIFManager.getCIFManager().getMSNList();


        String tempStr="";
/************************* First Label and TextField****************/

        tempStr = (String)hMap.get("MSN_SPEECH");
        if(tempStr==null)
            tempStr="";
        m_SpeechTextField.setText(tempStr);
/********** Second Label and TextField********/
        tempStr =(String)hMap.get("MSN_AUDIO");
        if(tempStr==null)
            tempStr="";
        m_AudioTextField.setText(tempStr);
/************* Third Label and TextField********/
        tempStr = (String)hMap.get("MSN_UDI");
         if(tempStr==null)
            tempStr="";
        m_UDITextField.setText(tempStr);
/*********** Fourth Label and TextField********/
        tempStr =(String)hMap.get("MSN_RDI");
        if(tempStr==null)
            tempStr="";
        m_RDITextField.setText(tempStr);



        /*************** Reserved for Power Check Field **************************************/



        CIFManager.getCIFManager().readIHINITDetails();
        // Only "1" selects the power box. A null or any other value clears it, overriding the
        // default set in createGUI.
        tempStr=CIFManager.getCIFManager().getIHINITStatus().get("IPS");
        if(tempStr==null)
            tempStr="";
        if(tempStr.equalsIgnoreCase("1"))
            this.m_PowCheckBox.setSelected(true);
        else
            m_PowCheckBox.setSelected(false);


    }
    private void start(){

        // The dialog is modal, so this call blocks until it is disposed by OK handling, Cancel or
        // the window close.
        s_JDialog.setVisible(true);
    }
    /**
     * Centres the dialog: a 1920x1080 screen and a 400x377 dialog give (1520/2, 703/2) = (760,
     * 351), with integer division dropping the half pixel.
     */
    public void setLocation(JDialog dialog) {

        Dimension screenSize        = Toolkit.getDefaultToolkit().getScreenSize();
        int ScreenHeight            = (int) screenSize.getHeight();
        int ScreenWidth             = (int) screenSize.getWidth();
        int dialogHeight            = dialog.getHeight();
        dialog.setLocation( ( ScreenWidth - dialog.getWidth() )/2,
                            ( ScreenHeight - dialogHeight    )/2);
    }

     public JDialog getDialog(){

         return s_JDialog;
     }

    public JCheckBox getEnDisCheckBox(){

        return m_EnDisCheckBox;
    }

    public JCheckBox getpowerCheckBox(){

        return m_PowCheckBox;
    }


    public JTextField getSpeechTextField(){

        return m_SpeechTextField;


    }

    public JTextField getAudioTextField(){

        return m_AudioTextField;

    }

    public JTextField getUDITextField(){

        return m_UDITextField;

    }

    public JTextField getRDITextField(){

        return m_RDITextField;
    }
    /**
     * Lets code outside this class close the dialog, as Cancel does internally.
     */
    public void disposeDialog(){

        s_JDialog.dispose();
    }

    }
