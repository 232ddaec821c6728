/*
 * Shows a fixed-size modal dialog whose title, four text lines and OK caption come from the screen
 * resource map for "SIMRemovedScreen". display switches to the platform look and feel, builds and
 * shows the dialog through createGUI, then restores the earlier look and feel. The dialog is owned
 * by the launch pad main frame, centred by setLocation and kept in the public static s_JDialog,
 * which each createGUI call replaces.
 */
package com.weldazo.cif.ui;

import com.weldazo.cif.event.SIMRemovedOKListener;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

/**
 * This class is for creating SIM Removed UI.
 */
public class SIMRemovedScreen {
   /**
    * The main Dialog of the SIMRemoved Screen.
    */
   public static JDialog s_JDialog;

   /**
    * Method to show the SIMRemoved Screen using the native look and feel.
    */
   public void display() {
      // Saved first so it can be restored once the dialog is closed: the dialog is modal, so
      // createGUI does not return until then.
      LookAndFeel prevLAF = UIManager.getLookAndFeel();
      setNativeLookAndFeel();
      try {
         createGUI();
      }
      catch (FileNotFoundException fnfe) {
         // A missing resource file is only printed, and the earlier look and feel is still
         // restored below.
         System.out.println(fnfe.toString());
      }
      setLookAndFeel(prevLAF);
   }

   /**
    * Any failure to apply the look and feel is ignored, leaving the current one in place.
    */
   private void setLookAndFeel(LookAndFeel laf) {
      try {
         UIManager.setLookAndFeel(laf);
      }
      catch (Exception e) {
      }
   }

   private void setNativeLookAndFeel() {
      try {
         UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
      }
      catch (Exception e) {
      }
   }

   /**
    * Method to create GUI controls .
    * 
    * @throws FileNotFoundException
    */
   public void createGUI() throws FileNotFoundException {
      new ScreenResourceManager();
      Map map = null;
      // Keys read: "title", "label1" to "label4" for the text lines and "label5" for the button
      // caption.
      map = ScreenResourceManager.getScreenElements("SIMRemovedScreen");
      // An empty map is only reported; building continues and every lookup below yields null, so
      // the dialog shows blank text.
      if (map.isEmpty()) {
         System.out.println("No map entries found");
      }
      s_JDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
      s_JDialog.setTitle((String) map.get("title"));
      s_JDialog.setResizable(false);
      s_JDialog.setModal(true);
      // Must come before setLocation, which centres using the dialog's current width and height.
      s_JDialog.setSize(new Dimension(450, 200));
      setLocation(s_JDialog);
      JPanel mainPanel = new JPanel();
      mainPanel.setLayout(null);
      JPanel contentPanel = new JPanel();
      contentPanel.setLayout(null);
      EmptyBorder mainBorder = new EmptyBorder(10, 10, 10, 10);
      EtchedBorder etchBorder = new EtchedBorder(EtchedBorder.LOWERED);
      CompoundBorder compBorder = new CompoundBorder(mainBorder, etchBorder);
      contentPanel.setBorder(compBorder);
      JLabel label1 = new JLabel((String) map.get("label1"));
      // Labels are stacked 25 pixels apart (y = 20, 45, 70, 95), each 20 high, so the last ends at
      // 115, inside the 135-high content panel.
      label1.setBounds(20, 20, 400, 20);
      contentPanel.add(label1);
      JLabel label2 = new JLabel((String) map.get("label2"));
      label2.setBounds(20, 45, 400, 20);
      contentPanel.add(label2);
      JLabel label3 = new JLabel((String) map.get("label3"));
      label3.setBounds(20, 70, 400, 20);
      contentPanel.add(label3);
      JLabel label4 = new JLabel((String) map.get("label4"));
      label4.setBounds(20, 95, 400, 20);
      contentPanel.add(label4);
      JPanel lowerPanel = new JPanel();
      lowerPanel.setLayout(null);
      JButton okButton = new JButton((String) map.get("label5"));
      okButton.setBounds(360, 0, 60, 25);
      okButton.addActionListener(new SIMRemovedOKListener());
      lowerPanel.add(okButton);
      contentPanel.setBounds(0, 0, 440, 135);
      lowerPanel.setBounds(10, 140, 450, 50);
      mainPanel.add(contentPanel);
      mainPanel.add(lowerPanel);
      s_JDialog.getContentPane().add(mainPanel);
      // Done last, because showing a modal dialog blocks here until it is closed.
      s_JDialog.setVisible(true);
   }

   /**
    * Method to set location of the JDialog.
    * 
    * @param jDialog
    */
   public void setLocation(JDialog jDialog) {
      // With a 1280 by 1024 screen and a 450 by 200 dialog, x = (1280 - 450) / 2 = 415 and y =
      // (1024 - 200) / 2 = 412.
      Toolkit tk = null;
      Dimension dim = null;
      tk = Toolkit.getDefaultToolkit();
      dim = tk.getScreenSize();
      int screenHeight = (int) dim.getHeight();
      int screenWidth = (int) dim.getWidth();
      int frameHeight = jDialog.getHeight();
      int frameWidth = jDialog.getWidth();
      jDialog.setLocation((screenWidth - frameWidth) / 2, (screenHeight - frameHeight) / 2);
   }
}
