/*
 * Drives the account sign-up screen: it checks form fields in a fixed order and reports the first
 * failure to the view, then runs a chain of network calls. The chain creates the user,
 * authenticates with the same email and password, and then writes the name, birthdate and
 * promotion flag as profile attributes. Each step starts the next only from its success callback,
 * and only the last step navigates to the landing screen. Every callback records the request's
 * start time, end time and duration through AppUtils.trackAPIEvents. It also builds the tappable
 * terms-and-conditions text.
 */
package com.zalbelia.dev.activity.register;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.manager.ApiManager;
import com.zalbelia.dev.adapter.models.request.CreateUserRequest;
import com.zalbelia.dev.adapter.models.request.LoginRequest;
import com.zalbelia.dev.adapter.models.request.UpdateAttributesRequest;
import com.zalbelia.dev.adapter.models.response.BaseResponse;
import com.zalbelia.dev.adapter.models.response.CreateUserResponse;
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
 * Binding V to RegisterMvpView lets getMvpView() offer the validation, loading, error, keyboard
 * and navigation calls used throughout.
 */
public class RegisterPresenter<V extends RegisterMvpView> extends BasePresenter<V> implements RegisterMvpPresenter<V> {

    /**
     * Set by each callRegisterApi call; the create callback reads the email, password and
     * birthdate back from whichever request is stored here when the response arrives.
     */
    private CreateUserRequest createUserRequest;

    /**
     * Both arguments go straight to BasePresenter, which supplies getMvpView() and
     * getDataManager() used below.
     */
    RegisterPresenter(ZALBELIACore dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);
    }

    /**
     * Checks run top to bottom and stop at the first failure, so the user sees only one message at
     * a time. For example, a valid first name with an empty last name shows last_name_empty and
     * returns false. The birthdate is checked only for emptiness, not format. The keyboard is
     * hidden only when every check passes.
     */
    @Override
    public boolean checkValidationForAccount(String firstName, String lastName, String birthdate, String email, String password, String verifyPassword, boolean isEmailAddAddContributing, boolean checkBox) {

        if (AppUtils.isValueNull(firstName)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.first_name_empty));
            return false;
        } else if (!AppUtils.getInstance().isValidName(firstName)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.name_invalid));
            return false;
        } else if (AppUtils.isValueNull(lastName)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.last_name_empty));
            return false;
        } else if (!AppUtils.getInstance().isValidName(lastName)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.name_invalid));
            return false;
        } else if (AppUtils.isValueNull(birthdate)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.birth_date_empty));
            return false;
        } else if (AppUtils.isValueNull(email)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.empty_email));
            return false;
        } else if (!AppUtils.getInstance().isValidEmail(email)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.email_invalid));
            return false;
        } else if (AppUtils.isValueNull(password)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.empty_password));
            return false;
        } else if (!AppUtils.getInstance().isValidPassword(password)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.password_invalid));
            return false;
        } else if (AppUtils.isValueNull(verifyPassword)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.empty_verify_password));
            return false;
        } else if (!AppUtils.getInstance().isPasswordMatch(password, verifyPassword)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.password_match_invalid));
            return false;
        } else if (!checkBox) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.check_tnc));
            return false;
        }

        // The cast needs the view's context to be an Activity; any other context type throws
        // ClassCastException here.
        getMvpView().hideKeyboard((Activity) getMvpView().getContext());
        return true;
    }

    /**
     * Runs the same four name checks, in the same order and with the same messages, as
     * checkValidationForAccount, without the email, password, birthdate or checkbox checks.
     */
    @Override
    public boolean checkValidationForFirstLastName(String firstName, String lastName) {
        if (AppUtils.isValueNull(firstName)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.first_name_empty));
            return false;
        } else if (!AppUtils.getInstance().isValidName(firstName)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.name_invalid));
            return false;
        } else if (AppUtils.isValueNull(lastName)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.last_name_empty));
            return false;
        } else if (!AppUtils.getInstance().isValidName(lastName)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.name_invalid));
            return false;
        }
        getMvpView().hideKeyboard((Activity) getMvpView().getContext());
        return true;
    }

    /**
     * Only email, password, mall and birthdate go into the create request; the names and the
     * promotion flag are carried through closures to loginUser and then updateUserDetails. The
     * loading indicator shown here stays up across the create and login calls and is hidden by
     * whichever step fails or by the attribute update's callback.
     */
    @Override
    public void callRegisterApi(final String firstName, final String lastName, String email, String password, final boolean isAddEmailAddress, String birthdate) {
        getMvpView().hideKeyboard((Activity) getMvpView().getContext());
        getMvpView().showLoading();
        createUserRequest = new CreateUserRequest();
        createUserRequest.setEmail(email);
        createUserRequest.setPassword(password);
        // Chooses the mall code from the saved selection: "pla" when AppUtils.isPLASelected is
        // true, otherwise "pdc".
        createUserRequest.setMall(AppUtils.isPLASelected(getMvpView().getContext()) ? "pla" : "pdc");
        createUserRequest.setBirthdate(birthdate);
        // Captured before the request so both callbacks can compute the elapsed time for tracking.
        final long requestTime = System.currentTimeMillis();
        ApiManager.getInstance().createUser(getMvpView().getContext(), createUserRequest,
                new NetworkCallback<BaseResponse<CreateUserResponse>>() {
                    @Override
                    public void onSuccess(NetResponse<BaseResponse<CreateUserResponse>> response) {
                        // Success is decided by the response message text, matched
                        // case-insensitively against "Success", not by the status code; on success
                        // the spinner is left showing because login follows.
                        if (response.getResponse().getResponseMessage().equalsIgnoreCase("Success")) {
                            loginUser(firstName, lastName, createUserRequest.getEmail(), createUserRequest.getPassword(), isAddEmailAddress, createUserRequest.getBirthdate());
                        } else {
                            getMvpView().hideLoading();
                            getMvpView().onError(response.getResponse().getResponseMessage());
                        }
                        long responseTime = System.currentTimeMillis();
                        long timeoutInMillis = (responseTime - requestTime);
                        // TimeUnit truncates to whole seconds, so 2750 ms becomes 2. The long is
                        // turned into an int through its string form, so a value outside int range
                        // would throw NumberFormatException.
                        long waitIntMs = TimeUnit.MILLISECONDS.toSeconds(timeoutInMillis);
                        // Tracking runs after the success or error branch, so it is recorded even
                        // after the login step has started; the error code comes from the response
                        // body.
                        AppUtils.trackAPIEvents("create", requestTime, responseTime, Integer.parseInt(String.valueOf(waitIntMs)), response.getResponse().getErrorCode(), response.getResponse().getResponseMessage(), getMvpView().getContext());

                    }

                    @Override
                    public void onError(NetError error) {
                        getMvpView().hideLoading();
                        // A 400 status is shown as the user_already_exists message; any other
                        // status shows the server's error message.
                        getMvpView().onError(error.getErrorCode() == 400 ? getMvpView().getContext().getString(R.string.user_already_exists) : error.getResponseErrorMessage());
                        long responseTime = System.currentTimeMillis();
                        long timeoutInMillis = (responseTime - requestTime);
                        long waitIntMs = TimeUnit.MILLISECONDS.toSeconds(timeoutInMillis);
                        AppUtils.trackAPIEvents("create", requestTime, responseTime, Integer.parseInt(String.valueOf(waitIntMs)), error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());

                    }
                });
    }

    /**
     * Second step of sign-up: logs in with the just-created credentials so the attribute update
     * that follows runs as that user.
     */
    private void loginUser(final String firstName, final String lastName, String email, String password, final boolean isAddEmailAddress, String birthdate) {
        LoginRequest loginRequest = new LoginRequest(email, password);
        final long requestTime = System.currentTimeMillis();
        ApiManager.getInstance().authenticateUser(getMvpView().getContext(), loginRequest, new NetworkCallback<LoginResponse>() {
            @Override
            public void onSuccess(NetResponse<LoginResponse> response) {
                // Uses the same case-insensitive "Success" message rule as the create step.
                if (response.getResponse().getResponseMessage().equalsIgnoreCase("Success")) {
                    // The view is checked for null here and again before the tracking call after
                    // this if/else, which calls getMvpView().getContext().
                    if (getMvpView() != null) {
                        // Copies the auth tokens currently held by the data manager's data handler
                        // into AppUtils-managed storage before any further calls are made.
                        AppUtils.getInstance().setAuthTokens(getMvpView().getContext(), getDataManager().getDataHandler().getAuthTokens());
                        // Each level of the response is null-checked, so read message ids are
                        // saved only when the whole chain down to getReadMessageIds() is present;
                        // otherwise saving is skipped silently.
                        if (response.getResponse() != null && response.getResponse().getData() != null && response.getResponse().getData().getUserData() != null && response.getResponse().getData().getUserData().getReadMessageIds() != null) {
                            AppUtils.getInstance().saveInboxMsgsReadIds(getMvpView().getContext(), response.getResponse().getData().getUserData().getReadMessageIds());
                        }
                        // Reads the IS_EMPLOYEE_LOGIN preference, defaulting to false, and tracks
                        // is_employee as "1" or "0".
                        if (SharedPreferenceManager.getInstance().getBoolean(getMvpView().getContext(), "IS_EMPLOYEE_LOGIN", false)) {
                            AppUtils.trackClickedItemsWithParam("is_employee", "1", getMvpView().getContext());
                        } else {
                            AppUtils.trackClickedItemsWithParam("is_employee", "0", getMvpView().getContext());
                        }
                        // The spinner is still visible at this point; the attribute update's
                        // callbacks hide it.
                        updateUserDetails(firstName, lastName, isAddEmailAddress, birthdate);
                    }
                } else {
                    if (getMvpView() != null) {
                        getMvpView().hideLoading();
                        getMvpView().onError(response.getResponse().getResponseMessage());
                    }
                }
                long responseTime = System.currentTimeMillis();
                long timeoutInMillis = (responseTime - requestTime);
                long waitIntMs = TimeUnit.MILLISECONDS.toSeconds(timeoutInMillis);
                if (getMvpView() != null) {
                    // Tracks status 200 whatever the message says, unlike the create step, which
                    // passes the body's error code.
                    AppUtils.trackAPIEvents("authenticate", requestTime, responseTime, Integer.parseInt(String.valueOf(waitIntMs)), 200, response.getResponse().getResponseMessage(), getMvpView().getContext());
                }
            }

            @Override
            public void onError(NetError error) {
                // Shows the server's error message with no status-specific mapping, unlike the 400
                // case in the create step.
                getMvpView().hideLoading();
                getMvpView().onError(error.getResponseErrorMessage());
                long responseTime = System.currentTimeMillis();
                long timeoutInMillis = (responseTime - requestTime);
                long waitIntMs = TimeUnit.MILLISECONDS.toSeconds(timeoutInMillis);
                AppUtils.trackAPIEvents("authenticate", requestTime, responseTime, Integer.parseInt(String.valueOf(waitIntMs)), error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());
            }
        });
    }

    /**
     * Builds the attribute list from whatever is non-empty. For example, "Ana", "Li", an empty
     * birthdate and true give four entries: name "Ana Li", first_name, last_name and
     * is_send_email_promotion "true". The promotion flag is always added, so the list is never
     * empty.
     */
    private void updateUserDetails(String firstName, String lastName, boolean isAddEmailAddress, String birthdate) {
        List<UpdateAttributesRequest.AttributeUpdate> listAttr = new ArrayList<>();
        if (!AppUtils.isValueNull(firstName) && !AppUtils.isValueNull(lastName)) {
            // The combined name is added only when both parts are present. AttributeUpdate is an
            // inner class, so each entry needs an enclosing UpdateAttributesRequest instance,
            // created here just for that.
            UpdateAttributesRequest.AttributeUpdate attrUpdateName = new UpdateAttributesRequest().new AttributeUpdate("name", firstName + " " + lastName);
            listAttr.add(attrUpdateName);
        }

        if (!AppUtils.isValueNull(firstName)) {
            UpdateAttributesRequest.AttributeUpdate attrUpdateFirstName = new UpdateAttributesRequest().new AttributeUpdate("first_name", firstName);
            listAttr.add(attrUpdateFirstName);
        }

        if (!AppUtils.isValueNull(lastName)) {
            UpdateAttributesRequest.AttributeUpdate attrUpdateLastName = new UpdateAttributesRequest().new AttributeUpdate("last_name", lastName);
            listAttr.add(attrUpdateLastName);
        }

        if (!AppUtils.isValueNull(birthdate)) {
            UpdateAttributesRequest.AttributeUpdate attrUpdateBirthdate = new UpdateAttributesRequest().new AttributeUpdate("birthdate", birthdate);
            listAttr.add(attrUpdateBirthdate);
        }

        // The flag is sent as the strings "true" or "false", not as a boolean.
        UpdateAttributesRequest.AttributeUpdate attrUpdateEmailAddress = new UpdateAttributesRequest().new AttributeUpdate("is_send_email_promotion",
                isAddEmailAddress ? "true" : "false");
        listAttr.add(attrUpdateEmailAddress);

        // This request, built from the list, is the one actually sent; the outer instances used to
        // create entries are discarded.
        UpdateAttributesRequest updateAttributesRequest = new UpdateAttributesRequest(listAttr);
        final long requestTime = System.currentTimeMillis();
        ApiManager.getInstance().updateAttributes(getMvpView().getContext(), updateAttributesRequest,
                new NetworkCallback<BaseResponse<UpdateAttributesResponse>>() {
                    @Override
                    public void onSuccess(NetResponse<BaseResponse<UpdateAttributesResponse>> response) {
                        // Hidden before the message check, which ends the spinner started in
                        // callRegisterApi whether or not the update succeeded.
                        getMvpView().hideLoading();
                        if (response.getResponse().getResponseMessage().equalsIgnoreCase("Success")) {
                            // The user-data fetch is started without waiting for it, and
                            // navigation happens immediately after, so its result does not gate
                            // the landing screen.
                            callGetDataApi();
                            AppUtils.trackClickedItems("signin", getMvpView().getContext());
                            getMvpView().navigateToLandingActivity();
                        } else {
                            getMvpView().onError(response.getResponse().getResponseMessage());
                        }
                        long responseTime = System.currentTimeMillis();
                        long timeoutInMillis = (responseTime - requestTime);
                        long waitIntMs = TimeUnit.MILLISECONDS.toSeconds(timeoutInMillis);
                        AppUtils.trackAPIEvents("updateAttributes", requestTime, responseTime, Integer.parseInt(String.valueOf(waitIntMs)), response.getResponse().getErrorCode(), response.getResponse().getResponseMessage(), getMvpView().getContext());
                    }

                    @Override
                    public void onError(NetError error) {
                        getMvpView().hideLoading();
                        getMvpView().onError(error.getResponseErrorMessage());
                        long responseTime = System.currentTimeMillis();
                        long timeoutInMillis = (responseTime - requestTime);
                        long waitIntMs = TimeUnit.MILLISECONDS.toSeconds(timeoutInMillis);
                        AppUtils.trackAPIEvents("updateAttributes", requestTime, responseTime, Integer.parseInt(String.valueOf(waitIntMs)), error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());
                    }
                });
    }

    /**
     * Fetches user data only for tracking; neither callback reads the response data or updates the
     * view.
     */
    public void callGetDataApi() {
        final long requestTime = System.currentTimeMillis();
        ApiManager.getInstance().getUserData(getMvpView().getContext(), new NetworkCallback<UserDataResponse>() {
            @Override
            public void onSuccess(NetResponse<UserDataResponse> response) {
                long responseTime = System.currentTimeMillis();
                long timeoutInMillis = (responseTime - requestTime);
                long waitIntMs = TimeUnit.MILLISECONDS.toSeconds(timeoutInMillis);
                // Always reports 200 on success, the same rule as the authenticate step.
                AppUtils.trackAPIEvents("getData", requestTime, responseTime, Integer.parseInt(String.valueOf(waitIntMs)), 200, response.getResponse().getResponseMessage(), getMvpView().getContext());
            }

            @Override
            public void onError(NetError error) {
                long responseTime = System.currentTimeMillis();
                long timeoutInMillis = (responseTime - requestTime);
                long waitIntMs = TimeUnit.MILLISECONDS.toSeconds(timeoutInMillis);
                AppUtils.trackAPIEvents("getData", requestTime, responseTime, Integer.parseInt(String.valueOf(waitIntMs)), error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());
            }
        });
    }

    @Override
    public void setTermsAndCondition(TextView tvTnc, final String agreeText, String tncText) {

        SpannableStringBuilder ss = new SpannableStringBuilder();
        ss.append(agreeText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                // Tapping the agreement text toggles the checkbox through the view, so the text
                // acts as part of the checkbox.
                getMvpView().performCheckBoxClick();

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The agreement text uses the txtSignIn color with the default link underline
                // removed.
                ds.setColor(AppUtils.getColor(getMvpView().getContext(), R.color.txtSignIn));
                ds.setUnderlineText(false);
            }
        };
        ss.setSpan(clickableSpan, ss.length() - agreeText.length(), ss.length(), 0);

        ss.append(tncText);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                getMvpView().performTncClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The terms link color follows the mall selection: red button color when PLA is
                // not selected, blue when it is.
                if (!AppUtils.isPLASelected(getMvpView().getContext()))
                    ds.setColor(AppUtils.getColor(getMvpView().getContext(), R.color.colorRedDarkBtn));
                else
                    ds.setColor(AppUtils.getColor(getMvpView().getContext(), R.color.colorBlueDarkBtn));
                ds.setUnderlineText(false);
            }
        };
        ss.setSpan(clickableSpan1, ss.length() - tncText.length(), ss.length(), 0);

        // Without LinkMovementMethod the TextView does not dispatch touches to ClickableSpan, and
        // neither part would react to taps.
        tvTnc.setMovementMethod(LinkMovementMethod.getInstance());
        // SPANNABLE keeps the spans attached to the text the view stores.
        tvTnc.setText(ss, TextView.BufferType.SPANNABLE);
    }

}
