package com.zalbelia.dev.adapter.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.reflect.TypeToken;
import com.zalbelia.dev.core.handlers.NetworkCallback;
import com.zalbelia.dev.core.models.NetError;
import com.zalbelia.dev.core.models.NetResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** With the device in Spanish, the app's own messages come from values-es. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "es")
public class SpanishTextTest {

    @Test
    public void offlineErrorIsShownInSpanish() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        NetError[] error = new NetError[1];
        NetworkManager.getInstance().makeGetRequest(app, "http://127.0.0.1/user/getData",
                new TypeToken<Object>() {}, "es", new NetworkCallback<Object>() {
                    @Override
                    public void onSuccess(NetResponse<Object> response) {
                    }

                    @Override
                    public void onError(NetError e) {
                        error[0] = e;
                    }
                });
        assertEquals(1001, error[0].getErrorCode());
        assertEquals("No hay conexión a internet", error[0].getResponseErrorMessage());
    }
}
