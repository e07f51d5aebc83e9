/*
 * Shows a full-screen, themed alert with a caller-supplied message and reports each button press
 * to an onLocationAlertListener. Cancel and close count as negative, and tvLoginBtn counts as
 * positive. onCreate sets the layout and window, initImpl binds the views and fills in the
 * message, and setViews routes the clicks to onClick. The background drawables come from
 * AppUtils.isPLASelected.
 */
package com.zalbelia.dev.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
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
import com.zalbelia.dev.utils.AppUtils;

public class LocationAlertDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private AppCompatTextView tvCancelBtn, tvLoginBtn,tvTitleForgotPassword;
    private AppCompatImageView ivClose;
    /**
     * onClick calls this with no null check, so it must be non-null whenever a button can be
     * pressed.
     */
    private onLocationAlertListener listener;
    private String msg;

    public LocationAlertDialog(Context context, onLocationAlertListener listener, String msg) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.msg = msg;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_location_alert);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Back or an outside touch closes the dialog without calling the listener, so only button
        // presses report an outcome.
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
        tvTitleForgotPassword = findViewById(R.id.tvTitleForgotPassword);
        // msg is held from the constructor until now, because the view only exists after
        // setContentView.
        tvTitleForgotPassword.setText(msg);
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
                // The dialog is dismissed before the listener runs, so a listener that opens
                // another dialog does not stack it over this one.
                dismiss();
                listener.onNegativeButtonClicked();
                break;
            case R.id.tvLoginBtn:
                dismiss();
                listener.onPositiveButtonClicked();
                break;
        }
    }

    public interface onLocationAlertListener {
        void onNegativeButtonClicked();
        void onPositiveButtonClicked();
    }
}
