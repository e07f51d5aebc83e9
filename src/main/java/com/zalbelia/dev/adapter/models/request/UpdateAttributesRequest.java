/*
 * Sends a batch of name/value attribute changes under the key "attribute_updates". Each change is
 * held as an AttributeUpdate whose value may be any object.
 */
package com.zalbelia.dev.adapter.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UpdateAttributesRequest {

    @SerializedName( "attribute_updates" )
    @Expose()
    private List<AttributeUpdate> attributeUpdates;

    public UpdateAttributesRequest() {
        attributeUpdates = new ArrayList<>();
    }

    /**
     * Stores the given list itself, replacing the empty one made just before, so a null argument
     * leaves the field null.
     */
    public UpdateAttributesRequest( List<AttributeUpdate> updates) {
        attributeUpdates = new ArrayList<>();
        attributeUpdates = updates;
    }

    /**
     * A non-static inner class, so each AttributeUpdate must be created from an
     * UpdateAttributesRequest instance.
     */
    public class AttributeUpdate {
        @SerializedName( "name" )
        @Expose()
        private String name;

        @SerializedName( "value" )
        @Expose()
        private Object value;


        public AttributeUpdate ( String attributeName, Object value ) {
            this.name = attributeName;
            this.value = value;
        }

        public String getName ( ) {
            return name;
        }

        public Object getValue ( ) {
            return value;
        }
    }
}
