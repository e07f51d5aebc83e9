/*
 * Contract the inbox screen implements so the presenter can push messages or an error text, and
 * get a Context for helper calls.
 */
package com.zalbelia.dev.fragment.inbox;

import android.content.Context;

import com.zalbelia.dev.adapter.models.response.InboxMessagesResponse;
import com.zalbelia.dev.base.BaseView;

import java.util.List;

public interface InboxMvpView extends BaseView {
    void bindInboxMessages(List<InboxMessagesResponse> inboxMessages);

    void onError(String message);

    Context getContext();
}
