package com.valnotor.livecrickettv2022.livehdcricket.model;

import java.io.Serializable;

/**
 * A match's stream link: a video id (v), a web link (w) and the minutes it runs (t).
 */
public class LiveMatchIDModel implements Serializable {
    /**
     * When the JSON leaves them out, v and t read as 0 and w as null.
     */
    public long v;
    public String w;
    public long t;

    public long getV() {
        return v;
    }

    public String getW() {
        return w;
    }

    public long getT() {
        return t;
    }
}
