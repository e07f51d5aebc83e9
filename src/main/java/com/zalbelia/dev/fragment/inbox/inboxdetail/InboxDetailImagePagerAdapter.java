/*
 * Pages through a list of message images, loading each URL through AppUtils or showing the PLA or
 * PDC placeholder when the URL is null or empty.
 */
package com.zalbelia.dev.fragment.inbox.inboxdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.zalbelia.dev.R;
import com.zalbelia.dev.adapter.models.response.InboxMessagesResponse;
import com.zalbelia.dev.utils.AppUtils;

import java.util.List;

public class InboxDetailImagePagerAdapter extends PagerAdapter {

    private LayoutInflater mLayoutInflater;
    private List<InboxMessagesResponse.Image> imageList;

    InboxDetailImagePagerAdapter(Context context, List<InboxMessagesResponse.Image> imageList) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return imageList != null ? imageList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page view itself is the key returned by instantiateItem, so an identity check is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The page is inflated unattached and then added explicitly, since instantiateItem must
        // add the page to the container itself.
        View view = mLayoutInflater.inflate(R.layout.list_item_pager_dine_detail, container, false);

        AppCompatImageView detailImage = view.findViewById(R.id.ivDetailImage);
        if (imageList.get(position).getUrl() != null && !imageList.get(position).getUrl().isEmpty()) {
            AppUtils.setImageViewFromUrl(detailImage.getContext(), imageList.get(position).getUrl(), detailImage);
        } else {
            detailImage.setImageResource(AppUtils.isPLASelected(detailImage.getContext()) ? R.drawable.ic_pla_placeholder_detail : R.drawable.ic_pdc_placeholder_detail);
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the page layout's root to be a LinearLayout.
        container.removeView((LinearLayout) object);
    }

}
