/*
 * Checks the employee-menu page: a WebView whose URL carries the mall, the language, the user and
 * the location, and whose "appInterface" bridge drives native UI. signedIn grants fine location,
 * enables GPS, signs in, simulates a location fix and waits until the landing screen has stored
 * it. reservationPage taps the menu, ticks the notice's terms, continues, and returns the WebView.
 * The bridge test posts JSON messages to the interface object to hide the back button and raise a
 * confirm dialog whose answer is sent back into the page. It then opens an employee offer whose
 * redemption screen shows a code image.
 */
package com.zalbelia.dev.fragment.mallreservation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalbelia.dev.R;
import com.zalbelia.dev.StandInTest;
import com.zalbelia.dev.StartApp;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.adapter.models.response.GetOffersListResponse;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.fragment.employee.EmployeeOfferRedeemedFragment;
import com.zalbelia.dev.fragment.employee.OffersDetailForEmployeeFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The mall reservation page (the employee menu) of a signed-in PLA user at a known location.
 */
public class MallReservationTest extends StandInTest {
    @Test
    public void pageUrlCarriesTheMallTheUserAndTheLocation() throws Exception {
        LandingActivity landing = signedIn();
        // The loaded URL is parsed, so each query parameter is checked on its own whatever the
        // order.
        Uri page = Uri.parse(shadowOf(reservationPage(landing)).getLastLoadedUrl());

        // the user record that the user API returned at sign-in
        JSONObject user = new JSONObject(SharedPreferenceManager.getInstance().getString(landing, "USER_DATA", ""));
        assertEquals("pla", page.getQueryParameter("mall"));
        assertEquals("es", page.getQueryParameter("lang"));
        assertEquals(user.getString("cognito_id"), page.getQueryParameter("userSub"));
        assertEquals(user.getString("locationAPIKey"), page.getQueryParameter("locationAPIKey"));
        // These coordinates are the fix simulated in signedIn.
        assertEquals("18.4216", page.getQueryParameter("userLatitude"));
        assertEquals("-66.0738", page.getQueryParameter("userLongitude"));
    }

    @Test
    public void pageMessagesHideBackAskTheUserAndOpenTheStaffOfferWhoseRedeemShowsItsUpc() throws Exception {
        LandingActivity landing = signedIn();
        WebView web = reservationPage(landing);
        // The shadow returns the object registered under "appInterface", so messages are posted
        // directly without running any page script.
        MallReservationFragment.JavaScriptInterface bridge = (MallReservationFragment.JavaScriptInterface) shadowOf(web).getJavascriptInterface("appInterface");

        bridge.postMessage("{\"hideBackButton\":true}");
        // The condition is never true, so this waits the full 300 ms before the back button's
        // visibility is checked.
        StartApp.waitFor(() -> false, 300);
        assertEquals(View.GONE, landing.findViewById(R.id.ivBack).getVisibility());
        // the page's own question; the answer goes back to the page
        bridge.postMessage("{\"triggerModal\":{\"title\":\"Book now?\",\"confirmButton\":\"Yes\",\"cancelButton\":\"No\"}}");
        StartApp.waitFor(() -> false, 300);
        Dialog modal = ShadowDialog.getLatestDialog();
        assertEquals("Book now?", ((TextView) modal.findViewById(R.id.tvTitle)).getText().toString());
        modal.findViewById(R.id.tvContinueBtn).performClick();
        // Confirming must evaluate getDataFromNative('confirm') in the page, which is the last
        // script the shadow recorded.
        assertEquals("javascript:getDataFromNative('confirm')", shadowOf(web).getLastEvaluatedJavascript());
        // PLA's employees-only offer
        bridge.postMessage("{\"openOffer\":\"12\"}");
        StartApp.waitFor(() -> false, 500);
        Fragment shown = landing.getSupportFragmentManager().findFragmentById(R.id.frameContainerFragment);
        assertTrue(shown instanceof OffersDetailForEmployeeFragment);
        // The id sent as the string "12" must arrive as id 12 of the GetOffersListResponse in the
        // fragment's "offer_detail" argument.
        assertEquals(12, ((GetOffersListResponse) shown.getArguments().getSerializable("offer_detail")).getId());

        // redeemed, it shows its UPC picture for the offer's ten minutes
        shown.getView().findViewById(R.id.tvRedeemNow).performClick();
        assertTrue(StartApp.waitFor(() -> StartApp.shownFragment(landing) instanceof EmployeeOfferRedeemedFragment, 10_000));
        Fragment redeemed = StartApp.shownFragment(landing);
        // One minute, well inside the offer's ten-minute window, must leave the same redeemed
        // fragment on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertSame(redeemed, StartApp.shownFragment(landing));
        ImageView upc = redeemed.getView().findViewById(R.id.ivQrCode);
        assertEquals(View.VISIBLE, upc.getVisibility());
        // The code image is set asynchronously, so the test waits up to ten seconds for a
        // drawable.
        assertTrue(StartApp.waitFor(() -> upc.getDrawable() != null, 10_000));
    }

    /**
     * A PLA user signed in with location permission granted and GPS on.
     */
    private static LandingActivity signedIn() throws Exception {
        // Permission and the GPS provider are set up before the landing screen starts, so its
        // location requests can succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LandingActivity landing = StartApp.signedIn("PLA", "eva@example.com", "Secret123");
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.4216);
        here.setLongitude(-66.0738);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(here);
        // Waits up to two seconds for the landing screen's userLocation field to be filled from
        // the simulated fix.
        StartApp.waitFor(() -> landing.userLocation != null, 2000);
        return landing;
    }

    /**
     * The employee menu, through the booking notice (its terms accepted) to the page.
     */
    private static WebView reservationPage(LandingActivity landing) throws InterruptedException {
        landing.findViewById(R.id.menu_employee).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        // The terms row is ticked before Continue is tapped, which accepts the notice.
        notice.findViewById(R.id.linearTerms).performClick();
        notice.findViewById(R.id.tvContinue).performClick();
        // A plain half-second wait lets the page fragment replace the notice before the WebView is
        // looked up.
        StartApp.waitFor(() -> false, 500);
        return landing.getSupportFragmentManager().findFragmentById(R.id.frameContainerFragment).getView().findViewById(R.id.webView);
    }
}
