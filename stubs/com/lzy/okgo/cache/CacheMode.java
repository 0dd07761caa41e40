// Stand-in for OkGo 2.x com.lzy.okgo.cache.CacheMode: only the mode the app picks.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
