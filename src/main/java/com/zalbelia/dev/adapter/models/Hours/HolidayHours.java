/*
 * Maps one holiday-hours record whose JSON nests everything under a value key. Gson fills Value
 * with a label, a DateRange and one hours object per weekday, reusing the same per-day classes as
 * the standard weekly schedule. A caller first calls getValue(), then reads the label, the range
 * or a given day's hours, and any step returns null when its key was missing. Unlike the weekday
 * classes, neither this class nor its inner classes implement Serializable.
 */
package com.zalbelia.dev.adapter.models.Hours;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HolidayHours {

    @SerializedName("value")
    @Expose
    private Value value;

    public Value getValue() {
        return value;
    }




    /**
     * Body of the value key; each field stays null when its key is absent, and no day falls back
     * to another day or to the standard hours.
     */
    public class Value {

        @SerializedName("holiday_hours_label")
        @Expose
        private String holidayHoursLabel;
        @SerializedName("date_range")
        @Expose
        private DateRange dateRange;
        @SerializedName("monday_hours")
        @Expose
        private MondayHours mondayHours;
        @SerializedName("tuesday_hours")
        @Expose
        private TuesdayHours tuesdayHours;
        @SerializedName("wednesday_hours")
        @Expose
        private WednesdayHours wednesdayHours;
        @SerializedName("thursday_hours")
        @Expose
        private ThursdayHours thursdayHours;
        @SerializedName("friday_hours")
        @Expose
        private FridayHours fridayHours;
        @SerializedName("saturday_hours")
        @Expose
        private SaturdayHours saturdayHours;
        @SerializedName("sunday_hours")
        @Expose
        private SundayHours sundayHours;

        public String getHolidayHoursLabel() {
            return holidayHoursLabel;
        }

        public DateRange getDateRange() {
            return dateRange;
        }

        public MondayHours getMondayHours() {

            return mondayHours;
        }

        public TuesdayHours getTuesdayHours() {

            return tuesdayHours;
        }

        public WednesdayHours getWednesdayHours() {

            return wednesdayHours;
        }

        public ThursdayHours getThursdayHours() {

            return thursdayHours;
        }

        public FridayHours getFridayHours() {
            return fridayHours;
        }

        public SaturdayHours getSaturdayHours() {
            return saturdayHours;
        }

        public SundayHours getSundayHours() {
            return sundayHours;
        }



    }
    /**
     * Declared in HolidayHours rather than in Value, though only Value holds a field of this type;
     * start_date and end_date stay raw strings with no parsing or ordering check.
     */
    public  class DateRange {

        @SerializedName("start_date")
        @Expose
        private String startDate;
        @SerializedName("end_date")
        @Expose
        private String endDate;

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }
    }
}
