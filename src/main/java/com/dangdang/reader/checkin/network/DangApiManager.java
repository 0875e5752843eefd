package com.dangdang.reader.checkin.network;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.dangdang.reader.DDApplication;
import com.dangdang.reader.utils.AccountManager;
import com.dangdang.reader.utils.DangdangConfig;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The app API over Retrofit + RxJava: calls run on the io scheduler and carry the login token.
 */
public final class DangApiManager {
    /** A success status gives a RequestResult holding the typed data, any other an ApiException. */
    public static final Func1<ApiResponse<?>, Observable<RequestResult>> resultMapper =
            new Func1<ApiResponse<?>, Observable<RequestResult>>() {
                @Override
                public Observable<RequestResult> call(ApiResponse<?> response) {
                    if (response.status == null || response.status.code != 0) {
                        return Observable.error(response.status == null ? new ApiException(-1, "no status")
                                : new ApiException(response.status.code, response.status.message));
                    }
                    RequestResult result = new RequestResult();
                    result.data = response.data;
                    return Observable.just(result);
                }
            };

    private static String serviceHost;
    private static DangApiService service;

    /** The service for the current app host (built again when the host setting changes). */
    public static synchronized DangApiService getService() {
        String host = DangdangConfig.getAppHost();
        if (service == null || !host.equals(serviceHost)) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new TokenInterceptor()).build();
            service = new Retrofit.Builder()
                    .baseUrl(host + "/")
                    .client(client)
                    .addConverterFactory(new Retrofit2ConverterFactory())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .build()
                    .create(DangApiService.class);
            serviceHost = host;
        }
        return service;
    }

    /** The server's message for an ApiException, else the error's own text. */
    public static String getErrorString(Throwable e) {
        return e.getMessage() != null ? e.getMessage() : e.getClass().getSimpleName();
    }

    /** A non-success status of an API answer. */
    public static class ApiException extends RuntimeException {
        public final int code;

        public ApiException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Adds token=<login token> to every call while logged in. */
    static final class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            AccountManager account = new AccountManager(DDApplication.getApplication());
            if (!account.isLogin()) {
                return chain.proceed(chain.request());
            }
            HttpUrl url = chain.request().url().newBuilder().addQueryParameter("token", account.getToken()).build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        }
    }
}
