/*
 * Shows a full-screen dialog that cannot be cancelled, announcing one or more special offers by
 * reusing the dialog_book_reservation_confirmation layout with new text. onCreate sets the layout
 * and window. initImpl finds the views, hides the message, sets the title and button labels, and
 * picks brand drawables. setViews then makes this dialog the click handler for close, cancel and
 * continue. Close and cancel dismiss; continue dismisses and then calls onPositiveButtonClick on
 * the OnMallReserveListener.
 */
package com.zalbelia.dev.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalbelia.dev.R;
import com.zalbelia.dev.interfaces.OnMallReserveListener;
import com.zalbelia.dev.utils.AppUtils;

public class SpecialUniqueOfferDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private AppCompatTextView tvTitle, tvCancelBtn, tvContinueBtn;
    private AppCompatImageView ivClose;
    private OnMallReserveListener listener;
    /**
     * Picks the continue label: view_offers when true, view_offer when false.
     */
    private boolean isMultipleSpecialOffers;

    public SpecialUniqueOfferDialog(Context context, boolean isMultipleSpecialOffers, OnMallReserveListener listener) {
        super(context);
        this.context = context;
        this.isMultipleSpecialOffers = isMultipleSpecialOffers;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_book_reservation_confirmation);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
        // Back presses and outside touches do not close this dialog, so it closes through its own
        // close, cancel and continue controls.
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
        ConstraintLayout clDialogBg = findViewById(R.id.clDialogBg);

        // The title view is looked up under the tvTitleForgotPassword id defined in the shared
        // layout.
        tvTitle = findViewById(R.id.tvTitleForgotPassword);
        AppCompatTextView tvMessage = findViewById(R.id.tvMessage);
        // The shared layout's message line is hidden so only the title text shows.
        tvMessage.setVisibility(View.GONE);
        tvContinueBtn = findViewById(R.id.tvContinueBtn);
        tvCancelBtn = findViewById(R.id.tvCancelBtn);
        ivClose = findViewById(R.id.ivClose);

        tvTitle.setText(context.getString(R.string.you_have_a_special_offer));
        tvCancelBtn.setText(context.getString(R.string.close));

        if(isMultipleSpecialOffers)
            tvContinueBtn.setText(context.getString(R.string.view_offers));
        else
            tvContinueBtn.setText(context.getString(R.string.view_offer));

        // Checking brand type to make view colorful
        if(!AppUtils.isPLASelected(context)){
            // When isPLASelected is false the red shapes are used, and when true the blue ones, as
            // in the permission dialog.
            clDialogBg.setBackgroundResource(R.drawable.shape_red_transparen_cross);
            tvContinueBtn.setBackgroundResource(R.drawable.shape_red_button_rounded);
        }else{
            clDialogBg.setBackgroundResource(R.drawable.shape_blue_transparen_cross);
            tvContinueBtn.setBackgroundResource(R.drawable.shape_blue_button_rounded);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivClose || id == R.id.tvCancelBtn) {
            dismiss();
        } else if (id == R.id.tvContinueBtn) {
            // The listener is called after dismiss, so a null listener from the constructor fails
            // only when continue is tapped.
            dismiss();
            listener.onPositiveButtonClick();
        }
    }
}
