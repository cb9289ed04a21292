/*
 * An immutable pair of an influence id string and its InfluenceChannel, set once in the
 * constructor.
 */
package influence.model;

import lib.sdk.tracking.model.InfluenceChannel;

public class InfluenceInfo {
    public final String influenceId;
    public final InfluenceChannel channel;

    public InfluenceInfo(String str, InfluenceChannel influenceChannel) {
        this.influenceId = str;
        this.channel = influenceChannel;
    }

    public InfluenceChannel getChannel() {
        return this.channel;
    }

    public String getInfluenceId() {
        return this.influenceId;
    }
}
