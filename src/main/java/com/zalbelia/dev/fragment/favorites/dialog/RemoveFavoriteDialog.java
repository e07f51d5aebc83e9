/*
 * Shows a full-screen dialog that asks the user to confirm removing a favorite and reports the
 * choice through RemoveFavoriteCallback. onCreate inflates the layout and makes the window
 * transparent and full size. initImpl then looks up the views and colors them by the selected
 * mall, and setViews makes this dialog the click listener for all three buttons. onClick sends
 * Close and Cancel to dismiss and sends Remove to the callback.
 */
package com.zalbelia.dev.fragment.favorites.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalbelia.dev.R;
import com.zalbelia.dev.utils.AppUtils;

public class RemoveFavoriteDialog extends Dialog implements View.OnClickListener {
    private AppCompatTextView tvCancelBtn, tvRemoveBtn;
    private AppCompatImageView ivClose;
    /**
     * May be null; onClick checks it before calling.
     */
    private RemoveFavoriteCallback removeFavoriteCallback;
    /**
     * Kept so initImpl can pass it to AppUtils.isPLASelected.
     */
    private Context context;

    public RemoveFavoriteDialog(Context context, RemoveFavoriteCallback removeFavoriteCallback) {
        super(context);
        this.removeFavoriteCallback = removeFavoriteCallback;
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remove_favorite);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background with MATCH_PARENT in both directions lets the
            // layout's own background fill the screen instead of the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        }
        setCancelable(true);
        // initImpl must run before setViews, because setViews uses the view fields that initImpl
        // assigns and would throw a NullPointerException without them.
        initImpl();
        setViews();
    }


    private void setViews() {
        tvCancelBtn.setOnClickListener(this);
        tvRemoveBtn.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    private void initImpl() {
        tvCancelBtn = findViewById(R.id.tvCancelBtn);
        tvRemoveBtn = findViewById(R.id.tvRemoveBtn);
        ivClose = findViewById(R.id.ivClose);
        ConstraintLayout clDialogBg = findViewById(R.id.clDialogBg);
        // When isPLASelected is false both the panel and the Remove button get the red drawables,
        // otherwise both get the blue ones, so the two always match.
        if (!AppUtils.isPLASelected(context)) {
            clDialogBg.setBackgroundResource(R.drawable.shape_red_transparen_cross);
            tvRemoveBtn.setBackgroundResource(R.drawable.shape_red_button_rounded);
        } else {
            clDialogBg.setBackgroundResource(R.drawable.shape_blue_transparen_cross);
            tvRemoveBtn.setBackgroundResource(R.drawable.shape_blue_button_rounded);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
            case R.id.tvCancelBtn:
                dismiss();
                break;
            case R.id.tvRemoveBtn:
                // This branch only calls the callback and does not dismiss the dialog itself.
                if (removeFavoriteCallback != null)
                    removeFavoriteCallback.onRemoveFavoriteItem();
                break;
        }
    }

    public interface RemoveFavoriteCallback {
        void onRemoveFavoriteItem();
    }
}
