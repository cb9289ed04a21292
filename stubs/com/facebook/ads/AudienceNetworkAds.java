package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network's start-up; there is no ad network here.
 */
public class AudienceNetworkAds {

    /**
     * Does nothing here; Audience Network's own initialize starts its SDK.
     */
    public static void initialize(Context context) {
    }
}
