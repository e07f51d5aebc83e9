/*
 * Runs once per process start, before any activity, to set up the core adapter and the Branch,
 * Firebase and Marketing Cloud SDKs. It also holds two process-wide UI flags that live only in
 * memory, so they reset to their defaults on every process start.
 */
package com.zalbelia.dev;

import android.app.Application;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.utils.AppUtils;
import com.zalbelia.dev.utils.MarketingCloudSDKManager;

import io.branch.referral.Branch;

public class ZALBELIAApplication extends Application {

    /**
     * Defaults to false; only setEmployee changes it.
     */
    private boolean isEmployee = false;
    /**
     * Defaults to true; only setShowAnimatedBottomBar changes it.
     */
    private boolean isShowAnimatedBottomBar = true;

    @Override
    public void onCreate() {
        super.onCreate();

        ZALBELIACore.getInstance().initialize(this, false);

        Branch.getAutoInstance(this);

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        FirebaseMessaging.getInstance().setAutoInitEnabled(true);

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Analytics events are keyed by the device ID from AppUtils rather than by any account, so
        // the same ID follows the device across sign-ins.
        firebaseAnalytics.setUserId(AppUtils.getUniqueDeviceId(this));

        MarketingCloudSDKManager.enableSDK(this, true);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public boolean isEmployee() {
        return isEmployee;
    }

    public void setEmployee(boolean employee) {
        isEmployee = employee;
    }

    public boolean isShowAnimatedBottomBar() {
        return isShowAnimatedBottomBar;
    }

    /**
     * Stores the argument as the animated-bottom-bar flag, whatever the parameter is called.
     */
    public void setShowAnimatedBottomBar(boolean employee) {
        isShowAnimatedBottomBar = employee;
    }
}
