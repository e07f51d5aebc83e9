/*
 * Shows and edits the signed-in user's account options: first and last name, a birth date split
 * into day, month and year fields, and a yes/no toggle for promotional email, plus actions to
 * change the password, delete the account and mail stored SDK data from a button that starts
 * hidden. Stored user data is read as JSON from shared preferences into userDataResponse, which
 * fills the fields. A text watcher on each field and a listener on the toggle then compare every
 * field with that stored data, and Save is shown only while something differs. Save checks the
 * names through the presenter, then the date, then a minimum age of thirteen, and sends the update
 * through the presenter. The presenter answers through the AccountOptionsMvpView callbacks such as
 * setData, onError and navigateToSignInScreen. birthDate holds the date in yyyy-MM-dd form, while
 * the fields show month first for English and day first for other languages.
 */
package com.zalbelia.dev.fragment.accountoptions;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;

import com.google.gson.Gson;
import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.activity.signin.SignInActivity;
import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.models.commons.UserData;
import com.zalbelia.dev.adapter.models.response.UserDataResponse;
import com.zalbelia.dev.base.BaseFragment;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.dialog.BirthdayAlertDialog;
import com.zalbelia.dev.fragment.accountoptions.dialog.EditPasswordDialog;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for its own views, since setListeners passes this, and as the
 * presenter's view; mContext, mActivity, compositeDisposable and hideKeyboard are inherited rather
 * than declared here.
 */
public class AccountOptionsFragment extends BaseFragment implements AccountOptionsMvpView {

    /**
     * Its checked state is the promotional email choice, compared against getIsSendEmailPromotion
     * parsed as a boolean.
     */
    private AppCompatToggleButton toggleButtonSendEmail;
    /**
     * tvSave doubles as the dirty flag: it is visible only while some field differs from the
     * stored data. etDOB is a text view that opens the birthday dialog when clicked and is written
     * by openDatePicker.
     */
    private AppCompatTextView tvSave, tvYes, tvNo, tvEditPassword, tvDelete, tvEmailAddress, etDOB;
    /**
     * Month, day and year hold the birth date as text; setUserData and the birthday dialog fill
     * them zero-padded, while clickSave parses them as integers, so padding does not matter there.
     */
    private AppCompatEditText etFirstName, etLastName, etMonth, etYear, etDay;
    private AppCompatButton btnSendMail;
    private AccountOptionsPresenter<AccountOptionsMvpView> presenter;
    /**
     * Snapshot of the stored user loaded by setUserData; every watcher reads it, so the watchers
     * are attached only after it is known to be non-null.
     */
    private UserData userDataResponse;
    /**
     * Kept in a field so that dismissEditPasswordDialog can close the dialog after the presenter
     * has handled a password change.
     */
    private EditPasswordDialog editPasswordDialog;
    /**
     * Last date returned by the birthday dialog; a null result leaves the fields untouched.
     */
    private LocalDate selectedDate = null;

    /**
     * First-name watcher: compares the typed first name case-insensitively, together with every
     * other field, against the stored user and shows or hides Save. The date parts come from the
     * stored yyyy-MM-dd date rearranged into the locale's display order, so a stored month of 05
     * typed as 5 counts as a change.
     */
    private final TextWatcher mFirstNameEditWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String theMonth = "";
            String theDay = "";
            String theYear = "";

            // With no stored birth date the three parts stay empty, so Save hides only when all
            // three date fields are empty too.
            if (!TextUtils.isEmpty(userDataResponse.getBirthdate())) {

                if (AppUtils.isEnglishLanguage(mContext)) {
                    // convertDOBformat rearranges the stored yyyy-MM-dd text into MM-dd-yyyy, and
                    // the second call converts it back. As a result, every run of this watcher
                    // overwrites birthDate with the stored date, replacing whatever an earlier
                    // step left there.
                    String dateFromApi = AppUtils.convertDOBformat(userDataResponse.getBirthdate(), "yyyy-MM-dd", "MM-dd-yyyy");
                    birthDate = AppUtils.convertDOBformat(dateFromApi, "MM-dd-yyyy", "yyyy-MM-dd");
                    try {
                        // For English, splitting on "-" gives month, day and year in that order.
                        // If there are fewer than three parts or the text is null, the exception
                        // is printed and the parts not yet read stay empty.
                        theMonth = dateFromApi.split("-")[0];
                        theDay = dateFromApi.split("-")[1];
                        theYear = dateFromApi.split("-")[2];

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Other languages use dd-MM-yyyy, so the first part is the day.
                    String dateFromApi = AppUtils.convertDOBformat(userDataResponse.getBirthdate(), "yyyy-MM-dd", "dd-MM-yyyy");
                    birthDate = AppUtils.convertDOBformat(dateFromApi, "dd-MM-yyyy", "yyyy-MM-dd");
                    try {
                        theDay = dateFromApi.split("-")[0];
                        theMonth = dateFromApi.split("-")[1];
                        theYear = dateFromApi.split("-")[2];

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            // Save hides only when all six checks hold. Names must match ignoring case, and the
            // toggle must equal the stored flag parsed as a boolean, where anything but "true" in
            // any case counts as false. Each date field must equal its stored part as exact text.
            if (etLastName.getText().toString().equalsIgnoreCase(userDataResponse.getLastName())
                    && s.toString().equalsIgnoreCase(userDataResponse.getFirstName())
                    && toggleButtonSendEmail.isChecked() == Boolean.parseBoolean(userDataResponse.getIsSendEmailPromotion())
                    && etYear.getText().toString().equals(theYear)
                    && etMonth.getText().toString().equals(theMonth)
                    && etDay.getText().toString().equals(theDay)) {
                tvSave.setVisibility(View.GONE);
            } else {
                tvSave.setVisibility(View.VISIBLE);
            }
        }

        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Day-field watcher; it uses the same comparison as the first-name watcher, with the typed day
     * taken from s.
     */
    private final TextWatcher mBirthDateEditWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String theMonth = "";
            String theDay = "";
            String theYear = "";

            // As in the name watchers, with no stored birth date the parts stay empty, so any
            // entered date shows Save.
            if (!TextUtils.isEmpty(userDataResponse.getBirthdate())) {
                if (AppUtils.isEnglishLanguage(mContext)) {
                    String dateFromApi = AppUtils.convertDOBformat(userDataResponse.getBirthdate(), "yyyy-MM-dd", "MM-dd-yyyy");
                    birthDate = AppUtils.convertDOBformat(dateFromApi, "MM-dd-yyyy", "yyyy-MM-dd");
                    try {
                        theMonth = dateFromApi.split("-")[0];
                        theDay = dateFromApi.split("-")[1];
                        theYear = dateFromApi.split("-")[2];

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String dateFromApi = AppUtils.convertDOBformat(userDataResponse.getBirthdate(), "yyyy-MM-dd", "dd-MM-yyyy");
                    birthDate = AppUtils.convertDOBformat(dateFromApi, "dd-MM-yyyy", "yyyy-MM-dd");
                    try {
                        theDay = dateFromApi.split("-")[0];
                        theMonth = dateFromApi.split("-")[1];
                        theYear = dateFromApi.split("-")[2];

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Date parts compare as exact strings, so leading zeros count: a stored day of 07
            // typed as 7 keeps Save visible.
            if (etYear.getText().toString().equals(theYear) && etMonth.getText().toString().equals(theMonth)
                    && s.toString().equals(theDay)
                    && etLastName.getText().toString().equalsIgnoreCase(userDataResponse.getLastName())
                    && etFirstName.getText().toString().equalsIgnoreCase(userDataResponse.getFirstName())
                    && toggleButtonSendEmail.isChecked() == Boolean.parseBoolean(userDataResponse.getIsSendEmailPromotion())) {
                tvSave.setVisibility(View.GONE);
            } else {
                tvSave.setVisibility(View.VISIBLE);
            }
        }

        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Month-field watcher; same rule, with the typed month taken from s.
     */
    private final TextWatcher mBirthMonthEditWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String theMonth = "";
            String theDay = "";
            String theYear = "";

            if (!TextUtils.isEmpty(userDataResponse.getBirthdate())) {
                if (AppUtils.isEnglishLanguage(mContext)) {
                    String dateFromApi = AppUtils.convertDOBformat(userDataResponse.getBirthdate(), "yyyy-MM-dd", "MM-dd-yyyy");
                    birthDate = AppUtils.convertDOBformat(dateFromApi, "MM-dd-yyyy", "yyyy-MM-dd");
                    try {
                        theMonth = dateFromApi.split("-")[0];
                        theDay = dateFromApi.split("-")[1];
                        theYear = dateFromApi.split("-")[2];

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String dateFromApi = AppUtils.convertDOBformat(userDataResponse.getBirthdate(), "yyyy-MM-dd", "dd-MM-yyyy");
                    birthDate = AppUtils.convertDOBformat(dateFromApi, "dd-MM-yyyy", "yyyy-MM-dd");
                    try {
                        theDay = dateFromApi.split("-")[0];
                        theMonth = dateFromApi.split("-")[1];
                        theYear = dateFromApi.split("-")[2];

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // The month from s must match the stored month text exactly, so 05 and 5 differ.
            if (etYear.getText().toString().equals(theYear)
                    && s.toString().equals(theMonth)
                    && etDay.getText().toString().equals(theDay)
                    && etLastName.getText().toString().equalsIgnoreCase(userDataResponse.getLastName())
                    && etFirstName.getText().toString().equalsIgnoreCase(userDataResponse.getFirstName())
                    && toggleButtonSendEmail.isChecked() == Boolean.parseBoolean(userDataResponse.getIsSendEmailPromotion())) {
                tvSave.setVisibility(View.GONE);
            } else {
                tvSave.setVisibility(View.VISIBLE);
            }
        }

        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Year-field watcher. setUserData writes the year last, so this watcher's run decides Save's
     * state once the stored date has been loaded.
     */
    private final TextWatcher mBirthYearEditWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String theMonth = "";
            String theDay = "";
            String theYear = "";

            if (!TextUtils.isEmpty(userDataResponse.getBirthdate())) {
                if (AppUtils.isEnglishLanguage(mContext)) {
                    String dateFromApi = AppUtils.convertDOBformat(userDataResponse.getBirthdate(), "yyyy-MM-dd", "MM-dd-yyyy");
                    birthDate = AppUtils.convertDOBformat(dateFromApi, "MM-dd-yyyy", "yyyy-MM-dd");
                    try {
                        theMonth = dateFromApi.split("-")[0];
                        theDay = dateFromApi.split("-")[1];
                        theYear = dateFromApi.split("-")[2];

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String dateFromApi = AppUtils.convertDOBformat(userDataResponse.getBirthdate(), "yyyy-MM-dd", "dd-MM-yyyy");
                    birthDate = AppUtils.convertDOBformat(dateFromApi, "dd-MM-yyyy", "yyyy-MM-dd");
                    try {
                        theDay = dateFromApi.split("-")[0];
                        theMonth = dateFromApi.split("-")[1];
                        theYear = dateFromApi.split("-")[2];

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // A year typed with fewer digits than the stored part, such as two instead of four,
            // never matches and keeps Save visible.
            if (s.toString().equals(theYear) && etMonth.getText().toString().equals(theMonth)
                    && etDay.getText().toString().equals(theDay)
                    && etLastName.getText().toString().equalsIgnoreCase(userDataResponse.getLastName())
                    && etFirstName.getText().toString().equalsIgnoreCase(userDataResponse.getFirstName())
                    && toggleButtonSendEmail.isChecked() == Boolean.parseBoolean(userDataResponse.getIsSendEmailPromotion())) {
                tvSave.setVisibility(View.GONE);
            } else {
                tvSave.setVisibility(View.VISIBLE);
            }
        }

        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Last-name watcher; same rule, with the typed last name compared case-insensitively.
     */
    private final TextWatcher mLastNameEditWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            String theMonth = "";
            String theDay = "";
            String theYear = "";

            if (!TextUtils.isEmpty(userDataResponse.getBirthdate())) {
                if (AppUtils.isEnglishLanguage(mContext)) {
                    String dateFromApi = AppUtils.convertDOBformat(userDataResponse.getBirthdate(), "yyyy-MM-dd", "MM-dd-yyyy");
                    birthDate = AppUtils.convertDOBformat(dateFromApi, "MM-dd-yyyy", "yyyy-MM-dd");
                    try {
                        theMonth = dateFromApi.split("-")[0];
                        theDay = dateFromApi.split("-")[1];
                        theYear = dateFromApi.split("-")[2];

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String dateFromApi = AppUtils.convertDOBformat(userDataResponse.getBirthdate(), "yyyy-MM-dd", "dd-MM-yyyy");
                    birthDate = AppUtils.convertDOBformat(dateFromApi, "dd-MM-yyyy", "yyyy-MM-dd");
                    try {
                        theDay = dateFromApi.split("-")[0];
                        theMonth = dateFromApi.split("-")[1];
                        theYear = dateFromApi.split("-")[2];

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            // The typed last name is checked alongside the unchanged other fields, so undoing an
            // edit hides Save again.
            if (etFirstName.getText().toString().equalsIgnoreCase(userDataResponse.getFirstName())
                    && s.toString().equalsIgnoreCase(userDataResponse.getLastName())
                    && toggleButtonSendEmail.isChecked() == Boolean.parseBoolean(userDataResponse.getIsSendEmailPromotion())
                    && etYear.getText().toString().equals(theYear)
                    && etMonth.getText().toString().equals(theMonth)
                    && etDay.getText().toString().equals(theDay)) {
                tvSave.setVisibility(View.GONE);
            } else {
                tvSave.setVisibility(View.VISIBLE);
            }
        }

        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * Birth date to send on Save, in yyyy-MM-dd form. The watchers, setUserData, openDatePicker,
     * the birthday dialog and clickSave all write it; only clickSave's update call reads it.
     */
    private String birthDate = "";

    public AccountOptionsFragment() {
        // Required empty public constructor
    }

    @Override
    public int setContentView() {
        return 0;
    }

    @Override
    public String getFragmentTitle() {
        return null;
    }

    /**
     * Wraps the context in one of two app themes chosen by AppUtils.isPLASelected and clones the
     * inflater onto that wrapper, so the layout's theme attributes resolve against the chosen
     * theme.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Context contextThemeWrapper;
        if (!AppUtils.isPLASelected(mContext)) {
            contextThemeWrapper = new ContextThemeWrapper(mContext, R.style.PdcThemeApp);
        } else {
            contextThemeWrapper = new ContextThemeWrapper(mContext, R.style.PlaThemeApp);
        }
        LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);
        return localInflater.inflate(R.layout.fragment_account_options, container, false);
    }

    /**
     * Fills the views from stored user data and wires up change tracking. The order matters: the
     * names are set before their watchers are added, and the toggle before its listener, so
     * loading them fires no comparison. The date fields are set after their watchers, year last,
     * so the final watcher run sees all three parts and hides Save when they match. With no stored
     * user, nothing is filled or attached.
     */
    private void setUserData() {
        userDataResponse = getUserDetail();
        if (userDataResponse != null) {
            tvEmailAddress.setText(userDataResponse.getEmail() != null ? userDataResponse.getEmail() : "");
            etFirstName.setText(userDataResponse.getFirstName() != null ? userDataResponse.getFirstName() : "");
            etLastName.setText(userDataResponse.getLastName() != null ? userDataResponse.getLastName() : "");
            etFirstName.addTextChangedListener(mFirstNameEditWatcher);
            etLastName.addTextChangedListener(mLastNameEditWatcher);
            etYear.addTextChangedListener(mBirthYearEditWatcher);
            etMonth.addTextChangedListener(mBirthMonthEditWatcher);
            etDay.addTextChangedListener(mBirthDateEditWatcher);
            // A null-like or non-boolean stored flag gives false; the toggle and the Yes/No labels
            // are then set to match.
            boolean checked = !AppUtils.isValueNull(userDataResponse.getIsSendEmailPromotion())
                    && (Boolean.parseBoolean(userDataResponse.getIsSendEmailPromotion()));
            toggleButtonSendEmail.setSelected(checked);
            toggleButtonSendEmail.setChecked(checked);
            setCheckBoxButtons(checked);
            // Onclick only restyles the Yes/No labels, whereas this listener reruns the full
            // comparison using the new isChecked value.
            toggleButtonSendEmail.setOnCheckedChangeListener((buttonView, isChecked) -> {

                String theMonth = "";
                String theDay = "";
                String theYear = "";

                if (!TextUtils.isEmpty(userDataResponse.getBirthdate())) {
                    if (AppUtils.isEnglishLanguage(mContext)) {
                        String dob = AppUtils.convertDOBformat(userDataResponse.getBirthdate(), "yyyy-MM-dd", "MM-dd-yyyy");
                        birthDate = AppUtils.convertDOBformat(dob, "MM-dd-yyyy", "yyyy-MM-dd");
                        try {
                            theMonth = dob.split("-")[0];
                            theDay = dob.split("-")[1];
                            theYear = dob.split("-")[2];

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        String dateFromApi = AppUtils.convertDOBformat(userDataResponse.getBirthdate(), "yyyy-MM-dd", "dd-MM-yyyy");
                        birthDate = AppUtils.convertDOBformat(dateFromApi, "dd-MM-yyyy", "yyyy-MM-dd");
                        try {
                            theDay = dateFromApi.split("-")[0];
                            theMonth = dateFromApi.split("-")[1];
                            theYear = dateFromApi.split("-")[2];

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Same six-way rule as the text watchers, with isChecked taking the place of the
                // toggle's current state.
                if (etFirstName.getText().toString().equalsIgnoreCase(userDataResponse.getFirstName())
                        && etLastName.getText().toString().equalsIgnoreCase(userDataResponse.getLastName())
                        && isChecked == Boolean.parseBoolean(userDataResponse.getIsSendEmailPromotion())
                        && etYear.getText().toString().equals(theYear)
                        && etMonth.getText().toString().equals(theMonth)
                        && etDay.getText().toString().equals(theDay)) {
                    tvSave.setVisibility(View.GONE);
                } else {
                    tvSave.setVisibility(View.VISIBLE);
                }
            });
            // Fills the date fields from the stored date in display order. birthDate gets the
            // round-tripped stored date, so Save would send it unchanged if the date were not
            // edited.
            if (!TextUtils.isEmpty(userDataResponse.getBirthdate())) {
                if (AppUtils.isEnglishLanguage(mContext)) {
                    String dob = AppUtils.convertDOBformat(userDataResponse.getBirthdate(), "yyyy-MM-dd", "MM-dd-yyyy");
                    birthDate = AppUtils.convertDOBformat(dob, "MM-dd-yyyy", "yyyy-MM-dd");
                    try {
                        // English order is month, day, year. Each setText fires the matching
                        // watcher while the later fields still hold older text.
                        etMonth.setText(dob.split("-")[0]);
                        etDay.setText(dob.split("-")[1]);
                        etYear.setText(dob.split("-")[2]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String dob = AppUtils.convertDOBformat(userDataResponse.getBirthdate(), "yyyy-MM-dd", "dd-MM-yyyy");
                    birthDate = AppUtils.convertDOBformat(dob, "dd-MM-yyyy", "yyyy-MM-dd");
                    try {
                        etDay.setText(dob.split("-")[0]);
                        etMonth.setText(dob.split("-")[1]);
                        etYear.setText(dob.split("-")[2]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Reads the JSON saved under USER_DATA and maps it to UserData with Gson; an empty stored
     * value yields null, which setUserData checks for.
     */
    private UserData getUserDetail() {
        SharedPreferenceManager sharedPreferenceManager = SharedPreferenceManager.getInstance();
        String userDetails = sharedPreferenceManager.getString(mContext, "USER_DATA", "");
        Gson gson = new Gson();
        return gson.fromJson(userDetails, UserData.class);
    }

    /**
     * The host must be LandingActivity: the casts here and in setViewAccordingToTheme throw
     * ClassCastException otherwise.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((LandingActivity) mContext).showBlackToolbar();
        // Reapplied on each resume, so the button and toggle backgrounds follow the theme
        // currently selected.
        setViewAccordingToTheme();
    }

    /**
     * Uses the same AppUtils.isPLASelected check as onCreateView, so the button backgrounds and
     * the host's bottom-bar image stay in step with the inflated theme.
     */
    private void setViewAccordingToTheme() {

        if (AppUtils.isPLASelected(mContext)) {
            ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_blue);
            tvEditPassword.setBackgroundResource(R.drawable.shape_blue_button_rounded);
            tvSave.setBackgroundResource(R.drawable.shape_blue_button_rounded);
            tvDelete.setBackgroundResource(R.drawable.shape_blue_button_rounded);
            toggleButtonSendEmail.setBackgroundResource(R.drawable.bg_blue_toggle_button);
        } else {
            ((LandingActivity) mContext).setBottamBarImage(R.drawable.img_bg_bottom_red);
            tvEditPassword.setBackgroundResource(R.drawable.shape_red_button_rounded);
            tvSave.setBackgroundResource(R.drawable.shape_red_button_rounded);
            tvDelete.setBackgroundResource(R.drawable.shape_red_button_rounded);
            toggleButtonSendEmail.setBackgroundResource(R.drawable.bg_red_toggle_button);
        }
    }

    /**
     * Views are looked up in the activity's hierarchy through mActivity rather than in the passed
     * view, so these ids must resolve there.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        toggleButtonSendEmail = mActivity.findViewById(R.id.toggleButtonSendEmail);
        tvYes = mActivity.findViewById(R.id.tvYes);
        tvNo = mActivity.findViewById(R.id.tvNo);
        etFirstName = mActivity.findViewById(R.id.etFirstName);
        etLastName = mActivity.findViewById(R.id.etLastName);
        tvEditPassword = mActivity.findViewById(R.id.tvEditPassword);
        tvSave = mActivity.findViewById(R.id.tvSave);
        tvDelete = mActivity.findViewById(R.id.tvDelete);
        tvEmailAddress = mActivity.findViewById(R.id.tvEmailAddress);
        etDOB = mActivity.findViewById(R.id.etDOB);
        etMonth = mActivity.findViewById(R.id.etMonth);
        etYear = mActivity.findViewById(R.id.etYear);
        etDay = mActivity.findViewById(R.id.etDay);

        // The send-mail button starts hidden, but setListeners still wires its click.
        btnSendMail = mActivity.findViewById(R.id.btnSendMail);
        btnSendMail.setVisibility(View.GONE);

        // The presenter is attached before callGetDataApi because the fetch reports back through
        // this view, and setData reloads the form.
        presenter = new AccountOptionsPresenter<>(ZALBELIACore.getInstance(), compositeDisposable);
        presenter.onAttach(this);
        // Loading stored data first fills the form at once, before any fetch result arrives
        // through setData.
        setUserData();
        presenter.callGetDataApi();

        AppUtils.trackCurrentScreen(mActivity, "Account");
    }

    /**
     * Toggle clicks arrive both here and in the checked-change listener from setUserData. onClick
     * restyles the Yes/No labels, and the other listener updates Save.
     */
    @Override
    public void setListeners() {
        toggleButtonSendEmail.setOnClickListener(this);
        tvEditPassword.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        etDOB.setOnClickListener(this);

        btnSendMail.setOnClickListener(this);
    }

    /**
     * Method to highlight Yes or No for accepting promotions.
     *
     * @param isPromotionsAccepted boolean.
     */
    private void setCheckBoxButtons(boolean isPromotionsAccepted) {

        // The chosen label is fully opaque and the other is dimmed to half opacity.
        if (isPromotionsAccepted) {
            tvNo.setAlpha(0.5f);
            tvYes.setAlpha(1.0f);
        } else {
            tvYes.setAlpha(0.5f);
            tvNo.setAlpha(1.0f);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; each id handled here gets its listener in setListeners.
        switch (v.getId()) {
            case R.id.toggleButtonSendEmail:
                setCheckBoxButtons(toggleButtonSendEmail.isChecked());
                break;
            case R.id.tvEditPassword:
                openEditTextPasswordDialog();
                break;
            case R.id.tvSave:
                clickSave();
                break;
            case R.id.tvDelete:
                // performSignOut is reached later through the navigateToSignInScreen callback.
                presenter.callDeleteUserApi();
                break;
            case R.id.etDOB:
                // The keyboard is hidden first; the dialog then opens on the fields' current text,
                // which may be empty or unpadded.
                hideKeyboard(requireActivity());
                showBirthdayAlertDialog(etDay.getText().toString(), etMonth.getText().toString(), etYear.getText().toString());
                break;
            // This click is only reachable once btnSendMail is made visible, since initView hides
            // it.
            case R.id.btnSendMail:
                sendMarketCloudSDkData();
                break;

        }
    }

    /**
     * Method to send Marketing Cloud data to email.
     */
    private void sendMarketCloudSDkData() {

        // Builds a plain-text mail body from the JSON stored under MARKET_CLOUD_SDK_DATA and hands
        // it to a mail app through a chooser. Nothing happens when the stored value is empty or
        // has no RegistrationManager. A missing nested object or string, such as
        // current_registration or deviceToken, throws JSONException, which is printed and ends the
        // send.
        SharedPreferenceManager sharedPreferenceManager = SharedPreferenceManager.getInstance();
        String marketCloudData = sharedPreferenceManager.getString(mContext, "MARKET_CLOUD_SDK_DATA", "");
        if (!TextUtils.isEmpty(marketCloudData)) {
            try {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("Device Id: ");

                JSONObject jsonObject = new JSONObject(marketCloudData);
                if (jsonObject.has("RegistrationManager")) {
                    JSONObject registrationManager = jsonObject.getJSONObject("RegistrationManager");
                    JSONObject currentRegistration = registrationManager.getJSONObject("current_registration");

                    stringBuilder.append(currentRegistration.getString("deviceID"));
                    stringBuilder.append("\nContact Key: ");
                    stringBuilder.append(currentRegistration.getString("subscriberKey"));
                    stringBuilder.append("\n");

                    // The device token line is added only when PushMessageManager is present; the
                    // whole stored JSON always follows the dashed separator.
                    if (jsonObject.has("PushMessageManager")) {
                        JSONObject pushMessageManager = jsonObject.getJSONObject("PushMessageManager");
                        JSONObject debugInfo = pushMessageManager.getJSONObject("debugInfo");
                        stringBuilder.append("Device Token: ");
                        stringBuilder.append(debugInfo.getString("deviceToken"));
                        stringBuilder.append("\n\n");
                    }
                    stringBuilder.append("------------------------------------------------------\n\n");
                    stringBuilder.append(marketCloudData);

                    // ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps; the
                    // recipients, subject and body travel as extras.
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                    sendIntent.setData(Uri.parse("mailto:"));
                    sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"logs.recipient@mail.example"});
                    sendIntent.putExtra(Intent.EXTRA_CC, new String[]{"dev.team@mail.example"});
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Marketing Cloud SDK Logs - Android");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, stringBuilder.toString());
                    startActivity(Intent.createChooser(sendIntent, "Choose an Email client"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The dialog's callback passes the three entries to the presenter's check and calls the
     * password API only when the check returns true. This class closes the dialog only in
     * dismissEditPasswordDialog.
     */
    private void openEditTextPasswordDialog() {

        editPasswordDialog = new EditPasswordDialog(mContext, (oldPassword, newPassword, confirmPassword) -> {
            boolean isCallApi = presenter.onVerifyEditPassword(oldPassword, newPassword, confirmPassword);
            if (isCallApi) {
                presenter.callEditPasswordApi(oldPassword, newPassword);
            }
        });
        // requestWindowFeature has to run before the dialog's content is set, so it comes before
        // show, and the window is centred first as well.
        editPasswordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window dialogWindow = editPasswordDialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        }
        editPasswordDialog.show();
        AppUtils.trackCurrentScreen(mActivity, "Reset New Password");
    }

    @Override
    public void validationErrorMsg(String errorMsg) {
        // Alert with no title and no action on OK.
        AlertUtils.showAlertBox(mContext, "", errorMsg, getString(R.string.ok_btn), null);
    }

    @Override
    public void displayMessage(String msg) {
        AlertUtils.showAlertBox(mContext, "", msg, getString(R.string.ok_btn), () -> {

        });
    }

    @Override
    public void dismissEditPasswordDialog() {
        // Does nothing when no dialog was opened or it is already closed.
        if (editPasswordDialog != null && editPasswordDialog.isShowing()) {
            editPasswordDialog.dismiss();
        }
    }

    @Override
    public void onError(String errorMsg) {
        // Skips the alert once the fragment is detached, because getString throws
        // IllegalStateException when the fragment is not attached.
        if (!isAdded()) {
            return;
        }
        AlertUtils.showAlertBox(mContext, "", errorMsg, getString(R.string.ok_btn), () -> {

        });
    }

    @Override
    public void setData(UserDataResponse userDataResponse) {
        // Ignores the passed response and reloads from preferences, then hides Save, since the
        // form now matches the stored data.
        setUserData();
        tvSave.setVisibility(View.GONE);
    }

    @Override
    public void navigateToSignInScreen() {
        performSignOut();
    }

    /**
     * Method to open calendar dialog.
     */
    private void openDatePicker() {

        // Opens the platform date picker on today's date in the matching theme. A choice less than
        // thirteen years back is rejected with an alert. Otherwise etDOB shows the date in locale
        // order and birthDate gets its yyyy-MM-dd form. Save is shown in both cases.
        final Calendar myCalendar = Calendar.getInstance();
        int mYear = myCalendar.get(Calendar.YEAR);
        int mDay = myCalendar.get(Calendar.DAY_OF_MONTH);
        int mMonth = myCalendar.get(Calendar.MONTH);

        int theme;
        if (AppUtils.isPLASelected(mContext)) {
            theme = R.style.ThemeDatePickerPLA;
        } else {
            theme = R.style.ThemeDatePickerPDC;
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, theme, (view1, year, monthOfYear, dayOfMonth) -> {
            // monthOfYear is zero-based like Calendar's month, so it goes in unchanged here but is
            // shown plus one.
            GregorianCalendar gregorianCalendar = new GregorianCalendar(year, monthOfYear, dayOfMonth);
            Calendar thirteenYrsAgo = new GregorianCalendar();
            // thirteenYrsAgo is the current moment minus thirteen years, while the chosen date
            // sits at midnight. A birthday exactly thirteen years back today is earlier than that
            // moment and passes; one day later fails.
            thirteenYrsAgo.add(Calendar.YEAR, -13);
            if (thirteenYrsAgo.before(gregorianCalendar)) {
                AlertUtils.showAlertBox(mContext, getString(R.string.app_name), getString(R.string.update_age_validation), getString(R.string.ok_btn), null);
            } else {
                if (AppUtils.isEnglishLanguage(mContext)) {
                    // The text is not zero-padded: month index 4 and day 7 give 5-7- followed by
                    // the year, which is then converted with the MM-dd-yyyy pattern.
                    etDOB.setText(new StringBuilder().append((monthOfYear + 1)).append("-").append(dayOfMonth).append("-").append(year));
                    if (!TextUtils.isEmpty(etDOB.toString().trim())) {
                        birthDate = AppUtils.convertDOBformat(Objects.requireNonNull(etDOB.getText()).toString(), "MM-dd-yyyy", "yyyy-MM-dd");
                    }
                } else {
                    etDOB.setText(new StringBuilder().append(dayOfMonth).append("-").append((monthOfYear + 1)).append("-").append(year));
                    if (!TextUtils.isEmpty(etDOB.toString().trim())) {
                        birthDate = AppUtils.convertDOBformat(Objects.requireNonNull(etDOB.getText()).toString(), "dd-MM-yyyy", "yyyy-MM-dd");
                    }
                }
            }
            tvSave.setVisibility(View.VISIBLE);
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    private void performSignOut() {
        // Logged-in users are signed out through AppUtils and a deleteuser click is tracked;
        // otherwise the sign-in screen opens.
        if (AppUtils.isUserLogIn(mContext)) {
            AppUtils.signOut(requireActivity());
            AppUtils.trackClickedItems("deleteuser", requireActivity());
        } else {
            Intent intent = new Intent(mContext, SignInActivity.class);
            startActivity(intent);
        }
    }

    /**
     * The chosen date fills the three fields padded to two digits, for example 5 becomes "05".
     * Save then follows the same matching rule as the watchers; with no stored birth date, any
     * chosen date shows it.
     */
    public void showBirthdayAlertDialog(String selectedDay, String selectedMonth, String selectedYear) {
        // The data in the callback is cast to LocalDate, so the dialog must deliver a LocalDate or
        // null.
        BirthdayAlertDialog birthdayAlertDialog = new BirthdayAlertDialog(mContext, selectedDay, selectedMonth, selectedYear,
                (view, data, position) -> {
                    selectedDate = (LocalDate) data;
                    if (selectedDate != null) {
                        // Setting the three fields fires their watchers one at a time; the
                        // comparison below then settles Save against the final values.
                        etDay.setText(String.format("%02d", selectedDate.getDayOfMonth()));
                        etMonth.setText(String.format("%02d", selectedDate.getMonth().getValue()));
                        etYear.setText(String.valueOf(selectedDate.getYear()));

                        String theMonth = "";
                        String theDay = "";
                        String theYear = "";

                        // Same stored-date parsing as the watchers, which also resets birthDate to
                        // the stored date; clickSave rebuilds birthDate from the fields before
                        // sending.
                        if (!TextUtils.isEmpty(userDataResponse.getBirthdate())) {
                            if (AppUtils.isEnglishLanguage(mContext)) {
                                String dateFromApi = AppUtils.convertDOBformat(userDataResponse.getBirthdate(), "yyyy-MM-dd", "MM-dd-yyyy");
                                birthDate = AppUtils.convertDOBformat(dateFromApi, "MM-dd-yyyy", "yyyy-MM-dd");
                                try {
                                    theMonth = dateFromApi.split("-")[0];
                                    theDay = dateFromApi.split("-")[1];
                                    theYear = dateFromApi.split("-")[2];

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                String dateFromApi = AppUtils.convertDOBformat(userDataResponse.getBirthdate(), "yyyy-MM-dd", "dd-MM-yyyy");
                                birthDate = AppUtils.convertDOBformat(dateFromApi, "dd-MM-yyyy", "yyyy-MM-dd");
                                try {
                                    theDay = dateFromApi.split("-")[0];
                                    theMonth = dateFromApi.split("-")[1];
                                    theYear = dateFromApi.split("-")[2];

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        if (etYear.getText().toString().equals(theYear) && etMonth.getText().toString().equals(theMonth)
                                && etDay.getText().toString().equals(theDay)
                                && etLastName.getText().toString().equalsIgnoreCase(userDataResponse.getLastName())
                                && etFirstName.getText().toString().equalsIgnoreCase(userDataResponse.getFirstName())
                                && toggleButtonSendEmail.isChecked() == Boolean.parseBoolean(userDataResponse.getIsSendEmailPromotion())) {
                            tvSave.setVisibility(View.GONE);
                        } else {
                            tvSave.setVisibility(View.VISIBLE);
                        }
                    }
                });
        birthdayAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window dialogWindow = birthdayAlertDialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        }

        birthdayAlertDialog.show();
    }

    public void clickSave() {

        // Checks the names through the presenter, then the entered date, then the minimum age, and
        // sends the update only after all three pass; each failure shows an alert and stops.
        // birthDate is rebuilt from the fields, replacing any value left by the watchers or
        // dialogs.
        int mYear = 0;
        int mMonth = 0;
        int mDay = 0;
        // If AppUtils.isValueNull flags any field, all three stay 0 and the date text becomes
        // 0-0-0, which the strict check rejects because month 0 is invalid. Integer.parseInt
        // accepts only an optional sign and digits, so other text throws NumberFormatException.
        if (!AppUtils.isValueNull(etYear.getText().toString()) &&
                !AppUtils.isValueNull(etMonth.getText().toString()) &&
                !AppUtils.isValueNull(etDay.getText().toString())) {
            mYear = Integer.parseInt(etYear.getText().toString());
            mMonth = Integer.parseInt(etMonth.getText().toString());
            mDay = Integer.parseInt(etDay.getText().toString());
        }

        if (presenter.checkValidationForFirstLastName(etFirstName.getText().toString().trim(), etLastName.getText().toString().trim())) {

            boolean isValidDate;

            // Parsing drops leading zeros, so fields 05 and 07 give 5-7 followed by the year,
            // which fits the single-letter pattern. Day 31 in month 4 fails the strict check.
            if (AppUtils.isEnglishLanguage(mContext)) {
                String dateIn = mMonth + "-" + mDay + "-" + mYear;
                isValidDate = isValidDate(true, dateIn);
                if (isValidDate) {
                    birthDate = AppUtils.convertDOBformat(Objects.requireNonNull(dateIn), "MM-dd-yyyy", "yyyy-MM-dd");
                }
            } else {
                String dateIn = mDay + "-" + mMonth + "-" + mYear;
                isValidDate = isValidDate(false, dateIn);
                if (isValidDate) {
                    birthDate = AppUtils.convertDOBformat(Objects.requireNonNull(dateIn), "dd-MM-yyyy", "yyyy-MM-dd");
                }
            }

            if (!isValidDate) {
                AlertUtils.showAlertBox(mContext, getString(R.string.app_name), getString(R.string.add_proper_date_edit), getString(R.string.ok_btn), null);
            } else {
                // Reparsed from the same fields that just passed the date check, so the values
                // match those already validated.
                mYear = Integer.parseInt(etYear.getText().toString());
                mMonth = Integer.parseInt(etMonth.getText().toString());
                mDay = Integer.parseInt(etDay.getText().toString());

                // Calendar months are zero-based, the entered month is one-based
                GregorianCalendar gregorianCalendar = new GregorianCalendar(mYear, mMonth - 1, mDay);
                Calendar thirteenYrsAgo = new GregorianCalendar();
                thirteenYrsAgo.add(Calendar.YEAR, -13);
                // Same thirteen-year rule as openDatePicker: a date after the current moment minus
                // thirteen years shows the age alert.
                if (thirteenYrsAgo.before(gregorianCalendar)) {
                    AlertUtils.showAlertBox(mContext, getString(R.string.app_name), getString(R.string.update_age_validation), getString(R.string.ok_btn), null);
                } else {
                    if (AppUtils.isEnglishLanguage(mContext)) {
                        String newDob = mMonth + "-" + mDay + "-" + mYear;
                        if (!TextUtils.isEmpty(newDob)) {
                            birthDate = AppUtils.convertDOBformat(Objects.requireNonNull(newDob), "MM-dd-yyyy", "yyyy-MM-dd");
                        }
                    } else {
                        String newDob = mDay + "-" + mMonth + "-" + mYear;
                        if (!TextUtils.isEmpty(newDob)) {
                            birthDate = AppUtils.convertDOBformat(Objects.requireNonNull(newDob), "dd-MM-yyyy", "yyyy-MM-dd");
                        }
                    }
                    // The names are sent untrimmed even though they were validated trimmed.
                    // Favorites come unchanged from userDataResponse, so this call needs
                    // setUserData to have found stored data.
                    presenter.updateUserDetails(etFirstName.getText().toString(), etLastName.getText().toString(), toggleButtonSendEmail.isChecked(), userDataResponse.getFavorites(), birthDate);
                }
            }
        }

    }

    /**
     * Strictly parses sdt with a one- or two-digit month and day and at least four year digits;
     * English expects month first, other languages day first. STRICT with uuuu rejects impossible
     * dates instead of adjusting them: day 29 of month 2 in a non-leap year, day 31 of month 4, or
     * a year typed as 99 all return false. The text is echoed to standard output before parsing.
     */
    static boolean isValidDate(Boolean isEnglishLocale, String sdt) {
        DateTimeFormatter fmt;
        if (isEnglishLocale) {
            fmt = DateTimeFormatter.ofPattern("M-d-uuuu", Locale.ENGLISH).withResolverStyle(ResolverStyle.STRICT);
        } else {
            fmt = DateTimeFormatter.ofPattern("d-M-uuuu", Locale.ENGLISH).withResolverStyle(ResolverStyle.STRICT);
        }
        System.out.println(sdt);
        try {
            LocalDate.parse(sdt, fmt);
            return true;
        } catch (DateTimeException t) {
            return false;
        }
    }
}
