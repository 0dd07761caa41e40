/*
 * Two callbacks each implementing view must provide: network error and empty result.
 */
package com.dorromex.xdkhgl.base;

public interface BaseView {
    void onNetError();
    void onEmpty();

}
