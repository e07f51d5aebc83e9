package com.zalbelia.dev.core.handlers;

import com.zalbelia.dev.core.models.NetError;
import com.zalbelia.dev.core.models.NetResponse;

/**
 * Result of one request made through a {@link NetworkWrapper}: exactly one of the two methods is
 * called, on the main thread.
 */
public interface NetworkCallback<T> {
    void onSuccess(NetResponse<T> response);

    /**
     * The error carries the status or local code and the message to show.
     */
    void onError(NetError error);
}
