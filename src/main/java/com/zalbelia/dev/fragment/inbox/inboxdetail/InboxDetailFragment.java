/*
 * Displays one inbox message in full. newInstance stores the message as a serializable argument,
 * and initView reads it back under the same key. initView fills the heading, body and date in the
 * current language, falling back to the other, and shows the message image in a ViewPager or a
 * static placeholder. Colours and backgrounds follow the PLA selection, and onResume adjusts
 * LandingActivity's bars, so this fragment must be hosted by that activity.
 */
package com.zalbelia.dev.fragment.inbox.inboxdetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.adapter.models.response.InboxMessagesResponse;
import com.zalbelia.dev.base.BaseFragment;
import com.zalbelia.dev.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class InboxDetailFragment extends BaseFragment {

    /**
     * The key must match the one read in initView, and the message model must be Serializable for
     * putSerializable.
     */
    public static InboxDetailFragment newInstance(InboxMessagesResponse response) {
        Bundle args = new Bundle();
        args.putSerializable("Inbox Fragment Detail", response);
        InboxDetailFragment fragment = new InboxDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_inbox_detail;
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        AppCompatTextView tvHeading = rootView.findViewById(R.id.tvHeading);
        AppCompatTextView tvDescription = rootView.findViewById(R.id.tvDescription);
        AppCompatTextView tvDate = rootView.findViewById(R.id.tvDate);
        ViewPager vpInboxDetail = rootView.findViewById(R.id.vpInboxDetail);
        AppCompatImageView ivPlaceholder = rootView.findViewById(R.id.ivPlaceholder);
        AppCompatImageView ivBackground = rootView.findViewById(R.id.ivBackground);
        AppCompatTextView tvReceivedTitle = rootView.findViewById(R.id.tvReceivedTitle);
        // The theme is applied before the arguments are checked, so a fragment with no message
        // still shows the branded background and placeholder.
        boolean isPlaFlag = AppUtils.isPLASelected(mContext);
        if (isPlaFlag) {
            ivBackground.setImageResource(R.drawable.img_pla_shop_detail_bg);
            ivPlaceholder.setImageResource(R.drawable.ic_pla_placeholder_detail);
            tvReceivedTitle.setTextColor(mContext.getResources().getColor(R.color.colorBlueDark));
        } else {
            ivBackground.setImageResource(R.drawable.img_shop_detail_bg);
            ivPlaceholder.setImageResource(R.drawable.ic_pdc_placeholder_detail);
            tvReceivedTitle.setTextColor(mContext.getResources().getColor(R.color.colorRedDark));
        }

        // If the argument is missing or the message is null, the text views keep their layout
        // defaults.
        if (getArguments() != null && getArguments().containsKey("Inbox Fragment Detail")) {
            InboxMessagesResponse response = (InboxMessagesResponse) getArguments().getSerializable("Inbox Fragment Detail");
            if (response != null) {

                // The heading uses the current language's title, then the other one, then empty.
                // For example, a non-English user whose message has no Es title sees the plain
                // title.
                String title = "";
                if (AppUtils.isEnglishLanguage(mContext)) {
                    if (!AppUtils.isValueNull(response.getMessageTitle())) {
                        title = response.getMessageTitle();
                    } else if (!AppUtils.isValueNull(response.getMessageTitleEs())) {
                        title = response.getMessageTitleEs();
                    }
                } else {
                    if (!AppUtils.isValueNull(response.getMessageTitleEs())) {
                        title = response.getMessageTitleEs();
                    } else if (!AppUtils.isValueNull(response.getMessageTitle())) {
                        title = response.getMessageTitle();
                    }
                }
                tvHeading.setText(title);

                // The body text follows the same order as the heading.
                String fullMessage = "";
                if (AppUtils.isEnglishLanguage(mContext)) {
                    if (!AppUtils.isValueNull(response.getFullMessage())) {
                        fullMessage = response.getFullMessage();
                    } else if (!AppUtils.isValueNull(response.getFullMessageEs())) {
                        fullMessage = response.getFullMessageEs();
                    }
                } else {
                    if (!AppUtils.isValueNull(response.getFullMessageEs())) {
                        fullMessage = response.getFullMessageEs();
                    } else if (!AppUtils.isValueNull(response.getFullMessage())) {
                        fullMessage = response.getFullMessage();
                    }
                }
                tvDescription.setText(fullMessage);

                // The date is month first for EN and day first otherwise; an empty timestamp
                // leaves tvDate unchanged.
                if (!TextUtils.isEmpty(response.getCreatedAt())) {
                    if (AppUtils.getLanguageCode(mContext).equals("EN")) {
                        String dateText = AppUtils.changeDateFormat(mContext, response.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMMM dd, yyyy");
                        tvDate.setText(dateText);
                    } else {
                        String dateText = AppUtils.changeDateFormat(mContext, response.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd MMMM, yyyy");
                        tvDate.setText(dateText);
                    }
                }

                // The pager gets a one-item list holding the message's single image, and the
                // placeholder is hidden so it doesn't cover the pager. With no URL the pager gets
                // no adapter and the placeholder stays visible.
                if (response.getImage() != null && !TextUtils.isEmpty(response.getImage().getUrl())) {
                    ivPlaceholder.setVisibility(View.GONE);
                    List<InboxMessagesResponse.Image> imagePaths = new ArrayList<>();
                    imagePaths.add(response.getImage());
                    vpInboxDetail.setAdapter(new InboxDetailImagePagerAdapter(mContext, imagePaths));
                } else {
                    ivPlaceholder.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public String getFragmentTitle() {
        return null;
    }

    @Override
    public void onResume() {
        // This runs on every resume, so the activity's bottom bar, white toolbar and inbox tab are
        // restored when the user returns to this screen.
        super.onResume();
        ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_no_color);
        ((LandingActivity) mContext).showWhiteToolbar(true);
        ((LandingActivity) mContext).setBottomMenuSelected(R.id.menu_inbox);
    }
}
