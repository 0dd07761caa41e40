// Stand-in for LeanCloud (com.avos.avoscloud.AVOSCloud): keeps the app id and key; no cloud service is reached.
package com.avos.avoscloud;

import android.content.Context;

public class AVOSCloud {
    static String applicationId, clientKey;

    public static void initialize(Context context, String appId, String appKey) {
        applicationId = appId;
        clientKey = appKey;
    }
}
