/*
 * Picks one of three ad systems at random for an activity's ad layout and follows the activity
 * lifecycle: onPause stops the system, and onResume posts start unless the shared
 * AdvertiseStopManager reports a pause. A failed load makes the system's listener call
 * changeAdSystem, which picks another system at random. A click records a stop request in the
 * static manager, which every instance shares.
 */
package com.telnono.framework.advertising;

import android.os.Handler;
import android.view.ViewGroup;

import com.telnono.framework.Log;

import java.util.Random;

/**
 * Основной класс реализации рекламы.
 */
public class Advertising {

    /** TAG **/
    private static final String TAG = Advertising.class.getName();

    private static final int MOB_FOX = 0;
    private static final int AD_MOB = 1;
    private static final int INNERACTIVE = 2;

    private Handler mHandler;
    /** Текущий лейаут активити */
    private final ViewGroup mLayout;
    private AdvertiseSystem mAdvertiseSystem;
    /** Управление реклмной паузой. */
    private static AdvertiseStopManager stopManager = new AdvertiseStopManager();

    public Advertising(ViewGroup layout) {
        mLayout = layout;
        setAdView();

        // new Handler() binds to the Looper of the calling thread; created during an activity's
        // onCreate, it runs start on the main thread.
        mHandler = new Handler();
    }

    private void setAdView() {
        Random random = new Random();
        // Every value from nextInt(3) has a case, so mAdvertiseSystem is always set before it is
        // used below. The same failed system may be picked again.
        switch (random.nextInt(3)) {
            case MOB_FOX:
                mAdvertiseSystem = new MobFoxSystem(mLayout);
                break;
            case AD_MOB:
                mAdvertiseSystem = new AdMobSystem(mLayout);
                break;
            case INNERACTIVE:
                mAdvertiseSystem = new InneractiveSystem(mLayout);
                break;
        }
        mAdvertiseSystem.setEventListener(new EventsListenerImpl());
    }

    /**
     * Order matters: onPause unsets and stops the old system before it is replaced, and onResume
     * registers this object again and starts the new one.
     */
    private void changeAdSystem() {
        onPause();
        setAdView();
        onResume();
    }

    public void onPause() {
        stopManager.unset();

        mAdvertiseSystem.stop();
    }

    public void onResume() {
        // setCurrent may act on a click recorded more than 5000 ms earlier. It then pauses this
        // object, which also clears the manager's current, so isStopped is true and start is not
        // posted. Example: after a click at 0 ms, a resume at 3000 ms still shows the ad, but a
        // resume at 6000 ms hides it for 1,200,000 ms.
        stopManager.setCurrent(this);

        if (!stopManager.isStopped()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mAdvertiseSystem.start();
                }
            });
        }
    }

    /**
     * Реализация обновления событий реклам.
     */
    private class EventsListenerImpl implements EventsListener {
        @Override
        public void onClick() {
            stopManager.stopRequest();
        }

        @Override
        public void onReceiveFailed() {
            Log.i(TAG, "On receive failed - change ad");

            changeAdSystem();
        }
    }
}
