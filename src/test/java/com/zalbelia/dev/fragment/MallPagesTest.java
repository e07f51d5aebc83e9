/*
 * Drives the landing screen's drawer pages from a guest start at one mall and checks what they
 * show or launch. open taps a drawer item, waits a second, and returns whatever fragment is in
 * frameContainerFragment. tap advances the main looper a second before clicking and returns the
 * next activity the landing screen started. text reads a view as a TextView. The expected strings,
 * URLs and coordinates come from the server data the tests run against and from the Spanish
 * resources.
 */
package com.zalbelia.dev.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.dev.R;
import com.zalbelia.dev.StandInTest;
import com.zalbelia.dev.StartApp;
import com.zalbelia.dev.activity.landing.LandingActivity;

import org.junit.Test;

import java.time.Duration;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * The drawer's mall pages, from the app's start as a guest (in Spanish, the first run's language).
 */
public class MallPagesTest extends StandInTest {
    @Test
    public void contactUsButtonsStartTheMallsDialerMailMapAndTerms() throws Exception {
        LandingActivity landing = StartApp.guest("PLA");
        View page = open(landing, R.id.menu_contact_us).getView();

        // The contact number tap yields an ACTION_DIAL intent whose data is a tel: URI holding the
        // shown number.
        Intent dial = tap(landing, page.findViewById(R.id.tvContactNumber));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:(555) 010-0200", dial.getDataString());
        // in Spanish the guest services address
        Intent mail = tap(landing, page.findViewById(R.id.tvEmailSecondary)).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:guestservices@pla.example.com", mail.getDataString());
        Intent map = tap(landing, page.findViewById(R.id.imgMap));
        // The map intent's loc: query holds the mall's coordinates, and setPackage pins it to the
        // maps app's package.
        assertEquals("http://maps.google.com/maps?q=loc:18.4216,-66.0738()", map.getDataString());
        assertEquals("com.google.android.apps.maps", map.getPackage());
        // with a browser installed, the terms open in a custom tab
        StartApp.installBrowser("https");
        assertEquals("https://www.mall-north.example/terms-of-use?lang=es",
                tap(landing, page.findViewById(R.id.tvTermsConditions)).getDataString());
    }

    @Test
    public void hoursShowTheMallsWeekAndItsNextHolidayInSpanish() throws Exception {
        View page = open(StartApp.guest("PDC"), R.id.menu_hours).getView();
        RecyclerView holidays = page.findViewById(R.id.rvMallHoldayHour);
        // The holiday list fills asynchronously; waitFor polls for up to five seconds until at
        // least one row is laid out.
        StartApp.waitFor(() -> holidays.getChildCount() > 0, 5000);

        assertEquals("Lun - Sáb", text(page, R.id.tvDay1));
        assertEquals("10:00 a.\u00a0m. - 9:00 p.\u00a0m.", text(page, R.id.tvTime1));
        assertEquals("Dom", text(page, R.id.tvDay2));
        assertEquals("11:00 a.\u00a0m. - 7:00 p.\u00a0m.", text(page, R.id.tvTime2));
        // Christmas (25 December, 04:00 UTC) at its next occurrence
        LocalDate christmas = LocalDate.of(LocalDate.now(ZoneOffset.UTC).getYear(), 12, 25);
        // If it is 05:00 UTC on 25 December, that is past 04:00 UTC, so the expected date moves to
        // next year; at 03:00 UTC on the same day it stays in the current year.
        if (OffsetDateTime.now(ZoneOffset.UTC).isAfter(christmas.atTime(4, 0).atOffset(ZoneOffset.UTC))) {
            christmas = christmas.plusYears(1);
        }
        View row = holidays.getChildAt(0);
        // Exactly one holiday row is expected.
        assertEquals(1, holidays.getAdapter().getItemCount());
        assertEquals("Navidad Horario", text(row, R.id.tvTitleHoliday));
        assertEquals("12:00 p.\u00a0m. - 6:00 p.\u00a0m.", text(row, R.id.tvTimeHoliday));
        // The expected date uses the Spanish locale, with full weekday and month names.
        assertEquals(christmas.format(DateTimeFormatter.ofPattern("EEEE, dd MMMM, yyyy", new Locale("es"))), text(row, R.id.tvDayHoliday));
    }

    @Test
    public void mallInfoShowsTheMallsWeatherAndATilesDetail() throws Exception {
        LandingActivity landing = StartApp.guest("PLA");
        View page = open(landing, R.id.menu_mall_info_services).getView();
        // The weather loads asynchronously; the page counts as ready once the weather type text is
        // non-empty, checked for up to five seconds.
        StartApp.waitFor(() -> text(page, R.id.tvWhetherType).length() > 0, 5000);

        // the stand-in's PLA weather: Rain, 86
        assertEquals("Rain", text(page, R.id.tvWhetherType));
        // The temperature is the number followed by the app's Fahrenheit unit string.
        assertEquals("86" + landing.getString(R.string.temrature_fernhite), text(page, R.id.tvWhether));
        ImageView icon = page.findViewById(R.id.ivWhether);
        // getCreatedFromResId shows which drawable resource the icon was set from, here the rain
        // icon for the "Rain" type.
        assertEquals(R.drawable.ic_weather_rain, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // the Uber tile's detail, in Spanish
        page.findViewById(R.id.clUber).performClick();
        // The condition is never true, so waitFor just waits its full half second, giving the
        // detail fragment time to replace the page.
        StartApp.waitFor(() -> false, 500);
        View detail = landing.getSupportFragmentManager().findFragmentById(R.id.frameContainerFragment).getView();
        assertEquals("Uber", text(detail, R.id.tvHeading));
        assertEquals("Punto de recogida", text(detail, R.id.tvLevel));
        assertEquals("Recogida en la entrada norte.", text(detail, R.id.tvDescription));
    }

    @Test
    public void giftCardPageLoadsTheMallsPageInTheAppsLanguage() throws Exception {
        View page = open(StartApp.guest("PLA"), R.id.menu_giftcard).getView();

        assertEquals("https://www.mall-one.example/sales-offers/gift-cards/?display=app&lang=es",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    private static Fragment open(LandingActivity landing, int menuId) throws InterruptedException {
        landing.findViewById(menuId).performClick();
        // The never-true condition makes this a plain one-second wait for the fragment transaction
        // before the container is read.
        StartApp.waitFor(() -> false, 1000);
        return landing.getSupportFragmentManager().findFragmentById(R.id.frameContainerFragment);
    }

    /**
     * Taps after the screen's double-tap guard has passed; the intent the tap started.
     */
    private static Intent tap(Activity activity, View button) {
        // Idling the main looper for one second lets the previous tap's double-tap guard run out,
        // so each of the taps in one test registers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        button.performClick();
        // Returns null if the tap started nothing; the caller's next getAction or getDataString
        // call would then throw.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
