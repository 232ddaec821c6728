/*
 * Serves terminal log operations by running named actions through ActionManager and reading their
 * results from the shared LogModel. Each method triggers an action and then reads the file names,
 * clear status or file content back from the model.
 */
package com.weldazo.log.service;

import com.weldazo.cif.service.CommandRegistry;
import com.weldazo.commonlib.ActionManager;
import com.weldazo.log.model.LogModel;

import java.util.List;

public class TerminalLogManager
{  
    private static TerminalLogManager m_objTerminalLogManager = null;
    
    private TerminalLogManager()
    {
       // Constructor for this class
    }
        
    public static TerminalLogManager getTerminalLogManager()
    {
        if ( m_objTerminalLogManager == null )
        {
            m_objTerminalLogManager = new TerminalLogManager();
        }
        
        return m_objTerminalLogManager;
    }
    
    public List<String> getLogFileNames()
    {
        // The action's boolean result is ignored; the list is whatever LogModel holds afterwards.
        ActionManager.getActionManager().performAction( "list_terminal_log_files" );
        return LogModel.getLogModel().getTerminalLogFileNames();
    }
    
    public boolean clearLogFile( String p_strLogFileToClear )
    {
        LogModel l_objLogModel = LogModel.getLogModel();
        
        // The selection is stored in the model before the action runs. The action's result is then
        // saved to the model as the clear status that is returned.
        l_objLogModel.setSelectedLogFile( p_strLogFileToClear );
        
        l_objLogModel.setClearLogStatus( ActionManager.getActionManager().performAction( "clear_terminal_log_file" ) );
            
        return l_objLogModel.getClearLogStatus();
    }
    
    public String getLogFileContent()
    {
        String l_strLogFileContent = null;
        boolean l_stbGetLogFileSuccessful = false;
        
        try
        {
            System.out.println( "TerminalLogManager.getLogFileContent() setting variable" );
            // The read-log command is registered only for this one action; the finally block
            // unregisters it even if the action throws.
            CommandRegistry.getCommandRegistry().registerTerminalReadLogCommand();
            l_stbGetLogFileSuccessful = ActionManager.getActionManager().performAction( "display_terminal_log_file" );
        }
        finally
        {
            System.out.println( "TerminalLogManager.getLogFileContent() unsetting variable" );
            CommandRegistry.getCommandRegistry().unregisterTerminalReadLogCommand();            
        }
        
        // Content is read only when the action reports success; otherwise null is returned.
        if ( l_stbGetLogFileSuccessful )
        {
            l_strLogFileContent = LogModel.getLogModel().getFileContent();
        }
        
        return l_strLogFileContent;
    }    
}
