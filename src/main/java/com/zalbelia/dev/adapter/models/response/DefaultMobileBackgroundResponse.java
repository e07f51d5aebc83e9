/*
 * Gson model for a background entry: id, start and end dates as raw strings, a nested
 * BackgroundImage holding only the image url, and a nested MallDetails holding only the mall id.
 * Other keys inside those nested JSON objects are dropped, because the nested classes declare no
 * field for them.
 */
package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DefaultMobileBackgroundResponse {


    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("background_image")
    @Expose
    private BackgroundImage backgroundImage;
    /**
     * Here malldetails is read as a single object, unlike BannerAdsResponse, where the same key is
     * a list. A JSON array under this key would fail to parse into this class.
     */
    @SerializedName("malldetails")
    @Expose
    private MallDetails mallDetails;

    public int getId() {
        return id;
    }

    public MallDetails getMallDetails() {
        return mallDetails;
    }

    public BackgroundImage getBackgroundImage() {
        return backgroundImage;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public class BackgroundImage {

        @SerializedName("url")
        @Expose
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public class MallDetails {

        @SerializedName("id")
        @Expose
        private int id;

        public int getId() {
            return id;
        }
    }
}
