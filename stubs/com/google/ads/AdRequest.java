// Stand-in for the AdMob SDK's com.google.ads.AdRequest (an ad service, not rebuilt): only what the app calls.
package com.google.ads;

public class AdRequest {
    public enum ErrorCode {
        NETWORK_ERROR
    }
}
