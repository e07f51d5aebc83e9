/*
 * Pairs a scanned item's upc with a location given as a list of doubles, both sent under their
 * annotated keys.
 */
package com.zalbelia.dev.adapter.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScanShoppingItemRequest {

    @SerializedName( "upc" )
    @Expose()
    private String upc;
    @SerializedName( "location" )
    @Expose()
    private List<Double> location;

    public ScanShoppingItemRequest ( String upc, List<Double> location ) {
        this.upc=upc;
        this.location=location;
    }
}
