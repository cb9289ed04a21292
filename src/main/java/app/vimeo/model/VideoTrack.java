package app.vimeo.model;

/**
 * One quality level of a video, such as "720p".
 */
public class VideoTrack {
    public final String quality;

    public VideoTrack(String quality) {
        // Holds the page's label as given, or an empty string when the label was missing.
        this.quality = quality;
    }
}
