/*
 * One shape serves the batsman, bowler and fall-of-wicket rows of an innings, so a row fills only
 * the fields its JSON carries and the rest stay null. Every figure, even runs and overs, is a
 * String kept exactly as the server sent it. Any arithmetic has to parse these strings and must
 * allow for null or blank values.
 */
package com.valnotor.livecrickettv2022.livehdcricket.model;

import java.io.Serializable;

/**
 * A batsman, bowler or fall-of-wicket row of an innings.
 */
public class LivePastBowlerModel implements Serializable {
    public String shortName;
    public String description;
    /**
     * Batting and bowling figures sit in this nested object, which is null when a row carries
     * none, so check it before reading figures.
     */
    public Attributes attributes;
    /**
     * Only fall-of-wicket rows are documented as carrying a player, so read its name only after a
     * null check.
     */
    public Player player;
    public String runs;
    public String order;
    public String overBall;

    public String getShortName() {
        return shortName;
    }

    public String getDescription() {
        return description;
    }

    public Attributes getAttributes() {
        return attributes;
    }

    public Player getPlayer() {
        return player;
    }

    public String getRuns() {
        return runs;
    }

    public String getOrder() {
        return order;
    }

    public String getOverBall() {
        return overBall;
    }

    /**
     * Batting and bowling figures.
     */
    public static class Attributes implements Serializable {
        /**
         * Batting fields (runs to strikeRate) and bowling fields (overs to econ) share this one
         * class. Whichever ones a row's JSON leaves out stay null.
         */
        public String runs;
        public String balls;
        public String fours;
        public String sixes;
        public String strikeRate;
        public String overs;
        public String maiden;
        public String wickets;
        public String econ;

        public String getRuns() {
            return runs;
        }

        public String getBalls() {
            return balls;
        }

        public String getFours() {
            return fours;
        }

        public String getSixes() {
            return sixes;
        }

        public String getStrikeRate() {
            return strikeRate;
        }

        public String getOvers() {
            return overs;
        }

        public String getMaiden() {
            return maiden;
        }

        public String getWickets() {
            return wickets;
        }

        public String getEcon() {
            return econ;
        }
    }

    /**
     * The player of a fall-of-wicket row.
     */
    public static class Player implements Serializable {
        public String name;

        public String getName() {
            return name;
        }
    }
}
