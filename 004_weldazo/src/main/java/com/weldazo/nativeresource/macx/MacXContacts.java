/*
 * Reads, adds, deletes and updates Mac Address Book people by building AppleScript text, running
 * it with osascript, and treating any error-stream output as failure. Each public method follows
 * the same order: start the process, pass standard output and then the error stream to separate
 * AppleScriptResponseProcessor objects, wait for exit, and throw ContactsException when error text
 * is present. The person id returned by addContact and read back by getContactsList is stored as
 * the contact's index, which deleteContacts and updateContact then use to find the person again.
 */
package com.weldazo.nativeresource.macx;

import com.weldazo.contacts.bo.Contact;
import com.weldazo.nativeresource.Contacts;
import com.weldazo.nativeresource.ContactsException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.StringTokenizer;

/**
 * It includes all the methods of Contacts interface
 * which addresses Contacts issues for Mac OS.
 *
 */
public class MacXContacts implements Contacts {

  /**
   * Type passed to every Contact created here.
   */
  private static final String stType = "win";
  /** Singleton instance of this class. */
  private static Contacts stInstance = null;
  /**
   * Private Constructor for singleton.
   */
  private MacXContacts() {
  }

  /**
   * Accessor to retrieve the singleton instance.
   * @return Contacts
   */
  public static Contacts getInstance() {
    // The instance is created lazily on the first call, and every later call returns the same
    // object.
    if (stInstance == null) {
      stInstance = new MacXContacts();
    }
    return stInstance;
  }

  /**
   * Quotes a value as an AppleScript string literal, escaping backslashes and quotes.
   * @param value String
   * @return String
   */
  private static String toScriptString(String value) {
    // Backslashes are escaped before quotes so the quote escapes are not doubled; for example
    // a"b\c becomes "a\"b\\c". A null value becomes the quoted text null through String.valueOf.
    return "\"" + String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
  }

  /**
   * Get All Contacts from Address Book.
   * @return ArrayList, including all the Contacts.
   * @throws ContactsException ContactsException
   */
  public ArrayList getContactsList() throws ContactsException {
    // The list is filled only from a successful script run; any failure leaves through
    // ContactsException before it is returned.
    ArrayList list = new ArrayList();

    // this script will check all persons and identify 7 attributes
    // then add the value in to the list

    String script =
      "tell application \"Address Book\"\n" +
      "set abList to every person\n" +

      "set bigList to {}\n" +
      "set bigListRef to a reference to bigList\n" +
      "repeat with i from 1 to count of abList\n" +
      "set abRecord to item i of abList\n" +

      "set theID to (id of abRecord)\n" +
      "set theName to (name of abRecord)\n" +
      "set theEmail to \"NA\"\n" +
      "set thephone1 to \"NA\"\n" +
      "set thephone2 to \"NA\"\n" +
      "set themobile to \"NA\"\n" +
      "set theRemark to (note of abRecord as string)\n" +

      "if (count of emails of abRecord) > 0 then\n" +
      "set theEmail to (value of first item of emails of abRecord)\n" +
      "end if\n" +

      "if (count of phones of abRecord) > 0 then\n" +
      "repeat with j from 1 to count of phones of abRecord\n" +
      "set thephone to item j of phones of abRecord\n" +
      "if (label of thephone = \"home\") then\n" +
      "set thephone1 to (value of thephone)\n" +
      "end if\n" +
      "if (label of thephone = \"work\") then\n" +
      "set thephone2 to (value of thephone)\n" +
      "end if\n" +
      "if (label of thephone = \"mobile\") then\n" +
      "set themobile to (value of thephone)\n" +
      "end if\n" +
      "end repeat\n" +
      "end if\n" +

      "set contact to {theID, theName, thephone1, thephone2, themobile, theEmail,theRemark} as list\n" +
      "copy contact to the end of bigListRef\n" +
      "end repeat\n" +
      "get bigList\n" +
      "end tell";

    // The tokens here come from the list that the script returns for each person, in the order id,
    // name, home phone, work phone, mobile, email, note. Any of the three phones or the email that
    // the script did not find is sent as NA.
    try {
      Process process = Runtime.getRuntime().exec(new String[] {"osascript", "-e", script});
      AppleScriptResponseProcessor response = new AppleScriptResponseProcessor();
      response.processResponse(process.getInputStream());
      AppleScriptResponseProcessor errorProcessor = new AppleScriptResponseProcessor();
      errorProcessor.processResponse(process.getErrorStream());
      // Both streams are read before waiting for exit, and standard output is read first.
      int returnCode = process.waitFor();
      String responseString = response.getResponse();
      String errorString = errorProcessor.getResponse();
      // A positive exit code only destroys the process; the error text, not the exit code, decides
      // whether the call fails.
      if (returnCode > 0) {
        process.destroy();
      }
      // Any error output counts as failure, even when the exit code is zero.
      if (errorString.length() > 0) {
        throw new ContactsException(errorString);
      } else {
        StringTokenizer st = new StringTokenizer(responseString, ",");
        while (st.hasMoreTokens()) {
          String strIndex = st.nextToken();
          // A token containing a colon starts a new contact and is taken as its index. Tokens
          // without a colon that are not consumed as fields below are skipped.
          if (strIndex.indexOf(":") != -1) {
            //it means this token is for index
            strIndex = strIndex.trim();
            String strname = "";
            String strPhone = "";
            String strWorkPhone = "";
            String strMobile = "";
            String strEmail = "";
            String strRemark = "";
            String strBlackberryPIN = "";
            // Each of the six fields is read only if a token remains, so a record cut short at the
            // end of the output keeps empty strings for its missing fields.
            if (st.hasMoreTokens()) {
              strname = st.nextToken();
            }
            if (st.hasMoreTokens()) {
              strPhone = st.nextToken();
            }
            if (st.hasMoreTokens()) {
              strWorkPhone = st.nextToken();
            }
            if (st.hasMoreTokens()) {
              strMobile = st.nextToken();
            }
            if (st.hasMoreTokens()) {
              strEmail = st.nextToken();
            }
            if (st.hasMoreTokens()) {
              strRemark = st.nextToken();
            }
            // A non-empty mobile value replaces the home phone as the contact's first phone. For
            // example, home 123 and mobile 555 give a first phone of 555.
            if (!strMobile.equals("")) {
              strPhone = strMobile;
            }
            list.add(new Contact(strname, strEmail, strPhone, strWorkPhone, stType,
                                 strMobile, strRemark, strIndex, strBlackberryPIN));

          }
        }
      }
    } catch (Exception ex) {
      // Every exception, including the ContactsException thrown above, is rewrapped, and only its
      // message is kept.
      throw new ContactsException(ex.getMessage());
    }
    // The contacts are sorted by name with AscendingComparator before they are returned.
    Collections.sort(list,new AscendingComparator());
    return list;
  }

  /**
   * Create new contact in the Address Book.
   * @param contact Contact
   * @throws ContactsException ContactsException
   */
  public void addContact(Contact contact) throws ContactsException {
    //this script create a new person and then save the contact
    String strName = toScriptString(contact.getName());
    // The contact's first phone is stored in Address Book as a phone labelled mobile, and the name
    // is stored only as the first name.
    String strPhone = toScriptString(contact.getPhone1());

    // The script saves the address book and then returns the new person's id as a string.
    String script =
      "tell application \"Address Book\"\n" +
      "set newperson to make new person with properties {first name:" +
      strName + "}\n" +
      "tell newperson to make new phone at end of phones with properties" +
      "{label:\"mobile\"," +
      "value:" + strPhone + "}\n" +
      "save addressbook\n" +
      "get id of newperson as string\n" +
      "end tell";
    try {
      Process process = Runtime.getRuntime().exec(new String[] {"osascript", "-e", script});
      AppleScriptResponseProcessor response = new AppleScriptResponseProcessor();
      response.processResponse(process.getInputStream());
      AppleScriptResponseProcessor errorProcessor = new AppleScriptResponseProcessor();
      errorProcessor.processResponse(process.getErrorStream());
      int returnCode = process.waitFor();
      String responseString = response.getResponse();
      String errorString = errorProcessor.getResponse();
      if (returnCode > 0) {
        process.destroy();
      }
      if (errorString.length() > 0) {
        throw new ContactsException(errorString);
      } else {
        // The returned id is trimmed and set as the contact's index, which later delete and update
        // calls use to find the person.
        contact.setIndex(responseString.trim());
      }
    } catch (Exception ex) {
      throw new ContactsException(ex.getMessage());
    }
  }


  /**
   * Delete given Contacts.
   * @param contacts ArrayList
   * @throws ContactsException ContactsException
   */
  public void deleteContacts(ArrayList contacts) throws ContactsException {
    // this script delete the specific person
    String head =
      "tell application \"Address Book\"\n" +
      "set addressBookAsList to every person\n";

    // The loop adds one lookup, delete and save block for each contact, so every contact is saved
    // separately. An empty list produces a script with only the opening lines.
    String body = "";
    for (int i = 0; i < contacts.size(); i++) {
      Contact contact = (Contact)contacts.get(i);
      // The index given by addContact or getContactsList is used as the Address Book person id.
      String strID = toScriptString(contact.getIndex());
      body = body + "set theID to" + strID + "\n";
      body = body + "set theperson to person id theID" + "\n";
      body = body + "delete theperson" + "\n";
      body = body + "save addressbook" + "\n";
    }

    String foot = "end tell";
    String script = head + body + foot;

    try {
      Process process = Runtime.getRuntime().exec(new String[] {"osascript", "-e", script});
      AppleScriptResponseProcessor response = new AppleScriptResponseProcessor();
      response.processResponse(process.getInputStream());
      AppleScriptResponseProcessor errorProcessor = new AppleScriptResponseProcessor();
      errorProcessor.processResponse(process.getErrorStream());
      int returnCode = process.waitFor();
      // The output is read but not used; only the error text decides the result.
      response.getResponse();
      String errorString = errorProcessor.getResponse();
      if (returnCode > 0) {
        process.destroy();
      }
      if (errorString.length() > 0) {
        throw new ContactsException(errorString);
      }
    } catch (Exception ex) {
      throw new ContactsException(ex.getMessage());
    }
  }


  /**
   * Update Contact and persist in the Address Book.
   * @param origContact Contact
   * @param newContact Contact
   * @throws ContactsException ContactsException
   */
  public void updateContact(Contact origContact,
                            Contact newContact) throws ContactsException {
    // this script update the contact; "NA" marks a value that did not change

    String strID = toScriptString(origContact.getIndex());
    // The quoted text NA marks a field that has not changed; the script compares each value
    // against it and skips that field when they match.
    String strFirstName = "\"NA\"";
    String strMobile = "\"NA\"";
    // Only a changed name or first phone is written. Other differences between the two contacts
    // are ignored.
    if (!origContact.getName().equals(newContact.getName())) {
      strFirstName = toScriptString(newContact.getName());
    }
    if (!origContact.getPhone1().equals(newContact.getPhone1())) {
      strMobile = toScriptString(newContact.getPhone1());
    }

    // A new name sets the first name and clears the last name. A new mobile value replaces every
    // phone labelled mobile. A new mobile phone is added only when the person has no phones at
    // all.
    String script =
      "tell application \"Address Book\"\n" +
      "set addressBookAsList to every person\n" +
      "set theID to " + strID + "\n" +
      "set theperson to person id theID" + "\n" +
      "if " + strFirstName + " is not equal to \"NA\" then " + "\n" +
      "set first name of theperson to " + strFirstName +
      "\n" + "set last name of theperson to \"\"" + "\n" +
      "end if" + "\n" +
      "if " + strMobile + " is not equal to \"NA\" then " +
      "\n" + "if(count of phones of theperson) > 0 then" + "\n" +
      "repeat with i from 1 to count of phones of theperson" +
      "\n" + "set thephone to item i of phones of theperson" +
      "\n" + "if label of thephone is equal to \"mobile\" then" +
      "\n" + "set value of thephone to " + strMobile + "\n" + "end if" + "\n" +
      "end repeat" + "\n" + "else" + "\n" + "tell theperson to make new phone at end of phones with " +
      "properties{label:\"mobile\", value:" + strMobile +
      "}" + "\n" + "end if" + "\n" + "end if" + "\n" + "save addressbook" + "\n" + "end tell";


    // Failure handling is the same as in deleteContacts: the output is ignored and only error text
    // throws.
    try {
      Process process = Runtime.getRuntime().exec(new String[] {"osascript", "-e", script});
      AppleScriptResponseProcessor response = new AppleScriptResponseProcessor();
      response.processResponse(process.getInputStream());
      AppleScriptResponseProcessor errorProcessor = new AppleScriptResponseProcessor();
      errorProcessor.processResponse(process.getErrorStream());
      int returnCode = process.waitFor();
      response.getResponse();
      String errorString = errorProcessor.getResponse();
      if (returnCode > 0) {
        process.destroy();
      }
      if (errorString.length() > 0) {
        throw new ContactsException(errorString);
      }
    } catch (Exception ex) {
      throw new ContactsException(ex.getMessage());
    }

  }

  /**
   * A inner class for sorting.
   *
   */
  class AscendingComparator implements Comparator {
    /**
     * Compare two objects.
     * @param pObj1 Contact
     * @param pObj2 Contact
     * @return int
     */
    public int compare(Object pObj1, Object pObj2) {
      // Orders contacts by case-sensitive String.compareTo on their names, reduced to -1, 0 or 1.
      // Because uppercase letters come before lowercase, Zed sorts before bob, and equal names
      // give 0.
      int status = 0;
      Contact contact1 = (Contact)pObj1;
      Contact contact2 = (Contact)pObj2;

      if (contact1.getName().compareTo(contact2.getName()) < 0) {
        status = -1;
      } else if (contact1.getName().compareTo(contact2.getName()) > 0) {
        status = 1;
      }
      return status;
    }

  }

}
