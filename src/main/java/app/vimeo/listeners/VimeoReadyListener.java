package app.vimeo.listeners;

import app.vimeo.model.VideoTrack;

/**
 * Told on the main thread when the player page is ready, or could not start.
 */
public interface VimeoReadyListener {
    /**
     * qualityLevels is empty when the page's quality list could not be read.
     */
    void onReady(String title, float duration, VideoTrack[] qualityLevels);

    void onInitFailed();
}
