/*
 * Shows a full-screen, themed sign-in prompt whose title, message and both button labels come from
 * the caller. The constructor only stores the four strings, and initImpl applies them after
 * setContentView in onCreate has created the views. Cancel and close just dismiss. tvLoginBtn
 * dismisses and starts SignInActivity with an extra marking the reservation flow. Background
 * drawables follow AppUtils.isPLASelected, as in the other dialogs.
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
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.signin.SignInActivity;
import com.zalbelia.dev.utils.AppUtils;

public class LoginMallReservationDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private AppCompatTextView tvCancelBtn, tvLoginBtn, tvTitle, tvMessage;
    private AppCompatImageView ivClose;
    /**
     * Held until initImpl, since the text views do not exist before setContentView.
     */
    private String title, description, positiviButtonText, negativeButtonText;

    public LoginMallReservationDialog(Context context, String title, String description, String positiveButtonText, String negativeButtonText, LoginCallback loginCallback) {
        super(context);
        this.context = context;
        this.title = title;
        this.description = description;
        this.positiviButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_mall_reservation_login);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // WindowManager.LayoutParams extends ViewGroup.LayoutParams, so this MATCH_PARENT is
            // the same inherited constant the other dialogs use.
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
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
        tvTitle = findViewById(R.id.tvTitle);
        tvMessage = findViewById(R.id.tvMessage);
        tvCancelBtn = findViewById(R.id.tvCancelBtn);
        tvLoginBtn = findViewById(R.id.tvLoginBtn);
        ivClose = findViewById(R.id.ivClose);
        ConstraintLayout clDialogBg = findViewById(R.id.clDialogBg);

        tvTitle.setText(title);
        tvMessage.setText(description);
        // The positive text goes on tvLoginBtn and the negative text on tvCancelBtn, matching the
        // constructor's argument order.
        tvLoginBtn.setText(positiviButtonText);
        tvCancelBtn.setText(negativeButtonText);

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
                // The extra is the String "1", not a boolean, so the receiving activity has to
                // read it with getStringExtra to see it.
                context.startActivity(new Intent(context, SignInActivity.class).putExtra("isFromReservation", "1"));
                break;
        }
    }

    public interface LoginCallback {
        void onLoginItem();
    }
}
