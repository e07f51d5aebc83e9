/*
 * Drives the app under Robolectric from a signed-in landing screen: each test signs in through
 * StartApp.signedIn, clicks menus and list rows, and checks what the shown fragment, its
 * arguments, list rows, started intents or loaded page hold. The helpers row and rowTexts run
 * pending main-thread work and lay a RecyclerView out at a fixed size so that its rows exist
 * before they are read. kindsOf reads the search adapter's filtered list and reduces it to the
 * sorted kinds of the results that carry one id.
 */
package com.zalbelia.dev.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;

import com.zalbelia.dev.R;
import com.zalbelia.dev.StandInTest;
import com.zalbelia.dev.StartApp;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.adapter.models.adaptmind.response.AdaptMindSearchModel;
import com.zalbelia.dev.adapter.models.adaptmind.response.Store;
import com.zalbelia.dev.adapter.models.commons.UserData;
import com.zalbelia.dev.adapter.models.response.GetOffersListResponse;
import com.zalbelia.dev.adapter.models.response.GetSearchDataHolder;
import com.zalbelia.dev.adapter.models.response.GetShopResponse;
import com.zalbelia.dev.core.data.SharedPreferenceManager;
import com.zalbelia.dev.dialog.LocationAlertDialog;
import com.zalbelia.dev.fragment.dine.dinedetail.DineDetailFragment;
import com.zalbelia.dev.fragment.holiday.holiday_detail.HolidayDetailFragment;
import com.zalbelia.dev.fragment.search.SearchAdapter;
import com.zalbelia.dev.fragment.search.SearchFragment;
import com.zalbelia.dev.fragment.shop.ShopsFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Browsing jobs (shops, dine, events, holiday reservations, search) from the app's start against
 * the stand-ins, through the landing screen's own menus.
 */
public class BrowseJobsTest extends StandInTest {
    /**
     * Checks that picking a category narrows the shop list, and that going to a shop's detail and
     * back keeps both the category label and the narrowed list.
     */
    @Test
    public void shopsListFiltersByCategoryAndKeepsTheFilterAfterADetail() throws Exception {
        LandingActivity landing = StartApp.signedIn("PLA", "browse@example.com", "Secret123");
        landing.findViewById(R.id.menu_shops).performClick();
        // PLA's four shops (its restaurants left out), by name
        assertEquals(List.of("Page Turner", "Pixel Point", "Sole Mate", "Urban Threads"), rowTexts(landing, R.id.rvShopList, R.id.tvShopsTitle));

        // categories without the restaurant one, by Spanish name: Electrónica, Moda
        landing.findViewById(R.id.tvCategory).performClick();
        // Row 0 of the category list is the one whose label the next line expects; the order comes
        // from the category adapter, not from this test.
        row(landing, R.id.rvCategoryList, 0).performClick();
        assertEquals("Electrónica", ((TextView) landing.findViewById(R.id.tvCategory)).getText().toString());
        assertEquals(List.of("Pixel Point"), rowTexts(landing, R.id.rvShopList, R.id.tvShopsTitle));

        row(landing, R.id.rvShopList, 0).performClick();
        // The detail fragment receives the shop as a Serializable argument under "shop_detail", so
        // its id shows which shop the first row opened.
        assertEquals(203, ((GetShopResponse) StartApp.shownFragment(landing).getArguments().getSerializable("shop_detail")).getId());
        // Back pops the detail; the checks after it fail if the shops fragment reloads its full
        // list or resets its category on return.
        landing.onBackPressed();
        assertTrue(StartApp.shownFragment(landing) instanceof ShopsFragment);
        assertEquals("Electrónica", ((TextView) landing.findViewById(R.id.tvCategory)).getText().toString());
        assertEquals(List.of("Pixel Point"), rowTexts(landing, R.id.rvShopList, R.id.tvShopsTitle));
    }

    @Test
    public void dineDetailShowsTheRestaurantItsOwnLinkAndItsPlainOffer() throws Exception {
        // Called before signing in, so it is in place by the time the link is clicked.
        StartApp.installBrowser("https");
        LandingActivity landing = StartApp.signedIn("PDC", "browse@example.com", "Secret123");
        landing.findViewById(R.id.menu_dines).performClick();
        // PDC's restaurants by name: Casa Mofongo, Noodle Bar
        row(landing, R.id.rvDineList, 0).performClick();
        Fragment detail = StartApp.shownFragment(landing);
        assertTrue(detail instanceof DineDetailFragment);
        assertEquals("Casa Mofongo", text(detail, R.id.tvHeading));
        assertEquals("Casa Mofongo en PDC", text(detail, R.id.tvDescription));
        assertEquals("555-0151", text(detail, R.id.tvPhoneNuber));
        detail.getView().findViewById(R.id.ivFacebook).performClick();
        // getNextStartedActivity gives the intent the click started; its data string must be the
        // restaurant's own link, not a shared one.
        assertEquals("https://www.facebook.com/casamofongo", shadowOf(landing).getNextStartedActivity().getDataString());
        // its offer for everyone, not its single-use or unique-user one
        detail.getView().findViewById(R.id.tvOffers).performClick();
        // The offer detail gets its offer under "offer_detail"; id 2 is the plain offer the
        // comment above names.
        assertEquals(2, ((GetOffersListResponse) StartApp.shownFragment(landing).getArguments().getSerializable("offer_detail")).getId());

        // Noodle Bar's only offer is the staff one
        landing.onBackPressed();
        // The first back press pops the offer detail and this one pops the dine detail, leaving
        // the dine list so row 1 can be opened.
        landing.onBackPressed();
        row(landing, R.id.rvDineList, 1).performClick();
        // GONE, not INVISIBLE, is expected when a restaurant has no offer to show.
        assertEquals(View.GONE, StartApp.shownFragment(landing).getView().findViewById(R.id.tvOffers).getVisibility());
    }

    @Test
    public void eventsListFiltersByCategory() throws Exception {
        LandingActivity landing = StartApp.signedIn("PLA", "browse@example.com", "Secret123");
        // Opens the events list; the titles below come in the list's own order.
        landing.findViewById(R.id.menu_events).performClick();
        // PLA's events that are shown and have not ended, soonest first
        assertEquals(List.of("Taller infantil", "Noche de música en vivo", "Fotos con Santa"), rowTexts(landing, R.id.rvEventsList, R.id.tvEventsTitle));

        landing.findViewById(R.id.tvCategory).performClick();
        // Row 1 of the category list is expected to be the music category.
        row(landing, R.id.rvCategoryList, 1).performClick();
        assertEquals("Música", ((TextView) landing.findViewById(R.id.tvCategory)).getText().toString());
        assertEquals(List.of("Noche de música en vivo"), rowTexts(landing, R.id.rvEventsList, R.id.tvEventsTitle));
    }

    @Test
    public void holidayReservationPageCarriesTheUserAndTheLocationTurnedOnFromThePrompt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted but location is off, so the first reservation tap must bring
        // up the location prompt instead of the page.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(false);
        LandingActivity landing = StartApp.signedIn("PLA", "browse@example.com", "Secret123");
        landing.findViewById(R.id.relativeHolidayReserve).performClick();
        // PLA's holiday events, newest display date first: Fotos con Santa (external), Taller infantil
        row(landing, R.id.rvHolidayEventList, 1).findViewById(R.id.tvMakeReservation).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LocationAlertDialog);

        // location turned on in the settings; back in the app a fix arrives
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(locations).setLocationEnabled(true);
        // Pausing and resuming the activity is how the test acts out the return from the settings
        // screen with location now turned on.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(landing);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(landing);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.45);
        fix.setLongitude(-66.07);
        // The simulated fix supplies the latitude and longitude that the page URL is expected to
        // carry.
        shadowOf(locations).simulateLocation(fix);
        row(landing, R.id.rvHolidayEventList, 1).findViewById(R.id.tvMakeReservation).performClick();

        Fragment page = StartApp.shownFragment(landing);
        assertTrue(page instanceof HolidayDetailFragment);
        // The WebView's shadow keeps the last URL it was asked to load.
        Uri url = Uri.parse(shadowOf((WebView) page.getView().findViewById(R.id.webView)).getLastLoadedUrl());
        // Clearing the query leaves the base page; each parameter is then read by name, so the
        // order of the parameters doesn't matter.
        assertEquals("https://reservations.example/holiday/", url.buildUpon().clearQuery().build().toString());
        assertEquals("pla", url.getQueryParameter("mall"));
        assertEquals("18.45", url.getQueryParameter("userLatitude"));
        assertEquals("-66.07", url.getQueryParameter("userLongitude"));
        assertEquals("browse@example.com", url.getQueryParameter("email"));
        assertEquals("Taller infantil", url.getQueryParameter("eventName"));
        UserData user = new Gson().fromJson(SharedPreferenceManager.getInstance().getString(landing, "USER_DATA", ""), UserData.class);
        // The non-empty check comes first so that the equality below can't pass on two empty keys.
        assertTrue(user.getLocationAPIKey().length() > 0);
        assertEquals(user.getLocationAPIKey(), url.getQueryParameter("locationAPIKey"));
    }

    /**
     * Checks that one search term lists an event, an offer and a trend that all share id 3 as
     * three separate rows.
     */
    @Test
    public void searchListsEveryKindThatSharesAnId() throws Exception {
        LandingActivity landing = StartApp.signedIn("PLA", "browse@example.com", "Secret123");
        landing.findViewById(R.id.ivSearch).performClick();
        ((EditText) StartApp.shownFragment(landing).getView().findViewById(R.id.etSearch)).setText("a");
        RecyclerView list = landing.findViewById(R.id.rvSearchList);
        // PLA's offer, event and trend 3 all carry an "a" in their Spanish names
        StartApp.waitFor(() -> kindsOf(list, 3).size() == 3, 10_000);
        assertEquals(List.of("EVENTS", "OFFERS", "TRENDS"), kindsOf(list, 3));
    }

    /**
     * Feeds a product search result straight into the fragment and checks that it neither shows
     * the all-products button on any listed result nor adds results that don't match the term.
     */
    @Test
    public void productSearchStoreIdsNameOnlyShopsAndRestaurants() throws Exception {
        LandingActivity landing = StartApp.signedIn("PLA", "browse@example.com", "Secret123");
        landing.findViewById(R.id.ivSearch).performClick();
        SearchFragment search = (SearchFragment) StartApp.shownFragment(landing);
        RecyclerView list = landing.findViewById(R.id.rvSearchList);
        // the product search names a store 3, as PLA's offer, event and trend 3 are numbered
        Store store = new Gson().fromJson("{\"id\":\"tenant-3\",\"stores\":[{\"express_image_id\":\"3\"}]}", Store.class);
        AdaptMindSearchModel products = new AdaptMindSearchModel();
        products.setId("tenant-3");
        products.setExpressImageId("3");

        // The product result and the store both name express image id 3, the same number as the
        // event, offer and trend listed under the term.
        search.adaptMindExpressImagesIds("a", List.of(products), List.of(), List.of(), List.of(store), List.of());
        assertEquals(List.of("EVENTS", "OFFERS", "TRENDS"), kindsOf(list, 3));
        for (GetSearchDataHolder item : ((SearchAdapter) list.getAdapter()).getFilteredList()) {
            // The message names the kind and id of the result whose all-products button is
            // visible.
            assertEquals(item.getMainType() + " " + item.getId(), false, item.isAllProductButtonVisibility());
        }
        // nor are they listed for a search they don't match
        search.adaptMindExpressImagesIds("Sole", List.of(products), List.of(), List.of(), List.of(store), List.of());
        // With a term those results don't match, none with id 3 may be listed, even though the
        // product result still names that id.
        assertEquals(List.of(), kindsOf(list, 3));
    }

    /**
     * Two results, one named only in English and one only in Spanish, must both survive in a
     * TreeSet; a size of 1 would mean the comparison takes them for equal.
     */
    @Test
    public void searchResultsKeepRowsNamedInOneLanguageOnly() {
        // the search's results are a TreeSet, ordered by GetSearchDataHolder's own comparison
        GetSearchDataHolder english = new GetSearchDataHolder();
        english.setName("Zara");
        GetSearchDataHolder spanish = new GetSearchDataHolder();
        spanish.setNameEs("Café Luna");
        assertEquals(2, new TreeSet<>(List.of(english, spanish)).size());
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /**
     * Idling runs posted adapter updates; measuring and laying out at an exact 1080 by 5000 makes
     * the RecyclerView bind its view holders, since findViewHolderForAdapterPosition gives null
     * for a row that isn't laid out.
     */
    private static View row(LandingActivity landing, int listId, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = landing.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> rowTexts(LandingActivity landing, int listId, int textId) {
        List<String> texts = new ArrayList<>();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = landing.findViewById(listId);
        // A list with no adapter yields an empty list instead of failing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(landing, listId, i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /**
     * Only results with the given id are counted, as their MainType names, so that other matches
     * for the term don't affect the result.
     */
    private static List<String> kindsOf(RecyclerView list, int id) {
        List<String> kinds = new ArrayList<>();
        for (GetSearchDataHolder item : ((SearchAdapter) list.getAdapter()).getFilteredList()) {
            if (item.getId() == id) {
                kinds.add(item.getMainType().name());
            }
        }
        // Sorting by natural order lets callers compare against a fixed list, whatever order the
        // adapter keeps.
        kinds.sort(null);
        return kinds;
    }
}
