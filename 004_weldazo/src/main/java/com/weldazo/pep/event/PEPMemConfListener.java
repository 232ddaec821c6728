/*
 * Restricts key presses to decimal digits: a press whose character lies outside '0' to '9' is
 * consumed, and input-method text events are consumed outright. The other callbacks do nothing.
 */
package com.weldazo.pep.event;

import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class PEPMemConfListener implements InputMethodListener, KeyListener {

    public void inputMethodTextChanged(InputMethodEvent evt)// Discards input method text
    {
        evt.consume();

    }

    public void caretPositionChanged(InputMethodEvent evt) {
    }

    public void keyTyped(KeyEvent evt) {
    }

    public void keyReleased(KeyEvent evt) {
    }

    public void keyPressed(KeyEvent evt)// Lets only digits through
    {
        // Action keys such as arrows or function keys skip the check; for other keys, '/' (below
        // '0') or 'a' (above '9') is consumed.
        if (!evt.isActionKey()) {
            char tfEvt = evt.getKeyChar();
            if (tfEvt > '9' || tfEvt < '0') {
                evt.consume();
            }

        }

    }

    /**
     * @param args
     *        the command line arguments
     */
    public static void main(String[] args) {
    }

}
