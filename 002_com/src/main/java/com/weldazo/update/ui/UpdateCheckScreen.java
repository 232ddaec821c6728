package com.weldazo.update.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;
import com.weldazo.update.bo.UpdateCheckInfo;
import com.weldazo.update.event.UpdateCheckListener;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Properties;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * This class shows the GUI for "Check for Updates". The user is able to
 * schedule for checking for updates, execute the check-up now, and select the
 * components for which check should be done.
 */

public class UpdateCheckScreen extends JDialog
{
  private static final int      WIDTH             = 300;
  private static final int      HEIGHT            = 180;

  public static String          STR_LAST_UPDATE;
  public static String          STR_NEXT_UPDATE;
  public static String          STR_STATUS;

  UpdateCheckInfo               m_objUpdCheckInfo;
  JLabel                        m_lblLastUpd;
  JLabel                        m_lblNextUpd;
  JLabel                        m_lblStatus;
  public static JLabel          m_lblStatusValue;
  public JButton                m_btnChkUpdNow;
  JButton                       m_btnOK;
  JComboBox                     m_cmbSchedule;
  public static JCheckBox       m_chkLaunchPad;
  JCheckBox                     m_chkBGANTerminal;
  JCheckBox                     m_chkTCPAcc;
  JCheckBox                     m_chk3rdParty;
  JCheckBox                     m_chkTerrConn;
  JCheckBox                     m_chkSatConn;
  public static String          m_strDaily;
  public static String          m_strWeekly;
  public static String          m_strMonthly;
  public static String          m_strStatusValue;
  private Map                   m_CheckUpdatesMap;

  /**
   * Creates the screen without showing it; only the schedule captions and
   * the status label are loaded.
   */
  public UpdateCheckScreen(UpdateCheckInfo p_objUpdCheckInfo,boolean bstatus)
  {
    m_objUpdCheckInfo = p_objUpdCheckInfo;
    try
    {
      m_CheckUpdatesMap = ScreenResourceManager.getScreenElements("CheckForUpdates");
    }
    catch (FileNotFoundException e1)
    {
      e1.printStackTrace();
    }
    m_strDaily = getMapValue(m_CheckUpdatesMap, "cbDaily");
    m_strWeekly = getMapValue(m_CheckUpdatesMap, "cbWeekly");
    m_strMonthly = getMapValue(m_CheckUpdatesMap, "cbMonthly");
    // This constructor builds no widgets and leaves the dialog without an owner. It replaces the
    // static status label, so code reading UpdateCheckScreen.m_lblStatusValue sees this new label.
    // Its text is whatever status the last createGUI stored in the static m_strStatusValue.
    m_lblStatusValue = new JLabel(m_strStatusValue);
  }

  public UpdateCheckScreen(UpdateCheckInfo p_objUpdCheckInfo)
  {
    // Owner is the main LaunchPad frame. The native look and feel is installed before createGUI so
    // the new components take their UI delegates from it. Because the dialog is modal,
    // setVisible(true) blocks until it closes, so the previous look and feel comes back only after
    // the user leaves the screen.
    super(LaunchPadUI.getLaunchPadUI().getMainFrame());
System.out.println("UpdateCheckScreen.UpdateCheckScreen().......  Arjun **********");
    LookAndFeel oldLookAndFeel = UIManager.getLookAndFeel();
    setNativeLookAndFeel();
    m_objUpdCheckInfo = p_objUpdCheckInfo;
    createGUI();
    // Size must be set before setLocation, which centres using getWidth/getHeight. At size 0 the
    // dialog would be placed with its corner at the screen centre.
    setSize(WIDTH, HEIGHT);
    setLocation(this);
    // Modality has to be set before setVisible for the call to block.
    setModal(true);
    setResizable(false);
    setVisible(true);
    setLookAndFeel(oldLookAndFeel);
  }

  private void setLookAndFeel(LookAndFeel lookAndFeel)
  {
    // Restoring is best effort; on failure whatever look and feel is current stays in place.
    try
    {
      UIManager.setLookAndFeel(lookAndFeel);
    }
    catch (Exception ex)
    {
      // failure, so application will proceed with native look and feel
    }
  }

  private void setNativeLookAndFeel()
  {
    try
    {
      // On failure the current look and feel stays, and the dialog is built with it.
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }
    catch (Exception ex)
    {
      // failure, so application will proceed with java look and feel
    }
  }

  /**
   * This method creates the GUI for Update Check screen
   */
  public void createGUI()
  {
    // get components from config file
    try
    {
      // On FileNotFoundException the map keeps its previous value, which may be null.
      m_CheckUpdatesMap = ScreenResourceManager.getScreenElements("CheckForUpdates");
    }
    catch (FileNotFoundException e1)
    {
      e1.printStackTrace();
    }


    setTitle(getMapValue(m_CheckUpdatesMap, "title"));
    m_strDaily = getMapValue(m_CheckUpdatesMap, "cbDaily");
    m_strWeekly = getMapValue(m_CheckUpdatesMap, "cbWeekly");
    m_strMonthly = getMapValue(m_CheckUpdatesMap, "cbMonthly");
    Container objContentPane = getContentPane();
    JPanel objMainPanel = new JPanel();
    // Null layout: every child is placed by its setBounds, in pixels, inside the 300 x 180 dialog.
    objMainPanel.setLayout(null);

    // One listener instance serves every button, checkbox and the combo, telling them apart by
    // source.
    UpdateCheckListener objUpdChkListn = new UpdateCheckListener(this);

    // Panel showing schedule information
    JPanel objSchedulePanel = new JPanel();
    objSchedulePanel.setLayout(null);
    EtchedBorder objSchEtchedBorder = new EtchedBorder();
    TitledBorder objSchTitledBorder = new TitledBorder(objSchEtchedBorder, getMapValue(
                                                   m_CheckUpdatesMap, "lblSchedule"));
    objSchedulePanel.setBorder(objSchTitledBorder);
    objSchedulePanel.setBounds(5, 0, 284, 95);

    STR_LAST_UPDATE = getMapValue(m_CheckUpdatesMap, "lblLastCheck");
    // The caption and the date are simply concatenated, so any separator must be part of the
    // "lblLastCheck" text.
    m_lblLastUpd = new JLabel(STR_LAST_UPDATE + m_objUpdCheckInfo.getLastDate());
    m_lblLastUpd.setBounds(10, 20, 170, 20);

    STR_NEXT_UPDATE = getMapValue(m_CheckUpdatesMap, "lblNext");
    m_lblNextUpd = new JLabel(STR_NEXT_UPDATE + m_objUpdCheckInfo.getNextDate());
    m_lblNextUpd.setBounds(10, 40, 170, 20);

    STR_STATUS = getMapValue(m_CheckUpdatesMap, "lblStatus");
    m_lblStatus = new JLabel(STR_STATUS);
    m_lblStatus.setBounds(18, 20, 100, 20);
    objSchedulePanel.add(m_lblStatus);

      // The status is kept in a static field because windowClosing writes this value under
      // "Status".
      m_strStatusValue = m_objUpdCheckInfo.getStatus();
      m_lblStatusValue = new JLabel(m_strStatusValue);
    
    
    m_lblStatusValue.setBounds(65, 20, 130, 20);
    
    objSchedulePanel.add(m_lblStatusValue);

    JLabel objChkTimeCaption = new JLabel(getMapValue(m_CheckUpdatesMap, "lblCheckEvery"));
    objChkTimeCaption.setBounds(10, 65, 75, 20);

    m_cmbSchedule = new JComboBox();
    m_cmbSchedule.addItem(m_strDaily);
    m_cmbSchedule.addItem(m_strWeekly);
    m_cmbSchedule.addItem(m_strMonthly);
    String strSchedule = m_objUpdCheckInfo.getSchedule();
    int nIndex = -1;
    // The stored schedule is matched against the localized combo captions, ignoring case. A value
    // matching none of them leaves nIndex at -1.
    if (strSchedule.compareToIgnoreCase(m_strDaily) == 0)
      nIndex = 0;
    else if (strSchedule.compareToIgnoreCase(m_strWeekly) == 0)
      nIndex = 1;
    else if (strSchedule.compareToIgnoreCase(m_strMonthly) == 0)
      nIndex = 2;
    else
      nIndex = -1;

    // An index of -1 is accepted by JComboBox and shows no item selected.
    m_cmbSchedule.setSelectedIndex(nIndex);
    m_cmbSchedule.setBounds(75, 65, 75, 20);
    m_cmbSchedule.addActionListener(objUpdChkListn);


    m_btnChkUpdNow = new JButton(getMapValue(m_CheckUpdatesMap, "btnCheckUpdatesNow"));
    m_btnChkUpdNow.setEnabled(true);
    m_btnChkUpdNow.addActionListener(objUpdChkListn);

    // Panel showing the option to select the component for which
    //check for update should be done
    JPanel objChkUpdPanel = new JPanel();
    objChkUpdPanel.setLayout(null);
    EtchedBorder objChkUpdEtchedBorder = new EtchedBorder();
    TitledBorder objChkUpdTitledBorder = new TitledBorder(objChkUpdEtchedBorder, getMapValue(
                                                   m_CheckUpdatesMap, "lblCheckUpdate"));
    objChkUpdPanel.setBorder(objChkUpdTitledBorder);
    objChkUpdPanel.setBounds(5, 0, 284, 115);

    m_chkLaunchPad = new JCheckBox(getMapValue(m_CheckUpdatesMap, "chkLaunchpad"),
                                   m_objUpdCheckInfo.isLaunchPadChecked());
    m_chkLaunchPad.setBounds(10, 20, 240, 20);
    m_chkLaunchPad.addActionListener(objUpdChkListn);
    objChkUpdPanel.add(m_chkLaunchPad);

    m_chkBGANTerminal = new JCheckBox(getMapValue(m_CheckUpdatesMap, "chkTerminal"),
                                      m_objUpdCheckInfo.isBGANChecked());
    m_chkBGANTerminal.setBounds(10, 40, 270, 20);
    m_chkBGANTerminal.addActionListener(objUpdChkListn);
    objChkUpdPanel.add(m_chkBGANTerminal);

    m_chkTCPAcc = new JCheckBox(getMapValue(m_CheckUpdatesMap, "chkTcp"), m_objUpdCheckInfo
                                                                                            .isTCPAcceleratorChecked());
    m_chkTCPAcc.setBounds(10, 60, 270, 20);
    m_chkTCPAcc.addActionListener(objUpdChkListn);
    objChkUpdPanel.add(m_chkTCPAcc);

    m_chk3rdParty = new JCheckBox(getMapValue(m_CheckUpdatesMap, "chkOthers"), m_objUpdCheckInfo
                                                                                                .is3rdPartyChecked());
    m_chk3rdParty.setBounds(10, 80, 270, 20);
    m_chk3rdParty.addActionListener(objUpdChkListn);
    objChkUpdPanel.add(m_chk3rdParty);

    objMainPanel.add(objChkUpdPanel);

    // Panel showing connection option
    JPanel objConnPanel = new JPanel();
    objConnPanel.setLayout(null);
    EtchedBorder objConnEtchedBorder = new EtchedBorder();
    TitledBorder objConnTitledBorder = new TitledBorder(objConnEtchedBorder,
                                                        "BGAN or LAN connection");
    objConnPanel.setBorder(objConnTitledBorder);
    objConnPanel.setBounds(5, 210, 284, 80);

    m_chkTerrConn = new JCheckBox("Check When there is a terrestrial connection",
                                  m_objUpdCheckInfo.isTerrestrialConnection());
    m_chkTerrConn.setBounds(10, 20, 270, 20);
    m_chkTerrConn.setSelected(true);
    m_chkTerrConn.addActionListener(objUpdChkListn);
    objConnPanel.add(m_chkTerrConn);

    m_chkSatConn = new JCheckBox("Check When there is a satellite connection",
                                 m_objUpdCheckInfo.isSatelliteConnection());
    m_chkSatConn.setBounds(10, 40, 270, 20);
    m_chkSatConn.setSelected(true);
    m_chkSatConn.addActionListener(objUpdChkListn);
    objConnPanel.add(m_chkSatConn);

    JPanel objOKPanel = new JPanel();
    // BoxLayout positions the buttons, so the setBounds on m_btnOK is replaced at layout time. The
    // struts keep 2 px at each edge, and the glue pushes OK to the right with "check now" on the
    // left.
    objOKPanel.setLayout(new BoxLayout(objOKPanel, BoxLayout.X_AXIS));
    EtchedBorder objOKEtchedBorder = new EtchedBorder();
    TitledBorder objOKTitledBorder = new TitledBorder(objOKEtchedBorder,
                                                      "BGAN or LAN connection");
    objOKPanel.setBounds(5, 115, 284, 30);

    m_btnOK = new JButton(getMapValue(m_CheckUpdatesMap, "btnOK"));
    m_btnOK.setBounds(200, 5, 80, 20);
    m_btnOK.addActionListener(objUpdChkListn);
    objOKPanel.add(Box.createHorizontalStrut(2));
    objOKPanel.add(m_btnChkUpdNow);
    objOKPanel.add(Box.createGlue());
    objOKPanel.add(m_btnOK);
    objOKPanel.add(Box.createHorizontalStrut(2));

    objMainPanel.add(objOKPanel);

    objContentPane.add(objMainPanel);

    // stores the current status in the update configuration when the dialog closes
    addWindowListener(new WindowAdapter()
    {
      // Runs on the window's close box; the OK button is handled by UpdateCheckListener.
      public void windowClosing(WindowEvent p_objWndEvent)
      {
        Properties objProp = new Properties();

        FileInputStream objFileIStream = null;
        FileOutputStream objFileOStream = null;
        try
        {
          // The whole file is loaded first because store rewrites every key. Only "Status" is
          // changed, and the other settings are written back as read. If the file exists but
          // cannot be read, it is left as it is. The path is relative
          // to the working directory.
          objFileIStream = new FileInputStream(UpdateConstants.UPDATE_CONFIG);
          objProp.load(objFileIStream);
          objFileIStream.close();
        }
        catch (FileNotFoundException objExp)
        {
          MessageHandler.getMessageHandler().displayMessage(objExp.getMessage());
          objExp.printStackTrace();
        }
        catch (IOException objExp)
        {
          objExp.printStackTrace();
          return;
        }
        finally
        {
          closeStream(objFileIStream);
        }

        // Properties rejects null values, so a null status makes this put throw
        // NullPointerException.
        objProp.put("Status", m_strStatusValue);

        try
        {
          objFileOStream = new FileOutputStream(UpdateConstants.UPDATE_CONFIG);
          // A null comment means only the timestamp line is written above the keys.
          objProp.store(objFileOStream, null);
          objFileOStream.close();
        }
        catch (FileNotFoundException objExp)
        {
          MessageHandler.getMessageHandler().displayMessage(objExp.getMessage());
          objExp.printStackTrace();
        }
        catch (IOException objExp)
        {
          objExp.printStackTrace();
        }
        finally
        {
          closeStream(objFileOStream);
        }

      }
    });
  }

  /**
   * This method returns the update object which stores
   * the update information
   * @return UpdateCheckInfo -- Object which stores
   * the update information
   */
  public UpdateCheckInfo getUpdateCheckInfo()
  {
    return m_objUpdCheckInfo;
  }

  /**
   * This method returns the label which shows the date of
   * the last update
   * @return JLabel -- Shows last update date
   */
  public JLabel getLastUpdateLabel()
  {
    return m_lblLastUpd;
  }

  /**
   * This method returns the label which shows the date of
   * the next update
   * @return JLabel -- Shows date of next update
   */
  public JLabel getNextUpdateLabel()
  {
    return m_lblNextUpd;
  }
  
 

  /**
   * This method returns the button which can be clicked to
   * check for update
   * @return JButton -- Button clicked for checking for update
   */
  public JButton getCheckUpdateButton()
  {
    return m_btnChkUpdNow;
  }

  /**
   * This method returns the button which can be clicked to close
   * the Schedule Updates screen
   * @return JButton -- Button clicked for closing the Schedule Updates screen
   */
  public JButton getOKButton()
  {
    return m_btnOK;
  }

  /**
   * This method returns the combo option displaying the check for update
   * schedules
   * @return JComboBox -- Combo displaying the check for update schedules
   */
  public JComboBox getScheduleCombo()
  {
    return m_cmbSchedule;
  }

  /**
   * This method returns the checkbox for checking update for LaunchPad
   * @return JCheckBox -- CheckBox for checking update for LaunchPad
   */
  public JCheckBox getLaunchPadCheckBox()
  {
    return m_chkLaunchPad;
  }

  /**
   * This method returns the checkbox for checking update for BGAN Terminal
   * @return JCheckBox --Checkbox for checking update for BGAN Terminal
   */
  public JCheckBox getBGANCheckBox()
  {
    return m_chkBGANTerminal;
  }

  /**
   * This method returns the checkbox for checking update for TCP Accelerator
   * @return JCheckBox --Checkbox for checking update for TCP Accelerator
   */
  public JCheckBox getTCPAcceleratorCheckBox()
  {
    return m_chkTCPAcc;
  }

  /**
   * This method returns the checkbox for checking update for 3rd party software
   * @return JCheckBox --Checkbox for checking update for 3rd party software
   */
  public JCheckBox get3rdPartyCheckBox()
  {
    return m_chk3rdParty;
  }

  /**
   * This method returns the checkbox for checking if update should
   * be done over terrestrial connection
   * @return JCheckBox --Checkbox for checking if update should
   * be done over terrestrial connection
   */
  public JCheckBox getTerrestrialConCheckBox()
  {
    return m_chkTerrConn;
  }

  /**
   * This method returns the checkbox for checking if update should
   * be done over satellite connection
   * @return JCheckBox --Checkbox for checking if update should
   * be done over satellite connection
   */
  public JCheckBox getSatelliteConCheckBox()
  {
    return m_chkSatConn;
  }

  /**
   * This method allows set the location of a JDialog at the centre of the screen
   * @param p_dialog -- dialog window whose location is adjusted
   */
  public void setLocation(JDialog p_dialog)
  {
    Toolkit toolkit = null;
    Dimension dimension = null;
    toolkit = Toolkit.getDefaultToolkit();
    dimension = toolkit.getScreenSize();

    int nScreenHeight = (int) dimension.getHeight();
    int nScreenWidth = (int) dimension.getWidth();
    int nFrameHeight = p_dialog.getHeight();
    int nFrameWidth = p_dialog.getWidth();

    p_dialog.setLocation((nScreenWidth - nFrameWidth) / 2, (nScreenHeight - nFrameHeight) / 2);

  }

  private static void closeStream(Closeable p_objStream)
  {
    if (p_objStream == null)
      return;
    try
    {
      p_objStream.close();
    }
    catch (IOException objExp)
    {
      objExp.printStackTrace();
    }
  }
  /**
   * A missing key yields "" so labels show blank text instead of "null". A null map also
   * yields "".
   */
  private String getMapValue(Map updatesMap, String key) {
    String value = (updatesMap == null) ? null : (String) updatesMap.get(key);  
    if (value != null)
    {
      return value;
    }
  else
    {
      return "";
    }
    
  }
}
