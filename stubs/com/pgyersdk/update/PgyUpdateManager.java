// Stand-in for the pgyer update SDK (com.pgyersdk.update.PgyUpdateManager): asks the server stand-in for the latest
// published version (HTTP GET VERSION_URL) and calls the listener back on the main thread.
package com.pgyersdk.update;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PgyUpdateManager {
    public static final String VERSION_URL = "http://api.example/Api/Index/version";
    private static final OkHttpClient client = new OkHttpClient();
    private static UpdateManagerListener current;

    /** authority names the app's file provider in the real SDK; unused here. */
    public static void register(Activity activity, String authority, UpdateManagerListener listener) {
        current = listener;
        int versionCode;
        try {
            versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = 0;
        }
        final int installed = versionCode;
        client.newCall(new Request.Builder().url(VERSION_URL).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w("PgyUpdate", "update check failed", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                boolean newer = JSON.parseObject(body).getIntValue("versionCode") > installed;
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (current != listener) return;
                    if (newer) listener.onUpdateAvailable(body);
                    else listener.onNoUpdateAvailable();
                });
            }
        });
    }

    public static void unregister() {
        current = null;
    }
}
