package com.telnono.table;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Saver extends Activity {

   private final static String TAG = Saver.class.getName();

   @Override
   public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);

       //Create instance of ScreenResolution for defining screen dimensions.
       ScreenResolution.createInstance(this);

       //Switches to the Main Activity.
       Intent mainMenu = new Intent(this, MainAct.class);
       // ScreenResolution is created above before MainAct starts, since getInstance returns null
       // until then.
       startActivity(mainMenu);
       finish();
   }
}
