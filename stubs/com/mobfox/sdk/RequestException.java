// Stand-in for the MobFox SDK's com.mobfox.sdk.RequestException (an ad service, not rebuilt).
package com.mobfox.sdk;

public class RequestException extends Exception {
}
