/*
 * Models one holiday-hours entry as Gson reads it. The entry holds a date, a holiday name and an
 * hours text, with Spanish variants of the name and hours, plus an is_closed flag, start and end
 * hours, and a nested list of MallDetail records under malldetails. Every field is bound to its
 * JSON key by @SerializedName and set by Gson through reflection. The class exposes getters only,
 * so in the shown code deserialization is the only thing that fills it. All dates and times stay
 * raw strings, with no parsing or checks.
 */
package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * It carries the same id, Holiday, Hours and Date keys as GetMallDetailResponse.Mallholidayhour
 * and adds the Spanish, is_closed and start/end keys. The two are separate classes, so a change to
 * the shared keys means editing each of them.
 */
public class GetMallHolidayHourResponse implements Serializable {

    /**
     * Primitive, so a missing or null id reads as 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("Date")
    @Expose
    private String date;

    @SerializedName("Holiday")
    @Expose
    private String holiday;

    /**
     * Gson matches keys case-sensitively, so this binds only Holiday_es with a capital H. It is
     * filled independently of Holiday and may be null alone.
     */
    @SerializedName("Holiday_es")
    @Expose
    private String holidayEs;
    @SerializedName("Hours")
    @Expose
    private String hours;
    /**
     * This key is lowercase while Hours is capitalised; each spelling must match the payload
     * exactly or the field stays null.
     */
    @SerializedName("hours_es")
    @Expose
    private String hoursEs;
    /**
     * A boxed Boolean, so a missing or null is_closed stays null. Unboxing it in a condition such
     * as if (r.getClosed()) then throws a NullPointerException. For example, {"is_closed": true}
     * gives TRUE, while {} gives null.
     */
    @SerializedName("is_closed")
    @Expose
    private Boolean isClosed;
    /**
     * Start and end hours are independent strings. Nothing checks that both are present or that
     * the start comes before the end.
     */
    @SerializedName("start_hour")
    @Expose
    private String startHour;
    @SerializedName("end_hour")
    @Expose
    private String endHour;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    /**
     * With the explicit null initialiser, a payload without malldetails leaves getMallDetails
     * returning null, not an empty list.
     */
    @SerializedName("malldetails")
    @Expose
    private List<MallDetail> mallDetails = null;


    public int getId() {
        return id;
    }

    public String getHoliday() {
        return holiday;
    }

    public String getHours() {
        return hours;
    }

    public String getDate() {
        return date;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this response.
     */
    public List<MallDetail> getMallDetails() {
        return mallDetails;
    }

    public String getHolidayEs() {
        return holidayEs;
    }

    public String getHoursEs() {
        return hoursEs;
    }
    public Boolean getClosed() {
        return isClosed;
    }
    public String getStartHour() {
        return startHour;
    }

    public String getEndHour() {
        return endHour;
    }

    /**
     * A non-static inner class, so each MallDetail keeps a reference to its enclosing response. It
     * is mostly a read-only version of GetMallDetailResponse's fields, filled only by
     * deserialization. It implements Serializable, so it serializes along with its enclosing
     * response.
     */
    public class MallDetail implements Serializable {

        @SerializedName("id")
        @Expose
        private int id;
        @SerializedName("description")
        @Expose
        private String description;
        /**
         * Unlike GetMallDetailResponse, phone_number is typed String here. Gson reads a numeric
         * JSON value as its text, so 42 becomes "42", but a JSON object under this key makes
         * deserialization fail.
         */
        @SerializedName("phone_number")
        @Expose
        private String phoneNumber;
        @SerializedName("website_url")
        @Expose
        private String websiteUrl;
        /**
         * Per-day standard times are kept exactly as sent. None of them is parsed or compared with
         * the holiday times in the enclosing entry.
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
        @SerializedName("created_at")
        @Expose
        private String createdAt;
        @SerializedName("updated_at")
        @Expose
        private String updatedAt;
        /**
         * Holiday open/close pairs per weekday, read key by key, so any one of them may be null
         * while its partner is set.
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
         * String-typed here, with String getters, so a JSON object under Hour_section_1 or
         * Hour_section_2 would make Gson throw instead of binding it.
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
         * A single int, not a list. A missing or null key reads as 0, and a JSON array under
         * mallholidayhour would make Gson throw.
         */
        @SerializedName("mallholidayhour")
        @Expose
        private int mallholidayhour;
        /**
         * Typed as Object, so the runtime type follows the JSON token: a String, a map, a list or
         * null.
         */
        @SerializedName("logo")
        @Expose
        private Object logo;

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

        /**
         * Returns 0 when the payload lacked the mallholidayhour key, which looks the same as a
         * real value of 0.
         */
        public int getMallholidayhour() {
            return mallholidayhour;
        }

        public Object getLogo() {
            return logo;
        }

    }
}
