/*
 * Builds the Retrofit client for DataService and runs its calls off the main thread. getInstence
 * lazily creates one shared manager. getDataService builds a new OkHttp client and Retrofit on
 * every call, reading the stored token at that moment, so a client built before a token is stored
 * carries no token header. toSubscribe then runs a returned Observable on the io scheduler,
 * delivers results on the Android main thread and retries once on connection failure.
 */
package com.zz.clouddoctor.httpconfig;

import android.content.Context;

import com.zz.clouddoctor.utils.LogUtils;
import com.zz.clouddoctor.utils.SharedPreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 初始化Retrofit
 */

public class RetrofitServiceManager {
    /**
     * Connect timeout in seconds; writes and reads use the longer DEFAULT_READ_TIME_OUT of 10
     * seconds.
     */
    private static final int DEFAULT_TIME_OUT = 5;//超时时间 5s
    private static final int DEFAULT_READ_TIME_OUT = 10;
    private Retrofit mRetrofit;
    private DataService mDailyApi;
    private static RetrofitServiceManager sApiManager;

    /**
     * 单例获取
     */
    public static RetrofitServiceManager getInstence() {
        // The outer check skips locking once the manager exists, and the inner check stops two
        // threads that both saw null from each creating a manager.
        if (sApiManager == null) {
            synchronized (RetrofitServiceManager.class) {
                if (sApiManager == null) {
                    sApiManager = new RetrofitServiceManager();
                }
            }
        }
        return sApiManager;
    }

    public DataService getDataService(Context context) {
        //============= 创建okhttp模式 =========================================================================
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIME_OUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_READ_TIME_OUT, TimeUnit.SECONDS);

        // A missing token gives null, which selects the header set without a token below.
        String token = SharedPreferencesUtils.getString(context, "token", null);
        SharedPreferencesUtils.getString(context, "LANGUAGE", "en");//国际化
        // Logs only whether a token exists and masks its value.
        LogUtils.i("token" + (token != null ? "***" : null));
        // 添加公共请求头
        if (token != null) {
            builder.addInterceptor(new HttpCommonInterceptor.Builder()
                    .addHeaderParams("Content-Type", "application/json")
                    .addHeaderParams("token", token)
                    .build());
        } else {
            builder.addInterceptor(new HttpCommonInterceptor.Builder()//设置公共参数
                    .addHeaderParams("Content-Type", "application/json")
                    .build());
        }
        // 添加拦截器日志    Level.BASIC只打印请求行与响应码，请求头（token）与请求体（密码）不进日志
        builder.addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC));   //设置日志输出;
        // 创建retrofit
        mRetrofit = new Retrofit.Builder()
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())  //使用的是RxJava
                .addConverterFactory(GsonConverterFactory.create())         //解析方法
                .baseUrl(Constants.IP)                                      //主机地址
                .build();
        //============= 创建接口==========================================================================
        return mRetrofit.create(DataService.class);
    }

    /**
     * 用于统一调用rx处理的封装方法
     *
     * @param observable
     * @param observer   回调的处理类
     * @param <T>
     */
    public <T> void toSubscribe(Observable<T> observable, DisposableObserver<T> observer) {
        // Retrofit Observables send the request on subscription, so retry(1) resubscribes and
        // sends it again at most once, and only when the error is a ConnectException; any other
        // error, or a second connection failure, goes to the observer's onError.
        observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())//耗时操作放到io线程
                .observeOn(AndroidSchedulers.mainThread())   //执行在安卓ui线程
                .retry(1, e -> e instanceof ConnectException)//只在连不上时重试，已发出的请求（兑换、注册）不重发
                .subscribe(observer);      //回调的处理类
    }

}
