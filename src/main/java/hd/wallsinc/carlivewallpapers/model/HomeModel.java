package hd.wallsinc.carlivewallpapers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalbevik.base.services.api.BaseResponse;

import java.util.List;

/**
 * Gson response whose "data" key holds the wallpapers of the home screen.
 */
public class HomeModel extends BaseResponse {

    @SerializedName("data")
    @Expose
    private List<Data> data = null;

    public List<Data> getData() {
        return data;
    }

    /**
     * One wallpaper: a thumbnail for the grid and the full-size image for the detail pager.
     */
    public class Data {

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("link_thumb")
        @Expose
        private String linkThumb;
        @SerializedName("link_big")
        @Expose
        private String linkBig;

        public String getLinkThumb() {
            return linkThumb;
        }

        public String getLinkBig() {
            // Full-size URL; HomeAdapter passes all of these to the detail pager.
            return linkBig;
        }
    }
}
