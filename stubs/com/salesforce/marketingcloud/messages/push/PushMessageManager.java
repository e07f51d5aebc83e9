/*
 * Stand-in for the Salesforce Marketing Cloud SDK's push part (see MarketingCloudSdk): it keeps
 * the push token; it shows nothing and sends nothing.
 */
package com.salesforce.marketingcloud.messages.push;

import com.google.firebase.messaging.RemoteMessage;

public class PushMessageManager {

    private String pushToken;

    /**
     * Marketing Cloud pushes carry "_sid" = "SFMC" in their data.
     */
    public static boolean isMarketingCloudPush(RemoteMessage message) {
        return "SFMC".equals(message.getData().get("_sid"));
    }

    public void enablePush() {
    }

    public void setPushToken(String token) {
        pushToken = token;
    }

    public String getPushToken() {
        return pushToken;
    }

    /**
     * Takes a Marketing Cloud push; false for any other message.
     */
    public boolean handleMessage(RemoteMessage message) {
        return isMarketingCloudPush(message);
    }
}
