/*
 * Shows one page-by-page list of the user's orders, optionally filtered by an order status.
 * newInstance stores the status in the arguments and onCreate reads it back. onViewCreated sets up
 * the list and pull-to-refresh and load-more, then requests the first page. loadOrders asks the
 * order service for pageIndex on an IO thread and handles the reply on the main thread. Page 1
 * replaces the adapter's data and later pages append to it, a short page marks the end, and a
 * failure steps pageIndex back. The shared CompositeDisposable ties each request to the view's
 * lifetime.
 */
package com.cy.ychat.android.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cy.ychat.android.R;
import com.cy.ychat.android.adapter.OrderListAdapter;
import com.cy.ychat.android.manager.DataManager;
import com.cy.ychat.android.network.ServiceManager;
import com.cy.ychat.android.pojo.OrderInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class OrderFragment extends BaseFragment {
    /**
     * Argument key under which newInstance stores the order status and onCreate reads it.
     */
    private static final String ORDER_TYPE = "order_type";
    Unbinder unbinder;
    /**
     * Created with the fragment rather than the view, so it and its data survive view recreation
     * and are set on each new RecyclerView.
     */
    private OrderListAdapter adapter = new OrderListAdapter();
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private CompositeDisposable disposables = new CompositeDisposable();
    private int orderType = -1; //订单状态，-1 时不按状态筛选
    /**
     * pageIndex is 1-based and always names the page last requested; pageSize doubles as the
     * threshold for detecting the last page.
     */
    private int pageIndex = 1, pageSize = 15;

    /**
     * The status goes through the arguments Bundle rather than a field, so the value is kept when
     * the system recreates the fragment.
     */
    public static OrderFragment newInstance(int orderType) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putInt(ORDER_TYPE, orderType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, or without this key, getInt's default keeps -1, meaning no status
        // filter.
        if (getArguments() != null)
            orderType = getArguments().getInt(ORDER_TYPE, -1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvOrder.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        rvOrder.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new ClassicsHeader(mActivity));
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        // Refresh goes back to page 1 so the reply replaces the list rather than appending.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageIndex = 1;
            loadOrders();
        });
        // The page number is advanced before the request; the failure handlers step it back so the
        // next load-more asks for the same page.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageIndex++;
            loadOrders();
        });

        loadOrders();
    }

    public void loadOrders() {
        // The user id is read on every call, so each request uses whoever is signed in at that
        // moment.
        final String userId = DataManager.getInstance().readShanLiLangUserId(mActivity);
        if (orderType == -1) {
            // With -1 the request overload without a status argument is used; the other branch
            // differs only in passing orderType.
            Disposable disposable = ServiceManager.getOrderService().getOrderList(userId, pageIndex, pageSize, 2)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    })
                    .subscribe(response -> {
                        // handleResult takes two callbacks; the second undoes the page step
                        // exactly as the error handler below does.
                        response.handleResult(() -> {
                            ArrayList<OrderInfo> list = response.getData().getOrderList();
                            // Page 1 replaces the data and clears any no-more-data state left by
                            // an earlier short page, so load-more works again after a refresh.
                            if (pageIndex == 1) {
                                adapter.setData(list);
                                refreshLayout.setNoMoreData(false);
                                refreshLayout.finishRefresh();
                            } else {
                                // Appends to the adapter's own list; for example, 15 orders on
                                // page 1 plus 7 on page 2 gives 22 rows.
                                ArrayList<OrderInfo> sourceList = adapter.getData();
                                sourceList.addAll(list);
                                adapter.setData(sourceList);
                                refreshLayout.finishLoadMore();
                            }
                            // A page shorter than pageSize, such as those 7 orders against 15,
                            // marks the end so the footer stops offering more; an exactly full
                            // last page is only found by the next, empty request.
                            if (list.size() < pageSize) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }, () -> {
                            // For example, a failed request for page 3 sets pageIndex back to 2,
                            // so the next load-more asks for page 3 again; a failed page 1 only
                            // ends the refresh.
                            if (pageIndex > 1) {
                                pageIndex--;
                                refreshLayout.finishLoadMore();
                            } else
                                refreshLayout.finishRefresh();
                        });
                    }, throwable -> {
                        throwable.printStackTrace();
                        if (pageIndex > 1) {
                            pageIndex--;
                            refreshLayout.finishLoadMore();
                        } else
                            refreshLayout.finishRefresh();
                    });
            // Kept so onDestroyView can cancel requests still in flight.
            disposables.add(disposable);
        } else {
            // The same request as above, with the order status added so the service returns only
            // orders in that state.
            Disposable disposable = ServiceManager.getOrderService().getOrderList(userId, pageIndex, pageSize, 2, orderType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    })
                    .subscribe(response -> {
                        response.handleResult(() -> {
                            ArrayList<OrderInfo> list = response.getData().getOrderList();
                            if (pageIndex == 1) {
                                adapter.setData(list);
                                refreshLayout.setNoMoreData(false);
                                refreshLayout.finishRefresh();
                            } else {
                                ArrayList<OrderInfo> sourceList = adapter.getData();
                                sourceList.addAll(list);
                                adapter.setData(sourceList);
                                refreshLayout.finishLoadMore();
                            }
                            if (list.size() < pageSize) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }, () -> {
                            if (pageIndex > 1) {
                                pageIndex--;
                                refreshLayout.finishLoadMore();
                            } else
                                refreshLayout.finishRefresh();
                        });
                    }, throwable -> {
                        throwable.printStackTrace();
                        if (pageIndex > 1) {
                            pageIndex--;
                            refreshLayout.finishLoadMore();
                        } else
                            refreshLayout.finishRefresh();
                    });
            // Tracked in the same container as the unfiltered branch, so onDestroyView cancels
            // either kind of request.
            disposables.add(disposable);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests write to the views: they are cancelled before the view fields are
        // cleared. A new view loads again in onViewCreated.
        disposables.clear();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() in onDestroyView leaves the container usable for a new view; dispose() here ends
        // it for good, and RxJava's CompositeDisposable disposes anything added after that at
        // once.
        if (disposables != null && !disposables.isDisposed())
            disposables.dispose();
    }
}
