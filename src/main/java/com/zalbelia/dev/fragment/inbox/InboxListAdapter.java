/*
 * Shows inbox messages in a RecyclerView and opens a message's detail screen when a row is tapped.
 * Binding a row picks its title and date in the current language. It also picks a placeholder
 * image from the employee-only flag and the PLA selection, replaced by a Glide load when the
 * message has an image URL, and a read or unread icon by checking readIds. A tap saves the id in
 * shared preferences under the current user, adds it to readIds, reports both lists to the
 * listener, rebinds all rows and navigates through LandingActivity. The adapter therefore needs
 * that activity as its context.
 */
package com.zalbelia.dev.fragment.inbox;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.adapter.models.response.InboxMessagesResponse;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.fragment.inbox.inboxdetail.InboxDetailFragment;
import com.zalbelia.dev.utils.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Custom Adapter with listener required to load dynamic list of items
 */
public class InboxListAdapter extends RecyclerView.Adapter<InboxListAdapter.ViewHolder> {

    /**
     * Must be a LandingActivity, because a row click casts it to navigate.
     */
    private Context mContext;
    private List<InboxMessagesResponse> inboxModelList;
    private onInboxListingListener listener;
    /**
     * Ids shown as read. The list starts empty, grows on each click and can be replaced by
     * setReadMessagesIds; ids are held as strings so they match response ids.
     */
    private List<String> readIds;

    /**
     * Public Constructor with the required data type used by the adapter for
     * populating each list item at specific position
     *
     * @param context        - context used for preferences, resources and navigation
     * @param inboxModelList - inbox messages to show
     * @param listener       - callback invoked when a message is clicked
     */
    public InboxListAdapter(Context context, List<InboxMessagesResponse> inboxModelList, onInboxListingListener listener) {
        this.mContext = context;
        this.inboxModelList = inboxModelList;
        this.listener = listener;
        readIds = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // attachToRoot is false because RecyclerView attaches the row itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_inbox, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry is skipped and leaves whatever the recycled holder last showed.
        InboxMessagesResponse response = inboxModelList.get(position);
        if (response != null) {
            boolean isItEmployee;
            boolean isPlaFlag = AppUtils.isPLASelected(mContext);
            // A null employee-only flag counts as false.
            isItEmployee = (response.getEmployeeOnly() != null && response.getEmployeeOnly());

            // The title falls back to the other language, then to empty. For example, with English
            // selected, a null title and an Es title of "Hola", the row shows "Hola".
            if (AppUtils.isEnglishLanguage(mContext)) {
                holder.tvTitle.setText(!AppUtils.isValueNull(response.getMessageTitle()) ?
                        response.getMessageTitle() : !AppUtils.isValueNull(response.getMessageTitleEs()) ? response.getMessageTitleEs() : "");

            } else {
                holder.tvTitle.setText(!AppUtils.isValueNull(response.getMessageTitleEs()) ? response.getMessageTitleEs() :
                        !AppUtils.isValueNull(response.getMessageTitle()) ? response.getMessageTitle() : "");

            }
            // The server timestamp is reformatted to a month-name date: month first when the
            // language code is EN, day first otherwise.
            if (!TextUtils.isEmpty(response.getCreatedAt())) {
                if (AppUtils.getLanguageCode(mContext).equals("EN")) {
                    holder.tvDate.setText(AppUtils.changeDateFormat(mContext, response.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMMM dd, yyyy"));
                } else {
                    holder.tvDate.setText(AppUtils.changeDateFormat(mContext, response.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMMM, yyyy"));
                }
            }
            int governmentImage;
            int imageResourceId;
            int msgIconReadResId;
            // With employee-only and PLA the row gets the PLA employee image, with employee-only
            // alone the PDC employee image, and otherwise the plain PLA or PDC placeholder.
            if (isItEmployee) {
                if (isPlaFlag) {
                    governmentImage = R.drawable.ic_inbox_pla_emp_placeholder;
                } else {
                    governmentImage = R.drawable.ic_inbox_pdc_emp_placeholder;
                }
            } else {
                if (isPlaFlag) {
                    governmentImage = R.drawable.ic_pla_placeholder;
                } else {
                    governmentImage = R.drawable.ic_pdc_placeholder;
                }
            }

            imageResourceId = governmentImage;
            // The placeholder is set before any load so the row doesn't show an earlier message's
            // image while a new URL loads.
            holder.ivProfileImage.setImageResource(imageResourceId);
            if (response.getImage() != null && !TextUtils.isEmpty(response.getImage().getUrl())) {
                loadListImageFromUrl(response.getImage().getUrl(), holder.ivProfileImage, imageResourceId);
            } else {
                // Clearing cancels a Glide request still pending from this holder's earlier
                // binding, which could otherwise overwrite the placeholder when it finishes.
                Glide.with(mContext).clear(holder.ivProfileImage);
                holder.ivProfileImage.setImageResource(imageResourceId);
            }
            // Read state comes only from the in-memory readIds, not from preferences. A read
            // non-employee icon is the same for PLA and PDC, while unread icons follow the PLA
            // selection.
            if (readIds.size() > 0 && readIds.contains(response.getId())) {
                if (isItEmployee) {
                    msgIconReadResId = AppUtils.isPLASelected(mContext) ? R.drawable.ic_pla_selected_read : R.drawable.ic_pdc_selected_read;
                } else {
                    msgIconReadResId = R.drawable.ic_inbox_read;
                }
                holder.ivMsgIcon.setImageResource(msgIconReadResId);
            } else {
                if (isItEmployee) {
                    msgIconReadResId = AppUtils.isPLASelected(mContext) ? R.drawable.ic_unread_emp_pla : R.drawable.ic_unread_emp_pdc;
                } else {
                    msgIconReadResId = AppUtils.isPLASelected(mContext) ? R.drawable.ic_inbox_pla_unread : R.drawable.ic_inbox_pdc_unread;
                }
                holder.ivMsgIcon.setImageResource(msgIconReadResId);
            }

            // Both branches set colours and background because holders are reused. Without the
            // else branch, an employee row's white text and branded background would carry over to
            // ordinary messages.
            if (isItEmployee) {
                holder.tvTitle.setTextColor(Color.WHITE);
                holder.tvDate.setTextColor(Color.WHITE);
                holder.llContainer.setBackgroundResource(AppUtils.isPLASelected(mContext) ? R.drawable.bg_inbox_pla_row_click : R.drawable.bg_inbox_pdc_row_click);

            } else {
                holder.tvTitle.setTextColor(Color.parseColor("#4D4E4E"));
                holder.tvDate.setTextColor(Color.parseColor("#A8A9A9"));
                holder.llContainer.setBackground(null);
            }

            // The order matters here. The id is saved and added to readIds before the listener
            // sees the list, and notifyDataSetChanged rebinds the rows so the read icon shows
            // before navigation. The contains check keeps duplicates out of readIds.
            holder.itemView.setOnClickListener((View.OnClickListener) view -> {
                setMsgAsRedInPref(response.getId());
                if (!readIds.contains(String.valueOf(response.getId()))) {
                    readIds.add(String.valueOf(response.getId()));
                }
                listener.onItemClick(inboxModelList, readIds);
                notifyDataSetChanged();
                ((LandingActivity) mContext).navigateToFragment(InboxDetailFragment.newInstance(response), true, "Inbox Fragment Detail");
            });
        }
    }

    /**
     * Read ids are kept in one preference as JSON that maps a user id to a set of message ids,
     * with a fixed guest key when no one is logged in. The whole map is read, updated and written
     * back. For example, stored {"u1":["a"]} plus a click on "b" by u1 gives a u1 set holding a
     * and b, and clicking "b" again changes nothing.
     */
    private void setMsgAsRedInPref(String msgId) {
        String messageReadList = SharedPreferenceManager.getInstance().getString(mContext, "inbox_mess_read_list_by_user_id", "");
        HashMap<String, Set<String>> messageListByUserId = new HashMap<>();
        Gson gson = new Gson();
        // An empty preference starts a fresh map instead of being parsed.
        if (!TextUtils.isEmpty(messageReadList)) {
            messageListByUserId = gson.fromJson(messageReadList, new TypeToken<HashMap<String, Set<String>>>() {
            }.getType());
        }
        String userID = AppUtils.isUserLogIn(mContext) ? SharedPreferenceManager.getInstance().getUserID(mContext) : "Guest_User_ID";
        Set<String> msgReadList = messageListByUserId.get(userID);
        if (msgReadList == null) {
            msgReadList = new HashSet<>();
        }
        msgReadList.add(String.valueOf(msgId));
        messageListByUserId.put(userID, msgReadList);
        SharedPreferenceManager.getInstance().setString(mContext, "inbox_mess_read_list_by_user_id", gson.toJson(messageListByUserId));
    }

    @Override
    public int getItemCount() {
        return inboxModelList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * The old list is emptied in place before the new one is adopted, so a caller still holding
     * it, such as the list passed to onItemClick, sees it cleared. The new list is kept by
     * reference.
     */
    public void setReadMessagesIds(List<String> msgReadIds) {
        if(this.readIds != null) {
            this.readIds.clear();
        }
        this.readIds = msgReadIds;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout llContainer;
        private final RoundedImageView ivProfileImage;
        private final AppCompatImageView ivMsgIcon;
        private final AppCompatTextView tvDate;
        private final AppCompatTextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ivProfileImage = itemView.findViewById(R.id.ivProfileImage);
            llContainer = itemView.findViewById(R.id.llContainer);
            ivMsgIcon = itemView.findViewById(R.id.ivMsgIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvDate = itemView.findViewById(R.id.tvDate);
        }
    }

    /**
     * Callback for the screen holding this adapter, invoked when a message in the list is clicked
     */
    public interface onInboxListingListener {
        /**
         * Called after a message has been clicked and marked as read
         *
         * @param inboxResponse   - the full list of inbox messages
         * @param messageReadList - ids of the messages read so far
         */
        void onItemClick(List<InboxMessagesResponse> inboxResponse, List<String> messageReadList);
    }

    /**
     * The placeholder shows while loading. Both callbacks return false, so Glide still sets the
     * image or runs its own failure handling. On success the scale type becomes CENTER_CROP and is
     * not reset on later bindings of the same view.
     */
    private void loadListImageFromUrl(final String imageUrl, final RoundedImageView imageView, int placeHolder) {
        RequestBuilder<Drawable> requestBuilder = Glide.with(mContext).load(imageUrl).placeholder(placeHolder);
        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return false;
            }
        }).into(imageView);
    }
}
