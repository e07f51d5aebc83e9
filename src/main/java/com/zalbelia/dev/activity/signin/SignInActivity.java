/*
 * Sign-in screen offering account creation, email login, guest access, browser-based social login
 * and an English/Spanish switch. initViews first forwards certain deep-link intents to
 * SplashActivity and keeps the isFromReservation extra for LoginActivity or LandingActivity. It
 * then attaches the presenter and has it style the language toggle. Social buttons open an OAuth
 * authorize URL in the browser, and the redirect returns through onNewIntent, where the code is
 * extracted and handed to the presenter. The presenter's outcome arrives through
 * navigateToLandingActivity or onError.
 */
package com.zalbelia.dev.activity.signin;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.activity.login.LoginActivity;
import com.zalbelia.dev.activity.register.RegisterActivity;
import com.zalbelia.dev.activity.splash.SplashActivity;
import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.utils.LogUtils;
import com.zalbelia.dev.base.BaseActivity;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.utils.AlertUtils;
import com.zalbelia.dev.utils.AppUtils;
import com.zalbelia.dev.utils.LocaleHelper;

public class SignInActivity extends BaseActivity implements SignInMvpView {


    private AppCompatTextView tvEnglish;
    private AppCompatTextView tvSpanish;
    private SignInPresenter<SignInMvpView> presenter;
    private AppCompatImageView ivLanguageBg;
    /**
     * Empty unless the launching intent carried isFromReservation; it is forwarded under the same
     * extra name to LoginActivity and LandingActivity.
     */
    public String reservation = "";
    private AppCompatTextView tvDescSignIn;

    @Override
    public void initViews() {
        // Set true here and back to false in onDestroy, so the preference reflects whether this
        // screen is alive.
        SharedPreferenceManager.getInstance().setBoolean(SignInActivity.this, "signInScreen", true);


        Intent intent = getIntent();
        if(intent != null && intent.getExtras() != null){
            if(intent.hasExtra("branch_data")){
                String  branch_data_link = getIntent().getStringExtra("branch_data");

                if (!TextUtils.isEmpty(branch_data_link)) {

                    // A branch_data value containing $deeplink_path marks a deep-link launch: the
                    // intent's data URI is re-sent to SplashActivity and this screen finishes.
                    if (branch_data_link.contains("$deeplink_path")) {

                        Uri data = getIntent().getData();
                        Intent splashIntent = new Intent(mContext, SplashActivity.class);
                        splashIntent.setData(data);
                        startActivity(splashIntent);
                        finish();
                    }
                }
            }
            if(intent.hasExtra("isFromReservation")){
                reservation =  getIntent().getStringExtra("isFromReservation");
            }
        }

        ivLanguageBg = findViewById(R.id.ivLanguageBg);
        tvEnglish = findViewById(R.id.tvEnglish);
        tvSpanish = findViewById(R.id.tvSpanish);
        tvDescSignIn=findViewById(R.id.tvDescSignIn);
        presenter = new SignInPresenter<>(ZALBELIACore.getInstance(), compositeDisposable);
        presenter.onAttach(this);
        presenter.setUiFromLanguageCode();

        // AppUtils.isPlazaPlusLogin is a static flag; the extra sign-in description shows only
        // while it is true, and both the guest button and navigateToLandingActivity reset it to
        // false.
        if(AppUtils.isPlazaPlusLogin){
            tvDescSignIn.setVisibility(View.VISIBLE);
        }else {
            tvDescSignIn.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferenceManager.getInstance().setBoolean(SignInActivity.this, "signInScreen", false);
    }

    @Override
    public void setListeners() {
        findViewById(R.id.clCreateAccountBtn).setOnClickListener(this);
        findViewById(R.id.clEmailBtn).setOnClickListener(this);
        findViewById(R.id.clGuestUserBtn).setOnClickListener(this);
        findViewById(R.id.clFaceBookBtn).setOnClickListener(this);
        findViewById(R.id.clGoogleBtn).setOnClickListener(this);


        // tvEnglish and tvSpanish are the fields assigned in initViews, not fresh lookups.
        tvEnglish.setOnClickListener(this);
        tvSpanish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clCreateAccountBtn:
                startActivity(new Intent(mContext, RegisterActivity.class));

                break;

            case R.id.clEmailBtn:
                AppUtils.trackClickedItems("signin_with_email", mContext);
                startActivity(new Intent(mContext, LoginActivity.class).putExtra("isFromReservation", reservation));
                break;

            case R.id.clFaceBookBtn:
                AppUtils.trackClickedItems("signin_with_facebook", mContext);
                loadURLInBrowser("Facebook");
                break;

            case R.id.clGoogleBtn:
                AppUtils.trackClickedItems("signin_with_google", mContext);
                loadURLInBrowser("Google");
                break;

            // Guest access clears the login flag, and finishAffinity closes this activity and
            // those below it in the task before LandingActivity starts, so Back does not return to
            // sign-in.
            case R.id.clGuestUserBtn:
                AppUtils.isPlazaPlusLogin=false;
                AppUtils.trackClickedItems("continue_as_guest", mContext);
                SharedPreferenceManager.getInstance().setBoolean(mContext, "is_user_login", false);
                finishAffinity();
                startActivity(new Intent(mContext, LandingActivity.class));
                break;

            case R.id.tvEnglish:
                // The stored code defaults to empty, so with no saved language the first tap on
                // either label always switches, while tapping the already active language does
                // nothing. recreate rebuilds the activity in the new locale, and
                // overridePendingTransition(0, 0) suppresses the animation.
                if (!SharedPreferenceManager.getInstance().getString(mContext, "user_language_code", "").equals("EN")) {
                    presenter.changeLanguage("EN");
                    LocaleHelper.setLocale(mContext, "en");
                    recreate();
                    overridePendingTransition(0, 0);

                }
                break;

            case R.id.tvSpanish:
                if (!SharedPreferenceManager.getInstance().getString(mContext, "user_language_code", "").equals("ES")) {
                    presenter.changeLanguage("ES");
                    LocaleHelper.setLocale(mContext, "es");
                    recreate();
                    overridePendingTransition(0, 0);
                }
                break;
        }
    }

    private void loadURLInBrowser(String mLoginWith) {
        // The authorize URL's host comes from the zalbelia.host system property, falling back to a
        // built-in default, with /oauth2/ appended.
        String authCheckUrl = System.getProperty("zalbelia.host", "https://sso-auth.example") + "/oauth2/";
        String clientId = "YOUR_CLIENT_ID";

        // Parameters are concatenated without URL encoding, so the provider name, for example
        // Facebook, becomes identity_provider=Facebook, and the redirect URI is inserted as is,
        // including its own ? and =.
        final String URL = authCheckUrl
                .concat("authorize?")
                .concat("response_type=code")
                .concat("&client_id=").concat(clientId)
                .concat("&redirect_uri=").concat("com.zalbelia.production://deeplink?feature=default")
                .concat("&identity_provider=").concat(mLoginWith);


        Log.d("TAG", "===url=>" + URL);
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
        // If no app can view the URL, nothing is started and the user sees no message.
        if (i.resolveActivity(getPackageManager()) != null) {
            try {
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String url = intent.getDataString();
        // OAuth redirect: the authorization code may arrive in the fragment instead of the query
        if (!AppUtils.isValueNull(url) && url.contains("code")) {
            // replace changes every '#', so a redirect ending in #code=abc becomes ?code=abc and
            // getQueryParameter can read it.
            if (url.contains("#")) {
                url = url.replace("#","?");
            }
            Uri uri = Uri.parse(url);
            String code = uri.getQueryParameter("code");
            // Cuts the code at its first '?': a redirect ending ?code=abc#state becomes
            // ?code=abc?state, the parameter parses as abc?state, and this trims it to abc.
            if (!AppUtils.isValueNull(code) && code.contains("?")) {
              code =  code.substring(0, code.indexOf("?"));
            }
            Log.d("TAG", "CODE+++> received");
            // The code is saved under the code preference before the presenter exchanges it for
            // tokens.
            SharedPreferenceManager.getInstance().setString(this, "code", code);
            presenter.getAuthTokens(code);
            LogUtils.getInstance().printLog(3, "@@@ code :: ", "received");
        }

        else if (!TextUtils.isEmpty(url)) {
            if (url.contains("?link_click_id=")) {
                Uri data = intent.getData();
                Intent splashIntent = new Intent(mContext, SplashActivity.class);
                splashIntent.setData(data);
                startActivity(splashIntent);
                finish();
            }
        }
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void setEnglishLanguage() {
        // Black marks the active label and white the inactive one, over a background image for the
        // selected side; setSpanishLanguage mirrors this.
        ivLanguageBg.setImageResource(R.drawable.img_english_selected_bg);
        tvEnglish.setTextColor(getResources().getColor(android.R.color.black));
        tvSpanish.setTextColor(getResources().getColor(android.R.color.white));
    }

    @Override
    public void setSpanishLanguage() {
        ivLanguageBg.setImageResource(R.drawable.img_spanish_selected_bg);
        tvEnglish.setTextColor(getResources().getColor(android.R.color.white));
        tvSpanish.setTextColor(getResources().getColor(android.R.color.black));
    }

    @Override
    public void restartActivity() {
        // Restarts with the original intent, so extras such as isFromReservation are kept, and the
        // zero transition hides the swap.
        finish();
        startActivity(getIntent());
        overridePendingTransition(0, 0);
    }

    @Override
    public void navigateToLandingActivity() {
        // Marks the user logged in, which SelectMallActivity reads to skip sign-in next time, then
        // forwards the reservation extra.
        SharedPreferenceManager.getInstance().setBoolean(mContext, "is_user_login", true);
        AppUtils.trackClickedItems("landing_screen", this);
        AppUtils.isPlazaPlusLogin=false;
        startActivity(new Intent(mContext, LandingActivity.class).putExtra("isFromReservation", reservation));
        finish();
    }

    @Override
    public void onError(String errorMsg) {
        // Shows the message in a single-button alert whose callback does nothing, so the user
        // stays on this screen.
        AlertUtils.showAlertBox(mContext, "", errorMsg, getString(R.string.ok_btn), () -> {
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sign_in;
    }
}
