/*
 * Declares an init method that accepts an action event and has an empty body.
 */
package com.weldazo.cnm.ui;

import java.awt.event.ActionEvent;

public class APNControl {

    public void init(ActionEvent ae) {

    }

}
