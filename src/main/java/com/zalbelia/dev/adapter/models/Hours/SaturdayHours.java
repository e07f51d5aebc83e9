/*
 * Holds one Saturday's opening and closing strings and a closed flag, read by Gson from
 * saturday_open, saturday_close and saturday_closed, with getters only.
 */
package com.zalbelia.dev.adapter.models.Hours;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SaturdayHours implements Serializable {
    @SerializedName("saturday_open")
    @Expose
    private String saturdayOpen;
    @SerializedName("saturday_close")
    @Expose
    private String saturdayClose;
    /**
     * Primitive boolean, so a missing saturday_closed key reads back as false.
     */
    @SerializedName("saturday_closed")
    @Expose
    private boolean saturdayClosed;

    public String getSaturdayOpen() {
        return saturdayOpen;
    }


    public String getSaturdayClose() {
        return saturdayClose;
    }


    public boolean isSaturdayClosed() {
        return saturdayClosed;
    }


}
