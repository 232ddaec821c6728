package com.weldazo.commonlib;

import com.weldazo.bootstrap.LaunchPadMain;
import com.weldazo.resourcemgt.ResourceManager;
import com.weldazo.sms.event.CMTIEventHandler;
import com.weldazo.startup.ui.LaunchPadUI;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Map;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A modal replacement for option-pane dialogs. Icons come from the application resources and
 * button labels from LaunchPadMain.commonValuesMap. Each call builds a fresh instance and dialog,
 * and results are passed back through static fields.
 */
public class JOptionDialog {
	
	/**
	 * Option types: YES_NO_OPTION, YES_NO_CANCEL_OPTION, OK_CANCEL_OPTION
	 */
	public static final int YES_NO_OPTION= 0; 
	public static final int YES_NO_CANCEL_OPTION= 1; 
	public static final int OK_CANCEL_OPTION= 2;
	/**
	 * The result constants overlap: OK_OPTION and YES_OPTION are both 0, so a caller cannot tell
	 * OK from Yes by value alone.
	 */
	public static final int OK_OPTION= 0;
	public static final int CANCEL_OPTION= 2;
	public static final int YES_OPTION= 0; 
	public static final int NO_OPTION= 1; 
	public static final int CLOSED_OPTION= -1;
	
	/**
	 * Message types: ERROR_MESSAGE, INFORMATION_MESSAGE, INFORMATION_CLOSE_MESSAGE, 
	 * OK_MESSAGE, WARNING_MESSAGE, QUESTION_MESSAGE, PLAIN_MESSAGE, ALERT_MESSAGE, 
	 * OK_MESSAGE_ALERT_ICON, 
	 */
	public static final int ERROR_MESSAGE=0; 
	public static final int INFORMATION_MESSAGE = 1; 
	/**
	 * Only the message dialogs give this type an icon and a Close button. The confirm dialogs give
	 * it no icon.
	 */
	public static final int INFORMATION_CLOSE_MESSAGE = 5; 
	/**
	 * OK_MESSAGE equals INFORMATION_MESSAGE (1), and OK_MESSAGE_ALERT_ICON equals ALERT_MESSAGE
	 * (4). Each pair therefore takes the same icon and button branches everywhere below.
	 */
	public static final int OK_MESSAGE = 1;
	public static final int WARNING_MESSAGE = 2;
	public static final int QUESTION_MESSAGE = 3;
	public static final int PLAIN_MESSAGE= -1; 
	public static final int ALERT_MESSAGE = 4; 
	public static final int OK_MESSAGE_ALERT_ICON = 4; 
	
	/**
	 * Set to true by the button and confirm close handlers, and never reset to false here.
	 */
	public static boolean listenerCalled=false;
	/**
	 * Shared by all confirm dialogs. The button handlers write it, and showNewConfirmDialog reads
	 * it after the modal dialog returns.
	 */
	public static int returnValue;
	public JDialog jDialog; 
	public static JDialog jDialog_newMsg;
	FlowLayout objFlowLayout= new FlowLayout();
	/**
	 * Read once when the class loads. Button texts come from the keys "ok", "cancel", "close",
	 * "Yes" and "No", and the default title from "Message". A missing key gives a button with no
	 * text.
	 */
	private static Map<String, String> commonValMap=LaunchPadMain.commonValuesMap;
	/**
	 * Brings up a message dialog; the buttons depend on the message type.
	 *
	 * @param parentComponent determines the <code>Frame</code> in
	 *			which the dialog is displayed;  if <code>null</code>,
	 *			or if the <code>parentComponent</code> has no
	 *			<code>Frame</code>, a
	 *		    default <code>Frame</code> is used
	 * @param message   the text to display
	 * @param title     the title string for the dialog
	 * @param messageType the type of message to be displayed:
	 *			<code>ERROR_MESSAGE</code>,
	 *			<code>INFORMATION_MESSAGE</code>,
	 *			<code>WARNING_MESSAGE</code>,
	 *			<code>QUESTION_MESSAGE</code>,
	 *			or <code>PLAIN_MESSAGE</code>
	 * @param icon      an icon to display in the dialog that helps the user
	 *                  identify the kind of message that is being displayed
	 */
    public static void showMessageDialog(Component parentComponent,
	    String message, String title, int messageType, Icon icon)
	{
	    // A fresh instance, so jDialog belongs to this call and the listeners reach it through the
	    // instance.
	    new JOptionDialog().showNewMessageDialog(parentComponent, message, title, messageType, icon);
	}
    
    /**
     * Brings up a new custom dialog.
     */
    private void showNewMessageDialog(Component parentComponent, String message, String title, int messageType, Icon icon)
    {
    	// create a new dialog.
    	if(parentComponent instanceof Frame)
    	{
    		jDialog = new JDialog((Frame)parentComponent,title,true);
    	}
    	else if(parentComponent instanceof Dialog)
    	{
    		jDialog = new JDialog((Dialog)parentComponent,title,true);
    	}
    	else
    	{
    		jDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),title,true);
    	}
		// Only this standard message dialog is handed to CMTIEventHandler. The large and confirm
		// dialogs are not.
		CMTIEventHandler.jdialog=jDialog;
    // A caller's icon takes priority, otherwise the message type picks one. WARNING, QUESTION and
    // PLAIN (2, 3 and -1) get none, and then the icon label and its gap are left out.
    if(icon==null)
    {
		if (messageType == JOptionDialog.INFORMATION_MESSAGE || messageType == JOptionDialog.INFORMATION_CLOSE_MESSAGE)
		{
			icon = new ImageIcon(
					ResourceManager.getResourceManager().getResourceURL(
							"com/weldazo/startup/resource/images/Info.gif"));

		}
		else if (messageType == JOptionDialog.ERROR_MESSAGE)
		{
			icon = new ImageIcon(
					ResourceManager.getResourceManager().getResourceURL(
							"com/weldazo/startup/resource/images/Error.gif"));
		}
		else if (messageType == JOptionDialog.OK_MESSAGE_ALERT_ICON ||messageType == JOptionDialog.ALERT_MESSAGE)
		{
			icon = new ImageIcon(
					ResourceManager.getResourceManager().getResourceURL(
							"com/weldazo/startup/resource/images/Alert.gif"));
		}
	}
    JPanel mainPanel = new JPanel();
  	mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

  	JPanel messagePanel = new JPanel();
  	messagePanel.setLayout(new BoxLayout(messagePanel, BoxLayout.X_AXIS));
  	
  JLabel iconLabel = new JLabel();
  iconLabel.setBorder(null);
  iconLabel.setOpaque(false);
  iconLabel.setIcon(icon);
  
  messagePanel.add(Box.createHorizontalStrut(10));
  
  if (icon != null) 
  {
  		messagePanel.add(iconLabel);
  		messagePanel.add(Box.createHorizontalStrut(10));
  	}

  	// The HTML wrapper makes JLabel render the message as markup, so any '<' in the message is
  	// read as a tag.
  	JLabel messageLabel = new JLabel("<html>"+message+"</html>");
  	messagePanel.add(messageLabel);
  	messagePanel.add(Box.createHorizontalStrut(10));

  	//create a button panel
  	JPanel buttonPanel = new JPanel();
  	buttonPanel.setLayout(objFlowLayout);
  	// Setting the gap after setLayout still applies, because the panel keeps this same FlowLayout
  	// instance.
  	objFlowLayout.setHgap(15);
  	//create button
  	
  	final JButton okButton=new JButton(commonValMap.get("ok"));
  	final JButton cancelButton=new JButton(commonValMap.get("cancel"));
  	final JButton closeButton=new JButton(commonValMap.get("close"));
  	
  	// Only OK in this dialog also resets CMTIEventHandler.count to 0.
  	okButton.addActionListener(new ActionListener() {
  		public void actionPerformed(ActionEvent ae) {
  			jDialog.dispose();
  			CMTIEventHandler.count=0;
  			listenerCalled=true;
  		}
  	});
  	cancelButton.addActionListener(new ActionListener() {
  		public void actionPerformed(ActionEvent ae) {
  			jDialog.dispose();
  			listenerCalled=true;
  		}
  	});
  	closeButton.addActionListener(new ActionListener() {
  		public void actionPerformed(ActionEvent ae) {
  			jDialog.dispose();
  			listenerCalled=true;
  		}
  	});
  	// add the buttons for the message type
  	if(messageType==INFORMATION_CLOSE_MESSAGE){
  		// Close only for INFORMATION_CLOSE_MESSAGE, and OK only for types 1 and 4. Every other
  		// type, including ERROR_MESSAGE (0), gets OK plus Cancel. None of these buttons reports
  		// which one was pressed.
  		closeButton.setSize(70,20);
  		closeButton.setLocation(130,0);
  		buttonPanel.add(closeButton);
  	} else if(messageType==INFORMATION_MESSAGE || messageType==ALERT_MESSAGE) {
  		okButton.setSize(70,20);
  		okButton.setLocation(120,0);
  		buttonPanel.add(okButton);
  	} else {
  		okButton.setSize(70,20);
  		cancelButton.setSize(70,20);
  		okButton.setLocation(100,0);
  		cancelButton.setLocation(180,0);
  		// FlowLayout places the buttons left to right in the order they are added, using its gap,
  		// when the panel is laid out.
  		buttonPanel.add(okButton);
  		buttonPanel.add(Box.createHorizontalGlue());
  		buttonPanel.add(cancelButton);
  	}
  	
  	// Add to Parent Panel
  	mainPanel.add(Box.createVerticalStrut(5));
  	mainPanel.add(messagePanel);
  	mainPanel.add(Box.createVerticalStrut(5));
  	mainPanel.add(buttonPanel);
  	mainPanel.add(Box.createVerticalStrut(4));

  	jDialog.setFont(ConstantClass.T3FONT);
  	messageLabel.setFont(ConstantClass.T3FONT);
  	okButton.setFont(ConstantClass.T3FONT);
  	cancelButton.setFont(ConstantClass.T3FONT);

    jDialog.getContentPane().add(mainPanel);
    jDialog.setSize(300, 160);
    // Closing from the title bar disposes the dialog like the buttons do, but leaves
    // listenerCalled unchanged.
    jDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    jDialog.setLocationRelativeTo(parentComponent);
		jDialog.setModal(true);
		jDialog.requestFocus();		
		jDialog.setResizable(false);
		// The dialog is modal, so this call blocks until a button or the title-bar close disposes
		// it.
		jDialog.setVisible(true);
    }
    
	/**
	 * Brings up a wide message dialog; the buttons depend on the message type.
	 *
	 * @param parentComponent determines the <code>Frame</code> in
	 *			which the dialog is displayed;  if <code>null</code>,
	 *			or if the <code>parentComponent</code> has no
	 *			<code>Frame</code>, a
	 *		    default <code>Frame</code> is used
	 * @param message   the text to display
	 * @param title     the title string for the dialog
	 * @param messageType the type of message to be displayed:
	 *			<code>ERROR_MESSAGE</code>,
	 *			<code>INFORMATION_MESSAGE</code>,
	 *			<code>WARNING_MESSAGE</code>,
	 *			<code>QUESTION_MESSAGE</code>,
	 *			or <code>PLAIN_MESSAGE</code>
	 * @param icon      an icon to display in the dialog that helps the user
	 *                  identify the kind of message that is being displayed
	 */
	public static void showLargeMessageDialog(Component parentComponent,
			String message, String title, int messageType, Icon icon)
	{
		// Same as showMessageDialog but 500 pixels wide, with the FlowLayout's default gap. It is
		// not handed to CMTIEventHandler, and its OK does not reset CMTIEventHandler.count.
		new JOptionDialog().showNewLargeMessageDialog(parentComponent, message, title, messageType, icon);
	}

	/**
	 * Brings up a new custom Large dialog.
	 */
	private void showNewLargeMessageDialog(Component parentComponent, String message, String title, int messageType, Icon icon)
	{
		// create a new dialog.
		if(parentComponent instanceof Frame)
		{
			jDialog = new JDialog((Frame)parentComponent,title,true);
		}
		else if(parentComponent instanceof Dialog)
		{
			jDialog = new JDialog((Dialog)parentComponent,title,true);
		}
		else
		{
			jDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),title,true);
		}

		if(icon==null)
		{
			if (messageType == JOptionDialog.INFORMATION_MESSAGE || messageType == JOptionDialog.INFORMATION_CLOSE_MESSAGE)
			{
				icon = new ImageIcon(
						ResourceManager.getResourceManager().getResourceURL(
								"com/weldazo/startup/resource/images/Info.gif"));

			}
			else if (messageType == JOptionDialog.ERROR_MESSAGE)
			{
				icon = new ImageIcon(
						ResourceManager.getResourceManager().getResourceURL(
								"com/weldazo/startup/resource/images/Error.gif"));
			}
			else if (messageType == JOptionDialog.OK_MESSAGE_ALERT_ICON ||messageType == JOptionDialog.ALERT_MESSAGE)
			{
				icon = new ImageIcon(
						ResourceManager.getResourceManager().getResourceURL(
								"com/weldazo/startup/resource/images/Alert.gif"));
			}
		}
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

		JPanel messagePanel = new JPanel();
		messagePanel.setLayout(new BoxLayout(messagePanel, BoxLayout.X_AXIS));

		JLabel iconLabel = new JLabel();
		iconLabel.setBorder(null);
		iconLabel.setOpaque(false);
		iconLabel.setIcon(icon);

		messagePanel.add(Box.createHorizontalStrut(10));

		if (icon != null)
		{
			messagePanel.add(iconLabel);
			messagePanel.add(Box.createHorizontalStrut(10));
		}

		JLabel messageLabel = new JLabel("<html>"+message+"</html>");
		messagePanel.add(messageLabel);
		messagePanel.add(Box.createHorizontalStrut(10));

		//create a button panel
		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(objFlowLayout);
		//create button

		final JButton okButton=new JButton(commonValMap.get("ok"));
		final JButton cancelButton=new JButton(commonValMap.get("cancel"));
		final JButton closeButton=new JButton(commonValMap.get("close"));

		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				jDialog.dispose();
				listenerCalled=true;
			}
		});
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				jDialog.dispose();
				listenerCalled=true;
			}
		});
		closeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				jDialog.dispose();
				listenerCalled=true;
			}
		});
		// add the buttons for the message type
		if(messageType==INFORMATION_CLOSE_MESSAGE){
			closeButton.setSize(70,20);
			closeButton.setLocation(140,0);
			buttonPanel.add(closeButton);
		} else if(messageType==INFORMATION_MESSAGE || messageType==ALERT_MESSAGE) {
			okButton.setSize(70,20);
			okButton.setLocation(155,0);
			buttonPanel.add(okButton);
		} else {
			okButton.setSize(70,20);
			cancelButton.setSize(70,20);
			okButton.setLocation(100,0);
			cancelButton.setLocation(200,0);
			buttonPanel.add(okButton);
			buttonPanel.add(Box.createGlue());
			buttonPanel.add(cancelButton);
		}

		// Add to Parent Panel
		mainPanel.add(Box.createVerticalStrut(5));
		mainPanel.add(messagePanel);
		mainPanel.add(Box.createVerticalStrut(5));
		mainPanel.add(buttonPanel);
		mainPanel.add(Box.createVerticalStrut(4));

		jDialog.setFont(ConstantClass.T3FONT);
		messageLabel.setFont(ConstantClass.T3FONT);
		okButton.setFont(ConstantClass.T3FONT);
		cancelButton.setFont(ConstantClass.T3FONT);

		jDialog.getContentPane().add(mainPanel);
		// 500 x 160, against 300 x 160 for the standard dialog. The button coordinates are shifted
		// to match the wider size.
		jDialog.setSize(500, 160);
		jDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		jDialog.setLocationRelativeTo(parentComponent);
		jDialog.setModal(true);
		jDialog.requestFocus();		
		jDialog.setResizable(false);
		jDialog.setVisible(true);
	}

	/**
	 * The icon is picked here by message type before delegating. The five-argument overload would
	 * pick the same icon from a null one.
	 */
	public static void showMessageDialog(Component parentComponent,
			String message, String title, int messageType)
	{
		Icon icon = null;
		if (messageType == JOptionDialog.INFORMATION_MESSAGE || messageType == JOptionDialog.INFORMATION_CLOSE_MESSAGE)
		{
			icon = new ImageIcon(
					ResourceManager.getResourceManager().getResourceURL(
							"com/weldazo/startup/resource/images/Info.gif"));

		}
		else if (messageType == JOptionDialog.ERROR_MESSAGE)
		{
			icon = new ImageIcon(
					ResourceManager.getResourceManager().getResourceURL(
							"com/weldazo/startup/resource/images/Error.gif"));
		}
		else if (messageType == JOptionDialog.OK_MESSAGE_ALERT_ICON ||messageType == JOptionDialog.ALERT_MESSAGE)

		{
			icon = new ImageIcon(
					ResourceManager.getResourceManager().getResourceURL(
							"com/weldazo/startup/resource/images/Alert.gif"));
		}
		showMessageDialog(parentComponent, message, title, messageType, icon);
	}

	/**
	 * An information dialog titled from the "Message" key, always with the Info icon.
	 */
	public static void showMessageDialog(Component parentComponent, String message)
	{
		showMessageDialog(parentComponent, message, commonValMap.get("Message"), JOptionDialog.INFORMATION_MESSAGE,new ImageIcon(
				ResourceManager.getResourceManager().getResourceURL(
						"com/weldazo/startup/resource/images/Info.gif")));
	}

	/**
	 * Builds the confirm dialog and, once the modal dialog is hidden, returns the choice stored in
	 * the static returnValue.
	 */
	private int showNewConfirmDialog(Component parentComponent, String message, String title, int optionType, int messageType, Icon icon)
	{
		if(parentComponent instanceof Frame)
		{
			jDialog = new JDialog((Frame)parentComponent,title,true);
		}
		else if(parentComponent instanceof Dialog)
		{
			jDialog = new JDialog((Dialog)parentComponent,title,true);
		}
		else if(messageType==JOptionDialog.OK_MESSAGE_ALERT_ICON){
			jDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),title,true);
			icon = new ImageIcon(
					ResourceManager.getResourceManager().getResourceURL(
							"com/weldazo/startup/resource/images/Alert.gif"));
			
		}
		else
		{
			jDialog = new JDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(),title,true);
		}
		// Only INFORMATION and ERROR are filled in here, so INFORMATION_CLOSE_MESSAGE (5) gets no
		// icon in confirm dialogs.
		if(icon==null)
		{
			if (messageType == JOptionDialog.INFORMATION_MESSAGE)
			{
				icon = new ImageIcon(
						ResourceManager.getResourceManager().getResourceURL(
								"com/weldazo/startup/resource/images/Info.gif"));
			}
			else if (messageType == JOptionDialog.ERROR_MESSAGE)
			{
				icon = new ImageIcon(
						ResourceManager.getResourceManager().getResourceURL(
								"com/weldazo/startup/resource/images/Error.gif"));
			}
		}

		JPanel mainPanel = new JPanel();
	  	mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

	  	JPanel messagePanel = new JPanel();
	  	messagePanel.setLayout(new BoxLayout(messagePanel, BoxLayout.X_AXIS));
	  	
	  JLabel iconLabel = new JLabel();
	  iconLabel.setBorder(null);
	  iconLabel.setOpaque(false);
	  iconLabel.setIcon(icon);
	  
	  messagePanel.add(Box.createHorizontalStrut(10));
	  
	  if (icon != null) 
	  {
	  		messagePanel.add(iconLabel);
	  		messagePanel.add(Box.createHorizontalStrut(10));
	  	}

	  	JLabel messageLabel = new JLabel("<html>"+message+"</html>");
	  	messageLabel.setHorizontalTextPosition(JLabel.CENTER);
	  	messagePanel.add(messageLabel);
	  	messageLabel.setHorizontalTextPosition(JLabel.CENTER);
	  	messagePanel.add(Box.createHorizontalStrut(10));

	  	//create a button panel
	  	JPanel buttonPanel = new JPanel();
	  	buttonPanel.setLayout(objFlowLayout);
	  	//create button

	  	final JButton okButton=new JButton(commonValMap.get("ok"));
	  	final JButton cancelButton=new JButton(commonValMap.get("cancel"));
	  	final JButton yesButton=new JButton(commonValMap.get("Yes"));
	  	final JButton noButton=new JButton(commonValMap.get("No"));

	  	okButton.setSize(70,20);
	  	cancelButton.setSize(70,20);
	  	yesButton.setSize(70,20);
	  	noButton.setSize(70,20);
	  	
	  	// The option types 0, 1 and 2 are distinct, so at most one of these blocks adds buttons.
	  	// Any other value leaves the panel empty, and the dialog can then only be closed from the
	  	// title bar.
	  	if(optionType==OK_CANCEL_OPTION){
	  		okButton.setLocation(60,0);
	  		cancelButton.setLocation(160,0);
	  		buttonPanel.add(okButton);
	  		buttonPanel.add(Box.createGlue());
	  		buttonPanel.add(cancelButton);
	  	} if(optionType==YES_NO_OPTION) {
	  		yesButton.setLocation(60,0);
	  		noButton.setLocation(160,0);
	  		buttonPanel.add(yesButton);
	  		buttonPanel.add(Box.createGlue());
	  		buttonPanel.add(noButton);
	  	} if(optionType==YES_NO_CANCEL_OPTION){
	  		yesButton.setLocation(30,0);
	  		noButton.setLocation(110,0);
	  		cancelButton.setLocation(190,0);
	  		buttonPanel.add(yesButton);
	  		buttonPanel.add(Box.createGlue());
	  		buttonPanel.add(noButton);
	  		buttonPanel.add(Box.createGlue());
	  		buttonPanel.add(cancelButton);
	  	} 
		
		okButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// YES_OPTION and OK_OPTION are both 0, so either branch stores 0.
				if(returnValue==JOptionDialog.YES_NO_OPTION)
					returnValue = JOptionDialog.YES_OPTION;
				else
					returnValue = JOptionDialog.OK_OPTION;
				
				// Hiding releases the modal setVisible(true) below, which then disposes the dialog.
				jDialog.setVisible(false);
				listenerCalled=true;
			}
		});
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				returnValue = JOptionDialog.CANCEL_OPTION;
				jDialog.setVisible(false);
				listenerCalled=true;
			}
		});
		yesButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				returnValue = JOptionDialog.YES_OPTION;
				jDialog.setVisible(false);
				listenerCalled=true;
			}
		});
		noButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				returnValue = JOptionDialog.NO_OPTION;
				jDialog.setVisible(false);
				listenerCalled=true;
			}
		});
		// No default close operation is set, so the JDialog default hides the window. This handler
		// first records CLOSED_OPTION (-1).
		jDialog.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				returnValue = JOptionDialog.CLOSED_OPTION;
				jDialog.setVisible(false);
				listenerCalled=true;
			}
		});
	
	  	// Add to Parent Panel
	  	mainPanel.add(Box.createVerticalStrut(5));
	  	mainPanel.add(messagePanel);
	  	mainPanel.add(Box.createVerticalStrut(5));
	  	mainPanel.add(buttonPanel);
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
			// Blocks here until a handler hides the dialog. The value returned next is whatever
			// that handler stored.
			jDialog.setVisible(true);
			jDialog.dispose();
			
			return returnValue;
    }
	  /**
	   * Brings up a dialog where the number of choices is determined
	   * by the <code>optionType</code> parameter.
	   *
	   * @param parentComponent  determines the <code>Frame</code>
	   *			in which the dialog is displayed; if <code>null</code>
	   *			or the <code>parentComponent</code> has no <code>Frame</code>,
	   *			a default <code>Frame</code> is used
	   *
	   * @param message   the text to display
	   * @param title     the title string for the dialog
	   * @param optionType an integer designating the available choices,
	   *			<code>YES_NO_OPTION</code>,
	   *			<code>YES_NO_CANCEL_OPTION</code>,
	   *			<code>OK_CANCEL_OPTION</code>
	   *
	   * @param messageType an integer designating the kind of message this is:
	   *			<code>ERROR_MESSAGE</code>,
	   *			<code>INFORMATION_MESSAGE</code>, <code>WARNING_MESSAGE</code>,
	   *			<code>QUESTION_MESSAGE</code>, or <code>PLAIN_MESSAGE</code>
	   *
	   * @param icon      the icon to display in the dialog
	   *
	   * @return values are as follows:
	   *		<code>YES_OPTION</code>,
	   *		<code>NO_OPTION</code>,
	   *		<code>CANCEL_OPTION</code>,
	   * 		<code>OK_OPTION</code>,
	   * 		<code>CLOSED_OPTION</code>
	   * @see #YES_OPTION
	   * @see #NO_OPTION
	   * @see #CANCEL_OPTION
	   * @see #OK_OPTION
	   * @see #CLOSED_OPTION
	   */
		public static int showConfirmDialog(Component parentComponent,
				String message, String title, int optionType, int messageType, Icon icon) 
		{
			// A fresh instance per call, so the listeners act on this call's dialog.
			return new JOptionDialog().showNewConfirmDialog(parentComponent, message, title, optionType, messageType, icon);
		}
	  /**
	   * Brings up a dialog where the number of choices is determined
	   * by the <code>optionType</code> parameter and the icon by the
	   * <code>messageType</code> parameter.
	   *
	   * @param parentComponent  determines the <code>Frame</code> in which the
	   *			dialog is displayed;  if <code>null</code>, or if the
	   *			<code>parentComponent</code> has no <code>Frame</code>, a
	   *			default <code>Frame</code> is used
	   * @param message   the text to display
	   * @param title     the title string for the dialog
	   * @param optionType an integer designating the available choices,
	   *			<code>YES_NO_OPTION</code>,
	   *			<code>YES_NO_CANCEL_OPTION</code>,
	   *			<code>OK_CANCEL_OPTION</code>
	   *
	   * @param messageType an integer designating the kind of message this is:
	   *			<code>ERROR_MESSAGE</code>,
	   *			<code>INFORMATION_MESSAGE</code>, <code>WARNING_MESSAGE</code>,
	   *			<code>QUESTION_MESSAGE</code>, or <code>PLAIN_MESSAGE</code>
	   *
	   * @return values are as follows:
	   *		<code>YES_OPTION</code>,
	   *		<code>NO_OPTION</code>,
	   *		<code>CANCEL_OPTION</code>,
	   * 		<code>OK_OPTION</code>,
	   * 		<code>CLOSED_OPTION</code>
	   * @see #YES_OPTION
	   * @see #NO_OPTION
	   * @see #CANCEL_OPTION
	   * @see #OK_OPTION
	   * @see #CLOSED_OPTION
	   */
	 public static int showConfirmDialog(Component parentComponent,
				String message, String title, int optionType, int messageType) 
	 {
		Icon icon = null;
		if (messageType == JOptionDialog.INFORMATION_MESSAGE) {
			icon = new ImageIcon(
					ResourceManager.getResourceManager().getResourceURL(
							"com/weldazo/startup/resource/images/Info.gif"));

		} else if (messageType == JOptionDialog.ERROR_MESSAGE) {
			icon = new ImageIcon(
					ResourceManager.getResourceManager().getResourceURL(
							"com/weldazo/startup/resource/images/Error.gif"));
		} else if (messageType == JOptionDialog.OK_MESSAGE_ALERT_ICON) {
			icon = new ImageIcon(
					ResourceManager.getResourceManager().getResourceURL(
							"com/weldazo/startup/resource/images/Alert.gif"));
		}

		// messageType is passed on too, so type 4 can still swap in the Alert icon when there is
		// no Frame or Dialog parent.
		return showConfirmDialog(parentComponent, message, title,
				optionType, messageType, icon);
	} 
	  /**
	   * Brings up a dialog where the number of choices is determined
	   * by the <code>optionType</code> parameter.
	   *
	   * @param parentComponent  determines the <code>Frame</code> in which the
	   *			dialog is displayed;  if <code>null</code>, or if the
	   *			<code>parentComponent</code> has no <code>Frame</code>, a
	   *			default <code>Frame</code> is used
	   * @param message   the text to display
	   * @param title	 the title string for the dialog
	   * @param optionType an int designating the options available on the dialog:
	   *			<code>YES_NO_OPTION</code>, <code>YES_NO_CANCEL_OPTION</code>,
	   *			or <code>OK_CANCEL_OPTION</code>
	   * @return an int designating the option selected by the user
	   */
	  public static int showConfirmDialog(Component parentComponent,
	    String message, String title, int optionType)
	  {
	      // Defaults to INFORMATION_MESSAGE, and therefore the Info icon.
	      return showConfirmDialog(parentComponent, message, title,
				       optionType, JOptionDialog.INFORMATION_MESSAGE);
	  }

	  /**
	   * Brings up a dialog with the options <i>Yes</i>, <i>No</i> and <i>Cancel</i>.
	   *
	   * @param parentComponent determines the <code>Frame</code> in which the
	   *			dialog is displayed;  if <code>null</code>, or if the
	   *			<code>parentComponent</code> has no <code>Frame</code>, a
	   *			default <code>Frame</code> is used
	   * @param message   the text to display
	   * @return an int designating the option selected by the user
	   */
	  public static int showConfirmDialog(Component parentComponent,
					      String message)
	  {
	      // The title is fixed English text, not a commonValMap entry.
	      return showConfirmDialog(parentComponent, message, "Select an Option",
				       JOptionDialog.YES_NO_CANCEL_OPTION);
	  }
	  
	public JOptionDialog() 
	{
	}
	public static void main(String k[]){
		// Shows a Yes/No confirm with the Error icon over the main frame and discards the result.
		showConfirmDialog(LaunchPadUI.getLaunchPadUI().getMainFrame(), "Unable to complete", "Confirm shutdown", JOptionDialog.YES_NO_OPTION, ERROR_MESSAGE);
	}
	public static JDialog getJDialog(){
		return jDialog_newMsg;
	}
}
