package com.weldazo.sms.bo;

/**
 * Used and total slot counts for three storage memories, numbered 1 to 3.
 */
public class MessageStorageInfo {


	 /**
 * @serial SMS Storage memory types - ME or SIM
 */
String m_strMem3;
	 /**
 * @serial SMS Storage memory types - ME or SIM
 */
String m_strMem2;
	 /**
 * @serial SMS Storage memory types - ME or SIM
 */
String m_strMem1;


	 /**
 * @serial Total memory locations in storage 3
 */
int m_nTotal3;
	 /**
 * @serial Used memory locations in storage 3
 */
int m_nUsed3;

	 /**
	  * @serial Total memory locations in storage 2
	  */
	 int m_nTotal2;

	 /**
	  * @serial Used memory locations in storage 2
	  */
	 int m_nUsed2;

	 /**
	  * @serial Total memory locations in storage 1
	  */
	 int m_nTotal1;

	 /**
	  * @serial Used memory locations in storage 1
	  */
	 int m_nUsed1;


	 /**
	  * Each memory name is an empty string and every count is 0.
	  */
	 public MessageStorageInfo()
	 {
		 m_strMem3 = "";
		 m_strMem2 = "";
		 m_strMem1 = "";

		 m_nTotal3 = 0 ;
		 m_nUsed3 = 0 ;
		 m_nTotal2 = 0 ;
		 m_nUsed2 = 0 ;
		 m_nTotal1 = 0 ;
		 m_nUsed1 = 0 ;
	 }
	 /**
	  * Arguments come grouped per memory as name, used, total, for memory 1, then 2, then 3. The
	  * fields are declared in the reverse order. Nothing checks that used stays within total.
	  */
	 public MessageStorageInfo( String m1, int u1, int t1, String m2, int u2, int t2, String m3, int u3, int t3 )
	 {
		 m_strMem1 = m1;
		 m_nUsed1 = u1;
		 m_nTotal1 = t1;

		 m_strMem2 = m2;
		 m_nUsed2 = u2;
		 m_nTotal2 = t2;

		 m_strMem3 = m3;
		 m_nUsed3 = u3;
		 m_nTotal3 = t3;
	 }

	 public String getMem1()
	 {
		 return m_strMem1;
	 }

	 public int getUsed1()
	 {
		 return m_nUsed1;
	 }

	 public int getTotal1()
	 {
		 return m_nTotal1;
	 }


	 public String getMem2()
	 {
		 return m_strMem2;
	 }

	 public int getUsed2()
	 {
		 return m_nUsed2;
	 }

	 public int getTotal2()
	 {
		 return m_nTotal2;
	 }


	 public String getMem3()
	 {
		 return m_strMem3;
	 }

	 public int getUsed3()
	 {
		 return m_nUsed3;
	 }

	 public int getTotal3()
	 {
		 return m_nTotal3;
	 }
}
