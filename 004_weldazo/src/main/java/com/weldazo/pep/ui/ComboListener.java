/*
 * An action listener for the TCP PEP state combo box whose handler does nothing.
 */
package com.weldazo.pep.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ComboListener implements ActionListener {

    public void actionPerformed(ActionEvent ex) {
              
    }
}
