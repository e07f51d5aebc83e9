/*
 * Shows a full-screen dialog with a transparent window background that collects an email address
 * and passes it, trimmed, to a caller-supplied callback when the submit control is tapped. The
 * close icon and the cancel control only dismiss it. onCreate inflates the layout; initImpl then
 * finds the views and picks red or blue backgrounds from AppUtils.isPLASelected; setViews then
 * registers this dialog as their click listener. The dialog does no validation of the email, and
 * submitting does not dismiss it.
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

public class ForgotPasswordDialog extends Dialog implements View.OnClickListener {
    private AppCompatEditText etEmail;
    private AppCompatTextView tvSubmitBtn;
    private AppCompatTextView tvCancelBtn;
    private AppCompatImageView ivClose;
    private ForgotPasswordCallback forgotPasswordCallback;
    /**
     * Kept for the style check in initImpl, which runs later in onCreate, not in the constructor.
     */
    private Context context;

    public ForgotPasswordDialog(Context context, ForgotPasswordCallback forgotPasswordCallback) {
        super(context);
        this.forgotPasswordCallback = forgotPasswordCallback;
        this.context = context;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.dialog_forgot_password, null));

        Window window = getWindow();
        if (window != null) {
            // Background transparent
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Fullscreen
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }
        setCancelable(true);
        // initImpl fills the view fields that setViews dereferences, so it must come first or
        // setViews would hit null fields.
        initImpl();
        setViews();
    }


    private void setViews() {
        tvSubmitBtn.setOnClickListener(this);
        tvCancelBtn.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    private void initImpl() {
        etEmail = findViewById(R.id.etEmail);
        tvSubmitBtn = findViewById(R.id.tvSubmitBtn);
        tvCancelBtn = findViewById(R.id.tvCancelBtn);
        ivClose = findViewById(R.id.ivClose);
        ConstraintLayout clDialogBg = findViewById(R.id.clDialogBg);
        // Not PLA selected gives red shapes and selected gives blue, the same rule the other
        // dialogs and the register screen use.
        if (!AppUtils.isPLASelected(context)) {
            clDialogBg.setBackgroundResource(R.drawable.shape_red_transparen_cross);
            tvSubmitBtn.setBackgroundResource(R.drawable.shape_red_button_rounded);
        } else {
            clDialogBg.setBackgroundResource(R.drawable.shape_blue_transparen_cross);
            tvSubmitBtn.setBackgroundResource(R.drawable.shape_blue_button_rounded);
        }
    }

    public interface ForgotPasswordCallback {
        void onResetCodeSent(String email);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The close icon falls through to the cancel case, so both just dismiss.
            case R.id.ivClose:
            case R.id.tvCancelBtn:
                dismiss();
                break;
            case R.id.tvSubmitBtn:
                forgotPasswordCallback.onResetCodeSent(etEmail.getText().toString().trim());
                break;

        }
    }
}
