/*
 * Gson-mapped model of a barcode product lookup reply, built only by deserialization because no
 * field has a setter. The top-level "upcDetails" list holds shared Item objects. The nested
 * UpcDetail and Offer classes describe one product and its per-merchant offers, mapping snake_case
 * JSON keys such as "lowest_recorded_price" onto camelCase fields. Callers read everything through
 * getters and must expect null for any key the JSON left out.
 */
package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalbelia.dev.adapter.models.commons.Item;

import java.util.List;

public class ScanShoppingItemResponse {

    /**
     * Stays null when the JSON has no "upcDetails" key, so callers of getUpcDetails must handle
     * null as well as an empty list. Its element type is Item, not the nested UpcDetail class.
     */
    @SerializedName("upcDetails")
    @Expose
    private List<Item> upcDetails = null;

    public List<Item> getUpcDetails() {
        return upcDetails;
    }

    /**
     * A non-static inner class, so creating one directly in Java needs an enclosing
     * ScanShoppingItemResponse instance. It groups barcode identifiers (ean, upc), descriptive
     * text, recorded price bounds, image URLs and offers for one product.
     */
    public class UpcDetail {

        @SerializedName("ean")
        @Expose
        private String ean;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("upc")
        @Expose
        private String upc;
        @SerializedName("elid")
        @Expose
        private String elid;
        @SerializedName("brand")
        @Expose
        private String brand;
        @SerializedName("model")
        @Expose
        private String model;
        @SerializedName("color")
        @Expose
        private String color;
        @SerializedName("size")
        @Expose
        private String size;
        @SerializedName("dimension")
        @Expose
        private String dimension;
        @SerializedName("weight")
        @Expose
        private String weight;
        @SerializedName("currency")
        @Expose
        private String currency;
        /**
         * A boxed Double, so a missing or JSON-null price stays null rather than 0.0. Unboxing it
         * into a primitive double without a null check throws NullPointerException.
         */
        @SerializedName("lowest_recorded_price")
        @Expose
        private Double lowestRecordedPrice;
        @SerializedName("highest_recorded_price")
        @Expose
        private Double highestRecordedPrice;
        /**
         * Null, not empty, when the JSON omits "images"; check before iterating.
         */
        @SerializedName("images")
        @Expose
        private List<String> images = null;
        /**
         * Null when the JSON omits "offers". Each element is an Offer, which is itself an inner
         * class of UpcDetail and needs an enclosing UpcDetail instance to be created in Java.
         */
        @SerializedName("offers")
        @Expose
        private List<Offer> offers = null;

        public String getEan() {
            return ean;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getUpc() {
            return upc;
        }

        public String getBrand() {
            return brand;
        }

        public String getModel() {
            return model;
        }

        public String getColor() {
            return color;
        }

        public String getSize() {
            return size;
        }

        public String getDimension() {
            return dimension;
        }

        public String getWeight() {
            return weight;
        }

        public String getCurrency() {
            return currency;
        }

        public Double getLowestRecordedPrice() {
            return lowestRecordedPrice;
        }

        public Double getHighestRecordedPrice() {
            return highestRecordedPrice;
        }

        public List<String> getImages() {
            return images;
        }

        public List<Offer> getOffers() {
            return offers;
        }

        public String getElid() {
            return elid;
        }

        /**
         * One merchant listing for the product, with its domain, price, shipping, condition,
         * availability and link.
         */
        public class Offer {

            @SerializedName("domain")
            @Expose
            private String domain;
            @SerializedName("merchant")
            @Expose
            private String merchant;
            @SerializedName("title")
            @Expose
            private String title;
            @SerializedName("currency")
            @Expose
            private String currency;
            /**
             * Kept as a String while price is a Double, so comparing list price with price
             * requires parsing this value first.
             */
            @SerializedName("list_price")
            @Expose
            private String listPrice;
            /**
             * Boxed Double; null when the offer has no "price" value.
             */
            @SerializedName("price")
            @Expose
            private Double price;
            @SerializedName("shipping")
            @Expose
            private String shipping;
            @SerializedName("condition")
            @Expose
            private String condition;
            @SerializedName("availability")
            @Expose
            private String availability;
            @SerializedName("link")
            @Expose
            private String link;
            /**
             * Read from the "updated_t" key as a boxed Integer, so it is null when absent, and
             * JSON numbers beyond the int range fail to deserialize.
             */
            @SerializedName("updated_t")
            @Expose
            private Integer updatedT;

            public String getMerchant() {
                return merchant;
            }

            public String getDomain() {
                return domain;
            }

            public String getTitle() {
                return title;
            }

            public String getCurrency() {
                return currency;
            }

            public String getListPrice() {
                return listPrice;
            }

            public Double getPrice() {
                return price;
            }

            public String getShipping() {
                return shipping;
            }

            public String getCondition() {
                return condition;
            }

            public String getAvailability() {
                return availability;
            }

            public String getLink() {
                return link;
            }

            public Integer getUpdatedT() {
                return updatedT;
            }

        }
    }
}
