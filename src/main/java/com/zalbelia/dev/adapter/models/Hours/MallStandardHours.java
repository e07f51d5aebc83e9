/*
 * Groups one Gson-mapped hours object per weekday, under the keys monday_hours through
 * sunday_hours, so a caller picks a day by its getter and then reads that day's open, close and
 * closed values. Each getter returns null when its key was absent from the JSON.
 */
package com.zalbelia.dev.adapter.models.Hours;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MallStandardHours implements Serializable {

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

    /**
     * Callers must null-check before reading a day's fields; no getter substitutes a default or
     * another day's hours.
     */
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
