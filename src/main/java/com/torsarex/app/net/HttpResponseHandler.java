/*
 * Callback pair for HttpComponent requests. A subclass receives either a status code or the raw
 * response body.
 */
package com.torsarex.app.net;

public abstract class HttpResponseHandler {

    //请求失败
    public abstract void onFailure(int statusCode);

    //请求成功
    public abstract void onSuccess(String response);

}
