/*
 * Pages through an event's images in a ViewPager. Each page inflates an item layout and loads its
 * image URL into the image view, or shows the placeholder for the selected mall when the URL is
 * null or empty. Pages are added to the container when created and removed when destroyed, and the
 * inflated view itself is the page key that isViewFromObject compares by identity.
 */
package com.zalbelia.dev.fragment.holiday.Holidayeventsdetail;

import android.annotation.SuppressLint;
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

public class HolidayDetailImagePagerAdapter extends PagerAdapter {

    /**
     * May be null, in which case getCount reports 0 and no page is ever built.
     */
    private List<Image> imageList;
    private LayoutInflater mLayoutInflater;

    HolidayDetailImagePagerAdapter(Context context, List<Image> imageList) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        if (imageList != null) {
            return imageList.size();
        } else return 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The page object is cast to LinearLayout, so the item layout's root view must be a
        // LinearLayout.
        container.removeView((LinearLayout) object);
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is inflated without attaching it, so the explicit addView below is the only
        // place it joins the container.
        @SuppressLint("InflateParams") View itemView = mLayoutInflater.inflate(R.layout.list_item_pager_dine_detail, container, false);
        AppCompatImageView detailImage = itemView.findViewById(R.id.ivDetailImage);


        if (imageList.get(position).getUrl() != null && !imageList.get(position).getUrl().isEmpty()) {
            AppUtils.setImageViewFromUrl(detailImage.getContext(), imageList.get(position).getUrl(), detailImage);
        } else {
            detailImage.setImageResource((AppUtils.isPLASelected(detailImage.getContext()) ? R.drawable.ic_pla_placeholder_detail : R.drawable.ic_pdc_placeholder_detail));
        }

        // ViewPager expects instantiateItem to add the page to the container itself.
        container.addView(itemView);

        // The returned view is also the key that isViewFromObject and destroyItem receive.
        return itemView;
    }
}
