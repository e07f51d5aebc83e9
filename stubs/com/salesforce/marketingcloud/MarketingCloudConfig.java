/*
 * Stand-in for the Salesforce Marketing Cloud SDK's configuration (see MarketingCloudSdk).
 */
package com.salesforce.marketingcloud;

/**
 * Builder setters drop their values here, unlike the SDK, whose config keeps them.
 */
public class MarketingCloudConfig {

    private MarketingCloudConfig() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setApplicationId(String applicationId) {
            return this;
        }

        public Builder setSenderId(String senderId) {
            return this;
        }

        public MarketingCloudConfig build() {
            return new MarketingCloudConfig();
        }
    }
}
