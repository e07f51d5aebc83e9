/*
 * Maps a JSON amenity listing, a total count plus Entry records. Entry.getDescription turns a
 * missing description into an empty string. Fields groups a Name and a Description definition,
 * each carrying a name, a type, a localize flag and options, and Name nests an Options object
 * holding a slug flag.
 */
package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAmenitiesResponse {
    /**
     * The total is stored as sent and is not checked against the size of entries.
     */
    @SerializedName("total")
    @Expose
    private Integer total;
    /**
     * This is null, not empty, when the JSON has no entries key.
     */
    @SerializedName("entries")
    @Expose
    private List<Entry> entries = null;

    public List<Entry> getEntries() {
        return entries;
    }

    public Integer getTotal() {
        return total;
    }

    public class Description {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("localize")
        @Expose
        private boolean localize;
        /**
         * Here options is a List<Object>, whereas Name.options is a single Options object. The
         * same key name holds different shapes in the two classes.
         */
        @SerializedName("options")
        @Expose
        private List<Object> options = null;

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

    public class Entry {

        @SerializedName("_id")
        @Expose
        private String id;
        @SerializedName("name")
        @Expose
        private String name;
        /**
         * This is a plain String, unrelated to the nested Description class above.
         */
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("_mby")
        @Expose
        private String mby;
        @SerializedName("_by")
        @Expose
        private String by;
        /**
         * The _modified and _created keys map to nullable Integer fields.
         */
        @SerializedName("_modified")
        @Expose
        private Integer modified;
        @SerializedName("_created")
        @Expose
        private Integer created;
        @SerializedName("name_slug")
        @Expose
        private String nameSlug;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            // A null description is replaced by "" and written back to the field. From the first
            // call on, the entry holds "", so a record parsed without a description returns ""
            // every time. Only null is replaced; a blank string passes through unchanged.
            if(description == null){
                description = "";
            }
            return description;
        }

        public String getMby() {
            return mby;
        }

        public String getBy() {
            return by;
        }

        public Integer getModified() {
            return modified;
        }

        public Integer getCreated() {
            return created;
        }

        public String getNameSlug() {
            return nameSlug;
        }
    }

    public class Fields {

        @SerializedName("name")
        @Expose
        private Name name;
        @SerializedName("description")
        @Expose
        private Description description;

        public Name getName() {
            return name;
        }

        public Description getDescription() {
            return description;
        }
    }

    public class Name {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("type")
        @Expose
        private String type;
        @SerializedName("localize")
        @Expose
        private boolean localize;
        @SerializedName("options")
        @Expose
        private Options options;

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public boolean getLocalize() {
            return localize;
        }

        public Options getOptions() {
            return options;
        }

    }

    public class Options {

        /**
         * As a primitive boolean, slug reads as false when the key is missing.
         */
        @SerializedName("slug")
        @Expose
        private boolean slug;

        public boolean getSlug() {
            return slug;
        }
    }
}
