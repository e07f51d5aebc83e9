/*
 * Gson model for one bulk content payload: each JSON key maps to an ArrayList of a response type,
 * covering banner ads, backgrounds, events, categories, mall details, holiday hours, info pages,
 * messages, navigation items and trends. A list is null unless its key is present, while an empty
 * JSON array gives an empty list, so callers must check for null before iterating.
 */
package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MobileContentResponse {
    @SerializedName("bannerAds")
    @Expose
    public ArrayList<BannerAdsResponse> bannerAds = null;
    /**
     * Default and seasonal backgrounds share one element type, so the same code can handle both,
     * but they come from separate keys and may differ in which is null.
     */
    @SerializedName("defaultMobileBackgrounds")
    @Expose
    public ArrayList<DefaultMobileBackgroundResponse> defaultMobileBackgrounds = null;
    @SerializedName("events")
    @Expose
    public ArrayList<GetEventListResponse> events = null;
    @SerializedName("eventCategories")
    @Expose
    public ArrayList<GetEventsCategoryResponse> eventCategories = null;
    @SerializedName("mallDetails")
    @Expose
    public ArrayList<GetMallDetailResponse> mallDetails = null;
    @SerializedName("mallHolidayHours")
    @Expose
    public ArrayList<GetMallHolidayHourResponse> mallHolidayHours = null;
    /**
     * Elements are MallInfoServicesResponse objects, so each info page carries its own nested
     * Malldetail and Logo.
     */
    @SerializedName("mallInfoPages")
    @Expose
    public ArrayList<MallInfoServicesResponse> mallInfoPages = null;
    @SerializedName("messages")
    @Expose
    public ArrayList<InboxMessagesResponse> messages = null;
    @SerializedName("mobileAppBottomNavBarItems")
    @Expose
    public ArrayList<BottomMenuResponse> mobileAppBottomNavBarItems = null;
    @SerializedName("seasonalMobileBackgrounds")
    @Expose
    public ArrayList<DefaultMobileBackgroundResponse> seasonalMobileBackgrounds = null;
    @SerializedName("tenantCategories")
    @Expose
    public ArrayList<GetShopCategoryResponse> tenantCategories = null;
    @SerializedName("trends")
    @Expose
    public ArrayList<GetTrendsListResponse> trends = null;

    /**
     * Getters hand back the field's own list, so adding to or removing from the result changes
     * this response.
     */
    public ArrayList<BannerAdsResponse> getBannerAds() {
        return bannerAds;
    }

    public ArrayList<DefaultMobileBackgroundResponse> getDefaultMobileBackgrounds() {
        return defaultMobileBackgrounds;
    }

    public ArrayList<GetEventListResponse> getEvents() {
        return events;
    }

    public ArrayList<GetEventsCategoryResponse> getEventCategories() {
        return eventCategories;
    }

    public ArrayList<GetMallDetailResponse> getMallDetails() {
        return mallDetails;
    }

    public ArrayList<GetMallHolidayHourResponse> getMallHolidayHours() {
        return mallHolidayHours;
    }

    public ArrayList<MallInfoServicesResponse> getMallInfoPages() {
        return mallInfoPages;
    }

    public ArrayList<InboxMessagesResponse> getMessages() {
        return messages;
    }

    public ArrayList<BottomMenuResponse> getMobileAppBottomNavBarItems() {
        return mobileAppBottomNavBarItems;
    }

    public ArrayList<DefaultMobileBackgroundResponse> getSeasonalMobileBackgrounds() {
        return seasonalMobileBackgrounds;
    }

    public ArrayList<GetShopCategoryResponse> getTenantCategories() {
        return tenantCategories;
    }

    public ArrayList<GetTrendsListResponse> getTrends() {
        return trends;
    }
}
