/*
 * Gson model of one trend entry from a trends-list response: each annotated field is filled from
 * the JSON key named in its @SerializedName, and is then read back only through getters. Text
 * comes in two sets, plain keys and their _es counterparts, and getLocalisedName picks between
 * name and nameEs using the language code stored in SharedPreferenceManager. Attached data arrives
 * as nested lists: media holds Image records and mallDetails holds MallDetails records, each with
 * its own optional Image logo. The object and its nested types are Serializable, so the whole tree
 * can be passed through Java serialization once parsed.
 */
package com.zalbelia.dev.adapter.models.response;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbelia.dev.adapter.utils.Utility;
import com.zalbelia.dev.core.data.SharedPreferenceManager;

import java.io.Serializable;
import java.util.List;

public class GetTrendsListResponse implements Serializable {


    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * A primitive int, so a response without an id key leaves it at 0 rather than null.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("short_description")
    @Expose
    private String shortDescription;
    /**
     * Gson matches keys case-sensitively, so these capitalised keys ("Trend_detail_1", not
     * "trend_detail_1") must match the server exactly or the fields stay null.
     */
    @SerializedName("Trend_detail_1")
    @Expose
    private String trendDetail1;
    @SerializedName("Trend_detail_2")
    @Expose
    private String trendDetail2;
    @SerializedName("Trend_detail_3")
    @Expose
    private String trendDetail3;
    @SerializedName("Trend_detail_4")
    @Expose
    private String trendDetail4;



    /**
     * The _es fields mirror name, description and short_description; only nameEs is used by
     * getLocalisedName, and the other _es values are left for callers to choose.
     */
    @SerializedName("Name_es")
    @Expose
    private String nameEs;
    @SerializedName("Description_es")
    @Expose
    private String descriptionEs;
    @SerializedName("Short_description_es")
    @Expose
    private String shortDescriptionEs;




    /**
     * A single string from the "Mall" key, kept separate from the structured mallDetails list and
     * the malldetail string below.
     */
    @SerializedName("Mall")
    @Expose
    private String mall;
    @SerializedName("Trend_detail_1_es")
    @Expose
    private String trendDetail1Es;
    @SerializedName("Trend_detail_2_es")
    @Expose
    private String trendDetail2Es;
    @SerializedName("Trend_detail_3_es")
    @Expose
    private String trendDetail3Es;
    @SerializedName("Trend_detail_4_es")
    @Expose
    private String trendDetail4Es;





    /**
     * Stays null when the response has no "media" key, so callers of getMedia must check for null
     * before iterating.
     */
    @SerializedName("media")
    @Expose
    private List<Image> media = null;

    /**
     * Filled from the "malldetails" key with one MallDetails object per element, and null when
     * that key is missing.
     */
    @SerializedName("malldetails")
    @Expose
    private List<MallDetails> mallDetails = null;
    /**
     * A different key from "malldetails" above: this one is a single string, public and without a
     * getter, so it is read directly as a field.
     */
    @SerializedName("malldetail")
    @Expose
    public String malldetail;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getTrendDetail1() {
        return trendDetail1;
    }

    public String getTrendDetail2() {
        return trendDetail2;
    }

    public String getTrendDetail3() {
        return trendDetail3;
    }

    public String getTrendDetail4() {
        return trendDetail4;
    }


    public String getNameEs() {
        return nameEs;
    }

    public String getDescriptionEs() {
        return descriptionEs;
    }

    public String getShortDescriptionEs() {
        return shortDescriptionEs;
    }

    public String getMall() {
        return mall;
    }

    public String getTrendDetail1Es() {
        return trendDetail1Es;
    }

    public String getTrendDetail2Es() {
        return trendDetail2Es;
    }

    public String getTrendDetail3Es() {
        return trendDetail3Es;
    }

    public String getTrendDetail4Es() {
        return trendDetail4Es;
    }

    public List<Image> getMedia() {
        return media;
    }

    public List<MallDetails> getMallDetails() {
        return mallDetails;
    }




    /**
     * Holds the last chosen name between calls and starts as "", which is what getLocalisedName
     * returns if neither name nor nameEs has ever passed the null check.
     */
    private String localisedName = "";

    /**
     * Picks the display name by stored language: for "EN" it tries name, then nameEs; for any
     * other code it tries nameEs, then name. Example: the stored code is "ES", nameEs fails
     * Utility.isValueNull and name is "Summer Sale", so the else branch falls through to name and
     * returns "Summer Sale".
     */
    public String getLocalisedName(Context context) {
        // Falls back to "" when no language has been saved, and "" is not "EN", so that case takes
        // the nameEs-first branch.
        String userLangCode = SharedPreferenceManager.getInstance().getString(context, "user_language_code", "");
        // String.equals is case-sensitive, so a stored "en" does not match here and gets
        // nameEs-first ordering too.
        if (userLangCode.equals("EN")) {
            if (!Utility.isValueNull(getName())) {
                localisedName = getName();
            } else if (!Utility.isValueNull(getNameEs())) {
                localisedName = getNameEs();
            }
        } else {
            // Reached for every code other than exactly "EN", not only for a Spanish one.
            if (!Utility.isValueNull(getNameEs())) {
                localisedName = getNameEs();
            } else if (!Utility.isValueNull(getName())) {
                localisedName = getName();
            }
        }
        // When both candidates fail the check, neither branch assigns, so the result is the value
        // left from an earlier call (or the initial ""), not a fresh empty string.
        return localisedName;
    }



    /**
     * Mall record nested in each trend: contact details, weekly opening times, holiday opening
     * times and a logo, all stored as the server sends them, with no parsing or validation here.
     */
    public class MallDetails implements Serializable
    {

        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("phone_number")
        @Expose
        private String phoneNumber;
        @SerializedName("website_url")
        @Expose
        private String websiteUrl;
        /**
         * Weekday opening times use the _start suffix, while the matching closing times below use
         * _close; each is a raw string, so callers format or parse it themselves.
         */
        @SerializedName("standard_monday_start")
        @Expose
        private String standardMondayStart;
        @SerializedName("standard_tuesday_start")
        @Expose
        private String standardTuesdayStart;
        @SerializedName("standard_wednesday_start")
        @Expose
        private String standardWednesdayStart;
        @SerializedName("standard_thursday_start")
        @Expose
        private String standardThursdayStart;
        @SerializedName("standard_friday_start")
        @Expose
        private String standardFridayStart;
        @SerializedName("standard_saturday_start")
        @Expose
        private String standardSaturdayStart;
        @SerializedName("standard_sunday_start")
        @Expose
        private String standardSundayStart;
        /**
         * Sunday's close comes before Monday's in the field order, but Gson maps by key name, so
         * the order of declarations has no effect on parsing.
         */
        @SerializedName("standard_sunday_close")
        @Expose
        private String standardSundayClose;
        @SerializedName("standard_monday_close")
        @Expose
        private String standardMondayClose;
        @SerializedName("standard_tuesday_close")
        @Expose
        private String standardTuesdayClose;
        @SerializedName("standard_wednesday_close")
        @Expose
        private String standardWednesdayClose;
        @SerializedName("standard_thursday_close")
        @Expose
        private String standardThursdayClose;
        @SerializedName("standard_friday_close")
        @Expose
        private String standardFridayClose;
        @SerializedName("standard_saturday_close")
        @Expose
        private String standardSaturdayClose;
        @SerializedName("created_at")
        @Expose
        private String createdAt;
        @SerializedName("updated_at")
        @Expose
        private String updatedAt;
        /**
         * Holiday times name their pairs _open and _close, unlike the standard _start and _close,
         * so code that builds key names from a day and suffix must use the right suffix set.
         */
        @SerializedName("holiday_sunday_open")
        @Expose
        private String holidaySundayOpen;
        @SerializedName("holiday_sunday_close")
        @Expose
        private String holidaySundayClose;
        @SerializedName("holiday_monday_open")
        @Expose
        private String holidayMondayOpen;
        @SerializedName("holiday_monday_close")
        @Expose
        private String holidayMondayClose;
        @SerializedName("holiday_tuesday_open")
        @Expose
        private String holidayTuesdayOpen;
        @SerializedName("holiday_tuesday_close")
        @Expose
        private String holidayTuesdayClose;
        @SerializedName("holiday_wednesday_open")
        @Expose
        private String holidayWednesdayOpen;
        @SerializedName("holiday_wednesday_close")
        @Expose
        private String holidayWednesdayClose;
        @SerializedName("holiday_thursday_open")
        @Expose
        private String holidayThursdayOpen;
        @SerializedName("holiday_thursday_close")
        @Expose
        private String holidayThursdayClose;
        @SerializedName("holiday_friday_open")
        @Expose
        private String holidayFridayOpen;
        @SerializedName("holiday_friday_close")
        @Expose
        private String holidayFridayClose;
        @SerializedName("holiday_saturday_open")
        @Expose
        private String holidaySaturdayOpen;
        @SerializedName("holiday_saturday_close")
        @Expose
        private String holidaySaturdayClose;
        /**
         * Capitalised keys "Name" and "Address" must match exactly, because Gson's key lookup is
         * case-sensitive.
         */
        @SerializedName("Name")
        @Expose
        private String name;
        @SerializedName("Address")
        @Expose
        private String address;
        @SerializedName("country_zip")
        @Expose
        private String countryZip;
        /**
         * Free-form hour and day section strings stored alongside the per-day times; nothing here
         * relates them to the individual day fields.
         */
        @SerializedName("Hour_section_1")
        @Expose
        private String hourSection1;
        @SerializedName("Hour_section_2")
        @Expose
        private String hourSection2;
        @SerializedName("Mall_hours_section_1")
        @Expose
        private String mallHoursSection1;
        @SerializedName("Mall_hours_section_2")
        @Expose
        private String mallHoursSection2;
        @SerializedName("Mall_days_section_1")
        @Expose
        private String mallDaysSection1;
        @SerializedName("Mall_days_section_2")
        @Expose
        private String mallDaysSection2;
        /**
         * A primitive int, so it reads 0 both when the key is missing and when the server sends 0.
         */
        @SerializedName("mallholidayhour")
        @Expose
        private int mallHolidayHour;
        /**
         * Parsed with the same Image model used for trend media, and null when the mall has no
         * "logo" key.
         */
        @SerializedName("logo")
        @Expose
        private Image logo;

        public int getId() {
            return id;
        }

        public String getDescription() {
            return description;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getWebsiteUrl() {
            return websiteUrl;
        }

        public String getStandardMondayStart() {
            return standardMondayStart;
        }

        public String getStandardTuesdayStart() {
            return standardTuesdayStart;
        }

        public String getStandardWednesdayStart() {
            return standardWednesdayStart;
        }

        public String getStandardThursdayStart() {
            return standardThursdayStart;
        }

        public String getStandardFridayStart() {
            return standardFridayStart;
        }

        public String getStandardSaturdayStart() {
            return standardSaturdayStart;
        }

        public String getStandardSundayStart() {
            return standardSundayStart;
        }

        public String getStandardSundayClose() {
            return standardSundayClose;
        }

        public String getStandardMondayClose() {
            return standardMondayClose;
        }

        public String getStandardTuesdayClose() {
            return standardTuesdayClose;
        }

        public String getStandardWednesdayClose() {
            return standardWednesdayClose;
        }

        public String getStandardThursdayClose() {
            return standardThursdayClose;
        }

        public String getStandardFridayClose() {
            return standardFridayClose;
        }

        public String getStandardSaturdayClose() {
            return standardSaturdayClose;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getHolidaySundayOpen() {
            return holidaySundayOpen;
        }

        public String getHolidaySundayClose() {
            return holidaySundayClose;
        }

        public String getHolidayMondayOpen() {
            return holidayMondayOpen;
        }

        public String getHolidayMondayClose() {
            return holidayMondayClose;
        }

        public String getHolidayTuesdayOpen() {
            return holidayTuesdayOpen;
        }

        public String getHolidayTuesdayClose() {
            return holidayTuesdayClose;
        }

        public String getHolidayWednesdayOpen() {
            return holidayWednesdayOpen;
        }

        public String getHolidayWednesdayClose() {
            return holidayWednesdayClose;
        }

        public String getHolidayThursdayOpen() {
            return holidayThursdayOpen;
        }

        public String getHolidayThursdayClose() {
            return holidayThursdayClose;
        }

        public String getHolidayFridayOpen() {
            return holidayFridayOpen;
        }

        public String getHolidayFridayClose() {
            return holidayFridayClose;
        }

        public String getHolidaySaturdayOpen() {
            return holidaySaturdayOpen;
        }

        public String getHolidaySaturdayClose() {
            return holidaySaturdayClose;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getCountryZip() {
            return countryZip;
        }

        public String getHourSection1() {
            return hourSection1;
        }

        public String getHourSection2() {
            return hourSection2;
        }

        public String getMallHoursSection1() {
            return mallHoursSection1;
        }

        public String getMallHoursSection2() {
            return mallHoursSection2;
        }

        public String getMallDaysSection1() {
            return mallDaysSection1;
        }

        public String getMallDaysSection2() {
            return mallDaysSection2;
        }

        public int getMallHolidayHour() {
            return mallHolidayHour;
        }

        public Image getLogo() {
            return logo;
        }
    }
}
