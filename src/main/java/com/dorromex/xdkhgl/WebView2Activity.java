/*
 * Shows the page whose address comes in the intent's "url" extra, in an AgentWeb-built WebView
 * that fills the activity_main layout, with an error view that takes its place when a load fails.
 * A custom WebViewClient sends links with certain app schemes, or ending in .apk, to other apps
 * through intents, and loads every other link in place. loadError is set by onReceivedError and
 * cleared by onPageStarted, so onPageFinished brings the page back only after a load without
 * error. Back first steps through page history; with no history left, a second back press within
 * two seconds closes the activity.
 */
package com.dorromex.xdkhgl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.just.library.AgentWeb;

/**
 * <p>
 * 跳转到webview
 * </p>
 *
 */
public class WebView2Activity extends Activity {

    /**
     * Time of the last back press made with no history, in ms; starting at 0 makes the first such
     * press show the prompt, since any current time minus 0 exceeds 2000.
     */
    private long exitTime = 0;
    WebView mWebView;
    String url;
    AgentWeb web;
    LinearLayout mErrorView;
    boolean loadError =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view2);
         // The address to open comes from the launching intent's "url" extra.
         url = getIntent().getStringExtra("url");
        Log.e("2222222222222222",url);
        mErrorView = findViewById(R.id.ac_err);
        LinearLayout mLinearLayout = findViewById(R.id.activity_main);
        // MATCH_PARENT both ways makes the web view fill the parent layout.
        web = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(mLinearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()// 使用默认进度条
                .defaultProgressBarColor() // 使用默认进度条颜色
                .setReceivedTitleCallback(null)
                .createAgentWeb()
                .ready()//设置 WebSettings。
                .go(url);
        // Replaces the client AgentWeb set with MyWebViewClient, so the link routing and error
        // handling below govern this WebView's loads from here on.
        mWebView = web.getWebCreator().get();
        mWebView.setWebViewClient(new MyWebViewClient());

    }

    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // True tells the WebView the link was handled here; false, set only when starting an
            // app fails in the later intent branches, lets the WebView load the link itself.
            boolean ret = true;
            Log.e("11111111111111",url);
            // These schemes and .apk links are handed to whichever installed app accepts them
            // through ACTION_VIEW.
            if (url.startsWith("weixin:") || url.startsWith("alipays:") || url.startsWith("mqqapi:") || url.endsWith(".apk")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    // No app takes the link, so the page stays as it is.
                }
            } else if (url.startsWith("mqqopensdkapi:")) {
                // This intent carries only the link as data, with no action set.
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    ret = false;
                }
            } else if (url.startsWith("weixin://")) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    ret = false;
                }
            } else {
                // Every other link loads in this same WebView instead of opening a separate
                // browser.
                view.loadUrl(url);
            }
            return ret;
        }
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Hides the page and shows the error view in its place.
            view.setVisibility(View.GONE);
            mErrorView.setVisibility(View.VISIBLE);
            // Cleared when the next page starts, so only this load keeps the error view shown.
            loadError = true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            loadError = false;
        }


        //页面加载完成
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // After a failed load the error view stays visible and the page stays hidden until a
            // later load finishes without error.
            if (!loadError) {
                mErrorView.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through history while there is any; otherwise the WebView is destroyed before
        // the default back handling closes the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        }else {
            mWebView.destroy();
            super.onBackPressed();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {// 捕捉返回事件
        // Back with no history counts toward exit. Two presses within 2000 ms finish the
        // activity. Other keys keep their usual handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
        } else if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        } else {
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
        }
        // Consumes the back key.
        return true;
    }

}
