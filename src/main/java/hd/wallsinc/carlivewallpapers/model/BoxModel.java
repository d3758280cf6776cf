/*
 * Holds a parsed JSON response whose "data" array lists entries, each with an id, icon, title,
 * content text, package string and its own "box_image" array of screen links. Gson fills the
 * fields by the keys given in @SerializedName, going from the outer list into each Data and then
 * into each BoxImage. Getters return the stored references and setters replace them, with no
 * copying or checks.
 */
package hd.wallsinc.carlivewallpapers.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalbevik.base.services.api.BaseResponse;

import java.util.List;

public class BoxModel extends BaseResponse {

    /**
     * Stays null when the response has no "data" key, so callers must check before iterating; an
     * empty JSON array gives an empty list instead.
     */
    @SerializedName("data")
    @Expose
    private List<Data> data = null;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Uses Integer rather than int, so a missing or null "id" or "id_box" reads back as null
     * instead of 0.
     */
    public class BoxImage {

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("link_screen")
        @Expose
        private String linkScreen;

        @SerializedName("id_box")
        @Expose
        private Integer idBox;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getLinkScreen() {
            return linkScreen;
        }

        public void setLinkScreen(String linkScreen) {
            this.linkScreen = linkScreen;
        }

        public Integer getIdBox() {
            return idBox;
        }

        public void setIdBox(Integer idBox) {
            this.idBox = idBox;
        }
    }

    public class Data {

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("icon_app")
        @Expose
        private String iconApp;
        @SerializedName("title_app")
        @Expose
        private String titleApp;
        @SerializedName("content_app")
        @Expose
        private String contentApp;
        @SerializedName("package_app")
        @Expose
        private String packageApp;
        /**
         * Follows the same rule as the outer list: an absent "box_image" leaves null, while []
         * gives an empty list.
         */
        @SerializedName("box_image")
        @Expose
        private List<BoxImage> boxImage = null;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getIconApp() {
            return iconApp;
        }

        public void setIconApp(String iconApp) {
            this.iconApp = iconApp;
        }

        public String getTitleApp() {
            return titleApp;
        }

        public void setTitleApp(String titleApp) {
            this.titleApp = titleApp;
        }

        public String getContentApp() {
            return contentApp;
        }

        public void setContentApp(String contentApp) {
            this.contentApp = contentApp;
        }

        public String getPackageApp() {
            return packageApp;
        }

        public void setPackageApp(String packageApp) {
            this.packageApp = packageApp;
        }

        public List<BoxImage> getBoxImage() {
            return boxImage;
        }

        public void setBoxImage(List<BoxImage> boxImage) {
            this.boxImage = boxImage;
        }

    }
}
