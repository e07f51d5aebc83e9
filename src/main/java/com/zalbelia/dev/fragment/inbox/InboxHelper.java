package com.zalbelia.dev.fragment.inbox;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.adapter.models.response.InboxMessagesResponse;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Which inbox messages the user sees and which of them are read. Read ids are kept per user in
 * the preference "inbox_mess_read_list_by_user_id" (user id to set of message ids, "Guest_User_ID"
 * when signed out), as InboxListAdapter writes them.
 */
public class InboxHelper {

    private static final InboxHelper INSTANCE = new InboxHelper();

    public static InboxHelper getInstance() {
        return INSTANCE;
    }

    public List<String> getReadMsgIdsOfCurrentUser(Context context) {
        // An empty or absent preference means nothing was ever read, so the result is an empty
        // list.
        String stored = SharedPreferenceManager.getInstance().getString(context, "inbox_mess_read_list_by_user_id", "");
        if (TextUtils.isEmpty(stored)) {
            return new ArrayList<>();
        }
        HashMap<String, Set<String>> readIdsByUser = new Gson().fromJson(stored, new TypeToken<HashMap<String, Set<String>>>() {
        }.getType());
        // Signed-out reads are kept under a separate key, so a guest's read marks never count for
        // a signed-in user.
        String userId = AppUtils.isUserLogIn(context) ? SharedPreferenceManager.getInstance().getUserID(context) : "Guest_User_ID";
        Set<String> readIds = readIdsByUser.get(userId);
        // A user with no entry yet gets an empty list.
        return readIds == null ? new ArrayList<>() : new ArrayList<>(readIds);
    }

    /**
     * The messages for the selected mall (or for no mall in particular), employee-only ones only
     * for a signed-in employee, newest first.
     */
    public List<InboxMessagesResponse> getInboxMessagesList(Context context, List<InboxMessagesResponse> messages) {
        int mallId = AppUtils.isPLASelected(context) ? 2 : 1;
        boolean isEmployee = AppUtils.isUserLogIn(context)
                && SharedPreferenceManager.getInstance().getBoolean(context, "IS_EMPLOYEE_LOGIN", false);
        List<InboxMessagesResponse> shown = new ArrayList<>();
        for (InboxMessagesResponse message : messages) {
            // A null employee-only flag counts as false, so the message is shown to everyone.
            if (message.getEmployeeOnly() != null && message.getEmployeeOnly() && !isEmployee) {
                continue;
            }
            if (isForMall(message, mallId)) {
                shown.add(message);
            }
        }
        // Sorts by text in descending order. Newest comes first only while createdAt strings sort
        // in time order, as fixed-width ISO-8601 ones do.
        Collections.sort(shown, (m1, m2) -> String.valueOf(m2.getCreatedAt()).compareTo(String.valueOf(m1.getCreatedAt())));
        return shown;
    }

    private boolean isForMall(InboxMessagesResponse message, int mallId) {
        // A message without mall details belongs to every mall.
        if (message.getMalldetails() == null || message.getMalldetails().isEmpty()) {
            return true;
        }
        for (InboxMessagesResponse.Malldetail mall : message.getMalldetails()) {
            if (mall.getId() == mallId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts the messages not yet read and shows the count on the landing screen's inbox badge.
     */
    public int getReadMsgBadgeCounter(Context context, List<InboxMessagesResponse> messages, List<String> readIds) {
        int unread = 0;
        for (InboxMessagesResponse message : messages) {
            if (!readIds.contains(message.getId())) {
                unread++;
            }
        }
        // Outside LandingActivity only the count is returned and no badge changes.
        if (context instanceof LandingActivity) {
            ((LandingActivity) context).updateInboxBadge(unread);
        }
        return unread;
    }
}
