/*
 * Builds small modal Swing dialogs that show an HTML-wrapped message, an optional icon chosen from
 * the message type and a fixed row of buttons. Message dialogs come in a narrow 300 px form and a
 * wide 500 px form; confirm dialogs use the 300 px form. Each static entry point creates a fresh
 * instance and calls its show method. That method picks the owner window, fills in a default icon,
 * lays out the panels and blocks in setVisible(true) until a listener hides or disposes the
 * dialog. Confirm dialogs report the chosen button through the static returnValue, and every
 * listener also sets the static listenerCalled flag.
 */
package com.weldazo.commonlib;

import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.event.CMTIEventHandler;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * Holds one piece of per-call state, jDialog; the result code and the listener flag are static and
 * shared by every dialog.
 */
public class JOptionDialog  {	 
	
    /**
     * Option types for showNewConfirmDialog: 0 lays out Yes and No, 1 lays out Yes, No and Cancel,
     * and 2 lays out OK and Cancel. Any other value adds no buttons, so only the window's close
     * control remains and it returns CLOSED_OPTION.
     */
    public final static int YES_NO_OPTION = 0; 
    public final static int YES_NO_CANCEL_OPTION = 1; 
    public final static int OK_CANCEL_OPTION = 2;
    /**
     * Return codes written to returnValue; OK_OPTION and YES_OPTION are both 0, so a caller cannot
     * tell an OK click from a Yes click by value.
     */
    public final static int OK_OPTION = 0;
    /**
     * CANCEL_OPTION is 2, the same as OK_CANCEL_OPTION, and showNewConfirmDialog tests optionType
     * against this constant to choose the OK and Cancel layout.
     */
    public final static int CANCEL_OPTION = 2;
    public final static int YES_OPTION = 0;
    public final static int NO_OPTION = 1;
    /**
     * Stored when a confirm dialog is closed through its window close control rather than a
     * button.
     */
    public final static int CLOSED_OPTION = -1;
    /**
     * Message types pick the default icon (Error, Info or Alert image) and, in the message
     * dialogs, the button row. WARNING_MESSAGE, QUESTION_MESSAGE and PLAIN_MESSAGE map to no
     * image, so they show no icon unless the caller passes one.
     */
    public final static int ERROR_MESSAGE = 0;
    public final static int INFORMATION_MESSAGE = 1;
    /**
     * Gives the Info icon and a single Close button in the message dialogs; the confirm dialog
     * gives it no default icon.
     */
    public final static int INFORMATION_CLOSE_MESSAGE = 5;
    /**
     * Equal to INFORMATION_MESSAGE, so passing OK_MESSAGE behaves exactly like INFORMATION_MESSAGE
     * everywhere in this class.
     */
    public final static int OK_MESSAGE = 1;
    public final static int WARNING_MESSAGE = 2;
    public final static int QUESTION_MESSAGE = 3;
    public final static int PLAIN_MESSAGE = -1;
    public final static int ALERT_MESSAGE = 4;
    

    // Set to true once a dialog button or close action has been handled
    public static boolean listenerCalled = false;
    
    /**
     * Result of the most recent confirm dialog, written by its button or window listener. It is
     * static, so all instances share this one slot.
     */
    public static int returnValue;
    
    /**
     * Rebuilt by each show call; the anonymous listeners read this field to hide or dispose the
     * dialog that belongs to this instance.
     */
    public JDialog jDialog;
    
    /**
     * Static dialog handed out by getJDialog; the show methods here build into jDialog instead and
     * do not assign this field.
     */
    public static JDialog jDialog_newMsg;
    
    /**
     * Creates a new instance per call so each dialog has its own jDialog for its listeners to
     * dispose; returns only after the modal dialog is gone.
     */
    public static void showMessageDialog(Component parentComponent, String message, String title, int messageType, Icon icon){
        new JOptionDialog().showNewMessageDialog(parentComponent, message, title, messageType, icon);
    }
    
    /**
     * Blocks until OK, Cancel, Close or the window close control disposes the dialog. Nothing is
     * returned, so the caller cannot tell which of these was used.
     */
    public void showNewMessageDialog(Component parentComponent, String message, String title, int messageType, Icon icon){
        // A Frame or Dialog parent becomes the owner; any other parent, null included, falls back
        // to the launch pad's main frame as owner.
        if(parentComponent instanceof Frame)
            jDialog = new JDialog((Frame)parentComponent, title, true);
        else if(parentComponent instanceof Dialog)
            jDialog = new JDialog((Dialog)parentComponent, title, true);
        else
            jDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), title, true);
        
		// Publishes this dialog through a static field of CMTIEventHandler; only this narrow
		// message dialog does so, the wide one does not.
		CMTIEventHandler.jdialog = jDialog;

        
        // A caller-supplied icon wins. Otherwise INFORMATION and INFORMATION_CLOSE get Info.gif,
        // ERROR gets Error.gif, ALERT gets Alert.gif, and other types stay null.
        if(icon == null) {
            if(messageType==JOptionDialog.INFORMATION_MESSAGE||messageType==JOptionDialog.INFORMATION_CLOSE_MESSAGE)
                icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
            else if(messageType==JOptionDialog.ERROR_MESSAGE)
                icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif"));
            else if(messageType==JOptionDialog.ALERT_MESSAGE)
                icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Alert.gif"));
        }
        
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        
        JPanel upperPanel = new JPanel();
        upperPanel.setLayout(new BoxLayout(upperPanel, BoxLayout.X_AXIS));
        
        // A label rather than a button holds the icon; with no border and no opaque background
        // only the image shows.
        JLabel iconbutton = new JLabel();
        iconbutton.setBorder(null);
        iconbutton.setOpaque(false);
        iconbutton.setIcon(icon);
        
        
        //-- Information Icon --//
        upperPanel.add(Box.createHorizontalStrut(10));
        // With no icon, the label and its trailing 10 px strut are skipped, so the message sits 10
        // px from the left edge instead of after the image.
        if(icon!=null) {
            upperPanel.add(iconbutton);
            upperPanel.add(Box.createHorizontalStrut(10));
        }
        
        // Wrapping in html tags makes JLabel render the text as HTML, so callers can embed tags
        // such as br to break lines.
        JLabel messageLabel = new JLabel("<html>"+message+"</html>");
        upperPanel.add(messageLabel);
        

        upperPanel.add(Box.createHorizontalStrut(10));
        
        JPanel lowerPanel = new JPanel();
        // With a null layout each button is placed by the pixel size and location set below. For
        // example, a lone OK at x 120 with width 70 spans 120 to 190 of the 300 px dialog.
        lowerPanel.setLayout(null);
        
        
        //-- Buttons --//
        JButton okButton = new JButton("OK");
        JButton cancelButton = new JButton("Cancel");
        JButton closeButton = new JButton("Close");
                        
        // OK disposes the dialog, which ends the modal wait in setVisible, then resets
        // CMTIEventHandler.count; only the narrow dialog's OK does this reset.
        okButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                jDialog.dispose();
                CMTIEventHandler.count =0;
                listenerCalled = true;
                
            }
        });
        
        // Cancel and Close only dispose and set the flag; neither touches CMTIEventHandler.
        cancelButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                jDialog.dispose();
                listenerCalled = true;
                
            }
            
        });
        
        closeButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                jDialog.dispose();
                
                listenerCalled = true;
            }
            
        });
        
        
        // INFORMATION_CLOSE_MESSAGE gets one Close button at x 130 and INFORMATION_MESSAGE one OK
        // button at x 120. Every other type, ERROR_MESSAGE and ALERT_MESSAGE included, gets OK at
        // 100 and Cancel at 180.
        if(messageType==JOptionDialog.INFORMATION_CLOSE_MESSAGE) {
            closeButton.setSize(70,20);
            closeButton.setLocation(130,0);
            lowerPanel.add(closeButton);
        }
        else if(messageType==JOptionDialog.INFORMATION_MESSAGE) {
            okButton.setSize(70,20);
            okButton.setLocation(120,0);
            lowerPanel.add(okButton);
        }
        else {
            okButton.setSize(70,20);
            cancelButton.setSize(70,20);
            okButton.setLocation(100,0);
            cancelButton.setLocation(180,0);
            lowerPanel.add(okButton);
            lowerPanel.add(cancelButton);
        }
        
        // Vertical stack: 5 px gap, icon and message row, 5 px gap, button row, 4 px gap.
        mainPanel.add(Box.createVerticalStrut(5));
        mainPanel.add(upperPanel);
        mainPanel.add(Box.createVerticalStrut(5));
        mainPanel.add(lowerPanel);
        mainPanel.add(Box.createVerticalStrut(4));
	    
		  
        // Close is not given T3FONT, so it keeps the look and feel's default font.
        jDialog.setFont(ConstantClass.T3FONT);
    	messageLabel.setFont(ConstantClass.T3FONT);
    	okButton.setFont(ConstantClass.T3FONT);
    	cancelButton.setFont(ConstantClass.T3FONT);

      jDialog.getContentPane().add(mainPanel);
      jDialog.setSize(300, 160);
      // Closing from the title bar disposes the dialog too, but no window listener is registered
      // here, so that path leaves listenerCalled as it was.
      jDialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
      // With a null parent, Swing centers the dialog on the screen rather than over the owner
      // frame.
      jDialog.setLocationRelativeTo(parentComponent);
      jDialog.setModal(true);
      jDialog.requestFocus();
      jDialog.setResizable(false);
	    	// Blocks here because the dialog is modal; control returns to the caller only after a
	    	// listener or the close control disposes it.
	    	jDialog.setVisible(true);
     
      
    }
    
    /**
     * Same flow as showMessageDialog but with the 500 px wide layout.
     */
    public static void showLargeMessageDialog(Component parentComponent, String message, String title, int messageType, Icon icon){
        new JOptionDialog().showNewLargeMessageDialog(parentComponent, message, title, messageType, icon);
    }
    
    /**
     * Differs from showNewMessageDialog in width 500 and the button x positions. It also does not
     * publish the dialog to CMTIEventHandler, and its OK does not reset CMTIEventHandler.count.
     */
    public void showNewLargeMessageDialog(Component parentComponent, String message, String title, int messageType, Icon icon){
        if(parentComponent instanceof Frame)
            jDialog = new JDialog((Frame)parentComponent, title, true);
        else if(parentComponent instanceof Dialog)
            jDialog = new JDialog((Dialog)parentComponent, title, true);
        else
            jDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), title, true);
        
        if(icon == null) {
            if(messageType==JOptionDialog.INFORMATION_MESSAGE||messageType==JOptionDialog.INFORMATION_CLOSE_MESSAGE)
                icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
            else if(messageType==JOptionDialog.ERROR_MESSAGE)
                icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif"));
            else if(messageType==JOptionDialog.ALERT_MESSAGE)
                icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Alert.gif"));
        }
        
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        
        JPanel upperPanel = new JPanel();
        upperPanel.setLayout(new BoxLayout(upperPanel, BoxLayout.X_AXIS));
        
        JLabel iconbutton = new JLabel();
        iconbutton.setBorder(null);
        iconbutton.setOpaque(false);
        iconbutton.setIcon(icon);
        
        
        //-- Information Icon --//
        upperPanel.add(Box.createHorizontalStrut(10));
        if(icon!=null) {
            upperPanel.add(iconbutton);
            upperPanel.add(Box.createHorizontalStrut(10));
        }
        
        JLabel messageLabel = new JLabel("<html>"+message+"</html>");
        upperPanel.add(messageLabel);
        

        upperPanel.add(Box.createHorizontalStrut(10));
        
        JPanel lowerPanel = new JPanel();
        lowerPanel.setLayout(null);
        
        
        //-- Buttons --//
        JButton okButton = new JButton("OK");
        JButton cancelButton = new JButton("Cancel");
        JButton closeButton = new JButton("Close");
                        
        okButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                jDialog.dispose();
                listenerCalled = true;
                
            }
        });
        
        cancelButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                jDialog.dispose();
                listenerCalled = true;
                
            }
        });
        
        closeButton.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                jDialog.dispose();
                listenerCalled = true;
              
            }
        });
        
        
        // Positions for the wider dialog: Close at x 140, a lone OK at 155, or OK at 100 and
        // Cancel at 200, so the pair spans 100 to 270 of the 500 px width.
        if(messageType==JOptionDialog.INFORMATION_CLOSE_MESSAGE) {
            closeButton.setSize(70,20);
            closeButton.setLocation(140,0);
            lowerPanel.add(closeButton);
        }
        else if(messageType==JOptionDialog.INFORMATION_MESSAGE) {
            okButton.setSize(70,20);
            okButton.setLocation(155,0);
            lowerPanel.add(okButton);
        }
        else {
            okButton.setSize(70,20);
            cancelButton.setSize(70,20);
            okButton.setLocation(100,0);
            cancelButton.setLocation(200,0);
            lowerPanel.add(okButton);
            lowerPanel.add(cancelButton);
        }
        
        mainPanel.add(Box.createVerticalStrut(5));
        mainPanel.add(upperPanel);
        mainPanel.add(Box.createVerticalStrut(5));
        mainPanel.add(lowerPanel);
        mainPanel.add(Box.createVerticalStrut(4));
	    
		  
        jDialog.setFont(ConstantClass.T3FONT);
    	messageLabel.setFont(ConstantClass.T3FONT);
    	okButton.setFont(ConstantClass.T3FONT);
    	cancelButton.setFont(ConstantClass.T3FONT);

      jDialog.getContentPane().add(mainPanel);
      jDialog.setSize(500, 160);
      jDialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
      jDialog.setLocationRelativeTo(parentComponent);
      jDialog.setModal(true);
      jDialog.requestFocus();
      jDialog.setResizable(false);
	     
      	// Blocks until a button or the close control disposes the dialog.
      	jDialog.setVisible(true); 
    }
    
    /**
     * Resolves the icon with the same mapping the show method uses, then delegates. Types without
     * an image pass a null icon through, and the dialog then omits the icon.
     */
    public static void showMessageDialog(Component parentComponent, String message, String title, int messageType){
    	ImageIcon icon = null ;
    	if(messageType==JOptionDialog.INFORMATION_MESSAGE||messageType==JOptionDialog.INFORMATION_CLOSE_MESSAGE) {
            icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
        }
    	else if(messageType==JOptionDialog.ERROR_MESSAGE) {
            icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif"));
        }
    	else if(messageType==JOptionDialog.ALERT_MESSAGE) {
            icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Alert.gif"));
        }
        showMessageDialog(parentComponent, message, title, messageType, icon);
    }
    
    /**
     * Shortest form: title "Message", INFORMATION_MESSAGE with its single OK button, and the Info
     * icon.
     */
    public static void showMessageDialog(Component parentComponent, String message){
          showMessageDialog(parentComponent, message, "Message", JOptionDialog.INFORMATION_MESSAGE, new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif")));
    }

    /**
     * Returns YES_OPTION, NO_OPTION, OK_OPTION, CANCEL_OPTION or CLOSED_OPTION. The listeners only
     * hide the dialog, which ends the modal wait; this method then disposes it and returns the
     * static returnValue.
     */
    public int showNewConfirmDialog(Component parentComponent, String message, String title, int optionType, int messageType, Icon icon){
        if(parentComponent instanceof Frame)
            jDialog = new JDialog((Frame)parentComponent, title, true);
        else if(parentComponent instanceof Dialog)
            jDialog = new JDialog((Dialog)parentComponent, title, true);
        else if(messageType==ALERT_MESSAGE) {
        	if(icon == null)
        		icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Alert.gif"));
        	jDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), title, true);
        }
        else
            jDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), title, true);
        
        // Only INFORMATION, ERROR and ALERT get a default icon here; INFORMATION_CLOSE does not.
        if(icon == null) {
            if(messageType==JOptionDialog.INFORMATION_MESSAGE)
                icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
            else if(messageType==JOptionDialog.ERROR_MESSAGE)
                icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif"));
            else if(messageType==JOptionDialog.ALERT_MESSAGE)
                icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Alert.gif"));
        }
        
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        
        JPanel upperPanel = new JPanel();
        upperPanel.setLayout(new BoxLayout(upperPanel, BoxLayout.X_AXIS));
        
        JLabel iconbutton = new JLabel();
        iconbutton.setBorder(null);
        iconbutton.setOpaque(false);
        iconbutton.setIcon(icon);
        
        
        //-- Information Icon --//
        upperPanel.add(Box.createHorizontalStrut(10));
        if(icon != null) {
            upperPanel.add(iconbutton);
            upperPanel.add(Box.createHorizontalStrut(10));
        }
        
        JLabel messageLabel = new JLabel("<html>"+message+"</html>");
        messageLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        upperPanel.add(messageLabel);
        messageLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        upperPanel.add(Box.createHorizontalStrut(10));
        
        JPanel lowerPanel = new JPanel();
        lowerPanel.setLayout(null);
        
        
        //-- Buttons --//
        JButton okButton = new JButton("OK");
        JButton cancelButton = new JButton("Cancel");
        JButton yesButton = new JButton("Yes");
        JButton noButton = new JButton("No");

        // All four buttons share the 70 by 20 size, but only the ones added to lowerPanel below
        // are shown.
        okButton.setSize(70,20);
        cancelButton.setSize(70,20);
        yesButton.setSize(70,20);
        noButton.setSize(70,20);

        // Because CANCEL_OPTION equals OK_CANCEL_OPTION, passing OK_CANCEL_OPTION (2) lands here
        // and shows OK at x 60 and Cancel at 160. The three checks are separate ifs, but 0, 1 and
        // 2 are distinct, so at most one applies.
        if(optionType == CANCEL_OPTION){
            	okButton.setLocation(60,0);
            	cancelButton.setLocation(160,0);
            	lowerPanel.add(okButton);
            	lowerPanel.add(cancelButton);
            }
        if(optionType == YES_NO_OPTION){
        	yesButton.setLocation(60,0);
        	noButton.setLocation(160,0);
        	lowerPanel.add(yesButton);
        	lowerPanel.add(noButton);
        }
        // Three buttons at x 30, 110 and 190, each 70 wide, leave 10 px gaps and end at 260 inside
        // the 300 px dialog.
        if(optionType == YES_NO_CANCEL_OPTION){
        	yesButton.setLocation(30,0);
        	noButton.setLocation(110,0);
        	cancelButton.setLocation(190,0);
        	lowerPanel.add(yesButton);
        	lowerPanel.add(noButton);
        	lowerPanel.add(cancelButton);
        }
        
            // OK stores OK_OPTION (0) and hides the dialog to end the modal wait; disposal is left
            // to the code after setVisible.
            okButton.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    returnValue = JOptionDialog.OK_OPTION;
                    jDialog.setVisible(false);
                    
                    listenerCalled = true;
            	}
            	});
            
            cancelButton.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    returnValue = JOptionDialog.CANCEL_OPTION;
                    jDialog.setVisible(false);
                    
                    listenerCalled = true;

                }
            	});
            
            yesButton.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    returnValue = JOptionDialog.YES_OPTION;
                    jDialog.setVisible(false);
                    
                    listenerCalled = true;

                }
            	});
            
            noButton.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                	jDialog.setVisible(false);
                    returnValue = JOptionDialog.NO_OPTION; 
                    
                    listenerCalled = true;
                }
            });

            // The window close control takes this path: the JDialog default close operation,
            // HIDE_ON_CLOSE, is not changed here, and the listener records CLOSED_OPTION (-1).
            jDialog.addWindowListener(new WindowAdapter(){
                public void windowClosing(WindowEvent e){
                    returnValue = JOptionDialog.CLOSED_OPTION;
                    jDialog.setVisible(false);
                    
                    listenerCalled = true;
                }
               });
        
        mainPanel.add(Box.createVerticalStrut(5));
        mainPanel.add(upperPanel);
        mainPanel.add(Box.createVerticalStrut(5));
        mainPanel.add(lowerPanel);
        mainPanel.add(Box.createVerticalStrut(4));
	    
		  
        jDialog.setFont(ConstantClass.T3FONT);
    	messageLabel.setFont(ConstantClass.T3FONT);
    	okButton.setFont(ConstantClass.T3FONT);
    	cancelButton.setFont(ConstantClass.T3FONT);
    	yesButton.setFont(ConstantClass.T3FONT);
    	noButton.setFont(ConstantClass.T3FONT);
    	
      jDialog.getContentPane().add(mainPanel);
      jDialog.setSize(300, 160);
      jDialog.setLocationRelativeTo(parentComponent);
      jDialog.setModal(true);
      jDialog.requestFocus();
      jDialog.setResizable(false);
      	// Blocks until a listener hides the dialog; the dialog is then disposed here and the
      	// static returnValue is returned.
      	jDialog.setVisible(true); 
      	jDialog.dispose();
      return returnValue;
    }

    /**
     * Creates a new instance so the listeners hide, and this call disposes, its own jDialog.
     */
    public static int showConfirmDialog(Component parentComponent, String message, String title, int optionType, int messageType, Icon icon){
        return new JOptionDialog().showNewConfirmDialog(parentComponent, message, title, optionType, messageType, icon);
    }


    /**
     * Picks the icon from the message type, mapping only INFORMATION, ERROR and ALERT, then
     * delegates; every other type passes null.
     */
    public static int showConfirmDialog(Component parentComponent, String message, String title, int optionType, int messageType){
    	ImageIcon icon = null ;
    	if(messageType==JOptionDialog.INFORMATION_MESSAGE) {
    		icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Info.gif"));
    	}
    	else if(messageType==JOptionDialog.ERROR_MESSAGE) {
    		icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Error.gif"));
    	}
    	else if(messageType==JOptionDialog.ALERT_MESSAGE) {
    		icon = new ImageIcon(ResourceManager.getResourceManager().getResourceURL("com/weldazo/startup/resource/images/Alert.gif"));
    	}
        return showConfirmDialog(parentComponent, message, title, optionType, messageType, icon);
    }
    
    /**
     * Defaults the message type to INFORMATION_MESSAGE, so the Info icon is shown.
     */
    public static int showConfirmDialog(Component parentComponent, String message, String title, int optionType){
          return showConfirmDialog(parentComponent, message, title, optionType, JOptionDialog.INFORMATION_MESSAGE);
    }
    
    /**
     * Defaults to the title "Select an Option" with Yes, No and Cancel buttons and the Info icon.
     */
    public static int showConfirmDialog(Component parentComponent, String message){
          return showConfirmDialog(parentComponent, message, "Select an Option", JOptionDialog.YES_NO_CANCEL_OPTION, JOptionDialog.INFORMATION_MESSAGE);
    }
    
    /**
     * Shows a Yes/No confirm with the Error icon over the launch pad's main frame; the returned
     * choice is ignored.
     */
    public static void main(String[] args){
        JOptionDialog.showConfirmDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), "Unable to complete", "Confirm shutdown", JOptionDialog.YES_NO_OPTION, JOptionDialog.ERROR_MESSAGE);
    }
    
	/**
     * @return dialog
     */
    public static JDialog getJDialog() {
        // Returns the static jDialog_newMsg, not the jDialog that the show methods build.
        return jDialog_newMsg;
    }
    

}
