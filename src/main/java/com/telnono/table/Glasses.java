/*
 * Shows a full-screen grid of glass images above an ad layout; tapping a cell opens a dialog that
 * shows the same asset and a title. The dialog lists the glasses folder again on each tap. The
 * position also indexes the title array, which must have at least as many entries as the grid.
 * Pause and resume are passed to Advertising.
 */
package com.telnono.table;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.telnono.framework.advertising.Advertising;

import java.io.IOException;
import java.util.logging.Logger;

/**
 * Должно отображаться описание и картинка бокалов.
 */

public class Glasses extends Activity implements AdapterView.OnItemClickListener{

    private Logger log = Logger.getLogger(Glasses.class.getName());
    private AdaptGlasses mAdapter;
    private Context mContext = null;

    /** Реклама обертка **/
    private Advertising mAdvertising;

    /** Создание окна **/
    @Override
	public void onCreate(Bundle savedInstanceState) {

		// This must run before setContentView, since window features cannot be requested once
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				  WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.glasses);
		mContext = getApplicationContext();

        mAdvertising = new Advertising(findViewById(R.id.adLayout));

        GridView gridGlassesView = findViewById(R.id.grid_glasses);

            try {
                // On IOException mAdapter stays null, and the grid receives a null adapter.
                mAdapter = new AdaptGlasses(getApplicationContext());
            } catch (IOException e) {
                e.printStackTrace();
            }
            gridGlassesView.setAdapter(mAdapter);
            gridGlassesView.setOnItemClickListener(this);

        }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        try {
            // Listing failures are printed, and no dialog is shown.
            onCreateContextDialog(position);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected void onCreateContextDialog(final int position) throws IOException {
        LayoutInflater inflater = getLayoutInflater();
        final View glassesLayoutDialog = inflater.inflate(R.layout.glasses_dialog,
                findViewById(R.id.glasses_context_dialog));
        final Dialog glassesContextDialog = new Dialog(this, R.style.Dialog);
        glassesContextDialog.setContentView(glassesLayoutDialog);


        ImageButton OKButton = glassesLayoutDialog.findViewById(R.id.btn_ok_glasses_dialog);
        OKButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                glassesContextDialog.dismiss();
            }
        });

        // This is the same folder AdaptGlasses reads, so the image at this position is the one
        // from the tapped cell if both listings come back in the same order.
        String[] list_grid = getApplicationContext().getAssets().list("glasses");

        final ImageView imageView = glassesLayoutDialog.findViewById(R.id.image_glasses_dialog);
        imageView.setImageBitmap(BitmapLoader.loadBitmap(mContext,"glasses/" + list_grid[position]));

        // Заголовок диалога для выбранного бокала.
        Resources res = getResources();
        String[] textGlassesDialog = res.getStringArray(R.array.array_text_glasses_dialog);

        // Only a title is set; unlike the cutlery dialog, no text view is filled.
        glassesContextDialog.setTitle(textGlassesDialog[position]);

        glassesContextDialog.show();
    }

	@Override
	protected void onPause() {
		 super.onPause();
         // Stops the ad and unsets it in the shared pause manager.
         mAdvertising.onPause();
	}

	@Override
	protected void onResume() {
        super.onResume();
        // Registers this screen's ad again and starts it, unless a pause is in effect.
        mAdvertising.onResume();
	}

}
