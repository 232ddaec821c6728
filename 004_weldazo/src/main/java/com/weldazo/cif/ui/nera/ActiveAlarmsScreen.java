/*
 * Opens the active-alarms dialog when the action fires and shows the message of whichever alarm
 * row the user selects. When the action fires, it reads the screen's labels, builds a one-column
 * table model over the handler's shared data vector, and shows the dialog. It also listens for row
 * selection in that dialog's table. init must run before any selection event, because valueChanged
 * uses the model and dialog that init assigns.
 */
package com.weldazo.cif.ui.nera;

import com.weldazo.cif.service.ActiveScreenHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.util.Collections;
import java.util.Map;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ActiveAlarmsScreen extends AbstractAction implements ListSelectionListener, ActionListener
{
   public AlarmTableModel m_objTblmodel;
   public ActiveScreenUI m_ActiveScreen;
   public ActiveScreenHandler m_ScrnHandler;

    public void init(ActionEvent aevt)
    {
        m_ScrnHandler = ActiveScreenHandler.getInstance();
        Map resourceMap = null;

        try
		{
			// If the resource file is missing, an empty map is used instead, so every later lookup
			// returns null and the fallback branches apply.
			resourceMap = ScreenResourceManager.getScreenElements("ActiveAlarmScreen");
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
			resourceMap = Collections.emptyMap();
		}

		if (resourceMap.isEmpty())
        {

        }

        // Only one column is built; its header comes from colAlarm and falls back to the screen
        // title.
        Vector colNames = new Vector(1);
        String colAlarm = (String) resourceMap.get("colAlarm");
        if (colAlarm != null)

        {
            colNames.add(colAlarm);
        }
        	else
        {

            colNames.add((String) resourceMap.get("title"));
        }

        m_objTblmodel = new AlarmTableModel(colNames);
        m_objTblmodel.setData(m_ScrnHandler.getDataVector());

        m_ActiveScreen = new ActiveScreenUI(m_objTblmodel, this);
        // The dialog is modal, so this call blocks until the dialog is disposed.
        m_ActiveScreen.setVisible(true);
    }
	
	public void valueChanged(ListSelectionEvent e) 
	{
        // The lowest selected index is used, and it is -1 when the selection becomes empty.
        int iRow = ((ListSelectionModel) e.getSource()).getMinSelectionIndex();
        // Nothing is selected any more
        if (iRow < 0)
            return;
        // The message comes from the model row and can be null, unlike the table cell, which shows
        // a default text.
        String strMsg = m_objTblmodel.getRowMessage(iRow);
        m_ActiveScreen.dispalyMessage(strMsg);  
    }

    public void actionPerformed(ActionEvent aevt)
    {
        init(aevt);
    }
}
