/*
 * Turns account options input into validation messages and server calls, and reports every outcome
 * back through the view from getMvpView(). Each network method sends a request through the
 * ApiManager singleton. Its callbacks end the loading state, treat a response message equal to
 * "Success" (ignoring case) as success, and log timing through AppUtils.trackAPIEvents. After a
 * successful update, updateUserDetails chains into callGetDataApi, so the loading indicator it
 * shows stays up until refreshed user data arrives. The two validators stop at the first bad field
 * and hide the keyboard only when every check passes.
 */
package com.zalbelia.dev.fragment.accountoptions;

import android.app.Activity;

import com.zalbelia.dev.R;
import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.manager.ApiManager;
import com.zalbelia.dev.adapter.models.request.ChangePasswordRequest;
import com.zalbelia.dev.adapter.models.request.DeleteUserRequest;
import com.zalbelia.dev.adapter.models.request.UpdateAttributesRequest;
import com.zalbelia.dev.adapter.models.response.BaseResponse;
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

public class AccountOptionsPresenter<V extends AccountOptionsMvpView> extends BasePresenter<V> implements AccountOptionsMvpPresenter<V> {


    /**
     * Package-private, so only code in this package can build the presenter; the data manager and
     * disposable container go straight to BasePresenter.
     */
    AccountOptionsPresenter(ZALBELIACore dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager, compositeDisposable);

    }

    /**
     * Checks run in a fixed order: original, new, then confirmation password, each first for
     * presence and then for format, and finally that new and confirmation match. The first failure
     * sends one message and returns false, so an empty new password with a blank confirmation
     * reports only err_msg_new_password. All three format failures share the password_invalid
     * text.
     */
    @Override
    public boolean onVerifyEditPassword(String originalPassword, String newPassword, String confirmaPassword) {
        if (AppUtils.isValueNull(originalPassword)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.empty_original_password));
            return false;
        } else if (!AppUtils.getInstance().isValidPassword(originalPassword)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.password_invalid));
            return false;
        } else if (AppUtils.isValueNull(newPassword)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.err_msg_new_password));
            return false;
        } else if (!AppUtils.getInstance().isValidPassword(newPassword)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.password_invalid));
            return false;
        }
        else if (AppUtils.isValueNull(confirmaPassword)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.err_msg_verify_password));
            return false;
        } else if (!AppUtils.getInstance().isValidPassword(confirmaPassword)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.password_invalid));
            return false;
        } else if (!AppUtils.getInstance().isPasswordMatch(newPassword,confirmaPassword)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.password_new_match_invalid));
            return false;
        }
        // The cast requires the view's context to be an Activity; any other Context type throws
        // ClassCastException here, after every check has already passed.
        getMvpView().hideKeyboard((Activity) getMvpView().getContext());
        return true;
    }

    /**
     * Does no validation of its own; the passwords reach the request exactly as given. The access
     * token is read from shared preferences under "access_token", with an empty-string default.
     */
    @Override
    public void callEditPasswordApi(String originalPassword, String newPassword) {

        getMvpView().showLoading();
        ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest(
                SharedPreferenceManager.getInstance().getString(getMvpView().getContext(), "access_token", ""),
                originalPassword, newPassword );
        // Captured before the call and made final so that both callbacks can measure the round
        // trip for the analytics event.
        final long requestTime = System.currentTimeMillis();
        ApiManager.getInstance().changePassword(getMvpView().getContext(), changePasswordRequest, new NetworkCallback<BaseResponse>() {
            @Override
            public void onSuccess(NetResponse<BaseResponse> userModel) {
                // Loading is hidden before branching, so it ends whether the server reports
                // success or a failure message.
                getMvpView().hideLoading();
                // Any message other than "Success" is shown to the user as it is, and the password
                // dialog stays open.
                if (userModel.getResponse().getResponseMessage().equalsIgnoreCase("Success")){
                    getMvpView().dismissEditPasswordDialog();
                    getMvpView().displayMessage(getMvpView().getContext().getString(R.string.password_reset));
                } else {
                    getMvpView().onError(userModel.getResponse().getResponseMessage());
                }

                long responseTime = System.currentTimeMillis();
                long timeDiffInMilliSeconds = responseTime - requestTime;
                // toSeconds truncates: a 2,750 ms round trip is logged as 2 seconds, and anything
                // under 1,000 ms as 0. The long is then turned into an int through its decimal
                // string for trackAPIEvents.
                long timeDiffInSeconds = TimeUnit.MILLISECONDS.toSeconds(timeDiffInMilliSeconds);
                AppUtils.trackAPIEvents("changePassword", requestTime, responseTime, Integer.parseInt(String.valueOf(timeDiffInSeconds)), userModel.getResponse().getErrorCode(), userModel.getResponse().getResponseMessage(), getMvpView().getContext());
            }

            @Override
            public void onError(NetError error) {
                getMvpView().hideLoading();
                // An error code of 401 is replaced by the localized incorrect-credentials text;
                // every other error shows the server's message.
                getMvpView().onError(error.getErrorCode() == 401? getMvpView().getContext().getString(R.string.incorrect_username_or_password):error.getResponseErrorMessage());
                long responseTime = System.currentTimeMillis();
                long timeDiffInMilliSeconds = responseTime - requestTime;
                long timeDiffInSeconds = TimeUnit.MILLISECONDS.toSeconds(timeDiffInMilliSeconds);
                AppUtils.trackAPIEvents("changePassword", requestTime, responseTime, Integer.parseInt(String.valueOf(timeDiffInSeconds)), error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());
            }
        });
    }

    @Override
    public void updateUserDetails(String firstName, String lastName, boolean isAddEmailAddress, List<String> favouriteList, String birthDate) {

        List<UpdateAttributesRequest.AttributeUpdate> attributeUpdateList = new ArrayList<>();

        // The combined name is added only when both parts are present, joined by one space:
        // "first" and "last" give "first last", while a first name with an empty last name sends
        // first_name alone.
        if (!AppUtils.isValueNull(firstName) && !AppUtils.isValueNull(lastName)) {
            // AttributeUpdate is an inner class, so each entry needs an enclosing
            // UpdateAttributesRequest. These throwaway instances are separate from the request
            // built further down that carries the list.
            attributeUpdateList.add(new UpdateAttributesRequest().new AttributeUpdate("name", firstName+" "+lastName));
        }

        if (!AppUtils.isValueNull(firstName)) {
            attributeUpdateList.add(new UpdateAttributesRequest().new AttributeUpdate("first_name", firstName));
        }

        if (!AppUtils.isValueNull(lastName)) {
            attributeUpdateList.add(new UpdateAttributesRequest().new AttributeUpdate("last_name", lastName));
        }

        if (!AppUtils.isValueNull(birthDate)) {
            attributeUpdateList.add(new UpdateAttributesRequest().new AttributeUpdate("birthdate", birthDate));
        }

        // The promotion flag is always included, sent as the string "true" or "false" rather than
        // as a boolean.
        attributeUpdateList.add(new UpdateAttributesRequest().new AttributeUpdate("is_send_email_promotion", isAddEmailAddress? "true":"false"));

        // A null or empty favourites list adds no favorites entry; a non-empty one is passed as
        // the list itself, not joined into a string.
        if (favouriteList != null && favouriteList.size() > 0)
            attributeUpdateList.add(new UpdateAttributesRequest().new AttributeUpdate("favorites", favouriteList));

        // Loading starts only after the list is built and is not hidden on this method's success
        // path; callGetDataApi hides it when the user data call returns.
        getMvpView().showLoading();
        UpdateAttributesRequest updateAttributesRequest = new UpdateAttributesRequest(attributeUpdateList);
        final long requestTime = System.currentTimeMillis();
        ApiManager.getInstance().updateAttributes(getMvpView().getContext(), updateAttributesRequest, new NetworkCallback<BaseResponse<UpdateAttributesResponse>>() {
            @Override
            public void onSuccess(NetResponse<BaseResponse<UpdateAttributesResponse>> userModel) {

                if (userModel.getResponse().getResponseMessage().equalsIgnoreCase("Success")){
                    // On success the screen is refreshed from the server, not from the values just
                    // sent.
                    callGetDataApi();
                } else {
                    getMvpView().hideLoading();
                    getMvpView().onError(userModel.getResponse().getResponseMessage());
                }

                long responseTime = System.currentTimeMillis();
                long timeDiffInMilliSeconds = responseTime - requestTime;
                long timeDiffInSeconds = TimeUnit.MILLISECONDS.toSeconds(timeDiffInMilliSeconds);
                AppUtils.trackAPIEvents("updateAttributes", requestTime, responseTime, Integer.parseInt(String.valueOf(timeDiffInSeconds)), userModel.getResponse().getErrorCode(), userModel.getResponse().getResponseMessage(), getMvpView().getContext());
            }

            @Override
            public void onError(NetError error) {
                getMvpView().hideLoading();
                // Unlike the password and delete calls, a 401 here is not mapped to a localized
                // message; the server text is shown directly.
                getMvpView().onError(error.getResponseErrorMessage());
                long responseTime = System.currentTimeMillis();
                long timeDiffInMilliSeconds = responseTime - requestTime;
                long timeDiffInSeconds = TimeUnit.MILLISECONDS.toSeconds(timeDiffInMilliSeconds);
                AppUtils.trackAPIEvents("updateAttributes", requestTime, responseTime, Integer.parseInt(String.valueOf(timeDiffInSeconds)), error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());
            }
        });
    }

    @Override
    public void callDeleteUserApi() {
        getMvpView().showLoading();
        DeleteUserRequest deleteUserRequest = new DeleteUserRequest();
        final long requestTime = System.currentTimeMillis();
        ApiManager.getInstance().deleteUser(getMvpView().getContext(), deleteUserRequest, new NetworkCallback<BaseResponse>() {
            @Override
            public void onSuccess(NetResponse<BaseResponse> userModel) {
                getMvpView().hideLoading();
                // Only a "Success" message sends the user to the sign-in screen; any other message
                // is shown and the user stays on this screen.
                if (userModel.getResponse().getResponseMessage().equalsIgnoreCase("Success")){
                    getMvpView().navigateToSignInScreen();
                } else {
                    getMvpView().onError(userModel.getResponse().getResponseMessage());
                }

                long responseTime = System.currentTimeMillis();
                long timeDiffInMilliSeconds = responseTime - requestTime;
                long timeDiffInSeconds = TimeUnit.MILLISECONDS.toSeconds(timeDiffInMilliSeconds);
                AppUtils.trackAPIEvents("DeleteUser", requestTime, responseTime, Integer.parseInt(String.valueOf(timeDiffInSeconds)), userModel.getResponse().getErrorCode(), userModel.getResponse().getResponseMessage(), getMvpView().getContext());
            }

            @Override
            public void onError(NetError error) {
                getMvpView().hideLoading();
                getMvpView().onError(error.getErrorCode() == 401? getMvpView().getContext().getString(R.string.incorrect_username_or_password):error.getResponseErrorMessage());
                long responseTime = System.currentTimeMillis();
                long timeDiffInMilliSeconds = responseTime - requestTime;
                long timeDiffInSeconds = TimeUnit.MILLISECONDS.toSeconds(timeDiffInMilliSeconds);
                AppUtils.trackAPIEvents("DeleteUser", requestTime, responseTime, Integer.parseInt(String.valueOf(timeDiffInSeconds)), error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());
            }
        });
    }

    @Override
    public void callGetDataApi() {
        final long requestTime = System.currentTimeMillis();
        ApiManager.getInstance().getUserData(getMvpView().getContext(), new NetworkCallback<UserDataResponse>() {
            @Override
            public void onSuccess(NetResponse<UserDataResponse> userModel) {
                getMvpView().hideLoading();
                // A message other than "Success" leaves the screen unchanged and shows no error.
                if (userModel.getResponse().getResponseMessage().equalsIgnoreCase("Success")){
                    getMvpView().setData(userModel.getResponse());
                }

                long responseTime = System.currentTimeMillis();
                long timeDiffInMilliSeconds = responseTime - requestTime;
                long timeDiffInSeconds = TimeUnit.MILLISECONDS.toSeconds(timeDiffInMilliSeconds);
                // The status logged on success is the fixed value 200, not a code taken from the
                // response.
                AppUtils.trackAPIEvents("getData", requestTime, responseTime, Integer.parseInt(String.valueOf(timeDiffInSeconds)), 200, userModel.getResponse().getResponseMessage(), getMvpView().getContext());
            }

            @Override
            public void onError(NetError error) {
                // Failures are only hidden and logged; no message reaches the user.
                getMvpView().hideLoading();

                long responseTime = System.currentTimeMillis();
                long timeDiffInMilliSeconds = responseTime - requestTime;
                long timeDiffInSeconds = TimeUnit.MILLISECONDS.toSeconds(timeDiffInMilliSeconds);
                AppUtils.trackAPIEvents("getData", requestTime, responseTime, Integer.parseInt(String.valueOf(timeDiffInSeconds)), error.getErrorCode(), error.getResponseErrorMessage(), getMvpView().getContext());
            }
        });
    }

    @Override
    public boolean checkValidationForFirstLastName(String firstName, String lastName) {
        if (AppUtils.isValueNull(firstName)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.first_name_empty));
            return false;
        }
        else if (!AppUtils.getInstance().isValidName(firstName)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.name_invalid));
            return false;
        }

        if (AppUtils.isValueNull(lastName)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.last_name_empty));
            return false;
        }
        else if (!AppUtils.getInstance().isValidName(lastName)) {
            getMvpView().validationErrorMsg(getMvpView().getContext().getString(R.string.name_invalid));
            return false;
        }

        // Same Activity cast as in onVerifyEditPassword, reached only when both names pass.
        getMvpView().hideKeyboard((Activity) getMvpView().getContext());
        return true;

    }
}
