package com.valnotor.livecrickettv2022.livehdcricket.common;

/**
 * Keys, tags and settings shared by the screens. Names that must agree share one value: a pref
 * written under one name is read under the others.
 */
public class Constants {

    // Pref key of the ad click count: every c-th click or back shows the interstitial.
    public static final String PREF_AD_CLICK_COUNT = "ad_click_count";
    /**
     * Writing under any of these names changes the same value read under all the others; changing
     * the literal moves them all.
     */
    public static final String PREF_AD_COUNT = PREF_AD_CLICK_COUNT;
    public static final String KEY_AD_INTERVAL = PREF_AD_CLICK_COUNT;
    public static final String AD_COUNT_KEY = PREF_AD_CLICK_COUNT;
    public static final String AD_FREQUENCY = PREF_AD_CLICK_COUNT;
    public static final String KEY_AD_COUNT = PREF_AD_CLICK_COUNT;
    public static final String AD_COUNTER_KEY = PREF_AD_CLICK_COUNT;

    // Pref key of the GIF ad mode; "2" shows the promo GIF.
    public static final String PREF_GIF_AD_MODE = "gif_ad_mode";
    public static final String KEY_AD_TYPE = PREF_GIF_AD_MODE;
    public static final String KEY_GIF_AD_MODE = PREF_GIF_AD_MODE;
    public static final String GIF_AD_TYPE_KEY = PREF_GIF_AD_MODE;
    public static final String PREF_GIF_AD = PREF_GIF_AD_MODE;
    public static final String KEY_GIF_AD = PREF_GIF_AD_MODE;
    public static final String QUIZ_MODE = PREF_GIF_AD_MODE;

    public static final String PREF_LAUNCH_FLAG = "launch_flag";

    // The tag every ad request carries.
    public static final String AD_TAG = "live_cricket";
    public static final String AD_PLACEMENT = AD_TAG;
    public static final String AD_TYPE = AD_TAG;
    public static final String ADS_TYPE = AD_TAG;
    public static final String PAGE_CATEGORY = AD_TAG;
    public static final String PAGE_NAME = AD_TAG;
    public static final String adTag = AD_TAG;

    // Native ad slots.
    public static final int NATIVE_AD_SLOT = 1;
    public static final int NATIVE_AD_TYPE = NATIVE_AD_SLOT;
    public static final int NATIVE_SLOT = NATIVE_AD_SLOT;
    public static final int LIST_AD_ID = NATIVE_AD_SLOT;
    public static final int nativeAdSlot = NATIVE_AD_SLOT;
    public static final int AD_SLOT_EXIT = NATIVE_AD_SLOT;
    public static final int AD_SLOT_MATCH = NATIVE_AD_SLOT;
    public static final int AD_SLOT_TEAM = NATIVE_AD_SLOT;
    public static final int AD_SLOT_TEAM_IMAGE = NATIVE_AD_SLOT;
    /**
     * Not an alias: the slot-1 names above all resolve to 1, while this pair resolves to 2.
     */
    public static final int SMALL_NATIVE_AD_SLOT = 2;
    public static final int SMALL_NATIVE_SLOT = SMALL_NATIVE_AD_SLOT;

    // Intent extras.
    public static final String EXTRA_MATCH = "match";
    /**
     * KEY_MATCH, MATCH_MODEL and EXTRA_MATCH are one extra, so one intent can carry only one of
     * them.
     */
    public static final String KEY_MATCH = EXTRA_MATCH;
    public static final String MATCH_MODEL = EXTRA_MATCH;
    public static final String EXTRA_DATA = "data";
    /**
     * Likewise COMPLETED_MATCH and EXTRA_DATA share the "data" extra.
     */
    public static final String COMPLETED_MATCH = EXTRA_DATA;
    public static final String EXTRA_NEWS = "news";
    public static final String TEAM_SELECTION = "team_selection";
    public static final String KEY_RESULT = "result";
    public static final String BACK_RESULT_KEY = KEY_RESULT;

    // Click tags that the list adapters hand to their screens.
    public static final String ITEM_CLICK = "item_click";
    public static final String CLICK_TYPE_MATCH = "match_click";
    public static final String liveMatchesTag = "live_match_click";

    // Date patterns: as the server writes them, and as the screens show them.
    public static final String DATE_FORMAT_FROM = "yyyy-MM-dd HH:mm:ss";
    /**
     * HH in the server pattern is 24-hour, while hh with a in the display pattern is 12-hour, so
     * 14:30 shows as 02:30 PM.
     */
    public static final String serverDateFormat = DATE_FORMAT_FROM;
    public static final String DATE_FORMAT_TO = "dd MMM yyyy, hh:mm a";
    public static final String displayDateFormat = DATE_FORMAT_TO;

    // The innings status that the past scorecard page shows.
    public static final String SECOND_INNINGS_STATUS = "2nd Innings";

    /**
     * Ends in "id=", so the package name is appended directly.
     */
    public static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=";
    public static final String STORE_URL = PLAY_STORE_URL;
    public static final String DEVELOPER_URL = "https://play.google.com/store/apps/developer?id=";
    public static final String DEVELOPER_ID = "Valnotor";

    // Links of the ad config; the splash screen replaces them.
    public static String PR_URL = "";
    /**
     * These live only in memory, so a new process starts without them until the splash screen runs
     * again.
     */
    public static String QU_URL = "";
    public static String MG_URL = "";

    /**
     * The API server; a system property overrides it.
     */
    public static String getBaseURL() {
        // Read on every call, so a property set later applies to the next request. The default
        // ends in "/", and the paths added below have no leading slash.
        return System.getProperty("cricket.base.url", "http://localhost:8099/");
    }

    /**
     * The remote ad config.
     */
    public static String getFirebaseURL() {
        return getBaseURL() + "ads/config.json";
    }

    /**
     * Prefix of a match's stream link, to which the match id and ".json" are added.
     */
    public static String getLiveStreaming() {
        return getBaseURL() + "stream/";
    }

    /**
     * The "key" header of API calls.
     */
    public static String getHeaderKey() {
        return System.getProperty("cricket.header.key", "local-key");
    }

    public static String getEncryptionKey() {
        return System.getProperty("cricket.encryption.key", "");
    }
}
