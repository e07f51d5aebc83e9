package com.zalbelia.dev.fragment.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.StandInTest;
import com.zalbelia.dev.StartApp;
import com.zalbelia.dev.activity.landing.LandingActivity;
import com.zalbelia.dev.core.data.SharedPreferenceManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Offers, trends, movies and the all-products page, from the app's start against the stand-ins
 * (StartApp), signed in, in PLA and the first run's language (Spanish).
 */
public class OffersJobsTest extends StandInTest {
    /**
     * The pause, in milliseconds, given to StartApp.run for the relaunched activity.
     */
    private static final long WAIT = 2000;

    @Test
    public void offersFilterByDiningAndShoppingAndTheDetailOpensItsTermsPage() throws Exception {
        LandingActivity landing = StartApp.signedIn("PLA", "ana@example.com", "Secret123");
        RecyclerView offers = open(landing, R.id.menu_offers, R.id.rvOffersList);
        // PLA's offers for everyone and its single-use one, by Spanish name
        assertEquals(Arrays.asList("20% de descuento en chaquetas", "Café gratis", "Postre gratis", "Regreso a clases",
                "Venta de fin de semana"), texts(offers, R.id.tvOffersTitle));
        // offers with a restaurant, then with a store among their tenants
        pickCategory(landing, "Restaurantes");
        // Each pick replaces the last one. Compras lists offers that Restaurantes dropped, so the
        // filters do not stack.
        assertEquals(Arrays.asList("Café gratis", "Postre gratis"), texts(offers, R.id.tvOffersTitle));
        pickCategory(landing, "Compras");
        assertEquals(Arrays.asList("20% de descuento en chaquetas", "Regreso a clases", "Venta de fin de semana"),
                texts(offers, R.id.tvOffersTitle));

        // the terms page in the language shown, in a custom tab
        assertEquals("https://www.mall-pla.example/es/terminos/regreso-a-clases", termsPage(landing, offers, "Regreso a clases"));
        // Back leaves the offer's detail before the language is switched.
        landing.onBackPressed();
        // in English (kept for the next start)
        landing.findViewById(R.id.linChangeLanguageTo).performClick();
        // The language change restarts the app. The activity is built again from the launch intent
        // and must take English from the stored setting.
        landing = (LandingActivity) StartApp.run(StartApp.launchIntent(), null, null, WAIT);
        offers = open(landing, R.id.menu_offers, R.id.rvOffersList);
        // The English page has no language segment in its path and uses the English slug.
        assertEquals("https://www.mall-pla.example/terms/back-to-school", termsPage(landing, offers, "Back to school"));
    }

    @Test
    public void singleUseOfferRedeemShowsItsCodeCountsDownAndLeavesTheList() throws Exception {
        LandingActivity landing = StartApp.signedIn("PLA", "ana@example.com", "Secret123");
        RecyclerView offers = open(landing, R.id.menu_offers, R.id.rvOffersList);
        // The row is found by its title through texts(), so the test does not rest on its position
        // in the list.
        row(offers, texts(offers, R.id.tvOffersTitle).indexOf("Café gratis")).performClick();
        View detail = StartApp.shownFragment(landing).getView();
        detail.findViewById(R.id.tvRedeemNow).performClick();
        // once the user API confirms the session, the confirmation names the offer's window
        assertTrue(StartApp.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvMessage) != null, 10_000));
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation states the window in Spanish: ten minutes.
        assertTrue(text(confirm.findViewById(R.id.tvMessage)).contains("10 minutos"));
        confirm.findViewById(R.id.tvContinueBtn).performClick();

        View redeemed = StartApp.shownFragment(landing).getView();
        assertEquals("COFFEE-PLA", text(redeemed.findViewById(R.id.tvCode)));
        // ten minutes, less the moments since the code was given (the tick may fall either side
        // of a second)
        assertTrue(text(redeemed.findViewById(R.id.tvExpireTime)).matches("09:59|10:00"));
        // 61 seconds take the countdown past one whole minute: 10:00 or 09:59 becomes 08:59 or
        // 08:58.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(text(redeemed.findViewById(R.id.tvExpireTime)).matches("08:5[89]"));
        // at the window's end the code screen closes; the offer can't be redeemed again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        // Once the code screen closes, the offer's detail is shown again, with its Redeem button
        // hidden.
        assertEquals(View.GONE, StartApp.shownFragment(landing).getView().findViewById(R.id.tvRedeemNow).getVisibility());
        landing.onBackPressed();
        // The redeemed offer is gone from the list that back returns to.
        assertEquals(Arrays.asList("20% de descuento en chaquetas", "Postre gratis", "Regreso a clases", "Venta de fin de semana"),
                texts(StartApp.shownFragment(landing).getView().findViewById(R.id.rvOffersList), R.id.tvOffersTitle));
    }

    @Test
    public void trendDetailShowsItsTextAndItsDetailsUnderThePlus() throws Exception {
        LandingActivity landing = StartApp.signedIn("PLA", "ana@example.com", "Secret123");
        RecyclerView trends = open(landing, R.id.menu_trends, R.id.rvTrendsList);
        row(trends, texts(trends, R.id.tvTrendsTitle).indexOf("Temporada de mezclilla")).performClick();
        View detail = StartApp.shownFragment(landing).getView();
        assertEquals("Temporada de mezclilla", text(detail.findViewById(R.id.tvTrendsDetailTitle)));
        assertEquals("Temporada de mezclilla en PLA", text(detail.findViewById(R.id.tvDescription)));
        detail.findViewById(R.id.ivPlus).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.clPlusPopupView).getVisibility());
        assertEquals("Estilo uno", text(detail.findViewById(R.id.tvPlusPopupSubTitle)));
    }

    @Test
    public void moviesShowTodaysTimesAndTheDialogEveryTimeByWeekday() throws Exception {
        // The default zone is shared by every test in the JVM, so it is saved here and put back in
        // finally.
        TimeZone zone = TimeZone.getDefault();
        // the phone is in the malls' time zone
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-04:00"));
        try {
            LandingActivity landing = StartApp.signedIn("PLA", "ana@example.com", "Secret123");
            RecyclerView movies = open(landing, R.id.menu_movies, R.id.rvMoviesList);
            assertEquals(Arrays.asList("Ocean Deep", "Night Shift"), texts(movies, R.id.tvMoviesTitle));
            View first = row(movies, 0);
            // The times use the Spanish 12-hour form, with a no-break space (U+00A0) inside "p.
            // m.".
            assertEquals(Arrays.asList("12:00 p.\u00a0m.", "03:00 p.\u00a0m."), texts(first.findViewById(R.id.rvShowTimesDayWise), R.id.tvShowTime));

            first.findViewById(R.id.tvMoreShowTimeBtn).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView days = ShadowDialog.getLatestDialog().findViewById(R.id.rvShowTimes);
            // Today is taken at the same -4 hours offset, so the expected weekdays match the ones
            // the app works out.
            LocalDate today = LocalDate.now(ZoneOffset.ofHours(-4));
            Locale spanish = new Locale("es");
            assertEquals(Arrays.asList(today.getDayOfWeek().getDisplayName(TextStyle.FULL, spanish),
                    today.plusDays(1).getDayOfWeek().getDisplayName(TextStyle.FULL, spanish)), texts(days, R.id.tvWeekDays));
            // The second day, tomorrow, shows the same two times.
            assertEquals(Arrays.asList("12:00 p.\u00a0m.", "03:00 p.\u00a0m."), texts(row(days, 1).findViewById(R.id.rvShowTimesDayWise), R.id.tvShowTime));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void allProductsPageCarriesTheUsersSession() throws Exception {
        LandingActivity landing = StartApp.signedIn("PLA", "ana@example.com", "Secret123");
        // The item is looked up inside the side menu's dynamic part, not the whole activity.
        landing.findViewById(R.id.llSideMenuDynamicMenu).findViewById(R.id.menu_plaza_plus).performClick();
        WebView page = StartApp.shownFragment(landing).getView().findViewById(R.id.webView);
        // the session the sign-in stored; an e-mail login has no code, so the e-mail stands in
        SharedPreferenceManager prefs = SharedPreferenceManager.getInstance();
        // userId is the stored USER_ID without its "USER|" prefix, so "USER|42" gives 42. expires
        // and idToken are read back from storage, so their values need not be known here.
        assertEquals("https://empressasfonalledas-plazalasamericas-webview.mall.adeptmind.ai/?display=app&lang=es&userId="
                        + prefs.getString(landing, "USER_ID", "").substring("USER|".length()) + "&code=ana@example.com&expires="
                        + prefs.getInteger(landing, "expires", 0) + "&tokentype=Bearer&idToken=" + prefs.getString(landing, "id_token", "")
                        + "&logout=false", shadowOf(page).getLastLoadedUrl());
        // a link that no app on the device opens is left alone
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // True means the WebView does not load the link itself.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "market://details?id=com.example.shop"));
    }

    /** Opens the dropdown and picks the category with that name. */
    private static void pickCategory(LandingActivity landing, String name) {
        landing.findViewById(R.id.tvCategory).performClick();
        RecyclerView categories = landing.findViewById(R.id.rvCategoryList);
        row(categories, texts(categories, R.id.tvCategory).indexOf(name)).findViewById(R.id.categoryContainer).performClick();
    }

    /** The page the offer's terms open, on a device with a browser. */
    private static String termsPage(LandingActivity landing, RecyclerView offers, String offer) {
        // Without an app that handles https, no custom tab would be started to capture.
        StartApp.installBrowser("https");
        row(offers, texts(offers, R.id.tvOffersTitle).indexOf(offer)).performClick();
        StartApp.shownFragment(landing).getView().findViewById(R.id.cardViewTermsAndCond).performClick();
        Intent tab = shadowOf(landing).getNextStartedActivity();
        // EXTRA_SESSION marks the intent as a custom tab rather than a plain view intent.
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        return tab.getDataString();
    }

    /** Taps the landing screen's menu and waits for the screen's list to fill. */
    private static RecyclerView open(LandingActivity landing, int menu, int list) throws InterruptedException {
        landing.findViewById(menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView view = landing.findViewById(list);
        // The list fills only after its data arrives, so it is waited for, for up to 10 seconds.
        assertTrue(StartApp.waitFor(() -> view.getAdapter() != null && view.getAdapter().getItemCount() > 0, 10_000));
        return view;
    }

    /** The list's row at the position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // 100 ms of main-looper time lets the scroll lay out the row. Before that,
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text each of the list's items shows in the view with that id. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each item is bound into a fresh holder of its own view type, so rows off screen are
            // read too, without scrolling.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts.add(text(holder.itemView.findViewById(id)));
        }
        return texts;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
