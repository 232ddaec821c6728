/*
 * Draws a bar chart of the Float values held in the queue of a ChartUIModel shared by all
 * canvases. Bars below the model's threshold are light gray and the others green, and a gray line
 * marks the threshold height. Each paint renders into a new off-screen image, which is then copied
 * to the screen in a single step.
 */
package com.weldazo.startup.ui;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Queue;

/**
 * Draw in a graphic canvas
 */
public class ChartCanvas extends Canvas {

	private static final long serialVersionUID = -7573471816401099408L;
	/**
	 * Static, so replacing it through setChartUIModel affects every canvas.
	 */
	private static ChartUIModel chartUIModel = ChartUIModel.getChartUIModel();
	float xCordBase = 10;
	float yCordBase = 45;
    /**
     * Read only once, when the canvas is created; the horizontal step in paint reads the bar width
     * from the model on every paint.
     */
    private float width = chartUIModel.getBarWidth();;
	Graphics g2d = null;
	Image offScreenImage;
	Graphics offScreenGC;


	
	@Override
	public void paint(Graphics g) {
		
		
		Image image = createImage(getWidth(), getHeight());
		g2d = image.getGraphics();
		Queue queue = chartUIModel.getQueue();
		Object[] floats = queue.toArray();
        float minSize = chartUIModel.getThresholdValue();
        int noOfBars = chartUIModel.getNoOfBars();
        float xCordBase = this.xCordBase;
        int counter = 1;
        // Draws at most getNoOfBars bars, or fewer when the queue holds fewer values.
        if (queue.size()<noOfBars){
        	noOfBars = queue.size();
        }
       
        Color lightGray = new Color(192, 191, 195);
		// Walks the array from index noOfBars-1 down to 0, so the bar for the queue head is drawn
		// rightmost. Every element must be a Float, or the cast throws.
		for (int i=noOfBars-1; i>=0; i--){
			
			Float size = (Float) floats [i];
			if (minSize > size.doubleValue()){
				g2d.setColor(lightGray);
			}else {
                                g2d.setColor(new Color(155, 204, 146));		
			}
			
		// Bars rise from the baseline y=45, with height equal to the value divided by 2.5; a value
		// of 50 gives height 20 with its top at y=25. With bar width 8 and gap 2, bars start at
		// x=12, 22, 32, stepping by width plus gap.
		g2d.fillRect((int)  (xCordBase+(chartUIModel.getHgap()*(counter))),(int) (yCordBase-(size)/2.5F), (int) width, (int) ((size)/2.5F));
		xCordBase+=chartUIModel.getBarWidth();
		counter++;
		}
		
	    // The threshold line is 2 pixels high and sits just above y = 45 - threshold/2.5, starting
	    // at x=10.
	    g2d.setColor(lightGray);
		System.out.println("ChartCanvas.paint() line "+(int)this.xCordBase+","+((int)(yCordBase-(minSize)/2.5))+","+(int) (this.xCordBase+((chartUIModel.getNoOfBars())*(chartUIModel.getHgap()+chartUIModel.getBarWidth())))+","+((int)(yCordBase-(minSize)/2.5)));
		// threshold line
		g2d.fillRect((int) (this.xCordBase), (int) (yCordBase-(minSize)/2.5-2), (int) (this.xCordBase+((chartUIModel.getNoOfBars()-1)*(chartUIModel.getHgap()+chartUIModel.getBarWidth())))+2, 2);
		this.setBackground(new Color(255, 255, 255));
		// Copies the finished off-screen image to the screen in one step.
		g.drawImage(image, 0, 0, null);
		
		

	
	}

	/**
	 * return the instance of chartUIModel
	 * @return
	 */
	public static ChartUIModel getChartUIModel() {
		return chartUIModel;
	}

	
	/**
	 * set given instance as chartUIModel
	 * @param chartUIModel
	 */
	public static void setChartUIModel(ChartUIModel chartUIModel) {
		// Changes the shared model for all canvases, but a canvas keeps the bar width it read when
		// it was created.
		ChartCanvas.chartUIModel = chartUIModel;
	}
}
