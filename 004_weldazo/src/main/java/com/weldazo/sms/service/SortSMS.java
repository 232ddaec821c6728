/*
 * Turns the first two hex digits of a string into a sign followed by two hex digits.
 */
package com.weldazo.sms.service;

public class SortSMS {


	/**
	 * A first digit of 8 to F gives "-" and loses its high bit; 0 to 7 gives "+". For example,
	 * "23" gives "+23" and "8A" gives "-0a". Fewer than two characters or a non-hex digit throws.
	 */
	public String StringToGMTTimezone(String prot_Addr){
		String first_Swaped;
		String second_Swaped;
		String sInv;
		
		String s1 = prot_Addr;
		System.out.println("String is:- "+s1);
		String x,d;
		 long first =  Long.parseLong(s1.substring(0, 1), 16);
		 x=Long.toBinaryString(first);
		 // the leading bit of the first digit carries the sign
		 if(x.length()<4)
		  {
			 d="+";
			 int padding = 4-(x.length());
			 for (int i = 0; i < padding; i++) {
	             x="0"+x;
	        }
		  }
		 else
			 d="-";
		 first_Swaped=Integer.toHexString(Integer.parseInt(x.substring(1), 2));
		 long second=Long.parseLong(s1.substring(1,2),16);
		 x=Long.toBinaryString(second);
		 if(x.length()<4)
		  {
			 int padding = 4-(x.length());
			 for (int i = 0; i < padding; i++) {
	             x="0"+x;
			 }
		  }
		 second_Swaped = Integer.toHexString(Integer.parseInt(x, 2));
		 sInv=d+first_Swaped+second_Swaped;
		 return sInv;
			 
		 
		
	}

	public static void main(String[] args) {
		
		
	
	}
}
