/*
 * Holds one Thursday's opening and closing strings and a closed flag, read by Gson from
 * thursday_open, thursday_close and thursday_closed, with read-only getters.
 */
package com.zalbelia.dev.adapter.models.Hours;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ThursdayHours implements Serializable {
    @SerializedName("thursday_open")
    @Expose
    private String thursdayOpen;
    @SerializedName("thursday_close")
    @Expose
    private String thursdayClose;
    /**
     * Primitive boolean, so a missing thursday_closed key reads back as false.
     */
    @SerializedName("thursday_closed")
    @Expose
    private boolean thursdayClosed;

    public String getThursdayOpen() {
        return thursdayOpen;
    }


    public String getThursdayClose() {
        return thursdayClose;
    }


    public boolean isThursdayClosed() {
        return thursdayClosed;
    }



}
