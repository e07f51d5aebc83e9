/*
 * Holds one mall's record as Gson reads it from JSON. Each private field is bound to a JSON key by
 * @SerializedName, and Gson sets the fields by reflection rather than through the setters. Opening
 * times are kept as raw strings for each weekday, in a standard block and a holiday block, along
 * with section summary texts, Spanish copies of two of them and a nested list of dated holiday
 * entries. Nothing here parses, compares or validates any time. The Spanish section texts, the
 * four section start/end times, the holiday list and the event flag have getters but no setters,
 * so in this class only deserialization fills them.
 */
package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable lets a deserialized response travel as a whole object, for example between Android
 * components, without converting it back to JSON.
 */
public class GetMallDetailResponse implements Serializable {

    /**
     * A primitive int, so a payload without an id, or with id null, leaves it at 0; callers cannot
     * tell a missing id from a real id 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON token: a string stays a
     * String, a number becomes a Double (42 reads as 42.0), and null stays null. Callers must
     * check the runtime type before casting.
     */
    @SerializedName("phone_number")
    @Expose
    private Object phoneNumber;
    @SerializedName("website_url")
    @Expose
    private String websiteUrl;
    /**
     * Standard start times for each weekday are stored exactly as the server sends them. No format
     * is enforced, so any parsing falls to whoever reads them, and a day may have a start with no
     * matching close.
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
     * Close counterparts of the start fields above. Their getters further down begin with Sunday,
     * but declaration order does not affect mapping because Gson matches by key, not by position.
     */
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
    @SerializedName("standard_sunday_close")
    @Expose
    private String standardSundayClose;
    /**
     * Kept as plain strings, not date objects, so the server's timestamp format passes through
     * unchanged.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * Holiday open/close pairs are declared Sunday first, while the standard block starts on
     * Monday. Each key is read independently, so a payload may carry an open time without a close
     * time for the same day.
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
     * Capitalised keys such as Name and Address must match the payload exactly, because Gson
     * compares keys case-sensitively. A key sent as "name" would leave this field null rather than
     * cause an error.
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
     * Also matched with the exact capitalisation Hour_section_1. Unlike the mall_days_section time
     * keys further down, this key uses an underscore before the section number.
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
    /**
     * Spanish copy of the section text. It is a separate key, so it may be null while the main
     * text is present, or the reverse.
     */
    @SerializedName("Mall_hours_section_1_es")
    @Expose
    private String mallHoursSection1Es;
    @SerializedName("Mall_hours_section_2")
    @Expose
    private String mallHoursSection2;
    @SerializedName("Mall_hours_section_2_es")
    @Expose
    private String mallHoursSection2Es;
    @SerializedName("Mall_days_section_1")
    @Expose
    private String mallDaysSection1;
    @SerializedName("Mall_days_section_2")
    @Expose
    private String mallDaysSection2;
    /**
     * These four time keys use lowercase and have no underscore before the section number, unlike
     * the Mall_days_section_* keys. Each must be spelled exactly as written here for Gson to bind
     * it.
     */
    @SerializedName("mall_days_section1_end_time")
    @Expose
    private String mallDaysSection1EndTime;
    @SerializedName("mall_days_section1_start_time")
    @Expose
    private String mallDaysSection1StartTime;
    @SerializedName("mall_days_section2_start_time")
    @Expose
    private String mallDaysSection2StartTime;
    @SerializedName("mall_days_section2_end_time")
    @Expose
    private String mallDaysSection2EndTime;
    /**
     * Typed as Object, like phoneNumber: a JSON string arrives as a String, a JSON object as a map
     * and an array as a list. Code reading it must handle whichever shape the server sends.
     */
    @SerializedName("logo")
    @Expose
    private Object logo;
    
    /**
     * Filled from the JSON array under mallholidayhours. When the key is absent the field stays
     * null rather than an empty list, so a null check must come before any loop over it.
     */
    @SerializedName("mallholidayhours")
    @Expose
    private List<Mallholidayhour> mallHolidayHourList;

    /**
     * A primitive boolean, so an absent key reads as false. The snake_case field name is carried
     * over into the getter isEnable_holiday_events.
     */
    @SerializedName("enable_holiday_events")
    @Expose
    private boolean enable_holiday_events;



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Object getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(Object phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }

    public String getStandardMondayStart() {
        return standardMondayStart;
    }

    public void setStandardMondayStart(String standardMondayStart) {
        this.standardMondayStart = standardMondayStart;
    }

    public String getStandardTuesdayStart() {
        return standardTuesdayStart;
    }

    public void setStandardTuesdayStart(String standardTuesdayStart) {
        this.standardTuesdayStart = standardTuesdayStart;
    }

    public String getStandardWednesdayStart() {
        return standardWednesdayStart;
    }

    public void setStandardWednesdayStart(String standardWednesdayStart) {
        this.standardWednesdayStart = standardWednesdayStart;
    }

    public String getStandardThursdayStart() {
        return standardThursdayStart;
    }

    public void setStandardThursdayStart(String standardThursdayStart) {
        this.standardThursdayStart = standardThursdayStart;
    }

    public String getStandardFridayStart() {
        return standardFridayStart;
    }

    public void setStandardFridayStart(String standardFridayStart) {
        this.standardFridayStart = standardFridayStart;
    }

    public String getStandardSaturdayStart() {
        return standardSaturdayStart;
    }

    public void setStandardSaturdayStart(String standardSaturdayStart) {
        this.standardSaturdayStart = standardSaturdayStart;
    }

    public String getStandardSundayStart() {
        return standardSundayStart;
    }

    public void setStandardSundayStart(String standardSundayStart) {
        this.standardSundayStart = standardSundayStart;
    }

    public String getStandardSundayClose() {
        return standardSundayClose;
    }

    public void setStandardSundayClose(String standardSundayClose) {
        this.standardSundayClose = standardSundayClose;
    }

    public String getStandardMondayClose() {
        return standardMondayClose;
    }

    public void setStandardMondayClose(String standardMondayClose) {
        this.standardMondayClose = standardMondayClose;
    }

    public String getStandardTuesdayClose() {
        return standardTuesdayClose;
    }

    public void setStandardTuesdayClose(String standardTuesdayClose) {
        this.standardTuesdayClose = standardTuesdayClose;
    }

    public String getStandardWednesdayClose() {
        return standardWednesdayClose;
    }

    public void setStandardWednesdayClose(String standardWednesdayClose) {
        this.standardWednesdayClose = standardWednesdayClose;
    }

    public String getStandardThursdayClose() {
        return standardThursdayClose;
    }

    public void setStandardThursdayClose(String standardThursdayClose) {
        this.standardThursdayClose = standardThursdayClose;
    }

    public String getStandardFridayClose() {
        return standardFridayClose;
    }

    public void setStandardFridayClose(String standardFridayClose) {
        this.standardFridayClose = standardFridayClose;
    }

    public String getStandardSaturdayClose() {
        return standardSaturdayClose;
    }

    public void setStandardSaturdayClose(String standardSaturdayClose) {
        this.standardSaturdayClose = standardSaturdayClose;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getHolidaySundayOpen() {
        return holidaySundayOpen;
    }

    public void setHolidaySundayOpen(String holidaySundayOpen) {
        this.holidaySundayOpen = holidaySundayOpen;
    }

    public String getHolidaySundayClose() {
        return holidaySundayClose;
    }

    public void setHolidaySundayClose(String holidaySundayClose) {
        this.holidaySundayClose = holidaySundayClose;
    }

    public String getHolidayMondayOpen() {
        return holidayMondayOpen;
    }

    public void setHolidayMondayOpen(String holidayMondayOpen) {
        this.holidayMondayOpen = holidayMondayOpen;
    }

    public String getHolidayMondayClose() {
        return holidayMondayClose;
    }

    public void setHolidayMondayClose(String holidayMondayClose) {
        this.holidayMondayClose = holidayMondayClose;
    }

    public String getHolidayTuesdayOpen() {
        return holidayTuesdayOpen;
    }

    public void setHolidayTuesdayOpen(String holidayTuesdayOpen) {
        this.holidayTuesdayOpen = holidayTuesdayOpen;
    }

    public String getHolidayTuesdayClose() {
        return holidayTuesdayClose;
    }

    public void setHolidayTuesdayClose(String holidayTuesdayClose) {
        this.holidayTuesdayClose = holidayTuesdayClose;
    }

    public String getHolidayWednesdayOpen() {
        return holidayWednesdayOpen;
    }

    public void setHolidayWednesdayOpen(String holidayWednesdayOpen) {
        this.holidayWednesdayOpen = holidayWednesdayOpen;
    }

    public String getHolidayWednesdayClose() {
        return holidayWednesdayClose;
    }

    public void setHolidayWednesdayClose(String holidayWednesdayClose) {
        this.holidayWednesdayClose = holidayWednesdayClose;
    }

    public String getHolidayThursdayOpen() {
        return holidayThursdayOpen;
    }

    public void setHolidayThursdayOpen(String holidayThursdayOpen) {
        this.holidayThursdayOpen = holidayThursdayOpen;
    }

    public String getHolidayThursdayClose() {
        return holidayThursdayClose;
    }

    public void setHolidayThursdayClose(String holidayThursdayClose) {
        this.holidayThursdayClose = holidayThursdayClose;
    }

    public String getHolidayFridayOpen() {
        return holidayFridayOpen;
    }

    public void setHolidayFridayOpen(String holidayFridayOpen) {
        this.holidayFridayOpen = holidayFridayOpen;
    }

    public String getHolidayFridayClose() {
        return holidayFridayClose;
    }

    public void setHolidayFridayClose(String holidayFridayClose) {
        this.holidayFridayClose = holidayFridayClose;
    }

    public String getHolidaySaturdayOpen() {
        return holidaySaturdayOpen;
    }

    public void setHolidaySaturdayOpen(String holidaySaturdayOpen) {
        this.holidaySaturdayOpen = holidaySaturdayOpen;
    }

    public String getHolidaySaturdayClose() {
        return holidaySaturdayClose;
    }

    public void setHolidaySaturdayClose(String holidaySaturdayClose) {
        this.holidaySaturdayClose = holidaySaturdayClose;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountryZip() {
        return countryZip;
    }

    public void setCountryZip(String countryZip) {
        this.countryZip = countryZip;
    }

    public Object getHourSection1() {
        return hourSection1;
    }

    public void setHourSection1(String hourSection1) {
        this.hourSection1 = hourSection1;
    }

    public Object getHourSection2() {
        return hourSection2;
    }

    public void setHourSection2(String hourSection2) {
        this.hourSection2 = hourSection2;
    }

    public String getMallHoursSection1() {
        return mallHoursSection1;
    }


    /**
     * Getters only: these four section times reflect just what deserialization stored, and no
     * setter in this class can correct them afterwards.
     */
    public String getMallDaysSection1StartTime() {
        return mallDaysSection1StartTime;
    }

    public String getMallDaysSection1EndTime() {
        return mallDaysSection1EndTime;
    }

    public String getMallDaysSection2StartTime() {
        return mallDaysSection2StartTime;
    }

    public String getMallDaysSection2EndTime() {
        return mallDaysSection2EndTime;
    }

    public void setMallHoursSection1(String mallHoursSection1) {
        this.mallHoursSection1 = mallHoursSection1;
    }

    public String getMallHoursSection2() {
        return mallHoursSection2;
    }

    public void setMallHoursSection2(String mallHoursSection2) {
        this.mallHoursSection2 = mallHoursSection2;
    }

    public String getMallDaysSection1() {
        return mallDaysSection1;
    }

    public void setMallDaysSection1(String mallDaysSection1) {
        this.mallDaysSection1 = mallDaysSection1;
    }

    public String getMallDaysSection2() {
        return mallDaysSection2;
    }

    public void setMallDaysSection2(String mallDaysSection2) {
        this.mallDaysSection2 = mallDaysSection2;
    }

    public Object getLogo() {
        return logo;
    }

    public void setLogo(Object logo) {
        this.logo = logo;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this response.
     */
    public List<Mallholidayhour> getMallHolidayHourList() {
        return mallHolidayHourList;
    }

    /**
     * A non-static inner class, so code outside GetMallDetailResponse must create one through an
     * enclosing instance (response.new Mallholidayhour()). It binds only the id, Holiday, Hours,
     * Date and timestamp keys of each array element. Gson ignores any other keys in the element,
     * so Spanish or is_closed values sent there are dropped.
     */
    public class Mallholidayhour implements Serializable {

        /**
         * Primitive, so a missing id reads as 0.
         */
        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("Holiday")
        @Expose
        private String holiday;
        @SerializedName("Hours")
        @Expose
        private String hours;
        /**
         * Kept as the raw date text from the payload. No ordering or comparison between entries
         * happens here.
         */
        @SerializedName("Date")
        @Expose
        private String date;
        @SerializedName("created_at")
        @Expose
        private String createdAt;
        @SerializedName("updated_at")
        @Expose
        private String updatedAt;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHoliday() {
            return holiday;
        }

        public void setHoliday(String holiday) {
            this.holiday = holiday;
        }

        public String getHours() {
            return hours;
        }

        public void setHours(String hours) {
            this.hours = hours;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

    }

    /**
     * Spanish text for section 1, read from its own key. It may be null even when
     * getMallHoursSection1 returns text, so the caller decides what to show instead.
     */
    public String getMallHoursSection1Es() {
        return mallHoursSection1Es;
    }

    public String getMallHoursSection2Es() {
        return mallHoursSection2Es;
    }

    /**
     * Returns false both when the server sends false and when the key is missing, because the
     * field is a primitive boolean.
     */
    public boolean isEnable_holiday_events() {
        return enable_holiday_events;
    }
}
