/*
 * Builds and holds the Retrofit instance that the service calls go through, using an OkHttp client
 * that stamps each request with the stored access token. getInstance creates the helper on first
 * use and keeps the Context it was given. On every request the interceptor reads the token through
 * SPUtils under the key access_token, so a newly saved token applies to the next call without
 * rebuilding anything. getServer turns RetrofitService into a proxy whose replies Gson converts
 * and RxJava wraps as Observables.
 */
package com.veltatec.projects.tycb.service;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.veltatec.projects.tycb.utils.SPUtils;
import com.veltatec.projects.tycb.utils.TokenInterceptor;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {

    private static Map<String,String> mHeaders ;

    /**
     * This value is used with TimeUnit.MILLISECONDS below, so it means 10000 milliseconds.
     */
    private static Integer DEFAULT_TIMEOUT = 10000;

    private static volatile RetrofitHelper instance = null;

    private static Context mCntext;

    private String  token = "com.veltatec.projects.tycb";

    // 设置超时 、 拦截器

    OkHttpClient  httpClient   = new OkHttpClient()
            .newBuilder()
            .readTimeout(DEFAULT_TIMEOUT,TimeUnit.MILLISECONDS)
            .connectTimeout(DEFAULT_TIMEOUT,TimeUnit.MILLISECONDS)
            .addInterceptor(new Interceptor() { //拦截器
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // Read on each request rather than cached in the field; when the key is
                    // absent, the supplied default is sent as the header value.
                    token = SPUtils.get(mCntext,"access_token","").toString();
                    Request request = chain.request().newBuilder()
                                          .header("token", token)
                                          .header("token", token)
                                          .build();
                    return chain.proceed(request);
                }
            })
            .addInterceptor(new TokenInterceptor())
            .addNetworkInterceptor( new HttpLoggingInterceptor(new HttpLogger()).setLevel(HttpLoggingInterceptor.Level.BASIC))
            .build(); //日志

    private Retrofit mRetrofit = null;

    private RetrofitHelper(Context mContext) {
        this.mCntext = mContext;
        init();
    }

    public static RetrofitHelper getInstance(Context mContext){
        if (instance == null){
            instance = new RetrofitHelper(mContext);
        }
        return instance;
    }

    private void init(){
        resetApp();
    }

    private void resetApp(){
        mRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("tycb.base_url", "https://api.example/"))
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())

                .build();
    }

    /**
     * Each call creates a fresh service proxy over the same Retrofit and client, so callers such
     * as DataManager hold their own proxy but share connections and interceptors.
     */
    public RetrofitService getServer(){
        return mRetrofit.create(RetrofitService.class);
    }

}
