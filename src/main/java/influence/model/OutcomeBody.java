/*
 * Pairs two JSON arrays of ids and writes them out under notification_ids and in_app_message_ids.
 * The arrays are kept by reference, so later changes to them show up in toJson.
 */
package influence.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The notifications and in-app messages that an outcome is credited to.
 */
public final class OutcomeBody {
    public final JSONArray notificationIds;
    public final JSONArray inAppMessageIds;

    public OutcomeBody(JSONArray notificationIds, JSONArray inAppMessageIds) {
        this.notificationIds = notificationIds;
        this.inAppMessageIds = inAppMessageIds;
    }

    /**
     * A null array leaves its key out, because org.json's put removes a key whose value is null.
     */
    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("notification_ids", notificationIds).put("in_app_message_ids", inAppMessageIds);
    }
}
