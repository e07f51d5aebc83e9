/*
 * Boots the adapter layer as a lazily created singleton. On initialize it optionally plants a
 * Timber debug tree, sets NetworkManager up with a 60-second timeout, creates the data handler and
 * hands both to ApiManager. getDataHandler returns null until initialize has run.
 */
package com.zalbelia.dev.adapter;

import android.content.Context;

import com.zalbelia.dev.adapter.manager.ApiManager;
import com.zalbelia.dev.adapter.manager.NetworkManager;
import com.zalbelia.dev.adapter.manager.ZALBELIADataHandler;

import timber.log.Timber;

public class ZALBELIACore {
    private static ZALBELIACore ourInstance;
    private ZALBELIADataHandler dataHandler;

    public static ZALBELIACore getInstance() {
        if (ourInstance == null) {
            ourInstance = new ZALBELIACore();
        }
        return ourInstance;
    }

    public ZALBELIADataHandler getDataHandler() {
        return dataHandler;
    }

    public void initialize(Context context, boolean enableLog) {
        if (enableLog) {
            initLogger();
        }
        NetworkManager networkWrapper = NetworkManager.getInstance();
        networkWrapper.init(context, 60, enableLog);
        dataHandler = new ZALBELIADataHandler(context);
        ApiManager.getInstance().init(networkWrapper, dataHandler, context);
    }


    private void initLogger() {
        Timber.plant(new Timber.DebugTree() {
            @Override
            protected String createStackElementTag(StackTraceElement element) {
                // Prefixes Timber's class tag and appends the calling line number, giving tags
                // such as "C ::: ApiManager ::: 88".
                return String.format("C ::: %s ::: %s", super.createStackElementTag(element), element.getLineNumber());
            }
        });
    }


}
