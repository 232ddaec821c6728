package com.weldazo.startup.model;

import com.weldazo.startup.bo.SignalStrengthInfo;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * This class holds all the data required graph.
 * This ensures that panel can reference state for rendering the graph.
 */
public class SignalStrengthGraphModel {

	
	private static SignalStrengthGraphModel strengthGraphModel;
	
	static{
		strengthGraphModel= new SignalStrengthGraphModel();
	}
	
	private SignalStrengthGraphModel(){
		
	}
	
	private Queue<Double> m_objSignalStrengthQueue = new LinkedBlockingQueue<>(30); //signal strength values in queue
	
	private int firstSignalStrength;
	
	public boolean queueChanged;
	
	public static SignalStrengthGraphModel getSignalStrengthGraphModel(){
		return strengthGraphModel;
	}

	/**
	 * @return the m_objSignalStrengthQueue
	 */
	public Queue<Double> getSignalStrengthQueue() {
		return m_objSignalStrengthQueue;
	}

	/**
	 * @param signalStrengthQueue the m_objSignalStrengthQueue to set
	 */
	public void setSignalStrengthQueue(Queue<Double> signalStrengthQueue) {
		this.m_objSignalStrengthQueue = signalStrengthQueue;
	}
	
	public void addSignalStrength(SignalStrengthInfo info){
		queueChanged=true;
		if(m_objSignalStrengthQueue.isEmpty()){
			firstSignalStrength=0;
		}
		if(m_objSignalStrengthQueue.size()>= 24){
			 m_objSignalStrengthQueue.remove();
			 firstSignalStrength=(int)((double)m_objSignalStrengthQueue.peek());
		}
		m_objSignalStrengthQueue.add(info.getSignalStrength());
		
	}
	public int getFirstSignalStrength(){
		return firstSignalStrength;
	}
}
