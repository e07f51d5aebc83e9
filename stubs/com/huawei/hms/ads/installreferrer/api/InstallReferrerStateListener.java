/* Stand-in for the Huawei install-referrer SDK (not served by any registry reachable here): only
   the listener type that Branch's Huawei referrer store implements, so the JVM can load that
   class; Branch fetches the Huawei referrer only when the Huawei services are installed. */
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
