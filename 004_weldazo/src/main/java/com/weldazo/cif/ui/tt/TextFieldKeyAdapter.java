/*
 * Sets the parent WiFiSettingScreen's key check whenever a key is pressed or typed in a field this
 * adapter is attached to.
 */
package com.weldazo.cif.ui.tt;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

 class TextFieldKeyAdapter extends KeyAdapter
 {
  WiFiSettingScreen m_parent;
    
  public TextFieldKeyAdapter(WiFiSettingScreen parent)
  {
    m_parent = parent;
  }

  public void keyTyped(KeyEvent e)
  {
    m_parent.setKeyCheck(true);
  }

  public void keyPressed(KeyEvent e)
  {
    m_parent.setKeyCheck(true);
  }
}
