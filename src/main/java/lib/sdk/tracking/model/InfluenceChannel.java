package lib.sdk.tracking.model;

/**
 * The channel an influence came from.
 */
public enum InfluenceChannel {
}
