/*
 * Loads cached inbox messages from the data manager and hands them to the attached view.
 */
package com.zalbelia.dev.fragment.inbox;

import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.models.response.InboxMessagesResponse;
import com.zalbelia.dev.base.BasePresenter;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the inbox screen
 */
public class InboxPresenter<V extends InboxMvpView> extends BasePresenter<V> implements InboxMvpPresenter<V> {

    public InboxPresenter(ZALBELIACore dataManager, CompositeDisposable disposable) {
        super(dataManager, disposable);
    }

    /**
     * Binds the stored inbox messages to the view, or an empty list when there are none
     */
    @Override
    public void getMessagesListResponse() {
        // Returns without doing anything when no view is attached.
        if (getMvpView() == null) return;
        List<InboxMessagesResponse> inboxMessages = getDataManager().getDataHandler().getInboxMessagesResponse();
        // A null or empty cache still binds an empty list, so the view is updated either way.
        // Otherwise InboxHelper processes the list, using the view's context, before it is bound.
        if (inboxMessages != null && inboxMessages.size() > 0) {
            getMvpView().bindInboxMessages(InboxHelper.getInstance().getInboxMessagesList(getMvpView().getContext(), inboxMessages));
        } else {
            getMvpView().bindInboxMessages(new ArrayList<>());
        }
    }
}
