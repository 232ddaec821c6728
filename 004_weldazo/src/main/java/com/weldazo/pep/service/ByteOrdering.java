package com.weldazo.pep.service;

public class ByteOrdering {

	/**
	 * Writes the value big-endian into arrByte[start..end], with the lowest byte at end. For 258
	 * with start 0 and end 1, this gives arr[0]=1 and arr[1]=2.
	 */
	public void intToByteArr(int inputBigInt,byte[] arrByte,byte start, byte end)
	{

		byte SHIFTBIT=8;
		long divider=256;
		int q=inputBigInt;
		long rem;

		for(int i =end;i>=start;i--)
		{

			/* rem would be the last 8 bits of the number */
			rem= q%divider;
			arrByte[i]=(byte)rem;

			/*last 8 bits of the number is stored in the byte array */
			System.out.println("intToByteArr output is "+arrByte[i]);
            
			/* q would become the number by eliminating the last byte */
			q=q>>SHIFTBIT;

		}


	}

	/**
	 * Reads arrByte[start..end] big-endian as unsigned bytes. The int cast keeps only the low 32
	 * bits, so with up to eight bytes only the last four count.
	 */
	public int byteArrToInt(byte[] inArray, byte start, byte end)
	{
		byte SHIFTBIT=8;
		int resSum=0;
		long placeValue=0;

		int val;
		for(int i=end,count=0;i>=start;i--,count++)
		{

			placeValue=(long)java.lang.Math.pow(2,SHIFTBIT*count);

			// Turns the signed byte into 0..255, so -1 becomes 255.
			val = inArray[i]<0?256+inArray[i]:inArray[i];
            resSum=(int)(resSum+(val) * placeValue);
		}
		return resSum;
	}







	public void shortToByteArr(short inputBigInt,byte[] arrByte,byte start, byte end)
	{

		byte SHIFTBIT=8;
		long divider=256;
		short q=inputBigInt;
		long rem;

		for(int i =end;i>=start;i--)
		{

			/* rem would be the last 8 bits of the number */
			rem= q%divider;
			arrByte[i]=(byte)rem;

			/*last 8 bits of the number is stored in the byte array */
			System.out.println("shortToByteArr output is "+arrByte[i]);
            
			/* q would become the number by eliminating the last byte */
			q=(short)(q>>SHIFTBIT);

		}


	}

	/**
	 * Same as byteArrToInt, but the short cast keeps only the low 16 bits.
	 */
	public short byteArrToShort(byte[] inArray, byte start, byte end)
	{
		byte SHIFTBIT=8;
		short resSum=0;
		long placeValue=0;

		int val;
		for(int i=end,count=0;i>=start;i--,count++)
		{

			placeValue=(long)java.lang.Math.pow(2,SHIFTBIT*count);

			val = inArray[i]<0? 256 + inArray[i] : inArray[i];
            resSum=(short)(resSum+(val) * placeValue);
		}
		return resSum;
	}

	public static void main(String args[]){
		byte[] data= new byte[8];	
		data[0]=1;
		data[1]=0;
		data[2]=0;
		data[3]=0;
		data[4]=0;
		data[5]=0;
		data[6]=1;
		data[7]=0;
		
		
		ByteOrdering byteOrder= new ByteOrdering();
		
		
		// Only data[4..7] survive the int cast, so this prints 256, not 2^56 + 256.
		int s=byteOrder.byteArrToInt(data,(byte)0,(byte)7);		
		System.out.println("Val is ***"+s);
	}


}
