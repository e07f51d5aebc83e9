/*
 * Shows an event's images one per page, inflating each page from the detail image layout.
 * instantiateItem loads the page's URL, or the theme placeholder when the URL is null or empty,
 * adds the page to the container and returns the page view itself as its key. isViewFromObject and
 * destroyItem both depend on that key being the view.
 */
package com.zalbelia.dev.fragment.events.eventsdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.zalbelia.dev.R;
import com.zalbelia.dev.adapter.models.response.Image;
import com.zalbelia.dev.utils.AppUtils;

import java.util.List;

public class EventsDetailImagePagerAdapter extends PagerAdapter {
    private List<Image> imageList;
    private LayoutInflater mLayoutInflater;

    EventsDetailImagePagerAdapter(Context mContext, List<Image> imageList) {
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageList = imageList;
    }
    @Override
    public int getCount() {
        // A null list counts as zero pages, so instantiateItem, which indexes the list, is never
        // reached with it.
        if (imageList != null) return imageList.size();
        else return 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity check is enough because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.list_item_pager_dine_detail, container, false);

        AppCompatImageView imageView = itemView.findViewById(R.id.ivDetailImage);

        if(imageList.get(position).getUrl() != null && !imageList.get(position).getUrl().isEmpty()) {
            AppUtils.setImageViewFromUrl(imageView.getContext(), imageList.get(position).getUrl(), imageView);
        } else {
            // Placeholder follows the theme, as in the fragment's setDataAccordingToTheme.
            imageView.setImageResource(AppUtils.isPLASelected(imageView.getContext()) ? R.drawable.ic_pla_placeholder_detail : R.drawable.ic_pdc_placeholder_detail);
        }

        container.addView(itemView);
        return itemView;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is cast to LinearLayout, so the item layout's root must be a LinearLayout or
        // removal throws ClassCastException.
        container.removeView((LinearLayout) object);
    }
}
