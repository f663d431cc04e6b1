/*
 * Builds Retrofit services for the mall endpoints on the app server, returning RxJava Observables
 * of ResultBase-wrapped data parsed with Gson. Both getters go through retrofit(), which caches
 * one Retrofit and rebuilds it whenever Consts.SERVER_URL changes, so each new service follows the
 * current server. With RxJava2CallAdapterFactory.create() a request runs on the subscribing
 * thread, so the caller picks the scheduler.
 */
package com.cy.ychat.android.network;

import com.cy.ychat.android.common.Consts;
import com.cy.ychat.android.pojo.ResultBase;
import com.cy.ychat.android.pojo.ResultOrderList;
import com.cy.ychat.android.pojo.ResultShanLiLanUserId;

import io.reactivex.Observable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit services of the mall (ShanLiLang) on the app's server.
 */
public class ServiceManager {
    /**
     * Shared cache guarded by the synchronized retrofit(); null until the first service is asked
     * for.
     */
    private static Retrofit sRetrofit;

    public interface GoodsService {
        /** The mall user id of an app user. */
        @GET("mall/user/getUserId")
        Observable<ResultBase<ResultShanLiLanUserId>> getUserIdForShanLiLang(@Query("userId") String userId,
                @Query("phone") String phone, @Query("type") String type, @Query("pwd") String pwd);
    }

    public interface OrderService {
        /**
         * This overload sends no orderStatus query; the one below adds it. Every int argument
         * always goes into the query.
         */
        @GET("mall/order/list")
        Observable<ResultBase<ResultOrderList>> getOrderList(@Query("userId") String userId,
                @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("type") int type);

        @GET("mall/order/list")
        Observable<ResultBase<ResultOrderList>> getOrderList(@Query("userId") String userId,
                @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("type") int type,
                @Query("orderStatus") int orderStatus);
    }

    public static GoodsService getGoodsService() {
        // Each call makes a new service proxy, so one that is held keeps the base URL it was made
        // with.
        return retrofit().create(GoodsService.class);
    }

    public static OrderService getOrderService() {
        return retrofit().create(OrderService.class);
    }

    /** Built again when Consts.SERVER_URL has changed since the last call. */
    private static synchronized Retrofit retrofit() {
        // A plain string compare: the cache is reused only while SERVER_URL reads exactly as the
        // stored base URL prints, and Retrofit needs that URL to end with a slash.
        if (sRetrofit == null || !sRetrofit.baseUrl().toString().equals(Consts.SERVER_URL)) {
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(Consts.SERVER_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return sRetrofit;
    }
}
