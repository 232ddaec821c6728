package com.weldazo.gps.resource;

import com.weldazo.gps.ui.PointingMainUI;

import java.awt.geom.Point2D;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Vector;

public class NearestPosition 
{
	MapResourceHelper mrh = new MapResourceHelper();

	/*
	 * function nearestLocation is used to find out the nearest city position
	 * within the configured search radius
	 */
	public List nearestLocation(String latitude , String longitude)throws FileNotFoundException,Exception,NullPointerException
	{
		
		float delta = 0.02f;
		float degree = 0.02f;
		float pointLatitude = Float.parseFloat(latitude);
		float pointLongitude = Float.parseFloat(longitude);
		float searchDegree = new Float(PointingMainUI.satelliteConfiguration.get("NearestCityRadius").toString());
		// the search radius is at least one degree
		if(searchDegree<1)
		{
			searchDegree=1;
		}

		float Range = 0.01f;
		float LatDegree = 0.01f;
		float LongDegree = 0.01f;
		List c = new Vector();
		String temp = " ";
		List list = mrh.getAllValues();
		float parseFloat=Range,parseFloat1=Range;
		for(int i =0;i < list.size();i++)
		{
			temp = (String)list.get(i);
			if(temp != null)
			{
				try
				{
					// An unparsable latitude is logged and the entry is skipped. The
					// longitude parse below is not caught.
					parseFloat = Float.parseFloat(temp.substring(0,temp.indexOf(',')));

				}
				catch(Exception e)
				{
						System.out.println(temp);
						e.printStackTrace();
						continue;
				}
				parseFloat1 = Float.parseFloat(temp.substring(temp.indexOf(',')+1));
				Range = (float) Point2D.distance(pointLatitude, pointLongitude, parseFloat, parseFloat1);
				if(Range == 0)
				{
					LatDegree = parseFloat;
					LongDegree = parseFloat1;
					break;
				}
				else if(Range < searchDegree)
				{

					// Shrinking the radius to each closer distance keeps only the nearest city.
					searchDegree = Range;
					LatDegree = parseFloat;
					LongDegree = parseFloat1;	
				}
			}
		}

		c.add(LatDegree+"");
        c.add(LongDegree+"");
        return c;
	}
}
