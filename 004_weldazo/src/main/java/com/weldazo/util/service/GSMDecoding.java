package com.weldazo.util.service;

/**
 * 
 *  This is to handle GSM specific decodings
 */

public class GSMDecoding {
	HexToString hex = new HexToString();
	/**
	 * Turns hex text into bytes, two digits per byte, e.g. "41FF" gives 0x41 and 0xFF (-1 as a
	 * byte). An odd trailing digit is dropped, and non-hex text throws NumberFormatException.
	 */
	public byte[] convertToBytes(String telhex) {
		byte[] b = new byte[telhex.length() / 2];
		for (int i = 0; i < (telhex.length() / 2); i++) {   
		int x = Integer.parseInt( (telhex.substring(i*2, (2*i)+2)), 16);
		byte y = (byte)(x & 0xFF);
		b[i] = y;
		}
		return b;
	}


	/**
	 * Unpacks GSM 7-bit packed septets into text.
	 */

	public static String decodeText(byte[] gsm) {
	String output = new String("");
	byte cur = 0;
	int bitc = 0;
	// The copy sits one place to the right, so index i in the loop below reads input byte i-1.
	byte[] wrkgsm = new byte[gsm.length+1];
	for(int i=1; i<wrkgsm.length; i++)
	wrkgsm[i] = gsm[i-1];
	for(int i=1; i<wrkgsm.length; i++) {
			// Each septet is the carry from the previous byte plus the low bits of this one. bitc
			// counts the carried bits, from 0 to 6.
			byte cur2 = (byte)(cur | (byte)(((wrkgsm[i]&0xFF)<<bitc)&0x7F));
			output += convertGSM2Unicode(cur2&0x7F);
			bitc = (bitc+1)%7;
			// After every seventh byte, a whole extra septet sits in its top seven bits, so 7
			// bytes yield 8 characters. It is added only when non-zero, so zero fill at the end
			// does not become '@'.
			if (bitc==0) {
				if((((wrkgsm[i]&0xFF)>>>1)&0x7F) != 0) output += convertGSM2Unicode(((wrkgsm[i]&0xFF)>>>1)&0x7F);
				cur=0; }
				else cur = (byte)(((wrkgsm[i]&0xFF)>>>(8-bitc))&0xFF);
	}
			return output;
	}


	/**
	 * Letters and digits keep their ASCII codes. Other codes go through the table below, and any
	 * code not listed becomes a space.
	 */
	public static char convertGSM2Unicode(int gsm_char) {
	char res = ' ';
	if ((gsm_char >= 65) && (gsm_char <= 90)) {
		//A-Z
		res = (char)gsm_char;
	} else if ((gsm_char >= 97) && (gsm_char <= 122)) {
		//a-z
		res = (char)gsm_char;
	} else if ((gsm_char >= 48) && (gsm_char <= 57)) {
		//0-9
		res = (char)gsm_char;
	} else {
		switch(gsm_char)
			{
		// Codes above 127 are reached only when a caller passes them directly, because decodeText
		// masks every value to seven bits.
		case 6932: // 0x1B14:	// ^
					res = '^'; break;
		case 6952: // 0x1B28:	// {
					res = '{'; break;
		case 6953: // 0x1B29:	// }
					res = '}'; break;
		case 6959: // 0x1B2F:	// \
					res = '\\'; break;
		case 6972: // 0x1B3C:	// [
					res = '['; break;
		case 6973: // 0x1B3D:	// ~
					res = '~'; break;
		case 6974: // 0x1B3E:	// ]
					res = ']'; break;
		case 6976: // 0x1B40:	// |
					res = '|'; break;
		case 0:
					res = '@'; break;
		case 1:		// £
					res = (char)163; break;
		case 2:
					res = '$'; break;
		case 3:		// ¥
					res = (char)165; break;
		case 4:		// è
					res = (char)232; break;
		case 5:		// é
					res = (char)233; break;
		case 6:		// ù
					res = (char)249; break;
		case 7:		// ì
					res = (char)236; break;
		case 8:		// ò
					res = (char)242; break;
		case 9:		// Ç
					res = (char)199; break;
					    // L.F. - line feed
		case 10:	res = '\n'; break;
		case 11:	// Ø
					res = (char)216; break;
		case 12:	// ø
					res = (char)248; break;
					    // C.R. - carriage return
		case 13: 	res = '\r'; break;
		case 14:	// Å
					res = (char)197; break;
		case 15:	// å
					res = (char)229; break;
		case 17:	// _
					res = '_'; break;
		case 28:	// Æ
					res = (char)198; break;
		case 29:	// æ
					res = (char)230; break;
		case 30:	// ß
					res = (char)223; break;
		case 31:	// É
					res = (char)201; break;
		case 32:	// space
					res = ' '; break;
		case 33:	res = '!'; break;
		case 34:	res = '"'; break;
		case 35:	res = '#'; break;
		case 37:	res = '%'; break;
		case 38:	res = '&'; break;
		case 39:	res = (char)39; break;
		case 40:	res = '('; break;
		case 41:	res = ')'; break;
		case 42:	res = '*'; break;
		case 43:	res = '+'; break;
		case 44:	res = ','; break;
		case 45:	res = '-'; break;
		case 46:	res = '.'; break;
		case 47:	res = '/'; break;
		case 91:	// Ä
					res = (char)196; break;
		case 92:	// Ö
					res = (char)214; break;
		case 93:	// Ñ
					res = (char)209; break;
		case 94:	// Ü
					res = (char)220; break;
		case 95:	// §
					res = (char)167; break;
		case 96:	// ¿
					res = (char)191; break;
		case 123:	//123: ä
					res = (char)228; break;
					// 124: ö
		case 124:	res = (char)246; break;
					// 125: ñ
		case 125:	res = (char)241; break;
					// 126: ü
		case 126:	res = (char)252; break;
					// 127: à
		case 127:	res = (char)224; break;
		case 58:	res = ':'; break;
		case 59:	res = ';'; break;
		case 60:	res = '<'; break;
		case 61:	res = '='; break;
		case 62:	res = '>'; break;
		case 63:	res = '?'; break;
		default:	res = ' '; break;
		}	
	}
		return res;
	}









	/**
	 * Swaps the two digits of each pair and stops at the first "F", e.g. "2143F5" gives "1234". An
	 * odd number of digits before the F throws StringIndexOutOfBoundsException.
	 */
	public String teledecoding(String content) {

		String tele = "";
		int t = 0;
		// Need to remove F chr
		String str = content;

		int s = str.indexOf("F");
		if(s != -1) {
			str = content.substring(0, s);
		}

		while(t < str.length()) {
			String digitPair = str.substring(0, 2);
			str = str.substring(2);

			String secondDigit = digitPair.substring(1);
			String firstDigit = digitPair.substring(0, 1);
			String swappedPair = secondDigit + firstDigit;
			tele = tele + swappedPair;
		}
		System.out.println("Value of Telephone is " + tele);
		return tele;

	}



	/**
	 * Reads labels, each prefixed by a one-byte hex length, and joins them with dots; e.g. a
	 * length "03" takes the next six hex digits as one label. The loop ends once the input is
	 * used up or "FF" padding is reached. A length larger than the remaining text throws.
	 */
	public String APNDecoding(String ipstring) {

		String apn = "";
		int i = 0;
		System.out.println("String is " +  ipstring);
		String labelHex = "";
		while (i < ipstring.length()) {
			String lengthHex = ipstring.substring(0,2);
			if (lengthHex.equalsIgnoreCase("FF")) break;
			String InputChar = ipstring.substring(2);
			int len = Integer.parseInt(lengthHex, 16);
	

			labelHex = InputChar.substring(0, len*2);
			String label = hex.hexToString(labelHex);
			ipstring = InputChar.substring(len*2);
			apn = apn + "." + label; 
		}
		if (apn.length() > 0) apn = apn.substring(1);
		return apn;
	}




	public static void main(String[] args) {
		String apnhex = "05545249414c065055424c4943044747534e044247414e08494e4d415253415403434f4dFFFFFFF";
        
		GSMDecoding obj = new GSMDecoding();
		String actual = obj.APNDecoding(apnhex);
		System.out.println("The value of hex format " +  actual);

	}
}
