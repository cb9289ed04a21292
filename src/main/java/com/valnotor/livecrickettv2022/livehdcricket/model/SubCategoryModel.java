/*
 * Gson-mapped and Serializable, so an innings can travel inside a CompletedMatchesModel's innings
 * list. runs and wickets are ints that read 0 when absent, while overs stays a String.
 */
package com.valnotor.livecrickettv2022.livehdcricket.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One innings of a match.
 */
public class SubCategoryModel implements Serializable {
    public String status;
    public int runs;
    public int wickets;
    public String overs;
    public String battingTeamShortName;
    /**
     * The extras reuse CompletedMatchesModel, whose total, noBalls, wides and legByes fields carry
     * them.
     */
    public CompletedMatchesModel extras;
    /**
     * The three lists share LivePastBowlerModel and stay null when absent.
     */
    public ArrayList<LivePastBowlerModel> batsmen;
    public ArrayList<LivePastBowlerModel> bowlers;
    public ArrayList<LivePastBowlerModel> fow;

    public String getStatus() {
        return status;
    }

    public int getRuns() {
        return runs;
    }

    public int getWickets() {
        return wickets;
    }

    public String getOvers() {
        return overs;
    }

    public String getBattingTeamShortName() {
        return battingTeamShortName;
    }

    public CompletedMatchesModel getExtras() {
        return extras;
    }

    public ArrayList<LivePastBowlerModel> getBatsmen() {
        return batsmen;
    }

    public ArrayList<LivePastBowlerModel> getBowlers() {
        return bowlers;
    }

    public ArrayList<LivePastBowlerModel> getFow() {
        return fow;
    }
}
