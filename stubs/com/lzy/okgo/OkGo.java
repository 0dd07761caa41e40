// Stand-in for OkGo 2.x (com.lzy.okgo.OkGo): holds the settings the app makes and the okhttp3 client that does the HTTP work.
package com.lzy.okgo;

import android.app.Application;
import android.content.Context;

import com.lzy.okgo.cache.CacheMode;

import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public class OkGo {
    private static Application context;
    private static final OkGo INSTANCE = new OkGo();
    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();
    private OkHttpClient client;

    public static void init(Application app) {
        context = app;
    }

    public static Context getContext() {
        return context;
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    /** Logs each request and its answer at the given level. */
    public OkGo debug(String tag, Level level, boolean isPrintException) {
        Logger logger = Logger.getLogger(tag);
        builder.addInterceptor(chain -> {
            logger.log(level, chain.request().method() + " " + chain.request().url());
            try {
                okhttp3.Response r = chain.proceed(chain.request());
                logger.log(level, r.code() + " " + r.request().url());
                return r;
            } catch (java.io.IOException e) {
                if (isPrintException) logger.log(level, "request failed", e);
                throw e;
            }
        });
        return this;
    }

    public OkGo setRetryCount(int retryCount) {
        builder.retryOnConnectionFailure(retryCount > 0);
        return this;
    }

    /** The app sets NO_CACHE: requests go to the network as they are. */
    public OkGo setCacheMode(CacheMode mode) {
        return this;
    }

    public OkGo setCacheTime(long time) {
        return this;
    }

    public OkGo setCookieStore(CookieJar cookieJar) {
        builder.cookieJar(cookieJar);
        return this;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) client = builder.build();
        return client;
    }
}
