/*
 * Gathers the app's shared helpers: input checks, date parsing and formatting, link, dialer and
 * share intents, Glide image loading, Firebase Analytics events, the footer menu model and session
 * teardown. Most state lives outside the class, in SharedPreferenceManager keys such as app_theme,
 * user_language_code and is_user_login, and in the private file favorite_data.txt, which holds a
 * Gson map from list names to favourite items. Favourites flow from
 * addOrRemoveFavouriteWithDialogCheck through getFavouriteList, which hands back the map's own
 * list so an edit shows in the map, then saveFavourite, then updateUserDetails, which sends every
 * list to the server and undoes a failed add in the file. Some helpers are static and others need
 * the instance from getInstance; static fields also hold the last click time and the open remove
 * dialog.
 */
package com.zalbelia.dev.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zalbelia.dev.ZALBELIAApplication;
import com.zalbelia.dev.R;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.activity.signin.SignInActivity;
import com.zalbelia.dev.adapter.AppConstant;
import com.zalbelia.dev.adapter.ZALBELIACore;
import com.zalbelia.dev.adapter.manager.ApiManager;
import com.zalbelia.dev.adapter.models.commons.AuthTokens;
import com.zalbelia.dev.adapter.models.commons.UserData;
import com.zalbelia.dev.adapter.models.request.UpdateAttributesRequest;
import com.zalbelia.dev.adapter.models.response.BaseResponse;
import com.zalbelia.dev.adapter.models.response.DynamicMenuModel;
import com.zalbelia.dev.adapter.models.response.FavouriteProducts;
import com.zalbelia.dev.adapter.models.response.GetFavouriteBaseClass;
import com.zalbelia.dev.adapter.models.response.GetMallHolidayHourResponse;
import com.zalbelia.dev.adapter.models.response.RedeemedOffer;
import com.zalbelia.dev.adapter.models.response.UpdateAttributesResponse;
import com.zalbelia.dev.adapter.utils.LogUtils;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.core.handlers.NetworkCallback;
import com.zalbelia.dev.core.models.NetError;
import com.zalbelia.dev.core.models.NetResponse;
import com.zalbelia.dev.dialog.DialogConfirmation;
import com.zalbelia.dev.dialog.LoginAlertDialog;
import com.zalbelia.dev.dialog.LoginMallReservationDialog;
import com.zalbelia.dev.fragment.favorites.dialog.RemoveFavoriteDialog;
import com.zalbelia.dev.fragment.map.MapFragment;
import com.zalbelia.dev.interfaces.OnFavouriteDialogCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class AppUtils {

    /**
     * Three lookaheads each need at least one digit, one lowercase and one uppercase letter
     * somewhere, and .{8,20} bounds the length; with matches() the whole string must fit, so
     * "Passw0rd" (8 chars) passes, "password1" fails for lack of an uppercase letter, and a
     * 21-char string fails on length.
     */
    private static final String PASSWORD_PATTERN = "((?=.*\\d)(?=.*[a-z])(?=.*[A-Z]).{8,20})";

    /**
     * Shared instance for the non-static helpers; created on the first getInstance call and kept
     * for the life of the process.
     */
    private static AppUtils mInstance;

    /**
     * Lazily builds the single instance the first time it is asked for, then returns that same
     * object on every later call.
     */
    public static AppUtils getInstance(){
        if(mInstance == null){
            mInstance = new AppUtils();
        }
        return mInstance;
    }

    /**
     * Kept in a static field so the dialog's own click lambda can reach and dismiss the dialog it
     * was built into.
     */
    private static RemoveFavoriteDialog removeFavoriteDialog;
    public static Boolean isPlazaPlusLogin=false;

    /**
     * True for null, for the text "null" in any letter case ("NULL" counts) and for the empty
     * string; a string of spaces is not treated as empty.
     */
    public static boolean isValueNull(String str) {
        return (str == null || str.equalsIgnoreCase("null") || str.equals(""));
    }

    /**
     * Shows a Yes/No confirmation with the alert_sign_in text and an empty title; the button
     * labels are fixed English strings rather than string resources.
     */
    public static void openSigninSelection(final Context mContext) {
        final String POSITIVE_BUTTON = "Yes";
        final String NEGATIVE_BUTTON = "No";
        final String YOUR_TITLE = "";
        final String YOUR_MESSAGE = mContext.getString(R.string.alert_sign_in);

        AlertUtils.showConfirmationDialog(mContext,
                YOUR_TITLE,
                YOUR_MESSAGE,
                POSITIVE_BUTTON,
                NEGATIVE_BUTTON, new DialogConfirmation.ConfirmationDialogListener() {
                    @Override
                    public void onPositiveButtonClicked() {

                    }

                    @Override
                    public void onNegativeButtonClicked() {

                    }
                });
    }

    /**
     * Builds a platform AlertDialog with a settings button and a cancel button; both buttons
     * cancel the dialog first.
     */
    public static void showPermissionRequireDialog(final Context context, String title, String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        // The dialog is cancelled before leaving for the settings screen, so it is already gone
        // when the user comes back.
        alertDialog.setPositiveButton(context.getString(R.string.soto_setting), (dialog, which) -> {
            dialog.cancel();
            openSettings(context);
        });
        alertDialog.setNegativeButton(context.getString(R.string.cancel),
                (dialog, which) -> dialog.cancel());
        alertDialog.show();
    }

    /**
     * Opens this app's system details page, built from a package: URI of the app's own package
     * name; the context must be a LandingActivity, since it is cast to one to start the screen for
     * result with request code 1001, and any other context throws ClassCastException.
     */
    private static void openSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        ((LandingActivity) context).startActivityForResult(intent, 1001);
    }

    /**
     * Resolves a color resource to its ARGB int; from API 23 it goes through ContextCompat, below
     * that through the older Resources.getColor call, and both give the same value for a plain
     * color.
     */
    public static int getColor(Context mContext, int colorId) {
        int attColor;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            attColor = ContextCompat.getColor(mContext, colorId);
        } else {
            attColor = mContext.getResources().getColor(colorId);
        }
        return attColor;
    }

    /**
     * Shows the login prompt centred on screen with no title bar; the dialog's callback does
     * nothing here, so any action lives inside LoginAlertDialog.
     */
    public static void showLoginAlertDialog(Context mContext) {
        LoginAlertDialog loginAlertDialog = new LoginAlertDialog(mContext, () -> {
        });
        // The no-title feature has to be requested before the dialog is shown, since window
        // features cannot be changed once content is set.
        loginAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = loginAlertDialog.getWindow();
        // getWindow can be null, so gravity is only set when a window exists; otherwise the dialog
        // shows with its default placement.
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
        loginAlertDialog.show();
    }


    /**
     * Same centred, title-less setup as showLoginAlertDialog, but passes the caller's title,
     * content and button labels to LoginMallReservationDialog.
     */
    public static void showLoginAlertMallReservation(Context mContext, String title, String mContent, String positiveButtonText, String negativeButtonText) {
        LoginMallReservationDialog loginAlertDialog = new LoginMallReservationDialog(mContext, title, mContent, positiveButtonText, negativeButtonText, () -> {


        });
        loginAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = loginAlertDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
        loginAlertDialog.show();
    }

    /**
     * For a WebView page with the app bridge: an https link on the page's own host stays in the
     * WebView (false); any other link opens in the app that handles it (true).
     */
    public static boolean openOtherHostOutside(Activity activity, String url, String pageHost) {
        // Uri.parse does not validate, so a malformed url still yields a Uri whose scheme or host
        // may be null, and such a link goes to the outside branch.
        Uri uri = Uri.parse(url);
        // The scheme test is an exact, case-sensitive match on "https", so an http link to the
        // page's own host also returns true; a null pageHost sends every link outside.
        if ("https".equals(uri.getScheme()) && pageHost != null && pageHost.equals(uri.getHost())) {
            return false;
        }
        // A failure to start the outside app, such as no handler for the scheme, is only printed.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // True is returned even when no app could open the link, so the WebView still does not
        // load it.
        return true;
    }

    /**
     * Shows the HTML text with its own links and with plain web addresses made links too. Linkify
     * drops the link spans already in the text, so the HTML anchors are put back after it.
     */
    public static void setHtmlWithWebLinks(TextView textView, String html) {
        // fromHtml returns a Spanned; copying it into a SpannableString gives a mutable text that
        // both Linkify and the later setSpan calls can change.
        Spannable text = new SpannableString(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
        // The anchor spans and their ranges are saved first because Linkify.addLinks clears the
        // URLSpans already on the text.
        URLSpan[] htmlLinks = text.getSpans(0, text.length(), URLSpan.class);
        int[] linkStarts = new int[htmlLinks.length];
        int[] linkEnds = new int[htmlLinks.length];
        for (int i = 0; i < htmlLinks.length; i++) {
            linkStarts[i] = text.getSpanStart(htmlLinks[i]);
            linkEnds[i] = text.getSpanEnd(htmlLinks[i]);
        }
        // Adds URLSpans for plain web addresses only; phone numbers and emails in the text stay
        // unlinked.
        Linkify.addLinks(text, Linkify.WEB_URLS);
        // Each saved anchor is put back on its original range; a web address inside an anchor ends
        // up with both spans.
        for (int i = 0; i < htmlLinks.length; i++) {
            text.setSpan(htmlLinks[i], linkStarts[i], linkEnds[i], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(text);
        // The movement method is set only when at least one link exists after the restore, so text
        // without links keeps the default movement method and no link handling.
        if (text.getSpans(0, text.length(), URLSpan.class).length > 0) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Opens the dialer with the number filled in; text from the first "/" on is cut away, so
     * "555-1234/555-9999" dials "555-1234". A null phone throws on contains.
     */
    public static void openDialPad(Context mContext, String phone) {
        String phoneNumber = phone;
        // Only the first "/" matters; a number starting with "/" becomes an empty tel: URI.
        if (phoneNumber.contains("/")) {
            phoneNumber = phoneNumber.substring(0, phoneNumber.indexOf("/"));
        }
        Intent intent = new Intent(Intent.ACTION_DIAL);
        if (SharedPreferenceManager.getInstance().getInteger(mContext, "app_theme", -1) == 1) {
            intent.setData(Uri.parse("tel:" + phoneNumber));
        } else {
            intent.setData(Uri.parse("tel:" + phoneNumber));
        }
        // No resolveActivity check is made here, unlike launchDialer, so a device with no dial
        // handler throws ActivityNotFoundException.
        mContext.startActivity(intent);
    }

    /**
     * Returns false for null, empty or "null" input before running the platform email pattern, so
     * the matcher never sees null.
     */
    public boolean isValidEmail(String email) {
        return isValueNull(email) ? false : Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Needs at least three characters after the null check: "Al" fails, "Ann" passes; spaces count
     * as characters.
     */
    public boolean isValidName(String name) {
        return isValueNull(name) ? false : name.length() > 2;
    }


    /**
     * Parses a yyyy-MM-dd date and formats it with the caller's pattern in the device locale; with
     * pattern MMMM, a January date gives the device's name for January. Any failure returns "".
     */
    public String getMonthNameAsPerDate(String mDate, String mFormat) {
        String str = "";

        try {
            // The input pattern uses Locale.ENGLISH so digit parsing does not depend on the device
            // locale.
            SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date selectedDate = inFormat.parse(mDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(selectedDate);

            // The output uses the device locale, so month and day names follow the phone's
            // language, not the app's language preference.
            SimpleDateFormat outFormat = new SimpleDateFormat(mFormat, Locale.getDefault());

            return outFormat.format(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when parsing or formatting throws; callers get an empty string, not null.
        return str;
    }

    /**
     * Like getMonthNameAsPerDate but one month later; any failure returns "".
     */
    public String getNextMonthNameAsPerDate(String mDate, String mFormat) {
        String str = "";

        try {
            SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date date = inFormat.parse(mDate);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            // Calendar.add clamps the day to the new month's length, so a 31 January input lands
            // on the last day of February, 28 or 29, before formatting.
            calendar.add(Calendar.MONTH, 1);
            System.out.println("Next month date " + calendar.getTime());

            SimpleDateFormat outFormat = new SimpleDateFormat(mFormat, Locale.getDefault());

            return outFormat.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Empty string when the date did not parse or the pattern was invalid.
        return str;
    }

    /**
     * True when the current time lies inside the closed window from the first date to the second,
     * both ends included; any parse failure returns false.
     */
    public static boolean isOfferEligibleToDisplay(Context context, String dateAVAILABLEFROMStr, String dateAVAILABLETOStr) {
        try {
            Locale mLocale;
            // Picks an English or Spanish locale from the stored language code; the pattern is
            // numeric apart from the quoted T and Z, so the locale mainly keeps parsing consistent
            // with other helpers here.
            if (isEnglishLanguage(context)) {
                mLocale = new Locale("en", "EN");
            } else {
                mLocale = new Locale("es", "ES");
            }

            // The Z is a quoted literal, not a zone field, so the text is read as a local time in
            // the device's default time zone.
            String dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, mLocale);
            Date dateAvailablefrom = sdf.parse(dateAVAILABLEFROMStr);   // offer DISPLAY_DATE
            Date dateAvailableTo = sdf.parse(dateAVAILABLETOStr);       // offer END_DATE
            Date currentDateTime = AppUtils.getUTCdatetimeAsDate(); // current date time


            // First rules out times after the end date, then times before the start date; only a
            // time passing both checks returns true.
            if ((currentDateTime.equals(dateAvailableTo) || currentDateTime.before(dateAvailableTo))) {
                if ((currentDateTime.equals(dateAvailablefrom) || currentDateTime.after(dateAvailablefrom))) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (ParseException e) {
            // A string that does not fit the pattern makes the offer not displayable instead of
            // throwing to the caller.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Produces the current time as a Date by formatting it with getUTCdatetimeAsString and parsing
     * that text back with stringDateToDate.
     */
    public static Date getUTCdatetimeAsDate() {
        // note: doesn't check for null
        return stringDateToDate(getUTCdatetimeAsString());
    }

    /**
     * Returns the UTC date time in the format [yyyy-MM-dd'T'HH:mm:ss.SSS'Z']
     */
    public static String getUTCdatetimeAsString() {
        // The pattern ends in a quoted Z, so the zone letter is written as plain text; the actual
        // zone comes from setTimeZone below.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        // Formatting in UTC makes the clock fields the UTC wall time, whatever the device zone.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        final String utcTime = sdf.format(new Date());

        return utcTime;
    }

    /**
     * Parses the fixed timestamp pattern and returns null, not an exception, when the text does
     * not match.
     */
    public static Date stringDateToDate(String StrDate) {
        Date dateToReturn = null;
        String dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        // No time zone is set, so the parsed clock fields are taken as device-local time; the
        // trailing Z is matched as a literal character.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
        try {
            dateToReturn = (Date) simpleDateFormat.parse(StrDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Callers must handle null, which comes back whenever parsing failed.
        return dateToReturn;
    }

    /**
     * Change Date format based on current locale
     */
    public static String changeDateFormat(Context context, String dateString, String dateFrom, String dateTo) {
        // Parses dateString with dateFrom and writes it with dateTo, both in the English or
        // Spanish locale chosen from the stored language, so a MMM output gives an English or
        // Spanish month abbreviation.
        try {
            Locale mLocale;
            if (isEnglishLanguage(context)) {
                mLocale = new Locale("en", "EN");
            } else {
                mLocale = new Locale("es", "ES");
            }
            // Both formats share one locale, so month names in the input must match the app's
            // current language to parse.
            SimpleDateFormat fromFormat = new SimpleDateFormat(dateFrom, mLocale);
            SimpleDateFormat toFormat = new SimpleDateFormat(dateTo, mLocale);

            // Any failure, including an invalid pattern or null input, is logged through Timber
            // and ends in the empty-string return below.
            return toFormat.format(fromFormat.parse(dateString));
        } catch (Exception e) {
            Timber.e(e);
        }
        // Empty string marks a failed conversion.
        return "";
    }

    /**
     * This method returns date and time in long from given date.
     */
    public static long getMilliFromDateAndFormat(String date, String format) {
        // Device locale and time zone are used, so the same text yields different millisecond
        // values on devices in different zones.
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        Date formatedDate = null;
        try {
            formatedDate = formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure returns 0, which callers cannot tell apart from the epoch itself.
            return 0;
        }
        // Milliseconds since the epoch for the parsed local time.
        return formatedDate.getTime();
    }

    /**
     * Returns the two-digit day of the month from a full timestamp; any failure gives "".
     */
    public static String getDayNameAsPerDate(String mDate, String mFormat) {
        String str = "";

        try {
            // Here Z is an unquoted zone field, so an offset in the text is applied when parsing,
            // unlike the quoted 'Z' patterns elsewhere in this class.
            SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ENGLISH);
            Date selectedDate = inFormat.parse(mDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(selectedDate);

            // The fixed dd pattern gives the day with a leading zero, such as 05.
            SimpleDateFormat outFormat = new SimpleDateFormat("dd", Locale.getDefault());

            return outFormat.format(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Reads yyyy-MM-dd and builds the short day, month and date text from three formatters in the
     * device locale; a parse failure returns "".
     */
    public String getFormattedDateAsPerDate(String mDate) {
        String str = "";

        try {
            // English locale for the numeric input keeps parsing independent of the device
            // language.
            SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            Date selectedDate = inFormat.parse(mDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(selectedDate);

            SimpleDateFormat outFormatDay = new SimpleDateFormat("EEE", Locale.getDefault());
            SimpleDateFormat outFormatMonth = new SimpleDateFormat("MMM", Locale.getDefault());
            SimpleDateFormat outFormatDate = new SimpleDateFormat("dd", Locale.getDefault());

            // Format: e.g. "Thu, Sep 25"
            return outFormatDay.format(cal.getTime()) + ", " + outFormatMonth.format(cal.getTime()) +
                    " " + outFormatDate.format(cal.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Empty string when mDate did not match yyyy-MM-dd.
        return str;
    }

    /**
     * Compiles PASSWORD_PATTERN on each call and checks the whole password against it.
     */
    public boolean isValidPassword(String password) {
        Pattern pattern;
        Matcher matcher;

        // The pattern is compiled anew each time; the result is the same for every call.
        pattern = Pattern.compile(PASSWORD_PATTERN);
        matcher = pattern.matcher(password);
        // matches() needs the full string to fit, so the 8 to 20 length bound applies to the
        // entire password.
        return matcher.matches();
    }

    /**
     * Exact, case-sensitive comparison; a null password throws, a null confirmPassword just
     * returns false.
     */
    public boolean isPasswordMatch(String password, String confirmPassword) {
        return password.equals(confirmPassword);
    }

    /**
     * Clears the app's preference data first, then the user held by the core data handler.
     */
    public void logoutUser(Context context) {
        // Clearing preferences first means stored login flags are gone before the in-memory user
        // is dropped.
        SharedPreferenceManager.getInstance().clearAppDataPreference(context);

        // Clear user
        ZALBELIACore.getInstance().getDataHandler().clearUserData();
    }

    /**
     * Opens the dialer only when some app can handle ACTION_DIAL; otherwise the call does nothing.
     */
    public void launchDialer(Context context, String phoneNo) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNo));
        // resolveActivity guards against ActivityNotFoundException on devices with no dialer.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        }
    }

    /**
     * Opens the URL in a custom tab with the page title shown and the URL bar hiding on scroll; a
     * null or empty URL shows an alert with an empty message instead.
     */
    public static void loadURL(Context context, String url) {
        if (url != null && url.length() > 0) {
            final CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                    .setShowTitle(true)
                    .enableUrlBarHiding()
                    .build();
            // Pins the intent to one browser package, so launchUrl throws
            // ActivityNotFoundException when that package is not installed; nothing here catches
            // it.
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(context, Uri.parse(url));
        } else {
            // The alert has an empty title and message and only an OK button.
            showAlert(context, "");
        }
    }

    /**
     * Shows an OK-only alert box with an empty title; the OK callback does nothing more than close
     * it.
     */
    private static void showAlert(Context mContext, String message) {
        AlertUtils.showAlertBox(mContext, "", message, mContext.getString(android.R.string.ok), () -> {

        });
    }

    /**
     * Returns the stored language code, "EN" when none has been saved.
     */
    public static String getLanguageCode(Context context) {
        return SharedPreferenceManager.getInstance().getString(context, "user_language_code", "EN");
    }

    /**
     * Reads the login flag that signOut resets; false when never set.
     */
    public static boolean isUserLogIn(Context context) {
        return SharedPreferenceManager.getInstance().getBoolean(context, "is_user_login", false);
    }

    /**
     * Stores the three tokens under separate keys; signOut later blanks the same keys.
     */
    public void setAuthTokens(Context context, AuthTokens tokens) {
        SharedPreferenceManager.getInstance().setString(context, "access_token", tokens.getAccessToken());
        SharedPreferenceManager.getInstance().setString(context, "id_token", tokens.getIdToken());
        SharedPreferenceManager.getInstance().setString(context, "refresh_token", tokens.getRefreshToken());
    }

    /**
     * Opens a link in a custom tab coloured for the selected mall and logs an analytics event with
     * the final URL; a null context or empty URL returns before anything is opened or logged.
     */
    public static void openURLinTab(Context mContext, String openUrl, String eventName, String paramKey) {
        if (mContext == null) {
            return;
        }
        // TextUtils.isEmpty covers both null and "", so the string work below never sees null.
        if (TextUtils.isEmpty(openUrl)) {
            return;
        }

        final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // The toolbar takes the pla accent only when app_theme is 2; any other value, including
        // unset, gets the pdc accent.
        if (!isPLASelected(mContext)) {
            builder.setToolbarColor(AppUtils.getColor(mContext, R.color.pdcColorAccent));
        } else {
            builder.setToolbarColor(AppUtils.getColor(mContext, R.color.plaColorAccent));
        }

        // Adds the browser's standard share item to the tab's menu.
        builder.addDefaultShareMenuItem();

        String url = openUrl;
        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            url = "http://" + url;
        }

        final CustomTabsIntent customTabsIntent = builder.build();
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        // A plain VIEW intent is resolved first so the tab is launched only when some app can show
        // the URL; launch failures are then printed.
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            try {
                customTabsIntent.launchUrl(mContext, Uri.parse(url));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The event is logged whether or not the tab opened, with the final URL stored under the
        // caller's paramKey.
        Bundle params = new Bundle();
        params.putString(paramKey, url);
        trackClickedItemsWithParam(eventName, params, mContext);

    }

    /**
     * Same as openURLinTab except the URL is used exactly as given, with no scheme added.
     */
    public static void openURLinTabContact(Context mContext, String openUrl, String eventName, String paramKey) {
        if (mContext == null) {
            return;
        }
        if (TextUtils.isEmpty(openUrl)) {
            return;
        }

        final CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        if (!isPLASelected(mContext)) {
            builder.setToolbarColor(AppUtils.getColor(mContext, R.color.pdcColorAccent));
        } else {
            builder.setToolbarColor(AppUtils.getColor(mContext, R.color.plaColorAccent));
        }

        builder.addDefaultShareMenuItem();

        // No scheme is prefixed here, so a URL without one is resolved as it stands, and if
        // nothing handles it, no tab opens.
        String url = openUrl;

        final CustomTabsIntent customTabsIntent = builder.build();
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        // As in openURLinTab, the launch is attempted only when an app resolves the VIEW intent,
        // and the event below is logged either way.
        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            try {
                customTabsIntent.launchUrl(mContext, Uri.parse(url));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Bundle params = new Bundle();
        params.putString(paramKey, url);
        trackClickedItemsWithParam(eventName, params, mContext);

    }


    /**
     * Loads an image with Glide, centred inside the view, showing the mall's placeholder while
     * loading and on error.
     */
    public static void setImageViewFromUrl(Context mContext, String openUrl, AppCompatImageView imageView) {
        // Placeholder follows the same app_theme rule as isPLASelected: the pla drawable only for
        // theme 2.
        int placeholder = !isPLASelected(mContext) ? R.drawable.ic_pdc_placeholder : R.drawable.ic_pla_placeholder;
        RequestOptions requestOptions = new RequestOptions()
                .centerInside()
                .placeholder(placeholder)
                .error(placeholder);
        String url = openUrl;
        // Any value starting with "http" counts as absolute, which also covers https; anything
        // else is treated as a relative path joined with "/" to the host from the zalbelia.host
        // system property or its built-in default.
        if (!url.startsWith("https") && !url.startsWith("http")) {
            url = System.getProperty("zalbelia.host", "https://cms.mall-app.example") + "/" + url;
        }
        // Glide is given the application context, so this request is not tied to an activity's
        // lifecycle.
        Glide.with(mContext.getApplicationContext())
                .load(Uri.parse(url)).apply(requestOptions).into(imageView);
    }

    /**
     * Same URL rule as setImageViewFromUrl but with no placeholder or error image, so the view
     * stays empty until and unless the load succeeds.
     */
    public static void setBannerAdImageViewFromUrl(Context mContext, String openUrl, AppCompatImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .centerInside();
        String url = openUrl;
        if (!url.startsWith("https") && !url.startsWith("http")) {
            url = System.getProperty("zalbelia.host", "https://cms.mall-app.example") + "/" + url;
        }
        Glide.with(mContext.getApplicationContext())
                .load(Uri.parse(url)).apply(requestOptions).into(imageView);
    }


    /**
     * Same placeholder and URL rule as setImageViewFromUrl, for a rounded view.
     */
    public static void setRoundedImageViewFromUrl(Context mContext, String openUrl, RoundedImageView imageView) {
        int placeholder = !isPLASelected(mContext) ? R.drawable.ic_pdc_placeholder : R.drawable.ic_pla_placeholder;
        RequestOptions requestOptions = new RequestOptions()
                .centerInside()
                .placeholder(placeholder)
                .error(placeholder);
        String url = openUrl;
        if (!url.startsWith("https") && !url.startsWith("http")) {
            url = System.getProperty("zalbelia.host", "https://cms.mall-app.example") + "/" + url;
        }
        // Unlike setImageViewFromUrl, Glide is given the caller's context here, so the request
        // follows that context's lifecycle.
        Glide.with(mContext)
                .load(Uri.parse(url)).apply(requestOptions).into(imageView);
    }

    /**
     * Loads the URL exactly as given, with no host prefix and no placeholder, cropped to fill the
     * view.
     */
    public static void setImageViewFromUrlMovie(Context mContext, String openUrl, AppCompatImageView imageView) {
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop();
        Glide.with(mContext)
                .load(Uri.parse(openUrl)).apply(requestOptions).into(imageView);
    }


    /**
     * Shares plain text through the system chooser; the subject is the name, and the body joins
     * name, description, phone number and image URL, skipping any that isValueNull rejects.
     */
    public static void shareMessageToOtherApps(Context mContext, String name, String description, String imageUrl, String phoneNumber) {
        final Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // An empty subject is sent when the name is missing, so the extra is always present.
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, !isValueNull(name) ? name : "");

        StringBuilder intentString = new StringBuilder();
        // Each present field except the image URL is followed by two line separators, so with only
        // a name and an image URL the body is the name, a blank line, then the URL.
        if (!isValueNull(name)) {
            intentString.append(name);
            intentString.append(System.getProperty("line.separator"));
            intentString.append(System.getProperty("line.separator"));
        }
        if (!isValueNull(description)) {
            intentString.append(description);
            intentString.append(System.getProperty("line.separator"));
            intentString.append(System.getProperty("line.separator"));
        }
        if (!isValueNull(phoneNumber)) {
            intentString.append(phoneNumber);
            intentString.append(System.getProperty("line.separator"));
            intentString.append(System.getProperty("line.separator"));
        }
        // The image URL comes last with no trailing separator.
        if (!isValueNull(imageUrl)) {
            intentString.append(imageUrl);
        }

        sendIntent.putExtra(Intent.EXTRA_TEXT,
                intentString.toString());

        // createChooser shows the app list every time, titled with a fixed English string.
        mContext.startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    /**
     * Maps an item type to its list in the favourites map; the returned list is the map's own
     * object, so adding or removing through it changes the map that saveFavourite later writes.
     */
    private static List<GetFavouriteBaseClass> getFavouriteList(String type, HashMap<String, List<GetFavouriteBaseClass>> favouriteHashMap) {
        List<GetFavouriteBaseClass> favouriteList = null;
        // A type with no matching case leaves the result null; a null type throws in the switch.
        switch (type) {
            case "type_shop":
                favouriteList = favouriteHashMap.get("favorite_tenants");
                break;

            // Dine items share the tenants list with shop items, so both kinds are stored and sent
            // under favorite_tenants.
            case "type_dine":
                favouriteList = favouriteHashMap.get("favorite_tenants");
                break;
            case "type_events":
                favouriteList = favouriteHashMap.get("favorite_events");
                break;
            case "type_offers":
                favouriteList = favouriteHashMap.get("favorite_offers");
                break;
            case "type_trends":
                favouriteList = favouriteHashMap.get("favorite_trends");
                break;

            case "type_product":
                favouriteList = favouriteHashMap.get("favorite_products");
                break;
        }
        // Null both for an unknown type and when the map has no list under the key.
        return favouriteList;

    }

    /**
     * Toggles a favourite: an item not yet stored is added, saved, sent to the server and the
     * callback runs at once; a stored item is removed only after the user confirms in the remove
     * dialog.
     */
    public static void addOrRemoveFavouriteWithDialogCheck(Context mContext, GetFavouriteBaseClass selectedObject, OnFavouriteDialogCallback onFavouriteDialogCallback) {
        HashMap<String, List<GetFavouriteBaseClass>> favouriteHashMap = getFavouriteListFromSharedPreference(mContext);
        // The list comes from the freshly read file; when it has no list for this type, nothing is
        // added or removed and the callback does not run.
        List<GetFavouriteBaseClass> favouriteList = getFavouriteList(selectedObject.getType(), favouriteHashMap);
        // Because favouriteList is the map's own list, the add or remove below changes
        // favouriteHashMap before it is saved.
        if (favouriteList != null) {
            GetFavouriteBaseClass favourite = null;
            // The whole list is scanned, so when duplicates exist the last matching entry is the
            // one removed.
            for (int i = 0; i < favouriteList.size(); i++) {
                if (selectedObject.getType().equals("type_product")) {
                    if (selectedObject.getProductId().equals(favouriteList.get(i).getProductId())) {
                        favourite = favouriteList.get(i);
                    }
                } else {
                    // Non-product items match by int id with ==, product items above by productId
                    // string equality.
                    if (selectedObject.getId() == favouriteList.get(i).getId()) {
                        favourite = favouriteList.get(i);
                    }
                }
            }
            // No match means an add; the file is written before the server call so the UI can read
            // the new state at once.
            if (favourite == null) {
                favouriteList.add(selectedObject);
                saveFavourite(mContext, favouriteHashMap);
                callUpdateAttributeApi(mContext, favouriteHashMap, true, selectedObject.getId(), selectedObject.getType());
                if (onFavouriteDialogCallback != null)
                    onFavouriteDialogCallback.onOkButtonClick();
            } else {
                // Copied to a final local so the dialog's lambda can capture it.
                final GetFavouriteBaseClass finalFavourite = favourite;

                // Removal waits for the dialog's OK; cancelling leaves the file and server
                // untouched. Here the callback runs before the server call, the reverse of the add
                // path.
                removeFavouriteWithDialog(mContext, () -> {
                    favouriteList.remove(finalFavourite);
                    saveFavourite(mContext, favouriteHashMap);
                    if (onFavouriteDialogCallback != null)
                        onFavouriteDialogCallback.onOkButtonClick();
                    callUpdateAttributeApi(mContext, favouriteHashMap, false, finalFavourite.getId(), finalFavourite.getType());

                });
            }
        }
    }


    /**
     * Writes the whole map as Gson JSON to the private file favorite_data.txt, replacing what was
     * there; signOut passes an empty map, which writes an empty JSON object.
     */
    public static void saveFavourite(Context context, HashMap<String, List<GetFavouriteBaseClass>> favouriteHashMap) {
        try {
            // MODE_PRIVATE overwrites the file instead of appending, so the file always holds
            // exactly one JSON map.
            FileOutputStream fileOutputStream = context.openFileOutput("favorite_data.txt", Context.MODE_PRIVATE);
            OutputStreamWriter writer = new OutputStreamWriter(fileOutputStream);
            writer.write(new Gson().toJson(favouriteHashMap));
            writer.flush();
            writer.close();
        } catch (Exception e) {
            // Write failures are only printed, so the file may keep its previous contents.
            e.printStackTrace();
        }
    }

    /**
     * Shows a short toast, restyled to white text on black on devices below API 30.
     */
    private static void showToast(Context mContext, String message) {
        Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
        // From API 30 the view of a text toast is no longer available to the app, so restyling is
        // limited to older versions and newer ones show the system style.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            View view = toast.getView();
            view.getBackground().setColorFilter(AppUtils.getColor(mContext, android.R.color.black), PorterDuff.Mode.SRC_IN);
            TextView text = view.findViewById(android.R.id.message);
            text.setTextColor(AppUtils.getColor(mContext, android.R.color.white));
        }
        toast.show();
    }

    /**
     * Shows the centred, title-less remove confirmation; the callback runs only on OK, and the
     * dialog dismisses itself afterwards.
     */
    private static void removeFavouriteWithDialog(Context mContext, OnFavouriteDialogCallback onFavouriteDialogCallback) {
        // The lambda reads the static field rather than a local, which is why the dialog is stored
        // there.
        removeFavoriteDialog = new RemoveFavoriteDialog(mContext, () -> {
            if (onFavouriteDialogCallback != null)
                onFavouriteDialogCallback.onOkButtonClick();
            removeFavoriteDialog.dismiss();
        });

        // Requested before show, as window features must be set before the dialog builds its
        // content.
        removeFavoriteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = removeFavoriteDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
        removeFavoriteDialog.show();
    }

    /**
     * Below method is used to send the updated favourite ids to the server.
     */
    private static void callUpdateAttributeApi(Context mContext, HashMap<String, List<GetFavouriteBaseClass>> favouriteHashMap, boolean isAdd, int attributeId, String type) {
        // Sends the favourite change to the server through updateUserDetails, passing along
        // whether it was an add, the item id and its type for the failure rollback.
        updateUserDetails(mContext, favouriteHashMap, isAdd, attributeId, type);
    }


    /**
     * This method is used to get list of string ids based on its type
     */
    private static List<String> getFavoriteListByType(List<GetFavouriteBaseClass> favouriteList) {
        // Turns one favourites list into string ids: product entries give their productId, others
        // their int id in decimal, so id 42 becomes "42".
        List<String> favoriteIds = new ArrayList<>();
        // A null or empty list gives an empty id list, so each attribute is still sent.
        if (favouriteList != null && favouriteList.size() > 0) {
            for (GetFavouriteBaseClass baseClass : favouriteList) {
                // The type is read per entry, so a mixed list still uses the right id for each
                // item.
                if (baseClass.getType().equals("type_product"))
                    favoriteIds.add(baseClass.getProductId());
                else
                    favoriteIds.add(String.valueOf(baseClass.getId()));
            }
        }
        return favoriteIds;
    }

    /**
     * This method is used to get the favourite products matching the given product ids
     */
    private static List<FavouriteProducts> getProductFavoriteListByType(List<String> product_ids, List<FavouriteProducts> favouriteList) {
        // Keeps the stored product records whose productId appears in product_ids, in the order of
        // favouriteList.
        List<FavouriteProducts> favoriteIds = new ArrayList<>();
        if (favouriteList != null && favouriteList.size() > 0) {
            for (FavouriteProducts baseClass : favouriteList) {
                for (String product_id : product_ids) {
                    // Equality on the string id; a record whose productId is null never matches.
                    if (product_id.equals(baseClass.getProductId())) {
                        favoriteIds.add(baseClass);
                        // The break stops after the first matching id, so duplicate ids in
                        // product_ids still add each record once.
                        break;
                    }
                }
            }
        }
        return favoriteIds;
    }

    /**
     * Reads favorite_data.txt back into the map; a missing or unreadable file gives a new empty
     * map.
     */
    public static HashMap<String, List<GetFavouriteBaseClass>> getFavouriteListFromSharedPreference(Context mContext) {
        try {
            StringBuilder ret = new StringBuilder("");
            // openFileInput throws FileNotFoundException, an IOException, before the first save,
            // which leads to the empty map below.
            FileInputStream fileInputStream = mContext.openFileInput("favorite_data.txt");
            InputStreamReader reader = new InputStreamReader(fileInputStream);
            BufferedReader bufferedReader = new BufferedReader(reader);
            // Lines are joined without separators, which leaves the single-line JSON written by
            // saveFavourite unchanged.
            String receiveString = bufferedReader.readLine();
            while (receiveString != null) {
                ret.append(receiveString);
                receiveString = bufferedReader.readLine();
            }
            reader.close();
            Type listType = new TypeToken<HashMap<String, List<GetFavouriteBaseClass>>>() {
            }.getType();
            // The TypeToken keeps the generic map and list types so Gson builds
            // GetFavouriteBaseClass entries, not raw maps.
            return new Gson().fromJson(ret.toString(), listType);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Empty map on read failure; getFavouriteList then finds no list for any type.
        return new HashMap<>();
    }

    /**
     * Builds the image folder path on external storage from the hidden_storage_folder format, the
     * app name and FOLDER_NAME_IMAGE, creates the folders when missing, and returns the path with
     * a trailing "/".
     */
    public static String getReceiverFilePath(Context c) {
        // The format string gets the app name in its placeholder before the image folder name is
        // appended.
        String path = String.format(c.getString(R.string.hidden_storage_folder), c.getString(R.string.app_name)) + "/" + AppConstant.FOLDER_NAME_IMAGE + "/";

        File file = new File(Environment.getExternalStorageDirectory(),
                path);
        // Both the parent and the folder itself are created; mkdirs results are not checked, so
        // the path is returned even if creation failed.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            file.mkdirs();
        }
        // The returned string rebuilds the path from the storage root instead of using
        // file.getPath, and ends in "/" for appending file names.
        return Environment.getExternalStorageDirectory() + "/" + path;
    }

    /**
     * Joins prefix, timestamp and extension, so prefix "IMG_" and extension ".jpg" give IMG_
     * followed by yyyyMMdd_HHmmss and .jpg.
     */
    public static String getFileNameWithDate(String prefixName, String extension) {
        // Locale.US keeps the timestamp in ASCII digits whatever the device language; names made
        // within the same second are identical.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        return prefixName + timeStamp + extension;
    }

    /**
     * Sends every favourites list to the server in one update, not just the changed one, so the
     * server always receives the full local state; a failed add is then undone in the file.
     */
    private static void updateUserDetails(Context mContext, HashMap<String, List<GetFavouriteBaseClass>> favouriteHashMap, boolean isAdd, int attributeId, String type) {

        // A list missing from the map becomes an empty id list through getFavoriteListByType, so
        // all five attributes are always sent.
        List<String> favouriteTenants = getFavoriteListByType(favouriteHashMap.get("favorite_tenants"));
        List<String> favoriteEvents = getFavoriteListByType(favouriteHashMap.get("favorite_events"));
        List<String> favoriteTrends = getFavoriteListByType(favouriteHashMap.get("favorite_trends"));
        List<String> favoriteOffers = getFavoriteListByType(favouriteHashMap.get("favorite_offers"));
        List<String> favoriteProducts = getFavoriteListByType(favouriteHashMap.get("favorite_products"));
        // Products are sent as full FavouriteProducts records taken from the
        // FAVOURITE_PRODUCT_LOCAL_DATA preference, not as ids; a favourited product with no stored
        // record is left out.
        List<FavouriteProducts> favouriteProductList = getProductFavoriteListByType(favoriteProducts,
                getInstance().getAllFavouriteProductList(mContext));

        // AttributeUpdate is an inner class, so each one needs an enclosing
        // UpdateAttributesRequest instance, created here just for that.
        List<UpdateAttributesRequest.AttributeUpdate> attributeUpdates = new ArrayList<>();
        attributeUpdates.add(new UpdateAttributesRequest().new AttributeUpdate("favorite_tenants", favouriteTenants));
        attributeUpdates.add(new UpdateAttributesRequest().new AttributeUpdate("favorite_events", favoriteEvents));
        attributeUpdates.add(new UpdateAttributesRequest().new AttributeUpdate("favorite_trends", favoriteTrends));
        attributeUpdates.add(new UpdateAttributesRequest().new AttributeUpdate("favorite_offers", favoriteOffers));
        // The product attribute carries a list of records while the other four carry string ids.
        attributeUpdates.add(new UpdateAttributesRequest().new AttributeUpdate("favorite_products", favouriteProductList));



        // requestTime is captured just before the call so the callbacks can measure the round
        // trip.
        final UpdateAttributesRequest updateAttributesRequest = new UpdateAttributesRequest(attributeUpdates);
        LogUtils.getInstance().printLog(Log.INFO, "@@@", "updateAttributes request :: " + updateAttributesRequest.toString());
        long requestTime=System.currentTimeMillis();
        // Both callbacks capture isAdd, attributeId and type from this call, so each request rolls
        // back only its own item.
        ApiManager.getInstance().updateAttributes(mContext, updateAttributesRequest, new NetworkCallback<BaseResponse<UpdateAttributesResponse>>() {
            @Override
            public void onSuccess(NetResponse<BaseResponse<UpdateAttributesResponse>> response) {
                // The toast shows only when the response message is "Success" in any letter case;
                // other messages just fall through to the analytics event.
                if (response.getResponse().getResponseMessage().equalsIgnoreCase("Success")) {
                    showToast(mContext, mContext.getString(isAdd ? R.string.added_to_favorites : R.string.removed_from_favorites));
                }
                long responseTime= System.currentTimeMillis();
                long timeTaken=responseTime - requestTime;
                // toSeconds truncates, so a 1999 ms round trip is logged as 1 second.
                long seconds = TimeUnit.MILLISECONDS.toSeconds(timeTaken);
                AppUtils.trackAPIEvents("getData", requestTime, responseTime, Integer.parseInt(String.valueOf(seconds)),response.getResponse().getErrorCode(),response.getResponse().getResponseMessage() ,mContext);
            }

            @Override
            public void onError(NetError error) {
                // Only failed adds are undone; a failed removal stays removed locally.
                if (isAdd) {//Remove the data from shared pref, if the data addition api got failed.
                    HashMap<String, List<GetFavouriteBaseClass>> temphashMap = getFavouriteListFromSharedPreference(mContext);
                    GetFavouriteBaseClass deletedItem = null;
                    if (temphashMap != null && temphashMap.size() > 0) {
                        if (temphashMap != null) {
                            // The file is read again here, so the rollback works on the latest
                            // saved state, not the map passed in.
                            List<GetFavouriteBaseClass> keysList = getFavouriteList(type, temphashMap);
                            if (keysList != null) {
                                for (GetFavouriteBaseClass object : keysList) {
                                    // Matching is by int id for every type, including products;
                                    // the last match in the list is removed.
                                    if (object.getId() == attributeId) {
                                        deletedItem = object;
                                    }
                                }
                                if (deletedItem != null)
                                    keysList.remove(deletedItem);
                            }
                            deletedItem = null;
                        }
                        // Saved only when the re-read map is non-empty; an empty map is left as it
                        // is.
                        saveFavourite(mContext, temphashMap);
                    }
                }
                long responseTime= System.currentTimeMillis();
                long timeTaken=responseTime - requestTime;
                long seconds = TimeUnit.MILLISECONDS.toSeconds(timeTaken);
                AppUtils.trackAPIEvents("getData", requestTime, responseTime, Integer.parseInt(String.valueOf(seconds)),error.getErrorCode(),error.getResponseErrorMessage() ,mContext);
            }
        });
    }

    /**
     * Logs an event named item_name with item_type under the "value" key.
     */
    public static void trackClickedItemsWithParam(String item_name, String item_type, Context context) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle params = new Bundle();
        params.putString("value", item_type);
        mFirebaseAnalytics.logEvent(item_name, params);
    }

    /**
     * Logs the standard SHARE event with item_type as the item name.
     */
    public static void trackClickedItemsToShare(String item_type, Context context) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, item_type);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, params);
    }

    /**
     * Logs the standard VIEW_ITEM event; the name goes under the VALUE parameter, not an item-name
     * parameter.
     */
    public static void trackClickedItemsToView(String id, String name, String category, Context context) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        params.putString(FirebaseAnalytics.Param.VALUE, name);
        params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, category);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);
    }

    /**
     * Logs the standard search-results event with the search text as the term.
     */
    public static void trackClickedItemsToSearch(String search, Context context) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SEARCH_TERM, search);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS, params);
    }

    /**
     * Logs an event with the caller's bundle as is; openURLinTab and openURLinTabContact report
     * through this overload.
     */
    public static void trackClickedItemsWithParam(String item_name, Bundle bundle, Context context) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        mFirebaseAnalytics.logEvent(item_name, bundle);
    }

    /**
     * Logs one "api" event with the call name, both timestamps, whole seconds taken and the result
     * code and text.
     */
    public static void trackAPIEvents(String APIName, long requestTime, long responseTime, int seconds, int errorCode, String errorDescription,Context context) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        Bundle params = new Bundle();
        params.putString("api_name", APIName);
        params.putLong("request_time", requestTime);
        params.putLong("response_time", responseTime);
        params.putInt("seconds", seconds);
        params.putInt("error_code", errorCode);
        params.putString("error_description", errorDescription);
        mFirebaseAnalytics.logEvent("api", params);
    }

    /**
     * Uses the same "api" event name as trackAPIEvents; the key inside the bundle tells which kind
     * of notification was received.
     */
    public static void trackNotificationReceivedEvent(Context mContext, String bundle, boolean isMarketingCloudNotification){
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle params = new Bundle();
        if(isMarketingCloudNotification){
            params.putString("mcs_push_received", bundle);
        }else{
            params.putString("notification_received", bundle);
        }
        // Only one of the two keys is set per event, chosen by isMarketingCloudNotification.
        firebaseAnalytics.logEvent("api", params);
    }

    /**
     * Same scheme as the received event, with open keys instead.
     */
    public static void trackNotificationOpenEvent(Context mContext, String bundle, boolean isMarketingCloudNotification){
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        Bundle params = new Bundle();
        if(isMarketingCloudNotification){
            params.putString("mcs_push_open", bundle);
        }else{
            params.putString("notification_open", bundle);
        }
        firebaseAnalytics.logEvent("api", params);
    }

    /**
     * Logs the standard SCREEN_VIEW event with the given screen name.
     */
    public static void trackCurrentScreen(Activity mContext, String screen_name) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen_name);
        FirebaseAnalytics.getInstance(mContext).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    /**
     * Logs an event named by item_order with an empty bundle; signOut uses it with "logout".
     */
    public static void trackClickedItems(String item_order, Context context) {
        Bundle params = new Bundle();
        FirebaseAnalytics.getInstance(context).logEvent(item_order, params);
    }

    /**
     * Opens the map at the given store when both the map id and entity code are known, otherwise
     * shows the no-such-store alert; a null activity does nothing.
     */
    public static void redirectToMap(LandingActivity activity, Integer mallMapId, String strEntityCode) {
        if (activity == null)
            return;

        // Either value null means no store can be located, so the alert path is taken.
        if (mallMapId != null && strEntityCode != null) {
            activity.navigateToFragment(MapFragment.newInstance(mallMapId, strEntityCode, false), true, "Map Fragment");
        } else {
            // OK-only alert with an empty title; its callback does nothing further.
            AlertUtils.showAlertBox(activity, "", activity.getString(R.string.no_such_store_exist), activity.getString(R.string.ok_btn), () -> {
            });
        }
    }

    /**
     * app_theme value 2 selects the pla look; any other value, including the -1 default, falls
     * back to pdc.
     */
    public static boolean isPLASelected(Context mContext) {
        return (SharedPreferenceManager.getInstance().getInteger(mContext, "app_theme", -1) == 2);
    }

    /**
     * Exact match on "EN"; with no stored code the default "" makes this false, so date helpers
     * then use the Spanish locale.
     */
    public static boolean isEnglishLanguage(Context mContext) {
        return SharedPreferenceManager.getInstance().getString(mContext, "user_language_code", "").equals("EN");
    }

    /**
     * getDir creates the folder under the app's data directory when it does not exist and returns
     * it.
     */
    public static String getDirectory(Context context) {
        ContextWrapper cw = new ContextWrapper(context);
        // app-private directory named app_imageDir
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        return directory.getAbsolutePath();
    }

    /**
     * Returns a random UUID made on first use and stored in preferences, so the same value comes
     * back until that key is cleared or blanked.
     */
    public static String getUniqueDeviceId(Context mContext) {
        String deviceId = SharedPreferenceManager.getInstance().getString(mContext, "deviceId", "");

        // An empty or "null" stored value counts as missing and is replaced by a new UUID.
        if (isValueNull(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            SharedPreferenceManager.getInstance().setString(mContext, "deviceId", deviceId);
        }

        return deviceId;
    }

    /**
     * Logs the user out and sends them to sign-in, but only when the activity is still alive and a
     * login is recorded; otherwise it does nothing.
     */
    public static void signOut(Activity mContext) {
        // isDestroyed guards against starting an activity from one that is already torn down.
        if (mContext != null && !mContext.isDestroyed()) {
            // The whole teardown is skipped when is_user_login is false, so calling it twice is
            // harmless.
            if(isUserLogIn(mContext)){
                ((ZALBELIAApplication) mContext.getApplicationContext()).setEmployee(false);
                SharedPreferenceManager.getInstance().setBoolean(mContext, "is_user_login", false);
                SharedPreferenceManager.getInstance().setBoolean(mContext, "IS_EMPLOYEE_LOGIN", false);
                SharedPreferenceManager.getInstance().setString(mContext, "USER_DATA", "");
                SharedPreferenceManager.getInstance().setString(mContext, "USER_ID", "");
                // Writes an empty map to the favourites file so the next user starts with no
                // favourites.
                saveFavourite(mContext, new HashMap<>());
                SharedPreferenceManager.getInstance().setString(mContext, "access_token", "");
                SharedPreferenceManager.getInstance().setString(mContext, "id_token", "");
                // Clears the authentication value ApiManager keeps in memory, alongside the stored
                // tokens.
                ApiManager.setHashMapAuthenticate("");
                SharedPreferenceManager.getInstance().setInteger(mContext, "expires", 0);
                SharedPreferenceManager.getInstance().setString(mContext, "token_type", "");
                SharedPreferenceManager.getInstance().setString(mContext, "code", "");
                SharedPreferenceManager.getInstance().setString(mContext, "refresh_token", "");
                SharedPreferenceManager.getInstance().setString(mContext, "EMPLOYEE_REDEEMED_LOCAL_DATA", "");
                SharedPreferenceManager.getInstance().setString(mContext, "MARKET_CLOUD_SDK_DATA", "");
                // The logout event is logged before the activity switch so it runs while this
                // context is still active.
                trackClickedItems("logout", mContext);

                Intent intent = new Intent(mContext, SignInActivity.class);
                mContext.startActivity(intent);
                // finishAffinity closes this activity and those below it in the task, so back
                // cannot return to signed-in screens.
                mContext.finishAffinity();
            }
        }
    }

    /**
     * True only when the text parses as a JSON object; a JSON array or plain value returns false.
     */
    public static boolean isJSONValidObject(String test) {
        try {
            new JSONObject(test);
        } catch (JSONException ex) {
            return false;
        }
        return true;
    }

    /**
     * Builds the footer and menu entries in a fixed order with ids 51 to 67; some drawables follow
     * the selected mall theme, and a null context returns null.
     */
    public static List<DynamicMenuModel> prepareMenuList(Context mContext) {
        if (mContext != null) {
            List<DynamicMenuModel> mList = new ArrayList<>();
            // Each item gets its menu id, icon, label, false, a number, a flag and an English key;
            // the flag is true for the employee, favourites and inbox items.
            DynamicMenuModel mItem = new DynamicMenuModel(R.id.menu_shops, isPLASelected(mContext) ? R.drawable.bg_pla_footer_shop : R.drawable.bg_pdc_footer_shop, mContext.getString(R.string.shop), false, 51, false, "Shop");
            mList.add(mItem);
            mList.add(new DynamicMenuModel(R.id.menu_dines, R.drawable.bg_pla_footer_dine, mContext.getString(R.string.dine), false, 52, false, "Dine"));
            mItem = new DynamicMenuModel(R.id.menu_map, isPLASelected(mContext) ? R.drawable.bg_pla_footer_map : R.drawable.bg_pdc_footer_map, mContext.getString(R.string.map), false, 53, false, "Map");
            mList.add(mItem);
            mItem = new DynamicMenuModel(R.id.menu_trends, isPLASelected(mContext) ? R.drawable.bg_pla_footer_trends : R.drawable.bg_pdc_footer_trends, mContext.getString(R.string.trends), false, 54, false, "Trends");
            mList.add(mItem);
            mList.add(new DynamicMenuModel(R.id.menu_movies, R.drawable.bg_footer_movie, mContext.getString(R.string.movie), false, 55, false, "Movies"));
            mList.add(new DynamicMenuModel(R.id.menu_offers, R.drawable.bg_footer_offers, mContext.getString(R.string.offers), false, 56, false, "Offers"));
            mList.add(new DynamicMenuModel(R.id.menu_events, R.drawable.bg_footer_events, mContext.getString(R.string.events), false, 57, false, "Events"));

            mItem = new DynamicMenuModel(R.id.menu_employee, isPLASelected(mContext) ? R.drawable.bg_pla_footer_employee : R.drawable.bg_pdc_footer_employee, mContext.getString(R.string.employee), false, 58, true, "Employee");
            mList.add(mItem);

            mItem = new DynamicMenuModel(R.id.menu_giftcard, isPLASelected(mContext) ? R.drawable.bg_pla_footer_giftcard : R.drawable.bg_pdc_footer_giftcard, mContext.getString(R.string.gift_cards), false, 59, false, "GiftCards");
            mList.add(mItem);

            mList.add(new DynamicMenuModel(R.id.menu_account_options, R.drawable.bg_footer_dummy, mContext.getString(R.string.account_options), false, 60, false, "Account Options"));
            mList.add(new DynamicMenuModel(R.id.menu_favourites, R.drawable.bg_footer_dummy, mContext.getString(R.string.favorites), false, 61, true, "Favorites"));
            mList.add(new DynamicMenuModel(R.id.menu_parking_reminder, R.drawable.bg_footer_dummy, mContext.getString(R.string.parking_reminder), false, 62, false, "Parking Reminder"));
            mList.add(new DynamicMenuModel(R.id.menu_contact_us, R.drawable.bg_footer_dummy, mContext.getString(R.string.contact_us_policies), false, 63, false, "Contact Us"));
            mList.add(new DynamicMenuModel(R.id.menu_hours, R.drawable.bg_footer_dummy, mContext.getString(R.string.hours_title), false, 64, false, "Hours"));
            mList.add(new DynamicMenuModel(R.id.menu_mall_info_services, R.drawable.bg_footer_dummy, mContext.getString(R.string.mall_info_and_services), false, 65, false, "Mall Info & Services"));

            mItem = new DynamicMenuModel(R.id.menu_inbox, isPLASelected(mContext) ? R.drawable.bg_menu_pla_inbox : R.drawable.bg_menu_pdc_inbox, mContext.getString(R.string.inbox), false, 66, true, "Inbox");
            mList.add(mItem);

            // The last of 17 entries; the order here is the order callers receive.
            mList.add(new DynamicMenuModel(R.id.menu_plaza_plus, R.drawable.bg_footer_plazaplus, mContext.getString(R.string.plaza_plus), false, 67, false, "PlazaPlus"));
            return mList;
        } else {
            // Callers must handle null when no context was given.
            return null;
        }

    }

    /**
     * Sends the redeemed offers as one attribute whose value is the whole list as a JSON string;
     * success is ignored and only failures are reported to analytics.
     */
    public void callUpdateAttributesAPI(List<RedeemedOffer> list, Context mContext) {
        List<UpdateAttributesRequest.AttributeUpdate> attributeUpdates = new ArrayList<>();

        // The list is serialized to text before being added, so the server receives a string, not
        // a JSON array.
        String jsonInString = new Gson().toJson(list);
        attributeUpdates.add(new UpdateAttributesRequest().new AttributeUpdate("redeemedUniqueOffers", jsonInString));


        final UpdateAttributesRequest updateAttributesRequest = new UpdateAttributesRequest(attributeUpdates);
        long requestTime = System.currentTimeMillis();
        // Nothing is stored locally here, so no rollback is needed on failure.
        ApiManager.getInstance().updateAttributes(mContext, updateAttributesRequest, new NetworkCallback<BaseResponse<UpdateAttributesResponse>>() {
            @Override
            public void onSuccess(NetResponse<BaseResponse<UpdateAttributesResponse>> response) {

            }

            // Failures are logged under the "updateAttributes" name with the elapsed whole
            // seconds.
            @Override
            public void onError(NetError error) {
                long responseTime = System.currentTimeMillis();
                long timeTaken = responseTime - requestTime;
                long seconds = TimeUnit.MILLISECONDS.toSeconds(timeTaken);
                AppUtils.trackAPIEvents("updateAttributes", requestTime, responseTime, Integer.parseInt(String.valueOf(seconds)), error.getErrorCode(), error.getResponseErrorMessage(), mContext);
            }
        });
    }

    /**
     * Reads the redeemed offers stored as JSON; an empty preference gives an empty list, never
     * null.
     */
    public List<RedeemedOffer> getAllRedeemedOfferList(Context mContext) {
        Gson gson = new Gson();

        String jsonString = SharedPreferenceManager.getInstance().getString(mContext, "EMPLOYEE_REDEEMED_LOCAL_DATA", "");
        List<RedeemedOffer> availedOfferList = new ArrayList<>();
        // An empty string skips Gson, since parsing "" would yield null.
        if (!TextUtils.isEmpty(jsonString)) {
            availedOfferList.addAll(gson.fromJson(jsonString, new TypeToken<List<RedeemedOffer>>() {
            }.getType()));
        }
        return availedOfferList;
    }

    /**
     * Reads stored favourite product records into a new list; an empty preference or a null parse
     * result gives an empty list.
     */
    public List<FavouriteProducts> getAllFavouriteProductList(Context mContext) {
        Gson gson = new Gson();

        String jsonString = SharedPreferenceManager.getInstance().getString(mContext, "FAVOURITE_PRODUCT_LOCAL_DATA", "");
        List<FavouriteProducts> availedOfferList = new ArrayList<>();
        if (!TextUtils.isEmpty(jsonString)) {
            ArrayList<FavouriteProducts> temp = gson.fromJson(jsonString, new TypeToken<ArrayList<FavouriteProducts>>() {
            }.getType());
            // Gson can return null for some inputs, so the copy is made only for a real list.
            if (temp != null)
                availedOfferList = new ArrayList<>(temp);
        }
        return availedOfferList;
    }

    /**
     * Adds message ids to the read set of the current user, kept in one JSON map from user id to
     * ids, so each user on the device has a separate read list.
     */
    public void saveInboxMsgsReadIds(Context mContext, List<String> result) {
        String inboxMsgReadListMapString = SharedPreferenceManager.getInstance().getString(mContext, "inbox_mess_read_list_by_user_id", "");
        HashMap<String, Set<String>> inboxMsgReadListMap = new HashMap<>();
        Gson gson = new Gson();
        // No stored text means starting from an empty map rather than parsing "".
        if (!TextUtils.isEmpty(inboxMsgReadListMapString))
            inboxMsgReadListMap = gson.fromJson(inboxMsgReadListMapString, new TypeToken<HashMap<String, Set<String>>>() {
            }.getType());
        // The user id is the key; ids read under one user stay separate from another's.
        String userID = SharedPreferenceManager.getInstance().getUserID(mContext);
        Set<String> msgReadIdSet = inboxMsgReadListMap.get(userID);
        if (msgReadIdSet == null)
            msgReadIdSet = new HashSet<>();
        // A set ignores ids already marked read, so sending the same ids again changes nothing.
        msgReadIdSet.addAll(result);
        inboxMsgReadListMap.put(userID, msgReadIdSet);
        SharedPreferenceManager.getInstance().setString(mContext, "inbox_mess_read_list_by_user_id", gson.toJson(inboxMsgReadListMap));
    }

    /**
     * Applies the stored language to the context in lower case, so "EN" becomes "en"; with no
     * stored code it falls back to "es".
     */
    public void setCurrentLanguage(Context mContext) {
        if (mContext != null)
            LocaleHelper.setNewLocal(mContext, SharedPreferenceManager.getInstance().getString(mContext, "user_language_code", "ES").toLowerCase());

    }

    /**
     * Raw app_theme value: 1 and 2 are the values this class checks, -1 when nothing is stored.
     */
    public static int getCurruntMall(Context mContext) {
        return SharedPreferenceManager.getInstance().getInteger(mContext, "app_theme", -1);
    }

    /**
     * GONE removes the view from layout, so surrounding views close the gap instead of leaving
     * empty space.
     */
    public void setReserBtnVisibility(View view, boolean mValue) {
        if (mValue) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * This method is used to change the Date format based on local.
     */
    public static String changeHolidayEventsDateFormat(Context context, String dateString, String dateFrom, String dateTo) {
        // Converts a UTC timestamp into the device's time zone in the app's language; a parse
        // failure or null date gives "".
        try {
            Locale mLocale;
            if (isEnglishLanguage(context)) {
                mLocale = new Locale("en", "EN");
            } else {
                mLocale = new Locale("es", "ES");
            }

            SimpleDateFormat fromFormat = new SimpleDateFormat(dateFrom, mLocale);
            SimpleDateFormat toFormat = new SimpleDateFormat(dateTo, mLocale);
            // Parsing in UTC means the clock fields in the text are read as UTC wall time.
            fromFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date date = fromFormat.parse(dateString);
            // Formatting in the default zone shifts the time, so 23:00 in the text shows as 18:00
            // on a device five hours behind UTC, possibly on the previous day.
            toFormat.setTimeZone(TimeZone.getDefault());

            // parse either returns a date or throws, so this guard only adds a second route to "".
            if (date != null) {
                return toFormat.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Empty string means the conversion failed.
        return "";
    }

    /**
     * Keeps only holiday hours dated now or later, in their original order; if any single date
     * fails to parse, the whole result is an empty list.
     */
    public static List<GetMallHolidayHourResponse> removeBeforeHours(Context context, List<GetMallHolidayHourResponse> mallHourResponse) {
        try {
            List<GetMallHolidayHourResponse> futureDateMallHours = new ArrayList<>();

            Locale mLocale;
            if (isEnglishLanguage(context)) {
                mLocale = new Locale("en", "EN");
            } else {
                mLocale = new Locale("es", "ES");
            }

            String dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, mLocale);
            // The input list must be non-null; a null list throws and is caught below like a parse
            // failure.
            for (GetMallHolidayHourResponse mallHour : mallHourResponse) {
                Date eventsDate = simpleDateFormat.parse(mallHour.getDate());
                // Each comparison takes a fresh current time, and the parsed date is read in the
                // device zone because the Z in the pattern is a literal.
                if (eventsDate.after(new Date()) || eventsDate.equals(new Date())) {
                    futureDateMallHours.add(mallHour);
                }
            }

            return futureDateMallHours;
        } catch (Exception e) {
            e.printStackTrace();
            // A single bad entry discards all entries, not just itself.
            return new ArrayList<>();
        }
    }

    /**
     * This method is used to change the date of birth format
     */
    public static String convertDOBformat(String inputDate, String inputDOBFormat, String outPutDOBFormat) {

        // Both formats use the device locale, so month names in the input must match the device
        // language.
        SimpleDateFormat inputDateFormat = new SimpleDateFormat(inputDOBFormat, Locale.getDefault());
        SimpleDateFormat outputDateFormat = new SimpleDateFormat(outPutDOBFormat, Locale.getDefault());
        String outFomattedDate = "";
        try {
            Date date = inputDateFormat.parse(inputDate);
            outFomattedDate = outputDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Empty string when the input did not match inputDOBFormat.
        return outFomattedDate;
    }

    /**
     * Turns the stored USER_DATA JSON back into a UserData object.
     */
    public UserData getUserDetail(Context mContext) {
        String userDataString = SharedPreferenceManager.getInstance().getString(mContext, "USER_DATA", "");
        Gson gson = new Gson();
        // After signOut the value is "", and Gson returns null for empty input, so callers must
        // handle a null user.
        return gson.fromJson(userDataString, UserData.class);
    }

    // will prevent multiple click on an clickable ui element
    static long lastTimeClicked = 0;

    /**
     * Returns early when called again within 1000 ms of the last recorded call; otherwise records
     * the current uptime as the new last call.
     */
    public static void preventMultipleClick() {
        // elapsedRealtime counts from boot and does not jump when the wall clock changes, so the
        // 1000 ms window holds even if the user resets the time.
        if (SystemClock.elapsedRealtime() - lastTimeClicked < 1000) {
            return;
        }
        lastTimeClicked = SystemClock.elapsedRealtime();
    }

    /**
     * Converts dp to pixels for the screen density and rounds to the nearest pixel: 16 dp at
     * density 2.0 gives 32, and 3 dp at 1.5 gives 4.5, rounded to 5.
     */
    public static Integer dpToPx(Integer dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

}
