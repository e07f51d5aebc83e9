/*
 * Wraps one string read from or written to the express_image_id JSON key, with a plain getter and
 * setter and no checks.
 */
package com.zalbelia.dev.adapter.models.adaptmind.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpressImageId {

    /**
     * Null when the key is absent from the JSON.
     */
    @SerializedName("express_image_id")
    @Expose
    private String expressImageId;

    /**
     * 
     * @return
     *     The expressImageId
     */
    public String getExpressImageId() {
        return expressImageId;
    }

    /**
     * 
     * @param expressImageId
     *     The express_image_id
     */
    public void setExpressImageId(String expressImageId) {
        this.expressImageId = expressImageId;
    }

}
