/*
 * Holds one favourite-product record that Gson maps to and from JSON, covering product, store and
 * mall details, two prices, and a list of images. Each image can nest a background colour object.
 * Every field has a public getter and setter, so a record can be filled by parsing or built by
 * hand before serializing. The Integer, Double and Boolean fields stay null when their JSON key is
 * missing.
 */
package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FavouriteProducts {
    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("productBrand")
    @Expose
    private String productBrand;
    @SerializedName("productHandle")
    @Expose
    private String productHandle;
    @SerializedName("productStoreLogo")
    @Expose
    private String productStoreLogo;
    @SerializedName("productStoreName")
    @Expose
    private String productStoreName;
    @SerializedName("productName")
    @Expose
    private String productName;
    /**
     * This is an Integer rather than an int, so it is null when the key is absent. Assigning
     * getProductDefaultModel() to an int then throws a NullPointerException.
     */
    @SerializedName("productDefaultModel")
    @Expose
    private Integer productDefaultModel;
    @SerializedName("productCategory")
    @Expose
    private String productCategory;
    @SerializedName("productCatalogSource")
    @Expose
    private String productCatalogSource;
    /**
     * The initializer leaves null, not an empty list, when the JSON has no productImages key.
     * Loops over getProductImages() need a null check first.
     */
    @SerializedName("productImages")
    @Expose
    private List<FavouriteProducts.ProductImage> productImages = null;
    /**
     * The sale price and productPrice are separate Double keys, and nothing here relates them.
     * Either, both or neither may be null, so compare them only after checking each one.
     */
    @SerializedName("productSalePrice")
    @Expose
    private Double productSalePrice;
    @SerializedName("productStorePhone")
    @Expose
    private String productStorePhone;
    /**
     * Like productImages, this stays null rather than empty when the key is missing.
     */
    @SerializedName("productBullets")
    @Expose
    private List<String> productBullets = null;
    @SerializedName("productKeywords")
    @Expose
    private String productKeywords;
    /**
     * This is a list of plain strings that stays null when absent.
     */
    @SerializedName("productTargetUsers")
    @Expose
    private List<String> productTargetUsers = null;
    /**
     * This is a nullable Integer, just like productDefaultModel.
     */
    @SerializedName("productDefaultVariant")
    @Expose
    private Integer productDefaultVariant;
    @SerializedName("productStoreId")
    @Expose
    private String productStoreId;
    /**
     * A Boolean has three states here: true, false, or null when the key is missing. Writing if
     * (getProductAllowCheckout()) unboxes it and throws a NullPointerException in the null case.
     */
    @SerializedName("productAllowCheckout")
    @Expose
    private Boolean productAllowCheckout;
    @SerializedName("productUrl")
    @Expose
    private String productUrl;
    @SerializedName("mallId")
    @Expose
    private String mallId;
    @SerializedName("mall")
    @Expose
    private String mall;
    @SerializedName("productDescription")
    @Expose
    private String productDescription;
    /**
     * This is a nullable Double, so code like double p = getProductPrice() fails when the JSON
     * sent no price.
     */
    @SerializedName("productPrice")
    @Expose
    private Double productPrice;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductBrand() {
        return productBrand;
    }

    public void setProductBrand(String productBrand) {
        this.productBrand = productBrand;
    }

    public String getProductHandle() {
        return productHandle;
    }

    public void setProductHandle(String productHandle) {
        this.productHandle = productHandle;
    }

    public String getProductStoreLogo() {
        return productStoreLogo;
    }

    public void setProductStoreLogo(String productStoreLogo) {
        this.productStoreLogo = productStoreLogo;
    }

    public String getProductStoreName() {
        return productStoreName;
    }

    public void setProductStoreName(String productStoreName) {
        this.productStoreName = productStoreName;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Integer getProductDefaultModel() {
        return productDefaultModel;
    }

    public void setProductDefaultModel(Integer productDefaultModel) {
        this.productDefaultModel = productDefaultModel;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public String getProductCatalogSource() {
        return productCatalogSource;
    }

    public void setProductCatalogSource(String productCatalogSource) {
        this.productCatalogSource = productCatalogSource;
    }

    /**
     * The getter returns the stored list itself, not a copy. Adding to or removing from the result
     * changes this record.
     */
    public List<FavouriteProducts.ProductImage> getProductImages() {
        return productImages;
    }

    /**
     * The setter keeps the caller's list reference. Later changes the caller makes to that list
     * show up in this record.
     */
    public void setProductImages(List<FavouriteProducts.ProductImage> productImages) {
        this.productImages = productImages;
    }

    public Double getProductSalePrice() {
        return productSalePrice;
    }

    public void setProductSalePrice(Double productSalePrice) {
        this.productSalePrice = productSalePrice;
    }

    public String getProductStorePhone() {
        return productStorePhone;
    }

    public void setProductStorePhone(String productStorePhone) {
        this.productStorePhone = productStorePhone;
    }

    public List<String> getProductBullets() {
        return productBullets;
    }

    public void setProductBullets(List<String> productBullets) {
        this.productBullets = productBullets;
    }

    public String getProductKeywords() {
        return productKeywords;
    }

    public void setProductKeywords(String productKeywords) {
        this.productKeywords = productKeywords;
    }

    public List<String> getProductTargetUsers() {
        return productTargetUsers;
    }

    public void setProductTargetUsers(List<String> productTargetUsers) {
        this.productTargetUsers = productTargetUsers;
    }

    public Integer getProductDefaultVariant() {
        return productDefaultVariant;
    }

    public void setProductDefaultVariant(Integer productDefaultVariant) {
        this.productDefaultVariant = productDefaultVariant;
    }

    public String getProductStoreId() {
        return productStoreId;
    }

    public void setProductStoreId(String productStoreId) {
        this.productStoreId = productStoreId;
    }

    public Boolean getProductAllowCheckout() {
        return productAllowCheckout;
    }

    public void setProductAllowCheckout(Boolean productAllowCheckout) {
        this.productAllowCheckout = productAllowCheckout;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public String getMallId() {
        return mallId;
    }

    public void setMallId(String mallId) {
        this.mallId = mallId;
    }

    public String getMall() {
        return mall;
    }

    public void setMall(String mall) {
        this.mall = mall;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public Double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(Double productPrice) {
        this.productPrice = productPrice;
    }

    /**
     * ProductImage is a non-static inner class, so an instance is bound to an enclosing
     * FavouriteProducts. Building one in code takes the form favourite.new ProductImage().
     */
    public class ProductImage {

        /**
         * These two flags are Boolean objects, so each may be null as well as true or false.
         */
        @SerializedName("hasDynamicBackground")
        @Expose
        private Boolean hasDynamicBackground;
        @SerializedName("hasMultiSize")
        @Expose
        private Boolean hasMultiSize;
        /**
         * This nested object is null when the image JSON has no backgroundColor key. Check it
         * before calling getR, getG or getB.
         */
        @SerializedName("backgroundColor")
        @Expose
        private BackgroundColor backgroundColor;
        @SerializedName("url")
        @Expose
        private String url;

        public Boolean getHasDynamicBackground() {
            return hasDynamicBackground;
        }

        public void setHasDynamicBackground(Boolean hasDynamicBackground) {
            this.hasDynamicBackground = hasDynamicBackground;
        }

        public Boolean getHasMultiSize() {
            return hasMultiSize;
        }

        public void setHasMultiSize(Boolean hasMultiSize) {
            this.hasMultiSize = hasMultiSize;
        }

        public FavouriteProducts.ProductImage.BackgroundColor getBackgroundColor() {
            return backgroundColor;
        }

        /**
         * The setter stores the given reference as is, and null is accepted.
         */
        public void setBackgroundColor(FavouriteProducts.ProductImage.BackgroundColor backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * BackgroundColor is an inner class of ProductImage, so creating one needs an existing
         * ProductImage instance, written image.new BackgroundColor().
         */
        public class BackgroundColor {

            /**
             * The three components are read from the single-letter keys b, r and g. Each is an
             * Integer that is null when its key is missing.
             */
            @SerializedName("b")
            @Expose
            private Integer b;
            @SerializedName("r")
            @Expose
            private Integer r;
            @SerializedName("g")
            @Expose
            private Integer g;

            public Integer getB() {
                return b;
            }

            public void setB(Integer b) {
                this.b = b;
            }

            public Integer getR() {
                return r;
            }

            public void setR(Integer r) {
                this.r = r;
            }

            public Integer getG() {
                return g;
            }

            public void setG(Integer g) {
                this.g = g;
            }

        }

    }
}
