/*
 * Builds a full-screen yes/no confirmation dialog whose message is the desc string, with the whole
 * view set up in the constructor rather than in onCreate. Because the views exist right after
 * construction, the two button-text setters can be called before show. Each button first dismisses
 * and then notifies the optional ConfirmationDialogListener. show, cancel and dismiss act only
 * while the context, cast to Activity, is non-null and not destroyed.
 */
package com.zalbelia.dev.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.utils.AppUtils;

public class DialogConfirmation extends Dialog {

    private AppCompatTextView tvDialogPositive, tvDialogNegative;
    private String title, desc;
    /**
     * May stay null or be set after construction; the click handlers read this field at click
     * time, so any listener set before the click is used.
     */
    private ConfirmationDialogListener confirmationDialogListener;
    private Context mContext;

    public ConfirmationDialogListener getConfirmationDialogListener() {
        return confirmationDialogListener;
    }

    public void setConfirmationDialogListener(ConfirmationDialogListener confirmationDialogListener) {
        this.confirmationDialogListener = confirmationDialogListener;
    }

    public DialogConfirmation(@NonNull Context context, String title, String desc) {
        super(context);
        this.title = title;
        this.desc = desc;
        // requestWindowFeature has to come before setContentView, which initViews calls, so this
        // order cannot be swapped.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initViews(context);
    }


    private void initViews(Context mContext) {
        // Stored here because the guarded show, cancel and dismiss overrides read it.
        this.mContext=mContext;
        setContentView(R.layout.dialog_confirmation);
        Window window = this.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        TextView tvDialogMessage = findViewById(R.id.txtDialogMessage);
        tvDialogPositive = findViewById(R.id.btnDialogPositive);
        tvDialogNegative = findViewById(R.id.btnDialogNegative);

        tvDialogMessage.setText(desc);
        // dismiss is guarded, so on a destroyed activity the dialog is not dismissed but the
        // listener is still called.
        tvDialogPositive.setOnClickListener(v -> {
            dismiss();
            if (confirmationDialogListener != null)
                confirmationDialogListener.onPositiveButtonClicked();
        });

        tvDialogNegative.setOnClickListener(v -> {
            dismiss();
            if (confirmationDialogListener != null)
                confirmationDialogListener.onNegativeButtonClicked();
        });

        if (!AppUtils.isPLASelected(mContext)) {
            tvDialogPositive.setBackgroundResource(R.drawable.shape_red_button_rounded);
        } else {
            tvDialogPositive.setBackgroundResource(R.drawable.shape_blue_button_rounded);
        }
    }

    /**
     * Works at any time after construction, since initViews has already bound tvDialogPositive.
     */
    public void setPositiveButtonText(String positiveBtnText) {
        tvDialogPositive.setText(positiveBtnText);
    }

    public void setNegativeButtonText(String negativeBtnText) {
        tvDialogNegative.setText(negativeBtnText);
    }


    @Override
    public void show() {
        // Skips showing once the activity is destroyed; cancel and dismiss below use the same
        // check.
        if (this.mContext!=null && !((Activity) this.mContext).isDestroyed())
            super.show();
    }

    @Override
    public void cancel() {
        if (this.mContext!=null && !((Activity) this.mContext).isDestroyed())
            super.cancel();
    }

    @Override
    public void dismiss() {
        if (this.mContext!=null && !((Activity) this.mContext).isDestroyed())
            super.dismiss();
    }

    public interface ConfirmationDialogListener {
        void onPositiveButtonClicked();

        void onNegativeButtonClicked();
    }

}
