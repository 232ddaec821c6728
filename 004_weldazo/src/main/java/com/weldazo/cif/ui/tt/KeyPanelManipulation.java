/*
 * Fills a WiFiSettingScreen's key panel with key-entry fields chosen by the encryption type in its
 * combo and by whether its hex or ASCII radio button is selected. The constructor captures the
 * combo selection once, so setPanel lays out fields for the type chosen at construction time. In
 * hex mode each key byte gets its own two-character field, made by initialiseText, placed by
 * setTextBoxes and added to the panel by addTextBoxes, in that order. In ASCII mode a single field
 * limits the key's length. Caret movement in the fields calls setDataSend(false) on the parent,
 * and the attached TextFieldKeyAdapter sets its key check.
 */
package com.weldazo.cif.ui.tt;

import com.weldazo.cif.event.LimitedLengthDocument;
import com.weldazo.cif.event.WiFiConfigOKListener;
import com.weldazo.cif.ui.ConfigureWiFiScreen;

import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

public class KeyPanelManipulation
{
	/**
	 * Its combo, radio buttons and key panel are read directly.
	 */
	WiFiSettingScreen m_parent;
	int n_button        = 0;
	int x               = 0;
	int m               = 0;
    String m_strEncrypt = "";
    /**
     * Holds 52 slots; the largest layout here uses indices 0 to 31.
     */
    JTextField m_hexFields[] = new JTextField[52];

  public KeyPanelManipulation(WiFiSettingScreen parent)
  {
    m_parent   = parent;
    m_strEncrypt = (String)m_parent.m_encryCombo.getSelectedItem();
        
    // Turning null into an empty string keeps the equalsIgnoreCase calls from throwing; no branch
    // then matches.
    if(m_strEncrypt == null)
      m_strEncrypt = "";
  }
   
  public void setPanel()
  {
    if ((m_parent.m_hexRadio.isSelected()))
    {
      if (m_strEncrypt.equalsIgnoreCase("none"))
      {
        // For "none" a single disabled field fills slot 0 and no byte fields are made.
        m_hexFields[0] = new JTextField();
        m_hexFields[0].setBounds(2,5,120,20);
        m_hexFields[0].setEnabled(false);
        addTextBoxes(1);
      }
      else if (m_strEncrypt.equalsIgnoreCase("wep40"))
      {
        initialiseText(5);
        setTextBoxes(5,2,2,0);
        addTextBoxes(5);
      }
      else if (m_strEncrypt.equalsIgnoreCase("wep104"))
      {
        initialiseText(13);
        setTextBoxes(13,0,2,0);
        addTextBoxes(13);
      }
      else if (m_strEncrypt.equalsIgnoreCase("wpa-tkip"))
      {
        initialiseText(32);
        // Four rows of eight, at y = 2, 25, 48 and 71, covering indices 0-7, 8-15, 16-23 and
        // 24-31.
        setTextBoxes(8,0,2,0);        
        setTextBoxes(8,0,25,8); 
        setTextBoxes(8,0,48,16);        
        setTextBoxes(8,0,71,24); 
        addTextBoxes(32); 
      }
      else if (m_strEncrypt.equalsIgnoreCase("wpa2-aes"))
      {
        initialiseText(32);
        setTextBoxes(8,0,2,0);
        setTextBoxes(8,0,25,8);
        setTextBoxes(8,0,48,16);
        setTextBoxes(8,0,71,24);
        addTextBoxes(32);         
      }
    }
    else if ((m_parent.m_asciiRadio.isSelected()))
    {
      // Unlike the hex path, the panel is cleared here before the single field is built. If the
      // type matches no branch, the field is still added, with its default bounds and no length
      // limit.
      m_parent.m_keyPanel.removeAll();
      m_hexFields[0] = new JTextField();

      if(m_strEncrypt.equalsIgnoreCase("none"))
      {
        m_hexFields[0].setBounds(2,5,120,20);
        m_hexFields[0].setEnabled(false);
      }
      else if (m_strEncrypt.equalsIgnoreCase("wep40"))
      {
        m_hexFields[0].setBounds(2,5,120,20);
        m_hexFields[0].setDocument(new LimitedLengthDocument(5));
      }
      else if (m_strEncrypt.equalsIgnoreCase("wep104"))
      {
        m_hexFields[0].setBounds(2,5,120,20);
        m_hexFields[0].setDocument(new LimitedLengthDocument(13));
      }
      else if (m_strEncrypt.equalsIgnoreCase("wpa-tkip"))
      {
        m_hexFields[0].setBounds(2,5,200,20);
        m_hexFields[0].setDocument(new LimitedLengthDocument(32)); 
      }
      else if (m_strEncrypt.equalsIgnoreCase("wpa2-aes"))
      {
        m_hexFields[0].setBounds(2,5,200,20);
        m_hexFields[0].setDocument(new LimitedLengthDocument(32));          
      }

      m_hexFields[0].addCaretListener(new CaretListener()
      {
        public void caretUpdate(CaretEvent caretevent)
          {
            m_parent.setDataSend(false);
          }
      });
 
      // Replaces the shared keyListener field with a new adapter.
      keyListener = new TextFieldKeyAdapter(m_parent);
      m_parent.m_keyPanel.add(m_hexFields[0]);
      m_hexFields[0].addKeyListener(keyListener);
      m_parent.m_keyPanel.repaint();
    }
  }
 
  
  TextFieldKeyAdapter keyListener;
  /**
   * Fills indices 0 to count-1 with new fields limited to two characters; setTextBoxes and
   * addTextBoxes need these slots filled first. The caret listener enables Apply only while
   * areCommandsSent is true and then clears it, so only the first caret move after sending does
   * this.
   */
  public void initialiseText(int count)
  {
    for (int i=0;i<count;i++)
    {
      m_hexFields[i]=new JTextField();
      m_hexFields[i].setDocument(new LimitedLengthDocument(2));
      m_hexFields[i].addCaretListener(new CaretListener()
      {
        public void caretUpdate(CaretEvent caretevent)
        {
          if(WiFiConfigOKListener.areCommandsSent)
          {
            ConfigureWiFiScreen.m_ApplyButton.setEnabled(true);
            WiFiConfigOKListener.areCommandsSent = false;         
          }
        }
      });
    } 
  }

  /**
   * Places count fields in one row, starting at index intcount. Each field is 30 wide and the step
   * is 31, leaving a 1-pixel gap. Example: setTextBoxes(8,0,25,8) puts indices 8-15 at y=25 and x
   * = 0, 31, ..., 217.
   */
  public void setTextBoxes(int count,int xcount,int ycount,int intcount)
  {
    int ycount1 = ycount;
    int xcount1 = xcount;
    int incr    = intcount;
     
    for (int j = 0; j < count; j++)
    {
      m_hexFields[incr].setBounds(xcount1,ycount1,30,20);
      m_hexFields[incr].addCaretListener(new CaretListener()
      {
        public void caretUpdate(CaretEvent caretevent)
        {
          m_parent.setDataSend(false);
        }

      });
        xcount1 += 31;
        incr++;
     }
  } 
    
  /**
   * Clears the panel, then adds fields 0 to count-1, so each of those slots must already hold a
   * field.
   */
  public void addTextBoxes(int count)
  {
    m_parent.m_keyPanel.removeAll();
    keyListener = new TextFieldKeyAdapter(m_parent);
      for(int i = 0; i < count;i++)
      {
        m_hexFields[i].addCaretListener(new CaretListener()
        {
          public void caretUpdate(CaretEvent caretevent)
          {
            m_parent.setDataSend(false);
          }
        });

        m_parent.m_keyPanel.add(m_hexFields[i]);
        m_hexFields[i].addKeyListener(keyListener);
      }
    m_parent.m_keyPanel.repaint();
  }
}
