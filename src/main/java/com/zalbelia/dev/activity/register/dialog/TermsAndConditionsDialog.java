/*
 * Shows a full-screen dialog whose scrollable text is the HTML description passed in, styled red
 * or blue depending on AppUtils.isPLASelected. The constructor only stores the context, text and
 * callback. onCreate inflates the layout and renders the text, then calls initImpl to look up
 * views and pick backgrounds, and then setViews to attach click listeners. Either the continue
 * button or the close icon dismisses the dialog and then notifies the ResetPasswordCallback.
 */
package com.zalbelia.dev.activity.register.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalbelia.dev.R;
import com.zalbelia.dev.utils.AppUtils;

public class TermsAndConditionsDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private String description;
    private AppCompatTextView tvContinueBtn;
    private AppCompatImageView ivClose;
    private ConstraintLayout  clDialogBg;

    /**
     * Notified from onClick after either the continue button or the close icon dismisses the
     * dialog.
     */
    private ResetPasswordCallback resetPasswordCallback;

    private static final String FILE_NAME_ENGLISH = "translation_english.txt";
    private static final String FILE_NAME_SPANISH = "translation_spanish.txt";

    public TermsAndConditionsDialog(Context context, String decription, ResetPasswordCallback resetPasswordCallback) {
        super(context);
        this.resetPasswordCallback = resetPasswordCallback;
        this.context = context;
        this.description = decription;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflate the layout
        View view = getLayoutInflater().inflate(R.layout.dialog_terms_and_condition, null);
        setContentView(view);
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            // Set the background color of the dialog
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // Transparent background
            // Set the width and height of the dialog as needed
            dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT); // Full screen
        }
        // The description is parsed as HTML, so tags in it render as styling, and
        // ScrollingMovementMethod lets long text scroll inside the TextView itself.
        TextView textView = findViewById(R.id.tvTermsAndConditionDesription);
        textView.setMovementMethod(new ScrollingMovementMethod());
        textView.setText(Html.fromHtml(description));
        setCancelable(true);
        // Initialize views
        initImpl();
        // setViews must come after initImpl because it uses the button fields that initImpl
        // assigns; called earlier, those fields would still be null.
        setViews();
    }

    private void setViews() {
        tvContinueBtn.setOnClickListener(this);
        ivClose.setOnClickListener(this);

    }

    private void initImpl() {
        tvContinueBtn = findViewById(R.id.tvContinueBtn);
        ivClose = findViewById(R.id.ivClose);
        clDialogBg= findViewById(R.id.clDialogBg);

        // When PLA is not selected the red drawables are used, otherwise the blue ones; the two
        // branches differ only in colour.
        if (!AppUtils.isPLASelected(context)) {
            clDialogBg.setBackgroundResource(R.drawable.shape_red_transparen_cross);
            tvContinueBtn.setBackgroundResource(R.drawable.shape_red_button_rounded);

        } else {
            clDialogBg.setBackgroundResource(R.drawable.shape_blue_transparen_cross);

            tvContinueBtn.setBackgroundResource(R.drawable.shape_blue_button_rounded);

        }


    }

    @Override
    public void onClick(View v) {
        // Both ids end in the same dismiss-then-callback path, so the callback runs once per click
        // on either view.
        switch (v.getId()) {
            case R.id.tvContinueBtn:
                dismiss();
                // falls through to the close handling
            case R.id.ivClose:
                dismiss();
                resetPasswordCallback.onButtonClick();

                break;
        }
    }


    public interface ResetPasswordCallback {
        void onButtonClick();
    }

}
