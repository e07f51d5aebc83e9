/*
 * Shows a gift card web page in a WebView, chosen by the selected mall and the app language.
 * initView picks the background image and base address with isPLASelected, then appends "en" or
 * "es" according to isEnglishLanguage. It shows the progress bar, loads the page and installs a
 * WebViewClient that hides the bar when loading finishes. onResume casts the context to
 * LandingActivity to show the black toolbar and mark the gift card menu item, so the fragment must
 * be hosted by LandingActivity.
 */
package com.zalbelia.dev.fragment.giftcard;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.base.BaseFragment;
import com.zalbelia.dev.utils.AppUtils;

public class GiftCardFragment extends BaseFragment {

    @Override
    public String getFragmentTitle() {
        return null;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_gift_card;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        AppCompatImageView ivBackground = view.findViewById(R.id.ivBackground);
        AppUtils.getInstance().setCurrentLanguage(mContext);
        WebView webView = view.findViewById(R.id.webView);
        final ProgressBar progressBar = view.findViewById(R.id.progressBar);
        // JavaScript and DOM storage are enabled so the loaded page can run its scripts and use
        // web storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        String giftCardUrl = "";
        String deviceLanguage = "";
        if (AppUtils.isPLASelected(mContext)) {
            ivBackground.setImageResource(R.drawable.img_pla_shop_detail_bg);
            //PLA Gift Card Url
            giftCardUrl = "https://www.mall-one.example/sales-offers/gift-cards/?display=app&lang=";
        } else {
            ivBackground.setImageResource(R.drawable.img_shop_detail_bg);
            //PDC Gift Card Url
            giftCardUrl = "https://www.mall-two.example/gift-cards/?display=app&lang=";
        }
        // Every language other than English maps to "es". The code is appended directly after the
        // trailing "lang=" of the base address, so an English user on PLA loads the PLA address
        // ending in "lang=en".
        if (AppUtils.isEnglishLanguage(mContext)) {
            deviceLanguage = "en";
        } else {
            deviceLanguage = "es";
        }
        progressBar.setVisibility(View.VISIBLE);
        webView.loadUrl(giftCardUrl+deviceLanguage);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                // Re-applies the app language after each page finishes loading, repeating the call
                // made at the start of initView.
                AppUtils.getInstance().setCurrentLanguage(mContext);
            }
        });
        AppUtils.trackCurrentScreen(mActivity, "GiftCard");
    }

    @Override
    public void setListeners() {
    }

    @Override
    public void onResume() {
        super.onResume();
        ((LandingActivity) mContext).showBlackToolbar();
        ((LandingActivity) mContext).setBottomMenuSelected(R.id.menu_giftcard);

    }
}
