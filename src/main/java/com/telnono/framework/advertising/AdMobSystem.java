/*
 * Wraps an AdMob AdView taken from the given layout behind AdvertiseSystem. start shows the view
 * and requests an ad, and stop cancels loading and hides it. SDK callbacks reach the inner
 * listener, which forwards a failed load and an opened ad screen to the EventsListener given to
 * setEventListener. The other callbacks only log.
 */
package com.telnono.framework.advertising;

import android.view.View;
import android.view.ViewGroup;

import com.telnono.framework.Log;
import com.telnono.table.R;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

/**
 * AdMob реклама.
 */
public class AdMobSystem implements AdvertiseSystem {

    /** Tag **/
    private static final String TAG = AdMobSystem.class.getName();
    /** Ad View Id **/
    private static final int AD_ID = R.id.adView;

    /** Основное представление **/
    private final AdView mAdView;
    /** Обновление событий **/
    private EventsListener mListener;

    /**
     * Конструктор
     * @param layout - лейаут окна.
     */
    public AdMobSystem(ViewGroup layout) {
        // The layout must contain a view with this id; otherwise findViewById returns null and the
        // next line throws NullPointerException.
        mAdView = layout.findViewById(AD_ID);
        mAdView.setAdListener(new AdMobListener());
    }

    @Override
    public void start() {
        Log.i(TAG, "START");

        mAdView.setVisibility(View.VISIBLE);
        // Each start sends a fresh AdRequest, so every resume loads a new ad instead of keeping an
        // earlier one.
        mAdView.loadAd(new AdRequest());
    }

    @Override
    public void stop() {
        Log.i(TAG, "STOP");

        mAdView.stopLoading();
        mAdView.setVisibility(View.GONE);
    }

    @Override
    public void setEventListener(EventsListener listener) {
        mListener = listener;
    }

    /**
     * Обновление событий
     */
    private class AdMobListener implements AdListener {
        @Override
        public void onReceiveAd(Ad ad) {
            Log.i(TAG, "Ad received");
        }

        @Override
        public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
            Log.i(TAG, "Failed to receive ad");
            // The view is hidden before the listener is told, because Advertising answers
            // onReceiveFailed by replacing this system through changeAdSystem.
            stop();
            if (mListener!= null)
                mListener.onReceiveFailed();
        }

        @Override
        public void onPresentScreen(Ad ad) {
            Log.i(TAG, "Ad screen presented");
            // An opened ad screen counts as a click, and Advertising turns it into a stop request
            // on its pause manager.
            if (mListener!= null)
                mListener.onClick();
        }

        @Override
        public void onDismissScreen(Ad ad) {
            Log.i(TAG, "Ad screen dismissed");
        }

        @Override
        public void onLeaveApplication(Ad ad) {
            Log.i(TAG, "App leaved");
        }
    }
}
