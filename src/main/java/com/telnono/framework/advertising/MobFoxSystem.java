/*
 * Drives a MobFox banner view from the given layout behind AdvertiseSystem. stop hides and pauses
 * the view, and start shows it, resuming it only after an earlier pause. The inner listener
 * reports clicks and both kinds of load failure to the EventsListener given to setEventListener.
 */
package com.telnono.framework.advertising;

import android.view.View;
import android.view.ViewGroup;

import com.telnono.framework.Log;
import com.telnono.table.R;
import com.mobfox.sdk.BannerListener;
import com.mobfox.sdk.MobFoxView;
import com.mobfox.sdk.RequestException;

/**
 * MobFox система рекламы.
 *
 */
public class MobFoxSystem implements AdvertiseSystem {

    /** Tag **/
    private static final String TAG = MobFoxSystem.class.getName();
    /** Ad View Id **/
    private static final int AD_ID = R.id.mobFoxView;

    /** Основное представление **/
    private final MobFoxView mView;
    /** Обновление событий **/
    private EventsListener mListener;

    /** Состояние паузы **/
    private boolean isPaused = false;



    public MobFoxSystem(ViewGroup layout) {
        mView = layout.findViewById(AD_ID);
        mView.setBannerListener(new MobFoxListener());
    }

    @Override
    public void start() {
        Log.i(TAG, "START");

        mView.setVisibility(View.VISIBLE);
        // isPaused keeps resume from being called on a view that was never paused; the first start
        // only makes the view visible.
        if (isPaused) {
            mView.resume();
            isPaused = false;
        }
    }

    @Override
    public void stop() {
        Log.i(TAG, "STOP");

        mView.setVisibility(View.GONE);
        mView.pause();
        // Repeated stop calls pause again and leave the flag true, so the next start resumes just
        // once.
        isPaused = true;
    }

    @Override
    public void setEventListener(EventsListener listener) {
        mListener = listener;
    }

    /**
     * MobFox обновление событий
     */
    private class MobFoxListener implements BannerListener {
        @Override
        public void adClicked() {
            Log.i(TAG, "Ad clicked");
            if (mListener != null)
                mListener.onClick();
        }

        @Override
        public void noAdFound() {
            Log.i(TAG, "Ad not found");
            // Finding no ad and a failed load are handled alike: the view is hidden and paused,
            // then Advertising picks another system.
            stop();
            if (mListener != null)
                mListener.onReceiveFailed();
        }

        @Override
        public void bannerLoadFailed(RequestException e) {
            Log.i(TAG, "Load failed");
            stop();
            if (mListener != null)
                mListener.onReceiveFailed();
        }

        @Override
        public void bannerLoadSucceeded() {
            Log.i(TAG, "Load succeeded");
        }
    }
}
