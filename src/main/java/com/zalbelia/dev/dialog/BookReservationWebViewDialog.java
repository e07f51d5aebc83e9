/*
 * A reusable, non-cancelable reservation dialog takes its title, message and both button labels
 * from the constructor and applies them in initImpl after the layout is inflated. The background
 * and continue button are coloured by theme. Cancel and continue each dismiss the dialog and then
 * call the matching negative or positive listener method. The close icon only dismisses and does
 * not notify the listener.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalbelia.dev.R;
import com.zalbelia.dev.interfaces.OnMallReserveListener;
import com.zalbelia.dev.utils.AppUtils;

/**
 * Mall reservation dialog with a title, a message and positive/negative buttons.
 *
 */
public class BookReservationWebViewDialog extends Dialog implements View.OnClickListener {

    private OnMallReserveListener listener;
    private AppCompatImageView ivClose;
    private Context context;
    private AppCompatTextView tvCancelBtn,tvContinueBtn,tvMessage,tvTitle;
    /**
     * Held until onCreate, because the text views do not exist before the layout is set. Each
     * string goes straight to setText, and a null string clears the view.
     */
    private String title,description,positiveButtonText,negativeButtonText;

    public BookReservationWebViewDialog(@NonNull Context context, String title, String description, String positiveButtonText, String negativeButtonText, OnMallReserveListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.description = description;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_book_reservation_webview);

        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Back press and outside taps do not close it, so close, cancel and continue are the only
        // exits.
        this.setCancelable(false);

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
        // The texts are applied once here; changing the fields after onCreate will not update the
        // views.
        tvTitle.setText(title);
        tvMessage.setText(description);
        tvContinueBtn.setText(positiveButtonText);
        tvCancelBtn.setText(negativeButtonText);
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
    public void onClick(View view) {
        switch (view.getId()) {
            // Close dismisses without any callback, so the listener learns nothing on this path.
            case R.id.ivClose:
                this.dismiss();
                break;
            case R.id.tvCancelBtn:
                // The dialog is dismissed first, then the listener is told; the continue branch
                // below uses the same order.
                this.dismiss();
                listener.onNegativeButtonClick();
                break;
            case R.id.tvContinueBtn:
                this.dismiss();
                listener.onPositiveButtonClick();
                break;
        }
    }
}
