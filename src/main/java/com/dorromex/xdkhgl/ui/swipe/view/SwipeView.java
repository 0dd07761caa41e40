package com.dorromex.xdkhgl.ui.swipe.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * List row that slides left to show actions. The content view's first child is made as wide as
 * the row; whatever follows it in the content lies right of the row and is revealed by sliding.
 * SwipeListView drives the drag; the open row is kept in SwipeListView.mSwipeView.
 */
public class SwipeView extends FrameLayout {
    private final Scroller mScroller;
    private View mContent;
    private OnSlideListener mListener;
    private int mStatus = OnSlideListener.SLIDE_STATUS_OFF;

    public SwipeView(Context context) {
        super(context);
        mScroller = new Scroller(context);
    }

    public void setContentItemView(View content) {
        removeAllViews();
        mContent = content;
        addView(content);
    }

    public void setOnSlideListener(OnSlideListener l) {
        mListener = l;
    }

    /** Slides the row back closed. */
    public void shrink() {
        smoothTo(0);
    }

    /** Follows a horizontal drag, x being the wanted scroll offset. */
    void slideTo(int x) {
        mScroller.abortAnimation();
        scrollTo(Math.max(0, Math.min(x, maxScroll())), 0);
        report(OnSlideListener.SLIDE_STATUS_START_SCROLL);
    }

    /** After a drag: opens fully when more than half the actions show, else closes. */
    void settle() {
        smoothTo(getScrollX() * 2 > maxScroll() ? maxScroll() : 0);
    }

    private int maxScroll() {
        return mContent == null ? 0 : Math.max(0, mContent.getMeasuredWidth() - getWidth());
    }

    private void smoothTo(int x) {
        report(x == 0 ? OnSlideListener.SLIDE_STATUS_OFF : OnSlideListener.SLIDE_STATUS_ON);
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0);
        invalidate();
    }

    /** Tells the listener about a status change and keeps SwipeListView.mSwipeView current. */
    private void report(int status) {
        if (status == mStatus) {
            return;
        }
        mStatus = status;
        if (status != OnSlideListener.SLIDE_STATUS_OFF) {
            SwipeListView.mSwipeView = this;
        } else if (SwipeListView.mSwipeView == this) {
            SwipeListView.mSwipeView = null;
        }
        if (mListener != null) {
            mListener.onSlide(this, status, status == OnSlideListener.SLIDE_STATUS_ON
                    ? OnSlideListener.SLIDE_STATUS_ALL_ON : OnSlideListener.SLIDE_STATUS_NOT_ALL_ON);
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mContent == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (mContent instanceof ViewGroup && ((ViewGroup) mContent).getChildCount() > 0) {
            ((ViewGroup) mContent).getChildAt(0).getLayoutParams().width = width;
        }
        mContent.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                getChildMeasureSpec(heightMeasureSpec, 0, LayoutParams.WRAP_CONTENT));
        setMeasuredDimension(width, mContent.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (mContent != null) {
            mContent.layout(0, 0, mContent.getMeasuredWidth(), mContent.getMeasuredHeight());
        }
    }
}
