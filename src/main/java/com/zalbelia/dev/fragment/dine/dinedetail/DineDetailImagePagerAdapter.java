/*
 * Supplies a ViewPager with one inflated page per storefront image, loading the image's URL into
 * the page or, when the URL is null or empty, a placeholder drawable chosen by the selected track.
 * Each page is added to the container in instantiateItem and removed in destroyItem. The inflated
 * view itself is returned as the page key, so isViewFromObject only needs an identity check.
 */
package com.zalbelia.dev.fragment.dine.dinedetail;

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

public class DineDetailImagePagerAdapter extends PagerAdapter {

    private LayoutInflater mLayoutInflater;
    private List<Image> storefrontImageList;

    DineDetailImagePagerAdapter(Context context, List<Image> imageList
    ) {
        // Get the Layout Inflater from context
        mLayoutInflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
        );
        storefrontImageList = imageList;
    }

    @Override
    public int getCount() {

        // A null list gives zero pages, so instantiateItem is never called and the list is never
        // read.
        return storefrontImageList != null ? storefrontImageList.size(): 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mLayoutInflater.inflate(R.layout.list_item_pager_dine_detail, container, false);

        AppCompatImageView ivDetailImage = view.findViewById(R.id.ivDetailImage);

        // A null or empty URL falls back to a placeholder: the PLA drawable when the PLA track is
        // selected, otherwise the PDC one.
        if(storefrontImageList.get(position).getUrl() != null && !storefrontImageList.get(position).getUrl().isEmpty()){
            AppUtils.setImageViewFromUrl(ivDetailImage.getContext(), storefrontImageList.get(position).getUrl(), ivDetailImage);
        }else {

            if (!AppUtils.isPLASelected(ivDetailImage.getContext())) {
                ivDetailImage.setImageResource(R.drawable.ic_pdc_placeholder_detail);
            }else {
                ivDetailImage.setImageResource(R.drawable.ic_pla_placeholder_detail);
            }
        }

        // Add the carousel view to the container
        container.addView(view);

        // Return the carousel view
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so this cast needs the page layout's
        // root to be a LinearLayout.
        container.removeView((LinearLayout) object);
    }
}
