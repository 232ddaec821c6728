/*
 * Shows one JPanel at a time under a strip of clickable rounded title tabs. add wraps each title
 * in a label inside a RoundPanel, keeps labels, tab panels and content panels in three parallel
 * vectors, and registers the content in a CardLayout under its position as a string name. A click
 * on a tab or a call to setSelectedIndex shows the card with that name, fills the chosen tab with
 * the translucent highlight colour and turns the others white. Layout is absolute, so the pane's
 * parts are only placed when it is sized through setSize, setBounds or one of the size setters.
 */
package com.weldazo.gps.ui;

import com.weldazo.commonlib.ConstantClass;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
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

/*
 * Tabbed pane built from rounded title panels over a card layout
 */


public class PTabbedPane extends JPanel {
	/**
	 * The same position in all three vectors is the same tab; add is the only place they grow, and
	 * it grows them together.
	 */
	private Vector<JLabel>labels = new Vector<JLabel>();
	private Vector<RoundPanel>roundPanels = new Vector<RoundPanel>();
	private Vector<JPanel>panels = new Vector<JPanel>();
	private JPanel cardPanel,titlePanel;
	private JLayeredPane layeredPane;
	private CardLayout cardLayout;
	/**
	 * Dark blue at 20% alpha, so the selected tab's fill lets what is behind it show through.
	 */
	private Color color = new Color(0, 0, 0.70f, 0.2f);
	/**
	 * Position of the last selected tab, also reported by getSelectedIndex.
	 */
	private int index = 0;
	
	
	
	public PTabbedPane ()
	{
		cardPanel = new JPanel();
		titlePanel = new JPanel();
		cardLayout = new CardLayout();
		layeredPane = new JLayeredPane();
		RoundBorder border = new RoundBorder(0, 0, 0, 0, 10);
		cardPanel.setBorder(border);
		setLayout(null);
		
		titlePanel.setLayout(new BoxLayout(titlePanel,BoxLayout.X_AXIS));
		cardPanel.setLayout(cardLayout);
		titlePanel.setOpaque(false);
		cardPanel.setOpaque(false);
		setOpaque(false);
		
		// The card panel is on the higher layer, so where the two overlap it is painted over the
		// title strip.
		layeredPane.add(titlePanel,new Integer(1));
		layeredPane.add(cardPanel,new Integer(2));
		
		add(layeredPane);
	
	}
	
	/**
	 * Each size setter turns the hint into the actual size by forwarding to setSize, because with
	 * a null layout no manager reads the hints.
	 */
	@Override
	public void setMaximumSize(Dimension maximumSize) {
		setSize(maximumSize.width,maximumSize.height);
	}
	
	@Override
	public void setMinimumSize(Dimension minimumSize) {
		setSize(minimumSize.width,minimumSize.height);
	}
	
	@Override
	public void setPreferredSize(Dimension preferredSize) {
		setSize(preferredSize.width,preferredSize.height);
	}
	
	@Override
	public void setSize(int width, int height) {
		super.setSize(width, height);
		layeredPane.setBounds(0, 0, width, height);
		// The title strip is 25 px high at y 2 and content starts at y 20, so they overlap by 7
		// px; setBounds puts the strip at y 0, giving a 5 px overlap.
		titlePanel.setBounds(0, 2, width, 25);
		cardPanel.setBounds(0, 20, width, height - 25);
		revalidate();
		repaint();
	}
	
	@Override
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
		layeredPane.setBounds(0, 0, width, height);
		titlePanel.setBounds(0, 0, width, 25);
		cardPanel.setBounds(0, 20, width, height - 25);
		revalidate();
		repaint();
	}

	public void add(String title,JPanel panel)
	{
		JLabel label = new JLabel();
		label.setText(title);
		label.setFont(ConstantClass.T3FONT);
		label.setOpaque(false);
		
		RoundPanel roundPanel = new RoundPanel(Color.WHITE);
		
		label.setLocation(0,0);
		
		roundPanel.add(label);
		
		FontRenderContext frc = new FontRenderContext(new AffineTransform(),true,true);
		// Tab width is the title's string bounds plus 15 px, and height is fixed at 30; a title 60
		// px wide gives a 75 x 30 tab, and all four size calls hold it there so BoxLayout will not
		// stretch it.
		Rectangle2D rect2d  = ConstantClass.T3FONT.getStringBounds(title, frc);
		roundPanel.setSize(new Double(rect2d.getWidth()).intValue() + 15, 30);
		roundPanel.setPreferredSize(new Dimension(new Double(rect2d.getWidth()).intValue() + 15, 30));
		roundPanel.setMinimumSize(new Dimension(new Double(rect2d.getWidth()).intValue() + 15, 30));
		roundPanel.setMaximumSize(new Dimension(new Double(rect2d.getWidth()).intValue() + 15, 30));
		
		roundPanel.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// With a single tab, a click changes nothing.
				if ( roundPanels.size() == 1 )
				{
					System.out.println("Return if only 1 tab.");
					return;
				}
				// The event source is the clicked RoundPanel, so its vector position is also the
				// card name that add gave its content.
				index = roundPanels.indexOf(e.getComponent());
				cardLayout.show(cardPanel, new Integer(index).toString());
				for ( int i = 0 ; i < roundPanels.size(); i++)
				{
					if ( i == index)
					{
						roundPanels.get(i).setColor(color);
					}
					else
					{
						roundPanels.get(i).setColor(Color.white);
					}
					roundPanels.get(i).repaint();
				}
				// Records the choice in PointingMainUI's static field and asks its map listener to
				// refresh.
				PointingMainUI.selectedTab = index;
				PointingMainUI.mapListener.refresh();
			}
		});
		
		labels.add(label);
		panels.add(panel);
		roundPanels.add(roundPanel);

		// The strip is rebuilt from scratch; the leading glue takes up the free width, so all tabs
		// sit against the right edge.
		titlePanel.removeAll();
		titlePanel.add(Box.createHorizontalGlue());
		
		int count = labels.size();
		for ( int i = 0 ; i < count ; i++)
		{
			titlePanel.add(roundPanels.get(i));
		}
		
		// The card name is the new tab's position; the third add, for example, registers "2".
		cardPanel.add(panel,new Integer(count - 1).toString());
		cardLayout.layoutContainer(cardPanel);
		// Every add shows the first card and highlights only tab 0, but index keeps its previous
		// value.
		cardLayout.first(cardPanel);
		for ( int i = 1 ; i < count ; i++)
			roundPanels.get(i).setColor(Color.white);
		roundPanels.get(0).setColor(color);
		
		revalidate();
		repaint();
	}
	
	@Override
	public void revalidate() {
		// Field initialisers have not run while the JPanel superclass constructor executes, so a
		// revalidate reached from there sees null and skips the resizing.
		if (roundPanels != null)
		{
		for ( int i = 0 ; i < roundPanels.size(); i++)
		{
		FontRenderContext frc = new FontRenderContext(new AffineTransform(),true,true);
		// Re-measures every tab from its current label text with anything between angle brackets
		// removed, so "<html>Map</html>" is sized as "Map"; this is how a setTitleAt change
		// reaches the tab width.
		Rectangle2D rect2d  = ConstantClass.T3FONT.getStringBounds(labels.get(i).getText()
				.replaceAll("\\<.*?>",""), frc);
		RoundPanel roundPanel = roundPanels.get(i);
		roundPanel.setSize(new Double(rect2d.getWidth()).intValue() + 15, 30);
		roundPanel.setPreferredSize(new Dimension(new Double(rect2d.getWidth()).intValue() + 15, 30));
		roundPanel.setMinimumSize(new Dimension(new Double(rect2d.getWidth()).intValue() + 15, 30));
		roundPanel.setMaximumSize(new Dimension(new Double(rect2d.getWidth()).intValue() + 15, 30));
			
		}
		}
		super.revalidate();
	}
	
	public void setTitleAt(int index,String title)
	{
		System.out.println(title);
		// Only the label changes; the tab keeps its old width until revalidate runs.
		labels.get(index).setText(title);
	}

	public void setSelectedIndex(int index) {
		this.index = index;
		// CardLayout ignores a name with no card, so an index outside the tabs leaves the shown
		// card unchanged and, in the loop below, highlights no tab.
		cardLayout.show(cardPanel,  new Integer(this.index).toString());
		for ( int i = 0 ; i < roundPanels.size(); i++)
		{
			if ( i == index)
			{
				roundPanels.get(i).setColor(color);
			}
			else
			{
				roundPanels.get(i).setColor(Color.white);
			}
			roundPanels.get(i).repaint();
		}
		
	}
	
	public int getSelectedIndex() {
		return this.index;
	}

}
