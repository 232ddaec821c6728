package com.weldazo.startup.ui;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * <p>
 * Model holding the data of the Signal strength Histogram.
 * </p>
 */
public class ChartUIModel {

    /**
     * Once the queue holds this many values, addSignalStrength drops the oldest for each new one.
     */
    private int noOfBars = 7;
    private int barWidth = 10;
    private int barMaxHeight = 100;

    /**
     * Unbounded, so a larger noOfBars set later still fits; addSignalStrength keeps its length.
     */
    private Queue<Float> queue = new LinkedBlockingQueue<Float>();

    private static ChartUIModel chartUIModel = new ChartUIModel();
    private float thresholdValue = 0f;
    private int hgap = 1;

    private ChartUIModel() {

    }

    /**
     * @return the barMaxHeight
     */
    public int getBarMaxHeight() {
        return barMaxHeight;
    }

    /**
     * @param barMaxHeight the barMaxHeight to set
     */
    public void setBarMaxHeight(int barMaxHeight) {
        this.barMaxHeight = barMaxHeight;
    }

    /**
     * @return the barWidth
     */
    public int getBarWidth() {
        return barWidth;
    }

    /**
     * @param barWidth the barWidth to set
     */
    public void setBarWidth(int barWidth) {
        this.barWidth = barWidth;
    }

    /**
     * @return the noOfBars
     */
    public int getNoOfBars() {
        return noOfBars;
    }

    /**
     * @param noOfBars the noOfBars to set
     */
    public void setNoOfBars(int noOfBars) {
        this.noOfBars = noOfBars;
    }

    /**
     * @return the queue
     */
    public Queue<Float> getQueue() {
        return queue;
    }

    /**
     * @param queue the queue to set
     */
    public void setQueue(Queue<Float> queue) {
        this.queue = queue;
    }

    /**
     * @return the thresholdValue
     */
    public float getThresholdValue() {
        return thresholdValue;
    }

    /**
     * @return the chartUIModel instance of chartUIModel
     */
    public static ChartUIModel getChartUIModel() {
        return chartUIModel;
    }

    /**
     * @param thresholdValue the thresholdValue to set
     */
    public void setThresholdValue(float thresholdValue) {
        this.thresholdValue = thresholdValue;
    }

    /**
     * Getter method for horizontal gap between the bars
     *
     * @return the hgap
     */
    public int getHgap() {
        return hgap;
    }

    /**
     * Setter method for horizontal gap between the bars
     *
     * @param hgap the hgap to set
     */
    public void setHgap(int hgap) {
        this.hgap = hgap;
    }

    /**
     * Keeps at most noOfBars values. The oldest is dropped before the newest is appended once
     * noOfBars values are held.
     */
    public void addSignalStrength(Float val) {
        if (queue.size() >= this.noOfBars) {
            queue.poll();
        }
        queue.add(val);
    }

}
