/*
 * Holds one Tuesday's opening and closing strings and a closed flag, read by Gson from
 * tuesday_open, tuesday_close and tuesday_closed, with read-only getters.
 */
package com.zalbelia.dev.adapter.models.Hours;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TuesdayHours implements Serializable{
    @SerializedName("tuesday_open")
    @Expose
    private String tuesdayOpen;
    @SerializedName("tuesday_close")
    @Expose
    private String tuesdayClose;
    /**
     * Primitive boolean, so a missing tuesday_closed key reads back as false.
     */
    @SerializedName("tuesday_closed")
    @Expose
    private boolean tuesdayClosed;

    public String getTuesdayOpen() {
        return tuesdayOpen;
    }


    public String getTuesdayClose() {
        return tuesdayClose;
    }


    public boolean isTuesdayClosed() {
        return tuesdayClosed;
    }


}
