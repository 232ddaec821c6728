package com.weldazo.nativeresource.macx;

import com.weldazo.commonlib.MessageHandler;
import com.weldazo.exception.NomailerFoundException;
import com.weldazo.nativeresource.MMIMailer;

import java.util.Iterator;
import java.util.Set;

/**
 * It includes all the methods of MMIMailer interface
 * which covers the required issues for Mac OS mailer.
 *
 */
public class MacXMailer implements MMIMailer {

  /**
   * Quoted email address of the service center.
   */
  private static String m_strToAddress;

  static {
    // Looked up once, when the class loads, and quoted as a script literal so it can be inlined
    // into every message.
    m_strToAddress =
    com.weldazo.security.service.SecurityManager.getSecurityManager().getServiceCenterInfo().
        getEmailAddress();
    m_strToAddress = toScriptString(m_strToAddress);
  }

  /**
   * Quotes a value as an AppleScript string literal, escaping backslashes and quotes.
   * @param value String
   * @return String
   */
  private static String toScriptString(String value) {
    return "\"" + String.valueOf(value).replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
  }

  /**
   *Send the email through the specified mail agent.
   * @param strSubject String
   * @param strContent String
   * @param pAttachments Set
   * An error message is displayed when the script fails.
   * @throws NomailerFoundException NomailerFoundException
   */
  public void sendMail(String strSubject, String strContent,
                       Set pAttachments) throws NomailerFoundException {
    // A null subject or body becomes an empty script string.
    if (strSubject == null) {
      strSubject = "\"\"";
    } else {
      strSubject = toScriptString(strSubject);
    }

    if (strContent == null) {
      strContent = "\"\"";
    } else {
      strContent = toScriptString(strContent);
    }

    String strAttachments = "";
    if (pAttachments != null) {
      Iterator attachments = pAttachments.iterator();
      while (attachments.hasNext()) {
        String attachFileStr = (String)attachments.next();
        // Both separators become colons to form a colon-separated path that the script prefixes
        // with the startup disk name. For example, /Users/a/f.txt becomes :Users:a:f.txt, giving
        // <disk name>:Users:a:f.txt.
        attachFileStr =
            attachFileStr.replace('/', ':').replace('\\', ':');
        attachFileStr = toScriptString(attachFileStr);
        // This is inserted inside "tell content", so each file goes after the last paragraph of
        // the message body.
        String attachmentStr =
          "tell application \"Finder\"" + "\n" + "set attachFile to name of startup disk & " +
          attachFileStr + "\n" + "set attach to file attachFile as alias" + "\n" +
          "end tell" + "\n" + "make new attachment with properties {file name:attach} at after the last paragraph" +
          "\n";
        strAttachments = strAttachments + attachmentStr;
      }
    }

    System.getProperty("user.dir");
    // The body is followed by two returns, which leaves room after the text for the attachments.
    String partFirst =
      "set theAddress to " + m_strToAddress + "\n" + "set theSubject to " + strSubject +
      "\n" + "set theBody to " + strContent + "\n" + "tell application \"Mail\"" +
      "\n" +
      "set newMessage to make new outgoing message with properties {subject:theSubject," +
      "content:theBody & return & return}" + "\n" + "tell newMessage" + "\n" +
      "set visible to true" + "\n" +
      "make new to recipient at end of to recipients with properties {address:theAddress}" +
      "\n" + "tell content" + "\n";

    // Closes the content, message and Mail blocks in that order, after bringing Mail to the front.
    // It must follow the attachments.
    String partSnd =
      "end tell" + "\n" + "end tell" + "\n" + "activate" + "\n" + "end tell";
    String partMid = partFirst + strAttachments;
    String script = partMid + partSnd;
    try {
      Process process = Runtime.getRuntime().exec(new String[] {"osascript", "-e", script});
      // Only standard error is read. The script's own output is ignored.
      AppleScriptResponseProcessor errorProcessor = new AppleScriptResponseProcessor();
      errorProcessor.processResponse(process.getErrorStream());
      int returnCode = process.waitFor();
      String errorString = errorProcessor.getResponse();
      if (returnCode > 0) {
        process.destroy();
      }
      if (errorString.length() > 0) {
        // Failures are shown to the user rather than thrown, so callers never see an exception
        // from here.
        MessageHandler.displayMessage("NRM_0001");
      }
    } catch (Exception ex) {
      MessageHandler.displayMessage("NRM_0001");
    }
  }


  /**
   *Send the email to the specified address.
   * @param strAddress String
   * An error message is displayed when the script fails.
   * @throws NomailerFoundException NomailerFoundException
   */
  public void sendMail(String strAddress) throws NomailerFoundException {
    // A null address becomes an empty recipient.
    strAddress = toScriptString(strAddress == null ? "" : strAddress);
    String partFirst =
      "set theAddress to " + strAddress + "\n" + "tell application \"Mail\"" +
      "\n" + "set newMessage to make new outgoing message" + "\n" +
      "tell newMessage" + "\n" + "set visible to true" + "\n" +
      "make new to recipient at end of to recipients with properties {address:theAddress}" +
      "\n" + "end tell" + "\n" + "activate" + "\n" + "end tell";
    String script = partFirst;
    try {
      Process process = Runtime.getRuntime().exec(new String[] {"osascript", "-e", script});
      AppleScriptResponseProcessor errorProcessor = new AppleScriptResponseProcessor();
      errorProcessor.processResponse(process.getErrorStream());
      int returnCode = process.waitFor();
      String errorString = errorProcessor.getResponse();
      if (returnCode > 0) {
        process.destroy();
      }
      if (errorString.length() > 0) {
        MessageHandler.displayMessage("NRM_0001");
      }
    } catch (Exception ex) {
      MessageHandler.displayMessage("NRM_0001");
    }
  }
}
