/*
 * Shows a full-screen dialog with a transparent window background where the user enters a reset
 * code, a new password and the password again. When the update control is tapped, all three values
 * are trimmed and passed to a caller-supplied callback. onCreate inflates the layout; initImpl
 * finds the views and applies the red or blue style chosen by AppUtils.isPLASelected; setViews
 * then registers this dialog as the click listener. The dialog does not compare the two passwords
 * or check the code, and tapping update leaves it open. Close and cancel only dismiss it.
 */
package com.zalbelia.dev.activity.login.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalbelia.dev.R;
import com.zalbelia.dev.utils.AppUtils;

public class NewPasswordDialog extends Dialog implements View.OnClickListener {
    private AppCompatTextView tvUpdateBtn;
    private AppCompatTextView tvCancelBtn;
    private AppCompatImageView ivClose;
    private NewPasswordCallback newPasswordCallback;
    /**
     * Kept for the style check in initImpl, which runs later in onCreate.
     */
    private Context context;
    private AppCompatEditText etEnterCode;
    private AppCompatEditText etNewPassword;
    private AppCompatEditText etVerifyPassword;

    public NewPasswordDialog(Context context, NewPasswordCallback newPasswordCallback) {
        super(context);
        this.newPasswordCallback = newPasswordCallback;
        this.context = context;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.dialog_new_password, null));

        Window window = getWindow();
        if (window != null) {
            // Background transparent
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Fullscreen
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }
        setCancelable(true);
        // initImpl fills the view fields that setViews uses, so it has to run first or setViews
        // would dereference nulls.
        initImpl();
        setViews();
    }


    private void setViews() {
        tvCancelBtn.setOnClickListener(this);
        tvUpdateBtn.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    private void initImpl() {
        etEnterCode = findViewById(R.id.etEnterCode);
        etNewPassword = findViewById(R.id.etNewPassword);
        etVerifyPassword = findViewById(R.id.etVerifyPassword);
        tvCancelBtn = findViewById(R.id.tvCancelBtn);
        tvUpdateBtn = findViewById(R.id.tvUpdateBtn);
        ivClose = findViewById(R.id.ivClose);
        ConstraintLayout clDialogBg = findViewById(R.id.clDialogBg);
        // Same rule as the other dialogs: not PLA selected gives red shapes, selected gives blue.
        if (!AppUtils.isPLASelected(context)) {
            clDialogBg.setBackgroundResource(R.drawable.shape_red_transparen_cross);
            tvUpdateBtn.setBackgroundResource(R.drawable.shape_red_button_rounded);
        } else {
            clDialogBg.setBackgroundResource(R.drawable.shape_blue_transparen_cross);
            tvUpdateBtn.setBackgroundResource(R.drawable.shape_blue_button_rounded);
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The close icon falls through to the cancel case, so both just dismiss.
            case R.id.ivClose:
            case R.id.tvCancelBtn:
                dismiss();
                break;
            case R.id.tvUpdateBtn:
                // Values go in the order code, new password, confirmation. Trimming means " pass1
                // " arrives as "pass1", and an empty field arrives as "".
                newPasswordCallback.onNewPasswordClick(etEnterCode.getText().toString().trim(), etNewPassword.getText().toString().trim(), etVerifyPassword.getText().toString().trim());
                break;

        }
    }

    public interface NewPasswordCallback {
        void onNewPasswordClick(String resetCode, String newPassword, String confirmPassword);
    }
}
