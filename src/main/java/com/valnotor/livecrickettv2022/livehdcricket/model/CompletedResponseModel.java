package com.valnotor.livecrickettv2022.livehdcricket.model;

import java.util.ArrayList;

/**
 * Answer of api/pastMatch: the series with their matches.
 */
public class CompletedResponseModel {
    /**
     * Integer, not int, so a missing code reads as null, and unboxing it then throws.
     */
    public Integer responseCode;
    public ArrayList<CompletedMatchDataModel> data;

    public Integer getResponseCode() {
        return responseCode;
    }

    public ArrayList<CompletedMatchDataModel> getData() {
        return data;
    }
}
