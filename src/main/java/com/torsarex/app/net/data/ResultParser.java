/*
 * Parses a server reply shaped as a JSON object with status and result members and dispatches it
 * to one of three abstract callbacks. Parsing runs inside the constructor, so a subclass's
 * callback fires before that subclass's own field initializers and constructor body have run.
 * Callbacks therefore cannot rely on fields the subclass sets up.
 */
package com.torsarex.app.net.data;

import android.util.Log;

import com.google.gson.Gson;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResultParser implements Serializable {
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_FAIL_TOKEN = 1107;
    public static final int CODE_FAIL = -100;
    JSONObject content;

    public abstract void onSuccess(String str);

    //code 为错误码 message为错误提醒
    public abstract void onFail(int code, String message);

    public abstract void onTokenFail();


    public ResultParser(JSONObject content) {
        this.content = content;
        Log.v("sj", this.content.toString());
        parser();
    }

    public ResultParser(String content) {
        try {
            // If the text is not valid JSON, content stays null. parser() then throws inside its
            // try and reports onFail(CODE_FAIL, "error_format").
            this.content = new JSONObject(content);
            Log.v("sj", this.content.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        parser();
    }

    private void parser() {
        ResultStatus status;
        String result;
        try {
            // The status member is read as text and mapped to ResultStatus by Gson. A missing or
            // unreadable status or result lands in the catch and is reported as error_format.
            status = new Gson().fromJson(content.getString("status"), ResultStatus.class);
            result = content.getString("result");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("请求失败", "轻轻付款失败" + e);
            onFail(CODE_FAIL, "error_format");
            return;
        }
        // Only 1107 and 200 are handled specially. Any other code, for example 500, falls through
        // to onFail, which always receives CODE_FAIL (-100) rather than the server's code,
        // together with the server's message.
        switch (status.getCode()) {

            case CODE_FAIL_TOKEN:
                onTokenFail();
                return;
            case CODE_SUCCESS:
                onSuccess(result);
                return;
        }
        Log.e("请求失败", result + "全部results" + status.getCode() + "失败" + status.getSysdate() + "轻轻付款222失败" + status.getMsg());
        onFail(CODE_FAIL, status.getMsg());
    }
}
