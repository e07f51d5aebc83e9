/*
 * Gson data model for one mall info page record: the outer class holds several titled sections,
 * each with base texts and an _es variant under its own JSON key, plus a nested Malldetail that in
 * turn nests a Logo. Gson fills each field by matching its @SerializedName key exactly, case
 * included, and leaves a field null when its key is missing or null, so any getter here can return
 * null. All three classes implement Serializable and expose public fields whose getters return
 * them unchanged, so reading through a field or a getter gives the same value.
 */
package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Fields come in base and _es pairs bound to separate JSON keys; nothing here falls back from one
 * to the other, so a missing _es key yields null even when the base text is present.
 */
public class MallInfoServicesResponse implements Serializable {
    /**
     * Title, subtitle and body of a section are independent strings; Gson does not require them to
     * arrive together, so any of the three can be null on its own.
     */
    @SerializedName("shuttle_bus_title")
    @Expose
    public String shuttleBusTitle;

    @SerializedName("shuttle_bus_title_es")
    @Expose
    public String shuttleBusTitleEs;

    @SerializedName("shuttle_bus_subtitle")
    @Expose
    public String shuttleBusSubtitle;

    @SerializedName("shuttle_bus_subtitle_es")
    @Expose
    public String shuttleBusSubtitleEs;

    @SerializedName("shuttle_bus_body")
    @Expose
    public String shuttleBusBody;

    @SerializedName("shuttle_bus_body_es")
    @Expose
    public String shuttleBusBodyEs;

    /**
     * Boxed Integer so an absent id stays null instead of becoming 0; a non-numeric JSON string at
     * this key makes Gson throw JsonSyntaxException, which fails parsing of the whole response.
     */
    @SerializedName("id")
    @Expose
    public Integer id;

    @SerializedName("disability_services_title")
    @Expose
    public String disabilityServicesTitle;

    @SerializedName("disability_services_title_es")
    @Expose
    public String disabilityServicesTitleEs;

    @SerializedName("disability_services_body")
    @Expose
    public String disabilityServicesBody;

    @SerializedName("disability_services_body_es")
    @Expose
    public String disabilityServicesBodyEs;

    /**
     * The page bottom text has no title or subtitle, only the base and _es text.
     */
    @SerializedName("page_bottom_text")
    @Expose
    public String pageBottomText;

    @SerializedName("page_bottom_text_es")
    @Expose
    public String pageBottomTextEs;

    @SerializedName("uber_title")
    @Expose
    public String uberTitle;

    @SerializedName("uber_title_es")
    @Expose
    public String uberTitleEs;

    @SerializedName("uber_subtitle")
    @Expose
    public String uberSubtitle;

    @SerializedName("uber_subtitle_es")
    @Expose
    public String uberSubtitleEs;

    @SerializedName("uber_body")
    @Expose
    public String uberBody;

    @SerializedName("uber_body_es")
    @Expose
    public String uberBodyEs;

    /**
     * Timestamps stay as the raw JSON text; no date parsing happens here, so any comparison or
     * sorting by time is left to the caller.
     */
    @SerializedName("created_at")
    @Expose
    public String createdAt;

    @SerializedName("updated_at")
    @Expose
    public String updatedAt;

    @SerializedName("security_title")
    @Expose
    public String securityTitle;

    @SerializedName("security_title_es")
    @Expose
    public String securityTitleEs;

    @SerializedName("security_subtitle")
    @Expose
    public String securitySubtitle;

    @SerializedName("security_subtitle_es")
    @Expose
    public String securitySubtitleEs;

    @SerializedName("security_body")
    @Expose
    public String securityBody;

    @SerializedName("security_body_es")
    @Expose
    public String securityBodyEs;

    /**
     * The key is lowercase malldetail; Gson builds a Malldetail from a JSON object here, leaves
     * null for an absent or null key, and throws JsonSyntaxException if a bare number arrives
     * instead of an object.
     */
    @SerializedName("malldetail")
    @Expose
    public Malldetail malldetail;

    /**
     * Getters only return the public fields; there are no setters, so any change goes straight to
     * the field.
     */
    public Integer getId() {
        return id;
    }

    public String getPageBottomText() {
        return pageBottomText;
    }

    public String getPageBottomTextEs() {
        return pageBottomTextEs;
    }

    public String getDisabilityServicesTitle() {
        return disabilityServicesTitle;
    }

    public String getDisabilityServicesTitleEs() {
        return disabilityServicesTitleEs;
    }

    public String getDisabilityServicesBody() {
        return disabilityServicesBody;
    }

    public String getDisabilityServicesBodyEs() {
        return disabilityServicesBodyEs;
    }

    public String getUberTitle() {
        return uberTitle;
    }

    public String getUberTitleEs() {
        return uberTitleEs;
    }

    public String getUberSubtitle() {
        return uberSubtitle;
    }

    public String getUberSubtitleEs() {
        return uberSubtitleEs;
    }

    public String getUberBody() {
        return uberBody;
    }

    public String getUberBodyEs() {
        return uberBodyEs;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getSecurityTitle() {
        return securityTitle;
    }

    public String getSecurityTitleEs() {
        return securityTitleEs;
    }

    public String getSecuritySubtitle() {
        return securitySubtitle;
    }

    public String getSecuritySubtitleEs() {
        return securitySubtitleEs;
    }

    public String getSecurityBody() {
        return securityBody;
    }

    public String getSecurityBodyEs() {
        return securityBodyEs;
    }

    public String getShuttleBusTitle() {
        return shuttleBusTitle;
    }

    public String getShuttleBusTitleEs() {
        return shuttleBusTitleEs;
    }

    public String getShuttleBusSubtitle() {
        return shuttleBusSubtitle;
    }

    public String getShuttleBusSubtitleEs() {
        return shuttleBusSubtitleEs;
    }

    public String getShuttleBusBody() {
        return shuttleBusBody;
    }

    public String getShuttleBusBodyEs() {
        return shuttleBusBodyEs;
    }

    public Malldetail getMalldetail() {
        return malldetail;
    }

    /**
     * Media file descriptor reached through Malldetail.logo; the id and the text fields are typed,
     * while the remaining fields are plain Object.
     */
    public static class Logo implements Serializable {

        @SerializedName("id")
        @Expose
        public Integer id;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("hash")
        @Expose
        public String hash;
        /**
         * hash and sha256 are kept exactly as received; nothing in this class computes them or
         * checks them against the file at url.
         */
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
         * size is a String, so a JSON number such as 12.5 is read by Gson as the text "12.5";
         * callers needing a number must parse it themselves.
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
         * Fields typed Object accept any JSON value: Gson by default stores a string as String, a
         * number as Double, an array as a List and an object as a Map, so check the runtime type
         * before casting.
         */
        @SerializedName("public_id")
        @Expose
        public Object publicId;
        /**
         * Logo has its own created_at and updated_at, kept as raw strings and separate from the
         * timestamps of the outer classes.
         */
        @SerializedName("created_at")
        @Expose
        public String createdAt;
        @SerializedName("updated_at")
        @Expose
        public String updatedAt;
        @SerializedName("provider_metadata")
        @Expose
        public Object providerMetadata;
        /**
         * Unlike most keys here, alternativeText and previewUrl are camelCase in the JSON;
         * changing these key strings to snake_case would silently leave the fields null.
         */
        @SerializedName("alternativeText")
        @Expose
        public Object alternativeText;
        @SerializedName("caption")
        @Expose
        public Object caption;
        @SerializedName("width")
        @Expose
        public Object width;
        @SerializedName("height")
        @Expose
        public Object height;
        @SerializedName("formats")
        @Expose
        public Object formats;
        @SerializedName("previewUrl")
        @Expose
        public Object previewUrl;

        public Integer getId() {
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

        public Object getAlternativeText() {
            return alternativeText;
        }

        public Object getCaption() {
            return caption;
        }

        public Object getWidth() {
            return width;
        }

        public Object getHeight() {
            return height;
        }

        public Object getFormats() {
            return formats;
        }

        public Object getPreviewUrl() {
            return previewUrl;
        }

    }

    /**
     * Holds the mall's contact text, standard and holiday hours per weekday, booking limits and a
     * Logo; its id is a separate field from the enclosing page's id.
     */
    public static class Malldetail implements Serializable {

        @SerializedName("id")
        @Expose
        public Integer id;

        @SerializedName("description")
        @Expose
        public String description;


        @SerializedName("phone_number")
        @Expose
        public String phoneNumber;

        @SerializedName("website_url")
        @Expose
        public String websiteUrl;

        /**
         * Standard hours use _start keys, while holiday hours use _open; copying one group's key
         * pattern onto the other would bind nothing.
         */
        @SerializedName("standard_monday_start")
        @Expose
        public String standardMondayStart;

        @SerializedName("standard_tuesday_start")
        @Expose
        public String standardTuesdayStart;

        @SerializedName("standard_wednesday_start")
        @Expose
        public String standardWednesdayStart;

        @SerializedName("standard_thursday_start")
        @Expose
        public String standardThursdayStart;

        @SerializedName("standard_friday_start")
        @Expose
        public String standardFridayStart;

        @SerializedName("standard_saturday_start")
        @Expose
        public String standardSaturdayStart;

        @SerializedName("standard_sunday_start")
        @Expose
        public String standardSundayStart;

        /**
         * Sunday close is declared before the other closes, but Gson matches by key, not by
         * declaration order, so field order has no effect on parsing.
         */
        @SerializedName("standard_sunday_close")
        @Expose
        public String standardSundayClose;

        @SerializedName("standard_monday_close")
        @Expose
        public String standardMondayClose;

        @SerializedName("standard_tuesday_close")
        @Expose
        public String standardTuesdayClose;

        @SerializedName("standard_wednesday_close")
        @Expose
        public String standardWednesdayClose;

        @SerializedName("standard_thursday_close")
        @Expose
        public String standardThursdayClose;

        @SerializedName("standard_friday_close")
        @Expose
        public String standardFridayClose;

        @SerializedName("standard_saturday_close")
        @Expose
        public String standardSaturdayClose;

        @SerializedName("created_at")
        @Expose
        public String createdAt;

        @SerializedName("updated_at")
        @Expose
        public String updatedAt;

        /**
         * Holiday open and close values are independent strings per weekday; nothing in this class
         * ties them to the standard hours or to mallholidayhour.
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
         * Name, Address and the Hour_ and Mall_ keys start with an uppercase letter; Gson matching
         * is case sensitive, so a JSON key spelled name would not fill this field.
         */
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
         * Typed Object while Hour_section_1 is a String, so it may hold a String, Double, List or
         * Map depending on the JSON value sent.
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

        /**
         * event, trend, mallholidayhour and mallinfopage are plain Integers, so only a numeric
         * value is accepted; a nested object at one of these keys makes Gson throw
         * JsonSyntaxException for the whole response.
         */
        @SerializedName("event")
        @Expose
        public Integer event;

        @SerializedName("trend")
        @Expose
        public Integer trend;

        @SerializedName("mallholidayhour")
        @Expose
        public Integer mallholidayhour;

        /**
         * Only the two Mall_hours sections have _es variants; the Mall_days and Hour sections have
         * none.
         */
        @SerializedName("Mall_hours_section_1_es")
        @Expose
        public String mallHoursSection1Es;

        @SerializedName("Mall_hours_section_2_es")
        @Expose
        public String mallHoursSection2Es;

        /**
         * max_occupancy is a String while the group sizes are Integer, so arithmetic that mixes
         * them needs this value parsed first, e.g. "50" through Integer.parseInt to 50.
         */
        @SerializedName("max_occupancy")
        @Expose
        public String maxOccupancy;

        /**
         * Boxed so an absent limit reads as null rather than 0; unboxing it straight into an int
         * throws NullPointerException.
         */
        @SerializedName("min_group_size")
        @Expose
        public Integer minGroupSize;

        @SerializedName("max_group_size")
        @Expose
        public Integer maxGroupSize;

        /**
         * A day count held as Integer and null when absent, so give it an explicit default before
         * using it in date arithmetic.
         */
        @SerializedName("advanced_booking_days")
        @Expose
        public Integer advancedBookingDays;

        /**
         * Only a numeric reference; the page object is not nested here, so a Malldetail reached
         * from a page holds no link back to that page's object.
         */
        @SerializedName("mallinfopage")
        @Expose
        public Integer mallinfopage;

        /**
         * Logo sits two levels down; reach it as getMalldetail().getLogo(), checking each step for
         * null.
         */
        @SerializedName("logo")
        @Expose
        public Logo logo;

        /**
         * Malldetail getters likewise return the public fields with no trimming, defaulting or
         * copying.
         */
        public Integer getId() {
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

        /**
         * @return The address
         */
        public String getAddress() {
            return address;
        }

        /**
         * @return The countryZip
         */
        public String getCountryZip() {
            return countryZip;
        }

        /**
         * @return The hourSection1
         */
        public String getHourSection1() {
            return hourSection1;
        }

        /**
         * @return The hourSection2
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

        public Integer getMallholidayhour() {
            return mallholidayhour;
        }

        public Integer getEvent() {
            return event;
        }

        public Integer getTrend() {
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

        public Integer getMinGroupSize() {
            return minGroupSize;
        }

        public Integer getMaxGroupSize() {
            return maxGroupSize;
        }

        public Integer getAdvancedBookingDays() {
            return advancedBookingDays;
        }

        public Integer getMallinfopage() {
            return mallinfopage;
        }

        public Logo getLogo() {
            return logo;
        }

    }
}
