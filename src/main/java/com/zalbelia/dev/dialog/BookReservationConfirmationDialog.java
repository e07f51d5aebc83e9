/*
 * A plain Android dialog asks the user to confirm a mall reservation. onCreate inflates the
 * layout, makes the window transparent and full-screen, and blocks dismissal by back press or
 * outside touch. It then finds the views, colours them by theme and wires the buttons. Close and
 * cancel only dismiss the dialog. Continue dismisses it and then calls the listener's positive
 * callback; no negative callback is ever made.
 */
package com.zalbelia.dev.dialog;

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

/**
 * Confirmation dialog for a mall reservation.
 *
 */
public class BookReservationConfirmationDialog extends Dialog implements View.OnClickListener {

    private OnMallReserveListener listener;
    private AppCompatImageView ivClose;
    private Context context;
    private AppCompatTextView tvCancelBtn,tvContinueBtn;

    public BookReservationConfirmationDialog(Context context, OnMallReserveListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_book_reservation_confirmation);

        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // With cancelable off, the close icon and the two buttons are the only ways to leave the
        // dialog.
        this.setCancelable(false);

        // initImpl must come after setContentView, because findViewById searches the inflated
        // layout. It must also come before setViews, which uses the fields initImpl assigns.
        initImpl();
        setViews();
    }

    private void setViews() {
        tvCancelBtn.setOnClickListener(this);
        tvContinueBtn.setOnClickListener(this);
        ivClose.setOnClickListener(this);

    }

    private void initImpl() {
        tvCancelBtn = findViewById(R.id.tvCancelBtn);
        tvContinueBtn = findViewById(R.id.tvContinueBtn);
        ivClose = findViewById(R.id.ivClose);
        ConstraintLayout clDialogBg = findViewById(R.id.clDialogBg);
        // False gives a red background and red continue button; true gives the blue ones.
        if (!AppUtils.isPLASelected(context)){
            clDialogBg.setBackgroundResource(R.drawable.shape_red_transparen_cross);
            tvContinueBtn.setBackgroundResource(R.drawable.shape_red_button_rounded);
        }else {
            clDialogBg.setBackgroundResource(R.drawable.shape_blue_transparen_cross);
            tvContinueBtn.setBackgroundResource(R.drawable.shape_blue_button_rounded);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
            case R.id.tvCancelBtn:
                this.dismiss();
                break;
            case R.id.tvContinueBtn:
                // The dialog is dismissed before the listener runs, so the listener's work happens
                // while the dialog is already closing.
                this.dismiss();
                listener.onPositiveButtonClick();
                break;
        }
    }
}
