/*
 * Declares a single callback that takes a JSONObject and a ResultCallback.
 */
package influence.callback;

import app.result.ResultCallback;

import org.json.JSONObject;

public interface JsonCallback {
    void onResult(JSONObject json, ResultCallback resultCallback);
}
