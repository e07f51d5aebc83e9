/*
 * Gives the trend detail pager one image page per media item. Each page is inflated from
 * list_item_pager_trends_detail and loads its URL through AppUtils, or shows a themed placeholder
 * when the URL is rejected. The inflated view itself is the page key: isViewFromObject compares
 * keys by identity, and destroyItem removes the same view.
 */
package com.zalbelia.dev.fragment.trends.trendsdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.zalbelia.dev.R;
import com.zalbelia.dev.adapter.models.response.Image;
import com.zalbelia.dev.utils.AppUtils;

import java.util.List;

public class TrendsImagePagerAdapter extends PagerAdapter {

    private LayoutInflater mLayoutInflater;
    private List<Image> mediaList;


    TrendsImagePagerAdapter(Context context, List<Image> mediaList) {
        // Only the inflater taken from the given context is kept, not the context.
        this.mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mediaList = mediaList;
    }

    @Override
    public int getCount() {
        // Returns the list size; an empty list gives zero pages.
        return mediaList.size() > 0 ? mediaList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching, because the page is added to the container below.
        View itemView = mLayoutInflater.inflate(R.layout.list_item_pager_trends_detail, container, false);

        AppCompatImageView ivTrendsDetailPager = itemView.findViewById(R.id.ivTrendsDetailPager);

        if (mediaList !=null && mediaList.size() >0 &&!AppUtils.isValueNull(mediaList.get(position).getUrl())) {
            AppUtils.setImageViewFromUrl(ivTrendsDetailPager.getContext(), mediaList.get(position).getUrl(), ivTrendsDetailPager);
        } else {
            // The placeholder follows isPLASelected for the image view's context.
            ivTrendsDetailPager.setImageResource(AppUtils.isPLASelected(ivTrendsDetailPager.getContext()) ? R.drawable.ic_pla_placeholder_detail : R.drawable.ic_pdc_placeholder_detail);
        }
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Expects the page layout's root to be a LinearLayout; any other root type would make this
        // cast fail.
        container.removeView((LinearLayout) object);
    }
}
