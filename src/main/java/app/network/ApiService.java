/*
 * Declares the backend calls as a Retrofit interface; Retrofit builds the implementation from a
 * Retrofit instance such as the ones ApiClient creates. Paths without a leading slash resolve
 * against that instance's base URL. The two @Url methods take the full request URL at call time
 * instead. Each method returns a Call that runs only when it is executed or enqueued.
 */
package app.network;

import com.valnotor.livecrickettv2022.livehdcricket.model.AdvertiseNewModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.CompletedResponseModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.LiveMatchIDModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.LivePastDetailResponseModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.ResponseModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * A POST with no parameters and no body.
     */
    @POST("api/liveMatch")
    Call<ResponseModel> getLiveMatches();
    @POST("api/matchDetail2")
    Call<ResponseModel> getMatchDetail();

    @POST("api/pastMatch")
    Call<CompletedResponseModel> getPastMatches();

    @GET
    Call<AdvertiseNewModel> fetchAdvertisement(@Url String url);

    @FormUrlEncoded
    @POST("api/matchFullDetail")
    Call<LivePastDetailResponseModel> getMatchFullDetail(@Field("match_id") String matchId);

    /**
     * Like fetchAdvertisement, the caller supplies the URL, here for the LiveMatchIDModel
     * response.
     */
    @GET
    Call<LiveMatchIDModel> fetchLiveMatchIds(@Url String url);
}
