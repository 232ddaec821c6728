/*
 * Shows a modal "Disconnecting" dialog centred on the screen, with its texts taken from the
 * RegistrationAnimation screen resources. Creating an instance, directly or through showDialog,
 * builds and shows the dialog. Because the dialog is modal, that call does not return until the
 * dialog is disposed, which the static dispose method does. The dialog is kept in a static field,
 * so each new instance replaces it, and dispose acts on the most recently created one.
 */
package com.weldazo.cnm.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.RoundPanelUI;
import com.weldazo.log.service.LogController;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Label;
import java.awt.Toolkit;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DisconnectingAnimation
{
	
	private RoundPanelUI m_mainPanel;
	private ImageIcon m_imageIcon;
	private Label m_label;
	private ScreenResourceManager m_srm;
	private HashMap m_hmScreenLabels;
	private JPanel m_imagePanel;
	private JLabel m_registerLabel;
	/**
	 * Shared by every instance and by the static methods. initializeComponents overwrites it each
	 * time a new instance is made.
	 */
	public static JDialog dialog = null;
	Font m_t3Font = ConstantClass.T3FONT;
	
	/**
	 * The order matters: the labels must be loaded and the components created before createUI
	 * reads them.
	 */
	public DisconnectingAnimation(){
		
		m_srm=new ScreenResourceManager();
		initializeComponents();
		createUI();
	}

	private void initializeComponents(){
		m_hmScreenLabels = null;
		getScreenMap();
		
		m_mainPanel = new RoundPanelUI(0);
		m_imagePanel = new JPanel();
		m_imageIcon = new ImageIcon (ResourceManager.getResourceManager().getResourceURL("com/weldazo/gps/resource/image/Registering-popup.gif"));
		m_label = new Label();
		m_registerLabel=new JLabel();
        dialog = new JDialog();
	}
   
	public void createUI(){
    	
		dialog.setResizable(false);
		dialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		dialog.setBackground(Color.WHITE);
		// If the resources failed to load, the title falls back to a fixed text. If the map exists
		// but lacks "label2", getMapValue yields an empty title.
		if(m_hmScreenLabels!=null){
			dialog.setTitle(getMapValue(m_hmScreenLabels,"label2"));
		}else{
			dialog.setTitle("Disconnecting");
		}
		dialog.setFont(m_t3Font);
		m_mainPanel.setBackground(Color.WHITE);
		m_imagePanel.setBackground(Color.WHITE);		
		m_imagePanel.setBounds(10, 30, 375, 50); 
		m_imagePanel.setLayout(new FlowLayout());
		// With a null layout, children show only through explicit bounds. Here the image panel
		// sits at (10,30) with size 375x50.
		m_mainPanel.setLayout(null);
		m_registerLabel.setText(getMapValue(m_hmScreenLabels,"disconnect"));
		m_registerLabel.setFont(ConstantClass.T3FONT);
		m_registerLabel.setBounds(7,10,150,40);
		m_imagePanel.setVisible(true);
		m_imagePanel.add(m_registerLabel);
		m_mainPanel.add(m_imagePanel);
		m_mainPanel.setBackground(Color.WHITE);
		m_mainPanel.setVisible(true);
        dialog.add(m_mainPanel);
        dialog.setSize(new Dimension(400,120));
        // This must come after setSize, because centring uses the dialog's current size. For
        // example, on a 1280x1024 screen a 400x120 dialog is placed at (440,452).
        setLocation();
        dialog.setModal(true); 
        // Modal, so this call blocks the constructor's caller until dispose() closes the dialog.
        dialog.setVisible(true);
        
    }
    private void setLocation()
    {
    	Dimension desktopSize = null,jDialogSize = null;
    	desktopSize = Toolkit.getDefaultToolkit().getScreenSize();
		jDialogSize = null;
		
		double desktopHeight;
		double desktopWidth;
		double jDialogHeight;
		double jDialogWidth;
		int x;
		int y;

		desktopHeight = desktopSize.getHeight();
		desktopWidth = desktopSize.getWidth();

		jDialogHeight = dialog.getHeight();
		jDialogWidth = dialog.getWidth();

		// Integer casts truncate, so an odd difference loses half a pixel. For example,
		// (1366-400)/2 gives 483.
		x = (int)((desktopWidth - jDialogWidth) / 2);
		y = (int)((desktopHeight - jDialogHeight)/ 2);

		dialog.setLocation(x, y);
    }
	
	/**
	 * Every exception, including a failed cast to HashMap, is swallowed and leaves the label map
	 * null. createUI relies on that null to pick its fallbacks.
	 */
	private void getScreenMap() {
		try
		{
			m_hmScreenLabels = null;
			
				
				m_hmScreenLabels = (HashMap)m_srm.getScreenElements(
						"RegistrationAnimation");
			
		
		}
		catch (Exception e)
		{
			
		}
		
	}	
	 public void setTextRegisterButton(String lable)
		{
			m_registerLabel.setText(lable);
		}

	public static void showDialog() 
	{
		 new DisconnectingAnimation();
		
		
	}
	public static void dispose()
	{
		try
		{
			// A new Throwable is logged so the log records the stack of whoever closed the dialog.
			LogController.getLogController().addLogMsg("Disconnecting Animation dialog dispose : ", new Throwable());
			dialog.dispose();
		} catch (IOException e)
		{
			
			e.printStackTrace();
		}
	}
	/**
	 * Returns an empty string for a null map or a missing key, so setText and setTitle never
	 * receive null. Values are cast to String.
	 */
	private String getMapValue(Map map, String key)
	{
		String value = "";

		if (map == null)
		{
			return value;
		}

		value = (String)map.get(key);

		if (value == null)
		{
			value = "";
		}
		return value;
	}	
}
