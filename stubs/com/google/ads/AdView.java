// Stand-in for the AdMob SDK's com.google.ads.AdView (an ad service, not rebuilt): a plain view.
// No ad server is reachable here, so every request fails with a network error, as the SDK's does offline.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The failure reaches the listener at once, inside this call, while the SDK reports it later,
     * once its request ends.
     */
    public void loadAd(AdRequest request) {
        if (listener != null)
            listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.NETWORK_ERROR);
    }

    public void stopLoading() {
        // Nothing is ever loading.
    }
}
