/*
 * Maps a JSON asset listing, a total count plus an array of Asset records. Each record carries a
 * path, title, MIME type, size, kind flags, timestamps, width, height, colours and folder. Both
 * classes expose getters only, so their values come from Gson parsing and cannot be changed
 * through this API.
 */
package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllAssetsResponse {

    /**
     * The total is kept exactly as received. Nothing here checks it against assets.size(), so the
     * two may differ.
     */
    @SerializedName("total")
    @Expose
    private Integer total;
    /**
     * This stays null, not empty, when the JSON has no assets key.
     */
    @SerializedName("assets")
    @Expose
    private List<Asset> assets = null;

    public List<Asset> getAssets() {
        return assets;
    }

    public Integer getTotal() {
        return total;
    }

    public class Asset {

        /**
         * The underscore-prefixed key _id maps to id, and _by maps to by further down.
         */
        @SerializedName("_id")
        @Expose
        private String id;
        @SerializedName("path")
        @Expose
        private String path;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("mime")
        @Expose
        private String mime;
        @SerializedName("description")
        @Expose
        private String description;
        /**
         * The elements are typed Object, so Gson picks their classes from the JSON. Strings arrive
         * as String, numbers as Double, and objects as maps, which means callers must check types
         * before casting.
         */
        @SerializedName("tags")
        @Expose
        private List<Object> tags = null;
        @SerializedName("size")
        @Expose
        private Integer size;
        /**
         * The kind flags are primitive booleans. A missing key reads as false, so an absent flag
         * cannot be told apart from an explicit false. Nothing here stops several flags being true
         * at once.
         */
        @SerializedName("image")
        @Expose
        private boolean image;
        @SerializedName("video")
        @Expose
        private boolean video;
        @SerializedName("audio")
        @Expose
        private boolean audio;
        @SerializedName("archive")
        @Expose
        private boolean archive;
        @SerializedName("document")
        @Expose
        private boolean document;
        @SerializedName("code")
        @Expose
        private boolean code;
        /**
         * The created and modified values are Integer objects that are null when absent. Unboxing
         * them to int without a check throws an exception.
         */
        @SerializedName("created")
        @Expose
        private Integer created;
        @SerializedName("modified")
        @Expose
        private Integer modified;
        @SerializedName("_by")
        @Expose
        private String by;
        /**
         * Width and height are nullable Integers, so check both before using them in arithmetic
         * such as an aspect ratio.
         */
        @SerializedName("width")
        @Expose
        private Integer width;
        @SerializedName("height")
        @Expose
        private Integer height;
        @SerializedName("colors")
        @Expose
        private List<String> colors = null;
        @SerializedName("folder")
        @Expose
        private String folder;

        public String getId() {
            return id;
        }

        public String getPath() {
            return path;
        }

        public String getTitle() {
            return title;
        }

        public String getMime() {
            return mime;
        }

        public String getDescription() {
            return description;
        }

        public List<Object> getTags() {
            return tags;
        }

        public Integer getSize() {
            return size;
        }

        /**
         * The boolean getters use the get prefix rather than is, so code or tools that look for
         * isImage will not find them.
         */
        public boolean getImage() {
            return image;
        }

        public boolean getVideo() {
            return video;
        }

        public boolean getAudio() {
            return audio;
        }

        public boolean getArchive() {
            return archive;
        }

        public boolean getDocument() {
            return document;
        }

        public boolean getCode() {
            return code;
        }

        public Integer getCreated() {
            return created;
        }

        public Integer getModified() {
            return modified;
        }

        public String getBy() {
            return by;
        }

        public Integer getWidth() {
            return width;
        }

        public Integer getHeight() {
            return height;
        }

        public List<String> getColors() {
            return colors;
        }

        public String getFolder() {
            return folder;
        }
    }

}
