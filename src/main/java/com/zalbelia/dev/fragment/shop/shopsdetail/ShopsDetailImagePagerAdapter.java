/*
 * Supplies ViewPager pages that show one image per entry of an image list. Each page is inflated
 * from a detail layout and shows either the image loaded from its URL or a placeholder for the
 * selected mall. instantiateItem adds the page to the container and returns the inflated view
 * itself as the page key, which isViewFromObject compares by identity and destroyItem removes.
 */
package com.zalbelia.dev.fragment.shop.shopsdetail;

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

public class ShopsDetailImagePagerAdapter extends PagerAdapter {

    private LayoutInflater mLayoutInflater;
    private List<Image> storefront;
    private Context context;

    ShopsDetailImagePagerAdapter(Context context, List<Image> classObjectList) {
        mLayoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.storefront = classObjectList;
        this.context=context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing instead of failing on
        // size().
        return storefront != null ? storefront.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison is enough because instantiateItem returns the page view itself as
        // its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // attachToRoot is false because the view is added to the container explicitly below.
        View itemView = mLayoutInflater.inflate(R.layout.list_item_pager_dine_detail, container, false);

        AppCompatImageView ivDeliImage = itemView.findViewById(R.id.ivDetailImage);

        if(storefront.get(position).getUrl()!=null) {
            AppUtils.setImageViewFromUrl(ivDeliImage.getContext(), storefront.get(position).getUrl(), ivDeliImage);
        }else{
            // With no URL, a placeholder is shown: the PLA drawable when PLA is selected,
            // otherwise the PDC one.
            ivDeliImage.setImageResource((!AppUtils.isPLASelected(context)) ? R.drawable.ic_pdc_placeholder_detail : R.drawable.ic_pla_placeholder_detail);
        }
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is cast to LinearLayout, so the layout's root view must be a LinearLayout or
        // this throws ClassCastException.
        container.removeView((LinearLayout) object);
    }
}
