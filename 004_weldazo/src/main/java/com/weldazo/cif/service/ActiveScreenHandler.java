/*
 * Keeps the set of active alarms, one per error code. handleAlarm adds an alarm of type "1" when
 * its code is not yet held, and removes the held entry when an alarm of type "2" arrives for that
 * code. getDataVector copies the map's values into a vector for display. Both methods lock the
 * single instance, so a rebuild never sees a half-updated map.
 */
package com.weldazo.cif.service;

import com.weldazo.cif.bo.ActiveAlarm;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Description : This class is used to handle the active alarms.
 *
 */
public class ActiveScreenHandler
{
    private static ActiveScreenHandler m_objActiveScreenHandler = null;
    /**
     * Maps each error code to the first type "1" alarm seen for it, because a later type "1" alarm
     * with the same code does not replace it.
     */
    private Map m_hmpActiveAlarms = new HashMap();
    private Vector m_vectData = new Vector (4);
    private ActiveScreenHandler()
    {

    }

    public static ActiveScreenHandler getInstance()
    {
        if(m_objActiveScreenHandler == null)
        {
            m_objActiveScreenHandler = new ActiveScreenHandler();
        }
        return m_objActiveScreenHandler;

    }

    public synchronized void handleAlarm(ActiveAlarm alarm)
    {
        ActiveAlarm alarm1 = null;
        alarm.displayInfo();
        String strErrorCode = alarm.getErrorCode();
        String strAlarmType = alarm.getAlarmType();
        if(m_hmpActiveAlarms.containsKey(strErrorCode))
        {
                alarm1 = (ActiveAlarm)m_hmpActiveAlarms.get(strErrorCode);
                if(strAlarmType.equals("2"))//an alarm of type 2 that is already in the active alarm table is removed
                {
                    m_hmpActiveAlarms.remove(strErrorCode);
                }

        }
        else
        {
            // An alarm of any other type changes nothing, and a type "2" alarm for a code that is
            // not held is ignored.
            if(strAlarmType.equals("1"))
                    {
                        m_hmpActiveAlarms.put(strErrorCode, alarm);
                    }

        }


    }

    /**
     * Returns the same Vector on every call, cleared and refilled, so a caller still holding an
     * earlier result sees it change; element order follows HashMap iteration.
     */
    public synchronized Vector getDataVector()
    {
        m_vectData.clear();
        Iterator itrActiveErrors = m_hmpActiveAlarms.keySet().iterator();
        while(itrActiveErrors.hasNext())
        {
            m_vectData.add(m_hmpActiveAlarms.get(itrActiveErrors.next()));

        }
        return m_vectData;
    }
}
