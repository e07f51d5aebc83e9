/*
 * Supplies banner ad pages to a ViewPager. Each page is inflated from row_banner_ad, filled from
 * one BannerAdsResponse in the list and added to the container. The same view object is returned
 * as the page key, so isViewFromObject can match it by identity and destroyItem can remove it. All
 * pages share one last-click timestamp. The rounded-corner flag set through setImageRoundedCornor
 * is read each time a page is built.
 */
package com.zalbelia.dev.fragment.banner_ad;

import android.content.Context;
import android.graphics.Outline;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.adapter.models.response.BannerAdsResponse;
import com.zalbelia.dev.utils.AppUtils;

import java.util.List;

public class BannerAdPagerAdapter extends PagerAdapter {

    private  List<BannerAdsResponse>           bannerAdsResponseList;
    private  LayoutInflater                    mLayoutInflater;
    private  Context                           context;
    private  boolean                           showImageAsRoundedCornor;
    /**
     * Time of the last accepted banner tap, taken from elapsedRealtime. It is shared by all pages,
     * so a tap on one banner suppresses taps on any banner for the next second.
     */
    private long mLastClickTime = 0;

    public BannerAdPagerAdapter(Context context, List<BannerAdsResponse> bannerAdsList, int bannerAdType) {
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.bannerAdsResponseList = bannerAdsList;
        this.context = context;
        // Pages start with square corners until setImageRoundedCornor(true) is called.
        showImageAsRoundedCornor = false;
    }



    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager builds none.
        if (bannerAdsResponseList != null) {
            return bannerAdsResponseList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.row_banner_ad, container, false);
        // ViewPager asks only for positions from 0 to getCount()-1, so the list is non-null here.
        BannerAdsResponse  bannerAdsResponse = bannerAdsResponseList.get(position);
        RelativeLayout llBannerRow = itemView.findViewById(R.id.llBannerRow);
        AppCompatImageView ivBannerImage = itemView.findViewById(R.id.ivBannerImage);
        AppCompatImageView ivSpinner = itemView.findViewById(R.id.ivSpinner);

        // The spinner shows only for items that have a type. For type "full", in any case, it is
        // resized to a 35sdp square centred in the row; otherwise it keeps the params from the
        // layout.
        if (bannerAdsResponse.getType() != null) {
            ivSpinner.setVisibility(View.VISIBLE);
            if (bannerAdsResponse.getType().equalsIgnoreCase("full")) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        (int) context.getResources().getDimension(R.dimen._35sdp),
                        (int)context.getResources().getDimension(R.dimen._35sdp));
                layoutParams.setMargins(0, 0, 0, 0);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                ivSpinner.setLayoutParams(layoutParams);
            }

            // A failure while starting the GIF load is printed, and the page is still built.
            try {
                Glide.with(context).asGif().load(R.raw.ic_banner_spinner).into(ivSpinner);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ivSpinner.setVisibility(View.GONE);
        }


        // The item must carry an image; its URL is handed to AppUtils for loading into the banner
        // view.
        AppUtils.setBannerAdImageViewFromUrl(context, bannerAdsResponse.getImage().getUrl(), ivBannerImage);

        if(showImageAsRoundedCornor){
            ivBannerImage.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The outline is drawn 40px taller than the view, so its bottom corners fall
                    // outside the view and only the top two corners appear rounded. For example, a
                    // 300x150 view gets a 300x190 round rect with radius 40.
                    int curveRadius = 40;
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight()+curveRadius, curveRadius);
                }
            });
            ivBannerImage.setClipToOutline(true);
        }

        llBannerRow.setOnClickListener(v->{
            // The click event is logged before the one-second check, so it is recorded for every
            // tap, including taps that are then ignored.
            AppUtils.trackClickedItemsWithParam("banner_ad_click", String.valueOf(bannerAdsResponse.getId()), context);
            // ignore repeated taps within one second
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // An external link takes precedence over a deep link; with neither, only the click
            // event is logged. The deep-link branch casts the context to LandingActivity, so the
            // adapter must be built with that activity.
            if(!TextUtils.isEmpty(bannerAdsResponse.getExternalLink())) {
                AppUtils.trackClickedItemsWithParam("banner_ad_impression", String.valueOf(bannerAdsResponse.getId()), context);
                AppUtils.openURLinTab(context,bannerAdsResponse.getExternalLink(), "banner_ad","banner_ad");
            }else if(!TextUtils.isEmpty(bannerAdsResponse.getDeepLink())) {
                AppUtils.trackClickedItemsWithParam("banner_ad_impression", String.valueOf(bannerAdsResponse.getId()), context);
                ((LandingActivity) context).navigateAppAdFbDeeplink(bannerAdsResponse.getDeepLink(), "");
            }
        });

        // The inflated view is both added to the container and returned as the key object.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of the row layout to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The flag is read only in instantiateItem, so it affects pages built after this call.
     */
    public void setImageRoundedCornor(boolean showAsRoundedCornor) {
        this.showImageAsRoundedCornor = showAsRoundedCornor;
        notifyDataSetChanged();
    }
}
