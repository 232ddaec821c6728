/*
 * Holds one address-book or call-log entry and builds it from one of several constructor shapes.
 * Every constructor except the no-argument one fills the list name_value with three entries: name,
 * number and book type. getName, getNumber, getBookType and getData read that list. The other
 * getters read separate fields, which the setters change without touching the list. Two
 * constructors also share a static counter to build a per-instance id, and one of them parses time
 * and duration text out of the name.
 */
package com.weldazo.contacts.bo;

import java.util.ArrayList;

/**
 * This class is responsible for instantiating the values provided for each available Contacts. Data Transferable object for Contact Module
 */

public class Contact
{	
	/**
	 * getTelName returns this field, while getName reads name_value slot 0. setName changes only
	 * this field, so getName keeps its constructor value.
	 */
	private String m_strName = "";
	private String m_strEmail= "";
	private String m_strPhone1= "";
	private String m_strPhone2= "";
	private String m_strMobile= "";
	private String m_strRemarks= "";
	private String m_strBookType= "";
	/**
	 * The index defaults to "0" when a constructor does not supply one.
	 */
	private String m_strAddrType = "",m_strId = "",m_strIndex = "0";
	/**
	 * Static, so the count is shared by every Contact. Only the five- and nine-argument
	 * constructors increment it before building m_strId.
	 */
	private static int m_nstCount=0;
	private String m_strDuration = "",m_strCallType = "";
        private String m_strTime="";
        
        /**
         * Slots are 0 = name, 1 = number, 2 = book type. With the default constructor the list
         * stays empty, so getName, getNumber, getBookType and getData throw
         * IndexOutOfBoundsException.
         */
        ArrayList<String> name_value = new ArrayList<String>();

	/** Default Constructor */
	public Contact ()
	{
	
	}

	/** Constructor
		@param <code> contactname </code>
		@param <code> contactnumber </code> */
	public Contact(String contactname,String contactnumber)
	{
                // Only name_value and the address type are set here. m_strName, m_strPhone1 and
                // m_strBookType stay "", so inSim returns false even though getBookType returns
                // "SM". contactnumber must be non-null because startsWith is called on it.
                name_value.clear();
		name_value.add(contactname);
		name_value.add(contactnumber);
		name_value.add("SM");
		
		// A leading "+" selects "145", for example "+4471" gives "145", while "0171" gives "129".
		if(contactnumber.startsWith("+"))
		{
			m_strAddrType = "145";
		}
		else
		{
			m_strAddrType = "129";
		}
	}
	
	/**
	 * Constructor with name, number and storage type
	 * @param m_strName
	 * @param m_strPhone1
	 * @param m_strBookType
	 */
	public Contact(String m_strName,String m_strPhone1,String m_strBookType)
	{
            name_value.clear();
		name_value.add(m_strName);
		name_value.add(m_strPhone1);
		name_value.add(m_strBookType);
		this.m_strName = m_strName;
		this.m_strPhone1 = m_strPhone1;
		this.m_strBookType = m_strBookType;
		
		// With a null number the address type is left as "".
		if(m_strPhone1!=null)
		{
		if(m_strPhone1.startsWith("+"))
		{
			m_strAddrType = "145";
		}
		else
		{
			m_strAddrType = "129";
		}
                }
	}
	/**
	 * Call-log form that stores only call type and time beside the list. m_strName, m_strPhone1
	 * and the address type stay "", so getTelName returns "".
	 */
	public Contact(String terametername, String phonenumber,
        String calltype, String time){
      name_value.clear();
      name_value.add(terametername);
      name_value.add(phonenumber);
      name_value.add("SM");

     this.m_strCallType = calltype;
     this.m_strTime = time;
 } 
	/**
	 * Copies every field of pContact. pContact must have a filled name_value, because its getName
	 * and getNumber are read into slots 0 and 1.
	 */
	public Contact (Contact pContact) 
	{
          name_value.clear();
          name_value.add(pContact.getName());
          name_value.add(pContact.getNumber());
          // Slot 2 of the copy receives the source's address type, so getBookType on the copy
          // returns that value.
          name_value.add(pContact.getAddrType());
		this.m_strEmail = pContact.m_strEmail;
		this.m_strPhone2 = pContact.m_strPhone2;
		this.m_strMobile = pContact.m_strMobile;
		this.m_strRemarks = pContact.m_strRemarks;
		this.m_strBookType = pContact.m_strBookType;
		this.m_strId = pContact.m_strId;
		this.m_strIndex = pContact.m_strIndex;
		this.m_strAddrType = pContact.m_strAddrType;
		this.m_strName = pContact.m_strName;
		this.m_strPhone1 = pContact.m_strPhone1;
		this.m_strTime = pContact.m_strTime;
		this.m_strDuration = pContact.m_strDuration;
		this.m_strCallType = pContact.m_strCallType;
	}
	
	/**
	 * Takes time and duration from the name text. For the name "Bob Time: 10:05 Duration: 30",
	 * time is the text between "Time:" and the character before "Duration:", which trims to
	 * "10:05", and duration is everything after "Duration:", which trims to "30". If "Duration:"
	 * comes before "Time:", the end index falls below the start and substring throws
	 * StringIndexOutOfBoundsException.
	 */
	public Contact(String pIndex, String pNumber, String Slotindex, String pName,String BookType) 
	{
            name_value.clear();
		name_value.add(pName);
		name_value.add(pNumber);
		name_value.add(BookType);
		this.m_strName  = pName;
		this.m_strPhone1 = pNumber;
		this.m_strIndex = pIndex;
		this.m_strAddrType = Slotindex;
		this.m_strBookType = BookType;
		// The id is the book type followed by the new shared count, so book type "SM" with the
		// counter moving to 3 gives "SM3".
		this.m_nstCount++;
		this.m_strId = m_strBookType+String.valueOf(m_nstCount);
		
		// The name may carry "Time:" and "Duration:" parts
		int m_timeIndex  = this.m_strName.indexOf("Time:");
		int m_durationIndex =  this.m_strName.indexOf("Duration:");
		if(m_timeIndex>=0){
                if(m_durationIndex >=0){
                    m_strTime = this.m_strName.substring((m_timeIndex+5),(m_durationIndex-1)).trim();
                   
                }else{
                   m_strTime = this.m_strName.substring((m_timeIndex+5)).trim();
                    
                }
            }
            else{
                m_strTime="";}
		if(m_durationIndex>=0){
		m_strDuration = this.m_strName.substring(m_durationIndex+9).trim();}
		else{
                m_strDuration = "";}
	}

	/**
	 * A non-empty pAddrType is used as given. Otherwise the type is derived from pPhone1's leading
	 * "+", which then requires pPhone1 to be non-null.
	 */
	public Contact(	String pName, String pEmail, String pPhone1, String pPhone2, 	String pBookType, String pMobile, String pRemarks, String pIndex, String pAddrType )
	{
            name_value.clear();
                name_value.add(pName);
		name_value.add(pPhone1);
		name_value.add(pBookType);
		this.m_strName = pName;
		this.m_strPhone1 = pPhone1;
		this.m_strEmail = pEmail;
		this.m_strPhone2 = pPhone2;
		this.m_strMobile = pMobile;
		this.m_strRemarks = pRemarks;
		this.m_strBookType = pBookType;
		this.m_nstCount++;
		this.m_strId = m_strBookType+String.valueOf(m_nstCount);
		this.m_strIndex = pIndex;
		if(pAddrType==null || pAddrType.equals(""))
		{
			if(pPhone1.startsWith("+"))
			{
				this.m_strAddrType = "145";
			}
			else
			{
				this.m_strAddrType = "129";
			}
		}
		else
		{
			this.m_strAddrType = pAddrType;
		}

	}

	public String getName ()
	{
		return name_value.get(0);
	}//end of getName

	public String getNumber ()
	{
            return name_value.get(1);
	}//end of getNumber

	public String getEmail ()
	{
		return m_strEmail;
	}//end of getEmail

	public String getPhone1 ()
	{
		return m_strPhone1;
	}//end of getPhone1
	/**
	 * Changes only m_strPhone1, so getNumber still returns the number given at construction. The
	 * new value is also printed to standard output.
	 */
	public void setPhone1(String pNumber)
	{
		this.m_strPhone1  = pNumber; 
		System.out.println("Contact.setPhone1()"+pNumber);
	}
	public String getPhone2 ()
	{
		return m_strPhone2;
	}//end of getPhone2

	public String getMobile ()
	{
		return m_strMobile;
	}//end of getMobile

	public String getRemark ()
	{
		return m_strRemarks;
	}//end of getRemark

	/**
	 * Reads name_value slot 2, whereas inSim, inUT, inAll, setToSim and setToUT work on
	 * m_strBookType. The two can differ after a setter or after the copy constructor.
	 */
	public String getBookType()
	{
		return name_value.get(2);
	}
	public String getIndex()
	{
		return m_strIndex;
	}
	public String getId()
	{
		return m_strId;
	}
	public void setIndex(String index)
	{
		m_strIndex = index;
	}

	public void setName(String name)
	{
		m_strName = name;
	}
		public String getAddrType()
	{
		return m_strAddrType;
	}
	public void setAddrType(String addrtype)
	{
		m_strAddrType = addrtype;
	}
	/**
	 * The comparison ignores case, so "sm" also counts as SIM.
	 */
	public boolean inSim()
	{
		if(m_strBookType.equalsIgnoreCase("SM"))
			return true;
		else
			return false;
	}
	/**
	 * Replaces the generated book-type-plus-count id.
	 */
	public void setId(String Id){
	
        this.m_strId = Id;
        }
	public boolean inUT()
	{
		if(m_strBookType.equalsIgnoreCase("ME"))
			return true;
		else
			return false;
	}
	public boolean inAll()
	{
		if(m_strBookType.equalsIgnoreCase("All"))
			return true;
		else
			return false;
	}
	public void setToSim()
	{
		m_strBookType = "SM";
	}
	public void setToUT()
	{
		m_strBookType = "ME";
	}
	public String getCallType()
	{
		return this.m_strCallType;
	}
	public String getTime()
	{
		return this.m_strTime;
	}
	/**
	 * n must be 0, 1 or 2. Any other value throws IndexOutOfBoundsException.
	 */
	public String getData(int n)
	{
		return name_value.get(n);
	}
        public String getDuration(){
	   return this.m_strDuration;
	}
         public String getTelName(){
	   return this.m_strName;
	}
         public void setM_strTime(String m_strTime1)
	{
		this.m_strTime = m_strTime1;		
	}
         public void setM_strDuration(String m_Strdu1)
	{
		this.m_strDuration = m_Strdu1;		
	}
}//end of Contact
