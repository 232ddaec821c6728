/*
 * Supplies the model for a four-column credentials table whose headers come from the APNScreen
 * resources. The constructor loads the labels, copies them into the column-name array, and then
 * calls init to install one blank starting row. Column 3 reports Boolean, so the table shows the
 * delete flag as a check box.
 */
package com.weldazo.cnm.ui;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.resourcemgt.ScreenResourceManager;

import java.io.FileNotFoundException;
import java.util.Map;

import javax.swing.table.DefaultTableModel;

public class APNTableModel extends DefaultTableModel {

    private Map m_apnLabel;

    private String m_strUsername;

    private String m_strPassword;

    private String m_strConfirmPassword;

    private String m_strDeleteCheckBox;

    /**
     * Built during field initialization, before the constructor body runs, so all four entries
     * start as null. The constructor overwrites them with the loaded labels; if the resource file
     * is missing they stay null.
     */
    private String[] columnNames = { m_strUsername, m_strPassword, m_strConfirmPassword, m_strDeleteCheckBox };

    /**
     * One starting row with empty user name, password and confirmation, plus a delete flag of
     * false ("False" parses as false because case is ignored).
     */
    Object[][] data = { { "", "", "", new Boolean("False") } };

    public APNTableModel() {
        try {
            ScreenResourceManager resourceManager = new ScreenResourceManager();
            m_apnLabel = resourceManager.getScreenElements("APNScreen");
            m_strUsername = m_apnLabel.get("UserName").toString();
            m_strPassword = m_apnLabel.get("PassWord").toString();
            m_strConfirmPassword = m_apnLabel.get("confirm_password").toString();
            m_strDeleteCheckBox = m_apnLabel.get("delete_checkbox").toString();
            System.out.println("----------------------------- >>>>>>>>>>>> User name :: " + m_strUsername);
            columnNames[0] = m_strUsername;
            columnNames[1] = m_strPassword;
            columnNames[2] = m_strConfirmPassword;
            columnNames[3] = m_strDeleteCheckBox;

        }
        catch (FileNotFoundException fnf) {
            // A missing resource file shows a message by key instead of loading labels; init still
            // runs afterwards, so the table gets null headers.
            MessageHandler.getMessageHandler();
            MessageHandler.displayMessage("MMI_9001");
        }
        init();
    }

    public void init() {
        // Replaces the model's rows and headers with the two field arrays; DefaultTableModel
        // copies them into vectors, so later edits to the arrays reach the table only if init runs
        // again.
        this.setDataVector(data, columnNames);
    }

    @Override
    public Class getColumnClass(int column) {
        // Column 3 reports Boolean so JTable renders and edits it as a check box; other columns
        // get DefaultTableModel's answer, which is Object.
        switch (column) {

        case 3: {
            return Boolean.class;
        }
        default: {
            return super.getColumnClass(column);
        }

        }
    }

}
