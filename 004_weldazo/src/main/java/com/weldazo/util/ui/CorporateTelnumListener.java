package com.weldazo.util.ui;

import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JDialog;

/**
 * <p>
 * Class Description: This class is available to display the telnum window after
 * clicking on the corporate telnum label. It implements mouse listener.
 * </p>
 * 
 */
public class CorporateTelnumListener implements MouseListener
{

    /**
     * Reference of SupportUI tab
     * 
     */
    private SupportUI m_supportUI;


    /**
     * Original foreground color of the telnum label
     * 
     */
    
    Color color;

    /**
     * Constructor of CorporateTelnumListener class
     * 
     * @param p_supportUI
     *                reference of SupportUI
     */
    public CorporateTelnumListener(SupportUI p_supportUI)
    {
	m_supportUI = p_supportUI;
        // Captured once for mouseExited. The telnum label must already exist when this listener is
        // built.
        color = m_supportUI.getCorporateTelnumLabel().getForeground();
    }

    /**
     * Called whenever the mouse is pressed
     * 
     * @param p_e
     *                mouse press event
     */
    public void mousePressed(MouseEvent p_e)
       
    {

    }

    /**
     * Called whenever the mouse is released
     * 
     * @param p_e
     *                mouse release event
     */
    public void mouseReleased(MouseEvent p_e)
      
    {

    }

    /**
     * Opens the modal "Make a call" dialog.
     * 
     * @param p_e
     *                mouse click event
     */
    public void mouseClicked(MouseEvent p_e)
        
    {
       
        JDialog telnumDialog = null; 
        // A new, empty dialog owned by the main frame is built on every click.
        telnumDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame());
        // The dialog has no owner-relative layout, so it always opens at the same fixed point.
        telnumDialog.setLocation(285, 255);
        telnumDialog.setResizable(false);
        telnumDialog.setTitle("Make a call");
        // Because the dialog is modal, setVisible below blocks this handler until the dialog is
        // closed.
        telnumDialog.setModal(true);
        
        
        
        telnumDialog.setSize(new Dimension(264,100 ));
        
        telnumDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        telnumDialog.setVisible(true);
    }

    /**
     * Called whenever the mouse cursor enters the component.
     * 
     * @param p_e
     *                mouse event
     */
    public void mouseEntered(MouseEvent p_e)
       
    {
        // This always changes the SupportUI telnum label, whatever component the event came from.
        m_supportUI.getCorporateTelnumLabel().setCursor(new Cursor(Cursor.HAND_CURSOR));
        m_supportUI.getCorporateTelnumLabel().setForeground(Color.blue);
    }

    /**
     * Called whenever the mouse cursor leaves the component.
     * 
     * @param p_e
     *                mouse event
     */
    public void mouseExited(MouseEvent p_e)
        
    {
        m_supportUI.getCorporateTelnumLabel().setForeground(color);
        m_supportUI.getCorporateTelnumLabel().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

}
