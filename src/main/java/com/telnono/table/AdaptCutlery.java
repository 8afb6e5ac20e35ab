/*
 * Feeds a GridView with one square image for each file in the cutlery/grid asset folder. File
 * names are listed once in the constructor; getItem returns a name, getItemId returns its
 * position, and getView decodes that file into an ImageView.
 */
package com.telnono.table;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.util.logging.Logger;

public class AdaptCutlery extends BaseAdapter{

    private static Logger log = Logger.getLogger(AdaptCutlery.class.getName());
    private Context mContext;
    private String[] list;
    private AssetManager assetManager;

    public AdaptCutlery(Context c) throws IOException {
        super();
        mContext = c;

        assetManager = mContext.getAssets();
        // An IOException from listing leaves the constructor, so the caller gets no adapter.
        list = assetManager.list("cutlery/grid");
    }

    @Override
    public int getCount() {
        return list.length;
    }

    @Override
    public Object getItem(int position) {
        return list[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(mContext);
            // The side is the screen width divided by 2.10, truncated to an int; a width of 1080
            // gives 514 px, so two cells take 1028 px.
            imageView.setLayoutParams(new AbsListView.LayoutParams(
                    (int) (ScreenResolution.getInstance().getWidth()/2.10),
                    (int) (ScreenResolution.getInstance().getWidth()/2.10)));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setPadding(2, 2, 2, 2);
        } else {
            imageView = (ImageView) convertView;
        }
        // Recycled views keep their size and only get a new bitmap, which is decoded from the
        // asset again on every call.
        imageView.setImageBitmap(BitmapLoader.loadBitmap(mContext,"cutlery/grid/" + list[position]));
        return imageView;
    }
}
