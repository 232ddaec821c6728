/*
 * Modal yes/no dialog that confirms deleting one SCA chosen in a ServiceCenterAddress dialog. The
 * constructor loads the screen's label texts and builds a fixed-position panel with a wrapped
 * prompt and a centered button row. It wires the yes button to a DeleteSCAListener, which is given
 * the parent, this dialog and the SCA. The no button and Escape only hide the dialog. Callers
 * construct it, then call start(), which sizes, centers and shows it modally.
 */
package com.weldazo.sms.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.sms.bo.SCA;
import com.weldazo.sms.event.DeleteSCAListener;
import com.weldazo.sms.service.ScreenLabelHandler;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.HashMap;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class DeleteSCA extends JDialog
{

	private JPanel m_mainJPanel = new JPanel();
	private JButton m_yesJButton;
	private JLabel m_serviceJLabel;
	private JButton m_noJButton;
	private ServiceCenterAddress m_parentJDialog;
	private SCA m_selectedSCA;

	private HashMap m_hmScreenLabels;
	private String m_strScreenFile="DeleteSCA";
	
	public DeleteSCA( ServiceCenterAddress parentJDialog, SCA selectedSCA )
	{
		
		super(parentJDialog);	
		//get the function labels from cache
		m_hmScreenLabels = ScreenLabelHandler.getScreenLabels(m_strScreenFile);
		//continue with normal execution if labels are successfully fetched.
		if(m_hmScreenLabels != null)
		{		
			m_parentJDialog = parentJDialog;
			m_selectedSCA = selectedSCA;
			setTitle((String) m_hmScreenLabels.get("Title"));

			BorderFactory.createTitledBorder("");
			m_mainJPanel.setBorder(new EmptyBorder(0,0,0,0));

			// With a null layout, each direct child of the main panel needs explicit bounds or it
			// has no size and is not seen.
			m_mainJPanel.setLayout(null);

			// The HTML wrapper lets the prompt break over several lines inside its 310x60 bounds.
			m_serviceJLabel = new JLabel("<HTML>" + (String)m_hmScreenLabels.get("ServiceLabel") + "</HTML>");
			m_serviceJLabel.setBounds(40,5,310,60);
			m_serviceJLabel.setFont(ConstantClass.T3FONT);
			m_mainJPanel.add(m_serviceJLabel);

			JPanel pnl = new JPanel();
			pnl.setLayout(new BoxLayout(pnl,BoxLayout.X_AXIS));
			pnl.setBounds(0,65,346,40);



			pnl.setBorder(new EtchedBorder());

			m_yesJButton = new JButton((String) m_hmScreenLabels.get("YesButton"));
			m_yesJButton.setBounds(0,90,70,25);
			m_yesJButton.setFont(ConstantClass.T3FONT);
			m_yesJButton.setActionCommand("yes");      
			m_yesJButton.addActionListener(new DeleteSCAListener(m_parentJDialog, this, m_selectedSCA));
			// BoxLayout places the buttons inside pnl, so it decides their positions. Glue before,
			// between and after them shares the spare width, so the pair sits centered.
			pnl.add(Box.createGlue());
			pnl.add(m_yesJButton);
			pnl.add(Box.createGlue());

			m_noJButton = new JButton((String) m_hmScreenLabels.get("NoButton"));
			m_noJButton.setBounds(20,100,80,25);
			m_noJButton.setFont(ConstantClass.T3FONT);
			m_noJButton.setActionCommand("no");
			pnl.add(m_noJButton);
			pnl.add(Box.createGlue());

			m_noJButton.addActionListener(
					new ActionListener()
					{
						public void actionPerformed(ActionEvent e)
						{
							// No hides the dialog without disposing it.
							setVisible(false);
						}
					}
			);

			m_mainJPanel.add(pnl);

			getContentPane().add( m_mainJPanel);

			// for invoking escape for close

			KeyStroke escape = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false);
			/* an action that hides the dialog */
			Action escapeAction = new AbstractAction()
			{				
				public void actionPerformed(ActionEvent e)
				{
					setVisible(false);
				}
			};
			// WHEN_IN_FOCUSED_WINDOW makes Escape work whichever child has focus.
			getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escape, "ESCAPE");
			getRootPane().getActionMap().put("ESCAPE",escapeAction);

			/* Enter key binding */  
			KeyStroke enter = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false);
			getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(enter, "ENTER"); 				    
		} 

	}

	public void start()
	{
	setSize(350,135);
	setModal(true);
	setResizable(false);
	Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
	// Centers from the size just set, using integer division. On a 1920x1080 screen, x =
	// (1920-350)/2 = 785 and y = (1080-135)/2 = 472.
	setLocation((dimension.width - getSize().width) / 2, (dimension.height - getSize().height) / 2);
	// Because the dialog was made modal first, this call blocks the caller until the dialog is
	// hidden.
	show();
	}

}
