package com.weldazo.cnm.resource;

import com.weldazo.cnm.service.EffectiveDataRateManager;
import com.weldazo.resourcemgt.ResourceManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;

/**
 * This class will give the implementation for initializing and writing the
 * XTREAM properties values for XIXTREAM and streaming sessions.
 */
public class IXTREAMPropertyWriter {

    /**
     * ixtream file.
     */
    private File m_IXTREAMFile;

    /**
     * map for storing label values for ixtream properties.
     */
    private Map m_labelsMap = getIXTREAMPropertyElementsLabel();

    /**
     * download rate label.
     */
    private String m_strDownlinkRate = (String) m_labelsMap.get("downlinkRate");

    /**
     * upload rate label.
     */
    private String m_strUplinkRate = (String) m_labelsMap.get("uplinkRate");

    /**
     * time stamp label.
     */
    private String m_strTimeStamp = (String) m_labelsMap.get("timeStamp");

    /**
     * kb label.
     */
    private String m_strKB = (String) m_labelsMap.get("kb");

    /**
     * ixtream file name value.
     */
    private String m_strFileName = (String) m_labelsMap
            .get("fileName");

    /**
     * instance of ixtream writer class.
     */
    private static IXTREAMPropertyWriter s_propertyWriter = null;

    /**
     * TimeZone.
     */
    private TimeZone m_timeZone;

    /**
     * simpledateformat instance.
     */
    private SimpleDateFormat m_dateFormat;

    /**
     * For avoiding creation of instances of PropertyWriter from outside of the
     * class.
     */
    private IXTREAMPropertyWriter() {
    }

    /**
     * checks whether the instance already exists or not. if not then creates
     * one. It uses singleton pattern so thtat only one instance exists. Every
     * call the getInstance will return the same instance.
     * 
     * @return IXTREAMPropertyWriter instance.
     */
    public synchronized static IXTREAMPropertyWriter getInstance() {
        if (s_propertyWriter == null) {
            s_propertyWriter = new IXTREAMPropertyWriter();
        }
        return s_propertyWriter;
    }

    /**
     * Writes the default downlink and uplink rates and the time stamp into an
     * existing, writable file.
     * 
     * @throws Exception
     *             Exception occurred.
     */
    public void writeDefaultIXTREAMValues() throws Exception {
        m_IXTREAMFile = new File(m_strFileName);
        if ((m_IXTREAMFile.exists()) && (m_IXTREAMFile.canWrite())) {
            FileWriter fileWriter = new FileWriter(m_IXTREAMFile);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            try {
                bufferedWriter.write(m_strDownlinkRate + " = "
                        + (String) m_labelsMap.get("defaultValue") + "\n");
                bufferedWriter.write(m_strUplinkRate + " = "
                        + (String) m_labelsMap.get("defaultValue") + "\n");
                bufferedWriter.write(m_strTimeStamp + " = " + getSystemTime());
            } finally {
                bufferedWriter.close();
                fileWriter.close();
            }
        }
    }

    /**
     * Returns the current time formatted with a UTC suffix.
     * 
     * @return system time as String.
     */
    private String getSystemTime() {
        m_timeZone = TimeZone.getDefault();
        m_timeZone.setID("UTC");
        GregorianCalendar gregCal = new GregorianCalendar(m_timeZone);
        Date date = gregCal.getTime();
        date.setTime(date.getTime()
                - (m_timeZone.getRawOffset() + gregCal.get(Calendar.DST_OFFSET)));
        m_dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
        return m_dateFormat.format(date) + " UTC";
    }

    /**
     * this method will write the streaming property into the file.If file not
     * exists it will be created. otherwise the streaming property values will
     * be updates into the file coressponding to the property.
     */
    public void writeXSTREAMProperty() {
        m_IXTREAMFile = new File((String) m_labelsMap
                .get("fileName"));
        if ((m_IXTREAMFile.exists()) && (!m_IXTREAMFile.canWrite())) {
            try {
                updateXSTREAMPropertyFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                m_IXTREAMFile.createNewFile();
                updateXSTREAMPropertyFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * this function will help in updating the streaming properties to the
     * file.
     * 
     * @throws Exception
     *             Exception occurred.
     */
    private void updateXSTREAMPropertyFile() throws Exception {
        EffectiveDataRateManager effectiveDataRateManager = EffectiveDataRateManager
                .getInstance();
        FileWriter fileWriter = new FileWriter(m_IXTREAMFile);
        BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
        try {
            bufferedWriter.write(m_strDownlinkRate
                    + " = "
                    + effectiveDataRateManager.getEffectiveDataRate()
                            .getDataRateMap().get("DownlinkRate")

                    + " " + m_strKB + "\n");
            bufferedWriter.write(m_strUplinkRate
                    + " = "
                    + effectiveDataRateManager.getEffectiveDataRate()
                            .getDataRateMap().get("UplinkRate") + " " + m_strKB
                    + "\n");
            bufferedWriter.write(m_strTimeStamp + " = " + getSystemTime());
        } finally {
            bufferedWriter.close();
            fileWriter.close();
        }
    }

    /**
     * putting labels of the properties into a map.
     * 
     * @return Map Map of labels.
     */
    private Map<?, ?> getIXTREAMPropertyElementsLabel() {
        Map<String, String> mapObjects = new HashMap<String, String>();
        Properties properties = null;
        InputStream fis = null;
        try {
            String fileName = "com/weldazo/cnm/resource/IXTREAM.properties";
            properties = new Properties();
            fis = ResourceManager.getResourceManager().getResourceStream(fileName);
            if (fis == null) {
                fis = new FileInputStream(fileName);
            }
            properties.load(fis);
            fis.close();
            Iterator iterator = properties.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry mapEntry = (Map.Entry) iterator.next();
                mapObjects.put((String) mapEntry.getKey(), (String) mapEntry
                        .getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }
            }
        }
        return mapObjects;
    }

    /**
     * This function will test the fuctionality of the XTREAM property Writer
     * class.
     * 
     * @param args
     *            arguments from command line.
     */
    public static void main(String[] args) {
        IXTREAMPropertyWriter aPropertyWriter = IXTREAMPropertyWriter
                .getInstance();

    }
}
