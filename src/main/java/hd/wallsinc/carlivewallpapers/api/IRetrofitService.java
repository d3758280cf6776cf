/*
 * Declares the GET endpoints that Retrofit turns into Call objects, with each path resolved
 * against RetrofitManager's base URL and each JSON body parsed by Gson into the named model. Calls
 * made through Repository are handed to the base repository.
 */
package hd.wallsinc.carlivewallpapers.api;

import hd.wallsinc.carlivewallpapers.model.AutoChangeModel;
import hd.wallsinc.carlivewallpapers.model.BoxModel;
import hd.wallsinc.carlivewallpapers.model.DetailModel;
import hd.wallsinc.carlivewallpapers.model.HomeModel;
import hd.wallsinc.carlivewallpapers.model.NotificationModel;
import hd.wallsinc.carlivewallpapers.model.StaticModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Describe Method(HTTP/HTTPS): GET, POST, PUT,...
 */

public interface IRetrofitService {
    @GET("wallpaper/get-all-box")
    Call<BoxModel> getBoxWallpaper();

    @GET("car/get-all")
    Call<StaticModel> getImageAll();

    @GET("notification/get-all")
    Call<NotificationModel> getAllNotification();

    @GET("car/auto-change-wallpaper")
    Call<AutoChangeModel> autoChangeWallpaper();

    /**
     * Sends the id as a query parameter, so id 7 gives car/get-detail?id=7; Retrofit omits a null
     * query value.
     */
    @GET("car/get-detail")
    Call<DetailModel> getDetail(@Query("id") Integer id);

    @GET("home/get-all")
    Call<HomeModel> getImageAllHome();

    /**
     * Uses the same response model as getImageAll, so one parsing path serves both lists.
     */
    @GET("car/get-category-detail")
    Call<StaticModel> getImageDetailLive(@Query("tag") String tag);

}
