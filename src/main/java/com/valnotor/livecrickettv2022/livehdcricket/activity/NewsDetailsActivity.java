/*
 * Copies a serialized news item from the launching intent into string fields, then binds them to
 * text views and loads the article image with Glide. onCreate sets hostActivity first, and
 * loadIntentData must run before bindViews because the views are filled from the fields at bind
 * time. The fields keep their empty defaults when the extra is missing or null. Each onStart
 * requests a banner into bannerLayout, and the back arrow and system back share one handler that
 * may show an interstitial before finishing.
 */
package com.valnotor.livecrickettv2022.livehdcricket.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valnotor.livecrickettv2022.livehdcricket.R;
import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;
import com.valnotor.livecrickettv2022.livehdcricket.model.AdsDataModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.CompletedMatchesModel;

import app.ads.AdsProvider;
import app.ads.AppPrefs;
import app.ads.AppUtils;
import adsdk.BannerAdManager;
import adsdk.InterstitialAdManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Shows a single news item passed through the intent extra under Constants.EXTRA_NEWS, together with a
 * banner ad.
 */
public class NewsDetailsActivity extends AppCompatActivity {

    /**
     * Set in onCreate before loadIntentData; used as the context for Glide and the ad managers.
     */
    public Activity hostActivity;
    public LinearLayout bannerLayout;
    public ImageView newsImageView;
    public TextView linkView, mainTitleView, dateTimeView, authorView, titleView, descriptionView, contentView;
    public LinearLayout authorLayout;

    public CompletedMatchesModel newsModel;
    /**
     * These empty defaults are what the views show when the intent carries no news item.
     */
    public String sourceName = "";
    public String author = "";
    public String publishedAt = "";
    public String description = "";
    public String content = "";
    public String title = "";
    public String imageUrl = "";
    public String newsUrl = "";
    /**
     * Assigned only in bindViews, from publishedAt through AppUtils.formatDate.
     */
    public String formattedDate;

    // Load news data from intent extras
    public final void loadIntentData() {
        Intent intent = getIntent();
        if (intent.hasExtra(Constants.EXTRA_NEWS)) {
            // The news item arrives as a Serializable extra and is cast to CompletedMatchesModel,
            // the same model type the match screen uses.
            newsModel = (CompletedMatchesModel) intent.getSerializableExtra(Constants.EXTRA_NEWS);
            if (newsModel != null) {
                sourceName = newsModel.getSource().getName();
                author = newsModel.getAuthor();
                publishedAt = newsModel.getPublishedAt();
                description = newsModel.getDescription();
                content = newsModel.getContent();
                title = newsModel.getTitle();
                imageUrl = newsModel.getUrlToImage();
                newsUrl = newsModel.getUrl();
            }
        }
    }

    /**
     * The banner uses the primary ad configuration, and str is passed through as the placement.
     */
    public final void showBannerAd(String str) {

        final AdsDataModel adsModel = AdsProvider.getPrimaryAds();

        BannerAdManager.getInstance().loadBanner(hostActivity, adsModel.getAccountType(), adsModel.getAddSize(), adsModel.getId(), new BannerAdManager.BannerListener() {
            @Override
            public void onError(String str) {
                Log.e("Error banner", str);
                // The null check lets the callback return quietly if bannerLayout is not bound; on
                // error the container is hidden and emptied so no earlier banner stays.
                if (bannerLayout != null) {
                    bannerLayout.setVisibility(View.GONE);
                    bannerLayout.removeAllViews();
                }
            }

            @Override
            public void onLoaded(View view) {
                if (bannerLayout != null) {
                    bannerLayout.setVisibility(View.VISIBLE);
                    // Old children are removed so a reload on each onStart leaves one banner.
                    bannerLayout.removeAllViews();
                    bannerLayout.addView(view);
                }
            }

            @Override
            public void onClosed() {

            }

        }, adsModel.getAccountNo(), str);
    }

    // Setup back arrow button
    public final void setupBackArrow() {
        findViewById(R.id.ivBackArrow).setOnClickListener(view -> onBackPressed());
    }

    // Bind views and set data
    public final void bindViews() {
        // Must run after loadIntentData because every view is filled from its fields. At the end
        // the image loads through Glide as a bitmap, showing ic_placeholder_img until imageUrl
        // arrives.
        bannerLayout = findViewById(R.id.llBanner);
        newsImageView = findViewById(R.id.ivNewsImg);
        linkView = findViewById(R.id.tvLink);
        mainTitleView = findViewById(R.id.tvMainTitle);
        dateTimeView = findViewById(R.id.tvDateTime);
        authorView = findViewById(R.id.tvAuthor);
        titleView = findViewById(R.id.tvTitle);
        descriptionView = findViewById(R.id.tvDescription);
        contentView = findViewById(R.id.tvContent);
        authorLayout = findViewById(R.id.llAuthor);

        // publishedAt is converted from Constants.DATE_FORMAT_FROM to Constants.DATE_FORMAT_TO
        // before display.
        formattedDate = AppUtils.formatDate(Constants.DATE_FORMAT_FROM, Constants.DATE_FORMAT_TO, publishedAt);

        // The author text and its row are hidden together when AppUtils.isBlankOrZero rejects the
        // author, and shown together otherwise, so the row never appears without a name.
        if (AppUtils.isBlankOrZero(author)) {
            authorView.setVisibility(View.GONE);
            authorLayout.setVisibility(View.GONE);
        } else {
            authorView.setVisibility(View.VISIBLE);
            authorLayout.setVisibility(View.VISIBLE);
            authorView.setText(author);
        }
        mainTitleView.setText(sourceName);
        dateTimeView.setText(formattedDate);
        titleView.setText(title);
        descriptionView.setText(description);
        contentView.setText(content);
        linkView.setText(newsUrl);

        ((RequestBuilder) Glide.with(hostActivity).asBitmap().placeholder(R.drawable.ic_placeholder_img)).load(imageUrl).into(newsImageView);
    }

    /**
     * The interstitial appears only when the splash settings enable back ads and
     * incrementBackAdCount returns exactly the stored PREF_AD_CLICK_COUNT. The screen then
     * finishes on dismissal; in every other case it finishes at once.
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
     * hostActivity is set first, then the intent is read, then bindViews uses the loaded fields;
     * setupBackArrow only needs the inflated layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        hostActivity = NewsDetailsActivity.this;

        loadIntentData();
        bindViews();
        setupBackArrow();
    }

    /**
     * Only the banner is requested here, with AD_TAG as its placement.
     */
    @Override
    public void onStart() {
        super.onStart();
        showBannerAd(Constants.AD_TAG);
    }

}
