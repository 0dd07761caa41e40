// Stand-in for OkGo 2.x com.lzy.okgo.cookie.store.PersistentCookieStore: an okhttp3 CookieJar kept in SharedPreferences.
package com.lzy.okgo.cookie.store;

import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PersistentCookieStore implements CookieJar {
    private final SharedPreferences prefs = OkGo.getContext().getSharedPreferences("okgo_cookie", 0);

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        SharedPreferences.Editor e = prefs.edit();
        for (Cookie c : cookies) e.putString(url.host() + "|" + c.name(), c.toString());
        e.apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> out = new ArrayList<>();
        SharedPreferences.Editor e = prefs.edit();
        for (String key : prefs.getAll().keySet()) {
            Cookie c = Cookie.parse(url, prefs.getString(key, ""));
            if (c == null || c.expiresAt() < System.currentTimeMillis()) e.remove(key);
            else if (key.startsWith(url.host() + "|") && c.matches(url)) out.add(c);
        }
        e.apply();
        return out;
    }
}
