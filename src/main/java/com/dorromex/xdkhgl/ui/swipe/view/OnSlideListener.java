package com.dorromex.xdkhgl.ui.swipe.view;

import android.view.View;

public interface OnSlideListener {

    int SLIDE_STATUS_OFF = 0; //处于关闭状态
    int SLIDE_STATUS_START_SCROLL = 1; //正在滑动
    int SLIDE_STATUS_ON = 2; //处于完全打开状态
    int SLIDE_STATUS_ALL_ON = 3 ; //完全展开
    int SLIDE_STATUS_NOT_ALL_ON = 4;//完全收缩


    /**
     * The adapter reads status as OFF, START_SCROLL or ON, and otherStatus only for ALL_ON.
     */
    void onSlide(View view, int status, int otherStatus);
}
