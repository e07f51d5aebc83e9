/*
 * Holds one Friday's opening and closing strings and a closed flag, filled by Gson from
 * friday_open, friday_close and friday_closed and exposed read-only.
 */
package com.zalbelia.dev.adapter.models.Hours;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FridayHours implements Serializable {

    @SerializedName("friday_open")
    @Expose
    private String fridayOpen;
    @SerializedName("friday_close")
    @Expose
    private String fridayClose;
    /**
     * Primitive boolean, so an absent friday_closed key reads back as false.
     */
    @SerializedName("friday_closed")
    @Expose
    private boolean fridayClosed;

    public String getFridayOpen() {
        return fridayOpen;
    }


    public String getFridayClose() {
        return fridayClose;
    }


    public boolean isFridayClosed() {
        return fridayClosed;
    }



}
