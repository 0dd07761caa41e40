/*
 * Turns OkGo HttpParams into an OkHttp POST on OkGo's shared client. It then hands the call, not
 * yet started, to the callback's execute, which enqueues it and reports back on the main thread.
 */
package com.dorromex.xdkhgl.net;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Form POST through OkGo's client; multipart when the params hold a file.
 */
public class OkGoRequest {

    /**
     * params must not be null. Only its urlParamsMap and fileParamsMap are read, and the choice
     * between the two body kinds depends on the file map alone.
     */
    public static <T> void post(String url, Object tag, HttpParams params, JsonCallback<T> callback) {
        RequestBody body;
        // With no files, the text fields become a url-encoded form, so {a=1, b=x} is sent as
        // a=1&b=x.
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) form.add(e.getKey(), e.getValue());
            body = form.build();
        } else {
            // Once any file is present, the text fields move into the multipart body as plain
            // form-data parts, so the server gets both in one request.
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.urlParamsMap.entrySet()) multi.addFormDataPart(e.getKey(), e.getValue());
            for (Map.Entry<String, File> e : params.fileParamsMap.entrySet())
                multi.addFormDataPart(e.getKey(), e.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), e.getValue()));
            body = multi.build();
        }
        // The tag is stored on the request so that the call can be found by it later in the
        // client.
        Request request = new Request.Builder().url(url).tag(tag).post(body).build();
        callback.execute(OkGo.getInstance().getOkHttpClient().newCall(request));
    }
}
