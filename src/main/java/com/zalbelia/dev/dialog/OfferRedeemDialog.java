/*
 * Shows a full-screen, themed choice dialog with caller-supplied title, message and button labels,
 * and reports the two button answers to an OnMallReserveListener. It is not cancelable, so only
 * its three views close it. tvCancelBtn and tvContinueBtn dismiss and then call the negative or
 * positive callback. ivClose only dismisses. The constructor stores the strings, and initImpl
 * applies them once onCreate has set the dialog_book_reservation_webview layout.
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
import com.zalbelia.dev.interfaces.OnMallReserveListener;
import com.zalbelia.dev.utils.AppUtils;

public class OfferRedeemDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * onClick calls this with no null check on both buttons, so it must be non-null.
     */
    private OnMallReserveListener listener;
    private AppCompatTextView tvCancelBtn, tvContinueBtn, tvTitle, tvMessage;
    private AppCompatImageView ivClose;
    private String title, description, positiveButtonText, negativeButtonText;

    public OfferRedeemDialog(Context context, String title, String description, String positiveButtonText, String negativeButtonText, OnMallReserveListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.description = description;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_book_reservation_webview);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Back and outside touches are ignored, unlike in the sibling dialogs, so the caller
        // learns the answer only through the buttons or not at all via ivClose.
        setCancelable(false);
        initImpl();
        setViews();
    }

    private void setViews() {
        tvCancelBtn.setOnClickListener(this);
        tvContinueBtn.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    private void initImpl() {
        ivClose = findViewById(R.id.ivClose);
        tvTitle = findViewById(R.id.tvTitle);
        tvMessage = findViewById(R.id.tvMessage);
        tvContinueBtn = findViewById(R.id.tvContinueBtn);
        tvCancelBtn = findViewById(R.id.tvCancelBtn);

        tvTitle.setText(title);
        tvMessage.setText(description);
        // The positive label goes on tvContinueBtn and the negative label on tvCancelBtn, matching
        // the constructor's argument order.
        tvContinueBtn.setText(positiveButtonText);
        tvCancelBtn.setText(negativeButtonText);

        // The background is looked up after the texts are set; the order does not matter because
        // all views already exist after setContentView.
        ConstraintLayout clDialogBg = findViewById(R.id.clDialogBg);
        if (!AppUtils.isPLASelected(context)) {
            clDialogBg.setBackgroundResource(R.drawable.shape_red_transparen_cross);
            tvContinueBtn.setBackgroundResource(R.drawable.shape_red_button_rounded);
        } else {
            clDialogBg.setBackgroundResource(R.drawable.shape_blue_transparen_cross);
            tvContinueBtn.setBackgroundResource(R.drawable.shape_blue_button_rounded);
        }
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Close dismisses without any callback, so the listener cannot tell it apart from a
            // dialog that was never answered.
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvCancelBtn:
                // Each button dismisses before calling the listener, so the listener runs with the
                // dialog already closing.
                dismiss();
                listener.onNegativeButtonClick();
                break;
            case R.id.tvContinueBtn:
                dismiss();
                listener.onPositiveButtonClick();
                break;
        }
    }
}
