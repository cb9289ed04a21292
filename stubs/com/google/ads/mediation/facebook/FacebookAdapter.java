package com.google.ads.mediation.facebook;

/**
 * Stand-in for the Facebook mediation adapter of Google Mobile Ads; the app only names its class.
 */
public class FacebookAdapter {
}
