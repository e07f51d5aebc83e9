/*
 * Gson model of one offer from an offer list: its dates and times, English and Spanish names,
 * descriptions and terms, images, tenants, mall details and a barcode image. The outer class and
 * its nested Tenant, UPCImage and MallDetails implement Serializable, so the object and those
 * nested values can go through Java serialization. Most fields are read-only after parsing; only
 * type and endDate have setters. The type and localisedName fields carry no Gson annotations.
 * getLocalisedName reads the user's language code from SharedPreferenceManager on every call and
 * picks the English or Spanish name, using the other as a fallback.
 */
package com.zalbelia.dev.adapter.models.response;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbelia.dev.adapter.utils.Utility;
import com.zalbelia.dev.core.data.SharedPreferenceManager;

import java.io.Serializable;
import java.util.List;

public class GetOffersListResponse implements Serializable {

    /**
     * start_date, end_date, start_time, end_time and display_date are all kept as raw strings.
     * This class does no date parsing or format checking, so any conversion happens in callers.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_time")
    @Expose
    private String end_time;
    /**
     * Mapped from the capitalized key "Mall" and held as a raw string.
     */
    @SerializedName("Mall")
    @Expose
    private String mall;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("start_time")
    @Expose
    private String startTime;
    /**
     * English and Spanish terms arrive as separate URL and text fields. No localising getter
     * exists for them, so callers choose between the English and Spanish getters themselves.
     */
    @SerializedName("terms_url")
    @Expose
    private String termsUrlEnglish;
    @SerializedName("terms_url_es")
    @Expose
    private String termsUrlSpanish;
    @SerializedName("Name_es")
    @Expose
    private String nameEs;
    @SerializedName("terms_text_es")
    @Expose
    private String termsTextSpanish;
    @SerializedName("Description_es")
    @Expose
    private String descriptionEs;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Null, not empty, when the "image" key is missing or JSON null.
     */
    @SerializedName("image")
    @Expose
    private List<Image> image = null;
    /**
     * A primitive int, so a missing or null "redeem_minutes" reads as 0 rather than null. Callers
     * cannot tell an absent value from a real zero.
     */
    @SerializedName("redeem_minutes")
    @Expose
    private int redeemMinutes;
    @SerializedName("tenants")
    @Expose
    private List<Tenant> tenants;
    /**
     * A list under "malldetails". The separate "malldetail" key further down maps to a plain
     * string; the two keys differ only by the final "s".
     */
    @SerializedName("malldetails")
    @Expose
    private List<MallDetails> mallDetails;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    /**
     * Primitive boolean, so it is false when the key is absent; employees_only behaves the same
     * way.
     */
    @SerializedName("single_use")
    @Expose
    private boolean singleUse;
    /**
     * Kept as a string; isUniqueUserOffer turns it into a boolean.
     */
    @SerializedName("unique_user_offer")
    @Expose
    private String uniqueUserOffer;
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * A single int under "tenant", separate from the tenants list of full Tenant objects; 0 when
     * absent.
     */
    @SerializedName("tenant")
    @Expose
    private int tenant;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Has no Gson annotations, so with a Gson built by excludeFieldsWithoutExposeAnnotation it is
     * never filled from JSON. setType sets it after parsing.
     */
    private String type;
    @SerializedName("display_date")
    @Expose
    private String displayDate;
    @SerializedName("terms_text")
    @Expose
    private String termsTextEnglish;
    /**
     * Barcode image metadata; null when "upc_image" is absent.
     */
    @SerializedName("upc_image")
    @Expose
    private UPCImage upc_image;
    @SerializedName("redeem_code")
    @Expose
    private String redeem_code;
    @SerializedName("employees_only")
    @Expose
    private boolean employees_only;

    /**
     * Public and without a getter, so callers read it directly.
     */
    @SerializedName("malldetail")
    @Expose
    public String malldetail;

    /**
     * Cache written by getLocalisedName, with no Gson annotations. It holds the last name chosen
     * and stays null until that method first finds a usable name.
     */
    private String localisedName;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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

    /**
     * Overwrites the value parsed from "end_date". It is one of only two setters, the other being
     * setType.
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getTenant() {
        return tenant;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getMall() {
        return mall;
    }

    public String getNameEs() {
        return nameEs;
    }

    public String getDescriptionEs() {
        return descriptionEs;
    }

    public List<Image> getImage() {
        return image;
    }

    public List<Tenant> getTenants() {
        return tenants;
    }

    public String getDisplayDate() {
        return displayDate;
    }

    public List<MallDetails> getMallDetails() {
        return mallDetails;
    }

    /**
     * Returns the employees_only flag despite the singular getter name.
     */
    public boolean getEmployee_only() {
        return employees_only;
    }

    public String getTermsTextEnglish() {
        return termsTextEnglish;
    }

    public UPCImage getUpc_image() {
        return upc_image;
    }

    public String getRedeem_code() {
        return redeem_code;
    }

    public String getTermsUrlEnglish() {
        return termsUrlEnglish;
    }

    public String getTermsTextSpanish() {
        return termsTextSpanish;
    }

    public String getTermsUrlSpanish() {
        return termsUrlSpanish;
    }

    public boolean isSingleUse() {
        return singleUse;
    }

    public int getRedeemMinutes() {
        return redeemMinutes;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEnd_time() {
        return end_time;
    }

    /**
     * True only for the string "true" in any letter case, so "TRUE" gives true. Null, empty, "1"
     * or "yes" give false, and "True " with a trailing space also gives false because
     * equalsIgnoreCase does no trimming. TextUtils.isEmpty handles null before equalsIgnoreCase is
     * called.
     */
    public boolean isUniqueUserOffer() {
        return !TextUtils.isEmpty(uniqueUserOffer) && uniqueUserOffer.equalsIgnoreCase("true");
    }

    public String getLocalisedName(Context context) {
        // The stored code is read fresh on each call, with "" passed as the default.
        String language = SharedPreferenceManager.getInstance().getString(context, "user_language_code", "");
        // equals is case-sensitive, so only the exact code "EN" prefers the English name. "en", ""
        // or any other code takes the Spanish-first branch; for example, language "FR" with name
        // "Offer" and nameEs "Oferta" gives "Oferta".
        if (language.equals("EN")) {
            // Each branch tries the preferred name first and falls back to the other. With
            // language "EN", name "Offer" gives "Offer"; if Utility.isValueNull rejects name and
            // nameEs is "Oferta", the result is "Oferta".
            if (!Utility.isValueNull(getName())) {
                localisedName = getName();
            } else if (!Utility.isValueNull(getNameEs())) {
                localisedName = getNameEs();
            }
        } else {
            if (!Utility.isValueNull(getNameEs())) {
                localisedName = getNameEs();
            } else if (!Utility.isValueNull(getName())) {
                localisedName = getName();
            }
        }
        // When neither name passes the Utility.isValueNull check, nothing is assigned. The call
        // then returns the value from an earlier call, or null if none was ever set.
        return localisedName;
    }

    /**
     * Tenant entry from an offer's "tenants" list. Every field is a raw string except id,
     * mallDetails and defaultMallHours, plus storefront, which is a list of Image.
     */
    public class Tenant implements Serializable {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("Name_es")
        @Expose
        private String nameEs;
        @SerializedName("Description_es")
        @Expose
        private String descriptionEs;
        @SerializedName("Mall")
        @Expose
        private String mall;
        @SerializedName("unit_number")
        @Expose
        private String unitNumber;
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("twitter")
        @Expose
        private String twitter;
        @SerializedName("instagram")
        @Expose
        private String instagram;
        @SerializedName("facebook")
        @Expose
        private String facebook;
        @SerializedName("phone_number")
        @Expose
        private String phoneNumber;
        @SerializedName("website_url")
        @Expose
        private String websiteUrl;
        @SerializedName("keywords")
        @Expose
        private String keywords;
        @SerializedName("created_at")
        @Expose
        private String createdAt;
        @SerializedName("updated_at")
        @Expose
        private String updatedAt;
        @SerializedName("storefront")
        @Expose
        private List<Image> storefront = null;
        /**
         * Here "malldetails" is a single int, whereas the outer offer maps the same key to a list
         * of MallDetails. The declared type must match the JSON object being parsed.
         */
        @SerializedName("malldetails")
        @Expose
        private int mallDetails;
        /**
         * Parsed flag next to the three store_hours_* strings. No method here combines them, so
         * any choice between these values happens in callers.
         */
        @SerializedName("default_mall_hours")
        @Expose
        private boolean defaultMallHours;
        @SerializedName("store_hours_mon_fri")
        @Expose
        private String storeHoursMonFri;
        @SerializedName("store_hours_saturday")
        @Expose
        private String storeHoursSaturday;
        @SerializedName("store_hours_sunday")
        @Expose
        private String storeHoursSunday;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getUnitNumber() {
            return unitNumber;
        }

        public String getType() {
            return type;
        }

        public String getTwitter() {
            return twitter;
        }

        public String getInstagram() {
            return instagram;
        }

        public String getFacebook() {
            return facebook;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getWebsiteUrl() {
            return websiteUrl;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public int getMallDetails() {
            return mallDetails;
        }

        public String getStoreHoursMonFri() {
            return storeHoursMonFri;
        }

        public String getStoreHoursSaturday() {
            return storeHoursSaturday;
        }

        public String getStoreHoursSunday() {
            return storeHoursSunday;
        }

        public boolean isDefaultMallHours() {
            return defaultMallHours;
        }

        public List<Image> getStorefront() {
            return storefront;
        }

        public String getMall() {
            return mall;
        }

        public String getNameEs() {
            return nameEs;
        }

        public String getDescriptionEs() {
            return descriptionEs;
        }
    }

    /**
     * File metadata for the UPC image: name, hash, sha256, extension, MIME type, size as a string,
     * URL and provider.
     */
    public class UPCImage implements Serializable {

        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("hash")
        @Expose
        private String hash;
        @SerializedName("sha256")
        @Expose
        private String sha256;
        @SerializedName("ext")
        @Expose
        private String ext;
        @SerializedName("mime")
        @Expose
        private String mime;
        @SerializedName("size")
        @Expose
        private String size;
        @SerializedName("url")
        @Expose
        private String url;
        @SerializedName("provider")
        @Expose
        private String provider;
        /**
         * Declared Object so any JSON shape is accepted. Gson fills such a field with a map, list,
         * string, number or boolean, so callers must check the runtime type before casting;
         * provider_metadata works the same way.
         */
        @SerializedName("public_id")
        @Expose
        private Object public_id;
        @SerializedName("created_at")
        @Expose
        private String created_at;
        @SerializedName("updated_at")
        @Expose
        private String updated_at;
        @SerializedName("provider_metadata")
        @Expose
        private Object provider_metadata;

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

        public Object getPublic_id() {
            return public_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public Object getProvider_metadata() {
            return provider_metadata;
        }
    }

    /**
     * Mall record nested in an offer. Each weekday has standard start and close strings plus
     * holiday open and close strings, alongside address, logo and free-text hour and day sections.
     * Keys such as "Name", "Address", "Hour_section_1", "Mall_hours_section_1" and
     * "Mall_days_section_1" start with capitals.
     */
    public class MallDetails implements Serializable {

        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("Name")
        @Expose
        private String name;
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
         * Standard hours use the key suffixes "_start" and "_close", while holiday hours use
         * "_open" and "_close". Follow the matching pattern when adding a day or a field.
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
         * Typed as Image, unlike the outer GetMallInfoResponse, whose Logo holds only a path.
         */
        @SerializedName("logo")
        @Expose
        private Image logo;
        @SerializedName("Address")
        @Expose
        private String address;
        @SerializedName("country_zip")
        @Expose
        private String countryZip;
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
         * Primitive int under "mallholidayhour"; 0 when absent.
         */
        @SerializedName("mallholidayhour")
        @Expose
        private int mallHolidayHour;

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
