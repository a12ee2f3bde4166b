/*
 * Retrofit interface with one GET to relative path basil2style, returning the raw body.
 */
package com.torsarex.app.ui.activity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

public interface RequestServices {

    //接口地址  有时候会有参数跟在后面
    @GET("basil2style")
    Call<ResponseBody> getString();
}
