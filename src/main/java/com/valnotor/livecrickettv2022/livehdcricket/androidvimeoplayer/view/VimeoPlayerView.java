/*
 * Hosts Vimeo's embedded player in a WebView and reports when it is ready. initialize turns on
 * JavaScript, registers a PlayerBridge under the name VimeoBridge, and loads PAGE with the video
 * id and the autoplay flag filled in. The page script then calls the bridge's onReady or
 * onInitFailed, and each of those posts to the main looper and tells every listener added with
 * addReadyListener. play runs player.play() inside the page, so the page script must already be
 * loaded. onDestroy drops the listeners and the bridge before it destroys the WebView.
 */
package com.valnotor.livecrickettv2022.livehdcricket.androidvimeoplayer.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import app.vimeo.listeners.VimeoReadyListener;
import app.vimeo.model.VideoTrack;

/**
 * A WebView with Vimeo's embedded player. The page reports ready or failure through the
 * "VimeoBridge" JavaScript interface, whose calls reach the listeners on the main thread.
 */
public class VimeoPlayerView extends WebView {

    public static final String BRIDGE = "VimeoBridge";
    /**
     * PAGE is a format string: the first %d takes the video id and the second takes 1 or 0 for
     * autoplay, while %% stands for a literal percent sign, so width and height come out as 100%.
     * A lone % added to this text would make String.format fail.
     */
    public static final String PAGE = "<html><body style=\"margin:0;background:#000\">"
            + "<iframe id=\"player\" src=\"https://player.vimeo.com/video/%d?autoplay=%d&playsinline=1\""
            + " width=\"100%%\" height=\"100%%\" frameborder=\"0\" allow=\"autoplay; fullscreen\"></iframe>"
            + "<script src=\"https://player.vimeo.com/api/player.js\"></script><script>"
            + "try { var player = new Vimeo.Player(document.getElementById('player'));"
            + " player.ready().then(function () { return Promise.all([player.getVideoTitle(), player.getDuration(), player.getQualities()]); })"
            + " .then(function (v) { VimeoBridge.onReady(v[0], v[1], JSON.stringify(v[2])); })"
            + " .catch(function () { VimeoBridge.onInitFailed(); });"
            + "} catch (e) { VimeoBridge.onInitFailed(); }"
            + "</script></body></html>";

    /**
     * The posted runnables loop over a copy of this list, so a listener can add or remove
     * listeners while it is being told without breaking the loop.
     */
    public final List<VimeoReadyListener> readyListeners = new ArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public VimeoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void initialize(boolean autoPlay, int videoId) {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        addJavascriptInterface(new PlayerBridge(), BRIDGE);
        loadDataWithBaseURL("https://player.vimeo.com", String.format(PAGE, videoId, autoPlay ? 1 : 0), "text/html", "utf-8", null);
    }

    public void addReadyListener(VimeoReadyListener listener) {
        readyListeners.add(listener);
    }

    public void play() {
        evaluateJavascript("player.play();", null);
    }

    public void onDestroy() {
        readyListeners.clear();
        removeJavascriptInterface(BRIDGE);
        destroy();
    }

    /**
     * Called by the player page, off the main thread.
     */
    public class PlayerBridge {

        @JavascriptInterface
        public void onReady(String title, float duration, String qualities) {
            // Each quality's "label" becomes a VideoTrack. For example,
            // [{"label":"720p"},{"label":"360p"}] gives two tracks. Text that is not a JSON array
            // of objects throws JSONException and gives an empty array instead.
            VideoTrack[] tracks;
            try {
                JSONArray array = new JSONArray(qualities);
                tracks = new VideoTrack[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    tracks[i] = new VideoTrack(array.getJSONObject(i).optString("label"));
                }
            } catch (JSONException e) {
                tracks = new VideoTrack[0];
            }
            // The array is copied into an effectively final local so that the lambda can capture
            // it.
            VideoTrack[] levels = tracks;
            // Bridge calls arrive on a WebView thread, so the listeners are reached through the
            // main-thread handler.
            mainHandler.post(() -> {
                for (VimeoReadyListener listener : new ArrayList<>(readyListeners)) {
                    listener.onReady(title, duration, levels);
                }
            });
        }

        @JavascriptInterface
        public void onInitFailed() {
            mainHandler.post(() -> {
                for (VimeoReadyListener listener : new ArrayList<>(readyListeners)) {
                    listener.onInitFailed();
                }
            });
        }
    }
}
