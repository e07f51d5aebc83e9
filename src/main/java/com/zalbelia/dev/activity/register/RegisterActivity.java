/*
 * Runs the account-creation screen. It gathers first and last name, email, password twice, a birth
 * date split into day, month and year fields, an email opt-in toggle and a terms checkbox, then
 * hands them to a RegisterPresenter that calls the register API. The presenter is created and
 * attached only in initViews, and the register click depends on it. That click checks names first,
 * then the date's shape, then a minimum age of 13, then the rest through the presenter. Results
 * come back through the RegisterMvpView methods here, such as validationErrorMsg, onError and
 * navigateToLandingActivity. Colours, theme and the terms link all switch on
 * AppUtils.isPLASelected.
 */
package com.zalbelia.dev.activity.register;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;

import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.base.BaseActivity;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.dialog.BirthdayAlertDialog;
import com.zalbelia.dev.utils.AlertUtils;
import com.zalbelia.dev.utils.AppUtils;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Objects;

public class RegisterActivity extends BaseActivity implements View.OnClickListener, RegisterMvpView {
    private AppCompatToggleButton toggleButtonSendEmail;
    private RegisterPresenter<RegisterMvpView> presenter;
    private AppCompatTextView tvYes;
    private AppCompatTextView tvNo;
    private AppCompatEditText etEmail;
    private AppCompatEditText etFirstName;
    private AppCompatEditText etLastName;
    private AppCompatEditText etPassword;
    private AppCompatEditText etVerifyPassword;
    /**
     * A text view used as a tap target that opens the birthday picker. The date itself lives in
     * etDay, etMonth and etYear.
     */
    private AppCompatTextView etDOB;
    private AppCompatEditText etMonth;
    private AppCompatEditText etYear;
    private AppCompatEditText etDay;
    private CheckBox chkBoxTermsAndCondition;
    private AppCompatTextView tvRegisterBtn;
    /**
     * The birth date in yyyy-MM-dd form as produced by AppUtils.convertDOBformat. It is rebuilt on
     * each register tap and passed to the presenter, and starts empty.
     */
    private String birthDate = "";
    /**
     * The last LocalDate returned by the birthday dialog; null until one is picked.
     */
    private LocalDate selectedDate = null;

    @Override
    public void initViews() {
        toggleButtonSendEmail = findViewById(R.id.toggleButtonSendEmail);
        tvYes = findViewById(R.id.tvYes);
        tvNo = findViewById(R.id.tvNo);
        etEmail = findViewById(R.id.etEmail);
        etFirstName = findViewById(R.id.etFirstName);
        etLastName = findViewById(R.id.etLastName);
        etPassword = findViewById(R.id.etPassword);
        etVerifyPassword = findViewById(R.id.etVerifyPassword);
        etDOB = findViewById(R.id.etDOB);
        etMonth = findViewById(R.id.etMonth);
        etYear = findViewById(R.id.etYear);
        etDay = findViewById(R.id.etDay);
        chkBoxTermsAndCondition = findViewById(R.id.chkBoxTermsAndCondition);
        AppCompatTextView tvTncClick = findViewById(R.id.tvTncClick);
        tvRegisterBtn = findViewById(R.id.tvRegisterBtn);
        if (!AppUtils.isPLASelected(mContext)) {
            tvRegisterBtn.setBackgroundResource(R.drawable.shape_red_button_rounded);
            toggleButtonSendEmail.setBackgroundResource(R.drawable.bg_red_toggle_button);
        } else {
            tvRegisterBtn.setBackgroundResource(R.drawable.shape_blue_button_rounded);
            toggleButtonSendEmail.setBackgroundResource(R.drawable.bg_blue_toggle_button);
        }
        // The presenter shares the activity's compositeDisposable and is attached to this view
        // before the terms text is set, so its calls back have a view to reach.
        presenter = new RegisterPresenter<>(ZALBELIACore.getInstance(), compositeDisposable);
        presenter.onAttach(this);
        presenter.setTermsAndCondition(tvTncClick, getString(R.string.i_have_read_and_agree_to_the), getString(R.string.terms_and_conditions));
        AppUtils.trackCurrentScreen(this, "Create Account");

    }

    @Override
    public void setListeners() {

        toggleButtonSendEmail.setOnClickListener(this);
        findViewById(R.id.tvCancelBtn).setOnClickListener(this);
        tvRegisterBtn.setOnClickListener(this);
        etDOB.setOnClickListener(this);
    }

    @Override
    public int getLayoutResId() {
        // setTheme only affects views inflated after it runs, which is why the theme is chosen
        // here, right before the layout id is handed back.
        if (!AppUtils.isPLASelected(mContext)) {
            setTheme(R.style.PdcThemeApp);
        } else {
            setTheme(R.style.PlaThemeApp);
        }
        return R.layout.activity_register;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void validationErrorMsg(String errorMsg) {
        AlertUtils.showAlertBox(mContext, getString(R.string.app_name), errorMsg, getString(R.string.ok_btn), null);
    }

    @Override
    public void navigateToLandingActivity() {
        // Marks the user as logged in and stores the email as typed. finishAffinity then closes
        // this activity and the ones below it in the task, so going back from the landing screen
        // does not return here.
        SharedPreferenceManager.getInstance().setBoolean(mContext, "is_user_login", true);
        SharedPreferenceManager.getInstance().setString(mContext, "USER_EMAIL", etEmail.getText().toString());
        AppUtils.trackClickedItems("landing_screen", this);
        finishAffinity();
        Intent intent = new Intent(mContext, LandingActivity.class);
        startActivity(intent);
    }

    @Override
    public void performCheckBoxClick() {
        if (chkBoxTermsAndCondition.isChecked()) {
            chkBoxTermsAndCondition.setChecked(false);
        } else {
            chkBoxTermsAndCondition.setChecked(true);
        }
    }

    @Override
    public void performTncClick() {
        // Each brand has its own terms page, and the language picks the English or Spanish
        // variant.
        if (AppUtils.isPLASelected(this)) {
            String shareUrl = "https://www.shopping-center-a.example/news/terminos-y-condiciones-app-reservaciones/?lang=" + (isEnglishLangSelected() ? "en" : "es");
            AppUtils.openURLinTab(this, shareUrl, "Terms And Condition", "Terms And Condition");
        } else {
            String shareUrl = "";
            shareUrl = isEnglishLangSelected() ? "http://shopping-center-b.example/terms-conditions/" : "http://shopping-center-b.example/terminos-y-condiciones/";
            AppUtils.openURLinTab(this, shareUrl, "Terms And Condition", "Terms And Condition");
        }
    }

    private boolean isEnglishLangSelected() {
        // The comparison with "EN" is case-sensitive, so any other code, lower case included,
        // selects the Spanish page.
        return AppUtils.getLanguageCode(this).equals("EN");
    }

    @Override
    public void onError(String errorMsg) {
        // Empty title and a no-op action: tapping OK just closes the alert.
        AlertUtils.showAlertBox(mContext,
                "",
                errorMsg,
                getString(R.string.ok_btn),
                () -> {
                }
        );
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.etDOB:
                hideKeyboard(this);
                // Passes the current field text so the picker can open on whatever date is already
                // entered.
                showBirthdayAlertDialog(etDay.getText().toString(), etMonth.getText().toString(), etYear.getText().toString());
                break;
            case R.id.toggleButtonSendEmail:

                // The toggle's checked state is the email opt-in. The chosen label is drawn fully
                // opaque and the other at half alpha.
                if (toggleButtonSendEmail.isChecked()) {
                    tvNo.setAlpha(0.5f);
                    tvYes.setAlpha(1.0f);
                } else {
                    tvYes.setAlpha(0.5f);
                    tvNo.setAlpha(1.0f);
                }
                break;
            case R.id.tvCancelBtn:
                finish();
                break;
            case R.id.tvRegisterBtn:
                int defaultyear = 0;
                int defaultmonth = 0;
                int defaultday = 0;
                // All three parts stay 0 if any field is empty. That yields "0-0-0", which the
                // strict parse below rejects, so an incomplete date ends in the add_proper_date
                // alert.
                if (!AppUtils.isValueNull(etYear.getText().toString()) && !AppUtils.isValueNull(etMonth.getText().toString()) && !AppUtils.isValueNull(etDay.getText().toString())) {

                    defaultyear = Integer.parseInt(etYear.getText().toString());
                    defaultmonth = Integer.parseInt(etMonth.getText().toString());
                    defaultday = Integer.parseInt(etDay.getText().toString());
                }

                // Names are checked first. If they fail, nothing else happens here; any message
                // comes from the presenter.
                if (presenter.checkValidationForFirstLastName(etFirstName.getText().toString().trim(), etLastName.getText().toString().trim())) {
                    boolean isValidDate = false;
                    if (AppUtils.isEnglishLanguage(mContext)) {
                        //   English
                        String dateString = defaultmonth + "-" + defaultday + "-" + defaultyear;
                        isValidDate = isValidDate(true, dateString);
                        if (isValidDate)
                            birthDate = AppUtils.convertDOBformat(Objects.requireNonNull(dateString), "MM-dd-yyyy", "yyyy-MM-dd");
                    } else {
                        //   Spanish
                        String dateString = defaultday + "-" + defaultmonth + "-" + defaultyear;
                        isValidDate = isValidDate(false, dateString);
                        if (isValidDate)
                            birthDate = AppUtils.convertDOBformat(Objects.requireNonNull(dateString), "dd-MM-yyyy", "yyyy-MM-dd");
                    }
                    if (!isValidDate) {
                        AlertUtils.showAlertBox(mContext, getString(R.string.app_name), getString(R.string.add_proper_date), getString(R.string.ok_btn), null);
                        return;
                    }

                    // The strict check has passed, so all three fields hold numbers here.
                    int year = Integer.parseInt(etYear.getText().toString());
                    int month = Integer.parseInt(etMonth.getText().toString());
                    int day = Integer.parseInt(etDay.getText().toString());
                    // Calendar months are zero-based, the entered month is not
                    GregorianCalendar dob = new GregorianCalendar(year, month - 1, day);
                    // The cutoff is now minus 13 years. If the cutoff is still before the birth
                    // date, the user is under 13. On the 13th birthday the cutoff carries the
                    // current time of day while dob is at midnight, so that user passes.
                    Calendar age = new GregorianCalendar();
                    // User must be at least 13 years old
                    age.add(Calendar.YEAR, -13);
                    if (age.before(dob)) {
                        AlertUtils.showAlertBox(mContext, getString(R.string.app_name), getString(R.string.age_validation), getString(R.string.ok_btn), null);
                    } else {
                        // Recomputes birthDate from the parsed numbers, in the same language order
                        // as the earlier conversion.
                        if (AppUtils.isEnglishLanguage(mContext)) {
                            String dateString = month + "-" + day + "-" + year;
                            if (!TextUtils.isEmpty(dateString)) {
                                birthDate = AppUtils.convertDOBformat(Objects.requireNonNull(dateString), "MM-dd-yyyy", "yyyy-MM-dd");
                            }
                        } else {
                            String dateString = day + "-" + month + "-" + year;
                            if (!TextUtils.isEmpty(dateString)) {
                                birthDate = AppUtils.convertDOBformat(Objects.requireNonNull(dateString), "dd-MM-yyyy", "yyyy-MM-dd");
                            }
                        }
                        // The presenter validates the remaining fields, the opt-in and the terms
                        // checkbox. Only on success is the register API called, with the same
                        // trimmed values and the yyyy-MM-dd birth date.
                        if (presenter.checkValidationForAccount(etFirstName.getText().toString().trim(), etLastName.getText().toString().trim(), birthDate, etEmail.getText().toString().trim(), etPassword.getText().toString().trim(), etVerifyPassword.getText().toString().trim(), toggleButtonSendEmail.isChecked(), chkBoxTermsAndCondition.isChecked())) {
                            presenter.callRegisterApi(etFirstName.getText().toString().trim(), etLastName.getText().toString().trim(), etEmail.getText().toString().trim(), etPassword.getText().toString().trim(), toggleButtonSendEmail.isChecked(), birthDate);
                        }
                    }

                }
                break;

            default:
                break;
        }
    }

    public void showBirthdayAlertDialog(String date, String month, String year) {
        // The value arrives untyped and is cast to LocalDate. A non-null date fills the three
        // fields as unpadded numbers; getMonth().getValue() gives 1 to 12, the same 1-based month
        // the register check expects.
        BirthdayAlertDialog d = new BirthdayAlertDialog(mContext, date, month, year, (dialog, value, which) -> {
            selectedDate = (LocalDate) value;
            if (selectedDate != null) {
                etDay.setText(String.valueOf(selectedDate.getDayOfMonth()));
                etMonth.setText(String.valueOf(selectedDate.getMonth().getValue()));
                etYear.setText(String.valueOf(selectedDate.getYear()));
            }
        });
        // No title bar, and the dialog is centred in its window.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = d.getWindow();
        WindowManager.LayoutParams lp = null;
        if (window != null) {
            lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
        d.show();
    }

    /**
     * Single-letter M and d accept one- or two-digit parts, so "2-5-2001" and "02-05-2001" both
     * parse. STRICT rejects impossible dates such as "2-29-2001" but accepts "2-29-2000". uuuu is
     * used because strict resolving of a yyyy year needs an era. Any parse failure, "0-0-0"
     * included, returns false.
     */
    static boolean isValidDate(Boolean isEnglish, String strDate) {

        DateTimeFormatter myDateFormatter = null;
        if (isEnglish)
            myDateFormatter = DateTimeFormatter.ofPattern("M-d-uuuu", Locale.ENGLISH).withResolverStyle(ResolverStyle.STRICT);
        else
            myDateFormatter = DateTimeFormatter.ofPattern("d-M-uuuu", Locale.ENGLISH).withResolverStyle(ResolverStyle.STRICT);
        System.out.println(strDate);
        try {
            // The parsed date is not kept; only whether parsing throws matters.
            LocalDate date = LocalDate.parse(strDate, myDateFormatter);
        } catch (DateTimeException e) {
            return false;
        }
        return true;
    }

    //************************ Open Date-Picker  ***************************************************//
    private void openDatePicker() {
        // Get Current Date
        Calendar c = Calendar.getInstance();
        // The picker opens on today's date. Calendar months are 0-based like DatePickerDialog's,
        // so mMonth goes straight into GregorianCalendar and 1 is added only for the displayed
        // text.
        int defaultyear = c.get(Calendar.YEAR);
        int defaultmonth = c.get(Calendar.MONTH);
        int defaultdate = c.get(Calendar.DAY_OF_MONTH);
        int dpStyle = AppUtils.isPLASelected(this) ? R.style.ThemeDatePickerPLA : R.style.ThemeDatePickerPDC;
        DatePickerDialog datePickerDailog = new DatePickerDialog(this, dpStyle, (view, mYear, mMonth, mDay) -> {
            int year = mYear;
            int month = mMonth;
            int day = mDay;
            GregorianCalendar dob = new GregorianCalendar(year, month, day);
            Calendar age = new GregorianCalendar();
            age.add(Calendar.YEAR, -13);
            // Same under-13 check as the register click.
            if (age.before(dob)) {
                AlertUtils.showAlertBox(mContext, getString(R.string.app_name), getString(R.string.age_validation), getString(R.string.ok_btn), null);
            } else {
                if (AppUtils.isEnglishLanguage(mContext)) {
                    // English
                    etDOB.setText((mMonth + 1) + "-" + mDay + "-" + mYear);
                    if (!TextUtils.isEmpty(etDOB.toString().trim())) {
                        birthDate = AppUtils.convertDOBformat(Objects.requireNonNull(etDOB.getText()).toString(), "MM-dd-yyyy", "yyyy-MM-dd");
                    }
                } else {
                    // Spanish
                    etDOB.setText(mDay + "-" + (mMonth + 1) + "-" + mYear);
                    if (!TextUtils.isEmpty(etDOB.toString().trim())) {
                        birthDate = AppUtils.convertDOBformat(Objects.requireNonNull(etDOB.getText()).toString(), "dd-MM-yyyy", "yyyy-MM-dd");
                    }
                }
            }
        }, defaultyear, defaultmonth, defaultdate);
        // Show the date picker dialog
        datePickerDailog.show();
    }
    //******************************* Open Date-Picker ***************************************************//


}
