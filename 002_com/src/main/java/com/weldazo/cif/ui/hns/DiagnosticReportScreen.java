package com.weldazo.cif.ui.hns;

import com.weldazo.cif.event.DiagnosticReportListener;
import com.weldazo.cif.service.DiagnosticReportHelper;
import com.weldazo.cif.ui.DiagnosticReportInterface;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * This class is for creating the Diagnostic UI.
 */
public class DiagnosticReportScreen implements DiagnosticReportInterface {
   /**
    * Set by createGUI; each getter returns null until init or createGUI has run.
    */
   private JDialog m_JDialog;
   private JTextArea m_reportArea;
   private JButton m_emailButton;
   private JButton m_printButton;
   private JButton m_saveButton;
   private JButton m_closeButton;

   /**
    * This method returns JDialog for the Diagnostics screen.
    * 
    * @return JDialog
    */
   public JDialog getDialog() {
      return m_JDialog;
   }

   /**
    * This method returns JTextArea for the Diagnostics screen.
    * 
    * @return JTextArea
    */
   public JTextArea getTextArea() {
      return m_reportArea;
   }

   /**
    * This method return the Email button for the Diagnostics Screen.
    * 
    * @return JButton
    */
   public JButton getEmailButton() {
      return m_emailButton;
   }

   /**
    * This method returns the Print button for the Diagnostics Screen.
    * 
    * @return JButton
    */
   public JButton getPrintButton() {
      return m_printButton;
   }

   /**
    * This method returns the Save button for the Diagnostics Screen.
    * 
    * @return JButton
    */
   public JButton getSaveButton() {
      return m_saveButton;
   }

   /**
    * This method returns the Close button for the Diagnostics Screen.
    * 
    * @return JButton
    */
   public JButton getCloseButton() {
      return m_closeButton;
   }

   /**
    * This method is to initialize an instance of the Diagnostic Screen.
    */
   public void init() {
      try {
         createGUI();
      }
      catch (FileNotFoundException fnfe) {
         // A missing resource file is only printed, not rethrown.
         System.out.println(fnfe.toString());
      }
   }

   /**
    * This method is to creating the Diagnostic Screen.
    * 
    * @throws FileNotFoundException
    */
   public void createGUI() throws FileNotFoundException {
      new ScreenResourceManager();
      Map map = null;
      map = ScreenResourceManager.getScreenElements("DiagnosticReportScreen");
      if (map.isEmpty()) {
         System.out.println("No map entries found");
      }
      // Created without an owner frame and centered on the screen.
      m_JDialog = new JDialog();
      m_JDialog.setTitle((String) map.get("title1"));
      m_JDialog.setResizable(false);
      m_JDialog.setModal(true);
      m_JDialog.setSize(new Dimension(530, 500));
      setLocation(m_JDialog);
      JPanel mainPanel = new JPanel();
      mainPanel.setLayout(null);
      m_reportArea = new JTextArea();
      m_reportArea.setEditable(false);
      m_reportArea.setLineWrap(true);
      Font font = new Font("Arial", Font.PLAIN, 12);
      m_reportArea.setFont(font);
      JScrollPane scrollPane = new JScrollPane(m_reportArea);
      // With line wrap on, long lines wrap instead of scrolling sideways.
      scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
      scrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
      scrollPane.setBounds(0, 0, 525, 420);
      JPanel reportPanel = new JPanel();
      reportPanel.setLayout(null);
      reportPanel.setBounds(0, 0, 525, 420);
      reportPanel.add(scrollPane);
      JPanel okPanel = new JPanel();
      okPanel.setLayout(null);
      // Placed at y 431, which is 11 pixels below the 420-high report panel.
      okPanel.setBounds(0, 431, 530, 30);
      m_emailButton = new JButton((String) map.get("label1"));
      // Buttons are 80 wide with 10-pixel gaps at x 165, 255, 345 and 435; the last one ends at
      // 515, inside the 525-wide report area.
      m_emailButton.setBounds(165, 0, 80, 25);
      // Each button gets its own listener instance.
      m_emailButton.addActionListener(new DiagnosticReportListener());
      okPanel.add(m_emailButton);
      m_printButton = new JButton((String) map.get("label2"));
      m_printButton.setBounds(255, 0, 80, 25);
      m_printButton.addActionListener(new DiagnosticReportListener());
      okPanel.add(m_printButton);
      m_saveButton = new JButton((String) map.get("label3"));
      m_saveButton.setBounds(345, 0, 80, 25);
      m_saveButton.addActionListener(new DiagnosticReportListener());
      okPanel.add(m_saveButton);
      m_closeButton = new JButton((String) map.get("label4"));
      m_closeButton.setBounds(435, 0, 80, 25);
      m_closeButton.addActionListener(new DiagnosticReportListener());
      okPanel.add(m_closeButton);
      mainPanel.add(reportPanel);
      mainPanel.add(okPanel);
      // The report is created before setVisible, because a modal dialog blocks that call until it
      // is closed.
      DiagnosticReportHelper reportHelper = new DiagnosticReportHelper();
      reportHelper.createReport();
      m_JDialog.getContentPane().add(mainPanel);
      m_JDialog.setVisible(true);
   }

   /**
    * This method sets the location of the JDialog.
    * 
    * @param jDialog
    */
   public void setLocation(JDialog jDialog) {
      Toolkit tk = null;
      Dimension dim = null;
      tk = Toolkit.getDefaultToolkit();
      dim = tk.getScreenSize();
      int screenHeight = (int) dim.getHeight();
      int screenWidth = (int) dim.getWidth();
      int frameHeight = jDialog.getHeight();
      int frameWidth = jDialog.getWidth();
      // A 1920 by 1080 screen and a 530 by 500 dialog give (695, 290).
      jDialog.setLocation((screenWidth - frameWidth) / 2, (screenHeight - frameHeight) / 2);
   }
}
