/*
 * Gson model of a mall's details response. Gson fills the fields from the JSON keys named in
 * @SerializedName, and callers read them through getters only, since the class has no setters.
 * Alongside flat strings for the name, links, address and contact details, it nests a Logo holding
 * one image path, a MallStandardHours object and a list of HolidayHours. Options, Field_, Options_
 * and Field__ describe a two-level tree of form fields, where each Field_ may carry an Options_
 * whose Field__ entries have no further children.
 */
package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbelia.dev.adapter.models.Hours.HolidayHours;
import com.zalbelia.dev.adapter.models.Hours.MallStandardHours;

import java.util.List;

public class GetMallInfoResponse {
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Gson leaves this null when the response has no "logo" key, so callers must check it before
     * calling getPath.
     */
    @SerializedName("logo")
    @Expose
    private Logo logo;
    @SerializedName("facebook_url")
    @Expose
    private String facebookUrl;
    @SerializedName("twitter_url")
    @Expose
    private String twitterUrl;
    @SerializedName("instagram_url")
    @Expose
    private String instagramUrl;
    @SerializedName("movies_url")
    @Expose
    private String moviesUrl;
    @SerializedName("mobile_signup_url")
    @Expose
    private String mobileSignupUrl;
    @SerializedName("email_signup_url")
    @Expose
    private String emailSignupUrl;
    @SerializedName("address_1")
    @Expose
    private String address1;
    @SerializedName("address_2")
    @Expose
    private String address2;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("zipcode")
    @Expose
    private String zipcode;
    @SerializedName("phone_number")
    @Expose
    private String phoneNumber;
    @SerializedName("email_address")
    @Expose
    private String emailAddress;
    @SerializedName("_mby")
    @Expose
    private String mby;
    @SerializedName("_by")
    @Expose
    private String by;

    @SerializedName("standard_hours")
    @Expose
    private MallStandardHours standardHours;

    /**
     * Stays null, not an empty list, when "holiday_hours" is absent or JSON null, so callers need
     * a null check before iterating.
     */
    @SerializedName("holiday_hours")
    @Expose
    private List<HolidayHours> holidayHours = null;

    /**
     * Non-static inner class mirroring the "logo" object; only its "path" key is mapped.
     */
    public class Logo {
        @SerializedName("path")
        @Expose
        private String path;

        public String getPath() {
            return path;
        }
    }

    public String getName() {
        return name;
    }

    public Logo getLogo() {
        return logo;
    }

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public String getTwitterUrl() {
        return twitterUrl;
    }

    public String getInstagramUrl() {
        return instagramUrl;
    }

    public String getMoviesUrl() {
        return moviesUrl;
    }

    public String getMobileSignupUrl() {
        return mobileSignupUrl;
    }

    public String getEmailSignupUrl() {
        return emailSignupUrl;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getMby() {
        return mby;
    }

    public String getBy() {
        return by;
    }

    public MallStandardHours getStandardHours() {
        return standardHours;
    }

    public List<HolidayHours> getHolidayHours() {
        return holidayHours;
    }

    /**
     * Top of the field tree. Each Field_ carries name, type and label strings, and its "options"
     * key may open one more level through Options_.
     */
    public class Options {
        @SerializedName("fields")
        @Expose
        private List<Field_> fields = null;

        public List<Field_> getFields() {
            return fields;
        }
    }


    public class Field_ {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("label")
        @Expose
        private String label;
        @SerializedName("options")
        @Expose
        private Options_ options;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getLabel() {
            return label;
        }

        public Options_ getOptions() {
            return options;
        }

    }

    /**
     * Second level of the tree. Its Field__ entries map no "options" key, so the nesting ends
     * here.
     */
    public class Options_ {

        @SerializedName("fields")
        @Expose
        private List<Field__> fields = null;

        public List<Field__> getFields() {
            return fields;
        }

    }

    public class Field__ {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("label")
        @Expose
        private String label;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getLabel() {
            return label;
        }
    }

}
