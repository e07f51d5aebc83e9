/*
 * Hosts the mall reservation web page in a WebView and bridges it to the native app. Each onResume
 * configures the WebView, registers a JavaScript bridge and loads a URI built from stored user
 * data, preferences, language and the coordinates passed to newInstance. The page talks back
 * through postMessage with JSON flags that sign out, toggle the back button, store preferences,
 * mark employee status, refresh the token, open a confirm dialog or open an offer. Dialog answers
 * go back to the page through getDataFromNative. Offer ids go through the presenter, which calls
 * loadOfferDetailForEmployee to navigate.
 */
package com.zalbelia.dev.fragment.mallreservation;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.manager.ApiManager;
import com.zalbelia.dev.adapter.models.commons.UserData;
import com.zalbelia.dev.adapter.models.request.UpdateAttributesRequest;
import com.zalbelia.dev.adapter.models.response.BaseResponse;
import com.zalbelia.dev.adapter.models.response.GetOffersListResponse;
import com.zalbelia.dev.adapter.models.response.LoginResponse;
import com.zalbelia.dev.adapter.models.response.RedeemedOffer;
import com.zalbelia.dev.adapter.models.response.UpdateAttributesResponse;
import com.zalbelia.dev.base.BaseFragment;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.core.handlers.NetworkCallback;
import com.zalbelia.dev.core.models.NetError;
import com.zalbelia.dev.core.models.NetResponse;
import com.zalbelia.dev.dialog.BookReservationWebViewDialog;
import com.zalbelia.dev.fragment.employee.OffersDetailForEmployeeFragment;
import com.zalbelia.dev.interfaces.OnMallReserveListener;
import com.zalbelia.dev.utils.AlertUtils;
import com.zalbelia.dev.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class MallReservationFragment extends BaseFragment implements BMRMvpView {

    /**
     * Argument keys under which newInstance stores the coordinates and from which the two bundle
     * getters read them back.
     */
    private static final String ARG_LATITUDE = "arg_latitude";
    private static final String ARG_LONGITUDE = "arg_longitude";
    private ProgressBar progressBar;
    /**
     * Created in initView and attached to this view; postMessage checks it for null before it
     * resolves an openOffer id.
     */
    private BMRPresenter<BMRMvpView> presenter;
    private WebView webView;

    public MallReservationFragment() {
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_mall_reservation;
    }

    @Override
    public String getFragmentTitle() {
        return null;
    }

    /**
     * Coordinates travel in the arguments Bundle so they survive fragment re-creation; they reach
     * the page as userLatitude and userLongitude.
     */
    public static MallReservationFragment newInstance(final double latitude, final double longitude) {
        final Bundle args = new Bundle();
        args.putDouble(ARG_LATITUDE, latitude);
        args.putDouble(ARG_LONGITUDE, longitude);

        final MallReservationFragment fragment = new MallReservationFragment();
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Attaching here gives the presenter a view to call back into when the page asks to open
        // an offer; it shares this fragment's compositeDisposable.
        presenter = new BMRPresenter<>(ZALBELIACore.getInstance(), compositeDisposable);
        presenter.onAttach(this);
        webView = view.findViewById(R.id.webView);
        progressBar = view.findViewById(R.id.progressBar);
        AppUtils.trackCurrentScreen(mActivity, "Mall Reservation");

        // scrollEventWebview is only called on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ((LandingActivity) mContext).scrollEventWebview(webView);
        }
    }

    @Override
    public void setListeners() {
    }

    private String getWebViewURL() {
        String org = AppUtils.isPLASelected(mActivity) ? "pla" : "pdc";
        UserData userData = getUserDetail();
        String lang = AppUtils.getLanguageCode(mContext).equals("EN") ? "en" : "es";
        String userName = "";
        if (userData != null) {
            if (!TextUtils.isEmpty(userData.getName())) {
                userName = userData.getName();
            } else if (!TextUtils.isEmpty(userData.getFirstName()) && !TextUtils.isEmpty(userData.getLastName()))
                userName = userData.getFirstName() + " " + userData.getLastName();
            else if (!TextUtils.isEmpty(userData.getFirstName()))
                userName = userData.getFirstName();
            else if (!TextUtils.isEmpty(userData.getLastName()))
                userName = userData.getLastName();
        }
        List<RedeemedOffer> redeemedOffers = AppUtils.getInstance().getAllRedeemedOfferList(mContext);

        String redeemedOfferIdList = "";
        List<String> offerList = new ArrayList<>();

        String currentUserId = SharedPreferenceManager.getInstance().getUserID(mContext);

        for (RedeemedOffer redeemedOffer : redeemedOffers) {
            if (redeemedOffer.getIsRedeemed()) {
                if (redeemedOffer.getUserId().equals(currentUserId)) {
                    offerList.add(String.valueOf(redeemedOffer.getOfferId()));
                }
            }
        }

        if (offerList != null && offerList.size() > 0) {
            redeemedOfferIdList = TextUtils.join(",", offerList);
        }

        return "https://reservations.example/" +
                "?mall=" +
                org +
                "&userSub=" +
                (userData == null ? "" : userData.getCognito_id()) +
                "&lang=" +
                lang +
                "&IdToken=" +
                SharedPreferenceManager.getInstance().getString(mActivity, "id_token", "") +
                "&employeePassport=true&locationAPIKey=" +
                (userData == null ? "" : userData.getLocationAPIKey()) +
                "&userLatitude=" +
                getLatitudeFromBundle() +
                "&userLongitude=" +
                getLongitudeFromBundle() +
                "&name=" +
                userName +
                "&redeemedOffers=" +
                redeemedOfferIdList +
                "&fcmToken=" +
                SharedPreferenceManager.getInstance().getString(mActivity, "fcm_token", "") +
                "&OSVersion=" +
                Build.VERSION.RELEASE;
    }

    /**
     * Builds the page address from the mall choice, user data, language, stored tokens,
     * coordinates, the current user's redeemed offers and the OS release.
     */
    private Uri getWebViewUri() {

        // The mall code is "pla" when AppUtils.isPLASelected is true and "pdc" otherwise; any
        // language code other than "EN" maps to "es".
        String org = AppUtils.isPLASelected(mActivity) ? "pla" : "pdc";
        UserData userData = getUserDetail();
        String lang = AppUtils.getLanguageCode(mContext).equals("EN") ? "en" : "es";
        String userName = "";
        // The display name falls back in this order: full name, first plus last joined by a space,
        // first alone, last alone. For example, an empty name with first X and last Y gives "X Y";
        // with no user data it stays empty.
        if (userData != null) {
            if (!TextUtils.isEmpty(userData.getName())) {
                userName = userData.getName();
            } else if (!TextUtils.isEmpty(userData.getFirstName()) && !TextUtils.isEmpty(userData.getLastName()))
                userName = userData.getFirstName() + " " + userData.getLastName();
            else if (!TextUtils.isEmpty(userData.getFirstName()))
                userName = userData.getFirstName();
            else if (!TextUtils.isEmpty(userData.getLastName()))
                userName = userData.getLastName();
        }
        List<RedeemedOffer> redeemedOffers = AppUtils.getInstance().getAllRedeemedOfferList(mContext);

        String redeemedOfferIdList = "";
        List<String> offerList = new ArrayList<>();

        String currentUserId = SharedPreferenceManager.getInstance().getUserID(mContext);

        // Keeps only offers flagged as redeemed whose user id equals the stored current user id,
        // so redemptions by other users on this device are left out.
        for (RedeemedOffer redeemedOffer : redeemedOffers) {
            if (redeemedOffer.getIsRedeemed()) {
                if (redeemedOffer.getUserId().equals(currentUserId)) {
                    offerList.add(String.valueOf(redeemedOffer.getOfferId()));
                }
            }
        }

        // Ids are joined with commas, so redeemed offers 12 and 40 give "12,40"; with none, the
        // parameter is sent empty.
        if (offerList != null && offerList.size() > 0) {
            redeemedOfferIdList = TextUtils.join(",", offerList);
        }


        // Uri.Builder percent-encodes each key and value, so names with spaces and the commas in
        // the offer list stay inside their parameter. A missing user sends empty userSub and
        // locationAPIKey values rather than omitting them, and the coordinates are 0 when the
        // fragment has no arguments.
        return Uri.parse("https://reservations.example/").buildUpon()
                .appendQueryParameter("mall", org)
                .appendQueryParameter("userSub", (userData == null ? "" : userData.getCognito_id()))
                .appendQueryParameter("lang", lang)
                .appendQueryParameter("IdToken", SharedPreferenceManager.getInstance().getString(mActivity, "id_token", ""))
                .appendQueryParameter("employeePassport", "true")
                .appendQueryParameter("locationAPIKey", (userData == null ? "" : userData.getLocationAPIKey()))
                .appendQueryParameter("userLatitude", String.valueOf(getLatitudeFromBundle()))
                .appendQueryParameter("userLongitude", String.valueOf(getLongitudeFromBundle()))
                .appendQueryParameter("name", userName)
                .appendQueryParameter("redeemedOffers", redeemedOfferIdList)
                .appendQueryParameter("fcmToken", SharedPreferenceManager.getInstance().getString(mActivity, "fcm_token", ""))
                .appendQueryParameter("OSVersion", Build.VERSION.RELEASE)
                .build();
    }


    /**
     * Called back by BMRPresenter once an offer id from the page matches a cached offer. It logs
     * the view event, then asks LandingActivity to show OffersDetailForEmployeeFragment for that
     * offer.
     */
    @Override
    public void loadOfferDetailForEmployee(GetOffersListResponse offerObject) {
        if (offerObject != null) {
            AppUtils.trackClickedItemsToView(String.valueOf(offerObject.getId()), offerObject.getLocalisedName(mContext), "offers", mContext);
            ((LandingActivity) mContext).navigateToFragment(OffersDetailForEmployeeFragment.newInstance(offerObject, false, true), true, "Offers Fragment Detail");
        }

    }

    /**
     * Posts to the UI thread because it is reached from postMessage, which the WebView calls off
     * the main thread. The confirm button answers the page with "confirm" and the cancel button
     * with "cancel".
     */
    private void showWebviewPopup(String title, String subtitle, String confirm, String cancel) {
        mActivity.runOnUiThread(() -> {
            BookReservationWebViewDialog bookReservationWebViewDialog = new BookReservationWebViewDialog(mActivity, title, subtitle, confirm, cancel, new OnMallReserveListener() {
                @Override
                public void onPositiveButtonClick() {
                    performWebviewPopupAction(false);
                }

                @Override
                public void onNegativeButtonClick() {
                    performWebviewPopupAction(true);
                }
            });
            // Window settings are applied before show, so the dialog first appears without a title
            // and centered.
            bookReservationWebViewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = bookReservationWebViewDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.CENTER;
                window.setAttributes(lp);
            }
            bookReservationWebViewDialog.show();
        });

    }

    /**
     * Sends the user's choice to the page by calling its getDataFromNative function with "cancel"
     * or "confirm". The script result is ignored, and any exception is only printed.
     */
    private void performWebviewPopupAction(boolean isCancel) {
        try {
            String javascript = "javascript:getDataFromNative('" + (isCancel ? "cancel" : "confirm") + "')";
            webView.evaluateJavascript(javascript, value -> {
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs on every resume, so the bottom menu and toolbar are reset and the page reloads each
     * time the fragment comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((LandingActivity) mContext).setBottomMenuSelected(R.id.menu_employee);
        ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_no_color);
        ((LandingActivity) mContext).showBlackToolbar();
        loadWebView();
    }

    /**
     * Does nothing until initView has found the WebView. JavaScript and DOM storage are enabled so
     * the page's script runs and can reach the appInterface bridge.
     */
    private void loadWebView() {
        if (webView != null) {
            final WebSettings webSettings = webView.getSettings();
            webSettings.setDomStorageEnabled(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            // Remote debugging of the page is on only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled(
                    (webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

            // Registered under the name appInterface, through which the page reaches postMessage.
            // Because this runs on each resume, the same name is registered again each time.
            JavaScriptInterface jsinterface = new JavaScriptInterface(mActivity);
            webView.addJavascriptInterface(jsinterface, "appInterface");
            AppUtils.getInstance().setCurrentLanguage(mContext);
            // The progress bar stays visible until onPageFinished hides it.
            progressBar.setVisibility(View.VISIBLE);
            webView.loadUrl(getWebViewUri().toString());
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // AppUtils.openOtherHostOutside decides for each link whether the WebView
                    // loads it. Its result is returned as the override flag, where true means the
                    // WebView does not load the link itself.
                    return AppUtils.openOtherHostOutside(mActivity, url, "reservations.example");
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    progressBar.setVisibility(View.GONE);
                    // The current language is applied again after the page finishes, as it was
                    // before loading.
                    AppUtils.getInstance().setCurrentLanguage(mContext);

                }
            });
        }
    }


    /**
     * Returns 0 when there are no arguments or the key is missing; getLongitudeFromBundle works
     * the same way.
     */
    private double getLatitudeFromBundle() {
        Bundle args = getArguments();
        double latitude = 0;
        if (args != null) {
            latitude = args.getDouble(ARG_LATITUDE, 0);
        }
        return latitude;
    }

    private double getLongitudeFromBundle() {
        double longitude = 0;
        Bundle args = getArguments();
        if (args != null) {
            longitude = args.getDouble(ARG_LONGITUDE, 0);
        }
        return longitude;
    }

    /**
     * Bridge object exposed to page script. Its own mContext is the activity passed to the
     * constructor and shadows the fragment's field, so the LandingActivity casts inside this class
     * use that activity.
     */
    public class JavaScriptInterface {
        Context mContext;

        JavaScriptInterface(Context c) {
            mContext = c;
        }

        //Web bind method of JS function postMessage('...')
        @JavascriptInterface
        public void postMessage(String message) {
            // The WebView calls this on a background thread, so each UI or preference change is
            // posted with runOnUiThread. A true signOut flag ends handling there. Otherwise each
            // key present is handled independently, in the order below, so one message can carry
            // several. Malformed JSON or a wrong value type is caught and printed, and keys
            // handled before the failure keep their effect.
            try {
                JSONObject jObject = new JSONObject(message);
                if (jObject.has("signOut") && jObject.getBoolean("signOut")) {
                    mActivity.runOnUiThread(() -> {
                        hideLoading();
                        AppUtils.signOut(mActivity);
                    });
                } else {
                    //HIDE header UI
                    if (jObject.has("hideBackButton")) {
                        // The value is read before posting, so a wrong type raises JSONException
                        // here inside the try, not later on the UI thread.
                        boolean isBackHide = jObject.getBoolean("hideBackButton");
                        mActivity.runOnUiThread(() -> {
                            ((LandingActivity) mContext).showHideBackButton(isBackHide);
                        });
                    }

                    if (jObject.has("showModalIfOutsideTouch")) {
                        boolean showDialog = jObject.getBoolean("showModalIfOutsideTouch");
                        mActivity.runOnUiThread(() -> {
                            if (showDialog) {
                                // Stores the page's choice under
                                // show_continue_without_booking_dialog exactly as given, true or
                                // false.
                                SharedPreferenceManager.getInstance().setBoolean(mContext, "show_continue_without_booking_dialog", true);
                            } else {
                                SharedPreferenceManager.getInstance().setBoolean(mContext, "show_continue_without_booking_dialog", false);
                            }
                        });
                    }

                    //Allow app to check employee login
                    if (jObject.has("employee")) {
                        boolean isEmployee = jObject.getBoolean("employee");
                        mActivity.runOnUiThread(() -> {
                            if (isEmployee) {
                                // callUpdateAttributeApi runs only on the switch from non-employee
                                // to employee. The flag is then set, so later messages with
                                // employee true do not call it again.
                                if (!SharedPreferenceManager.getInstance().getBoolean(mContext, "IS_EMPLOYEE_LOGIN", false)) {
                                    callUpdateAttributeApi();
                                }
                                SharedPreferenceManager.getInstance().setBoolean(mContext, "IS_EMPLOYEE_LOGIN", true);
                                AppUtils.trackClickedItemsWithParam("is_employee", "1", mContext);
                            } else {
                                SharedPreferenceManager.getInstance().setBoolean(mContext, "IS_EMPLOYEE_LOGIN", false);
                                AppUtils.trackClickedItemsWithParam("is_employee", "0", mContext);
                            }
                        });
                    }

                    //To refresh id_token value
                    if (jObject.has("refreshIdToken")) {
                        // Only a true value triggers a token refresh; false is ignored.
                        boolean refreshIdToken = jObject.getBoolean("refreshIdToken");
                        mActivity.runOnUiThread(() -> {
                            if (refreshIdToken) {
                                callRefreshTokenAPI();
                            }
                        });
                    }

                    if (jObject.has("triggerModal")) {

                        // getJSONObject throws JSONException when triggerModal is missing or not
                        // an object, and that exception lands in the catch below.
                        JSONObject modal = jObject.getJSONObject("triggerModal");
                        if (modal != null) {
                            // Each missing field becomes an empty string. showWebviewPopup then
                            // posts the dialog to the UI thread itself.
                            String title = modal.has("title") ? modal.getString("title") : "";
                            String subTitle = modal.has("subtitle") ? modal.getString("subtitle") : "";
                            String positiveLabel = modal.has("confirmButton") ? modal.getString("confirmButton") : "";
                            String negativeLabel = modal.has("cancelButton") ? modal.getString("cancelButton") : "";

                            showWebviewPopup(title, subTitle, positiveLabel, negativeLabel);
                        }
                    }
                    //Allow app to open the offer detail screen for the given offer id
                    if (jObject.has("openOffer")) {
                        // The id arrives as a string and is parsed to an int for the presenter,
                        // which looks it up in the cached offers list; empty ids are skipped.
                        String offerId = jObject.getString("openOffer");
                        mActivity.runOnUiThread(() -> {
                            if (!TextUtils.isEmpty(offerId) && presenter != null) {
                                presenter.getOfferObjectByID(Integer.parseInt(offerId));
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the user JSON saved under USER_DATA and maps it with Gson; callers allow for a null
     * result.
     */
    private UserData getUserDetail() {
        Gson gson = new Gson();
        String userJson = SharedPreferenceManager.getInstance().getString(mContext, "USER_DATA", "");
        return gson.fromJson(userJson, UserData.class);
    }

    /**
     * Shows loading while the refresh runs. On success the URI is rebuilt and reloaded, so IdToken
     * is read again from preferences; on error the server's message is shown in an alert.
     */
    private void callRefreshTokenAPI() {
        showLoading();
        ApiManager.getInstance().callRefreshTokenAPIForBMR(mActivity, new NetworkCallback<LoginResponse>() {
            @Override
            public void onSuccess(NetResponse<LoginResponse> response) {
                hideLoading();
                if (webView != null) {
                    webView.loadUrl(getWebViewUri().toString());
                }
            }

            @Override
            public void onError(NetError error) {
                hideLoading();
                AlertUtils.showAlertBox(mContext, "", error.getResponseErrorMessage(), getString(R.string.ok_btn), null);
            }
        });
    }

    /**
     * Sends a single attribute update that sets employee to true. Only failures are tracked, with
     * the time elapsed since just before the call.
     */
    private void callUpdateAttributeApi() {
        List<UpdateAttributesRequest.AttributeUpdate> attributeUpdateList = new ArrayList<>();
        attributeUpdateList.add(new UpdateAttributesRequest().new AttributeUpdate("employee", true));
        UpdateAttributesRequest updateAttributesRequest = new UpdateAttributesRequest(attributeUpdateList);

        long startTime = System.currentTimeMillis();

        ApiManager.getInstance().updateAttributes(mContext, updateAttributesRequest, new NetworkCallback<BaseResponse<UpdateAttributesResponse>>() {
            @Override
            public void onSuccess(NetResponse<BaseResponse<UpdateAttributesResponse>> response) {

            }

            @Override
            public void onError(NetError error) {
                long responseCodeTime = System.currentTimeMillis();
                long totalDuration = responseCodeTime - startTime;
                // For example, a call started at 1000 ms that fails at 3500 ms takes 2500 ms,
                // which toSeconds truncates to 2 before it is reported.
                long time_in_sec = TimeUnit.MILLISECONDS.toSeconds(totalDuration);
                AppUtils.trackAPIEvents("updateAttributes", startTime, responseCodeTime, Integer.parseInt(String.valueOf(time_in_sec)),
                        error.getErrorCode(),
                        error.getResponseErrorMessage(), mContext);
            }
        });

    }

}
