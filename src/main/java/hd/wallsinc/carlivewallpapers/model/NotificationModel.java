/*
 * Gson model of the notification list: the shared status and message of BaseResponse plus a "data"
 * array, with each entry read into Data by its JSON key.
 */
package hd.wallsinc.carlivewallpapers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalbevik.base.services.api.BaseResponse;

import java.util.List;

/**
 * Gson response whose "data" key holds the notification entries.
 */
public class NotificationModel extends BaseResponse {

    /**
     * Stays null when the response carries no data key, so callers check it before use.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data = null;

    public List<Data> getData() {
        return data;
    }

    public class Data {

        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("content")
        @Expose
        private String content;
        /**
         * The release date is kept as the raw string; nothing here parses it.
         */
        @SerializedName("release_date")
        @Expose
        private String releaseDate;
        @SerializedName("link_image")
        @Expose
        private String linkImage;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getReleaseDate() {
            return releaseDate;
        }

        public String getLinkImage() {
            return linkImage;
        }
    }
}
