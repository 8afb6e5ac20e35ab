/*
 * Shows the section pictures in a grid and, on a tap, starts the activity at the same index in a
 * second array, so the two arrays must keep the same length and order. The adapter builds each
 * cell as a square picture whose side comes from a dimension resource.
 */
package com.telnono.table;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Main menu: a grid of the four sections, each tap opens its screen.
 */
public class MainAct extends Activity implements AdapterView.OnItemClickListener {

    //Section pictures and the screens they open, in grid order.
    private static final int[] SECTIONS = {R.drawable.laytable, R.drawable.napkins,
            R.drawable.glasses, R.drawable.cutlery};
    /**
     * Entry i here is opened by a tap on the picture at index i of SECTIONS. A longer SECTIONS
     * would let a tap index past this array's end.
     */
    private static final Class<?>[] SCREENS = {TableAct.class, NapkinsAct.class,
            Glasses.class, Cutlery.class};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before setContentView, since requesting a feature
        // after content is added throws. The flags hide the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        GridView grid = findViewById(R.id.grid_main);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return SECTIONS.length;
            }

            @Override
            public Object getItem(int position) {
                return SECTIONS[position];
            }

            @Override
            public long getItemId(int position) {
                // The position doubles as the item id, so onItemClick receives equal position and
                // id.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A new ImageView is built on every call and convertView is never reused.
                ImageView imageView = new ImageView(MainAct.this);
                int side = getResources().getDimensionPixelSize(R.dimen.mainmenu);
                // AbsListView.LayoutParams are used because the grid is the parent that reads
                // them.
                imageView.setLayoutParams(new AbsListView.LayoutParams(side, side));
                imageView.setImageResource(SECTIONS[position]);
                return imageView;
            }
        });
        grid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        startActivity(new Intent(this, SCREENS[position]));
    }
}
