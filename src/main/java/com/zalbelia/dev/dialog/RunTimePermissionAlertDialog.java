/*
 * Shows a full-screen dialog with a transparent window from the dialog_location_runtime_permission
 * layout, whose login button reports back to a listener. onCreate sets the layout and window.
 * initImpl then finds the views and picks red or blue drawables from AppUtils.isPLASelected.
 * setViews makes this dialog the click handler for all three controls. initImpl must run before
 * setViews, or the click wiring would hit null fields. Close and cancel only dismiss; login
 * dismisses and then calls onPositiveButtonClicked.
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
import com.zalbelia.dev.utils.AppUtils;

public class RunTimePermissionAlertDialog extends Dialog implements View.OnClickListener{
    private Context context;

    private AppCompatTextView  tvCancelBtn , tvLoginBtn;
    private AppCompatImageView ivClose;
    private onLocationAlertListener listener;

    /**
     * The listener is stored without a null check and is called when login is tapped, so a null
     * listener fails only at that tap.
     */
    public RunTimePermissionAlertDialog(Context context,onLocationAlertListener alertListener){
        super(context);
        this.context=context;
        this.listener = alertListener;
    }

    public interface onLocationAlertListener {
        void onPositiveButtonClicked();
        void onNegativeButtonClicked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_location_runtime_permission);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The transparent drawable and MATCH_PARENT on both axes make the inflated layout fill
            // the screen with no default window background behind it.
            window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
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
        tvCancelBtn = findViewById(R.id.tvCancelBtn);
        tvLoginBtn = findViewById(R.id.tvLoginBtn);
        ivClose = findViewById(R.id.ivClose);

        ConstraintLayout clDialogBg = findViewById(R.id.clDialogBg);

        // Checking brand type to make view colorful
        if(!AppUtils.isPLASelected(context)){
            clDialogBg.setBackgroundResource(R.drawable.shape_red_transparen_cross);
            tvLoginBtn.setBackgroundResource(R.drawable.shape_red_button_rounded);
        }else{
            clDialogBg.setBackgroundResource(R.drawable.shape_blue_transparen_cross);
            tvLoginBtn.setBackgroundResource(R.drawable.shape_blue_button_rounded);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivClose || id == R.id.tvCancelBtn) {
            dismiss();
        } else if (id == R.id.tvLoginBtn) {
            dismiss();
            // Dismissing first means the callback runs after the dialog has already closed.
            listener.onPositiveButtonClicked();
        }
    }
}
