/*
 * Handles the Help, Cancel, OK, Apply and IndoorOutdoor commands of a PUT indicator dialog, along
 * with its volume slider. OK and Apply collect the slider value and two enable flags and pass them
 * to the CIF manager for sending. A static flag, shared by every instance, blocks a repeat send
 * until the slider or the indoor/outdoor toggle changes. Each such change also re-enables Apply.
 */
package com.weldazo.cif.event;

import com.weldazo.cif.service.CIFManager;
import com.weldazo.cif.ui.PUTIndicator;
import com.weldazo.help.service.IMDHelpBroker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class PUTIndicatorListener implements ActionListener, ChangeListener
{
	
	/**
	 * Static, so every listener shares it. It is set true after a send and cleared by any slider
	 * change or IndoorOutdoor action, so pressing Apply and then OK with no change in between
	 * sends only once.
	 */
	public static boolean areCommandsSent = false;

	private PUTIndicator m_parent;

	/**
	 * This variable stores the slider value
	 */
	int sliderValue = 0;

	/**
	 * This static variable stores the compared slider value
	 */
	static int oldValue = 0;

	/**
	 * This variable stores the value is set or not
	 */
	static boolean valueIsSet = false;

	public JSlider m_volumeSlider;

	/**
	 * Help topic alias passed to the help broker for the Help command.
	 */
	private String m_smyAliasName = "PUTIndicatorHelpListener";
	
	public PUTIndicatorListener(PUTIndicator objParent)
	{
		m_parent = objParent;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		String outs = "";
		String ina = "";
		String data = "";
		if( (e.getActionCommand()).equalsIgnoreCase("Help"))
		{
			IMDHelpBroker.getIMDHelpBroker().displayHelpInMainWindow(m_smyAliasName);
		}

		if (((e.getActionCommand()).equalsIgnoreCase("Cancel")))
		{
			m_parent.s_JDialog.dispose();
		}
		else
		{
			// Params go in this order: slider value, outdoor flag, indoor flag, with each flag as
			// "1" or "0". For example, slider 2 with only indoor checked gives ["2", "0", "1"].
			if (((e.getActionCommand()).equalsIgnoreCase("OK")) || ((e.getActionCommand()).equalsIgnoreCase("Apply")))
			{
				ArrayList params = new ArrayList();
				
				params.add(m_parent.m_volumeSlider.getValue()+"");
				params.add(m_parent.m_outdoorEnable.isSelected() ? "1":"0");
				params.add(m_parent.m_indoorEnable.isSelected() ? "1":"0");
				
				if(!areCommandsSent)
				{
					CIFManager.getCIFManager().setCINDInputData(params);
					CIFManager.getCIFManager().sendCINDDetails();
					// The flag is set only after both calls return, so a send that throws leaves
					// it false and a later press tries again.
					areCommandsSent = true;
				}
				
				if ((e.getActionCommand()).equalsIgnoreCase("OK"))
				{
					m_parent.s_JDialog.dispose();
				}
				else if ((e.getActionCommand()).equalsIgnoreCase("Apply"))
				{
					m_parent.m_applyButton.setEnabled(false);
				}
			}
		}
		if ((e.getActionCommand()).equalsIgnoreCase("IndoorOutdoor"))
		{
			m_parent.m_applyButton.setEnabled(true);
			areCommandsSent = false;
		}
	}

	/**
	 * This method handles the state changed.
	 * 
	 * @param event --
	 *            Handle the state change event on slider bar.
	 */
	public void stateChanged(ChangeEvent event)
	{
		m_parent.m_applyButton.setEnabled(true);
		areCommandsSent = false;
		m_volumeSlider = (JSlider) event.getSource();

		// Acts only once the drag has ended, so intermediate positions are ignored, while Apply is
		// still re-enabled on every change above.
		if (!m_volumeSlider.getValueIsAdjusting())
		{
			sliderValue = m_volumeSlider.getValue();
			compareSliderValue(sliderValue);
		}
	}

	/**
	 * This method compares the slider values.
	 * 
	 * @param sliderValue --
	 *            during the slider bar movement.
	 */
	private void compareSliderValue(int sliderValue)
	{
		// Only a released value of 1 to 3 above oldValue, or 0 to 2 below it, updates oldValue.
		// For example, with oldValue 1 a release at 3 sets it to 3, while a release at 4 matches
		// no case and leaves it unchanged.
		if (sliderValue > oldValue)
		{
			switch (sliderValue)
			{
			case 1:
				oldValue = 1;
				m_volumeSlider.setValue(1);
				break;
			case 2:
				oldValue = 2;
				m_volumeSlider.setValue(2);
				break;
			case 3:
				oldValue = 3;
				m_volumeSlider.setValue(3);
				break;
			}
		}
		else if (sliderValue < oldValue)
		{
			switch (sliderValue)
			{
			case 0:
				oldValue = 0;
				m_volumeSlider.setValue(0);
				break;
			case 1:
				oldValue = 1;
				m_volumeSlider.setValue(1);
				break;
			case 2:
				oldValue = 2;
				m_volumeSlider.setValue(2);
				break;
			}
		}
		else if (sliderValue == oldValue)
		{
			m_volumeSlider.setValue(oldValue);
		}
		
	}
}
