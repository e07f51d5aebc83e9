/*
 * Holds one Wednesday's opening and closing strings and a closed flag, read by Gson from
 * wednesday_open, wednesday_close and wednesday_closed, with read-only getters only.
 */
package com.zalbelia.dev.adapter.models.Hours;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WednesdayHours implements Serializable {
    @SerializedName("wednesday_open")
    @Expose
    private String wednesdayOpen;
    @SerializedName("wednesday_close")
    @Expose
    private String wednesdayClose;
    /**
     * Primitive boolean, so a missing wednesday_closed key reads back as false.
     */
    @SerializedName("wednesday_closed")
    @Expose
    private boolean wednesdayClosed;

    public String getWednesdayOpen() {
        return wednesdayOpen;
    }


    public String getWednesdayClose() {
        return wednesdayClose;
    }


    public boolean isWednesdayClosed() {
        return wednesdayClosed;
    }



}
