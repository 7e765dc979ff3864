/*
 * Turns one call result into a JSON string with the keys callid, errcode and errmsg. When data is
 * non-empty it is parsed and nested under the key data.
 */
package com.obvavel.web;

import com.obvavel.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsResponse {

    private int callId;
    private int errCode = -1;
    private String errMsg;
    private String data;

    public JsResponse(int callId, int errcode, String errMsg, String data) {
        this.callId = callId;
        this.errCode = errcode;
        this.errMsg = errMsg;
        this.data = data;
    }


    @Override
    public String toString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("callid", callId);
            jsonObject.put("errcode", errCode);
            jsonObject.put("errmsg", errMsg);
            // data must be JSON object text. If parsing throws, the exception is only printed, and
            // the object built so far is returned without a data key.
            if (!StringUtils.isEmpty(data)) {
                JSONObject jsonData = new JSONObject(data);
                jsonObject.put("data", jsonData);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
