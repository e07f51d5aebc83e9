/*
 * Hosts an event's web page in a WebView and links it to the native app. initView reads the event
 * given to newInstance, configures the WebView, and loads the URL built by getWebViewUri from the
 * base URL plus user, token, location, language and event parameters. The page calls back through
 * postMessage on the object registered as appInterface. Its JSON keys can sign out, toggle the
 * back button, store preference flags, refresh the token and reload, open a native dialog whose
 * answer returns through getDataFromNative, or open an offer. Offers are looked up by
 * HolidayDetailPresenter, which calls loadOfferDetailForEmployee to navigate.
 */
package com.zalbelia.dev.fragment.holiday.holiday_detail;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.zalbelia.dev.adapter.models.response.GetEventListResponse;
import com.zalbelia.dev.adapter.models.response.GetOffersListResponse;
import com.zalbelia.dev.adapter.models.response.LoginResponse;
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

import timber.log.Timber;

public class HolidayDetailFragment extends BaseFragment implements HolidayDetailMvpView {

    /**
     * Argument keys for the values packed by newInstance and read back by getLatitudeFromBundle,
     * getURLFromBundle and getLongitudeFromBundle; the event itself uses the literal key
     * event_detail.
     */
    private static final String ARG_LATITUDE = "arg_latitude";
    private static final String URL = "url";
    private static final String ARG_LONGITUDE = "arg_longitude";

    /**
     * Created and attached in initView; the openOffer branch of the bridge checks it for null
     * before asking it for an offer.
     */
    private HolidayDetailPresenter<HolidayDetailMvpView> presenter;
    private WebView webView;
    private ProgressBar progressBar;
    /**
     * Event passed to newInstance and read in initView. getWebViewUri reads its categories, name
     * and time, so it has to be set before any URL is built.
     */
    private GetEventListResponse eventDetail;

    /**
     * Puts every input into the arguments Bundle, which the fragment keeps when it is recreated;
     * the event goes in through putSerializable, so GetEventListResponse has to be Serializable.
     */
    public static HolidayDetailFragment newInstance(double latitude, double longitude, String url, GetEventListResponse eventDetail) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("event_detail", eventDetail);
        bundle.putDouble(ARG_LATITUDE, latitude);
        bundle.putString(URL, url);
        bundle.putDouble(ARG_LONGITUDE, longitude);
        HolidayDetailFragment fragment = new HolidayDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets up the presenter, WebView and bridge, then starts the first load. The order matters:
     * the event is read from the arguments before getWebViewUri needs it, and the progress bar is
     * shown before loadUrl so that onPageFinished can hide it.
     */
    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // Attaching the fragment lets the presenter call loadOfferDetailForEmployee through
        // getMvpView; compositeDisposable is inherited from BaseFragment.
        presenter = new HolidayDetailPresenter<>(ZALBELIACore.getInstance(), compositeDisposable);
        presenter.onAttach(HolidayDetailFragment.this);

        webView = rootView.findViewById(R.id.webView);
        progressBar = rootView.findViewById(R.id.progressBar);

        if (getArguments() != null && getArguments().containsKey("event_detail")) {
            eventDetail = (GetEventListResponse) getArguments().getSerializable("event_detail");
        }

        // JavaScript must be on for the appInterface bridge and the getDataFromNative calls to
        // work; wide viewport with overview mode zooms the page out to fit its width.
        WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Remote WebView debugging is turned on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((mActivity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // The page reaches JavaScriptInterface as window.appInterface and sends JSON strings to
        // its postMessage method.
        webView.addJavascriptInterface(new JavaScriptInterface(mActivity), "appInterface");
        AppUtils.getInstance().setCurrentLanguage(mContext);

        progressBar.setVisibility(View.VISIBLE);
        webView.loadUrl(getWebViewUri().toString());
        // Only the base URL is logged; the query carries tokens.
        Log.d("TAG", "URL:" + getURLFromBundle());

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from loading the URL.
                // AppUtils.openOtherHostOutside decides this by comparing the URL against the host
                // of the base URL from the arguments, which is re-parsed on each navigation.
                return AppUtils.openOtherHostOutside(mActivity, url, Uri.parse(getURLFromBundle()).getHost());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the spinner shown before the first loadUrl. This also runs after the
                // reload triggered by callRefreshTokenAPI, and the language is applied again after
                // every finished page.
                progressBar.setVisibility(View.GONE);
                AppUtils.getInstance().setCurrentLanguage(mContext);
            }
        });

        AppUtils.trackCurrentScreen(mActivity, "Mall Reservation");

        // scrollEventWebview is handed the WebView only on API 23 and up; like the other
        // LandingActivity casts in this class, it assumes the host activity is a LandingActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ((LandingActivity) mContext).scrollEventWebview(webView);
        }
    }

    /**
     * Builds the URL the page is loaded with: the base URL from the arguments plus query values
     * from the saved user JSON, shared preferences, the location arguments, the current language,
     * the selected mall and eventDetail. It is called for the first load and again after a token
     * refresh, and each call reads the stored values afresh.
     */
    private Uri getWebViewUri() {
        // Both the mall code and locationId depend only on AppUtils.isPLASelected; the mall code
        // is also sent a second time as eventLocation.
        String mall = AppUtils.isPLASelected(mActivity) ? "pla" : "pdc";
        String locationId = AppUtils.isPLASelected(mActivity) ? "133" : "132";

        // Null when no user JSON is stored; every user field then falls back to an empty string.
        final UserData userDetail = getUserDetail();
        // Any language code other than EN maps to es.
        String lang = AppUtils.getLanguageCode(mContext).equals("EN") ? "en" : "es";

        // Joins the category names in the current language, each followed by a comma, and
        // removeComma strips the last one. English categories Music and Kids build Music,Kids,
        // which becomes Music,Kids. A null or empty list yields an empty string.
        StringBuilder sbEventCategory = new StringBuilder();
        List<GetEventListResponse.EventCategory> eventCategoryList = eventDetail.getEventCategoryList();
        if (eventCategoryList != null && eventCategoryList.size() > 0) {
            for (GetEventListResponse.EventCategory category : eventCategoryList) {
                sbEventCategory.append(AppUtils.isEnglishLanguage(mContext) ? category.getName() : category.getNameEs());
                sbEventCategory.append(",");
            }
        }

        String eventCategory = removeComma(sbEventCategory.toString().trim());

        String username = "";
        String firstName = "";
        String lastName = "";
        // Display name priority is name, then first and last joined by a space, then whichever of
        // first or last is set. For example, an empty name with first Ana and last Ruiz gives Ana
        // Ruiz. firstName and lastName are filled separately from that choice.
        if (userDetail != null) {
            if (!TextUtils.isEmpty(userDetail.getName())) {
                username = userDetail.getName();
            } else if (!TextUtils.isEmpty(userDetail.getFirstName()) && !TextUtils.isEmpty(userDetail.getLastName())) {
                username = userDetail.getFirstName().concat(" ").concat(userDetail.getLastName());
            } else if (!TextUtils.isEmpty(userDetail.getFirstName())) {
                username = userDetail.getFirstName();
            } else if (!TextUtils.isEmpty(userDetail.getLastName())) {
                username = userDetail.getLastName();
            }

            firstName = !TextUtils.isEmpty(userDetail.getFirstName()) ? userDetail.getFirstName() : "";
            lastName = !TextUtils.isEmpty(userDetail.getLastName()) ? userDetail.getLastName() : "";
        }

        String eventName = "";
        // Prefers the name in the current language, then the other language, then an empty string.
        // In Spanish, a nameEs that AppUtils.isValueNull rejects together with a name Gala gives
        // Gala.
        eventName = AppUtils.isEnglishLanguage(mContext) ? !AppUtils.isValueNull(eventDetail.getName()) ? eventDetail.getName() : (!AppUtils.isValueNull(eventDetail.getNameEs()) ? eventDetail.getNameEs() : "") :
                (!AppUtils.isValueNull(eventDetail.getNameEs()) ? eventDetail.getNameEs() : !AppUtils.isValueNull(eventDetail.getName()) ? eventDetail.getName() : "");

        // A null event time is sent as an empty string.
        String eventStartTime = eventDetail.getEventTime() != null ? eventDetail.getEventTime() : "";

        // Uri.Builder percent-encodes each value, so spaces in names and commas in eventCategory
        // stay inside their parameter. The new parameters are appended after any query the base
        // URL already has.
        Uri webviewUri = Uri.parse(getURLFromBundle()).buildUpon()
                .appendQueryParameter("mall", mall)
                .appendQueryParameter("userSub", userDetail == null ? "" : userDetail.getCognito_id())
                .appendQueryParameter("lang", lang)
                .appendQueryParameter("IdToken", SharedPreferenceManager.getInstance().getString(mActivity, "id_token", ""))
                .appendQueryParameter("employeePassport", "true")
                .appendQueryParameter("locationAPIKey", userDetail == null ? "" : userDetail.getLocationAPIKey())
                .appendQueryParameter("userLatitude", String.valueOf(getLatitudeFromBundle()))
                .appendQueryParameter("userLongitude", String.valueOf(getLongitudeFromBundle()))
                .appendQueryParameter("name", username)
                .appendQueryParameter("fcmToken", SharedPreferenceManager.getInstance().getString(mActivity, "fcm_token", ""))
                .appendQueryParameter("OSVersion", android.os.Build.VERSION.RELEASE)
                .appendQueryParameter("email", userDetail == null ? "" : userDetail.getEmail())
                .appendQueryParameter("firstName", userDetail == null ? "" : firstName)
                .appendQueryParameter("lastName", userDetail == null ? "" : lastName)
                .appendQueryParameter("eventStartTime", eventDetail == null ? "" : eventStartTime)
                .appendQueryParameter("eventName", eventDetail == null ? "" : eventName)
                .appendQueryParameter("eventLocation", mall)
                .appendQueryParameter("eventCategory", eventCategory)
                .appendQueryParameter("locationId", locationId)
                .build();

        return webviewUri;
    }

    private String getWebViewURL() {
        String webViewURL = getURLFromBundle();
        Timber.e("getWebViewURL" + webViewURL);

        String mall = AppUtils.isPLASelected(mActivity) ? "pla" : "pdc";
        String locationId = AppUtils.isPLASelected(mActivity) ? "133" : "132";

        final UserData userDetail = getUserDetail();
        String lang = AppUtils.getLanguageCode(mContext).equals("EN") ? "en" : "es";

        StringBuilder sbEventCategory = new StringBuilder();
        List<GetEventListResponse.EventCategory> eventCategoryList = eventDetail.getEventCategoryList();
        if (eventCategoryList != null && eventCategoryList.size() > 0) {
            for (GetEventListResponse.EventCategory category : eventCategoryList) {
                sbEventCategory.append(AppUtils.isEnglishLanguage(mContext) ? category.getName() : category.getNameEs());
                sbEventCategory.append(",");
            }
        }

        String eventCategory = removeComma(sbEventCategory.toString().trim());

        String username = "";
        String firstName = "";
        String lastName = "";
        if (userDetail != null) {
            if (!TextUtils.isEmpty(userDetail.getName())) {
                username = userDetail.getName();
            } else if (!TextUtils.isEmpty(userDetail.getFirstName()) && !TextUtils.isEmpty(userDetail.getLastName())) {
                username = userDetail.getFirstName().concat(" ").concat(userDetail.getLastName());
            } else if (!TextUtils.isEmpty(userDetail.getFirstName())) {
                username = userDetail.getFirstName();
            } else if (!TextUtils.isEmpty(userDetail.getLastName())) {
                username = userDetail.getLastName();
            }

            firstName = !TextUtils.isEmpty(userDetail.getFirstName()) ? userDetail.getFirstName() : "";
            lastName = !TextUtils.isEmpty(userDetail.getLastName()) ? userDetail.getLastName() : "";
        }

        String eventName = "";
        eventName = AppUtils.isEnglishLanguage(mContext) ? !AppUtils.isValueNull(eventDetail.getName()) ? eventDetail.getName() : (!AppUtils.isValueNull(eventDetail.getNameEs()) ? eventDetail.getNameEs() : "") :
                (!AppUtils.isValueNull(eventDetail.getNameEs()) ? eventDetail.getNameEs() : !AppUtils.isValueNull(eventDetail.getName()) ? eventDetail.getName() : "");

        String eventStartTime = eventDetail.getEventTime() != null ? eventDetail.getEventTime() : "";

        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(webViewURL);

        if (webViewURL.contains("?")) {
            urlBuilder.append("&mall=").append(mall);
        } else {
            urlBuilder.append("?mall=").append(mall);
        }

        urlBuilder.append("&userSub=").append(userDetail == null ? "" : userDetail.getCognito_id())
                .append("&lang=").append(lang)
                .append("&IdToken=").append(SharedPreferenceManager.getInstance().getString(mActivity, "id_token", ""))
                .append("&employeePassport=").append("true")
                .append("&locationAPIKey=").append(userDetail == null ? "" : userDetail.getLocationAPIKey())
                .append("&userLatitude=").append(getLatitudeFromBundle())
                .append("&userLongitude=").append(getLongitudeFromBundle())
                .append("&name=").append(username)
                .append("&fcmToken=").append(SharedPreferenceManager.getInstance().getString(mActivity, "fcm_token", ""))
                .append("&OSVersion=").append(android.os.Build.VERSION.RELEASE)
                .append("&email=").append(userDetail == null ? "" : userDetail.getEmail())
                .append("&firstName=").append(userDetail == null ? "" : firstName)
                .append("&lastName=").append(userDetail == null ? "" : lastName)
                .append("&eventStartTime=").append(eventDetail == null ? "" : eventStartTime)
                .append("&eventName=").append(eventDetail == null ? "" : eventName)
                .append("&eventLocation=").append(mall)
                .append("&eventCategory=").append(eventCategory)
                .append("&eventCategory=").append(locationId);

        return urlBuilder.toString();
    }

    /**
     * Removes at most one trailing comma: Music,Kids, becomes Music,Kids and Music,, becomes
     * Music,. Null or empty input is returned unchanged.
     */
    public String removeComma(String str) {
        if (str != null && str.length() > 0 && str.charAt(str.length() - 1) == ',') {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    @Override
    public String getFragmentTitle() {
        return null;
    }

    /**
     * Layout that supplies the webView and progressBar looked up in initView.
     */
    @Override
    public int setContentView() {
        return R.layout.fragment_mall_reservation;
    }

    @Override
    public void setListeners() {

    }

    /**
     * Called by HolidayDetailPresenter once an openOffer id matches a cached offer. A null offer
     * is ignored; otherwise the click is tracked and OffersDetailForEmployeeFragment is opened
     * through LandingActivity.
     */
    @Override
    public void loadOfferDetailForEmployee(GetOffersListResponse offerObject) {
        if (offerObject != null) {
            AppUtils.trackClickedItemsToView(String.valueOf(offerObject.getId()), offerObject.getLocalisedName(mContext), "offers", mContext);
            ((LandingActivity) mContext).navigateToFragment(OffersDetailForEmployeeFragment.newInstance(offerObject, false, false), true, "Offers Fragment Detail");
        }
    }

    public class JavaScriptInterface {
        /**
         * Holds the context given at construction, which initView passes as mActivity. It shadows
         * the fragment's mContext, so mContext inside postMessage refers to this field.
         */
        Context mContext;

        JavaScriptInterface(Context c) {
            mContext = c;
        }

        /**
         * Handles one JSON message from the page. WebView calls this on a background thread, so
         * each UI or preference action is posted with runOnUiThread. A true signOut ends handling
         * of that message; otherwise every known key present is acted on in the order below, so
         * one message can carry several.
         */
        @JavascriptInterface
        public void postMessage(String jsonString) {
            try {
                // Malformed JSON, or a key whose value has the wrong type, throws JSONException to
                // the catch below. Keys handled before the failing one have already posted their
                // work.
                JSONObject jsonObject = new JSONObject(jsonString);
                // signOut counts only when true; a false value falls through to the other keys.
                if (jsonObject.has("signOut") && jsonObject.getBoolean("signOut")) {
                    mActivity.runOnUiThread(() -> {
                        hideLoading();
                        AppUtils.signOut(mActivity);
                    });
                } else {
                    // The flag is passed straight to LandingActivity.showHideBackButton.
                    if (jsonObject.has("hideBackButton")) {
                        boolean hideBackButton = jsonObject.getBoolean("hideBackButton");
                        mActivity.runOnUiThread(() -> ((LandingActivity) mContext).showHideBackButton(hideBackButton));
                    }

                    // The value is only stored under show_continue_without_booking_dialog; nothing
                    // in this fragment reads it back.
                    if (jsonObject.has("showModalIfOutsideTouch")) {
                        boolean showContinueWithoutBookingDialog = jsonObject.getBoolean("showModalIfOutsideTouch");
                        mActivity.runOnUiThread(() -> {
                            if (showContinueWithoutBookingDialog) {
                                SharedPreferenceManager.getInstance().setBoolean(mContext, "show_continue_without_booking_dialog", true);
                            } else {
                                SharedPreferenceManager.getInstance().setBoolean(mContext, "show_continue_without_booking_dialog", false);
                            }
                        });
                    }

                    // callUpdateAttributeApi runs only on a change to employee. With
                    // IS_EMPLOYEE_LOGIN stored false, a true value sends the update and stores
                    // true, and a repeated true sends nothing. A false value clears the flag
                    // without any API call.
                    if (jsonObject.has("employee")) {
                        boolean isEmployeeLogin = jsonObject.getBoolean("employee");
                        mActivity.runOnUiThread(() -> {
                            if (isEmployeeLogin) {
                                boolean isAlreadyEmployee = SharedPreferenceManager.getInstance().getBoolean(mContext, "IS_EMPLOYEE_LOGIN", false);

                                if (!isAlreadyEmployee) {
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

                    // Only true triggers the refresh; callRefreshTokenAPI reloads the page when it
                    // succeeds.
                    if (jsonObject.has("refreshIdToken")) {
                        boolean isRefreshIDTokenCall = jsonObject.getBoolean("refreshIdToken");
                        mActivity.runOnUiThread(() -> {
                            if (isRefreshIDTokenCall) {
                                callRefreshTokenAPI();
                            }
                        });
                    }

                    // Missing title, subtitle or button fields reach the dialog as empty strings.
                    // The values are read on the bridge thread, and showWebviewPopup posts to the
                    // UI thread itself.
                    if (jsonObject.has("triggerModal")) {
                        JSONObject jsonObjectObj = jsonObject.getJSONObject("triggerModal");
                        if (jsonObjectObj != null) {
                            String strTitle = "";
                            String strSubtitle = "";
                            String strConfirm = "";
                            String strCancel = "";
                            if (jsonObjectObj.has("title")) {
                                strTitle = jsonObjectObj.getString("title");
                            }

                            if (jsonObjectObj.has("subtitle")) {
                                strSubtitle = jsonObjectObj.getString("subtitle");
                            }

                            if (jsonObjectObj.has("confirmButton")) {
                                strConfirm = jsonObjectObj.getString("confirmButton");
                            }

                            if (jsonObjectObj.has("cancelButton")) {
                                strCancel = jsonObjectObj.getString("cancelButton");
                            }

                            showWebviewPopup(strTitle, strSubtitle, strConfirm, strCancel);
                        }
                    }

                    // The id string is parsed to an int and looked up by the presenter in its
                    // cached offers; an empty id is ignored.
                    if (jsonObject.has("openOffer")) {
                        String offerId = jsonObject.getString("openOffer");
                        mActivity.runOnUiThread(() -> {
                            if (!TextUtils.isEmpty(offerId)) {
                                if (presenter != null) {
                                    presenter.getOfferObjectByID(Integer.parseInt(offerId));
                                }
                            }
                        });
                    }
                }
            } catch (JSONException e) {
                // Parse failures are only printed, and the page receives no reply.
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows BookReservationWebViewDialog with the page's texts and reports the tapped button back
     * to the page: the positive button sends confirm and the negative button sends cancel, both
     * through performWebviewPopupAction. It can be called from the bridge thread because all of
     * its work is posted to the UI thread.
     */
    private void showWebviewPopup(String strTitle, String strSubTitle, String strConfirmButton, String strCancelButton) {
        mActivity.runOnUiThread(() -> {
            BookReservationWebViewDialog dialog = new BookReservationWebViewDialog(mActivity, strTitle, strSubTitle, strConfirmButton, strCancelButton, new OnMallReserveListener() {
                @Override
                public void onPositiveButtonClick() {
                    performWebviewPopupAction(false);
                }

                @Override
                public void onNegativeButtonClick() {
                    performWebviewPopupAction(true);
                }
            });
            // The title bar is removed before show(), and the dialog window is centred.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams wlp = window.getAttributes();
                wlp.gravity = Gravity.CENTER;
                window.setAttributes(wlp);
            }
            dialog.show();
        });
    }

    /**
     * Calls the page's getDataFromNative with cancel when isOnCancelClick is true and confirm
     * otherwise, as in javascript:getDataFromNative('cancel'). The page has to define that
     * function, and its return value is ignored.
     */
    private void performWebviewPopupAction(boolean isOnCancelClick) {
        try {
            String javascript = "javascript:getDataFromNative('" + (isOnCancelClick ? "cancel" : "confirm") + "')";
            webView.evaluateJavascript(javascript, value -> {

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each time the fragment resumes, it selects the employee menu item again and resets the
     * bottom bar image and toolbar on LandingActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((LandingActivity) mContext).setBottomMenuSelected(R.id.menu_employee);
        ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_no_color);
        ((LandingActivity) mContext).showBlackToolbar();
    }

    /**
     * Returns 0 when there are no arguments or no latitude key; the value reaches the page as
     * userLatitude.
     */
    private double getLatitudeFromBundle() {
        double result = 0;
        Bundle bundle = getArguments();

        if (null == bundle) {
            return result;
        }
        result = bundle.getDouble(ARG_LATITUDE, 0);
        return result;
    }

    /**
     * Returns an empty string when the arguments or the url key are missing. getWebViewUri, the
     * log line and the host check in shouldOverrideUrlLoading all start from this value.
     */
    private String getURLFromBundle() {
        String webViewUrl = "";
        Bundle bundle = getArguments();

        if (null == bundle) {
            return webViewUrl;
        }
        webViewUrl = bundle.getString(URL, "");
        return webViewUrl;
    }

    /**
     * Same fallback as the latitude: 0 without arguments or key, sent as userLongitude.
     */
    private double getLongitudeFromBundle() {
        double result = 0;
        Bundle bundle = getArguments();

        if (null == bundle) {
            return result;
        }
        result = bundle.getDouble(ARG_LONGITUDE, 0);
        return result;
    }

    /**
     * Parses the USER_DATA preference with Gson on each call. Gson returns null for the empty
     * default, and getWebViewUri handles that by sending empty user fields.
     */
    private UserData getUserDetail() {
        String userDetail = SharedPreferenceManager.getInstance().getString(mContext, "USER_DATA", "");
        return new Gson().fromJson(userDetail, UserData.class);
    }

    /**
     * Shows the loading state and asks ApiManager to refresh the token. On success it reloads the
     * page with a newly built URI, which reads the id_token preference again; on error it shows
     * the server message in an alert with an OK button.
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
     * Sends a single attribute update that sets employee to true. Success is ignored; only a
     * failure is reported to analytics, with its timing and error details.
     */
    private void callUpdateAttributeApi() {
        List<UpdateAttributesRequest.AttributeUpdate> list = new ArrayList<>();
        list.add(new UpdateAttributesRequest().new AttributeUpdate("employee", true));
        UpdateAttributesRequest request = new UpdateAttributesRequest(list);
        // The start time is taken before the call so that onError can measure the whole round
        // trip.
        long startTime = System.currentTimeMillis();

        ApiManager.getInstance().updateAttributes(mContext, request, new NetworkCallback<BaseResponse<UpdateAttributesResponse>>() {
            @Override
            public void onSuccess(final NetResponse<BaseResponse<UpdateAttributesResponse>> response) {

            }

            @Override
            public void onError(final NetError error) {
                long endTime = System.currentTimeMillis();
                long diff = endTime - startTime;
                // toSeconds truncates, so a failure after 2500 ms is reported as 2 seconds; the
                // long is then turned into an int through its decimal string.
                long diffSeconds = TimeUnit.MILLISECONDS.toSeconds(diff);
                AppUtils.trackAPIEvents("updateAttributes", startTime, endTime, Integer.parseInt(String.valueOf(diffSeconds)), error.getErrorCode(), error.getResponseErrorMessage(), mContext);
            }
        });
    }
}
