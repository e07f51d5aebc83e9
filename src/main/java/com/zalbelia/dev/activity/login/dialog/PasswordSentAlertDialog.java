/*
 * Shows a full-screen confirmation dialog with a transparent window background, offering a
 * continue control and a close icon, and forwards each tap to a caller-supplied callback. Unlike
 * the forgot-password and new-password dialogs, neither tap dismisses the dialog itself; what
 * follows is left to the callback. onCreate inflates the layout; initImpl finds the views and
 * picks the red or blue style from AppUtils.isPLASelected; setViews then attaches the listener.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalbelia.dev.R;
import com.zalbelia.dev.utils.AppUtils;

public class PasswordSentAlertDialog extends Dialog implements View.OnClickListener {
    private AppCompatTextView tvContinueBtn;
    private AppCompatImageView ivClose;
    private ResetPasswordCallback resetPasswordCallback;
    private Context context;

    public PasswordSentAlertDialog(Context context, ResetPasswordCallback resetPasswordCallback) {
        super(context);
        this.resetPasswordCallback = resetPasswordCallback;
        this.context = context;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutInflater().inflate(R.layout.dialog_password_sent, null));

        Window window = getWindow();
        if (window != null) {
            // Background transparent
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Fullscreen
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }
        // Cancelable, so a back press closes the dialog without either callback method being
        // called.
        setCancelable(true);
        initImpl();
        // setViews relies on the fields that initImpl sets, so this order is required.
        setViews();
    }


    private void setViews() {
        tvContinueBtn.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    private void initImpl() {
        tvContinueBtn = findViewById(R.id.tvContinueBtn);
        ivClose = findViewById(R.id.ivClose);
        ConstraintLayout clDialogBg = findViewById(R.id.clDialogBg);
        if (!AppUtils.isPLASelected(context)) {
            clDialogBg.setBackgroundResource(R.drawable.shape_red_transparen_cross);
            tvContinueBtn.setBackgroundResource(R.drawable.shape_red_button_rounded);
        } else {
            clDialogBg.setBackgroundResource(R.drawable.shape_blue_transparen_cross);
            tvContinueBtn.setBackgroundResource(R.drawable.shape_blue_button_rounded);
        }
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The dialog is not dismissed here; it stays on screen unless dismissed elsewhere.
            case R.id.ivClose:
                resetPasswordCallback.onCloseDialog();
                break;
            case R.id.tvContinueBtn:
                resetPasswordCallback.onResetPasswordClick();
                break;

        }
    }

    /**
     * onResetPasswordClick fires for the continue control and onCloseDialog for the close icon.
     */
    public interface ResetPasswordCallback {
        void onResetPasswordClick();
        void onCloseDialog();
    }
}
