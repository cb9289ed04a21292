/*
 * Shows the completed matches of the one series group passed in the intent. loadIntentData must
 * run before initViews, because initViews reads matches to insert ad placeholders and build the
 * CompletedMatchesAdapter. Tapping an item opens CompletedScoreCardDetailActivity, and both taps
 * and back presses may show an interstitial first when a counter reaches a stored threshold.
 */
package com.valnotor.livecrickettv2022.livehdcricket.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.adsdemo.AdManager;
import com.valnotor.livecrickettv2022.livehdcricket.R;
import com.valnotor.livecrickettv2022.livehdcricket.common.Constants;
import com.valnotor.livecrickettv2022.livehdcricket.model.AdsDataModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.CompletedMatchDataModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.CompletedMatchesModel;

import app.ads.AdsProvider;
import app.ads.AppPrefs;
import app.ads.AppUtils;
import app.adapter.CompletedMatchesAdapter;
import app.dialog.LoadingActivity;

import java.util.ArrayList;

public class CompletedMatchesActivity extends LoadingActivity
		implements CompletedMatchesAdapter.MatchClickListener
{
	public TextView titleView;
	public TextView noDataView;
	public Activity activity;
	public RecyclerView recyclerView;
	public CompletedMatchesAdapter adapter;
	public CompletedMatchDataModel selectedMatch;
	/**
	 * Starts empty, so a missing extra leads to the no-data view; otherwise it is replaced by the
	 * group's own list.
	 */
	public ArrayList<CompletedMatchesModel> matches = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live_matches);
		activity = this;
		// Must precede initViews, which builds the list from matches.
		loadIntentData();
		initViews();
		initTitleBar();
	}

	@Override
	public void onStart()
	{
		super.onStart();
		AdsDataModel adsModel = AdsProvider.getSecondaryAds();
		AdManager.getInstance().loadAd(activity, adsModel.getAccountType(),
				adsModel.getId(), adsModel.getAccountNo(), true, Constants.ADS_TYPE);
	}

	///////////////////////////////////////////////////////////////
	public final void loadIntentData()
	{
		Intent intent = getIntent();
		if (intent.hasExtra(Constants.EXTRA_DATA))
		{
			selectedMatch = (CompletedMatchDataModel)
					intent.getSerializableExtra(Constants.EXTRA_DATA);
			if (selectedMatch != null)
			{
				// The group's match list may be null; initViews checks for that before using it.
				matches = selectedMatch.getMatch();
			}
		}
	}
	///////////////////////////////////////////////////////////////
	public final void initViews()
	{
		noDataView = findViewById(R.id.tvNoDataFound);
		recyclerView = findViewById(R.id.rvLiveMatches);
		recyclerView.setLayoutManager(new LinearLayoutManager(activity,
				LinearLayoutManager.VERTICAL, false));

		if ((matches != null) && (matches.size() >0))
		{
			CompletedMatchesModel dataModel;
			// Inserting while looping shifts later items. For m1..m4: i=0 gives ad,m1,m2,m3,m4;
			// then i=3 gives ad,m1,m2,ad,m3,m4; the loop ends at size 6 with ads at 0 and 3.
			for (int i = 0; i < matches.size(); i++)
			{
				// insert an ad placeholder every third position
				if (i % 3 == 0)
				{
					dataModel = new CompletedMatchesModel();
					// Type "1" marks the inserted row as an ad placeholder.
					dataModel.setType("1");
					matches.add(i, dataModel);
				}
			}
		}
		if ((matches != null) && (matches.size() >0))
		{
			adapter = new CompletedMatchesAdapter(activity, matches, this, recyclerView);
			recyclerView.setAdapter(adapter);
			recyclerView.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_in1));
			noDataView.setVisibility(View.GONE);
		}
		else
		{
			// Covers a missing extra, a null group or an empty match list.
			noDataView.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		}
	}
	///////////////////////////////////////////////////////////////

	public final void initTitleBar()
	{
		titleView = findViewById(R.id.tvMainTitle);
		titleView.setText(R.string.completes_matches);
		findViewById(R.id.ivBackArrow).setOnClickListener(view -> onBackPressed());
	}
	////////////////////////////////////////////////////////////////////////

	@Override
	public void onBackPressed()
	{
		if (AppPrefs.getSplashAd() != null)
		{
			if (AppPrefs.getSplashAd().getBack())
			{
				// The ad is shown only when the back counter equals the stored threshold and the
				// splash-ad config has back ads enabled; otherwise the screen finishes
				// immediately.
				if (AppUtils.incrementBackAdCount(activity) == AppPrefs.getLong(Constants.AD_COUNT_KEY))
				{
					AdsDataModel adsModel = AdsProvider.getSecondaryAds();
					AdManager.getInstance().showAd(activity, adsModel.getAccountType(), adsModel.getId(),
							adsModel.getAccountNo(), new AdManager.AdCallback ()
							{
								@Override
								public void onComplete(String s)
								{
									// Runs once the ad flow completes, so the activity closes only
									// after the ad.
									finish();
								}
							}, true, true, Constants.ADS_TYPE);
				}
				else
				{
					finish();
				}
			}
			else
			{
				finish();
			}
		}
		else
		{
			finish();
		}
	}

	@Override
	public void onMatchClick(String type, int position)
	{
		// Only ITEM_CLICK events navigate; clicks of any other type are ignored.
		if (type.equalsIgnoreCase(Constants.ITEM_CLICK))
		{
			// The position indexes matches, including the inserted placeholder rows.
			CompletedMatchesModel data = matches.get(position);
			if (AppUtils.incrementAdCount(activity) == AppPrefs.getLong(Constants.AD_COUNT_KEY))
			{
				AdsDataModel adsModel = AdsProvider.getSecondaryAds();
				// On the threshold click, the detail screen opens from the ad completion callback
				// rather than immediately.
				AdManager.getInstance().showAd(activity, adsModel.getAccountType(), adsModel.getId(),
						adsModel.getAccountNo(), s1 -> startActivity(new Intent(
								activity, CompletedScoreCardDetailActivity.class)
								.putExtra(Constants.EXTRA_DATA, data)), true, true, Constants.ADS_TYPE);
			}
			else
			{
				startActivity(new Intent(activity,
						CompletedScoreCardDetailActivity.class)
						.putExtra(Constants.EXTRA_DATA,  data));
			}
		}
	}

}
