/*
 * Shows a redeemed employee offer: a heading, the offer name in the app language, either a code
 * image loaded from a URL or the text redeem code, and a countdown for the redemption window. The
 * remaining time comes from the locally stored redeemed-offer list, matched by offer id and user
 * id. A positive time starts a one-second countdown. When it ends, or when no time is left,
 * saveRedeemedOffer marks the record redeemed, stores the list, calls the update API and closes
 * the screen with a back press. FLAG_SECURE is set on the window while the screen is resumed and
 * cleared on pause.
 */
package com.zalbelia.dev.fragment.employee;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.adapter.models.commons.UserData;
import com.zalbelia.dev.adapter.models.response.GetOffersListResponse;
import com.zalbelia.dev.adapter.models.response.RedeemedOffer;
import com.zalbelia.dev.base.BaseFragment;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.utils.AppUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class EmployeeOfferRedeemedFragment extends BaseFragment {

    private AppCompatTextView tvHeading, tvDetails, tvExpireTime, tvExpireTitle, tvCode;
    private AppCompatImageView ivQrCode;
    private LinearLayout rlCode;
    private GetOffersListResponse offerDetail;
    /**
     * Set once saveRedeemedOffer closes the screen, so onResume does not save and close a second
     * time.
     */
    private boolean isClosed;

    /**
     * The flag chooses both the heading and which bottom menu item is highlighted on resume.
     */
    public static EmployeeOfferRedeemedFragment newInstance(GetOffersListResponse offerDetail, boolean isFromWebview){
        Bundle bundle = new Bundle();
        bundle.putSerializable("offer_detail", offerDetail);
        bundle.putBoolean(IS_FROM_WEBVIEW, isFromWebview);
        EmployeeOfferRedeemedFragment fragment = new EmployeeOfferRedeemedFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private static final String IS_FROM_WEBVIEW = "IS_FROM_WEBVIEW";

    @Override
    public int setContentView() {
        return R.layout.fragment_employee_offer_redeemed;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        AppUtils.trackCurrentScreen(mActivity, "employee_offer_redeem");

        tvExpireTime = view.findViewById(R.id.tvExpireTime);
        ivQrCode = view.findViewById(R.id.ivQrCode);
        rlCode = view.findViewById(R.id.rlCode);

        tvDetails = view.findViewById(R.id.tvDetails);

        tvExpireTitle = view.findViewById(R.id.tvExpireTitle);

        tvCode = view.findViewById(R.id.tvCode);
        tvHeading = view.findViewById(R.id.tvHeading);

        // offerDetail stays null when the argument is missing.
        if(getArguments() != null && getArguments().containsKey("offer_detail")){
            offerDetail = (GetOffersListResponse) getArguments().getSerializable("offer_detail");
        }

        // The countdown text colour follows the selected track.
        if(AppUtils.isPLASelected(mContext)){
            tvExpireTime.setTextColor(
                    mContext.getResources().getColor(R.color.plaColorAccent));
        }else {
            tvExpireTime.setTextColor(
                    mContext.getResources().getColor(R.color.colorRedLighter));
        }

        setDetails();

        // No matching record returns 0, which is treated like an expired window: the offer is
        // saved and the screen closes at once.
        double remainingMilli = getRemainingTime();

        if(remainingMilli > 0){
            setTimer(remainingMilli);
        } else {
            saveRedeemedOffer();
        }
    }

    private void setDetails(){

        if(offerDetail != null){
            boolean isFromWebview = false;
            if(getArguments() != null && getArguments().containsKey(IS_FROM_WEBVIEW)){
                isFromWebview = getArguments().getBoolean(IS_FROM_WEBVIEW);
            }

            // Offers opened from the webview always get the generic heading; otherwise single-use
            // offers get their own heading.
            if(isFromWebview){
                tvHeading.setText(getString(R.string.employee_offer_redeemed));
            }else {
                if (offerDetail.isSingleUse()) {
                    tvHeading.setText(getString(R.string.single_use_offer_redeemed));
                } else {
                    tvHeading.setText(getString(R.string.employee_offer_redeemed));
                }
            }

            StringBuilder details = new StringBuilder();
            String msg = "";
            // English prefers the name and falls back to the Es name; other languages do the
            // reverse. When both are null-valued, msg stays empty and the layout's text is left as
            // it is.
            if (AppUtils.isEnglishLanguage(mContext)) {
                if (!AppUtils.isValueNull(offerDetail.getName())) {
                    msg = offerDetail.getName();
                } else if (!AppUtils.isValueNull(offerDetail.getNameEs())) {
                    msg = offerDetail.getNameEs();
                }
            }else {
                if (!AppUtils.isValueNull(offerDetail.getNameEs())) {
                    msg = offerDetail.getNameEs();
                } else if (!AppUtils.isValueNull(offerDetail.getName())) {
                    msg = offerDetail.getName();
                }
            }

            details.append(msg);

            if (!TextUtils.isEmpty(details.toString())) {
                tvDetails.setText(details.toString());
            }
        }

        if(offerDetail != null) {
            // The expiry row shows only for single-use offers with positive redeem minutes; the
            // countdown still runs when the row is hidden.
            if (offerDetail.isSingleUse() && offerDetail.getRedeemMinutes() > 0) {
                tvExpireTitle.setVisibility(View.VISIBLE);
                tvExpireTime.setVisibility(View.VISIBLE);
            } else {
                tvExpireTitle.setVisibility(View.GONE);
                tvExpireTime.setVisibility(View.GONE);
            }

            // An image URL takes priority over the text code; with neither, both views keep their
            // layout visibility.
            if (offerDetail.getUpc_image() != null && !TextUtils.isEmpty(offerDetail.getUpc_image().getUrl())) {
                ivQrCode.setVisibility(View.VISIBLE);
                tvCode.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(offerDetail.getUpc_image().getUrl())
                        .into(ivQrCode);
            } else if (!TextUtils.isEmpty(offerDetail.getRedeem_code())) {
                ivQrCode.setVisibility(View.GONE);
                tvCode.setVisibility(View.VISIBLE);
                tvCode.setText(String.valueOf(offerDetail.getRedeem_code()));
            }
        }
    }

    /**
     * get the remaining time to redeemed an offer
     * @return remaining time
     * */
    private double getRemainingTime(){
        List<RedeemedOffer> redeemedOfferList = AppUtils.getInstance().getAllRedeemedOfferList(mContext);

        UserData userData = AppUtils.getInstance().getUserDetail(mContext);

        for (RedeemedOffer redeemedOffer: redeemedOfferList) {
            // Matches on offer id and the stored user id (the getter drops any USER| prefix).
            if(redeemedOffer.getOfferId() == offerDetail.getId() && redeemedOffer.getUserId().equals(userData.getCognito_id())){
                long currentTime = System.currentTimeMillis();
                // The end time is stored as a string of epoch milliseconds: an end of 500000 with
                // a current time of 440000 leaves 60000 ms.
                return Double.parseDouble(redeemedOffer.getEndRedeemedAt()) - currentTime;
            }
        }

        return 0;
    }

    /**
     * set the timer to redeemed an offer
     * @param remainingMilli time left in milliseconds
     * */
    private void setTimer(double remainingMilli){
        // The double is truncated to whole milliseconds, and onTick fires about once a second.
        new CountDownTimer((long)remainingMilli, 1000) {

            public void onTick(long millisUntilFinished) {
                // Minutes are not capped at 59 and seconds are the remainder: 125000 ms gives
                // "02:05", and 3900000 ms gives "65:00".
                tvExpireTime.setText(""+String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

            }

            public void onFinish() {
                tvExpireTime.setText("00:00");
                // The code is hidden first, so it stays off screen even when the fragment is no
                // longer added and does not close.
                rlCode.setVisibility(View.GONE);
                saveRedeemedOffer();
            }
        }.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks again on each resume, so a window that ended while the screen was away is saved
        // and closed.
        if(!isClosed && getRemainingTime() <= 0){
            saveRedeemedOffer();
        }

        // FLAG_SECURE keeps the redeem code out of screenshots and screen recordings while the
        // screen is in the foreground.
        if(getActivity() != null)
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);

        ((LandingActivity)mContext).showBlackToolbar();

        boolean isFromWebview = false;
        if(getArguments() != null && getArguments().containsKey(IS_FROM_WEBVIEW)){
            isFromWebview = getArguments().getBoolean(IS_FROM_WEBVIEW);
        }

        if(isFromWebview){
            ((LandingActivity)mContext).setBottomMenuSelected(R.id.menu_employee);
        }else {
            ((LandingActivity)mContext).setBottomMenuSelected(R.id.menu_offers);
        }
    }

    @Override
    public void onPause() {
        if(getActivity() != null)
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);

        super.onPause();
    }

    @Override
    public void setListeners() {

    }

    @Override
    public String getFragmentTitle() {
        return null;
    }

    /**
     * save the data of the redeemed offer
     * */
    private void saveRedeemedOffer(){
        UserData userData = AppUtils.getInstance().getUserDetail(mContext);

        List<RedeemedOffer> redeemedOfferList = AppUtils.getInstance().getAllRedeemedOfferList(mContext);

        for (RedeemedOffer redeemedOffer: redeemedOfferList) {
            // Stored user ids may carry a "USER|" prefix, which is stripped before comparing with
            // the cognito id.
            String user = redeemedOffer.getUserId();

            if(user.contains("USER|")) {
                user = user.replace("USER|", "");
            }

            if((redeemedOffer.getOfferId() == offerDetail.getId()) && (user.equals(userData.getCognito_id()))){
                redeemedOffer.setIsRedeemed(true);
                // The whole list, with only this record changed, is written back as JSON and then
                // sent to the update API; the break stops at the first match.
                SharedPreferenceManager.getInstance().setString(mContext, "EMPLOYEE_REDEEMED_LOCAL_DATA", new Gson().toJson(redeemedOfferList));

                AppUtils.getInstance().callUpdateAttributesAPI(redeemedOfferList, mContext);

                break;
            }
        }

        // The back press runs only while the fragment is added, since onFinish or onResume may
        // call this after it has been removed.
        if(isAdded()) {
            isClosed = true;
            ((LandingActivity)mContext).onBackPressed();
        }
    }
}
