/*
 * Builds a Swing panel for editing a VPN connection's icon label and IP service quality, and keeps
 * the Apply and Ok buttons of a linked VPNConnectionTab in step with what the user enters.
 * Construction loads localized texts from screen resources, then createGUI lays out an icon
 * section and a service section. The service section's rate combo boxes and error correction box
 * are enabled only while the streaming option is chosen. Listeners on the text field, radio
 * buttons and check box toggle the linked tab's buttons, so setVPNConnectionTab has to be called
 * before the user interacts. updateGUI copies the current connection's settings from
 * CNMServiceManager into the controls.
 */
package com.weldazo.cnm.ui;

import com.weldazo.cnm.service.CNMServiceManager;
import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.userprofiles.bo.ConnectionInfo;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class VPNQualityTab extends JPanel
{
private JPanel m_parentPanel,m_iconPanel,m_qualityPanel,m_streamingPanel;
private JLabel m_imageLabel,m_iconLabel,m_desRateLabel,m_minRateLabel;
private JTextField m_iconLabelTextField;
private JRadioButton m_StdButton,m_streamingButton;
private JComboBox m_desRateComboBox,m_minRateComboBox;
private JCheckBox  m_errorCorrCheckBox;
/**
 * Text lookup filled in init from the "VPNConnectionTab" screen elements; every title, label and
 * message in this panel is read from it by key, such as "icon" or "Maximum_allowed".
 */
private Map m_connectionMap;
/**
 * Connection tab whose Apply and Ok buttons the listeners and updateGUI act on; it stays null
 * until setVPNConnectionTab is called.
 */
private VPNConnectionTab m_vpnConnectionTab;

private final Font m_t2Font=ConstantClass.T2FONT;

/**
 * Holds the most recently created instance; it is replaced on every call to
 * getInstanceVPNQualityTab.
 */
private static VPNQualityTab m_objVPNQualityTab;
private CNMServiceManager m_objCNMServiceManager=CNMServiceManager.getCNMServiceManagerInstance();

/**
 * Builds a fresh panel on each call rather than reusing the stored one, so two calls give two
 * separate panels with separate controls.
 */
public static VPNQualityTab getInstanceVPNQualityTab()
{
m_objVPNQualityTab=new VPNQualityTab();	
return m_objVPNQualityTab;	
}
private VPNQualityTab()
{
	init();
}

public void init ()
{
   try
   {
	 new ScreenResourceManager();
	 // Loads the texts keyed for the connection tab; if reading fails, message MMI_9005 is shown
	 // and the map is not assigned.
	 m_connectionMap=ScreenResourceManager.getScreenElements("VPNConnectionTab");
   }
   catch(IOException e)
   {
	 MessageHandler.getMessageHandler().displayMessage("MMI_9005");	 
   }
	 // createGUI runs after the lookup in both the success and the failure case.
	 createGUI();
	 
}
public void setVPNConnectionTab(VPNConnectionTab m_obj)
{
	m_vpnConnectionTab=m_obj;
}
public void createGUI()
{
m_parentPanel =new JPanel();
// The fixed 420 by 400 size holds the two stacked sections, the icon section at 130 tall and the
// service section at 250 tall, with room left for spacing.
m_parentPanel.setPreferredSize(new Dimension(420,400));
m_parentPanel.setMaximumSize(new Dimension(420,400));
BoxLayout layout = new BoxLayout(m_parentPanel,BoxLayout.Y_AXIS);



m_iconPanel =new JPanel();
m_iconPanel.setPreferredSize(new Dimension(400,130));
m_iconPanel.setMaximumSize(new Dimension(400,130));
m_parentPanel.add(m_iconPanel);
EtchedBorder  etBorder=new EtchedBorder();
TitledBorder  title = new TitledBorder(etBorder,(String)m_connectionMap.get("icon"),TitledBorder.LEFT,TitledBorder.TOP,m_t2Font);
m_iconPanel.setBorder(title);
BoxLayout layout2 = new BoxLayout(m_iconPanel,BoxLayout.X_AXIS);

// The image is loaded from the classpath through ResourceManager and drawn with a rounded border;
// the text field beside it holds the label.
m_imageLabel=new JLabel(new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/cnm/resource/dedicatedIconImages/VPN_avail.gif")));
m_imageLabel.setPreferredSize(new Dimension(80,90));
m_imageLabel.setMaximumSize(new Dimension(80,90));
m_imageLabel.setBorder(new RoundedBorder());
m_iconPanel.add(m_imageLabel);
m_iconPanel.add(Box.createHorizontalStrut(20));

m_iconLabel=new JLabel((String)m_connectionMap.get("Icon_label"));
m_iconLabel.setPreferredSize(new Dimension(80,20));
m_iconLabel.setMaximumSize(new Dimension(80,20));
m_iconPanel.add(m_iconLabel);
m_iconLabel.setFont(m_t2Font);



// Starts empty; setting text from code, as updateGUI does, fires no key events, so Apply and Ok
// are only toggled here when the user types.
m_iconLabelTextField=new JTextField("");
m_iconLabelTextField.setPreferredSize(new Dimension(150,25));
m_iconLabelTextField.setMaximumSize(new Dimension(150,25));
m_iconPanel.add(m_iconLabelTextField);
m_iconLabelTextField.setFont(m_t2Font);
m_iconLabelTextField.addKeyListener(new KeyAdapter()
	 		  {
	        	/**
	 			*When the key is released i.e when something is typed in the 
	 			*m_iconLabelTextField if the text is blank disable the Apply and Ok
	 			*buttons in m_vpnConnectionTab.
	 			*/
	 		   		public void keyReleased(KeyEvent ke)
	 		   		{
	 		   			// Truncation runs first, so the blank test below sees at most 15
	 		   			// characters; a 16 character entry is cut to its first 15 and still counts
	 		   			// as not blank, leaving Apply and Ok enabled.
	 		   			if(m_iconLabelTextField.getText().length()>15) keyPressed(ke);
	 		   			if(m_iconLabelTextField.getText().trim().equals(""))
	 		   			{
	 		   				/**
	 		   				 * Disable Apply and Ok buttons of m_vpnConnectionTab
	 		   				 * because the icon label is blank.
	 		   				 */
	 		   				m_vpnConnectionTab.getApplyButton().setEnabled(false);
	 		   				m_vpnConnectionTab.getOkButton().setEnabled(false);	
	 		   			}
	 		   			else
	 		   			{
	 		   				/**
	 		   				 * Enabling Apply and Ok buttons of m_vpnConnectionTab
	 		   				 * because the icon label is not blank.
	 		   				 */
	 		   				m_vpnConnectionTab.getApplyButton().setEnabled(true);
	 		   				m_vpnConnectionTab.getOkButton().setEnabled(true);
	 		   			}
	 		   		}

	       		/**
	           	 *When the key is pressed i.e when something is typed in the m_iconLabelTextField
	           	 *if the length is greater than 15 then show the maximum length message
	           	 *and take only 15 characters and put 
	           	 *it in the m_iconLabelTextField..
	           	 */
	        		public void keyPressed(KeyEvent evt)
	        		{
         // keyPressed runs before the pressed key's character reaches the field, so the length
         // tested leaves it out. Typing the 16th character sees 15 here, so keyReleased repeats the check.
         String text=m_iconLabelTextField.getText();
         if(text.length()>15)
         {
           	 ImageIcon icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
    		 JOptionDialog.showMessageDialog(m_vpnConnectionTab,(String)m_connectionMap.get("Maximum_allowed"),(String)m_connectionMap.get("information"),1,icon);	
             // Keeps only the first 15 characters; pasting 20 characters leaves characters 1 to 15
             // and drops the last 5.
             m_iconLabelTextField.setText(text.substring(0,15));
         }
	        		}
	 		  });


m_qualityPanel =new JPanel();
m_qualityPanel.setPreferredSize(new Dimension(400,250));
m_qualityPanel.setMaximumSize(new Dimension(400,250));
EtchedBorder  etchBorder=new EtchedBorder();
TitledBorder  titleBorder = new TitledBorder(etchBorder,(String)m_connectionMap.get("IP_service"),TitledBorder.LEFT,TitledBorder.TOP,m_t2Font);
m_qualityPanel.setBorder(titleBorder);
BoxLayout layout1 = new BoxLayout(m_qualityPanel,BoxLayout.Y_AXIS);
m_parentPanel.add(m_qualityPanel);

m_StdButton =new JRadioButton ((String)m_connectionMap.get("standard"));
m_StdButton.setPreferredSize(new Dimension(370,20));
m_StdButton.setMaximumSize(new Dimension(370,20));
m_qualityPanel.add(m_StdButton );
m_StdButton.setFont(m_t2Font);
m_qualityPanel.add(Box.createVerticalStrut(30));
// Standard is the default selection, which is why each streaming control below is created
// disabled.
m_StdButton.setSelected(true);
/**
 * Disables the streaming parameter controls when the standard button is selected.
 */
m_StdButton.addActionListener(new ActionListener()
		   {
		// Only the streaming controls change here; Apply and Ok keep their current state.
		public void actionPerformed(ActionEvent evt)
		{

				m_desRateLabel.setEnabled(false);
				m_desRateComboBox.setEnabled(false);
				m_minRateLabel.setEnabled(false);
				m_minRateComboBox.setEnabled(false);
				m_errorCorrCheckBox.setEnabled(false);
		}
		   });

m_streamingButton =new JRadioButton ((String)m_connectionMap.get("streaming"));
m_streamingButton .setPreferredSize(new Dimension(377,20));
m_streamingButton .setMaximumSize(new Dimension(377,20));
m_qualityPanel.add(m_streamingButton);
m_streamingButton.setFont(m_t2Font);
/**
 * Enables the Apply and Ok buttons and the streaming parameter controls when the streaming button is selected.
 */
m_streamingButton.addActionListener(new ActionListener()
		   {
			 public void actionPerformed(ActionEvent evt)
			 {
			   // Applies the same blank rule as the key listener: an icon label of only spaces
			   // leaves Apply and Ok disabled even after streaming is picked.
			   m_vpnConnectionTab.getApplyButton().setEnabled(!m_iconLabelTextField.getText().trim().equals(""));
			   m_vpnConnectionTab.getOkButton().setEnabled(!m_iconLabelTextField.getText().trim().equals(""));
			   m_desRateLabel.setEnabled(true);
			   m_desRateComboBox.setEnabled(true);
			   m_minRateLabel.setEnabled(true);
			   m_minRateComboBox.setEnabled(true);
			   m_errorCorrCheckBox.setEnabled(true);

			 }
           });
// The group makes the two radio buttons exclusive, so selecting one clears the other and fires
// only the clicked button's listener.
ButtonGroup btnGroup=new ButtonGroup();
btnGroup.add(m_StdButton);
btnGroup.add(m_streamingButton);


m_streamingPanel =new JPanel();
m_streamingPanel.setPreferredSize(new Dimension(360,150));
m_streamingPanel.setMaximumSize(new Dimension(360,150));
m_qualityPanel.add(m_streamingPanel);
EtchedBorder  m_etchBorder=new EtchedBorder();
TitledBorder  m_titleBorder = new TitledBorder(m_etchBorder,(String)m_connectionMap.get("Streaming_Param"),TitledBorder.LEFT,TitledBorder.TOP,m_t2Font);
m_streamingPanel.setBorder(m_titleBorder);
// With no layout manager, each child below is placed by its setBounds call; labels sit at x 20 and
// combo boxes at x 140 on rows y 35 and 80, with the check box at y 120.
m_streamingPanel.setLayout(null);


m_desRateLabel=new JLabel((String)m_connectionMap.get("Desired_Rate"));
m_desRateLabel.setBounds(20,35,100,20);
m_streamingPanel.add(m_desRateLabel);
/**
 * The desired rate label starts disabled.
 */
m_desRateLabel.setEnabled(false);
m_desRateLabel.setFont(m_t2Font);

m_desRateComboBox=new JComboBox();
m_desRateComboBox.setBounds(140,35,100,20);
m_streamingPanel.add(m_desRateComboBox);
// The item order 32k, 64k, 128k, 256k is the index order updateGUI relies on, mapping 32 to index
// 0 up to 256 to index 3; reordering these items would make loaded rates select the wrong entry.
m_desRateComboBox.addItem("32k");
m_desRateComboBox.addItem("64k");
m_desRateComboBox.addItem("128k");
m_desRateComboBox.addItem("256k");
m_desRateComboBox.setEnabled(false);

m_minRateLabel=new JLabel((String)m_connectionMap.get("Minimum_Rate"));
m_minRateLabel.setBounds(20,80,100,20);
m_streamingPanel.add(m_minRateLabel);
/**
 * The minimum rate label starts disabled.
 */
m_minRateLabel.setEnabled(false);
m_minRateLabel.setFont(m_t2Font);

m_minRateComboBox=new JComboBox();
m_minRateComboBox.setBounds(140,80,100,20);
m_streamingPanel.add(m_minRateComboBox);
// Same list and order as the desired rate box, which updateGUI's second switch also depends on.
m_minRateComboBox.addItem("32k");
m_minRateComboBox.addItem("64k");
m_minRateComboBox.addItem("128k");
m_minRateComboBox.addItem("256k");
m_minRateComboBox.setEnabled(false);

m_errorCorrCheckBox=new JCheckBox ((String)m_connectionMap.get("Use_correction"));
m_errorCorrCheckBox.setBounds(10,120,175,20);
/**
 * enabling the Apply button when the check box is clicked
 */
m_errorCorrCheckBox.addActionListener(new ActionListener()
		   {
			 public void actionPerformed(ActionEvent evt)
			 {
			   // Enables Apply only, and does so even when the icon label is blank; Ok is left as
			   // it is.
			   m_vpnConnectionTab.getApplyButton().setEnabled(true);
			 }
           });

m_streamingPanel.add(m_errorCorrCheckBox);
/**
 * The Check box will be disabled.
 */
m_errorCorrCheckBox.setEnabled(false);
m_errorCorrCheckBox.setFont(m_t2Font);
/**
 * enabling the Apply button when the check box is clicked
 */
m_errorCorrCheckBox.addActionListener(new ActionListener()
{
	 public void actionPerformed(ActionEvent evt)
	 {
	   m_vpnConnectionTab.getApplyButton().setEnabled(true);
	 }
 });
// The whole layout is nested in m_parentPanel, which is the single child added to this panel.
add(m_parentPanel);


}

/**
 * Each getter returns the live component, so callers that change it change what this panel shows.
 */
public JLabel getImageLabel()
{
	return m_imageLabel;
}
public JLabel getIconLabel()
{
	return m_iconLabel;
}
public JLabel getDesRateLabel()
{
	return m_desRateLabel;
}
public JLabel getMinRateLabel()
{
	return m_minRateLabel;
}
public JTextField getIconLabelTextField()
{
	return m_iconLabelTextField;
}
public JRadioButton getStdButton()
{
	return m_StdButton;
}
public JRadioButton getStreamingButton()
{
	return m_streamingButton;
}
public JComboBox getDesRateComboBox()
{
  return m_desRateComboBox;
}
public JComboBox getMinRateComboBox()
{
	return m_minRateComboBox;
}
public JCheckBox getErrorCorrCheckBox()
{
	return m_errorCorrCheckBox;
}

/**
 * Fills the controls from the current connection's settings.
 */

public void updateGUI()
{
	System.out.println("ConnectionQualityTab.updateGUI()");
	// Fetches the service manager again before reading the connection, so the data comes from the
	// instance current at call time.
	m_objCNMServiceManager=CNMServiceManager.getCNMServiceManagerInstance();
	ConnectionInfo connInfo = m_objCNMServiceManager.getCurrentConnectionInfo();
	System.out.println("ConnectionQualityTab.updateGUI() jeeeeeeeeeet");
	// With no current connection, every control keeps its present value.
	if(connInfo != null)
	{
		System.out.println("ConnectionQualityTab.updateGUI()"+connInfo.getConnectionQOS());
		System.out.println("VPNQualityTab.updateGUI()"+connInfo.getIconLabel());
		m_iconLabelTextField.setText(connInfo.getIconLabel());
		
		// Any QOS value other than "standard", ignoring case, is treated as streaming; "STANDARD"
		// takes this branch, while "Streaming" or an unknown word takes the else branch.
		if(connInfo.getConnectionQOS().equalsIgnoreCase("standard"))
		{
			// This branch disables the streaming controls, as selecting the standard button does.
			m_StdButton.setSelected(true);
			m_streamingButton.setSelected(false);
			m_desRateLabel.setEnabled(false);
			m_desRateComboBox.setEnabled(false);
			m_minRateLabel.setEnabled(false);
			m_minRateComboBox.setEnabled(false);
			m_errorCorrCheckBox.setEnabled(false);
		}
		else
		{
			m_StdButton.setSelected(false);
			m_streamingButton.setSelected(true);
			m_desRateLabel.setEnabled(true);
			m_desRateComboBox.setEnabled(true);
			m_minRateLabel.setEnabled(true);
			m_minRateComboBox.setEnabled(true);
			m_errorCorrCheckBox.setEnabled(true);
			m_vpnConnectionTab.getApplyButton().setSelected(true);
			m_vpnConnectionTab.getOkButton().setSelected(true);
			String desrate = connInfo.getDesiredRate();
			// The rate text must be a plain integer such as "64", or parseInt throws
			// NumberFormatException; "64" maps to index 1, the "64k" item.
			int nDesiredRate = Integer.parseInt(desrate);
			// A rate outside 32, 64, 128 and 256 matches no case and leaves the combo box
			// selection unchanged.
			switch(nDesiredRate)
			{
				case 32 :
				{
					m_desRateComboBox.setSelectedIndex(0);
				}break;
				case 64 :
				{
					m_desRateComboBox.setSelectedIndex(1);
				}break;
				case 128 :
				{
					m_desRateComboBox.setSelectedIndex(2);
				}break;
				case 256 :
				{
					m_desRateComboBox.setSelectedIndex(3);
				}break;
			}
			String minrate = connInfo.getMinimumRate();
			// Parsed and mapped the same way as the desired rate above, with the same unchanged
			// selection for an unlisted value.
			int nMinimumRate = Integer.parseInt(minrate);
			switch(nMinimumRate)
			{
				case 32 :
				{
					m_minRateComboBox.setSelectedIndex(0);
				}break;
				case 64 :
				{
					m_minRateComboBox.setSelectedIndex(1);
				}break;
				case 128 :
				{
					m_minRateComboBox.setSelectedIndex(2);
				}break;
				case 256 :
				{
					m_minRateComboBox.setSelectedIndex(3);
				}break;
			}
		}
		// Runs for both branches, so in the standard case the disabled check box still shows the
		// stored error correction setting.
		m_errorCorrCheckBox.setSelected(connInfo.getErrorCorrection());
	}
}
}
