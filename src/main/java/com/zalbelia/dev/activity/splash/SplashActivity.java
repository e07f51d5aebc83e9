/*
 * Runs the app's start screen: it loops a bundled video, records which push notification opened
 * the app, and decides where to send the user next. With no link data in the launching intent it
 * starts the presenter's token request, and the presenter answers later through the view callbacks
 * below, which either open the landing, mall-picker or sign-in screen or show a retry dialog for
 * the request that failed. With link data and shop data already present it passes the link to
 * Branch and forwards the user at once. Branch results reach handleBranchIoData, which copies the
 * link path and one content id into intent extras that openLandingActivityWithData and
 * navigateToSelectMallActivity read back later.
 */
package com.zalbelia.dev.activity.splash;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.facebook.applinks.AppLinkData;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.activity.selectmall.SelectMallActivity;
import com.zalbelia.dev.activity.signin.SignInActivity;
import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.manager.ApiManager;
import com.zalbelia.dev.base.BaseActivity;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.dialog.DialogConfirmation;
import com.zalbelia.dev.utils.AlertUtils;
import com.zalbelia.dev.utils.AppUtils;
import com.salesforce.marketingcloud.MarketingCloudSdk;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class SplashActivity extends BaseActivity implements SplashMvpView {

    /**
     * Playback offset in milliseconds, saved in onPause and restored in onResume so the video
     * continues where it stopped instead of restarting from zero.
     */
    private int stopPosition = 0;
    private VideoView videoHolder;

    /**
     * Created and attached in initViews; the routing in onCreate, every retry dialog and all
     * navigation callbacks go through it, so it has to be set before onCreate's routing runs.
     */
    private SplashPresenter<SplashMvpView> presenter;

    /**
     * Static, so it is shared by every instance of this activity; onNewIntent sets it and
     * handleBranchIoData clears it once it has started LandingActivity for the new intent's link.
     */
    private static boolean isNewIntent;
    /**
     * Set only by the Branch callback inside onCreate's link path; while true, handleBranchIoData
     * builds and starts a fresh LandingActivity intent instead of writing the extras onto this
     * activity's own intent, then resets the flag.
     */
    private boolean isExternalDeeplink = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.e("onCreate");
        // Push payloads arrive as extras: _sid equal to SFMC marks a Marketing Cloud message,
        // otherwise a _messageId or a Firebase google.message_id is tracked. Each id is removed
        // from the intent after it is tracked, so the same intent cannot report the open a second
        // time if it is read again.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String sid = bundle.getString("_sid");
            String salesforceMessageId = bundle.getString("_messageId");
            String firebaseMessageId = bundle.getString("google.message_id");
            // The boolean passed to trackNotificationOpenEvent is true only on this SFMC path.
            // Example: extras {_sid: SFMC, _messageId: m1} track m1 with true, while
            // {google.message_id: g1} alone tracks g1 with false.
            if (sid != null && sid.equals("SFMC")) {
                if (salesforceMessageId != null && !salesforceMessageId.isEmpty()) {
                    getIntent().removeExtra("_sid");
                    getIntent().removeExtra("_messageId");
                    AppUtils.trackNotificationOpenEvent(SplashActivity.this, salesforceMessageId, true);
                }
            } else {
                // When both ids are present, _messageId wins and google.message_id is left on the
                // intent untouched.
                if (salesforceMessageId != null && !salesforceMessageId.isEmpty()) {
                    getIntent().removeExtra("_messageId");
                    AppUtils.trackNotificationOpenEvent(SplashActivity.this, salesforceMessageId, false);
                } else if (firebaseMessageId != null && !firebaseMessageId.isEmpty()) {
                    getIntent().removeExtra("google.message_id");
                    AppUtils.trackNotificationOpenEvent(SplashActivity.this, firebaseMessageId, false);
                }
            }
        }

        Uri intentData = this.getIntent().getData();

        Timber.e("==Deeplink " + "Splash onCreate out");

        //If there is no deeplink data or no shop data available yet
        if (intentData == null || presenter == null || !presenter.isShopDataAvailable()) {
            //callback to get logged out
            ApiManager.getInstance().setRefreshTokenCallback((logOut) -> {
                if (logOut) {
                    AppUtils.signOut(SplashActivity.this);
                }
            });

            // The video starts before the token request so the screen is animated while the
            // presenter works.
            loadVideo();
            presenter.callTokenAPI();
        } else {
            Timber.e("==Deeplink " + "Splash onCreate in");
            // Branch init
            Branch.sessionBuilder(this).withCallback(new Branch.BranchReferralInitListener() {
                @Override
                public void onInitFinished(JSONObject referringParams, BranchError error) {
                    if (error == null) {
                        // Only results that carry $deeplink_path are acted on; anything else is
                        // just logged.
                        if (referringParams.has("$deeplink_path")) {
                            try {
                                Timber.e("==Deeplink " + "Splash 2" + referringParams.toString());
                                isExternalDeeplink = true;
                                handleBranchIoData(referringParams);
                                Timber.e("PN_DEEPLINKING_PATH " + " %s", referringParams.getString("$deeplink_path"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        Timber.e("Data" + referringParams.toString());
                    } else {
                        Timber.e("error" + error.getMessage());
                    }
                }
            }).withData(this.getIntent().getData()).reInit();

            if (getIntent().getStringExtra("$deeplink_path") != null) {
                Timber.e("navigateToLandingWithData %s", getIntent().getStringExtra("$deeplink_path"));
            }

            // Check sign in activity is already shown or not
            if (SharedPreferenceManager.getInstance().getBoolean(this, "signInScreen", false)) {
                Intent intent = new Intent(this, SignInActivity.class);
                startActivity(intent);
            } else {
                navigateToLandingWithData(intentData);
            }
        }

        // Deferred Facebook app link lookup: when it returns a target URI, that URI replaces this
        // intent's data, which navigateToSelectMallActivity reads later to choose a route. It does
        // not re-run the routing above.
        AppLinkData.fetchDeferredAppLinkData(this,
                getString(R.string.facebook_app_id),
                appLinkData -> {
                    // Each part is checked before the intent data is overwritten, so an empty
                    // lookup leaves the existing data as it was.
                    if (appLinkData != null && appLinkData.getTargetUri() != null && getIntent() != null) {
                        getIntent().setData(appLinkData.getTargetUri());
                    }
                });

        // Stores the Firebase push token under fcm_token and hands the same token to Marketing
        // Cloud once that SDK is ready; an unsuccessful task returns early and changes neither.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    return;
                }
                // Store the FCM registration token
                SharedPreferenceManager.getInstance().setString(getApplicationContext(), "fcm_token", task.getResult());

                // Any exception from requesting the SDK is only printed, and the token already
                // written to preferences stays in place.
                try {
                    MarketingCloudSdk.requestSdk(new MarketingCloudSdk.WhenReadyListener() {
                        @Override
                        public void ready(MarketingCloudSdk sdk) {
                            sdk.getPushMessageManager().enablePush();
                            sdk.getPushMessageManager().setPushToken(task.getResult());
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initViews() {
        videoHolder = findViewById(R.id.vidView);

        presenter = new SplashPresenter<>(ZALBELIACore.getInstance(), compositeDisposable);
        presenter.onAttach(this);

        trackFireBaseEvent();
        AppUtils.trackCurrentScreen(SplashActivity.this, "Splash");
    }

    @Override
    public void setListeners() {

    }

    /**
     * Logs open_app on every launch but first_time_open only once: the first_time flag defaults to
     * true and is written false right after the first log.
     */
    private void trackFireBaseEvent() {
        AppUtils.trackClickedItems("open_app", this);
        if (SharedPreferenceManager.getInstance().getBoolean(this, "first_time", true)) {
            AppUtils.trackClickedItems("first_time_open", this);
            SharedPreferenceManager.getInstance().setBoolean(this, "first_time", false);
        }
    }

    /**
     * Forces ES as the stored language code. The mall-picker path calls it unconditionally, while
     * the link path calls it only when no language code is stored yet.
     */
    private void changeLanguageToSpanish() {
        //Change language to ES by default
        SharedPreferenceManager.getInstance().setString(mContext, "user_language_code", "ES");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Seeks back to the offset saved by onPause; on the first resume stopPosition is still 0,
        // so playback starts from the beginning.
        videoHolder.seekTo(stopPosition);
        videoHolder.start();

    }

    /**
     * Builds the video URI from the configured path prefix, the package name and the raw resource
     * id, and restarts playback on completion so the video loops.
     */
    private void loadVideo() {
        Uri uri = Uri.parse(getString(R.string.android_resourse_path) +
                getPackageName() + File.separator + R.raw.login_background);
        videoHolder.setVideoURI(uri);
        videoHolder.setOnCompletionListener(mp -> videoHolder.start());
        // Places the video surface above the rest of the window's content.
        videoHolder.setZOrderOnTop(true);
        videoHolder.start();
    }

    @Override
    public void onBackPressed() {
        //No implementation required to override this
    }

    @Override
    public void openLandingActivity() {
        openLandingActivityWithData();
        finishAffinity();
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void navigateToSelectMallActivity() {
        Uri intentData = this.getIntent().getData();
        boolean hasText = intentData != null;
        if (hasText) { // if there is deeplink data
            // With link data, ES is stored only when no language code exists yet, so an earlier
            // choice survives.
            if(!SharedPreferenceManager.getInstance().getPreferences(mContext).contains("user_language_code")) {
                changeLanguageToSpanish();
            }

            // A deeplink extra means handleBranchIoData has already resolved the link into extras;
            // otherwise the raw URI is forwarded as the landing intent's data.
            if(getIntent().getStringExtra("deeplink") != null) {
                openLandingActivityWithData();
            } else {
                navigateToLandingWithData(intentData);
            }

        } else {
            // A user with no selected mall is given ES and sent to the mall picker, whatever the
            // intent holds.
            if (!SharedPreferenceManager.getInstance().getBoolean(mContext, "is_mall_selected", false)) {
                changeLanguageToSpanish();
                startActivity(new Intent(mContext, SelectMallActivity.class));
            } else {
                if ((getIntent().getStringExtra("deeplink")) != null) {
                    AppUtils.trackClickedItems("continue_as_guest", mContext);

                    // To redirect user to LandingActivity directly
                    SharedPreferenceManager.getInstance().setBoolean(mContext, "is_user_login", false);
                    openLandingActivityWithData();
                } else {
                    startActivity(new Intent(mContext, SignInActivity.class));
                }
            }
        }

        finish();
    }

    /**
     * To redirect user to LandingActivity with deeplink URl
     *
     * @param intentData Intent data to be passed
     */
    private void navigateToLandingWithData(Uri intentData) {
        Intent intent = new Intent(mContext, LandingActivity.class);
        // The URI travels as the new intent's data, not as an extra, so the receiving screen gets
        // it through getData.
        intent.setData(intentData);
        startActivity(intent);
        finish();
    }

    @Override
    public void onError(String message) {
        AlertUtils.showConfirmationDialog(mContext, "", message, getString(R.string.retry),
                getString(R.string.cancel), new DialogConfirmation.ConfirmationDialogListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        presenter.callTokenAPI();
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                        finish();
                    }
                });

    }

    @Override
    public void showShopError(String message) {
        AlertUtils.showConfirmationDialog(mContext, "", message, getString(R.string.retry),
                getString(R.string.cancel), new DialogConfirmation.ConfirmationDialogListener() {
                    @Override
                    public void onPositiveButtonClicked() {

                    }

                    @Override
                    public void onNegativeButtonClicked() {
                        finish();
                    }
                });

    }

    @Override
    public void showEventListError(String message) {
        AlertUtils.showConfirmationDialog(mContext, "", message, getString(R.string.retry),
                getString(R.string.cancel), new DialogConfirmation.ConfirmationDialogListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        presenter.callEventListApi();
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                        finish();
                    }
                });

    }

    @Override
    public void showEventCategoryError(String message) {
        AlertUtils.showConfirmationDialog(mContext, "", message, getString(R.string.retry),
                getString(R.string.cancel), new DialogConfirmation.ConfirmationDialogListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        presenter.callEventCategoryApi();
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                        finish();
                    }
                });

    }

    @Override
    public void showOffersError(String message) {
        AlertUtils.showConfirmationDialog(mContext, "", message, getString(R.string.retry),
                getString(R.string.cancel), new DialogConfirmation.ConfirmationDialogListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        presenter.callOffersApi();
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                        finish();
                    }
                });

    }

    @Override
    public void showMallDetailError(String message) {
        AlertUtils.showConfirmationDialog(mContext, "", message, getString(R.string.retry),
                getString(R.string.cancel), new DialogConfirmation.ConfirmationDialogListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        presenter.callMallDetailApi();
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                        finish();
                    }
                });

    }

    @Override
    public void showMallHolidayError(String message) {
        AlertUtils.showConfirmationDialog(mContext, "", message, getString(R.string.retry),
                getString(R.string.cancel), new DialogConfirmation.ConfirmationDialogListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        presenter.callMallHolidayHourApi();
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                        finish();
                    }
                });

    }

    @Override
    public void showPDCMovieError(String message) {
        AlertUtils.showConfirmationDialog(mContext, "", message, getString(R.string.retry),
                getString(R.string.cancel), new DialogConfirmation.ConfirmationDialogListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        presenter.callMovieApiForPdc();
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                        finish();
                    }
                });

    }

    @Override
    public void showPLAMovieError(String message) {
        AlertUtils.showConfirmationDialog(mContext, "", message, getString(R.string.retry),
                getString(R.string.cancel), new DialogConfirmation.ConfirmationDialogListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        presenter.callMovieApiForPla();
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                        finish();
                    }
                });

    }

    @Override
    public void showLandingBackgroundError(String message) {
        AlertUtils.showConfirmationDialog(mContext, "", message, getString(R.string.retry),
                getString(R.string.cancel), new DialogConfirmation.ConfirmationDialogListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        presenter.callLandingBackgroundAPI();
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                        finish();
                    }
                });

    }

    @Override
    public void showMobileBackgroundError(String message) {
        AlertUtils.showConfirmationDialog(mContext, "", message, getString(R.string.retry),
                getString(R.string.cancel), new DialogConfirmation.ConfirmationDialogListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        presenter.callMobileBackgroundAPI();
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                        finish();
                    }
                });

    }

    @Override
    public void showUpdateAttributesError(String message) {
        AlertUtils.showConfirmationDialog(mContext, "", message, getString(R.string.retry),
                getString(R.string.cancel), new DialogConfirmation.ConfirmationDialogListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        presenter.updateAttributes();
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                        finish();
                    }
                });

    }

    @Override
    public void showBannerAdsError(String message) {
        AlertUtils.showConfirmationDialog(mContext, "", message, getString(R.string.retry),
                getString(R.string.cancel), new DialogConfirmation.ConfirmationDialogListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        presenter.callBannerAdsApi();
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                        finish();
                    }
                });

    }

    @Override
    public void showInboxMessagesError(String message) {
        AlertUtils.showConfirmationDialog(mContext, "", message, getString(R.string.retry),
                getString(R.string.cancel), new DialogConfirmation.ConfirmationDialogListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        presenter.callInboxMessagesApi();
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                        finish();
                    }
                });

    }

    @Override
    public void showMallInfoPagesError(String message) {
        AlertUtils.showConfirmationDialog(mContext, "", message, getString(R.string.retry),
                getString(R.string.cancel), new DialogConfirmation.ConfirmationDialogListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        presenter.callMallInfoPagesAPI();
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                        finish();
                    }
                });

    }

    @Override
    public void showTrendsError(String message) {
        AlertUtils.showConfirmationDialog(mContext, "", message, getString(R.string.retry),
                getString(R.string.cancel), new DialogConfirmation.ConfirmationDialogListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        presenter.callTrendsApi();
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                        finish();
                    }
                });

    }

    @Override
    public void showShopCategoryError(String message) {
        AlertUtils.showConfirmationDialog(mContext, "", message, getString(R.string.retry),
                getString(R.string.cancel), new DialogConfirmation.ConfirmationDialogListener() {
                    @Override
                    public void onPositiveButtonClicked() {
                        presenter.callShopCategoryApi();
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                        finish();
                    }
                });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The position is read before stopPlayback, because stopping releases the player and
        // onResume needs the offset to seek back.
        stopPosition = videoHolder.getCurrentPosition();
        videoHolder.stopPlayback();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onStart() {
        super.onStart();
        // branch_force_new_session is put on the intent before Branch initialises, so each time
        // the activity becomes visible Branch is asked for a fresh session; a null intent passes
        // null as the link data.
        getIntent().putExtra("branch_force_new_session", true);
        Branch.sessionBuilder(this.getParent()).withCallback(branchReferralInitListener).withData(this.getIntent() != null ? this.getIntent().getData() : null).init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent reads see the new link and extras.
        // isNewIntent is set before Branch re-initialises, so a result carrying $deeplink_path
        // makes handleBranchIoData start LandingActivity for it.
        setIntent(intent);
        Timber.e("onNewIntent");
        Branch.getInstance(this.getParent()).getLatestReferringParams();
        isNewIntent = true;
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit();
    }

    /**
     * Shared by onStart and onNewIntent. Unlike the inline listener in onCreate it never sets
     * isExternalDeeplink, so handleBranchIoData writes the link onto this activity's own intent
     * for later navigation to read.
     */
    private final Branch.BranchReferralInitListener branchReferralInitListener = (referringParams, error) -> {
        if (error == null) {
            if (referringParams != null && referringParams.has("$deeplink_path")) {
                try {
                    Timber.e("==Deeplink " + "Splash 1" + referringParams.toString());
                    handleBranchIoData(referringParams);
                    Timber.e("PN_DEEPLINKING_PATH " + " %s", referringParams.getString("$deeplink_path"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Timber.e("Data %s", referringParams);
        } else {
            Timber.e("Data %s", error.getMessage());
        }
    };

    /**
     * Copies $deeplink_path into a deeplink extra plus at most one content id, checked in the
     * order messageId, trendsId, eventId, offersId, shopId, dineId; the mallchange extra is added
     * only when none of those ids is present and the path equals mallchange. Example:
     * {$deeplink_path: x, shopId: 9, dineId: 4} gives deeplink=x and shopId=9 only.
     */
    private void handleBranchIoData(JSONObject referringParams) {
        try {
            if (referringParams.has("$deeplink_path")) {
                Intent intent;
                if (isExternalDeeplink) {
                    intent = new Intent(SplashActivity.this, LandingActivity.class);
                } else {
                    intent = getIntent();
                }
                intent.putExtra("deeplink", referringParams.getString("$deeplink_path"));

                if (referringParams.has("messageId")) {
                    intent.putExtra("messageId", referringParams.getString("messageId"));
                } else if (referringParams.has("trendsId")) {
                    intent.putExtra("trendsId", referringParams.getString("trendsId"));
                } else if (referringParams.has("eventId")) {
                    intent.putExtra("eventId", referringParams.getString("eventId"));
                } else if (referringParams.has("offersId")) {
                    intent.putExtra("offersId", referringParams.getString("offersId"));
                } else if (referringParams.has("shopId")) {
                    intent.putExtra("shopId", referringParams.getString("shopId"));
                } else if (referringParams.has("dineId")) {
                    intent.putExtra("dineId", referringParams.getString("dineId"));
                } else if(referringParams.getString("$deeplink_path").equals("mallchange")){
                    intent.putExtra("mallchange", referringParams.getString("$deeplink_path"));
                }

                // An external link starts its own LandingActivity here and clears the flag, so the
                // next call goes back to writing onto this intent.
                if (isExternalDeeplink) {
                    isExternalDeeplink = false;
                    startActivity(intent);
                }
            }

            // For a link that arrived through onNewIntent, forwards this intent's extras to a new
            // LandingActivity. The id order here is messageId, dineId, shopId, offersId, eventId,
            // trendsId, unlike the order above; without a deeplink extra, landing still opens with
            // no extras.
            if (isNewIntent) {
                Intent intent = new Intent(mContext, LandingActivity.class);
                if (getIntent().getStringExtra("deeplink") != null) {

                    intent.putExtra("deeplink", getIntent().getStringExtra("deeplink"));

                    if (getIntent().getStringExtra("messageId") != null) {
                        intent.putExtra("messageId", getIntent().getStringExtra("messageId"));
                    } else if (getIntent().getStringExtra("dineId") != null) {
                        intent.putExtra("dineId", getIntent().getStringExtra("dineId"));
                    } else if (getIntent().getStringExtra("shopId") != null) {
                        intent.putExtra("shopId", getIntent().getStringExtra("shopId"));
                    } else if (getIntent().getStringExtra("offersId") != null) {
                        intent.putExtra("offersId", getIntent().getStringExtra("offersId"));
                    } else if (getIntent().getStringExtra("eventId") != null) {
                        intent.putExtra("eventId", getIntent().getStringExtra("eventId"));
                    } else if (getIntent().getStringExtra("trendsId") != null) {
                        intent.putExtra("trendsId", getIntent().getStringExtra("trendsId"));
                    }

                } else {
                    Timber.e("openLandingActivity null");
                }

                startActivity(intent);
                isNewIntent = false;
            }

        } catch (JSONException e) {
            // A JSONException is only logged; any extras already put on the intent stay there.
            Timber.e("Exception:- %s", e.getMessage());
        }
    }

    /**
     * Copies deeplink and the first id found (messageId, dineId, shopId, offersId, eventId,
     * trendsId) from this activity's intent onto a new LandingActivity intent, and opens landing
     * without extras when no deeplink extra exists. It does not finish this activity; its callers
     * do that themselves.
     */
    private void openLandingActivityWithData() {
        AppUtils.trackClickedItems("landing_screen", this);
        Intent intent = new Intent(mContext, LandingActivity.class);
        if (getIntent().getStringExtra("deeplink") != null) {

            Timber.e("openLandingActivity %s", getIntent().getStringExtra("deeplink"));
            intent.putExtra("deeplink", getIntent().getStringExtra("deeplink"));

            if (getIntent().getStringExtra("messageId") != null) {
                intent.putExtra("messageId", getIntent().getStringExtra("messageId"));
            } else if (getIntent().getStringExtra("dineId") != null) {
                intent.putExtra("dineId", getIntent().getStringExtra("dineId"));
            } else if (getIntent().getStringExtra("shopId") != null) {
                intent.putExtra("shopId", getIntent().getStringExtra("shopId"));
            } else if (getIntent().getStringExtra("offersId") != null) {
                intent.putExtra("offersId", getIntent().getStringExtra("offersId"));
            } else if (getIntent().getStringExtra("eventId") != null) {
                intent.putExtra("eventId", getIntent().getStringExtra("eventId"));
            } else if (getIntent().getStringExtra("trendsId") != null) {
                intent.putExtra("trendsId", getIntent().getStringExtra("trendsId"));
            }

        } else {
            Timber.e("openLandingActivity null");
        }

        startActivity(intent);
    }
}
