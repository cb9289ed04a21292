/*
 * Holds the remote ad config as plain public fields, which AppPrefs turns to and from JSON with
 * Gson. A field missing from the JSON keeps its Java default: 0 for c and v, false for the four
 * flags, and null for the strings and for g and f.
 */
package com.valnotor.livecrickettv2022.livehdcricket.model;

/**
 * The remote ad config that the splash screen fetches and AppPrefs keeps.
 */
public class AdvertiseNewModel {
    public long c;
    public String pr;
    public String qu;
    public String mg;
    public String pp;
    public String p;
    public boolean splash;
    public boolean start;
    public boolean live;
    public boolean back;
    public int v;
    /**
     * g and f share the nested AdIds type. Either may be null when the JSON lacks it, so check it
     * before reading b, i or n.
     */
    public AdIds g;
    public AdIds f;

    public long getC() {
        return c;
    }

    public String getPr() {
        return pr;
    }

    public String getQu() {
        return qu;
    }

    public String getMg() {
        return mg;
    }

    public String getPp() {
        return pp;
    }

    public String getP() {
        return p;
    }

    public boolean getSplash() {
        return splash;
    }

    public boolean getStart() {
        return start;
    }

    public boolean getLive() {
        return live;
    }

    public boolean getBack() {
        return back;
    }

    public int getV() {
        return v;
    }

    public AdIds getG() {
        return g;
    }

    public AdIds getF() {
        return f;
    }

    /**
     * One network's unit ids: banner (b), interstitial (i) and native (n).
     */
    public static class AdIds {
        public String b;
        public String i;
        public String n;

        public String getB() {
            return b;
        }

        public String getI() {
            return i;
        }

        public String getN() {
            return n;
        }
    }
}
