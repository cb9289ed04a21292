package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads' start-up status; the app reads nothing from it.
 */
public class InitializationStatus {
}
