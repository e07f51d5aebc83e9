/*
 * Stand-in for the Salesforce Marketing Cloud SDK's push part (see MarketingCloudSdk): it keeps
 * the push switch, the token and the pushes handed to it; it shows nothing and sends nothing.
 */
package com.salesforce.marketingcloud.messages.push;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

public class PushMessageManager {

    private boolean pushEnabled;
    private String pushToken;
    private final List<RemoteMessage> handledMessages = new ArrayList<>();

    /**
     * Marketing Cloud pushes carry "_sid" = "SFMC" in their data.
     */
    public static boolean isMarketingCloudPush(RemoteMessage message) {
        return "SFMC".equals(message.getData().get("_sid"));
    }

    public void enablePush() {
        pushEnabled = true;
    }

    public void setPushToken(String token) {
        pushToken = token;
    }

    public String getPushToken() {
        return pushToken;
    }

    /**
     * Keeps a Marketing Cloud push; false for any other message.
     */
    public boolean handleMessage(RemoteMessage message) {
        if (!isMarketingCloudPush(message)) {
            return false;
        }
        handledMessages.add(message);
        return true;
    }
}
