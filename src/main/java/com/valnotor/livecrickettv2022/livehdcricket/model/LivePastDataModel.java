package com.valnotor.livecrickettv2022.livehdcricket.model;

/**
 * The data of api/matchFullDetail: the match's score.
 */
public class LivePastDataModel {
    /**
     * Null when the answer has no cricketScore; check it before reading the innings.
     */
    public CompletedMatchesModel cricketScore;

    public CompletedMatchesModel getCricketScore() {
        return cricketScore;
    }
}
