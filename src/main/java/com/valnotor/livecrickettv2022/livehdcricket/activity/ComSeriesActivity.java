/*
 * Lists completed-match series and opens one when tapped. On create it binds the views and, if the
 * network is available, fetches past matches. The response fills titles and matches, then ad
 * placeholders are inserted into matchGroups before the list is handed to SeriesNameAdapter. Taps
 * and back presses may show an interstitial first, when a counter reaches a stored threshold, and
 * then navigate or finish from the ad callback. onStart preloads the same secondary ad so it is
 * ready for those moments.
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
import com.valnotor.livecrickettv2022.livehdcricket.model.CompletedResponseModel;

import app.ads.AdsProvider;
import app.ads.AppPrefs;
import app.ads.AppUtils;
import app.adapter.SeriesNameAdapter;
import app.dialog.LoadingActivity;
import app.network.ApiClient;
import app.network.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class ComSeriesActivity extends LoadingActivity
		implements SeriesNameAdapter.SeriesClickListener
{
	public TextView titleView;
	public TextView noDataView;
	public Activity activity;
	public RecyclerView recyclerView;
	public SeriesNameAdapter adapter;
	/**
	 * Holds the series groups from the response plus the inserted placeholder rows; adapter
	 * positions index this list.
	 */
	public ArrayList<CompletedMatchDataModel> matchGroups = new ArrayList<>();
	/**
	 * Every group's matches flattened together; used only to decide whether there is anything to
	 * show.
	 */
	public ArrayList<CompletedMatchesModel> matches = new ArrayList<>();
	public ArrayList<String> titles = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live_matches);
		activity = this;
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

	public final void initViews()
	{
		noDataView = findViewById(R.id.tvNoDataFound);
		recyclerView = findViewById(R.id.rvLiveMatches);
		recyclerView.setLayoutManager(new LinearLayoutManager(activity,
				LinearLayoutManager.VERTICAL, false));
		// With no network, no request is made and the list stays empty.
		if (AppUtils.isNetworkAvailable(activity, true, false))
		{
			loadCompletedMatches();
		}
	}
	///////////////////////////////////////////////////////////////
	public final void loadCompletedMatches()
	{
		// The progress dialog is shown before the async call and hidden in both onResponse and
		// onFailure.
		LoadingActivity.showProgress(activity, activity.getResources().getString(R.string.loading));
		ApiService apiService = ApiClient.createAuthenticatedClient().create(ApiService.class);
		Call<CompletedResponseModel> call = apiService.getPastMatches();
		call.enqueue(new Callback<CompletedResponseModel>()
		{
			@Override
			public void onResponse(Call<CompletedResponseModel> call, Response<CompletedResponseModel> response)
			{
				LoadingActivity.hideProgress();
				// A non-2xx response skips this whole block, leaving both views as they are.
				if (response.isSuccessful())
				{
					CompletedResponseModel model = response.body();
					// A responseCode of 1 is treated as success; any other value falls through to
					// the no-data state.
					if ((model != null) && (model.getResponseCode() == 1))
					{
						matchGroups = model.getData();
						if ((matchGroups != null) && (matchGroups.size() > 0))
						{
							for (int i = 0; i < matchGroups.size(); i++)
							{
								titles.add(matchGroups.get(i).getTitle());
								matches.addAll(matchGroups.get(i).getMatch());
							}
						}
						if ((matchGroups != null) && (matchGroups.size() > 0))
						{
							CompletedMatchDataModel dataModel;
							// The loop inserts into the list it walks, so size grows as it goes.
							// For groups A,B,C: i=0 gives ad,A,B,C; then i=3 gives ad,A,B,ad,C;
							// the loop ends at size 5. Placeholders land at positions 0, 3, 6 and
							// so on, with two real groups between each pair.
							for (int i = 0; i < matchGroups.size(); i++)
							{
								// insert an ad placeholder every third position
								if (i % 3 == 0)
								{
									dataModel = new CompletedMatchDataModel();
									// Type "1" marks the row as an ad placeholder rather than a
									// series.
									dataModel.setType("1");
									matchGroups.add(i, dataModel);
								}
							}
						}
						// The list is shown only when at least one series title exists and the
						// groups hold at least one match between them.
						if ((titles != null) && (titles.size() > 0) && (matches != null) && (matches.size() > 0))
						{
							adapter = new SeriesNameAdapter(activity,  matchGroups, ComSeriesActivity.this, recyclerView);
							recyclerView.setAdapter(adapter);
							recyclerView.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.zoom_in1));
							noDataView.setVisibility(View.GONE);
							return;
						}
					}
					// Reached when the body is null, the response code is not 1, or the lists are
					// empty.
					noDataView.setVisibility(View.VISIBLE);
					recyclerView.setVisibility(View.GONE);
				}
			}
			@Override
			public void onFailure(Call<CompletedResponseModel> call, Throwable t)
			{
				t.printStackTrace();
				LoadingActivity.hideProgress();
				noDataView.setVisibility(View.VISIBLE);
				recyclerView.setVisibility(View.GONE);
			}
		});
	}/// loadCompletedMatches

	///////////////////////////////////////////////////////////////
	public final void initTitleBar()
	{
		titleView = findViewById(R.id.tvMainTitle);
		titleView.setText(R.string.leagues);
		findViewById(R.id.ivBackArrow).setOnClickListener(view -> onBackPressed());
	}
	////////////////////////////////////////////////////////////////////////

	@Override
	public void onBackPressed()
	{
		// The back ad runs only when a splash-ad config exists, its back flag is on, and the back
		// counter equals the stored AD_COUNT_KEY threshold; every other case finishes at once.
		if (AppPrefs.getSplashAd() != null)
		{
			if (AppPrefs.getSplashAd().getBack())
			{
				if (AppUtils.incrementBackAdCount(activity) == AppPrefs.getLong(Constants.AD_COUNT_KEY))
				{
					AdsDataModel adsModel = AdsProvider.getSecondaryAds();
					// finish runs from the ad completion callback, so the screen closes only after
					// the ad flow ends.
					AdManager.getInstance().showAd(activity, adsModel.getAccountType(), adsModel.getId(),
							adsModel.getAccountNo(), s -> finish(), true, true, Constants.ADS_TYPE);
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
	public void onItemClick(int position)
	{
		// The position comes from the adapter built on matchGroups, so it may point at a
		// placeholder row as well as a series.
		CompletedMatchDataModel data = matchGroups.get(position);
		// When the incremented click counter equals the threshold, navigation is deferred into the
		// ad callback; otherwise it happens immediately.
		if (AppUtils.incrementAdCount(activity) == AppPrefs.getLong(Constants.AD_COUNT_KEY))
		{
			AdsDataModel adsModel = AdsProvider.getSecondaryAds();
			AdManager.getInstance().showAd(activity, adsModel.getAccountType(), adsModel.getId(),
					adsModel.getAccountNo(), s -> startActivity( new Intent( activity, CompletedMatchesActivity.class)
							.putExtra(Constants.EXTRA_DATA, data)), true, true, Constants.ADS_TYPE);
		}
		else
		{
			// The group is sent as a serializable extra and read back with getSerializableExtra in
			// CompletedMatchesActivity.
			startActivity( new Intent( activity, CompletedMatchesActivity.class)
					.putExtra(Constants.EXTRA_DATA, data));
		}
	}

}
