/*
 * Gson model for one custom barcode entry. Product details come from the product_* keys, with the
 * image and store read into the nested ProductImage and ProductStore objects. Record metadata
 * comes from the keys that start with an underscore. All fields are private and there are no
 * setters, so values are set only during deserialization and are then read through getters.
 */
package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomBarcodeEntries {

    /**
     * _id maps to id, and the other underscore keys map to fields without the underscore: _mby to
     * mby and _by to by.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("product_upc")
    @Expose
    private String productUpc;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_image")
    @Expose
    private ProductImage productImage;
    /**
     * The price is kept as text, so no numeric parsing or rounding happens in this class.
     */
    @SerializedName("product_price")
    @Expose
    private String productPrice;
    @SerializedName("product_store")
    @Expose
    private ProductStore productStore;
    @SerializedName("_mby")
    @Expose
    private String mby;
    @SerializedName("_by")
    @Expose
    private String by;
    /**
     * _modified and _created are read as longs; a missing key leaves 0.
     */
    @SerializedName("_modified")
    @Expose
    private long modified;
    @SerializedName("_created")
    @Expose
    private long created;

    public String getId() {
        return id;
    }

    public String getProductUpc() {
        return productUpc;
    }

    public String getProductName() {
        return productName;
    }

    public ProductImage getProductImage() {
        return productImage;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public ProductStore getProductStore() {
        return productStore;
    }

    public String getMby() {
        return mby;
    }

    public String getBy() {
        return by;
    }

    public long getModified() {
        return modified;
    }

    public long getCreated() {
        return created;
    }

    /**
     * Reads only the path key of the product_image object; any other keys inside it are dropped.
     */
    public class ProductImage {

        @SerializedName("path")
        @Expose
        private String path;

        /**
         * Named getpath with a lower-case p, so callers must use that exact spelling.
         */
        public String getpath() {
            return path;
        }

    }

    /**
     * The product_store object, whose own _id key maps to id.
     */
    public class ProductStore {

        @SerializedName("_id")
        @Expose
        private String id;
        @SerializedName("display")
        @Expose
        private String display;
        @SerializedName("link")
        @Expose
        private String link;

        public String getId() {
            return id;
        }

        public String getLink() {
            return link;
        }

        public String getDisplay() {
            return display;
        }
    }

}
