// Stand-in for LeanCloud (com.avos.avoscloud.AVOSCloud): no cloud service is reached, so there is nothing to set up.
package com.avos.avoscloud;

import android.content.Context;

public class AVOSCloud {

    public static void initialize(Context context, String appId, String appKey) {
    }
}
