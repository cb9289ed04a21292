/*
 * Holds two lists of the same row type, data and data1. Either list stays null when its key is
 * absent, and responseCode reads 0 when it is missing.
 */
package com.valnotor.livecrickettv2022.livehdcricket.model;

import java.util.ArrayList;

/**
 * Answer of api/liveMatch and api/matchDetail2.
 */
public class ResponseModel {
    public int responseCode;
    public ArrayList<CompletedMatchesModel> data;
    public ArrayList<CompletedMatchesModel> data1;

    public int getResponseCode() {
        return responseCode;
    }

    public ArrayList<CompletedMatchesModel> getData() {
        return data;
    }

    public ArrayList<CompletedMatchesModel> getData1() {
        return data1;
    }
}
