/*
 * Shows a full-screen password-change dialog with fields for the current, new and repeated
 * password. On create it inflates the layout, makes the window background transparent, finds the
 * views and picks red or blue backgrounds from AppUtils.isPLASelected. It then routes all three
 * buttons to one click handler. Close and Cancel dismiss the dialog, while Update hands the
 * trimmed texts to the caller's EditPasswordCallback and leaves the dialog open.
 */
package com.zalbelia.dev.fragment.accountoptions.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalbelia.dev.R;
import com.zalbelia.dev.utils.AppUtils;

public class EditPasswordDialog extends Dialog implements View.OnClickListener {
    private EditPasswordCallback editPasswordCallback;
    private AppCompatTextView tvCancelBtn, tvUpdateBtn;
    private AppCompatImageView ivClose;
    private AppCompatEditText etOriginalPassword, etNewPassword, etVerifyPassword;
    /**
     * Kept so initImpl can check AppUtils.isPLASelected when choosing the background colours.
     */
    private Context context;

    public EditPasswordDialog(Context context, EditPasswordCallback editPasswordCallback) {
        super(context);
        this.editPasswordCallback = editPasswordCallback;
        this.context = context;
    }

    /**
     * Receives the three field values trimmed of surrounding spaces, so any of them may be an
     * empty string; no validation happens in the dialog.
     */
    public interface EditPasswordCallback {
        void onEditPasswordClick(String strPassword, String strNewPassword, String strVerifyPassword);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_password);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setCancelable(true);
        // initImpl must run before setViews because setViews uses the view fields that initImpl
        // assigns; in the other order the listener calls would hit null fields.
        initImpl();
        setViews();
    }

    private void setViews() {
        tvCancelBtn.setOnClickListener(this);
        tvUpdateBtn.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    private void initImpl() {
        etOriginalPassword = findViewById(R.id.etOriginalPassword);
        etNewPassword = findViewById(R.id.etNewPassword);
        etVerifyPassword = findViewById(R.id.etVerifyPassword);
        tvCancelBtn = findViewById(R.id.tvCancelBtn);
        tvUpdateBtn = findViewById(R.id.tvUpdateBtn);
        ivClose = findViewById(R.id.ivClose);

        ConstraintLayout clDialogBg = findViewById(R.id.clDialogBg);
        // Not selected gives the red cross background and red button; selected gives the blue
        // pair.
        if (!AppUtils.isPLASelected(context)) {
            clDialogBg.setBackgroundResource(R.drawable.shape_red_transparen_cross);
            tvUpdateBtn.setBackgroundResource(R.drawable.shape_red_button_rounded);
        } else {
            clDialogBg.setBackgroundResource(R.drawable.shape_blue_transparen_cross);
            tvUpdateBtn.setBackgroundResource(R.drawable.shape_blue_button_rounded);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
            case R.id.tvCancelBtn:
                dismiss();
                break;
            case R.id.tvUpdateBtn:
                // The dialog is not dismissed here, so the callback decides whether to close it
                // after checking the values.
                editPasswordCallback.onEditPasswordClick(etOriginalPassword.getText().toString().trim(), etNewPassword.getText().toString().trim(), etVerifyPassword.getText().toString().trim());
                break;
        }
    }
}
