/*
 * Gson model of one media file record, used for the media list entries and the mall logo in
 * GetTrendsListResponse; each field comes from the JSON key named in its annotation and is read
 * through a getter.
 */
package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Image implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("hash")
    @Expose
    private String hash;
    @SerializedName("sha256")
    @Expose
    private String sha256;
    @SerializedName("ext")
    @Expose
    private String ext;
    @SerializedName("mime")
    @Expose
    private String mime;
    /**
     * Stored as a String, so any numeric comparison or arithmetic on the size needs parsing by the
     * caller first.
     */
    @SerializedName("size")
    @Expose
    private String size;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("provider")
    @Expose
    private String provider;
    /**
     * Declared as Object, so Gson fills it with whatever JSON arrives (a String, a Double for a
     * number, a map for an object, or null), and callers must check its runtime type before use.
     */
    @SerializedName("public_id")
    @Expose
    private Object publicId;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getHash() {
        return hash;
    }

    public String getSha256() {
        return sha256;
    }

    public String getExt() {
        return ext;
    }

    public String getMime() {
        return mime;
    }

    public String getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public String getProvider() {
        return provider;
    }

    public Object getPublicId() {
        return publicId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
