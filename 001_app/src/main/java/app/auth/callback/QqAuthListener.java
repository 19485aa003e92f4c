/*
 * Handles the Tencent login callback by serializing the result with JsonUtils, reparsing that JSON
 * into a JSONObject through the shared Gson instance and passing it to onJsonResult for a subclass
 * to handle; the error and cancel callbacks do nothing.
 */
package app.auth.callback;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import app.util.JsonUtils;

import org.json.JSONObject;

public class QqAuthListener implements IUiListener {

    @Override
    public void onComplete(Object o) {
        // A null result never reaches onJsonResult.
        if (o == null) {
            return;
        }
        String json = JsonUtils.toJson(o);
        if (json == null) {
            return;
        }
        JSONObject jsonObj = JsonUtils.gson.fromJson(json, JSONObject.class);
        if (jsonObj != null) {
            onJsonResult(jsonObj);
        }
    }

    @Override
    public void onError(UiError uiError) {

    }

    @Override
    public void onCancel() {

    }

    // Subclasses handle the parsed result; this base version is never meant to run.
    public void onJsonResult(JSONObject jsonObject) {
        throw null;
    }
}
