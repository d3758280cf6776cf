/*
 * Base for repositories that run Retrofit calls asynchronously and turn each HTTP result into an
 * ApiResponse. There are two paths: one for bodies typed as BaseResponse, judged by their own
 * success flag, and one for raw JSON, judged by a numeric status field. Each path is offered with
 * a callback or as an RxJava Observable. Both end in exposeResponse, which holds delivery back
 * while an optional host activity is not running.
 */
package com.jalbevik.base.services.api;

import com.google.gson.JsonElement;
import com.jalbevik.base.component.BaseActivity;
import com.jalbevik.base.util.JsonUtility;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseRepository {

    /**
     * User-facing Vietnamese messages, used when the server reply cannot be turned into a result
     * or when the connection fails.
     */
    private final static String ERROR_DATA_MESSAGE = "Có lỗi trong quá trình xử lý dữ liệu";
    private final static String ERROR_NETWORK_MESSAGE = "Có lỗi trong quá trình kết nối đến server";

    /**
     * Null with the no-argument constructor; in that case results are delivered at once.
     */
    private BaseActivity mHostActivity;

    public BaseRepository() {
    }

    public BaseRepository(BaseActivity mHostActivity) {
        this.mHostActivity = mHostActivity;
    }

    protected <T extends BaseResponse> void callApiWithDataResponse(Call<T> call, ApiCallBack callBack) {
        callApiCoreGetData(call, callBack, null);
    }

    /**
     * Nothing is sent until subscription, and every subscription enqueues the same Call. A
     * Retrofit Call runs only once, so subscribe a single time. The Observable emits its one
     * result through onNext.
     */
    protected <T extends BaseResponse> Observable<ApiResponse> callApiWithDataResponse(Call<T> call) {
        return Observable.create(emitter -> {
            callApiCoreGetData(call, null, emitter);
        });
    }

    protected void callApiWithJsonResponse(Call<JsonElement> call, ApiCallBack callBack) {
        callApiCoreGetJsonData(call, callBack, null);
    }

    protected Observable<ApiResponse> callApiWithJsonResponse(Call<JsonElement> call) {
        return Observable.create(emitter -> {
            callApiCoreGetJsonData(call, null, emitter);
        });
    }

    /**
     * Success wraps the body itself. A body whose isSuccess is false becomes an error carrying its
     * message, or the data error text when that message is null. A null body, which Retrofit gives
     * for non-2xx replies, becomes the data error.
     */
    private <T extends BaseResponse> void callApiCoreGetData(Call<T> call,
                                                             ApiCallBack callBack,
                                                             ObservableEmitter<ApiResponse> emitter) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.body() != null) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse == null) {
                        exposeResponse(callBack, emitter, new ApiResponse<T>(ERROR_NETWORK_MESSAGE));
                        return;
                    }
                    if (baseResponse.isSuccess()) {
                        exposeResponse(callBack, emitter, new ApiResponse<T>((T) baseResponse));
                    } else {
                        String message = baseResponse.getMessage();
                        exposeResponse(callBack, emitter, new ApiResponse<T>(message == null ? ERROR_DATA_MESSAGE : message));
                    }
                } else {
                    exposeResponse(callBack, emitter, new ApiResponse<T>(ERROR_DATA_MESSAGE));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Uses the throwable's own message, which may be null; the JSON path uses a fixed
                // message instead.
                exposeResponse(callBack, emitter, new ApiResponse(t.getMessage()));
            }
        });
    }

    private void callApiCoreGetJsonData(Call<JsonElement> call,
                                        ApiCallBack callBack,
                                        ObservableEmitter<ApiResponse> emitter) {

        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                if (response.body() != null) {
                    JsonElement element = response.body();
                    if (element == null) {
                        exposeResponse(callBack, emitter, new ApiResponse(ERROR_NETWORK_MESSAGE));
                        return;
                    }
                    // Only a status field equal to 1 counts as success; a missing or non-numeric
                    // status yields null and takes the error branch.
                    Integer status = JsonUtility.getIntValueFromJsonElement(element, "status");
                    if (status != null && status == 1) {
                        exposeResponse(callBack, emitter, new ApiResponse<>(element));
                    } else {
                        // The message may be null when the body has no message field.
                        String message = JsonUtility.getStringValueFromJsonElement(element, "message");
                        exposeResponse(callBack, emitter, new ApiResponse(message));
                    }
                } else {
                    exposeResponse(callBack, emitter, new ApiResponse<>(ERROR_DATA_MESSAGE));
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Transport failures here always map to the network message, whatever the
                // throwable says.
                exposeResponse(callBack, emitter, new ApiResponse<>(ERROR_NETWORK_MESSAGE));
            }
        });
    }

    /**
     * With no host activity, or with a running one, delivery happens immediately on the thread
     * that runs the Retrofit callback. Otherwise a Timer polls the activity as described below.
     */
    private void exposeResponse(ApiCallBack callBack, ObservableEmitter<ApiResponse> emitter, ApiResponse apiResponse) {
        if (mHostActivity == null) {
            startExposeResponse(callBack, emitter, apiResponse);
        } else if (!mHostActivity.isRunning()) {
            // Wait until the host activity is running again before delivering
            Timer timer = new Timer();
            // Checks after 100 ms and then every 500 ms until the activity runs again, then
            // delivers on the main thread; a finishing activity never runs again, so it stops.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (mHostActivity.isFinishing()) {
                        timer.cancel();
                    } else if (mHostActivity.isRunning()) {
                        mHostActivity.runOnUiThread(() -> startExposeResponse(callBack, emitter, apiResponse));
                        timer.cancel();
                    }
                }
            }, 100, 500);
        } else {
            startExposeResponse(callBack, emitter, apiResponse);
        }
    }

    private void startExposeResponse(ApiCallBack callBack, ObservableEmitter<ApiResponse> emitter, ApiResponse apiResponse) {
        // Both targets are checked because each entry point passes only one of them and null for
        // the other.
        if (callBack != null) {
            callBack.onComplete(apiResponse);
        }
        if (emitter != null) {
            emitter.onNext(apiResponse);
        }
    }

    protected void refreshToken() {
    }
}
