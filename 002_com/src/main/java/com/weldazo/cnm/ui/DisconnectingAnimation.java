/*
 * Shows a modal, centred dialog with a single label while a disconnect runs. The constructor loads
 * the labels, builds the widgets and then shows the dialog, so showDialog does not return until
 * something calls the static dispose. The dialog is held in a static field, so dispose closes
 * whichever dialog was built most recently.
 */
package com.weldazo.cnm.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.RoundPanelUI;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Label;
import java.awt.Toolkit;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class DisconnectingAnimation {
	private RoundPanelUI m_mainPanel;
	private ImageIcon m_imageIcon;
	private Label m_label;
	private ScreenResourceManager m_srm;
	private HashMap m_hmScreenLabels;
	private JPanel m_imagePanel;
	private Label m_registerLabel;
	
	public static JDialog dialog = null;
	Font m_t2Font = ConstantClass.T2FONT;
	
	public DisconnectingAnimation(){
		m_srm = new ScreenResourceManager();
		initializeComponents();
		createUI();
	}
	
	private void initializeComponents(){
		m_hmScreenLabels = null;
		getScreenMap();
		
		m_mainPanel = new RoundPanelUI(0);
		m_imagePanel = new JPanel();
         m_imageIcon = new ImageIcon(ResourceManager.getResourceManager()
        		                  .getResourceURL("com/weldazo/gps/resource/image/Registering-popup.gif"));
		
		m_label = new Label();
		m_registerLabel = new Label();
		
		dialog = new JDialog();
	}
	
	public void createUI(){
		dialog.setResizable(false);
		// The window's close button does nothing, so only dispose() removes the dialog.
		dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		dialog.setModal(true);
		dialog.setBackground(Color.WHITE);
		if(m_hmScreenLabels != null){
			dialog.setTitle("Disconnecting");
		} else {
			dialog.setTitle("Disconnecting");
		}
		dialog.setFont(m_t2Font);
		m_mainPanel.setBackground(Color.WHITE);
		m_imagePanel.setBackground(Color.WHITE);
		m_imagePanel.setBounds(2, 2, 400, 120);
		// Falls back to an empty label when the screen labels could not be loaded.
		m_registerLabel.setText(getMapValue(m_hmScreenLabels, "disconnect"));
		m_registerLabel.setAlignment(Label.CENTER);
		m_registerLabel.setFont(ConstantClass.T2FONT);
		m_imagePanel.setVisible(true);
		m_imagePanel.add(m_registerLabel);
		
		
		m_mainPanel.add(m_imagePanel);
		
		m_mainPanel.setBackground(Color.WHITE);
		m_mainPanel.setVisible(true);
		dialog.add(m_mainPanel);
		dialog.setSize(new Dimension(400, 120));
		// Must follow setSize, because centring uses the dialog's current size.
		setLocation();
		// Because the dialog is modal, this call blocks the constructor until the dialog is
		// disposed.
		dialog.setVisible(true);
		
	}
	
	
	
	private void setLocation() {
		// Initialize the coordinates
		Toolkit toolkit =null;
		Dimension dimension = null;
		toolkit = Toolkit.getDefaultToolkit();
		dimension = toolkit.getScreenSize();
		int nScreenHeight = (int)dimension.getHeight();
		int nScreenWidth = (int)dimension.getWidth();
		int nFrameHeight = dialog.getHeight();
		int nFrameWidth = dialog.getWidth();
		// Centres the dialog: on a 1280x800 screen, a 400x120 dialog goes to (440, 340).
		dialog.setLocation((nScreenWidth- nFrameWidth )/2, (nScreenHeight- nFrameHeight)/2);
	}

	private void getScreenMap()
	{
		try
		{
			// Any failure is ignored and leaves the map null, which getMapValue turns into empty
			// text.
			m_hmScreenLabels = (HashMap)ScreenResourceManager.getScreenElements("RegistrationAnimation");
		}
		catch(Exception Ex)
		{
		}
		
	}
	
	public void setTextRegisterButton(String text){
		m_registerLabel.setText(text);
	}
	
	public static void showDialog(){
		new DisconnectingAnimation();
	}
	
	public static void dispose(){
		dialog.dispose();
	}
	
	private String getMapValue(Map updatesMap, String key)
	{
		// Returns an empty string, never null, when the map is null or lacks the key.
		String value = "";
		// The screen labels may be missing if loading them failed
		if(updatesMap != null)
			value = (String)updatesMap.get(key);
		if(value==null)
			value="";
		return value;
	}
}
