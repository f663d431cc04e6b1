// Stand-in for SmartRefreshLayout (not served by any registry): wraps one content view; a
// vertical pull past a threshold refreshes (down, at the top) or loads more (up, at the
// bottom). The header / footer are shown above / below the content only while refreshing,
// loading, or (footer) when there is no more data.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private final int threshold;
    private final int touchSlop;
    private View header;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float downX;
    private float downY;
    private int dragDirection; // 0: no drag, 1: pulling down, -1: pulling up

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = (int) (64 * context.getResources().getDisplayMetrics().density + 0.5f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader refreshHeader) {
        header = replace(header, (View) refreshHeader);
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter refreshFooter) {
        footer = replace(footer, (View) refreshFooter);
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        updateViews();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        updateViews();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        updateViews();
        return this;
    }

    private View replace(View old, View view) {
        if (old != null) removeView(old);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        view.setVisibility(GONE);
        updateViews();
        return view;
    }

    private void updateViews() {
        if (header != null) {
            if (header instanceof TextView) ((TextView) header).setText("正在刷新...");
            header.setVisibility(refreshing ? VISIBLE : GONE);
        }
        if (footer != null) {
            // A TextView footer gets fixed texts here. Whenever no load is running it reads the
            // end-of-data text, even after a plain finishLoadMore. The library's own footers set
            // their text themselves.
            if (footer instanceof TextView) ((TextView) footer).setText(loading ? "正在加载..." : "没有更多数据了");
            footer.setVisibility(loading || noMoreData ? VISIBLE : GONE);
        }
    }

    /** The first child that is neither the header nor the footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) return child;
        }
        return null;
    }

    private boolean contentCanScroll(int direction) {
        View content = content();
        return content != null && content.canScrollVertically(direction);
    }

    // ---- touch: a vertical drag is tracked from DOWN; intercepted once past the touch slop ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Also reached when no child consumed DOWN; returning true keeps the gesture coming here.
        track(ev);
        return true;
    }

    private void track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dragDirection != 0 || refreshing || loading
                        || Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(ev.getX() - downX)) {
                    break;
                }
                if (dy > 0 && !contentCanScroll(-1)) {
                    dragDirection = 1;
                } else if (dy < 0 && !contentCanScroll(1) && !noMoreData) {
                    dragDirection = -1;
                }
                break;
            case MotionEvent.ACTION_UP:
                // The content never follows the finger in this stub. Only the distance from DOWN
                // to UP, measured against a fixed 64 dp, decides the outcome, whereas the library
                // drags the header and content with the touch.
                float pulled = (ev.getY() - downY) * dragDirection;
                int direction = dragDirection;
                dragDirection = 0;
                if (pulled >= threshold && direction == 1) {
                    startRefresh();
                } else if (pulled >= threshold && direction == -1) {
                    startLoadMore();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                dragDirection = 0;
                break;
            default:
                break;
        }
    }

    private void startRefresh() {
        if (refreshing || loading) return;
        refreshing = true;
        updateViews();
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    /**
     * Loading here starts only from a released pull-up. The library by default also loads by
     * itself when the content is scrolled to its end.
     */
    private void startLoadMore() {
        if (refreshing || loading || noMoreData) return;
        loading = true;
        updateViews();
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    // ---- measure / layout: header (if shown), content filling the rest, footer (if shown) ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int extra = 0;
        for (View v : new View[]{header, footer}) {
            if (v != null && v.getVisibility() != GONE) {
                v.measure(exactWidth, unspecified);
                extra += v.getMeasuredHeight();
            }
        }
        View content = content();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            if (content != null) content.measure(exactWidth, unspecified);
            height = extra + (content == null ? 0 : content.getMeasuredHeight());
        } else if (content != null) {
            content.measure(exactWidth, MeasureSpec.makeMeasureSpec(Math.max(0, height - extra), MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int y = 0;
        if (header != null && header.getVisibility() != GONE) {
            header.layout(0, 0, width, header.getMeasuredHeight());
            y = header.getMeasuredHeight();
        }
        View content = content();
        if (content != null) {
            content.layout(0, y, width, y + content.getMeasuredHeight());
            y += content.getMeasuredHeight();
        }
        if (footer != null && footer.getVisibility() != GONE) {
            footer.layout(0, y, width, y + footer.getMeasuredHeight());
        }
    }
}
