/*
 * Draws a line chart of signal strength values held in the shared SignalStrengthGraphModel queue.
 * paint renders the whole chart into an off-screen image and then copies it to the given graphics,
 * and both repaint and update route through paint using the component's own graphics.
 * renderOffline redraws everything each time: grey data area, green grid lines, black border,
 * percentage labels on both sides, then one blue segment per queued value. After the first full
 * render, later renders return early unless the model's queueChanged flag is set, and the render
 * clears that flag.
 */
package com.weldazo.startup.ui;

import com.weldazo.commonlib.ConstantClass;
import com.weldazo.resourcemgt.ScreenResourceManager;
import com.weldazo.startup.model.SignalStrengthGraphModel;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

import javax.swing.JFrame;

public class LineChartComponent extends Canvas
 {
	
  private static final long serialVersionUID = 5437839504271703899L;

  // The data model
  private SignalStrengthGraphModel signalStrengthGraphModel =
    SignalStrengthGraphModel.getSignalStrengthGraphModel(); 
  /**
   * Set only when renderOffline reaches its end; from then on, renders happen only after the model
   * reports a queue change.
   */
  private boolean firstrun = false;
  /**
   * These positions are reset at the start of every renderOffline before they are used.
   */
  private int lastStartX = 300;
  private int lastStartY = 100;
  private int startYBase = 300;
  private int lastSignalStrength = 0;
  private int firstStartY = 100;
  /**
   * Pixels per percent on the y axis, so 100% sits 200 pixels above the baseline.
   */
  private int yaxisScale = 2;
  private int xaxisScale = 2;
  /**
   * Horizontal pixels per sample: 8 * 2 * 1.41 = 22.56.
   */
  private double step = (8*xaxisScale*1.41);
  // Dimensions of data area.
  private static int linesWidth = 557; // Lines are drawn this far across.
  /**
   * The data area starts at x=29, so 29 + 528 = 557 ends it at linesWidth.
   */
  private static int canvasWidth = 528; // Width of the filled data area.
  private static int nWidth = 555; // X position of the right-hand labels.
  
  
  /**
   * Filled from the session's language code in the constructor; shared by every instance because
   * it is static.
   */
  private static String locale = "";

  // Image buffer in which the data is drawn before it is transferred
  // to the graphics object.  Used to reduce flicker.
  private Image image;
  private Graphics graphics;
  private int i_previous_size = 0;
  
  /**
   * Labels for the "SignalGraph" screen; becomes an empty map if the file is not found, so the
   * x-axis label is then skipped.
   */
  Map mapping = null;
  /**
   * Constructor for LineChartComponent.
   */
  public LineChartComponent() 
  {
	
    setBackground(Color.WHITE);
    // Component.createImage returns null while the canvas is not displayable, so renderOffline
    // retries creating the buffer.
    image = createImage(getWidth(),getHeight());
    if(image != null)
      graphics = image.getGraphics();
    else
      System.err.println("IMAGE IS NULL");
    locale = com.weldazo.security.service.SecurityManager.getSecurityManager().getSessionInfo().getLanguageCode();
    new com.weldazo.resourcemgt.ScreenResourceManager();
    try {
		mapping = (Map) com.weldazo.resourcemgt.ScreenResourceManager
				.getScreenElements("SignalGraph");
	} catch (FileNotFoundException e) {
		e.printStackTrace();
		mapping = new HashMap();
	}
	if(mapping.isEmpty())
	{
		System.out.println("Mapping is Empty");
	}
    
  }

  /**
   * Renders the chart off-screen and copies it to the given graphics.
   */
  public void paint(Graphics g)
  {
	  
    // Renders even when g is null, so the off-screen buffer stays current.
    renderOffline();
    if(g!=null)
      g.drawImage(image, 0, 0, null);
  }
  /**
   * Paints at once on the calling thread instead of scheduling a paint; getGraphics may be null,
   * which paint tolerates.
   */
  public void repaint()
  {
	  System.out.println("LineChartComponent.repaint()");
	  Graphics cg = getGraphics();
	  paint(cg);
	  if(cg != null)
	    cg.dispose();
  }
  
  /**
   * Skips the default background clear and draws with the component's own graphics rather than the
   * one passed in.
   */
  public void update(Graphics g)
  {
	  System.out.println("LineChartComponent.update()");
	  Graphics cg = getGraphics();
	  paint(cg);
	  if(cg != null)
	    cg.dispose();
  }

  /**
   * Shows the chart alone in a 620x280 frame, with whatever the model already holds.
   */
  public static void main(String args[]) {
	JFrame frameTest = new JFrame();
    LineChartComponent component = new LineChartComponent();
	frameTest.getContentPane().add(component);
	frameTest.setSize(620,280);
	frameTest.setBackground(Color.white);
	frameTest.setVisible(true);
  }

  public void renderOffline()
  {
    String axisLeft = "";
    String axisRight = "";
     // After the first render, an unchanged queue means the buffer is already up to date.
     if(firstrun)
     {
       if(!
         signalStrengthGraphModel.queueChanged)
       return;
       else
          signalStrengthGraphModel.queueChanged = false;
     }
    try
   {
    // If either the image or its graphics cannot be created, nothing is drawn.
    if(image == null)
      image = createImage(getWidth(),getHeight());

    if(image!=null)
    {
      if(graphics == null)
        graphics = image.getGraphics();

      if(graphics == null)
         return;
    }
    else
      return;
   }
   catch(Exception e)
   {
     e.printStackTrace();
   }

   // Locale-specific tick marks and widths:
   if(locale.equalsIgnoreCase("zh_CN"))
  {
   // Narrows the data area by 2 pixels and uses shorter tick marks; as these fields are static,
   // the change stays for all later renders.
   linesWidth=555;
   canvasWidth=526;
   axisLeft=" -";
   axisRight="- ";
  }
  else
   {
	  axisLeft="  --";
	  axisRight=" -- ";
    }


    lastStartX = 30 ;
    lastStartY = 220 ;
    // Baseline y for 0%; 229.
    startYBase = 230 - 1 ;
    lastSignalStrength = 0 ;
    // Y of the chart's first point, e.g. first strength 50 gives 229 - 50*2 = 129.
    firstStartY = startYBase - (signalStrengthGraphModel.getFirstSignalStrength()*yaxisScale) ;

  // Clear the data area:
  graphics.setFont(ConstantClass.T3FONT);
  graphics.setColor(new Color(230,230,230));
  graphics.fillRect(29,15,canvasWidth,215);

  // Draw grid lines:
  graphics.setColor(new Color(155,204,146));
  // One line per 10%: 10% at y=209 up to 100% at y=29.
  graphics.drawLine(lastStartX ,startYBase - 10*yaxisScale,linesWidth, startYBase -10*yaxisScale);
  graphics.drawLine(lastStartX ,startYBase - 20*yaxisScale,linesWidth, startYBase -20*yaxisScale);
  graphics.drawLine(lastStartX ,startYBase - 30*yaxisScale,linesWidth, startYBase -30*yaxisScale);
  graphics.drawLine(lastStartX ,startYBase - 40*yaxisScale,linesWidth, startYBase -40*yaxisScale);
  graphics.drawLine(lastStartX ,startYBase - 50*yaxisScale,linesWidth, startYBase -50*yaxisScale);
  graphics.drawLine(lastStartX ,startYBase - 60*yaxisScale,linesWidth, startYBase -60*yaxisScale);
  graphics.drawLine(lastStartX ,startYBase - 70*yaxisScale,linesWidth, startYBase -70*yaxisScale);
  graphics.drawLine(lastStartX ,startYBase - 80*yaxisScale,linesWidth, startYBase -80*yaxisScale);
  graphics.drawLine(lastStartX ,startYBase - 90*yaxisScale,linesWidth, startYBase -90*yaxisScale);
  graphics.drawLine(lastStartX ,startYBase - 100*yaxisScale,linesWidth, startYBase -100*yaxisScale);

  // Draw border.
  graphics.setColor(Color.BLACK);
  graphics.drawLine(linesWidth ,15, linesWidth, 230 );
  graphics.drawLine(29,15, 29, 230 );
  graphics.drawLine(29,230, linesWidth, 230 );
  
  // X axis label:
  if(mapping.get("XaxisLabel") != null)
    graphics.drawString((String) mapping.get("XaxisLabel"),265, 247 );

  // Signal strength percentage labels:
  graphics.drawString("  0" + axisLeft,2, startYBase + 5) ;
  graphics.drawString(" 10" + axisLeft,1, startYBase - 10*yaxisScale + 5) ;
  graphics.drawString(" 20" + axisLeft,1, startYBase - 20*yaxisScale + 5) ;
  graphics.drawString(" 30" + axisLeft,1, startYBase - 30*yaxisScale + 5) ;
  graphics.drawString(" 40" + axisLeft,1, startYBase - 40*yaxisScale + 5) ;
  graphics.drawString(" 50" + axisLeft,1, startYBase - 50*yaxisScale + 5) ;
  graphics.drawString(" 60" + axisLeft,1, startYBase - 60*yaxisScale + 5) ;
  graphics.drawString(" 70" + axisLeft,1, startYBase - 70*yaxisScale + 5) ;
  graphics.drawString(" 80" + axisLeft,1, startYBase - 80*yaxisScale + 5) ;
  graphics.drawString(" 90" + axisLeft,1, startYBase - 90*yaxisScale + 5) ;
  graphics.drawString("100" + axisLeft,-1, startYBase - 100*yaxisScale + 5) ;
  
  graphics.drawString(axisRight+"0", nWidth, startYBase + 5) ;
  graphics.drawString(axisRight+"10", nWidth, startYBase - 10*yaxisScale + 5) ;
  graphics.drawString(axisRight+"20", nWidth, startYBase - 20*yaxisScale + 5) ;
  graphics.drawString(axisRight+"30", nWidth, startYBase - 30*yaxisScale + 5) ;
  graphics.drawString(axisRight+"40", nWidth, startYBase - 40*yaxisScale + 5) ;
  graphics.drawString(axisRight+"50", nWidth, startYBase - 50*yaxisScale + 5) ;
  graphics.drawString(axisRight+"60", nWidth, startYBase - 60*yaxisScale + 5) ;
  graphics.drawString(axisRight+"70", nWidth, startYBase - 70*yaxisScale + 5) ;
  graphics.drawString(axisRight+"80", nWidth, startYBase - 80*yaxisScale + 5) ;
  graphics.drawString(axisRight+"90", nWidth, startYBase - 90*yaxisScale + 5) ;
  graphics.drawString(axisRight+"100", nWidth, startYBase - 100*yaxisScale + 5) ;
  
  Queue queue = signalStrengthGraphModel.getSignalStrengthQueue();
  int queue_size = queue.size();
  // The loop reads this array snapshot, not the live queue.
  Object[] obj = queue.toArray();

  graphics.setColor( Color.BLUE );

  for(int itr = 0; itr<queue_size;itr++)
  {
    Double valueStr = (Double)obj[itr];
    // Uses the previous value before it is overwritten, so each segment runs from the previous
    // sample to the current one.
    lastStartY = startYBase -(lastSignalStrength * yaxisScale) ;
    lastSignalStrength = valueStr.intValue() ;
	 if(itr == 0 )
	 {
     // The first segment starts at firstStartY because lastSignalStrength is still 0 here. Example
     // with queue [40, 60]: (30,firstStartY) to (52,149), then (52,149) to (74,109).
     graphics.drawLine(lastStartX ,firstStartY,(int)(lastStartX+ step) ,startYBase - ( valueStr.intValue() * yaxisScale) );
	 }
	 else
	 {
     graphics.drawLine(lastStartX ,lastStartY,(int)(lastStartX+ step) ,startYBase - (valueStr.intValue() * yaxisScale) );
	 }

    // The int cast truncates each step, so x advances by 22 pixels each time (30, 52, 74, ...).
    lastStartX = (int)(lastStartX+ step);
  }

  	firstrun = true;
  }

}
