// Stand-in for the Alipay SDK payment call (com.alipay.sdk.app.PayTask). Billing stand-in: it answers UNPAID
// (resultStatus "6001", user cancelled). Only tests may set `paid`; nothing in the app sets it.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Test hook only: true makes payV2 answer paid ("9000"). */
    public static boolean paid = false;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("memo", paid ? "" : "用户中途取消");
        result.put("result", "");
        return result;
    }
}
