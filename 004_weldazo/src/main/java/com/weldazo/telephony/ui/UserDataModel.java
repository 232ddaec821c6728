/*
 * Read-only two-column Swing table model that lists a name and a telephone number for each
 * CNUMInfo in a supplied list. The constructor copies the list into an array once, so entries
 * added to or removed from the list later do not change the table. The column headers come from
 * the telNum screen resources.
 */
package com.weldazo.telephony.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.telephony.bo.CNUMInfo;

import java.io.FileNotFoundException;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.table.AbstractTableModel;

class UserDataModel extends AbstractTableModel
{
    Object[][] m_telNumData = null;
    int m_nUserCount;
    private Map m_screenLabelsHashMap;
    /**
     * Stays filled with nulls if the telNum resources fail to load, which gives blank headers.
     */
    private String[] columnNames = new String[2];

    /**
     * The list must be non-null, since size() is called on it, and each element must be a
     * CNUMInfo, or the cast fails.
     */
    public UserDataModel(List p_telNumList)
    {
         try
        {
            m_screenLabelsHashMap = ScreenResourceManager.getScreenElements("telNum");
        }
        catch(FileNotFoundException e)
        {
            MessageHandler.getMessageHandler();
            MessageHandler.displayMessage(e.getMessage());
        }
         catch(MissingResourceException e)
         {
            MessageHandler.getMessageHandler();
            MessageHandler.displayMessage(e.getMessage());
        }

        if(m_screenLabelsHashMap != null)
        {
            columnNames[0]=(String)m_screenLabelsHashMap.get("name");
            columnNames[1]=(String)m_screenLabelsHashMap.get("number");
        }

        m_nUserCount = p_telNumList.size();

        if(m_nUserCount != 0)
        {
            m_telNumData = new Object[m_nUserCount][2];

            for(int nRow = 0; nRow < m_nUserCount; nRow++)
            {
                CNUMInfo cnumInfo = (CNUMInfo)p_telNumList.get(nRow);

                // Column 0 holds getName and column 1 holds getTelNum; for a list of 3 entries the
                // array is 3x2, with rows 0 to 2.
                for(int nColumn = 0; nColumn <2; nColumn++)
                {
                    if(nColumn == 0)
                    {
                    m_telNumData[nRow][nColumn] = cnumInfo.getName();
                    }

                    if(nColumn == 1)
                    {
                        m_telNumData[nRow][nColumn] = cnumInfo.getTelNum();
                    }
                }
            }
        }
        else
        {
            // For an empty list a 5x2 array is allocated, but getRowCount reports 0, so no rows
            // are shown.
            m_telNumData = new Object[5][2];
        }
   }

    @Override
    public int getColumnCount() { return 2; }

    @Override
    public int getRowCount() { return m_nUserCount; }

    @Override
    public String getColumnName(int p_nCol) { return this.columnNames[p_nCol]; }

    @Override
    public Object getValueAt(int p_nRow, int p_nCol) { return m_telNumData[p_nRow][p_nCol]; }

    public boolean isCellEditable(int p_nRow, int p_nCol) { return false; }
  }
