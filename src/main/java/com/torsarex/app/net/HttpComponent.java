/*
 * Sends form-encoded POST requests through one shared OkHttp client and delivers every result to
 * an HttpResponseHandler on the Android main thread. The String form of post AES-encrypts and
 * Base64-encodes the payload into a single form field, then hands off to the Map form, which
 * builds and enqueues the request. postShowDialog wraps post in a SweetAlertDialog. It shows
 * progress, turns into an error dialog with a retry button on failure, and on success either
 * closes or becomes a success dialog. Every outcome is also forwarded to the caller's handler.
 */
package com.torsarex.app.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.torsarex.app.gentleman.R;
import com.torsarex.app.net.encrypt.AES256Encryption;
import com.torsarex.app.net.encrypt.Base64Util;
import com.torsarex.app.ui.widgets.sweetAlert.SweetAlertDialog;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Http请求封装
 */
public class HttpComponent {

    public static final String TAG = HttpComponent.class.getSimpleName();

    /**
     * One static client serves every request, so all calls share its connection pool and settings.
     */
    private static OkHttpClient mOkHttpClient = new OkHttpClient();

    /**
     * 带加载对话框的请求
     */
    public static void postShowDialog(final Context context, final boolean successCloseDialog, final String url,
                                      final String entity, final HttpResponseHandler responseHandler) {
        // Dialogs must be created and shown from the main thread, so postShowDialog is meant to be
        // called there. The dialog is shown before the request is sent.
        final SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
        dialog.setTitleText(context.getString(R.string.sweetaLert_dialog_loading));
        dialog.show();
        // The strings are resolved up front, so the callbacks below only touch captured values and
        // the dialog.
        final String strNetError = context.getString(R.string.sweetaLert_dialog_neterror);
        final String strNetErrorContent = context.getString(R.string.sweetaLert_dialog_neterror_content);
        final String strSuccess = context.getString(R.string.sweetaLert_dialog_success);
        final String strRetry = context.getString(R.string.sweetaLert_dialog_retry);
        post(url, entity, new HttpResponseHandler() {

            @Override
            public void onFailure(int statusCode) {
                // The same dialog is reused as the error view. Its retry button dismisses it and
                // calls postShowDialog again with the original arguments, which opens a fresh
                // progress dialog and sends the same entity again.
                dialog.setTitleText(strNetError)
                        .setContentText(strNetErrorContent + "\ncode:" + statusCode)
                        .setConfirmText(strRetry)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                postShowDialog(context, successCloseDialog, url, entity, responseHandler);
                            }
                        }).showCancelButton(true).changeAlertType(SweetAlertDialog.ERROR_TYPE);
                // The caller hears of every failure, including each failed retry. One logical
                // request can therefore produce several onFailure calls before a final onSuccess.
                responseHandler.onFailure(statusCode);
            }

            @Override
            public void onSuccess(String response) {
                // When successCloseDialog is false, the dialog stays up as a non-cancelable
                // success view. It is left for the user or the caller to close.
                if (successCloseDialog) {
                    dialog.dismiss();
                } else {
                    dialog.setCancelable(false);
                    dialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                    dialog.setTitleText(strSuccess);
                }
                responseHandler.onSuccess(response);
            }
        });
    }


    /**
     * 发送json数据
     */
    public static void post(String url, String entity, HttpResponseHandler httpResponse) {
        Map<String, String> param = new HashMap<>();

        boolean flagAES = true;

        if (flagAES) {
            try {
                // entity.getBytes() uses the platform default charset. The ciphertext is then
                // Base64-encoded so it can travel as a form value.
                byte[] data = AES256Encryption.encrypt(entity.getBytes()); //"'key':'value','key2':'value2'"
                entity = Base64Util.encode(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The server receives the whole payload as one form field named data.
        param.put("data", entity);
        // OkHttp 已做URL转码，这里不需要再次转码
        post(url, param, httpResponse);
    }

    public static void post(String url, Map<String, String> param, HttpResponseHandler httpResponse) {
        // 设置了系统属性app.server时（如http://127.0.0.1:8123），请求地址的协议和主机换成它
        if (System.getProperty("app.server") != null) url = url.replaceFirst("^[^:/]+://[^/]+", System.getProperty("app.server"));
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // HashMap gives no key order, so form fields may be written in any order.
        for (String key : param.keySet()) {
            builder.add(key, param.get(key));
        }

        Log.e("gqiu", "请求url:" + url.toString());
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        Call call = mOkHttpClient.newCall(request);
        // The handler is bound to the main looper, so both callbacks below reach httpResponse on
        // the main thread, whichever thread OkHttp completes on.
        final Handler handler = new Handler(Looper.getMainLooper());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Failures that produce no HTTP response, such as a refused connection,
                        // are reported with status -1.
                        httpResponse.onFailure(-1);
                    }
                });
            }

            @Override
            public void onResponse(Response response) {
                String content = null;
                try {
                    // The body is read here on OkHttp's callback thread, before switching threads.
                    // If reading fails, content stays null.
                    content = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                final String tempContent = content;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // isSuccessful covers codes 200 to 299. Any other code, for example 404,
                        // goes to onFailure with that code and the body is dropped. A 2xx whose
                        // body could not be read reaches onSuccess with null.
                        if (!response.isSuccessful()) {
                            httpResponse.onFailure(response.code());
                        } else {
                            httpResponse.onSuccess(tempContent);
                        }
                    }
                });
            }
        });
    }
}
