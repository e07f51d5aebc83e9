/*
 * Holds one Sunday's opening and closing strings and a closed flag, read by Gson from sunday_open,
 * sunday_close and sunday_closed, with getters only.
 */
package com.zalbelia.dev.adapter.models.Hours;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SundayHours implements Serializable{

    @SerializedName("sunday_open")
    @Expose
    private String sundayOpen;
    @SerializedName("sunday_close")
    @Expose
    private String sundayClose;
    /**
     * Primitive boolean, so a missing sunday_closed key reads back as false.
     */
    @SerializedName("sunday_closed")
    @Expose
    private boolean sundayClosed;

    public String getSundayOpen() {
        return sundayOpen;
    }


    public String getSundayClose() {
        return sundayClose;
    }


    public boolean isSundayClosed() {
        return sundayClosed;
    }



}
