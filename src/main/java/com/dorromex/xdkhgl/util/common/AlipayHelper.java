/*
 * Builds an Alipay app-pay order string from the current time and the app's label, then runs
 * PayTask on a new background thread. It turns the returned resultStatus into a
 * Constants.ALI_PAY_STATE and posts that on the default EventBus. pay() returns at once, so
 * callers learn the outcome only by subscribing to that event type.
 */
package com.dorromex.xdkhgl.util.common;

import android.app.Activity;
import android.net.Uri;

import com.alipay.sdk.app.PayTask;
import com.dorromex.xdkhgl.util.Constants;
import com.dorromex.xdkhgl.util.currency.AppUtils;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/** Buys the app through Alipay and posts the outcome as a Constants.ALI_PAY_STATE event. */
public class AlipayHelper {

    /**
     * Passed to PayTask, and used to read the app label that becomes the order subject.
     */
    private final Activity activity;

    public AlipayHelper(Activity activity) {
        this.activity = activity;
    }

    public void pay() {
        // The order string is built on the calling thread, before the worker starts.
        final String orderInfo = buildOrderInfo();
        // PayTask blocks, so it must not run on the main thread
        new Thread(new Runnable() {
            @Override
            public void run() {
                Constants.ALI_PAY_STATE state;
                try {
                    Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                    // A null map gives toState(null), which falls through to ON_ERROR.
                    state = toState(result == null ? null : result.get("resultStatus"));
                } catch (Exception e) {
                    state = Constants.ALI_PAY_STATE.ON_ERROR;
                }
                // Posted from the worker thread, so subscribers that touch views need a
                // main-thread delivery mode.
                EventBus.getDefault().post(state);
            }
        }).start();
    }

    /** 9000 paid; 8000 (processing) and 6004 (unknown) are undecided; anything else is unpaid. */
    private static Constants.ALI_PAY_STATE toState(String resultStatus) {
        if ("9000".equals(resultStatus)) return Constants.ALI_PAY_STATE.ON_SUCCESS;
        if ("8000".equals(resultStatus) || "6004".equals(resultStatus)) return Constants.ALI_PAY_STATE.OTHER;
        return Constants.ALI_PAY_STATE.ON_ERROR;
    }

    private String buildOrderInfo() {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        // The trade number is the clock to the millisecond, 17 digits. It is read from a second
        // Date, so it can differ slightly from timestamp.
        String outTradeNo = new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date());
        String subject = AppUtils.getAppName(activity, activity.getPackageName());
        String biz = "{\"out_trade_no\":\"" + outTradeNo + "\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"subject\":\"" + subject + "\"}";
        // Only biz_content and timestamp are URL-encoded, and the keys appear in alphabetical
        // order.
        return "biz_content=" + Uri.encode(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&timestamp=" + Uri.encode(now) + "&version=1.0";
    }
}
