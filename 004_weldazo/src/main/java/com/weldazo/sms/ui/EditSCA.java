/*
 * Modal dialog for changing the number of one SCA chosen in a ServiceCenterAddress dialog. The
 * constructor loads label texts and places a wrapped label beside a text field prefilled with the
 * SCA's current number. It wires the change button to an EditSCAListener, which is given the
 * parent, this dialog and the SCA. Cancel and Escape hide the dialog, and Enter clicks the change
 * button. Callers construct it, then call start() to size, center and show it modally.
 */
package com.weldazo.sms.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.sms.bo.SCA;
import com.weldazo.sms.event.EditSCAListener;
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
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class EditSCA extends JDialog
{

	private JPanel m_mainJPanel = new JPanel();
	private JButton m_changeJButton;
	private JLabel m_serviceJLabel;
	private JButton m_cancelJButton;
	/**
	 * The field is static, so all EditSCA instances share it. Each construction whose labels load
	 * replaces it with a new text field, and it stays null until the first one.
	 */
	public static JTextField m_editSCA=null;
	private ServiceCenterAddress m_parentJDialog;
	private SCA m_selectedSCA;

	private HashMap m_hmScreenLabels;
	private String m_strScreenFile="EditSCA";
	
	public EditSCA( ServiceCenterAddress parentJDialog, SCA selectedSCA )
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

			m_mainJPanel.setLayout(null);

			m_serviceJLabel = new JLabel("<HTML>" + (String) m_hmScreenLabels.get("ServiceLabel") + "</HTML>");		
			m_serviceJLabel.setFont(ConstantClass.T3FONT);
			m_mainJPanel.add(m_serviceJLabel);

			m_editSCA=new JTextField();	
			m_editSCA.setFont(ConstantClass.T3FONT);
			m_editSCA.setBorder(BorderFactory.createEtchedBorder());
			// Prefilled with the current number, so the user edits it rather than retyping it.
			m_editSCA.setText(m_selectedSCA.getNumber());
			m_mainJPanel.add(m_editSCA);

			JPanel pnl = new JPanel();
			pnl.setLayout(new BoxLayout(pnl,BoxLayout.X_AXIS));

			// Absolute bounds are needed because the main panel has a null layout. The label and
			// field share one row, with the field running from x=220 to 357.
			m_serviceJLabel.setBounds(10,16,180,30);
			m_editSCA.setBounds(220,22,137,22);
			pnl.setBounds(0,65,368,40);

			pnl.setBorder(new EtchedBorder());

			m_changeJButton = new JButton((String) m_hmScreenLabels.get("ChangeButton"));
			m_changeJButton.setFont(ConstantClass.T3FONT);
			m_changeJButton.setActionCommand("yes");      
			m_changeJButton.addActionListener(new EditSCAListener(m_parentJDialog,this,m_selectedSCA));
			// Glue on both sides of each button centers the pair in the row.
			pnl.add(Box.createGlue());
			pnl.add(m_changeJButton);
			pnl.add(Box.createGlue());

			m_cancelJButton = new JButton((String) m_hmScreenLabels.get("CancelButton"));
			m_cancelJButton.setBounds(220,120,80,25);
			m_cancelJButton.setFont(ConstantClass.T3FONT);
			m_cancelJButton.setActionCommand("yes");
			pnl.add(m_cancelJButton);
			pnl.add(Box.createGlue());

			m_cancelJButton.addActionListener(
					new ActionListener()
			{
				public void actionPerformed (ActionEvent e)
				{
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
			getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(escape, "ESCAPE");
			getRootPane().getActionMap().put("ESCAPE",escapeAction);

			/* Enter key binding */  
			KeyStroke enter = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false);
			getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(enter, "ENTER"); 			
			getRootPane().getActionMap().put("ENTER", new AbstractAction() {
				public void actionPerformed(ActionEvent av2) {
					// doClick runs the same listener as a mouse click, so Enter and the button
					// share one path.
					m_changeJButton.doClick();
				}
			});

		}
	}

	public void start()
	{
		
			setSize(370,135);
			setModal(true);
			setResizable(false);
			Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
			// Centers using integer division. On a 1366x768 screen, x = (1366-370)/2 = 498 and y =
			// (768-135)/2 = 316.
			setLocation((dimension.width - getSize().width) / 2, (dimension.height - getSize().height) / 2);
			show();
		

	}
}
