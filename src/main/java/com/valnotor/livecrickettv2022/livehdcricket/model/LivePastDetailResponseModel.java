/*
 * responseCode is a primitive int, so a missing code reads as 0. data reads null when it is
 * absent.
 */
package com.valnotor.livecrickettv2022.livehdcricket.model;

/**
 * Answer of api/matchFullDetail.
 */
public class LivePastDetailResponseModel {
    public int responseCode;
    public LivePastDataModel data;

    public int getResponseCode() {
        return responseCode;
    }

    public LivePastDataModel getData() {
        return data;
    }
}
