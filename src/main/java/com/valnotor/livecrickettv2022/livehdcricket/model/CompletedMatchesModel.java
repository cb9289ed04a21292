/*
 * One Gson-mapped shape serves several server answers, so an object fills only the fields its JSON
 * carries; the rest stay null, or 0 for id. The type field tells list rows apart, "0" for a match
 * and "1" for an ad row, and it is the only field with a setter, so code can mark rows it inserts.
 * Being Serializable, along with its nested Source, lets the object travel in intents. Every
 * object reached from it, including the innings list, must stay Serializable too.
 */
package com.valnotor.livecrickettv2022.livehdcricket.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A match row, an upcoming match, an innings' extras, a match's cricketScore or a news item; type "0" is
 * a match row, "1" an ad row.
 */
public class CompletedMatchesModel implements Serializable {
    public String type;
    public int id;
    public String t1ShortName;
    public String t2ShortName;
    public String t1Name;
    public String t2Name;
    public String status;
    public String t1Flag;
    public String t2Falg;
    public String startTime;
    public String team1;
    public String team2;
    public String date;
    public String time;
    public String venue;
    public String matchName;
    /**
     * These lists stay null, not empty, when the JSON lacks them, so check them before looping.
     */
    public ArrayList<String> team1Player;
    public ArrayList<String> team2Player;
    public ArrayList<String> img1;
    public ArrayList<String> img2;
    /**
     * The extras are kept as strings. Any arithmetic needs parsing first, and parsing fails on a
     * blank or null value.
     */
    public String total;
    public String noBalls;
    public String wides;
    public String legByes;
    /**
     * When the object is a cricketScore, this holds the match's innings. Each SubCategoryModel
     * points back to this class through its extras.
     */
    public ArrayList<SubCategoryModel> innings;
    public String description;
    /**
     * This nested object belongs to a news item and is null when the JSON has no source.
     */
    public Source source;
    public String author;
    public String publishedAt;
    public String content;
    public String title;
    public String urlToImage;
    public String url;

    public String getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getT1ShortName() {
        return t1ShortName;
    }

    public String getT2ShortName() {
        return t2ShortName;
    }

    public String getT1Name() {
        return t1Name;
    }

    public String getT2Name() {
        return t2Name;
    }

    public String getStatus() {
        return status;
    }

    public String getT1Flag() {
        return t1Flag;
    }

    public String getT2Falg() {
        return t2Falg;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getVenue() {
        return venue;
    }

    public String getMatchName() {
        return matchName;
    }

    public ArrayList<String> getTeam1Player() {
        return team1Player;
    }

    public ArrayList<String> getTeam2Player() {
        return team2Player;
    }

    public ArrayList<String> getImg1() {
        return img1;
    }

    public ArrayList<String> getImg2() {
        return img2;
    }

    public String getTotal() {
        return total;
    }

    public String getNoBalls() {
        return noBalls;
    }

    public String getWides() {
        return wides;
    }

    public String getLegByes() {
        return legByes;
    }

    public ArrayList<SubCategoryModel> getInnings() {
        return innings;
    }

    public String getDescription() {
        return description;
    }

    public Source getSource() {
        return source;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getUrlToImage() {
        return urlToImage;
    }

    public String getUrl() {
        return url;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Where a news item comes from.
     */
    public static class Source implements Serializable {
        public String name;

        public String getName() {
            return name;
        }
    }
}
