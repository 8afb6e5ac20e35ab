/*
 * Shows a full-screen grid of cutlery images above an ad layout; tapping a cell opens a dialog
 * with a larger image, a title and a text. The grid position is the only key: it indexes the
 * cutlery/dialog asset list and both string arrays, so these must line up with the grid order.
 * Activity pause and resume are passed to Advertising so the ad stops and restarts with the
 * screen.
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
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnono.framework.advertising.Advertising;

import java.io.IOException;

/**
 * Отображение описания и картинок столовых приборов.
 */
public class Cutlery extends Activity implements AdapterView.OnItemClickListener{

    BaseAdapter mAdapter;
    Context mContext = null;

    /** Реклама обертка **/
    private Advertising mAdvertising;

    /** Создание окна **/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this runs ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cutlery);
		mContext = getApplicationContext();

        // The adLayout view must be a ViewGroup, because that is the type Advertising's
        // constructor takes.
        mAdvertising = new Advertising(findViewById(R.id.adLayout));

        GridView gridCutleryView = findViewById(R.id.grid_cutlery);
        try {
            // If listing the assets fails, mAdapter stays null and setAdapter below receives null.
            mAdapter = new AdaptCutlery(getApplicationContext());
        } catch (IOException e) {
            e.printStackTrace();
        }
        gridCutleryView.setAdapter(mAdapter);
        gridCutleryView.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        try {
            // An IOException from listing the dialog assets is printed, and no dialog opens.
            onCreateContextDialog(position);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    protected void onCreateContextDialog(final int position) throws IOException {
        LayoutInflater inflater = getLayoutInflater();
        final View cutleryLayoutDialog = inflater.inflate(R.layout.cutlery_dialog,
                findViewById(R.id.cutlery_context_dialog));
        final Dialog cutleryContextDialog = new Dialog(this, R.style.Dialog);
        cutleryContextDialog.setContentView(cutleryLayoutDialog);

        ImageButton OKButton = cutleryLayoutDialog.findViewById(R.id.btn_ok_cutlery_dialog);
        OKButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cutleryContextDialog.dismiss();
            }
        });

        // This list is read on every tap; position must be below its length, or the next lines
        // throw ArrayIndexOutOfBoundsException.
        String[] list_dialog = getApplicationContext().getAssets().list("cutlery/dialog");

        final ImageView imageView = cutleryLayoutDialog.findViewById(R.id.image_cutlery_dialog);
        imageView.setImageBitmap(BitmapLoader.loadBitmap(mContext,"cutlery/dialog/" + list_dialog[position]));

        // Текст диалога для выбранного элемента сетки.
        Resources res = getResources();
        String[] textCutleryDialog = res.getStringArray(R.array.array_text_cutlery_dialog);
        // Заголовок диалога для выбранного элемента сетки.
        String[] titleTextCutleryDialog = res.getStringArray(R.array.array_text_title_cutlery_dialog);
        // Title and text come from parallel arrays indexed by the same grid position, so both need
        // at least as many entries as the grid.
        cutleryContextDialog.setTitle(titleTextCutleryDialog[position]);

        final TextView textViewCutleryDialog = cutleryLayoutDialog.findViewById(R.id.text_cutlery_dialog);
        textViewCutleryDialog.setText(textCutleryDialog[position]);
        cutleryContextDialog.show();
    }

	@Override
	protected void onPause() {
		super.onPause();
        // Stops the ad and removes it from the shared pause manager while the activity is not in
        // front.
        mAdvertising.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
        // The ad can stay hidden if a click on any screen was recorded more than 5000 ms earlier.
        mAdvertising.onResume();
	}

}
