/*
 * Full-screen confirmation dialog for signing out. onCreate inflates the layout, makes the window
 * transparent and full size, themes the background and sign-out button, then wires all three
 * buttons to onClick. Close and cancel only dismiss the dialog. The sign-out button dismisses it,
 * logs a "close_app" click event and then hands control back to the caller through
 * SignoutCallback.
 */
package com.zalbelia.dev.activity.landing.dialog;

import android.annotation.SuppressLint;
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
import com.zalbelia.dev.utils.AppUtils;

public class SignoutDialog  extends Dialog implements View.OnClickListener {

    /**
     * Supplied by the creator and invoked without a null check when sign-out is tapped, so it must
     * be non-null by then.
     */
    private SignoutCallback signoutCallback;
    private AppCompatTextView tvCancelBtn, tvSignoutBtn;
    private AppCompatImageView ivClose;
    /**
     * Kept for the theme check in initImpl and the analytics call in onClick.
     */
    private Context context;


    public SignoutDialog(@NonNull Context context, SignoutCallback signoutCallback) {
        super(context);
        this.signoutCallback = signoutCallback;
        this.context = context;
    }

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_signout);

        // getWindow can return null, hence the guard. The transparent background lets the layout's
        // own drawable give the dialog its shape, and MATCH_PARENT in both directions fills the
        // screen instead of the default wrapped size.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        setCancelable(true);
        // Views must be looked up before setViews attaches listeners, or the listener calls would
        // dereference null fields.
        initImpl();
        setViews();
    }

    private void setViews() {
        tvSignoutBtn.setOnClickListener(this);
        tvCancelBtn.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    @SuppressLint({"NewApi", "UseCompatLoadingForColorStateLists", "UseCompatLoadingForDrawables"})
    private void initImpl() {
        tvCancelBtn = findViewById(R.id.tvCancelBtn);
        ivClose = findViewById(R.id.ivClose);
        tvSignoutBtn = findViewById(R.id.tvSignoutBtn);
        ConstraintLayout clDialogBg = findViewById(R.id.clDialogBg);
        // When isPLASelected is false the red drawables are used, otherwise the blue ones;
        // LoginActivity uses the same flag to pick its theme and button.
        if (!AppUtils.isPLASelected(context)){
            clDialogBg.setBackgroundResource(R.drawable.shape_red_transparen_cross);
            tvSignoutBtn.setBackgroundResource(R.drawable.shape_red_button_rounded);}else {
            clDialogBg.setBackgroundResource(R.drawable.shape_blue_transparen_cross);
            tvSignoutBtn.setBackgroundResource(R.drawable.shape_blue_button_rounded);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
            case R.id.tvCancelBtn:
                dismiss();
                break;

            case R.id.tvSignoutBtn:
                // Dismiss runs first so the dialog is gone before the caller reacts to the
                // confirmed sign-out.
                dismiss();
                AppUtils.trackClickedItemsWithParam("close_app","close_app",context);
                signoutCallback.onSignoutCodeSent();
                break;
        }
    }

    /**
     * Single-method hook through which the host learns that the user confirmed sign-out.
     */
    public interface SignoutCallback {
        void onSignoutCodeSent();
    }
}
