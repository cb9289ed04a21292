package com.valnotor.livecrickettv2022.livehdcricket.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.valnotor.livecrickettv2022.livehdcricket.R;

/**
 * Shows the stream page given in the "linkURL" extra.
 */
public class WebViewActivity extends AppCompatActivity {

    public WebView webView;

    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        webView = findViewById(R.id.webView);
        // Links open inside this WebView rather than in another app.
        webView.setWebViewClient(new WebViewClient());
        // Without JavaScript, pages that build themselves with script stay blank.
        webView.getSettings().setJavaScriptEnabled(true);
        // Nothing is kept in saved state, so a recreated activity loads the extra's link again
        // from the start.
        webView.loadUrl(getIntent().getStringExtra("linkURL"));
    }
}
