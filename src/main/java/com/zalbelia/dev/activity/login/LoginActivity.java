/*
 * Login screen split in model-view-presenter style: it gathers input and shows dialogs and alerts,
 * while LoginPresenter validates input, calls the APIs and calls back into this view. A login tap
 * is validated first and only then sent. On success the view stores the login flag and email and
 * restarts at LandingActivity. Password recovery is a chain of three dialogs in which each step
 * dismisses the previous dialog and opens the next, so the steps must run in that order.
 */
package com.zalbelia.dev.activity.login;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.activity.login.dialog.ForgotPasswordDialog;
import com.zalbelia.dev.activity.login.dialog.NewPasswordDialog;
import com.zalbelia.dev.activity.login.dialog.PasswordSentAlertDialog;
import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.base.BaseActivity;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.utils.AlertUtils;
import com.zalbelia.dev.utils.AppUtils;

public class LoginActivity extends BaseActivity implements LoginMvpView {
    private AppCompatTextView tvLoginBtn, tvCancelBtn, tvForgotPasswordBtn;
    private AppCompatEditText etEmail, etPassword;
    private LoginPresenter<LoginMvpView> presenter;
    private NewPasswordDialog newPasswordDialog;
    private PasswordSentAlertDialog passwordSentAlertDialog;
    private ForgotPasswordDialog forgotPasswordDialog;
    /**
     * Held for the presenter through setEmail and getEmailId; this class only stores it.
     */
    private String emailId;
    /**
     * Null unless the launching intent carried "isFromReservation"; forwarded unchanged to
     * LandingActivity after login.
     */
    private String reservation;

    @Override
    public void initViews() {
        tvLoginBtn = findViewById(R.id.tvLoginBtn);
        tvCancelBtn = findViewById(R.id.tvCancelBtn);
        tvForgotPasswordBtn = findViewById(R.id.tvForgotPasswordBtn);
        etEmail = findViewById(R.id.etEmail);
        etPassword = findViewById(R.id.etPassword);
        // The presenter shares compositeDisposable from BaseActivity and is attached here so the
        // click handlers can call into it.
        presenter = new LoginPresenter<>(ZALBELIACore.getInstance(), compositeDisposable);
        presenter.onAttach(this);
        // Blue button when isPLASelected is true, red otherwise, matching the theme chosen in
        // getLayoutResId.
        tvLoginBtn.setBackgroundResource(AppUtils.isPLASelected(mContext)? R.drawable.shape_blue_button_rounded : R.drawable.shape_red_button_rounded);
        AppUtils.trackCurrentScreen(this,"Login");

        Intent intent = getIntent();

        if (intent.hasExtra("isFromReservation")){
            reservation = intent.getStringExtra("isFromReservation");
        }
    }

    @Override
    public void setListeners() {
        tvLoginBtn.setOnClickListener(this);
        tvCancelBtn.setOnClickListener(this);
        tvForgotPasswordBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvCancelBtn:
                finish();
                break;

            case R.id.tvForgotPasswordBtn:
                forgotPasswordClick();
                break;

            case R.id.tvLoginBtn:
                // The login API runs only when onPerformLogin returns true. Both calls read and
                // trim the fields separately.
                if (presenter.onPerformLogin(etEmail.getText().toString().trim(), etPassword.getText().toString().trim())) {
                    presenter.callLoginApi(etEmail.getText().toString().trim(), etPassword.getText().toString().trim());
                }
                break;

        }
    }

    @Override
    public int getLayoutResId() {
        // Sets the theme as a side effect of returning the layout id, using the same flag that
        // picks the button drawable.
        setTheme(AppUtils.isPLASelected(mContext) ? R.style.PlaThemeApp : R.style.PdcThemeApp);
        return R.layout.activity_login;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void validationErrorMsg(String errorMsg) {
        AlertUtils.showAlertBox(mContext, "", errorMsg, getString(R.string.ok_btn), null);
    }

    @Override
    public void navigateToLandingActivity() {
        SharedPreferenceManager.getInstance().setBoolean(mContext, "is_user_login", true);
        // The email is saved from the field as typed, without the trim applied for the login call.
        SharedPreferenceManager.getInstance().setString(mContext,"USER_EMAIL", etEmail.getText().toString());
        AppUtils.trackClickedItems("landing_screen",this);
        Intent intent = new Intent(mContext, LandingActivity.class);
        // finishAffinity finishes this activity and those below it in the task so Back does not
        // return to login. The new activity can still be started afterwards because this one is
        // only marked to finish.
        finishAffinity();
        // If reservation is null, the extra is stored as null.
        intent.putExtra("isFromReservation",reservation);
        startActivity(intent);
    }

    @Override
    public void forgotPasswordClick() {
        // The dialog's lambda has the presenter validate the email and requests the reset only
        // when validation passes.
        forgotPasswordDialog = new ForgotPasswordDialog(this, email -> {
            if (presenter.checkValidation(email)) {
                presenter.callForgotPasswordApi(email);
            }
        });
        // requestWindowFeature must come before show, because the dialog builds its content when
        // it is first shown.
        forgotPasswordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = forgotPasswordDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.CENTER;
                window.setAttributes(layoutParams);
            }
        forgotPasswordDialog.show();
        AppUtils.trackCurrentScreen(this, "Forgot Password");
    }

    @Override
    public void dismissForgotPasswordDialog() {
        // Does nothing unless forgotPasswordClick has created the first dialog. Otherwise it swaps
        // that dialog for the reset-code alert, whose reset button asks the presenter to move on
        // and whose close button only dismisses it.
        if (forgotPasswordDialog != null) {
            forgotPasswordDialog.dismiss();
            passwordSentAlertDialog = new PasswordSentAlertDialog(mContext, new PasswordSentAlertDialog.ResetPasswordCallback() {
                @Override
                public void onResetPasswordClick() {
                    presenter.onDismissSentPasswordDialog();
                }

                @Override
                public void onCloseDialog() {
                    passwordSentAlertDialog.dismiss();
                }
            });
            passwordSentAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = passwordSentAlertDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.CENTER;
                window.setAttributes(layoutParams);
            }
            passwordSentAlertDialog.show();
            AppUtils.trackCurrentScreen(this, "Reset code send popup");
        }
    }

    @Override
    public void dismissSetPasswordDialog() {
        // Acts only after dismissForgotPasswordDialog has created the alert. It replaces the alert
        // with the new-password dialog, which has the presenter verify the email and both password
        // entries before calling the reset API.
        if (passwordSentAlertDialog != null) {
            passwordSentAlertDialog.dismiss();
            newPasswordDialog = new NewPasswordDialog(mContext, (email, password, confirmedPassword) -> {
                if (presenter.onVerifyPassword(email, password, confirmedPassword)) {
                    presenter.callResetPasswordApi(email, password);
                }
            });
            newPasswordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = newPasswordDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.gravity = Gravity.CENTER;
                window.setAttributes(layoutParams);
            }
            newPasswordDialog.show();
            AppUtils.trackCurrentScreen(this, "Reset New Password");
        }
    }

    @Override
    public void dismissNewPasswordDialog() {
        // Last step of the chain; the null check covers calls made before the dialog exists.
        if (newPasswordDialog != null) {
            newPasswordDialog.dismiss();
        }
    }

    @Override
    public void onError(String errorMsg) {
        // The OK callback does nothing, so the alert only informs the user.
        AlertUtils.showAlertBox(mContext, "", errorMsg, getString(R.string.ok_btn), () -> {

        });
    }

    @Override
    public void setEmail (String emailId){
        this.emailId = emailId;
    }

    @Override
    public String getEmailId() {
        return emailId;
    }

    @Override
    public void displayMessage(String msg) {
        AlertUtils.showAlertBox(mContext,"",msg,getString(R.string.ok_btn),()->{

        });
    }
}
