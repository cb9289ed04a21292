/*
 * Shows the privacy policy page, whose URL comes from the stored splash settings, in a
 * JavaScript-enabled WebView with a blocking progress dialog while it starts loading. onCreate
 * binds the views and starts the load, then attaches the back-arrow listener; onStart preloads the
 * secondary interstitial that the back handler may show. The nested PolicyWebViewClient keeps link
 * navigation inside the WebView and dismisses the shared static dialog half a second after each
 * page starts, and onDestroy dismisses and clears it.
 */
package com.valnotor.livecrickettv2022.livehdcricket.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.valnotor.livecrickettv2022.livehdcricket.R;
import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;
import com.valnotor.livecrickettv2022.livehdcricket.model.AdsDataModel;
import com.bellenor.adsdemo.view.CustomTextView;

import app.ads.AdsProvider;
import app.ads.AppPrefs;
import app.ads.AppUtils;
import adsdk.InterstitialAdManager;

public class PrivacyPolicyActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set in onCreate before setupWebView, which passes it to the network check and the dialog.
     */
    public Activity hostActivity;


    /**
     * The dialog is static so that the static PolicyWebViewClient can dismiss it. It points at the
     * dialog from the most recent setupWebView call until the screen is destroyed.
     */
    public static ProgressDialog progressDialog;
    public WebView webView;
    public ImageView backArrow;
    public CustomTextView titleView;

    /**
     * Must run after setupWebView, because backArrow is looked up there.
     */
    public final void setListeners() {
        backArrow.setOnClickListener(this);
    }

    /**
     * The views are bound and the title set before the network check, so the title shows even
     * offline. With no network the method returns before creating the dialog or loading anything,
     * leaving the WebView empty.
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    public final void setupWebView() {
        webView = findViewById(R.id.webView);
        backArrow = findViewById(R.id.ivBackArrow);
        titleView = findViewById(R.id.tvMainTitle);
        titleView.setText(R.string.privacy_policy);
        // Check network connectivity
        if (!AppUtils.isNetworkAvailable(hostActivity, true, true)) {
            return;
        }
        // Show progress dialog while loading
        try {
            // A failure here is only printed, so the page load below still runs. The dialog is not
            // cancelable, so only PolicyWebViewClient or onDestroy dismiss it.
            progressDialog = new ProgressDialog(hostActivity);
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The client is attached before loadUrl so the first page's onPageStarted reaches it.
        webView.setWebViewClient(new PolicyWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // Load privacy policy URL
        webView.loadUrl(AppPrefs.getSplashAd().getPp());
    }

    /**
     * The interstitial appears only when the splash settings enable back ads and
     * incrementBackAdCount returns exactly the stored PREF_AD_CLICK_COUNT. The screen then
     * finishes on dismissal; otherwise it finishes at once.
     */
    @Override
    public void onBackPressed() {
        if (AppPrefs.getSplashAd() != null && AppPrefs.getSplashAd().getBack()) {
            if (AppUtils.incrementBackAdCount(hostActivity) == AppPrefs.getLong(Constants.PREF_AD_CLICK_COUNT)) {
                final AdsDataModel adsModel = AdsProvider.getSecondaryAds();
                InterstitialAdManager.getInstance().showInterstitial(hostActivity, adsModel.getAccountType(), adsModel.getId(), adsModel.getAccountNo(), new InterstitialAdManager.InterstitialListener() {

                    @Override
                    public void onDismiss(String str) {
                        finish();
                    }

                }, true, true, Constants.AD_TAG);
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Only the back arrow is registered with this listener, and it routes through the same back
     * handling as the system button.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ivBackArrow) {
            onBackPressed();
    }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        hostActivity = PrivacyPolicyActivity.this;
        setupWebView();
        setListeners();
    }

    /**
     * Dismisses the static dialog and clears the reference so it does not stay open after this
     * screen is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Preloads the secondary interstitial on every start so onBackPressed can show it.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Load interstitial ad
        final AdsDataModel adsModel = AdsProvider.getSecondaryAds();
        InterstitialAdManager.getInstance().loadInterstitial(hostActivity, adsModel.getAccountType(), adsModel.getId(), adsModel.getAccountNo(), true, Constants.AD_TAG);

    }

    /**
     * WebViewClient to handle page loading and progress dialog dismissal.
     */
    public static class PolicyWebViewClient extends WebViewClient {
        /**
         * Loading the URL here and returning true keeps every followed link inside this WebView
         * instead of passing it to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            webView.loadUrl(str);
            return true;
        }

        /**
         * The dialog is dismissed 500 ms after any page starts, not when it finishes; the null
         * check covers a delay that fires after onDestroy has cleared it.
         */
        @Override
        public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
            super.onPageStarted(webView, str, bitmap);
            // Dismiss progress dialog after short delay
            new Handler().postDelayed(() -> {
                if (progressDialog != null) progressDialog.dismiss();
            }, 500L);
        }
    }

}
