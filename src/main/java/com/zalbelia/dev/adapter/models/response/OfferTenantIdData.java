package com.zalbelia.dev.adapter.models.response;

/**
 * Pairs a tenant id with the offer that belongs to it. Built in code rather than parsed.
 */
public class OfferTenantIdData {
    private int tenantId;
    private GetOffersListResponse offerData;

    /**
     * Both values are stored as given; nothing checks that the offer belongs to the tenant.
     */
    public OfferTenantIdData(int tenantId, GetOffersListResponse offerData) {
        this.tenantId = tenantId;
        this.offerData = offerData;
    }

    public int getTenantId() {
        return tenantId;
    }

    public GetOffersListResponse getOfferData() {
        return offerData;
    }
}
