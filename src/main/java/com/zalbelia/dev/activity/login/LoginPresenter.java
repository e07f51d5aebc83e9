/*
 * Drives the login screen: it checks the email and password fields, signs the user in, and handles
 * the forgot-password and reset-password flows. Results go back through the attached view, which
 * shows messages, dialogs and the loading state and supplies the Context. A successful login runs
 * in a chain: callLoginApi saves tokens and read-message ids, then callUpdateAttributeApi sends
 * the mall and FCM token, then callGetDataApi fetches user data and navigates to the landing
 * screen. The loading indicator shown at the start of login stays up through this chain until a
 * later step hides it. Every API callback records its timing and result code through
 * AppUtils.trackAPIEvents.
 */
package com.zalbelia.dev.activity.login;

import android.app.Activity;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalbelia.dev.R;
import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.manager.ApiManager;
import com.zalbelia.dev.adapter.models.request.ForgotPasswordRequest;
import com.zalbelia.dev.adapter.models.request.LoginRequest;
import com.zalbelia.dev.adapter.models.request.ResetPasswordRequest;
import com.zalbelia.dev.adapter.models.request.UpdateAttributesRequest;
import com.zalbelia.dev.adapter.models.response.BaseResponse;
import com.zalbelia.dev.adapter.models.response.ForgotPasswordResponse;
import com.zalbelia.dev.adapter.models.response.LoginResponse;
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

/**
 * Every public method reads the view through getMvpView(). The login success callback null-checks
 * it before use; the other callbacks call it directly, so they rely on a view being attached when
 * the response arrives.
 */
public class LoginPresenter<V extends LoginMvpView> extends BasePresenter<V> implements LoginMvpPresenter<V> {


    /**
     * Passes the data manager and disposable container straight to BasePresenter. The login chain
     * later reads the auth tokens back through getDataManager().
     */
    LoginPresenter(ZALBELIACore dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one message at a
     * time. An empty email reports empty_email before any format check. The keyboard is hidden
     * only when all checks pass, and this needs the view's Context to be an Activity.
     */
    @Override
    public boolean onPerformLogin(String emailId, String password) {
        if (AppUtils.isValueNull(emailId)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.empty_email));
            return false;
        }
        if (!AppUtils.getInstance().isValidEmail(emailId)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.email_invalid));
            return false;
        }
        if (AppUtils.isValueNull(password)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.empty_password));
            return false;
        }
        getMvpView().hideKeyboard((Activity) getMvpView().getContext());
        return true;
    }

    /**
     * Runs the same two email checks as onPerformLogin with no password check, for screens that
     * only collect an email. It returns true and hides the keyboard only when both checks pass.
     */
    @Override
    public boolean checkValidation(String emailId) {
        if (AppUtils.isValueNull(emailId)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.empty_email));
            return false;
        }
        if (!AppUtils.getInstance().isValidEmail(emailId)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.email_invalid));
            return false;
        }
        getMvpView().hideKeyboard((Activity) getMvpView().getContext());
        return true;
    }

    @Override
    public void dismissForgotPasswordDialog() {

    }

    @Override
    public void onDismissSentPasswordDialog() {
        getMvpView().dismissSetPasswordDialog();
    }

    /**
     * Reports the first failing rule in this order: code present, new password present, new
     * password format, confirmation present, confirmation format, then the two match. For example,
     * new "Abcd1234!" with an empty confirmation fails at the fourth check with
     * err_msg_verify_password, before any match test.
     */
    @Override
    public boolean onVerifyPassword(String verificationCode, String newPassword, String verifyPassword) {
        if (AppUtils.isValueNull(verificationCode)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.err_msg_enter_code));
            return false;
        }

        if (AppUtils.isValueNull(newPassword)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.err_msg_new_password));
            return false;
        }

        if (!AppUtils.getInstance().isValidPassword(newPassword)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.password_invalid));
            return false;
        }

        if (AppUtils.isValueNull(verifyPassword)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.err_msg_verify_password));
            return false;
        }

        if (!AppUtils.getInstance().isValidPassword(verifyPassword)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.password_invalid));
            return false;
        }

        // The match test comes last, so a mismatch message only appears once both entries are
        // present and well-formed.
        if (!AppUtils.getInstance().isPasswordMatch(newPassword, verifyPassword)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.password_new_match_invalid));
            return false;
        }
        getMvpView().hideKeyboard((Activity) getMvpView().getContext());
        return true;
    }

    @Override
    public void onDismissNewPasswordDialog() {
        getMvpView().dismissNewPasswordDialog();
    }

    /**
     * Shows loading and leaves it up on success, because the follow-up calls in the chain hide it.
     * Only the error paths here hide it.
     */
    @Override
    public void callLoginApi(final String emailId, final String password) {
        getMvpView().showLoading();
        LoginRequest request = new LoginRequest(emailId, password);
        // Captured before the request is sent, so the elapsed time tracked in both callbacks
        // covers the full round trip.
        final long requestTime = System.currentTimeMillis();

        ApiManager.getInstance().authenticateUser(getMvpView().getContext(), request, new NetworkCallback<LoginResponse>() {
            @Override
            public void onSuccess(NetResponse<LoginResponse> response) {
                // The response message is compared to "Success" ignoring case, so "SUCCESS" also
                // counts. Any other message is treated as a server-reported failure and shown
                // as-is.
                if (response.getResponse().getResponseMessage().equalsIgnoreCase("Success")) {
                    /**
                     * set the tokens in shared prefs
                     */
                    if (getMvpView() != null) {
                        // The tokens stored here come from the data manager's handler, not from
                        // the response body. The next calls in the chain read the tokens from
                        // there.
                        AppUtils.getInstance().setAuthTokens(getMvpView().getContext(), getDataManager().getDataHandler().getAuthTokens());

                        /**
                         * Call update attribute API
                         */
                        String currentMall = AppUtils.isPLASelected(getMvpView().getContext()) ? "pla" : "pdc";
                        // Reads the stored FCM token with an empty-string default. The mall here
                        // is always "pla" or "pdc", so the non-empty mall guard in
                        // callUpdateAttributeApi always passes on this path.
                        String currentToken = SharedPreferenceManager.getInstance().getString(getMvpView().getContext(), "fcm_token", "");
                        callUpdateAttributeApi(currentMall, currentToken);

                        /**
                         * log login event
                         */

                        AppUtils.trackClickedItems(FirebaseAnalytics.Event.LOGIN, getMvpView().getContext());

                        // Each level of the response is null-checked in turn, so a login reply
                        // without user data or read ids saves nothing rather than throwing.
                        if(response.getResponse()!=null && response.getResponse().getData()!=null && response.getResponse().getData().getUserData()!=null && response.getResponse().getData().getUserData().getReadMessageIds()!=null){
                            AppUtils.getInstance().saveInboxMsgsReadIds(getMvpView().getContext(), response.getResponse().getData().getUserData().getReadMessageIds());
                        }


                        // The employee flag comes from shared preferences with a default of false.
                        // The tracked parameter is "1" when the flag is set and "0" otherwise.
                        if (SharedPreferenceManager.getInstance().getBoolean(getMvpView().getContext(), "IS_EMPLOYEE_LOGIN", false)) {
                            AppUtils.trackClickedItemsWithParam("is_employee", "1", getMvpView().getContext());
                        } else {
                            AppUtils.trackClickedItemsWithParam("is_employee", "0", getMvpView().getContext());
                        }
                    }
                } else {
                    if (getMvpView() != null) {
                        getMvpView().hideLoading();
                        getMvpView().onError(response.getResponse().getResponseMessage());
                    }
                }

                // Timing runs whether or not the login succeeded. This block sits outside the null
                // check above, so the tracking call below checks getMvpView() itself.
                long responseTime = System.currentTimeMillis();
                long timeSpent = responseTime - requestTime;
                // toSeconds truncates to whole seconds; for example, 2,750 ms gives 2. The long is
                // then turned into an int through its string form for the tracking call.
                long seconds = TimeUnit.MILLISECONDS.toSeconds(timeSpent);
                if (getMvpView() != null) {
                    // A success-path response is tracked with a fixed code of 200, even when the
                    // message was not "Success".
                    AppUtils.trackAPIEvents("authenticate", requestTime, responseTime, Integer.parseInt(String.valueOf(seconds)), 200, response.getResponse().getResponseMessage(), getMvpView().getContext());
                }
            }

            @Override
            public void onError(NetError netError) {
                getMvpView().hideLoading();
                // Maps status codes to local messages: 400 shows no_user_found and 401 shows
                // incorrect_username_or_password. Any other code shows the server's error text.
                if (netError.getErrorCode() == 400) {
                    getMvpView().onError(getMvpView().getContext().getString(R.string.no_user_found));
                }else if (netError.getErrorCode() == 401){
                    getMvpView().onError(getMvpView().getContext().getString(R.string.incorrect_username_or_password));
                } else {
                    getMvpView().onError(netError.getResponseErrorMessage());
                }
                long responseTime = System.currentTimeMillis();
                long timeSpent = responseTime - requestTime;
                long seconds = TimeUnit.MILLISECONDS.toSeconds(timeSpent);
                // The tracking call logs the server's own error text, even when the user was shown
                // a local string for 400 or 401.
                AppUtils.trackAPIEvents("authenticate", requestTime, responseTime, Integer.parseInt(String.valueOf(seconds)), netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());
            }
        });
    }


    /**
     * The mall and FCM token are sent together as one request; without a stored FCM token an empty
     * one is sent, as the social sign-in does. The request is skipped when the mall is empty.
     */
    private void callUpdateAttributeApi(String newMallValue, String newFcmToken) {

        List<UpdateAttributesRequest.AttributeUpdate> lst = new ArrayList<>();

        // Both attributes are added together as one request.
        if (!TextUtils.isEmpty(newMallValue)) {
            lst.add(new UpdateAttributesRequest().new AttributeUpdate("mall",
                    newMallValue));
            lst.add(new UpdateAttributesRequest().new AttributeUpdate("fcmToken", newFcmToken));

            UpdateAttributesRequest request = new UpdateAttributesRequest(lst);
            final long requestTime = System.currentTimeMillis();
            ApiManager.getInstance().updateAttributes(getMvpView().getContext(), request, new NetworkCallback<BaseResponse<UpdateAttributesResponse>>() {
                @Override
                public void onSuccess(NetResponse<BaseResponse<UpdateAttributesResponse>> response) {
                    // The values sent are stored as NEW_MALL and NEW_FCM_TOKEN, and the analytics
                    // "mall" property is set, only after the server confirms. Only then does the
                    // chain continue to the user-data call.
                    if (response.getResponse().getResponseMessage().equalsIgnoreCase("Success")) {
                        SharedPreferenceManager.getInstance().setString(getMvpView().getContext(), "NEW_MALL", newMallValue);
                        SharedPreferenceManager.getInstance().setString(getMvpView().getContext(), "NEW_FCM_TOKEN", newFcmToken);
                        FirebaseAnalytics.getInstance(getMvpView().getContext()).setUserProperty("mall", newMallValue);
                        callGetDataApi();
                    } else {
                        // On a non-success reply the chain stops here, so this hides the loading
                        // shown by callLoginApi.
                        getMvpView().hideLoading();
                        getMvpView().onError(response.getResponse().getResponseMessage());
                    }
                }

                @Override
                public void onError(NetError netError) {
                    getMvpView().hideLoading();
                    getMvpView().onError(netError.getResponseErrorMessage());
                    long responseTime = System.currentTimeMillis();
                    long timeSpent = responseTime - requestTime;
                    long seconds = TimeUnit.MILLISECONDS.toSeconds(timeSpent);
                    // Only the error path records timing for this call; the success branch moves
                    // on to callGetDataApi without tracking.
                    AppUtils.trackAPIEvents("updateAttributes", requestTime, responseTime, Integer.parseInt(String.valueOf(seconds)), netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());
                }
            });
        }
    }

    /**
     * Last step of the login chain. Both callbacks hide loading first, ending the indicator
     * started in callLoginApi. Navigation to the landing screen happens only when the message
     * equals "Success", ignoring case.
     */
    @Override
    public void callGetDataApi() {
        final long requestTime = System.currentTimeMillis();
        ApiManager.getInstance().getUserData(getMvpView().getContext(), new NetworkCallback<UserDataResponse>() {
            @Override
            public void onSuccess(NetResponse<UserDataResponse> response) {
                getMvpView().hideLoading();
                if (response.getResponse().getResponseMessage().equalsIgnoreCase("Success")) {
                    /**
                     * navigate to LandingActivity
                     */
                    getMvpView().navigateToLandingActivity();
                } else {
                    getMvpView().onError(response.getResponse().getResponseMessage());
                }

                long responseTime = System.currentTimeMillis();
                long timeSpent = responseTime - requestTime;
                long seconds = TimeUnit.MILLISECONDS.toSeconds(timeSpent);
                // As in the login callback, a success-path response is tracked with code 200
                // whatever the message says.
                AppUtils.trackAPIEvents("getData", requestTime, responseTime, Integer.parseInt(String.valueOf(seconds)), 200, response.getResponse().getResponseMessage(), getMvpView().getContext());
            }

            @Override
            public void onError(NetError netError) {
                getMvpView().hideLoading();
                getMvpView().onError(netError.getResponseErrorMessage());
                long responseTime = System.currentTimeMillis();
                long timeSpent = responseTime - requestTime;
                long seconds = TimeUnit.MILLISECONDS.toSeconds(timeSpent);
                AppUtils.trackAPIEvents("getData", requestTime, responseTime, Integer.parseInt(String.valueOf(seconds)), netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());
            }
        });
    }

    /**
     * The email is not a parameter. It comes from the view's getEmailId, while
     * callForgotPasswordApi passes the email to setEmail after a successful request. The code and
     * password are expected to have passed onVerifyPassword first.
     */
    @Override
    public void callResetPasswordApi(String verificationCode, String newPass) {
        getMvpView().showLoading();
        ResetPasswordRequest request = new ResetPasswordRequest(verificationCode, getMvpView().getEmailId(), newPass);
        final long requestTime = System.currentTimeMillis();
        ApiManager.getInstance().resetPassword(getMvpView().getContext(), request, new NetworkCallback<BaseResponse>() {
            @Override
            public void onSuccess(NetResponse<BaseResponse> response) {
                getMvpView().hideLoading();
                // On success the new-password dialog is closed before the confirmation message is
                // shown.
                if (response.getResponse().getResponseMessage().equalsIgnoreCase("Success")) {
                    getMvpView().dismissNewPasswordDialog();
                    getMvpView().displayMessage(getMvpView().getContext().getString(R.string.password_reset));
                } else {
                    getMvpView().onError(response.getResponse().getResponseMessage());
                }

                long responseTime = System.currentTimeMillis();
                long timeSpent = responseTime - requestTime;
                long seconds = TimeUnit.MILLISECONDS.toSeconds(timeSpent);
                // Unlike the login and user-data calls, a success-path response here is tracked
                // with the error code carried in the response body, not a fixed 200.
                AppUtils.trackAPIEvents("resetPassword", requestTime, responseTime, Integer.parseInt(String.valueOf(seconds)), response.getResponse().getErrorCode(), response.getResponse().getResponseMessage(), getMvpView().getContext());
            }

            @Override
            public void onError(NetError netError) {
                getMvpView().hideLoading();
                getMvpView().onError(netError.getResponseErrorMessage());
                long responseTime = System.currentTimeMillis();
                long timeSpent = responseTime - requestTime;
                long seconds = TimeUnit.MILLISECONDS.toSeconds(timeSpent);
                AppUtils.trackAPIEvents("resetPassword", requestTime, responseTime, Integer.parseInt(String.valueOf(seconds)), netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());
            }
        });
    }

    /**
     * The email is captured as final so the success callback can hand it to setEmail, where the
     * later reset-password request can pick it up.
     */
    @Override
    public void callForgotPasswordApi(final String emailId) {
        getMvpView().showLoading();
        ForgotPasswordRequest request = new ForgotPasswordRequest(emailId);
        final long requestTime = System.currentTimeMillis();
        ApiManager.getInstance().forgotPassword(getMvpView().getContext(), request, new NetworkCallback<BaseResponse<ForgotPasswordResponse>>() {
            @Override
            public void onSuccess(NetResponse<BaseResponse<ForgotPasswordResponse>> response) {
                getMvpView().hideLoading();
                // The forgot-password dialog is closed only on a "Success" reply. Any other
                // message leaves it open and shows the server's text.
                if (response.getResponse().getResponseMessage().equalsIgnoreCase("Success")) {
                    getMvpView().setEmail(emailId);
                    getMvpView().dismissForgotPasswordDialog();
                } else {
                    getMvpView().onError(response.getResponse().getResponseMessage());
                }

                long responseTime = System.currentTimeMillis();
                long timeSpent = responseTime - requestTime;
                long seconds = TimeUnit.MILLISECONDS.toSeconds(timeSpent);
                // Tracked with the response body's own error code and message, the same as the
                // reset-password success path.
                AppUtils.trackAPIEvents("forgotPassword", requestTime, responseTime, Integer.parseInt(String.valueOf(seconds)), response.getResponse().getErrorCode(), response.getResponse().getResponseMessage(), getMvpView().getContext());
            }

            @Override
            public void onError(NetError netError) {
                getMvpView().hideLoading();
                String errorMsg;
                // Only 400 is mapped to a local string (no_user_found); every other code shows the
                // server's error text. There is no special 401 case here, unlike login.
                if (netError.getErrorCode() == 400) {
                    errorMsg = getMvpView().getContext().getString(R.string.no_user_found);
                } else {
                    errorMsg = netError.getResponseErrorMessage();
                }
                getMvpView().onError(errorMsg);
                long responseTime = System.currentTimeMillis();
                long timeSpent = responseTime - requestTime;
                long seconds = TimeUnit.MILLISECONDS.toSeconds(timeSpent);
                // Whatever message was shown, the tracking call records the raw code and the
                // server's error text.
                AppUtils.trackAPIEvents("forgotPassword", requestTime, responseTime, Integer.parseInt(String.valueOf(seconds)), netError.getErrorCode(), netError.getResponseErrorMessage(), getMvpView().getContext());
            }
        });
    }
}
