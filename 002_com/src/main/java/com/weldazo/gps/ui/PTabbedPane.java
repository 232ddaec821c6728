/*
 * A hand-built tab control: a row of RoundPanel headers above a CardLayout card panel, stacked in
 * a JLayeredPane with headers in layer 1 and cards in layer 2. add appends a header and a card,
 * and the card's name is its position as a string. The labels, panels and roundPanels vectors grow
 * together, so one index names the same tab in all three. Clicking a header or calling
 * setSelectedIndex shows that card and tints its header. A header click also sets
 * PointingMainUI.selectedTab and calls PointingMainUI.mapListener.refresh().
 */
package com.weldazo.gps.ui;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;

/**
 * PTabbedPane class to simulate navigation tab.
 */
public class PTabbedPane extends JPanel
{
	private Vector<JLabel> labels=new Vector<JLabel>();
	private Vector<RoundPanel> roundPanels=new Vector<RoundPanel>();
	private Vector<JPanel> panels=new Vector<JPanel>();
	private JPanel cardPanel;
	private JPanel titlePanel;
	private JLayeredPane layeredPane;
	private CardLayout cardLayout;
	/**
	 * This translucent blue, at 20% alpha, marks the selected header; all other headers are
	 * painted white.
	 */
	private Color color=new Color(0.0f,0.0f,0.7f,0.2f);
	/** 
	 * Creates a new PTabbedPane
	*/
	public PTabbedPane()
	{
		cardPanel=new JPanel();
		titlePanel=new JPanel();
		cardLayout=new CardLayout();
		layeredPane=new JLayeredPane();
		RoundBorder roundBorder=new RoundBorder(0,0,0,0,10);
		cardPanel.setBorder(roundBorder);
		// With a null layout, the layered pane and its children are placed only by the setSize and
		// setBounds overrides below.
		setLayout(null);
		titlePanel.setLayout(new BoxLayout(titlePanel,BoxLayout.X_AXIS));
		cardPanel.setLayout(cardLayout);
		titlePanel.setOpaque(false);
		cardPanel.setOpaque(false);
		setOpaque(false);
		layeredPane.add(titlePanel,new Integer(1));
		// Cards start at y=20 but headers are 25 high, so the card panel overlaps the header row
		// by 5 pixels and is drawn above it.
		layeredPane.add(cardPanel,new Integer(2));
		add(layeredPane);
	}
	/**
	 * All three size-hint setters resize the pane at once instead of storing a hint.
	 */
	public void setMaximumSize(Dimension maximumSize)
	{
		setSize(maximumSize.width,maximumSize.height);
	}
	public void setMinimumSize(Dimension minimumSize)
	{
		setSize(minimumSize.width,minimumSize.height);
	}
	public void setPreferredSize(Dimension preferredSize)
	{
		setSize(preferredSize.width,preferredSize.height);
	}
	public void setSize(int width,int height)
	{
	    super.setSize(width,height);
	    layeredPane.setBounds(0,0,width,height);
	    // setSize puts the header row at y=2 while setBounds puts it at y=0. With height 200,
	    // either way the card panel gets 0,20,width,175.
	    titlePanel.setBounds(0,2,width,25);
	    cardPanel.setBounds(0,20,width,height-25);
	    revalidate();
		repaint();
	}
	public void setBounds(int x,int y,int width,int height)
	{
	    super.setBounds(x,y,width,height);
	    layeredPane.setBounds(0,0,width,height);
	    titlePanel.setBounds(0,0,width,25);
	    cardPanel.setBounds(0,20,width,height-25);
		
	    revalidate();
		repaint();
	}
	/**
	 * Method to set the tabs. 
	 */
	public void add(String string,JPanel panel)
	{
		JLabel label=new JLabel();
		label.setText(string);
		label.setOpaque(false);
		RoundPanel roundPanel=new RoundPanel(Color.WHITE);
		label.setLocation(0,0);
		roundPanel.add(label);
		FontRenderContext fontRenderContext=new FontRenderContext(new AffineTransform(),true,true);
		Font font=new Font("Tahoma",Font.PLAIN,10);
		// Each header is as wide as its title in Tahoma 10 plus 15 pixels, and 30 high. A title 60
		// pixels wide gives a 75x30 header, and equal min, preferred and max sizes keep BoxLayout
		// from stretching it.
		java.awt.geom.Rectangle2D rectangle=font.getStringBounds(string,fontRenderContext);
		roundPanel.setSize(new Double(rectangle.getWidth()).intValue() + 15,30);
		roundPanel.setPreferredSize(new Dimension(new Double(rectangle.getWidth()).intValue() + 15,30));
		roundPanel.setMinimumSize(new Dimension(new Double(rectangle.getWidth()).intValue() + 15,30));
		roundPanel.setMaximumSize(new Dimension(new Double(rectangle.getWidth()).intValue() + 15,30));
		roundPanel.addMouseListener(
			new MouseAdapter()
			{
				public void mouseClicked(MouseEvent e)
				{
					// The header is found by identity in roundPanels, and its index equals the
					// card name given in add.
					int index=roundPanels.indexOf(e.getComponent());
					cardLayout.show(cardPanel,new Integer(index).toString());
					for(int i=0;i<roundPanels.size();++i)
					{
						if(i==index)
						{
							roundPanels.get(i).setColor(color);
						}
						else
							roundPanels.get(i).setColor(Color.white);
						roundPanels.get(i).repaint();
					}
		  PointingMainUI.selectedTab = index;
					PointingMainUI.mapListener.refresh();
				}
			}
		);
		labels.add(label);
		panels.add(panel);
		roundPanels.add(roundPanel);
		// The header row is rebuilt on each add, and the leading glue pushes all headers to the
		// right edge.
		titlePanel.removeAll();
		titlePanel.add(Box.createHorizontalGlue());
		int size=labels.size();
		for(int i=0;i<size;++i)
		{
			titlePanel.add(roundPanels.get(i));
		}
		// The new card is named after the new tab's index, so the first tab is "0".
		cardPanel.add(panel,new Integer(size-1).toString());
		cardLayout.layoutContainer(cardPanel);
		// Every add resets the view to the first card with header 0 tinted, whatever was selected
		// before.
		cardLayout.first(cardPanel);
		for(int i=1;i<size;++i) roundPanels.get(i).setColor(Color.white);
		roundPanels.get(0).setColor(color);
		revalidate();
		repaint();
	}
	/**
	 * Method to validate container. 
	 */
	public void revalidate()
	{
		// revalidate can run from the superclass constructor before the field initializers, when
		// roundPanels is still null.
		if(roundPanels!=null)
		{
			for(int i=0;i<roundPanels.size();++i)
			{
				FontRenderContext fontRenderContext=new FontRenderContext(new AffineTransform(),true,true);
				Font font=new Font("Tahoma",Font.PLAIN,10);
				// Header widths are recomputed from the current label text, so a title changed by
				// setTitleAt resizes its header on the next revalidate.
				java.awt.geom.Rectangle2D rectangle=font.getStringBounds(labels.get(i).getText(),fontRenderContext);
				RoundPanel roundPanel=roundPanels.get(i);
				roundPanel.setSize(new Double(rectangle.getWidth()).intValue() + 15,30);
				roundPanel.setPreferredSize(new Dimension(new Double(rectangle.getWidth()).intValue() + 15,30));
				roundPanel.setMinimumSize(new Dimension(new Double(rectangle.getWidth()).intValue() + 15,30));
				roundPanel.setMaximumSize(new Dimension(new Double(rectangle.getWidth()).intValue() + 15,30));
			}
		}
		super.revalidate();
	}
	/**
	 * Method to set the title at the specified tab index. 
	 */
	public void setTitleAt(int i,String string)
	{
		System.out.println(string);
		// i must be an existing tab index.
		labels.get(i).setText(string);
	}
	/**
	 * Method to show the panels in corresponding tabs. 
	 */
	public void setSelectedIndex(int selectedTab)
	{
		// Unlike a header click, this does not update PointingMainUI.selectedTab or refresh the
		// map listener. An index with no card leaves the card unchanged and paints every header
		// white.
		cardLayout.show(cardPanel,new Integer(selectedTab).toString());
		for(int i=0;i<roundPanels.size();++i)
		{
			if(i==selectedTab)
			{
				roundPanels.get(i).setColor(color);
			}
			else
				roundPanels.get(i).setColor(Color.white);
			roundPanels.get(i).repaint();
		}
	}
}
