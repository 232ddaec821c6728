/*
 * Parses unsolicited +CGEV text lines that arrive as events, sorts each into one of nine event
 * kinds, and hands most recognised kinds to CGEVEventHelper on the Swing event dispatch thread.
 * processEvent first cleans the raw string and keeps it in instance fields. It then picks a case
 * index from the text after the +CGEV: prefix and pulls out the comma-separated arguments for the
 * kinds that carry them. Finally it replaces the working string with a message code. That code, or
 * the unparsed text when no kind matched, is shown through MessageHandler only when the helper's
 * getDisplayPOPUP flag is set.
 */
package com.weldazo.cnm.event;

import com.weldazo.cnm.service.CGEVEventHelper;
import com.weldazo.commonlib.EventHandler;
import com.weldazo.commonlib.MessageHandler;
import com.weldazo.util.service.StringUtilities;

import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * Each received line goes to processEvent. The two instance fields keep only the most recent event
 * between calls.
 */
public class CGEVEventHandler implements EventHandler {

    /**
     * Raw string of the last event, before any cleanup.
     */
    private String m_strReceivedData;

    /**
     * Cleaned text of the last event. The later substrings are cut from this string, at offsets
     * measured from beginIndex.
     */
    private String m_strParsedResponse;

    public static String warningMessage;

    Object obj = null;

    public CGEVEventHandler() {
    }

    public void processEvent(Object event_p) {

        // A non-String event throws ClassCastException here.
        m_strReceivedData = (String) event_p;
        // The three StringUtilities passes run in this order, each working on the previous result.
        // The prefix test below needs the result to begin with +CGEV: exactly.
        m_strParsedResponse = StringUtilities
                .removeBeginNewLine(m_strReceivedData);
        m_strParsedResponse = StringUtilities
                .removeEndNewLine(m_strParsedResponse);
        m_strParsedResponse = StringUtilities
                .removeEndOK(m_strParsedResponse);

        System.out.println(m_strParsedResponse);

        // Any other text is ignored: nothing is parsed, notified or displayed.
        if (m_strParsedResponse.startsWith("+CGEV: ")) {

            // Because of the startsWith test this is always 0, so each later offset is just the
            // length of the matched prefix, for example 16 for "+CGEV: NW DEACT ".
            int beginIndex = m_strParsedResponse
                    .indexOf("+CGEV: ");

            // Everything after the 7-character prefix, keyword and arguments together.
            String parseStatus = m_strParsedResponse
                    .substring(beginIndex
                            + "+CGEV: ".length());
            String myType = "";
            String mypdpAddr = "";
            String myconnId = "";
            // -1 means no known event was recognised
            int index = -1;

            // Each name's position in this array matches the case number in the switch below. The
            // array itself only supplies the loop bound.
            String[] events = {"REJECT",
                    "NW REACT",
                    "ME DEACT",
                    "NW DEACT",
                    "NW DETACH",
                    "ME DETACH",
                    "NW CLASS",
                    "ME CLASS", "ME ACTIV"};

            System.out.println(
                    "+++++++In CGEVEventHandler, the string to decide CGEV action is "
                            + parseStatus);

            // The body does not use i, so every pass computes the same index. Most matches break
            // on the first pass, while ME ACTIV and unmatched text run all nine passes, printing
            // the index each time.
            for (int i = 0; i < events.length; i++) {
                parseStatus = parseStatus.trim();
                if (parseStatus.startsWith("REJECT")) {
                    index = 0;
                    break;
                } else if (parseStatus.startsWith("ME")) {
                    // indexOf from position 3 searches the whole rest of the line, arguments
                    // included. So the first keyword found in the order DEACT, DETACH, CLASS,
                    // ACTIV decides the case, even if it occurs inside the arguments.
                    if ((parseStatus.indexOf("DEACT", 3)) != -1) {
                        index = 2;
                        break;
                    } else if (parseStatus.indexOf("DETACH", 3) != -1) {
                        index = 5;
                        break;
                    } else if (parseStatus.indexOf("CLASS", 3) != -1) {
                        index = 7;
                        break;
                    } else if ((parseStatus.indexOf("ACTIV", 3)) != -1) {
                        // Unlike the other branches this one does not break, and index stays 8
                        // through the remaining passes.
                        index = 8;
                    }
                } else if (parseStatus.startsWith("NW")) {
                    // Same search for the NW forms, tried in the order DEACT, DETACH, CLASS,
                    // REACT. Text starting with NW that contains none of these leaves index at -1.
                    if ((parseStatus.indexOf("DEACT", 3)) != -1) {
                        index = 3;
                        break;
                    } else if ((parseStatus.indexOf("DETACH", 3)) != -1) {
                        index = 4;
                        break;
                    } else if ((parseStatus.indexOf("CLASS", 3)) != -1) {
                        index = 6;
                        break;
                    } else if ((parseStatus.indexOf("REACT", 3)) != -1) {
                        index = 1;
                        break;
                    }
                }

                System.out.println(
                        " ++++++In CGEVEventhHandler, the index is " + index);

            }

            // Index -1 matches no case, so parseStatus keeps the trimmed text after the prefix,
            // and that text is what may be displayed.
            switch (index) {

                case 0:
                    // Skips the 14-character "+CGEV: REJECT " prefix, which expects exactly one
                    // space before and after REJECT.
                    parseStatus = m_strParsedResponse.substring(
                            beginIndex
                                    + "+CGEV: REJECT ".length());
                    String type = parseStatus.substring(0,
                            parseStatus.indexOf(","));
                    type = type.trim();
                    type = StringUtilities
                            .removeDoubleQuotes(type);
                    beginIndex = parseStatus.indexOf(",");
                    String pdpAddr = parseStatus.substring(beginIndex + 1);
                    pdpAddr = pdpAddr.trim();
                    pdpAddr = StringUtilities
                            .removeDoubleQuotes(pdpAddr);

                    // Copies into final locals because the anonymous Runnable can only capture
                    // final or effectively final variables.
                    final String myTypeCase0 = type;
                    final String mypdpAddrCase0 = pdpAddr;
                    // invokeLater queues the notification on the Swing event dispatch thread and
                    // returns at once, so the helper is called after processEvent moves on. If
                    // processEvent itself runs on that thread, the popup below is shown before the
                    // notification.
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            CGEVEventHelper.getInstanceCGEVEventHelper()
                                    .notifyRejection(myTypeCase0,
                                            mypdpAddrCase0);
                        }
                    });

                    // From here on, parseStatus holds the message code passed to displayMessage,
                    // not event text.
                    parseStatus = "MMI_5001";

                    break;

                case 1:
                    // Arguments start after the 16-character "+CGEV: NW REACT " prefix.
                    parseStatus = m_strParsedResponse.substring(
                            beginIndex
                                    + "+CGEV: NW REACT "
                                            .length());
                    // The first two entries of the Vector from getGroupedList are required, since
                    // Vector.get throws ArrayIndexOutOfBoundsException for a missing index.
                    Vector params = StringUtilities
                            .getGroupedList(parseStatus);
                    System.out.println(params);
                    String connIdType = (String) params.get(0);
                    connIdType = connIdType.trim();
                    connIdType = StringUtilities
                            .removeDoubleQuotes(connIdType);
                    String connIdpdpAddr = (String) params.get(1);
                    connIdpdpAddr = connIdpdpAddr.trim();
                    connIdpdpAddr = StringUtilities
                            .removeDoubleQuotes(connIdpdpAddr);
                    String connIdConnId = "";
                    // The third field is optional; when absent, the helper receives an empty
                    // string.
                    if (params.size() > 2) {
                        connIdConnId = (String) params.get(2);
                        connIdConnId = connIdConnId.trim();
                        connIdConnId = StringUtilities
                                .removeDoubleQuotes(
                                        connIdConnId);
                    }
                    final String final_connIdType = connIdType;
                    final String final_connIdpdpAddr = connIdpdpAddr;
                    final String final_connIdConnId = connIdConnId;
                    SwingUtilities.invokeLater(
                            new Runnable() {
                                @Override
                                public void run() {
                                    CGEVEventHelper
                                            .getInstanceCGEVEventHelper()
                                            .notifyNetworkReactivation(
                                                    final_connIdType.trim(),
                                                    final_connIdpdpAddr.trim(),
                                                    final_connIdConnId.trim());
                                }
                            });
                    parseStatus = "MMI_5002";
                    break;
                case 2:
                    // Same 16-character offset as case 1, here for "+CGEV: ME DEACT ".
                    parseStatus = m_strParsedResponse.substring(
                            beginIndex
                                    + "+CGEV: ME DEACT "
                                            .length());

                    System.out.println(
                            "In CGEVEventHandler, the unsolic response is "
                                    + parseStatus);

                    Vector def_params = StringUtilities
                            .getGroupedList(parseStatus);
                    System.out.println(def_params);
                    myType = (String) def_params.get(0);
                    myType = myType.trim();
                    myType = StringUtilities
                            .removeDoubleQuotes(myType);
                    mypdpAddr = (String) def_params.get(1);
                    mypdpAddr = mypdpAddr.trim();
                    mypdpAddr = StringUtilities
                            .removeDoubleQuotes(mypdpAddr);
                    myconnId = "";
                    // As in case 1, a missing third field leaves the connection value empty.
                    if (def_params.size() > 2) {
                        myconnId = (String) def_params.get(2);
                        myconnId = myconnId.trim();
                        myconnId = StringUtilities
                                .removeDoubleQuotes(myconnId);
                    }

                    final String myTypeCase2 = myType;
                    final String mypdpAddrCase2 = mypdpAddr;
                    final String myconnIdCase2 = myconnId;
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            CGEVEventHelper.getInstanceCGEVEventHelper()
                                    .notifyMEDeactivation(myTypeCase2.trim(),
                                            mypdpAddrCase2.trim(), myconnIdCase2.trim());
                        }
                    });
                    // The trailing space makes this code "MMI_5003 ", the same string that case 8
                    // produces.
                    parseStatus = "MMI_5003"
                            + " ";
                    break;

                case 3:
                    System.out.println("In the NW deact");
                    parseStatus = m_strParsedResponse.substring(
                            beginIndex
                                    + "+CGEV: NW DEACT "
                                            .length());
                    Vector myParams = StringUtilities
                            .getGroupedList(parseStatus);
                    System.out.println(myParams);
                    myType = (String) myParams.get(0);
                    myType = myType.trim();
                    myType = StringUtilities
                            .removeDoubleQuotes(myType);
                    mypdpAddr = (String) myParams.get(1);
                    mypdpAddr = mypdpAddr.trim();
                    mypdpAddr = StringUtilities
                            .removeDoubleQuotes(mypdpAddr);
                    myconnId = "";
                    if (myParams.size() > 2) {
                        myconnId = (String) myParams.get(2);
                        myconnId = myconnId.trim();
                        myconnId = StringUtilities
                                .removeDoubleQuotes(myconnId);
                    }

                    final String myTypeCase3 = myType;
                    final String mypdpAddrCase3 = mypdpAddr;
                    final String myconnIdCase3 = myconnId;

                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            // Unlike cases 1, 2 and 8, these values are passed on without a second
                            // trim.
                            CGEVEventHelper.getInstanceCGEVEventHelper()
                                    .notifyNetworkDeactivation(myTypeCase3,
                                            mypdpAddrCase3, myconnIdCase3);
                        }
                    });
                    parseStatus = "MMI_5004";

                    break;

                case 4:
                    // For Detach of the network
                    System.out.println("In the NW DETACH");

                    // Detach events parse no arguments; only the notification and the message code
                    // are produced.
                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            CGEVEventHelper.getInstanceCGEVEventHelper()
                                    .notifyNetworkDetach();
                        }
                    });

                    parseStatus = "MMI_5005";
                    break;

                case 5:

                    System.out.println("In the ME DETACH");

                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            CGEVEventHelper.getInstanceCGEVEventHelper()
                                    .notifyMEDetach();
                        }
                    });

                    parseStatus = "MMI_5006";
                    break;

                // The two CLASS kinds send no notification and only set a message code.
                case 6:
                    parseStatus = "MMI_5007";
                    break;
                case 7:
                    parseStatus = "MMI_5008";
                    break;
                case 8:

                    // This prefix has no trailing space, so parseStatus keeps the space after
                    // ACTIV at its front, unlike the other argument cases.
                    parseStatus = m_strParsedResponse.substring(
                            beginIndex
                                    + "+CGEV: ME ACTIV".length());
                    System.out.println(
                            "In CGEVEventHandler, the unsolic response is "
                                    + parseStatus);

                    Vector myactiv = StringUtilities
                            .getGroupedList(parseStatus);
                    System.out.println(myactiv);
                    myType = (String) myactiv.get(0);
                    myType = myType.trim();
                    myType = StringUtilities
                            .removeDoubleQuotes(myType);
                    mypdpAddr = (String) myactiv.get(1);
                    mypdpAddr = mypdpAddr.trim();
                    mypdpAddr = StringUtilities
                            .removeDoubleQuotes(mypdpAddr);
                    myconnId = "";
                    // The connection field stays empty unless a third entry exists.
                    if (myactiv.size() > 2) {
                        myconnId = (String) myactiv.get(2);
                        myconnId = myconnId.trim();
                        myconnId = StringUtilities
                                .removeDoubleQuotes(myconnId);
                    }

                    final String myTypeCase8 = myType;
                    final String mypdpAddrCase8 = mypdpAddr;
                    final String myconnIdCase8 = myconnId;

                    SwingUtilities.invokeLater(new Runnable() {
                        @Override
                        public void run() {
                            CGEVEventHelper.getInstanceCGEVEventHelper()
                                    .notifyMEActiv(myTypeCase8.trim(),
                                            mypdpAddrCase8.trim(), myconnIdCase8.trim());
                        }
                    });
                    parseStatus = "MMI_5003" + " ";
                    break;
            }

            // It is send to the message handler which displays it.

            if (CGEVEventHelper.getInstanceCGEVEventHelper()
                    .getDisplayPOPUP()) {
                // Runs on the calling thread, not through invokeLater, and is reached only when
                // getDisplayPOPUP returns true.
                MessageHandler.getMessageHandler().displayMessage(
                        parseStatus);
            }

        } // end if

    }

    public static void main(String[] params) {
        CGEVEventHandler item = new CGEVEventHandler();
        String tr = "\r\n+CGEV: NW DEACT IP, 00.00.00.00\r\n";
        item.processEvent(tr);
    }

}
