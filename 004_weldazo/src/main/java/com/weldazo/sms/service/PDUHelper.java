/*
 * Converts SMS PDUs between hex text and Java objects, in both directions. Decoding starts in
 * decodePDU, which skips the optional SMSC address and classifies the first octet with
 * findPDUType. It then advances a running character offset through the address, protocol ID, data
 * coding scheme, timestamp and user data, and hands status reports to decodeStatusReportPDU. User
 * data is unpacked from GSM 7-bit by encodeText, appendSeptet and convertGSM2Unicode, or read as
 * UTF-16BE, as checkDCS decides. Encoding in encodePDU runs the other way: convertUnicode2GSM and
 * compressText (or convertToUnicode) build the payload, convertDialNumber packs the number, and
 * settings supply the first, DCS and VP octets. Each decode overwrites the shared static
 * senderNumberTranslation.
 */
package com.weldazo.sms.service;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.log.service.LogController;
import com.weldazo.messaging.service.MessageController;
import com.weldazo.sms.bo.MessagePDU;
import com.weldazo.sms.exception.SMSSystemException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

/**
 * All members are static; main creates an instance only to reach decodePDU.
 */
public class PDUHelper {
	
	/**
	 * Shared by every decode path and replaced on each call, so after a decode it holds the
	 * translation for the last address decoded; concurrent decodes would overwrite each other's
	 * instance.
	 */
	private static SenderNumberTranslation senderNumberTranslation = null;

	/**
	 * Input is a hex string, two characters per octet, so partialLength counts characters and
	 * advances by 2 per octet. Each branch below reads one field at the current offset, checks
	 * that the string is long enough, then moves the offset past that field.
	 */
	public static MessagePDU decodePDU(String str) throws SMSSystemException {
		String typeOfPDU = "";
		String octetOfSMSC = "";
		String PDUtype = "";
		String senderNum = "";
		String sName = "";
		String protocolID = "";
		String DataCodingScheme = "";
		String serviceCentreTimeStamp = "";
		String myMessage = "";
		String temp = "";
		int userLength = 0;
		MessagePDU pdu = null;
		String templine = "";
		SortSMS timeStampConvert = new SortSMS();
		int sCin1Byte = 0;
		String addTypeSc = "";
		String smscAddress = "";
		String semiOctetPDU = "";
		int partialLength = 0;

		// The first octet is the SMSC information length. A string shorter than two characters
		// leaves templine empty; that is not "00", so parseInt in the else branch fails and
		// SMS_0047 is raised.
		if (str.length() >= partialLength + 2)
			templine = str.substring(partialLength, partialLength + 2);
		else {
			if (templine == null) {

				throw new SMSSystemException("SMS_0047");
			}
		}

		// "00" means no SMSC address, so the PDU type octet starts at character 2; sCin1Byte stays
		// 0, and addTypeSc and smscAddress stay empty.
		if (templine.equals("00")) {
			partialLength = partialLength + 2;
			if (str.length() >= (partialLength + 2))
				templine = str.substring(partialLength, partialLength + 2);
			else {
				throw new SMSSystemException("SMS_0046");
			}

		} else {
			try {
				octetOfSMSC = templine;
				// The SMSC length counts octets, including the type-of-address octet, so it is
				// doubled into characters. For example, "07" puts the PDU type octet at 2 + 14 =
				// 16.
				sCin1Byte = Integer.parseInt(octetOfSMSC, 16);

				// Handle First two pARTS to make the position of
				// type of pdu
				if (str.length() >= (4 + 2 * sCin1Byte)) {
					// addTypeSc is the SMSC type-of-address octet; decodeAddressField receives the
					// length octet, the type octet and the swapped digit pairs as one slice.
					addTypeSc = str.substring(2, 4);
					smscAddress = decodeAddressField(str.substring(0,
							(2 + 2 * sCin1Byte)));
					partialLength = 2 + sCin1Byte * 2;
					templine = str.substring(partialLength, partialLength + 2);
				}

			} catch (SMSSystemException e) {
				throw new SMSSystemException ("SMS_0047");
			} catch (NumberFormatException e) {
				throw new SMSSystemException ("SMS_0047");
			}
		}
		// Keeps the raw hex of the first octet, because templine is overwritten with the type name
		// and SMS-SUBMIT later re-parses this hex for its VP bits.
		String tempStr = templine;
		templine = findPDUType(templine);

		if (templine == null) {
			throw new SMSSystemException("SMS_0046");
		}

		if (templine.indexOf("SMS-DELIVER") != -1) {
			System.out.println("This is SMS-DELIVER part of decoding");
			typeOfPDU = "SMS-DELIVER";
			PDUtype = tempStr;
			partialLength = partialLength + 2;
			if (str.length() < partialLength + 2) {
				throw new SMSSystemException("SMS_0048");
			}
			// The address length counts digits (semi-octets), not octets. Digits are packed two
			// per octet, so an odd count is rounded up; for example, 11 digits occupy 12
			// characters.
			temp = str.substring(partialLength, partialLength + 2);

			int add_length = 0;
			try {

				add_length = Integer.parseInt(temp, 16);
			} catch (Exception exception) {

				throw new SMSSystemException("SMS_0048");
			}

			if ((add_length % 2) != 0) {
				add_length = add_length + 1;
			}

			// The whole address field is 2 (length) + 2 (type) + add_length characters, which is
			// the source of the recurring +4.
			if (add_length < 0 || str.length() < partialLength + add_length + 4) {
				throw new SMSSystemException("SMS_0049");
			}
			// Takes the low hex digit of the type-of-address octet, for example "1" from "91";
			// both branches below decode the same slice, and the digit is kept as
			// senderNumberType.
			temp = str.substring(partialLength + 3, partialLength + 4);
			if (temp == null) {

				throw new SMSSystemException("SMS_0049");
			}

			String senderNumberType = temp;
			try {
				if (temp.compareTo("1") == 0) {
					temp = str.substring((partialLength), partialLength + add_length
							+ 4);
					if (temp == null)

						throw new SMSSystemException("SMS_0048");
					senderNum = decodeAddressField(temp);

				}

				else {
					temp = str.substring(partialLength, partialLength + add_length
							+ 4);
					if (temp == null) {
						return pdu;
					}

					senderNum = decodeAddressField(temp);
				}

			}

			catch (SMSSystemException exception) {

				throw new SMSSystemException("SMS_0049");
			}
			
			// The translation is rebuilt from the decoded number on every call; returnName
			// supplies the display name stored in the result.
			senderNumberTranslation = new SenderNumberTranslation(senderNum);
			sName = senderNumberTranslation.returnName();
			if (str.length() < partialLength + add_length + 6) {
				throw new SMSSystemException("SMS_0049");
			}

			// The protocol ID octet follows directly after the address field.
			protocolID = str.substring(partialLength + add_length + 4, partialLength + add_length + 6);
			// Moves past the address field (4 + add_length) and the protocol ID (2), landing on
			// the DCS octet.
			partialLength = partialLength + 2 + 4 + add_length;

			if (str.length() < partialLength + 2) {

				throw new SMSSystemException("SMS_0051");
			}
			temp = str.substring(partialLength, partialLength + 2);
			DataCodingScheme = temp;

			// Decides how the user data bytes are turned into text: true gives UTF-16BE, false
			// gives 7-bit unpacking.
			boolean isCoded = checkDCS(DataCodingScheme);

			partialLength = partialLength + 2;

			// The service centre timestamp is seven octets, that is 14 characters; a shorter
			// remainder makes substring throw, which becomes SMS_0052.
			try {
				temp = str
						.substring(partialLength, partialLength + 14);

			} catch (Exception e) {
				System.out.println("Date format string is wrong");
				throw new SMSSystemException("SMS_0052");
			}

			try {

				String year = "";
				String month = "";
				String day = "";
				String hour = "";
				String minute = "";
				String second = "";
				String iniTimeZone1 = "";
				String iniTimeZone2 = "";
				String finalTimeZone = "";

				// Each timestamp octet stores its two digits swapped, so the pair "21" reads as
				// "12"; the pieces are assembled as day/month/year,hour:minute:second.
				year = temp.substring(1, 2) + temp.substring(0, 1);
				month = temp.substring(3, 4) + temp.substring(2, 3);
				day = temp.substring(5, 6) + temp.substring(4, 5);
				month = month + "/" + year;
				day = day + "/" + month;

				second = temp.substring(11, 12)
						+ temp.substring(10, 11);
				minute = temp.substring(9, 10)
						+ temp.substring(8, 9);
				minute = minute + ":" + second;

				hour = temp.substring(7, 8) + temp.substring(6, 7);
				hour = hour + ":" + minute;

				iniTimeZone1 = temp.substring(13, 14);
				iniTimeZone2 = temp.substring(12, 13);
				finalTimeZone = iniTimeZone1 + iniTimeZone2;
				// The time zone digits are un-swapped the same way, and whatever SortSMS returns
				// is appended directly after the seconds.
				finalTimeZone = timeStampConvert
						.StringToGMTTimezone(finalTimeZone);
				serviceCentreTimeStamp = day + "," + hour + finalTimeZone;
				partialLength = partialLength + 14;

			} catch (Exception e) {
				throw new SMSSystemException("SMS_0052");
			}

			try {

				temp = str.substring(partialLength, partialLength + 2);
				// For 7-bit data this counts septets and is used below to cut the unpacked text;
				// in the UTF-16BE branch it is stored but the whole remainder is decoded.
				userLength = Integer.parseInt(temp, 16);
			} catch (Exception e) {

				throw new SMSSystemException("SMS_0053");
			}

			System.err.println("user data length - " + userLength);
			partialLength = (2 + partialLength);
			// Everything after the length octet is treated as user data; an odd trailing character
			// is ignored, because the loop runs length / 2 times.
			temp = str.substring(partialLength, str.length());
			byte[] ud = new byte[temp.length() / 2];

			for (int i = 0; i < temp.length() / 2; i++) {
				String str1 = temp.substring(i * 2, i * 2 + 2);
				int j = 255;
				try {

					// The mask keeps the parsed value within 0..255 before the byte cast;
					// encodeText masks with 255 again to undo the sign of values above 127.
					j = j & Integer.parseInt(str1, 16);
				} catch (Exception exception) {

					throw new SMSSystemException("SMS_0054");
				}
				ud[i] = (byte) j;
			}

			if (!isCoded) {
				// Unpacking can yield one more character than the septet count, because a final
				// octet's spare bits form an extra septet. Cutting to userLength drops it, and a
				// count larger than the text raises SMS_0053.
				myMessage = encodeText(ud);
				if (userLength < 0 || userLength > myMessage.length()) {
					throw new SMSSystemException("SMS_0053");
				}
				// Escape characters stay in the text until here so that appendSeptet can see them;
				// they are removed only after the cut, because userLength counts the escape
				// septets too.
				myMessage = myMessage.substring(0, userLength).replace("\u001B", "");
				System.err.println("Message text - " + myMessage);
			}

			else {

				try {

					myMessage = new String(ud, "UTF-16BE");

				} catch (UnsupportedEncodingException e) {

					throw new SMSSystemException("SMS_0055");
				}
			}

			pdu = new MessagePDU(typeOfPDU, sCin1Byte, addTypeSc,
					smscAddress, PDUtype, senderNumberType, senderNum, sName,
					protocolID, DataCodingScheme, serviceCentreTimeStamp,
					userLength, myMessage);
		}

		else if (templine.indexOf("SMS-SUBMIT") != -1) {
			// The offset moves from the first octet to the message reference; the VP-present flag
			// comes from bits 3 and 4 of that first octet.
			partialLength = partialLength + 2;
			typeOfPDU = "SMS-SUBMIT";
			PDUtype = tempStr;
			boolean vp = findIfVPPresent(PDUtype);
			// simply skip message reference
			if (str.length() < partialLength + 2) {

				throw new SMSSystemException("SMS_0056");
			}
			temp = str.substring(partialLength, partialLength + 2);
			partialLength = partialLength + 2;
			int add_length = 0;
			try {
				// The message reference read just above is skipped; this octet is the address
				// length. In SMS-SUBMIT the address is the destination, and it is stored as
				// senderNum.
				temp = str.substring(partialLength, partialLength + 2);
				add_length = Integer.parseInt(temp, 16);
			} catch (Exception exception) {
				throw new SMSSystemException("SMS_0048");
			}

			// Digits are rounded up to a whole octet exactly as in the SMS-DELIVER branch, and the
			// same +4 covers the length and type octets.
			if (add_length % 2 != 0) {
				add_length = add_length + 1;
			}

			if (add_length < 0 || str.length() < partialLength + add_length + 4) {
				throw new SMSSystemException("SMS_0049");
			}
			temp = str.substring(partialLength + 3, partialLength + 4);

			if (temp == null) {
				throw new SMSSystemException("SMS_0049");
			}

			String senderType = temp;
			try {
				if (temp.compareTo("1") == 0) {
					if (str.length() >= partialLength + add_length + 4)
						temp = str.substring(partialLength, partialLength
								+ add_length + 4);
					senderNum = decodeAddressField(temp);
				}

				else {
					try {
						temp = str.substring(partialLength, partialLength
								+ add_length + 4);
						senderNum = decodeAddressField(temp);
					} catch (Exception exception) {
						System.out.println("problem in sender address");
						throw new SMSSystemException("SMS_0049");
					}
				}
			}

			catch (SMSSystemException exception) {
				System.out.println("problem in sender address");
				throw new SMSSystemException("SMS_0049");
			}
			senderNumberTranslation = new SenderNumberTranslation(senderNum);
			sName = senderNumberTranslation.returnName();
			if (str.length() < partialLength + add_length + 6) {
				throw new SMSSystemException("SMS_0049");
			}

			protocolID = str.substring(partialLength + add_length + 4,
					partialLength + add_length + 6);
			partialLength = partialLength + 2+add_length+4;

			if (str.length() < partialLength + 2) {
				throw new SMSSystemException("SMS_0051");
			}
			
			temp = str.substring(partialLength, partialLength + 2);
			partialLength = partialLength + 2;
			DataCodingScheme = temp;
			// SMS-SUBMIT has no service centre timestamp, so serviceCentreTimeStamp stays empty in
			// the result.
			boolean isCoded = checkDCS(DataCodingScheme);

			// ignore the validation period

			if (vp) {
				// When the first octet signals a validity period, a single octet is skipped before
				// the user data length.
				if (str.length() < partialLength + 2) {
					throw new SMSSystemException("SMS_0052");
				}
				temp = str.substring(partialLength, partialLength + 2);
				partialLength = partialLength + 2;
			}

			
			try {
				temp = str.substring(partialLength, partialLength + 2);
				userLength = Integer.parseInt(temp, 16);
				
				
			} catch (Exception e) {
				throw new SMSSystemException("SMS_0053");
			}

			partialLength = 2 + partialLength;
			temp = str.substring(partialLength, str.length());
			byte[] ud = new byte[temp.length() / 2];
			try {
				for (int i = 0; i < temp.length() / 2; i++) {
					int j = 255;
					String str1 = temp.substring(i * 2, i * 2 + 2);
					j = j & Integer.parseInt(str1, 16);
					ud[i] = (byte) j;
				}
			} catch (NumberFormatException nfe) {
				// Unlike the other branches, a non-hex pair here raises an exception that carries
				// the NumberFormatException message instead of an SMS_ code.
				throw new SMSSystemException(nfe.getMessage());
			}

			if (!isCoded) {
				myMessage = encodeText(ud);
				if (userLength < 0 || userLength > myMessage.length()) {
					throw new SMSSystemException("SMS_0053");
				}
				// The cut to userLength and the escape stripping work exactly as in the
				// SMS-DELIVER branch.
				myMessage = myMessage.substring(0, userLength).replace("\u001B", "");
				System.err.println("Message text - " + myMessage);
			} else {

				try {
					
					myMessage = new String(ud, "UTF-16BE");

				} catch (UnsupportedEncodingException e) {

					throw new SMSSystemException("SMS_0055");
				}

			}

			pdu = new MessagePDU(typeOfPDU, sCin1Byte, addTypeSc,
					smscAddress, PDUtype, senderType, senderNum, sName,
					protocolID, DataCodingScheme, serviceCentreTimeStamp,
					userLength, myMessage);

		}

		else if (templine.indexOf("SMS-STATUS-REPORT") != -1) {
			System.out.println("In PDUHelper file, Hadling SMS-STATUS-REPORT");
			// partialLength is not advanced in this branch, so the substring begins at the PDU
			// type octet, which decodeStatusReportPDU reads again.
			typeOfPDU = "SMS-STATUS-REPORT";
			
			if (str.length() < partialLength) {
				throw new SMSSystemException("SMS_0050");
			}
			semiOctetPDU = str.substring(partialLength);
			System.out.println("Str for status report is"+semiOctetPDU);
			
			// The SMSC fields parsed above are passed through so that the status report result
			// carries them too.
			pdu = decodeStatusReportPDU(semiOctetPDU, sCin1Byte, addTypeSc,
					smscAddress);
		}

		return pdu;
	}

	/**
	 * Bits 3 and 4 (mask 0x18) form the validity period format; the method returns false only when
	 * both bits are clear. For example, "11" has bit 4 set and returns true, while "01" returns
	 * false.
	 */
	private static boolean findIfVPPresent(String pdu) {
		boolean result = true;
		int int1Bytes = Integer.parseInt(pdu, 16);
		int bit0 = 0;
		int bit1 = 0;
		bit0 = 8 & int1Bytes;
		if (bit0 != 0)
			bit0 = 1;

		bit1 = 16 & int1Bytes;

		if (bit1 != 0)
			bit1 = 1;
		if (bit1 == 0 && bit0 == 0)
			result = false;
		return result;

	}

	/**
	 * The two low bits select the type: 00 gives SMS-DELIVER, 01 gives SMS-SUBMIT, 10 gives
	 * SMS-STATUS-REPORT and 11 also gives SMS-DELIVER. For example, "04" gives DELIVER, "11" gives
	 * SUBMIT and "06" gives STATUS-REPORT. Only input that is not hex returns null.
	 */
	private static String findPDUType(String pdu) {
		String PDUType = "";
		int int1Bytes = 0;
		try {
			int1Bytes = Integer.parseInt(pdu, 16);
		} catch (Exception e) {
			return null;
		}

		int bit0 = 0;
		int bit1 = 0;
		bit0 = 1 & int1Bytes;

		bit1 = 2 & int1Bytes;

		switch (bit1) {
		case 0:
			switch (bit0) {
			case 0:
				PDUType="SMS-DELIVER";
				break;
			case 1:
				PDUType="SMS-SUBMIT";
				break;
			}
			break;

		case 2:
			switch (bit0) {
			case 0:
				PDUType="SMS-STATUS-REPORT";
				break;
			case 1:
				PDUType="SMS-DELIVER";
				break;
			}
			break;

		}
		
		return PDUType;
	}

	/**
	 * Expects exactly one address field: length octet, type octet, then swapped digit pairs. The
	 * length octet is parsed but does not limit the digits, because every character after the type
	 * is decoded. A length that is not hex throws NumberFormatException, not SMSSystemException.
	 */
	public static String decodeAddressField(String pdu) throws SMSSystemException {
		String addressValue = "";
		int lengthOfAddress = 0;
		lengthOfAddress = Integer.parseInt((pdu.substring(0, 2)), 16);

		pdu = pdu.substring(2, pdu.length());

		String temp = pdu.substring(0, 2);
		String tempAddress = "";
		// Only the type "91" adds a leading "+"; any other type yields the bare digits.
		if (temp.compareTo("91") == 0) {
			addressValue = "+";
			tempAddress = pdu.substring(2, pdu.length());

		} else
			tempAddress = pdu.substring(2, pdu.length());

		int k = 0;
		// Swaps each character pair, so "2143" becomes "1234"; the do-while runs at least once,
		// and the length check keeps an empty or odd remainder from reading past the end.
		do {
			if (tempAddress.length() >= k + 2)
				addressValue = addressValue
						+ tempAddress.substring(k + 1, k + 2)
						+ tempAddress.substring(k, k + 1);
			k = k + 2;
		} while (k < tempAddress.length());

		// An odd digit count leaves one filler F, for example "2143F5" becomes "12345F", then
		// "12345"; only a single trailing F is removed.
		if (addressValue.endsWith("F"))
		    addressValue = addressValue.substring(0, addressValue.length() - 1);		

		return addressValue;
	}

	/**
	 * Unpacks GSM 7-bit packed octets into characters. For octet n, tempTail = n % 7 is the number
	 * of bits carried from the previous octet, and the septet is (octet << tail | carried) & 127.
	 * Every seventh octet completes two septets, so 7 octets give 8 characters. For example, E8 34
	 * gives 0x68 with carry 1, then (0x34 << 1) | 1 = 0x69, that is "hi".
	 */
	public static String encodeText(byte[] ud) {
		int bitLeft = 0;
		String message = new String("");
		int temp4 = 0;
		// ud2 is ud shifted by one slot, so index i maps to ud[i - 1]; slot 0 is never read.
		byte[] ud2 = new byte[ud.length + 1];
		for (int i = 1; i < ud2.length; i++)
			ud2[i] = ud[i - 1];
		for (int i = 1; i < ud2.length; i++) {
			temp4 = 255 & ud2[i];
			int tempTail = (i - 1) % 7;
			message = appendSeptet(message, ((temp4 << tempTail) | bitLeft) & 127);

			if (tempTail == 6) {
				message = appendSeptet(message, (temp4 >>> 1) & 127);
				bitLeft = 0;
			} else {
				bitLeft = ((temp4 >>> (7 - tempTail)) & 255);
			}

		}

		return message;

	}

	/**
	 * Appends one septet; the septet after an escape (kept as char 27) is looked up in the
	 * extension table.
	 */
	private static String appendSeptet(String message, int code) {
		// Only the last appended character is checked, so the code after an escape is looked up as
		// (27 << 8) | code, for example 6912 + 40 = 6952.
		if (message.endsWith("\u001B"))
			return message + convertGSM2Unicode((27 << 8) | code);
		return message + convertGSM2Unicode(code);
	}

	/**
	 * Letters and digits map to the same code point; the other basic codes go through the table,
	 * and extension codes arrive as 6912 plus the code. Any code not listed, including an escape
	 * followed by an unlisted code, becomes a space.
	 */
	public static char convertGSM2Unicode(int gsm) {
		char result = ' ';
		if (gsm >= 65 && gsm <= 90)
			result = (char) gsm;
		else if (gsm >= 97 && gsm <= 122)
			result = (char) gsm;
		else if (gsm >= 48 && gsm <= 57)
			result = (char) gsm;
		else
			switch (gsm) {
			case 0:
				result = (char) 64;
				break;
			case 1:
				result = (char) 163;
				break;
			case 27:
				result = (char) 27;
				break;
			case 10:
				result = (char) 10;
				break;
			case 13:
				result = (char) 13;
				break;
			case 32:
				result = (char) 32;
				break;
			case 33:
				result = (char) 33;
				break;
			case 34:
				result = (char) 34;
				break;
			case 35:
				result = (char) 35;
				break;
			case 2:
				result = (char) 36;
				break;
			case 3:
				result = (char) 165;
				break;
			case 4:
				result = (char) 232;
				break;
			case 5:
				result = (char) 233;
				break;
			case 6:
				result = (char) 249;
				break;
			case 7:
				result = (char) 236;
				break;
			case 8:
				result = (char) 242;
				break;
			case 9:
				result = (char) 199;
				break;
			case 11:
				result = (char) 216;
				break;
			case 12:
				result = (char) 248;
				break;
			case 14:
				result = (char) 197;
				break;
			case 15:
				result = (char) 229;
				break;
			case 17:
				result = (char) 95;
				break;
			case 28:
				result = (char) 198;
				break;
			case 29:
				result = (char) 230;
				break;
			case 30:
				result = (char) 223;
				break;
			case 31:
				result = (char) 201;
				break;
			case 37:
				result = (char) 37;
				break;
			case 38:
				result = (char) 38;
				break;
			case 39:
				result = (char) 39;
				break;
			case 40:
				result = (char) 40;
				break;
			case 41:
				result = (char) 41;
				break;
			case 42:
				result = (char) 42;
				break;
			case 43:
				result = (char) 43;
				break;
			case 44:
				result = (char) 44;
				break;
			case 45:
				result = (char) 45;
				break;
			case 46:
				result = (char) 46;
				break;
			case 47:
				result = (char) 47;
				break;
			case 58:
				result = (char) 58;
				break;
			case 59:
				result = (char) 59;
				break;
			case 60:
				result = (char) 60;
				break;
			case 61:
				result = (char) 61;
				break;
			case 62:
				result = (char) 62;
				break;
			case 63:
				result = (char) 63;
				break;
			case 91:
				result = (char) 196;
				break;
			case 92:
				result = (char) 214;
				break;
			case 93:
				result = (char) 209;
				break;
			case 94:
				result = (char) 220;
				break;
			case 95:
				result = (char) 167;
				break;
			case 96:
				result = (char) 191;
				break;
			case 123:
				result = (char) 228;
				break;
			case 124:
				result = (char) 246;
				break;
			case 125:
				result = (char) 241;
				break;
			case 126:
				result = (char) 252;
				break;
			case 127:
				result = (char) 224;
				break;
			// escape (0x1B) prefixed extension table characters
			case 6932:
				result = (char) 94;
				break;
			case 6952:
				result = (char) 123;
				break;
			case 6953:
				result = (char) 125;
				break;
			case 6959:
				result = (char) 92;
				break;
			case 6972:
				result = (char) 91;
				break;
			case 6973:
				result = (char) 126;
				break;
			case 6974:
				result = (char) 93;
				break;
			case 6976:
				result = (char) 124;
				break;
			default:
				result = (char) 32;
			}
		return result;
	}

	/**
	 * Writes two upper-case hex digits per byte, high nibble first; for example, byte 0x0A gives
	 * "0A" and byte -1 gives "FF". The int masks work for negative bytes, and an empty array gives
	 * an empty result.
	 */
	public static char[] toHexString(byte[] buf) {
		char[] buffer = new char[2 * buf.length];
		char[] digits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'A', 'B', 'C', 'D', 'E', 'F' };
		int l = 0;
		for (int i = 0; i < buf.length; ++i) {
			switch (buf[i] & 240) {
			case 0:
				buffer[l] = digits[0];
				break;
			case 16:
				buffer[l] = digits[1];
				break;
			case 32:
				buffer[l] = digits[2];
				break;
			case 48:
				buffer[l] = digits[3];
				break;
			case 64:
				buffer[l] = digits[4];
				break;
			case 80:
				buffer[l] = digits[5];
				break;
			case 96:
				buffer[l] = digits[6];
				break;
			case 112:
				buffer[l] = digits[7];
				break;
			case 128:
				buffer[l] = digits[8];
				break;
			case 144:
				buffer[l] = digits[9];
				break;
			case 160:
				buffer[l] = digits[10];
				break;
			case 176:
				buffer[l] = digits[11];
				break;
			case 192:
				buffer[l] = digits[12];
				break;
			case 208:
				buffer[l] = digits[13];
				break;
			case 224:
				buffer[l] = digits[14];
				break;
			case 240:
				buffer[l] = digits[15];
				break;
			}
			l++;
			switch (buf[i] & 15) {
			case 0:
				buffer[l] = digits[0];
				break;
			case 1:
				buffer[l] = digits[1];
				break;
			case 2:
				buffer[l] = digits[2];
				break;
			case 3:
				buffer[l] = digits[3];
				break;
			case 4:
				buffer[l] = digits[4];
				break;
			case 5:
				buffer[l] = digits[5];
				break;
			case 6:
				buffer[l] = digits[6];
				break;
			case 7:
				buffer[l] = digits[7];
				break;
			case 8:
				buffer[l] = digits[8];
				break;
			case 9:
				buffer[l] = digits[9];
				break;
			case 10:
				buffer[l] = digits[10];
				break;
			case 11:
				buffer[l] = digits[11];
				break;
			case 12:
				buffer[l] = digits[12];
				break;
			case 13:
				buffer[l] = digits[13];
				break;
			case 14:
				buffer[l] = digits[14];
				break;
			case 15:
				buffer[l] = digits[15];
				break;
			}
			l++;
		}
		return buffer;
	}

	
	/**
	 * This method is used to compose the SMS-SUBMIT PDU from the dial number
	 * and the message text, either GSM 7-bit packed or UTF-16BE encoded.
	 */
	public static byte[] encodePDU(String DialString, boolean buildInINTLFlag,
			String completeMessage) {
		// Bytes are laid out as first octet, message reference 0, digit count, type, packed
		// digits, PID 0, DCS, VP, user data length, then user data; no SMSC octet is written. For
		// example, "12345" packs into 3 digit bytes, so the array is 4 + 3 + 4 + payload.
		byte[] DialNo = convertDialNumber(DialString);
		byte[] pdu = null;
		byte[] userData = null;
		int i = 0, j = 0;

		// The same setting is read again in getSMSSubmitDCS; both reads must agree so that the DCS
		// matches the payload built here.
		boolean sendUnicodeMessage = SettingsManager.settingsFromFile().isSendUnicodeMessage();

		if (!sendUnicodeMessage) {
			userData = convertUnicode2GSM(completeMessage);
			userData = compressText(userData);
		} else {
			userData = convertToUnicode(completeMessage);
		}
		// Length octets are cast to byte, so only their low 8 bits survive; a count of 300 would
		// be written as 44.
		pdu = new byte[4 + DialNo.length + 4 + userData.length];

		pdu[i++] = getSMSSubmitFO();
		pdu[i++] = (byte) 0;
		// The count is of characters, since the address length is in semi-octets, so DialString is
		// expected to hold only digits.
		pdu[i++] = (byte) DialString.length();
		if (buildInINTLFlag) {
			// 0x91 marks the number as international; 0x81 is written otherwise.
			pdu[i++] = (byte) 0x91;
		} else {
			pdu[i++] = (byte) 0x81;
		}

		// j is 4 here, the index right after the type octet, so the fixed octets after the digits
		// are placed relative to DialNo.length + j.
		j = i;
		System.arraycopy(DialNo, 0, pdu, i, DialNo.length);
		pdu[DialNo.length+j] = (byte) (0x00);
		pdu[DialNo.length+1+j] = getSMSSubmitDCS();
		// A VP octet is always written; getSMSSubmitFO sets bit 4, so decoding such a PDU with
		// findIfVPPresent returns true.
		pdu[DialNo.length+2+j] = getSMSSubmitVP();
		// For UTF-16BE data the length is in octets (two per character); for 7-bit data it is the
		// septet count of the GSM-coded message.
		if (sendUnicodeMessage)
			pdu[DialNo.length+3+j] = (byte) userData.length;
		else
			pdu[DialNo.length+3+j] = (byte) convertUnicode2GSM(completeMessage).length;

		// The user data follows the four fixed octets after the digits; the array size computed
		// earlier leaves exactly userData.length bytes for it.
		System.arraycopy(userData, 0, pdu, DialNo.length+4+j, userData.length);

		return pdu;
	}

	/**
	 * Packs decimal digits two per byte with the first digit in the low nibble; an odd count puts
	 * F in the last high nibble. For example, "12345" gives 0x21, 0x43, 0xF5. Adding to the zeroed
	 * byte acts as OR because the nibbles never overlap; characters that are not digits add 0.
	 */
	public static byte[] convertDialNumber(String str) {
		int i = 0, j = 0, len = str.length();

		if ((len % 2) == 0)
			j = len / 2;
		else
			j = (len / 2) + 1;

		byte[] arr = new byte[j];

		for (i = 0; i < j; i++) {
			switch (str.charAt(i * 2)) {
			case '0':
				arr[i] += (byte) (0x00);
				break;
			case '1':
				arr[i] += (byte) (0x01);
				break;
			case '2':
				arr[i] += (byte) (0x02);
				break;
			case '3':
				arr[i] += (byte) (0x03);
				break;
			case '4':
				arr[i] += (byte) (0x04);
				break;
			case '5':
				arr[i] += (byte) (0x05);
				break;
			case '6':
				arr[i] += (byte) (0x06);
				break;
			case '7':
				arr[i] += (byte) (0x07);
				break;
			case '8':
				arr[i] += (byte) (0x08);
				break;
			case '9':
				arr[i] += (byte) (0x09);
				break;
			}

			if (((i * 2) + 1) < len) {
				switch (str.charAt((i * 2) + 1)) {
				case '0':
					arr[i] += (byte) (0x00);
					break;
				case '1':
					arr[i] += (byte) (0x10);
					break;
				case '2':
					arr[i] += (byte) (0x20);
					break;
				case '3':
					arr[i] += (byte) (0x30);
					break;
				case '4':
					arr[i] += (byte) (0x40);
					break;
				case '5':
					arr[i] += (byte) (0x50);
					break;
				case '6':
					arr[i] += (byte) (0x60);
					break;
				case '7':
					arr[i] += (byte) (0x70);
					break;
				case '8':
					arr[i] += (byte) (0x80);
					break;
				case '9':
					arr[i] += (byte) (0x90);
					break;
				}
			} else
				arr[i] += (byte) (0xF0);
		}
		return arr;
	}

	/**
	 * Packs septets into octets; the output length is ceil(n * 7 / 8), so 8 septets give 7 octets
	 * and an empty input gives an empty array. The low part of each octet is the current septet
	 * shifted right by triton; its top triton bits come from the next septet.
	 */
	public static byte[] compressText(byte[] arr) {
		int i = 0, j = 0, counter = 0, triton = 0, number = 0;
		number = arr.length;
		j = ((number * 7) / 8);
		if (((number * 7) % 8) != 0)
			j = j + 1;

		byte[] newList = new byte[j];

		for (i = 0; i < j; i++) {
			// The two parts occupy separate bits, so += combines them without carries. For
			// example, 0x68 0x69 gives 0x68 + 0x80 = 0xE8, then 0x69 >>> 1 = 0x34, and encodeText
			// reverses this.
			newList[i] = (byte) ((arr[counter] &  127) >>> triton);
			triton++;
			if ((counter + 1) < number)
				newList[i] += (byte) ((arr[counter + 1] << (8 - triton)) &  255);
			// After the seventh shift the following septet has been fully stored in the current
			// octet's top bits, so triton resets and counter skips two.
			if (triton < 7)
				counter++;
			else {
				triton = 0;
				counter += 2;
			}
		}
		return newList;
	}

	/**
	 * This method is used to convert the unicode message to GSM character code
	 */
	public static byte[] convertUnicode2GSM(String str) {
		int extended = 0;
		for (int k = 0; k < str.length(); k++)
			if ("^{}\\[~]|".indexOf(str.charAt(k)) >= 0)
				extended++;
		byte arr[] = new byte[str.length() + extended];
		// i indexes the output and c indexes the input; they drift apart by one for each extension
		// character.
		int i = 0, c = 0;
		for (i = 0; i < arr.length; i++) {
			char myChar = str.charAt(c++);
			switch (myChar) {
			case '@':
				arr[i] = (byte) (0x00);
				break;
			case '£':
				arr[i] = (byte) (0x01);
				break;
			case '$':
				arr[i] = (byte) (0x02);
				break;
			case '¥':
				arr[i] = (byte) (0x03);
				break;
			case 'è':
				arr[i] = (byte) (0x04);
				break;
			case 'é':
				arr[i] = (byte) (0x05);
				break;
			case 'ù':
				arr[i] = (byte) (0x06);
				break;
			case 'ì':
				arr[i] = (byte) (0x07);
				break;
			case 'ò':
				arr[i] = (byte) (0x08);
				break;
			case 'Ç':
				arr[i] = (byte) (0x09);
				break;
			case '\n':
				arr[i] = (byte) (0x0A);
				break;
			case 'Ø':
				arr[i] = (byte) (0x0B);
				break;
			case 'ø':
				arr[i] = (byte) (0x0C);
				break;
			case '\r':
				arr[i] = (byte) (0x0D);
				break;
			case 'Å':
				arr[i] = (byte) (0x0E);
				break;
			case 'å':
				arr[i] = (byte) (0x0F);
				break;
			case '_':
				arr[i] = (byte) (0x11);
				break;
			case 'Æ':
				arr[i] = (byte) (0x1C);
				break;
			case 'æ':
				arr[i] = (byte) (0x1D);
				break;
			case 'ß':
				arr[i] = (byte) (0x1E);
				break;
			case 'É':
				arr[i] = (byte) (0x1F);
				break;
			case ' ':
				arr[i] = (byte) (0x20);
				break;
			case '!':
				arr[i] = (byte) (0x21);
				break;
			case '"':
				arr[i] = (byte) (0x22);
				break;
			case '#':
				arr[i] = (byte) (0x23);
				break;
			case '%':
				arr[i] = (byte) (0x25);
				break;
			case '&':
				arr[i] = (byte) (0x26);
				break;
			case '\'':
				arr[i] = (byte) (0x27);
				break;
			case '(':
				arr[i] = (byte) (0x28);
				break;
			case ')':
				arr[i] = (byte) (0x29);
				break;
			case '*':
				arr[i] = (byte) (0x2A);
				break;
			case '+':
				arr[i] = (byte) (0x2B);
				break;
			case ',':
				arr[i] = (byte) (0x2C);
				break;
			case '-':
				arr[i] = (byte) (0x2D);
				break;
			case '.':
				arr[i] = (byte) (0x2E);
				break;
			case '/':
				arr[i] = (byte) (0x2F);
				break;
			case '0':
				arr[i] = (byte) (0x30);
				break;
			case '1':
				arr[i] = (byte) (0x31);
				break;
			case '2':
				arr[i] = (byte) (0x32);
				break;
			case '3':
				arr[i] = (byte) (0x33);
				break;
			case '4':
				arr[i] = (byte) (0x34);
				break;
			case '5':
				arr[i] = (byte) (0x35);
				break;
			case '6':
				arr[i] = (byte) (0x36);
				break;
			case '7':
				arr[i] = (byte) (0x37);
				break;
			case '8':
				arr[i] = (byte) (0x38);
				break;
			case '9':
				arr[i] = (byte) (0x39);
				break;
			case ':':
				arr[i] = (byte) (0x3A);
				break;
			case ';':
				arr[i] = (byte) (0x3B);
				break;
			case '<':
				arr[i] = (byte) (0x3C);
				break;
			case '=':
				arr[i] = (byte) (0x3D);
				break;
			case '>':
				arr[i] = (byte) (0x3E);
				break;
			case '?':
				arr[i] = (byte) (0x3F);
				break;
			case 'A':
				arr[i] = (byte) (0x41);
				break;
			case 'B':
				arr[i] = (byte) (0x42);
				break;
			case 'C':
				arr[i] = (byte) (0x43);
				break;
			case 'D':
				arr[i] = (byte) (0x44);
				break;
			case 'E':
				arr[i] = (byte) (0x45);
				break;
			case 'F':
				arr[i] = (byte) (0x46);
				break;
			case 'G':
				arr[i] = (byte) (0x47);
				break;
			case 'H':
				arr[i] = (byte) (0x48);
				break;
			case 'I':
				arr[i] = (byte) (0x49);
				break;
			case 'J':
				arr[i] = (byte) (0x4A);
				break;
			case 'K':
				arr[i] = (byte) (0x4B);
				break;
			case 'L':
				arr[i] = (byte) (0x4C);
				break;
			case 'M':
				arr[i] = (byte) (0x4D);
				break;
			case 'N':
				arr[i] = (byte) (0x4E);
				break;
			case 'O':
				arr[i] = (byte) (0x4F);
				break;
			case 'P':
				arr[i] = (byte) (0x50);
				break;
			case 'Q':
				arr[i] = (byte) (0x51);
				break;
			case 'R':
				arr[i] = (byte) (0x52);
				break;
			case 'S':
				arr[i] = (byte) (0x53);
				break;
			case 'T':
				arr[i] = (byte) (0x54);
				break;
			case 'U':
				arr[i] = (byte) (0x55);
				break;
			case 'V':
				arr[i] = (byte) (0x56);
				break;
			case 'W':
				arr[i] = (byte) (0x57);
				break;
			case 'X':
				arr[i] = (byte) (0x58);
				break;
			case 'Y':
				arr[i] = (byte) (0x59);
				break;
			case 'Z':
				arr[i] = (byte) (0x5A);
				break;
			case 'Ä':
				arr[i] = (byte) (0x5B);
				break;
			case 'Ö':
				arr[i] = (byte) (0x5C);
				break;
			case 'Ñ':
				arr[i] = (byte) (0x5D);
				break;
			case 'Ü':
				arr[i] = (byte) (0x5E);
				break;
			case '§':
				arr[i] = (byte) (0x5F);
				break;
			case '¿':
				arr[i] = (byte) (0x60);
				break;
			case 'a':
				arr[i] = (byte) (0x61);
				break;
			case 'b':
				arr[i] = (byte) (0x62);
				break;
			case 'c':
				arr[i] = (byte) (0x63);
				break;
			case 'd':
				arr[i] = (byte) (0x64);
				break;
			case 'e':
				arr[i] = (byte) (0x65);
				break;
			case 'f':
				arr[i] = (byte) (0x66);
				break;
			case 'g':
				arr[i] = (byte) (0x67);
				break;
			case 'h':
				arr[i] = (byte) (0x68);
				break;
			case 'i':
				arr[i] = (byte) (0x69);
				break;
			case 'j':
				arr[i] = (byte) (0x6A);
				break;
			case 'k':
				arr[i] = (byte) (0x6B);
				break;
			case 'l':
				arr[i] = (byte) (0x6C);
				break;
			case 'm':
				arr[i] = (byte) (0x6D);
				break;
			case 'n':
				arr[i] = (byte) (0x6E);
				break;
			case 'o':
				arr[i] = (byte) (0x6F);
				break;
			case 'p':
				arr[i] = (byte) (0x70);
				break;
			case 'q':
				arr[i] = (byte) (0x71);
				break;
			case 'r':
				arr[i] = (byte) (0x72);
				break;
			case 's':
				arr[i] = (byte) (0x73);
				break;
			case 't':
				arr[i] = (byte) (0x74);
				break;
			case 'u':
				arr[i] = (byte) (0x75);
				break;
			case 'v':
				arr[i] = (byte) (0x76);
				break;
			case 'w':
				arr[i] = (byte) (0x77);
				break;
			case 'x':
				arr[i] = (byte) (0x78);
				break;
			case 'y':
				arr[i] = (byte) (0x79);
				break;
			case 'z':
				arr[i] = (byte) (0x7A);
				break;
			case 'ä':
				arr[i] = (byte) (0x7B);
				break;
			case 'ö':
				arr[i] = (byte) (0x7C);
				break;
			case 'ñ':
				arr[i] = (byte) (0x7D);
				break;
			case 'ü':
				arr[i] = (byte) (0x7E);
				break;
			case 'à':
				arr[i] = (byte) (0x7F);
				break;
			// extension table characters: escape followed by the code
			case '^':
				arr[i] = (byte) (0x1B);
				// Advancing i inside the switch makes the loop's own i++ step past the second slot
				// as well.
				i = i + 1;
				arr[i] = (byte) (0x14);
				break;
			case '{':
				arr[i] = (byte) (0x1B);
				i = i + 1;
				arr[i] = (byte) (0x28);
				break;
			case '}':
				arr[i] = (byte) (0x1B);
				i = i + 1;
				arr[i] = (byte) (0x29);
				break;
			case '\\':
				arr[i] = (byte) (0x1B);
				i = i + 1;
				arr[i] = (byte) (0x2F);
				break;
			case '[':
				arr[i] = (byte) (0x1B);
				i = i + 1;
				arr[i] = (byte) (0x3C);
				break;
			case '~':
				arr[i] = (byte) (0x1B);
				i = i + 1;
				arr[i] = (byte) (0x3D);
				break;
			case ']':
				arr[i] = (byte) (0x1B);
				i = i + 1;
				arr[i] = (byte) (0x3E);
				break;
			case '|':
				arr[i] = (byte) (0x1B);
				i = i + 1;
				arr[i] = (byte) (0x40);
				break;
			default:
				arr[i] = (byte) (0x3F);
				break;
			}
		}

		return arr;
	}

	/**
	 * 0x11 sets the SMS-SUBMIT type bits (01) and bit 4 for a one-octet relative validity period;
	 * 0x31 also sets bit 5, used when a status report is requested.
	 */
	private static byte getSMSSubmitFO() {
		int dcs = 0;

		if (!SettingsManager.settingsFromFile().isRequestStatusReport())
			dcs = 0x11; // no status report requested
		else
			dcs = 0x31;

		return new Integer(dcs).byteValue();
	}

	/**
	 * The message class setting is parsed as an int, and a non-numeric value throws
	 * NumberFormatException. -1 and -2 give no class (0x00, or 0x08 for UTF-16); 0 to 3 give 0x10
	 * plus the class, with 0x08 added for UTF-16. For example, class 1 with unicode gives 0x19.
	 * Other values leave 0.
	 */
	private static byte getSMSSubmitDCS() {
		int dcs = 0;

		String flashClass = SettingsManager.settingsFromFile().getMsgClass();
		int flash = 0;
		flash = Integer.parseInt(flashClass);

		boolean sendUnicodeMessage = SettingsManager.settingsFromFile().isSendUnicodeMessage();

		switch (flash) {
		case -1:
			dcs = 0;

			if (sendUnicodeMessage)
				dcs = 0x08;

			break;

		case 0:
			dcs = 0x10;

			if (sendUnicodeMessage)
				dcs = 0x18;
			break;

		case 1:
			dcs = 0x11;
			if (sendUnicodeMessage)
				dcs = 0x19;
			break;
		case 2:
			dcs = 0x12;
			if (sendUnicodeMessage)
				dcs = 0x1a;
			break;
		case 3:
			dcs = 0x13;
			if (sendUnicodeMessage)
				dcs = 0x1b;
			break;
		case -2:
			dcs = 0;
			if (sendUnicodeMessage)
				dcs = 0x08;
			break;

		}

		return new Integer(dcs).byteValue();

	}

	/**
	 * The relative validity period octet for the setting 0..4. A setting outside 0..4 leaves 0.
	 */
	private static byte getSMSSubmitVP() {
		int vp = 0;

		String vpString = SettingsManager.settingsFromFile().getVP();
		int vpInt = 0;
		// The setting must parse as an int; the octet values themselves come from ConstantClass.
		vpInt = Integer.parseInt(vpString);
		switch (vpInt) {
		case 0:
			vp = ConstantClass.VP_1_HOUR;
			break;
		case 1:
			vp = ConstantClass.VP_6_HOURS;
			break;
		case 2:
			vp = ConstantClass.VP_1_DAY;
			break;

		case 3:
			vp = ConstantClass.VP_1_WEEK;
			break;

		case 4:
			vp = ConstantClass.VP_MAX;
			break;
		}

		return new Integer(vp).byteValue();
	}

	/**
	 * Parses a status report that starts at its first octet: reference, recipient address,
	 * optional service centre timestamp, then a skipped 14-character discharge time. The octet
	 * after both timestamps is kept as protocolID and chooses the status text: "00", "30" and "46"
	 * select SMS_0058, SMS_0059 and SMS_0060, and any other value leaves the text empty unless
	 * user data supplies it.
	 */
	public static MessagePDU decodeStatusReportPDU(String str, int sCin1Byte,String addTypeSc, String smscAddress) throws SMSSystemException {
		String senderNum = "";
		String typeOfPDU = "";
		String senderType="";
		String pduType="";
		String serviceCentreTimeStamp = "";
		String myMessage = "";
		String senderName = "";
		String protocolID = "";
		String status = "";
		String dialStr4Next = "";
		String dialTerm = "";
		String dCS = "";
		String temp = "";
		int userLength = 0;
		boolean unicode = true;
		MessagePDU pdu = null;

		// A string that begins "0006" loses its first two characters, so parsing starts at the
		// "06" type octet.
		if(str.startsWith("0006"))
			str = str.substring(2);

		if (str.length() < 2) {
			throw new SMSSystemException("SMS_0050");
		}
		String firstByte = str.substring(0, 2);

		if (firstByte == null) {

			throw new SMSSystemException("SMS_0050");
		}

		pduType = firstByte;
		typeOfPDU = findPDUType(pduType);

		// Now the first part is done - now do the second part
		// restart parsing from the point after octet
		int partiLen = 2;
		if (str.length() < partiLen + 2) {
			throw new SMSSystemException("SMS_0056");

		}
		// Reference number
		str.substring(partiLen, partiLen + 2);
		// The reference octet read above is discarded; the offset now points at the address
		// length.
		partiLen = partiLen + 2;

		if (str.length() < partiLen + 2) {

			throw new SMSSystemException("SMS_0048");
		}

		int add_length = 0;
		try {
			add_length = Integer.parseInt(str.substring(partiLen, partiLen + 2), 16);
		} catch (NumberFormatException exception) {
			throw new SMSSystemException("SMS_0048");
		}
		if (add_length < 0) {
			throw new SMSSystemException("SMS_0048");
		}
		// Digits are rounded up to whole octets as in decodePDU; the field spans add_length + 4
		// characters.
		if ((add_length % 2) != 0) {
			add_length = add_length + 1;
		}

		if (str.length() < partiLen + 4) {
			throw new SMSSystemException("SMS_0049");
		}

		firstByte = str.substring(partiLen + 3, partiLen + 4);
		senderType = firstByte;

		// A field shorter than add_length + 4 makes substring throw, and the catch-all turns that
		// into SMS_0049.
		try {
			if (firstByte.compareTo("1") == 0) {
				temp = str.substring(partiLen, partiLen + add_length + 4);
				senderNum = decodeAddressField(temp);
			}

			else {
				temp = str.substring(partiLen, partiLen + add_length + 4);
				senderNum = decodeAddressField(temp);
			}
		} catch (Exception exception) {
			throw new SMSSystemException("SMS_0049");
		}
		
		senderNumberTranslation = new SenderNumberTranslation(senderNum);
		senderName = senderNumberTranslation.returnName();
		
		// Service centre time stamp
		if (str.length() >= partiLen + add_length + 4 + 14) {
			temp = str.substring(partiLen + add_length + 4,
					partiLen + add_length + 4 + 14);
		
			String yearTemp = "";
			String monthTemp = "";
			String dayTemp="";
			String hrTemp = "";
			String minTemp = "";
			String secTemp = "";
			String TimeZoneTemp1="";
			String TimeZoneTemp2="";
			String TimeZoneFinalPart="";
			
			try{
				yearTemp=temp.substring(1,2)+temp.substring(0,1);
				monthTemp=temp.substring(3,4)+temp.substring(2,3);
				dayTemp = temp.substring(5,6) + temp.substring(4,5);
				monthTemp=monthTemp+"/"+yearTemp;
				dayTemp = dayTemp + "/"+ monthTemp;						
				secTemp = temp.substring(11,12) + temp.substring(10,11);
				minTemp = temp.substring(9,10) + temp.substring(8,9);
				minTemp = minTemp + ":" + secTemp;
				hrTemp = temp.substring(7,8) + temp.substring(6,7);
				hrTemp = hrTemp + ":"+ minTemp;
				TimeZoneTemp1=temp.substring(13,14);
				TimeZoneTemp2=temp.substring(12,13);
				TimeZoneFinalPart=TimeZoneTemp1 + TimeZoneTemp2;
				serviceCentreTimeStamp = dayTemp + "," + hrTemp + "+" + TimeZoneFinalPart;
			}
			
			catch(Exception e){
				throw new SMSSystemException("SMS_0052");
			}
		}
		
		if (str.length() >= partiLen + add_length + 4 + 14 + 14) {
			temp = str.substring(partiLen + add_length + 4 + 14,
					partiLen + add_length + 4 + 14 + 14);

		}

		// Discharge time ignored

		// This is the important part
		// The part which contains the status

		// -------------------------------------------------------------------------

		// Now next part begins
		status = "";
		// The offset jumps over the address and both timestamps whether or not they were present,
		// so a short string fails on the check below with SMS_0055.
		partiLen = partiLen + add_length + 4 + 14 + 14;
		if (str.length() < partiLen + 2) {
			throw new SMSSystemException("SMS_0055");
		}
		protocolID = str.substring(partiLen, partiLen + 2);
		partiLen = partiLen + 2;
		dialStr4Next = "";
		// Whatever follows that octet is read in order as: an octet kept as dialTerm, the status
		// octet, DCS, user data length, then user data.
		dialStr4Next = str.substring(partiLen);
		if (dialStr4Next.length() == 0) {
			// There is no content field
			if (protocolID.equals("00")) {
				myMessage = getMessage("SMS_0058") + " " + senderNum;
			} else if (protocolID.equals("30")) {
				myMessage = getMessage("SMS_0059") + " " + senderNum;
			} else if (protocolID.equals("46")) {
				myMessage = getMessage("SMS_0060") + " " + senderNum;
			}

		} else {
			// We have somedata
			if (dialStr4Next.length() > 0 + 2) {
				dialTerm = dialStr4Next.substring(0, 0 + 2);

			}
			status = "";
			if (dialStr4Next.length() >= 0 + 4) {
				status = dialStr4Next.substring(0 + 2, 0 + 4);

				if (status == null) {

					return pdu;
				}
			}
			dCS = "";
			// unicode starts true, but without a DCS the length octet is also missing, so no user
			// data is decoded.
			if (dialStr4Next.length() >= 0 + 4 + 2) {
				dCS = dialStr4Next.substring(0 + 4, 0 + 4 + 2);
				if (dCS == null) {
					throw new SMSSystemException("SMS_0051");
				}
				else
					unicode=checkDCS(dCS);					
			}

			try {
				if (dialStr4Next.length() >= 0 + 2 + 2 + 2 + 2)
					userLength = Integer.parseInt(dialStr4Next.substring(
							0 + 2 + 2 + 2, 0 + 2 + 2 + 2 + 2), 16);
			} catch (Exception exception) {
				throw new SMSSystemException("SMS_0053");
			}

			// We have User Data now

			if (userLength != 0 ) {
				if (dialStr4Next.length() >= 0 + 2 + 2 + 2 + 2) {
					dialStr4Next = dialStr4Next.substring(0 + 2 + 2 + 2 + 2,
							dialStr4Next.length());

					byte[] ud = new byte[dialStr4Next.length() / 2];
					for (int i = 0; i < dialStr4Next.length() / 2; i++) {
						String str1 = dialStr4Next.substring(i * 2, i * 2 + 2);
						int j = 255;
						try {
							j = j & Integer.parseInt(str1, 16);
						} catch (Exception exception) {
							throw new SMSSystemException("SMS_0054");
						}
						ud[i] = (byte) j;

					}

					if (!unicode) {
						myMessage = encodeText(ud);
						// Unlike decodePDU, a count larger than the text is tolerated here; the
						// text is cut only when it is longer than userLength.
						if (userLength < myMessage.length())
							myMessage = myMessage.substring(0, userLength);
						myMessage = myMessage.replace("\u001B", "");
					} else {
						try {
							myMessage = new String(ud, "UTF-16BE");

						} catch (UnsupportedEncodingException e) {
							throw new SMSSystemException("SMS_0055");

						}
					}
				}
			}
			
			// An empty user data field falls back to the same status text as a PDU with no content
			// after protocolID.
			if (userLength == 0)
			{
				if (protocolID.equals("00")) {
					myMessage = getMessage("SMS_0058") + " " + senderNum;
				} else if (protocolID.equals("30")) {
					myMessage = getMessage("SMS_0059") + " " + senderNum;
				} else if (protocolID.equals("46")) {
					myMessage = getMessage("SMS_0060") + " " + senderNum;
				}	
			}

			
		}
		System.out.println("USER DATA IS "+myMessage);

		// The status octet is passed in the slot where decodePDU passes the protocol ID, and dCS
		// is passed as the DCS.
		pdu = new MessagePDU("SMS-STATUS-REPORT", sCin1Byte, addTypeSc, smscAddress,pduType, senderType,
				senderNum, senderName, status, dCS, serviceCentreTimeStamp,
				userLength, myMessage);

		return pdu;

	}



	/**
	 * Returns true (decode as UTF-16BE) when bit 0x08 of a DCS octet below 0x80 is set, for example
	 * "08" or "18", or for the 0xE0 group; "00" returns false and selects GSM 7-bit unpacking.
	 * Text that is not hex is caught
	 * here and also returns false.
	 */
	private static boolean checkDCS(String str) {
		byte data=0;
		boolean unicode=false;
		try{
			// Masks no wider than 0xFF make sign extension of the byte harmless; for example, "E8"
			// gives 0xE8 & 0xF0 = 0xE0, which is true, and "48" matches the 0xC8 test.
			data = (byte) Integer.parseInt(str,16);
			if ((data & 0x88) == 8 || (data & 0xC8) == 72 || (data & 0xF0) == 0xE0)
				unicode=true;
		}
		catch (NumberFormatException e) {		
		}
		return unicode;
	}



	/**
	 * Encodes the text as UTF-16BE without a byte order mark, two bytes per BMP character; for
	 * example, "A" gives 00 41.
	 */
	private static byte[] convertToUnicode(String myMessage) {
		OutputStreamWriter out = null;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			out = new OutputStreamWriter(bos, "UTF-16BE");
			out.write(myMessage);

		} catch (UnsupportedEncodingException e) {
			try {
				out.close();
			} catch (IOException e1) {	
			}
			
		} catch (IOException e) {
			try { 
				out.close();
			} catch (IOException e1) {
			}
		}

		finally {
			// The bytes are taken only after this close, which flushes the writer's buffered
			// output into bos.
			try {
				out.close();
			} catch (IOException e) {
			}
		}
		return bos.toByteArray();
	}
	
	
	/**
	 * Looks up the text for an id through MessageController. On any exception it logs the error,
	 * or shows it through MessageHandler if logging fails. It then falls back to built-in English
	 * for SMS_0058, SMS_0059 and SMS_0060; any other id yields an empty string.
	 */
	private static String getMessage(String id) {
		String moniMessageText = "";
		try {
			moniMessageText = MessageController.getMessage(id);

		} catch (Exception e) {
			try {
				LogController.getLogController()
						.addLogMsg("event", "error",
								e.getMessage());
			} catch (IOException ioe) {
				final MessageHandler msgHandler = MessageHandler
						.getMessageHandler();
				msgHandler.displayMessage(ioe.getMessage());
			}
			// if we do not find the key, we will assign the default message.
			if (id.equals("SMS_0058")) {
				moniMessageText = "Your message has been delivered to ";
			} else if (id.equals("SMS_0059")) {
				moniMessageText = "Still trying to transfer your message to ";
			} else if (id.equals("SMS_0060")) {
				moniMessageText = "Your message could not be deliver to ";
			}
		}
		return moniMessageText;

	}

	
	/**
	 * Decodes one fixed hex sample through decodePDU, discarding the result and printing the stack
	 * trace on failure.
	 */
	public static void main(String args[]) {
		PDUHelper sm = new PDUHelper();
		try{
			String str="0031000C91787027311400001AFF68004100200055006E00690063006F00640065002000740065007800740020006D00650073007300610067006500200074006F0020007400650073007400200074006800650020004D006100640068007500720069002700730020006900730073007500650073002E";
			sm.decodePDU(str);
		}catch(Exception e){
		e.printStackTrace();
	    }
		
	}	
}
