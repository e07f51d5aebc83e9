/*
 * Gson model for one ad record. The outer fields map the JSON keys named in each @SerializedName,
 * while image, malldetails and each mall's logo are read into the nested Image, Malldetail and
 * Logo classes. Dates and timestamps are kept as the raw strings the JSON carries, and nothing is
 * parsed, checked or filtered here. The fields are public, so callers can change them directly.
 * Besides that, the only setters are setType on the record and setAddSeen on each Malldetail.
 */
package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BannerAdsResponse {

    /**
     * A missing or null id key leaves the int default 0, so an id of 0 cannot be told apart from
     * an absent one.
     */
    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("name")
    @Expose
    public String name;
    /**
     * created_at and updated_at stay as text; any comparison or date math has to parse them
     * elsewhere, since no format is enforced here.
     */
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("updated_at")
    @Expose
    public String updatedAt;
    @SerializedName("external_link")
    @Expose
    public String externalLink;
    @SerializedName("deep_link")
    @Expose
    public String deepLink;
    /**
     * start_date and end_date are plain strings as well; nothing in this class checks that the
     * start comes before the end or hides an ad outside that range.
     */
    @SerializedName("start_date")
    @Expose
    public String startDate;
    @SerializedName("end_date")
    @Expose
    public String endDate;
    /**
     * Declared as Object, so Gson chooses the Java type from the JSON value: an object becomes a
     * map, an array a list, a number a Double, text a String, and null stays null. Check the
     * runtime type before casting.
     */
    @SerializedName("malldetail")
    @Expose
    public Object malldetail;
    @SerializedName("type")
    @Expose
    public String type;
    /**
     * This is the typed list of malls, separate from the untyped malldetail key above. When
     * malldetails is missing, the list stays null rather than empty, so callers need a null check
     * before iterating.
     */
    @SerializedName("malldetails")
    @Expose
    public List<Malldetail> malldetails = null;
    /**
     * duration is an int with no unit fixed by this class; a missing key leaves 0.
     */
    @SerializedName("duration")
    @Expose
    public int duration;
    /**
     * The nested Image object, or null when the JSON has no image key.
     */
    @SerializedName("image")
    @Expose
    public Image image;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getExternalLink() {
        return externalLink;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Returns the untyped malldetail value described on its field, not an element of
     * getMalldetails.
     */
    public Object getMalldetail() {
        return malldetail;
    }

    public String getType() {
        return type;
    }

    /**
     * The only setter on the outer class. It overwrites whatever Gson read from type, so later
     * getType calls return the caller's value.
     */
    public void setType(String type) {
        this.type = type;
    }

    public int getDuration() {
        return duration;
    }

    public Image getImage() {
        return image;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing through the result
     * changes this response; null when the key was absent.
     */
    public List<Malldetail> getMalldetails() {
        return malldetails;
    }

    /**
     * Metadata of an uploaded logo file for a mall. It has the same fields and JSON keys as Image,
     * but the two are separate classes, so a change to the file shape has to be made in each.
     */
    public class Logo {

        @SerializedName("id")
        @Expose
        public int id;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("hash")
        @Expose
        public String hash;
        @SerializedName("sha256")
        @Expose
        public String sha256;
        @SerializedName("ext")
        @Expose
        public String ext;
        @SerializedName("mime")
        @Expose
        public String mime;
        /**
         * size is a String, so a numeric size in the JSON arrives as its text form; Gson's string
         * adapter accepts a JSON number for a String field.
         */
        @SerializedName("size")
        @Expose
        public String size;
        @SerializedName("url")
        @Expose
        public String url;
        @SerializedName("provider")
        @Expose
        public String provider;
        /**
         * Object-typed like malldetail: a JSON object becomes a map, and null stays null.
         */
        @SerializedName("public_id")
        @Expose
        public Object publicId;
        @SerializedName("created_at")
        @Expose
        public String createdAt;
        @SerializedName("updated_at")
        @Expose
        public String updatedAt;
        /**
         * provider_metadata can be any JSON value, so readers must check its runtime type before
         * use.
         */
        @SerializedName("provider_metadata")
        @Expose
        public Object providerMetadata;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHash() {
            return hash;
        }

        public String getSha256() {
            return sha256;
        }

        public String getExt() {
            return ext;
        }

        public String getMime() {
            return mime;
        }

        public String getSize() {
            return size;
        }

        public String getUrl() {
            return url;
        }

        public String getProvider() {
            return provider;
        }

        public Object getPublicId() {
            return publicId;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public Object getProviderMetadata() {
            return providerMetadata;
        }
    }

    /**
     * The file behind the ad's image key, laid out field for field like Logo.
     */
    public class Image {

        @SerializedName("id")
        @Expose
        public int id;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("hash")
        @Expose
        public String hash;
        @SerializedName("sha256")
        @Expose
        public String sha256;
        @SerializedName("ext")
        @Expose
        public String ext;
        @SerializedName("mime")
        @Expose
        public String mime;
        /**
         * Read as text even when the JSON holds a number, as in Logo.
         */
        @SerializedName("size")
        @Expose
        public String size;
        @SerializedName("url")
        @Expose
        public String url;
        @SerializedName("provider")
        @Expose
        public String provider;
        /**
         * Untyped like Logo.publicId; check the runtime type before casting.
         */
        @SerializedName("public_id")
        @Expose
        public Object publicId;
        @SerializedName("created_at")
        @Expose
        public String createdAt;
        @SerializedName("updated_at")
        @Expose
        public String updatedAt;
        @SerializedName("provider_metadata")
        @Expose
        public Object providerMetadata;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHash() {
            return hash;
        }

        public String getSha256() {
            return sha256;
        }

        public String getExt() {
            return ext;
        }

        public String getMime() {
            return mime;
        }

        public String getSize() {
            return size;
        }

        public String getUrl() {
            return url;
        }

        public String getProvider() {
            return provider;
        }

        public Object getPublicId() {
            return publicId;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public Object getProviderMetadata() {
            return providerMetadata;
        }
    }

    /**
     * One mall entry in malldetails. Its JSON keys mix capitalized names such as Name, Address,
     * Hour_section_1 and Mall_days_section_1 with snake_case ones. Because key matching is
     * case-sensitive, the annotation strings must keep the server's exact spelling, or the field
     * will silently stay null.
     */
    public class Malldetail {

        @SerializedName("id")
        @Expose
        public int id;
        @SerializedName("Name")
        @Expose
        public String name;
        @SerializedName("Address")
        @Expose
        public String address;
        @SerializedName("country_zip")
        @Expose
        public String countryZip;
        @SerializedName("Hour_section_1")
        @Expose
        public String hourSection1;
        /**
         * Unlike Hour_section_1, this key is typed Object, so its value may arrive as a String, a
         * map, a list, a Double or null.
         */
        @SerializedName("Hour_section_2")
        @Expose
        public Object hourSection2;
        @SerializedName("Mall_hours_section_1")
        @Expose
        public String mallHoursSection1;
        @SerializedName("Mall_hours_section_2")
        @Expose
        public String mallHoursSection2;
        @SerializedName("Mall_days_section_1")
        @Expose
        public String mallDaysSection1;
        @SerializedName("Mall_days_section_2")
        @Expose
        public String mallDaysSection2;
        @SerializedName("created_at")
        @Expose
        public String createdAt;
        @SerializedName("updated_at")
        @Expose
        public String updatedAt;
        /**
         * mallholidayhour, event and trend are ints; a missing key gives 0. Their meaning is not
         * interpreted anywhere in this class.
         */
        @SerializedName("mallholidayhour")
        @Expose
        public int mallholidayhour;
        @SerializedName("event")
        @Expose
        public int event;
        @SerializedName("trend")
        @Expose
        public int trend;
        @SerializedName("logo")
        @Expose
        public Logo logo;
        @SerializedName("description")
        @Expose
        public String description;
        /**
         * These _es variants are stored next to the base hours strings; nothing here chooses
         * between the two.
         */
        @SerializedName("Mall_hours_section_1_es")
        @Expose
        public String mallHoursSection1Es;
        @SerializedName("Mall_hours_section_2_es")
        @Expose
        public String mallHoursSection2Es;
        /**
         * The standard open and close times are separate strings per weekday, declared in no
         * weekday order. Each getter returns its own day's raw text, and nothing checks that a
         * close time follows the start time.
         */
        @SerializedName("standard_wednesday_close")
        @Expose
        public String standardWednesdayClose;
        @SerializedName("standard_saturday_close")
        @Expose
        public String standardSaturdayClose;
        @SerializedName("standard_friday_close")
        @Expose
        public String standardFridayClose;
        @SerializedName("standard_thursday_close")
        @Expose
        public String standardThursdayClose;
        @SerializedName("standard_tuesday_close")
        @Expose
        public String standardTuesdayClose;
        @SerializedName("standard_monday_close")
        @Expose
        public String standardMondayClose;
        @SerializedName("standard_sunday_close")
        @Expose
        public String standardSundayClose;
        @SerializedName("standard_wednesday_start")
        @Expose
        public String standardWednesdayStart;
        @SerializedName("standard_saturday_start")
        @Expose
        public String standardSaturdayStart;
        @SerializedName("standard_friday_start")
        @Expose
        public String standardFridayStart;
        @SerializedName("standard_thursday_start")
        @Expose
        public String standardThursdayStart;
        @SerializedName("standard_tuesday_start")
        @Expose
        public String standardTuesdayStart;
        @SerializedName("standard_monday_start")
        @Expose
        public String standardMondayStart;
        @SerializedName("standard_sunday_start")
        @Expose
        public String standardSundayStart;
        @SerializedName("phone_number")
        @Expose
        public String phoneNumber;
        @SerializedName("website_url")
        @Expose
        public String websiteUrl;
        /**
         * Holiday times come in open/close pairs per weekday and, like the standard hours, are
         * stored as unparsed strings.
         */
        @SerializedName("holiday_sunday_open")
        @Expose
        public String holidaySundayOpen;
        @SerializedName("holiday_sunday_close")
        @Expose
        public String holidaySundayClose;
        @SerializedName("holiday_monday_open")
        @Expose
        public String holidayMondayOpen;
        @SerializedName("holiday_monday_close")
        @Expose
        public String holidayMondayClose;
        @SerializedName("holiday_tuesday_open")
        @Expose
        public String holidayTuesdayOpen;
        @SerializedName("holiday_tuesday_close")
        @Expose
        public String holidayTuesdayClose;
        @SerializedName("holiday_wednesday_open")
        @Expose
        public String holidayWednesdayOpen;
        @SerializedName("holiday_wednesday_close")
        @Expose
        public String holidayWednesdayClose;
        @SerializedName("holiday_thursday_open")
        @Expose
        public String holidayThursdayOpen;
        @SerializedName("holiday_thursday_close")
        @Expose
        public String holidayThursdayClose;
        @SerializedName("holiday_friday_open")
        @Expose
        public String holidayFridayOpen;
        @SerializedName("holiday_friday_close")
        @Expose
        public String holidayFridayClose;
        @SerializedName("holiday_saturday_open")
        @Expose
        public String holidaySaturdayOpen;
        @SerializedName("holiday_saturday_close")
        @Expose
        public String holidaySaturdayClose;
        /**
         * max_occupancy is a String, while the group-size and booking-days limits below are ints
         * that default to 0 when absent.
         */
        @SerializedName("max_occupancy")
        @Expose
        public String maxOccupancy;
        @SerializedName("min_group_size")
        @Expose
        public int minGroupSize;
        @SerializedName("max_group_size")
        @Expose
        public int maxGroupSize;
        @SerializedName("advanced_booking_days")
        @Expose
        public int advancedBookingDays;
        @SerializedName("mallinfopage")
        @Expose
        public int mallinfopage;
        /**
         * The gap between banner ads as an int; a missing key leaves 0.
         */
        @SerializedName("seconds_between_banner_ads")
        @Expose
        public int secondsBetweenBannerAds;
        public boolean isAddSeen;


        public boolean isAddSeen() {
            return isAddSeen;
        }

        public int getSecondsBetweenBannerAds() {
            return secondsBetweenBannerAds;
        }

        /**
         * The only mutator on Malldetail; it records client-side state on this object, and the
         * change lasts only as long as the instance does.
         */
        public void setAddSeen(boolean addSeen) {
            isAddSeen = addSeen;
        }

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

        /**
         * Returns the Object-typed second hour section as parsed, so callers must check its type.
         */
        public Object getHourSection2() {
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

        public int getMallholidayhour() {
            return mallholidayhour;
        }

        public int getEvent() {
            return event;
        }

        public int getTrend() {
            return trend;
        }

        public String getMallHoursSection1Es() {
            return mallHoursSection1Es;
        }

        public String getMallHoursSection2Es() {
            return mallHoursSection2Es;
        }

        public String getMaxOccupancy() {
            return maxOccupancy;
        }

        public int getMinGroupSize() {
            return minGroupSize;
        }

        public int getMaxGroupSize() {
            return maxGroupSize;
        }

        public int getAdvancedBookingDays() {
            return advancedBookingDays;
        }

        public int getMallinfopage() {
            return mallinfopage;
        }

        /**
         * Returns the nested Logo, or null when the mall entry has no logo key.
         */
        public Logo getLogo() {
            return logo;
        }


    }
}
