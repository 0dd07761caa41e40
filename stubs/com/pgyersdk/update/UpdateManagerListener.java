// Stand-in for the pgyer update SDK listener (com.pgyersdk.update.UpdateManagerListener).
package com.pgyersdk.update;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.pgyersdk.javabean.AppBean;

public abstract class UpdateManagerListener {
    /** result: the JSON the version endpoint published. */
    public abstract void onUpdateAvailable(String result);

    public abstract void onNoUpdateAvailable();

    public static AppBean getAppBeanFromString(String result) {
        return JSON.parseObject(result, AppBean.class);
    }

    /** Hands the APK download to the system DownloadManager. */
    public static void startDownloadTask(Activity activity, String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        ((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
