package app.network;

import com.valnotor.livecrickettv2022.livehdcricket.model.AdvertiseNewModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.CompletedResponseModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.LiveMatchIDModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.LivePastDetailResponseModel;
import com.valnotor.livecrickettv2022.livehdcricket.model.ResponseModel;

import j.a0.e_2;
import j.a0.l;
import j.a0.u;
import j.d_2;

/**
 * Endpoint paths are relative to the decrypted base URL.
 */
public interface ApiService {
    @l("api/liveMatch")
    d_2<ResponseModel> getLiveMatches();
    @l("api/matchDetail2")
    d_2<ResponseModel> getMatchDetail();

    @l("api/pastMatch")
    d_2<CompletedResponseModel> getPastMatches();

    /**
     * The full URL is supplied by the caller, so the base URL is not used.
     */
    @e_2
    d_2<AdvertiseNewModel> fetchAdvertisement(@u String url);

    /**
     * Sends match_id as a form field.
     */
    @j.a0.d_2
    @l("api/matchFullDetail")
    d_2<LivePastDetailResponseModel> getMatchFullDetail(@j.a0.b("match_id") String matchId);

    /**
     * Takes an absolute URL, like fetchAdvertisement.
     */
    @e_2
    d_2<LiveMatchIDModel> fetchLiveMatchIds(@u String url);
}
