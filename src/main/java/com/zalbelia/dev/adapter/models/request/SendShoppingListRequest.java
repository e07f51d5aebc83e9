/*
 * Carries only a phone number, held under the JSON key "phone_number" and set once in the
 * constructor.
 */
package com.zalbelia.dev.adapter.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendShoppingListRequest {
    @SerializedName( "phone_number" )
    @Expose()
    private String phone_number;


    public SendShoppingListRequest ( String phone ) {
        this.phone_number=phone;
    }
}
