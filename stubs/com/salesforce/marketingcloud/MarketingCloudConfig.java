/*
 * Stand-in for the Salesforce Marketing Cloud SDK's configuration (see MarketingCloudSdk).
 */
package com.salesforce.marketingcloud;

public class MarketingCloudConfig {

    private final String applicationId;
    private final String senderId;

    private MarketingCloudConfig(Builder builder) {
        applicationId = builder.applicationId;
        senderId = builder.senderId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String applicationId;
        private String senderId;

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setSenderId(String senderId) {
            this.senderId = senderId;
            return this;
        }

        public MarketingCloudConfig build() {
            return new MarketingCloudConfig(this);
        }
    }
}
