package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Tenant category from the CMS. Screens also build entries in code, such as the "select category"
 * placeholder with id 0, hence the setters.
 */
public class GetShopCategoryResponse {

    /**
     * A primitive, so a category whose id key is missing also reads 0, the same id as the
     * placeholder.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Spanish name under the capitalised "Name_es" key, like the other CMS models.
     */
    @SerializedName("Name_es")
    @Expose
    private String nameEs;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    /**
     * Lets screens label entries built in code; setNameEs sets the Spanish label.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getNameEs() {
        return nameEs;
    }

    public void setNameEs(String nameEs) {
        this.nameEs = nameEs;
    }
}
