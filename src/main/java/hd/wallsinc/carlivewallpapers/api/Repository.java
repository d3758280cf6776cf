/*
 * Exposes one method per IRetrofitService endpoint. Each method asks RetrofitManager.getService()
 * for a new service, which builds its own OkHttpClient with 180-second timeouts and a Gson-backed
 * Retrofit instance. It then hands the unstarted Call and the caller's ApiCallBack to the
 * inherited callApiWithDataResponse. No method keeps state between calls.
 */
package hd.wallsinc.carlivewallpapers.api;

import com.jalbevik.base.component.BaseActivity;
import com.jalbevik.base.services.api.ApiCallBack;
import com.jalbevik.base.services.api.BaseRepository;

public class Repository extends BaseRepository {
    /**
     * The activity is passed straight to BaseRepository; the no-argument constructor below lets
     * callers without an activity build a repository.
     */
    public Repository(BaseActivity activity) {
        super(activity);
    }

    public Repository() {
        super();
    }

    public void getBoxWallpaper(ApiCallBack callBack) {
        callApiWithDataResponse(RetrofitManager.getService().getBoxWallpaper(), callBack);
    }

    /**
     * Sends the car/get-all request.
     */
    public void getImageAll(ApiCallBack callBack) {
        callApiWithDataResponse(RetrofitManager.getService().getImageAll(), callBack);
    }

    public void getAllNotification(ApiCallBack callBack) {
        callApiWithDataResponse(RetrofitManager.getService().getAllNotification(), callBack);
    }

    public void autoChangeWallpaper(ApiCallBack callBack) {
        callApiWithDataResponse(RetrofitManager.getService().autoChangeWallpaper(), callBack);
    }

    /**
     * The id is forwarded unchanged into the id query parameter.
     */
    public void getDetail(Integer id, ApiCallBack callBack) {
        callApiWithDataResponse(RetrofitManager.getService().getDetail(id), callBack);
    }

    public void getImageAllHome(ApiCallBack callBack) {
        callApiWithDataResponse(RetrofitManager.getService().getImageAllHome(), callBack);
    }

    /**
     * The tag is forwarded unchanged into the tag query parameter of car/get-category-detail.
     */
    public void getImageDetailLive(String tag, ApiCallBack callBack) {
        callApiWithDataResponse(RetrofitManager.getService().getImageDetailLive(tag), callBack);
    }
}
