/*
 * Supplies the offer detail carousel, one page per image in the list handed over by the fragment.
 * instantiateItem inflates a page and loads the image URL, or the themed placeholder when the URL
 * is empty. It adds the page to the container and returns the view itself as the page key, which
 * is why isViewFromObject compares by identity. destroyItem removes that same view after casting
 * it to LinearLayout, so the page layout's root must be a LinearLayout.
 */
package com.zalbelia.dev.fragment.offers.offersdetail;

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

public class OffersDetailImagePagerAdapter extends PagerAdapter {

    private List<Image> imageList;
    private LayoutInflater mLayoutInflater;

    public OffersDetailImagePagerAdapter(Context context, List<Image> imageList) {
        this.mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageList = imageList;
    }

    /**
     * A null list counts as zero pages, so the pager shows no pages instead of failing.
     */
    @Override
    public int getCount() {
        if (imageList != null) {
            return imageList.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.list_item_pager_dine_detail, container, false);
        AppCompatImageView ivImage = (AppCompatImageView) itemView.findViewById(R.id.ivDetailImage);
        if (imageList != null && imageList.size() > 0 && !AppUtils.isValueNull(imageList.get(position).getUrl())) {
            AppUtils.setImageViewFromUrl(ivImage.getContext(), imageList.get(position).getUrl(), ivImage);
        } else {
            ivImage.setImageResource(AppUtils.isPLASelected(ivImage.getContext()) ?
                    R.drawable.ic_pla_placeholder_detail : R.drawable.ic_pdc_placeholder_detail);

        }
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        container.removeView((LinearLayout) object);
    }
}
