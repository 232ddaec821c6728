/*
 * Builds a small modal dialog that shows an animated progress image centred on the screen, titled
 * from the "title_retrievinglog" entry of the "LaunchPadScreenLog" screen map. The constructor
 * loads the map and image, then lays out and centres the dialog but does not show it. The caller
 * makes it visible, and because it is modal, that call blocks until the dialog is disposed.
 */
package com.weldazo.log.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.RoundPanelUI;
import com.weldazo.log.service.LPadLogHandler;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LogAnimation extends JDialog {
	
	private static final long serialVersionUID = -8129756833911155612L;
	
	private RoundPanelUI m_mainPanel;

    private ImageIcon m_imageIcon;
    
    private JLabel m_label;
    
    private JPanel m_imagePanel;
    
    /**
     * Package-private font applied to both the dialog and the label.
     */
    Font m_t3Font = ConstantClass.T3FONT;
    
    private Map map = null;
    
    public LogAnimation(){
    	super(LaunchPadUI.getLaunchPadUI().getMainFrame());
		this.setModal(true);
    	// Must run before createUI, which reads the title from the map and places the panels and
    	// label created here.
    	initializeComponents();
    	createUI();
    	
    }
    
    private void initializeComponents(){
    	map = LPadLogHandler.getScreenMap("LaunchPadScreenLog");
    	m_mainPanel = new RoundPanelUI();
    	m_imagePanel = new JPanel();
    	m_imageIcon = new ImageIcon(ResourceManager.getResourceManager()
                .getResourceURL(
                        "com/weldazo/gps/resource/image/progress-bar.gif"));
    	m_label = new JLabel(m_imageIcon);
    }
    public void createUI(){
    	this.setResizable(false);
    	// The size is set before setLocation so the centring uses 400x120.
    	this.setSize(new Dimension(400,120));
    	this.setTitle((String)map.get("title_retrievinglog"));
    	this.setFont(m_t3Font);
    	// Both panels have null layouts, so the image panel and label appear only through the
    	// explicit bounds set below.
    	m_mainPanel.setLayout(null);
    	m_imagePanel.setLayout(null);
    	m_imagePanel.setBackground(Color.white);
    	m_imagePanel.setBounds(2,2,400,120);
    	m_label.setBounds(7,3,350,100);
    	m_label.setFont(m_t3Font);
    	m_imagePanel.add(m_label);
    	m_imagePanel.updateUI();
    	m_mainPanel.add(m_imagePanel);    	
    	getContentPane().add(m_mainPanel);
    	setLocation(this);
    }
    
    /**
     * Centres the dialog on the primary screen from its current size; on a 1920x1080 screen the
     * 400x120 dialog goes to (760, 480).
     */
    private void setLocation(JDialog jDialog) {
    	Dimension dimension = null;
    	Toolkit toolkit = Toolkit.getDefaultToolkit();
    	dimension = toolkit.getScreenSize();
    	int yLoc = (int) dimension.getHeight();
    	int xLoc = (int) dimension.getWidth();
    	int x = 0;
    	int y = 0;
    	int height = jDialog.getHeight();
    	int width = jDialog.getWidth();
    
    	y = (yLoc - height) / 2;
    	x = (xLoc - width) / 2;
    	jDialog.setLocation(x, y);
    }

    

}
