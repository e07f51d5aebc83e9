/*
 * Runs the sign-in screen's logic: it stores and applies a language choice, and it runs a chain of
 * three network calls once a social login code arrives. getAuthTokens exchanges the code and
 * stores the tokens, then calls updateAttributes. That sends the chosen mall and the push token,
 * and on success it calls callGetDataApi, whose success moves to the landing screen. Loading is
 * shown only at the start of the chain and hidden on each failure or at the final response. Each
 * callback re-reads the view through getMvpView, and the timing of the two later calls is reported
 * through AppUtils.trackAPIEvents.
 */
package com.zalbelia.dev.activity.signin;

import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.manager.ApiManager;
import com.zalbelia.dev.adapter.models.request.SocialAuthTokenRequest;
import com.zalbelia.dev.adapter.models.request.UpdateAttributesRequest;
import com.zalbelia.dev.adapter.models.response.BaseResponse;
import com.zalbelia.dev.adapter.models.response.SocialAuthTokenResponse;
import com.zalbelia.dev.adapter.models.response.UpdateAttributesResponse;
import com.zalbelia.dev.adapter.models.response.UserDataResponse;
import com.zalbelia.dev.base.BasePresenter;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.core.handlers.NetworkCallback;
import com.zalbelia.dev.core.models.NetError;
import com.zalbelia.dev.core.models.NetResponse;
import com.zalbelia.dev.utils.AppUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SignInPresenter<V extends SignInMvpView> extends BasePresenter<V>
        implements SignInMvpPresenter<V> {

    SignInPresenter(ZALBELIACore dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    @Override
    public void setUiFromLanguageCode() {
        // With nothing stored, the language defaults to "ES". The match is exact and
        // case-sensitive, so any value other than "EN", such as "en", selects Spanish.
        if (SharedPreferenceManager.getInstance().getString(getMvpView().getContext(), "user_language_code", "ES").equals("EN")) {
            getMvpView().setEnglishLanguage();
        } else {
            getMvpView().setSpanishLanguage();
        }
    }

    @Override
    public void changeLanguage(String languageCode) {
        // Only persists the code; the screen changes only when setUiFromLanguageCode runs again.
        SharedPreferenceManager.getInstance().setString(getMvpView().getContext(), "user_language_code", languageCode);
    }

    @Override
    public void callGetDataApi() {

        // Captured before the request goes out, so both callbacks can measure the round trip from
        // the same start point.
        final long requestTime = System.currentTimeMillis();

        ApiManager.getInstance().getUserData(getMvpView().getContext(), new NetworkCallback<UserDataResponse>() {
            @Override
            public void onSuccess(NetResponse<UserDataResponse> response) {
                // The view may have been detached while the request was in flight; in that case
                // nothing is hidden, shown or tracked.
                if (getMvpView() == null) {
                    return;
                }
                getMvpView().hideLoading();
                // Only a message equal to "Success", ignoring case, counts as success; any other
                // message is passed to the view as the error text.
                if (response.getResponse().getResponseMessage().equalsIgnoreCase("Success")) {
                    if (getMvpView() != null && getMvpView().getContext() != null) {
                        if (SharedPreferenceManager.getInstance().getBoolean(getMvpView().getContext(), "IS_EMPLOYEE_LOGIN", false)) {
                            AppUtils.trackClickedItemsWithParam("is_employee", "1", getMvpView().getContext());
                        } else {
                            //the user is not employee
                            AppUtils.trackClickedItemsWithParam("is_employee", "0", getMvpView().getContext());
                        }
                    }
                    if (getMvpView() != null) {
                        getMvpView().navigateToLandingActivity();
                    }
                } else {
                    getMvpView().onError(response.getResponse().getResponseMessage());
                }
                long responseTime = System.currentTimeMillis();
                long diffInMillis = responseTime - requestTime;
                // toSeconds truncates, so a 2900 ms round trip is reported as 2 seconds; the value
                // is then turned into an int through its string form.
                long diffInSec = TimeUnit.MILLISECONDS.toSeconds(diffInMillis);
                // This path always reports status 200, whatever response message came back.
                AppUtils.trackAPIEvents("getData", requestTime, responseTime, Integer.parseInt(String.valueOf(diffInSec)), 200, response.getResponse().getResponseMessage(), getMvpView().getContext());
            }

            @Override
            public void onError(NetError error) {
                getMvpView().hideLoading();
                getMvpView().onError(error.getResponseErrorMessage());
                long responseTime = System.currentTimeMillis();
                long diffInMillis = responseTime - requestTime;
                long diffInSec = TimeUnit.MILLISECONDS.toSeconds(diffInMillis);
                AppUtils.trackAPIEvents("getData", requestTime, responseTime, Integer.parseInt(String.valueOf(diffInSec)), error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());
            }
        });
    }

    /* API CALL to get auth tokens*/
    @Override
    public void getAuthTokens(String code) {
        getMvpView().showLoading();
        final SocialAuthTokenRequest authTokenRequest = new SocialAuthTokenRequest(code);
        ApiManager.getInstance().getSocialAuthTokens(getMvpView().getContext(), authTokenRequest, new NetworkCallback<SocialAuthTokenResponse>() {
            @Override
            public void onSuccess(NetResponse<SocialAuthTokenResponse> response) {
                // The stored tokens are read from the data manager's data handler rather than from
                // the response object. Loading stays visible because the chain continues in
                // updateAttributes.
                AppUtils.getInstance().setAuthTokens(getMvpView().getContext(), getDataManager().getDataHandler().getAuthTokens());
                updateAttributes();
            }

            @Override
            public void onError(NetError error) {
                getMvpView().hideLoading();
                getMvpView().onError(error.getResponseErrorMessage());
            }
        });
    }

    /* API CALL to update attributes*/
    @Override
    public void updateAttributes() {

        // Guards the calls below, which all need a live view and context.
        if (getMvpView() == null || getMvpView().getContext() == null) {
            return;
        }
        List<UpdateAttributesRequest.AttributeUpdate> attributes = new ArrayList<>();

        String mall;
        // The mall code depends only on the selection that AppUtils reports: "pla" when it is
        // selected, otherwise "pdc".
        if (AppUtils.isPLASelected(getMvpView().getContext())) {
            mall = "pla";
        } else {
            mall = "pdc";
        }


        if (!TextUtils.isEmpty(mall)) {
            // AttributeUpdate is an inner class, so Java needs an outer UpdateAttributesRequest
            // instance to create it; a new empty one is made for each attribute.
            attributes.add(new UpdateAttributesRequest().new AttributeUpdate("mall", mall));
        } else {
            return;
        }

        // If no push token has been stored, an empty string is still sent as the fcmToken
        // attribute.
        String fcmToken = SharedPreferenceManager.getInstance().getString(getMvpView().getContext(), "fcm_token", "");
        attributes.add(new UpdateAttributesRequest().new AttributeUpdate("fcmToken", fcmToken));

        // An effectively final copy is needed so the anonymous callback can read the mall value
        // for the analytics user property.
        final String mallName = mall;
        UpdateAttributesRequest attributesRequest = new UpdateAttributesRequest(attributes);
        final long requestTime = System.currentTimeMillis();

        ApiManager.getInstance().updateAttributes(getMvpView().getContext(), attributesRequest, new NetworkCallback<BaseResponse<UpdateAttributesResponse>>() {
            @Override
            public void onSuccess(NetResponse<BaseResponse<UpdateAttributesResponse>> response) {
                if (response.getResponse().getResponseMessage().equalsIgnoreCase("Success")) {
                    // Loading is not hidden here; the getData callback hides it when that response
                    // arrives.
                    callGetDataApi();

                    if (getMvpView() != null && getMvpView().getContext() != null) {
                        FirebaseAnalytics.getInstance(getMvpView().getContext()).setUserProperty("mall", mallName);
                        AppUtils.trackClickedItems("login", getMvpView().getContext());
                    }


                } else {
                    // A message other than "Success" ends the chain here, so loading must be
                    // hidden.
                    getMvpView().hideLoading();
                    getMvpView().onError(response.getResponse().getResponseMessage());
                }

                long responseTime = System.currentTimeMillis();
                long diffInMillis = responseTime - requestTime;
                long diffInSec = TimeUnit.MILLISECONDS.toSeconds(diffInMillis);
                // Unlike the getData tracking, this reports the error code carried in the response
                // body, not a fixed 200.
                AppUtils.trackAPIEvents("updateAttributes", requestTime, responseTime, Integer.parseInt(String.valueOf(diffInSec)), response.getResponse().getErrorCode(), response.getResponse().getResponseMessage(), getMvpView().getContext());

            }

            @Override
            public void onError(NetError error) {

                // A network failure also ends the chain, so no data fetch or navigation follows.
                getMvpView().hideLoading();
                getMvpView().onError(error.getResponseErrorMessage());

                long responseTime = System.currentTimeMillis();
                long diffInMillis = responseTime - requestTime;
                long diffInSec = TimeUnit.MILLISECONDS.toSeconds(diffInMillis);
                AppUtils.trackAPIEvents("updateAttributes", requestTime, responseTime, Integer.parseInt(String.valueOf(diffInSec)), error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());

            }
        });

    }

}
