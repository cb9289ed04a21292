package com.valnotor.livecrickettv2022.livehdcricket.common;

import android.app.Application;

/**
 * Stand-in for the app-open ad: there is no ad network here, so it shows none.
 */
public class AppOpenManager {
    public final Application application;

    public AppOpenManager(Application application) {
        this.application = application;
    }
}
