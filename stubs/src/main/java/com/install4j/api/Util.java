// Stand-in for the install4j API, not served by any registry.
package com.install4j.api;

import java.util.Arrays;

/**
 * Messages and questions to the user. There is no user here: each showOptionDialog takes the next
 * answer (an option index) from the comma list in the system property i4j.answers (from its
 * start again whenever the property changes), and the default option once the list is used up.
 */
public class Util {
    private static int asked;
    private static String list;

    public static int showOptionDialog(String message, String[] options, int defaultOption) {
        if (!System.getProperty("i4j.answers", "").equals(list)) {
            list = System.getProperty("i4j.answers", "");
            asked = 0;
        }
        String[] answers = list.split(",");
        int answer = asked < answers.length && !answers[asked].isEmpty()
                ? Integer.parseInt(answers[asked].trim()) : defaultOption;
        asked++;
        System.out.println("[dialog] " + message + " " + Arrays.toString(options) + " -> " + answer);
        return answer;
    }

    public static void showWarningMessage(String message) {
        System.out.println("[warning] " + message);
    }

    public static void logInfo(Object source, String message) {
        System.out.println("[log] " + message);
    }
}
