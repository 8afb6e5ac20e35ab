/*
 * Shows and hides an Inneractive ad view from the given layout behind AdvertiseSystem; start and
 * stop only switch visibility and make no load call. Load failures and clicks go through the inner
 * listener to the EventsListener given to setEventListener, while a default ad is only logged.
 */
package com.telnono.framework.advertising;

import android.view.View;
import android.view.ViewGroup;

import com.telnono.framework.Log;
import com.telnono.table.R;
import com.inneractive.api.ads.InneractiveAdEventsListener;
import com.inneractive.api.ads.InneractiveAdView;

/**
 * Inneractive реклама.
 */
public class InneractiveSystem implements AdvertiseSystem {

    /** Tag **/
    private static final String TAG = InneractiveSystem.class.getName();
    /** Ad View Id **/
    private static final int AD_ID = R.id.innerView;

    /** Основное представление **/
    private final InneractiveAdView mView;
    /** Обновление событий **/
    private EventsListener mListener;

    public InneractiveSystem(ViewGroup layout) {
        // If the layout has no view with this id, findViewById returns null and setListener throws
        // NullPointerException.
        mView = layout.findViewById(AD_ID);
        mView.setListener(new InneractiveListener());
    }

    @Override
    public void start() {
        Log.i(TAG, "START");

        mView.setVisibility(View.VISIBLE);
    }

    @Override
    public void stop() {
        Log.i(TAG, "STOP");

        mView.setVisibility(View.GONE);
    }

    @Override
    public void setEventListener(EventsListener listener) {
        mListener = listener;
    }

    /**
     * Прослушиватель Inneractive событий
     */
    private class InneractiveListener implements InneractiveAdEventsListener {
        @Override
        public void inneractiveOnReceiveAd(InneractiveAdView inneractiveAdView) {
            Log.i(TAG, "Ad received");
        }

        @Override
        public void inneractiveOnFailedToReceiveAd(InneractiveAdView inneractiveAdView) {
            Log.i(TAG, "Failed to receive ad");

            // Hiding comes before the callback because Advertising answers it by swapping in
            // another system.
            stop();
            if (mListener != null)
                mListener.onReceiveFailed();
        }

        @Override
        public void inneractiveOnClickAd(InneractiveAdView inneractiveAdView) {
            Log.i(TAG, "Ad clicked");

            // A click reaches Advertising, which turns it into a stop request for the shared pause
            // manager.
            if (mListener != null)
                mListener.onClick();
        }

        @Override
        public void inneractiveOnReceiveDefaultAd(InneractiveAdView inneractiveAdView) {
            // A default ad is not treated as a failure, so the view stays visible and this system
            // is kept.
            Log.i(TAG, "Received default ad");
        }
    }
}
