/*
 * Builds event handlers by reflection from a lazily created shared factory. The class name is the
 * prefix from EventHandlerPathMapping.read joined to eventName and "EventHandler" with no
 * separator. For example, prefix "a.b." and "Foo" give a.b.FooEventHandler. Lookup and
 * instantiation failures are all rethrown as ClassNotFoundException with message MMI_9002.
 */
package com.weldazo.commonlib;

public class UnsolicEventHandlerFactory 
{
 
    private static UnsolicEventHandlerFactory factory=null;
    
    public static UnsolicEventHandlerFactory getFactory()
    {
       
         if(factory==null)
         {
            factory=new UnsolicEventHandlerFactory();
         }
        
        return factory;  
    } 
    
 
     /**
	 * @return an EventHandler corresponding to the registered Event.
	 */
    public EventHandler getEventHandler(String eventName) throws ClassNotFoundException
    {
    		EventHandler eventHandlerObj=null;
    		try
    		{
				String path=new EventHandlerPathMapping().read(eventName);
				// The prefix must carry its own trailing dot, since nothing is inserted between it
				// and the event name.
				String fullPath= path + eventName+"EventHandler";
				System.out.println("UnsolicEventHandler filepath---------"+ fullPath);   
				// Class.newInstance needs an accessible no-argument constructor; a class that is
				// not an EventHandler fails the cast with an uncaught ClassCastException.
				eventHandlerObj=(EventHandler)Class.forName(fullPath).newInstance(); 
				
			}
			catch(ClassNotFoundException e)
			{
			throw new ClassNotFoundException("MMI_9002");
			}
			catch(InstantiationException e)
			{
			throw new ClassNotFoundException("MMI_9002");
			}
			catch(IllegalAccessException e)
			{
			throw new ClassNotFoundException("MMI_9002");
			} 
        return eventHandlerObj;
    }
    
}
