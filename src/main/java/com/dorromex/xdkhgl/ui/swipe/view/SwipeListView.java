package com.dorromex.xdkhgl.ui.swipe.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * ListView whose SwipeView rows follow horizontal drags; vertical drags scroll as usual. A touch
 * on another row closes the open one.
 */
public class SwipeListView extends ListView {
    /** The row open now, or null; SwipeView keeps it current. */
    public static SwipeView mSwipeView;
    private final int mTouchSlop;
    /** Row under the finger; null once the gesture turned out vertical. */
    private SwipeView mTouchView;
    private float mDownX, mDownY;
    private int mStartScroll;
    private boolean mDragging;

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return track(ev) || super.onTouchEvent(ev);
    }

    /** Follows the gesture; true while (or when ending) a horizontal drag of a row. */
    private boolean track(MotionEvent ev) {
        boolean wasDragging = mDragging;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                View v = getChildAt(pointToPosition((int) mDownX, (int) mDownY) - getFirstVisiblePosition());
                mTouchView = v instanceof SwipeView ? (SwipeView) v : null;
                if (mSwipeView != null && mSwipeView != mTouchView) {
                    mSwipeView.shrink();
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (!mDragging && mTouchView != null) {
                    if (Math.abs(dy) > mTouchSlop && Math.abs(dy) >= Math.abs(dx)) {
                        mTouchView = null;
                    } else if (Math.abs(dx) > mTouchSlop) {
                        mDragging = true;
                        mStartScroll = mTouchView.getScrollX();
                        // The list stops its own press/scroll handling for this gesture.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mDragging) {
                    mTouchView.slideTo(mStartScroll - (int) dx);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mTouchView.settle();
                }
                mDragging = false;
                break;
        }
        return wasDragging || mDragging;
    }
}
