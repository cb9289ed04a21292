package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for Google Mobile Ads' start-up: there is no ad network here, so it reports at once
 * that it has started.
 */
public class MobileAds {

    /**
     * Calls the listener at once, before initialize returns; Google Mobile Ads calls it later,
     * once start-up completes.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }
}
