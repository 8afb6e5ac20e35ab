// Stand-in for the Inneractive SDK's com.inneractive.api.ads.InneractiveAdEventsListener (an ad service,
// not rebuilt): only what the app calls.
package com.inneractive.api.ads;

public interface InneractiveAdEventsListener {
    void inneractiveOnReceiveAd(InneractiveAdView inneractiveAdView);

    void inneractiveOnFailedToReceiveAd(InneractiveAdView inneractiveAdView);

    void inneractiveOnClickAd(InneractiveAdView inneractiveAdView);

    void inneractiveOnReceiveDefaultAd(InneractiveAdView inneractiveAdView);
}
