// Stand-in for the AdMob SDK's com.google.ads.Ad (an ad service, not rebuilt): only what the app calls.
package com.google.ads;

public interface Ad {
}
