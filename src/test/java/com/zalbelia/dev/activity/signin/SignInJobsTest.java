/*
 * Drives the sign-in screens through StartApp the way a user would: button clicks, filled text
 * fields, dialogs read through ShadowDialog, and then follow() to reach the activity that the
 * click started. Each test checks the resulting screen and what SharedPreferenceManager holds
 * under keys such as is_user_login, USER_DATA and user_language_code. The password-reset test
 * reads the mailed code from the /mail endpoint of StandInServer over HTTP. The social test
 * fetches the redirect of the hosted sign-in page and hands it back to the running sign-in
 * activity as a new intent. Text assertions expect Spanish unless the English toggle was used.
 */
package com.zalbelia.dev.activity.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.zalbelia.dev.R;
import com.zalbelia.dev.StandInTest;
import com.zalbelia.dev.StartApp;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.activity.login.LoginActivity;
import com.zalbelia.dev.activity.register.RegisterActivity;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.standin.StandInServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Year;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The sign-in area from the app's start against the stand-ins (StartApp): the sign-in hub, e-mail
 * login with its forgot/reset dialogs, registration and the hosted (social) sign-in.
 */
public class SignInJobsTest extends StandInTest {
    private static final long WAIT = 2000;
    /**
     * Shared by the helpers and the preference checks; preferences are read against this
     * application context.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferenceManager prefs = SharedPreferenceManager.getInstance();

    @Test
    public void guestEntryReachesTheLandingScreenAsAGuest() throws Exception {
        Activity signIn = StartApp.run(StartApp.launchIntent(), "PLA", null, WAIT);
        signIn.findViewById(R.id.clGuestUserBtn).performClick();
        LandingActivity landing = (LandingActivity) follow(signIn);
        // The default is true, so a flag that is missing also fails the check, not only one stored
        // as true.
        assertFalse(prefs.getBoolean(app, "is_user_login", true));
        // the drawer offers a login, in the first run's language (Spanish)
        assertEquals("Iniciar sesión", text(landing, R.id.tvSignInOrOut));
    }

    @Test
    public void languageToggleSwitchesToEnglishAndIsKept() throws Exception {
        // The toggle is clicked on the first screen of a fresh start; the stored code is checked
        // next.
        StartApp.run(StartApp.launchIntent(), "PLA", null, WAIT).findViewById(R.id.tvEnglish).performClick();
        assertEquals("EN", prefs.getString(app, "user_language_code", ""));
        // A second launch with null for the second argument must land on sign-in again, in
        // English, which shows the language choice outlives the activity.
        Activity again = StartApp.run(StartApp.launchIntent(), null, null, WAIT);
        assertTrue(again instanceof SignInActivity);
        assertEquals("Continue as guest", text(again, R.id.tvGuestUser));
    }

    @Test
    public void wrongPasswordShowsTheAppsErrorAndStoresNoLogin() throws Exception {
        StartApp.createAccount("ben@example.com", "Secret123");
        // The third argument carries the account's e-mail with a password that differs from the
        // created one in its last character; the run is expected to stop on LoginActivity.
        Activity login = StartApp.run(StartApp.launchIntent(), "PLA", "ben@example.com:Secret124", WAIT);
        assertTrue(login instanceof LoginActivity);
        assertEquals("Correo electrónico o contraseña incorrectos.", alertText());
        // The defaults false and "" make these checks fail on any stored login flag set to true or
        // any stored user data.
        assertFalse(prefs.getBoolean(app, "is_user_login", false));
        assertEquals("", prefs.getString(app, "USER_DATA", ""));
    }

    @Test
    public void forgottenPasswordIsResetWithTheMailedCodeThenLogsIn() throws Exception {
        StartApp.createAccount("cy@example.com", "Secret123");
        Activity signIn = StartApp.run(StartApp.launchIntent(), "PLA", null, WAIT);
        signIn.findViewById(R.id.clEmailBtn).performClick();
        Activity login = follow(signIn);
        login.findViewById(R.id.tvForgotPasswordBtn).performClick();
        // Read right after the click, so this is the forgot-password dialog; later waits compare
        // against it by identity.
        Dialog forgot = ShadowDialog.getLatestDialog();
        ((TextView) forgot.findViewById(R.id.etEmail)).setText("cy@example.com");
        forgot.findViewById(R.id.tvSubmitBtn).performClick();
        // the code-sent notice, then the new-password dialog
        assertTrue(StartApp.waitFor(() -> ShadowDialog.getLatestDialog() != forgot, 10_000));
        // The latest dialog is read again after this click, so reset below is the dialog opened by
        // continuing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvContinueBtn).performClick();
        Dialog reset = ShadowDialog.getLatestDialog();
        // the user reads the code in the mail
        String mail = new OkHttpClient().newCall(new Request.Builder()
                .url(System.getProperty(StandInServer.HOST_PROPERTY) + "/mail/cy@example.com").build()).execute().body().string();
        JsonArray mails = JsonParser.parseString(mail).getAsJsonArray();
        ((TextView) reset.findViewById(R.id.etEnterCode)).setText(mails.get(mails.size() - 1).getAsJsonObject().get("code").getAsString());
        ((TextView) reset.findViewById(R.id.etNewPassword)).setText("Newpass123");
        ((TextView) reset.findViewById(R.id.etVerifyPassword)).setText("Newpass123");
        reset.findViewById(R.id.tvUpdateBtn).performClick();
        // Waits until the reset dialog is replaced, so alertText reads the result alert and not
        // the reset form.
        assertTrue(StartApp.waitFor(() -> ShadowDialog.getLatestDialog() != reset, 10_000));
        assertEquals("Tu contraseña ha sido cambiada.", alertText());
        // The alert is dismissed before typing into the login screen that is still behind it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogPositive).performClick();

        ((TextView) login.findViewById(R.id.etEmail)).setText("cy@example.com");
        ((TextView) login.findViewById(R.id.etPassword)).setText("Newpass123");
        // The same login activity is reused, so follow(login) picks up the activity that this
        // click starts.
        login.findViewById(R.id.tvLoginBtn).performClick();
        assertTrue(follow(login) instanceof LandingActivity);
        assertTrue(prefs.getBoolean(app, "is_user_login", false));
    }

    @Test
    public void registrationRefusesATooYoungBirthdayAndTakesAnAdultOne() throws Exception {
        Activity signIn = StartApp.run(StartApp.launchIntent(), "PLA", null, WAIT);
        signIn.findViewById(R.id.clCreateAccountBtn).performClick();
        Activity register = follow(signIn);
        assertTrue(register instanceof RegisterActivity);
        ((TextView) register.findViewById(R.id.etFirstName)).setText("Eva");
        ((TextView) register.findViewById(R.id.etLastName)).setText("Diaz");
        ((TextView) register.findViewById(R.id.etEmail)).setText("eva@example.com");
        ((TextView) register.findViewById(R.id.etPassword)).setText("Secret123");
        ((TextView) register.findViewById(R.id.etVerifyPassword)).setText("Secret123");
        ((CheckBox) register.findViewById(R.id.chkBoxTermsAndCondition)).setChecked(true);

        // the birthday picker opens on today: a newborn
        register.findViewById(R.id.etDOB).performClick();
        // Confirmed without picking a date, so the birthday stays on today and the age check must
        // refuse it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvContinueBtn).performClick();
        register.findViewById(R.id.tvRegisterBtn).performClick();
        assertEquals("Debes tener al menos 13 años para registrarte.", alertText());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnDialogPositive).performClick();

        // 15 January, 20 years back: picked from the year list, then the day
        int year = Year.now().getValue() - 20;
        register.findViewById(R.id.etDOB).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.tvSelectedYear).performClick();
        RecyclerView years = picker.findViewById(R.id.rvYearList);
        // Scrolling comes first because findViewHolderForAdapterPosition returns null for a
        // position that is not laid out; the final birthdate assertion confirms that position 20
        // holds the chosen year.
        years.scrollToPosition(20);
        // Lets the RecyclerView lay out after the scroll before the holder is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        years.findViewHolderForAdapterPosition(20).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the month in view (its neighbours peek in at the sides)
        LinearLayoutManager months = (LinearLayoutManager) ((RecyclerView) picker.findViewById(R.id.calenderview)).getLayoutManager();
        ((View) findText(months.findViewByPosition(months.findFirstCompletelyVisibleItemPosition()), "15").getParent()).performClick();
        picker.findViewById(R.id.tvContinueBtn).performClick();
        register.findViewById(R.id.tvRegisterBtn).performClick();
        assertTrue(follow(register) instanceof LandingActivity);
        assertTrue(prefs.getBoolean(app, "is_user_login", false));
        // The stored user JSON must carry the picked date as year-01-15, which ties the list
        // position and the day cell to the saved value.
        assertTrue(prefs.getString(app, "USER_DATA", "").contains("\"birthdate\":\"" + year + "-01-15\""));
    }

    @Test
    public void socialSignInOpensTheHostedPageAndTakesItsRedirectToTheLandingScreen() throws Exception {
        // the device has a browser
        StartApp.installBrowser("http");

        Activity signIn = StartApp.run(StartApp.launchIntent(), "PLA", null, WAIT);
        signIn.findViewById(R.id.clGoogleBtn).performClick();
        // The click leaves the app with an ACTION_VIEW intent; it is read without being started.
        Intent opened = shadowOf(signIn).getNextStartedActivity();
        String host = System.getProperty(StandInServer.HOST_PROPERTY);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The expected URL carries the app's redirect_uri and identity_provider=Google as query
        // parameters.
        assertEquals(host + "/oauth2/authorize?response_type=code&client_id=YOUR_CLIENT_ID"
                + "&redirect_uri=com.zalbelia.production://deeplink?feature=default&identity_provider=Google", opened.getDataString());

        // the hosted page redirects to the app; Android hands that link to the activity the
        // manifest names for it, here the running single-task sign-in screen
        String redirect = new OkHttpClient.Builder().followRedirects(false).build()
                .newCall(new Request.Builder().url(opened.getDataString()).build()).execute().header("Location");
        // BROWSABLE is added because links opened from a browser carry it, and Android's intent
        // filters for such links require it.
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(redirect)).addCategory(Intent.CATEGORY_BROWSABLE);
        ComponentName handler = back.resolveActivity(app.getPackageManager());
        // The redirect is the failure message, so a link that nothing resolves is shown in the
        // report.
        assertNotNull(redirect, handler);
        assertEquals(SignInActivity.class.getName(), handler.getClassName());
        // Delivered through onNewIntent on the running activity instead of starting a new one;
        // setComponent pins it to the resolved handler.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(signIn, back.setComponent(handler));

        assertTrue(follow(signIn) instanceof LandingActivity);
        assertTrue(prefs.getBoolean(app, "is_user_login", false));
        // the Google provider's user of the hosted sign-in
        assertTrue(prefs.getString(app, "USER_DATA", "").contains("google.user@signin.example"));
    }

    /** Follows the app from the activity that started another one, as StartApp does. */
    private static Activity follow(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity hands out each started intent once, so polling up to 20 s keeps
        // the first one it sees; the one-element array carries it out of the lambda.
        assertTrue(StartApp.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null, 20_000));
        // The started intent is then run through StartApp.run with null second and third
        // arguments, as the tests do for relaunches.
        return StartApp.run(next[0], null, null, WAIT);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The message of the app's alert box on top. */
    private static String alertText() {
        // Runs pending main-thread work first, so an alert posted by a callback is already
        // showing.
        shadowOf(Looper.getMainLooper()).idle();
        // Reads txtMessage of the dialog on top; this fails if that dialog has no such view.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage)).getText().toString();
    }

    private static TextView findText(View view, String text) {
        // Only shown TextViews match, so hidden cells with the same text are skipped;
        // contentEquals compares the CharSequence as it stands.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // Depth-first in child order, and the first match wins; for a view that is not a ViewGroup
        // the loop ends at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        // Null when nothing matches, which makes the caller fail when it asks for the parent.
        return null;
    }
}
