/*
 * Sets up the whole process before any activity starts. It keeps a static instance, installs
 * MultiDex, registers AdTagProvider as a job creator, and starts the Mobile Ads, app-open and
 * Audience Network SDKs. It then applies a StrictMode VM policy and initializes OneSignal with a
 * handler that opens SplashActivity whenever a notification is tapped.
 */
package com.valnotor.livecrickettv2022.livehdcricket;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.evernote.android.job.JobApi;
import com.evernote.android.job.JobConfig;
import com.evernote.android.job.JobManager;
import com.facebook.ads.AudienceNetworkAds;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.onesignal.OneSignal;
import com.valnotor.livecrickettv2022.livehdcricket.activity.SplashActivity;
import com.valnotor.livecrickettv2022.livehdcricket.common.AppOpenManager;

import app.ads2.AdTagProvider;

public class LiveCricketTVHDApplication extends Application
{
	/**
	 * Set both in the constructor and again in onCreate, so getInstance returns the
	 * framework-created object once the app is running.
	 */
	public static LiveCricketTVHDApplication instance = null;
	public LiveCricketTVHDApplication()
	{
		instance = this;
	}

	public static Context getInstance()
	{
    	if (instance==null)
    	{
    		instance = new LiveCricketTVHDApplication();
    	}
        return instance;
    }

	@Override
	public void attachBaseContext(Context base)
	{
		super.attachBaseContext(base);
		// MultiDex must be installed in attachBaseContext so that classes in secondary dex files
		// can be loaded by the time onCreate runs.
		MultiDex.install(this);
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
		JobManager.create(this).addJobCreator(new AdTagProvider());

		// Turns off the GCM job API, so JobManager schedules work through its other APIs.
		JobConfig.setApiEnabled(JobApi.GCM, false);

        MobileAds.initialize(this, new OnInitializationCompleteListener()
		{
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus)
            {
            }
        });

		//Appopen ad
		new AppOpenManager(this);

		//facebook ads
		AudienceNetworkAds.initialize(instance);

		// A builder with no detections or penalties enabled replaces any existing VM policy with
		// one that flags nothing.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());

		Bundle extras = new FacebookExtras().setNativeBanner(true).build();
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		adRequestBuilder.addNetworkExtrasBundle(FacebookAdapter.class, extras);
		adRequestBuilder.build();

		// Logcat output is verbose, while the visual alert level is NONE.
		OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

		OneSignal.initWithContext(this);
		OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

		OneSignal.setNotificationOpenedHandler(result ->
		{
			result.getNotification().getBody();
			Intent intent = new Intent(instance, SplashActivity.class);
			// NEW_TASK is needed because the activity is started from the application context
			// rather than from an activity; CLEAR_TOP reuses an existing SplashActivity in the
			// task.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
			startActivity(intent);
		});
	}

	@Override
	public void onTerminate()
	{
		super.onTerminate();
	}
}
