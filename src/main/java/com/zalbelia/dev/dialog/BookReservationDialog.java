/*
 * A dialog gates a mall reservation behind a terms checkbox. Continue starts grey with no click
 * listener. Tapping the terms row toggles the box and, through manageContinueButtonAsPerAppTheme,
 * colours continue and attaches or removes its listener, so continue responds only while the box
 * is checked. Continue stores false under the is_show_booked_reservation_popup preference, tells
 * the listener and dismisses. The safety-measures link opens a page chosen by theme and language.
 * Unlike the confirmation dialogs, this one keeps Dialog's default cancelable behaviour.
 */
package com.zalbelia.dev.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalbelia.dev.R;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.utils.AppUtils;

/**
 * Reservation dialog class to show reservation dialog.
 *
 */
public class BookReservationDialog extends Dialog implements View.OnClickListener {

    private onBookReservationDialogListener listener;
    private AppCompatTextView tvContinue,tvSafetyMeasures;
    private Context context;
    private CheckBox chkTerms;
    private LinearLayout linearTerms;

    public BookReservationDialog(Context context, onBookReservationDialogListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_book_reservation_alert);

        Window window = this.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // initImpl must run before setViews, which uses the fields it assigns. tvContinue is left
        // out of setViews so it stays inert until the box is checked.
        initImpl();
        setViews();
    }

    private void setViews() {
        linearTerms.setOnClickListener(this);
        tvSafetyMeasures.setOnClickListener(this);
    }

    private void initImpl() {
        chkTerms = findViewById(R.id.chkTerms);
        tvContinue = findViewById(R.id.tvContinue);
        tvSafetyMeasures = findViewById(R.id.tvSafetyMeasures);
        linearTerms = findViewById(R.id.linearTerms);
        ConstraintLayout clDialogBg = findViewById(R.id.clDialogBg);
        if (!AppUtils.isPLASelected(context)) {
            tvSafetyMeasures.setTextColor(context.getResources().getColor(R.color.pdcColorAccent));
            // Both branches underline the link by OR-ing the underline flag into the current paint
            // flags, so any flags already set are kept.
            tvSafetyMeasures.setPaintFlags(tvSafetyMeasures.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            clDialogBg.setBackgroundResource(R.drawable.shape_red_transparen_cross);
            chkTerms.setBackgroundResource(R.drawable.bg_mall_reserve_checkbox_pdc);
        } else {
            tvSafetyMeasures.setTextColor(context.getResources().getColor(R.color.pdcColorPrimaryDark));
            tvSafetyMeasures.setPaintFlags(tvSafetyMeasures.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            clDialogBg.setBackgroundResource(R.drawable.shape_blue_transparen_cross);
            chkTerms.setBackgroundResource(R.drawable.bg_mall_reserve_checkbox_pla);
        }
        // Continue starts in the disabled look whatever the theme.
        tvContinue.setBackgroundResource(R.drawable.bg_btn_disable_grey);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvContinue:
                SharedPreferenceManager sharedPreferenceManager = SharedPreferenceManager.getInstance();
                // Stores false under this key before notifying the listener, which always receives
                // true from this dialog.
                sharedPreferenceManager.setBoolean(context, "is_show_booked_reservation_popup", false);
                listener.onContinueClick(true);
                dismiss();
                break;
            case R.id.linearTerms:
                // The row carries the click listener, so the box state is flipped here by hand and
                // the continue button is updated to match the new state.
                if(!chkTerms.isChecked()){
                    chkTerms.setChecked(true);
                    manageContinueButtonAsPerAppTheme(true);
                }else {
                    chkTerms.setChecked(false);
                    manageContinueButtonAsPerAppTheme(false);
                }
                break;
            case R.id.tvSafetyMeasures:
                openSafetyMeasuresURL();
                break;
        }
    }

    /**
     * The page depends on theme and language. With PLA, the query gets lang=en for the code EN and
     * lang=es for any other code. Without PLA, EN keeps the first address and any other code
     * switches to the second. The two trailing strings are passed to openURLinTab as labels.
     */
    private void openSafetyMeasuresURL() {
        String url = null;
        if (AppUtils.isPLASelected(context)) {
            String lang = "es";
            if (AppUtils.getLanguageCode(context).equals("EN")) {
                lang = "en";
            }
            url = "https://www.mall-one.example/news/preguntas-frecuentes/?lang=" + lang;
        } else {
            url = "http://www.mall-two.example/frequently-asked-questions/";
            if (!AppUtils.getLanguageCode(context).equals("EN")) {
                url = "http://www.mall-two.example/preguntas-frecuentas-app/";
            }
        }
        AppUtils.openURLinTab(context,url,"our_safety_measures","book_mall_reservation");
    }

    /**
     * When checked, continue gets the themed colour and this dialog as its click listener. When
     * unchecked, the listener is cleared and the grey look returns, so a grey button ignores taps.
     */
    private void manageContinueButtonAsPerAppTheme(boolean isChecked) {
        if (isChecked) {
            if (!AppUtils.isPLASelected(context)) {
                tvContinue.setBackgroundResource(R.drawable.shape_red_button_rounded);
            } else {
                tvContinue.setBackgroundResource(R.drawable.shape_blue_button_rounded);
            }
            tvContinue.setOnClickListener(this);
        } else {
            tvContinue.setOnClickListener(null);
            tvContinue.setBackgroundResource(R.drawable.bg_btn_disable_grey);
        }
    }

    /**
     * Callback for the continue button; this dialog only ever passes true.
     */
    public interface onBookReservationDialogListener {
        void onContinueClick(boolean isOkay);
    }
}
