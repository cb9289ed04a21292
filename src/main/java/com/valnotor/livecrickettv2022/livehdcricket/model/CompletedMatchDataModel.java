package com.valnotor.livecrickettv2022.livehdcricket.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A series: its title and matches; type "0" is a series row, "1" an ad row.
 */
public class CompletedMatchDataModel implements Serializable {
    public String title;
    /**
     * Serializable, so every element type must be too; CompletedMatchesModel is.
     */
    public ArrayList<CompletedMatchesModel> match;
    public String type;

    public String getTitle() {
        return title;
    }

    public ArrayList<CompletedMatchesModel> getMatch() {
        return match;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
