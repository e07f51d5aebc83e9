/*
 * Pushes the locally stored user profile and push token into the Marketing Cloud SDK.
 * updateContactKey reads the user JSON from shared preferences, then waits until the SDK reports
 * ready. At that point it sets a fullname attribute, sets the contact key when it is missing or
 * differs, replaces the push token when it differs from the stored "fcm_token", and saves the SDK
 * state text back to preferences. A static flag records whether the SDK is enabled; it is only
 * written and read through the two accessors.
 */
package com.zalbelia.dev.adapter.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.zalbelia.dev.adapter.models.commons.UserData;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.salesforce.marketingcloud.registration.RegistrationManager;

public class MarketingCloudSDKAdapter {

    public static void setIsMarketCloudSDKEnable(boolean isEnable) {
        isMarketCloudSDKEnable = isEnable;
    }

    /**
     * Checked by the caller (ApiManager) before updateContactKey, which does not check it.
     */
    private static boolean isMarketCloudSDKEnable;

    /**
     * Returns at once. The listener body runs later, when requestSdk reports ready, so the key and
     * token are not yet updated when this method returns. userData is read before the request, so
     * the pending callback does not see later changes to the stored user.
     */
    public static void updateContactKey(Context context) {

        UserData userData = getUserDetail(context);
        MarketingCloudSdk.requestSdk(new MarketingCloudSdk.WhenReadyListener() {
            @Override
            public void ready(MarketingCloudSdk marketingCloudSdk) {

                // get an instance of the registration manager
                RegistrationManager registrationManager = marketingCloudSdk.getRegistrationManager();

                // add an attribute
                if (userData != null) {
                    // String concatenation turns a missing name part into the text "null", e.g. a
                    // first name with no last name becomes "<first> null".
                    registrationManager
                            .edit()
                            .setAttribute("fullname", userData.getFirstName() + " " + userData.getLastName())
                            .commit();
                }

                // Set the contact key only when it is missing or differs from the user's
                String cont = registrationManager.getContactKey();
                // With an empty current key and valid user, sets the key. Otherwise the
                // else-branch updates a non-empty key that differs from the stored user's.
                if (TextUtils.isEmpty(cont) && userData != null && !TextUtils.isEmpty(userData.getCobaltoID())) {
                    // Each edit() is committed separately, so the attribute and the contact key
                    // are applied as independent changes.
                    registrationManager
                            .edit()
                            .setContactKey(userData.getCobaltoID())
                            .commit();
                    Log.e("##CONTACT KEY-->","SET IN MARKET SDK");
                } else if (userData != null && !TextUtils.isEmpty(cont) && !cont.equals(userData.getCobaltoID())) {
                    registrationManager
                            .edit()
                            .setContactKey(userData.getCobaltoID())
                            .commit();
                    Log.e("##CONTACT KEY-->","SET IN MARKET SDK");
                }

                String oldToken = marketingCloudSdk.getPushMessageManager().getPushToken();

                String token = SharedPreferenceManager.getInstance().getString(context, "fcm_token", "");

                // The token is replaced whenever the SDK holds none or holds a different value
                // from the one in preferences, so repeated calls with an unchanged token do
                // nothing here.
                if (TextUtils.isEmpty(oldToken) || !oldToken.equals(token)) {
                    marketingCloudSdk.getPushMessageManager().setPushToken(token);
                    Log.e("##OLD TOKEN-->","SET IN MARKET SDK");
                }

                try {
                    // Any exception from reading or storing the SDK state is caught and printed,
                    // so a failure here does not escape the callback.
                    SharedPreferenceManager.getInstance().setString(context, "MARKET_CLOUD_SDK_DATA", marketingCloudSdk.getSdkState().toString());
                    Log.e("##updateContactKey-->",String.valueOf(marketingCloudSdk.getSdkState()));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    public static boolean getIsMarketingCloudSDKEnable() {
        return isMarketCloudSDKEnable;
    }

    /**
     * With no stored entry, Gson parses the "" default to null, which is why every use of userData
     * in the callback checks for null first. Malformed JSON throws JsonSyntaxException out of
     * updateContactKey before requestSdk is called.
     */
    private static UserData getUserDetail(Context context) {
        String jsonData = SharedPreferenceManager.getInstance().getString(context, "USER_DATA", "");
        Gson gson = new Gson();
        UserData userData = gson.fromJson(jsonData, UserData.class);
        return userData;
    }
}
