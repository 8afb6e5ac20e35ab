// Stand-in for the MobFox SDK's com.mobfox.sdk.BannerListener (an ad service, not rebuilt): only what the app calls.
package com.mobfox.sdk;

public interface BannerListener {
    void adClicked();

    void noAdFound();

    void bannerLoadFailed(RequestException e);

    void bannerLoadSucceeded();
}
