package hd.wallsinc.carlivewallpapers.api;

import android.content.Context;

import hd.wallsinc.carlivewallpapers.AppApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a new OkHttp client and Retrofit instance on every getService call; nothing is cached
 * between calls.
 */
public class RetrofitManager {

    /**
     * Public and not final, so a change to it affects only services created afterwards.
     */
    public static String BASE_URL = "http://api.example/api/";

    public static IRetrofitService getService() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect and read timeouts are both 180 seconds, so a stalled request can wait up to
        // three minutes in each phase.
        builder.connectTimeout(180, TimeUnit.SECONDS);
        builder.readTimeout(180, TimeUnit.SECONDS);

        AppApplication application = AppApplication.getInstance();
        // Before the application instance exists, the SSL setup step is skipped and the default
        // client is used.
        if (application != null) {
            setupSSLContext(builder, application);
        }
        /**
         * khai báo 1 REST adpter, khai báo đường link truy cập và dùng Gson phân tích cú pháp
         */
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build();
        return retrofit.create(IRetrofitService.class);
    }

    private static void setupSSLContext(OkHttpClient.Builder builder, Context context) {
        // No custom SSL configuration is applied; the client keeps its default settings.
    }
}
