package influence.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds two OutcomeBody parts, direct and indirect, either of which may be null. The setters
 * return this, so calls can be chained. toJson writes each non-null part under "direct" or
 * "indirect", so with both null it yields an empty object.
 */
public final class OutcomeSource {
    public OutcomeBody directBody;
    public OutcomeBody indirectBody;

    public OutcomeSource(OutcomeBody outcomeBody, OutcomeBody outcomeBody2) {
        this.directBody = outcomeBody;
        this.indirectBody = outcomeBody2;
    }

    public final OutcomeBody getDirectBody() {
        return this.directBody;
    }

    public final OutcomeBody getIndirectBody() {
        return this.indirectBody;
    }

    public final OutcomeSource setDirectBody(OutcomeBody outcomeBody) {
        this.directBody = outcomeBody;
        return this;
    }

    public final OutcomeSource setIndirectBody(OutcomeBody outcomeBody) {
        this.indirectBody = outcomeBody;
        return this;
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        if (this.directBody != null) {
            // Any JSONException from OutcomeBody.toJson propagates to the caller.
            jsonObject.put("direct", this.directBody.toJson());
        }
        if (this.indirectBody != null) {
            jsonObject.put("indirect", this.indirectBody.toJson());
        }
        return jsonObject;
    }

    public String toString() {
        return "OSOutcomeSource{directBody=" + this.directBody + ", indirectBody=" + this.indirectBody + "}";
    }
}
