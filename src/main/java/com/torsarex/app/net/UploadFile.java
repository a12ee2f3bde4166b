/*
 * uploadFile builds the body and request on the caller's thread and reports any build error there
 * at once. Otherwise it enqueues the call on one shared client, and both OkHttp callbacks hand the
 * outcome to a main-looper Handler. serverUrl is applied only while the request is built.
 */
package com.torsarex.app.net;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.net.URI;

/**
 * 文件上传：multipart POST（字段 file），结果在主线程回调。
 * 设了系统属性 app.server（如 http://127.0.0.1:8123）时，和 HttpComponent 一样换掉地址的协议和主机。
 */
public class UploadFile {

    public interface OnUploadFileListener {
        void onSuccess(String json);

        void onFail(String err);
    }

    /**
     * One client is shared by all uploads, so connections and threads are reused.
     */
    private static final OkHttpClient sClient = new OkHttpClient();

    public static void uploadFile(String url, File file, final OnUploadFileListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        Request request;
        try {
            RequestBody body = new MultipartBuilder().type(MultipartBuilder.FORM)
                    .addFormDataPart("file", file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file))
                    .build();
            request = new Request.Builder().url(serverUrl(url)).post(body).build();
        } catch (Exception e) {
            // Reported synchronously on the caller's thread, not through the handler, and no
            // request is sent; String.valueOf turns a null message into "null".
            listener.onFail(String.valueOf(e.getMessage()));
            return;
        }
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFail(String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                // The body is read here on the background thread so the main thread never blocks
                // on the network; it is read even for error codes.
                final String content = response.body().string();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            listener.onSuccess(content);
                        } else {
                            // A non-2xx response reports only the status, e.g. "code:500"; the
                            // body read above is dropped.
                            listener.onFail("code:" + response.code());
                        }
                    }
                });
            }
        });
    }

    private static String serverUrl(String url) {
        String server = System.getProperty("app.server");
        if (server == null || server.isEmpty()) return url;
        // URI.create throws IllegalArgumentException on a malformed url; the try in uploadFile
        // catches it and reports onFail.
        URI u = URI.create(url);
        String rest = u.getRawPath() == null ? "" : u.getRawPath();
        if (u.getRawQuery() != null) rest += "?" + u.getRawQuery();
        return server.replaceAll("/+$", "") + rest;
    }
}
