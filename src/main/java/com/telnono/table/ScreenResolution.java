package com.telnono.table;

import android.app.Activity;
import android.util.DisplayMetrics;

import java.util.logging.Logger;

//Holds the screen resolution in pixels.

public class ScreenResolution {
    /**
     * Null until createInstance runs; each later call replaces it with a new measurement.
     */
    private static ScreenResolution instance;
    private static Logger log = Logger.getLogger(ScreenResolution.class.getName());

   //Variables for dimensional height and width in pixels.
    private float screenWidth;
    private float screenHeight;

    //Reads the display size of the given activity.
    private ScreenResolution(Activity activity) {
      DisplayMetrics displayMetrics = new DisplayMetrics();
      // Measured once at creation; later rotations do not update these values.
      activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
      this.screenWidth = displayMetrics.widthPixels;
      this.screenHeight = displayMetrics.heightPixels;

    /*Keep the smaller dimension as width,
    * whatever the current orientation.*/
      if (this.screenWidth > this.screenHeight) {
          // For example, a landscape 800x480 reading is stored as width 480 and height 800.
          float temp = screenWidth;
          this.screenWidth = screenHeight;
          this.screenHeight = temp;
      }
      log.info("Width: " + screenWidth);
      log.info("Height: " + screenHeight);
    }

   /**
    * Returns the instance made by createInstance.
    * @return the screen resolution
    */
    public static ScreenResolution getInstance() {
        // Returns null if createInstance has not been called yet.
        return instance;
    }


    /**
     * Creates a new instance of screen resolution.
     * @param activity activity whose display is measured
     */
    public static void createInstance(Activity activity) {
        instance = new ScreenResolution(activity);
    }


   /**
    * Get width.
    */
    public float getWidth() {
        return screenWidth;
    }


   /**
    * Get height.
    */
    public float getHeight() {
        return screenHeight;
    }
}
