package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One favourite of any kind (shop, dine, event, offer, trend or product), built in code and
 * stored with Gson in the local favourites file. The type ("type_shop", "type_dine",
 * "type_events", "type_offers", "type_trends", "type_product") picks the list it is kept in.
 * Products are matched by productId, everything else by id.
 */
public class GetFavouriteBaseClass {

    /**
     * Used to match every favourite except products; 0 when never set.
     */
    @SerializedName("id")
    @Expose
    private int id;

    /**
     * Must equal one of the type_ strings exactly; nothing here checks it.
     */
    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("imagePath")
    @Expose
    private String imagePath;

    /**
     * Display category such as "Shop", "Dine", "Events", "Offers", "Trends" or the localised
     * "Products" string.
     */
    @SerializedName("category")
    @Expose
    private String category;

    /**
     * 1 or 2 for a single mall; -1, the default when no mall is set, means the favourite is shown
     * in both malls.
     */
    @SerializedName("mallId")
    @Expose
    private int mallId = -1;

    /**
     * A string, unlike the int id, and the only key used to match product favourites.
     */
    @SerializedName("productId")
    @Expose
    private String productId;

    /**
     * Boxed, so a product without a default model or variant keeps null.
     */
    @SerializedName("productDefaultModel")
    @Expose
    private Integer productDefaultModel;

    /**
     * The JSON key is spelt "productDefaultVariant" while the field and its accessors say Varient;
     * keep the key when renaming.
     */
    @SerializedName("productDefaultVariant")
    @Expose
    private Integer productDefaultVarient;

    /**
     * The product fields stay null unless set in code, so favourites of other types carry none of
     * them.
     */
    @SerializedName("productStoreName")
    @Expose
    private String productStoreName;

    @SerializedName("productUrl")
    @Expose
    private String productUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Returns -1 for a favourite read from a file without "mallId": Gson runs the no-argument
     * constructor, which keeps the field's initial value.
     */
    public int getMallId() {
        return mallId;
    }

    public void setMallId(int mallId) {
        this.mallId = mallId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Integer getProductDefaultModel() {
        return productDefaultModel;
    }

    public void setProductDefaultModel(Integer productDefaultModel) {
        this.productDefaultModel = productDefaultModel;
    }

    public Integer getProductDefaultVarient() {
        return productDefaultVarient;
    }

    public void setProductDefaultVarient(Integer productDefaultVarient) {
        this.productDefaultVarient = productDefaultVarient;
    }

    public String getProductStoreName() {
        return productStoreName;
    }

    public void setProductStoreName(String productStoreName) {
        this.productStoreName = productStoreName;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }
}
