/*
 * Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud), which no
 * registry reachable here serves: only the members the app calls. It keeps in memory the push
 * token and contact key the app hands it, as its state reports them, and contacts no server, so
 * it never reports anything a server would have said.
 */
package com.salesforce.marketingcloud;

import android.content.Context;
import android.provider.Settings;

import com.salesforce.marketingcloud.messages.push.PushMessageManager;
import com.salesforce.marketingcloud.registration.RegistrationManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MarketingCloudSdk {

    public interface WhenReadyListener {
        void ready(MarketingCloudSdk sdk);
    }

    private static MarketingCloudSdk instance;
    private static final List<WhenReadyListener> waiting = new ArrayList<>();

    private final Context context;
    /** The SDK's own id for a device that has no ANDROID_ID. */
    private final String ownDeviceId = UUID.randomUUID().toString();
    private final PushMessageManager pushMessageManager = new PushMessageManager();
    private final RegistrationManager registrationManager = new RegistrationManager();

    private MarketingCloudSdk(Context context) {
        this.context = context;
    }

    /**
     * Makes the SDK ready; listeners that asked before are answered now.
     */
    public static void init(Context context, MarketingCloudConfig config) {
        List<WhenReadyListener> listeners;
        synchronized (MarketingCloudSdk.class) {
            // The config is not read, unlike the SDK's init, which takes its ids from it. Each
            // call makes a fresh instance with no push token or contact key.
            instance = new MarketingCloudSdk(context);
            listeners = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (WhenReadyListener listener : listeners) {
            listener.ready(instance);
        }
    }

    /**
     * Answers at once when the SDK is ready, otherwise once init runs (never, if it does not).
     */
    public static void requestSdk(WhenReadyListener listener) {
        MarketingCloudSdk sdk;
        synchronized (MarketingCloudSdk.class) {
            sdk = instance;
            if (sdk == null) {
                waiting.add(listener);
                return;
            }
        }
        listener.ready(sdk);
    }

    public PushMessageManager getPushMessageManager() {
        return pushMessageManager;
    }

    public RegistrationManager getRegistrationManager() {
        return registrationManager;
    }

    /**
     * What the SDK holds, in the SDK's shape: the registration (this device's ANDROID_ID and the
     * contact key) and the push token.
     */
    public JSONObject getSdkState() {
        JSONObject state = new JSONObject();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            state.put("RegistrationManager", new JSONObject().put("current_registration", new JSONObject()
                    .put("deviceID", androidId != null ? androidId : ownDeviceId)
                    .put("subscriberKey", registrationManager.getContactKey())));
            state.put("PushMessageManager", new JSONObject().put("debugInfo", new JSONObject()
                    .put("deviceToken", pushMessageManager.getPushToken())));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return state;
    }
}
