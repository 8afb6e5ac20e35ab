package com.telnono.table;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telnono.framework.advertising.Advertising;

import java.io.IOException;
import java.util.logging.Logger;

public class NapkinsAct extends Activity implements OnItemClickListener {
	private AdaptNapkins mAdapter;
	private Advertising mAdvertising;
	
	private Context mContext;
	private View dialogLayout;

	Logger log = Logger.getLogger(NapkinsAct.class.getName());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, so this and the fullscreen
		// flags come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.napkins);
		// The ad container is looked up in the napkins layout, so this must follow setContentView.
		mAdvertising = new Advertising(findViewById(R.id.adLayout));
	
		GridView grid = findViewById(R.id.grid_napkins);

        // If the adapter cannot be built, the trace is printed and mAdapter is still null when
        // passed to the grid.
        try {
            mAdapter = new AdaptNapkins(this.getApplicationContext());
        } catch (IOException e) {
            e.printStackTrace();
        }
        grid.setAdapter(mAdapter);
        
		// Clicks only arrive after onCreate returns, so mContext, assigned below, is set before
		// SetImageViewDialog reads it.
		grid.setOnItemClickListener(this);
		//Context for ImageView
		mContext = this.getApplicationContext();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		
		// An asset read failure is only printed, and no dialog appears for that click.
		try {
			onCreateContextDialog(position);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * The same position indexes both the napkins/grid listing and array_text_napkins_dialog, so
	 * both need at least position + 1 entries in matching order. Names need two or more
	 * characters: "ab_fold.jpg" gives prefix "ab" and images from napkins/dialog/ab.
	 */
	protected void onCreateContextDialog(int position) throws IOException {
		LayoutInflater inflater = getLayoutInflater();
		/*Creating a layout from my layout defined for the Dialog box.*/
		dialogLayout = inflater.inflate(R.layout.napkins_dialog,
				findViewById(R.id.context_dialog));

		/*Creating a custom Dialog from an object Dialog. It is used
		  * to set a custom layout.*/
		final Dialog contextDialog = new Dialog(NapkinsAct.this, R.style.Dialog);

		//Sets the layout for the created Dialog.
		contextDialog.setContentView(dialogLayout);

		/*Gets a button from my layout and sets
		 * an action for it (dialog close).*/
		ImageButton OKButton = dialogLayout
				.findViewById(R.id.btn_ok_dialog);

		OKButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				contextDialog.dismiss();
			}
		});
        //Get the object for the file's recovery.
        AssetManager assetManager = this.getApplicationContext().getAssets();

		//Get the list name's files.
        String[] list_grid = assetManager.list("napkins/grid");

		/*Get the substring from name file for defining name path
	      * to the directory with files for download in Dialog.*/
        String prefix = list_grid[position].substring(0, 2);
        // Only the entry count is used: three files here load 1.jpg, 2.jpg and 3.jpg, whatever
        // they are named.
        String[] list_dialog = assetManager.list("napkins/dialog/" + prefix);

		log.info("RRR : " + prefix);

		//Call a method for pasting a images in a Dialog.
		SetImageViewDialog(list_dialog.length, prefix);

		// Take a string array from resources.
        String[] textNapkinsDialog = getResources().getStringArray(R.array.array_text_napkins_dialog);

		//Set as Dialog title corresponding to caption.
		contextDialog.setTitle(textNapkinsDialog[position]);

		//Show the Dialog.
		contextDialog.show();
	}

	/**
	 * Reads dialogLayout, so it must run after the dialog layout is inflated. View IDs 1 to
	 * list_length let each layout rule point at the previous image.
	 */
	private void SetImageViewDialog(int list_length, String prefix) {
		/*Creating a Display object for determining
		  * the current screen orientation.*/
		Display display = getWindowManager().getDefaultDisplay();
		// Rotation 0 stacks the images in a column; any other rotation lays them in a row.
		int orientation = display.getOrientation();

	/*Add an ImageView for each image from 1.jpg to list_length.jpg.*/
		for (int i = 1; i <= list_length; i++) {
			//Create ImageView.
			ImageView imageView = new ImageView(this);

			/*Set resource Image for ImageView.*/
			imageView.setImageBitmap(BitmapLoader.loadBitmap(mContext, "napkins/dialog/" + prefix
					+ "/" + i + ".jpg"));

		/*This "i" is ID, matching the image file i.jpg.*/
			imageView.setId(i);

		/*Get the parent container RelativeLayout for setting
		 * the alignment and aspect ratio of components.*/
			RelativeLayout relativeLayout = dialogLayout
					.findViewById(R.id.rl_d);
			// Each image gets its own params, because rules added to a shared object would apply
			// to every image.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);

		/*Check screen orientation(Landscape or Portrait) for
		  * correct adding images.*/
			if (orientation == 0) {
			/*Define a top margin of 5 pixels for every image.*/
				layoutParams.setMargins(0, 5, 0, 0);
				if (i != 1) {
				/*All others are placed below the image
				 * with identifier (i-1)*/
					layoutParams.addRule(RelativeLayout.BELOW, (i - 1));
				}

			} else {
			/*Create image view Image1-ImageN horizontally.
			 * Define a left margin of 5 pixels for every image.*/
				layoutParams.setMargins(5, 0, 0, 0);
				layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				if (i != 1) {
					layoutParams.addRule(RelativeLayout.RIGHT_OF, (i - 1));
				}
			}
			/*Center the images horizontally in the Dialog.
			Add images into the container in accordance with their parameters*/
			relativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			relativeLayout.addView(imageView, layoutParams);

		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		mAdvertising.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		mAdvertising.onResume();
	}
}
