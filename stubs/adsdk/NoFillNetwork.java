package adsdk;


/**
 * Stand-in ad network behind the ad SDK stand-ins: it never fills. It counts the full-screen
 * ads that the app asked to show.
 */
public class NoFillNetwork {
    public static final String NO_FILL = "no fill";

    public static int fullScreenShows;
}
