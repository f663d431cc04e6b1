/*
 * Tests the My Orders list reached from the Me tab, using the stub server's orders for signed-in
 * user "1". Fields rv and footer hold the current list and footer view. find() rebinds them
 * whenever a fragment view is replaced. pull() fakes a vertical drag on the refresh layout, and
 * loadMore() pulls up and waits for a given item count. Between pulls, tests change the order
 * data, the user's mall id or the server URL to check paging, retry, refresh, status tabs and a
 * view destroyed mid-request.
 */
package com.cy.ychat.android.fragment;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cy.ychat.android.AppTest;
import com.cy.ychat.android.R;
import com.cy.ychat.android.activity.MainActivity;
import com.cy.ychat.android.activity.MyOrderActivity;
import com.cy.ychat.android.common.Consts;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import stubserver.StubServer;

public class OrderFragmentTest extends AppTest {
    private RecyclerView rv;
    private TextView footer;

    private MyOrderActivity open() {
        signIn("1");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.flyt_order);
        MyOrderActivity a = follow(main, MyOrderActivity.class);
        find(a.findViewById(R.id.refreshLayout), 15);
        return a;
    }

    private void find(View refresh, int n) {
        rv = refresh.findViewById(R.id.rv_order);
        // The footer is taken as the refresh layout's third child, so this depends on that child
        // order.
        footer = (TextView) ((ViewGroup) refresh).getChildAt(2);
        waitFor(() -> count() == n);
    }

    private int count() {
        return rv.getAdapter().getItemCount();
    }

    private String id(int pos) {
        // Scrolling first and running idle() gives the position a view holder; without it,
        // findViewHolderForAdapterPosition can return null for an off-screen row.
        rv.scrollToPosition(pos);
        idle();
        return text(pos, R.id.tv_order_id);
    }

    private String text(int pos, int id) {
        return ((TextView) rv.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }

    private void pull(int dy) {
        // The drag starts at the list's top for a pull down and at its end for a pull up, so the
        // list cannot scroll further in that direction.
        rv.scrollToPosition(dy > 0 ? 0 : count() - 1);
        idle();
        View refresh = (View) rv.getParent();
        long t = SystemClock.uptimeMillis();
        int[] acts = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            // The y values step by dy/3 with integer division. With dy = -300 they are 200, 100, 0
            // and -100, 20 ms apart, a 300 px upward drag ending in UP.
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, acts[i], 100, 200 + dy * i / 3, 0));
        }
    }

    private void loadMore(int n) {
        pull(-300);
        assertEquals("正在加载...", footer.getText().toString());
        waitFor(() -> count() == n && footer.getText().toString().equals("没有更多数据了"));
    }

    // My orders from the Me tab shows the first page of the mall user's orders.
    @Test
    public void firstPageFromMeTab() {
        open();
        assertEquals("订单号：O001", id(0));
        assertEquals("无线耳机", text(0, R.id.tv_goods_name));
        assertEquals("¥ 199.00", text(0, R.id.tv_price));
        assertEquals("订单号：O015", id(14));
    }

    // A list view destroyed with an answer in flight drops it; its new view loads again.
    @Test
    public void destroyedViewDropsAnswer() {
        MyOrderActivity a = open();
        OrderFragment f = (OrderFragment) a.getSupportFragmentManager().findFragmentById(R.id.flyt_content);
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        // The request starts and the view is detached before its answer is handled. Errors RxJava
        // cannot deliver go to the errors list, so an empty list means the late answer was dropped
        // without throwing.
        f.loadOrders();
        a.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        settle();
        RxJavaPlugins.reset();
        assertEquals(new ArrayList<>(), errors);
        server.state.orders.get(0).goodsName = "新耳机";
        a.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        find(f.getView(), 15);
        waitFor(() -> "新耳机".equals(text(0, R.id.tv_goods_name)));
    }

    // Load more appends the next page, a short page ends it, a failed one is retried.
    @Test
    public void loadMoreAppendsEndsAndRetries() {
        open();
        String url = Consts.SERVER_URL;
        // Neither the answer for mall id "x" nor the failing URL adds rows. The later load still
        // yields O016 to O020, which shows those attempts did not advance the page.
        server.state.users.get("1").mallUserId = "x";
        loadMore(15);
        server.state.users.get("1").mallUserId = "sll-1001";
        Consts.SERVER_URL = "http://127.0.0.1:1/";
        loadMore(15);
        Consts.SERVER_URL = url;
        loadMore(20);
        assertEquals("订单号：O016", id(15));
        assertEquals("订单号：O020", id(19));
        assertEquals(View.VISIBLE, footer.getVisibility());
        // After the short five-item page, another pull leaves the end text in place, and count()
        // stays 20 once settled.
        pull(-300);
        assertEquals("没有更多数据了", footer.getText().toString());
        settle();
        assertEquals(20, count());
    }

    // Refresh reloads page 1 with the server's current data and re-enables load more.
    @Test
    public void refreshReloadsFirstPage() {
        open();
        loadMore(20);
        server.state.orders.get(0).goodsName = "新耳机";
        pull(300);
        waitFor(() -> count() == 15);
        // The hidden footer after the refresh, and the working loadMore(20) after it, show that
        // the end-of-data state was cleared.
        assertEquals(View.GONE, footer.getVisibility());
        rv.scrollToPosition(0);
        idle();
        assertEquals("新耳机", text(0, R.id.tv_goods_name));
        loadMore(20);
    }

    // The status tabs swap in OrderFragment.newInstance(status), paged as well.
    @Test
    public void statusTabs() {
        MyOrderActivity a = open();
        // Five seeded orders match the third tab, O002 through O018 at positions 0 to 4. With P1
        // to P12 added that makes 17, so page one ends at P10 (5 + 10 = 15) and load more adds P11
        // and P12.
        for (int i = 1; i <= 12; i++) {
            StubServer.Order o = new StubServer.Order();
            o.orderId = "P" + i;
            o.mallUserId = "sll-1001";
            o.goodsName = "雨伞";
            o.orderStatus = 2;
            server.state.orders.add(o);
        }
        click(((ViewGroup) a.findViewById(R.id.llyt_tabs)).getChildAt(2));
        find(a.getSupportFragmentManager().findFragmentById(R.id.flyt_content).getView(), 15);
        assertEquals("订单号：O002", id(0));
        assertEquals("订单号：O018", id(4));
        assertEquals("订单号：P10", id(14));
        loadMore(17);
        assertEquals("订单号：P12", id(16));
    }
}
