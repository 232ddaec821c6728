package com.weldazo.startup.ui;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Queue;

/**
 * <p>
 * Class used to draw the Signal strength Histogram
 * </p>
 */
public class ChartCanvas extends Canvas {

    /**
     * Generated Serial Version Id
     */
    private static final long serialVersionUID = -7573471816401099408L;

    private static ChartUIModel chartUIModel = ChartUIModel.getChartUIModel();

    /**
     * x co-ordinate of the base point of the graph
     */
    float xCordBase = 10;

    /**
     * y co-ordinate of the base point of the graph
     */
    float yCordBase = 45;

    /**
     * Taken once at construction. A later setBarWidth changes the bar spacing but not the drawn
     * width.
     */
    private float width = chartUIModel.getBarWidth();
    Graphics g2d = null;

    Image offScreenImage;

    Graphics offScreenGC;

    public void paint(Graphics g) {
        // Drawn off screen first and copied in one call, which avoids flicker.
        Image offScreenImage = this.createImage(this.getWidth(), this.getHeight());
        g2d = offScreenImage.getGraphics();
        Queue<Float> queue = chartUIModel.getQueue();
        Object[] array = queue.toArray();
        float thresholdValue = chartUIModel.getThresholdValue();
        int noOfBars = chartUIModel.getNoOfBars();

        float xCordTemp = xCordBase;
        int count = 1;
        Float val = null;
        // drawing the bars from the array
        if (array.length < noOfBars) {
            // Fewer values than bars: only the values held are drawn.
            noOfBars = array.length;
        }
        Color grey = new Color(192, 191, 195);
        // Walks from the tail, so the newest value is drawn leftmost.
        for (int index = noOfBars - 1; index >= 0; index--) {
            val = (Float) array[index];
            // Values below the threshold are grey; values at or above it are green.
            if (thresholdValue > val.doubleValue()) {
                g2d.setColor(grey);
            } else {
                g2d
                        .setColor(new Color(155, 204, 146));
            }
            // Height is val/2.5 from base y=45, e.g. 100 gives a 40 px bar with its top at y=5.
            // With the defaults, bar n starts at x=10+10*(n-1)+n: 11, 22, 33 and so on.
            g2d
                    .fillRect(
                            (int) (xCordTemp + (chartUIModel
                                    .getHgap() * count)),
                            (int) (yCordBase - val / 2.5f), (int) width,
                            (int) (val / 2.5f));
            xCordTemp += chartUIModel.getBarWidth();

            count++;
        }

        // drawing the line on the graph
        g2d.setColor(grey);
        // Threshold line 2 px thick at y=45-threshold/2.5-2. With the defaults it is
        // (int)(10+6*11)+2 = 78 px wide, starting at x=10.
        g2d.fillRect((int) xCordBase, (int) (yCordBase
                - thresholdValue / 2.5 - 2.0), (int) (xCordBase + (chartUIModel
                .getNoOfBars() - 1)
                * (chartUIModel.getHgap() + chartUIModel.getBarWidth())) + 2,
                2);
        this.setBackground(new Color(255, 255, 255));
        g.drawImage(offScreenImage, 0, 0, null);
        g2d.dispose();

    }

    /**
     * Getter method for ChartUIModel
     *
     * @return chartUIModel instance of ChartUIModel
     */
    public static ChartUIModel getChartUIModel() {
        return chartUIModel;
    }

    /**
     * Setter Method for chart UIModel
     *
     * @param chartUIModel
     */
    public static void setChartUIModel(ChartUIModel chartUIModel) {
        ChartCanvas.chartUIModel = chartUIModel;
    }

}
