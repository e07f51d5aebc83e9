/*
 * Drives the signed-in app through its Account options screen and checks the results in the saved
 * user record. Each test signs in through accountOptions, which opens the drawer item and pauses
 * for a fixed second. It then acts on views of the returned LandingActivity. user parses the JSON
 * stored under "USER_DATA" afresh on every call, so each assertion sees what was last saved.
 * changePassword fills in and submits the edit-password dialog, then returns the text of the
 * message dialog that follows and dismisses it, so a second call starts from a clean dialog stack.
 */
package com.zalbelia.dev.fragment.accountoptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalbelia.dev.R;
import com.zalbelia.dev.StandInTest;
import com.zalbelia.dev.StartApp;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.adapter.models.commons.UserData;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.notification.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Account options from the app's start: the drawer's Account options (save, password change,
 * the Marketing Cloud mail), and sign-out.
 */
public class AccountOptionsFragmentTest extends StandInTest {
    /**
     * Milliseconds handed to StartApp.run for each activity started from a captured intent.
     */
    private static final long WAIT = 2000;

    @Test
    public void savedNameAndSpanishOrderBirthdayReachTheUser() throws Exception {
        LandingActivity landing = accountOptions("save@example.com", "Secret123");
        // day, month, year in Spanish; the account has no birth date yet, so Save shows for it alone
        ((EditText) landing.findViewById(R.id.etDay)).setText("5");
        ((EditText) landing.findViewById(R.id.etMonth)).setText("3");
        ((EditText) landing.findViewById(R.id.etYear)).setText("2001");
        // This is checked before any name is typed, so a visible Save here shows that the three
        // date fields alone are enough to enable it.
        assertEquals(View.VISIBLE, landing.findViewById(R.id.tvSave).getVisibility());
        ((EditText) landing.findViewById(R.id.etFirstName)).setText("Lucia");
        ((EditText) landing.findViewById(R.id.etLastName)).setText("Perez");
        landing.findViewById(R.id.tvSave).performClick();

        // Save hides once the user's data comes back refreshed
        assertTrue(StartApp.waitFor(() -> landing.findViewById(R.id.tvSave).getVisibility() == View.GONE, 10_000));
        // The birth date is saved as year-month-day with zero padding: day 5, month 3 and year
        // 2001, typed separately, come back as "2001-03-05".
        assertEquals("2001-03-05", user(landing).getBirthdate());
        // Each user() call is an independent read of the same saved record.
        assertEquals("Lucia", user(landing).getFirstName());
        assertEquals("Perez", user(landing).getLastName());
    }

    @Test
    public void passwordChangeTakesTheOldPasswordOnce() throws Exception {
        LandingActivity landing = accountOptions("pass@example.com", "Secret123");
        // The first change succeeds and is reported with the password_reset string. The second
        // attempt reuses the original password, so it must now be rejected with the credentials
        // error.
        assertEquals(landing.getString(R.string.password_reset), changePassword(landing, "Secret123", "Changed456"));
        // the old password no longer passes
        assertEquals(landing.getString(R.string.incorrect_username_or_password), changePassword(landing, "Secret123", "Again789x"));
    }

    @Test
    public void marketingCloudMailCarriesWhatTheAppHandedTheSdk() throws Exception {
        // ANDROID_ID is set before anything reads it, so the mail's "Device Id" line is known in
        // advance.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-42");
        // a new FCM token arrives before the login
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("fcm-token-42");
        // The sign-in comes after the token, so the token must still be held when the mail is
        // built.
        LandingActivity landing = accountOptions("mc@example.com", "Secret123");
        // The contact key is whatever ID the signed-in user carries. It is read back from the
        // stored record and must be non-empty for the prefix check to mean anything.
        String contactKey = user(landing).getCobaltoID();
        assertTrue(contactKey.length() > 0);

        landing.findViewById(R.id.btnSendMail).performClick();
        // The started activity wraps the mail intent, which is taken from its EXTRA_INTENT extra,
        // as with a chooser.
        Intent mail = shadowOf(landing).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Only the prefix is checked. The three lines must appear in this order, each ending in a
        // newline, and any text after the token line is left free.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Device Id: device-42\nContact Key: " + contactKey
                + "\nDevice Token: fcm-token-42\n"));
    }

    @Test
    public void guestAfterSignOutSeesNoAccount() throws Exception {
        LandingActivity landing = accountOptions("out@example.com", "Secret123");
        // Before sign-out the screen shows the signed-in email, so the later empty value is a real
        // change.
        assertEquals("out@example.com", ((TextView) landing.findViewById(R.id.tvEmailAddress)).getText().toString());

        landing.findViewById(R.id.linSignInOrOut).performClick();
        // The sign-out confirmation is the newest dialog. Its button starts the sign-in screen,
        // which is captured as the next started activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSignoutBtn).performClick();
        Activity signIn = StartApp.run(shadowOf(landing).getNextStartedActivity(), null, null, WAIT);
        // Continuing as guest launches a new LandingActivity, which is captured and run the same
        // way.
        signIn.findViewById(R.id.clGuestUserBtn).performClick();
        LandingActivity guest = (LandingActivity) StartApp.run(shadowOf(signIn).getNextStartedActivity(), null, null, WAIT);
        guest.findViewById(R.id.menu_account_options).performClick();
        // A condition that never holds makes waitFor run out its whole 1500 ms, which gives the
        // guest's account screen time to fill in.
        StartApp.waitFor(() -> false, 1500);

        assertEquals("", ((TextView) guest.findViewById(R.id.tvEmailAddress)).getText().toString());
        // The stored user record is removed, not just hidden: USER_DATA reads back as the empty
        // default.
        assertEquals("", SharedPreferenceManager.getInstance().getString(guest, "USER_DATA", ""));
    }

    /** Signs in (in PLA) and opens the drawer's Account options. */
    private static LandingActivity accountOptions(String email, String password) throws Exception {
        LandingActivity landing = StartApp.signedIn("PLA", email, password);
        landing.findViewById(R.id.menu_account_options).performClick();
        // A fixed one-second pause, because the condition never holds, lets the fragment fill in
        // from the user's data before callers read its views.
        StartApp.waitFor(() -> false, 1000);
        return landing;
    }

    private static UserData user(Activity activity) {
        // Gson returns null for empty input, so this yields null when no user is stored. Callers
        // dereference the result and so depend on a signed-in user having been saved.
        return new Gson().fromJson(SharedPreferenceManager.getInstance().getString(activity, "USER_DATA", ""), UserData.class);
    }

    /** Edit password's dialog filled in and sent; the message the app then shows. */
    private static String changePassword(LandingActivity landing, String old, String changed) throws InterruptedException {
        // The Edit password link opens the form as the newest dialog.
        landing.findViewById(R.id.tvEditPassword).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etOriginalPassword)).setText(old);
        ((EditText) dialog.findViewById(R.id.etNewPassword)).setText(changed);
        ((EditText) dialog.findViewById(R.id.etVerifyPassword)).setText(changed);
        dialog.findViewById(R.id.tvUpdateBtn).performClick();
        // Waits up to 10 seconds for the reply, which is recognized as a newest dialog that has a
        // txtMessage view.
        StartApp.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txtMessage) != null, 10_000);
        Dialog message = ShadowDialog.getLatestDialog();
        String text = ((TextView) message.findViewById(R.id.txtMessage)).getText().toString();
        // Dismissing the message keeps it from being taken as the latest dialog when
        // changePassword runs again.
        message.findViewById(R.id.btnDialogPositive).performClick();
        return text;
    }
}
