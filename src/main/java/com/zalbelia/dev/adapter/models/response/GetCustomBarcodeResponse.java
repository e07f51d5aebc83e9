/*
 * Wraps a JSON entries array as a list of CustomBarcodeEntries.
 */
package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCustomBarcodeResponse {
    /**
     * The entries key maps to customBarcodeList. With no initializer, the field stays null when
     * the key is absent.
     */
    @SerializedName("entries")
    @Expose
    private List<CustomBarcodeEntries> customBarcodeList;

    public List<CustomBarcodeEntries> getCustomBarcodeList() {
        return customBarcodeList;
    }
}
