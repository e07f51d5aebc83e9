/*
 * Shows a mall web page inside a WebView with pull-to-refresh and a JavaScript bridge. initView
 * builds mainUrl once from stored session values: a product page when a productID was given,
 * otherwise a search or home page. It then loads that URL, and onRefresh reloads the same string.
 * Links that pass isMallPageUrl stay in the WebView, and other links go to an external app. The
 * page can post a JSON message asking for sign-in, which clears the stored session and restarts at
 * SignInActivity. Several calls cast mContext to LandingActivity, so the fragment only works when
 * hosted there.
 */
package com.zalbelia.dev.fragment.allproducts;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalbelia.dev.ZALBELIAApplication;
import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.activity.signin.SignInActivity;
import com.zalbelia.dev.base.BaseFragment;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.utils.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

public class ViewAllProductsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    SwipeRefreshLayout pullToRefresh;
    ConstraintLayout constraintWebView;
    WebView webView;
    /**
     * When non-empty, getAdaptmindUrl sends it as the search query q; when empty, the home page is
     * loaded.
     */
    private String expressImageId = "";
    private String productUrl = "";
    private String productID = "";
    private Integer productDefaultModel = 0;
    /**
     * Initialised from productDefaultModel, which is 0 at that point, so both start at 0 unless
     * the five-argument constructor sets them.
     */
    private Integer productDefaultVarient = productDefaultModel;
    /**
     * Empty until initView runs; onRefresh reloads this same value, so it is not rebuilt on
     * refresh.
     */
    private String mainUrl = "";

    public ViewAllProductsFragment() {
    }

    public ViewAllProductsFragment(String expressImageId) {
        this.expressImageId = expressImageId;
    }

    /**
     * A non-empty productID makes initView load the product page from getFavouriteUrl instead of
     * the search or home page.
     */
    public ViewAllProductsFragment(String expressImageId, String productUrl, String productID, Integer productDefaultModel, Integer productDefaultVarient) {

        this.expressImageId = expressImageId;
        this.productUrl = productUrl;
        this.productID = productID;
        this.productDefaultModel = productDefaultModel;
        this.productDefaultVarient = productDefaultVarient;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_view_all_products;
    }

    @Override
    public String getFragmentTitle() {
        return null;
    }

    @Override
    public void initView(View view, Bundle bundle) {
        AppUtils.getInstance().setCurrentLanguage(mContext);
        constraintWebView = view.findViewById(R.id.constraintWebView);
        webView = view.findViewById(R.id.webView);
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        pullToRefresh = view.findViewById(R.id.pullToRefresh);
        pullToRefresh.setOnRefreshListener(this);
        // Sets a static flag on AppUtils each time the view is initialised.
        AppUtils.isPlazaPlusLogin = true;
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Exposes the bridge to page scripts as appInterface; only methods marked
        // @JavascriptInterface, here postMessage, can be called from the page.
        webView.addJavascriptInterface(new JavaScriptInterface(this.mActivity), "appInterface");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // A null or empty productID selects the search or home URL; otherwise the product URL is
        // used. Both choose their host from isPLASelected.
        if (productID == null || productID.isEmpty()) {
            mainUrl = getAdaptmindUrl(AppUtils.isPLASelected(mContext));
        } else {
            mainUrl = getFavouriteUrl(AppUtils.isPLASelected(mContext));
        }

        progressBar.setVisibility(View.VISIBLE);
        // The URL carries session tokens, so only its host is logged
        Log.d("TAG", "URL BASE NEW===>" + Uri.parse(mainUrl).getHost());
        webView.loadUrl(mainUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs on every finished page, including later navigations, but the bar is made
                // visible only once in initView.
                progressBar.setVisibility(View.GONE);
                AppUtils.getInstance().setCurrentLanguage(mContext);


            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("TAG", "Url---->" + Uri.parse(url).getHost());
                // Mall pages stay in the WebView, everything else opens externally
                if (isMallPageUrl(url))
                    view.loadUrl(url);
                else {

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // Any URL outside the mall pages goes to whatever app handles ACTION_VIEW. If
                    // no app handles it, the link is not opened.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.d("TAG", "No app to open url");
                    }
                }
                return true;
            }
        });

        ((LandingActivity) mContext).scrollEventWebview(webView, constraintWebView);
        setBottomBarBackgroundImage();
        AppUtils.trackCurrentScreen(mActivity, "AllProducts");
    }

    private static boolean isMallPageUrl(String url) {
        if (url == null) {
            return false;
        }
        String host;
        try {
            URI uri = new URI(url);
            if (!"https".equals(uri.getScheme())) {
                return false;
            }
            host = uri.getHost();
        } catch (URISyntaxException e) {
            return false;
        }
        if (host == null || !host.toLowerCase(Locale.ROOT).endsWith(".adeptmind.ai")) {
            return false;
        }
        // The prefix test runs on the raw string in addition to the parsed host test, so both must
        // pass.
        return url.startsWith("https://empressasfonalledas-plazalasamericas") || url.startsWith("https://empressasfonalledas-plazadelcaribe") || url.startsWith("https://adeptmind:plaza-las-americas") || url.startsWith("https://adeptmind:plaza-del-caribe");
    }

    /**
     * Uses the same isPLASelected choice as the URL builders, blue when selected and red
     * otherwise, so the bar matches the loaded mall.
     */
    private void setBottomBarBackgroundImage() {
        if (AppUtils.isPLASelected(mContext)) {
            ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_blue);
        } else {
            ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_red);
        }
    }

    @Override
    public void setListeners() {

    }

    /**
     * Reapplies the toolbar, logo, selected menu item and bottom bar each time the fragment
     * resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((LandingActivity) mContext).showBlackToolbar();
        ((LandingActivity) mContext).showViewAllProductLogo();
        ((LandingActivity) mContext).setBottomMenuSelected(R.id.menu_plaza_plus);
        setBottomBarBackgroundImage();
    }

    /**
     * Builds the search or home URL by appending stored session values as they are, with no
     * encoding. For example, with expressImageId "abc", lang "en" and userId "42", it returns
     * "…/search?q=abc&display=app&lang=en&userId=42&code=…".
     */
    public String getAdaptmindUrl(Boolean isCelected) {

        StringBuilder baseUrl = new StringBuilder();
        String userCode = SharedPreferenceManager.getInstance().getString(mContext, "code", "");
        String token_type = SharedPreferenceManager.getInstance().getString(mContext, "token_type", "");
        // A missing expires value reads as 0, giving "expires=0".
        String expires = String.valueOf(SharedPreferenceManager.getInstance().getInteger(mContext, "expires", 0));
        String id_token = SharedPreferenceManager.getInstance().getString(mContext, "id_token", "");
        // Removes every occurrence of "USER|", so a stored "USER|42" becomes "42"; a missing ID
        // stays empty.
        String userId = SharedPreferenceManager.getInstance().getString(mContext, "USER_ID", "").replace("USER|", "");
        String lang;
        if (AppUtils.isEnglishLanguage(mContext))
            lang = "en";
        else
            lang = "es";
        String locationBASEURL;
        // True picks the plazalasamericas host; false picks the plazadelcaribe host.
        if (isCelected)
            locationBASEURL = "https://empressasfonalledas-plazalasamericas-webview.mall.adeptmind.ai/";
        else
            locationBASEURL = "https://empressasfonalledas-plazadelcaribe-webview.mall.adeptmind.ai/";
        // Both branches append the same parameters; only the path differs,
        // "search?q=…&display=app" versus "?display=app".
        if (expressImageId != null && !expressImageId.isEmpty()) {
            baseUrl.append(locationBASEURL);
            baseUrl.append("search?q=");
            baseUrl.append(expressImageId);
            baseUrl.append("&display=app");
            baseUrl.append("&lang=");
            baseUrl.append(lang);
            baseUrl.append("&userId=");
            baseUrl.append(userId);
            baseUrl.append("&code=");
            // When no code is stored, the stored USER_EMAIL is sent in the code parameter instead.
            if (userCode.isEmpty()) {
                String userEmail = SharedPreferenceManager.getInstance().getString(mContext, "USER_EMAIL", "");
                baseUrl.append(userEmail);
            } else {
                baseUrl.append(userCode);
            }
            baseUrl.append("&expires=");
            baseUrl.append(expires);
            baseUrl.append("&tokentype=");
            baseUrl.append(token_type);
            baseUrl.append("&idToken=");
            baseUrl.append(id_token);
            // An empty userId, meaning no stored user, sends logout=true.
            if (userId.isEmpty()) {
                baseUrl.append("&logout=true");
            } else {
                baseUrl.append("&logout=false");
            }
        } else {
            baseUrl.append(locationBASEURL);
            baseUrl.append("?display=app");
            baseUrl.append("&lang=");
            baseUrl.append(lang);
            baseUrl.append("&userId=");
            baseUrl.append(userId);
            baseUrl.append("&code=");
            if (userCode.isEmpty()) {
                String userEmail = SharedPreferenceManager.getInstance().getString(mContext, "USER_EMAIL", "");
                baseUrl.append(userEmail);
            } else {
                baseUrl.append(userCode);
            }
            baseUrl.append("&expires=");
            baseUrl.append(expires);
            baseUrl.append("&tokentype=");
            baseUrl.append(token_type);
            baseUrl.append("&idToken=");
            baseUrl.append(id_token);
            if (userId.isEmpty()) {
                baseUrl.append("&logout=true");
            } else {
                baseUrl.append("&logout=false");
            }
        }
        return baseUrl.toString();
    }

    /**
     * Builds the product URL. For example, productID "p1", model 2 and variant 5 give
     * "…/product/p1?model=2&variant=5&display=app&lang=…". Unlike getAdaptmindUrl it sends
     * logout=false whatever the userId.
     */
    public String getFavouriteUrl(Boolean isCelected) {
        StringBuilder baseUrl = new StringBuilder();
        String userCode = SharedPreferenceManager.getInstance().getString(mContext, "code", "");
        String token_type = SharedPreferenceManager.getInstance().getString(mContext, "token_type", "");
        String expires = String.valueOf(SharedPreferenceManager.getInstance().getInteger(mContext, "expires", 0));
        String id_token = SharedPreferenceManager.getInstance().getString(mContext, "id_token", "");
        String userId = SharedPreferenceManager.getInstance().getString(mContext, "USER_ID", "").replace("USER|", "");
        String lang;
        if (AppUtils.isEnglishLanguage(mContext))
            lang = "en";
        else
            lang = "es";
        String locationBaseUrl = isCelected ? "https://empressasfonalledas-plazalasamericas-webview.mall.adeptmind.ai/" : "https://empressasfonalledas-plazadelcaribe-webview.mall.adeptmind.ai/";
        baseUrl.append(locationBaseUrl);
        baseUrl.append("product/");
        baseUrl.append(productID);
        baseUrl.append("?model=");
        // The Integer goes through append(Object), so a null passed to the constructor appears as
        // the text "null".
        baseUrl.append(productDefaultModel);
        baseUrl.append("&variant=");
        baseUrl.append(productDefaultVarient);
        baseUrl.append("&display=app");
        baseUrl.append("&lang=");
        baseUrl.append(lang);
        baseUrl.append("&userId=");
        baseUrl.append(userId);
        baseUrl.append("&code=");
        if (userCode.isEmpty()) {
            String userEmail = SharedPreferenceManager.getInstance().getString(mContext, "USER_EMAIL", "");
            baseUrl.append(userEmail);
        } else {
            baseUrl.append(userCode);
        }
        baseUrl.append("&expires=");
        baseUrl.append(expires);
        baseUrl.append("&tokentype=");
        baseUrl.append(token_type);
        baseUrl.append("&idToken=");
        baseUrl.append(id_token);
        baseUrl.append("&logout=false");
        return baseUrl.toString();
    }

    @Override
    public void onRefresh() {
        webView.loadUrl(mainUrl);
        pullToRefresh.setRefreshing(false);
    }

    /**
     * Resets the stored session keys to empty, false or 0 and clears the application's employee
     * flag. It then starts SignInActivity and calls finishAffinity, which closes this activity and
     * the ones below it in the task.
     */
    public static void signOut(Activity mActivity) {
        ZALBELIAApplication app = (ZALBELIAApplication) mActivity.getApplicationContext();
        app.setEmployee(false);
        SharedPreferenceManager.getInstance().setBoolean(mActivity, "is_user_login", false);
        SharedPreferenceManager.getInstance().setBoolean(mActivity, "IS_EMPLOYEE_LOGIN", false);
        SharedPreferenceManager.getInstance().setString(mActivity, "USER_DATA", "");
        SharedPreferenceManager.getInstance().setString(mActivity, "USER_ID", "");
        SharedPreferenceManager.getInstance().setString(mActivity, "access_token", "");
        SharedPreferenceManager.getInstance().setString(mActivity, "id_token", "");
        SharedPreferenceManager.getInstance().setInteger(mActivity, "expires", 0);
        SharedPreferenceManager.getInstance().setString(mActivity, "token_type", "");
        SharedPreferenceManager.getInstance().setString(mActivity, "code", "");
        SharedPreferenceManager.getInstance().setString(mActivity, "refresh_token", "");
        SharedPreferenceManager.getInstance().setString(mActivity, "EMPLOYEE_REDEEMED_LOCAL_DATA", "");
        SharedPreferenceManager.getInstance().setString(mActivity, "MARKET_CLOUD_SDK_DATA", "");
        mActivity.startActivity(new Intent(mActivity, SignInActivity.class));
        mActivity.finishAffinity();
    }

    public class JavaScriptInterface {
        /**
         * This field hides the fragment's own mContext inside the bridge; postMessage uses the
         * outer fragment's mActivity instead.
         */
        Context mContext;

        JavaScriptInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void postMessage(String message) {
            Log.d("TAG", "PostMessege Data1===>" + message);

            try {
                // Malformed JSON is only printed and ignored. Only an openSignInModal value of
                // true triggers sign-out, and any other keys are ignored.
                JSONObject dataObject = new JSONObject(message);
                if (dataObject.has("openSignInModal")) {
                    if (dataObject.getBoolean("openSignInModal")) {
                        mActivity.runOnUiThread(() -> {
                            ViewAllProductsFragment.signOut(mActivity);
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }


}
