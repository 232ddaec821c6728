package com.weldazo.cnm.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.JOptionDialog;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class BitRateDialogUI  {
	private JPanel panel;
	private JDialog window;
	private JLabel m_label1,m_label2,m_label3,m_label4;
	private JButton m_okButton;
	private boolean m_okFlag;
	private Map m_pdpLabelMap;
	
	private int m_negUpLink;
	private int m_reqBitRate;
	
	// font used by the dialog
	Font m_t3Font = ConstantClass.T3FONT;
	
	/**
	 * Loads the PDP screen labels and then immediately shows the bit-rate message.
	 */
	public BitRateDialogUI(int reqBitRate,int negUpLink){

		
		m_negUpLink = negUpLink;
		m_reqBitRate = reqBitRate;
		
		try{
					
			new ScreenResourceManager();
			m_pdpLabelMap = ScreenResourceManager.getScreenElements("PDPConnectionScreen");
			
		}catch(FileNotFoundException fnfe){
			fnfe.printStackTrace();
		}
		createGUI();
	}
	
	
	public  void createGUI(){
		
		// Build the message about the requested and the attached bit rate
		String requestedText = (String)m_pdpLabelMap.get("requested");
		// For requested 64 and negotiated 32 the text reads "<String1> <requested> 64<kb_conn>
		// <hav_been> 32<if_nolonger> <str4>". No space is added before kb_conn or if_nolonger, and
		// a missing label is appended as "null".
		requestedText += " "+String.valueOf(m_reqBitRate);
		requestedText += m_pdpLabelMap.get("kb_conn");
		String negotiatedText = (String)m_pdpLabelMap.get("hav_been");
		negotiatedText += " "+String.valueOf(m_negUpLink);
		negotiatedText += m_pdpLabelMap.get("if_nolonger");
		String combined_string = (String)m_pdpLabelMap.get("String1")+" "+requestedText+" "+negotiatedText+" "+(String)m_pdpLabelMap.get("str4");
		JOptionDialog.showMessageDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), combined_string, (String)m_pdpLabelMap.get("bit_confirm"), JOptionDialog.INFORMATION_MESSAGE);
		// Set unconditionally once the message call returns.
		m_okFlag = true;
		
	}

	/**
	* This method would perform the task of setting the location of the given
	* dialog object <code>dlg</code>.      The method would position the center of the
	* dialog box over the center of the screen.
	* 
	* @param dlg
	*                       A JDialog object for which location is to be set as a parameter.
	*/
	public void setLocation(JDialog dlg) {

		// Variables to store the Height and Width
		// of the Screen on which the GUI is being initiated
		int screenHeight = 0;
		int screenWidth = 0;

		// Variables to store the height and width of the dialog
		int dlgCenterWidth = 0;
		int dlgCenterHeight = 0;

		Dimension dl = null;
		Dimension dlgCenter = null;

		Toolkit toolkit = Toolkit.getDefaultToolkit();
		dl = toolkit.getScreenSize();

		// Set values for the vairables which store the height and width
		// of the screen
		screenHeight = (int) dl.getHeight();
		screenWidth = (int) dl.getWidth();

		// Store the height and width of the Dialog box.
		dlgCenterHeight = dlg.getHeight();
		dlgCenterWidth = dlg.getWidth();
		dlg.setLocation((screenWidth - dlgCenterWidth) / 2,
				(screenHeight - dlgCenterHeight) / 2);

	}

	
	public static void main(String[] args) {

	}

}
