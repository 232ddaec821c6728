package com.weldazo.commonlib;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Provides a shared factory for creating UnsolicEventHandler instances
 * according to the event name
 */
public class UnsolicEventHandlerFactory {
    private static UnsolicEventHandlerFactory factory = null;

    /**
     * Returns the instance of the class
     * 
     * @return the instance of the class
     */
    public static UnsolicEventHandlerFactory getFactory() {
        // Created lazily on first call, without locking.
        if (factory == null) {
            factory = new UnsolicEventHandlerFactory();
        }
        return factory;
    }

    /**
     * Creates an instance of the UnsolicEventHandler according to input
     * 
     * @param eventName
     *            name of the event whose handler is created
     * @return an instance of UnsolicEventHandler
     * @throws ClassNotFoundException
     *             no handler available
     * @throws FileNotFoundException
     *             event handler path mapping file not found
     * @throws IOException
     *             error while reading the event handler path mapping
     */
    public EventHandler getEventHandler(String eventName)
            throws ClassNotFoundException, FileNotFoundException, IOException {
        // Failures are rethrown as bare codes with the cause dropped. Class lookup, instantiation
        // and access errors become ClassNotFoundException "MMI_9002". A missing mapping file gives
        // "MMI_9001", and other read errors give "MMI_9005". FileNotFoundException must be caught
        // before its superclass IOException.
        try {
            EventHandlerPathMapping eventMapping = new EventHandlerPathMapping();
            String filePath = eventMapping.read(eventName);
            // The mapped path is used as a raw prefix, so it must end with a dot: "a.b." plus
            // "Foo" gives "a.b.FooEventHandler". The class needs an accessible no-arg constructor.
            // A class that is not an EventHandler fails the cast with an uncaught
            // ClassCastException.
            String m_strClassName = filePath + eventName + "EventHandler";
            System.out.println("UnsolicEventHandler filepath---------"
                    + m_strClassName);
            EventHandler m_eventHandler = (EventHandler) Class.forName(
                    m_strClassName).newInstance();
            return m_eventHandler;
        } catch (ClassNotFoundException ce) {
            throw new ClassNotFoundException("MMI_9002");
        } catch (InstantiationException ie) {
            throw new ClassNotFoundException("MMI_9002");
        } catch (IllegalAccessException ie) {
            throw new ClassNotFoundException("MMI_9002");
        } catch (FileNotFoundException fe) {
            throw new FileNotFoundException("MMI_9001");
        } catch (IOException io) {
            throw new IOException("MMI_9005");
        }
    }
}
