package com.zalbelia.dev.utils;

import android.content.Context;

import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.MarketingCloudSdk;
import com.zalbelia.dev.R;
import com.zalbelia.dev.adapter.utils.MarketingCloudSDKAdapter;

/**
 * Starts the Marketing Cloud SDK for the app's pushes and contact data.
 */
public class MarketingCloudSDKManager {

    /** The app's Marketing Cloud id; the real one is not part of the sources. */
    private static final String APPLICATION_ID = "YOUR_MC_APPLICATION_ID";

    /**
     * Records whether the SDK is in use and, when it is, initialises it with the app's id and the
     * Firebase sender id its pushes come from.
     */
    public static void enableSDK(Context context, boolean enable) {
        // The flag is recorded before init, and also when the SDK is being disabled.
        MarketingCloudSDKAdapter.setIsMarketCloudSDKEnable(enable);
        if (enable) {
            // init runs only when enabled. The sender id comes from the gcm_defaultSenderId string
            // resource rather than from this class.
            MarketingCloudSdk.init(context, MarketingCloudConfig.builder()
                    .setApplicationId(APPLICATION_ID)
                    .setSenderId(context.getString(R.string.gcm_defaultSenderId))
                    .build());
        }
    }
}
