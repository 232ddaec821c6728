/*
 * Keeps the APN controls of the shared AutoConnectScreen consistent with either a check box's
 * state (item events) or a combo box choice (action events). Both handlers work on one screen
 * instance captured at construction. Deselecting, or choosing index 0, disables and clears the APN
 * label, list and radio buttons. Selecting, or choosing index 1 or 2, re-enables the radio buttons
 * with the auto option chosen.
 */
package com.weldazo.cnm.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class APNCheckBoxListener implements ItemListener ,ActionListener
{

	/**
	 * Captured once in the constructor; every later event acts on this same screen instance.
	 */
	private AutoConnectScreen m_autoConnectScreen; 

	public APNCheckBoxListener()
	{
		m_autoConnectScreen=AutoConnectScreen.getAutoConnectScreenInstance();
	
	
	}

public void itemStateChanged( ItemEvent  e)
{
	int state =   e.getStateChange();
System.out.println("index "+m_autoConnectScreen.getJComboBox1().getSelectedIndex());
	// On deselect, both radio buttons are cleared before being disabled, so a disabled button
	// never shows as chosen.
	if(state == ItemEvent.DESELECTED)
	{
		
		
		
		m_autoConnectScreen.getSelectAPNLabel().setEnabled(false);
		m_autoConnectScreen.getJComboBox().setEnabled(false);
		m_autoConnectScreen.getAutoAPNRadioButton().setSelected(false);
		m_autoConnectScreen.getManualAPNRadioButton().setSelected(false);
		m_autoConnectScreen.getAutoAPNRadioButton().setEnabled(false);
		m_autoConnectScreen.getManualAPNRadioButton().setEnabled(false);
	}
	else if(state ==ItemEvent.SELECTED)
	{
		// On select, the APN list keeps its current enabled state; only the radio buttons and
		// label come back, with auto preselected.
		m_autoConnectScreen.getAutoAPNRadioButton().setEnabled(true);
		m_autoConnectScreen.getManualAPNRadioButton().setEnabled(true);
		m_autoConnectScreen.getAutoAPNRadioButton().setSelected(true);
		m_autoConnectScreen.getSelectAPNLabel().setEnabled(true);
		

	}

}


public void actionPerformed(ActionEvent arg0)
{
		// Stays 0 when the second combo box is absent, which then takes the same disabling path as
		// index 0.
		int iIndex=0;
		if(m_autoConnectScreen.getM_OkButton()!=null && m_autoConnectScreen.getM_applyButton()!=null)
		{
		// Any change of choice disables Ok and enables Apply, but only when both buttons exist.
		m_autoConnectScreen.getM_OkButton().setEnabled(false);
		m_autoConnectScreen.getM_applyButton().setEnabled(true);
		}
		if(m_autoConnectScreen.getJComboBox1()!=null)
		{
			iIndex=m_autoConnectScreen.getJComboBox1().getSelectedIndex();
		}
		
		if(iIndex==0)
		{
			if(m_autoConnectScreen.getSelectAPNLabel()!=null)
			{
				m_autoConnectScreen.getSelectAPNLabel().setEnabled(false);
			}
			if(m_autoConnectScreen.getJComboBox()!=null)
			{
				m_autoConnectScreen.getJComboBox().setEnabled(false);
			}	
			if(m_autoConnectScreen.getAutoAPNRadioButton()!=null)
			{
				m_autoConnectScreen.getAutoAPNRadioButton().setSelected(false);
			}
			if(m_autoConnectScreen.getManualAPNRadioButton()!=null)
			{
				m_autoConnectScreen.getManualAPNRadioButton().setSelected(false);
			}
			if(m_autoConnectScreen.getAutoAPNRadioButton()!=null)
			{
				m_autoConnectScreen.getAutoAPNRadioButton().setEnabled(false);
			}
			if(m_autoConnectScreen.getManualAPNRadioButton()!=null)
			{
				m_autoConnectScreen.getManualAPNRadioButton().setEnabled(false);
			}
				
		}
		else if(iIndex==1||iIndex==2)
		{
			if(m_autoConnectScreen.getManualAPNRadioButton()!=null)
			{
				m_autoConnectScreen.getManualAPNRadioButton().setEnabled(true);
				m_autoConnectScreen.getManualAPNRadioButton().setSelected(false);
			}
			if( m_autoConnectScreen.getAutoAPNRadioButton()!=null)
			{
				m_autoConnectScreen.getAutoAPNRadioButton().setEnabled(true);
				m_autoConnectScreen.getAutoAPNRadioButton().setSelected(true);
					if(m_autoConnectScreen.getJComboBox()!=null)
					{
					// With the auto option chosen, the manual APN list is kept disabled.
					m_autoConnectScreen.getJComboBox().setEnabled(false);
					}
			}
			if(m_autoConnectScreen.getSelectAPNLabel()!=null)
				{
					m_autoConnectScreen.getSelectAPNLabel().setEnabled(true);
				}
		}
		
}
}
