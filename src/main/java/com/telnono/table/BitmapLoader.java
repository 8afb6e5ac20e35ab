/*
 * Opens a file from the app's assets and decodes it into a bitmap. A missing or unreadable file
 * becomes null, with a warning in java.util.logging.
 */
package com.telnono.table;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

//Decodes pictures from the assets.

public class BitmapLoader {

    private static Logger log = Logger.getLogger(BitmapLoader.class.getName());

    /**
     * Decodes an asset file.
     * @param context context whose assets are read
     * @param path path of the file in the assets
     * @return the bitmap, or null if the file can't be read
     */
    public static Bitmap loadBitmap(Context context, String path) {
        // Try-with-resources closes the asset stream once decoding ends, on success or failure.
        try (InputStream stream = context.getAssets().open(path)) {
            // decodeStream may also return null, without an exception, for data it cannot decode.
            return BitmapFactory.decodeStream(stream);
        } catch (IOException e) {
            log.warning("Can't read " + path + ": " + e);
            return null;
        }
    }
}
