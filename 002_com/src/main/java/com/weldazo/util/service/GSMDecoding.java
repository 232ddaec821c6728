package com.weldazo.util.service;

/**
 * Decoders for SIM data: packed 7-bit GSM text, digit-swapped telephone numbers and
 * length-prefixed APN labels.
 */
public class GSMDecoding {

    HexToString hex = new HexToString();
    
	public byte[] convertToBytes(String strHex) {
    	// Two hex digits make one byte, e.g. "C834" gives {0xC8, 0x34}. An odd final digit is
    	// ignored, and non-hex digits throw NumberFormatException.
    	byte[] data = new byte[strHex.length()/2];
    	for(int n=0; n<strHex.length()/2; n++)	{ 
    		String str = strHex.substring(n*2,n*2+2);
    		data[n] = (byte) (0xFF & Integer.parseInt(str, 16));
    	}    	
	    return data;    	
    }
    /**
     * Decodes a GSM string into a browser standard string
     * @param response byte array containing GSM string
     * @return browser standard string.
     */
    public static String decodeText(byte[] response) {
		// Unpacks 7-bit characters packed into bytes. For example, {0xC8, 0x34} decodes as 0xC8 &
		// 0x7F = 72 'H', carry 1, then ((0x34 << 1) | 1) & 0x7F = 105 'i', giving "Hi".
		int nByteBefore = 0;
		String strMsg = new String("");

		int x, y, nBitShift;

		//Add a byte at the start of the payload of 0x00
		byte[] byData = new byte[response.length + 1];
		// byData[0] stays 0 and is never read, so index n always maps to response[n - 1].
		for (int n = 1; n < byData.length; n++) {
			byData[n] = response[n - 1];
		}

		for (int n = 1; n < byData.length; n++) {
			x = 0xFF & ((int) byData[n]);
			// The shift cycles 0 to 6, restarting at 0 with every eighth byte.
			nBitShift = (n-1) % 7;
			y = x;
			y <<= nBitShift;
			y |= nByteBefore;
			y &= 0x7F;
			strMsg += convertGSM2Unicode(y);

			//fix padding bits if 6 bit left shift has occured
			if (nBitShift == 6) {
				// After a shift of 6, the top seven bits of the byte form a whole extra character,
				// so 7 bytes yield 8 characters. A zero there is treated as padding and is not
				// emitted as '@'.
				nBitShift = 1;
				y = x;
				y >>>= nBitShift;
				y &= 0x7F;   //if y = 00 empty case.
				if(y!=0x00) {
					strMsg += convertGSM2Unicode(y);
				}
				nByteBefore = 0;
			} else {
				// The bits not yet used carry into the next character as its low bits.
				nByteBefore = x;
				nBitShift = 7 - nBitShift;
				nByteBefore >>>= nBitShift;
				nByteBefore &= 0xFF;
			}
		}
		return strMsg;
	}

    /** convertGSM2Unicode ****************************************************
     *                                                                       *
     *   PURPOSE converts characters from GSM to Unicode                       *
     *                                                                       *
     *   PRE  'nGSMChar' char in GSM charset                                     *
     *   PARAM 'nGSMChar' GSM character                                        *
     *   POST return the char in Unicode                                     *
     *   RETURN char in Unicode                                          *
     *                                                                       *
     ************************************************************************/

    public static char convertGSM2Unicode(int nGSMChar) {

        // Letters and digits keep their ASCII codes, and any unlisted code becomes a space.
        // decodeText masks to 0x7F, so the extension cases below are reached only by callers that
        // pass the ORed value.
        char chUnicodeChar; /* the character in unicode */

        // first use the ascii char codes like A-Z, a-z, 0-9
        if ((nGSMChar >= 65) && (nGSMChar <= 90))
            chUnicodeChar = (char) nGSMChar; // A-Z
        else if ((nGSMChar >= 97) && (nGSMChar <= 122))
            chUnicodeChar = (char) nGSMChar; // a-z
        else if ((nGSMChar >= 48) && (nGSMChar <= 57))
            chUnicodeChar = (char) nGSMChar; // 0-9
        else {

            // construct Unicode
            switch (nGSMChar) {

                case 0: chUnicodeChar = '@'; break;  // unicode is 0x0040
                case 1: chUnicodeChar = '\u00A3'; break;
                case 2: chUnicodeChar = '$'; break;
                case 3: chUnicodeChar = '\u00A5'; break;
                case 4: chUnicodeChar = '\u00E8'; break;
                case 5: chUnicodeChar = '\u00E9'; break;
                case 6: chUnicodeChar = '\u00F9'; break;
                case 7: chUnicodeChar = '\u00EC'; break;
                case 8: chUnicodeChar = '\u00F2'; break;
                case 9: chUnicodeChar = '\u00C7'; break;
                case 10: chUnicodeChar = '\n'; break;
                case 11: chUnicodeChar = '\u00D8'; break;
                case 12: chUnicodeChar = '\u00F8'; break;
                case 13: chUnicodeChar = '\r'; break;
                case 14: chUnicodeChar = '\u00C5'; break;
                case 15: chUnicodeChar = '\u00E5'; break;
                case 17: chUnicodeChar = '_'; break;
                case 28: chUnicodeChar = '\u00C6'; break;
                case 29: chUnicodeChar = '\u00E6'; break;
                case 30: chUnicodeChar = '\u00DF'; break;
                case 31: chUnicodeChar = '\u00C9'; break;
                case 32: chUnicodeChar = ' '; break;
                case 33: chUnicodeChar = '!'; break;
                case 34: chUnicodeChar = '"'; break;
                case 35: chUnicodeChar = '#'; break;
                case 37: chUnicodeChar = '%'; break;
                case 38: chUnicodeChar = '&'; break;
                case 39: chUnicodeChar = '\''; break;
                case 40: chUnicodeChar = '('; break;
                case 41: chUnicodeChar = ')'; break;
                case 42: chUnicodeChar = '*'; break;
                case 43: chUnicodeChar = '+'; break;
                case 44: chUnicodeChar = ','; break;
                case 45: chUnicodeChar = '-'; break;
                case 46: chUnicodeChar = '.'; break;
                case 47: chUnicodeChar = '/'; break;
                case 58: chUnicodeChar = ':'; break;
                case 59: chUnicodeChar = ';'; break;
                case 60: chUnicodeChar = '<'; break;
                case 61: chUnicodeChar = '='; break;
                case 62: chUnicodeChar = '>'; break;
                case 63: chUnicodeChar = '?'; break;
                case 91: chUnicodeChar = '\u00C4'; break;
                case 92: chUnicodeChar = '\u00D6'; break;
                case 93: chUnicodeChar = '\u00D1'; break;
                case 94: chUnicodeChar = '\u00DC'; break;
                case 95: chUnicodeChar = '\u00A7'; break;
                case 96: chUnicodeChar = '\u00BF'; break;
                case 123: chUnicodeChar = '\u00E4'; break;
                case 124: chUnicodeChar = '\u00F6'; break;
                case 125: chUnicodeChar = '\u00F1'; break;
                case 126: chUnicodeChar = '\u00FC'; break;
                case 127: chUnicodeChar = '\u00E0'; break;


                // Extended GSM Alphabet
                // The following characters are found in the extension table of the GSM 3.38 spec,
                // given here as the table value ORed with 0x1B00
                case 6976:
					// For example, 6976 = 0x1B00 | 0x40.
					chUnicodeChar = '|';
					break; //|
				case 6959:
					chUnicodeChar = '\\';
					break; //\
				case 6953:
					chUnicodeChar = '}';
					break; //}
				case 6952:
					chUnicodeChar = '{';
					break; //{
				case 6974:
					chUnicodeChar = ']';
					break; //]
				case 6972:
					chUnicodeChar = '[';
					break; //[
				case 6973:
					chUnicodeChar = '~';
					break; //~
				case 6932:
					chUnicodeChar = '^';
					break; //^

                default:
                    chUnicodeChar = ' ';
                    break; // just treat as a 'blank' when it shouldn't be there
            }
        }

        // return the converted character
        return (chUnicodeChar);
    }

	public String teledecoding(String x){
		
		String z="";
		// Cuts at the first uppercase 'F' and then swaps the two digits of each pair, e.g.
		// "2143F5" becomes "1234".
		int k=x.indexOf("F");
		if(k!=-1){
			x=x.substring(0,k);
		}
		int i=0;
		// consumes two digits per pass and swaps them
		while(i<x.length()){
			String y=x.substring(0,2);
			x=x.substring(2);
			String p=y.substring(1);
			String q=y.substring(0,1);
			String m=p+q;
			String l=m;
			z=z+l;
		}
			System.out.println("Value of Telephone is "+z);
			return z;
}
public String APNDecoding(String str){
	
	// Each label's length byte counts bytes, so two hex digits per byte. For example, "0241420143"
	// gives ".AB.C", and the leading dot is dropped to give "AB.C".
	String name = "";
    System.out.println("String is "+str);
	String finalvalue = "";
	String newstring = "";
	String count;
	int i = 0;
	// each label is prefixed by its length byte; labels are joined with '.'
	while(i < str.length()){
	count = str.substring(0,2);
	if(count.equalsIgnoreCase("FF")) break;
	str = str.substring(2);
	int counter = Integer.parseInt(count,16);
	newstring = str.substring(0,counter*2);
	finalvalue = hex.hexToString(newstring);
	str = str.substring(counter*2);
	name = name+"."+finalvalue;
	}
	if(name.length() > 0) name = name.substring(1);
	return name;
}
public static void main(String [] s){
	GSMDecoding gsm = new GSMDecoding();
	String str = gsm.APNDecoding("05545249414c065055424c4943044747534e044247414e08494e4d415253415403434f4dFFFFFFF");
	System.out.println("The value of hex format "+str);
}
}
