/*
 * Holds one Monday's opening and closing strings and a closed flag, read by Gson from monday_open,
 * monday_close and monday_closed, with read-only access.
 */
package com.zalbelia.dev.adapter.models.Hours;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MondayHours implements Serializable {

    @SerializedName("monday_open")
    @Expose
    private String mondayOpen;
    @SerializedName("monday_close")
    @Expose
    private String mondayClose;
    /**
     * Primitive boolean, so a missing monday_closed key reads back as false.
     */
    @SerializedName("monday_closed")
    @Expose
    private boolean mondayClosed;

    public String getMondayOpen() {
        return mondayOpen;
    }


    public String getMondayClose() {
        return mondayClose;
    }


    public boolean isMondayClosed() {
        return mondayClosed;
    }

}
