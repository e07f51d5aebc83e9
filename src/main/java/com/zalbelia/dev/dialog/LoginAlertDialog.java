/*
 * Shows a full-screen, themed prompt that either just closes or, from tvLoginBtn, closes and
 * starts SignInActivity from the stored context. onCreate sets the layout and window, initImpl
 * binds the views and applies the red or blue backgrounds, and setViews routes the clicks to
 * onClick. No result is reported back to the caller; the only outcome is the started activity.
 */
package com.zalbelia.dev.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.signin.SignInActivity;
import com.zalbelia.dev.utils.AppUtils;

public class LoginAlertDialog extends Dialog implements View.OnClickListener {
    /**
     * Used both for the isPLASelected check and as the source context for starting SignInActivity.
     */
    private Context context;
    private AppCompatTextView tvCancelBtn, tvLoginBtn;
    private AppCompatImageView ivClose;

    public LoginAlertDialog(Context context, LoginCallback loginCallback) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login_alert);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // A transparent window background and a full-screen size let clDialogBg's drawable
            // replace the default dialog frame.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Back or an outside touch closes the prompt the same way as cancel, with no sign-in
        // started.
        setCancelable(true);
        initImpl();
        setViews();
    }

    private void setViews() {
        tvCancelBtn.setOnClickListener(this);
        tvLoginBtn.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    private void initImpl() {
        tvCancelBtn = findViewById(R.id.tvCancelBtn);
        tvLoginBtn = findViewById(R.id.tvLoginBtn);
        ivClose = findViewById(R.id.ivClose);
        ConstraintLayout clDialogBg = findViewById(R.id.clDialogBg);

        if (!AppUtils.isPLASelected(context)) {
            clDialogBg.setBackgroundResource(R.drawable.shape_red_transparen_cross);
            tvLoginBtn.setBackgroundResource(R.drawable.shape_red_button_rounded);
        } else {
            clDialogBg.setBackgroundResource(R.drawable.shape_blue_transparen_cross);
            tvLoginBtn.setBackgroundResource(R.drawable.shape_blue_button_rounded);
        }
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancelBtn:
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvLoginBtn:
                dismiss();
                // Runs after dismiss, so the prompt is already gone when the sign-in screen opens.
                context.startActivity(new Intent(context, SignInActivity.class));
                break;
        }
    }

    public interface LoginCallback {
        void onLoginItem();
    }
}
