/*
 * Contract for the inbox presenter, with one call that loads messages into the view.
 */
package com.zalbelia.dev.fragment.inbox;

import com.zalbelia.dev.base.MvpPresenter;

public interface InboxMvpPresenter<V extends InboxMvpView> extends MvpPresenter<V> {
    void getMessagesListResponse();
}
