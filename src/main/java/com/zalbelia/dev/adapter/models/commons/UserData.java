/*
 * Holds a user's profile as read from JSON by Gson. Each field is filled from the key named in its
 * SerializedName annotation and stays null (false for the boolean) when that key is absent. Most
 * accessors return the stored value or list reference as is, so a caller can get null rather than
 * an empty list. getRedeemedUniqueOffers is the exception: the redeemed offers are kept as a JSON
 * string and parsed on each call into RedeemedOffer objects, giving an empty list instead of null.
 * Only cognito_id has a setter; every other field is set only by deserialization.
 */
package com.zalbelia.dev.adapter.models.commons;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.dev.adapter.models.response.FavouriteProducts;
import com.zalbelia.dev.adapter.models.response.RedeemedOffer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserData {

    @SerializedName("name")
    @Expose()
    private String name;

    @SerializedName("email")
    @Expose()
    private String email;
    @SerializedName("last_name")
    @Expose()
    private String lastName;
    @SerializedName("first_name")
    @Expose()
    private String firstName;
    @SerializedName("birthdate")
    @Expose()
    private String birthdate;

    @SerializedName("permissions")
    @Expose()
    private Permissions permissions;

    @SerializedName("cobaltoID")
    @Expose()
    private String cobaltoID;

    @SerializedName("pk")
    @Expose()
    private String pk;

    @SerializedName("sk")
    @Expose()
    private String sk;
    @SerializedName("mall")
    @Expose()
    private String mall;
    @SerializedName("is_send_email_promotion")
    @Expose()
    private String is_send_email_promotion;

    @SerializedName("favorites")
    @Expose()
    private List<String> favorites;

    /**
     * Arrives as a string that holds a JSON array, not as a list, and is parsed only when
     * getRedeemedUniqueOffers is called.
     */
    @SerializedName("redeemedUniqueOffers")
    @Expose()
    private String redeemedUniqueOffers;

    @SerializedName("cognito_id")
    @Expose()
    private String cognito_id;

    @SerializedName("favorite_tenants")
    @Expose()
    private List<String> favoriteTenants;

    @SerializedName("favorite_events")
    @Expose()
    private List<String> favoriteEvents;

    @SerializedName("favorite_trends")
    @Expose()
    private List<String> favoriteTrends;

    @SerializedName("favorite_offers")
    @Expose()
    private List<String> favoriteOffers;

    @SerializedName("favorite_products")
    @Expose()
    private List<FavouriteProducts> favoriteProducts;

    @SerializedName("locationAPIKey")
    @Expose()
    private String locationAPIKey;

    @SerializedName("employeePassport")
    @Expose()
    private String employeePassport;

    /**
     * A primitive, so a missing "employee" key leaves it false rather than null.
     */
    @SerializedName("employee")
    @Expose()
    private boolean employee;

    @SerializedName("readMessageIds")
    @Expose()
    private List<String> readMessageIds;

    @SerializedName("uniqueOfferIDs")
    @Expose()
    private List<String> uniqueOfferIDs;

    public String getLastName() {
        return lastName;
    }

    /**
     * Returns the stored list itself, not a copy, and null when the JSON had no "favorites" key,
     * so callers must null-check before iterating.
     */
    public List<String> getFavorites() {
        return favorites;
    }


    public String getFirstName() {
        return firstName;
    }

    public Permissions getPermissions() {
        return permissions;
    }

    /**
     * Parses redeemedUniqueOffers anew with a fresh Gson on every call, so nothing is cached and
     * each call returns a new list. Null or empty text, a JSON null, an empty array and malformed
     * text all end in a new empty ArrayList, so callers never receive null. For example, "[]"
     * gives an empty list, and unparseable text throws inside fromJson, is caught and logged, then
     * also yields an empty list.
     */
    public List<RedeemedOffer> getRedeemedUniqueOffers() {
        try {
            if (!TextUtils.isEmpty(redeemedUniqueOffers)) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic element type at runtime.
                // Without it Gson would build a list of untyped maps instead of RedeemedOffer
                // objects.
                Type type = new TypeToken<ArrayList<RedeemedOffer>>() {
                }.getType();
                List<RedeemedOffer> offers = gson.fromJson(redeemedUniqueOffers, type);
                if (offers != null && offers.size() > 0) {
                    return offers;
                }
            }
        } catch (Exception e) {
            // A parse failure is only printed to stderr, after which the empty list below is
            // returned.
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public String getSk() {
        return sk;
    }

    public String getMall() {
        return mall;
    }

    public String getEmail() {
        return email;
    }

    public String getIsSendEmailPromotion() {
        return is_send_email_promotion;
    }

    public String getPk() {
        return pk;
    }

    public String getName() {
        return name;
    }

    public List<String> getFavoriteTenants() {
        return favoriteTenants;
    }

    public List<String> getFavoriteEvents() {
        return favoriteEvents;
    }

    public List<String> getFavoriteTrends() {
        return favoriteTrends;
    }

    public List<String> getFavoriteOffers() {
        return favoriteOffers;
    }

    public List<FavouriteProducts> getFavoriteProducts() {
        return favoriteProducts;
    }

    public String getLocationAPIKey() {
        return locationAPIKey;
    }

    public String getEmployeePassport() {
        return employeePassport;
    }

    public String getCognito_id() {
        return cognito_id;
    }

    public void setCognito_id(String cognito_id) {
        this.cognito_id = cognito_id;
    }

    public boolean isEmployee() {
        return employee;
    }

    public List<String> getReadMessageIds() {
        return readMessageIds;
    }

    public List<String> getUniqueOfferIDs() {
        return uniqueOfferIDs;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getCobaltoID() {
        return cobaltoID;
    }
}
