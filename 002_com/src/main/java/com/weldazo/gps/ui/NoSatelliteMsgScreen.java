/*
 * Builds a small alert dialog owned by PointingMainUI.m_MainFrame, with an alert icon, a wrapped
 * message and an OK button. All texts come from the "NoSatelliteMsgScreen" screen resource map.
 * The constructor picks the EPS or LCA title and label keys from its flag. start then sizes,
 * centres and shows the dialog modally under the system look and feel, restoring the earlier look
 * and feel afterwards.
 */
package com.weldazo.gps.ui;

import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

/**
 * Message dialog shown by the pointing screen.
 **/

public class NoSatelliteMsgScreen extends JDialog
{
  private ClassLoader classLoader= this.getClass().getClassLoader();
	private static final long serialVersionUID = -5466364152008038640L;
	private JPanel m_mainJPanel = new JPanel();
	private JLabel m_epsJLabel; 
	private JButton m_okJButton;

  public  NoSatelliteMsgScreen(boolean showScreen) throws FileNotFoundException
  {
    super(PointingMainUI.m_MainFrame);
		Map mapping = null;
  	mapping = ScreenResourceManager.getScreenElements("NoSatelliteMsgScreen");
		mapping.isEmpty();
		 	if(showScreen)
       {
		  	/* JLabel cannot wrap its text lines, so html tags are added to the label
		  	   so that the text lines get wrapped */
				PointingMainUI.setOutOfRangeAlignmentDetails();
      	setTitle((String)mapping.get("titleEPS"));    
        m_epsJLabel = new JLabel("<html>" + (String)mapping.get("labelEPS") + "</html>");
      }
     else
     {
			setTitle((String)mapping.get("titleLCA")); 
      m_epsJLabel = new JLabel("<html>" + (String)mapping.get("labelLCA") + "</html>");
     }
      TitledBorder titled = BorderFactory.createTitledBorder("");
  	  m_mainJPanel.setBorder(titled);
  	  // With a null layout, every child is placed by setBounds: the icon sits at x=20 and the
  	  // message starts at x=70, to its right.
  	  m_mainJPanel.setLayout(null);     
      m_epsJLabel.setBounds(70,20,220,60);
      m_mainJPanel.add(m_epsJLabel);
      String iconPath = "com/weldazo/startup/resource/images/Alert.gif";
			Icon icon = new ImageIcon( classLoader.getResource( iconPath ) );
			JLabel iconLabel = new JLabel(icon);
			iconLabel.setBounds(20,20,50,50);
      m_mainJPanel.add(iconLabel);
      m_okJButton = new JButton((String)mapping.get("buttonOK"));
      m_okJButton.setMnemonic('O');
      m_okJButton.setBounds(120,100,75,24);
      m_okJButton.addActionListener(new ActionListener() 
      { 
        public void actionPerformed(final ActionEvent evt) 
        {
					// OK both hides and disposes the dialog, which ends the modal wait in start.
					NoSatelliteMsgScreen.this.hide();
					NoSatelliteMsgScreen.this.dispose();
        }
      });
      m_mainJPanel.add(m_okJButton);
      getContentPane().add(m_mainJPanel);
	}
   /**
   * Shows this dialog modally using the native look and feel.
   */
  public  void start() throws FileNotFoundException
	{    
    // The size must be set before setLocation, because centring reads the dialog's width and
    // height. A 300x170 dialog on a 1920x1080 screen lands at (810,455).
    setSize(new Dimension(300,170)); 
    setLocation(this);
    setModal(true);
    setResizable(false);
    LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
		setNativeLookAndFeel(); 
    SwingUtilities.updateComponentTreeUI(this);
    // Because the dialog is modal, setVisible blocks until it closes, so the earlier look and feel
    // is restored only after the user dismisses it.
    setVisible(true);
    setLookAndFeel(oldLookAndFeel);
	}

   /**
   * This method is used to set location of this Screen. 
   */
	public void setLocation(final JDialog dialog)
	{
		Toolkit toolkit = null;
		Dimension dimension = null;
		toolkit = Toolkit.getDefaultToolkit();            
		dimension = toolkit.getScreenSize();
    int nScreenHeight = (int) dimension.getHeight();
		int nScreenWidth  = (int) dimension.getWidth();
		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();
		dialog.setLocation((nScreenWidth - nFrameWidth)/2,(nScreenHeight - nFrameHeight)/2);
	}

  public void setLookAndFeel(final LookAndFeel lookAndFeel)
  {
    try
    {
      // A failure is ignored, and whatever look and feel is current stays in force.
      javax.swing.UIManager.setLookAndFeel(lookAndFeel);
    }
    catch(Exception e)
    {
      //Do nothing
    }
  }
  public void setNativeLookAndFeel()
  {
    try
    {
      javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
    }
    catch(Exception e)
    {
      //Do nothing
    }
  }
}
