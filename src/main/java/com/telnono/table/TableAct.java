package com.telnono.table;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnono.framework.advertising.Advertising;

import java.io.IOException;

/**
 * Menu screen with seven setting buttons; each opens a dialog with a picture, a title and a text
 * for that setting.
 */
public class TableAct extends Activity implements OnClickListener {

	private Advertising mAdvertising;

	@Override
	public void onCreate(Bundle savedInstanceState) {

        /*Set no title style and set no title
         * for form for representing the application as full-screen*/
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Window features must be requested before setContentView, so these calls precede it.
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_table);
		mAdvertising = new Advertising(findViewById(R.id.adLayout));

		ImageButton bt_CasualBreakfast = findViewById(R.id.bt_casual_br_fast);
		bt_CasualBreakfast.setOnClickListener(this);

		ImageButton bt_FormalBreakfast = findViewById(R.id.bt_formal_br_fast);
		bt_FormalBreakfast.setOnClickListener(this);

		ImageButton bt_CasualLunch = findViewById(R.id.bt_casual_lunch);
		bt_CasualLunch.setOnClickListener(this);

		ImageButton bt_FormalLunch = findViewById(R.id.bt_formal_lunch);
		bt_FormalLunch.setOnClickListener(this);

		ImageButton bt_CasualDinner = findViewById(R.id.bt_casual_dinner);
		bt_CasualDinner.setOnClickListener(this);

		ImageButton bt_FormalDinner = findViewById(R.id.bt_formal_dinner);
		bt_FormalDinner.setOnClickListener(this);
		
		ImageButton bt_Desert = findViewById(R.id.bt_desert);
		bt_Desert.setOnClickListener(this);
	}

	/**
	 * Each case pairs an asset name with an index. The name picks lay_table/<name>.jpg and the
	 * index picks the entry in both string arrays; for example, formal lunch loads
	 * lay_table/formal_lunch.jpg and element 3 of each array. A new button needs entries added to
	 * both arrays in the same order.
	 */
	@Override
	public void onClick(View v) {

		/*Create handlers for buttons and set the transition from
		 * them to the required Dialogue boxes in accordance with the button ID.*/
	    switch (v.getId()) {
			case R.id.bt_casual_br_fast:
				// An IOException is only printed, and no dialog is shown.
				try {
					onCreateContextDialog("casual_breakfast", 0);
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;

			case R.id.bt_formal_br_fast:
				try {
					onCreateContextDialog("formal_breakfast", 1);
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;

			case R.id.bt_casual_lunch:
				try {
					onCreateContextDialog("casual_lunch", 2);
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;

			case R.id.bt_formal_lunch:
				try {
					onCreateContextDialog("formal_lunch", 3);
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;

			case R.id.bt_casual_dinner:
				try {
					onCreateContextDialog("casual_dinner", 4);
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;

			case R.id.bt_formal_dinner:
				try {
					onCreateContextDialog("formal_dinner", 5);
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;

			case R.id.bt_desert:
				try {
					onCreateContextDialog("desert", 6);
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;

        }
	}
	

	/**
	 * array_item must be a valid index into both array_text_table_dialog and
	 * array_text_title_table_dialog, otherwise an ArrayIndexOutOfBoundsException is thrown before
	 * the dialog is shown.
	 */
	protected void onCreateContextDialog(String image_name, int array_item) throws IOException {

            // Creating a layout from my layout defined for dialogBox.
            LayoutInflater inflater = getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.table_dialog,
                    findViewById(R.id.table_context_dialog));

            /*Creating a custom Dialog with the Dialog style to assign a custom layout.*/
            final Dialog contextDialog = new Dialog(TableAct.this, R.style.Dialog);

            //Set a custom layout for a Dialog.
            contextDialog.setContentView(dialogLayout);

            //Get the object class Resource, it pushes items from resource string arrays.
            Resources res = getResources();

            //Get a string array.
            String[] textTableDialog = res.getStringArray(R.array.array_text_table_dialog);

            //Get the caption array items and sets it in Dialog.
            String[] titleTextTableDialog = res.getStringArray(R.array.
                    array_text_title_table_dialog);
            contextDialog.setTitle(titleTextTableDialog[array_item]);

            //Assign a string from an array to text field.
            TextView textViewTableDialog = dialogLayout.
                    findViewById(R.id.text_table_dialog);
            textViewTableDialog.setText(textTableDialog[array_item]);

            /*Get the button on the layout and sets an action for it (dialog close).*/
            ImageButton OKButton = dialogLayout.
                    findViewById(R.id.btn_ok_table_dialog);

            /*Sets a listener, that will be called when the user clicks
            * the corresponding button on the Dialog.*/
            OKButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    //Closes Dialog.
                    contextDialog.dismiss();
                }
            });

            //Get the image and sets it in the Dialog.
            ImageView imageTableDialog = dialogLayout.
                    findViewById(R.id.image_table_dialog);
			// The picture is set before show(), so the dialog opens with its image in place.
			imageTableDialog.setImageBitmap(
					BitmapLoader.loadBitmap(this.getApplicationContext(),
											 		"lay_table/" + image_name + ".jpg"));

        //Show() - contextDialog.
            contextDialog.show();

    }
	
	/**
	 * The ad view is paused after the activity here and resumed after it below, keeping it in step
	 * with the activity lifecycle.
	 */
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
