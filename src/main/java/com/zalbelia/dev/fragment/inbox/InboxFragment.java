/*
 * Shows the inbox list and keeps it in step with what the user has read. initView creates the
 * presenter, attaches this fragment to it and sets up the list; onResume then asks it for
 * messages, so it relies on initView having run first. The presenter answers through
 * bindInboxMessages or onError. Each bind builds a new adapter that gets the stored read ids from
 * InboxHelper and a callback that recounts unread messages for the landing screen's badge.
 */
package com.zalbelia.dev.fragment.inbox;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.models.response.InboxMessagesResponse;
import com.zalbelia.dev.base.BaseFragment;
import com.zalbelia.dev.utils.AlertUtils;
import com.zalbelia.dev.utils.AppUtils;

import java.util.List;

/**
 * The inbox: the messages InboxPresenter hands over, unread ones marked. Opening one marks it
 * read and updates the badge.
 */
public class InboxFragment extends BaseFragment implements InboxMvpView {

    private RecyclerView rvInboxList;
    private AppCompatTextView tvNoDataFound;
    private InboxPresenter<InboxMvpView> presenter;

    @Override
    public int setContentView() {
        return R.layout.fragment_inbox;
    }

    @Override
    public String getFragmentTitle() {
        return null;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        rvInboxList = view.findViewById(R.id.rvInboxList);
        tvNoDataFound = view.findViewById(R.id.tvNoDataFound);
        // The layout manager must be set before the adapter, or the RecyclerView lays out no rows.
        rvInboxList.setLayoutManager(new LinearLayoutManager(mContext));
        AppUtils.trackCurrentScreen(mActivity, "Inbox");
        // The presenter shares this fragment's compositeDisposable, so its subscriptions are held
        // in that same container.
        presenter = new InboxPresenter<>(ZALBELIACore.getInstance(), compositeDisposable);
        presenter.onAttach(this);
        ((LandingActivity) mContext).scrollEvent(rvInboxList);
    }

    @Override
    public void setListeners() {
    }

    @Override
    public void onResume() {
        super.onResume();
        ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_no_color);
        ((LandingActivity) mContext).showBlackToolbar();
        ((LandingActivity) mContext).setBottomMenuSelected(R.id.menu_inbox);
        // Reloaded on every return, so a message read in its detail shows as read.
        presenter.getMessagesListResponse();
    }

    @Override
    public void bindInboxMessages(List<InboxMessagesResponse> inboxMessages) {
        // The list must not be null. An empty one shows the no-data text in place of the list.
        if (inboxMessages.isEmpty()) {
            tvNoDataFound.setVisibility(View.VISIBLE);
            rvInboxList.setVisibility(View.GONE);
            return;
        }
        tvNoDataFound.setVisibility(View.GONE);
        rvInboxList.setVisibility(View.VISIBLE);
        // The adapter is rebuilt on every bind, so read ids are read again from the preferences
        // each time. Its callback recounts unread messages: for 5 messages with 2 of their ids
        // read, the badge gets 3.
        InboxListAdapter adapter = new InboxListAdapter(mContext, inboxMessages, (messages, readIds) ->
                InboxHelper.getInstance().getReadMsgBadgeCounter(mContext, messages, readIds));
        adapter.setReadMessagesIds(InboxHelper.getInstance().getReadMsgIdsOfCurrentUser(mContext));
        rvInboxList.setAdapter(adapter);
    }

    @Override
    public void onError(String message) {
        // The answer can arrive after the fragment has left its activity, when getString would
        // throw, so nothing is shown then.
        if (!isAdded()) {
            return;
        }
        // The title is passed empty; the one-button box in AlertUtils does not show a title.
        AlertUtils.showAlertBox(mContext, "", message, getString(R.string.ok_btn), null);
    }

    @Override
    public Context getContext() {
        // The presenter reaches preferences and API calls through this context.
        return mContext;
    }
}
