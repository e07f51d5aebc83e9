/*
 * Gson model for one offer redemption, with setters so it can also be built in code; getUserId
 * strips a prefix from the stored id.
 */
package com.zalbelia.dev.adapter.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RedeemedOffer {
    /**
     * Primitive fields read false and 0 when their keys are missing, so an absent offerId cannot
     * be told apart from 0.
     */
    @SerializedName("isRedeemed")
    @Expose
    private boolean isRedeemed;
    public boolean getIsRedeemed() {
        return isRedeemed;
    }

    public void setIsRedeemed(boolean isRedeemed) {
        this.isRedeemed = isRedeemed;
    }

    @SerializedName("startRedeemedAt")
    @Expose
    private String startRedeemedAt;

    public void setStartRedeemedAt(String startRedeemedAt) {
        this.startRedeemedAt = startRedeemedAt;
    }

    @SerializedName("endRedeemedAt")
    @Expose
    private String endRedeemedAt;

    public String getEndRedeemedAt() {
        return endRedeemedAt;
    }

    public void setEndRedeemedAt(String endRedeemedAt) {
        this.endRedeemedAt = endRedeemedAt;
    }

    @SerializedName("offerId")
    @Expose
    private int offerId;

    public int getOfferId() {
        return offerId;
    }

    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    @SerializedName("userId")
    @Expose
    private String userId;

    /**
     * Removes every literal "USER|" occurrence and writes the result back into the field, e.g.
     * "USER|42" becomes "42"; toString shows the raw value until this getter has run once.
     */
    public String getUserId() {
        if (userId != null && userId.contains("USER|")) {
            userId = userId.replace("USER|", "");
        }
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "RedeemedOffer{" +
                "isRedeemed=" + isRedeemed +
                ", startRedeemedAt=" + startRedeemedAt +
                ", endRedeemedAt=" + endRedeemedAt +
                ", offerId=" + offerId +
                ", userId='" + userId + '\'' +
                '}';
    }
}
