/*
 * Maps a JSON category listing, a total count plus Entry records. Options, Name, Keywords and
 * Fields are nested definition classes carrying a name, a type, a localize flag and options.
 * Unlike the neighbouring response classes, every field here is public, so callers can read or
 * overwrite values directly as well as through the getters. Entry also has setters, which lets
 * entries be edited after parsing.
 */
package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCategoriesResponse {

    /**
     * Because the field is public, assignments can bypass getTotal. The value is not checked
     * against entries.size().
     */
    @SerializedName("total")
    @Expose
    public Integer total;
    /**
     * This stays null when the key is absent. Since the field is public, any caller can also
     * replace it.
     */
    @SerializedName("entries")
    @Expose
    public List<GetCategoriesResponse.Entry> entries = null;

    public List<GetCategoriesResponse.Entry> getEntries() {
        return entries;
    }

    public Integer getTotal() {
        return total;
    }

    public class Options {

        /**
         * As a primitive boolean, slug reads as false when the key is missing.
         */
        @SerializedName("slug")
        @Expose
        public boolean slug;

        public boolean getSlug() {
            return slug;
        }
    }

    public class Name {

        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("type")
        @Expose
        public String type;
        @SerializedName("localize")
        @Expose
        public boolean localize;
        /**
         * In Name, options is a single Options object, while in Keywords it is a List<Object>.
         * Code that reads both must handle the two shapes separately.
         */
        @SerializedName("options")
        @Expose
        public GetCategoriesResponse.Options options;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public boolean getLocalize() {
            return localize;
        }

        public GetCategoriesResponse.Options getOptions() {
            return options;
        }

    }

    /**
     * Keywords is a definition object, unrelated to the String keywords field on Entry.
     */
    public class Keywords {

        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("type")
        @Expose
        public String type;
        @SerializedName("localize")
        @Expose
        public boolean localize;
        /**
         * Gson chooses the element classes from the JSON: strings become String, numbers Double,
         * and objects maps.
         */
        @SerializedName("options")
        @Expose
        public List<Object> options = null;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public boolean getLocalize() {
            return localize;
        }

        public List<Object> getOptions() {
            return options;
        }
    }

    public class Fields {

        @SerializedName("name")
        @Expose
        public GetCategoriesResponse.Name name;
        @SerializedName("keywords")
        @Expose
        public GetCategoriesResponse.Keywords keywords;

        public GetCategoriesResponse.Name getName() {
            return name;
        }

        public GetCategoriesResponse.Keywords getKeywords() {
            return keywords;
        }
    }

    /**
     * Each Entry is one category record. Its keys _id, name_slug, _mby, _by, _modified and
     * _created map onto camel-case fields.
     */
    public class Entry {

        @SerializedName("_id")
        @Expose
        public String id;
        /**
         * The type field has a getter but no setter, yet the public field can still be assigned
         * directly.
         */
        @SerializedName("type")
        @Expose
        public String type;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("name_slug")
        @Expose
        public String nameSlug;
        @SerializedName("_mby")
        @Expose
        public String mby;
        @SerializedName("_by")
        @Expose
        public String by;
        /**
         * The modified and created values are nullable Integers, so unboxing them without a null
         * check throws an exception.
         */
        @SerializedName("_modified")
        @Expose
        public Integer modified;
        @SerializedName("_created")
        @Expose
        public Integer created;
        /**
         * Keywords arrive here as one String, not a list, so any splitting is left to the caller.
         */
        @SerializedName("keywords")
        @Expose
        public String keywords;

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        /**
         * The setters change this entry in place and do no validation. Null is accepted for every
         * field.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public String getNameSlug() {
            return nameSlug;
        }

        public void setNameSlug(String nameSlug) {
            this.nameSlug = nameSlug;
        }

        public String getMby() {
            return mby;
        }

        public void setMby(String mby) {
            this.mby = mby;
        }

        public String getBy() {
            return by;
        }

        public void setBy(String by) {
            this.by = by;
        }

        public Integer getModified() {
            return modified;
        }

        public void setModified(Integer modified) {
            this.modified = modified;
        }

        public Integer getCreated() {
            return created;
        }

        public void setCreated(Integer created) {
            this.created = created;
        }
    }
}
